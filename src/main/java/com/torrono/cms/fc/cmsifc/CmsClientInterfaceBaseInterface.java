/*
 * Declares the client-side contract for talking to a CMS server: connection setup and teardown,
 * logon and trustee management, attachment and version transfer, transactions, security-policy
 * lookup and composite calls. Calls on trustees, documents, versions, attachments and policies
 * take the target library name as their first argument, and many return the server reply as a
 * typed object from the messages package or a DITTrustee. File content moves in two steps in these
 * signatures: an upload or download call yields an FxHandle or CompositeReturn, and import,
 * replace, check-in and insert calls take an FxHandle as a spool-file argument. Each MsgOnly
 * method has the same parameter types as the method it is named after but returns
 * FileTransferArguments. The interface extends RouterSocketRegistrationInterface, so an
 * implementation must meet that contract as well.
 */
package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.EnterpriseException;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.enterprise.TrusteeUpdateFromNonMasterLibraryException;
import com.torrono.cms.exceptions.fma.FmaException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.recordnotfound.TrusteeNotFoundException;
import com.torrono.cms.exceptions.security.InvalidACLException;
import com.torrono.cms.exceptions.security.InvalidTrusteeException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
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
import com.torrono.cms.fc.cmsifc.messages.CmsDownloadAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsDownloadVersionBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsEnableConnectionPool;
import com.torrono.cms.fc.cmsifc.messages.CmsGetSecurityPolicy;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkspaceSecurityPolicies;
import com.torrono.cms.fc.cmsifc.messages.CmsImportAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsImportVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsImportVersionWithFilteredText;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertChildEmailWithVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsLogoff;
import com.torrono.cms.fc.cmsifc.messages.CmsReplaceAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsReplaceCurrentVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsReplaceVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsRopInsertChildAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsRopInsertChildDocumentVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsSecurityPolicySearch;
import com.torrono.cms.fc.cmsifc.messages.CmsSessionInitialize;
import com.torrono.cms.fc.cmsifc.messages.CmsSupervisedInsertChildDocumentVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsTrusteeSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyTrustee;
import com.torrono.cms.fc.net.ImSocket;
import com.torrono.cms.fc.net.SocketManager;
import com.torrono.cms.fc.net.msgrouter.RouterSocketRegistrationInterface;
import com.torrono.cms.fc.net.rpc.RpcMessage;
import com.torrono.cms.fc.properties.FmaServiceProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.InputStream;
import java.net.InetAddress;
import java.util.List;
import java.util.Vector;

/**
  * CMS Client Interface - client interface interface with all procedural methods.
  *
  *<pre>
  * This is the main interface class with all of the available methods. The
  * methods are grouped into the following logical sets:
  *
  *       - Connection: all methods related to opening, closing, and
  *                     maintaining a connection (ie. initialize method,
  *                     Logon, CloseConnection ...)
  *
  *       - Transactions: methods for controling the CMS Client Interface
  *                     transaction state
  *
  *       - Document: methods for adding, updating, deleting, retrieving,
  *                     and finding documents
  *
  *       - Version:  methods related for adding, updating, deleting,
  *                     retreiving, and finding document versions
  *</pre>
  */
public interface CmsClientInterfaceBaseInterface extends RouterSocketRegistrationInterface 
{

    /**
     * No getter for the IApiStatTable is declared here, so through this interface the table can
     * only be supplied, not read back.
     */
    public void setTmpApiTableInterface(IApiStatTable apiStatTable);

    /**
     * holdConnection and releaseConnection form a pair whose current state isConnectionHeld
     * reports; nothing in the declarations forces a release to follow a hold, so callers must pair
     * them themselves.
     */
    public void holdConnection();

    public void releaseConnection();

    public boolean isConnectionHeld();

    /**
     * The three initializeInterface overloads each add one trailing argument: this one takes only
     * server and library names, the next adds timeOut, and the last adds useLoadBalancing.
     * FmaException is the only checked exception any of them declares.
     */
    public void initializeInterface(CiString serverName,
            CiString libraryName) throws FmaException;

    public void initializeInterface(CiString serverName,
            CiString libraryName,
            int timeOut) throws FmaException;

    /**
     * Only this overload lets the caller choose load balancing; isLoadBalanced is the matching
     * query.
     */
    public void initializeInterface(CiString serverName,
            CiString libraryName,
            int timeOut,
            boolean useLoadBalancing) throws FmaException;

    /**
     * cleanupOutstandingCalls, closeConnection and closeInterface declare no checked exceptions,
     * so a failure during shutdown cannot reach the caller as a checked exception from these
     * calls.
     */
    public void cleanupOutstandingCalls();

    public void closeConnection();

    public boolean isLoadBalanced();

    /**
     * Unlike closeConnection, which returns nothing, this close returns an int result the caller
     * can inspect.
     */
    public int closeInterface();

    /**
     * Takes an already open ImSocket instead of opening one from a server name, and can throw
     * SystemException.
     */
    public void setClientConnection(ImSocket clientSocket) throws SystemException;

    /**
     * Takes a caller-built RpcMessage rather than one of the typed calls below; it returns void
     * and reports failure only through GeneralException.
     */
    public void executeMessage(RpcMessage message) throws GeneralException;

    /**
     * Returns an int while getThreadTimeToCallLastMethod returns a long; resetLastTimeUsed is the
     * matching reset for this value.
     */
    public int getLastTimeUsed();

    /**
     * Takes the new call timeout as an int and returns nothing, so there is no declared way here
     * to read the current timeout back.
     */
    public void setCallTimeOut (int newTime);
    
    public long getThreadTimeToCallLastMethod();

    public CiString getClusterName();

    public FmaServiceProperty getSelectedService();

    /**
     * Returns a plain Object, so callers must cast the result; the four declared exceptions let
     * them tell system, library and enterprise failures apart from the general case.
     */
    public Object registerRemoteRouterServer(
            CiString libraryName,
            IpAddressProperty inlineServerIpAddress,
            String inlineServerName ) 
        throws SystemException,
                LibraryException,
                EnterpriseException,
                GeneralException;

    /**
     * Keyed by library name, so the answer is per library rather than per connection.
     */
    public DITTrustee getLoggedOnTrustee(CiString libraryName);
               
    /**
     * Both ctx trustee SIDs are boxed Integer values, which, unlike the int SIDs elsewhere, admit
     * null; callers that unbox them should allow for that.
     */
    public Integer getCtxTrusteeSID();
    public Integer getNewCtxTrusteeSID();
     
    /**
     * Has the same parameters and exceptions as ctxCheckPassword below; autoCreate is passed on
     * each call rather than set once on the interface.
     */
    public CmsCheckPassword checkPassword(
            CiString libraryName,
            CiString trusteeUID,
            CiString password,
            CiString trusteeDomain,
            boolean autoCreate) 
            		throws SystemException, LibraryException, EnterpriseException;
    
    public CmsCheckPassword ctxCheckPassword(
            CiString libraryName,
            CiString trusteeUID,
            CiString password,
            CiString trusteeDomain,
            boolean autoCreate) 
            		throws SystemException, LibraryException, EnterpriseException;
    
    
    /**
     * verifyTrustee and insertTrustee take a whole DITTrustee, whereas updateTrustee takes a
     * trustee SID plus a MapProperty of fields.
     */
    public CmsVerifyTrustee verifyTrustee(
            CiString libraryName,
            DITTrustee trusteeObjectOrLastTrustee) 
            	throws SystemException, LibraryException;
    
    public CmsInsertTrustee insertTrustee(
            CiString libraryName,
            DITTrustee trusteeObjectOrLastTrustee) 
            	throws SystemException, LibraryException;

    /**
     * Callers can catch TrusteeNotFoundException and TrusteeUpdateFromNonMasterLibraryException
     * separately from the broader LibraryException, since all three are declared.
     */
    public CmsUpdateTrustee updateTrustee(
            CiString libraryName,
            int trusteeSID,
            MapProperty fields) 
                throws SystemException, 
                	TrusteeNotFoundException, 
                	LibraryException,
                	TrusteeUpdateFromNonMasterLibraryException;
    
    /**
     * No trustee argument is taken, only the library name and the new password, so the caller does
     * not pick the target trustee through this call.
     */
    public CmsChangePassword changePassword(CiString libraryName,
            CiString password) 
                throws SystemException, LibraryException;

    /**
     * These callbacks are declared without public, but interface methods are implicitly public, so
     * they are as visible as the rest of the interface.
     */
    void serverIsUnavailable(IpAddressProperty oIpAddressProperty);

    void serverIsShuttingDown(IpAddressProperty ca_oIpAddrProp);

    /**
     * Takes both the client and the server address, so one client can be removed for one server.
     */
    void removeClient(IpAddressProperty ca_oClientIpAddrProp,
					IpAddressProperty ca_oServerIpAddrProp);

    /**
     * Both getFieldSIDs overloads return void and take a ListProperty for field SIDs, so any
     * result has to be delivered into that list or kept by the implementation; the second overload
     * adds displayFields.
     */
    void getFieldSIDs(CiString ca_ciStrLibraryName,
							        long ca_lDocClassSID,
							        ListProperty ca_listFieldSIDs);
    void getFieldSIDs(CiString ca_ciStrLibraryName,
							        long ca_lDocClassSID,
							        ListProperty ca_listFieldSIDs,
							        boolean displayFields) ;
							
    /**
     * Has the same shape as getFieldSIDs: a library name, a document class SID as a long and a
     * ListProperty, with no return value.
     */
    void addPrimaryKeyFields(CiString ca_ciStrLibraryName,
				    long ca_lDocClassSID,
				    ListProperty ca_listFieldSIDs);

    /**
     * Takes only a library name; no lookup of library entries is declared, so callers cannot
     * confirm through this interface that the entry existed.
     */
    void removeLibraryEntry(CiString ca_ciStrLibraryName);
    
    /**
     * Takes the byte count as a long alongside the InputStream; the returned FxHandle is the type
     * that importAttachment, replaceAttachment and atomicAttachmentUpdate accept as their
     * spool-file argument.
     */
    public FxHandle uploadAttachment(CiString libraryName,
            int movePathSID,
            IntProperty moveAtts,
            long uploadSize,
            InputStream uploadStream) throws GeneralException;

    /**
     * Takes the FxHandle produced by an upload as fileHandle together with ATHAttachment metadata;
     * canRename and replaceOption travel with each call.
     */
    public CmsImportAttachment importAttachment(
            CiString libraryName,
            int documentSID,
            ATHAttachment attachmentInfo,
            FxHandle fileHandle,
            boolean canRename,
            int replaceOption,
            ListProperty oomPropNos,
            ListProperty oomPropValues,
            ListProperty autoPropNos) throws GeneralException;

    /**
     * Attachment download comes in three shapes with matching leading parameters: this one returns
     * an FxHandle, the next a CompositeReturn, and downloadAttachment a typed message; only the
     * last also takes a workgroups Vector.
     */
    public FxHandle downloadAttachmentFileReturningHandle(
            CiString libraryName,
            int documentSID,
            int attachmentSID,
            ListProperty autoPropNos,
            ListProperty autoPropValues) throws GeneralException;

    public CompositeReturn downloadAttachmentFile(CiString libraryName,
            int documentSID,
            int attachmentSID,
            ListProperty autoPropNos,
            ListProperty autoPropValues) throws GeneralException;

    public CmsDownloadAttachment downloadAttachment(
            CiString libraryName,
            int documentSID,
            int attachmentSID,
            ListProperty autoPropNos,
            ListProperty autoPropValues,
            Vector workgroups) throws GeneralException;

    /**
     * replaceAttachment and atomicAttachmentUpdate both take an attachment spool handle; the
     * atomic form adds a MapProperty of oomPropNos and returns its own message type.
     */
    public CmsReplaceAttachment replaceAttachment(CiString libraryName,
            int documentSID,
            int attachmentSID,
            FxHandle oAttachmentSpoolFileHandle) throws GeneralException;
    
    public CmsAtomicAttachmentUpdate atomicAttachmentUpdate(CiString libraryName,
            int documentSID,
            int attachmentSID,
            FxHandle oAttachmentSpoolFileHandle, 
            MapProperty oomPropNos) throws GeneralException;

    /**
     * Returns the logged-on DITTrustee; trustedLogon below has the same parameters minus the
     * password.
     */
    public DITTrustee logon(
            CiString libraryName,
            CiString trusteeUID,
            CiString password,
            CiString trusteeDomain,
            boolean autoCreate) 
                throws GeneralException;
    
    public DITTrustee trustedLogon(
            CiString libraryName,
            CiString trusteeUID,
			CiString trusteeDomain,
			boolean autoCreate) 
				throws GeneralException;
    
    /**
     * Takes only a server name and returns nothing, so it declares no failure of its own.
     */
    public void setServer(CiString serverNameToConnect);

    /**
     * Takes the address to log on from as an IpAddressProperty and returns the session-initialise
     * message.
     */
    public CmsSessionInitialize sessionInitialize(
            IpAddressProperty logonIpAddress) throws GeneralException;

    /**
     * Logoff is per library, matching logon, which also takes a library name.
     */
    public CmsLogoff logoff(CiString logoffLibraryName) throws GeneralException;

    /**
     * Filters children of trusteeParentSID by the searchComparisonNos and searchValues lists,
     * sorts on a single int property number with searchSortOrder, and narrows with searchFlags and
     * inlineOnly.
     */
    public CmsTrusteeSearch getTrusteeChildren(
            CiString libraryName,
            int trusteeParentSID,
            String trusteeFolderType,
            ListProperty searchComparisonNos,
            ListProperty searchValues,
            int searchSortPropertyNos,
            int searchSortOrder,
            int searchFlags,
            boolean inlineOnly) throws GeneralException;

    /**
     * Returns CmsUpdateTrustee, the same result type as updateTrustee, while taking just a SID and
     * an enabled flag.
     */
    public CmsUpdateTrustee enableTrustee(
            CiString libraryName,
            int trusteeSID,
            boolean isTrusteeEnabled) throws GeneralException;

    /**
     * Takes two spool handles, one for the attachment and one for the version, and declares the
     * narrower SystemException and LibraryException instead of GeneralException.
     */
    public CmsImportVersionWithFilteredText importVersionWithFilteredText(
            CiString libraryName,
            int documentClassSID,
            int documentSID,
            DOCVersion versionInfo,
            FxHandle oAttachmentSpoolFileHandle,
            FxHandle oVersionSpoolFileHandle,
            boolean canRename,
            boolean isPutKeepingFile,
            int overideVersionCreator,
            ListProperty oomPropNos,
            ListProperty oomPropValues,
            ListProperty autoPropNos,
            ListProperty autoPropValues) 
            		throws SystemException, LibraryException;

    /**
     * Unlike importVersionWithFilteredText, this takes a single version spool handle and no
     * autoPropNos, though it still takes autoPropValues.
     */
    public CmsImportVersion importVersion(
            CiString libraryName,
            int documentClassSID,
            int documentSID,
            DOCVersion versionInfo,
            FxHandle oVersionSpoolFileHandle,
            boolean canRename,
            boolean isPutKeepingFile,
            int overideVersionCreator,
            ListProperty oomPropNos,
            ListProperty oomPropValues,
            ListProperty autoPropValues) throws GeneralException;

    /**
     * Version download comes in three shapes with the same leading parameters: a handle here, a
     * CompositeReturn next, and downloadVersionBySID, which also takes a workGroups Vector.
     */
    public FxHandle downloadVersionFilesBySIDReturningHandle(CiString libraryName,
            int documentSID,
            int versionSID,
            ListProperty oomPropNos,
            ListProperty oomPropValues) throws GeneralException;

    public CompositeReturn downloadVersionFilesBySID(CiString libraryName,
            int documentSID,
            int versionSID,
            ListProperty oomPropNos,
            ListProperty oomPropValues) throws GeneralException;

    public CmsDownloadVersionBySID downloadVersionBySID(
            CiString libraryName,
            int documentSID,
            int versionSID,
            ListProperty autoPropNos,
            ListProperty autoPropValues,
            Vector workGroups) throws GeneralException;

    /**
     * Checkout likewise comes in three shapes: this one returns a handle,
     * checkoutVersionFilesBySID returns a CompositeReturn and takes a String trusteeUID, and
     * checkoutVersionBySID returns a message and takes workGroups.
     */
    public FxHandle checkoutVersionFilesBySIDReturningHandle(CiString libraryName,
            int documentSID,
            int versionSID,
            MapProperty oomPropNos,
            ListProperty oomPropValues,
            ListProperty autoPropNos) throws GeneralException;

    /**
     * The MapProperty sits right after versionSID here as in the handle form, but in this form it
     * is named autoPropNos and the two ListProperty arguments follow a String trusteeUID.
     */
    public CompositeReturn checkoutVersionFilesBySID(CiString libraryName,
            int documentSID,
            int versionSID,
            MapProperty autoPropNos,
            String trusteeUID,
            ListProperty oomPropNos,
            ListProperty oomPropValues) throws GeneralException;

    public CmsCheckoutVersionBySID checkoutVersionBySID(
            CiString libraryName,
            int documentSID,
            int versionSID,
            Vector workGroups,
            MapProperty oomPropNos,
            ListProperty oomPropValues,
            ListProperty autoPropNos) throws GeneralException;

    /**
     * Takes the new version's spool handle together with DOCVersion details, plus
     * keepingSourceWorkingFiles and canRename flags, and returns the check-in message.
     */
    public CmsCheckinVersionBySID checkinVersionBySID(
            CiString libraryName,
            int documentSID,
            int versionSID,
            MapProperty oomPropNos,
            boolean keepingSourceWorkingFiles,
            DOCVersion versionInfo,
            boolean canRename,
            FxHandle oVersionSpoolFileHandle,
            ListProperty autoPropNos,
            ListProperty autoPropValues) throws GeneralException;

    /**
     * Takes a Vector of file groups rather than an InputStream and returns an FxHandle, in
     * contrast with uploadAttachment.
     */
    public FxHandle uploadVersion(CiString libraryName,
            int movePathSID,
            int versionLevel,
            IntProperty moveAtts,
            ListProperty officeToMailPropNos,
            Vector vFileGroups) throws GeneralException;

    /**
     * Two ways to replace the current version: this one takes upload attributes and file groups,
     * while replaceCurrentVersion below takes an FxHandle already on the server; both return
     * CmsReplaceCurrentVersion.
     */
    public CmsReplaceCurrentVersion replaceCurrentVersionWithUpload(
            CiString libraryName,
            int replacePathSID,
            int documentSID,
            IntProperty replaceAtts,
            ListProperty oomPropNos,
            Vector vFileGroups,
            boolean updateWorkFlow,
            ListProperty autoPropNos,
            ListProperty autoPropValues) throws GeneralException;

    public CmsReplaceCurrentVersion replaceCurrentVersion(
            CiString libraryName,
            int spoolFilePathSID,
            int documentSID,
            FxHandle oVersionSpoolFileHandle,
            boolean updateWorkFlow,
            ListProperty autoPropNos,
            ListProperty autoPropValues) throws GeneralException;

    /**
     * Takes trusteeUID and trusteeDomain as plain Strings, whereas logon-style calls use CiString
     * for them.
     */
    public CmsReplaceVersion replaceVersion(CiString libraryName,
            int spoolFilePathSID,
            int documentSID,
            MapProperty oomPropNos,
            FxHandle oVersionSpoolFileHandle,
            ListProperty autoPropNos,
            ListProperty autoPropValues,
            String trusteeUID,
            String trusteeDomain) throws GeneralException;

    /**
     * Addresses an existing version by document and version SID rather than by a move path, and
     * returns an FxHandle.
     */
    public FxHandle uploadVersionBySID(CiString libraryName,
                    int documentSID,
                    int versionSID,
                    IntProperty replaceAtts,
                    ListProperty oomPropNos,
                    Vector vFileGroups) throws GeneralException;

    /**
     * Returns an ImSocket for the numbered file-transfer connection to the given server address.
     */
    public ImSocket openFileTransferConnection(
            int ftConnectionNo,
            InetAddress serverIpAddress) throws GeneralException;

    /**
     * Returns nothing, while performDownloadMsgOnly below takes the same arguments and returns
     * FileTransferArguments; filesInfo is a raw List, so its element type is not checked at
     * compile time.
     */
    public void performDownload(
			CiString libraryName,
			List filesInfo,
			FxHandle serverFileHndl) throws GeneralException;
    
    public FileTransferArguments performDownloadMsgOnly(
			CiString libraryName,
			List filesInfo,
			FxHandle serverFileHndl) throws GeneralException;

    /**
     * Returns the CMSDictionary for one library and can fail with GeneralException.
     */
    public CMSDictionary getDictionary(CiString libraryName) throws GeneralException;

    /**
     * Combines the password and trustedLogon cases in one call, unlike logon and trustedLogon,
     * which are separate methods.
     */
    public DITTrustee ctxAuthenticate(CiString libraryName,
            CiString trusteeUID,
            CiString password,
            CiString trusteeDomain,
            boolean autoCreate,
            boolean trustedLogon) throws GeneralException;

    /**
     * The three ctxSetUser overloads name the user by SID, by UID or by a DITTrustee object, and
     * none declares a checked exception.
     */
    public void ctxSetUser(CiString libraryName, int trusteeSID);

    public void ctxSetUser(CiString libraryName, CiString trusteeUID);

    /**
     * <pre>
     * Sets the current User for the library associated with the Context such
     * that he/she becomes the authenticated User id for that Context unless
     * overridden by a supplied User id for any API calls made during the
     * authenticated session.
     *
     * @param  trustee the User to become the authenticated User id for
     *  the library associated with the Context.
     * </pre>
     */
    public void ctxSetUser(CiString libraryName, DITTrustee trustee);

    /**
     * Takes the method number as an int and its parameters and values as Strings, with extra input
     * in CmsCompositeParameters.
     */
    public CmsCompositeResults executeCompositeMethod(CiString libraryName,
            int methodNo,
            String methodParams,
            String methodParamValues,
            CmsCompositeParameters additionalParams)
                    throws GeneralException;
    
    /**
     * Reports whether the interface is closed; no reopen method is declared beside it.
     */
    public boolean isClosed();

    /**
     * <pre>
     * Begins an API transaction.
     *
     * @param ca_ciStrTransactionTag tag of the transaction.
     *
     * @return Result of #beginTransaction.
     * </pre>
     */
    public CmsBeginTransaction beginTransaction(CiString ca_oLibPrxy, CiString ca_ciStrTransactionTag) throws GeneralException;

    /**
     * <pre>
     * Begins an API transaction.
     *
     * @param ca_ciStrTransactionTag tag of the transaction.
     *
     *  @param ca_TransactionTimeOut Defines seconds before transaction is time out.
     *
     *  @param ca_DeadLockTimeOut Defines seconds until retries timed out.
     *
     * @return Result of #beginTransaction.<br><br>
     *           The 'tag' returned in result corresponds to the transaction.
     * </pre>
     */
    public CmsBeginTransaction beginTransaction(CiString ca_oLibPrxy,
    		CiString ca_ciStrTransactionTag,
    		int ca_TransactionTimeOut,
    		int ca_DeadLockTimeOut) throws GeneralException;

    /**
     * <pre>
     * Commits the current API transaction.
     *
     * @return Result of #commitTransaction.
     * </pre>
     */
    public CmsCommitTransaction commitTransaction(CiString ca_oLibPrxy) throws GeneralException;

    /**
     * <pre>
     * Aborts the current client and server side transactions.
     *
     * @return Result of #abortTransaction.
     * </pre>
     */
    public CmsAbortTransaction abortTransaction(CiString ca_oLibPrxy) throws GeneralException;

    /**
     * Takes no library name, unlike beginTransaction, commitTransaction and abortTransaction,
     * which each take one.
     */
    public boolean isTransactionActive();

	/**
	 * Resets the value reported by getLastTimeUsed.
	 */
	public void resetLastTimeUsed();

	/**
	 * Takes no library name, so it is not scoped to one library the way commit and abort are.
	 */
	public void resetLibraryEntriesTransactionFlag();

    /**
     * Insert-with-upload form that takes the content as an InputStream plus a long size;
     * ropInsertChildAttachment below takes an FxHandle instead.
     */
    public CmsRopInsertChildAttachment ropInsertChildAttachmentWithUpload(
		    CiString libraryName,
			int movePathSID,
            int parentDocSID,
            long ropToParentFileClassSID,
            IntProperty oomPropNos,
            ATHAttachment attachmentProps,
            long uploadSize,
            InputStream uploadStream) throws GeneralException;
    
    public CmsRopInsertChildAttachment ropInsertChildAttachment(CiString libraryName,
            int movePathSID,
            int parentDocSID,
            long ropToParentFileClassSID,
            ATHAttachment attachmentProps,
            FxHandle oSpoolFileHandle) throws GeneralException;
    
    /**
     * Declares the narrower SystemException and LibraryException, and takes the content as an
     * attachment spool handle alongside DOCDocument and DOCVersion properties.
     */
    public CmsInsertChildEmailWithVersion insertChildEmailWithVersion(
			CiString libraryName,
			int movePathSID,
			int parentDocSID,
			DOCDocument docProps,
			String docClassName,
			long ropToParentFileClassSID,
			int ropAttachType,
			DOCVersion versionProps,
			FxHandle oAttachmentSpoolFileHandle,
			ListProperty folderProperties,
			ListProperty windowsGroupPropertyNos)
            throws SystemException, LibraryException;

    /**
     * supervisedInsertChildDocumentVersion below has these parameters in the same order plus two
     * TimeProperty timestamps and a unixFileFormat int.
     */
    public CmsRopInsertChildDocumentVersion ropInsertChildDocumentVersion(
            CiString libraryName,
            int movePathSID,
            int parentDocSID,
            long ropToParentFileClassSID,
            DOCDocument docProps,
            String docClassName,
            long ropInternalType,
            int forceCreatorNo,
            ACLSecurityPolicy aclProps,
            DOCVersion versionProps,
            FxHandle oVersionSpoolFileHandle,
            boolean asCopyToSetDocNo,
            ListProperty verProps,
            ListProperty libProps) throws GeneralException;

    public CmsSupervisedInsertChildDocumentVersion supervisedInsertChildDocumentVersion(
            CiString libraryName,
            int movePathSID,
            int parentDocSID,
            long ropToParentFileClassSID,
            DOCDocument docProps,
            String docClassName,
            long ropInternalType,
            int forceCreatorNo,
            ACLSecurityPolicy aclProps,
            DOCVersion versionProps,
            FxHandle oVersionSpoolFileHandle,
            boolean asCopyToSetDocNo,
            ListProperty verProps,
            ListProperty libProps,
            TimeProperty dtSubmitTimeStamp,
            TimeProperty dtEffectiveTimeStamp,
            int unixFileFormat) throws GeneralException;

    /**
     * Upload form of ropInsertChildDocumentVersion: in place of the spool handle it takes
     * moveAtts, oomPropNos and a Vector of upload groups, and it adds autoPropNos and
     * autoPropValues.
     */
    public CmsRopInsertChildDocumentVersion ropInsertChildDocumentVersionWithUpload(
		    CiString libraryName,
			int movePathSID,
            int parentDocSID,
            long ropToParentFileClassSID,
            DOCDocument docProps,
            String docClassName,
            long ropInternalType,
            int forceCreatorNo,
            ACLSecurityPolicy aclProps,
            DOCVersion versionProps,
            IntProperty moveAtts,
            ListProperty oomPropNos,
            Vector uploadGroupsInfo,
            boolean asCopyToDocumentNo,
            ListProperty autoPropNos,
            ListProperty autoPropValues) throws GeneralException;

    /**
     * Declares security-specific exceptions for a bad ACL or trustee rather than LibraryException.
     */
    public CmsGetSecurityPolicy getSecurityPolicy(
		    CiString libraryName,
			int documentClassSID,
            int policyNo,
			ListProperty oomPropNos) 
                throws SystemException, InvalidACLException, InvalidTrusteeException;

    /**
     * Looks policies up by name within a document class, filtered by the comparison and value
     * lists and ordered by searchSortOrder.
     */
    public CmsSecurityPolicySearch securityPolicySearch(
		    CiString libraryName,
			int documentClassSID,
			String policyName,
			ListProperty searchComparisonNos,
			ListProperty searchValues,
			int flags,
			int searchSortOrder) throws SystemException, LibraryException;

    /**
     * Unlike securityPolicySearch, this takes no policy name and sorts by a property number.
     */
    public CmsGetWorkspaceSecurityPolicies getWorkspaceSecurityPolicies(
		    CiString libraryName,
			int documentClassSID,
			ListProperty searchComparisonNos,
			ListProperty searchComparisonValues,
			int flags,
			int searchSortPropertyNos) 
                throws SystemException, InvalidTrusteeException;

    /**
     * isRemoteConnection and setRemoteConnection form a plain flag pair.
     */
    public boolean isRemoteConnection();
    public void setRemoteConnection( boolean b );

    /**
     * Takes only a library name and can fail with SystemException.
     */
    public CmsEnableConnectionPool enableConnectionPool(CiString libraryName) throws SystemException;

    /**
     * The MsgOnly methods from here on take the same parameter types as their plain counterparts
     * but return FileTransferArguments instead of a handle or message.
     */
    FileTransferArguments downloadVersionBySIDMsgOnly(CiString libraryName,
                                       int documentSID,
                                       int versionSID,
                                       ListProperty autoPropNos,
                                       ListProperty autoPropValues,
                                       Vector workgroups) throws GeneralException;

    FileTransferArguments uploadAttachmentMsgOnly(CiString libraryName,
                                       int movePathSID,
                                       IntProperty moveAtts,
                                       long uploadSize,
                                       InputStream uploadStream) throws GeneralException;

    FileTransferArguments downloadAttachmentMsgOnly(CiString libraryName,
                                       int documentSID,
                                       int attachmentSID,
                                       ListProperty autoPropNos,
                                       ListProperty autoPropValues,
                                       Vector workgroups) throws GeneralException;

    FileTransferArguments checkoutVersionBySIDMsgOnly(CiString libraryName,
                                       int documentSID,
                                       int versionSID,
                                       Vector workgroups,
                                       MapProperty oomPropNos,
                                       ListProperty oomPropValues,
                                       ListProperty autoPropNos) throws GeneralException;

    FileTransferArguments replaceCurrentVersionWithUploadMsgOnly(CiString libraryName,
                                       int replacePathSID,
                                       int documentSID,
                                       IntProperty replaceAtts,
                                       ListProperty oomPropNos,
                                       Vector vFileGroups,
                                       boolean updateWorkFlow,
                                       ListProperty autoPropNos,
                                       ListProperty autoPropValues) throws GeneralException;

    FileTransferArguments uploadVersionMsgOnly(CiString libraryName,
                                       int movePathSID,
                                       int versionLevel,
                                       IntProperty moveAtts,
                                       ListProperty officeToMailPropNos,
                                       Vector vFileGroups) throws GeneralException;

    FileTransferArguments uploadVersionBySIDMsgOnly(CiString libraryName,
                                       int documentSID,
                                       int versionSID,
                                       IntProperty replaceAtts,
                                       ListProperty oomPropNos,
                                       Vector vFileGroups) throws GeneralException;

    FileTransferArguments ropInsertChildAttachmentWithUploadMsgOnly(CiString libraryName,
                                                           int movePathSID,
                                                           int parentDocSID,
                                                           long ropToParentFileClassSID,
                                                           IntProperty oomPropNos,
                                                           ATHAttachment attachmentProps,
                                                           long uploadSize,
                                                           InputStream uploadStream) throws GeneralException;

    FileTransferArguments ropInsertChildDocumentVersionWithUploadMsgOnly(
	    CiString libraryName,
		int movePathSID,
		int parentDocSID,
		long ropToParentFileClassSID,
		DOCDocument docProps,
		String docClassName,
		long ropInternalType,
		int forceCreatorNo,
		ACLSecurityPolicy aclProps,
		DOCVersion versionProps,
		IntProperty moveAtts,
		ListProperty oomPropNos,
		Vector vFileGroups,
		boolean asCopyToDocumentNo,
		ListProperty autoPropNos,
		ListProperty autoPropValues) throws GeneralException;

    /**
     * These three getters read back the call count, the server name and the socket manager.
     */
    public int getCallCount();
    public CiString getServerName();
    public SocketManager getSocketManager();

}
