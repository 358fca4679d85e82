/*
 * Hands out a dynamic CMSClientInterface proxy whose every call comes to this handler instead of a
 * fixed client interface. Ordinary methods go through a SingleMethodInvoker built for each call.
 * Methods that FileTransferMethodDetails knows by name first run their message-only client
 * interface method. They then stream the data with FileTransferUtils and may send one follow-up
 * message. The virtual connection is held only weakly and is reached through getVirtualConnection.
 * Proxies must come from createProxy, which links handler and proxy to each other, and after close
 * every call throws.
 */
package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.cmsifc.FileTransferArguments;
import com.torrono.cms.fc.cmsifc.FileTransferUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 *	Proxy implementation of a ClientInterface that allows to proxy to
 *	interface to use a different ClientInterface instance for each
 *	method invocation.  User code remains unchanged.
 */

//---------------------------------------------------------------------------------------------------------------
public class ClientInterfaceVirtualProxy implements InvocationHandler
//---------------------------------------------------------------------------------------------------------------
{
	/**
	 * Weak so this handler does not keep the virtual connection alive; once it is collected,
	 * getVirtualConnection throws IllegalStateException.
	 */
	private WeakReference					m_connectionReference;
	
	private boolean							m_closed = false;
	private CMSClientInterface				m_proxyClientInterface;
	/**
	 * Read once in the constructor, so a later change to the logger level does not affect an
	 * existing handler.
	 */
	private boolean							m_debug = false;
	/**
	 * One generated proxy class is shared by every handler and created lazily inside the
	 * class-synchronized createProxy.
	 */
	private static Class					ms_proxyClass;
	
	private static CmsLogger				ms_logger = CmsLogger.getLogger( ClientInterfaceVirtualProxy.class );

	//---------------------------------------------------------------------------------------------------------------
	public ClientInterfaceVirtualProxy( CmsConnectionVirtual connection_ )
	//---------------------------------------------------------------------------------------------------------------
	{
		m_connectionReference = new WeakReference( connection_ );
		m_debug = ms_logger.isDebugEnabled();
	}

	//---------------------------------------------------------------------------------------------------------------
	protected void finalize() 
	//---------------------------------------------------------------------------------------------------------------
	{
		if ( !isClosed())
		{
			
		}
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public CMSClientInterface getProxyClientInterface()
	//---------------------------------------------------------------------------------------------------------------
	{
		return m_proxyClientInterface;
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public void close()
	//---------------------------------------------------------------------------------------------------------------
	{
		// Only sets the flag; later calls through the proxy throw RuntimeException, and nothing is
		// released here.
		m_closed = true;
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public static synchronized ClientInterfaceVirtualProxy createProxy( CmsConnectionVirtual connection_ )
	//---------------------------------------------------------------------------------------------------------------
	{
		// The static synchronized method guarantees the proxy class is built only once even with
		// concurrent callers.
		if ( ms_proxyClass == null )
		{
			ms_proxyClass = Proxy.getProxyClass(
				CMSClientInterface.class.getClassLoader(), new Class[] { CMSClientInterface.class, } );
		}
		
		ClientInterfaceVirtualProxy				handler = new ClientInterfaceVirtualProxy( connection_ );
		
		// A generated proxy class has a public constructor taking an InvocationHandler; the new
		// proxy holds the handler and the handler stores the proxy.
		try
		{
			//	Get the proxy's constructor that takes an invocation handler
			//	and use it to create an instance of the proxy.
			
			handler.m_proxyClientInterface = (CMSClientInterface)ms_proxyClass.getConstructor(
				new Class[] { InvocationHandler.class, } )
					.newInstance( new Object[] { handler, } );
					
			return handler;
		}
		catch ( Exception e )
		{
			CmsLog.warn.printException( e );
			// Any reflection failure is logged and rethrown unchecked, keeping only the message
			// text.
			throw new RuntimeException( e.getMessage() );
		}
	}
	
	//	Methods implementing InvocationHandler

	//---------------------------------------------------------------------------------------------------------------
	public Object invoke( Object proxy, Method m, Object[] args ) throws Throwable
	//---------------------------------------------------------------------------------------------------------------
	{
		if ( isClosed() )
			throw new RuntimeException( "Connection is closed" );
			
		// The lookup is by name only, so every overload of a file transfer method name takes the
		// file transfer path.
		FileTransferMethodDetails	methodDetails = FileTransferMethodDetails.getMethodDetails( m.getName() );
		
		try
		{
			if ( methodDetails == null )
				return invokeSingleMethod( proxy, m, args );
			else
				return invokeFileTransferMethod( proxy, m, args );
		}
		catch ( InvocationTargetException e )
		{
			// Exceptions thrown by the target method arrive wrapped by reflection, so the original
			// exception is rethrown to the caller.
			if ( m_debug )
				ms_logger.debug( e.getTargetException() );
				
			//	the target exception will provide a more accurate picture of the exception
			
			throw e.getTargetException();
		}
		catch ( Throwable t )
		{
			if ( m_debug )
				ms_logger.debug( t );
				
			// Anything else, including exceptions thrown directly by the invokers, is rethrown
			// unchanged after optional debug logging.
			throw t;
		}
	}
	
	//---------------------------------------------------------------------------------------------------------------
	private Object invokeSingleMethod( Object proxy, Method m, Object[] args ) throws Throwable
	//---------------------------------------------------------------------------------------------------------------
	{
		if ( isClosed() )
			throw new RuntimeException( "Connection is closed" );

		if ( m_debug )
			ms_logger.debug( "ClientInterfaceVirtualProxy.invokeSingleMethod( " + m.getName() + " )" );

		// A fresh invoker per call receives this handler, the method and its arguments, and
		// supplies the return value.
		SingleMethodInvoker			invoker = new SingleMethodInvoker( this, m, args );
		
		return invoker.invokeMethod();
	}
	
	//---------------------------------------------------------------------------------------------------------------
	private Object invokeFileTransferMethod( Object proxy, Method m, Object[] args ) throws Throwable
	//---------------------------------------------------------------------------------------------------------------
	{
		Object										result = null;
		
		if ( m_debug )
			ms_logger.info( "ClientInterfaceVirtualProxy.invokeFileTransferMethod( " + m.getName() + " )" );

		// Looked up again by name; invoke routes here only when this is non-null.
		FileTransferMethodDetails		ftm = FileTransferMethodDetails.getMethodDetails( m.getName() );
		Method							msgOnlyMethod = ftm.getClientInterfaceMethod();
		// The message-only method must return FileTransferArguments, which carry the socket
		// manager, streams and transfer handle used below.
		FileTransferArguments			ftArgs = (FileTransferArguments)invokeSingleMethod( proxy, msgOnlyMethod, args );

		if ( ! ftm.isSupported() )
			throw new UnsupportedOperationException( "method " + m.getName() + " is not supported" );

		// Upload and download receive the same four values; only the direction differs.
		if ( ftm.isUpload() )
		{
			FileTransferUtils.performUpload(
				ftArgs.getSocketManager(),
				ftArgs.isRemoteConnection(),
				ftArgs.getStreams(),
				ftArgs.getFxHandle() );
		}
		else
		{
			FileTransferUtils.performDownload( 
				ftArgs.getSocketManager(),
				ftArgs.isRemoteConnection(),
				ftArgs.getStreams(),
				ftArgs.getFxHandle() );
		}
		
		// When the server still has a message to deliver after the transfer,
		// FileTransferMethodInvoker executes it and its return value becomes the fallback result.
		CmsMessage							nextMessage = ftArgs.getNextMessage();
		
		if ( nextMessage != null )
		{
			if ( m_debug )
				ms_logger.info( "ClientInterfaceVirtualProxy.invokeFileTransferMethod( " + msgOnlyMethod.getName() + " ): executing next message" );
				
			FileTransferMethodInvoker		invoker = new FileTransferMethodInvoker( this, ftArgs );
			
			result = invoker.invokeMethod();
		}
		
		// A non-null result stored in the transfer arguments takes precedence over the follow-up
		// result; when both are absent the call returns null.
		Object				msgResult = ftArgs.getResult();
		
		if ( msgResult != null )
		{
			if ( m_debug )
				ms_logger.info( "ClientInterfaceVirtualProxy.invokeFileTransferMethod( " + msgOnlyMethod.getName() + " ): returning previous message result" );
			
			return msgResult;
		}
		else
			return result;
	}
	
	//---------------------------------------------------------------------------------------------------------------
	private boolean isClosed()
	//---------------------------------------------------------------------------------------------------------------
	{
		return m_closed;
	}

	//---------------------------------------------------------------------------------------------------------------
	CmsConnectionVirtual getVirtualConnection()
	//---------------------------------------------------------------------------------------------------------------
	{
		if ( m_connectionReference == null )
			throw new IllegalStateException( "connection reference not set" );
			
		// Null here means the connection has been garbage-collected.
		CmsConnectionVirtual		virtualConnection = (CmsConnectionVirtual)m_connectionReference.get();
		
		if ( virtualConnection == null )
			throw new IllegalStateException( "virtual connection no longer exists" );
			
		return virtualConnection;
	}
}
