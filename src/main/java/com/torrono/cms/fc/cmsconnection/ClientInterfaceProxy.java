package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 *	Proxy implementation of a ClientInterface that allows some control over
 *	interactions within a connection.
 */

//---------------------------------------------------------------------------------------------------------------
public class ClientInterfaceProxy implements InvocationHandler
//---------------------------------------------------------------------------------------------------------------
{
	/**
	 * Once close() sets this, every later call through the proxy fails. Nothing ever clears it.
	 */
	private boolean							m_closed = false;
	private CMSClientInterface				m_clientInterface;
	private CMSClientInterface				m_proxyClientInterface;
	private CmsConnectionPool				m_connectionPool;
	private CmsConnection					m_connection;
	
	/**
	 * These statics are shared by every handler and are filled once by initStatics. All the maps
	 * are keyed by method name, so every overload of a name gets the same rule.
	 */
	private static Object					ms_initLock = new Object();
	private static boolean					ms_initialized = false;
	private static Map						ms_interceptMethods = new HashMap();
	private static Map						ms_unsupportedMethods = new HashMap();
	private static Map						ms_replacedMethods = new HashMap();
	private static Method					ms_ctxCheckPasswordMethod;
	private static Class					ms_proxyClass;
	
	private static final boolean			DEBUG = false;

	//---------------------------------------------------------------------------------------------------------------
	public ClientInterfaceProxy( CmsConnectionPool pool_, CmsConnection connection_, CMSClientInterface clientInterface_ )
	//---------------------------------------------------------------------------------------------------------------
	{
		m_connectionPool = pool_;
		m_connection = connection_;
		m_clientInterface = clientInterface_;
		initStatics();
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
		m_closed = true;
		//	clean up outstanding calls on the main client interface
		
		m_clientInterface.cleanupOutstandingCalls();
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public static Method getMethod( String name_ )
	//---------------------------------------------------------------------------------------------------------------
	{
		// getMethods has no defined order, so for an overloaded name any one of the overloads may
		// be returned.
		Method[]					methods = 
			CMSClientInterface.class.getMethods();
		
		for ( int i = 0; i < methods.length; i++ )
		{
			if ( methods[i].getName().equals(name_) )
				return methods[i];
		}
		
		// When initStatics calls this, the exception propagates out of the constructor and out of
		// createProxy.
		throw new RuntimeException( "No such method exists with the name " + name_ );
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public static synchronized ClientInterfaceProxy createProxy( CmsConnectionPool pool_, CmsConnection connection_, CMSClientInterface clientInterface_ )
	//---------------------------------------------------------------------------------------------------------------
	{
		// The proxy class is generated once and reused for every handler. createProxy is static
		// synchronized, so only one thread builds it.
		if ( ms_proxyClass == null )
		{
			ms_proxyClass = Proxy.getProxyClass(
				CMSClientInterface.class.getClassLoader(), new Class[] { CMSClientInterface.class, } );
		}
		
		// The constructor runs initStatics, so the maps are filled before the proxy can receive
		// any call.
		ClientInterfaceProxy				handler = new ClientInterfaceProxy( pool_, connection_, clientInterface_ );
		
		// The proxy is built through the generated class's InvocationHandler constructor. The
		// handler and its proxy then refer to each other.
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
			// Only the message is kept; the original exception is not attached as the cause.
			throw new RuntimeException( e.getMessage() );
		}
	}
	
	//	Methods implementing InvocationHandler

	//---------------------------------------------------------------------------------------------------------------
	public Object invoke( Object proxy, Method m, Object[] args ) throws Throwable
	//---------------------------------------------------------------------------------------------------------------
	{
		//	proxy:	proxy object on which method is being invoked.  This proxy
		//			is the one received by the proxy wrapping this invocation
		//			handler.
		//			Note: this proxy is usually not the proxy to which the
		//			method calls will be dispatched.
		//	m		Method to be invoked
		//	args	parameters to be passed to the invocation
		
		try
		{
			// The closed check runs first, so a closed connection reports "closed" even for an
			// unsupported method.
			if ( isClosed() )
				throw new RuntimeException( "Connection is closed" );
				
			// A name is blocked only when it is in both maps. initStatics copies every unsupported
			// name into the intercept map, so the unsupported map decides.
			if ( ms_interceptMethods.containsKey(m.getName()) && ms_unsupportedMethods.containsKey(m.getName()) )
			{
				throw new UnsupportedOperationException( "Not allowed to call method " + m.getName() );
			}
			
			// checkPassword is sent to ctxCheckPassword with the same arguments, so both must take
			// the same parameters.
			if ( ms_replacedMethods.containsKey(m.getName()) )
				m = (Method)ms_replacedMethods.get( m.getName() );

			// Calls go to the wrapped interface, never back to the proxy, which would recurse.
			Object result = m.invoke( m_clientInterface, args );
			
			// This runs only after the call returns normally, so a failed changePassword leaves
			// the cache unchanged.
			if ( ms_interceptMethods.containsKey(m.getName()) )
			{
				//	If this user's password is being changed, remove the user
				//	from the connection pool's trustee cache.
						
				if ( m.getName().equals("changePassword") )
					removeUserFromCache();
			}
			
			return result;
		}
		catch ( InvocationTargetException e )
		{
			//	the target exception will provide a more accurate picture of the exception
			
			throw e.getTargetException();
		}
		catch ( Exception e )
		{
			// This also catches the closed and unsupported exceptions thrown above. Callers
			// receive them as a plain RuntimeException carrying the original message.
			CmsLog.warn.printException( e );
			throw new RuntimeException( "unexpected invocation exception: " + e.getMessage() );
		}
	}
	
	//---------------------------------------------------------------------------------------------------------------
	private boolean isClosed()
	//---------------------------------------------------------------------------------------------------------------
	{
		return m_closed;
	}

	//---------------------------------------------------------------------------------------------------------------
	private void removeUserFromCache()
	//---------------------------------------------------------------------------------------------------------------
	{
		// A null trustee means this connection's user is not cached, so there is nothing to
		// remove.
		DITTrustee			trustee = m_connectionPool.getTrusteeFromCache( m_connection.getUserSID() );
		
		if ( trustee != null )
			m_connectionPool.removeUserFromCache( trustee.getDomain(), trustee.getUID() );
	}
	
	//---------------------------------------------------------------------------------------------------------------
	private static void initStatics()
	//---------------------------------------------------------------------------------------------------------------
	{
		synchronized ( ms_initLock )
		{
			if ( ms_initialized )
				return;
				
			ms_initialized = true;
			
			ms_interceptMethods.put( "changePassword", "changePassword" );	//	remove the user from the cache after a password change
			
			//	Don't allow several methods that invalidate the connection to be called.
			
			ms_unsupportedMethods.put( "logoff", "logoff" );	//	can't do this
			ms_unsupportedMethods.put( "logon", "logon" );		//	can't do this
			ms_unsupportedMethods.put( "closeInterface", "closeInterface" );	//	can't do this
			
			ms_ctxCheckPasswordMethod = getMethod( "ctxCheckPassword" );
			ms_replacedMethods.put( "checkPassword", ms_ctxCheckPasswordMethod );
			
			// This must come after the unsupported entries are added, because invoke blocks only
			// names found in both maps.
			ms_interceptMethods.putAll( ms_unsupportedMethods );
		}
	}
}
