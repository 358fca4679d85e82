/*
 * A metadata record that maps the persistence hooks of CacheablePersistableItemImpl onto
 * metadata-record server calls. Each call is addressed by the table RSID taken from the
 * MetadataType and, except insert, by the record SID; a freshly constructed IntProperty is always
 * passed as the second argument. Update and delete also evict the record from the application
 * cache when caching is on. makeCopy produces an item with its own copy of the type and copied
 * properties.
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
import com.torrono.cms.t2.jom.ifc.DiagnosticApplicationCache;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

public final class MetadataImpl extends CacheablePersistableItemImpl
			implements Metadata
{
	MetadataImpl(MetadataType argType, MapProperty argMap)
	{
		super(argType, argMap);
	}
	
	
	MetadataImpl(MetadataImpl source)
	{
		// The type copy is made in a static helper because no instance method can run before the
		// superclass constructor.
		super(makeCopyOfSourceType(source));
		copyPropertiesFrom(source);
	}
	private static MetadataType makeCopyOfSourceType(MetadataImpl source)
	{
		MetadataType copyOfType = 
				new MetadataType( (MetadataType) source.getTypeDescription());
		return copyOfType;
	}
	
	static Metadata fetchMetadata(CMSClientInterface cmsifc_, CiString libName_,
							MetadataType argType, Integer argMetadataSID)
		throws GeneralException
	{
		// One getMetadataRecord request; the returned map becomes the new item's properties.
		MapProperty map = fetchProperties(cmsifc_, libName_, 
											 argType, argMetadataSID);
		Metadata result = new MetadataImpl(argType, map);
		return result;
	}
	
	//deal with CMSMetadata specific aspects of verify
	protected void verifyOnServer(CMSClientInterface cmsifc_, CiString libName_)
			throws GeneralException
	{
		MapProperty result = getProperties().getUnderlyingMap();
		// Verification sends the full current property map, not a delta.
		cmsifc_.verifyMetadataRecord( libName_, new IntProperty(), 
										getTableSID(), result);
	}
	
	protected Integer insertOnServer(CMSClientInterface cmsifc_, CiString libName_, 
								 MapProperty mp_)
		throws GeneralException
	{
		CmsInsertMetadataRecordIF message = 
				cmsifc_.insertMetadataRecord(libName_, new IntProperty(),
												getTableSID(), mp_);
		// The record SID assigned by the server is read from the response and returned to the
		// caller.
		Integer sid = new Integer(message.getResMetadataRecordSID());
		return sid;
	}
		
	protected void updateOnServer(CMSClientInterface cmsifc_, CiString libName_, 
									MapProperty deltaProperties_)
									throws GeneralException
	{

		// Only the changed properties are sent. Eviction follows the server call, so if the update
		// throws, the cache entry stays.
		cmsifc_.updateMetadataRecord( libName_, new IntProperty(), 
				getTableSID(), getSID(), deltaProperties_ );
			
		removeFromCache();
	}    
	protected MapProperty refreshFromServer(CMSClientInterface cmsifc_, 
							CiString libName_)
		throws GeneralException
	{
		MapProperty mda = fetchProperties( cmsifc_, libName_, 
								(MetadataType)getTypeDescription(), getSID());
		return mda;
	}

	protected void deleteOnServer(CMSClientInterface cmsifc_, CiString libName_)
			throws GeneralException
    {
    	cmsifc_.deleteMetadataRecord(libName_, new IntProperty(),  
    								getTableSID(), getSID());
    	removeFromCache();
    }
    
    private void removeFromCache()
    {
    	DiagnosticApplicationCache dac = 
    			(DiagnosticApplicationCache)(SessionManager.getInstance()
       									.getApplicationCache());
    	// The key is built from library name, type SID and record SID; with caching off nothing is
    	// evicted.
    	if (dac.isCaching() )
    	{
    		TypeDescription td = getTypeDescription();
    		ApplicationCacheKey ack = 
    				dac.makeMetadataKey(getLibraryName().toString(), 
    										td.getSID(), getSID());
    		dac.removeItemFromCache(ack);
    	}
	}
    private long getTableSID()
    {
    	MetadataType type = (MetadataType)getTypeDescription();
    	// Table RSID comes from the type's myMDAMetaDataTable, shared by every server call here.
    	return type.myMDAMetaDataTable.getTableRSID();
    }
    
    public CacheablePersistableItem makeCopy()
    {
    	MetadataImpl result = new MetadataImpl(this);
    	return result;
    }
    	
	private static MapProperty fetchProperties(CMSClientInterface cmsifc_,
							CiString libName_, MetadataType argType, 
							Integer argMetadataSID)
		throws GeneralException
	{
		CmsGetMetadataRecordIF message = 
				cmsifc_.getMetadataRecord(libName_, new IntProperty(),
					argType.myMDAMetaDataTable.getTableRSID(), 
					argMetadataSID, null);
			// The final null argument is passed unchanged to getMetadataRecord.
			return message.getResMDARecord();
	}
	
}
