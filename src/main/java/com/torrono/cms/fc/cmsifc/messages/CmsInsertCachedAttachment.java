/*
 * Defines a message with five int arguments and a single result, the field error list. The
 * arguments are an Fx handle and SIDs for the cluster, the attachment, the upload cache stream and
 * the file server. Each int is wrapped in an IntProperty in the inherited m_Argument table and
 * unwrapped by getData in its getter. The error list lives in m_Result and is the only value with
 * a setter.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * This message = CmsInsertCachedAttachment
 */
public class CmsInsertCachedAttachment extends CmsMessage
		implements CmsInsertCachedAttachmentIF {
	
	/**
	 * Constructors.
	 */
	public CmsInsertCachedAttachment() {
		// Empty IntProperty objects are inserted for each argument, so a message built this way
		// has an object of the cast type in every slot.
		super(cidCmsInsertCachedAttachment,true,0,intMessageVersion);
		setName("CmsInsertCachedAttachment");
		m_Argument.insert(ArgFxHandle, new IntProperty());
		m_Argument.insert(ArgClusterSID, new IntProperty());
		m_Argument.insert(ArgAttachmentSID, new IntProperty());
		m_Argument.insert(ArgUploadCacheStreamSID, new IntProperty());
		m_Argument.insert(ArgFileServerSID, new IntProperty());
		m_Result.insert(ResFieldErrorList, new ListProperty());
	}

	/**
	 * Constructors.
	 */
	public CmsInsertCachedAttachment(CiString ArgLibraryName_,
			int ArgFxHandle_, int ArgClusterSID_, int
			ArgAttachmentSID_, int ArgUploadCacheStreamSID_, int
			ArgFileServerSID_) {
		// Each int is wrapped in a new IntProperty before insertion, and null is passed to the
		// superclass after the library name.
		super(cidCmsInsertCachedAttachment,ArgLibraryName_,null,true,0,intMessageVersion);
		setName("CmsInsertCachedAttachment");
		m_Argument.insert(ArgFxHandle, new IntProperty(ArgFxHandle_));
		m_Argument.insert(ArgClusterSID, new IntProperty(ArgClusterSID_));
		m_Argument.insert(ArgAttachmentSID, new IntProperty(ArgAttachmentSID_));
		m_Argument.insert(ArgUploadCacheStreamSID, new IntProperty(ArgUploadCacheStreamSID_));
		m_Argument.insert(ArgFileServerSID, new IntProperty(ArgFileServerSID_));
		// Only the error list is seeded as a result, since this message declares no other result
		// key.
		m_Result.insert(ResFieldErrorList, new ListProperty());
	}

	/**
	 * Getters.
	 */
	public int getArgFxHandle() {
		// getData unwraps the stored IntProperty, so the getter returns an int and callers cannot
		// change the stored value through the returned value.
		return ((IntProperty)m_Argument.get(ArgFxHandle)).getData();
	}

	public int getArgClusterSID() {
		return ((IntProperty)m_Argument.get(ArgClusterSID)).getData();
	}

	public int getArgAttachmentSID() {
		return ((IntProperty)m_Argument.get(ArgAttachmentSID)).getData();
	}

	public int getArgUploadCacheStreamSID() {
		return ((IntProperty)m_Argument.get(ArgUploadCacheStreamSID)).getData();
	}

	public int getArgFileServerSID() {
		return ((IntProperty)m_Argument.get(ArgFileServerSID)).getData();
	}

	public ListProperty getResFieldErrorList() {
		return (ListProperty)m_Result.get(ResFieldErrorList);
	}
	
	public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
		// Removal comes before insertion, so the given list is what ends up under this key.
		m_Result.remove(ResFieldErrorList);
		m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
	}

	// Positional Argument numbers
	protected static final Long ArgFxHandle = Property.CLong[0];
	protected static final Long ArgClusterSID = Property.CLong[1];
	protected static final Long ArgAttachmentSID = Property.CLong[2];
	protected static final Long ArgUploadCacheStreamSID = Property.CLong[3];
	protected static final Long ArgFileServerSID = Property.CLong[4];
	protected static final Long ResFieldErrorList = Property.CLong[1000];

	/**
	 * Version number of this message.
	 */
	protected static final int intMessageVersion = 1;
}
