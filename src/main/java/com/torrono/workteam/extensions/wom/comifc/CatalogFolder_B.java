package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.CatalogFolder;

/**
 * The bundle form of CatalogFolder, implemented by wom.impl.CatalogFolderImpl_B.
 */
public interface CatalogFolder_B extends CatalogFolder {
}
