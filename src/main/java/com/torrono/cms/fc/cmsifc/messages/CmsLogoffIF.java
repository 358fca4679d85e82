package com.torrono.cms.fc.cmsifc.messages;

/**
 * The CmsLogoff interface provide access to
 * the properties of message <mLogoff>.
 */
public interface CmsLogoffIF
{
}
