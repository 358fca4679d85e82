package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Version;

/**
 * The bundle form of Version, implemented by wom.impl.VersionImpl_B.
 */
public interface Version_B extends Version {
}
