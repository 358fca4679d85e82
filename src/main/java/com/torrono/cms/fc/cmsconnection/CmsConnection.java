package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;

/**
 *  Interface that allows accessing a client interface through a connection.
 */

//===========================================================================================
public interface CmsConnection
//===========================================================================================
{
	//	Close the connection
	
	//-------------------------------------------------------------------------------
	public abstract void close();
	//-------------------------------------------------------------------------------
	
	//	Close the client interface for this connection if it is loaded.
	
	//-------------------------------------------------------------------------------
	public abstract void closeClientInterfaceConnection();
	//-------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------
	public abstract CmsConnectionPool getConnectionPool();
	//-------------------------------------------------------------------------------
	
	//	whether the connection is closed
	
	//-------------------------------------------------------------------------------
	public abstract boolean isClosed();
	//-------------------------------------------------------------------------------
	
	//	whether this connection was obtained from a load-balanced pool
	
	//-------------------------------------------------------------------------------
	public abstract boolean isLoadBalanced();
	//-------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------
	public abstract int getUserSID();
	//-------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------
	public abstract DITTrustee getTrustee();
	//-------------------------------------------------------------------------------
	public abstract void ping() throws GeneralException;
	
	//-------------------------------------------------------------------------------
	public abstract CMSClientInterface getClientInterface();
	//-------------------------------------------------------------------------------
}
