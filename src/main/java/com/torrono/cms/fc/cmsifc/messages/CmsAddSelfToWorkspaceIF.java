package com.torrono.cms.fc.cmsifc.messages;

/**
 * method interface for class CmsAddSelfToWorkspace
 */
public interface CmsAddSelfToWorkspaceIF
{
}
