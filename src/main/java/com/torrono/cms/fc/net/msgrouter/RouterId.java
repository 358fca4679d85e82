/*
 * Identifies one router by cluster address, local server address, name, process id and instance
 * number, and builds a cached string form of those parts.
 */
package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.JniUtils;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.net.ServerAddress;

import java.io.Serializable;

public class RouterId implements Serializable
{
  public RouterId(ClusterAddress clusterAddr_, CiString name_, int instanceNumber_)
  {
    m_clusterAddress = clusterAddr_;
    m_serverAddress = ServerAddress.getLocalServerAddress();
    m_name = name_;
    m_pid = Long.toString(JniUtils.getpid());
    m_instanceNumber = instanceNumber_;
  }

  /**
   * Only the pid is hashed. Ids that are equal share a pid, so hashing stays consistent, though
   * all routers in one process land in the same bucket.
   */
  public int hashCode() {
    return getPid().hashCode();
  }

  /**
   * All five parts must match; pid and instance number are compared first.
   */
  public boolean equals(Object o) {
    if(!(o instanceof RouterId))
      return false;
    RouterId test = (RouterId)o;
    if(!getPid().equals(test.getPid()) ) {
      return false;
    }

    if(getInstanceNumber() != test.getInstanceNumber()) {
      return false;
    }

    if(!getName().equals(test.getName())) {
      return false;
    }

    if(!getServerAddress().equals(test.getServerAddress())) {
      return false;
    }

    if(!getClusterAddress().equals(test.getClusterAddress())) {
      return false;
    }
    return true;
  }
  //
  // get methods.
  //
  public ClusterAddress getClusterAddress() {
    return m_clusterAddress;
  }

  public ServerAddress getServerAddress() {
    return m_serverAddress;
  }

  public CiString getName() {
    return m_name;
  }

  public String getPid() {
    return m_pid;
  }

  public int getInstanceNumber() {
    return m_instanceNumber;
  }

  /**
   * Built on the first call and cached under m_varLock, so it keeps the address values from that
   * moment. Example: cluster east, host NodeA, address X, name routerTest, pid 4242, instance 0
   * give east.nodea:X.routerTest.4242.0, with only the host name lowercased.
   */
  public String getRouterIdString() {
    synchronized(m_varLock) {
      if(m_routerIdString==null) {
        m_routerIdString =
        getClusterAddress().getClusterNameWithoutDomain()+"."+
        getServerAddress().getHostName().toLowerCase()+":"+
        getServerAddress().getCurrentHostAddress()+"."+
        getName()+"."+
        getPid()+"."+
        getInstanceNumber();
      }
      return m_routerIdString;
    }
  }

  public String toString() {
    synchronized(m_varLock) {
      if(m_toString ==null) {
        m_toString = "RouterId:"+getRouterIdString();
      }
      return m_toString;
    }
  }

  //
  // member variables
  //
  private ClusterAddress m_clusterAddress;
  private ServerAddress m_serverAddress;
  private CiString m_name;
  private String m_pid;
  /**
   * new String() gives each RouterId its own lock object, whereas a string literal would be
   * shared.
   */
  private String m_varLock = new String();
  private String m_routerIdString;
  private String m_toString;
  static final long serialVersionUID = -7351991315796282848L;
  private int m_instanceNumber = 0;
}
