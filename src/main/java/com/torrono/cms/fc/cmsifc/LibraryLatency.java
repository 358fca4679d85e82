/*
 * Sleeps for a configured number of milliseconds per library name, driven by
 * config/latency.properties under CmsSystem.getCmsDir(). isEnabled loads that file once and caches
 * the on/off flag; delay(String) checks it, asks getDelay for the library's value and sleeps.
 * getDelay reads the properties that isEnabled loaded, and delay(String) only calls it after
 * isEnabled has returned true, which happens only after a successful load.
 */
package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.cacheddata.CachedBoolean;
import com.torrono.cms.fc.net.rpc.RpcMessage;
import com.torrono.cms.fc.sysproperties.BooleanSystemProperty;
import com.torrono.cms.fc.sysproperties.IntSystemProperty;
import com.torrono.cms.fc.util.ExpandableProperties;

import java.io.File;
import java.util.Hashtable;
import java.util.Map;

public class LibraryLatency
  {
  public static LibraryLatency getInstance()
    {
    return (LibraryLatency)ms_singleton.getInstance();
    }


  /**
   * Endless loop calling delay for a fixed set of names, after logging is initialized under the
   * name latency.
   */
  public static void main( String[] args )
    {
    CmsLog.initialize( "latency" );

    while( true )
      {
      getInstance().delay( "clientinterfacetest" );
      getInstance().delay( "none" );
      getInstance().delay( "lib0" );
      getInstance().delay( "lib1" );
      getInstance().delay( "lib250" );
      getInstance().delay( "lib5000" );
      }
    }

  /**
   * Only CmsMessage instances are delayed, by their library argument; null or any other message
   * type returns at once.
   */
  public void delay( RpcMessage message )
    {
    if ( message == null )
      {
      return;
      }
    if ( isEnabled() == false )
      return;
    if ( message instanceof CmsMessage == false )
      {
      return;
      }
    CmsMessage cmsMsg = (CmsMessage)message;
    CiString library = cmsMsg.getArgLibraryName();

    delay( library );
    }  

  public void delay( CiString library )
    {
    if ( library == null )
      {
      return;
      }
    delay( library.toString() );
    }

  public void delay( String library )
    {
    if ( library == null )
      {
      return;
      }
    if ( isEnabled() == false )
      return;
    
    // A delay of 0, which is also the default for a library with no entry, returns without
    // sleeping or logging.
    int delay = getDelay( library );
    if ( delay == 0 )
      return;

    boolean debug = ms_logger.isDebugEnabled();
    if ( debug )
      {
      ms_logger.debug( "LibraryLatency.delay( " 
                       + library + " ) for " 
                       + delay + "ms" );
      }
    
    try
      {
      // A negative configured value makes Thread.sleep throw IllegalArgumentException, which is
      // logged as a failed sleep; an interrupt is logged and the thread's interrupt flag is set
      // again.
      Thread.sleep( delay );
      }
    catch( Exception x )
      {
      ms_logger.warn( "Sleep failed", x );
      if ( x instanceof InterruptedException )
        {
        Thread.currentThread().interrupt();
        }
      }
    }

  private int getDelay( String library )
    {
    // Each library gets one IntSystemProperty with default 0, created on first lookup and cached
    // in m_latencies under its lock. Example: with com.torrono.cms.latency.library.lib250 set to
    // 250 in the file, delay("LIB250") sleeps 250 ms.
    synchronized( m_latencies )
      {
      // Lookups ignore case. "LIB0" and "lib0" share the key com.torrono.cms.latency.library.lib0.
      library = library.toLowerCase();
      IntSystemProperty prop = (IntSystemProperty) m_latencies.get( library );
      if ( prop == null )
        {
        prop = new IntSystemProperty( ms_properties, "com.torrono.cms.latency.library." + library, 0, true );
        m_latencies.put( library, prop );
        }
      return prop.getInt();
      }
    }
  
  private static boolean isEnabled()
    {
    // Synchronized so concurrent first calls load the file only once; once ms_isEnabled holds a
    // value, later calls return it without reading the file again.
    synchronized( ms_isEnabled )
      {
      if( ms_isEnabled.isSet() )
        return ms_isEnabled.getBoolean();

      boolean debug = ms_logger.isDebugEnabled();
  
      File configDir = new File( CmsSystem.getCmsDir(), "config" );
      File latencyFile = new File( configDir, "latency.properties" );
      // A missing file or a failed load leaves latency disabled; otherwise
      // com.torrono.cms.latency.enabled decides, with false when it is absent.
      if ( latencyFile.exists() == false )
        {
        ms_logger.debug( "LibraryLatency.isEnabled(): not enabled" );
        ms_isEnabled.setBoolean( false );
        return ms_isEnabled.getBoolean();
        }
      ms_properties = new ExpandableProperties();
      try
        {
        ms_properties.loadFile( latencyFile, false );
        }
      catch (Exception x )
        {
        ms_isEnabled.setBoolean( false );
        ms_logger.warn( "Not able to load latency properties", x );
        return ms_isEnabled.getBoolean();
        }
      BooleanSystemProperty prop = new BooleanSystemProperty( ms_properties, "com.torrono.cms.latency.enabled", false, true );
      ms_isEnabled.setBoolean( prop.getBoolean() );
      if ( ms_isEnabled.getBoolean() )
        {
        ms_logger.debug( "LibraryLatency.isEnabled(): is enabled" );
        }
      else
        {
        ms_logger.debug( "LibraryLatency.isEnabled(): is not enabled" );
        }
      return ms_isEnabled.getBoolean();
      }
    }
  
  private Map m_latencies = new Hashtable();

  private static ExpandableProperties ms_properties;
  private static CachedBoolean ms_isEnabled = new CachedBoolean( true );

  private static CmsLogger ms_logger = CmsLogger.getLogger( LibraryLatency.class );
  private static CmsSingleton ms_singleton = new CmsSingleton( LibraryLatency.class );
}
