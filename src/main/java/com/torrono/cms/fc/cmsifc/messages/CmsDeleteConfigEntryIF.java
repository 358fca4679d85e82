/*
 * Declares the single long accessor for the configuration-entry SID.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsDeleteConfigEntryIF
{

	public long getArgConfigEntrySID();
}
