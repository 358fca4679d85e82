/*
 * Holds the settings of the service whose program name is "cms": client ports, SSL and
 * trusted-logon flags, file cache and upload cache settings, and three tables of library
 * configurations. Local and remote library configurations sit in two Hashtables keyed by the
 * configuration object itself, each mapped to its connection number; getLibraryList and the getAll
 * methods read those tables back as a map or arrays. Upload cache libraries are kept in a separate
 * table keyed by library name. Getters of the boxed settings turn a null field into a default, so
 * setters may store null. getLocalCmsConfig reaches the instance through the local ClusterConfig.
 */
package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CiString;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

//=============================================================================//

public class CmsConfig extends ServiceConfig implements Serializable
{
   /**
    * Keeps serialized instances compatible; changing it breaks deserialization of instances stored
    * earlier.
    */
   static final long serialVersionUID = 6445195161600212813L;

   //--------------------------------------------------------------------------
   // Instance Methods
   //--------------------------------------------------------------------------

   public final String getProgramName()
   {
      // Fixed name that distinguishes this configuration from other ServiceConfig subclasses such
      // as DREConfig.
      return "cms";
   }

   //--------------------------------------------------------------------------
   // Class Methods
   //--------------------------------------------------------------------------

   public static synchronized CmsConfig getLocalCmsConfig()
   {
      // Synchronized on the CmsConfig class; when no local cluster configuration exists, the
      // method returns null instead of throwing.
      ClusterConfig clusterConfig = ClusterConfig.getLocalClusterConfig();
      
      if (clusterConfig == null)
      {
          return null;
      }
      
      return (clusterConfig.getCmsConfig());
   }

   //--------------------------------------------------------------------------
   // Accessor Methods
   //--------------------------------------------------------------------------

   public Integer getClearTextFileServerPort()
   {
      // Setters accept null, so a cleared port is reported as 0 rather than null; the other port
      // getters follow the same rule.
      if (m_iClearTextFileServerPort == null) return (new Integer(0));
      return m_iClearTextFileServerPort;
   }
   public void setClearTextFileServerPort(Integer fileServerPort_)
   {
      m_iClearTextFileServerPort = fileServerPort_;
   }

   public Integer getClearTextMessageServerPort()
   {
      if (m_iClearTextMessageServerPort == null) return (new Integer(0));
      return m_iClearTextMessageServerPort;
   }
   public void setClearTextMessageServerPort(Integer messageServerPort_)
   {
      m_iClearTextMessageServerPort = messageServerPort_;
   }
   
   public Integer getClearTextChangeObservationPort()
   {
      // This field has no initializer, so it stays null until set and the getter reports 0.
      if (m_iClearTextChangeObservationPort == null)
      {
         return (new Integer(0));
      }
      
      return (m_iClearTextChangeObservationPort);
   }

   public void setClearTextChangeObservationPort(Integer changeObservationPort_)
   {
      m_iClearTextChangeObservationPort = changeObservationPort_;
   }
   
   public Boolean getSSLEnabled()
   {
      // A null flag reads as false, so SSL stays off unless it is explicitly set to true.
      if (m_bSSLEnabled == null) return (new Boolean(false));
      return m_bSSLEnabled;
   }
   public void setSSLEnabled(Boolean sslEnabled_)
   {
      m_bSSLEnabled = sslEnabled_;
   }
      
   public Integer getSSLFileServerPort()
   {
      if (m_iSSLFileServerPort == null) return (new Integer(0));
      return m_iSSLFileServerPort;
   }
   public void setSSLFileServerPort(Integer fileServerPort_)
   {
      m_iSSLFileServerPort = fileServerPort_;
   }

   public Integer getSSLMessageServerPort()
   {
      if (m_iSSLMessageServerPort == null) return (new Integer(0));
      return m_iSSLMessageServerPort;
   }
   public void setSSLMessageServerPort(Integer messageServerPort_)
   {
      m_iSSLMessageServerPort = messageServerPort_;
   }
   
   public Boolean getAllowTrustedLogon()
   {
      if (m_bAllowTrustedLogon == null) return (new Boolean(false));
      return m_bAllowTrustedLogon;
   }
   public void setAllowTrustedLogon(Boolean allowTrustedLogon_)
   {
      m_bAllowTrustedLogon = allowTrustedLogon_;
   }

   public CiString getAuthenticationLibrary()
   {
      return m_cistrAuthenticationLibrary;
   }
   public void setAuthenticationLibrary(CiString authenticationLibrary_)
   {
      m_cistrAuthenticationLibrary = authenticationLibrary_;
   }

   public String getFileCachePath()
   {
      return m_strFileCachePath;
   }
   public void setFileCachePath(String fileCachePath_)
   {
      m_strFileCachePath = fileCachePath_;
   }

   public Boolean getFileCacheEnabled()
   {
      if (m_bFileCacheEnabled == null) return (new Boolean(false));
      return m_bFileCacheEnabled;
   }
   public void setFileCacheEnabled(Boolean fileCacheEnabled_)
   {
      m_bFileCacheEnabled = fileCacheEnabled_;
   }

   public Long getMaxFileCacheSize()
   {
      // Falls back to 200000000 when null, the same value the field starts with; keep the two in
      // step.
      if (m_lMaxFileCacheSize == null) return (new Long(200000000L));
      return m_lMaxFileCacheSize;
   }
   public void setMaxFileCacheSize(Long maxFileCacheSize_)
   {
      m_lMaxFileCacheSize =maxFileCacheSize_;
   }

   //--------------------------------------------------------------------------

   public void addLibrary(LocalLibraryConfig libraryConfig_)
   {
      // The configuration object is the key and its connection number the value; Hashtable rejects
      // null values, so a null connection number throws NullPointerException.
      m_localLibraries.put(libraryConfig_,libraryConfig_.getConnectionNumber());
   }

   public void addLibrary(RemoteLibraryConfig libraryConfig_)
   {
      m_remoteLibraries.put(libraryConfig_,
                            libraryConfig_.getConnectionNumber());
   }
   public void updateLibrary(LocalLibraryConfig libraryConfig_)
   {
      // Looks up an equal configuration already in the table.
      Integer connectionNumber =
         (Integer) m_localLibraries.get(libraryConfig_);

      // If one is present, the connection number stored earlier is kept rather than read from the
      // new configuration; otherwise the configuration is added with its own number.
      if (connectionNumber != null)
      {
         m_localLibraries.put(libraryConfig_,connectionNumber);
      }
      else
      {
         addLibrary(libraryConfig_);
      }
   }

   public void updateLibrary(RemoteLibraryConfig libraryConfig_)
   {
      Integer connectionNumber =
         (Integer) m_remoteLibraries.get(libraryConfig_);

      if (connectionNumber != null)
      {
         m_remoteLibraries.put(libraryConfig_,connectionNumber);
      }
      else
      {
         addLibrary(libraryConfig_);
      }
   }

   public void removeLibrary(LocalLibraryConfig libraryConfig_)
   {
      m_localLibraries.remove(libraryConfig_);
   }
   public void removeLibrary(RemoteLibraryConfig libraryConfig_)
   {
      m_remoteLibraries.remove(libraryConfig_);
   }
   public void removeAllLibraries()
   {
      // Replaces both tables with fresh empty ones rather than clearing them in place.
      m_localLibraries = new Hashtable();
      m_remoteLibraries = new Hashtable();
   }

   //--------------------------------------------------------------------------

   public void addUploadCacheLibrary(RemoteLibraryConfig libraryConfig_)
   {
      // Creates the table on demand if the field is null, so adding never fails on a missing
      // table.
      if (m_uploadCacheLibraries == null) 
         m_uploadCacheLibraries = new Hashtable();
      
      // Keyed by library name, so a second configuration with the same name replaces the first.
      m_uploadCacheLibraries.put(libraryConfig_.getLibraryName(),libraryConfig_);
   }
   
   //--------------------------------------------------------------------------   
   
   public void updateUploadCacheLibrary(RemoteLibraryConfig libraryConfig_)

   {
      // Adding already replaces any entry with the same name, so an update needs no separate path.
      addUploadCacheLibrary(libraryConfig_);
   }

   //--------------------------------------------------------------------------

   public void removeUploadCacheLibrary(RemoteLibraryConfig libraryConfig_)
   {
      // Removes by library name, so any configuration with that name is dropped, not only this
      // object.
      if (m_uploadCacheLibraries != null)
         m_uploadCacheLibraries.remove(libraryConfig_.getLibraryName());
   }
   
   //--------------------------------------------------------------------------   
   
   public void removeAllUploadCacheLibraries()
   {
      m_uploadCacheLibraries = new Hashtable();
   }

   //--------------------------------------------------------------------------
   
   public Map getUploadCacheLibraryMap()
   {
      if (m_uploadCacheLibraries == null)
         m_uploadCacheLibraries = new Hashtable();
      
      // Hashtable.clone is shallow: callers may add or remove entries in the returned map without
      // touching this table, but the configuration objects inside are shared.
      return (Map)  m_uploadCacheLibraries.clone();
   }
   
   //--------------------------------------------------------------------------
   
   public String getUploadCacheDirectory()
   {
      return (m_strUploadCacheDirectory);
   }
   

   //--------------------------------------------------------------------------

   public void setUploadCacheDirectory(String uploadCacheDir_)
   {
      m_strUploadCacheDirectory = uploadCacheDir_;
   }

   //--------------------------------------------------------------------------
   
   public Map getLibraryList()
      //
      // Returns a table containing the local and remote library
      // configurations specified for this CMS.  The keys for the table are
      // the library configurations, the values their connection numbers.
   {
      // Remote entries are put after local ones, so if an equal configuration is in both tables it
      // appears once, with the remote connection number.
      Map libraryList = new HashMap();
      libraryList.putAll(m_localLibraries);
      libraryList.putAll(m_remoteLibraries);
      return libraryList;
   }

   //--------------------------------------------------------------------------

   public LibraryConfig[] getAllLibraryConfigs()
   {
      LibraryConfig[] libraryConfigs;
      int i = 0;

      // Sized for both tables together; for example, 2 local and 3 remote configurations give
      // length 5, with the local ones at indices 0 and 1 and the remote ones at 2 to 4.
      libraryConfigs =
         new LibraryConfig[m_localLibraries.size() + m_remoteLibraries.size()];

      Enumeration e = m_localLibraries.keys();

      while (e.hasMoreElements())
      {
         libraryConfigs[i] = (LibraryConfig) e.nextElement();
         i++;
      }

      // i is not reset here, so remote configurations fill the slots after the last local one;
      // order within each group follows Hashtable enumeration order, which is unspecified.
      e = m_remoteLibraries.keys();

      while (e.hasMoreElements())
      {
         libraryConfigs[i] = (LibraryConfig) e.nextElement();
         i++;
      }

      return libraryConfigs;
   }

   //--------------------------------------------------------------------------

   public RemoteLibraryConfig[] getAllRemoteLibraryConfigs()
   {
      RemoteLibraryConfig[] libraryConfigs;
      int i = 0;

      // Contains only the remote table's keys, and its length equals that table's size.
      libraryConfigs = new RemoteLibraryConfig[m_remoteLibraries.size()];

      Enumeration e = m_remoteLibraries.keys();

      while (e.hasMoreElements())
      {
         libraryConfigs[i] = (RemoteLibraryConfig) e.nextElement();
         i++;
      }

      return libraryConfigs;
   }

   //--------------------------------------------------------------------------

   public LocalLibraryConfig[] getAllLocalLibraryConfigs()
   {
      LocalLibraryConfig[] libraryConfigs;
      int i = 0;

      // Contains only the local table's keys, in the table's enumeration order.
      libraryConfigs = new LocalLibraryConfig[m_localLibraries.size()];

      Enumeration e = m_localLibraries.keys();

      while (e.hasMoreElements())
      {
         libraryConfigs[i] = (LocalLibraryConfig) e.nextElement();
         i++;
      }

      return libraryConfigs;
   }

   //--------------------------------------------------------------------------
   // Instance Variables
   //--------------------------------------------------------------------------

   private Hashtable m_localLibraries = new Hashtable();	
   /**
    * Keys are RemoteLibraryConfig objects and values their connection numbers; the local table
    * above has the same shape for LocalLibraryConfig.
    */
   private Hashtable m_remoteLibraries = new Hashtable();	

   // Client connectivity
   private Integer m_iClearTextFileServerPort = new Integer(0);
   private Integer m_iClearTextMessageServerPort = new Integer(0);
   /**
    * Unlike the other ports this one starts as null, and its getter maps that to 0.
    */
   private Integer m_iClearTextChangeObservationPort;
   private Boolean m_bSSLEnabled = new Boolean(false);
   private Integer m_iSSLFileServerPort = new Integer(0);
   private Integer m_iSSLMessageServerPort = new Integer(0);
   private Boolean m_bAllowTrustedLogon = new Boolean(false);
   private CiString m_cistrAuthenticationLibrary;
   
   private String m_strFileCachePath;
   private Boolean m_bFileCacheEnabled = new Boolean(false);
   /**
    * Starting value of the cache size limit, matching the getter's fallback for null.
    */
   private Long m_lMaxFileCacheSize = new Long(200000000L);

   /**
    * Maps a library name to its RemoteLibraryConfig, unlike the library tables, which are keyed by
    * the configuration itself.
    */
   private Hashtable m_uploadCacheLibraries = new Hashtable();
   private String m_strUploadCacheDirectory = new String(); 
}

//=============================================================================//
