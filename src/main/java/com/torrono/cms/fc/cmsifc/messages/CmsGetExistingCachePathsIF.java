package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Interface for {@link CmsGetExistingCachePaths}
 */
public interface CmsGetExistingCachePathsIF {

	/**
	 * Returns the Argument.FxHandle of the object.
	 *
	 * @return handle of an opened document
	 */
	public int getArgFxHandle();

	/**
	 * Returns the Result.Paths of the object.
	 *
	 * @return map of field SIDs and paths of existing cached contents for the document
	 */
	public MapProperty getResPaths();

	/**
	 * Sets the Result.Paths for the object
	 *
	 * @param ResPaths_ map of field SIDs and paths of existing cached contents for the document
	 */
	public void setResPaths(MapProperty ResPaths_);

	/**
	 * Returns the Result.FieldErrorList of the object.
	 *
	 * @return list of field SIDs that have error
	 */
	public ListProperty getResFieldErrorList();

	/** Sets the Result.FieldErrorList for the object
	 *
	 * @param ResFieldErrorList_ list of field SIDs that have error
	 */
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}
