package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;

import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Class: SafeResourceBundle<br><br>
 * <i>Title:</i> SafeResourceBundle.java<br><br>
 * <i>Description:</i> This class is a safe proxy for a resource bundle.  If the
 *             resource bundle or resources are not available, these are the
 *             reasons it can happen:<br>
 *             <ul>
 *             <li>The bundle properties file not found in the classpath;
 *             <li>The OS has a default locale that is not defined in the bundle
 *                 and that causes the defult bundle(without country/lang) not to be 
 *				   found.
 *			   </ul><br><br>
 *             This Class returns safe default values even when the resource bundle or
 *			   resources are missing.  The default value returned will be the lookup
 *             string.
 * <br><br><br>
 * 
 *
*/


public class SafeResourceBundle extends ResourceBundle {
	
	/**
	 @param baseName the name of the resource bundle
	 @return an instance of this safe resource bundle
	*/
	public static ResourceBundle getSafeBundle(String baseName){
		
		//create an instance of this class
		SafeResourceBundle ret = new SafeResourceBundle();
		try {
			// If no bundle is found, the error is logged and the result has no parent, so every
			// lookup returns its own key.
			ret.setMyParent(ResourceBundle.getBundle(baseName));
			
		} catch (MissingResourceException mre){
			CmsLog.err.printException(mre);
		}
		
		return(ret);

	} //getSafeBundle
	
	/**
	 @param baseName the name of the resource bundle
	 @param locale specific locale
	 @param classLoader
	 @return an instance of this safe resource bundle
	*/
	public static ResourceBundle getSafeBundle(String baseName, 
									Locale locale, ClassLoader classLoader){
		
		//create an instance of this class
		SafeResourceBundle ret = new SafeResourceBundle();
		try {
			ret.setMyParent(ResourceBundle.getBundle(baseName, locale, classLoader));
			
		} catch (MissingResourceException mre){
			CmsLog.err.printException(mre);
		}

		return(ret);

	} //getSafeBundle
	
	/**
	 * Set the parent.
	 * @see ResourceBundle#setParent(ResourceBundle parent)
	*/
	public void setMyParent(ResourceBundle rb){
		// This writes the inherited protected parent field directly, and both lookups below
		// delegate to it.
		this.parent = rb;
	}
	
	public Enumeration getKeys (){
		if(parent != null){
			return parent.getKeys();
		}else{
			// Without a parent this returns an empty enumeration.
			return new Vector().elements();	
		}
	}
	
	/**
	 * 
	 * @param key the resource lookup string
	 * @return an object containing the String (if one) or lookup string if not.
	 */
	protected Object handleGetObject(String key)	{
		// This never returns null, so ResourceBundle.getObject never reaches its own fallback. A
		// missing key such as "title" comes back as "title" instead of throwing
		// MissingResourceException.
		if(parent != null){
			try {
				return parent.getObject(key);
			}catch (MissingResourceException mre){
				CmsLog.err.println("ResourceBundle key not found: " + key);
				return(key);
			}
		}else{
			CmsLog.err.println("ResourceBundle key not found: " + key);
			return(key);
		}
	}
	
}
