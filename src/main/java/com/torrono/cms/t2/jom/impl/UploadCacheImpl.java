/*
 * Represents one row of the upload-cache table as a record that is either local, built from a
 * library context and a property map, or remote, built from a type description alone. Insert,
 * update, delete and refresh address their row through a condition of the form "<SID property
 * name> = <SID>" and send it through the CMSClientInterface. Only a local record may use the
 * operations guarded by verifyLocality, and only a non-local one may use sendUploadCacheFile,
 * performDownload and cleanUpOnSatellite. startTransfer stores the principal record that the
 * server returns, and insertCacheStream, uploadStream and cleanUpOnSatellite read it later, so
 * startTransfer must be called before them.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines31;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteRecordsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetMVRecordsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetNextRecordSIDIF;
import com.torrono.cms.fc.cmsifc.messages.CmsSendUploadCacheFileIF;
import com.torrono.cms.fc.cmsifc.messages.CmsStartUploadCacheTransferIF;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateRecordsIF;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.JomRecord;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.UploadCache;

import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class UploadCacheImpl extends PersistableItemImpl implements JomRecord, UploadCache
{
/*
 * Constructors
 */

UploadCacheImpl (LibraryContext argContext, MapProperty argProperties)
    {
        // Builds its own type description from the context and marks the record local, so the
        // verifyLocality checks pass and the remote-only calls throw GeneralException.
        super(new UploadCacheType(argContext), argProperties);
        myIsLocal = true;
    }

/**
 * Leaves myIsLocal false, so every operation guarded by verifyLocality throws and only the
 * remote-only operations can run.
 */
UploadCacheImpl (TypeDescriptionImpl argType)
    {
        super(argType);
    }

    /**
     * Deletes only the row whose SID property equals getSID(); any other row count, including zero
     * when the row is already gone, raises IllegalStateException after the server call.
     */
    protected void deleteOnServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException
    {
        // -- check for valid this record
        verifyLocality();

        String strCondition = makeSIDCondition();   // use getSID
        CmsDeleteRecordsIF msg = cmsifc_.deleteRecords(libName_, getTypeDescription().getSID(), strCondition);
        if (msg.getResRowCount() != 1)
            throw new IllegalStateException("Delete message returned a count of " + msg.getResRowCount());
    }

    /**
     * Returns the server's current properties for this row without applying them; fetchProperties
     * fails unless exactly one row matches.
     */
    protected MapProperty refreshFromServer(CMSClientInterface cmsifc_, CiString libName_)
        throws GeneralException
    {
        // check validity of this record
        verifyLocality();

        MapProperty mp = fetchProperties(cmsifc_, libName_, (JomRecordType) getTypeDescription(), getSID());
        return mp;
    }

    /**
     * Sends only the delta properties, limited by the SID condition; Assert.check rejects any
     * result other than one updated row.
     */
    protected void updateOnServer(CMSClientInterface cmsifc_, CiString libName_, MapProperty deltaProperties_)
        throws GeneralException
    {
        // -- check for valid this record
        verifyLocality();

        CmsUpdateRecordsIF msg;
        msg = cmsifc_.updateRecords(libName_,
                                    getTypeDescription().getSID(),
                                    makeSIDCondition(),
                                    deltaProperties_);
        Assert.check(msg.getResRowCount() == 1,
                     "Expected to update one row, updated " + msg.getResRowCount());
    }

    /**
     * Asks the server for the next record SID of this table and stores it under the item-SID
     * property, so the record has a server-assigned key before it is inserted.
     */
    private void setNewRecordSID(CMSClientInterface cmsifc_,
                                 CiString           libName_)
        throws GeneralException
    {
        // check validity of this record
        verifyLocality();

        TypeDescription td = getTypeDescription();
        long tableSID = td.getSID().longValue();

        PropertyDescription SIDSIDProp = td.getItemSIDPropertyDescription();
        // A type with no item-SID property gets no SID assigned, and the server is not called.
        if (SIDSIDProp == null)
            return;

        Long SIDSID = SIDSIDProp.getSID();
        CmsGetNextRecordSIDIF msg = cmsifc_.getNextRecordSID(libName_, tableSID);
        int SIDValue = msg.getResRecordSID();

        setPropertyValue(SIDSID, new Integer(SIDValue));
    }

    /**
     * Unlike insertOnServer, this path does not fetch a new SID, so the SID already held in the
     * properties is inserted as it is.
     */
    public void insertRawRecord() throws GeneralException
    {
        verifyLocality();

        CMSClientInterface cmsifc = getCmsifc();
        CiString      libName = getLibraryName();

        insertRawRecordOnServer(cmsifc, libName, getProperties().getUnderlyingMap());
    }

    /**
     * Steps run in a fixed order: locality check, SID assignment, server insert, then property
     * update; the method always returns null.
     */
    protected Integer insertOnServer(CMSClientInterface cmsifc_,
                                     CiString           libName_,
                                     MapProperty        mp_)
        throws GeneralException
    {
        // -- check for valid this record
        verifyLocality();

        TypeDescription td        = getTypeDescription();
        long            tableSID  = td.getSID().longValue();

        setNewRecordSID(cmsifc_, libName_);

        // throws exception by itself
        cmsifc_.insertRecord(libName_, tableSID, mp_);
        // Runs only when insertRecord returned without throwing.
        updateProperties();
        return null;
    }


    protected Integer insertRawRecordOnServer(CMSClientInterface cmsifc_,
                                            CiString           libName_,
                                            MapProperty        mp_)
        throws GeneralException
    {
        // -- check for valid this record
        verifyLocality();

        TypeDescription td = getTypeDescription();
        long tableSID = td.getSID().longValue();

        // throws generalException by itself
        cmsifc_.insertRecord(libName_, tableSID, mp_);
        updateProperties();
        return null;
    }

    /**
     * The locality check runs first, so a non-local record gets GeneralException, while a local
     * one always gets UnsupportedOperationException.
     */
    protected void verifyOnServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException
    {
        // -- check for valid this record
        verifyLocality();

        throw new UnsupportedOperationException("Cannot verify a generic JOM record");
    }

    /**
     * Queries the table with the SID condition and expects exactly one row, which must be a
     * MapProperty; zero or several rows fail the first Assert.check.
     */
    private static MapProperty fetchProperties (CMSClientInterface cmsifc_,
                                                CiString           libName_,
                                                JomRecordType      argRecordType,
                                                Integer            argRowSID)
        throws GeneralException
    {
        CmsGetMVRecordsIF   msg;
        msg = cmsifc_.getMVRecords(libName_,
                                   argRecordType.getSID(),
                                   makeSIDCondition(argRecordType, argRowSID),
                                   null,
                                   0,
                                   0,
                                   new ListProperty());
        ListProperty returns = msg.getResListOfRecord();

        Assert.check(returns.size() == 1, "Did not find record in fetchProperties in JomRecordImpl");
        MapProperty result = (MapProperty) returns.firstProperty();

        Assert.checkObject(result, "Bad object returned in fetchProperties in JomRecordImpl");
        return result;
    } 

    /**
     * Uses this record's own type and SID for the shared static helper.
     */
    private String makeSIDCondition() throws GeneralException
    {
        JomRecordType td = (JomRecordType) getTypeDescription();
        Integer   SID = getSID();

        String strReturn = makeSIDCondition(td, SID);

        return strReturn;
    }

    /**
     * Requires a type that has an item-SID property description. For example, a property named
     * SID_COL and a SID of 42 give "SID_COL = 42"; a null SID is concatenated as "null".
     */
    public static String makeSIDCondition(JomRecordType t, Integer SID) throws GeneralException
    {
        PropertyDescription pdSID;
        pdSID = t.getItemSIDPropertyDescription() ;
        String strReturn = pdSID.getName() + " = " + SID ;
        return strReturn;
    }

    public LibraryContext getLibraryContext ()
    {
        return super.getLibraryContext();
    }

    /**
     * Throws for records built from a type description alone, that is, whenever myIsLocal is
     * false.
     */
    private void verifyLocality()
        throws GeneralException
    {
        if (!myIsLocal)
             throw new GeneralException("This object was initialized with " +
                                        "a remote library.  Using this operation is now " +
                                        "allowed on remote libraries.");
    }



    /**
     * Requires startTransfer first, because both branches read keys from the principal record; the
     * upload-cache attachment flag decides whether the attachment keys or the version-stream keys
     * are used.
     */
    public void insertCacheStream (FxHandle handle_ ) throws GeneralException
    {
        // check for validity of this record
        verifyLocality();

        Boolean        bIsAttachment = (Boolean)getPropertyValue(SchemaDefines31.SYS_UPLOAD_CACHE$IS_ATTACHMENT_KEY);
        Integer        clusterSid    = (Integer)getPropertyValue(SchemaDefines31.SYS_UPLOAD_CACHE$CLUSTER_RSID_KEY);
        Integer        cacheSid      = (Integer)getPropertyValue(SchemaDefines31.SYS_UPLOAD_CACHE$SID_KEY);

        // A missing attachment flag fails here with NullPointerException during unboxing.
        if (bIsAttachment) {
            IntProperty ipAttachmentSid = (IntProperty) getPrincipalRecord().find(SchemaDefines202.ATH_ATTACHMENT$SID_KEY) ;
            IntProperty ipFileServerSid = (IntProperty) getPrincipalRecord().find(SchemaDefines202.ATH_ATTACHMENT$FILE_SERVER_RSID_KEY);
            // Passes the handle's cookie together with the cluster SID, the principal row SID, the
            // cache SID and the file-server SID.
            getCmsifc().insertCachedAttachment(getLibraryName(), handle_.getCookie(),
                                               clusterSid, ipAttachmentSid.getData(),
                                               cacheSid, ipFileServerSid.getData());
        }
        else {
            IntProperty ipVersionSid    = (IntProperty) getPrincipalRecord().find(SchemaDefines202.DOC_VERSION_STREAM$SID_KEY) ;
            IntProperty ipFileServerSid = (IntProperty) getPrincipalRecord().find(SchemaDefines202.DOC_VERSION_STREAM$FILE_SERVER_RSID_KEY);
            getCmsifc().insertCachedVersion(getLibraryName(), handle_.getCookie(),
                                            clusterSid, ipVersionSid.getData(),
                                            cacheSid, ipFileServerSid.getData());
        }
    }


    /**
     * Sends this cache's SID and its attachment flag, and replaces any earlier principal record
     * with the one the server returns.
     */
    public void startTransfer () throws GeneralException
    {
        // check for validity of this record
        verifyLocality();

        Integer sid             = (Integer)getPropertyValue(SchemaDefines31.SYS_UPLOAD_CACHE$SID_KEY);
        Boolean isAttachment    = (Boolean)getPropertyValue(SchemaDefines31.SYS_UPLOAD_CACHE$IS_ATTACHMENT_KEY);
        CmsStartUploadCacheTransferIF  startUploadMsg = getCmsifc().startUploadCacheTransfer(getLibraryName(), sid, isAttachment);
        myPrincipalRecord = startUploadMsg.getResRecord();
    }


    /**
     * sendUploadCacheFile reads this flag from the local cache and places it in the transfer
     * handle.
     */
    public boolean isUsingCompression ()
    {
        return myIsUsingCompression;
    }

    /**
     * Runs on the non-local cache and takes its file path, cluster SID and size from the local
     * cache passed in; the server returns a cookie and an address for the transfer.
     */
    public FxHandle sendUploadCacheFile (UploadCache localUploadCache_) throws GeneralException
    {
        // - we assume this UploadCache record is the central (remote) UploadCache object.
        //   The localUpoadCache_ object is the local UploadCache object on satellite.
        if (myIsLocal) {
            throw new GeneralException("This call can only be made on remote libraries.");
        }

        String  path        = (String)localUploadCache_.getPropertyValue(SchemaDefines31.SYS_UPLOAD_CACHE$PATH_KEY);
        Integer clusterSid  = (Integer)localUploadCache_.getPropertyValue(SchemaDefines31.SYS_UPLOAD_CACHE$CLUSTER_RSID_KEY);

        CmsSendUploadCacheFileIF sendFileMsg = getCmsifc().sendUploadCacheFile(getLibraryName(),
                                                                               path,
                                                                               clusterSid);
        int             nCookie = sendFileMsg.getResFxCookie();
        IpAddressProperty     address = sendFileMsg.getResFxPort();
        Long            fileSize= (Long) localUploadCache_.getPropertyValue(
                                             SchemaDefines31.SYS_UPLOAD_CACHE$FILE_SIZE_KEY);

        // Wraps the single file size in a one-element list, the form the handle constructor takes
        // for sizes.
        ListProperty lpSizes = new ListProperty();
        lpSizes.addProperty(new LongProperty(fileSize) );

        // package FxHandle all together
        com.torrono.cms.fc.cmsifc.FxHandle cmsIfcHandle = new com.torrono.cms.fc.cmsifc.FxHandle(
                            nCookie, address, lpSizes, localUploadCache_.isUsingCompression());

        FxHandle handle = new FxHandleImpl(cmsIfcHandle);

        return handle;

    }

    /**
     * Only for non-local records; exactly one stream is allowed, and the handle must be an
     * FxHandleImpl, such as the one sendUploadCacheFile returns.
     */
    public void performDownload(Collection streams, FxHandle handle_)
        throws GeneralException
    {
        if (myIsLocal) {
            throw new GeneralException("This call can only be made on remote libraries.");
        }

        Assert.check(streams.size() == 1);

        Vector vStreams = null;
        // Reuses a Vector as given; any other collection is copied into a new Vector in its
        // iteration order.
        if (streams instanceof Vector) {
            vStreams = (Vector) streams;
        }
        else {
            vStreams = new Vector(streams.size());
            Iterator itStreams = streams.iterator();
            while (itStreams.hasNext())
                vStreams.add(itStreams.next());
        }

        FxHandleImpl handleImpl = (FxHandleImpl) handle_;

        getCmsifc().performDownload(getLibraryName(), vStreams, handleImpl.getFxHandle());
    }


    /**
     * Requires startTransfer first, since the storage-server property comes from the principal
     * record; a missing file-size value fails when unboxed.
     */
    public FxHandle uploadStream (InputStream stream_ ) throws GeneralException
    {
        // -- check for valid this record
        CmsLog.info.println("Starting uploading stream to Central CMS");
        verifyLocality();

        Boolean     isAttachment = (Boolean)getPropertyValue(SchemaDefines31.SYS_UPLOAD_CACHE$IS_ATTACHMENT_KEY);
        Long        lSize        = (Long)getPropertyValue(SchemaDefines31.SYS_UPLOAD_CACHE$FILE_SIZE_KEY);
        long        lFileSize    = lSize.longValue();
        com.torrono.cms.fc.cmsifc.FxHandle   uploadHandle = null;

        // Attachment uploads pass the workspace SID from the principal record, while the other
        // branch passes the fixed value -8; both call uploadAttachment.
        if (isAttachment) {
            IntProperty ipWorkspaceSid      = (IntProperty)myPrincipalRecord.get(SchemaDefines202.ATH_ATTACHMENT$WORKSPACE_RSID_KEY);
            IntProperty ipStorageServerSid  = (IntProperty)myPrincipalRecord.get(SchemaDefines202.ATH_ATTACHMENT$FILE_SERVER_RSID_KEY);
            System.out.println("uploading attachment to : " + getCmsifc().getServerName().toString());
            uploadHandle = getCmsifc().uploadAttachment(getLibraryName(),
                                                        ipWorkspaceSid.getData(),
                                                        ipStorageServerSid,
                                                        lFileSize,
                                                        stream_);
        }
        else {

            IntProperty ipStorageServerSid  = (IntProperty)myPrincipalRecord.get(SchemaDefines202.DOC_VERSION_STREAM$FILE_SERVER_RSID_KEY);
            System.out.println("uploading attachment to : " + getCmsifc().getServerName().toString());
            uploadHandle = getCmsifc().uploadAttachment(getLibraryName(),
                                                        -8,
                                                        ipStorageServerSid,
                                                        lFileSize,
                                                        stream_);
        }
        CmsLog.info.println("Finished UPloading stream to Central CMS.");
        FxHandle handle = new FxHandleImpl(uploadHandle);

        return handle;
    }

    /**
     * Only for non-local records; centralCache_ must be an UploadCacheImpl whose principal record
     * has been set, because the download path is read from it.
     */
    public void cleanUpOnSatellite (UploadCache centralCache_) throws GeneralException
    {
        if (myIsLocal) {
            throw new GeneralException("This call can only be made on remote libraries.");
        }

        StringProperty  downloadCachePath   = null;
        Boolean bIsAttachment               = (Boolean)centralCache_.getPropertyValue(SchemaDefines31.SYS_UPLOAD_CACHE$IS_ATTACHMENT_KEY);
        UploadCacheImpl centralCacheImpl    = (UploadCacheImpl)centralCache_;
        // The attachment flag chooses which file-server path key is read, the attachment key or
        // the version-stream key.
        if (bIsAttachment) {
            downloadCachePath = (StringProperty)(centralCacheImpl.getPrincipalRecord().get(SchemaDefines202.ATH_ATTACHMENT$FILE_SERVER_PATH_KEY));
        }
        else {
            downloadCachePath = (StringProperty)(centralCacheImpl.getPrincipalRecord().get(SchemaDefines202.DOC_VERSION_STREAM$FILE_SERVER_PATH_KEY));
        }
        String  path            = (String)centralCache_.getPropertyValue(SchemaDefines31.SYS_UPLOAD_CACHE$PATH_KEY);
        Integer streamSid       = (Integer)centralCache_.getPropertyValue(SchemaDefines31.SYS_UPLOAD_CACHE$OBJECT_RSID_KEY);
        Long    lFileSize       = ((Long)centralCache_.getPropertyValue(SchemaDefines31.SYS_UPLOAD_CACHE$FILE_SIZE_KEY));

        // Passes the cache path, the download path, the object SID, the current time and the file
        // size of the central cache.
        getCmsifc ().deleteUploadCacheFile(getLibraryName(),
                                           path,
                                           downloadCachePath.getData(),
                                           streamSid,
                                           TimeProperty.now(),
                                           lFileSize);
    }

    /**
     * Returns null until startTransfer has run on this instance.
     */
    MapProperty getPrincipalRecord() { return myPrincipalRecord; }

    private boolean myIsUsingCompression = false;
    /**
     * Set only by startTransfer, from the server's response.
     */
    private MapProperty myPrincipalRecord;
    /**
     * True only for records built with the context-and-properties constructor.
     */
    private boolean myIsLocal = false;
}
