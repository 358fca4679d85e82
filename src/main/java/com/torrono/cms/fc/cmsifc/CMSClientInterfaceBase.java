package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.ExceptionParser;
import com.torrono.cms.exceptions.ImExceptionFactory;
import com.torrono.cms.exceptions.ImRuntimeException;
import com.torrono.cms.exceptions.ImThrowable;
import com.torrono.cms.exceptions.RemoteStackTracePrinter;
import com.torrono.cms.exceptions.base.AddressNotFoundException;
import com.torrono.cms.exceptions.base.AlreadyInsideEnsureConnectionException;
import com.torrono.cms.exceptions.base.ContextSwitchException;
import com.torrono.cms.exceptions.base.EnterpriseException;
import com.torrono.cms.exceptions.base.FileTransferException;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.ImIOException;
import com.torrono.cms.exceptions.base.InterfaceNotInitializedException;
import com.torrono.cms.exceptions.base.InterfaceWasClosedException;
import com.torrono.cms.exceptions.base.InvalidMessageException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.base.UnknownHostForVersionCheckoutException;
import com.torrono.cms.exceptions.composite.CmsCompositeApiException;
import com.torrono.cms.exceptions.database.ConnectionException;
import com.torrono.cms.exceptions.database.DatabaseException;
import com.torrono.cms.exceptions.database.InvalidDatabaseException;
import com.torrono.cms.exceptions.enterprise.TrusteeUpdateFromNonMasterLibraryException;
import com.torrono.cms.exceptions.fileserver.FileServerException;
import com.torrono.cms.exceptions.fma.FmaException;
import com.torrono.cms.exceptions.fma.FmaServiceNotFoundException;
import com.torrono.cms.exceptions.library.CMSConditionParseException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.recordnotfound.AttachmentNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.DocumentNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.InvalidContainerTypeException;
import com.torrono.cms.exceptions.recordnotfound.TrusteeNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.VersionNotFoundException;
import com.torrono.cms.exceptions.security.InvalidACLException;
import com.torrono.cms.exceptions.security.InvalidTrusteeException;
import com.torrono.cms.exceptions.servicebean.CanNotUpdateAttachmentException;
import com.torrono.cms.exceptions.transaction.NoTransactionActiveException;
import com.torrono.cms.exceptions.transaction.TransactionAlreadyActiveException;
import com.torrono.cms.exceptions.transaction.TransactionException;
import com.torrono.cms.exceptions.verification.VerificationException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CMSSchemaStringConstants;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsCodes;
import com.torrono.cms.fc.base.CmsReturnCodes;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicyBase;
import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeMap;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeParameters;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeResults;
import com.torrono.cms.fc.cmsifc.messages.CmsAbortTransaction;
import com.torrono.cms.fc.cmsifc.messages.CmsAtomicAttachmentUpdate;
import com.torrono.cms.fc.cmsifc.messages.CmsBeginTransaction;
import com.torrono.cms.fc.cmsifc.messages.CmsChangePassword;
import com.torrono.cms.fc.cmsifc.messages.CmsCheckPassword;
import com.torrono.cms.fc.cmsifc.messages.CmsCheckinVersionBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsCheckoutVersionBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsCommitTransaction;
import com.torrono.cms.fc.cmsifc.messages.CmsCtxGetChallenge;
import com.torrono.cms.fc.cmsifc.messages.CmsCtxSessionAuthentication;
import com.torrono.cms.fc.cmsifc.messages.CmsDownloadAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsDownloadVersionBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsEnableConnectionPool;
import com.torrono.cms.fc.cmsifc.messages.CmsExecuteCompositeMethod;
import com.torrono.cms.fc.cmsifc.messages.CmsGetChallenge;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDictionary;
import com.torrono.cms.fc.cmsifc.messages.CmsGetSecurityPolicy;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkspaceSecurityPolicies;
import com.torrono.cms.fc.cmsifc.messages.CmsImportAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsImportVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsImportVersionWithFilteredText;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertChildEmailWithVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsLogoff;
import com.torrono.cms.fc.cmsifc.messages.CmsRegisterRemoteRouterServer;
import com.torrono.cms.fc.cmsifc.messages.CmsReplaceAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsReplaceCurrentVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsReplaceVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsRopInsertChildAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsRopInsertChildDocumentVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsSecurityPolicySearch;
import com.torrono.cms.fc.cmsifc.messages.CmsSessionAuthentication;
import com.torrono.cms.fc.cmsifc.messages.CmsSessionInitialize;
import com.torrono.cms.fc.cmsifc.messages.CmsSupervisedInsertChildDocumentVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsTrusteeSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsUploadAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsUploadVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsUploadVersionBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyTrustee;
import com.torrono.cms.fc.crypt.Blowfish;
import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.crypt.EncodedKey;
import com.torrono.cms.fc.crypt.MD5;
import com.torrono.cms.fc.dbdictionary.BinaryDictionaryFile;
import com.torrono.cms.fc.dbdictionary.Dictionary;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryIndex;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.net.DefaultSocketManager;
import com.torrono.cms.fc.net.ImSocket;
import com.torrono.cms.fc.net.SSLSocketManager;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.net.SocketManager;
import com.torrono.cms.fc.net.fma.Alert;
import com.torrono.cms.fc.net.fma.FmaClient;
import com.torrono.cms.fc.net.msgrouter.RouterSocketRegistrationInterface;
import com.torrono.cms.fc.net.rpc.ClientConnection;
import com.torrono.cms.fc.net.rpc.RpcMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.FieldErrorProperty;
import com.torrono.cms.fc.properties.FmaServiceProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;
import com.torrono.cms.fc.sysproperties.BooleanSystemProperty;
import com.torrono.cms.fc.sysproperties.IntSystemProperty;
import com.torrono.cms.fc.version.VersionNumber;
import com.torrono.cms.fc.version.VersionUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public abstract class CMSClientInterfaceBase implements Alert,
		CMSSchemaStringConstants, CMSClientInterfaceConstants,
		RouterSocketRegistrationInterface {

	private boolean m_isConnectionHeld;

	/**
	 * Sets a flag which indicates that the underlying connection should not be
	 * closed or released, or returned back to the connection pool after it has
	 * been used to make a call. It must be explicitly released. It should be
	 * used when multiple calls are going to be made on the same connection as
	 * in the case of stateful calls.
	 */
	public synchronized void holdConnection() {
		m_isConnectionHeld = true;
	}

	/**
	 * Receives document from server into dataStream_ (which is supplied by
	 * client). libraryName_ parameter is used in some derived classes but not
	 * used in CMSClientInterfaceBase implementation.
	 * 
	 * @throws FileTransferException
	 */
	public synchronized void performDownload(CiString libraryName,
			List dataStreams_, FxHandle xFerHandle_)
			throws FileTransferException {

		FileTransferUtils.performDownload(this.getSocketManager(),
				isRemoteConnection(), dataStreams_, xFerHandle_);
	}

	/**
	 * Retrives file transfer details by not actually opening the File Transfer
	 * Connection.
	 * 
	 * @return FileTransferArguments object.
	 * @throws FileTransferException
	 */
	public synchronized FileTransferArguments performDownloadMsgOnly(
			CiString libraryName, List dataStreams_, FxHandle xFerHandle_)
			throws FileTransferException {
		FileTransferArguments args = new FileTransferArguments(
				this.getSocketManager(), isRemoteConnection(), xFerHandle_,
				dataStreams_);
		return args;
	}

	/**
	 * Releases connection that was held using holdConnection().
	 */
	public synchronized void releaseConnection() {
		m_isConnectionHeld = false;
	}

	/**
	 * Returns whether a connection has been held using holdConnection().
	 */
	public synchronized boolean isConnectionHeld() {
		return m_isConnectionHeld;
	}

	// FMA Client interface.
	private FmaClient m_FmaClient = null;

	// Flag indicating whether interface is initialized.
	private boolean m_isInitialized = false;

	// Flag indicating whether interface was closed via a call to closeInterface.
	private boolean m_isClosed = false;

	// Client Socket.
	public ImSocket m_soSock = null;

	// If this connection is to be made in remote mode.
	private boolean m_bRemoteConnection = false;

	// Socket and socket related informatoin.
	private ClientConnection m_ClientTcp = null;

	// Port that the CMS server's server socket is listening to.
	private int m_nServicePort = 5090;

	// Address of the server to connect to.
	private IpAddressProperty m_ipServerAddress = new IpAddressProperty();

	// Selected service that we're connecting to.
	private FmaServiceProperty m_selectedService = new FmaServiceProperty();

	// Name of server cluster.
	private CiString m_strServerName;

	// Call timeout in seconds.
	private int m_nCallTimeout = 60;

	// True if we couldn't talk over this socket. Grounds for throwing it out.
	private boolean m_bStaleConnection = false;

	// Timer to indicate when the last message was executed.
	private ElapsedTime m_lastExecuteTime = new ElapsedTime();

	// Assumes each thread uses CmsApi from only one interface
	private static ThreadLocal m_threadTimeToCallLastMethod = new ThreadLocal();

	// Map containing all the libraries subscribed to.
	private Hashtable m_subscribedLibraryMap = new Hashtable();

	// Number of calls made with this interface.
	private int m_lCallCount = 0;

	// Lock guarding the lazy lookup of the protocol version.
	private static Object m_protocolVersionLock = new Object();

	// Protocol version.
	private static VersionNumber m_protocolVersionNumber = null;

	// Hashtable for holding all the dictionaries for
	// all connected libraries.
	private static Hashtable m_subscribedDictionaryMap = new Hashtable();

	// Application name to use to do the logon call.
	private CiString m_strApplicationName;

	private static final int FileDownload = 3;

	// fields for CtxSetUser
	private boolean m_bCtxConnection;

	private Integer m_ctxTrusteeSID;

	private CiString m_ciStrCtxLibrary;

	private CiString m_ciStrCtxReplicationId;

	private Integer m_newCtxTrusteeSID;

	private CiString m_newCiStrCtxReplicationId;

	private CiString m_newCiStrCtxLibrary;

	private boolean m_bAddedCtxInfoToMessage = false;

	// to indicate if we are inside EnsureConnection.
	private boolean m_bInsideEnsureConnection = false;

	// Socket manager.
	private SocketManager m_socketManager;

	// Interface for saving api call count information.
	private static IApiStatTable apiTable = null;

	// Interface for saving api call count information for a given call.
	private IApiStatTable tmpApiTable = null;

	private boolean m_localServerInterface = false;

	private static final boolean DEBUG = false;

	// transaction timeout related
	private static String m_longTransactionTimeoutProperty = "com.torrono.cms.transaction.timeout.long";

	private int currentTransactionTimeOutSetting = -1;

	// manifest constants for default and long timeouts
	private static final int LONG_TIME_OUT_DURATION = 1;

	private static final int DEFAULT_TIME_OUT_DURATION = 0;

	private static int m_defaultTimeout = 60;

	private static BooleanSystemProperty ms_latencyEnabled =
		new BooleanSystemProperty( "com.torrono.cms.latency.enabled", true );

	// Cached class object for this class, loaded on first use.
	static Class cmsClientInterfaceBaseClass;

	private static CmsLogger ms_logger =
		CmsLogger.getLogger(cmsClientInterfaceBaseClass != null ? cmsClientInterfaceBaseClass : (cmsClientInterfaceBaseClass = loadClass("com.torrono.cms.fc.cmsifc.CMSClientInterfaceBase")));

	/**
	 * Initializes the interface using a default (non-SSL) socket.
	 */
	public synchronized void initializeInterface(
		CiString strApplicationName_,
		CiString strServerName_)
		throws FmaException {
		initializeInterface(strApplicationName_, strServerName_, 1);
	}

	/**
	 * Initializes the interface for a server running locally. The socket type
	 * is always the default (non-SSL) one.
	 */
	public synchronized void initializeInterface(
		CiString strApplicationName_,
		CiString strServerName_,
		int socketType_,
		boolean localServer_)
		throws FmaException {
		m_localServerInterface = true;
		initializeInterface(strApplicationName_, strServerName_, 1);
	}

	/**
	 * Initializes the interface.
	 * 
	 * @param socketType_
	 *            1 for a default socket, 2 for an SSL socket.
	 */
	public synchronized void initializeInterface(
		CiString strApplicationName_,
		CiString strServerName_,
		int socketType_)
		throws FmaException {
		if (socketType_ == 2) {
			m_socketManager = SSLSocketManager.getSocketManager();
		} else {
			if (socketType_ != 1) {
				throw new IllegalArgumentException(
					"The socket type is not valid: socketType = " + socketType_);
			}
			m_socketManager = DefaultSocketManager.getSocketManager();
		}

		m_strApplicationName = strApplicationName_.toUpperCase();
		m_strServerName = strServerName_.toUpperCase();

		if (m_FmaClient != null) {
			throw new IllegalStateException("fma client already initialized");
		}
		m_FmaClient = new FmaClient(m_socketManager.getFmaServiceName());
		m_isInitialized = true;
	}

	/**
	 * Closes the interface, its connection and its FMA client.
	 * 
	 * @return always 1.
	 */
	public synchronized int closeInterface() {
		if (m_isClosed) {
			return 1;
		}
		m_isClosed = true;

		m_subscribedLibraryMap.clear();
		closeConnection();

		if (m_FmaClient != null) {
			try {
				m_FmaClient.close();
			} catch (Exception e) {
				ms_logger.warn("failed to close fma client", e);
			}
		}
		m_FmaClient = null;
		m_selectedService = new FmaServiceProperty();
		m_isInitialized = false;
		return 1;
	}

	/**
	 * Sends a message to the server and waits for the reply. A failed reply is
	 * turned into the exception named by the server.
	 */
	public synchronized void executeMessage(RpcMessage message)
		throws GeneralException {
		if (!isInitialized())
			throw new InterfaceNotInitializedException(
				"ClientInterface not initialized");

		if (isClosed())
			throw new InterfaceWasClosedException("ClientInterface was closed");

		Assert.checkObject(message);

		int transactionTimeoutSetting =
			((CmsMessage) message).getTransactionTimeoutSetting();
		if (currentTransactionTimeOutSetting != transactionTimeoutSetting) {
			setTransactionTimeout(transactionTimeoutSetting);
			currentTransactionTimeOutSetting = transactionTimeoutSetting;
		}

		int m_nCallReturn = 0;
		long timer = beginMsgTimer();

		try {
			if (!m_bInsideEnsureConnection) {
				ensureConnection();
				addCtxInfoToMessage(message);
			}

			try {
				LibraryLatency.getInstance().delay(message);
				m_ClientTcp.call(message);
				message.setServerAddress(m_ipServerAddress.getDataAddress());
			} catch (IOException e) {
				resetLibraryEntriesTransactionFlag();
				closeConnection();
				throw new ImIOException(e);
			}

			if (message.getReturnCode() != 1) {
				resetLibraryEntriesTransactionFlag();

				ImThrowable e = null;
				if (message instanceof CmsMessage) {
					String exceptionName =
						((CmsMessage) message).getResExceptionName();
					if (exceptionName == null) {
						throw new IllegalStateException();
					}

					if (exceptionName.equals("com.torrono.cms.exceptions.base.CmsException")) {
						CmsLog.warn.println("Caught a CmsException.");
						e = ImExceptionFactory.getException(
							"com.torrono.cms.exceptions.base.GeneralException");
					} else {
						try {
							e = ImExceptionFactory.getException(exceptionName);
						} catch (RuntimeException rtException) {
							CmsLog.warn.println("Error creating exception.");
							CmsLog.warn.printException(rtException);
							e = new GeneralException();
						}
					}

					if (e instanceof GeneralException) {
						GeneralException generalException = (GeneralException) e;
						generalException.setCode(message.m_nReturnCode.getInt());
					}

					String errorMessage = ((CmsMessage) message).getResErrorMsg();
					if (errorMessage != null) {
						e.setImExceptionMessage(errorMessage);
					}

					e.fillInStackTrace();
					mergeStackTraces(message, e);

					// Build the debug information for the exception.
					StringBuffer buf = new StringBuffer();
					buf.append("\tFailed to execute message: " + message.getName());
					buf.append(CmsLog.lineSeparator);
					buf.append("\tReturn code=");
					buf.append(message.getReturnCode());
					buf.append(CmsLog.lineSeparator);
					buf.append("\tError msg=");
					buf.append(CmsCodes.getString(message.getReturnCode()));
					buf.append(CmsLog.lineSeparator);

					if (message instanceof CmsMessage) {
						CmsMessage cmsMessage = (CmsMessage) message;
						CiString libName = cmsMessage.getArgLibraryName();
						buf.append("\tLibrary=");
						buf.append(libName);
						buf.append(CmsLog.lineSeparator);
						buf.append("\tServer=");
						buf.append(getServerName());
						buf.append(CmsLog.lineSeparator);

						ListProperty fieldErrorList = null;
						try {
							fieldErrorList = cmsMessage.getResFieldErrorList();
							addDictionaryErrorString(
								getDictionaryLocally(libName),
								buf,
								fieldErrorList);
						} catch (UnsupportedOperationException uoe) {
							// message has no field error list
						}
					}
					e.addDebugInfo(buf.toString());
				} else {
					CmsLog.warn.println("Message was not a CmsMessage.");
					e = new InvalidMessageException(message.getReturnCode());
				}

				if (e instanceof GeneralException) {
					GeneralException generalException = (GeneralException) e;
					throw generalException;
				}
				if (e instanceof ImRuntimeException) {
					ImRuntimeException runTime = (ImRuntimeException) e;
					throw runTime;
				}
			}

			updateLastSentCtxInfo();
		} catch (RuntimeException e) {
			closeConnection();
			resetLibraryEntriesTransactionFlag();
			throw e;
		} finally {
			endMsgTimer(message.getCallID(), timer);
		}
	}

	/*
	 * Adds pending context (CtxSetUser) information to the message.
	 */
	private void addCtxInfoToMessage(RpcMessage message_) {
		CmsMessage cmsMessage = null;

		if (m_newCtxTrusteeSID == null && m_newCiStrCtxReplicationId == null) {
			return;
		}
		if (!isCtxConnection()) {
			return;
		}

		cmsMessage = (CmsMessage) message_;
		if (cmsMessage.getArgLibraryName().equals("")) {
			return;
		}

		if (m_newCiStrCtxLibrary == null) {
			throw new IllegalStateException("CtxLibrary not set");
		}

		if (m_newCtxTrusteeSID != null) {
			cmsMessage.setArgCtxUserSid(m_newCtxTrusteeSID);
		}
		if (m_newCiStrCtxReplicationId != null) {
			cmsMessage.setArgCtxReplicationid(m_newCiStrCtxReplicationId);
		}
		cmsMessage.setArgCtxLibrary(m_newCiStrCtxLibrary);

		m_bAddedCtxInfoToMessage = true;
	}

	/*
	 * Clears the pending context information once it was sent successfully.
	 */
	private void updateLastSentCtxInfo() {
		if (!m_bAddedCtxInfoToMessage) {
			return;
		}
		m_newCtxTrusteeSID = null;
		m_newCiStrCtxReplicationId = null;
		m_newCiStrCtxLibrary = null;
		m_bAddedCtxInfoToMessage = false;
	}

	private void clearNewCtxInfo() {
		m_newCtxTrusteeSID = null;
		m_newCiStrCtxLibrary = null;
		m_newCiStrCtxReplicationId = null;
		m_bAddedCtxInfoToMessage = false;
	}

	private void clearAllCtxInfo() {
		clearNewCtxInfo();
		m_bCtxConnection = false;
		m_ctxTrusteeSID = null;
		m_ciStrCtxLibrary = null;
		m_ciStrCtxReplicationId = null;
	}

	/**
	 * Scans the UploadStreamMgr table for an entry associated with this
	 * interface object. If one exists, retreives the thread that is running the
	 * upload and interrupts it.
	 */
	public void cleanupOutstandingCalls() {

		int tryCnt = 0;
		for (Thread clientInterfaceOwner =
			(Thread) UploadStreamMgr.getInstance().get(this);
			(clientInterfaceOwner != null) && (tryCnt < 5);
			clientInterfaceOwner =
				(Thread) UploadStreamMgr.getInstance().get(this)) {

			tryCnt++;

			CmsLog.warn.println(
				tryCnt
					+ "/5:CMSClientInterfaceBase.cleanupOutstandingCalls() "
					+ "trying to interrupt thread: "
					+ clientInterfaceOwner.getName());

			UploadStreamMgr.getInstance().interruptThread(
				clientInterfaceOwner);
			// sleep 1 sec before the next try
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
				// skip
			}
		}

		synchronized (this) {
		}
	}

	/**
	 * Returns if the interface has an open connection.
	 */
	public synchronized boolean isConnected() {
		if (m_ClientTcp != null)
			return true;
		return false;
	}

	/**
	 * Sets timeout value (in minutes) to be used on socket connections.
	 * 
	 * @param iValue_
	 *            The timeout in minutes; it is stored in seconds.
	 */
	public synchronized void setCallTimeOut(int iValue_) {
		m_nCallTimeout = iValue_ * 60; // stored in seconds

		if (m_ClientTcp != null) {
			m_ClientTcp.setTimeout(m_nCallTimeout);
		}

	}

	/**
	 * Sets the client connection object that wraps the socket connection.
	 * Initializes the connection as well.
	 */
	private synchronized void setClientConnection(ClientConnection connection)
		throws SystemException {
		m_ClientTcp = connection;

		m_lastExecuteTime.reset();

		if (connection == null) {
			throw new ConnectionException("No connection to the server!");
		}

		m_FmaClient.addAlertHandler(this);

		connection.setTimeout(m_nCallTimeout);

		IpAddressProperty portNumber = new IpAddressProperty();
		portNumber.setDataPort(m_FmaClient.getNotifyPort());

		sessionInitialize(portNumber);
	}

	/**
	 * Sets the client connection to use an already existing socket. Creates a
	 * new ClientConnection object that wraps the socket. Used when already
	 * connected to a server using FMA services.
	 * 
	 * @param socket
	 *            Already connected socket
	 * @throws SystemException
	 */
	public synchronized void setClientConnection(ImSocket socket)
		throws SystemException {
		boolean connected = false;
		m_soSock = socket;
		try {
			setClientConnection(new ClientConnection(socket));
			connected = true;
		} catch (IOException e) {
			throw new ImIOException(e);
		} finally {
			if (!connected) {
				closeConnection();
			}
		}
		//Sets Remote Connection Flag.
		m_soSock.setRemote(isRemoteConnection());
	}

	public long getThreadTimeToCallLastMethod() {
		Long callTime = (Long) m_threadTimeToCallLastMethod.get();
		if (callTime == null) {
			return 0;
		}
		return callTime.longValue();
	}

	/**
	 * Returns whether server is load balanced or not.
	 */
	public boolean isLoadBalanced() {
		if (m_FmaClient != null) {
			return m_FmaClient.isLoadBalanced(
				new CiString(m_strServerName.toString()),
				m_socketManager.getFmaServiceName());
		}
		return false;
	}

	public void setStaleConnection() {
		m_bStaleConnection = true;
	}

	public boolean isStaleConnection() {
		return m_bStaleConnection;
	}

	/**
	 * Opens a connection for the file transfer dataport.
	 * 
	 * @throws GeneralException
	 */
	public ImSocket openFileTransferConnection(
		int fxPort,
		InetAddress address)
		throws GeneralException {
		return FileTransferUtils.openFileTransferConnection(
			getSocketManager(),
			isRemoteConnection(),
			fxPort,
			address);
	}

	/**
	 * Opens a connection between the client code and CMS server.
	 * 
	 * @return boolean True if the connection was opened, false if already
	 *         connected.
	 */
	private synchronized boolean openConnection() throws SystemException {
		if (isConnected()) {
			// If the connection is stale or hasn't been used in a while,
			// close and reopen it.
			if (m_bStaleConnection
				|| (m_lastExecuteTime.getElapsedSeconds() > 3600)) // 1 hour
				{
				CmsLog.info.println("Closing stale client connection.");
				closeConnection();
			} else {
				return false;
			}
		}

		if (!isInitialized())
			throw new InterfaceNotInitializedException(
				"ClientInterface not initialized");

		try {
			// Create socket and then connect to address.
			int exceptionCount = 0;
			if (m_strServerName.length() == 0) {
				m_strServerName =
					new CiString(InetAddress.getLocalHost().getHostName());
			}
			while (exceptionCount < 3) {
				if (m_localServerInterface) {
					// Obtain details on a local server.
					m_FmaClient.findServiceLocally(
						new ServerAddress(m_strServerName.toString()),
						m_FmaClient.getServiceName(),
						m_selectedService);
				} else {
					m_FmaClient.findService(
						new ServerAddress(m_strServerName.toString()),
						m_selectedService);
				}
				m_ipServerAddress.copy(
					m_selectedService.m_ServiceIpAddress);

				try {
					ImSocket socket =
						m_socketManager.createSocket(
							m_ipServerAddress.getDataAddress(),
							m_ipServerAddress.getDataPort());
					setClientConnection(socket);

					if (!isConnected()) {
						throw new ConnectionException(
							"Could not get a connection to the server");
					}
					return true;
				} catch (IOException ioe) {
					exceptionCount++;
					CmsLog.warn.println(
						exceptionCount
							+ ":Can't connect to server: "
							+ m_ipServerAddress);
					CmsLog.warn.printException(ioe);

					// Notify FMA that the server is down.
					m_FmaClient.localServerUnavailable(
						m_ipServerAddress);
				}
			}
			throw new AddressNotFoundException(
				"Could not find service: "
					+ m_selectedService.m_strServiceName
					+ " on cluster: "
					+ m_strServerName);
		} catch (IOException ioe) {
			throw new ImIOException(ioe.toString(), CmsReturnCodes.IMC_RPC_MESSAGE_NO_SERVER);
		} catch (FmaServiceNotFoundException e) {
			throw new AddressNotFoundException(
				"Could not find service: "
					+ m_selectedService.m_strServiceName
					+ " on cluster: "
					+ m_strServerName,
				e);
		}

	}

	public CiString getClusterName() {
		return m_selectedService.m_strClusterName.getCiString();
	}

	public FmaServiceProperty getSelectedService() {
		return m_selectedService;
	}

	public SocketManager getSocketManager() {
		return m_socketManager;
	}

	/**
	 * @param strLibraryName_
	 * @param socketProperty
	 * @return the executed CmsRegisterRemoteRouterServer message
	 * @throws SystemException
	 * @throws LibraryException
	 * @throws EnterpriseException
	 * @throws GeneralException
	 */
	public Object registerRemoteRouterServer(
		CiString strLibraryName_,
		IpAddressProperty socketProperty,
		String id)
		throws
			SystemException,
			LibraryException,
			EnterpriseException,
			GeneralException {
		Assert.checkObject(socketProperty);
		CmsRegisterRemoteRouterServer message = null;

		try {
			message =
				new CmsRegisterRemoteRouterServer(
					strLibraryName_,
					socketProperty,
					id);
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (EnterpriseException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new RuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Closes connection between client code and CMS Server.
	 */
	public synchronized void closeConnection() {
		try {
			if (m_soSock != null) {
				if (ms_logger.isDebugEnabled()) {
					ms_logger.debug(
						"CMSClientInterfaceBase.closeConnection(): closing socket "
							+ m_soSock.getLocalAddress().getHostAddress()
							+ ":"
							+ m_soSock.getLocalPort()
							+ " that is connected to "
							+ m_soSock.getInetAddress().getHostAddress()
							+ ":"
							+ m_soSock.getPort());
				}
				m_soSock.close();
			}
		} catch (Exception ioe) {
			CmsLog.warn.printException(ioe);
			return;
		} finally {
			m_bStaleConnection = false;
			m_soSock = null;
			m_ClientTcp = null;
			if (m_FmaClient != null) {
				m_FmaClient.removeAlertHandler(this);
			}
		}
	}

	protected void finalize() {

		if (!m_isClosed) {
			CmsLog.warn.println(
				"CMSClientInterfaceBase.finalize(): "
					+ "Closing unclosed CMSClientInterface");
			closeInterface();
		}
	}

	/**
	 * Opens a connection if connection is not open and then performs logon.
	 */
	private synchronized void ensureConnection()
		throws SystemException, LibraryException, EnterpriseException {

		if (m_bInsideEnsureConnection) {
			throw new AlreadyInsideEnsureConnectionException(
				"Already inside ensure connection");
		}

		try {
			m_bInsideEnsureConnection = true;
			// Ensure connection.
			if (openConnection()) {
				if (isTransactionActive()) {
					closeConnection();
					throw new TransactionAlreadyActiveException(CmsReturnCodes.IMC_CMS_IFC_ABORTED_IN_PROGRESS_TRANSACTION);
				}

				ensureLogon();
			}
		} finally {
			m_bInsideEnsureConnection = false;
		}
	}

	/**
	 * Begins timer for message execution.
	 */
	private long beginMsgTimer() {
		return System.currentTimeMillis();
	}

	/**
	 * Ends timer for message execution.
	 */
	private void endMsgTimer(int iApiID_, long startTime_) {
		m_lCallCount++;
		long lCallTime = System.currentTimeMillis() - startTime_;
		int iCallTime = (int) lCallTime;
		if (apiTable != null) {
			apiTable.increment(iApiID_, iCallTime);
		}
		if (tmpApiTable != null) {
			tmpApiTable.increment(iApiID_, iCallTime);
		}
		m_lastExecuteTime.reset();
		m_threadTimeToCallLastMethod.set(new Long(lCallTime));

	}

	/**
	 * Returns how long since this connection was last used.
	 */
	public int getLastTimeUsed() {
		return m_lastExecuteTime.getElapsedSeconds();
	}

	/**
	 * Resets the timer used to determine how long since this connection was
	 * last used.
	 */
	public void resetLastTimeUsed() {
		m_lastExecuteTime.reset();
	}

	/**
	 * Sets a static interface for API count statistics to be used.
	 * 
	 * @param table_
	 */
	public static void setApiTableInterface(IApiStatTable table_) {
		apiTable = table_;
	}

	/**
	 * Sets a temporary interface for API count statistics, used in addition
	 * to the static interface.
	 * 
	 * @param table_
	 */
	public void setTmpApiTableInterface(IApiStatTable table_) {
		tmpApiTable = table_;
	}

	/**
	 * Performs re-logon if required. also does a CtxSetUser if Ctx(Setuser)
	 * connection.
	 * 
	 * @throws SystemException
	 * @throws LibraryException
	 * @throws EnterpriseException
	 */
	private synchronized void ensureLogon()
		throws SystemException, LibraryException, EnterpriseException {

		clearNewCtxInfo();

		Enumeration enumeration = m_subscribedLibraryMap.elements();
		while (enumeration.hasMoreElements()) {
			CmsClientLibraryEntry libEntry =
				(CmsClientLibraryEntry) enumeration.nextElement();

			if (libEntry.isAuthenticated()) {
				CmsLog.info.println(
					"CMSClientInterfaceBase.ensureLogon() "
						+ "reLogon("
						+ libEntry.getLibraryName()
						+ ") "
						+ "user="
						+ libEntry.getLoggedOnTrustee().getUID());
				reLogon(libEntry);
			}
		}

		if (isCtxConnection() && (getCtxTrusteeSID() != null)) {
			// we had a sucessful ctxsetuser call before disconnection
			CmsLog.info.println(
				"CMSClientInterfaceBase.ensureLogon() "
					+ "ctxSetUser("
					+ getCtxLibrary()
					+ ", "
					+ getCtxTrusteeSID().intValue()
					+ ")");

			ctxSetUser(getCtxLibrary(), getCtxTrusteeSID().intValue());

		}

		if (isCtxConnection() && (getCtxReplicationId() != null)) {
			ctxSetUser(getCtxLibrary(), getCtxReplicationId());
		}

	}

	/**
	 * Returns the trustee object of the logged on user if a successfull logon
	 * was made for this library. Otherwise returns null.
	 */
	public synchronized DITTrustee getLoggedOnTrustee(CiString cstrLibName) {

		DITTrustee ditReturn = null;

		Enumeration enumeration = m_subscribedLibraryMap.elements();
		while (enumeration.hasMoreElements() && (ditReturn == null)) {
			CmsClientLibraryEntry libEntry =
				(CmsClientLibraryEntry) enumeration.nextElement();
			if (cstrLibName.equals(libEntry.getLibraryName())
				&& libEntry.isAuthenticated()) {
				ditReturn = libEntry.getLoggedOnTrustee();
			}
		}
		return ditReturn;
	}

	private void encodeAndSetTrusteePassword(DITTrustee trustee_) {
		Assert.checkObject(trustee_);

		// Encode the password field if the trustee is a user.
		if (trustee_.getDITClass() != 1) {
			trustee_.setPasswordNull();
			return;
		}

		EncodedKey psw =
			CipherKey.encodePassword(trustee_.getPassword());
		trustee_.setPassword(psw.getString());
	}

	private String encodeTrusteePassword(String password_) {
		EncodedKey psw =
			CipherKey.encodePassword(password_);

		return psw.getString();

	}

	/**
	 * Checks the password of a trustee.
	 */
	public CmsCheckPassword checkPassword(
		CiString strLibraryName_,
		CiString trusteeDomain_,
		CiString trusteeUID_,
		CiString password_,
		boolean isSystemUser_)
		throws SystemException, LibraryException, EnterpriseException {
		Assert.checkObject(password_);

		CmsCheckPassword message = null;

		try {

			CipherKey encryptedPassword =
				CipherKey.computeEncryptedPassword(password_.toUpperCase().toString());

			//
			// Build the key used for the server response.
			//
			CipherKey responseKey =
				buildResponseKey(
					strLibraryName_,
					trusteeDomain_,
					trusteeUID_,
					true,
					encryptedPassword);

			// Build the message.
			message =
				new CmsCheckPassword(
					strLibraryName_,
					responseKey,
					isSystemUser_);

			executeMessage(message);

		} catch (SystemException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (EnterpriseException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new RuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Checks the password of a trustee using the context challenge.
	 */
	public CmsCheckPassword ctxCheckPassword(
		CiString strLibraryName_,
		CiString trusteeDomain_,
		CiString trusteeUID_,
		CiString password_,
		boolean isSystemUser_)
		throws SystemException, LibraryException, EnterpriseException {
		Assert.checkObject(password_);

		CmsCheckPassword message = null;

		try {

			CipherKey encryptedPassword =
				CipherKey.computeEncryptedPassword(password_.toUpperCase().toString());

			//
			// Build the key used for the server response.
			//
			CipherKey responseKey =
				ctxBuildResponseKey(
					strLibraryName_,
					trusteeDomain_,
					trusteeUID_,
					encryptedPassword);

			// Build the message.
			message =
				new CmsCheckPassword(
					strLibraryName_,
					responseKey,
					isSystemUser_);

			executeMessage(message);

		} catch (SystemException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (EnterpriseException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new RuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Verifies a trustee.
	 */
	public CmsVerifyTrustee verifyTrustee(
		CiString strLibraryName_,
		DITTrustee pTrustee_)
		throws SystemException, LibraryException {

		Assert.checkObject(pTrustee_);

		// If a non user trustee is passed to verify trustee, the password
		// field is offending and causes a null UID message to be generated.
		// A copy is made, its passwodfield is nulled (which does not affect
		// the calling application's object, and the dummy is passed instead.
		DITTrustee dummyTrustee = new DITTrustee();
		dummyTrustee.copy(pTrustee_);
		dummyTrustee.setPasswordNull();

		CmsVerifyTrustee message =
			new CmsVerifyTrustee(strLibraryName_, dummyTrustee);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new RuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Inserts a trustee, encoding its password first.
	 */
	public CmsInsertTrustee insertTrustee(
		CiString strLibraryName_,
		DITTrustee pTrustee_)
		throws SystemException, LibraryException {

		Assert.checkObject(pTrustee_);

		encodeAndSetTrusteePassword(pTrustee_);

		CmsInsertTrustee message =
			new CmsInsertTrustee(strLibraryName_, pTrustee_);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new RuntimeException(e.getMessage());
		}

		return message;
	}

	public CmsUpdateTrustee updateTrustee(
		CiString strLibraryName_,
		int lTrusteeSID_,
		MapProperty pRecordDelta_)
		throws
			SystemException,
			TrusteeNotFoundException,
			LibraryException,
			TrusteeUpdateFromNonMasterLibraryException {
		Assert.checkObject(pRecordDelta_);

		// Encode the password if it is part of the delta.
		StringProperty password =
			(StringProperty) pRecordDelta_.find(
				SchemaDefines202.DIT_TRUSTEE$PASSWORD_KEY);

		if (password != null) {
			String encodedPassword =
				encodeTrusteePassword(password.getString());
			pRecordDelta_.put(SchemaDefines202.DIT_TRUSTEE$PASSWORD_KEY, new StringProperty(encodedPassword));
		}

		CmsUpdateTrustee message =
			new CmsUpdateTrustee(
				strLibraryName_,
				lTrusteeSID_,
				pRecordDelta_,
				true);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (TrusteeUpdateFromNonMasterLibraryException e) {
			throw e;
		} catch (TrusteeNotFoundException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new RuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Changes the password of the logged on trustee.
	 */
	public CmsChangePassword changePassword(
		CiString strLibraryName_,
		CiString strNewPassword_)
		throws SystemException, LibraryException {

		String newEncryptedPassword =
			encodeTrusteePassword(strNewPassword_.toUpperCase().toString());

		// Create the message.
		CmsChangePassword message =
			new CmsChangePassword(
				strLibraryName_,
				new CiString(newEncryptedPassword),
				true);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new RuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Called by FMA to indicate a server is unavailable.
	 * 
	 * @param arg_
	 */
	public void serverIsUnavailable(IpAddressProperty arg_) {
		if (arg_.equals(m_ipServerAddress)) {
			try {
				if (isConnected()) {
					CmsLog.info.println(
						"Received \"ServerIsUnavailable\" message from FMA. Closing connection");
					closeConnection();
				}
			} catch (Exception e) {
				CmsLog.info.println("Close failed");
			}
		}
	}

	/**
	 * Called by FMA to notify an impending shutdown a server 
	 * to which this client is connected..
	 * 
	 * @param arg_
	 */
	public void serverIsShuttingDown(IpAddressProperty arg_) {
		if (arg_.equals(m_ipServerAddress)) {
			try {
				if (isConnected()) {
					CmsLog.info.println(
						"Received \"ServerIsShuttingDown\" message from FMA. Making connection stale connection");
					//m_bStaleConnection set to true
					this.setStaleConnection();
				}
			} catch (Exception e) {
				CmsLog.info.println("Close failed");
			}
		}
	}

	/**
	 * Called by FMA to have a client force disconnects from a particular server
	 * ( as specified by ipServerAddress_) which is closed by closing listening
	 * on its port/address (as specified by clientAddress_).
	 * 
	 * @param ipServerAddress_
	 * @param ipClientAddress_
	 */
	public synchronized void removeClient(
		IpAddressProperty ipServerAddress_,
		IpAddressProperty ipClientAddress_) {
		if ((ipServerAddress_
			.equals(m_ipServerAddress))
			&& (m_soSock.getLocalPort()
				== ipClientAddress_
					.getDataPort())) {
			try {
				if (isConnected()) {
					CmsLog.info.println(
						"Received \"RemoveClient\" message from FMA. Closing connection");
					closeConnection();
				}
			} catch (Exception e) {
				CmsLog.info.println("Close failed");
			}
		}
	}

	/**
	 * Adds the field SIDs of the given table to plstPropertySIDs, without
	 * multi-value fields.
	 */
	public void getFieldSIDs(
		CiString strLibrary_,
		long lTableSID,
		ListProperty plstPropertySIDs) {
		this.getFieldSIDs(strLibrary_, lTableSID, plstPropertySIDs, false);
	}

	/**
	 * Adds the field SIDs of the given table to plstPropertySIDs.
	 */
	public void getFieldSIDs(
		CiString strLibrary_,
		long lTableSID,
		ListProperty plstPropertySIDs,
		boolean bIncludeMVFields) {
		Assert.checkObject(plstPropertySIDs);

		CMSDictionary pDictionary = null;
		try {
			pDictionary = getDictionary(strLibrary_);
		} catch (Exception e) {
			CmsLog.warn.println("GetDictionary failed");
		}
		Assert.checkObject(pDictionary, "Dictionary is null");
		DictionaryTable pTable =
			pDictionary.findTableBySID(new Long(lTableSID));
		Assert.checkObject(
			pTable,
			new StringBuffer()
				.append("Table with SID = ")
				.append(lTableSID)
				.append(" is null")
				.toString());
		Vector listColumnIDs = new Vector();
		pDictionary.getFieldSIDsLong(
			pTable,
			listColumnIDs,
			bIncludeMVFields);

		Enumeration it = listColumnIDs.elements();
		while (it.hasMoreElements()) {
			Long obj = (Long) it.nextElement();
			LongProperty pProperty = new LongProperty(obj);
			plstPropertySIDs.insert(pProperty);
		}

	}

	/**
	 * Add the primary key fields to the plstPropertySIDs if they are not already present.  This
	 * is use to make sure that the primary keys are in the same order.
	 */
	public void addPrimaryKeyFields(
		CiString strLibrary_, long lTableSID, ListProperty plstPropertySIDs) {

		CMSDictionary pDictionary = null;
		try {
			pDictionary = getDictionary(strLibrary_);
		} catch (Exception e) {
			CmsLog.warn.println("GetDictionary failed");
		}
		Assert.checkObject(pDictionary, "Dictionary is null");
		DictionaryTable pTable =
			pDictionary.findTableBySID(new Long(lTableSID));
		Assert.checkObject(
			pTable,
			new StringBuffer()
				.append("Table with SID = ")
				.append(lTableSID)
				.append(" is null")
				.toString());

		DictionaryIndex pkIndex = pTable.findPrimaryKeyIndex();

		// If there is no primary key then just return.
		if (pkIndex == null)
			return;

		Iterator it = pkIndex.getFieldSIDs().iterator();
		while (it.hasNext()) {
			Long fieldSID = (Long) it.next();
			LongProperty fieldSIDProp = new LongProperty(fieldSID);

			if (!plstPropertySIDs.containsEq(fieldSIDProp))
				plstPropertySIDs.insert(fieldSIDProp);
		}
	}

	/**
	 * Removes library information from the table.
	 * 
	 * @param strLibrary_
	 *            The name of the library to remove.
	 */
	public synchronized void removeLibraryEntry(CiString strLibrary_) {
		m_subscribedLibraryMap.remove(strLibrary_);
	}

	// Upload routines.

	/**
	 * Uploads an attachment file.
	 * 
	 * @throws FileServerException
	 */
	public synchronized FxHandle uploadAttachment(
		CiString strLibrary_,
		int nWorkspaceSID_,
		IntProperty pStorageServerSID_,
		long lDataSize_,
		InputStream dataStream_)
		throws SystemException, FileServerException, InvalidTrusteeException {

		FileTransferArguments args =
			uploadAttachmentMsgOnly(
				strLibrary_,
				nWorkspaceSID_,
				pStorageServerSID_,
				lDataSize_,
				dataStream_);

		FileTransferUtils.performUpload(
			this.m_socketManager,
			isRemoteConnection(),
			args.getStreams(),
			args.getFxHandle());

		return args.getFxHandle();
	}

	/**
	 * 
	 * @throws FileServerException
	 */
	public synchronized FileTransferArguments uploadAttachmentMsgOnly(
		CiString strLibrary_,
		int nWorkspaceSID_,
		IntProperty pStorageServerSID_,
		long lDataSize_,
		InputStream dataStream_)
		throws SystemException, FileServerException, InvalidTrusteeException {

		FxHandle xFerHandle = null;

		// Create the message.
		CmsUploadAttachment message =
			new CmsUploadAttachment(
				strLibrary_,
				nWorkspaceSID_,
				pStorageServerSID_,
				lDataSize_,
				false,
				new MapProperty());

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (FileServerException e) {
			throw e;
		} catch (InvalidTrusteeException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		// Create data size list
		ListProperty dataSizes = new ListProperty();
		dataSizes.addProperty(new LongProperty(lDataSize_));

		// Create a Vector for the data streams and add the streams
		// to the Vector.
		Vector dataStreams = new Vector();
		dataStreams.add(dataStream_);

		// Create handle to access Xfer parameters.
		xFerHandle =
			new FxHandle(
				message.getResFxCookie(),
				addServerAddress(message.getResFxPort()),
				dataSizes,
				false,
				message.getResStorageSID());

		// Create the args object
		FileTransferArguments args =
			new FileTransferArguments(
				this.getSocketManager(),
				isRemoteConnection(),
				xFerHandle,
				dataStreams);

		return args;
	}

	private IpAddressProperty addServerAddress(IpAddressProperty portAddress) {
		return addServerAddress(
			portAddress,
			m_ipServerAddress.getDataAddress());
	}

	private IpAddressProperty addServerAddress(
		IpAddressProperty portAddress,
		InetAddress serverAddress) {
		portAddress.setDataAddress(serverAddress);
		return portAddress;
	}

	/**
	 * Imports an uploaded attachment.
	 */
	public CmsImportAttachment importAttachment(
		CiString strLibrary_,
		int nWorkspaceSID_,
		ATHAttachment athAttachment_,
		FxHandle xFerHandle_,
		boolean bSkipCache_,
		int nClusterSid_,
		ListProperty cachePaths_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws SystemException, LibraryException {

		Assert.checkObject(athAttachment_);
		Assert.checkObject(xFerHandle_);

		CmsImportAttachment message =
			new CmsImportAttachment(
				strLibrary_,
				nWorkspaceSID_,
				athAttachment_,
				xFerHandle_.getCookie(),
				xFerHandle_.getFileServerSID(),
				bSkipCache_,
				nClusterSid_,
				cachePaths_,
				auditRecords_,
				notificationRecords_);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Attachment download routines. Returns the transfer handle of the
	 * attachment download.
	 * 
	 * @throws AttachmentNotFoundException,
	 *             LibraryException
	 */
	public synchronized FxHandle downloadAttachmentFileReturningHandle(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int lAttachmentSID_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws SystemException, AttachmentNotFoundException, LibraryException {
		CompositeReturn cr =
			downloadAttachmentFile(
				strLibrary_,
				nWorkspaceSID_,
				lAttachmentSID_,
				auditRecords_,
				notificationRecords_);
		return cr.m_ticket;
	}

	/**
	 * Requests an attachment download and returns the message and the
	 * transfer handle.
	 * 
	 * @throws AttachmentNotFoundException,
	 *             LibraryException
	 */
	public synchronized CompositeReturn downloadAttachmentFile(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int lAttachmentSID_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws SystemException, AttachmentNotFoundException, LibraryException {
		CmsDownloadAttachment message =
			new CmsDownloadAttachment(
				strLibrary_,
				nWorkspaceSID_,
				lAttachmentSID_,
				false,
				0,
				auditRecords_,
				notificationRecords_);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (AttachmentNotFoundException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		// Create the file size list.
		ListProperty fileSizes = new ListProperty();
		fileSizes.addProperty(new LongProperty(message.getResFileSize()));

		FxHandle xFerHandle =
			new FxHandle(
				message.getResFxCookie(),
				addServerAddress(
					message.getResFxPort(),
					message.getServerAddress()),
				fileSizes,
				false);

		CompositeReturn cr = new CompositeReturn();
		cr.m_message = message;
		cr.m_ticket = xFerHandle;
		return cr;

	}

	/**
	 * Downloads an attachment into the given data streams.
	 * 
	 * @throws AttachmentNotFoundException,
	 *             LibraryException
	 */
	public synchronized CmsDownloadAttachment downloadAttachment(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int lAttachmentSID_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_,
		Vector dataStreams_)
		throws SystemException, AttachmentNotFoundException, LibraryException {

		CompositeReturn cr =
			downloadAttachmentFile(
				strLibrary_,
				nWorkspaceSID_,
				lAttachmentSID_,
				auditRecords_,
				notificationRecords_);

		FileTransferUtils.performDownload(
			this.m_socketManager,
			isRemoteConnection(),
			dataStreams_,
			cr.m_ticket);
		CmsDownloadAttachment message = (CmsDownloadAttachment) cr.m_message;

		return message;
	}

	/**
	 * Requests an attachment download without performing the transfer.
	 */
	public synchronized FileTransferArguments downloadAttachmentMsgOnly(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int lAttachmentSID_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_,
		Vector dataStreams_)
		throws SystemException, AttachmentNotFoundException, LibraryException {
		CompositeReturn cr =
			downloadAttachmentFile(
				strLibrary_,
				nWorkspaceSID_,
				lAttachmentSID_,
				auditRecords_,
				notificationRecords_);
		FileTransferArguments args =
			new FileTransferArguments(
				this.getSocketManager(),
				isRemoteConnection(),
				cr.m_ticket,
				dataStreams_);
		args.setResult(cr.m_message);
		return args;
	}

	/**
	 * Replaces an attachment's content and properties in one call.
	 */
	public CmsAtomicAttachmentUpdate atomicAttachmentUpdate(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nAttachmentSID_,
		FxHandle xFerHandle_,
		MapProperty mpDelta_)
		throws
			SystemException,
			AttachmentNotFoundException,
			CanNotUpdateAttachmentException,
			LibraryException {

		Assert.checkObject(xFerHandle_);

		// Create the message.
		CmsAtomicAttachmentUpdate message =
			new CmsAtomicAttachmentUpdate(
				strLibrary_,
				nWorkspaceSID_,
				nAttachmentSID_,
				xFerHandle_.getCookie(),
				mpDelta_,
				true,
				0,
				new ListProperty());

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Replaces an attachment's content.
	 */
	public CmsReplaceAttachment replaceAttachment(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nAttachmentSID_,
		FxHandle xFerHandle_)
		throws
			SystemException,
			AttachmentNotFoundException,
			CanNotUpdateAttachmentException,
			LibraryException {

		Assert.checkObject(xFerHandle_);
		CmsReplaceAttachment message =
			new CmsReplaceAttachment(
				strLibrary_,
				nWorkspaceSID_,
				nAttachmentSID_,
				xFerHandle_.getCookie(),
				true,
				0,
				new ListProperty());

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (AttachmentNotFoundException e) {
			throw e;
		} catch (CanNotUpdateAttachmentException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Performs a user logon.
	 * 
	 * @param cistrLibrary_
	 *            The name of the library the user is logging on to.
	 * @param cistrTrusteeDomain_
	 *            The domain of the user.
	 * @param cistrTrusteeUID_
	 *            The UID of the user.
	 * @param cistrPassword_
	 *            The password of the user.
	 * @param bIsSystemUser_
	 *            Indicates whether the user is a system user.
	 * @return The trustee object corresponding to the user trustee that was
	 *         logged on.
	 * @throws InvalidTrusteeException
	 */
	public synchronized DITTrustee logon(
		CiString cistrLibrary_,
		CiString cistrTrusteeDomain_,
		CiString cistrTrusteeUID_,
		CiString cistrPassword_,
		boolean bIsSystemUser_)
		throws
			SystemException,
			LibraryException,
			EnterpriseException,
			InvalidTrusteeException {

		// need to clear ctx info as soon as possible
		clearAllCtxInfo();

		CmsClientLibraryEntry libEntry = getLibraryEntry(cistrLibrary_);

		// Uppercase all parameters.
		libEntry.setTrusteeDomain(
			cistrTrusteeDomain_ == null
				? cistrTrusteeDomain_
				: cistrTrusteeDomain_.toUpperCase());
		libEntry.setTrusteeUID(cistrTrusteeUID_.toUpperCase());
		libEntry.setPassword(cistrPassword_.toUpperCase());

		// Compute the key needed for the reponse algorithm.
		CipherKey encryptedPassword =
			CipherKey.computeEncryptedPassword(libEntry.getPassword().toString());
		libEntry.setEncryptedPassword(encryptedPassword);

		libEntry.setTrustedLogon(false);
		libEntry.setAuthenticated(false);
		libEntry.setIsSystemUser(bIsSystemUser_);

		DITTrustee newTrustee = reLogon(libEntry);

		return newTrustee;

	}

	/**
	 * Performs a trusted logon for the trustee given the trustee's domain and
	 * UID. Unlike the untrusted logon, the password is not sent or required
	 * for this type of logon.
	 * 
	 * @param cistrTrusteeDomain_
	 *            The domain of the trustee to trusted logon as.
	 * @param cistrTrusteeUID_
	 *            The UID of the trustee to trusted logon as.
	 * @return the trustee object corresponding to the user.
	 * @throws InvalidTrusteeException
	 */
	public synchronized DITTrustee trustedLogon(
		CiString cistrLibrary_,
		CiString cistrTrusteeDomain_,
		CiString cistrTrusteeUID_,
		boolean bIsSystemUser_)
		throws
			SystemException,
			LibraryException,
			EnterpriseException,
			InvalidTrusteeException {

		CmsClientLibraryEntry libEntry = getLibraryEntry(cistrLibrary_);

		// Uppercase all parameters.
		libEntry.setTrusteeDomain(
			cistrTrusteeDomain_ == null
				? cistrTrusteeDomain_
				: cistrTrusteeDomain_.toUpperCase());
		libEntry.setTrusteeUID(cistrTrusteeUID_.toUpperCase());
		libEntry.setPassword(CiString.EMPTY_CISTRING);

		// Trusted logon key (placeholder value).
		byte[] code =
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		libEntry.setEncryptedPassword(new CipherKey(code));

		libEntry.setTrustedLogon(true);
		libEntry.setAuthenticated(false);
		libEntry.setIsSystemUser(bIsSystemUser_);

		DITTrustee newTrustee = reLogon(libEntry);

		return newTrustee;

	}

	private synchronized CipherKey buildResponseKey(
		CiString libraryName_,
		CiString trusteeDomain_,
		CiString trusteeUID_,
		boolean requireUser_,
		CipherKey encryptedPassword_)
		throws GeneralException {

		// Send the get challenge message.
		CmsGetChallenge challengeMess =
			new CmsGetChallenge(
				libraryName_,
				trusteeDomain_,
				trusteeUID_,
				getProtocolVersion(),
				requireUser_);
		executeMessage(challengeMess);

		// Extract the challenge from the response.
		CipherKey challengeKey = challengeMess.getResChallenge();

		CipherKey ckEncryptedPassword = encryptedPassword_;

		// Hash the challenge and encrypted password together.
		MD5 context = new MD5();
		context.update(challengeKey.getBytes());
		context.update(ckEncryptedPassword.getBytes());
		CipherKey responseKey = new CipherKey(context.finalHash());
		return responseKey;
	}

	/*
	 * Builds the response key using the context challenge message.
	 */
	private synchronized CipherKey ctxBuildResponseKey(
		CiString libraryName_,
		CiString trusteeDomain_,
		CiString trusteeUID_,
		CipherKey encryptedPassword_)
		throws GeneralException {

		// Send the get challenge message.
		CmsCtxGetChallenge challengeMess =
			new CmsCtxGetChallenge(
				libraryName_,
				trusteeDomain_,
				trusteeUID_,
				true,
				getProtocolVersion());

		executeMessage(challengeMess);

		// Extract the challenge from the response.
		CipherKey challengeKey = challengeMess.getResChallenge();

		CipherKey ckEncryptedPassword = encryptedPassword_;

		// Hash the challenge and encrypted password together.
		MD5 context = new MD5();
		context.update(challengeKey.getBytes());
		context.update(ckEncryptedPassword.getBytes());
		CipherKey responseKey = new CipherKey(context.finalHash());
		return responseKey;
	}

	/**
	 * Performs a user logon with a library entry that already exists.
	 * 
	 * @param libEntry_
	 *            The library entry to use to log on.
	 * @return The trustee object corresponding to the user trustee that was
	 *         logged on.
	 * @throws InvalidTrusteeException
	 */
	private synchronized DITTrustee reLogon(CmsClientLibraryEntry libEntry_)
		throws
			SystemException,
			LibraryException,
			EnterpriseException,
			InvalidTrusteeException {

		CmsSessionAuthentication authenticateMess = null;

		try {
			CipherKey ckEncryptedPassword = libEntry_.getEncryptedPassword();

			//
			// Build the key used for the server response.
			//
			CipherKey responseKey =
				buildResponseKey(
					libEntry_.getLibraryName(),
					libEntry_.getTrusteeDomain(),
					libEntry_.getTrusteeUID(),
					false, // a user trustee is not required
					ckEncryptedPassword);

			// Calculate the number of minutes the client is behind GMT.
			Calendar calendar = new GregorianCalendar();
			int timeShift =
				-(calendar.get(Calendar.ZONE_OFFSET) / 60000
					+ calendar.get(Calendar.DST_OFFSET) / 60000);

			// Create the message.
			authenticateMess =
				new CmsSessionAuthentication(
					libEntry_.getLibraryName(),
					libEntry_.getTrustedLogon(),
					m_strApplicationName,
					responseKey,
					timeShift,
					libEntry_.getTrusteeDomain(),
					libEntry_.getTrusteeUID(),
					libEntry_.getIsSystemUser(),
					true);
			executeMessage(authenticateMess);

			// Create the session key.
			MD5 context = new MD5();

			//
			// Update with encrypted password then response.
			//
			context.update(ckEncryptedPassword.getBytes());
			context.update(responseKey.getBytes());

			//
			// Build the key.
			//
			CipherKey ckSessionKey = new CipherKey(context.finalHash());

			//
			// Initialize the key and iv vector.
			//
			m_ClientTcp.setIvAndKey(
				responseKey,
				ckSessionKey,
				Blowfish.getExportKeySize());

			// Save logon information for relogon if we become disconnected
			// from the server.
			libEntry_.setAuthenticated(true);
			libEntry_.setSessionKey(ckSessionKey);
			libEntry_.setLoggedOnTrustee(authenticateMess.getResTrustee());

			if (isCtxConnection() && (getCtxTrusteeSID() != null)) {
				ctxSetUser(getCtxLibrary(), getCtxTrusteeSID().intValue());
			}

		} catch (SystemException e) {
			throw e;
		} catch (EnterpriseException e) {
			throw e;
		} catch (InvalidTrusteeException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return authenticateMess.getResTrustee();
	}

	/**
	 * Sets the server.
	 * 
	 * @param szServerName_
	 *            Name of the new server.
	 */
	public void setServer(CiString szServerName_) {

		if (m_strServerName.compareTo(szServerName_) == 0)
			return;

		m_strServerName = szServerName_;

		closeConnection();
	}

	public abstract CmsSessionInitialize sessionInitialize(
		IpAddressProperty address_)
		throws SystemException;

	/**
	 * Effects a logoff by sending the logoff message to the server.
	 * 
	 * @param strLibraryName_
	 * 
	 * @throws SystemException
	 */
	public synchronized CmsLogoff logoff(CiString strLibraryName_)
		throws SystemException {

		CmsLogoff message = null;

		try {
			// Send logoff message to the server.
			message = new CmsLogoff(strLibraryName_);

			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		} finally {
			CmsClientLibraryEntry libEntry = getLibraryEntry(strLibraryName_);
			libEntry.setAuthenticated(false);
		}

		return message;
	}

	/**
	 * Searches the children of a trustee.
	 * 
	 * @param lTrusteeSID_
	 *            Trustee SID of the parent.
	 * @return The executed search message.
	 */
	public CmsTrusteeSearch getTrusteeChildren(
		CiString strLibrary_,
		int lTrusteeSID_,
		String strCondition_,
		ListProperty plstColumns_,
		ListProperty plstOrder_,
		int lRowsToSkip_,
		int lRowsToReturn_,
		int nWorkspaceSid_,
		boolean bFilterEnabledTrustees_)
		throws SystemException, VerificationException, CMSConditionParseException {

		// Transform the condition.
		String strCondition = null;
		if( null == strCondition_ || strCondition_.length() == 0 ) {
			strCondition = 
				new StringBuffer().append("BASE::PARENT_TRUSTEE_RSID = ").append(lTrusteeSID_).toString();
		} else {
			strCondition = 
				new StringBuffer().append("BASE::PARENT_TRUSTEE_RSID = ")
					.append(lTrusteeSID_)
					.append(" AND (")
					.append(strCondition_)
					.append(")").toString();
		}

		ListProperty plstArgColumns = null;
		ListProperty lstArgColumns = new ListProperty();
		if (plstColumns_ == null) {
			getFieldSIDs(
				strLibrary_,
				SchemaDefines202.DIT_TRUSTEE_KEY.intValue(),
				lstArgColumns);
			plstArgColumns = lstArgColumns;
		} else {
			Assert.checkObject(plstColumns_);
			plstArgColumns = plstColumns_;

			// Make sure the primary keys are part of the requested columns.
			addPrimaryKeyFields(
				strLibrary_,
				SchemaDefines202.DIT_TRUSTEE_KEY.intValue(),
				plstArgColumns);
		}

		ListProperty plstOrder = null;
		ListProperty lstOrder = new ListProperty();
		if (plstOrder_ == null) {
			plstOrder = lstOrder;
		} else {
			Assert.checkObject(plstOrder_);
			plstOrder = plstOrder_;

		}

		// Build message and send.
		CmsTrusteeSearch message =
			new CmsTrusteeSearch(
				strLibrary_,
				strCondition,
				plstArgColumns,
				plstOrder,
				lRowsToSkip_,
				lRowsToReturn_,
				nWorkspaceSid_,
				lTrusteeSID_,
				false,
				bFilterEnabledTrustees_);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (VerificationException e) {
			throw e;
		} catch (CMSConditionParseException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Enables or disables the specified trustee.
	 * 
	 * @param lTrusteeSID_
	 *            The SID of the trustee to enable.
	 * @param bEnable_
	 *            True to enable the trustee, false to disable it.
	 * @return The executed update message.
	 */
	public CmsUpdateTrustee enableTrustee(
		CiString strLibraryName_,
		int lTrusteeSID_,
		boolean bEnable_)
		throws
			SystemException,
			TrusteeNotFoundException,
			LibraryException {
		// Update trustee active flag.
		MapProperty delta = new MapProperty();
		delta.insert(SchemaDefines202.DIT_TRUSTEE$IS_ENABLED_KEY, new BooleanProperty(bEnable_));

		// Build message and send.
		CmsUpdateTrustee message =
			new CmsUpdateTrustee(strLibraryName_, lTrusteeSID_, delta, true);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (TrusteeNotFoundException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Imports a document into CMS together with a rendition. If bCheckout is
	 * TRUE, then the new version will be checked out to the current Trustee.
	 * @param strLibrary_
	 *            Name of the library to insert the document.
	 * @param nWorkspaceSID_
	 *            SID of the workspace to insert the document.
	 * @param pRecord_
	 *            A record of the version table.
	 * @param xFerHandle_
	 *            The handle of the file upload operation.
	 * @param renditionHandle_
	 *            The handle of the rendition file upload operation.
	 * @param bCheckout_
	 *            Indicates whether to leave the new version checked out to the
	 *            current Trustee.
	 * @param bSkipUploadCache_
	 *            Indicates whether to skip the upload cache.
	 * @param nClusterSid_
	 *            Cluster id.
	 * @param lpPaths_
	 *            List of path properties.
	 * @param lpRenditionPaths_
	 *            List of path properties.
	 * @param auditRecords_
	 *            List of the audit properties
	 * @param notificationRecords_
	 *            List of the notification properties
	 * @throws SystemException,
	 *             LibraryException
	 */
	public CmsImportVersionWithFilteredText importVersionWithFilteredText(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nDocumentNumber_,
		DOCVersion pRecord_,
		FxHandle xFerHandle_,
		FxHandle renditionHandle_,
		boolean bCheckout_,
		boolean bSkipUploadCache_,
		int nClusterSid_,
		ListProperty lpPaths_,
		ListProperty lpRenditionPaths_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws SystemException, LibraryException {

		Assert.checkObject(pRecord_);
		Assert.checkObject(xFerHandle_);

		String strHostname = getHostName();

		CmsImportVersionWithFilteredText message =
			new CmsImportVersionWithFilteredText(
				strLibrary_,
				nWorkspaceSID_,
				pRecord_,
				xFerHandle_.getCookie(),
				renditionHandle_.getCookie(),
				nDocumentNumber_,
				xFerHandle_.getFileServerSID(),
				bCheckout_,
				strHostname,
				bSkipUploadCache_,
				nClusterSid_,
				lpPaths_,
				lpRenditionPaths_,
				auditRecords_,
				notificationRecords_);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Imports a document into CMS. If bCheckout is TRUE, then the new version
	 * will be checked out to the current Trustee.
	 * @param strLibrary_
	 *            Name of the library to insert the document.
	 * @param nWorkspaceSID_
	 *            SID of the workspace to insert the document.
	 * @param pRecord_
	 *            A record of the version table.
	 * @param xFerHandle_
	 *            The handle of the file upload operation.
	 * @param bCheckout_
	 *            Indicates whether to leave the new version checked out to the
	 *            current Trustee.
	 * @param bSkipUploadCache_
	 *            Indicates whether to skip the upload cache.
	 * @param lpPaths_
	 *            List of path properties.
	 * @param auditRecords_
	 *            List of the audit properties
	 * @param notificationRecords_
	 *            List of the notification properties
	 * @throws SystemException,
	 *             LibraryException
	 */
	public CmsImportVersion importVersion(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nDocumentNumber_,
		DOCVersion pRecord_,
		FxHandle xFerHandle_,
		boolean bCheckout_,
		boolean bSkipUploadCache_,
		int nClusterSid_,
		ListProperty lpPaths_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws SystemException, LibraryException {

		Assert.checkObject(pRecord_);
		Assert.checkObject(xFerHandle_);

		String strHostname = getHostName();

		CmsImportVersion message =
			new CmsImportVersion(
				strLibrary_,
				nWorkspaceSID_,
				pRecord_,
				xFerHandle_.getCookie(),
				nDocumentNumber_,
				xFerHandle_.getFileServerSID(),
				bCheckout_,
				strHostname,
				bSkipUploadCache_,
				nClusterSid_,
				lpPaths_,
				auditRecords_,
				notificationRecords_);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Requests a version download and returns the transfer handle.
	 * 
	 * @throws DocumentNotFoundException,
	 *             VersionNotFoundException, LibraryException
	 */
	public synchronized FxHandle downloadVersionFilesBySIDReturningHandle(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nVersionSID_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException {

		CompositeReturn cr =
			downloadVersionFilesBySID(
				strLibrary_,
				nWorkspaceSID_,
				nVersionSID_,
				auditRecords_,
				notificationRecords_);

		return cr.m_ticket;
	}

	/**
	 * Requests a version download and returns the message and the transfer
	 * handle.
	 * 
	 * @throws DocumentNotFoundException,
	 *             VersionNotFoundException, LibraryException
	 */
	public synchronized CompositeReturn downloadVersionFilesBySID(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nVersionSID_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException {

		CmsDownloadVersionBySID message =
			new CmsDownloadVersionBySID(
				strLibrary_,
				nWorkspaceSID_,
				nVersionSID_,
				false, // CS_ToCache
				0, // nAccessMethod
				auditRecords_,
				notificationRecords_);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (DocumentNotFoundException e) {
			throw e;
		} catch (VersionNotFoundException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		// Create the file size array list.
		ListProperty fileSizes = message.getResFileSizeList();

		FxHandle ticket =
			new FxHandle(
				message.getResFxCookie(),
				addServerAddress(
					message.getResFxPort(),
					message.getServerAddress()),
				fileSizes,
				false);

		CompositeReturn cr = new CompositeReturn();
		cr.m_message = message;
		cr.m_ticket = ticket;
		return cr;

	}

	/**
	 * Downloads a version into the given data streams.
	 * 
	 * @throws DocumentNotFoundException,
	 *             VersionNotFoundException, LibraryException
	 */
	public synchronized CmsDownloadVersionBySID downloadVersionBySID(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nVersionSID_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_,
		Vector dataStreams_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException {

		CompositeReturn cr =
			downloadVersionFilesBySID(
				strLibrary_,
				nWorkspaceSID_,
				nVersionSID_,
				auditRecords_,
				notificationRecords_);

		FileTransferUtils.performDownload(
			m_socketManager,
			isRemoteConnection(),
			dataStreams_,
			cr.m_ticket);

		CmsDownloadVersionBySID message =
			(CmsDownloadVersionBySID) cr.m_message;

		return message;
	}

	/**
	 * Requests a version download without performing the transfer.
	 * 
	 * @throws DocumentNotFoundException,
	 *             VersionNotFoundException, LibraryException
	 */
	public synchronized FileTransferArguments downloadVersionBySIDMsgOnly(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nVersionSID_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_,
		Vector dataStreams_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException {

		CompositeReturn cr =
			downloadVersionFilesBySID(
				strLibrary_,
				nWorkspaceSID_,
				nVersionSID_,
				auditRecords_,
				notificationRecords_);

		FileTransferArguments args =
			new FileTransferArguments(
				this.getSocketManager(),
				isRemoteConnection(),
				cr.m_ticket,
				dataStreams_);

		CmsDownloadVersionBySID message =
			(CmsDownloadVersionBySID) cr.m_message;

		args.setResult(message);

		return args;
	}

	public synchronized FxHandle checkoutVersionFilesBySIDReturningHandle(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nVersionSID_,
		MapProperty pVersionDelta_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException,
			UnknownHostForVersionCheckoutException {

		CompositeReturn cr =
			checkoutVersionFilesBySID(
				strLibrary_,
				nWorkspaceSID_,
				nVersionSID_,
				pVersionDelta_,
				null,
				auditRecords_,
				notificationRecords_);
		return cr.m_ticket;
	}

	/**
	 * Checks out a version by version SID. The local host name is sent to the
	 * server with the request.
	 * @param strLibrary_
	 *            Name of the library.
	 * @param nWorkspaceSID_
	 *            workspace SID
	 * @param nVersionSID_
	 *            version_sid
	 * @param pVersionDelta_
	 *            Properties to set on checked out version.
	 * @throws DocumentNotFoundException,
	 *             VersionNotFoundException,
	 *             LibraryException
	 */
	public synchronized CompositeReturn checkoutVersionFilesBySID(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nVersionSID_,
		MapProperty pVersionDelta_,
		String condition_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException,
			UnknownHostForVersionCheckoutException {
		String strHostname = getHostName();

		final int CLIENT_ORIGINATED = -1;

		CmsCheckoutVersionBySID message =
			new CmsCheckoutVersionBySID(
				strLibrary_,
				nWorkspaceSID_,
				nVersionSID_,
				strHostname,
				pVersionDelta_,
				false,
				condition_,
				CLIENT_ORIGINATED,
				auditRecords_,
				notificationRecords_);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (DocumentNotFoundException e) {
			throw e;
		} catch (VersionNotFoundException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		// Create the file size array list.
		ListProperty fileSizes = message.getResFileSizeList();

		FxHandle ticket =
			new FxHandle(
				message.getResFxCookie(),
				addServerAddress(
					message.getResFxPort(),
					message.getServerAddress()),
				fileSizes,
				false);

		CompositeReturn cr = new CompositeReturn();
		cr.m_message = message;
		cr.m_ticket = ticket;
		return cr;

	}

	private String getHostName() throws UnknownHostForVersionCheckoutException {
		String strHostname = null;
		try {
			strHostname = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {

			throw new UnknownHostForVersionCheckoutException(e);
		}
		return strHostname;
	}

	/**
	 * Checks out a version by version SID and downloads it into the given
	 * data streams.
	 * @param strLibrary_
	 *            Name of the library.
	 * @param nWorkspaceSID_
	 *            workspace SID
	 * @param nVersionSID_
	 *            version_sid
	 * @param pVersionDelta_
	 *            Properties to set on checked out version.
	 * @throws DocumentNotFoundException,
	 *             VersionNotFoundException,
	 *             LibraryException
	 */
	public synchronized CmsCheckoutVersionBySID checkoutVersionBySID(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nVersionSID_,
		Vector dataStreams_,
		MapProperty pVersionDelta_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException,
			UnknownHostForVersionCheckoutException {

		CompositeReturn cr =
			checkoutVersionFilesBySID(
				strLibrary_,
				nWorkspaceSID_,
				nVersionSID_,
				pVersionDelta_,
				null,
				auditRecords_,
				notificationRecords_);

		FileTransferUtils.performDownload(
			m_socketManager,
			isRemoteConnection(),
			dataStreams_,
			cr.m_ticket);

		CmsCheckoutVersionBySID message =
			(CmsCheckoutVersionBySID) cr.m_message;

		return message;

	}

	/**
	 * Checks out a version by version SID without performing the transfer.
	 * @param strLibrary_
	 *            Name of the library.
	 * @param nWorkspaceSID_
	 *            workspace SID
	 * @param nVersionSID_
	 *            version_sid
	 * @param pVersionDelta_
	 *            Properties to set on checked out version.
	 * @throws DocumentNotFoundException,
	 *             VersionNotFoundException,
	 *             LibraryException
	 */
	public synchronized FileTransferArguments checkoutVersionBySIDMsgOnly(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nVersionSID_,
		Vector dataStreams_,
		MapProperty pVersionDelta_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException,
			UnknownHostForVersionCheckoutException {

		CompositeReturn cr =
			checkoutVersionFilesBySID(
				strLibrary_,
				nWorkspaceSID_,
				nVersionSID_,
				pVersionDelta_,
				null,
				auditRecords_,
				notificationRecords_);

		FileTransferArguments args =
			new FileTransferArguments(
				this.getSocketManager(),
				isRemoteConnection(),
				cr.m_ticket,
				dataStreams_);
		CmsCheckoutVersionBySID message =
			(CmsCheckoutVersionBySID) cr.m_message;

		args.setResult(message);

		return args;
	}

	/**
	 * Checks in a version by version SID.
	 */
	public CmsCheckinVersionBySID checkinVersionBySID(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nVersionSID_,
		MapProperty pVersionDelta_,
		boolean bCreateNewVersion_,
		DOCVersion pNewVersion_,
		boolean bCheckout_,
		FxHandle xFerHandle_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException {

		Assert.checkObject(pVersionDelta_);
		Assert.checkObject(pNewVersion_);
		Assert.checkObject(xFerHandle_);

		CmsCheckinVersionBySID message =
			new CmsCheckinVersionBySID(
				strLibrary_,
				nWorkspaceSID_,
				nVersionSID_,
				pVersionDelta_,
				bCreateNewVersion_,
				pNewVersion_,
				bCheckout_,
				getHostName(),
				xFerHandle_.getCookie(),
				xFerHandle_.getFileServerSID(),
				true,
				0,
				new ListProperty(),
				auditRecords_,
				notificationRecords_);

		try {
			executeMessage(message);
		} catch (DocumentNotFoundException e) {
			throw e;
		} catch (VersionNotFoundException e) {
			throw e;
		} catch (SystemException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Replaces the current version of a document.
	 */
	public synchronized CmsReplaceCurrentVersion replaceCurrentVersion(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nDocumentNumber_,
		FxHandle xFerHandle_,
		boolean bForceReplacement,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException {

		CmsReplaceCurrentVersion message =
			new CmsReplaceCurrentVersion(
				strLibrary_,
				nWorkspaceSID_,
				nDocumentNumber_,
				xFerHandle_.getCookie(),
				xFerHandle_.getFileServerSID(),
				true,
				0,
				new ListProperty(),
				!bForceReplacement,
				auditRecords_,
				notificationRecords_);

		try {
			executeMessage(message);

		} catch (SystemException e) {
			throw e;
		} catch (DocumentNotFoundException e) {
			throw e;
		} catch (VersionNotFoundException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Replaces a version by version SID.
	 */
	public synchronized CmsReplaceVersion replaceVersion(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nVersionSID_,
		MapProperty delta_,
		FxHandle xFerHandle_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_,
		String rmLocation_,
		String rmApplication_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException {

		CmsReplaceVersion message =
			new CmsReplaceVersion(
				strLibrary_,
				nWorkspaceSID_,
				nVersionSID_,
				delta_,
				xFerHandle_.getCookie(),
				xFerHandle_.getFileServerSID(),
				true,
				0,
				new ListProperty(),
				auditRecords_,
				notificationRecords_,
				rmLocation_,
				rmApplication_);

		try {
			executeMessage(message);

		} catch (SystemException e) {
			throw e;
		} catch (DocumentNotFoundException e) {
			throw e;
		} catch (VersionNotFoundException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Uploads the file and replaces the current version of a document.
	 */
	public synchronized CmsReplaceCurrentVersion replaceCurrentVersionWithUpload(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nDocumentNumber_,
		IntProperty pStorageServerSID_,
		ListProperty dataSizes_,
		Vector dataStreams_,
		boolean bForceReplacement_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException {

		Assert.checkObject(pStorageServerSID_);
		Assert.checkObject(dataStreams_);

		FxHandle xFerHandle = null;

		// Upload the file.
		xFerHandle =
			uploadVersion(
				strLibrary_,
				nWorkspaceSID_,
				nDocumentNumber_,
				pStorageServerSID_,
				dataSizes_,
				dataStreams_);

		CmsReplaceCurrentVersion message =
			new CmsReplaceCurrentVersion(
				strLibrary_,
				nWorkspaceSID_,
				nDocumentNumber_,
				xFerHandle.getCookie(),
				xFerHandle.getFileServerSID(),
				true,
				0,
				new ListProperty(),
				!bForceReplacement_,
				auditRecords_,
				notificationRecords_);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (DocumentNotFoundException e) {
			throw e;
		} catch (VersionNotFoundException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Requests the upload and builds the replace message without performing
	 * the transfer.
	 */
	public synchronized FileTransferArguments replaceCurrentVersionWithUploadMsgOnly(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nDocumentNumber_,
		IntProperty pStorageServerSID_,
		ListProperty dataSizes_,
		Vector dataStreams_,
		boolean bForceReplacement_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException {

		Assert.checkObject(pStorageServerSID_);
		Assert.checkObject(dataStreams_);

		FileTransferArguments args =
			uploadVersionMsgOnly(
				strLibrary_,
				nWorkspaceSID_,
				nDocumentNumber_,
				pStorageServerSID_,
				dataSizes_,
				dataStreams_);

		CmsReplaceCurrentVersion message =
			new CmsReplaceCurrentVersion(
				strLibrary_,
				nWorkspaceSID_,
				nDocumentNumber_,
				args.getFxHandle().getCookie(),
				args.getFxHandle().getFileServerSID(),
				true,
				0,
				new ListProperty(),
				!bForceReplacement_,
				auditRecords_,
				notificationRecords_);

		args.setNextMessage(message);

		return args;
	}

	/**
	 * Requests a version upload without performing the transfer.
	 * 
	 * @throws DocumentNotFoundException,
	 *             LibraryException
	 */
	public synchronized FileTransferArguments uploadVersionMsgOnly(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nDocumentNumber_,
		IntProperty pStorageServerSID_,
		ListProperty dataSizes_,
		Vector dataStreams_)
		throws SystemException, DocumentNotFoundException, LibraryException {
		Assert.checkObject(dataSizes_);
		Assert.checkObject(dataStreams_);

		FxHandle xFerHandle = null;

		CmsUploadVersion message =
			new CmsUploadVersion(
				strLibrary_,
				nWorkspaceSID_,
				nDocumentNumber_,
				dataSizes_,
				pStorageServerSID_,
				false,
				new MapProperty());

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (DocumentNotFoundException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		int nFxCookie = message.getResFxCookie();
		IpAddressProperty fxPort = message.getResFxPort();
		int nStorageServerSID = message.getResStorageSID();

		xFerHandle =
			new FxHandle(
				nFxCookie,
				addServerAddress(fxPort),
				dataSizes_,
				false,
				nStorageServerSID);

		FileTransferArguments args =
			new FileTransferArguments(
				this.getSocketManager(),
				isRemoteConnection(),
				xFerHandle,
				dataStreams_);

		args.setResult(xFerHandle);

		return args;
	}

	/**
	 * Uploads a version.
	 * 
	 * @throws DocumentNotFoundException,
	 *             LibraryException
	 */
	public synchronized FxHandle uploadVersion(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nDocumentNumber_,
		IntProperty pStorageServerSID_,
		ListProperty dataSizes_,
		Vector dataStreams_)
		throws SystemException, DocumentNotFoundException, LibraryException {

		FileTransferArguments args =
			uploadVersionMsgOnly(
				strLibrary_,
				nWorkspaceSID_,
				nDocumentNumber_,
				pStorageServerSID_,
				dataSizes_,
				dataStreams_);

		FileTransferUtils.performUpload(
			args.getSocketManager(),
			args.isRemoteConnection(),
			args.getStreams(),
			args.getFxHandle());
		return args.getFxHandle();

	}

	/**
	 * Uploads a version by version SID.
	 * 
	 * @throws DocumentNotFoundException,
	 *             VersionNotFoundException, LibraryException
	 */
	public synchronized FxHandle uploadVersionBySID(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nVersionSID_,
		IntProperty pStorageServerSID_,
		ListProperty dataSizes_,
		Vector dataStreams_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException {

		FileTransferArguments args =
			uploadVersionBySIDMsgOnly(
				strLibrary_,
				nWorkspaceSID_,
				nVersionSID_,
				pStorageServerSID_,
				dataSizes_,
				dataStreams_);
		FileTransferUtils.performUpload(
			this.m_socketManager,
			isRemoteConnection(),
			args.getStreams(),
			args.getFxHandle());

		return args.getFxHandle();
	}

	/**
	 * Requests a version upload by version SID without performing the
	 * transfer.
	 * 
	 * @throws DocumentNotFoundException,
	 *             VersionNotFoundException, LibraryException
	 */
	public synchronized FileTransferArguments uploadVersionBySIDMsgOnly(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nVersionSID_,
		IntProperty pStorageServerSID_,
		ListProperty dataSizes_,
		Vector dataStreams_)
		throws
			SystemException,
			DocumentNotFoundException,
			VersionNotFoundException,
			LibraryException {

		Assert.checkObject(dataSizes_);
		Assert.checkObject(dataStreams_);

		FxHandle xFerHandle = null;

		// Create the message.
		CmsUploadVersionBySID message =
			new CmsUploadVersionBySID(
				strLibrary_,
				nWorkspaceSID_,
				nVersionSID_,
				dataSizes_,
				pStorageServerSID_,
				false,
				new MapProperty());

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (DocumentNotFoundException e) {
			throw e;
		} catch (VersionNotFoundException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		int nFxCookie = message.getResFxCookie();
		IpAddressProperty fxPort = message.getResFxPort();

		int nStorageServerSID = message.getResStorageSID();

		xFerHandle =
			new FxHandle(
				nFxCookie,
				addServerAddress(fxPort),
				dataSizes_,
				false,
				nStorageServerSID);

		FileTransferArguments args =
			new FileTransferArguments(
				this.getSocketManager(),
				isRemoteConnection(),
				xFerHandle,
				dataStreams_);

		return args;
	}

	/**
	 * Returns the dictionary of a library, from memory, the local dictionary
	 * cache or the server.
	 */
	public synchronized CMSDictionary getDictionary(CiString strLibrary_)
		throws DatabaseException {

		CMSDictionary dict = null;
		try {
			if(strLibrary_==null) {
			        throw new InvalidDatabaseException("library argument was null");
			}

			// Check to see if we have this dictionary cached.
			dict = getDictionaryLocally(strLibrary_);	
			if (dict != null )
				return dict;
					
			// Nope. We have to send the message.
			String cachedDictionaryKey =
				BinaryDictionaryFile.getDictionaryCacheKey(strLibrary_);

			CmsGetDictionary message =
				new CmsGetDictionary(strLibrary_.toUpperCase(), cachedDictionaryKey);

			
			executeMessage(message);
		
			//Client receives the server dictionary key
			String dictionaryKey =  message.getResDictionaryKey();
					
			//If we receive the same key from server, meaning client has the latest
			//dictionary . Client just loads the dictionary from cache
			if ( dictionaryKey.equals(cachedDictionaryKey) ) {
				ms_logger.info("CMSClientInterfaceBase.getDictionary(): found dictionary for library " +
								strLibrary_ + " in cache, loading dictionary" );
				dict = (CMSDictionary) BinaryDictionaryFile.loadBinaryDictionary(strLibrary_, dictionaryKey);
				ms_logger.info("CMSClientInterfaceBase.getDictionary(): finished loading " +
											"dictionary for library " + strLibrary_);
			}
			else {  //Dictionary not found on client for given key.
					CmsLog.info.println("CMSClientInterfaceBase.getDictionary(): saving dictionary for library " +
													strLibrary_ + " into dictionary cache");
					dict = message.getResDictionary();

					// Save the dictionary into the dictionary cache.
					dict = (CMSDictionary) BinaryDictionaryFile.saveBinaryDictionary(strLibrary_, dictionaryKey, dict);
					CmsLog.info.println("CMSClientInterfaceBase.getDictionary(): finished saving " +
												"dictionary for library " + strLibrary_ + " into dictionary cache");
			}

			// Add the dictionary to our list of subscribed dictionaries.
			if (dict != null) {
				m_subscribedDictionaryMap.put(strLibrary_, dict);

			} else {
				throw new IllegalStateException(
					"Trying to add a null dictionary");
			}
		} catch (DatabaseException e) {
				throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return dict;
	}

	/**
	 * Authenticates a context (CtxSetUser) user.
	 */
	public synchronized DITTrustee ctxAuthenticate(
		CiString ciStrLibrary_,
		CiString ciStrDomain_,
		CiString ciStrUID_,
		CiString ciStrPassword_,
		boolean bIsSystemUser_,
		boolean bTrusted_)
		throws SystemException, LibraryException, EnterpriseException {

		// uppercase all params
		CiString ciStrDomain =
			ciStrDomain_ == null
				? ciStrDomain_
				: ciStrDomain_.toUpperCase();
		CiString ciStrUID = ciStrUID_.toUpperCase();

		CiString ciStrPassword = null;
		CipherKey encryptedPassword = null;

		if (bTrusted_) {

			// compute the key needed for the reponse algorithm...
			// if it is a trusted logon then the fixed trusted logon key
			// is used as encoded password
			ciStrPassword = new CiString("");

			// Trusted logon key (placeholder value).
			byte[] code =
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

			encryptedPassword = new CipherKey(code);
		} else {

			ciStrPassword = ciStrPassword_.toUpperCase();

			// Compute the key needed for the reponse algorithm.
			encryptedPassword =
				CipherKey.computeEncryptedPassword(ciStrPassword.toString());

		}

		// Send the get challenge message.
		CmsCtxGetChallenge ctxChallenge =
			new CmsCtxGetChallenge(
				ciStrLibrary_,
				ciStrDomain,
				ciStrUID,
				false,
				getProtocolVersion());

		try {

			executeMessage(ctxChallenge);
		} catch (ContextSwitchException e) {
			throw e;
		} catch (InvalidTrusteeException e) {
			throw e;
		} catch (GeneralException e) {

			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		// Extract the challenge from the response.
		CipherKey challengeKey = ctxChallenge.getResChallenge();

		CipherKey ckEncryptedPassword = encryptedPassword;

		// Hash the challenge and encrypted password together.
		MD5 context = new MD5();
		context.update(challengeKey.getBytes());
		context.update(ckEncryptedPassword.getBytes());
		CipherKey responseKey = new CipherKey(context.finalHash());

		// Send the context authentication message.
		CmsCtxSessionAuthentication ctxAuthentication =
			new CmsCtxSessionAuthentication(
				ciStrLibrary_,
				bTrusted_,
				responseKey,
				ciStrDomain,
				ciStrUID,
				bIsSystemUser_,
				true);

		try {

			executeMessage(ctxAuthentication);
		} catch (SystemException e) {
			throw e;

		} catch (LibraryException e) {

			throw e;
		} catch (EnterpriseException e) {

			throw e;

		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		setCtxConnection(true);

		setCtxTrusteeSID(ctxAuthentication.getResTrustee().getSID());
		setCtxLibrary(ciStrLibrary_);

		return ctxAuthentication.getResTrustee();

	}

	/**
	 * Sets the context user by trustee SID.
	 */
	public synchronized void ctxSetUser(
		CiString strLibraryName_,
		int lTrusteeSID_) {
		setCtxConnection(true);
		setCtxTrusteeSID(lTrusteeSID_);
		setCtxLibrary(strLibraryName_);

	}

	/**
	 * Sets the context user by trustee.
	 */
	public synchronized void ctxSetUser(
		CiString strLibraryName_,
		DITTrustee trustee) {
		setCtxConnection(true);
		setCtxTrusteeSID(trustee.getSID());
		setCtxLibrary(strLibraryName_);

	}

	/**
	 * Sets the context user by replication id.
	 */
	public synchronized void ctxSetUser(
		CiString strLibraryName_,
		CiString replicationId_) {
		if (strLibraryName_ == null) {
			throw new IllegalArgumentException("library name is null");
		}
		if (replicationId_ == null) {
			throw new IllegalArgumentException("replication id is null");
		}
		setCtxConnection(true);
		setCtxLibrary(strLibraryName_);
		setCtxReplicationId(replicationId_);
	}

	/**
	 * Executes a composite method on the server.
	 * @param strLibrary_
	 *            String containing library name.
	 * @param nWorkspaceSID_
	 *            The workspace SID.
	 * @param package_
	 *            String containing the method package
	 *            (com.torrono.cms.fc.cmsifc.messages for example).
	 * @param class_
	 *            String containing the class (CmsUpdateAcl for example).
	 * @param parameters_
	 *            Set of parameters to pass to the method.
	 * @return CmsCompositeResults containing the results of the method.
	 */
	public synchronized CmsCompositeResults executeCompositeMethod(
		CiString strLibrary_,
		int nWorkspaceSID_,
		String package_,
		String class_,
		CmsCompositeParameters parameters_)
		throws GeneralException {
		// Execute the method.

		CmsExecuteCompositeMethod msg =
			createAndexecuteCompositeMethod(
				strLibrary_,
				nWorkspaceSID_,
				package_,
				class_,
				parameters_.getParameterList());

		CmsCompositeMap compositeMap =
			new CmsCompositeMap(msg.getResResults());
		StringProperty serverNameProperty =
			new StringProperty(msg.getServerAddress().getHostName());
		IpAddressProperty addressProperty =
			new IpAddressProperty(msg.getServerAddress(), 0);
		compositeMap.updateProperty("ResServerName", serverNameProperty);
		compositeMap.updateProperty(
			"ResServerAddress",
			addressProperty);

		CmsCompositeResults results =
			new CmsCompositeResults(compositeMap);
		return results;
	}

	/**
	 * @param strLibraryName_
	 * @param lWorkspaceSID_
	 * @param strPackage_
	 * @param strClass_
	 * @param plstParameters_
	 * @return the executed CmsExecuteCompositeMethod message
	 * @throws SystemException
	 * @throws CmsCompositeApiException
	 * @throws GeneralException
	 */
	public CmsExecuteCompositeMethod createAndexecuteCompositeMethod(
		CiString strLibraryName_,
		int lWorkspaceSID_,
		String strPackage_,
		String strClass_,
		ListProperty plstParameters_)
		throws SystemException, CmsCompositeApiException, GeneralException {

		Assert.checkObject(plstParameters_);
		CmsExecuteCompositeMethod message =
			new CmsExecuteCompositeMethod(
				strLibraryName_,
				lWorkspaceSID_,
				strPackage_,
				strClass_,
				plstParameters_);

		message.setArgMessageVersion(
			CompositeCallVersionList.getVersionNumber(
				strPackage_,
				strClass_));

		executeMessage(message);
		return message;

	}

	/**
	 * Generates a composite property record and adds it to the results list.
	 * The record maps index 1 to the name of the property and index 2 to its
	 * value.
	 */
	public void addCompositePropertyToListProperty(
		ListProperty result,
		String name_,
		Property value_)
		throws CmsCompositeApiException {

		MapProperty pair = new MapProperty();
		pair.put(
			1L,
			new StringProperty(name_));
		pair.put(
			2L,
			value_);

		result.addProperty(pair);
	}

	/*
	 * Gets the locally cached dictionary for a specified library.
	 */
	private CMSDictionary getDictionaryLocally(CiString strLibrary_)
		throws DatabaseException {
		CMSDictionary dict = null;
		if (strLibrary_ == null ) {
                        throw new InvalidDatabaseException("library argument was null");
		}
		

		// See if we have a dictionary in the subscribed libraries map.
		if ( (dict = (CMSDictionary) m_subscribedDictionaryMap.get(strLibrary_)) != null) {
			return dict;
		}
		return null;
	}

	/**
	 * Specifies whether or not this object is initialized.
	 */
	private boolean isInitialized() {
		return m_isInitialized;
	}

	/**
	 * Returns whether the interface was closed.
	 */
	public boolean isClosed() {
		return m_isClosed;
	}

	/*
	 * Helper routine to add dictionary error information to a property list
	 * error call as a string. List is assumed to be in the format: { {partid :
	 * [ fieldid, errorcode ]} ... } .
	 */
	private void addDictionaryErrorString(
		Dictionary dictionary_,
		StringBuffer buff_,
		ListProperty fieldList_) {
		ListProperty resFieldErrorList = fieldList_;
		StringBuffer buf = buff_;

		// Walk the list error list and add the
		// property string errors.
		Enumeration enumErrors = resFieldErrorList.elements();
		buf.append("Property Error List:");
		buf.append(CmsLog.lineSeparator);
		buf.append("\tProperty ID : ");
		if (dictionary_ != null)
			buf.append("Property Name : ");
		buf.append("Error Code : Error String");
		buf.append(CmsLog.lineSeparator);
		buf.append(
			"\t-------------------------------------------------------------------");
		buf.append(CmsLog.lineSeparator);

		while (enumErrors.hasMoreElements()) {

			FieldErrorProperty curProperty =
				(FieldErrorProperty) enumErrors.nextElement();
			buf.append(
				new StringBuffer().append("\t").append(
					curProperty.getFieldID()).append(
					" : ").toString());
			if (dictionary_ != null) {
				DictionaryField
					dictionaryField =
						dictionary_.findFieldBySID(
							new Long(curProperty.getFieldID()));
				if (dictionaryField == null) {
					buf.append(
						new StringBuffer().append(
							"Unknown field SID (").append(
							curProperty.getFieldID()).append("): ").toString());
				} else {
					buf.append(
						new StringBuffer().append(
							dictionaryField.getPhysicalName()).append(
							" / ").append(
							dictionaryField.getName().getFullName()).append(
							" : ").toString());
				}
			}
			buf.append(
				new StringBuffer().append(curProperty.getErrorCode()).append(
					" : ").append(
					CmsCodes.getString(
						curProperty.getErrorCode())).append(
					CmsLog.lineSeparator).toString());

		}

	}

	/*
	 * Add our stack trace and the server's stack trace to the exception to be
	 * thrown.
	 */
	private void mergeStackTraces(
		RpcMessage message_,
		ImThrowable localException_) {
		StringBuffer buf = new StringBuffer();

		// Add the server's stack trace.
		if (message_ instanceof CmsMessage) {
			CmsMessage cmsMess = (CmsMessage) message_;
			ExceptionParser serverException =
				new ExceptionParser(cmsMess.getResStackTrace());
			buf.append(serverException.getStackTrace());
		} else {
			CmsLog.warn.println("Expected a CmsMessage.");
		}

		// Append our stack trace.
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		PrintWriter pw = new PrintWriter(bs);
		localException_.printStackTrace(pw);
		pw.flush();
		bs.toString();
		ExceptionParser lep = new ExceptionParser(bs.toString());
		lep.setExceptionTabIndent(0);
		// Delete the first stack trace line for
		// this new exception.
		lep.deleteStackTraceLine(0);
		buf.append(lep.getStackTrace());
		buf.append(CmsLog.lineSeparator);

		// Create a RemoteStackTracePrinter object
		// and add the string buffer to it.
		RemoteStackTracePrinter stackPrinter =
			new RemoteStackTracePrinter(buf.toString());

		// Set the stack trace printer on the provided exception.
		localException_.setPrintStackTrace(stackPrinter);
	}

	private CMSDictionary getDictionaryFromMessage(CmsMessage msg_)
		throws DatabaseException {

		// Get the library name.
		CiString strLibraryName = msg_.getArgLibraryName();
		if (strLibraryName == null)
			return null;

		// Get the dictionary for this library to help build the message.
		return getDictionaryLocally(strLibraryName);

	}

	private synchronized CmsClientLibraryEntry getLibraryEntry(CiString strLibrary_) {
		if (m_subscribedLibraryMap.get(strLibrary_) == null) {
			CmsClientLibraryEntry entry =
				new CmsClientLibraryEntry(strLibrary_);
			// Add the entry to our hash table.
			m_subscribedLibraryMap.put(strLibrary_, entry);
			return entry;
		} else {
			// Find the entry in our table.
			return (CmsClientLibraryEntry) m_subscribedLibraryMap.get(
				strLibrary_);
		}
	}

	/**
	 * Begins a transaction with isolation level 1 and a maximum time of 10
	 * between calls.
	 * 
	 * @throws SystemException
	 * @throws TransactionAlreadyActiveException
	 */
	public synchronized CmsBeginTransaction beginTransaction(
		CiString strLibrary_,
		CiString strTransactionName_)
		throws SystemException, TransactionAlreadyActiveException, TransactionException {

		return beginTransaction(
			strLibrary_,
			strTransactionName_,
			1,
			10);

	}

	/**
	 * @param strLibraryName_
	 * @param strTransactionName_
	 * @param lTransactionIsolationLevel_
	 * @param lMaxTimeBetweenCalls_
	 * @throws SystemException
	 * @throws TransactionAlreadyActiveException
	 * @throws TransactionException 
	 * @return CmsBeginTransaction the begin transaction message
	 */
	public synchronized CmsBeginTransaction beginTransaction(CiString strLibraryName_,
		CiString strTransactionName_,
		int lTransactionIsolationLevel_,
		int lMaxTimeBetweenCalls_)
		throws SystemException, TransactionAlreadyActiveException, TransactionException {

		CmsBeginTransaction message = null;

		// Perform actual work of calling server to begin transaction.
		message =
			new CmsBeginTransaction(
				strLibraryName_,
				strTransactionName_,
				lTransactionIsolationLevel_,
				lMaxTimeBetweenCalls_);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (TransactionAlreadyActiveException e) {
			throw e;
		} catch (TransactionException e) {
			throw e;
		} catch (GeneralException ge) {
			CmsLog.warn.printException(ge);
			throw new ImRuntimeException(ge.getMessage());
		}

		// Tag the library as part of this transaction.
		CmsClientLibraryEntry libEntry = getLibraryEntry(strLibraryName_);
		libEntry.setTransactionActive(true);

		return message;
	}

	public synchronized CmsCommitTransaction commitTransaction( CiString strLibraryName_)
		throws SystemException, NoTransactionActiveException, LibraryException {

		CmsCommitTransaction message = null;

		// Perform actual work of committing current transaction.
		message = new CmsCommitTransaction( strLibraryName_ );

		try {
			executeMessage( message );
		} catch (SystemException e) {
			throw e;
		} catch (NoTransactionActiveException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		} finally {
			CmsClientLibraryEntry libEntry = getLibraryEntry(strLibraryName_);
			libEntry.setTransactionActive(false);
		}

		return message;
	}

	public synchronized CmsAbortTransaction abortTransaction( CiString strLibraryName_)
		throws DatabaseException, FileServerException, NoTransactionActiveException {

		CmsAbortTransaction message = null;

		// Perform actual work of aborting current transaction.
		message = new CmsAbortTransaction( strLibraryName_ );

		try {
			executeMessage( message );
		} catch (DatabaseException e) {
			throw e;
		} catch (FileServerException e) {
			throw e;
		} catch (NoTransactionActiveException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		} finally {
			CmsClientLibraryEntry libEntry = getLibraryEntry(strLibraryName_);
			libEntry.setTransactionActive(false);
		}

		return message;
	}

	/*
	 * Returns whether a transaction is currently active.
	 */
	public synchronized boolean isTransactionActive() {
		Enumeration enumeration = m_subscribedLibraryMap.elements();
		while (enumeration.hasMoreElements()) {
			CmsClientLibraryEntry libEntry =
				(CmsClientLibraryEntry) enumeration.nextElement();
			if (libEntry.isTransactionActive()) {
				return true;
			}
		}
		return false;
	}

	/*
	 * Resets all library entry transaction flags.
	 */
	public synchronized void resetLibraryEntriesTransactionFlag() {
		Enumeration enumeration = m_subscribedLibraryMap.elements();
		while (enumeration.hasMoreElements()) {
			CmsClientLibraryEntry libEntry =
				(CmsClientLibraryEntry) enumeration.nextElement();
			libEntry.setTransactionActive(false);
		}
	}

	/**
	 * Uploads an attachment and inserts it as a child.
	 */
	public synchronized CmsRopInsertChildAttachment ropInsertChildAttachmentWithUpload(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nParentSID_,
		long nRelationshipTypeSID_,
		IntProperty storageServerSID_,
		ATHAttachment athAttachment_,
		long lDataSize_,
		InputStream dataStream_)
		throws
			SystemException,
			InvalidContainerTypeException,
			LibraryException {

		// Trying to do the upload...
		FxHandle xFerHandle = null;

		xFerHandle =
			uploadAttachment(
				strLibrary_,
				nWorkspaceSID_,
				storageServerSID_,
				lDataSize_,
				dataStream_);

		return ropInsertChildAttachment(
			strLibrary_,
			nWorkspaceSID_,
			nParentSID_,
			nRelationshipTypeSID_,
			athAttachment_,
			xFerHandle);

	}

	/**
	 * Requests an attachment upload and inserts the attachment as a child
	 * without performing the transfer.
	 */
	public synchronized FileTransferArguments ropInsertChildAttachmentWithUploadMsgOnly(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nParentSID_,
		long nRelationshipTypeSID_,
		IntProperty storageServerSID_,
		ATHAttachment athAttachment_,
		long lDataSize_,
		InputStream dataStream_)
		throws
			SystemException,
			InvalidContainerTypeException,
			LibraryException {

		FileTransferArguments args =
			uploadAttachmentMsgOnly(
				strLibrary_,
				nWorkspaceSID_,
				storageServerSID_,
				lDataSize_,
				dataStream_);
		
		CmsMessage msg =
			ropInsertChildAttachment(
				strLibrary_,
				nWorkspaceSID_,
				nParentSID_,
				nRelationshipTypeSID_,
				athAttachment_,
				args.getFxHandle());

		args.setNextMessage(msg);

		return args;
	}

	/**
	 * Inserts an uploaded attachment as a child.
	 */
	public CmsRopInsertChildAttachment ropInsertChildAttachment(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nParentSID_,
		long nRelationshipTypeSID_,
		ATHAttachment athAttachment_,
		FxHandle xFerHandle_)
		throws
			SystemException,
			InvalidContainerTypeException,
			LibraryException {

		// Build the message.
		CmsRopInsertChildAttachment message =
			new CmsRopInsertChildAttachment(
				strLibrary_,
				nWorkspaceSID_,
				nParentSID_,
				nRelationshipTypeSID_,
				athAttachment_,
				xFerHandle_.getCookie(),
				xFerHandle_.getFileServerSID(),
				true,
				0,
				new ListProperty());

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (InvalidContainerTypeException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * ropInsertChildDocumentVersion
	 *  
	 */
	public CmsRopInsertChildDocumentVersion ropInsertChildDocumentVersion(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nParentSID_,
		long nRelationshipTypeSID_,
		DOCDocument document_,
		String originId_,
		long nDocumentType_,
		int nSecurityUsageState_,
		ACLSecurityPolicy securityPolicy_,
		DOCVersion version_,
		FxHandle xFerHandle_,
		boolean bInheritSecurity_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws
			SystemException,
			InvalidContainerTypeException,
			LibraryException {

		// Build the message.
		CmsRopInsertChildDocumentVersion message =
			new CmsRopInsertChildDocumentVersion(
				strLibrary_,
				nWorkspaceSID_,
				nParentSID_,
				nRelationshipTypeSID_,
				document_,
				originId_,
				nDocumentType_,
				nSecurityUsageState_,
				securityPolicy_,
				version_,
				xFerHandle_.getCookie(),
				xFerHandle_.getFileServerSID(),
				bInheritSecurity_,
				true,
				0,
				new ListProperty(),
				auditRecords_,
				notificationRecords_);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (InvalidContainerTypeException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * insertChildEmailWithVersion
	 *  
	 */
	public CmsInsertChildEmailWithVersion insertChildEmailWithVersion(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nParentSID_,
		DOCDocument document_,
		String originId_,
		long nDocumentType_,
		int nSecurityUsageState_,
		DOCVersion version_,
		FxHandle xFerHandle_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws SystemException, LibraryException {

		// Build the message.
		CmsInsertChildEmailWithVersion message =
			new CmsInsertChildEmailWithVersion(
				strLibrary_,
				nWorkspaceSID_,
				nParentSID_,
				document_,
				originId_,
				nDocumentType_,
				nSecurityUsageState_,
				version_,
				xFerHandle_.getCookie(),
				xFerHandle_.getFileServerSID(),
				true,
				0,
				new ListProperty(),
				auditRecords_,
				notificationRecords_);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (InvalidContainerTypeException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * supervisedInsertChildDocumentVersion
	 * Inserts a child document version with given created and modified times
	 * and owner.
	 */
	public CmsSupervisedInsertChildDocumentVersion supervisedInsertChildDocumentVersion(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nParentSID_,
		long nRelationshipTypeSID_,
		DOCDocument document_,
		String originId_,
		long nDocumentType_,
		int nSecurityUsageState_,
		ACLSecurityPolicy securityPolicy_,
		DOCVersion version_,
		FxHandle xFerHandle_,
		boolean bInheritSecurity_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_,
		TimeProperty createdTime_,
		TimeProperty modifiedTime_,
		int ownerSid_)
		throws
			SystemException,
			InvalidContainerTypeException,
			LibraryException {

		// Build the message.
		CmsSupervisedInsertChildDocumentVersion message =
			new CmsSupervisedInsertChildDocumentVersion(
				strLibrary_,
				nWorkspaceSID_,
				nParentSID_,
				nRelationshipTypeSID_,
				document_,
				originId_,
				nDocumentType_,
				nSecurityUsageState_,
				securityPolicy_,
				version_,
				xFerHandle_.getCookie(),
				xFerHandle_.getFileServerSID(),
				bInheritSecurity_,
				true,
				0,
				new ListProperty(),
				auditRecords_,
				notificationRecords_,
				createdTime_,
				modifiedTime_,
				ownerSid_);

		try {
			executeMessage(message);
		} catch (SystemException e) {
			throw e;
		} catch (InvalidContainerTypeException e) {
			throw e;
		} catch (LibraryException e) {
			throw e;
		} catch (GeneralException e) {
			CmsLog.warn.printException(e);
			throw new ImRuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * ropInsertChildDocumentVersionWithUpload
	 *  
	 */
	public synchronized CmsRopInsertChildDocumentVersion ropInsertChildDocumentVersionWithUpload(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nParentSID_,
		long nRelationshipTypeSID_,
		DOCDocument document_,
		String originId_,
		long nDocumentType_,
		int nSecurityUsageState_,
		ACLSecurityPolicy securityPolicy_,
		DOCVersion version_,
		IntProperty storageServerSID_,
		ListProperty dataSizes_,
		Vector dataStreams_,
		boolean bInheritSecurity_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws
			SystemException,
			InvalidContainerTypeException,
			LibraryException {

		Assert.checkObject(document_);
		Assert.checkObject(version_);
		Assert.checkObject(dataSizes_);
		Assert.checkObject(dataStreams_);

		FxHandle xFerHandle = null;

		xFerHandle =
			uploadVersion(
				strLibrary_,
				nWorkspaceSID_,
				-1,
				storageServerSID_,
				dataSizes_,
				dataStreams_);

		return ropInsertChildDocumentVersion(
			strLibrary_,
			nWorkspaceSID_,
			nParentSID_,
			nRelationshipTypeSID_,
			document_,
			originId_,
			nDocumentType_,
			nSecurityUsageState_,
			securityPolicy_,
			version_,
			xFerHandle,
			bInheritSecurity_,
			auditRecords_,
			notificationRecords_);

	}

	/**
	 * ropInsertChildDocumentVersionWithUploadMsgOnly
	 *  
	 */
	public synchronized FileTransferArguments ropInsertChildDocumentVersionWithUploadMsgOnly(
		CiString strLibrary_,
		int nWorkspaceSID_,
		int nParentSID_,
		long nRelationshipTypeSID_,
		DOCDocument document_,
		String originId_,
		long nDocumentType_,
		int nSecurityUsageState_,
		ACLSecurityPolicy securityPolicy_,
		DOCVersion version_,
		IntProperty storageServerSID_,
		ListProperty dataSizes_,
		Vector dataStreams_,
		boolean bInheritSecurity_,
		ListProperty auditRecords_,
		ListProperty notificationRecords_)
		throws
			SystemException,
			InvalidContainerTypeException,
			LibraryException {

		Assert.checkObject(document_);
		Assert.checkObject(version_);
		Assert.checkObject(dataSizes_);
		Assert.checkObject(dataStreams_);

		FileTransferArguments args =
			uploadVersionMsgOnly(
				strLibrary_,
				nWorkspaceSID_,
				-1,
				storageServerSID_,
				dataSizes_,
				dataStreams_);

		// Build the message.
		CmsRopInsertChildDocumentVersion message =
			new CmsRopInsertChildDocumentVersion(
				strLibrary_,
				nWorkspaceSID_,
				nParentSID_,
				nRelationshipTypeSID_,
				document_,
				originId_,
				nDocumentType_,
				nSecurityUsageState_,
				securityPolicy_,
				version_,
				args.getFxHandle().getCookie(),
				args.getFxHandle().getFileServerSID(),
				bInheritSecurity_,
				true,
				0,
				new ListProperty(),
				auditRecords_,
				notificationRecords_);

		args.setNextMessage(message);

		return args;

	}

	/**
	 * getServerAddress
	 * 
	 * @return server address of server we are connected to.
	 */
	public synchronized IpAddressProperty getServerAddress() {
		return m_ipServerAddress;
	}

	/**
	 * Gets a security policy. When no columns are given, all policy fields
	 * plus the access and denial maps are requested.
	 */
	public CmsGetSecurityPolicy getSecurityPolicy(
		CiString strLibraryName_,
		int lWorkspaceSID_,
		int lPolicySID_,
		ListProperty plstColumns_)
		throws
			SystemException,
			InvalidACLException,
			InvalidTrusteeException {

		if (null != plstColumns_) {
			Assert.checkObject(plstColumns_);
		}

		// Build list of columns to return.
		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;

		if (null == plstColumns_) {
			getFieldSIDs(
				strLibraryName_,
				SchemaDefines202.ACL_SECURITY_POLICY_KEY.intValue(),
				plstDefaultColumns,
				false);

			// Add in the ACLs and denial lists
			plstDefaultColumns.insert(
				new LongProperty(ACLSecurityPolicyBase.ACCESS_MAP_KEY));
			plstDefaultColumns.insert(
				new LongProperty(ACLSecurityPolicyBase.DENIAL_MAP_KEY));
			plstArgColumns = plstDefaultColumns;

		} else {
			Assert.checkObject(plstColumns_);

			plstArgColumns = plstColumns_;

			// Make sure the primary keys are part of the requested columns.
			addPrimaryKeyFields(
				strLibraryName_,
				SchemaDefines202.ACL_SECURITY_POLICY_KEY.intValue(),
				plstArgColumns);
		}

		CmsGetSecurityPolicy message =
			new CmsGetSecurityPolicy(
				strLibraryName_,
				lWorkspaceSID_,
				lPolicySID_,
				plstArgColumns);

		try {
			executeMessage(message);
		} catch (InvalidACLException e) {

			throw e;
		} catch (InvalidTrusteeException e) {

			throw e;
		} catch (GeneralException e) {

			// Report the error then generate a runtime exception.
			CmsLog.warn.printException(e);
			throw new RuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Gets the security policies of a workspace. When no columns are given,
	 * all policy fields plus the access and denial maps are requested.
	 */
	public CmsGetWorkspaceSecurityPolicies getWorkspaceSecurityPolicies(
		CiString strLibraryName_,
		int lWorkspaceSID_,
		ListProperty plstColumns_,
		ListProperty plstOrder_,
		int lRowsToSkip_,
		int lRowsToReturn_)
		throws SystemException, InvalidTrusteeException {

		if (null != plstColumns_) {
			Assert.checkObject(plstColumns_);
		}
		if (null != plstOrder_) {
			Assert.checkObject(plstOrder_);
		}

		// Build list of columns to return.
		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;

		if (null == plstColumns_) {
			getFieldSIDs(
				strLibraryName_,
				SchemaDefines202.ACL_SECURITY_POLICY_KEY.intValue(),
				plstDefaultColumns,
				false);

			// Add in the ACLs and denial lists.
			plstDefaultColumns.insert(
				new LongProperty(ACLSecurityPolicyBase.ACCESS_MAP_KEY));
			plstDefaultColumns.insert(
				new LongProperty(ACLSecurityPolicyBase.DENIAL_MAP_KEY));
			plstArgColumns = plstDefaultColumns;

		} else {
			Assert.checkObject(plstColumns_);

			plstArgColumns = plstColumns_;

			// Make sure the primary keys are part of the requested columns.
			addPrimaryKeyFields(
				strLibraryName_,
				SchemaDefines202.ACL_SECURITY_POLICY_KEY.intValue(),
				plstArgColumns);
		}

		ListProperty plstOrder = null;
		ListProperty lstOrder = new ListProperty();
		if (plstOrder_ == null) {
			plstOrder = lstOrder;
		} else {
			Assert.checkObject(plstOrder_);
			plstOrder = plstOrder_;
		}

		CmsGetWorkspaceSecurityPolicies message =
			new CmsGetWorkspaceSecurityPolicies(
				strLibraryName_,
				lWorkspaceSID_,
				plstArgColumns,
				plstOrder,
				lRowsToSkip_,
				lRowsToReturn_);

		try {
			executeMessage(message);
		} catch (InvalidTrusteeException e) {

			throw e;
		} catch (GeneralException e) {

			// Report the error then generate a runtime exception.
			CmsLog.warn.printException(e);
			throw new RuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Searches security policies matching a condition. When no columns are
	 * given, all policy fields plus the access and denial maps are requested.
	 * 
	 * @throws LibraryException
	 */
	public CmsSecurityPolicySearch securityPolicySearch(
		CiString strLibraryName_,
		int lWorkspaceSID_,
		String strCondition_,
		ListProperty plstColumns_,
		ListProperty plstOrder_,
		int lRowsToSkip_,
		int lRowsToReturn_)
		throws SystemException, LibraryException {

		if (null != plstColumns_) {
			Assert.checkObject(plstColumns_);
		}
		if (null != plstOrder_) {
			Assert.checkObject(plstOrder_);
		}

		// Build list of columns to return.
		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;

		if (null == plstColumns_) {
			getFieldSIDs(
				strLibraryName_,
				SchemaDefines202.ACL_SECURITY_POLICY_KEY.intValue(),
				plstDefaultColumns,
				false);

			// Add in the ACLs and denial lists
			plstDefaultColumns.insert(
				new LongProperty(ACLSecurityPolicyBase.ACCESS_MAP_KEY));
			plstDefaultColumns.insert(
				new LongProperty(ACLSecurityPolicyBase.DENIAL_MAP_KEY));
			plstArgColumns = plstDefaultColumns;

		} else {
			Assert.checkObject(plstColumns_);

			plstArgColumns = plstColumns_;

			// Make sure the primary keys are part of the requested columns.
			addPrimaryKeyFields(
				strLibraryName_,
				SchemaDefines202.ACL_SECURITY_POLICY_KEY.intValue(),
				plstArgColumns);
		}

		ListProperty plstOrder = null;
		ListProperty lstOrder = new ListProperty();
		if (plstOrder_ == null) {
			plstOrder = lstOrder;
		} else {
			Assert.checkObject(plstOrder_);
			plstOrder = plstOrder_;
		}

		CmsSecurityPolicySearch message =
			new CmsSecurityPolicySearch(
				strLibraryName_,
				lWorkspaceSID_,
				strCondition_,
				plstArgColumns,
				plstOrder,
				lRowsToSkip_,
				lRowsToReturn_);

		try {
			executeMessage(message);
		} catch (LibraryException e) {

			throw e;
		} catch (GeneralException e) {

			// Report the error then generate a runtime exception.
			CmsLog.warn.printException(e);
			throw new RuntimeException(e.getMessage());
		}

		return message;
	}

	/**
	 * Gets the remote connection flag.
	 */
	public boolean isRemoteConnection() {
		return m_bRemoteConnection;
	}

	//Sets Remote Connection Flag.
	public void setRemoteConnection(boolean remote_) {
		m_bRemoteConnection = remote_;
	}

	/**
	 * Gets the protocol major version.
	 */
	public static int getProtocolMajorVersion() {
		getProtocolVersion();
		return m_protocolVersionNumber.getVersionNumberPart(1);
	}

	/**
	* Gets the protocol minor version.
	*/
	public static int getProtocolMinorVersion() {
	getProtocolVersion();
	return m_protocolVersionNumber.getVersionNumberPart(2);
	}


	private static CiString getProtocolVersion() {
		synchronized (m_protocolVersionLock) {
			if (m_protocolVersionNumber == null) {
				try {
					m_protocolVersionNumber =
						VersionUtil.getPackageVersionNumber(
							"com.torrono.cms.version.worksitemp.protocol");
				} catch (Throwable t) {
					CmsLog.warn.printException(t);
					throw new ImRuntimeException(t.getMessage());
				}
			}
			return (m_protocolVersionNumber.getVersionNumberCiString());
		}
	}

	/**
	 * enableConnectionPool
	 */
	public CmsEnableConnectionPool enableConnectionPool(CiString strLibraryName_)
		throws SystemException {
		CmsEnableConnectionPool message =
			new CmsEnableConnectionPool(strLibraryName_);

		try {
			executeMessage(message);
		} catch (SystemException e) {

			throw e;
		} catch (GeneralException e) {

			// Report the error then generate a runtime exception.
			CmsLog.warn.printException(e);
			throw new RuntimeException(e.getMessage());
		}

		return message;
	}

	/*
	 * Returns application name.
	 */
	private CiString getApplicationName() {
		return m_strApplicationName;
	}

	/**
	 * Gets the number of calls made with this interface.
	 */
	public int getCallCount() {
		return m_lCallCount;
	}

	public CiString getServerName() {
		return m_strServerName;
	}

	/**
	 * setCtxConnection
	 * 
	 * @param bFlag_
	 */
	private void setCtxConnection(boolean bFlag_) {
		m_bCtxConnection = bFlag_;

	}

	/**
	 * isCtxConnection
	 * 
	 * @return boolean
	 */
	private boolean isCtxConnection() {
		return m_bCtxConnection;
	}

	/**
	 * setCtxTrusteeSID; -2 clears the context trustee.
	 * 
	 * @param ctxTrusteeSID_
	 */

	private void setCtxTrusteeSID(int ctxTrusteeSID_) {

		if (ctxTrusteeSID_ == -2) {
			m_ctxTrusteeSID = null;
		} else {
			m_ctxTrusteeSID = new Integer(ctxTrusteeSID_);
		}

		m_newCtxTrusteeSID = m_ctxTrusteeSID;

	}

	/**
	 * getNewCtxTrusteeSID
	 * 
	 * @return Integer
	 */
	public Integer getNewCtxTrusteeSID() {
		return m_newCtxTrusteeSID;
	}

	/**
	 * getCtxTrusteeSID
	 * 
	 * @return Integer
	 */
	public Integer getCtxTrusteeSID() {
		return m_ctxTrusteeSID;
	}

	/**
	 * setCtxLibrary
	 * 
	 * @param ciStrCtxLibrary_
	 */
	private void setCtxLibrary(CiString ciStrCtxLibrary_) {
		m_ciStrCtxLibrary = ciStrCtxLibrary_;
		m_newCiStrCtxLibrary = m_ciStrCtxLibrary;

	}

	/**
	 * getCtxLibrary
	 * 
	 * @return CiString
	 */
	private CiString getCtxLibrary() {
		return m_ciStrCtxLibrary;
	}

	/**
	 * setReplicationId
	 * 
	 * @param replicationId_
	 */
	private void setCtxReplicationId(CiString replicationId_) {
		m_ciStrCtxReplicationId = replicationId_;
		m_newCiStrCtxReplicationId = m_ciStrCtxReplicationId;

	}

	/**
	 * getReplicationId
	 * 
	 * @return CiString
	 */
	private CiString getCtxReplicationId() {
		return m_ciStrCtxReplicationId;
	}

	// Utility method added for transaction timeout
	private void setTransactionTimeout(int transactionTimeOutSetting_) {

		IntSystemProperty intSysProperty = null;

		switch (transactionTimeOutSetting_) {
			case DEFAULT_TIME_OUT_DURATION :
				resetTransactionTimeOut();
				break;
			case LONG_TIME_OUT_DURATION :
				intSysProperty =
					new IntSystemProperty(
						m_longTransactionTimeoutProperty,
						true);
				setCallTimeOut(intSysProperty.getInt());
				break;
			default :
				// do nothing
		}
	}

	private void resetTransactionTimeOut() {
		m_nCallTimeout = m_defaultTimeout;
		if (m_ClientTcp != null) {
			m_ClientTcp.setTimeout(m_nCallTimeout);
		}
	}

	/*
	 * Loads a class by name, turning a missing class into an error.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
