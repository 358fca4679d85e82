/*
 * Tests creating and searching locale strings through the library. setUp stores the library in a
 * static field before each test. testCreate saves two messages, one for Taiwan and one for
 * Italian, lists all locale strings, and deletes the two it made. testSearch filters by locale
 * code and prints each match. Neither test asserts on content, so each passes unless a library
 * call throws.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.LocaleString;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class LocaleStringTest extends TestCase {
   /**
    * The field is static but reassigned by setUp before every test method, so each test sees the
    * library ItSetup returns at that moment.
    */
   private static Library myLibrary;
	/**
	 * Constructor for LocaleStringTest.
	 * @param name name of the test method to run
	 */
	public LocaleStringTest(String name) {
		super(name);
	}
	
	public static Test suite() {
		TestSuite suite = new TestSuite();
		
		  suite.addTest(new LocaleStringTest("testCreate"));
		  suite.addTest(new LocaleStringTest("testSearch"));
		return suite;
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}
	
   /**
    * JUnit calls this before each test. If the library cannot be obtained, the test fails here
    * instead of with a NullPointerException later.
    */
   protected void setUp() {
	  	try {
		   myLibrary = ItSetup.getLibrary();
	  	} catch (Exception e) {
		   System.out.println(e.getMessage());
		   e.printStackTrace();
		   Assert.fail();
	  	}
   	}
   
   public void testCreate() throws WorkteamException
   {
      // Each message's parameter count equals the number of {n} placeholders it contains: one
      // ({0}) here, and two ({0} and {1}) for the Italian string.
      LocaleString ls0 = myLibrary.createLocaleString(Locale.TAIWAN, "imanage", "auditLog", "create document profile");
      ls0.setMessage("Test taiwan chinese !!!!! {0} ");
      ls0.setParameterCount(new Integer(1));
      ls0.update();
      
      LocaleString ls1 = myLibrary.createLocaleString(Locale.ITALIAN, "imanage", "auditLog", "checkin");
      ls1.setMessage("Test {0} Italian message {1} ");
      ls1.setParameterCount(new Integer(2));
      ls1.update();
      
      // With no condition, the search returns all locale strings, including the two just saved,
      // and prints each one.
      Collection coll = myLibrary.searchLocaleStrings(new SearchArgument());
      Iterator iter = coll.iterator();
      while ( iter.hasNext()) {
        LocaleString ls = (LocaleString)iter.next();
        printProperties(ls);
      }
      
      // Deleting happens only after all earlier steps succeed. A WorkteamException thrown earlier
      // propagates out of the test and skips these deletes.
      myLibrary.deleteMetadata(ls0);
      myLibrary.deleteMetadata(ls1);
   }

   public void testSearch() throws WorkteamException {
      SearchArgument args = new SearchArgument();
      Locale locale = Locale.US;
      // Locale.US.toString() is "en_US", so the condition becomes BASE::LOCALE_CODE = "en_US".
      String condition = LOCALE_CODE + " = " + "\"" + locale +"\"" ; 
      args.setProfileCondition(condition);
      Collection coll = myLibrary.searchLocaleStrings(args);
      Iterator iter = coll.iterator();

      while ( iter.hasNext()) {
         LocaleString localeString = (LocaleString)iter.next();
         printProperties(localeString);  
      }  
   }
   
   /**
    * Every property is read and printed. A null locale would throw a NullPointerException at
    * locale.toString().
    */
   private void printProperties(LocaleString localeString) throws WorkteamException {
      System.out.println("--------------------------------------");

      System.out.println("Created Date: " + localeString.getCreateDate());
      System.out.println("Modified Date: " + localeString.getModifiedDate());
      
      Locale locale = localeString.getLocale();
      System.out.println( "Locale code: " + locale.toString());
      System.out.println( "Locale display language: " + locale.getDisplayLanguage());
      System.out.println( "Locale display country: " + locale.getDisplayCountry());
      
      System.out.println("Message: " + localeString.getMessage());
      System.out.println("Parameter count: " + localeString.getParameterCount());

      System.out.println("Provider: " + localeString.getProvider());
      System.out.println("SubSystem: " +  localeString.getSubsystem());
      
      
      System.out.println("Tag: " + localeString.getTag());
            
      System.out.println("Id: " + localeString.getId());
      System.out.println("Is enable " + localeString.IsEnabled());
   }
   
   /**
    * This static field is initialized when the class loads, so testSearch can use it even though
    * it is declared at the end of the class.
    */
   private static String LOCALE_CODE = "BASE::LOCALE_CODE";

}
