/*
 * Declares one operation that registers a remote router server, given a logical cluster, a host IP
 * address and a server uid; it returns an Object and may throw GeneralException.
 */
package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.IpAddressProperty;

/**
 * Registers a remote router server.
 *
 */
public interface RouterSocketRegistrationInterface
{
    public Object registerRemoteRouterServer(final CiString logicalCluster, final IpAddressProperty hostIPAddress, final String serverUid)
            throws GeneralException;

}
