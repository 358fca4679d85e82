package com.torrono.cms.fc.base;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used by the CMS to prevent
 * data from being shared between different CMS instances, if more than 1 application instance is
 * created.  Values can be set for each application using the set() method.
 * 
 */

public class CmsApplicationLocal {
    /**
     * Inheritable, so a thread starts with the key its creating thread held at the moment it was
     * constructed.
     */
    private static InheritableThreadLocal ms_appId = new InheritableThreadLocal();
    private static final boolean ALLOW_DEFAULT_APPLICATION = true;
    private static final boolean APPLICATION_LOCAL_ENABLED = true;
    private static Object ms_isApplicationLocalEnabledLock = new Object();
    private static boolean ms_isApplicationLocalEnabled = false ;
    private static final int INITIAL_CAPACITY = 11 ;
    /**
     * Key 1 is the default application; each new application increments this, so the second
     * application gets key 2.
     */
    private static int ms_applicationId = 1;
    private static final Integer DEFAULT_VALUE = new Integer(0);
    private static final Integer SINGLE_APPLICATION_KEY = new Integer(1);
    
    /**
     * Per-application values keyed by application key, guarded by synchronizing on the map itself.
     */
    private Map m_appLocalMap = new HashMap(INITIAL_CAPACITY);
    private Class m_class ;
    private boolean m_nullInitialValue ;
    /**
     * The value used while support is disabled, and also a copy of the value set while only the
     * default application exists.
     */
    private Object m_singleAppValue;

    static {
        // Only the thread running class initialization gets key 1 here; other threads inherit from
        // their creator or see null.
        ms_appId.set(SINGLE_APPLICATION_KEY);
    }
    
    /**
     * No-arg constructor.  The initial value of instances created this way is null.
     */
    public CmsApplicationLocal() {
       m_nullInitialValue = true ;
    }
    
    /**
     * Creates a new CmsApplicationLocal instance whose initial value is built using the default
     * constructor of the given class, or is null if nullInitialValue_ is true.
     * </br>
     * See initialValue().
     * @param class_
     * @param nullInitialValue_
     */
    public CmsApplicationLocal(Class class_, boolean nullInitialValue_) {
       m_class = class_ ;
       m_nullInitialValue = nullInitialValue_  ;
    }

    public CmsApplicationLocal(Class class_) {
       m_class = class_ ;
       m_nullInitialValue = false  ;
    }
    
    /**
     * The initial value is null if a null initial value was requested,
     * otherwise a new instance of the configured class.
     */
    protected Object initialValue() {
       // A null initial value takes precedence, so the class may be left unset in that case.
       if (m_nullInitialValue){
          return null;
       }
       
       if(m_class == null){
          throw new IllegalStateException("Class was not set") ;
       }
       
       try{
          // Needs an accessible no-argument constructor; any failure is rethrown unchecked,
          // keeping only its message.
          return m_class.newInstance(); 
       }catch (Exception e){
          throw new RuntimeException(e.getMessage());
       }
    }

    /**
     * Will return true if the application local
     * singleton has been set - returns false otherwise.
     * 
     * @return boolean
     */
    public boolean isSet() {

        // While disabled only the single value counts and the map is ignored.
        if(!isApplicationLocalEnabled()){
            synchronized ( ms_appId ) 
            {
                if ( m_singleAppValue != null ) 
                {
                    return true ;
                }
                else
                {
                    return false;
                }
                
            }
        }

        //First (fastest) check: Is this the default application? Is there a stored value?
        synchronized(ms_appId){
            // While no second application has been created, a value already set answers without a
            // map lookup.
            if (ms_applicationId == 1 && m_singleAppValue != null) {
                return true;
            }
        }
        
        //Second check:  Is there a stored value for this application?
        Integer key = getApplicationKey();
        Object value = null;
        
        // Unlike get(), this never creates a value.
        synchronized(m_appLocalMap){
            value = m_appLocalMap.get(key);
            if (value == null){
                return false;
            }
        }
        return true;
    }

    /**
     * This method retrieves the value for the application local singleton.
     * 
     * <p>If a value is not set for this application, then one will be created for this
     * application using the initalValue() method.
     * @return Object
     */
    public Object get() {
       
        if (!isApplicationLocalEnabled()) {
            synchronized (ms_appId) {
                if(m_singleAppValue != null){
                    return m_singleAppValue;
                }
                else {
                    //Builds the value
                    m_singleAppValue = initialValue();
                    return m_singleAppValue;
                }
            }
        }

        //First (fastest) check: Is this the default application? Is there a stored value?
        synchronized(ms_appId){
            if (ms_applicationId == 1 && m_singleAppValue != null) {
                return m_singleAppValue ;
            }
        }
        
       //Second check:  Is there a stored value for this application?
       Integer key = getApplicationKey();
       Object value = null ;

       //Builds value (if necessary) and stores in application local map
       synchronized( m_appLocalMap ){
          value = m_appLocalMap.get(key) ;

          if(value == null){
             // Created inside the map lock, so concurrent callers for one key share one instance;
             // a null result is built again on each call.
             value = initialValue() ;
             m_appLocalMap.put(key, value) ;
          }
       }
       return value;
    }

    /**
     * @param value_
     */
    public void set(Object value_) {

       // Values of the wrong class are rejected before anything is stored.
       checkValue(value_) ;
       
       if (!isApplicationLocalEnabled()){
            synchronized(ms_appId) {
            	m_singleAppValue = value_;
            }
            return;
        }

        Object appKey = getApplicationKey() ;
        
        synchronized( m_appLocalMap ) {
            if (m_appLocalMap == null) {
                m_appLocalMap = new HashMap() ;
            }
            m_appLocalMap.put(appKey, value_);
        }    

        synchronized(ms_appId){
            // While still the only application, keeping this copy current keeps the fast paths in
            // get and isSet in step with the map.
            if (ms_applicationId == 1) {
                m_singleAppValue = value_;
            }
        }
    }
    
    /**
     * This method returns the next application local key value to be used.
     * 
     * @return Integer
     */
    public static final Integer nextApplicationKey(){

        //  If application local support is enabled, increment
        //  the application id and return it.
        if(isApplicationLocalEnabled()){

            // Increment and read happen under one lock, so concurrent callers get distinct keys,
            // e.g. 2 then 3.
            synchronized(ms_appId){
                ms_applicationId++;
                return new Integer(ms_applicationId);
            }
        }
        //  Otherwise return it without incrementing the application id.
        else{
        	// Disabled: the id is returned unchanged, so repeated calls yield the same key.
        	return new Integer(ms_applicationId);
        }
    }


    /**
     * This method increments the application id and makes it the
     * current thread's application key.
     */
    static final void initializeApplicationKey() {
        
        //  If application local support is enabled, increment
        //  the application id and set it as the current key.
        if(isApplicationLocalEnabled()){

            // The new key also becomes the current thread's, and threads it creates afterwards
            // inherit it.
            synchronized(ms_appId){
                ms_applicationId++;            
                ms_appId.set(new Integer(ms_applicationId));
            }
        }
        else {
            // Disabled: the counter goes back to 1, the default application.
            ms_applicationId = 1;
        }
    }

    /**
     * Indicates if CmsApplicationLocal has been enabled for the current JVM, via
     * the static CmsApplicationLocal.setApplicationLocal() method.
     * @return boolean
     */
    public static boolean isApplicationLocalEnabled() {
        // Uses its own lock; the flag can change at runtime, and values stored in one mode (single
        // value or map) are not read in the other.
        synchronized( ms_isApplicationLocalEnabledLock ) {
            return ms_isApplicationLocalEnabled ;
        }
    }
    
    /**
     * Enables or disables CmsApplicationLocal for this JVM.
     * @param flag_ boolean - if true then CmsApplicationLocal will be enabled for this running JVM
     */
    public static void setApplicationLocal(boolean flag_){
       synchronized( ms_isApplicationLocalEnabledLock )
       {
           ms_isApplicationLocalEnabled = flag_;
       }
    }
    
    /**
     * Returns the application key of the current thread.
     * This method should only be used internally by CmsApplication and the CmsApplicationXXX classes in
     * this package.
     * @return Integer
     */
    public static Integer getApplicationKey() {
        //  If application local support is enabled, then get
        //  the application key of the current thread.
        if(isApplicationLocalEnabled()){

            synchronized(ms_appId){
               // Null for a thread that neither inherited nor set a key.
               Integer appId = (Integer)ms_appId.get();
            	return appId;
            }
        }
        //  Otherwise all values share the single application key.
        else{
        	// Disabled: every thread shares key 1.
        	return SINGLE_APPLICATION_KEY;
        }
        
    }


    /**
     * Sets the application key for the current thread.
     * 
     * @param key_  the application key for this application id.
     */
    public static void setApplicationKey(Integer key_) {
       // Null is rejected so a key set here can be compared and used as a map key.
       if(key_ == null){
          throw new IllegalStateException("key was null");
       }
       synchronized (ms_appId) {
          ms_appId.set(key_);
       }
    }

    /**
     * Puts back a key read earlier with getApplicationKey. Null, read on a thread that neither
     * inherited nor set a key, removes the key, so getApplicationKey returns null again.
     */
    static void restoreApplicationKey(Integer key_) {
       if(key_ != null){
          setApplicationKey(key_);
          return;
       }
       synchronized (ms_appId) {
          ms_appId.remove();
       }
    }
    
    
    private void checkValue(Object value_) {
       // With no class configured, any value is accepted.
       if (m_class == null)  // then class instance was null, so just return.
          return ;
       
       if ( m_class.isInstance(value_) == false ) {
           throw new IllegalArgumentException( "value is an instance of class " + (value_ == null ? "null" : value_.getClass().getName())
                                             + ", expecting instance of class " + m_class.getName()) ;
       }
   }

}
