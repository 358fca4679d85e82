/*
 * Holds one cluster's configuration: its address, its servers keyed by ServerAddress, its local
 * and remote libraries keyed by library name, a CmsConfig, and the keystore settings. It is
 * Serializable, and static helpers write any object through a Blowfish CBC cipher keyed from a
 * salted password and read it back. The local cluster's config is fetched from EnterpriseConfig,
 * which registers the cluster first if it is absent, and the result is cached in a singleton
 * holder. Library add and remove calls keep CmsConfig, every server's ToolConfig services and this
 * class's own maps in step. Most instance methods lock the object, while the cluster address uses
 * a separate static lock.
 */
package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.crypt.EncodedKey;
import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.pm.PmClientCommands;
import com.torrono.cms.fc.pm.PmClientPool;
import com.torrono.cms.fc.pm.PmClusterConfig;
import com.torrono.cms.fc.pm.PmServerNotAvailableException;
import com.torrono.cms.fc.util.MapUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import sun.security.tools.keytool.CertAndKeyGen;
import sun.security.x509.X500Name;

/**
 * Fields marked transient are left out of Java serialization, so a config read back from a stream
 * or an encrypted byte array has null keystores and a false modified flag.
 */
public class ClusterConfig implements Serializable, PmClusterConfig {

    /**
     * Caches the config that getLocalClusterConfig resolves, so later calls skip the
     * EnterpriseConfig lookup.
     */
    private static CmsApplicationSingleton ms_singleton =
        new CmsApplicationSingleton(ClusterConfig.class, true);

    /**
     * Streams written by the encrypt helpers embed this value, and changing it makes existing
     * serialized configs fail to read back.
     */
    static final long serialVersionUID = -848710883095854612L;

	/**
	 * With a "/" separator this is "/tmp", and with a "\" separator it is "\tmp".
	 */
	public static final String DEFAULT_FILE_PATH = File.separator + "tmp";
    
    private Date m_lastModifiedTime;

    private ClusterAddress m_clusterAddress;
    
    /**
     * Static, so one monitor guards the address of every ClusterConfig instance. It is separate
     * from the instance monitor, so address reads do not wait for synchronized methods.
     */
    private static Object ms_clusterAddressLock = new Object();

    private CmsConfig m_cmsConfig;

    private String m_strTempFilePath = DEFAULT_FILE_PATH;

    private String m_strInstallDirectory;

    private String m_strKeystoreAlias;

    private String m_strKeystorePassword;

    private String m_strDistinguishedName;

    /**
     * Set by generateKeyPair or loaded on demand by distributeKeyPair, and lost on serialization.
     */
    private transient KeyStore m_keyStore;

    private transient KeyStore m_trustStore;
        
    /**
     * Maps a ServerAddress to a ServerConfig, so lookups depend on ServerAddress equality rather
     * than on the raw server name text.
     */
    private Hashtable m_servers = new Hashtable();

    /**
     * Keyed by the value of LocalLibraryConfig.getLibraryName(), so adding a second library with
     * the same name replaces the first.
     */
    private Hashtable m_localLibraries = new Hashtable();

    /**
     * Keyed by RemoteLibraryConfig.getLibraryName(), with the same replace-on-duplicate rule as
     * the local map.
     */
    private Hashtable m_remoteLibraries = new Hashtable();
    
    /**
     * Transient, so a deserialized instance starts as unmodified whatever it was when written.
     */
    private transient boolean m_isModified = false;

    /**
     * Kept as a Boolean object rather than a primitive, so a deserialized stream without this
     * field leaves it null. getAllowMultipleClustersOnSameMachine reads null as false.
     */
    private Boolean m_allowMultipleClustersOnSameMachine = Boolean.FALSE;

	private static final boolean DEBUG = false;

	private static CmsLogger ms_logger = CmsLogger.
		getLogger (ClusterConfig.class);

	/**
	 * CBC mode needs the IV below, and PKCS5 padding lets serialized objects of any length be
	 * encrypted.
	 */
	private static final String ENCRYPTION_DEFINITION = "Blowfish/CBC/PKCS5Padding";

	// IV for the Blowfish CBC cipher
	private static String IV = "46A44EF68883AE71";

    /**
     * Leaves the cluster address null, so getClusterName and isAvailable need setClusterName to be
     * called first.
     */
    public ClusterConfig() 
    {
        m_cmsConfig = new CmsConfig();
    }

    /**
     * A config built from an address starts flagged as modified, unlike one built by the no-arg
     * constructor.
     */
    public ClusterConfig(ClusterAddress address)
    {
        setClusterAddress( address ); 
        m_isModified = true;
        m_cmsConfig = new CmsConfig();
    }

    /**
     * Resolving the name into a ClusterAddress can throw UnknownHostException before any field is
     * set.
     */
    public ClusterConfig(CiString clusterName )
        throws UnknownHostException        
    {
        if( clusterName == null )
            throw new IllegalArgumentException( "cluster is null" );

        setClusterAddress( new ClusterAddress( clusterName.toString() ));
        m_isModified = true;
        m_cmsConfig = new CmsConfig();
    }

    /**
     * Static synchronized, so this method and getClusterConfig share the class lock and cannot
     * register the same cluster in EnterpriseConfig twice at once.
     */
    public static synchronized ClusterConfig getLocalClusterConfig()
    {

        // A non-null instance in the holder ends the call with no name resolution or
        // EnterpriseConfig access.
        ClusterConfig config = (ClusterConfig) ms_singleton.getInstance( false );
        if( config != null )
            return config;

        CiString localClusterName = LocalProperties.getLocalClusterName();

        ClusterAddress clusterAddress = null;
        try
        {
            clusterAddress = new ClusterAddress( localClusterName.toString() );
        }
        catch( UnknownHostException e )
        {
            CmsLog.warn.printException( e );
            // Makes an unresolvable local cluster name an unchecked failure that carries only the
            // original message.
            throw new RuntimeException( e.getMessage() );
        }

        // Registering the address first makes the getClusterConfig call below find an entry for a
        // cluster seen for the first time.
        if( ! EnterpriseConfig.getInstance().containsCluster( clusterAddress ))
        {
            EnterpriseConfig.getInstance().addCluster( clusterAddress );
        }
        
        config = EnterpriseConfig.getInstance().getClusterConfig( clusterAddress );
        // The resolved config is stored so the fast path above returns it next time. The value
        // handed back is read from the holder after the store.
        ms_singleton.setInstance( config );

        return (ClusterConfig) ms_singleton.getInstance();

        
    }

    
    /**
     * Password handling runs in this order: the salt is appended, CipherKey.encodePassword encodes
     * the result, and buildSecretKey turns the encoded string into a Blowfish key. The object is
     * then serialized into a CipherOutputStream over a byte buffer. Every caught failure makes the
     * method return null. An IOException clears baos, and the crypto exceptions are thrown before
     * baos is assigned, so it is still null. The decrypt helpers must use the same salt, IV and
     * transformation to read the bytes back.
     */
    public static byte[] getEncryptedByteArrayFromClusterConfig( PmClusterConfig config_, String password_ ){
						    
		byte[] result = null;
				
		CipherOutputStream cos = null;
		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;
    
		try{
			// add the salt to the password
			String salt="<SALT_PLACEHOLDER>";
			// The decrypt helpers append the same salt, so a password that works here works there
			// only when both sides add an identical suffix.
			password_= password_+ salt;
		
			EncodedKey psw = CipherKey.encodePassword(password_);
		
			String encryptedPhrase = psw.getString();	
		
			// Create the secret key
			SecretKey secretKey = buildSecretKey(encryptedPhrase);
    	     		   
			// Initialize the iv & cipher
			byte[] cbcArray = new byte[8];
			cbcArray = CipherKey.decode(IV, IV.length());
			IvParameterSpec paramSpec = new IvParameterSpec(cbcArray);

			// Create and initialize the encryption engine
			Cipher cipher = Cipher.getInstance(ENCRYPTION_DEFINITION);
			// Encrypt and decrypt both use the class-wide IV, so the output depends only on the
			// password and the object.
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, paramSpec);

			// Create a special output stream to do the work for us
			baos = new ByteArrayOutputStream();
			// ObjectOutputStream writes into the cipher stream, and the cipher stream writes
			// ciphertext into baos. The final padded block reaches baos only when the cipher
			// stream is closed.
			cos = new CipherOutputStream(baos, cipher);
        		
			oos = new ObjectOutputStream(cos);
     			     		
			// A non-Serializable argument raises NotSerializableException, an IOException, so the
			// caller gets null.
			oos.writeObject( config_ );	
		}
		catch( IOException e ) { CmsLog.err.printException( e ); baos = null; }
		catch( NoSuchPaddingException e ) { CmsLog.err.printException( e ); }
		catch( NoSuchAlgorithmException e ) { CmsLog.err.printException( e ); }
		catch( InvalidAlgorithmParameterException e ) { CmsLog.err.printException( e ); }
		catch( InvalidKeyException e ) { CmsLog.err.printException( e ); }
		finally
		{
			// Closing oos first closes the cipher stream underneath it, which flushes the last
			// padded block into baos. Closing a ByteArrayOutputStream has no effect, so
			// toByteArray below still sees the full ciphertext. Each close is wrapped because a
			// stream is still null when an earlier step failed.
			try{ oos.close(); } catch( Exception e ) { }
			try{ baos.close(); } catch( Exception e ) { }
			try{ cos.close(); } catch( Exception e ) { }
		}
		
		// baos is null after an IOException, or when a crypto exception came before the buffer was
		// created. Only a fully written stream yields bytes.
		if( baos != null )
		  result = baos.toByteArray();
		
		return result;

    }
    
    /**
     * Applies the same salted-password Blowfish scheme as getEncryptedByteArrayFromClusterConfig
     * to any object. It returns null on every caught failure, including an object that cannot be
     * serialized.
     */
    public static byte[] getEncryptedByteArrayFromObject( Object object_, String password_ ){
						    
		byte[] result = null;
				
		CipherOutputStream cos = null;
		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;
    
		try{
			// add the salt to the password
			String salt="<SALT_PLACEHOLDER>";
			password_= password_+ salt;
		
			EncodedKey psw = CipherKey.encodePassword(password_);
		
			String encryptedPhrase = psw.getString();	
		
			// Create the secret key
			SecretKey secretKey = buildSecretKey(encryptedPhrase);
    	     		   
			// Initialize the iv & cipher
			byte[] cbcArray = new byte[8];
			cbcArray = CipherKey.decode(IV, IV.length());
			IvParameterSpec paramSpec = new IvParameterSpec(cbcArray);

			// Create and initialize the encryption engine
			Cipher cipher = Cipher.getInstance(ENCRYPTION_DEFINITION);
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, paramSpec);

			// Create a special output stream to do the work for us
			baos = new ByteArrayOutputStream();
			cos = new CipherOutputStream(baos, cipher);
        		
			oos = new ObjectOutputStream(cos);
     			     		
			// The whole object graph reachable from object_ is serialized, so every referenced
			// object must also be Serializable.
			oos.writeObject( object_ );	
		}
		catch( IOException e ) { CmsLog.err.printException( e ); baos = null; }
		catch( NoSuchPaddingException e ) { CmsLog.err.printException( e ); }
		catch( NoSuchAlgorithmException e ) { CmsLog.err.printException( e ); }
		catch( InvalidAlgorithmParameterException e ) { CmsLog.err.printException( e ); }
		catch( InvalidKeyException e ) { CmsLog.err.printException( e ); }
		finally
		{
			// Closing order matters as in the config variant: oos closes the cipher stream and
			// pushes the final block into baos before toByteArray is called.
			try{ oos.close(); } catch( Exception e ) { }
			try{ baos.close(); } catch( Exception e ) { }
			try{ cos.close(); } catch( Exception e ) { }
		}
		
		if( baos != null )
		  result = baos.toByteArray();
		
		return result;

    }
    
    
    /**
     * Decodes the whole key string with CipherKey.decode and wraps the bytes as a Blowfish key,
     * with no length check here. A null argument fails on length(). A decoded length outside what
     * Blowfish accepts fails later, in Cipher.init, as InvalidKeyException.
     */
    public static SecretKey buildSecretKey(String keyString_){
		SecretKey result=null;
		byte[] bytes =CipherKey.decode(keyString_, keyString_.length());
		
		result = (SecretKey) new SecretKeySpec(bytes, "Blowfish");
		
		return result;				 		
    }

   /**
    * Mirror of getEncryptedByteArrayFromClusterConfig. It rebuilds the same key and IV, decrypts
    * through a CipherInputStream and deserializes one object. Any exception is logged and rethrown
    * as IllegalArgumentException("Bad Password"). That includes a wrong password, truncated bytes,
    * an unknown class or a ClassCastException. This method therefore never returns null for bad
    * input. It returns null only if a null reference was what was encrypted.
    */
   public static ClusterConfig getClusterConfigFromEncryptedByteArray( byte[] config_,
													 String password_ ){
			    
		ClusterConfig result=null;
				
		CipherInputStream cis = null;
		ByteArrayInputStream bais = null;
		ObjectInputStream ois = null;
		
		try{
			// add the salt to the password
			String salt="<SALT_PLACEHOLDER>";
			// This salt must match the one appended by the encrypt helpers, or the key differs and
			// reading fails as a bad password.
			password_= password_+ salt;
		
			EncodedKey psw = CipherKey.encodePassword(password_);
		
			String encryptedPhrase = psw.getString();

			// Create the secret key
			SecretKey secretKey = buildSecretKey(encryptedPhrase);
    	     		   
			// Initialize the iv & cipher
			byte[] cbcArray = new byte[8];
			cbcArray = CipherKey.decode(IV, IV.length());
			IvParameterSpec paramSpec = new IvParameterSpec(cbcArray);

			// Create and initialize the decryption engine
			Cipher cipher = Cipher.getInstance(ENCRYPTION_DEFINITION);
			// A wrong key is usually caught at the end, when the padding check fails, or earlier
			// when the stream header is not valid serialization data. Both land in the catch
			// below.
			cipher.init(Cipher.DECRYPT_MODE, secretKey, paramSpec);

        	// Create a special input stream to do the work for me
			bais = new ByteArrayInputStream(config_);
        	cis = new CipherInputStream(bais, cipher);
       		
       		ois = new ObjectInputStream(cis);
    	
        	// If the stream holds an object of another class, this cast fails and is also reported
        	// as a bad password.
        	result = (ClusterConfig) ois.readObject();
        	         	     
        }catch( Exception e ){        	
        	ms_logger.warn( "Bad Password", e);
			throw new IllegalArgumentException("Bad Password");
        }finally{  
        	// Closing ois also closes the cipher stream and the byte input. The guards absorb the
        	// null streams left when setup failed before they were created.
        	try{ois.close();}catch( Exception e ) { }
        	try{bais.close();}           catch( Exception e ) { }
        	try{cis.close();}            catch( Exception e ) { }
        }
        
      return result;
									
    }
	
    /**
     * Generic counterpart of getClusterConfigFromEncryptedByteArray. It returns whatever object
     * was encrypted with no cast, and any failure becomes IllegalArgumentException("Bad
     * Password").
     */
    public static Object getObjectFromEncryptedByteArray( byte[] object_,
													 String password_ ){
			    
		Object result=null;
				
		CipherInputStream cis = null;
		ByteArrayInputStream bais = null;
		ObjectInputStream ois = null;
		
		try{
			// add the salt to the password
			String salt="<SALT_PLACEHOLDER>";
			password_= password_+ salt;
		
			EncodedKey psw = CipherKey.encodePassword(password_);
		
			String encryptedPhrase = psw.getString();

			// Create the secret key
			SecretKey secretKey = buildSecretKey(encryptedPhrase);
    	     		   
			// Initialize the iv & cipher
			byte[] cbcArray = new byte[8];
			cbcArray = CipherKey.decode(IV, IV.length());
			IvParameterSpec paramSpec = new IvParameterSpec(cbcArray);

			// Create and initialize the decryption engine
			Cipher cipher = Cipher.getInstance(ENCRYPTION_DEFINITION);
			cipher.init(Cipher.DECRYPT_MODE, secretKey, paramSpec);

        	// Create a special input stream to do the work for me
			bais = new ByteArrayInputStream(object_);
        	cis = new CipherInputStream(bais, cipher);
       		
       		ois = new ObjectInputStream(cis);
    	
        	result = ois.readObject();
        	         	     
        }catch( Exception e ){        	
        	ms_logger.warn( "Bad Password", e);
			// The original exception goes only to the log; callers see a single message for every
			// kind of failure.
			throw new IllegalArgumentException("Bad Password");
        }finally{  
        	try{ois.close();}catch( Exception e ) { }
        	try{bais.close();}           catch( Exception e ) { }
        	try{cis.close();}            catch( Exception e ) { }
        }
        
      return result;
									
    }

	
    
    /**
     * Scans every server of the local cluster for an indexer that lists libraryName. The loop does
     * not stop at a match, so when several indexers list the name, the server name returned is the
     * last one in getAllServers order. It returns null when no indexer lists it.
     */
    public static String getIndexerHostName(String libraryName)
    {
        String hostname = null;
        ClusterConfig clusterConfig = getLocalClusterConfig(); 
        ServerConfig[] serverConfigs = clusterConfig.getAllServers();

        for (int i=0; i<serverConfigs.length; i++) {
            ServerConfig serverConfig = serverConfigs[i];
            IndexerConfig indexerConfig =  serverConfig.getIndexer();
	        if (indexerConfig != null  &&  containsLibrary(indexerConfig, libraryName))
	            hostname = serverConfig.getServerName().toString();
        }
        return hostname;
    }
    
    /**
     * Unlike getIndexerHostName, this returns the first matching indexer in getAllServers order,
     * so the two methods can point at different servers when a library is indexed twice.
     */
    public static IndexerConfig getIndexerConfig(String libraryName)
    {
        ClusterConfig clusterConfig = getLocalClusterConfig(); 
        ServerConfig[] serverConfigs = clusterConfig.getAllServers();

        for (int i=0; i<serverConfigs.length; i++) {
            ServerConfig serverConfig = serverConfigs[i];
            IndexerConfig indexerConfig =  serverConfig.getIndexer();
	        if (indexerConfig != null  &&  containsLibrary(indexerConfig, libraryName))
	            return indexerConfig;
        }
        return null;
    }

    /**
     * Walks the indexer's library name vector and decides each match with CiString.equals against
     * the plain String argument.
     */
    public static boolean containsLibrary(IndexerConfig indexerConfig, String libraryName)
    {
      Vector vec = indexerConfig.getLibraryNames();
      Iterator it = vec.iterator();
      while (it.hasNext()) {
          CiString libConfig = (CiString) it.next();
          if (libConfig.equals(libraryName))
              return true;
      }
      return false;
    }

    /**
     * Resolves and registers a cluster in EnterpriseConfig the same way as getLocalClusterConfig,
     * but for any name and without caching. A name that cannot be resolved throws
     * UnknownHostException to the caller.
     */
    public static synchronized ClusterConfig getClusterConfig( String clusterName )
        throws UnknownHostException 
    {

        if( clusterName == null )
            throw new IllegalArgumentException( "cluster is null" );

        ClusterConfig config = null;

        ClusterAddress clusterAddress = new ClusterAddress( clusterName );

        if( ! EnterpriseConfig.getInstance().containsCluster( clusterAddress ))
        {
            EnterpriseConfig.getInstance().addCluster( clusterAddress );
        }
        
        config = EnterpriseConfig.getInstance().getClusterConfig( clusterAddress );
        
        return config;

    }
    
    /**
     * Treats the cluster as available when the client pool can hand out a client for its address.
     * A null client and any exception, such as a null address, both yield false.
     */
    public boolean isAvailable()
    {
        try
        {
            PmClientCommands client = 
                PmClientPool.getInstance().getAvailablePmClientInCluster( getClusterAddress() );
            if( client == null )
                return false;
            return true;
        }
        catch( Exception e )
        {
            return false;
        }
    }

    public synchronized Date getLastModifiedTime()
    {
        return m_lastModifiedTime;
    }

    public synchronized boolean isModified()
    {
        return m_isModified;
    }

    /**
     * Logs every change at info level before storing it, so the log records each set call,
     * including ones that do not change the value.
     */
    public synchronized void setModified( boolean flag_ )
    {
      if( ms_logger.isInfoEnabled() )
        ms_logger.info( "ClusterConfig.setModified( " + flag_ + " ) for cluster " + getClusterName() );
      m_isModified = flag_;
    }

    public synchronized void setLastModifiedTime( Date time_ )
    {
        m_lastModifiedTime = time_;
    }

    /**
     * Builds a new CiString on each call from the address's cluster name, and needs the address to
     * be set.
     */
    public CiString getClusterName()
    {
        return new CiString( getClusterAddress().getClusterName());
    }

    public void setClusterName( CiString clusterName )
        throws UnknownHostException 
    {
        if( clusterName == null )
            throw new IllegalArgumentException( "cluster is null" );

        // The address is resolved before it replaces the old one, so an UnknownHostException
        // leaves the previous address in place.
        setClusterAddress( new ClusterAddress( clusterName.toString() ));
    }

    /**
     * Derives the map key from the server's own name, so a name that cannot be resolved throws
     * UnknownHostException and nothing is added.
     */
    public synchronized void addServer( ServerConfig serverConfig )
        throws UnknownHostException 
    {
        Assert.check( serverConfig != null, "serverConfig is null" );

        ServerAddress address = new ServerAddress( serverConfig.getServerName().toString() );

        addServer( address, serverConfig );
    }

    public synchronized void addServer( ServerAddress address, ServerConfig serverConfig )
    {
        Assert.check( address != null, "server address is null" );
        Assert.check( serverConfig != null, "serverConfig is null" );

        // A duplicate address is rejected with a RuntimeException instead of replacing the
        // existing ServerConfig. Callers that mean to replace must use updateServer.
        if( containsServer( address ))
        {
            throw new RuntimeException( "server " +
                                        serverConfig.getServerName() + 
                                        " is already in cluster config" );
        }

        m_servers.put( address, serverConfig );
    } 

    public boolean containsServer( ServerConfig config )
        throws UnknownHostException
    {
        Assert.check( config != null, "config is null" );

        ServerAddress address = new ServerAddress( config.getServerName().toString() );

        return containsServer( address );
    }

    /**
     * Membership is a key lookup, so two addresses count as the same server exactly when
     * ServerAddress equals and hashCode say so.
     */
    public boolean containsServer( ServerAddress address )
    {
        Assert.check( address != null, "address is null" );

        if( address == null )
        {
            throw new IllegalArgumentException( "address is null" );
        }

        if( m_servers.containsKey( address ))
        {
            return true;
        }

        return false;
    }


    /**
     * Removal comes before the add, so replacing a server with a config of the same name passes
     * the duplicate check in addServer. If newServer's name belongs to another existing entry,
     * addServer throws after oldServer has already been removed.
     */
    public synchronized void updateServer( ServerConfig oldServer, ServerConfig newServer )
        throws UnknownHostException 
    {
        Assert.check( oldServer != null, "old server config is null" );
        Assert.check( newServer != null, "new server config is null" );

        removeServer( oldServer );
        addServer( newServer );
    }

    public synchronized void updateServer( CiString oldServerName, ServerConfig newServer )
        throws UnknownHostException 
    {
        Assert.check( oldServerName != null, "old server name is null" );
        Assert.check( newServer != null, "new server config is null" );

        // Removes by name without a containment check, so an unknown old name is ignored and the
        // new server is still added.
        m_servers.remove( new ServerAddress( oldServerName.toString() ));
        addServer( newServer );
    }

    public synchronized void removeServer( ServerConfig serverConfig )
        throws UnknownHostException 
    {
        Assert.check( serverConfig != null, "server config is null" );
        
        ServerAddress address = new ServerAddress( serverConfig.getServerName().toString() );

        m_servers.remove( address );
    }


    /**
     * Command-line listing: args[0] is the cluster name. Connections to remote Pms are enabled
     * before the lookup, and the server names print numbered from 1. A missing argument or a
     * failed lookup only prints a stack trace.
     */
    public static void main(String[] args) 
    {
        try {

            String clusterName = args[0];
            PmClientPool.getInstance().setAllowConnectionsToRemotePms( true );

            ClusterConfig config = getClusterConfig( clusterName );
            ServerConfig[] serverConfigs = config.getAllServers();
            System.out.println("Cluster " + clusterName + " has " + serverConfigs.length + " servers");
            for ( int i = 0; i < (serverConfigs.length); i++ ) {
                System.out.println(""+(i+1)+": "+serverConfigs[i].getServerName());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    

    public Map getServerList()
    {
        // Hashtable.clone copies the table but not its values, so callers get their own map of the
        // same ServerConfig objects.
        return (Map) m_servers.clone();
    }

    /**
     * A name that cannot be resolved becomes a RuntimeException. A resolvable name with no
     * matching entry returns null.
     */
    public synchronized ServerConfig getServerConfig(String serverName )
    {
        ServerAddress serverAddress = null;

        try
        {
            serverAddress = new ServerAddress( serverName );
        }
        catch( UnknownHostException e )
        {
            throw new RuntimeException( e.getMessage() );
        }
        
        return (ServerConfig) getServerList().get( serverAddress );
    }

    public synchronized ServerConfig getLocalServerConfig()
    {
        // Looks up the server whose address equals LocalProperties.getLocalServerAddress(), and
        // returns null if this cluster does not list the local machine.
        return (ServerConfig) getServerList().get( LocalProperties.getLocalServerAddress());
    }

    
    /**
     * Not synchronized. It sizes and fills the array from the one map returned by
     * MapUtils.cloneMap, so the array length always matches the number of values copied. The order
     * follows that map's iteration order, not insertion order.
     */
    public ServerConfig[] getAllServers()
    {
        int i = 0;
        Map serverMap = MapUtils.cloneMap(m_servers);
        ServerConfig[] servers = new ServerConfig[ serverMap.size() ];

        Iterator serverIterator = serverMap.values().iterator();

        while( serverIterator.hasNext()) {
            servers[i] = (ServerConfig) serverIterator.next();
            i++;
        }


        return servers;
    }

    public synchronized CmsConfig getCmsConfig()
    {
        return m_cmsConfig;
    }
    
    public synchronized void setCmsConfig( CmsConfig cmsConfig )
    {
        Assert.check( cmsConfig != null, "config is null" );
        
        m_cmsConfig = cmsConfig;
    }

    /**
     * Pushes the library into three places. CmsConfig updates it when its library list contains
     * the argument. Each ToolConfig service, on every server, updates it when that service lists
     * the library by name, and services of other types are skipped. Finally it goes into
     * m_localLibraries, replacing any entry with the same name. Services that do not list the
     * library are not given it here.
     */
    public synchronized void addLocalLibrary( LocalLibraryConfig localLibraryConfig )
    {
        if( localLibraryConfig == null )
            throw new IllegalArgumentException( "config is null" );

        if( m_cmsConfig.getLibraryList().containsKey( localLibraryConfig ))
           m_cmsConfig.updateLibrary( localLibraryConfig ); 


        Enumeration enumeration = m_servers.elements();
        while( enumeration.hasMoreElements()) {
            ServerConfig serverConfig = (ServerConfig) enumeration.nextElement();
            Map services = serverConfig.getServicesConfigured();
            Iterator it = services.values().iterator();
            while (it.hasNext()) {

                Object o = it.next();

                if (!(o instanceof ToolConfig))
                    continue;

                ToolConfig service = (ToolConfig) o;
                if( service.getLibraryList().containsKey(localLibraryConfig.getLibraryName())) {
                    service.updateLibrary( localLibraryConfig );
                    }
            }
        }

        m_localLibraries.put( localLibraryConfig.getLibraryName(), localLibraryConfig );
    }

    /**
     * Runs remove and then add under one monitor; Java monitors are reentrant, so the inner
     * synchronized calls do not block. Other threads never see the library missing in between.
     */
    public synchronized void updateLocalLibrary( LocalLibraryConfig oldLocalLibrary,
                                                 LocalLibraryConfig newLocalLibrary )
    {
        if( oldLocalLibrary == null )
            throw new IllegalArgumentException( "old library config is null" );

        if( newLocalLibrary == null )
            throw new IllegalArgumentException( "new library config is null" );

        removeLocalLibrary( oldLocalLibrary );
        addLocalLibrary( newLocalLibrary ); 
    }

    /**
     * Undoes addLocalLibrary in the same places. A removed library that was the authentication
     * library is cleared from CmsConfig first. Then every ToolConfig on every server is asked to
     * remove it, whether or not it listed the library. Finally the name is dropped from
     * m_localLibraries.
     */
    public synchronized void removeLocalLibrary( LocalLibraryConfig localLibraryConfig )
    {
        if( localLibraryConfig == null )
            throw new IllegalArgumentException( "config is null" );

        if( localLibraryConfig.getLibraryName().equals( m_cmsConfig.getAuthenticationLibrary() )) {
          m_cmsConfig.setAuthenticationLibrary(null);
          }


        m_cmsConfig.removeLibrary( localLibraryConfig );


        Enumeration enumeration = m_servers.elements();
        while( enumeration.hasMoreElements()) {
            ServerConfig serverConfig = (ServerConfig) enumeration.nextElement();
            Map services = serverConfig.getServicesConfigured();
            Iterator it = services.values().iterator();
            while (it.hasNext()) {
                Object o = it.next();
                if (!(o instanceof ToolConfig))
                    continue;
                ToolConfig service = (ToolConfig) o;
                service.removeLibrary( localLibraryConfig );
            }
        }
        m_localLibraries.remove( localLibraryConfig.getLibraryName() );
    }

    /**
     * Shallow copy: the map is new, but the LocalLibraryConfig values are the stored objects, so
     * changing them changes this config.
     */
    public synchronized Map getLocalLibraryList()
    {
        return (Map) m_localLibraries.clone();
    }

    public synchronized LocalLibraryConfig getLocalLibrary( CiString libraryName )
    {
        if( libraryName == null )
            throw new IllegalArgumentException( "library is null" );

        // Found only when libraryName equals the stored key under the equality of the keys
        // returned by getLibraryName().
        return (LocalLibraryConfig) m_localLibraries.get( libraryName );
    }

    /**
     * Synchronized, unlike getAllServers, so the map cannot change between sizing the array and
     * filling it.
     */
    public synchronized LocalLibraryConfig[] getAllLocalLibraries()
    {
        int i = 0;
        LocalLibraryConfig[] libraries = new LocalLibraryConfig[ m_localLibraries.size() ];

        Iterator libraryIterator = m_localLibraries.values().iterator();

        while( libraryIterator.hasNext()) {
            libraries[i] = (LocalLibraryConfig) libraryIterator.next();
            i++;
        }

        return libraries;
    }

    
    /**
     * Same three-way propagation as addLocalLibrary, applied to a remote library: CmsConfig,
     * matching ToolConfig services, then m_remoteLibraries by name.
     */
    public synchronized void addRemoteLibrary( RemoteLibraryConfig remoteLibraryConfig )
    {
        if( remoteLibraryConfig == null )
            throw new IllegalArgumentException( "config is null" );

        if( m_cmsConfig.getLibraryList().containsKey( remoteLibraryConfig ))
           m_cmsConfig.updateLibrary( remoteLibraryConfig );


        Enumeration enumeration = m_servers.elements();
        while( enumeration.hasMoreElements()) {
            ServerConfig serverConfig = (ServerConfig) enumeration.nextElement();
            Map services = serverConfig.getServicesConfigured();
            Iterator it = services.values().iterator();
            while (it.hasNext()) {

                Object o = it.next();

                if (!(o instanceof ToolConfig))
                    continue;

                ToolConfig service = (ToolConfig) o;

                if( service.getLibraryList().containsKey( remoteLibraryConfig.getLibraryName() ))
                    service.updateLibrary( remoteLibraryConfig );
                }
            }

        m_remoteLibraries.put( remoteLibraryConfig.getLibraryName(), remoteLibraryConfig );

    }

    public synchronized void updateRemoteLibrary( RemoteLibraryConfig oldRemoteLibrary,
                                                  RemoteLibraryConfig newRemoteLibrary )
    {
        if( oldRemoteLibrary == null )
            throw new IllegalArgumentException( "old library config is null" );

        if( newRemoteLibrary == null )
            throw new IllegalArgumentException( "new library config is null" );

        removeRemoteLibrary( oldRemoteLibrary );
        addRemoteLibrary( newRemoteLibrary ); 
    }

    /**
     * Same order as removeLocalLibrary: clear the authentication library if it matches, remove
     * from CmsConfig and from every ToolConfig, then drop the name from m_remoteLibraries.
     */
    public synchronized void removeRemoteLibrary( RemoteLibraryConfig remoteLibraryConfig )
    {
        if( remoteLibraryConfig == null )
            throw new IllegalArgumentException( "config is null" );

        if( remoteLibraryConfig.getLibraryName().equals( m_cmsConfig.getAuthenticationLibrary() ))
          m_cmsConfig.setAuthenticationLibrary(null);

        m_cmsConfig.removeLibrary( remoteLibraryConfig );

        Enumeration enumeration = m_servers.elements();
        while( enumeration.hasMoreElements()) {
            ServerConfig serverConfig = (ServerConfig) enumeration.nextElement();
            Map services = serverConfig.getServicesConfigured();
            Iterator it = services.values().iterator();
            while (it.hasNext()) {
                Object o = it.next();
                if (!(o instanceof ToolConfig))
                    continue;
                ToolConfig service = (ToolConfig) o;
                service.removeLibrary( remoteLibraryConfig );
           }
        }
        m_remoteLibraries.remove( remoteLibraryConfig.getLibraryName() );
    }


    public synchronized Map getRemoteLibraryList()
    {
        return (Map) m_remoteLibraries.clone();
    }

    /**
     * Asks each server for its list for this cluster, keyed by server name. A server that throws
     * PmServerNotAvailableException is logged and left out, so the map can hold fewer entries than
     * there are servers. The object lock is held for the whole loop, including every per-server
     * call.
     */
    public synchronized Map getDreInfoMap()
    {
        Map servers = getServerList();
        Iterator it = servers.values().iterator();

        Map dreList = new HashMap();
        while (it.hasNext()) {
            ServerConfig sc = (ServerConfig) it.next();
            try {
                List dresOnServer = sc.getDreInfoList(getClusterName());
                dreList.put(sc.getServerName(), dresOnServer);
            }
            catch (PmServerNotAvailableException e) {
                CmsLog.warn.println("Server not available when trying to retrieve dre list from server: "+sc.getServerName());
                CmsLog.warn.printException(e);
            }
        }
        return dreList;
    }


    public synchronized RemoteLibraryConfig getRemoteLibrary( CiString libraryName )
    {
        if( libraryName == null )
            throw new IllegalArgumentException( "library is null" );

        return (RemoteLibraryConfig) m_remoteLibraries.get( libraryName );
    }

    public synchronized RemoteLibraryConfig[] getAllRemoteLibraries()
    {
        int i = 0;
        RemoteLibraryConfig[] libraries = new RemoteLibraryConfig[ m_remoteLibraries.size() ];

        Iterator libraryIterator = m_remoteLibraries.values().iterator();

        while( libraryIterator.hasNext()) {
            libraries[i] = (RemoteLibraryConfig) libraryIterator.next();
            i++;
        }

        return libraries;
    }
    
	/**
	 * Starts as DEFAULT_FILE_PATH and can never be set back to null, because the setter rejects
	 * null.
	 */
	public synchronized String getTemporaryFilePath()
	{
        return m_strTempFilePath;
	}
	
	public synchronized void setTemporaryFilePath(String filePath)
	{
        if( filePath == null )
            throw new IllegalArgumentException( "file path is null" );

		m_strTempFilePath = filePath;
	}

	/**
	 * Null until setInstallDirectory is called. Like the other setters below, it rejects null, so
	 * once set these values stay non-null.
	 */
	public synchronized String getInstallDirectory()
	{
		return m_strInstallDirectory;
	}
	
	public synchronized void setInstallDirectory(String installDir)
	{
        if( installDir == null )
            throw new IllegalArgumentException( "install directory is null" );

		m_strInstallDirectory = installDir;
	}

	public synchronized String getKeystoreAlias()
	{
		return m_strKeystoreAlias;
	}
	
	public synchronized void setKeystoreAlias(String alias)
	{
        if( alias == null )
            throw new IllegalArgumentException( "alias is null" );

        m_strKeystoreAlias = alias;
	}

	public synchronized String getKeystorePassword()
	{
		return m_strKeystorePassword;
	}
	
	public synchronized void setKeystorePassword(String password)
	{
        if( password == null )
            throw new IllegalArgumentException( "password is null" );

        m_strKeystorePassword = password;
	}

	public synchronized String getDistinguishedName() 
	{
		return m_strDistinguishedName;
	}
	
	public synchronized void setDistinguishedName(String DN) 
	{
        if( DN == null )
            throw new IllegalArgumentException( "DN is null" );

        m_strDistinguishedName = DN;
	}
	
	/**
	 * Decrypts the password with EncryptedString, and CertAndKeyGen makes a 2048-bit RSA pair with
	 * a self-signed SHA256withRSA certificate for the DN. The validity argument is in seconds:
	 * 2000 * 1000 = 2,000,000 seconds, about 23 days. The private key and a one-entry chain go
	 * under alias in the key store, and the certificate goes under the same alias in the trust
	 * store. Both stores change in memory only; distributeKeyPair writes them out.
	 */
	public void generateKeyPair(String alias,
								String encryptedPassword,
								String DN) throws IOException,
												  GeneralSecurityException
	{
		EncryptedString encryptedString = new EncryptedString();
		char[] password = new String(encryptedString.decrypt(encryptedPassword)).toCharArray();
		
		// Create the key pair
		KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
		keyPairGenerator.initialize(1024);
		KeyPair keyPair = keyPairGenerator.generateKeyPair();
		
		// Get the keys
		PrivateKey privateKey = keyPair.getPrivate();
		PublicKey publicKey = keyPair.getPublic();
	
		// Create the self-signed certificate chain
		CertAndKeyGen cakg = new CertAndKeyGen("RSA", "SHA256WithRSA");         
		cakg.generate(2048);
		privateKey = cakg.getPrivateKey();
		publicKey = cakg.getPublicKey();
		// X500Name parses the DN text and throws IOException if it is not a valid distinguished
		// name, before any store is touched.
		X500Name name = new X500Name(DN);		
		X509Certificate cert = cakg.getSelfCertificate(name, 2000 * 1000);

		// Store the certificate in a "certificate chain"
		Certificate[] certs = new Certificate[1];
		certs[0] = cert;	
		
		// Store the private key in the key store
		m_keyStore = SSLUtil.loadKeyStore(password);
		m_keyStore.setKeyEntry(alias, privateKey, password, certs);
		
		CmsLog.info.println("KeyStore file generated.");
					
		// Store the certificate in the trust store
		m_trustStore = SSLUtil.loadTrustStore(password);
		m_trustStore.setCertificateEntry(alias, cert);	

		CmsLog.info.println("TrustStore file generated.");
	}
	
	/**
	 * True when both stores are held in memory, or when SSLUtil reports that both store files
	 * exist. Because the fields are transient, a deserialized config depends only on the files.
	 */
	public boolean isKeyPairGenerated()
	{
		return ((m_keyStore != null && m_trustStore != null) ||
				(SSLUtil.doesKeyStoreFileExist() && SSLUtil.doesTrustStoreFileExist()));
	}
	
	/**
	 * Loads whichever store is not already in memory through SSLUtil, then saves both with the
	 * decrypted password. Called after generateKeyPair, it writes out the new entries. Called on
	 * its own, it rewrites what was loaded.
	 */
	public void distributeKeyPair(String encryptedPassword)	throws IOException,
															   GeneralSecurityException
	{
		EncryptedString encryptedString = new EncryptedString();
		char[] password = new String(encryptedString.decrypt(encryptedPassword)).toCharArray();

		// Load if necessary
		if (m_keyStore == null)
		{
			m_keyStore = SSLUtil.loadKeyStore(password);
		}
		if (m_trustStore == null)
		{
			m_trustStore = SSLUtil.loadTrustStore(password);
		}
				
		SSLUtil.saveKeyStore(m_keyStore, password);
		SSLUtil.saveTrustStore(m_trustStore, password);
	}
	
	/**
	 * Joins server names with ", " in getAllServers order, for example "alpha, beta, gamma". It
	 * returns an empty string when there are no servers.
	 */
	private String getServerInfo() 
	{
	    StringBuffer buf = new StringBuffer();
		ServerConfig[] servers = getAllServers();
		if (servers.length > 0)
		    buf.append(servers[0].getServerName());
    
		for (int i = 1; i < servers.length; i++)
		{
			buf.append(", ");
			buf.append(servers[i].getServerName());
		}
	
		return buf.toString();
	}

    /**
     * Throws if any library is listed by more than one indexer across the cluster's servers. Names
     * are lowercased before the check, so case does not matter. For example, "Docs" on one
     * server's indexer and "docs" on another's throws with the name "docs". Servers without an
     * indexer and indexers with a null library map are skipped.
     */
    public void checkIndexerValidity()
    	throws Exception {

    	Set libraries=new HashSet();
    	
    	ServerConfig[] serverConfigArray = getAllServers();
    	
    	for (int i = 0; i < serverConfigArray.length; i++) {
    		
    		ServerConfig serverConfig = serverConfigArray[i];
    		IndexerConfig indexerConfig = serverConfig.getIndexer();
    		
    		if (indexerConfig == null)
    			continue;
    		
			Map libraryMap = indexerConfig.getLibraryList();
    		if (libraryMap != null) {

    		    Iterator iter = libraryMap.values().iterator();    			
    			
    			while(iter.hasNext()){

    				LibraryConfig libraryConfig = (LibraryConfig) iter.next();
    				CiString libraryName = libraryConfig.getLibraryName().toLowerCase();
    				
    				if(libraries.contains( libraryName ))
    					throw new Exception("Library \""+libraryName + "\" is being indexed by multiple Indexers.");
    				
    				libraries.add( libraryName );
    			}
    		}
    	}
    	
    }
	
    /**
     * Builds a list of library names. The local workroute library comes first, when a workroute
     * with a library exists. Then comes one remote library per cluster name: the first seen in the
     * remote map's iteration order. For example, remote libraries A and B from cluster X and C
     * from cluster Y add one of A or B, plus C.
     */
    public List getWorkflowLibraryList()
    {
        List libraryList = new ArrayList();

        // add local workroute library
        WorkRouteConfig workRouteConfig = getWorkRouteConfig();
        if( workRouteConfig != null )
        {
            LibraryConfig workRouteLibrary = workRouteConfig.getLibrary();
            if( workRouteLibrary != null )
            {
                libraryList.add( workRouteLibrary.getLibraryName() );
            }
        }

        // add one remote workroute library from each cluster
        Map remoteWorkRouteLibraries = new HashMap();
        Map map = getRemoteLibraryList();
        Collection remoteLibCol = map.values();
        Iterator it = remoteLibCol.iterator();
        while( it.hasNext())
        {
            RemoteLibraryConfig remoteLibConfig = (RemoteLibraryConfig) it.next();

            CiString clusterName = remoteLibConfig.getClusterName(); 

            // This map is used only to remember which cluster names already have a library in the
            // list.
            LibraryConfig config = 
                (LibraryConfig) remoteWorkRouteLibraries.get( clusterName );
           
            if( config == null )
            {
                remoteWorkRouteLibraries.put( clusterName, remoteLibConfig );

                libraryList.add( remoteLibConfig.getLibraryName());
            }
        }


        return libraryList;
    }

    /**
     * Find the first server in this cluster that has a workroute service defined.
     * Return null otherwise.
     */
    public ServerConfig getWorkRouteServerConfig()
    {
        // "First" follows getAllServers order, which is the cloned map's iteration order. With
        // several workroute servers, which one is picked does not depend on insertion order.
        ServerConfig[] serverConfigs =getAllServers();
        ServerConfig serverConfig = null;

        for (int i=0; i<serverConfigs.length; i++) {
            serverConfig = serverConfigs[i];
            WorkRouteConfig workRouteConfig = serverConfig.getWorkRoute();
            if (workRouteConfig != null)
                return serverConfig;
        }
        return null;
    }

    /**
     * Find the first workroute in this cluster.  Return null otherwise.
     */
    public WorkRouteConfig getWorkRouteConfig()
    {
        // Returns the workroute of the server picked by getWorkRouteServerConfig, so it is null
        // exactly when that method finds none.
        ServerConfig serverConfig = getWorkRouteServerConfig();
        if (serverConfig == null)
            return null;
        else
            return serverConfig.getWorkRoute();
    }

    
    /**
     * Reads under the static lock, so a reader sees the last address set by any thread.
     */
    private ClusterAddress getClusterAddress()
    {
        synchronized( ms_clusterAddressLock )
        {
            return m_clusterAddress;
        }
    }

    private void setClusterAddress( ClusterAddress addr )
    {
        synchronized( ms_clusterAddressLock )
        {
            m_clusterAddress = addr;
        }
    }


    /**
     * A null field, as left by deserializing a stream without it, is reported as false.
     */
    public boolean getAllowMultipleClustersOnSameMachine()
    {
        if( m_allowMultipleClustersOnSameMachine == null )
            return false;
        
        return m_allowMultipleClustersOnSameMachine.booleanValue();
    } 

    public void setAllowMultipleClustersOnSameMachine( boolean flag )
    {
        // Boxes the flag so the field is never null after this call.
        m_allowMultipleClustersOnSameMachine = new Boolean( flag );
    }


}
