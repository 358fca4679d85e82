package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Folder;

/**
 * The bundle form of Folder, implemented by wom.impl.FolderImpl_B.
 */
public interface Folder_B extends Folder {
}
