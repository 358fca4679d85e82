package com.torrono.cms.fc.base;

import java.util.List;
import java.util.Map;

/**
	Holds one CmsSingleton per application, through an application-local
	wrapper, and delegates the singleton operations to it.
*/
public class CmsApplicationSingleton {
    /**
     * Used here only in the error message for a null instance.
     */
    private Class m_class;

    /**
     * Holds one CmsSingleton per application key, created on first access.
     */
    private CmsApplicationSingletonLocal m_applicationInstance ;

   /**
    * Initialize this singleton to permit cleaning-up ( null-ing ) of it an instance of this class
    * once instantiated.
    * @param class_ Class of the object contained by this singleton. 
    */
    public CmsApplicationSingleton( Class class_ ) {
        // Defaults: the initial value is not null, and cleanup is allowed.
        init( class_, false, true );
    }


   /**
    * Initialize this singleton
    * @param class_ Class of the object contained by this singleton.
    * @param nullInitialValue_ boolean flag to control whether the initial value is null
    */
    public CmsApplicationSingleton( Class class_, boolean nullInitialValue_ ) {
        init( class_, nullInitialValue_, true );
    }

   /**
    * Initialize this singleton
    * @param class_ Class of the object contained by this singleton.
    * @param nullInitialValue_ boolean flag to control whether the initial value is null
    * @param allowCleanup_ boolean flag to control whether instances of this class may be set to null
    */
    public CmsApplicationSingleton( Class class_, boolean nullInitialValue_, boolean allowCleanup_ ) {
        init( class_, nullInitialValue_, allowCleanup_ );
    }
    
    public boolean hasInstance(){
        // Does not create the application's CmsSingleton, so true only says one exists, not that
        // it holds an instance.
        return m_applicationInstance.isSet() ;
    }

   /**
    * Access the singleton instance
    * @return Instance of this singleton's object
    */
    public Object getInstance() {
        return getInstance( true );
    }

   /**
    * Returns the singleton instance.
    * @param throwExceptionIfNull_ boolean flag passed on to the underlying CmsSingleton
    * @return Instance of this singleton's object
    */
	public Object getInstance(boolean throwExceptionIfNull_) {
        // get() builds this application's CmsSingleton on first use.
        CmsSingleton singleton = (CmsSingleton)m_applicationInstance.get() ;
        if ( singleton == null )
            throw new IllegalStateException("Singleton was not set") ;
        else
		    return singleton.getInstance( throwExceptionIfNull_ );
    }

   /**
    * Sets the object contained in this singleton. This method does not allowing
    * null value(s) to be set. 
    * @param instance_ Instance of this singleton's object
    */
    public void setInstance( Object instance_ ) {
        setInstance( instance_, false );
    }

   /**
    * Sets the object contained in this singleton. A null instance is rejected.
    * @param instance_ Instance of this singleton's object
    * @param setIfNull_ boolean flag passed on to the underlying CmsSingleton
    */
    public void setInstance( Object instance_, boolean setIfNull_ ) {
        // Null is rejected here whatever setIfNull_ says, before any singleton is created.
        if ( instance_ == null )
            throw new IllegalArgumentException( "Attempting to set CmsApplicationSingleton to null, class=" + m_class.getName() );

        CmsSingleton singleton = (CmsSingleton)m_applicationInstance.get() ;
        singleton.setInstance( instance_, setIfNull_ ) ;
    }


    public void clearInstance() {
        // Like the other delegates below, this first creates the current application's
        // CmsSingleton if it does not exist yet.
        CmsSingleton singleton = (CmsSingleton)m_applicationInstance.get() ;
        singleton.clearInstance() ;
    }

    public void cleanupInstance() {
        CmsSingleton singleton = (CmsSingleton)m_applicationInstance.get() ;
        singleton.cleanupInstance() ;
    }

    public boolean isNull() {
        CmsSingleton singleton = (CmsSingleton)m_applicationInstance.get() ;
        return singleton.isNull() ;
    }

    public void monitorMap( String mapName, Map map, int maxSize ) {
        CmsSingleton singleton = (CmsSingleton)m_applicationInstance.get() ;
        singleton.monitorMap( mapName, map, maxSize ) ;
    }

    public void monitorList( String listName, List list, int maxSize ) {
        CmsSingleton singleton = (CmsSingleton)m_applicationInstance.get() ;
        singleton.monitorList( listName, list, maxSize ) ;
    }


   /**
    * Initialize this singleton
    * @param class_ Class of the object contained by this singleton
    * @param nullInitialValue_ boolean flag to control whether the initial value is null
    * @param allowCleanup_ boolean flag to control whether instances of this class may be set to null
    */
    private void init( Class class_, boolean nullInitialValue_, boolean allowCleanup_ ) {
        // Required, because every application's CmsSingleton is built from this class.
        if ( class_ == null )
            throw new IllegalArgumentException( "Class must be set to a value" ) ;
            
        m_class = class_ ;
        // The wrapper keeps the flags so each application's CmsSingleton gets the same settings.
        m_applicationInstance = new CmsApplicationSingletonLocal( class_, nullInitialValue_, allowCleanup_ ) ;
    }

}
