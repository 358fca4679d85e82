/*
 * Defines the request that carries a server's load report: its IP address, service, cluster and
 * server names, a numeric load and a list of client addresses. initialize registers the six
 * argument properties in m_Argument under fixed keys. On the receiving side, processMessage passes
 * them to the FmaService handling the request.
 */
package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class UpdateLoadInfoMessage extends FmaMessage
{

  /**
   * The keys are the first six entries of Property.CLong, one per argument.
   */
  public static final Long KeyArgServerIpAddress = Property.CLong[0];
  public static final Long KeyArgServiceName     = Property.CLong[1];
  public static final Long KeyArgClusterName     = Property.CLong[2];
  public static final Long KeyArgServerName      = Property.CLong[3];
  public static final Long KeyArgLoad            = Property.CLong[4];
  public static final Long KeyArgClientAddressList = Property.CLong[5];

  public final    IpAddressProperty m_ArgServerIpAddress =
    new IpAddressProperty();
  public final CiStringProperty m_ArgServiceName = new CiStringProperty();
  public final CiStringProperty m_ArgClusterName = new CiStringProperty();
  public final    CiStringProperty m_ArgServerName = new CiStringProperty();
  public final    LongProperty  m_ArgLoad = new LongProperty();
  public final    ListProperty  m_ArgClientAddressList = new ListProperty();

  public UpdateLoadInfoMessage()
  {
    super(cidFmaUpdateLoadInfo,true);
    initialize();
  }

  /**
   * The cast requires an FmaService to handle this message; returning true lets UdpService send a
   * reply unless the message is one-way.
   */
  public boolean processMessage(UdpService udpService_)
  {
    ((FmaService)udpService_).updateLoadInfo(m_ArgServerIpAddress,
					    m_ArgServiceName,
					    m_ArgClusterName,
					    m_ArgServerName,
					    m_ArgLoad.getData(),
					    m_ArgClientAddressList);
    return true;
  }

  protected void initialize()
  {
    m_Argument.put(KeyArgServerIpAddress,  m_ArgServerIpAddress);
    m_Argument.put(KeyArgServiceName,  m_ArgServiceName);
    m_Argument.put(KeyArgClusterName, m_ArgClusterName);
    m_Argument.put(KeyArgServerName,   m_ArgServerName);
    m_Argument.put(KeyArgLoad,           m_ArgLoad);
    m_Argument.put(KeyArgClientAddressList, m_ArgClientAddressList);
  }

}
