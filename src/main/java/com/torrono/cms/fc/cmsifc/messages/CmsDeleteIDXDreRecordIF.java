/*
 * Exposes the ArgIDXDreRecordSID argument that CmsDeleteIDXDreRecord carries as an int.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsDeleteIDXDreRecordIF {
   int getArgIDXDreRecordSID();
}
