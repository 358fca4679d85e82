package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Returns information about a particular file server.
 *
 */
public class CmsGetFileServer extends CmsMessage implements CmsGetFileServerIF {

	// arguments
	protected static final Long ArgFileServerSID = Property.CLong[0];
	/**
	 * Columns use index 1, next to the file server SID at 0; each argument key must stay unique in
	 * the argument map.
	 */
	protected static final Long ArgColumns = Property.CLong[1];

	// results
	protected static final Long ResFileServer = Property.CLong[1000];

	// Message version
	protected static final int intMessageVersion = 1;

	/**
	 * Constructs a new <code>CmsGetFileServer</code> object.
	 */
	public CmsGetFileServer() {

		super(cidCmsGetFileServer, true, 0, intMessageVersion);

		this.setName("CmsGetFileServer");

		// arguments
		this.m_Argument.insert(ArgFileServerSID, new IntProperty());
		// The constructor without values starts with an empty column list, so getArgColumns can
		// cast before any value is set.
		this.m_Argument.insert(ArgColumns, new ListProperty());

		// results
		this.m_Result.insert(ResFileServer, new SYSFileServer());
	}

	/**
	 * Constructs a new <code>CmsGetFileServer</code> object with initial values.
	 *
	 * @param ArgLibraryName_ the library name to connect to
	 * @param ArgFileServerSID_ a valid SID value for a file server
	 * @param ArgColumns_ columns to return
	 */
	public CmsGetFileServer(CiString ArgLibraryName_, int ArgFileServerSID_, ListProperty ArgColumns_) {

		super(cidCmsGetFileServer, ArgLibraryName_, null, true, 0, intMessageVersion);

		this.setName("CmsGetFileServer");

		// arguments
		this.m_Argument.insert(ArgFileServerSID, new IntProperty(ArgFileServerSID_));
		// The caller's column list is inserted as given, while the SID is wrapped in a new
		// IntProperty.
		this.m_Argument.insert(ArgColumns, ArgColumns_);

		// results
		this.m_Result.insert(ResFileServer, new SYSFileServer());
	}

	/**
	 * Returns the Argument.FileServerSID of the object.
	 *
	 * @return a valid SID value for a file server
	 */
	public int getArgFileServerSID() {
		return ((IntProperty) this.m_Argument.get(ArgFileServerSID)).getData();
	}

	/**
	 * Returns the Argument.Columns of the object.
	 *
	 * @return columns to return
	 */
	public ListProperty getArgColumns() {
		return (ListProperty) this.m_Argument.get(ArgColumns);
	}

	/**
	 * Returns the Result.FileServer of the object.
	 *
	 * @return information about the file server
	 */
	public SYSFileServer getResFileServer() {
		// This casts to SYSFileServer; both constructors insert one, and setResFileServer accepts
		// only that type.
		return (SYSFileServer) this.m_Result.get(ResFileServer);
	}

	/**
	 * Sets the Result.FileServer for the object
	 *
	 * @param ResFileServer_ information about the file server
	 */
	public void setResFileServer(SYSFileServer ResFileServer_) {
		// Remove then insert puts the caller's record under the key in place of the empty one.
		this.m_Result.remove(ResFileServer);
		this.m_Result.insert(ResFileServer, ResFileServer_);
	}
}
