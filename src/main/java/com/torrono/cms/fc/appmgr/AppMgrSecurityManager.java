package com.torrono.cms.fc.appmgr;

public class AppMgrSecurityManager extends SecurityManager {

	public AppMgrSecurityManager() {
		super();
	}
	
	/*
		checkExit
	
		This method is called when an application tries to exit the system.
		If the thread doing the call is not in the system's main classloader,
		then this access is not allowed.
		
		Applications run in separate classloaders, so if the applications tries
		to exit the AppMgr, the classloaders will not match.
	*/
	public void checkExit(int status) throws SecurityException {
	    // The test uses the thread's context class loader, so any thread whose context loader is
	    // the system loader may exit.
	    if (Thread.currentThread().getContextClassLoader() != 
	    		ClassLoader.getSystemClassLoader()) {
	    	
	        throw new SecurityException("Application not allowed to call System.exit(" + status + ")");
	    } else {
	        super.checkExit(status);
	    } 
	} // checkExit
} // class
