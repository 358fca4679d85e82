/*
 * Packages a metadata relationship record held as a MapProperty, a workspace SID property and a
 * table SID as the arguments of a CmsMessage, with a ListProperty of field errors as its result.
 * It uses the same key layout as the metadata-record message: arguments at Property.CLong
 * positions 0, 1 and 2 of the inherited m_Argument map, and the error list at position 1000 of
 * m_Result. Getters read by key and cast, so an entry of the wrong type fails with
 * ClassCastException when read, not when inserted.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsVerifyMetadataRelationshipRecord extends CmsMessage implements CmsVerifyMetadataRelationshipRecordIF
{
 
    	public CmsVerifyMetadataRelationshipRecord()
    	{
        	// Both constructors pass cidCmsVerifyMetadataRelationshipRecord first, so keep them equal. The empty typed defaults keep
        	// each getter's cast valid until arguments are set.
        	super(cidCmsVerifyMetadataRelationshipRecord, true, 0, intMessageVersion);
        	setName("CmsVerifyMetadataRelationshipRecord");
        	m_Argument.insert(ArgWorkspaceSIDProp, new IntProperty() );
		m_Argument.insert(ArgTableSID, new LongProperty() );
		m_Argument.insert(ArgMDARelRecord, new MapProperty() );
	
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	public CmsVerifyMetadataRelationshipRecord(CiString ArgLibraryName_, IntProperty ArgWorkspaceSIDProp_, long ArgTableSID_, MapProperty ArgMDARelRecord_)
	{
		super(cidCmsVerifyMetadataRelationshipRecord,ArgLibraryName_,null, true, 0,intMessageVersion);
        	setName("CmsVerifyMetadataRelationshipRecord");
        	m_Argument.insert(ArgWorkspaceSIDProp, ArgWorkspaceSIDProp_);
		// Wraps the primitive table SID so it can sit in the property map; getArgTableSID unwraps
		// it, so 42 passed in comes back as 42.
		m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_) );
		m_Argument.insert(ArgMDARelRecord, ArgMDARelRecord_);
	 
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	public IntProperty getArgWorkspaceSIDProp(){ return (IntProperty)m_Argument.get(ArgWorkspaceSIDProp);}
	public long getArgTableSID(){ return ((LongProperty)m_Argument.get(ArgTableSID)).getData();}
	public MapProperty getArgMDARelRecord(){ return (MapProperty)m_Argument.get(ArgMDARelRecord);}
	//************Result Field********************//
	public ListProperty getResFieldErrorList(){return (ListProperty)m_Result.get(ResFieldErrorList);}
	/**
	 * Replaces the result list by removing the key's current entry first and then inserting the
	 * given list.
	 */
	public void setResFieldErrorList(ListProperty ResFieldErrorList_) { m_Result.remove(ResFieldErrorList); m_Result.insert(ResFieldErrorList,ResFieldErrorList_);}
	

	protected static final Long ArgWorkspaceSIDProp=Property.CLong[0];
	protected static final Long ArgTableSID=Property.CLong[1];
	protected static final Long ArgMDARelRecord=Property.CLong[2];
	protected static final Long ResFieldErrorList=Property.CLong[1000];
	protected static final int intMessageVersion=1;
	}
