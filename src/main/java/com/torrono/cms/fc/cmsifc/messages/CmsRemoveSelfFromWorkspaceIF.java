/*
 * Declares no accessors; CmsRemoveSelfFromWorkspace, which implements it, keeps no argument keys.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsRemoveSelfFromWorkspaceIF {

}
