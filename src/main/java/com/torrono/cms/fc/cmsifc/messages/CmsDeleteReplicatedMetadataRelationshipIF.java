/*
 * Exposes the master library and ArgMapDelete map arguments of
 * CmsDeleteReplicatedMetadataRelationship.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsDeleteReplicatedMetadataRelationshipIF {
   CiString getArgMasterLibrary();
   MapProperty getArgMapDelete();
}
