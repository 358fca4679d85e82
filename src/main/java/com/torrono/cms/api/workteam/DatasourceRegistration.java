/*
 * A named Container with an XML string that owns worklet registrations and command registrations,
 * each with create, delete and list methods. getCommandRegistrationByOperation narrows the command
 * registrations to those for one operation, the same operation string that CommandRegistration
 * carries.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

public interface DatasourceRegistration extends Container {
	 void setName(String aName) throws WorkteamException;
  String getName() throws WorkteamException;
   	 void setXML(String aXML) throws WorkteamException;
  String getXML() throws WorkteamException;
  WorkletRegistration createWorkletRegistration() throws WorkteamException;
  	 void deleteWorkletRegistration(WorkletRegistration aWorkletRegistration) throws WorkteamException;
  Collection getAllWorkletRegistrations() throws WorkteamException;
	 CommandRegistration createCommandRegistration() throws WorkteamException;
  	 void deleteCommandRegistration(CommandRegistration aCommandRegistration) throws WorkteamException;
  Collection getAllCommandRegistrations() throws WorkteamException;
  /**
   * Returns the collection of command registration objects for the given operation.
   */
  Collection getCommandRegistrationByOperation(String anOperation) throws WorkteamException;
}
