package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationCache;
import com.torrono.cms.api.workteam.CacheControl;
import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.SessionManager;

import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Tests the basic functionality of the session manager class.
 */
public class SessionManagerTest extends TestCase 
{
    public SessionManagerTest(String name) 
    {
        super(name);
    }

    public static Test suite() 
    {
        return new TestSuite(SessionManagerTest.class);
    }

    public static void main(String args[]) 
    {
        TestRunner.run(suite());
    }

    public void test() 
    {	
      SessionManager manager;
      try 
	  {
	  	//create the admin
 	  	AdminSetup myAdminSetup = new AdminSetup();
 	  	// The admin is created before the session manager and cache are used.
 	  	myAdminSetup.createAdmin("LibAdmin",ItSetup.SERVER_NAME,"Workteam","WorkteamPoe");

    	manager = SessionManager.getInstance();
    	Assert.assertNotNull(manager);
  		
		//get and work with the application cache
		ApplicationCache appCache = manager.getApplicationCache();

		//create a CacheControl 
		CacheControl cc = appCache.makeCacheControl(20,10,10000,1000);

		//add a library to the cluster to the CacheControl 
		cc.addClusterLibrary(ItSetup.SERVER_NAME, "Workteam", "CacheManager", "CacheManager");

		//enable the cache if it is not already enabled
		if(!appCache.isCachingEnabled()){
  			appCache.enable(cc);
  		}
  		//assert that caching is enabled 
  		Assert.assertTrue(appCache.isCachingEnabled().booleanValue());  
  		
  		// create an enterprise session
		EnterpriseSession session = manager.createEnterpriseSession();
		Assert.assertNotNull(session);		

		// The test expects no enterprise sessions to be listed even after one was just created.
		// The cast needs the returned collection to be a Vector.
		Vector vector = (Vector)manager.getAllEnterpriseSessions();
		Assert.assertTrue(vector.size() == 0); 
      }
      catch(Exception e)
	  {
	  	e.printStackTrace();
  		Assert.fail();
      }     
	}
}
