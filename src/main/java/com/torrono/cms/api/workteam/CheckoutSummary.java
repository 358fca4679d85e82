/*
 * A read-only view of a checkout as an Item: description, comment, check-out date, check-in due
 * date and path, plus the version id, version number and application format.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Date;

public interface CheckoutSummary extends Item  {
  String getDescription() throws WorkteamException;
  Date getCheckInDueDate() throws WorkteamException;
  String getComment() throws WorkteamException;
  Date getCheckOutDate() throws WorkteamException;
  String getCheckOutPath() throws WorkteamException;
  String getVersionId() throws WorkteamException;
  Integer getVersionNumber() throws WorkteamException;
  ApplicationFormat getApplicationFormat() throws WorkteamException;
}
