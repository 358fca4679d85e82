/*
 * Starts a CmsApplication on its own thread under its own application key. createThread takes the
 * next key from CmsApplicationLocal, switches the calling thread to it just long enough for the
 * constructor to capture it, then puts the caller's key back. When the thread runs, it installs
 * the captured key, registers the application with CmsApplication.ms_cmsApplication, prefixes its
 * name with the application's name and calls the application's run with its arguments.
 * setInitialized is called whether that work finishes or throws.
 */
package com.torrono.cms.fc.base;

class CmsApplicationSingletonThread extends ImThread {
   private boolean m_ranOnce = false;
   private Integer m_applicationKey;
   private CmsApplication m_application;


    public static CmsApplicationSingletonThread createThread( 
                                                       CmsApplication application_ 
    							                     ) {
    	// Saved so it can be put back afterwards; this is null on a thread that neither inherited
    	// nor set a key.
    	Integer curAppKey = CmsApplicationLocal.getApplicationKey();
        Integer applicationKey = CmsApplicationLocal.nextApplicationKey();
        CmsApplicationSingletonThread thread = null;

        // The thread captures the new key in its constructor; restore the caller's key afterwards
        try{
            CmsApplicationLocal.setApplicationKey(applicationKey);
            thread = new CmsApplicationSingletonThread( 
	                                            application_ 
												          ) ; 
        } finally {
            // Restored even if construction throws; a caller without a key gets none back.
            CmsApplicationLocal.restoreApplicationKey(curAppKey);
        }

        return thread;
    }
    
    private CmsApplicationSingletonThread(  
                                             CmsApplication application_ 
    							           ) {
		setName("application");
		setRunForever(true);
        m_application = application_;
		setLoopFrequency ( 6000 ); // 1/10 of a minute
		setHungTimeInSeconds ( 60000 );
		setSlowTimeInSeconds ( 12000 );
        // Picks up the key that createThread set on the creating thread, so this constructor must
        // only be reached through createThread.
        m_applicationKey = CmsApplicationLocal.getApplicationKey();
    }
    
    public void run() {
    	// A second call returns at once, so each thread object runs its application at most once.
    	if( m_ranOnce )
    		return;
    		
    	try {
	    	m_ranOnce = true;
	    	// The key must be set before setInstance, so the application is stored under this
	    	// thread's key and not an inherited one.
	    	CmsApplicationLocal.setApplicationKey(m_applicationKey);
	        
	    	try{
    			CmsApplication.ms_cmsApplication.setInstance(m_application);
	    	} catch(IllegalStateException e){
	    		// When application-local mode is off, every thread shares the single application
	    		// key, so the failure is ignored there.
	    		if(CmsApplicationLocal.isApplicationLocalEnabled()){
	    			throw e;
	    		}
	    	}
	    	setName(CmsApplication.getCurrentApplication().getName() + "-" + getName());
	    			
    		m_application.run(m_application.getArgs());
    	} finally {
    		m_application.setInitialized();
    	}
    	
    }
}
