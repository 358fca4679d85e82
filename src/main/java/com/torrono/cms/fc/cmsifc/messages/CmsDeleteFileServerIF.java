/*
 * Exposes the ArgFileServerSID argument that CmsDeleteFileServer carries as an int.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsDeleteFileServerIF {
   int getArgFileServerSID();
}
