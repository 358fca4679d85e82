/*
 * Resolves the local cluster name, server name and server address, and keeps each in a
 * CmsApplicationLocal slot so that later calls which find a stored value return it at once. The
 * cluster name must come from a system property. The server name comes from a property, or else
 * from the local host name, and is lowercased. Each value is checked by building its address
 * object, and any failure is rethrown as a RuntimeException. The server address is built from the
 * server name, so resolving it runs that lookup first.
 */
package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsApplicationLocal;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.net.ServerAddress;

import java.net.InetAddress;
import java.net.UnknownHostException;

//=============================================================================
//
// Cached lookups of the local cluster name, server name and server address.
//
//=============================================================================
//
public class LocalProperties
{

/**
 * Synchronized on the class, so two threads cannot both resolve and store the name. A missing
 * property, or a name for which ClusterAddress throws UnknownHostException, ends in a
 * RuntimeException with nothing stored, so the next call tries again.
 */
public synchronized static CiString getLocalClusterName()
{
    CiString cistrName = (CiString)ms_clusterName.get();
    if (cistrName != null)
        return cistrName;

    String strName =
        java.lang.System.getProperty("com.torrono.cms.cluster.name");
    if (strName == null)
    {
        throw new RuntimeException(
            "Local cluster name was not set in system property com.torrono.cms.cluster.name"
        );
    }

    // Validate the name
    try {
        // The object is built only to check the name and is then discarded.
        new ClusterAddress(strName);
    } catch (UnknownHostException e) {
        throw new RuntimeException(
            "Local cluster name is invalid: <cluster=" + strName + "> " +
            e.getMessage()
        );
    }

    ms_clusterName.set(new CiString(strName));
    return (CiString)ms_clusterName.get();
}


public synchronized static CiString getLocalServerName()
{
    CiString cistrName = (CiString)ms_serverName.get();
    if (cistrName != null)
        return cistrName;

    String strName =
        java.lang.System.getProperty("com.torrono.cms.server.name");
    if (strName == null)
    {
        try {
            strName = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            throw new RuntimeException(
                e.getMessage()
            );
        }
    }
    // The property value and the host-name fallback are both lowercased, so a name given as
    // "Host01" is checked and stored as "host01".
    strName = strName.toLowerCase();

    // Validate the name
    try {
        new ServerAddress(strName);
    } catch (UnknownHostException e) {
        throw new RuntimeException(
            "Local server name is invalid: <server=" + strName + "> " +
            e.getMessage()
        );
    }

    ms_serverName.set(new CiString(strName));
    return (CiString)ms_serverName.get();
}


/**
 * Calls getLocalServerName while holding the same class lock. Java allows this because monitors
 * are reentrant.
 */
public synchronized static ServerAddress getLocalServerAddress()
{
    ServerAddress addr = (ServerAddress)ms_serverAddress.get();
    if (addr != null)
        return addr;

    CiString cistrName = getLocalServerName();
    try {
        addr = new ServerAddress( cistrName.toString() );
    } catch (UnknownHostException e) {
        throw new RuntimeException(
            "Local server address is invalid: <server=" + cistrName + "> " +
            e.getMessage()
        );
    }

    ms_serverAddress.set( addr );
    return (ServerAddress)ms_serverAddress.get();
}


/**
 * Each slot is created with the class of the value it holds, and the casts in the getters above
 * depend on that type.
 */
private static CmsApplicationLocal ms_clusterName =
    new CmsApplicationLocal(CiString.class, true);
private static CmsApplicationLocal ms_serverName =
    new CmsApplicationLocal(CiString.class, true);
private static CmsApplicationLocal ms_serverAddress =
    new CmsApplicationLocal(ServerAddress.class, true);

} // end of LocalProperties class
