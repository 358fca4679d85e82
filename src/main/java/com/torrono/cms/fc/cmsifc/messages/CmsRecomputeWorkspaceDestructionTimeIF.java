/*
 * Empty interface; adds no members to the workspace recompute message.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsRecomputeWorkspaceDestructionTimeIF
{
}
