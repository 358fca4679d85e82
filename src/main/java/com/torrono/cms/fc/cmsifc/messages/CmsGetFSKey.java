package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * Returns the file server encryption key.
 *
 */
public class CmsGetFSKey extends CmsMessage implements CmsGetFSKeyIF {

	// results
	protected static final Long ResKey = Property.CLong[1000];

	// Message version
	protected static final int intMessageVersion = 1;

	/**
	 * Constructs a new <code>CmsGetFSKey</code> object.
	 */
	public CmsGetFSKey() {

		// Only a result is declared; this message puts nothing in the argument map.
		super(cidCmsGetFSKey, true, 0, intMessageVersion);

		this.setName("CmsGetFSKey");

		// results
		this.m_Result.insert(ResKey, new StringProperty());
	}

	/**
	 * Constructs a new <code>CmsGetFSKey</code> object with initial values.
	 *
	 * @param ArgLibraryName_ the library name to connect to
	 */
	public CmsGetFSKey(CiString ArgLibraryName_) {

		super(cidCmsGetFSKey, ArgLibraryName_, null, true, 0, intMessageVersion);

		this.setName("CmsGetFSKey");

		// results
		this.m_Result.insert(ResKey, new StringProperty());
	}

	/**
	 * Returns the Result.Key of the object.
	 *
	 * @return the file server key
	 */
	public String getResKey() {
		// Returns the wrapped string rather than the property holding it.
		return ((StringProperty) this.m_Result.get(ResKey)).getData();
	}

	/**
	 * Sets the Result.Key for the object
	 *
	 * @param ResKey_ the file server key
	 */
	public void setResKey(String ResKey_) {
		// Unlike the other setters, this wraps the string in a new StringProperty and uses put
		// instead of remove followed by insert.
		this.m_Result.put(ResKey, new StringProperty(ResKey_));
	}
}
