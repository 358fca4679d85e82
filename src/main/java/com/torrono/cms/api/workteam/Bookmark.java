/*
 * A Document that stores a link: its URL, icon, target, type of link and launch parameters.
 * Besides the plain URL getter, both getUrl and getUrl1 also accept a DocumentAuditEntry.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * A Bookmark in a Library.
 */
public interface Bookmark extends Document {
 void setIcon(String aIcon) throws WorkteamException;
  String getIcon() throws WorkteamException;
  void setUrl(String aUrl) throws WorkteamException;
 String getUrl() throws WorkteamException;
/**
  * Returns the URL pointed to by this Bookmark object.
  */
 String getUrl(DocumentAuditEntry aAuditEntry) throws WorkteamException;
 String getUrl1(DocumentAuditEntry aAuditEntry) throws WorkteamException;
 void setTarget(String aTarget) throws WorkteamException;
  String getTarget() throws WorkteamException;
  /**
   * The type of link is a plain String, not a typed constant like the ones in Association or
   * Attachment.
   */
  void setTypeOfLink(String aTypeOfLink) throws WorkteamException;
  String getTypeOfLink() throws WorkteamException;
  void setLaunchParameters(String aLaunchPatameters) throws WorkteamException;
  String getLaunchParameters() throws WorkteamException;
}
