/*
 * Provides one shared datagram socket bound to FmaMessage.fmaSvcPort through
 * MultiInterfaceDatagramSocket, obtained through a CmsSingleton. It acts as its own
 * DatagramSocketHandle. send and receive wrap the superclass calls, log failures on the
 * transaction logger and rethrow the same exception. With debug on, they number each call so the
 * before and after log lines can be paired.
 */
package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.net.dg.DatagramSocketHandle;
import com.torrono.cms.fc.net.dg.MultiInterfaceDatagramSocket;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

public class FmaDatagramSocket
    extends MultiInterfaceDatagramSocket
    implements DatagramSocketHandle
{
	private static CmsSingleton ms_singleton =
		new CmsSingleton(FmaDatagramSocket.class);

	/**
	 * Any failure while getting the singleton is logged and rethrown as a SocketException carrying
	 * only the message text.
	 */
	public static FmaDatagramSocket getInstance() throws SocketException {
		try {
			return (FmaDatagramSocket)ms_singleton.getInstance();
		} catch (Exception e) {
			CmsLog.warn.printException(e);
			throw new SocketException(e.getMessage());
		}
	}

	private int m_receiveCnt = 0;
	private int m_sendCnt = 0;
	/**
	 * Guards only m_sendCnt, because send is not synchronized; m_receiveCnt relies on receive
	 * holding the object lock instead.
	 */
	private final Object m_sendCntLock = new Object();
    private CmsLogger ms_transLogger =
		CmsLogger.getLogger("transaction", FmaDatagramSocket.class);
    
    public FmaDatagramSocket()
        throws IOException
    {
    	super(FmaMessage.fmaSvcPort);
    }
    
    public DatagramSocket getDatagramSocket()
        throws IOException
    {
        return this;
    }
    
    /**
     * The handle is this socket itself, so there is nothing to rebuild.
     */
    public void recreateDatagramSocket()
        throws IOException
    {
    	/* noop */
    }
    
    public void send(DatagramPacket packet) throws IOException {
    	// Debug is read once so both log lines of a call agree. Counters advance only while debug
    	// is on, so the numbers count logged calls, not all calls.
    	boolean debug = ms_transLogger.isDebugEnabled();
    	int sendCnt = 0;
    	try {
	    	if (debug) {
	    		synchronized(m_sendCntLock) {
	    			sendCnt = ++m_sendCnt;	
	    		}
	    		ms_transLogger.debug(sendCnt +
		    		":FmaDatagramSocket.send(): sending on: " +
		    		getLocalAddress() + ':' + getLocalPort() + " size:" + 
		    		packet.getLength());	
	    				
	    	}
	    	
	        super.send(packet);
	        if (debug) {
	        	ms_transLogger.debug(sendCnt +
	    		":FmaDatagramSocket.send(): sent on: " +
	    		getLocalAddress() + ':' + getLocalPort() + " to: " +
	    		packet.getAddress() + ':' + packet.getPort());
	    						
	        }
    	} catch (IOException ioe) {
    		ms_transLogger.warn("FmaDatagramSocket.send failed", ioe);
    		throw ioe;
    	} catch (RuntimeException rte) {
    		ms_transLogger.warn("FmaDatagramSocket.send failed", rte);
    		throw rte;
    	}
    		    	
    }

    public synchronized void receive(DatagramPacket packet) throws IOException {
    	boolean debug = ms_transLogger.isDebugEnabled();
    	int receiveCnt = 0;
    	try {
	    	if (debug) {
    			receiveCnt = ++m_receiveCnt;
	    		ms_transLogger.debug(receiveCnt +
	    		":FmaDatagramSocket.receive(): receiving on: " +
	    		getLocalAddress() + ':' + getLocalPort());	
	    	}

	        super.receive(packet);	        
	        if (debug) {
	        	ms_transLogger.debug(receiveCnt +
		        ":FmaDatagramSocket.receive(): received on: " +
		        getLocalAddress() + ':' + getLocalPort() + " from: " +
		        packet.getAddress() + ':' +
		        packet.getPort() + " size:" + packet.getLength());
	        }
    	} catch (InterruptedIOException iioe) {
			// This catch must precede the IOException one because InterruptedIOException is its
			// subclass. Timeouts are rethrown unchanged and logged only under debug, while other
			// IOExceptions are always logged.
			if (debug) {
	        	ms_transLogger.warn(receiveCnt + 
    				":FmaDatagramSocket.receive(): timed out");
	        }
	        throw iioe;
    	}    		
    	catch (IOException ioe) {
    		ms_transLogger.warn("FmaDatagramSocket.receive failed", ioe);
    		throw ioe;
    	} catch (RuntimeException rte) {
    		ms_transLogger.warn("FmaDatagramSocket.receive failed", rte);
    		throw rte;
    	}    	
    }

}
