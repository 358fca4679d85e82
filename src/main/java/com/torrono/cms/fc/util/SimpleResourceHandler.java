package com.torrono.cms.fc.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Looks for a resource first as a file under the installation directory's search paths, then on
 * the classpath. The first hit wins.
 */
public class SimpleResourceHandler {

	/**
	* An array of file paths (Strings) . We search for the resource in each of these paths
	* by appending the resource path to each element in this array.
	*/
	private static String[] fileSearchPaths = {
		"config/"
	};

	/**
	* An array of classpath paths (Strings) . We search for the resource in each of these paths
	* by appending the resource path to each element in this array.
	*/
	private static String[] cpSearchPaths = {
		"/config/",
		"/com/torrono/cms/fc/resources/"
	};
	
	/**
	* The cms root directory or the installation directory of this cms module.  We search file paths only upto and under
	* this directory
	*/
	private static File installationDir = getCMSDirPath(); 
	
	public static URL getResourceURL(String resPath) {

		URL url = null;
		// Drops one leading separator so the path can be appended to each search root. An empty
		// path throws StringIndexOutOfBoundsException here.
		if (resPath.charAt(0) == '/' || resPath.charAt(0) == '\\') { 
			resPath = resPath.substring(1);
		}

		// Rejects any path that contains "/../" once backslashes are turned into '/'.
		if (!isValidCmsSubdirectoryPath(resPath)) {
			return null;
		}
		
		String absFilePath = null;
		String fp = null;
		File f = null;
		for (int i = 0; i < fileSearchPaths.length; ++i) {
			fp = fileSearchPaths[i] + resPath;
			f = buildAbsoluteFile(fp);
			if (!f.exists()) {
				continue;
			}
			try	{
				url = f.toURL();
			}
			catch (MalformedURLException e) {
				// Returns null at once, and the classpath is not tried in this case.
				return null;
			}
			break;
		}

		if (url == null) {	//try classpath
			for (int cpIndex = 0; cpIndex < cpSearchPaths.length; ++cpIndex) {
				String cp = null;
				// The leading '/' makes getResource search from the classpath root rather than
				// from the class's package.
				cp = ResourceHandler.fixSeparators(cpSearchPaths[cpIndex] + resPath, '/');
				url = ResourceHandler.class.getResource(cp);
				if (url != null) {
					break;
				}
			}
		}
		if (url == null) {
			System.err.println("Resource not found: "+resPath);
		}
		return url;
	}
	
	
	private static boolean isValidCmsSubdirectoryPath(String relPath) {
		return fixSeparators(relPath, '/').indexOf("/../") == -1;
	}

	private static File buildAbsoluteFile(String relPath) {
		return new File(installationDir, relPath);
	}
	
	private static String fixSeparators(String path, char newSep) {
	    StringBuffer sb = new StringBuffer(path);
	    int len = path.length();
	    // Replaces whichever separator differs from newSep, so a\b/c with '/' becomes a/b/c.
	    boolean checkUnix = (newSep != '/');
	    boolean checkWin = (newSep != '\\');
	    for(int i = 0; i < len; i++) {
	      if((checkUnix && sb.charAt(i) == '/') || (checkWin && sb.charAt(i) == '\\')) {
	        sb.setCharAt(i, newSep);
	      }
	    }
	    return sb.toString();
	  }
	  
	private static File getAbsolutePathFile(String relFilePath) {
		return 	new File(new File(fixSeparators(relFilePath, File.separatorChar)).getAbsolutePath());
	}
	
	/**
	 * Runs during class initialization. If the directory is missing, the exception thrown here
	 * makes the class unusable.
	 */
	private static File getCMSDirPath() {
		// Use the cms.dir system property, or the current directory if it is not set.
		String cmsDirPath = System.getProperty("cms.dir");
		File cmsDir;
		if (cmsDirPath == null) {
			// An empty path resolves to the current working directory.
			cmsDir = getAbsolutePathFile("");
		} 
		else {
			cmsDir = getAbsolutePathFile(cmsDirPath);
		}
		if (!cmsDir.exists()) {
			throw new RuntimeException("The cms root directory: " + cmsDir.getPath() + " does not exist");
		}
		
		return cmsDir;
	}
}
