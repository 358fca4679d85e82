package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Returns paths for current existing cached contents for a document.
 *
 */
public class CmsGetExistingCachePaths extends CmsMessage implements CmsGetExistingCachePathsIF {

	// arguments
	protected static final Long ArgFxHandle = Property.CLong[0];

	// results
	protected static final Long ResPaths = Property.CLong[1000];
	/**
	 * This second result key at index 1001 must stay distinct from ResPaths at 1000 within the
	 * result map.
	 */
	protected static final Long ResFieldErrorList = Property.CLong[1001];

	// Message version
	protected static final int intMessageVersion = 1;

	/**
	 * Constructs a new <code>CmsGetExistingCachePaths</code> object.
	 */
	public CmsGetExistingCachePaths() {

		super(cidCmsGetExistingCachePaths, true, 0, intMessageVersion);

		this.setName("CmsGetExistingCachePaths");

		// arguments
		this.m_Argument.insert(ArgFxHandle, new IntProperty());

		// results
		this.m_Result.insert(ResPaths, new MapProperty());
		// Both results start empty, so the getters can cast before any setter runs: ResPaths as a
		// MapProperty and ResFieldErrorList as a ListProperty.
		this.m_Result.insert(ResFieldErrorList, new ListProperty());
	}

	/**
	 * Constructs a new <code>CmsGetExistingCachePaths</code> object with initial values.
	 *
	 * @param ArgLibraryName_ the library name to connect to
	 * @param ArgFxHandle_ handle of an opened document
	 */
	public CmsGetExistingCachePaths(CiString ArgLibraryName_, int ArgFxHandle_) {

		// No workspace SID is given to the superclass; the document is named only by the handle
		// argument.
		super(cidCmsGetExistingCachePaths, ArgLibraryName_, null, true, 0, intMessageVersion);

		this.setName("CmsGetExistingCachePaths");

		// arguments
		this.m_Argument.insert(ArgFxHandle, new IntProperty(ArgFxHandle_));

		// results
		this.m_Result.insert(ResPaths, new MapProperty());
		this.m_Result.insert(ResFieldErrorList, new ListProperty());
	}

	/**
	 * Returns the Argument.FxHandle of the object.
	 *
	 * @return handle of an opened document
	 */
	public int getArgFxHandle() {
		return ((IntProperty) this.m_Argument.get(ArgFxHandle)).getData();
	}

	/**
	 * Returns the Result.Paths of the object.
	 *
	 * @return map of field SIDs and paths of existing cached contents for the document
	 */
	public MapProperty getResPaths() {
		// This casts to MapProperty. The constructors insert a MapProperty and setResPaths accepts
		// only that type, so the cast matches.
		return (MapProperty) this.m_Result.get(ResPaths);
	}

	/**
	 * Sets the Result.Paths for the object
	 *
	 * @param ResPaths_ map of field SIDs and paths of existing cached contents for the document
	 */
	public void setResPaths(MapProperty ResPaths_) {
		this.m_Result.remove(ResPaths);
		this.m_Result.insert(ResPaths, ResPaths_);
	}

	/**
	 * Returns the Result.FieldErrorList of the object.
	 *
	 * @return list of field SIDs that have error
	 */
	public ListProperty getResFieldErrorList() {
		return (ListProperty) this.m_Result.get(ResFieldErrorList);
	}

	/** Sets the Result.FieldErrorList for the object
	 *
	 * @param ResFieldErrorList_ list of field SIDs that have error
	 */
	public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
		// This replaces only the error list; ResPaths is left as it was.
		this.m_Result.remove(ResFieldErrorList);
		this.m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
	}
}
