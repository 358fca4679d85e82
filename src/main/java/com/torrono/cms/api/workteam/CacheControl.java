/*
 * Registers the libraries of a cluster by name and network address, through three overloads that
 * take different extra fields.
 */
package com.torrono.cms.api.workteam;

public interface CacheControl {
	void addClusterLibrary(String libName,String ipAddress,String portNum,String suffix);
	void addClusterLibrary(String machineName,String ipAddress,String portNumber,String libraryName,String env);
	void addClusterLibrary2(String name,String ipAddress,String portNum,String protocol);
}
