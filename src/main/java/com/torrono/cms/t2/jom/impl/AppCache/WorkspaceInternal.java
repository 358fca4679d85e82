/*
 * Extends Workspace without adding members, giving app cache code its own workspace type.
 */
package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.t2.jom.ifc.Workspace;

public interface WorkspaceInternal extends Workspace {
}
