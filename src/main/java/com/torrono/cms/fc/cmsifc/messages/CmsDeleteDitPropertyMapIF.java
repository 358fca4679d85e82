/*
 * Exposes the ArgAliasMapEntrySID argument that CmsDeleteDitPropertyMap carries as an int.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsDeleteDitPropertyMapIF {
   int getArgAliasMapEntrySID();
}
