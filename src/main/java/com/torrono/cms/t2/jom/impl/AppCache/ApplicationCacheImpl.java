/*
 * Singleton application cache that routes items to bounded sub-caches chosen by type sid, and
 * stores only items whose library was registered at enable time. enable must run once, before any
 * key is made and before lookups, checks or removals, because checkState throws until it has.
 * enable builds a general sub-cache and one sub-cache per configured type, records logon
 * parameters per library, and can start a heartbeat-driven Refresher that gets this object as its
 * ModifiedObjectsSink. The makeKey variants choose a key class from the type sid. prepCache
 * batches uncached keys into a GetObjectsRequest run with that library's logon parameters.
 */
package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.ifc.ApplicationCache;
import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.CacheControl;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.ifc.ConfigurationEntry;
import com.torrono.cms.t2.jom.ifc.DiagnosticApplicationCache;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Persistable;
import com.torrono.cms.t2.jom.ifc.PersistableItem;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.impl.AppCache.refresh.HeartBeatThread;
import com.torrono.cms.t2.jom.impl.AppCache.refresh.LibraryWrapperSourceImpl;
import com.torrono.cms.t2.jom.impl.AppCache.refresh.LogonParameters;
import com.torrono.cms.t2.jom.impl.AppCache.refresh.ModifiedObjectsSink;
import com.torrono.cms.t2.jom.impl.AppCache.refresh.Refresher;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class ApplicationCacheImpl
    implements DiagnosticApplicationCache, ModifiedObjectsSink
{

    /**
     * Private so that the only instance is the one created in the initializer of myInstance.
     */
    private ApplicationCacheImpl()
    {
    }

    private LogonParameters getLogonParameters( String libraryName )
    {
        // Library names are lowercased so lookups ignore case. For example, a key naming "LIB1"
        // finds parameters registered as "Lib1", because both map to "lib1".
        String key = libraryName.toLowerCase();
        LogonParameters result = (LogonParameters)myLogonParameters.get( key );
        return result;
    }

    private void addLogonParameters( String libraryName,
                                     LogonParameters logonParameters )
    {
        String key = libraryName.toLowerCase();
        // Registering the same library name again, in any case, replaces the earlier parameters.
        myLogonParameters.put( key, logonParameters );
    }

    private HashMap myLogonParameters = new HashMap(); // Maps library names (case insensitive,
                                                      // lowercased) to LogonParameters objects.

    /**
     * Singleton.
     * @return the singleton instance of the application cache.
     */
    public static ApplicationCache getInstance()
    {
        if ( myInstance == null )
            throw new IllegalStateException( "Singleton instance of ApplicationCacheImpl is null" );

        return (ApplicationCache) myInstance;
    }

    /**
     *
     * @return true if the cache is in effect, false otherwise (in effect
     * means that method enable() has been called successfully).
     */
    public boolean isCaching()
    {
        // Starts false and is set to true only at the end of enable; nothing here resets it.
        return myIsCaching.booleanValue();
    }


    public CacheControl makeCacheControl(
                                            int upperLimit,
                                            int lowerLimit,
                                            int refreshCycleTimeInMilliseconds,
                                            int refreshJitterTimeInMilliseconds
                                         )
    {

        // The result is meant for enable, which casts it back to CacheControlImpl. A CacheControl
        // built any other way would fail there with ClassCastException.
        CacheControlImpl cci =
            new CacheControlImpl(
                                 upperLimit,
                                 lowerLimit,
                                 refreshCycleTimeInMilliseconds,
                                 refreshJitterTimeInMilliseconds
                                );

        return cci;

    }

    public CacheControl makeCacheControl(
                                         int upperLimit,
                                         int lowerLimit
                                        )
    {

        // Same as the four-argument form but without refresh timings. Whether refreshing then runs
        // is decided by getDoRefresh on CacheControlImpl.
        CacheControlImpl cci =
            new CacheControlImpl( upperLimit, lowerLimit );

        return cci;
    }


    public void enable( CacheControl cc )
        throws GeneralException
    {
        // Holding the lock means two threads cannot both pass the re-enable check and build the
        // sub-caches twice.
        synchronized ( this )
        {
            // A second call throws, even with a different CacheControl.
            if ( myIsCaching )
                throw new UnsupportedOperationException( "Application cache does not support re-enablement yet." );

            CacheControlImpl cci = (CacheControlImpl)cc;

            // Sub-caches and logon parameters are set up before refreshing starts. The caching
            // flag is set last, so checkState keeps callers out until everything is built.
            setupGeneralApplicationSubCache( cci );
            setupSpecificApplicationSubCaches( cci );
            saveClusterLibraries( cci );

            if ( cci.getDoRefresh() )
                startRefreshing( cci );

            myIsCaching = new Boolean( true );
            CmsLog.info.println("************************************ Application Caching Started ************************************************");
       }
    }

    private void startRefreshing( CacheControlImpl cci )
    {
        LibraryWrapperSourceImpl wrapperSource = new LibraryWrapperSourceImpl();
        // The refresher gets this cache as its ModifiedObjectsSink. The heartbeat thread is built
        // from the refresh time and the refresher, and started at once.
        myRefresher = new Refresher( cci, wrapperSource, this );
        int refreshTime = cci.getRefreshTime();
        myHeartBeatThread = new HeartBeatThread( refreshTime, myRefresher );
        myHeartBeatThread.start();
    }


    public void prepCache( Collection cApplicationCacheKeys )
            throws GeneralException
    {
        // The one-argument form never forces a refresh, so only keys not already cached are
        // requested.
        boolean forceRefreshOfAppCacheKeys = false;
        
        prepCache( cApplicationCacheKeys, forceRefreshOfAppCacheKeys );
    }

    public void prepCache( Collection cApplicationCacheKeys,
                           boolean forceRefreshOfAppCacheKeys )
        throws GeneralException
    {
        // When caching is off, this returns quietly instead of throwing the way checkState callers
        // do.
        if ( myIsCaching )
        {
            // Null when nothing needs fetching, for example when every key is already cached and
            // no refresh is forced.
            GetObjectsRequest gor = buildRequest( cApplicationCacheKeys, forceRefreshOfAppCacheKeys );

            if ( gor != null )
            {
                // The library name comes from the first key. Its logon parameters are null if that
                // library was not listed in the CacheControl given to enable.
                String libName = gor.getLibraryName();

                LogonParameters logonParameters =
                    getLogonParameters( libName );

                gor.execute( logonParameters, this );
            }
        }
    }

    public Collection getObjectsFromKeys( Library lib,
                                                 Collection cApplicationCacheKeys
                                               )
        throws GeneralException
    {
        // One element per key, in the collection's iteration order.
        Vector vReturn = new Vector( cApplicationCacheKeys.size() );

        for ( Iterator it = cApplicationCacheKeys.iterator();
              it.hasNext(); )
        {
            ApplicationCacheKey ack = (ApplicationCacheKey) it.next();

            Persistable itReturn = getObject( lib, ack );

            vReturn.add( itReturn );
        }

        return vReturn;
    }


    public Persistable getObject( Library library, ApplicationCacheKey ack )
        throws GeneralException
    {

        Persistable iReturn = null;

        // Throws IllegalStateException before enable.
        checkState();

        ApplicationSubCache asc = findSubCacheFor( ack );

        // True only when the key's library has logon parameters. The sub-cache receives this flag,
        // which decides whether a fetched item may be stored.
        boolean bCanAdd = isInCachedLib( ack );

        iReturn = asc.getObject( library, ack, bCanAdd );

        return iReturn;
    }

    private boolean isInCachedLib( ApplicationCacheKey ack )
    {
        boolean bReturn = false;

        // The cast requires keys built by the make*Key methods or other ApplicationCacheKeyImpl
        // subclasses.
        ApplicationCacheKeyImpl acki = (ApplicationCacheKeyImpl)ack;

        LogonParameters logonParameters =
            getLogonParameters( acki.getLibraryName() );

        if ( logonParameters != null )
            bReturn = true;

        return bReturn;
    }

    /**
     * Despite what the name might suggest, this method does not assure that an item is actually in the cache. It simply constructs a key object used
     * for any cache operation, e.g. computing a hash code.
     * 
     * @param typeSID
     *            the type sys id of the library object class.
     * @param objectSID
     *            the objectSID of the library object.
     * @return an ApplicationCacheKey appropriately specialized.
     * @throws GeneralException
     */
    public ApplicationCacheKey makeKey( Library lib, Long typeSID, Integer objectSID )
            throws GeneralException
    {
        // Names in keys are upper-cased, so "Lib1" and "LIB1" yield the same library name. The
        // make*Key methods upper-case again, which changes nothing.
        String libraryName = lib.getLibraryName().toUpperCase();
        checkState();
        ApplicationCacheKey ackReturn = null;

        // Checked in order: trustee type, then metadata types, then category types. A type sid
        // matching none of them raises UnsupportedOperationException.
        if ( typeSID.equals( lib.getTrusteeTypeDescription( "BASE::TRUSTEE" ).getSID() ) )
        {
            ackReturn = makeTrusteeKey( libraryName, objectSID );
        } else if ( lib.isMetadataTypeSID( typeSID ) )
        {
            ackReturn = makeMetadataKey( libraryName, typeSID, objectSID );
        } else if ( lib.isCategoryTypeSID( typeSID ) )
        {
            // Category keys built on this path carry a null workspace.
            ackReturn = makeCategoryKey( libraryName, null, typeSID, objectSID );
        } else
        {
            throw new UnsupportedOperationException( "Cannot makeKey libraryName = " + libraryName + ", " + "typeSID = " + typeSID + ", objectSID = "
                    + objectSID );
        }

        return ackReturn;

    }

    public ApplicationCacheKey makeKey( Library lib, Long typeSID, Long objectSID )
            throws GeneralException
    {

        String libraryName = lib.getLibraryName().toUpperCase();

        checkState();

        ApplicationCacheKey ackReturn = null;

        // The only type accepted with a Long object sid is the library's configuration-entry type;
        // any other type sid throws.
        TypeDescription typeDescription = lib.getConfigurationEntryTypeDescription( SchemaDefines202.SYS_CONFIG_KEY );

        if ( typeSID.equals( typeDescription.getSID() ) )
        {
            ackReturn = makeConfigurationEntryKey( libraryName, objectSID );
        } else
        {
            throw new UnsupportedOperationException( "Cannot makeKey libraryName = " + libraryName + ", " + "typeSID = " + typeSID + ", objectSID = "
                    + objectSID );
        }

        return ackReturn;

    }

    public ApplicationCacheKey makeKey( Library lib, PersistableItem aPersistableItem )
        throws GeneralException
    {
        ApplicationCacheKey ackReturn = null;

        Long typeDescriptionSID = aPersistableItem.getTypeDescription().getSID();
        
        // Configuration entries are keyed by their Long configuration-entry sid, and every other
        // item by its Integer SID. The argument type picks which makeKey overload runs.
        if ( !typeDescriptionSID.equals( SchemaDefines202.SYS_CONFIG_KEY) )
        {
            Integer SID = aPersistableItem.getSID();

            ackReturn = makeKey( lib, typeDescriptionSID, SID );
        } else
        {
            ConfigurationEntry configEntry = (ConfigurationEntry) aPersistableItem;
            Long SID = configEntry.getConfigurationEntrySID();
            
            ackReturn = makeKey( lib, typeDescriptionSID, SID );
        }
        
        return ackReturn;
    }


    /**
     * See comments for makeKey() for general remarks about these methods.
     * 
     * @param libraryName
     *            the library name.
     * @param objectSID
     *            the objectSID of the trustee.
     * @return the trustee key.
     * @throws GeneralException
     */
    public ApplicationCacheKey makeTrusteeKey( String libraryName,
                                               Integer objectSID )
        throws GeneralException
    {
        ApplicationCacheTrusteeKeyImpl ackiReturn = null;

        libraryName = libraryName.toUpperCase();

        checkState();

        // The type sid is fixed rather than passed in, so findSubCacheFor routes every trustee key
        // by this constant.
        Long typeSID = SchemaDefines202.DIT_TRUSTEE_KEY;

        ackiReturn = new ApplicationCacheTrusteeKeyImpl( libraryName, typeSID, objectSID );

        return ackiReturn;
    }

    public ApplicationCacheKey makeConfigurationEntryKey( String libraryName, Long objectSID )
           throws GeneralException
    {
        ApplicationCacheConfigurationEntryKeyImpl result;

        result = null;

        libraryName = libraryName.toUpperCase();

        checkState();

        // Fixed type sid, as for trustee keys, so routing depends only on this constant.
        Long typeSID = SchemaDefines202.SYS_CONFIG_KEY;


        ApplicationCacheConfigurationEntryKeyImpl acki =
            new ApplicationCacheConfigurationEntryKeyImpl( libraryName, typeSID, objectSID );

        result = acki;

        return acki;
    }

    
    /**
     * See comments for makeKey() for remarks about these methods.
     * 
     * @param libraryName
     *            the library name.
     * @param typeSID
     *            the typeSID (or transient type's key).
     * @param objectSID
     *            the objectSID of the metadata instance.
     * @return an (unspecialized) ApplicationCacheKey.
     */
    public ApplicationCacheKey makeMetadataKey( String libraryName,
                                                Long typeSID,
                                                Integer objectSID
                                              )
    {

        // Unlike the trustee and configuration-entry makers, this declares no GeneralException,
        // but it still throws IllegalStateException before enable.
        libraryName = libraryName.toUpperCase();

        checkState();

        ApplicationCacheMetadataKeyImpl ackiReturn =
            new ApplicationCacheMetadataKeyImpl(
                                                libraryName,
                                                typeSID,
                                                objectSID
                                               );

        return ackiReturn;
    }


    /**
     * See comments for makeKey() for remarks about these methods.
     * 
     * @param libraryName
     *            the library name.
     * @param workspaceSID
     *            the workspace's sid to the category.
     * @param typeSID
     *            the typeSID (or transient type's key).
     * @param objectSID
     *            the objectSID of the category instance.
     * @return an (unspecialized) ApplicationCacheKey.
     */
    public ApplicationCacheKey makeCategoryKey(
                                                String libraryName,
                                                Integer workspaceSID,
                                                Long typeSID,
                                                Integer objectSID
                                               )
    {
        libraryName = libraryName.toUpperCase();

        checkState();

        ApplicationCacheCategoryKeyImpl ackiReturn =
            new ApplicationCacheCategoryKeyImpl(
                                                 libraryName,
                                                 workspaceSID,
                                                 typeSID,
                                                 objectSID
                                                );

        return ackiReturn;
    }


    public void disableRefreshThread()
    {
        // The thread exists only if enable started refreshing. Otherwise this and
        // enableRefreshThread do nothing.
        if ( myHeartBeatThread != null )
        {
            myHeartBeatThread.setSuspended( true );
        }
    }

    public void enableRefreshThread()
    {
        if ( myHeartBeatThread != null )
        {
            myHeartBeatThread.setSuspended( false );
        }
    }

    public void clear()
    {
        // The general sub-cache exists only after enable, hence the guard. The refresh thread is
        // not affected.
        if ( isCaching() )
        {
            myGeneralApplicationSubcache.clear();
        }

        if ( mySpecificSubcaches != null )
        {
            Collection values = mySpecificSubcaches.values();
            Iterator iter = values.iterator();
            while ( iter.hasNext() )
            {
                ApplicationSubCache subCache = (ApplicationSubCache) iter.next();
                subCache.clear();
            }
        }
    }


    public int getCacheHits()
    {
        int iReturn = 0;

        // Sums the general sub-cache and every specific sub-cache, and returns 0 before enable.
        if ( isCaching() )
        {
            iReturn = myGeneralApplicationSubcache.getCacheHits();

            if ( mySpecificSubcaches != null )
            {
                Collection values = mySpecificSubcaches.values();
                Iterator iter = values.iterator();
                while ( iter.hasNext() )
                {
                    ApplicationSubCache subCache = (ApplicationSubCache) iter.next();
                    iReturn += subCache.getCacheHits();
                }
            }

        }

        return iReturn;
    }


    public int getCacheMisses()
    {
        int iReturn = 0;

        if ( isCaching() )
        {

            iReturn = myGeneralApplicationSubcache.getCacheMisses();

            if ( mySpecificSubcaches != null )
            {
                Collection values = mySpecificSubcaches.values();
                Iterator iter = values.iterator();
                while ( iter.hasNext() )
                {
                    ApplicationSubCache subCache = (ApplicationSubCache) iter.next();
                    iReturn += subCache.getCacheMisses();
                }
            }
        }

        return iReturn;
    }


    public boolean checkObject( ApplicationCacheKey ack )
    {
        checkState();

        // Uses the same routing as getObject, so the check looks in the sub-cache that would hold
        // the item.
        ApplicationSubCache asc = findSubCacheFor( ack );

        boolean bReturn = asc.checkObject( ack );

        return bReturn;
    }


    public void removeModifiedObjects( Collection cApplicationCacheKeys )
    {

        // Each key goes through removeItemFromCache, which skips null keys.
        for ( Iterator it = cApplicationCacheKeys.iterator(); it.hasNext(); )
        {
            ApplicationCacheKey ack = (ApplicationCacheKey) it.next();

            removeItemFromCache( ack );
        }
    }


    public void reclaimCacheSpace()
    {
        // There is no isCaching guard, and the general sub-cache is created only by enable, so
        // this may be called only after enable.
        myGeneralApplicationSubcache.reclaimCacheSpace();

        if ( mySpecificSubcaches != null )
        {
            Collection values = mySpecificSubcaches.values();
            Iterator iter = values.iterator();
            while ( iter.hasNext() )
            {
                ApplicationSubCache subCache = (ApplicationSubCache) iter.next();
                subCache.reclaimCacheSpace();
            }
        }
    }


    private void saveClusterLibraries( CacheControlImpl cci )
    {
        // A library counts as cached exactly when it has an entry here, which both isInCachedLib
        // and addItemToCache check.
        for ( Iterator it = cci.getLogonParameters().iterator(); it.hasNext(); )
        {
            LogonParameters logonParameters = (LogonParameters) it.next();
            addLogonParameters( logonParameters.getLibraryName(), logonParameters );
        }

    }

    private void setupGeneralApplicationSubCache( CacheControlImpl cci )
    {
        // Holds every type that has no specific sub-cache.
        myGeneralApplicationSubcache = new BoundApplicationSubCache( this, cci.getUpperLimit(), cci.getLowerLimit() );
    }


    private void setupSpecificApplicationSubCaches( CacheControlImpl cci )
    {
        if ( mySpecificSubcaches == null )
        {
            mySpecificSubcaches = new HashMap();
        }

        for ( Iterator it = cci.getSubCacheControls().iterator(); it.hasNext(); )
        {

            SubCacheControlImpl scci = (SubCacheControlImpl) it.next();

            ApplicationSubCache asc = new BoundApplicationSubCache( this, scci.getUpperLimit(), scci.getLowerLimit() );
            // Keyed by a Long, like the lookup in findSubCacheFor, so both match by value. Two
            // controls for the same type sid leave only the later sub-cache.
            Long typeSID = new Long( scci.getTypeSID() );

            mySpecificSubcaches.put( typeSID, asc );
        }
    }

    /**
     * Adds the item to the cache only if its library is one of the cached libraries,
     * i.e. put is conditional add.
     * 
     * @param ack
     *            the key to the item.
     * @param aCacheablePersistableItem
     *            the item itself.
     * @throws GeneralException
     */
    public void addItemToCache( ApplicationCacheKey ack,
                                CacheablePersistableItem aCacheablePersistableItem )
            throws GeneralException
    {

        ApplicationCacheKeyImpl acki = (ApplicationCacheKeyImpl) ack;

        LogonParameters logonParameters = getLogonParameters( acki.getLibraryName() );

        // Items from libraries that were not registered are dropped quietly.
        if ( logonParameters != null )
        {
            ApplicationSubCache asc = findSubCacheFor( ack );

            asc.addToCache( ack, aCacheablePersistableItem );
        }
    }

    public void removeItemFromCache( ApplicationCacheKey ack )
    {
        if ( ack != null )
        {
            // findSubCacheFor calls checkState, so removal before enable throws
            // IllegalStateException.
            ApplicationSubCache asc = findSubCacheFor( ack );

            asc.removeItem( ack );
        }
    }

    /**
     * Build a request from a collection of keys. The library and typeSID of the request are taken from the first key.
     * 
     * @param cApplicationCacheKeys
     *            the collection of keys.
     * @param forceRefreshOfAppCacheKeys
     *            if true, all keys are requested, otherwise only those not already in the cache.
     * @return the request, or null if there is nothing to request.
     */
    private GetObjectsRequest buildRequest( Collection cApplicationCacheKeys,
                                            boolean forceRefreshOfAppCacheKeys )
    {
        GetObjectsRequest gorReturn = null;

        boolean bRequestEmpty = true;

        // An empty collection leaves bRequestEmpty true, so null is returned.
        if ( cApplicationCacheKeys.size() > 0 )
        {
            Iterator it = cApplicationCacheKeys.iterator();

            ApplicationCacheKeyImpl acki = (ApplicationCacheKeyImpl) it.next();

            // The library and type come from the first key only. Keys from other libraries would
            // still be executed under the first key's logon parameters.
            gorReturn = new GetObjectsRequest( acki.getLibraryName(), acki.getTypeSID() );

            // A fresh iterator, so the first key is also tested below rather than skipped.
            it = cApplicationCacheKeys.iterator();

            while ( it.hasNext() )
            {
                acki = (ApplicationCacheKeyImpl) it.next();
                
                if (forceRefreshOfAppCacheKeys)
                {
                    gorReturn.add( acki );
                    bRequestEmpty = false;
                }
                else if ( !checkObject( acki ))
                {
                    gorReturn.add( acki );
                    bRequestEmpty = false;
                }
            }
        }

        // With nothing added, a request object may exist, but null is returned so prepCache skips
        // execution.
        if ( bRequestEmpty )
            gorReturn = null;

        return gorReturn;
    }

    private ApplicationSubCache findSubCacheFor( ApplicationCacheKey ack )
    {
        checkState();

        ApplicationCacheKeyImpl acki = (ApplicationCacheKeyImpl) ack;

        ApplicationSubCache ascReturn = myGeneralApplicationSubcache;

        // Looks up a specific sub-cache by the key's type sid and falls back to the general one
        // when none is registered.
        if ( mySpecificSubcaches != null )
        {
            Long subcacheKey = new Long( acki.getTypeSID() );

            ApplicationSubCache asc = (ApplicationSubCache) mySpecificSubcaches.get( subcacheKey );

            if ( asc != null )
            {
                ascReturn = asc;
            }
        }

        return ascReturn;
    }

    private void checkState()
    {
        // Guards every key-making, lookup, check and routing path until enable has finished.
        if ( !myIsCaching.booleanValue() )
            throw new IllegalStateException( "Caching operation attempted on disabled cache" );
    }

    /**
     * Created when the class is initialized, so getInstance returns it without any lazy setup.
     */
    private static ApplicationCacheImpl myInstance = new ApplicationCacheImpl();
    private Boolean myIsCaching = new Boolean( false );

    private Map mySpecificSubcaches = null;

    private ApplicationSubCache myGeneralApplicationSubcache = null;

    private Refresher myRefresher;

    private HeartBeatThread myHeartBeatThread;
}
