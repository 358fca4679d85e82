/*
 * A persistable wrapper around a trash-can record of the library. The only server operations are
 * update, refresh, purge and recover, and each addresses the record by its workspace RSID plus its
 * own SID. Verify, insert and delete throw UnsupportedOperationException. Both purge and recover
 * reset the SID to Item.NULL_SID after the server call, so this object no longer refers to a
 * server row.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrashRecordIF;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.TrashRecord;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

final class TrashRecordImpl extends PersistableItemImpl implements TrashRecord
{

    /**
     * The base class gets a fresh empty TMGTrashRecord, which is then filled from argRecord
     * through myProperties.copy. The workspace RSID must be set, because every later server call
     * is keyed by it.
     */
    TrashRecordImpl(LibraryContext argContext, TMGTrashRecord argRecord) {
        super(new TrashRecordType(argContext), new TMGTrashRecord());
		myProperties.copy( argRecord );
        Assert.check( !argRecord.isWorkspaceRSIDNull(), "workspaceRSID not set in ");
    }

    protected void verifyOnServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException  
    {
        throw new UnsupportedOperationException("Not supported in TrashRecord");
    }
    
    protected Integer insertOnServer(CMSClientInterface cmsifc_, CiString libName_,MapProperty mp_) throws GeneralException
    {
        throw new UnsupportedOperationException("Not supported in TrashRecord");
    }
    
    protected void deleteOnServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException 
    {
        throw new UnsupportedOperationException("Not supported in TrashRecord");
    }
    
    /**
     * The delta is sent together with the workspace RSID read from the current record and this
     * item's SID.
     */
    protected void updateOnServer(CMSClientInterface cmsifc_, CiString libName_,MapProperty deltaProperties_) throws GeneralException 
    {
        TMGTrashRecord trashRecord = (TMGTrashRecord)getProperties().getUnderlyingMap();
        int workspaceRSID = trashRecord.getWorkspaceRSID();
        int sid = getSID();
        cmsifc_.updateTrashRecord(libName_,workspaceRSID,sid, deltaProperties_ );
    }
    
    /**
     * A null column list requests every column. The returned record becomes the item's new
     * property map.
     */
    protected MapProperty refreshFromServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException 
    {
        TMGTrashRecord trashRecord = (TMGTrashRecord)getProperties().getUnderlyingMap();
        int workspaceRSID = trashRecord.getWorkspaceRSID();
        int sid = getSID();
        ListProperty columns = null;  //All columns.
        CmsGetTrashRecordIF message 
                = cmsifc_.getTrashRecord( libName_, workspaceRSID, sid, columns );
        trashRecord = message.getResTrashRecord();
        return trashRecord;
    }

	/**
	 * The audit and notification arrays are converted to record lists and sent in the same purge
	 * request. The SID is cleared only after purgeTrashRecord returns; if the call throws, the SID
	 * stays unchanged.
	 */
	public void purge(Content [] auditEntries , Content [] notificationEvents) throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		TMGTrashRecord trashRecord = (TMGTrashRecord) getProperties().getUnderlyingMap();
		int workspaceRSID = trashRecord.getWorkspaceRSID();
		int sid = getSID();

		// capture audit data
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);

		// capture notification data
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

        // purge trash record request
		cmsifc.purgeTrashRecord(libName,workspaceRSID,sid,auditRecords,notificationRecords);
		setItemSID( Item.NULL_SID );
	}

	/**
	 * Restores the record with no parent link, passing Item.NULL_SID as the parent and
	 * TypeDescription.NULL_TYPE_SID as the relationship type.
	 */
	public void recover(Content [] auditEntries, Content [] notificationEvents) throws GeneralException
	{
        int parentSID = Item.NULL_SID;
        long relationshipTypeSID = TypeDescription.NULL_TYPE_SID;
        recoverFromServer( parentSID, relationshipTypeSID, auditEntries, notificationEvents );
	}

    /** Recover trash record with parent linkage
     */ 
	public void recover( Integer parentSID, Long relationshipTypeSID, Content [] auditEntries, Content [] notificationEvents) throws GeneralException
	{
        // parentSID and relationshipTypeSID are unboxed to int and long on this call, so neither
        // may be null.
        recoverFromServer( parentSID, relationshipTypeSID, auditEntries, notificationEvents );
	}
    
    // recover trash - recover the document from trash can
    private void recoverFromServer(int parentSID, long relationshipTypeSID, Content [] auditEntries, Content [] notificationEvents) throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		TMGTrashRecord trashRecord = (TMGTrashRecord) getProperties().getUnderlyingMap();
		int workspaceRSID = trashRecord.getWorkspaceRSID();
		int sid = getSID();
		// capture audit data
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);

		// capture notification data
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

        // recover document out from trash can, add document
        // to parent item - triple type - parentSID - relationshipTypeSID - childSID
        cmsifc.recoverTrashRecord(libName, workspaceRSID, sid, parentSID, relationshipTypeSID, auditRecords, notificationRecords);
		// Clears the SID once recoverTrashRecord returns, because this object stops pointing at a
		// trash record.
		setItemSID( Item.NULL_SID);
	}    

}
