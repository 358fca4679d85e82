/*
 * Exposes CmsDeleteMetadataRecord's workspace property, table SID and metadata record SID.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;

public interface CmsDeleteMetadataRecordIF {
   IntProperty getArgWorkspaceSIDProp();
   long getArgTableSID();
   int getArgMetadataRecordSID();
}
