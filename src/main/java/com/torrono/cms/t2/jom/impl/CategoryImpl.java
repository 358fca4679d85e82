/*
 * Represents one metadata category record. It implements the server operations of its persistable
 * base through CMSClientInterface metadata-record calls, each addressed by library name, workspace
 * SID and the table RSID of the category type's metadata table. The workspace SID is held in
 * myWorkspaceSID: it is read from the properties when the item is built, reread from the fetched
 * map on refresh, and can be overwritten by setWorkspaceRSID. Updates and deletes also evict this
 * item's entry from the session application cache while caching is on.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetMetadataRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertMetadataRecordIF;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.ifc.Category;
import com.torrono.cms.t2.jom.ifc.DiagnosticApplicationCache;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

/**
 * Implementation of a Metadata Registry Metadata Category for Java Object Model (JOM).
 */
public final class CategoryImpl extends CacheablePersistableItemImpl implements Category
{

	/**
	 * Package access constructor for the implementation of
	 * the metadata category
	 *
	 * @param argType the TypeDescription of the metadata category
	 * @param argRecord the properties of the metadata category
	 * @throws GeneralException
	 */
	CategoryImpl(CategoryType argType, MapProperty argRecord) throws GeneralException
	{
		// Each item gets its own CategoryType copy rather than sharing the caller's. The workspace
		// SID can be read only after super has installed the properties.
		super(new CategoryType(argType), argRecord);
		myWorkspaceSID = getWorkspaceSIDFromProperties();
	}


	/**
	 * A copy constructor used by the makeCopy method
	 * @param source
	 * @throws GeneralException
	 */

	CategoryImpl(CategoryImpl source) throws GeneralException
	{
		// The type copy is made in a static helper because nothing may run before the super call.
		super(makeCopyOfSourceType(source));
		// Properties must be copied before the workspace SID is read, since that read looks in
		// myProperties.
		copyPropertiesFrom(source);
		myWorkspaceSID = getWorkspaceSIDFromProperties();
	}

	private static CategoryType makeCopyOfSourceType(CategoryImpl source)
	{
		return new CategoryType((CategoryType)source.getTypeDescription());
	}

	// Returns the category metadata document with the specified category SID, workspace SID and category type.
	static Category fetchCategory(CMSClientInterface cmsifc_, CiString libName_, CategoryType argType, Integer argCategorySID, Integer argWorkspaceSID) throws GeneralException
	{
		MapProperty map = CategoryImpl.fetchProperties(cmsifc_,libName_, argType, argCategorySID, argWorkspaceSID);

		Category result = new CategoryImpl(argType,map);

		return result;
	}

	protected void verifyOnServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException
	{			
		MapProperty result = getProperties().getUnderlyingMap();

		// Verification sends the whole underlying map, not just the changes.
		cmsifc_.verifyMetadataRecord(libName_, new IntProperty(getWorkspaceRSID().intValue()), getTableSID(),result);
	}

	protected Integer insertOnServer(CMSClientInterface cmsifc_, CiString libName_, MapProperty mp_) throws GeneralException 
	{
		CmsInsertMetadataRecordIF message = cmsifc_.insertMetadataRecord(libName_, new IntProperty(getWorkspaceRSID().intValue()), getTableSID(), mp_);

		// The returned value is the SID the server assigned to the new record.
		Integer SID = new Integer(message.getResMetadataRecordSID());
		return SID;
	}

	protected void updateOnServer(CMSClientInterface cmsifc_, CiString libName_,MapProperty deltaProperties_) throws GeneralException
	{
		cmsifc_.updateMetadataRecord(libName_, new IntProperty(getWorkspaceRSID().intValue()), getTableSID(), getSID(), deltaProperties_);
		// Eviction comes after the server call, so a failed update throws first and leaves the
		// cache entry in place.
		removeFromCache();
	}    

	protected MapProperty refreshFromServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException
	{
		MapProperty mda =
		CategoryImpl.fetchProperties(cmsifc_, libName_,(CategoryType)getTypeDescription(),
			getSID(), getWorkspaceRSID());
		// The SID is taken from the newly fetched map, so it follows the server value; it becomes
		// null if the map lacks that property.
		myWorkspaceSID = getWorkspaceSIDFromMap(mda);
		return mda;
	}


	protected void deleteOnServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException
	{
		// These checks turn a null into a RuntimeException with a named cause instead of a failure
		// deeper in the call.
		if (cmsifc_ == null)
		{
			throw new RuntimeException ("cmsifc_ is null");
		}
		if (libName_ == null)
		{
			throw new RuntimeException ("libName_ is null");
		}
		if (getWorkspaceRSID() == null)
		{
			throw new RuntimeException ("workspace RSID is null");
		}

		cmsifc_.deleteMetadataRecord(libName_, new IntProperty(getWorkspaceRSID().intValue()), getTableSID(), getSID());
		removeFromCache();
	}

	private long getTableSID()
	{	
		CategoryType type = (CategoryType) getTypeDescription();
		return type.myMDAMetaDataTable.getTableRSID();
	}

	private void removeFromCache() throws GeneralException
	{
		// Assumes the session's application cache is a DiagnosticApplicationCache; any other kind
		// fails the cast.
		DiagnosticApplicationCache dac = (DiagnosticApplicationCache) SessionManager.getInstance().getApplicationCache();

		if (dac.isCaching())
		{
			TypeDescription td = getTypeDescription();
			// The key uses the held myWorkspaceSID, so a value set by setWorkspaceRSID affects
			// which entry is removed.
			ApplicationCacheKey ack = dac.makeCategoryKey(
				getLibraryName().toString(), myWorkspaceSID, td.getSID(), getSID());
			dac.removeItemFromCache(ack);
		}
	}


	/**
	 * Returns a copy of this CategoryImpl.
	 *
	 * @throws GeneralException if an error occurs when finding pertinent library elements
	 */
	public CacheablePersistableItem makeCopy() throws GeneralException
	{
		CategoryImpl result = new CategoryImpl(this);
		return result;
	}

	private static MapProperty fetchProperties(CMSClientInterface cmsifc_, CiString libName_,CategoryType argType,
		Integer argCategorySID, Integer argWorkspaceSID) throws GeneralException
	{
		CmsGetMetadataRecordIF message = cmsifc_.getMetadataRecord(libName_, new IntProperty(argWorkspaceSID.intValue()),
			argType.myMDAMetaDataTable.getTableRSID(), argCategorySID, null);
		return message.getResMDARecord();
	}

	private Integer getWorkspaceSIDFromProperties()
	{
		CategoryType td = (CategoryType)getTypeDescription();
		Long pdSID = td.getWorkspaceRSIDPropertySID();
		// Properties are keyed by property description SID. A missing workspace property yields a
		// null SID rather than an error.
		IntProperty ip = (IntProperty)myProperties.get(pdSID);
		Integer SID = null;
		if (ip != null)
		{
			SID = ip.getInteger();
		}
		return SID;
	}

	private Integer getWorkspaceSIDFromMap(MapProperty map)
	{
		CategoryType td = (CategoryType)getTypeDescription();
		Long pdSID = td.getWorkspaceRSIDPropertySID();
		IntProperty ip = (IntProperty)map.get(pdSID);
		Integer SID = null;
		if (ip != null)
		{
			SID = ip.getInteger();
		}
		return SID;
	}

	public void setWorkspaceRSID (Integer workspaceSID)
	{		
		myWorkspaceSID = workspaceSID;
	}

	public Integer getWorkspaceRSID () throws GeneralException
	{
		return myWorkspaceSID;
	}


	private Integer myWorkspaceSID = null;

}
