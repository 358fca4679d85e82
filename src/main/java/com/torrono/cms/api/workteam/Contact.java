/*
 * An Item that stores a contact card: the parts of a name, a job title and company, phone, pager,
 * fax and mobile numbers, web and email addresses, a postal address and free text. Every field is
 * a String with its own setter and getter, and each of these can throw WorkteamException.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface Contact extends Item  {
 void setSalutation(String aSalutation) throws WorkteamException;
  String getSalutation() throws WorkteamException;
  void setFirstName(String aFirstName) throws WorkteamException;
  String getFirstName() throws WorkteamException;
  void setLastName(String aLastName) throws WorkteamException;
  String getLastName() throws WorkteamException;
  void setMiddleInitial(String aMiddleInitial) throws WorkteamException;
  String getMiddleInitial() throws WorkteamException;
  void setSuffix(String aSuffix) throws WorkteamException;
  String getSuffix() throws WorkteamException;
  void setJobTitle(String aJobTitle) throws WorkteamException;
  String getJobTitle() throws WorkteamException;
  void setCompany(String aCompany) throws WorkteamException;
  String getCompany() throws WorkteamException;
  /**
   * Phone-like numbers are kept as Strings, so leading zeros, plus signs and separators survive as
   * entered.
   */
  void setHomePhoneNumber(String aHomePhoneNumber) throws WorkteamException;
  String getHomePhoneNumber() throws WorkteamException;
  void setOfficePhoneNumber(String aOfficePhoneNumber) throws WorkteamException;
  String getOfficePhoneNumber() throws WorkteamException;
  void setPagerNumber(String aPagerNumber) throws WorkteamException;
  String getPagerNumber() throws WorkteamException;
  void setFaxNumber(String aFaxNumber) throws WorkteamException;
  String getFaxNumber() throws WorkteamException;
  void setMobileNumber(String aMobileNumber) throws WorkteamException;
  String getMobileNumber() throws WorkteamException;
  /**
   * The web address is stored as a plain String rather than as a java.net.URL object.
   */
  void setURLString(String aURLString) throws WorkteamException;
  String getURLString() throws WorkteamException;
  void setEmailAddress(String anEMailAddress) throws WorkteamException;
  String getEmailAddress() throws WorkteamException;
  void setStreet(String aStreet) throws WorkteamException;
  String getStreet() throws WorkteamException;
  void setCity(String aCity) throws WorkteamException;
  String getCity() throws WorkteamException;
  /**
   * This state is the String state of the postal address, unrelated to the State type in
   * Association.
   */
  void setState(String aState) throws WorkteamException;
  String getState() throws WorkteamException;
  void setZipCode(String aZipCode) throws WorkteamException;
  String getZipCode() throws WorkteamException;
  void setCountry(String aCountry) throws WorkteamException;
  String getCountry() throws WorkteamException;
  /**
   * Additional info is free text for anything the other fields do not cover.
   */
  void setAdditionalInfo(String aAdditionalInfo) throws WorkteamException;
  String getAdditionalInfo() throws WorkteamException;
}
