/*
 * Marker type with no methods, implemented by the RM container request.
 */
package com.torrono.cms.fc.cmsifc.messages;

public  interface CmsSetWorkspaceRMContainerIF
{
}
