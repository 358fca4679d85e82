/*
 * Thread subclass whose constructors each call the no-argument Thread constructor and then pass
 * the group, target and name on to init.
 */
package com.torrono.cms.fc.base;

/**
 * Thread type intended for threads created within an Application.
 */
public class CmsApplicationThread extends Thread {

    public CmsApplicationThread() {
		super();
        // Shares its counter with the "Thread-" names, so numbers under each prefix are not
        // consecutive, e.g. CmsAppThread-0 followed by Thread-1.
        init( null, null, "CmsAppThread-" + nextThreadNum() );
    }
    public CmsApplicationThread(Runnable target) {
		super();
        init( null, target, "Thread-" + nextThreadNum() );
    }
    public CmsApplicationThread(CmsApplicationThreadGroup group, Runnable target) {
		super();
        init( group, target, "Thread-" + nextThreadNum() );
    }
    public CmsApplicationThread(String name) {
		super();
        init( null, null, name );
    }
    public CmsApplicationThread(CmsApplicationThreadGroup group, String name) {
		super();
        init( group, null, name );
    }
    public CmsApplicationThread(Runnable target, String name) {
		super();
        init( null, target, name );
    }
    public CmsApplicationThread(CmsApplicationThreadGroup group, Runnable target, String name) {
		super();
        init( group, target, name );
    }
    
    
    public void run() {
    }
    
    
    private void init(CmsApplicationThreadGroup g, Runnable target, String name){
        

    }
    
    
// Utility methods
        private static synchronized int nextThreadNum() {
            // Synchronized, so concurrent constructions get distinct numbers; it returns the value
            // before incrementing, so the first thread gets 0.
            return threadInitNumber++;
        }
   private static int threadInitNumber;
    
}
