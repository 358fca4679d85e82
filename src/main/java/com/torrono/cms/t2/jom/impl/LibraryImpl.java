/*
 * Binds one named library to a LibraryContext, which holds the client-interface wrapper and the
 * data dictionary, and exposes that library's records, types, security and replication operations.
 * Nearly every method follows the same path: it reads the library name and client interface from
 * the shared context, builds a request from property structures such as ListProperty and
 * MapProperty, and wraps the reply in a JOM implementation object that gets the same context.
 * Config entry, trustee and metadata lookups first check the process-wide application cache from
 * SessionManager; they use it only when caching is on and a trustee is logged on, and otherwise
 * fetch from the server. The optional session and connection fields are filled only by setSession
 * and by the CmsConnection constructor, and the methods that use the session need it set first.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.JomRecordException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsconnection.CmsConnection;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.DITLink;
import com.torrono.cms.fc.cmsdictionary.DITPropertyMap;
import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines40;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeResults;
import com.torrono.cms.fc.cmsifc.messages.CmsAggregateRecordsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsAliasSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsBeginTransactionIF;
import com.torrono.cms.fc.cmsifc.messages.CmsBoundedFullTextTrusteeSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsCheckPasswordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsConfigEntrySearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsCrossWorkspaceContentRecordSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsCrossWorkspaceDocumentRecordSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsDITRealmSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteRecordsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteReplicatedMetadataIF;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteReplicatedTrusteeIF;
import com.torrono.cms.fc.cmsifc.messages.CmsDitPropertyMapSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsFileServerSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetAlias;
import com.torrono.cms.fc.cmsifc.messages.CmsGetCacheClusterSid;
import com.torrono.cms.fc.cmsifc.messages.CmsGetConfigEntryIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDitPropertyMap;
import com.torrono.cms.fc.cmsifc.messages.CmsGetFileServerIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetLibraryListIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetMVRecordsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetModifiedCacheObjectSIDsSinceIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetMultipleWorkspacesIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetNextRecordSIDIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetParentAndChildWorkspaceIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetPrivilegeIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetPrivilegesIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetServerTimeIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetVersionsForRenditionIF;
import com.torrono.cms.fc.cmsifc.messages.CmsIsTransactionActiveIF;
import com.torrono.cms.fc.cmsifc.messages.CmsMetadataRecordSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsMetadataRelationshipRecordSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsSYSAuditLogSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsSelfNominationEnabledWorkspaceSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsTouchRecordsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsTrusteeSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateRecordsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsUploadCacheRecordSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsWorkspaceSearchIF;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryRelation;
import com.torrono.cms.fc.dbdictionary.DictionaryVersion;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.ApplicationCache;
import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.Category;
import com.torrono.cms.t2.jom.ifc.CategoryRelationship;
import com.torrono.cms.t2.jom.ifc.CategoryRelationshipTypeDescription;
import com.torrono.cms.t2.jom.ifc.CategoryResults;
import com.torrono.cms.t2.jom.ifc.ConfigurationEntry;
import com.torrono.cms.t2.jom.ifc.ConfigurationEntryResults;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.DiagnosticApplicationCache;
import com.torrono.cms.t2.jom.ifc.DictionaryForeignKeyRelation;
import com.torrono.cms.t2.jom.ifc.DocumentResults;
import com.torrono.cms.t2.jom.ifc.FileServer;
import com.torrono.cms.t2.jom.ifc.FileServerResults;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.JomRecord;
import com.torrono.cms.t2.jom.ifc.JomRecordResults;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.MetadataRelationship;
import com.torrono.cms.t2.jom.ifc.MetadataRelationshipResults;
import com.torrono.cms.t2.jom.ifc.MetadataRelationshipTypeDescription;
import com.torrono.cms.t2.jom.ifc.MetadataResults;
import com.torrono.cms.t2.jom.ifc.Privilege;
import com.torrono.cms.t2.jom.ifc.PrivilegeAssignment;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.Realm;
import com.torrono.cms.t2.jom.ifc.RealmResults;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescriptionResults;
import com.torrono.cms.t2.jom.ifc.SYSAuditLogResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.SearchBySidArgument;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.Session;
import com.torrono.cms.t2.jom.ifc.TransactionStatus;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.TrusteeLink;
import com.torrono.cms.t2.jom.ifc.TrusteeLinkResults;
import com.torrono.cms.t2.jom.ifc.TrusteePropertyMap;
import com.torrono.cms.t2.jom.ifc.TrusteePropertyMapResults;
import com.torrono.cms.t2.jom.ifc.TrusteeResults;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;
import com.torrono.cms.t2.jom.ifc.UploadCache;
import com.torrono.cms.t2.jom.ifc.UploadCacheResults;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.cms.t2.jom.ifc.VersionResults;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.cms.t2.jom.ifc.WorkspaceResults;
import com.torrono.cms.t2.jom.impl.AppCache.ApplicationCacheImpl;
import com.torrono.cms.t2.jom.impl.AppCache.LibraryInternal;
import com.torrono.cms.t2.jom.impl.AppCache.ReplicatedTrusteeCacheImpl;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Has no local cache or per-call state beyond its three fields, so each method call is a fresh
 * server round trip unless it goes through the application cache.
 */
public class LibraryImpl implements LibraryInternal {

    /**
     * Every method takes its library name and client interface from this context, and every JOM
     * object built here gets the same instance, so they all share its connection and dictionary.
     */
    private LibraryContext myContext;
    /**
     * Stays null unless setSession is called. close() checks for null first, but
     * closeAndRemoveTrusteeFromConnectionPool and isWorkflowEnabled read it directly, so the
     * session must be set before either is used.
     */
    private Session mySession;
    /**
     * Set only by the public CmsConnection constructor, so getConnection returns null for objects
     * built by the other two constructors.
     */
    private CmsConnection myConnection;

    /**
     * Package scoped...
     *
     * @param argLibraryName
     * @param argClient
     * @throws GeneralException
     */
    LibraryImpl(CiString argLibraryName, CMSClientInterface argClient)
            throws GeneralException {
        // The dictionary is fetched before the context is built, so a library the client cannot
        // describe fails here with GeneralException and no object is created.
        CMSDictionary dict = argClient.getDictionary(argLibraryName);
        CmsifcWrapper wrapper = new CmsifcWrapper(argClient);
        // The name, wrapper and dictionary are bundled once, and every later call reads them from
        // this context instead of the client.
        myContext = new LibraryContext(argLibraryName, wrapper, dict);
    }

    /**
     * Public version of ^^^
     *
     * @param argLibraryName
     * @param argConnection
     * @throws GeneralException
     */
    public LibraryImpl(CiString argLibraryName, CmsConnection argConnection) throws GeneralException {
        // Kept so getConnection can return it; the other constructors leave this field null.
        myConnection = argConnection;
        // Same order as the package-scoped constructor, except that the dictionary comes through
        // the connection's client interface and the wrapper is built around the connection itself.
        CMSDictionary dict = argConnection.getClientInterface().getDictionary(argLibraryName);
        CmsifcWrapper wrapper = new CmsifcWrapper(argConnection);
        myContext = new LibraryContext(argLibraryName, wrapper, dict);
    }

    /**
     * Adopts a context that already exists, so close() on this object closes a context that other
     * holders of the same instance still use.
     */
    public LibraryImpl(LibraryContext lc) {
        myContext = lc;
        mySession = null;
    }

    /*
   * (non-Javadoc)
   * 
   * @see com.torrono.cms.t2.jom.ifc.Library#logon(java.lang.String,
   * java.lang.String, boolean)
   */
    public Trustee logon(String argTrusteeUID,
                         String argPassword, boolean isSystemUser) throws GeneralException {
        // Delegates with a null domain, which the four-argument overload leaves as a null CiString
        // in the request.
        return logon(null, argTrusteeUID, argPassword, isSystemUser);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.torrono.cms.t2.jom.ifc.Library#logon(java.lang.String,
     * java.lang.String, java.lang.String, boolean)
     */
    public Trustee logon(String argTrusteeDomain,
                         String argTrusteeUID, String argPassword, boolean isSystemUser) throws GeneralException {
        Trustee result = null;
        CiString ciDomain = null;

        // Only the domain is optional; the UID and password are always wrapped as CiString.
        if (argTrusteeDomain != null) {
            ciDomain = new CiString(argTrusteeDomain);
        }

        // The server checks the credentials and returns the trustee's directory record. A failed
        // logon surfaces as the GeneralException thrown by the client call, so no null check
        // follows.
        DITTrustee ditTrustee = myContext.getCmsifc().logon(
                myContext.getLibraryName(), ciDomain,
                new CiString(argTrusteeUID), new CiString(argPassword),
                isSystemUser);

        // The result is a new TrusteeImpl over the returned record and is not put into the
        // application cache.
        result = new TrusteeImpl(myContext, ditTrustee);

        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.torrono.cms.t2.jom.ifc.Library#trustedLogon(java.lang.String,
     * java.lang.String, boolean)
     */
    public Trustee trustedLogon(String argTrusteeDomain,
                                String argTrusteeUID, boolean isSystemUser) throws GeneralException {
        Trustee result = null;
        CiString ciDomain = null;

        // The domain is optional in the same way as in logon: it is left null unless a value is
        // given.
        if (argTrusteeDomain != null) {
            ciDomain = new CiString(argTrusteeDomain);
        }

        // Unlike logon, the request carries no password, only the domain, UID and system-user
        // flag.
        DITTrustee ditTrustee = myContext.getCmsifc().trustedLogon(
                myContext.getLibraryName(), ciDomain,
                new CiString(argTrusteeUID), isSystemUser);

        result = new TrusteeImpl(myContext, ditTrustee);

        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.torrono.cms.t2.jom.ifc.Library#setPassword(java.lang.String)
     */
    public void setPassword(String password) throws GeneralException {
        // No trustee is named in the request; it carries only the library name and the new
        // password.
        myContext.getCmsifc().changePassword(myContext.getLibraryName(),
                new CiString(password));
    }

    /*
     * (non-Javadoc)
     *
     * @see com.torrono.cms.t2.jom.ifc.Library#checkPassword(java.lang.String)
     */
    public boolean checkPassword(String password, boolean isSystemUser) throws GeneralException {

        // The identity comes from the current logon, not from the caller, so the assertion fails
        // when nobody is logged on.
        Trustee currentTrustee = getLoggedOnTrustee();
        Assert.check(currentTrustee != null, "currentTrustee is null.");

        // The UID is read by the property name "BASE::UID" and must be present, because it is
        // required to build the CiString sent to the server.
        String trusteeUID = (String) currentTrustee
                .getPropertyValue("BASE::UID");
        Assert.check(trusteeUID != null, "trusteeUID is null.");

        // The domain may be absent. In that case ciDomain stays null, the same way logon handles a
        // missing domain.
        String trusteeDomain = (String) currentTrustee
                .getPropertyValue("BASE::DOMAIN");


        CiString ciDomain = null;
        if (trusteeDomain != null) {
            ciDomain = new CiString(trusteeDomain);
        }
        CmsCheckPasswordIF msg = myContext.getCmsifc().checkPassword(
                myContext.getLibraryName(), ciDomain, new CiString(trusteeUID), new CiString(password),
                isSystemUser);

        // Only the server's status flag is returned. A mismatch gives false, and the logon state
        // is not changed by this check.
        boolean result = msg.getResStatus();
        return result;
    }

    public void close() throws GeneralException {
        // The context is closed even when no session is set. After that, the library removes
        // itself from the session if it belongs to one.
        myContext.close();
        if (mySession != null) {
            mySession.removeFromSession(this);
        }
    }

    public void closeAndRemoveTrusteeFromConnectionPool() throws GeneralException {
        // The trustee, library name, domain and UID are all read before close(), while the context
        // is still open. A trustee must be logged on, because its properties are read without a
        // null check.
        Trustee loggedOnTrustee = getLoggedOnTrustee();
        CiString libraryName = myContext.getLibraryName();
        String domainName = (String) loggedOnTrustee.getPropertyValue("BASE::DOMAIN");
        String UID = (String) loggedOnTrustee.getPropertyValue("BASE::UID");
        close();
        // The pool entry is keyed by the session's server name together with the library, domain
        // and UID, so mySession must be set for this call to work.
        PoolManager.getInstance().removeUserFromCache(new CiString(mySession.getServerName()), libraryName, domainName, UID);
    }

    public boolean isConnected() throws GeneralException {
        boolean bReturn = false;
        // getLoggedOnTrustee is the canonical test for whether we
        // are connected to a library...
        Trustee t = this.getLoggedOnTrustee();
        // True exactly when the context reports a logged-on trustee. The cache-routed lookups call
        // this, so each of them first pays for a getLoggedOnTrustee call.
        if (t != null) {
            bReturn = true;
        }
        return bReturn;
    }

    public Trustee getLoggedOnTrustee() throws GeneralException {
        TrusteeImpl tReturn = null;
        // The context supplies the raw directory record, and null means no logon. Each call wraps
        // it in a new TrusteeImpl, so two calls never return the same object.
        DITTrustee ditTrustee = myContext.getLoggedOnTrustee();
        if (ditTrustee != null) {
            // The assertion fails when the context holds a trustee record whose UID is null.
            Assert.check(!ditTrustee.getUIDProperty().isNull(), "trustee uid is null");

            tReturn = new TrusteeImpl(myContext, ditTrustee);
        }
        return tReturn;
    }

    public boolean isOnline() throws GeneralException {
        boolean bReturn = false;

        // Asks the server for the libraries it currently lists as available. Each isOnline call
        // makes this round trip again.
        CmsGetLibraryListIF msg = myContext.getCmsifc().getLibraryList();
        ListProperty lp = msg.getResAvailableLibraries();
        CiString myLibraryName = myContext.getLibraryName();

        // For example, if the server lists LIB1 and LIB2 and this library is LIB2, the scan
        // matches on the second element and returns true; if the list is empty, it returns false.
        bReturn = isNameInList(myLibraryName, lp);

        return bReturn;
    }

    private boolean isNameInList(CiString targetName_, ListProperty lp_) {
        boolean bReturn = false;
        // A linear scan that stops at the first match, because of the !bReturn guard. Every
        // element must be a CiStringProperty, or the cast fails.
        Enumeration e = lp_.elements();
        while (e.hasMoreElements() && !bReturn) {
            CiStringProperty l = (CiStringProperty) e.nextElement();
            // The names are compared with CiString.equals rather than as plain strings.
            if (l.getCiString().equals(targetName_)) {
                bReturn = true;
            }
        }
        return bReturn;
    }

    // Transactions
    public void beginTransaction(String argTransactionName,
                                 int argTransactionIsolationLevel, int argMaxTimeBetweenCalls)
            throws GeneralException {
        // The requested isolation level and the maximum time allowed between calls are passed to
        // the server unchanged. The effective level the server chose can be read back later
        // through getTransactionStatus.
        CmsBeginTransactionIF message = myContext.getCmsifc()
                .beginTransaction(myContext.getLibraryName(),
                        new CiString(argTransactionName),
                        argTransactionIsolationLevel, argMaxTimeBetweenCalls);
        new TransactionStatusImpl(
                message.getResEffectiveLevel());

    }

    public void commitTransaction() throws GeneralException {
        CiString libraryName = myContext.getLibraryName();
        // No transaction name is sent: commit and abort act on whatever transaction the server
        // holds for this library and connection.
        myContext.getCmsifc()
                .commitTransaction(libraryName);
    }

    public void abortTransaction() throws GeneralException {
        CiString libraryName = myContext.getLibraryName();
        myContext.getCmsifc()
                .abortTransaction(libraryName);
    }

    public TransactionStatus getTransactionStatus() throws GeneralException {
        CiString libraryName = myContext.getLibraryName();
        // One server call supplies both the active flag and the effective isolation level.
        CmsIsTransactionActiveIF message = myContext.getCmsifc()
                .isTransactionActive(libraryName);
        int level = message.getResEffectiveLevel();
        boolean active = message.getResTransactionActive();
        // The status is a snapshot taken at this call and is not updated by later commits or
        // aborts.
        TransactionStatus result = new TransactionStatusImpl(active, level);
        return result;
    }

    public TypeDescriptionResults getAllConfigurationEntryTypes() {
        return (ConfigurationEntryType.getAllTypes(myContext));

    }

    public ConfigurationEntry createConfigurationEntry() throws GeneralException {

        // Wraps an empty SYSConfigEntry. Nothing is sent to the server until the entry is stored
        // through its own methods.
        ConfigurationEntryImpl ceiReturn = new ConfigurationEntryImpl(myContext,
                new SYSConfigEntry());
        // Config entries use ConstInitializer.NULL_TYPE_SID, a Long, as their initial SID, where
        // file servers, trustee links and property maps use Item.NULL_SID.
        ceiReturn
                .setConfigurationEntrySID(ConstInitializer.NULL_TYPE_SID);
        return ceiReturn;
    }

    public ConfigurationEntry getConfigurationEntry(Long argSID)
            throws GeneralException {
        ConfigurationEntry result = null;
        // The cache is the process-wide one from SessionManager, cast to
        // DiagnosticApplicationCache so the key-making and lookup methods are available.
        DiagnosticApplicationCache dac = (DiagnosticApplicationCache) SessionManager.getInstance()
                .getApplicationCache();
        // The cache is used only when caching is on and a trustee is logged on; if either is
        // false, every call goes to the server.
        if (dac.isCaching() && this.isConnected()) {
            String libName = myContext.getLibraryName().toString();
            // The key combines the library name string with the entry SID, so equal SIDs in
            // different libraries get different keys.
            ApplicationCacheKey key = dac.makeConfigurationEntryKey(libName, argSID);
            // The cache receives this library along with the key, and its result is cast to
            // ConfigurationEntry.
            result = (ConfigurationEntry) dac.getObject(this, key);
        } else {
            // This path reads directly from the server and leaves the application cache untouched.
            result = getConfigEntryDirectFromServer(argSID);
        }

        return result;
    }

    public ConfigurationEntry getConfigEntryDirectFromServer(Long argSID)
            throws GeneralException {
        CiString libraryName = myContext.getLibraryName();
        ListProperty columns = null;
        // Sends null as the column list, so no columns are requested by name.
        CmsGetConfigEntryIF message = myContext.getCmsifc()
                .getConfigEntry(libraryName, argSID, columns);
        SYSConfigEntry entry = message.getResConfigEntry();
        ConfigurationEntry result = new ConfigurationEntryImpl(myContext, entry);
        return result;
    }

    public ConfigurationEntryResults searchConfigurationEntry(
            SearchArgument argSearch) throws GeneralException {
        // Every search method starts here, so a null SearchArgument fails at once with a
        // NullPointerException instead of partway through the request.
        this.validate(argSearch);

        // A typical search request: the condition string, the return property SIDs and the sort
        // order each converted to a ListProperty, then the skip and return counts used for paging.
        CmsConfigEntrySearchIF message = myContext.getCmsifc()
                .configEntrySearch(
                        myContext.getLibraryName(),
                        argSearch.getCondition(),
                        PropertyFactory
                                .longArrayToListProperty(argSearch
                                        .getAllReturnProperties()),
                        PropertyFactory.orderArrayToListProperty(argSearch
                                .getSearchOrder()),
                        argSearch.getItemsToSkip(),
                        argSearch.getItemsToReturn());
        // The overflow flag from the reply goes into the results, so callers can tell the server
        // had more rows than itemsToReturn.
        ConfigurationEntryResults result = new ConfigurationEntryResultsImpl(myContext,
                message.getResConfigEntries(), message.getResOverflow());
        return result;
    }

    public FileServer createFileServer() throws GeneralException {
        // Wraps an empty SYSFileServer and marks it with Item.NULL_SID. Nothing reaches the server
        // here.
        FileServerImpl fsiReturn = new FileServerImpl(myContext,
                new SYSFileServer());
        fsiReturn.setItemSID(Item.NULL_SID);
        return fsiReturn;
    }

    public FileServer getFileServer(Integer fileServerSID)
            throws GeneralException {
        CiString libraryName = myContext.getLibraryName();
        ListProperty columns = null;
        // A direct server read with a null column list; unlike trustees and metadata, file servers
        // never go through the application cache.
        CmsGetFileServerIF message = myContext.getCmsifc()
                .getFileServer(libraryName, fileServerSID, columns);
        SYSFileServer sfs = message.getResFileServer();
        FileServer result = new FileServerImpl(myContext, sfs);
        return result;
    }

    public FileServerResults searchFileServers(SearchArgument search)
            throws GeneralException {
        this.validate(search);
        CmsFileServerSearchIF message = myContext.getCmsifc()
                .fileServerSearch(
                        myContext.getLibraryName(),
                        search.getCondition(),
                        PropertyFactory.longArrayToListProperty(search
                                .getAllReturnProperties()),
                        PropertyFactory.orderArrayToListProperty(search
                                .getSearchOrder()),
                        search.getItemsToSkip(),
                        search.getItemsToReturn());
        // The results wrap the raw record list and the overflow flag from the reply.
        FileServerResults result = new FileServerResultsImpl(myContext,
                message.getResFileServers(), message.getResOverflow());
        return result;
    }

    public Trustee createTrustee() {
        DITTrustee t = new DITTrustee();
        // DITTrustee stores its SID as an int, so Item.NULL_SID is narrowed with intValue().
        t.setSID(Item.NULL_SID.intValue());
        TrusteeImpl result = new TrusteeImpl(myContext, t);
        return result;
    }

    public Trustee createTrustee(DITTrustee t) {
        // Wraps a record the caller already holds, without any server call.
        TrusteeImpl result = new TrusteeImpl(myContext, t);
        return result;
    }

    public Trustee getTrustee(Integer argSID) throws GeneralException {
        Trustee result = null;
        DiagnosticApplicationCache dac = (DiagnosticApplicationCache) SessionManager.getInstance()
                .getApplicationCache();
        // Takes the same cache-or-server route as getConfigurationEntry, keyed by library name and
        // trustee SID.
        if (dac.isCaching() && this.isConnected()) {
            String libName = myContext.getLibraryName().toString();
            ApplicationCacheKey ack = dac.makeTrusteeKey(libName, argSID);
            result = (Trustee) dac.getObject(this, ack);
        } else {
            // Without caching or a logon, this goes straight to the server.
            result = getTrusteeDirectFromServer(argSID);
        }
        return result;

    }

    public Trustee getTrusteeFromJOMCache(Integer argSID) throws GeneralException {
        Trustee result = null;
        DiagnosticApplicationCache dac = (DiagnosticApplicationCache) SessionManager.getInstance()
                .getApplicationCache();
        // Unlike getTrustee, this never falls back to the server: when caching is off or no
        // trustee is logged on, it throws.
        if (dac.isCaching() && this.isConnected()) {
            String libName = myContext.getLibraryName().toString();
            ApplicationCacheKey ack = dac.makeTrusteeKey(libName, argSID);
            // checkObject guards the read, so a key the cache does not hold returns null instead
            // of being looked up.
            if (dac.checkObject(ack)) {
                result = (Trustee) dac.getObject(this, ack);
            }
        } else {
            throw new GeneralException("Application Cache is NOT enabled.");
        }
        return result;
    }

    public Trustee getTrusteeByReplicationId(String replicationId) throws GeneralException {
        Trustee result = null;
        DiagnosticApplicationCache dac = (DiagnosticApplicationCache) SessionManager.getInstance()
                .getApplicationCache();
        // Caching is two-level here: the replicated-trustee cache maps a replication ID to a
        // trustee key in the application cache.
        if (dac.isCaching() && this.isConnected()) {
            ReplicatedTrusteeCacheImpl cache = SessionManager.getInstance().getReplicatedTrusteeCache();
            String libName = myContext.getLibraryName().toString();
            // A null key means this replication ID has not been seen yet for this library.
            ApplicationCacheKey key = cache.getTrusteeKeyForJomCache(libName, replicationId.toString());
            if (key == null) {
                // On the first request, the trustee is loaded from the server, its SID-based key
                // is recorded against the replication ID, and the trustee is stored in the
                // application cache, so later calls take the key path.
                Trustee trustee = getTrusteeDirectFromServer(replicationId);
                // The key is built from the fetched trustee's SID, not from the replication ID, so
                // the same cache entry also serves getTrustee by SID.
                ApplicationCacheKey trusteeKey = ApplicationCacheImpl.getInstance().makeTrusteeKey(libName, trustee.getSID());
                cache.addToCache(libName, replicationId, trusteeKey);
                dac.addItemToCache(trusteeKey, trustee);
                result = trustee;
            } else {
                // Once a key is known, the trustee is read through that key from the application
                // cache.
                result = getTrusteeFromJOMCache(key, dac);
            }
        } else {
            // With caching off or nobody logged on, every call queries the server by replication
            // ID.
            result = getTrusteeDirectFromServer(replicationId);
        }

        return result;
    }

    private Trustee getTrusteeFromJOMCache(ApplicationCacheKey trusteeKey, DiagnosticApplicationCache dac)
            throws GeneralException {
        // Reads through dac.getObject with no checkObject guard first, unlike the public
        // getTrusteeFromJOMCache.
        return (Trustee) dac.getObject(this, trusteeKey);
    }

    public Trustee getTrusteeDirectFromServer(String replicationId) throws GeneralException {
        // Fetches by replication ID and passes a fixed Integer 0 as the last argument.
        Trustee result = TrusteeImpl.fetchTrustee(myContext.getCmsifc(),
                myContext.getLibraryName(), myContext,
                replicationId, new Integer(0));
        return result;
    }

    public Trustee getTrusteeDirectFromServer(Integer argSID) throws GeneralException {
        // This overload fetches by SID and does no cache lookup.
        Trustee result = TrusteeImpl.fetchTrustee(myContext.getCmsifc(),
                myContext.getLibraryName(), myContext,
                argSID);
        return result;
    }

    public Trustee getDirectoryRoot() throws GeneralException {
        // Always reads the trustee with the fixed SID 2 straight from the server, with no cache
        // lookup.
        Trustee result = TrusteeImpl.fetchTrustee(myContext.getCmsifc(),
                myContext.getLibraryName(), myContext,
                new Integer(2));
        return result;
    }

    public TrusteeResults searchTrustees(SearchArgument argSearch)
            throws GeneralException {
        this.validate(argSearch);
        CiString libraryName = myContext.getLibraryName();
        // The sort order is converted before the request is built. The two zeros and the true
        // passed below are fixed values, and only the enabled-metadata flag comes from the
        // argument.
        ListProperty lpOrder = PropertyFactory.orderArrayToListProperty(argSearch.getSearchOrder());
        CmsTrusteeSearchIF message = myContext.getCmsifc()
                .trusteeSearch(
                        libraryName,
                        argSearch.getCondition(),
                        PropertyFactory
                                .longArrayToListProperty(argSearch
                                        .getAllReturnProperties()),
                        lpOrder,
                        argSearch.getItemsToSkip(),
                        argSearch.getItemsToReturn(),
                        0,
                        0,
                        true, argSearch.getSearchOnlyEnabledMetadata());
        TrusteeResults result = new TrusteeResultsImpl(myContext,
                message.getResTrustees(), message.getResOverflow());
        return result;

    }

    /**
     * Searchs for trustees using a full-text search.
     *
     * @param searchArgument_ The search argument. Cannot be null.
     * @return The trustees found by the search or an empty collection.
     * @throws GeneralException Thrown if a failure occurs.
     */
    public TrusteeResults searchTrusteesByFullText(SearchArgument searchArgument_) throws GeneralException {
        // Construct the list property used to specify the types of trustees to return.
        ListProperty lpTrusteeTypes = new ListProperty();
        // The return-property slot of the argument is reused as the list of trustee types. Each
        // Long is narrowed to int, so {3L, 5L} becomes IntProperty(3) and IntProperty(5).
        Long trusteeTypes[] = searchArgument_.getAllReturnProperties();
        for (int i = 0; i < trusteeTypes.length; i++) {
            Long trusteeType = trusteeTypes[i];
            int nTrusteeType = trusteeType.intValue();
            lpTrusteeTypes.addProperty(new com.torrono.cms.fc.properties.IntProperty(nTrusteeType));
        }

        // Send the message to the server.
        CmsBoundedFullTextTrusteeSearchIF message = this.getCmsifc().boundedFullTextTrusteeSearch(
                this.getLibraryCiName(),
                0,
                searchArgument_.getFullTextCondition(),
                lpTrusteeTypes,
                searchArgument_.getItemsToSkip(),
                searchArgument_.getItemsToReturn(),
                searchArgument_.getSearchOnlyEnabledMetadata());

        // Translate the array list into a set of trustees.
        TrusteeResults result = new TrusteeResultsImpl(this.myContext, message.getResTrusteeResultList(), message.getResOverflow());
        return result;
    }

    public void deleteSubtree(Integer baseSID, Integer mode)
            throws GeneralException {
        CiString libraryName = myContext.getLibraryName();
        // The base SID and mode are passed to the server unchanged and are not checked locally.
        myContext.getCmsifc()
                .deleteSubtree(libraryName, baseSID, mode);
    }

    public Category createCategory(Long argTypeSID) throws GeneralException {
        // A new category starts as an empty property map tied to its type description; nothing is
        // stored until it is inserted elsewhere.
        MapProperty mda = new MapProperty();
        CategoryType type = CategoryType.getTypeDescription(myContext,
                argTypeSID);
        CategoryImpl result = new CategoryImpl(type, mda);
        return result;
    }

    public Category getCategory(Long argTypeSID, Integer argWorkspaceSID,
                                Integer argRecordSID) throws GeneralException {
        CategoryType ct = CategoryType.getTypeDescription(myContext,
                argTypeSID);
        // Note the order of the arguments: fetchCategory takes the record SID before the workspace
        // SID, the reverse of this method's parameters.
        Category result = CategoryImpl.fetchCategory(this.getCmsifc(), this
                .getLibraryCiName(), ct, argRecordSID, argWorkspaceSID);
        return result;
    }

    public CategoryResults searchCategory(Long argTypeSID, Integer workspaceSID, SearchArgument argSearch)
            throws GeneralException {
        this.validate(argSearch);
        CategoryType type = CategoryType.getTypeDescription(myContext,
                argTypeSID);
        CiString libraryName = myContext.getLibraryName();
        CmsMetadataRecordSearchIF message = myContext
                .getCmsifc()
                .metadataRecordSearch(
                        libraryName,
                        new IntProperty(workspaceSID.intValue()),
                        type.myMDAMetaDataTable.getTableRSID(),
                        argSearch.getCondition(),
                        PropertyFactory.longArrayToListProperty(argSearch
                                .getAllReturnProperties()),
                        PropertyFactory.orderArrayToListProperty(argSearch
                                .getSearchOrder()), argSearch.getItemsToSkip(),
                        argSearch.getItemsToReturn());

        CategoryResults result = new CategoryResultsImpl(type, message
                .getResRecordList(), message.getResOverflow());
        return result;
    }

    public Metadata createMetadata(Long argTypeSID) throws GeneralException {
        MapProperty mda = new MapProperty();
        MetadataType type = MetadataType.getTypeDescription(myContext,
                argTypeSID);
        MetadataImpl result = new MetadataImpl(type, mda);
        return result;
    }

    public Metadata getMetadata(Long argTypeSID, Integer argRecordSID)
            throws GeneralException {
        Metadata result = null;
        DiagnosticApplicationCache dac = (DiagnosticApplicationCache) SessionManager.getInstance()
                .getApplicationCache();
        // Uses the same cache rules as getTrustee. The key adds the type SID to the library name
        // and record SID, because record SIDs are only meaningful within one type.
        if (dac.isCaching() && this.isConnected()) {
            String libName = myContext.getLibraryName().toString();
            ApplicationCacheKey ack = dac.makeMetadataKey(libName, argTypeSID, argRecordSID);
            result = (Metadata) dac.getObject(this, ack);
        } else {
            result = getMetadataDirectFromServer(argTypeSID, argRecordSID);
        }
        return result;
    }

    public Metadata getMetadataDirectFromServer(Long argTypeSID, Integer argRecordSID)
            throws GeneralException {
        // The type description is looked up first, because fetchMetadata needs it to find the
        // table and wrap the record.
        MetadataType mt = MetadataType.getTypeDescription(myContext,
                argTypeSID);
        Metadata result = MetadataImpl.fetchMetadata(this.getCmsifc(), this
                .getLibraryCiName(), mt, argRecordSID);
        return result;
    }

    public MetadataResults searchMetadata(Long argTypeSID, SearchArgument argSearch)
            throws GeneralException {
        this.validate(argSearch);
        MetadataType type = MetadataType.getTypeDescription(myContext,
                argTypeSID);
        CiString libraryName = myContext.getLibraryName();
        // Takes the same path as searchCategory, except that the workspace slot gets an
        // IntProperty built with no argument instead of a workspace SID.
        CmsMetadataRecordSearchIF message = myContext
                .getCmsifc()
                .metadataRecordSearch(
                        libraryName,
                        new IntProperty(),
                        type.myMDAMetaDataTable.getTableRSID(),
                        argSearch.getCondition(),
                        PropertyFactory.longArrayToListProperty(argSearch
                                .getAllReturnProperties()),
                        PropertyFactory.orderArrayToListProperty(argSearch
                                .getSearchOrder()), argSearch.getItemsToSkip(),
                        argSearch.getItemsToReturn());

        MetadataResults result = new MetadataResultsImpl(type, message
                .getResRecordList(), message.getResOverflow());
        return result;
    }

    public Workspace createWorkspace() {
        WKSWorkspace w = new WKSWorkspace();
        // WKSWorkspace stores its SID as an int, so Item.NULL_SID is narrowed with intValue().
        w.setSID(Item.NULL_SID.intValue());
        // A workspace created here is marked as carrying membership lists, while workspaces built
        // from search results are marked false.
        final boolean bContainsMembershipLists = true;
        WorkspaceImpl result = new WorkspaceImpl(myContext, w, bContainsMembershipLists);
        return result;
    }

    public Workspace getWorkspace(Integer argSID) throws GeneralException {
        // Item.NULL_SID is passed as the first SID and the requested workspace SID second.
        Workspace result = WorkspaceImpl.fetchWorkspace(this.getCmsifc(),
                this.getLibraryCiName(), myContext, Item.NULL_SID, argSID);
        return result;
    }

    public WorkspaceResults getWorkspace(Integer parentWorkspaceSID,
                                         Integer childWorkspaceSID) throws GeneralException {
        CiString libraryName = myContext.getLibraryName();

        IntProperty parentSessionSidProp = new IntProperty(parentWorkspaceSID);
        // The parent SID is sent twice, once wrapped as an IntProperty and once as a raw value,
        // together with the child SID.
        CmsGetParentAndChildWorkspaceIF message = myContext.getCmsifc()
                .getParentAndChildWorkspace(libraryName, parentSessionSidProp,
                        parentWorkspaceSID, childWorkspaceSID);
        final boolean bContainsMembershipLists = false;
        // The overflow flag is fixed at false and membership lists are not included, because the
        // reply carries no overflow value.
        WorkspaceResults result = new WorkspaceResultsImpl(myContext,
                message.getResLstWKSRecord(), false, bContainsMembershipLists);
        return result;
    }

    public void getWorkspaces(SearchBySidArgument searchArgument, Collection resultChildWorkspaces,
                              Collection resultParentWorkspaces)
            throws GeneralException {
        // Every SID in the argument's condition array becomes one IntProperty in the request list;
        // an empty array sends an empty list.
        ListProperty lpSids = new ListProperty();
        for (int i = 0; i < searchArgument.getCondition().length; i++) {
            IntProperty ipChildSid = new IntProperty(searchArgument.getCondition()[i]);
            lpSids.addProperty(ipChildSid);
        }

        CiString libraryName = myContext.getLibraryName();
        // The same return-property list is passed twice, once for the child records and once for
        // the parent records.
        CmsGetMultipleWorkspacesIF message = myContext.getCmsifc()
                .getMultipleWorkspaces(libraryName, lpSids,
                        PropertyFactory.longArrayToListProperty(searchArgument.getAllReturnProperties()),
                        PropertyFactory.longArrayToListProperty(searchArgument.getAllReturnProperties()),
                        searchArgument.getItemsToSkip(),
                        searchArgument.getItemsToReturn());
        // The caller's two collections are appended to and never cleared. Each reply record must
        // be a WKSWorkspace, because of the cast.
        Enumeration childWorkspaceEnum = message.getResRecordList().elements();
        while (childWorkspaceEnum.hasMoreElements()) {
            MapProperty childWorkspace = (MapProperty) childWorkspaceEnum.nextElement();
            Workspace childJomWorkspace = new WorkspaceImpl(myContext, (WKSWorkspace) childWorkspace, false);
            resultChildWorkspaces.add(childJomWorkspace);
        }
        // Parent workspaces come from a separate list in the reply and go into the second
        // collection.
        Enumeration parentWorkspaceEnum = message.getResParentRecordList().elements();
        while (parentWorkspaceEnum.hasMoreElements()) {
            MapProperty parentWorkspace = (MapProperty) parentWorkspaceEnum.nextElement();
            Workspace parentJomWorkspace = new WorkspaceImpl(myContext, (WKSWorkspace) parentWorkspace, false);
            resultParentWorkspaces.add(parentJomWorkspace);
        }
    }

    public WorkspaceResults searchWorkspacesRegardlessOfParent(SearchArgument argSearch)
            throws GeneralException {
        this.validate(argSearch);
        CiString libraryName = myContext.getLibraryName();
        // Identical to searchWorkspaces except for the final boolean, which is false here and true
        // there.
        CmsWorkspaceSearchIF message = myContext
                .getCmsifc()
                .workspaceSearch(
                        libraryName,
                        new IntProperty(),
                        argSearch.getCondition(),
                        PropertyFactory.longArrayToListProperty(argSearch
                                .getAllReturnProperties()),
                        PropertyFactory.orderArrayToListProperty(argSearch
                                .getSearchOrder()), argSearch.getItemsToSkip(),
                        argSearch.getItemsToReturn(), false);
        final boolean bContainsMembershipLists = false;
        WorkspaceResults result = new WorkspaceResultsImpl(myContext, message.getResRecordList(),
                message.getResOverflow(), bContainsMembershipLists);
        return result;
    }

    public WorkspaceResults searchWorkspaces(SearchArgument argSearch)
            throws GeneralException {
        this.validate(argSearch);
        CiString libraryName = myContext.getLibraryName();
        CmsWorkspaceSearchIF message = myContext
                .getCmsifc()
                .workspaceSearch(
                        libraryName,
                        new IntProperty(),
                        argSearch.getCondition(),
                        PropertyFactory.longArrayToListProperty(argSearch
                                .getAllReturnProperties()),
                        PropertyFactory.orderArrayToListProperty(argSearch
                                .getSearchOrder()), argSearch.getItemsToSkip(),
                        argSearch.getItemsToReturn(), true);
        final boolean bContainsMembershipLists = false;
        WorkspaceResults result = new WorkspaceResultsImpl(myContext, message.getResRecordList(),
                message.getResOverflow(), bContainsMembershipLists);
        return result;
    }

    public WorkspaceResults searchWorkspacesWithSelfNominationEnabled(
            SearchArgument argSearch) throws GeneralException {
        this.validate(argSearch);
        CiString libraryName = myContext.getLibraryName();

        // Uses a dedicated server search for workspaces with self-nomination enabled; otherwise it
        // is built like the workspace searches above it.
        CmsSelfNominationEnabledWorkspaceSearchIF message = myContext
                .getCmsifc()
                .selfNominationEnabledWorkspaceSearch(
                        libraryName,
                        new IntProperty(),
                        argSearch.getCondition(),
                        PropertyFactory.longArrayToListProperty(argSearch
                                .getAllReturnProperties()),
                        PropertyFactory.orderArrayToListProperty(argSearch
                                .getSearchOrder()), argSearch.getItemsToSkip(),
                        argSearch.getItemsToReturn());
        final boolean bContainsMembershipLists = false;
        WorkspaceResults result = new WorkspaceResultsImpl(myContext, message.getResRecordList(),
                message.getResOverflow(), bContainsMembershipLists);
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#createMetadataRelationship(java.
     * lang.Long)
     */
    public MetadataRelationship createMetadataRelationship(Long argTypeSID)
            throws GeneralException {
        // Built like createMetadata, starting from an empty map and the relationship type looked
        // up by SID.
        MapProperty mda = new MapProperty();
        MetadataRelationshipType type = MetadataRelationshipType
                .getTypeDescription(myContext, argTypeSID);
        MetadataRelationshipImpl result = new MetadataRelationshipImpl(type, mda);
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#getMetadataRelationship(java.lang
     * .Long, java.lang.Integer)
     */
    public MetadataRelationship getMetadataRelationship(Long argTypeSID,
                                                        Integer argRecordSID) throws GeneralException {
        MetadataRelationship result = null;

        // Always reads from the server. Relationships do not go through the application cache,
        // unlike getMetadata.
        result = getMetadataRelationshipDirectFromServer(argTypeSID,
                argRecordSID);

        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#getMetadataRelationshipDirectFromServer
     * (java.lang.Long, java.lang.Integer)
     */
    public MetadataRelationship getMetadataRelationshipDirectFromServer(
            Long argTypeSID, Integer argRecordSID) throws GeneralException {
        MetadataRelationshipType mt = MetadataRelationshipType
                .getTypeDescription(myContext, argTypeSID);
        MetadataRelationship result = MetadataRelationshipImpl
                .fetchMetadataRelationship(this.getCmsifc(), this
                        .getLibraryCiName(), mt, argRecordSID);
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#searchMetadataRelationship(java
     * .lang.Long,
     * com.torrono.cms.t2.jom.ifc.SearchArgument)
     */
    public MetadataRelationshipResults searchMetadataRelationship(Long argTypeSID,
                                                                  SearchArgument argSearch) throws GeneralException {
        this.validate(argSearch);
        MetadataRelationshipType type = MetadataRelationshipType
                .getTypeDescription(myContext, argTypeSID);

        CiString libraryName = myContext.getLibraryName();
        // The table queried comes from the relationship type's own table RSID, not from the
        // metadata table, and the workspace slot is an IntProperty built with no argument.
        CmsMetadataRelationshipRecordSearchIF message = myContext
                .getCmsifc()
                .metadataRelationshipRecordSearch(
                        libraryName,
                        new IntProperty(),
                        type.myCMSMetadataRelType
                                .getMetadataRelationshipTableRSID(),
                        argSearch.getCondition(),
                        PropertyFactory.longArrayToListProperty(argSearch
                                .getAllReturnProperties()),
                        PropertyFactory.orderArrayToListProperty(argSearch
                                .getSearchOrder()), argSearch.getItemsToSkip(),
                        argSearch.getItemsToReturn());

        MetadataRelationshipResults result = new MetadataRelationshipResultsImpl(type,
                message.getResRecordList(), message.getResOverflow());
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#getAllMetadataRelationshipTypes()
     */
    public TypeDescriptionResults getAllMetadataRelationshipTypes() {
        return (MetadataRelationshipType.getAllTypes(myContext));
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#verify(com.torrono.cms.t2.jom
     * .ifc.MetadataRelationship)
     */
    public void verify(MetadataRelationship mdar_) throws GeneralException {
        // The argument must be a MetadataRelationshipImpl or the cast fails. The object does the
        // work itself, given the client and library name.
        MetadataRelationshipImpl mdari = (MetadataRelationshipImpl) mdar_;
        CMSClientInterface cmsifc = myContext.getCmsifc();
        CiString libName = myContext.getLibraryName();
        mdari.verify(cmsifc, libName);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#insert(com.torrono.cms.t2.jom
     * .ifc.MetadataRelationship)
     */
    public void insert(MetadataRelationship mdar_) throws GeneralException {
        // Insert goes through the same delegation as verify: the relationship object sends its own
        // request.
        MetadataRelationshipImpl mdari = (MetadataRelationshipImpl) mdar_;
        CMSClientInterface cmsifc = myContext.getCmsifc();
        CiString libName = myContext.getLibraryName();
        mdari.insert(cmsifc, libName);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#delete(com.torrono.cms.t2.jom
     * .ifc.MetadataRelationship)
     */
    public void delete(MetadataRelationship mdar_) throws GeneralException {
        // Delete goes through the same delegation; this library adds only the client interface and
        // library name.
        MetadataRelationshipImpl mdari = (MetadataRelationshipImpl) mdar_;
        CMSClientInterface cmsifc = myContext.getCmsifc();
        CiString libName = myContext.getLibraryName();
        mdari.delete(cmsifc, libName);
    }

    public TypeDescriptionResults getAllCategoryRelationshipTypes() {
        return (CategoryRelationshipType.getAllTypes(this.getContext()));
    }

    public void verify(CategoryRelationship cr_) throws GeneralException {
        // The category relationship verify, insert and delete methods mirror the metadata ones and
        // require CategoryRelationshipImpl instances.
        CategoryRelationshipImpl cri = (CategoryRelationshipImpl) cr_;
        CMSClientInterface cmsifc = myContext.getCmsifc();
        CiString libName = myContext.getLibraryName();
        cri.verify(cmsifc, libName);
    }

    public void insert(CategoryRelationship cr_) throws GeneralException {
        CategoryRelationshipImpl cri = (CategoryRelationshipImpl) cr_;
        CMSClientInterface cmsifc = myContext.getCmsifc();
        CiString libName = myContext.getLibraryName();
        cri.insert(cmsifc, libName);
    }

    public void delete(CategoryRelationship cr_) throws GeneralException {
        CategoryRelationshipImpl cri = (CategoryRelationshipImpl) cr_;
        CMSClientInterface cmsifc = myContext.getCmsifc();
        CiString libName = myContext.getLibraryName();
        cri.delete(cmsifc, libName);
    }

    public Integer touchJomRecords(Long JomRecordTypeSID,
                                   String touchCondition) throws GeneralException {
        // The condition string is sent as is, and the result is the row count the server reports.
        CmsTouchRecordsIF msg = myContext.getCmsifc().touchRecords(
                myContext.getLibraryName(), JomRecordTypeSID, touchCondition);
        Integer iReturn = new Integer(msg.getResRowCount());
        return iReturn;
    }

    public JomRecordResults searchJomRecord(Long JomRecordTypeSID,
                                            SearchArgument argSearch) throws GeneralException {
        this.validate(argSearch);
        // The type description is needed only to wrap the returned records, because the request
        // itself is addressed by type SID.
        JomRecordType type = JomRecordType.getTypeDescription(myContext,
                JomRecordTypeSID);

        // Builds its own order list instead of using PropertyFactory: each SearchOrder becomes a
        // one-entry map from property SID to ascending flag. For example, [(101, asc), (102,
        // desc)] gives [{101:true}, {102:false}]. A null or empty order sends an empty list.
        ListProperty lpOrder = new ListProperty();
        SearchOrder[] order = argSearch.getSearchOrder();
        if (order != null && order.length > 0) {
            for (int i = 0; i < order.length; i++) {
                Long propertySid = order[i].getPropertySID();
                boolean bIsAscending = order[i].isAscending();

                MapProperty mpOrder = new MapProperty();
                mpOrder.put(propertySid, new BooleanProperty(bIsAscending));

                lpOrder.addProperty(mpOrder);
            }
        }

        // The argument order differs from the other searches: skip and return counts come before
        // the order list.
        CmsGetMVRecordsIF msg = myContext.getCmsifc().getMVRecords(
                myContext.getLibraryName(), JomRecordTypeSID,
                argSearch.getCondition(),
                PropertyFactory.longArrayToListProperty(argSearch
                        .getAllReturnProperties()),
                argSearch.getItemsToSkip(), argSearch.getItemsToReturn(),
                lpOrder);
        JomRecordResults result = new JomRecordResultsImpl(type, msg
                .getResListOfRecord(), msg.getResOverflow());
        return result;

    }

    public void deleteJomRecords(Long JomRecordTypeSID, String argCondition)
            throws GeneralException {
        // Unlike deleteRecords, this returns nothing, and the server's row count is discarded.
        myContext.getCmsifc().deleteRecords(myContext.getLibraryName(),
                JomRecordTypeSID, argCondition);
    }

    public JomRecord getJomRecord(Long JomRecordTypeSID, Integer argRecordSID)
            throws GeneralException {
        JomRecordType type = JomRecordType.getTypeDescription(myContext,
                JomRecordTypeSID);

        // The record is addressed by a SID condition built from the type, and every property SID
        // of the type is requested as a column.
        String strCondition = JomRecordImpl.makeSIDCondition(type, argRecordSID);
        ListProperty lstColumns = new ListProperty();
        PropertyDescription[] arrPropDesc = type.getAllPropertyDescriptions();
        for (int i = 0; i < arrPropDesc.length; i++) {
            lstColumns.addProperty(new LongProperty(arrPropDesc[i].getSID()));
        }

        CmsGetMVRecordsIF msg = myContext.getCmsifc().getMVRecords(
                myContext.getLibraryName(), JomRecordTypeSID, strCondition,
                lstColumns, 0, 0, new ListProperty());
        ListProperty lst = msg.getResListOfRecord();
        // Exactly one row must come back. Zero rows, or more than one for the same SID condition,
        // throw JomRecordException.
        if (lst.size() != 1) {
            throw new JomRecordException(
                    "Did not find record in getJomRecord in LibraryImpl");
        }

        // The single element must be a MapProperty; a null element is rejected separately from the
        // count check.
        MapProperty mp = (MapProperty) lst.firstProperty();
        if (mp == null) {
            throw new JomRecordException("Got bad object back from server");
        }

        JomRecordImpl jriReturn = new JomRecordImpl(type, mp);
        return jriReturn;

    }

    public JomRecord createJomRecord(Long JomRecordTypeSID)
            throws GeneralException {
        // The new record holds only its type description; no SID is assigned until
        // insertJomRecords.
        JomRecordImpl jriReturn = new JomRecordImpl(JomRecordType
                .getTypeDescription(myContext, JomRecordTypeSID));
        return jriReturn;
    }

    public void insertJomRecords(Long JomTypeSID, Collection JomRecords)
            throws GeneralException {
        // SIDs are assigned before the list is built, so the maps sent to the server already
        // contain them. Records are changed in place.
        addSIDToRecords(JomTypeSID, JomRecords);
        ListProperty lp = makeListPropertyFromJOMCollection(JomRecords);
        // One insert request carries every record of the collection.
        myContext.getCmsifc().insertMultipleRecords(myContext.getLibraryName(),
                JomTypeSID, lp);
    }

    private ListProperty makeListPropertyFromJOMCollection(Collection c) {
        ListProperty lpReturn = new ListProperty();
        Iterator it = c.iterator();
        while (it.hasNext()) {
            // Each element must be a JomRecordImpl. Its underlying map is what goes into the
            // request list.
            JomRecordImpl jri = (JomRecordImpl) it.next();
            MapProperty mp = jri.getProperties().getUnderlyingMap();
            lpReturn.addProperty(mp);
        }
        return lpReturn;
    }

    public Object aggregateRecords(Long tableSID, String strCondition,
                                   Integer functionID, Long fieldSID) throws GeneralException {
        Object oReturn = null;
        // The server computes the aggregate named by functionID over fieldSID for the rows that
        // match the condition.
        CmsAggregateRecordsIF msg = myContext.getCmsifc().aggregateRecords(
                myContext.getLibraryName(), tableSID, strCondition, functionID,
                fieldSID);
        Property p = msg.getResResult();
        // The reply Property is turned into a plain Java object by PropertyFactory, so the caller
        // must cast it.
        oReturn = PropertyFactory.propertyToObject(p);
        return oReturn;
    }

    public TypeDescription getJomRecordType(Long tableSID)
            throws GeneralException {
        JomRecordType jrtReturn = JomRecordType.getTypeDescription(myContext,
                tableSID);
        return jrtReturn;
    }

    public TypeDescription getJomRecordType(String tableName)
            throws GeneralException {
        JomRecordType jrtReturn = JomRecordType.getTypeDescription(myContext,
                tableName);
        return jrtReturn;
    }

    public TypeDescriptionResults getAllJomRecordTypes() throws GeneralException {
        TypeDescriptionResults tdrReturn = JomRecordType.getAllTypes(myContext);
        return tdrReturn;
    }

    private void addSIDToRecords(Long JomTypeSID, Collection JomRecords)
            throws GeneralException {
        // The SID property is located through the type's own item-SID description, so each table
        // can use its own SID column.
        TypeDescription td = getJomRecordType(JomTypeSID);
        PropertyDescription sidPropertyDescription = td
                .getItemSIDPropertyDescription();
        Long sidPropertySID = sidPropertyDescription.getSID();

        Iterator it = JomRecords.iterator();
        while (it.hasNext()) {
            ItemImpl record = (ItemImpl) it.next();
            // A record whose SID property is present and non-null keeps its value. For example,
            // three records with one preset SID cause two server calls, one for each remaining
            // record.
            if (record.containsProperty(sidPropertySID) &&
                    !record.isPropertyValueNull(sidPropertySID)) {
                continue; // Do not override specified SID
            }
            // Each missing SID costs a separate server round trip.
            Integer SID = getNextRecordSID(JomTypeSID);
            record.setPropertyValue(sidPropertySID, SID);
        }
    }

    private Integer getNextRecordSID(Long JomTypeSID) throws GeneralException {
        Integer result;

        CMSClientInterface cmsifc = myContext.getCmsifc();
        CiString libraryName = myContext.getLibraryName();
        CmsGetNextRecordSIDIF msg = cmsifc.getNextRecordSID(libraryName,
                JomTypeSID);

        // The int from the reply is boxed into an Integer.
        result = new Integer(msg.getResRecordSID());

        return result;

    }

    public Privilege[] getAllPrivilegesArray() throws GeneralException {
        CiString libraryName = myContext.getLibraryName();
        CmsGetPrivilegesIF message = myContext.getCmsifc().getPrivileges(
                libraryName);
        ListProperty privileges = message.getResPrivileges();
        Enumeration enumPrivs = privileges.elements();
        com.torrono.cms.fc.cmsdictionary.Privilege priv = null;
        // The array is sized from the list, and the loop fills it in the order the server listed
        // the privileges.
        Privilege[] result = new Privilege[privileges.size()];

        int i = 0;
        while (enumPrivs.hasMoreElements()) {
            // The dictionary Privilege is fully qualified, because the unqualified name refers to
            // the JOM interface imported above.
            priv = (com.torrono.cms.fc.cmsdictionary.Privilege) enumPrivs
                    .nextElement();
            result[i] = new PrivilegeImpl(this.myContext, priv);
            i++;
        }
        return result;
    }

    public Collection getAllPrivileges() throws GeneralException {
        Privilege[] pa = this.getAllPrivilegesArray();
        // Copies the array into a Vector presized to its length, keeping the same order.
        Vector vReturn = new Vector(pa.length);
        for (int i = 0; i < pa.length; i++) {
            vReturn.add(pa[i]);
        }
        return vReturn;
    }

    public Privilege getPrivilege(Long privilegeSID) throws GeneralException {
        // The full privilege list is fetched from the server on every call and scanned linearly.
        // The first SID match is returned, and null is returned when none match.
        Privilege[] privileges = this.getAllPrivilegesArray();
        for (int i = 0; i < privileges.length; i++) {
            if (privileges[i].getPrivilegeSID().equals(privilegeSID)) {
                return privileges[i];
            }
        }
        return null;
    }

    public Privilege getPrivilege(String privilegeName) throws GeneralException {
        // Same scan as the SID overload, matching on the privilege name with equals.
        Privilege[] privileges = this.getAllPrivilegesArray();
        for (int i = 0; i < privileges.length; i++) {
            if (privileges[i].getName().equals(privilegeName)) {
                return privileges[i];
            }
        }
        return null;
    }

    public PrivilegeAssignment[] getAllPrivilegeAssignments(
            Long argPrivilegeSID, Long argTargetSID) throws GeneralException {

        // When the target SID is null, the fixed value -2L is sent in its place.
        long targetSID = -2L;
        if (argTargetSID != null) {
            targetSID = argTargetSID.longValue();
        }

        CiString libraryName = myContext.getLibraryName();
        CmsGetPrivilegeIF message = myContext.getCmsifc().getPrivilege(
                libraryName, argPrivilegeSID, targetSID);
        com.torrono.cms.fc.cmsdictionary.Privilege priv = message
                .getResPrivilege();
        // The single privilege in the reply is wrapped in a one-element list, because
        // createPrivilegeAssignments expects a list.
        ListProperty privileges = new ListProperty();
        privileges.insert(priv);
        PrivilegeAssignment[] result = PrivilegeAssignmentImpl
                .createPrivilegeAssignments(privileges);
        return result;
    }

    public TypeDescriptionResults getAllContentTypes() {
        // The getAll...Types methods and the type-description getters below all delegate to static
        // type helpers with the shared context, and make no server request in this class.
        return ContentType.getAllTypes(myContext);
    }

    public TypeDescriptionResults getAllDocumentTypes() {
        return DocumentType.getAllTypes(myContext);
    }

    public TypeDescriptionResults getAllCategoryTypes() {
        return CategoryType.getAllTypes(myContext);
    }

    public TypeDescriptionResults getAllMetadataTypes() {
        return MetadataType.getAllTypes(myContext);
    }

    public RelationshipTypeDescriptionResults getAllRelationshipTypes() {
        return RelationshipTypeDescriptionImpl.getAllTypes(myContext);
    }

    public TypeDescriptionResults getAllAttachmentTypes() {
        return AttachmentType.getAllTypes(myContext);
    }

    public TypeDescriptionResults getAllSecurityPolicyTypes() {
        return SecurityPolicyType.getAllTypes(myContext);
    }

    public TypeDescriptionResults getAllTrusteeTypes() {
        return TrusteeType.getAllTypes(myContext);
    }

    public TypeDescriptionResults getAllVersionTypes() {
        return VersionType.getAllTypes(myContext);
    }

    public TypeDescriptionResults getAllWorkspaceTypes() {
        return WorkspaceType.getAllTypes(myContext);
    }

    public TypeDescriptionResults getAllTrashRecordTypes() {
        return TrashRecordType.getAllTypes(myContext);
    }

    public TypeDescription getAttachmentTypeDescription(String argTypeName)
            throws GeneralException {
        return AttachmentType.getTypeDescription(myContext, argTypeName);
    }

    public TypeDescription getAttachmentTypeDescription(Long argTypeSID)
            throws GeneralException {
        return AttachmentType.getTypeDescription(myContext, argTypeSID);
    }

    public TypeDescription getSecurityPolicyTypeDescription(String argTypeName)
            throws GeneralException {
        return SecurityPolicyType.getTypeDescription(myContext, argTypeName);
    }

    public TypeDescription getSecurityPolicyTypeDescription(Long argTypeSID)
            throws GeneralException {
        return SecurityPolicyType.getTypeDescription(myContext, argTypeSID);
    }

    public TypeDescription getTrusteeTypeDescription(String argTypeName)
            throws GeneralException {
        return TrusteeType.getTypeDescription(myContext, argTypeName);
    }

    public TypeDescription getTrusteeTypeDescription(Long argTypeSID)
            throws GeneralException {
        return TrusteeType.getTypeDescription(myContext, argTypeSID);
    }

    public TypeDescription getVersionTypeDescription(String argTypeName)
            throws GeneralException {
        return VersionType.getTypeDescription(myContext, argTypeName);
    }

    public TypeDescription getVersionTypeDescription(Long argTypeSID)
            throws GeneralException {
        return VersionType.getTypeDescription(myContext, argTypeSID);
    }

    public TypeDescription getWorkspaceTypeDescription(String argTypeName)
            throws GeneralException {
        return WorkspaceType.getTypeDescription(myContext, argTypeName);
    }

    public TypeDescription getWorkspaceTypeDescription(Long argTypeSID)
            throws GeneralException {
        return WorkspaceType.getTypeDescription(myContext, argTypeSID);
    }

    public TypeDescription getDocumentTypeDescription(String argTypeName)
            throws GeneralException {
        return DocumentType.getTypeDescription(myContext, argTypeName);
    }

    public TypeDescription getDocumentTypeDescription(Long argTypeSID)
            throws GeneralException {
        return DocumentType.getTypeDescription(myContext, argTypeSID);
    }

    public TypeDescription getContentTypeDescription(String argTypeName)
            throws GeneralException {
        return ContentType.getTypeDescription(myContext, argTypeName);
    }

    public TypeDescription getContentTypeDescription(Long argTypeSID)
            throws GeneralException {
        return ContentType.getTypeDescription(myContext, argTypeSID);
    }

    public TypeDescription getMetadataTypeDescription(String argTypeName)
            throws GeneralException {
        return MetadataType.getTypeDescription(myContext, argTypeName);
    }

    public TypeDescription getMetadataTypeDescription(Long argTypeSID)
            throws GeneralException {
        return MetadataType.getTypeDescription(myContext, argTypeSID);
    }

    public boolean isMetadataTypeSID(Long argTypeSID) {
        // Answers from the shared context without throwing GeneralException, unlike the
        // description getters.
        return MetadataType.isTypeSID(myContext, argTypeSID);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#getMetadataRelationshipTypeDescription
     * (java.lang.String)
     */
    public MetadataRelationshipTypeDescription getMetadataRelationshipTypeDescription(
            String argTypeName) throws GeneralException {
        return MetadataRelationshipType.getTypeDescription(myContext,
                argTypeName);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#getMetadataRelationshipTypeDescription
     * (java.lang.Long)
     */
    public MetadataRelationshipTypeDescription getMetadataRelationshipTypeDescription(
            Long argTypeSID) throws GeneralException {
        return MetadataRelationshipType
                .getTypeDescription(myContext, argTypeSID);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#isMetadataRelationshipTypeSID(java
     * .lang.Long)
     */
    public boolean isMetadataRelationshipTypeSID(Long argTypeSID) {
        return MetadataRelationshipType.isTypeSID(myContext, argTypeSID);
    }

    public CategoryRelationshipTypeDescription getCategoryRelationshipTypeDescription(
            String argTypeName) throws GeneralException {
        return (CategoryRelationshipType.getTypeDescription(myContext,
                argTypeName));
    }

    public CategoryRelationshipTypeDescription getCategoryRelationshipTypeDescription(
            Long argTypeSID) throws GeneralException {
        return (CategoryRelationshipType.getTypeDescription(myContext,
                argTypeSID));
    }

    public boolean isCategoryRelationshipTypeSID(Long argTypeSID) {
        return CategoryRelationshipType.isTypeSID(myContext, argTypeSID);
    }

    public TypeDescription getCategoryTypeDescription(String argTypeName)
            throws GeneralException {
        return CategoryType.getTypeDescription(myContext, argTypeName);
    }

    public TypeDescription getCategoryTypeDescription(Long argTypeSID)
            throws GeneralException {
        return CategoryType.getTypeDescription(myContext, argTypeSID);
    }

    public boolean isCategoryTypeSID(Long argTypeSID) {
        return CategoryType.isTypeSID(myContext, argTypeSID);
    }

    public RelationshipTypeDescription getRelationshipTypeDescription(
            String argTypeName) throws GeneralException {
        return RelationshipTypeDescriptionImpl.getTypeDescription(myContext,
                argTypeName);
    }

    public RelationshipTypeDescription getRelationshipTypeDescription(
            Long argTypeSID) throws GeneralException {
        return RelationshipTypeDescriptionImpl.getTypeDescription(myContext,
                argTypeSID);
    }

    public TypeDescription getFileServerTypeDescription()
            throws GeneralException {
        return FileServerType.getTypeDescription(myContext);
    }

    public TypeDescription getConfigurationEntryTypeDescription(
            String argTypeName) throws GeneralException {
        return ConfigurationEntryType.getTypeDescription(myContext, argTypeName);
    }

    public TypeDescription getConfigurationEntryTypeDescription(Long argTypeSID)
            throws GeneralException {
        return ConfigurationEntryType.getTypeDescription(myContext, argTypeSID);
    }

    public TypeDescription getTrusteePropertyMapTypeDescription(
            String argTypeName) throws GeneralException {
        return TrusteePropertyMapType.getTypeDescription(myContext, argTypeName);
    }

    public TypeDescription getTrusteePropertyMapTypeDescription(Long argTypeSID)
            throws GeneralException {
        return TrusteePropertyMapType.getTypeDescription(myContext, argTypeSID);
    }

    public TypeDescription getTrusteeLinkTypeDescription(String argTypeName)
            throws GeneralException {
        return TrusteeLinkType.getTypeDescription(myContext, argTypeName);
    }

    public TypeDescription getTrusteeLinkTypeDescription(Long argTypeSID)
            throws GeneralException {
        return TrusteeLinkType.getTypeDescription(myContext, argTypeSID);
    }

    public TypeDescription getWorkgroupTypeDescription(String argTypeName)
            throws GeneralException {
        return WorkgroupType.getTypeDescription(myContext, argTypeName);
    }

    public TypeDescription getWorkgroupTypeDescription(Long argTypeSID)
            throws GeneralException {
        return WorkgroupType.getTypeDescription(myContext, argTypeSID);
    }

    public TypeDescription getTrashRecordTypeDescription(String typeName)
            throws GeneralException {
        return TrashRecordType.getTypeDescription(myContext, typeName);
    }

    public TypeDescription getTrashRecordTypeDescription(Long typeSID)
            throws GeneralException {
        return TrashRecordType.getTypeDescription(myContext, typeSID);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.torrono.cms.t2.jom.ifc.Library#getServerTime()
     */
    public Date getServerTime() throws GeneralException {
        CmsGetServerTimeIF msg = myContext.getCmsifc().getServerTime();
        // The time comes from the server's clock, not the local one.
        Date dReturn = msg.getResServerTime().getDate();
        return dReturn;
    }

    public TypeDescriptionResults getAllTrusteeLinkTypes() {
        return TrusteeLinkType.getAllTypes(myContext);
    }

    public TrusteeLink createTrusteeLink() throws GeneralException {
        // Starts from an empty DITLink marked with Item.NULL_SID and is not stored until saved.
        TrusteeLinkImpl result = new TrusteeLinkImpl(myContext, new DITLink());
        result.setItemSID(Item.NULL_SID);
        return result;
    }

    public TrusteeLink getTrusteeLink(Integer argSID) throws GeneralException {
        CiString libraryName = myContext.getLibraryName();
        ListProperty columns = null;
        // Trustee links are read with the alias request and a null column list.
        CmsGetAlias message = myContext.getCmsifc().getAlias(libraryName, argSID, columns);
        DITLink aOrgAlias = message.getResAlias();
        TrusteeLink result = new TrusteeLinkImpl(myContext,
                aOrgAlias);
        return result;
    }

    public TrusteeLinkResults searchTrusteeLink(SearchArgument argSearch)
            throws GeneralException {
        this.validate(argSearch);
        CiString libraryName = myContext.getLibraryName();
        // The trustee-link search uses the alias search request and wraps the aliases in the
        // reply.
        CmsAliasSearch message = myContext
                .getCmsifc()
                .aliasSearch(
                        libraryName,
                        argSearch.getCondition(),
                        PropertyFactory.longArrayToListProperty(argSearch
                                .getAllReturnProperties()),
                        PropertyFactory.orderArrayToListProperty(argSearch
                                .getSearchOrder()),
                        argSearch.getItemsToSkip(),
                        argSearch.getItemsToReturn());
        TrusteeLinkResults result = new TrusteeLinkResultsImpl(myContext,
                message.getResAliases(), message.getResOverflow());
        return result;
    }

    public TypeDescriptionResults getAllTrusteePropertyMapTypes() {
        return TrusteePropertyMapType.getAllTypes(myContext);
    }

    public TrusteePropertyMap createTrusteePropertyMap() throws GeneralException {
        // Starts from an empty DITPropertyMap marked with Item.NULL_SID.
        TrusteePropertyMapImpl result = new TrusteePropertyMapImpl(myContext,
                new DITPropertyMap());
        result.setItemSID(Item.NULL_SID);
        return result;
    }

    public TrusteePropertyMap getTrusteePropertyMap(Integer argSID)
            throws GeneralException {
        ListProperty columns = null;
        CiString libraryName = myContext.getLibraryName();
        // A direct server read by SID with a null column list.
        CmsGetDitPropertyMap message = myContext.getCmsifc()
                .getDitPropertyMap(libraryName, argSID, columns);
        DITPropertyMap aOrgAliasMap = message.getResEntry();
        TrusteePropertyMapImpl result = new TrusteePropertyMapImpl(myContext,
                aOrgAliasMap);
        return result;
    }

    public TrusteePropertyMapResults searchTrusteePropertyMap(
            SearchArgument argSearch) throws GeneralException {
        this.validate(argSearch);
        CiString libraryName = myContext.getLibraryName();
        CmsDitPropertyMapSearchIF message = myContext
                .getCmsifc()
                .ditPropertyMapSearch(
                        libraryName,
                        argSearch.getCondition(),
                        PropertyFactory.longArrayToListProperty(argSearch
                                .getAllReturnProperties()),
                        PropertyFactory.orderArrayToListProperty(argSearch
                                .getSearchOrder()),
                        argSearch.getItemsToSkip(),
                        argSearch.getItemsToReturn());
        TrusteePropertyMapResults result = new TrusteePropertyMapResultsImpl(
                myContext, message.getResEntries(), message.getResOverflow());
        return result;
    }

    public TypeDescriptionResults getAllWorkgroupTypes() {
        return WorkgroupType.getAllTypes(myContext);
    }

    public CustomCallResults customCall(Integer workspaceSID, String packageName, String className,
                                        CustomCallParameters parameters)
            throws GeneralException {
        CustomCallParametersImpl ccpi = (CustomCallParametersImpl) parameters;
        // The cast fails first on a foreign implementation. The assertion then rejects a null
        // argument.
        Assert.checkObject(ccpi, "parameters not an instance of CustomCallParametersImpl in Library.customCall");
        CmsCompositeResults res = null;
        CiString libraryName = myContext.getLibraryName();
        // The server runs the composite method named by package and class in the given workspace,
        // with the parameters packed by CustomCallParametersImpl.
        res = myContext.getCmsifc().executeCompositeMethod(libraryName,
                workspaceSID, packageName, className, ccpi.getParameters());
        CustomCallResultsImpl ccri = new CustomCallResultsImpl(res);
        return ccri;
    }

    public CustomCallParameters createCustomCallParameters() {
        CustomCallParametersImpl ccpi = new CustomCallParametersImpl();
        return ccpi;
    }

    public TypeDescription getRealmTypeDescription() {
        // Builds a new RealmType each time it is called.
        return new RealmType(this.myContext);
    }

    public Realm createRealm() throws GeneralException {
        DITRealm r = new DITRealm();
        // DITRealm stores its SID as an int, so Item.NULL_SID is narrowed.
        r.setSID(Item.NULL_SID.intValue());
        RealmImpl result = new RealmImpl(myContext, r);
        return result;
    }

    public Realm getRealm(Integer realmSID) throws GeneralException {
        // Realms are always read from the server through RealmImpl, with no cache lookup.
        Realm result = RealmImpl.fetchRealm(this.getCmsifc(), this.getLibraryCiName(),
                this.myContext, realmSID);
        return result;
    }

    public RealmResults searchRealm(SearchArgument argSearch) throws GeneralException {
        this.validate(argSearch);
        CiString libraryName = myContext.getLibraryName();
        CmsDITRealmSearchIF message = myContext
                .getCmsifc()
                .dITRealmSearch(
                        libraryName,
                        argSearch.getCondition(),
                        PropertyFactory.longArrayToListProperty(argSearch
                                .getAllReturnProperties()),
                        PropertyFactory.orderArrayToListProperty(argSearch
                                .getSearchOrder()),
                        argSearch.getItemsToSkip(),
                        argSearch.getItemsToReturn());
        RealmResults result = new RealmResultsImpl(
                myContext, message.getResEntries(), message.getResOverflow());
        return result;
    }

    public Collection getCachedObjectsModifiedSince(Date updateCutoff)
            throws GeneralException {
        // Package up the updateCutoff in a "time property" for the request.
        TimeProperty tp = new TimeProperty(updateCutoff);
        // The reply maps each type SID to a list of the SIDs modified since the cutoff.
        CmsGetModifiedCacheObjectSIDsSinceIF msg =
                this.getCmsifc().getModifiedCacheObjectSIDsSince(
                        this.getLibraryCiName(), tp);

        // Actually, now we need to unpack
        Vector vReturn = this.unpackModifiedObjects(msg.getResMapObjects());
        return vReturn;
    }

    private Vector unpackModifiedObjects(MapProperty mp) throws GeneralException {
        Vector vReturn = new Vector();
        // For example, {SYS_CONFIG_KEY: [7L], T: [12, 13]} yields three cache keys. Their order
        // follows the map's key enumeration.
        Enumeration enumeration = mp.keys();
        while (enumeration.hasMoreElements()) {
            Long key = (Long) enumeration.nextElement();
            ListProperty lp = (ListProperty) mp.get(key);
            // Config entries use Long SIDs, while every other type uses Integer SIDs. The SID
            // class must match what each list holds, or the element cast fails.
            if (key.equals(SchemaDefines202.SYS_CONFIG_KEY)) {
                unpackModifiedObjectsListWithLongSIDs(vReturn, key, lp);
            } else {
                unpackModifiedObjectsListWithIntegerSIDs(vReturn, key, lp);
            }
        }
        return vReturn;
    }

    private void unpackModifiedObjectsListWithLongSIDs(Vector v,
                                                       Long typeSID,
                                                       ListProperty lp)
            throws GeneralException {
        ApplicationCache ac = SessionManager.getInstance().getApplicationCache();
        Enumeration enumeration = lp.elements();
        while (enumeration.hasMoreElements()) {
            LongProperty SIDProperty = (LongProperty) enumeration.nextElement();
            Long SID = SIDProperty.getLongObject();
            // The key is made through the application cache for this library, the type SID and the
            // record SID; no cached object is read or changed.
            ApplicationCacheKey ack = ac.makeKey(this, typeSID, SID);
            v.add(ack);
        }
    }

    private void unpackModifiedObjectsListWithIntegerSIDs(Vector v,
                                                          Long typeSID,
                                                          ListProperty lp)
            throws GeneralException {
        ApplicationCache ac = SessionManager.getInstance().getApplicationCache();
        Enumeration enumeration = lp.elements();
        while (enumeration.hasMoreElements()) {
            IntProperty SIDProperty = (IntProperty) enumeration.nextElement();
            // Matches the Long-SID version except for the IntProperty cast and Integer SID.
            Integer SID = SIDProperty.getInteger();
            ApplicationCacheKey ack = ac.makeKey(this, typeSID, SID);
            v.add(ack);
        }
    }

    /**
     * Returns the current Data Dictionary version (the last version element).
     */
    public Integer getDataDictionaryVersion() {
        Enumeration versionElements = myContext.getDictionary()
                .getVersionElements();
        // The last version element wins, not the largest: versions enumerated as 1, 3, 2 give 2.
        // When there are no elements, -1 remains and the assertion fails.
        int versionNum = -1;

        while (versionElements.hasMoreElements()) {
            DictionaryVersion dv = (DictionaryVersion) versionElements
                    .nextElement();
            versionNum = dv.getVersion();
        }

        Integer iReturn = new Integer(versionNum);
        Assert.check(iReturn.intValue() >= 0,
                "Bad version number in getDataDictionaryVersion");
        return iReturn;
    }

    private void validate(
            com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName arg) {
        // Serves the property-name search argument used by searchSYSAuditLogs; a null argument
        // throws NullPointerException.
        if (arg == null) {
            throw new NullPointerException("SearchArgument is null");
        }
    }

    private void validate(SearchArgument arg) {
        // Every SearchArgument search calls this first, so a null argument fails with
        // NullPointerException before any request is built.
        if (arg == null) {
            throw new NullPointerException("SearchArgument is null");
        }
    }

    /**
     * Sets the session this library belongs to.
     */
    public void setSession(Session s_) {
        // Needed before closeAndRemoveTrusteeFromConnectionPool or isWorkflowEnabled is called.
        // close() also uses it to detach from the session.
        mySession = s_;
    }

    public LibraryContext getContext() {
        return myContext;
    }

    public void replicateTrustee(String masterLibrary,
                                 String replicationID,
                                 String parentReplicationID,
                                 Trustee trustee)
            throws GeneralException {
        // The trustee must be a TrusteeImpl, and its underlying map must be a DITTrustee, for the
        // two casts to succeed.
        TrusteeImpl trusteeImpl = (TrusteeImpl) trustee;
        MapProperty result = trusteeImpl.getProperties().getUnderlyingMap();
        myContext.getCmsifc().replicateTrustee(myContext.getLibraryName(),
                new CiString(masterLibrary),
                new CiString(replicationID),
                new CiString(parentReplicationID),
                (DITTrustee) result);
    }

    public int deleteReplicatedTrustee(String masterLibrary,
                                       String replicationID) throws GeneralException {
        CmsDeleteReplicatedTrusteeIF msg =
                myContext.getCmsifc().deleteReplicatedTrustee(
                        myContext.getLibraryName(),
                        new CiString(masterLibrary),
                        new CiString(replicationID));
        // Returns the action code the server reports for the delete.
        return msg.getResActualAction();
    }

    public void removeAllReplicatedGroupMembers(String masterLibrary, Object[] groupReplicationIDs)
            throws GeneralException {
        // The type of the list elements is taken from the REPLICATION_ID property of the
        // BASE::TRUSTEE type, so PropertyFactory can build typed properties from plain objects.
        TypeDescription tdTrustee = this.getTrusteeTypeDescription("BASE::TRUSTEE");
        PropertyDescription pdReplicationID = tdTrustee.getPropertyDescription("BASE::REPLICATION_ID");
        ListProperty lstGroupReplicationIDs =
                PropertyFactory.createListPropertyFromArray(groupReplicationIDs, pdReplicationID);
        myContext.getCmsifc().removeAllReplicatedGroupMembers(
                myContext.getLibraryName(), new CiString(masterLibrary), lstGroupReplicationIDs);
    }

    public void replicateGroupMembership(String masterLibrary,
                                         String groupReplicationID,
                                         Object[] memberReplicationIDs)
            throws GeneralException {
        TypeDescription tdTrustee = this.getTrusteeTypeDescription("BASE::TRUSTEE");
        PropertyDescription pdReplicationID = tdTrustee.getPropertyDescription("BASE::REPLICATION_ID");
        // Member IDs are typed the same way as in removeAllReplicatedGroupMembers; the group ID is
        // sent as a CiString.
        ListProperty lstMemberReplicationIDs =
                PropertyFactory.createListPropertyFromArray(memberReplicationIDs, pdReplicationID);
        myContext.getCmsifc().replicateGroupMembership(
                myContext.getLibraryName(),
                new CiString(masterLibrary),
                new CiString(groupReplicationID),
                lstMemberReplicationIDs);
    }

    public void replicateMetadata(String masterLibrary, TypeDescription mdaType, Metadata record)
            throws GeneralException {
        // The record must be a MetadataImpl, and its table comes from the supplied type
        // description, not from the record.
        MetadataImpl recordImpl = (MetadataImpl) record;
        Long tableSID = mdaType.getTableSID();
        myContext.getCmsifc().replicateMetadata(myContext.getLibraryName(),
                new CiString(masterLibrary), tableSID,
                recordImpl.getProperties().getUnderlyingMap());
    }

    public int deleteReplicatedMetadata(String masterLibrary,
                                        TypeDescription mdaType,
                                        Integer metadataRecordSID) throws GeneralException {
        // The record is addressed by table SID and record SID, and the server's action code is
        // returned.
        Long tableSID = mdaType.getTableSID();
        CmsDeleteReplicatedMetadataIF msg =
                myContext.getCmsifc().deleteReplicatedMetadata(
                        myContext.getLibraryName(), new CiString(masterLibrary),
                        tableSID, metadataRecordSID);
        return msg.getResActualAction();
    }

    public void replicateRelationshipRecords(String masterLibrary, Map mapRelationships)
            throws GeneralException {
        MapProperty mapPropertyReplicate = new MapProperty();
        Iterator it = mapRelationships.entrySet().iterator();
        while (it.hasNext()) {
            // Each map key must be a Long type SID, and each value a collection of
            // MetadataRelationshipImpl; for example, {10L: [r1, r2]} becomes {10: [map of r1, map
            // of r2]}.
            Map.Entry entry = (Map.Entry) it.next();
            Long key = (Long) entry.getKey();
            Collection records = (Collection) entry.getValue();
            ListProperty lstRecords = new ListProperty();
            mapPropertyReplicate.insert(key, lstRecords);
            Iterator itRecord = records.iterator();
            while (itRecord.hasNext()) {
                MetadataRelationshipImpl mdaRelationship = (MetadataRelationshipImpl) itRecord.next();
                lstRecords.insert(mdaRelationship.getProperties().getUnderlyingMap());
            }
        }
        // All relationship types go to the server in one request.
        myContext.getCmsifc().replicateMetadataRelationship(myContext.getLibraryName(),
                new CiString(masterLibrary),
                mapPropertyReplicate);
    }

    public void deleteReplicatedRelationshipRecords(String masterLibrary, Map mapDelete)
            throws GeneralException {
        MapProperty mapPropertyDelete = new MapProperty();
        Iterator it = mapDelete.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Long key = (Long) entry.getKey();
            // Each value must be a collection of Integer record SIDs, and each SID is wrapped as
            // an IntProperty under its type key.
            Collection recordSIDs = (Collection) entry.getValue();
            ListProperty lstRecordSIDs = new ListProperty();
            mapPropertyDelete.insert(key, lstRecordSIDs);
            Iterator itSID = recordSIDs.iterator();
            while (itSID.hasNext()) {
                Integer recordSID = (Integer) itSID.next();
                lstRecordSIDs.insert(new IntProperty(recordSID));
            }
        }
        myContext.getCmsifc().deleteReplicatedMetadataRelationship(
                myContext.getLibraryName(),
                new CiString(masterLibrary),
                mapPropertyDelete);
    }

    public ContentResults searchContent(Integer[] workspaceSIDs,
                                        Long typeSID,
                                        SearchArgument search)
            throws GeneralException {
        this.validate(search);
        CMSClientInterface cmsifc = this.myContext.getCmsifc();
        CiString libraryName = this.myContext.getLibraryName();
        // Several workspaces are searched at once; the table comes from the content type's table
        // RSID.
        ListProperty lstWorkspaceSIDs = PropertyFactory.intArrayToListProperty(workspaceSIDs);
        ContentType ct = ContentType.getTypeDescription(
                this.getContext(), typeSID);
        long tableSID = ct.myCMSContentType.getTableRSID();
        ListProperty retProps =
                PropertyFactory.longArrayToListProperty(search.getAllReturnProperties());
        ListProperty retOrder = PropertyFactory.orderArrayToListProperty(search.getSearchOrder());
        CmsCrossWorkspaceContentRecordSearchIF message =
                cmsifc.crossWorkspaceContentRecordSearch(libraryName, lstWorkspaceSIDs,
                        tableSID, search.getCondition(),
                        retProps, retOrder,
                        search.getItemsToSkip(), search.getItemsToReturn());
        ContentResults result = new ContentResultsImpl(
                ct, message.getResRecordList(), message.getResOverflow());
        return result;
    }

    public DocumentResults searchDocument(Integer[] workspaceSIDs,
                                          Long typeSID,
                                          SearchArgument search) throws GeneralException {

        this.validate(search);
        CMSClientInterface cmsifc = this.myContext.getCmsifc();
        CiString libraryName = this.myContext.getLibraryName();
        ListProperty lstWorkspaceSIDs = PropertyFactory.intArrayToListProperty(workspaceSIDs);
        // All versions are always included, and the type list holds only the requested type SID.
        boolean allVersions = true;

        DocumentType documentType = DocumentType.getTypeDescription(
                this.getContext(), typeSID);
        ListProperty typeList = new ListProperty();
        typeList.addProperty(new LongProperty(typeSID));

        // If no return properties are given, return all of them.
        ListProperty retProps =
                PropertyFactory.longArrayToListProperty(search.getAllReturnProperties());
        // When the conversion yields null, every property of the document type is requested
        // instead.
        if (retProps == null) {
            PropertyDescription[] array = documentType.getAllPropertyDescriptions();
            retProps = PropertyDescriptionImpl.convertArrayToListProperty(array);
        }

        ListProperty retOrder =
                PropertyFactory.orderArrayToListProperty(search.getSearchOrder());

        // Both the structured condition and the full-text condition are sent in one request.
        CmsCrossWorkspaceDocumentRecordSearchIF message =
                cmsifc.crossWorkspaceDocumentRecordSearch(libraryName,
                        lstWorkspaceSIDs,
                        search.getCondition(),
                        search.getFullTextCondition(),
                        retProps,
                        retOrder,
                        allVersions,
                        typeList,
                        search.getItemsToSkip(),
                        search.getItemsToReturn());
        DocumentResults result = new DocumentResultsImpl(
                documentType, message.getResResultList(), message.getResOverflow());
        return result;
    }

    public VersionResults getVersionsForRendition(Integer VersionSID,
                                                  Integer RenditionType,
                                                  Integer RowstoReturn)
            throws GeneralException {

        CMSClientInterface cmsifc = this.myContext.getCmsifc();
        CiString libraryName = this.myContext.getLibraryName();

        CmsGetVersionsForRenditionIF message =
                cmsifc.getVersionsForRendition(libraryName,
                        VersionSID,
                        RenditionType,
                        RowstoReturn);
        boolean overflow = message.getResOverflow();

        // The last two constructor arguments are passed as null.
        VersionResults result = new VersionResultsImpl(myContext, message.getResRecordList(),
                overflow, null, null);

        return result;
    }

    private CMSClientInterface getCmsifc() throws GeneralException {
        // Private shorthand: every call goes back to the context, so nothing is cached in this
        // object.
        CMSClientInterface cmsifcReturn = this.myContext.getCmsifc();
        return cmsifcReturn;
    }

    public String getLibraryName() {
        CiString libraryName = myContext.getLibraryName();
        return libraryName.toString();
    }

    private CiString getLibraryCiName() {
        CiString libraryName = myContext.getLibraryName();
        return libraryName;
    }

    public Version makeVersion(JomRecord record, Integer workspaceSID)
            throws GeneralException {
        JomRecordImpl versionRecord = (JomRecordImpl) record;
        // The version is built with the record's own library context, not this library's, together
        // with the given workspace SID.
        VersionImpl version = new VersionImpl(versionRecord.getLibraryContext(),
                versionRecord.getProperties().getUnderlyingMap(),
                workspaceSID);
        return version;
    }

    public void enableLibrary() throws GeneralException {
        CMSClientInterface cmsifc = this.myContext.getCmsifc();
        // Sends the enable-connection-pool request for this library name.
        cmsifc.enableConnectionPool(this.myContext.getLibraryName());
    }

    /**
     * Returns an array of the relations where the primary table specified by the
     * parameter is the primary table in the relationship. For relations
     * where the primary table specified is the foreign table in the relation,
     * no results are returned
     *
     * @param tableRSID_
     * @return
     * @throws GeneralException
     */
    @Override
    public Collection getDictionaryRelations(Long tableRSID_) throws GeneralException {
        ListProperty lpRelations = null;

        // The dictionary is fetched again through the client interface, not read from myContext,
        // and only relations whose primary table is tableRSID_ are returned.
        CMSDictionary dictionary = getCmsifc().getDictionary(this.getLibraryCiName());
        lpRelations = dictionary.getPrimaryTableRelations(tableRSID_);

        Vector vRelations = new Vector();
        Enumeration enumRelations = lpRelations.elements();
        while (enumRelations.hasMoreElements()) {
            DictionaryRelation dbRelation = null;
            dbRelation = (DictionaryRelation) enumRelations.nextElement();
            // The foreign-field SIDs are resolved to DictionaryField objects in the order of the
            // relation's SID list.
            List foreignFields = new LinkedList();
            Iterator fieldSidIterator = dbRelation.getForeignFieldSIDs().iterator();
            while (fieldSidIterator.hasNext()) {
                Long fieldSid = (Long) fieldSidIterator.next();
                DictionaryField field = dictionary.findFieldBySID(fieldSid);
                foreignFields.add(field);
            }
            DictionaryForeignKeyRelation relation = new DictionaryForeignKeyRelation(dbRelation, foreignFields);
            vRelations.add(relation);
        }

        return vRelations;
    }

    /**
     * Returns the recordCount on success.
     *
     * @param condition_
     * @param delta_
     * @return
     * @throws GeneralException
     */
    @Override
    public Integer updateRecords(String condition_, JomRecord delta_) throws GeneralException {
        // The table comes from the record's type description, and only the delta properties are
        // sent as the update.
        Long tableSid = delta_.getTypeDescription().getTableSID();
        // The record must be a PersistableItemImpl, because the delta map is read from that
        // implementation.
        PersistableItemImpl impl = (PersistableItemImpl) delta_;
        MapProperty mpDelta = impl.getDeltaProperties();

        CmsUpdateRecordsIF msg = getCmsifc().updateRecords(this.getLibraryCiName(), tableSid, condition_, mpDelta);
        // Returns the row count the server reports for rows matching the condition.
        return new Integer(msg.getResRowCount());
    }

    /**
     * Returns the recordCount on success.
     *
     * @param condition_
     * @param typeSid_
     * @return
     * @throws GeneralException
     */
    @Override
    public Integer deleteRecords(String condition_, Long typeSid_) throws GeneralException {
        // Unlike deleteJomRecords, this returns the server's row count.
        CmsDeleteRecordsIF msg = getCmsifc().deleteRecords(this.getLibraryCiName(), typeSid_, condition_);
        return new Integer(msg.getResRowCount());
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#getUploadCaches(com.torrono.cms.t2.jom.ifc.SearchArgument
     * )
     */
    public UploadCacheResults getUploadCaches(SearchArgument search)
            throws GeneralException {
        // Passes 0 as the cluster SID.
        return this.getUploadCaches(search, 0);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#getUploadCaches(com.torrono.cms.t2.jom.ifc.SearchArgument
     * , java.lang.String)
     */
    public UploadCacheResults getUploadCaches(SearchArgument search, String clusterName)
            throws GeneralException {
        // The cluster name is first resolved to a SID through a one-row map keyed by the cluster
        // name column, which costs a second server round trip.
        MapProperty clusterRow = new MapProperty();
        clusterRow.insert(SchemaDefines202.SYS_CLUSTERS$NAME_KEY, new StringProperty(clusterName));
        CmsGetCacheClusterSid clusterSidMsg = myContext.getCmsifc().getCacheClusterSid(myContext
                .getLibraryName(), clusterRow);
        int nClusterSid = clusterSidMsg.getResClusterSid();
        return this.getUploadCaches(search, nClusterSid);
    }

    private UploadCacheResults getUploadCaches(SearchArgument search, int nClusterSid_) throws GeneralException {
        // validate is not called and no return properties are sent; a null search fails at
        // getCondition.
        CmsUploadCacheRecordSearchIF message = myContext.getCmsifc()
                .uploadCacheRecordSearch(myContext.getLibraryName(), search.getCondition(),
                        PropertyFactory.orderArrayToListProperty(search.getSearchOrder()),
                        search.getItemsToSkip(),
                        search.getItemsToReturn(), nClusterSid_);

        // The overflow flag is fixed at false, because it is not taken from the reply.
        UploadCacheResults result = new UploadCacheResultsImpl(myContext,
                message.getResResultList(), false);
        return result;
    }

    public UploadCache getUploadCache() throws GeneralException {
        // Returns a new, unsaved upload cache tied to a new UploadCacheType.
        return new UploadCacheImpl(new UploadCacheType(this.myContext));
    }

    public Boolean isWorkspaceRMContainer(Workspace workspace) throws GeneralException {

        // Returns true if "All Workspaces are RM Containers" is set.

        ConfigurationEntry allWorkspacesAreRecordContainers = getConfigurationEntry(ALL_WORKSPACES_ARE_RM_CONTAINERS_LONG);
        String configValue = (String) allWorkspacesAreRecordContainers
                .getPropertyValue(SchemaDefines202.SYS_CONFIG$VALUE_KEY);

        Boolean result = Boolean.FALSE;
        // The comparison ignores case: "TRUE" returns true without touching the workspace.
        if (configValue.equalsIgnoreCase("true")) {
            result = Boolean.TRUE;
        } else {
            // Refresh to load the workspace's properties before reading them.
            workspace.refresh();
            // If the workspace's records-container flag is null, the result stays FALSE.
            if (!workspace.isPropertyValueNull(SchemaDefines40.WKS_WORKSPACE$IS_RECORDS_CONTAINER_KEY)) {
                result = (Boolean) workspace.getPropertyValue(SchemaDefines40.WKS_WORKSPACE$IS_RECORDS_CONTAINER_KEY);
            }
        }
        return result;
    }

    public SYSAuditLogResults searchSYSAuditLogs(SearchArgumentOrderByPropertyName search,
                                                 Map workspaces)
            throws GeneralException {
        this.validate(search);
        CMSClientInterface clientInterface = this.myContext.getCmsifc();
        CiString libraryName = this.myContext.getLibraryName();
        // The sort order is split into two parallel lists that share an index. For example,
        // [("time", desc), ("user", asc)] gives names ["time", "user"] and flags [false, true].
        ListProperty lpOrderPropertyNames = new ListProperty();
        ListProperty lpOrderPropertyFlags = new ListProperty();
        SearchOrderByPropertyName[] searchOrder = search.getSearchOrder();
        if (null != searchOrder) {

            for (int i = 0; i < searchOrder.length; i++) {
                SearchOrderByPropertyName searchOrderByPropertyName = searchOrder[i];
                StringProperty propertyName = new StringProperty(
                        searchOrderByPropertyName.getPropertyName());
                BooleanProperty propertyFlag = new BooleanProperty(
                        searchOrderByPropertyName.isAscending());
                lpOrderPropertyNames.addProperty(propertyName);
                lpOrderPropertyFlags.addProperty(propertyFlag);
            }

        }

        CmsSYSAuditLogSearchIF msg = clientInterface.sYSAuditLogSearch(
                libraryName,
                search.getCondition(),
                PropertyFactory.longArrayToListProperty(search.getAllReturnProperties()),
                lpOrderPropertyNames,
                lpOrderPropertyFlags,
                search.getItemsToSkip(),
                search.getItemsToReturn());

        SYSAuditLogResults result = new SYSAuditLogResultsImpl(
                myContext, msg.getResRecordList(), msg.getResOverflow());

        // When the caller passes a map, it is filled with the workspaces from the reply, keyed by
        // workspace SID. A null map skips this step.
        if (workspaces != null) {
            MapProperty resWorkspaces = msg.getResWorkspaces();
            Enumeration enumeration = resWorkspaces.keys();
            while (enumeration.hasMoreElements()) {
                Long longKey = (Long) enumeration
                        .nextElement();
                WKSWorkspace workspaceRecord = (WKSWorkspace) resWorkspaces.get(longKey);
                // These workspaces are marked as carrying membership lists, unlike those from the
                // workspace searches.
                Workspace workspace = new WorkspaceImpl(myContext, workspaceRecord, true);
                workspaces.put(workspace.getSID(), workspace);
            }
        }
        return result;
    }

    public TypeDescription getSYSAuditLogTypeDescription() throws GeneralException {
        // Builds a new SYSAuditLogType each time it is called.
        TypeDescription result = new SYSAuditLogType(myContext);
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#recomputeDocumentDestructionTime(java.lang.Integer,
     * java.lang.Integer)
     */
    public void recomputeDocumentDestructionTime(Integer workspaceSID, Integer documentSID) throws GeneralException {
        CMSClientInterface clientInterface = this.myContext.getCmsifc();
        CiString libraryName = this.myContext.getLibraryName();
        // The three recompute methods pass their SIDs unchanged to the server; no result is
        // returned.
        clientInterface.recomputeDocumentDestructionTime(libraryName, workspaceSID, documentSID);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#recomputeVersionDestructionTime(java.lang.Integer,
     * java.lang.Integer)
     */
    public void recomputeVersionDestructionTime(Integer workspaceSID, Integer versionSID) throws GeneralException {
        CMSClientInterface clientInterface = this.myContext.getCmsifc();
        CiString libraryName = this.myContext.getLibraryName();
        clientInterface.recomputeVersionDestructionTime(libraryName, workspaceSID, versionSID);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torrono.cms.t2.jom.ifc.Library#recomputeWorkspaceDestructionTime(java.lang.Integer)
     */
    public void recomputeWorkspaceDestructionTime(Integer workspaceSID) throws GeneralException {
        CMSClientInterface clientInterface = this.myContext.getCmsifc();
        CiString libraryName = this.myContext.getLibraryName();
        clientInterface.recomputeWorkspaceDestructionTime(libraryName, workspaceSID);
    }

    /**
     * Returns an array of contents.
     *
     * @param contentTypeSID - the content type.
     * @param bytes          - the byte array containing the content.
     * @return the array of contents.
     * @throws GeneralException
     */
    @Override
    public Content[] makeContentArray(Long contentTypeSID, List bytes) throws GeneralException {
        // Every list element must be a Byte, and the list is copied element by element into a byte
        // array.
        byte[] byteArray = new byte[bytes.size()];
        int i = 0;
        for (Iterator iterator = bytes.iterator(); iterator.hasNext(); ) {
            Object aByte = iterator.next();
            byteArray[i] = (Byte) aByte;
            i++;
        }
        ListProperty listContent = new ListProperty();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
        DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
        try {
            // The bytes are read back into a ListProperty through readObject; a read failure
            // becomes a GeneralException before the content type is looked up.
            listContent.readObject(dataInputStream);
        } catch (IOException e) {
            throw new GeneralException(e);
        }
        Content[] result = new Content[listContent.size()];
        // Each record in the parsed list must be a MapProperty, and each is wrapped as a
        // ContentImpl of the given content type.
        ContentType contentType = (ContentType) this.getContentTypeDescription(contentTypeSID);
        i = 0;
        for (Enumeration enumeration = listContent.elements(); enumeration.hasMoreElements(); ) {
            MapProperty record = (MapProperty) enumeration.nextElement();
            result[i] = new ContentImpl(contentType, record);
            i++;
        }
        return result;
    }

    /**
     * This method checks returns whether workflow is enabled or not for this library.
     */
    @Override
    public boolean isWorkflowEnabled() throws GeneralException {
        // Delegates to the session, which must have been set through setSession.
        return mySession.isWorkflowEnabled();
    }
    public CmsConnection getConnection() {
        return myConnection;
    }

    /**
     * Used only by isWorkspaceRMContainer, as the SID of the config entry it reads.
     */
    private static final Long ALL_WORKSPACES_ARE_RM_CONTAINERS_LONG = new Long(18);
}
