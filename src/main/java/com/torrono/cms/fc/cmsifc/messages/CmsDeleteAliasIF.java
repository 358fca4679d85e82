/*
 * Declares the single int accessor for the alias SID argument.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsDeleteAliasIF
{

	public int getArgAliasSID();
}
