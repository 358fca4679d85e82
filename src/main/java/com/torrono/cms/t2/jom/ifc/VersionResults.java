/*
 * Typed access to a search result set of Version objects by index.
 */
package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

public interface VersionResults extends Results {

    public Version versionAt(int index) throws GeneralException;


}
