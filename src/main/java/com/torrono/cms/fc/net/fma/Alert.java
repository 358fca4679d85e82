/*
 * Callback interface through which observers learn that a server became unavailable, is shutting
 * down, or lost a client.
 */
package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.properties.IpAddressProperty;

/**
 * Inform observers about server availability changes.
 */
public interface Alert
{
    public void serverIsUnavailable( IpAddressProperty server_);
    public void serverIsShuttingDown( IpAddressProperty server_);
    public void removeClient( IpAddressProperty server_, IpAddressProperty client_);
}
