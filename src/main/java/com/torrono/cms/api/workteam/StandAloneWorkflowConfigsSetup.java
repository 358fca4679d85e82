package com.torrono.cms.api.workteam;

/**
 * The interface that needs to be implemented to make a workflow client as an
 * independent module.
 * 
 */
public interface StandAloneWorkflowConfigsSetup {
	/**
	 * Method to set the library name to which the admin session would be
	 * established
	 * 
	 * @param libraryName
	 *            the name of the library
	 */
	public void setLibraryName(String libraryName);

	/**
	 * Method to set the workflow server to which admin session would be
	 * established
	 * 
	 * @param serverName
	 *            the name of the workflow server
	 */
	void setWorkflowServerName(String serverName);

	/**
	 * Method to set the name of the admin user to which the connection/session
	 * would be established
	 * 
	 * @param name
	 *            The name of the admin user
	 */
	public void setAdminName(String name);

	/**
	 * The method to set the domain name of the admin user to which the
	 * connection/session would be established
	 * 
	 * @param domain
	 *            the domain name of the admin user
	 */
	public void setAdminDomain(String domain);

	/**
	 * The method to set the password of the admin user to which the connection/
	 * session would be established
	 * 
	 * @param password
	 *            the password of the admin user
	 */
	public void setAdminPassword(String password);
}
