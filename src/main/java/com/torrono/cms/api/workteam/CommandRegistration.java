/*
 * An Item that names a class and an operation and carries an XML string. It is tied to its
 * DatasourceRegistration, which can look registrations up by operation.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface CommandRegistration extends Item {
 void setClassName(String aClassName) throws WorkteamException;
  String getClassName() throws WorkteamException;
  void setOperation(String aOperation) throws WorkteamException;
  String getOperation() throws WorkteamException;
  void setXML(String aXML) throws WorkteamException;
  String getXML() throws WorkteamException;
  DatasourceRegistration getDatasourceRegistration() throws WorkteamException;
}
