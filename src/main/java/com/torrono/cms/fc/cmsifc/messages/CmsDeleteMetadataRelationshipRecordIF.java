/*
 * Exposes CmsDeleteMetadataRelationshipRecord's workspace property, table SID and relationship
 * record SID arguments.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;

public interface CmsDeleteMetadataRelationshipRecordIF {
   IntProperty getArgWorkspaceSIDProp();
   long getArgTableSID();
   int getArgMetadataRelationshipRecordSID();
}
