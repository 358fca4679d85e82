package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.io.ImFileOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.Stack;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.jdom.JDOMException;
import org.jdom.input.DOMBuilder;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * This class provides utility methods to get resources as an Input Stream, 
 * a Properties object, or a DOMDocument.<BR>
 * <BR>
 * Resources are searched for in these paths in the following order:<BR>
 * <BR>
 * <ul>
 *	<li>[resource root]/config/[server host name]/[resource]<BR>
 *	<li>[resource root]/config/[resource]<BR>
 *	<li>classpath/config/[resource]<BR>
 *	<li>classpath/com/torrono/cms/fc/resources/[resourcename]<BR>
 * </ul>
 * <BR>
 * [server host name] is the first portion of the current host name.
 * <BR>
 * <BR>
 * [classpath] is the normal Java system CLASSPATH defined environment variable.
 */
public class ResourceHandler {
	/**
	 * specifies a list of paths to search when finding file based
	 * resources.  The search paths are relative to the base directory.
	 */
	private static String[] fileSearchPaths = {
		"config/" +
		CmsSystem.getLocalHostNameWithoutDomain() + "/",
		"config/"
	};
	/**
	 * specifies a list of paths to search when finding
	 * Class path resources.  The search paths are relative
	 * to the classpath.
	 */
	private static String[] cpSearchPaths = {
		"/config/",
		"/com/torrono/cms/fc/resources/"
	};
	/**
	 * default write path for configuration files.
	 * The configuration path does not have host name appended.
	 */

	private static String configFileWritePath = "config/";
	/**
	 * default write path for log files.
	 */
	private static String logFileWritePath =
		"logs/" +
		CmsSystem.getLocalHostNameWithoutDomain() + "/";

	/**
	 * base directory upon which all file based resource paths are based.
	 */
	private static File installationDir =
		CmsSystem.getCmsDir();

	/**
	 * @see com.torrono.cms.fc.base.CmsLogger
	 */
	private static CmsLogger ms_logger =
		CmsLogger.getLogger(ResourceHandler.class);

	/**
	 * Get a file using the give relative file path.  Makes it absolute on this OS.
	 * @return File with absolute path
	 */
	public static File getAbsolutePathFile(String relFilePath) {

		//return File constructed from file path from the File constructed from file path
		return ( new File( new File(fixSeparators(relFilePath)).getAbsolutePath() ) );
        
	}//getAbsolutePathFile

    /**
     * Converts slashes ('/' or '\\') to the OS specific path separator.
     * Works ONLY for Uni type separators (File Paths).
     */
    public static String fixSeparators(String path) {
        // On Unix "config\a.xml" becomes "config/a.xml".
        return fixSeparators(path, File.separatorChar);
    }//fixSeparators

    /**
     * Converts colons (':' or ';') to the OS specific CLASSPATH separator.
     */
    public static String fixPathSeparators(String path) {
        return fixPathSeparators(path, File.pathSeparatorChar);
    }//fixPathSeparators

    /**
     * Converts slashes ('/' or '\\') to the new separator character.
     * This will provide easy Unix compatibility (with '/')
     * and NT compatibility (with '\\').
     * Works ONLY for Uni type separators (File Paths).  
     */
    public static String fixSeparators(String path, char newSep) {

        StringBuffer sb = new StringBuffer(path);
        int len = path.length();
        
        // Only the separator that already differs from newSep needs rewriting; for any other
        // newSep both kinds are replaced. With '/', "a\b/c" becomes "a/b/c". A null path throws
        // NullPointerException.
        boolean checkUnix = newSep != '/' ? true : false;
        boolean checkWin  = newSep != '\\' ? true : false;
        for (int i=0; i<len; i++){
			if ((checkUnix && sb.charAt(i) == '/') ||
				(checkWin  && sb.charAt(i) == '\\') )
		        sb.setCharAt(i, newSep);
        }
        return sb.toString();
    }//fixSeparators

    /**
     * Converts colons (':' or ';') to the new separator character.
     * This will provide easy Unix compatibility (with ':')
     * and NT compatibility (with ';').
     * Works ONLY for Compound types (CLASSPATH separator fixups).  
     */
    public static String fixPathSeparators(String path, char newSep) {

        StringBuffer sb = new StringBuffer(path);
        int len = path.length();
        
        // Same scheme for ':' and ';', and every occurrence is rewritten. With ';', "a:b;c"
        // becomes "a;b;c".
        boolean checkUnix = newSep != ':' ? true : false;
        boolean checkWin  = newSep != ';' ? true : false;
        for (int i=0; i<len; i++){
			if ((checkUnix && sb.charAt(i) == ':') ||
				(checkWin  && sb.charAt(i) == ';') )
		        sb.setCharAt(i, newSep);
        }
        return sb.toString();
    }//fixPathSeparators
    
   
    /**
     * Obtain a URL pointing to a resource.  It is found
     * via any of the paths set up for resource searching.<br>
     * This method is implemented so that any resource access
     * point should be able to access a file in the same manner.
	 * @param resPath	relative path of resource. (need not have leading path)
     * @return URL 		URL to the resource file
     */
    public static URL getResourceURL(String resPath){

		// resPath must be non-empty, because charAt(0) throws StringIndexOutOfBoundsException on
		// "" and a null throws NullPointerException. Only one leading separator is stripped.
		URL url = null;
        
		//remove leading path char if present
		if (resPath.charAt(0) == '/' || resPath.charAt(0) == '\\' )
			resPath = resPath.substring(1);
        
		//if invalid path, don't search for it
		if (!isValidCmsSubdirectoryPath(resPath))
			return(null);
			
		// The search runs in this order: config/<host>/ then config/ under installationDir, then
		// /config/ and /com/torrono/cms/fc/resources/ on the classpath. The first hit wins, so a
		// host-specific file overrides every other copy.
		String absFilePath = null;
		String fp = null;
        File f = null;

		/////////////// Search for resource in file system ///////////////////////
       	//
		for (int i = 0; i < fileSearchPaths.length; i++) {
            //build the absolute file path
            fp = fileSearchPaths[i] + resPath;
			// Candidates resolve against installationDir, not the working directory, and each one
			// goes through the case check.
			f = buildAbsoluteFile(fp);

			//if file exists we have a valid resource
			if (f.exists()) {
                try {
                    // If a file exists but cannot be turned into a URL, the method returns null at
                    // once and the classpath is never searched.
                    url = toURL(f);
 					//write message if logging set
					if (ms_logger.isInfoEnabled()) {
						ms_logger.info( "Resource found in relative local filesys: " + url);
					}


				} catch (MalformedURLException e) {
					return((URL)null);
				}
                // Stopping at the first existing file is what lets config/<host>/ take precedence
                // over config/.
                break;
			}

		}//for each search path not found

        /////////////// Search for resource in ClassPath ///////////////////////
       	//
		if (url == null){
		    //search resource in classpath 
		    for (int i = 0; i < cpSearchPaths.length; i++) {
	            String cp = null;
		        ////////////////  Search main path  ///////////////
	            //////////////////////////////////////////////////////////
		                
	            //fix separators for classpath search to work
	            cp = fixSeparators(cpSearchPaths[i] + resPath, '/');
	            // The leading '/' in cp makes getResource look from the classpath root rather than
	            // this class's package. Resource names always use '/', which is why the separators
	            // were forced above.
	            url = ResourceHandler.class.getResource(cp);
                        
		        //if we found the resource return it
		        if (url != null) {
					//write message in case of no files to trace what systems get run with
					CmsLog.info.println( "Resource found in CLASSPATH path: " + url);
		        	// Classpath hits are always logged, while file hits are logged only when
		        	// isInfoEnabled is true.
		        	break;
	            }
	        }//for each classpath

		}//if url not found

		// Null is returned after logging, and the getResourceAs* methods turn it into
		// FileNotFoundException.
		if (url == null) {
			CmsLog.err.println( "Resource not found: " + resPath);
        }

		return(url);

    }//getResourceURL

	/**
	 * Obtain a filesystem path to a writeable configuration file.
	 * config/
	 * @param relConfigPath	relative path of config file. (need not have leading path)
     * @return File 		filesystem File located within config area (could be found or not found)
     */
    public static File findConfigPath(String relConfigPath) throws IOException {
		// Writes go to config/ without the host name, but getResourceURL reads config/<host>/
		// first. A file present there therefore shadows whatever is written here.
		return( findFileWritePath(relConfigPath, configFileWritePath) ); 
    }//findConfigPath

	/**
	 * Obtain a filesystem path to a writeable Log file.
	 * @param relConfigPath	relative path of log file. (need not have leading path)
     * @return File 		filesystem File located within log area (could be found or not found)
     */
    public static File findLogPath(String relConfigPath) throws IOException {
		// Unlike config files, log files are kept per host.
		return( findFileWritePath(relConfigPath, logFileWritePath) ); 
    }//findLogPath

	/**
	 * Obtain a filesystem path to a writeable file.
	 * @param relConfigPath	relative path of file. (need not have leading path)
	 * @param fileSearchPath contains the filepath start under the installation directory.
     * @return File 		filesystem File located within the given area (could be found or not found)
     */
    protected static File findFileWritePath(String relConfigPath, String fileSearchPath) throws IOException {
        
		//remove leading path char if present
		if (relConfigPath.charAt(0) == '/' || relConfigPath.charAt(0) == '\\' )
			relConfigPath = relConfigPath.substring(1);
        
		//if invalid path, don't search for it
		if (!isValidCmsSubdirectoryPath(relConfigPath))
			throw new IOException("Invalid subdirectory path: " + relConfigPath);
			
		// The same leading-separator rule and non-empty precondition apply as in getResourceURL. A
		// path containing "/../" raises IOException instead of returning null.
		File directory = null;
		File absPathFile = null;
        
		//open up the file base path
		directory = buildAbsoluteFile(fileSearchPath);

		//make sure it's a directory
		if (directory.exists() && directory.isFile() ){
			// A plain file holding the base directory's name cannot serve as a parent, so fail
			// before building the path.
			throw new IOException("A file with the name " + fileSearchPath+
									" already exits instead" +
									" of a directory.");
		}
		// mkdirs also creates missing parents. Its result is not checked, so a failure only shows
		// when the file is opened.
		if (!directory.exists()) {
			//this is the start of the path -- create it if not exists
			directory.mkdirs();
		}
        
		//check to see if we can get to this file (or create it)
		absPathFile = buildAbsoluteFile(fileSearchPath + relConfigPath);
		// A missing file is accepted and returned for the caller to create; only an existing
		// unwritable file is rejected.
		if (absPathFile.exists() && !absPathFile.canWrite() ) {
			throw new IOException("Config file path not accessible: " + relConfigPath);
		}
		return(absPathFile);

    }//findFileWritePath

    /**
     * Obtain the specified resource as an <CODE>BufferedInputStream</CODE>.
     * @param resPath   relative path of resource. (need not have leading path)
     * @return BufferedInputStream	input stream to resource
     */
    public static BufferedInputStream getResourceAsInputStream(String resPath) throws IOException {

		URL url = getResourceURL(resPath);

		if (url == null) 
			throw new FileNotFoundException("Resource cannot be found.");

		// The caller owns the returned stream and must close it.
		return (new BufferedInputStream(url.openStream()) );

    }//getResourceAsInputStream
    
    /**
     * Obtain the specified resource as a <CODE>Properties</CODE> object.
	 * @return Properties		Properties object loaded from a resource.
     */
    public static Properties getResourceAsProperties(String resPath) throws IOException {

		URL url = getResourceURL(resPath);

		if (url == null) 
			throw new FileNotFoundException("Resource cannot be found.");

        Properties p = new Properties();
		InputStream in = new BufferedInputStream(url.openStream());
		try {
			p.load(in);
		} finally {
			// load(InputStream) reads bytes as ISO 8859-1, so other characters must appear as Unicode
			// escapes in the file.
			in.close();
		}
        
		return (p);
    }

    /**
     * Obtain the specified resource as a <CODE>Document</CODE>.
     * @param resPath     the path to the XML resource
     * @param bValidate should xml be validated?
     * @return resource as a <CODE>Document</CODE> object
     * @throws IOException
     * @throws ParserConfigurationException
     * @throws SAXException
     */
    public static Document getResourceAsDOMDocument(String resPath, boolean bValidate) 
			throws IOException, SAXException, ParserConfigurationException {

		URL url = getResourceURL(resPath);

		if (url == null) {
			throw new FileNotFoundException("Resource cannot be found.");
        }
	
		// A new factory is built per call, so these settings never affect other parsers.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(bValidate);    //<--------------- enable validating parser
		factory.setCoalescing(true);         // Convert CDATA to Text nodes
		factory.setExpandEntityReferences(true); // Expand entities
		factory.setIgnoringComments(true); // Do not include XML comments in the DOM
		// Dropping element-content whitespace only takes effect in validating mode. With bValidate
		// false, such whitespace stays in the tree.
		factory.setIgnoringElementContentWhitespace(true); // Remove whitespace from element content
	
		DocumentBuilder builder = factory.newDocumentBuilder();
		//set up a custom error handler for use in printing errors.
		ErrorHandler errorHandler = new CmsXMLErrorHandler();
		// The parse below is given the URL string as system id, so relative DTD and entity
		// references resolve against the resource's own location.
		builder.setErrorHandler(errorHandler);

		// Parse the file to create the document tree
		Document doc = builder.parse(url.toExternalForm());
	
		//lastly normalize the document to merge adjacent text nodes.
		doc.getDocumentElement().normalize();
	
		return(doc);
    }

	/**
	 * Obtain the specified resource as a <CODE>org.jdom.Document</CODE>.
	 * @param resPath
	 * @param bValidate should validate resource?
	 * @return an org.jdom.Document
	 * @throws org.jdom.JDOMException
	 * @throws java.io.IOException
	 */
	public static org.jdom.Document getResourceAsJDOMDocument(String resPath,
                boolean bValidate) throws JDOMException, IOException {

		URL url = getResourceURL(resPath);

		if (url == null) {
			throw new FileNotFoundException("Resource cannot be found.");
        }
	
		// Building from the URL likewise lets relative DTD references resolve next to the
		// resource.
		SAXBuilder xmlBuilder = new SAXBuilder(bValidate);
		// Parse the file to create the document tree
		return(xmlBuilder.build(url));
    }

    /**
     * Obtain a writeable config file resource as an <CODE>OutputStream</CODE>.
     * This will set up a path for a writeable config file for use.
     * @param relConfigPath   relative path of resource. (need not have leading path)
     * @return BufferedOutputStream	output stream to resource
     */
    public static BufferedOutputStream getResourceAsOutputStream(String relConfigPath) throws IOException {

        // The target is config/<relConfigPath> under installationDir, and missing parent
        // directories are created. The caller must close the returned stream.
        File outFile = ResourceHandler.findConfigPath(relConfigPath);
        if (outFile == null) 
            throw new FileNotFoundException("Config not found: " + relConfigPath);
            
		return (new BufferedOutputStream(new ImFileOutputStream(outFile)) );

    }//getResourceAsOutputStream

    /**
     * Saves the given properties as a resource.
     * This will set up a path for a writeable config file for use.
     * @param relConfigPath   relative path of resource. (need not have leading path)
     */
    public static void savePropertiesAsResource(String relConfigPath, Properties prop,
                String header)
        throws IOException {

        File outFile = ResourceHandler.findConfigPath(relConfigPath);
        if (outFile == null) {
            throw new FileNotFoundException("Config not found: " + relConfigPath);
        }

		OutputStream out = new BufferedOutputStream(new ImFileOutputStream(outFile));
        try {
            // The header is written as a leading comment line, followed by a date comment.
            prop.store(out, header);

            out.flush();
        } finally {
            out.close();
        }
        
    }//savePropertiesAsResource

    /**
     * Saves the given DOMDocument as a file resource.
     * This will set up a path for a writeable config file for use.
     * @param relConfigPath   relative path of resource. (need not have leading path)
     */
    public static void saveDOMDocumentAsResource(String relConfigPath, Document doc)
            throws IOException, TransformerException, TransformerConfigurationException,
            FileNotFoundException {

        File outFile = ResourceHandler.findConfigPath(relConfigPath);
        if (outFile == null) 
            throw new FileNotFoundException("Config not found: " + relConfigPath);
            
		OutputStream out = new BufferedOutputStream(new ImFileOutputStream(outFile));
        try {

        //convert the DOM document to an org.jdom.Document
		DOMBuilder domBuilder = new DOMBuilder(true);
        org.jdom.Document jdoc = domBuilder.build(doc);
        
        //write the org.jdom.Document to out
        XMLOutputter xmlOut = new XMLOutputter("\t", true);
        // Output is re-indented with one tab per level and line breaks, so the file is not kept
        // byte for byte as it was read.
        xmlOut.output(jdoc, out);

        out.flush();
        } finally {
            out.close();
        }
        
    }//saveDOMDocumentAsResource

	/////////////// PRIVATE FILE PATH METHODS ////////////////////////////
	//
	private static File buildAbsoluteFile(String relPath)
	{
		// The case check runs even for files that do not exist yet, such as write targets.
		File f = new File(installationDir, relPath);
		
		// CHECK THE FILE NAME CASE
		// -------------------------
		// When building internal or dynamic archive path resources it's
		// important to have them portable across platforms.  Some platforms
		// are case dependant for determining file locations (such as Unix)
		// -------------------------------------------------------------------
		Assert.check(checkFileCase(f), "File Case is not platform portable !!!");
		
		return(f);

	}

	/**
	 * Check to see if the relative section of the path case matches.
	 * This is a check for platform portability for case dependant platforms.
	 * @returns false if the file has been found to not match the case exactly
	 */
	private static boolean checkFileCase(File f){

		// Dot directories are removed so the absolute path can be compared with the canonical
		// path, which already has them resolved. If getCanonicalPath fails, cp stays equal to ap
		// and the check passes.
		String ap = removeDotDirectories(f.getAbsolutePath());
		String cp = ap;

		try {
			cp = f.getCanonicalPath();
		} catch (IOException ioe) {
			//problem getting the correct canoncial path -- lets print stack trace
			try { CmsLog.err.printException(ioe);
			} catch (Throwable ise){
				System.err.println(ioe);
			}
		}

		// Paths differing only in letter case fail the check. Any other difference is treated as a
		// symlink and passes.
		if (!ap.equals(cp)){
			if (ap.equalsIgnoreCase(cp)){
				try {
					CmsLog.err.println("***");
					CmsLog.err.println("*** A CASE DEPENDANT FILE NAME PROBLEM EXISTS (This will work on Win32 but not on Unix !!!) ***");
					CmsLog.err.println("*** Absolute  Path: " + ap );
					CmsLog.err.println("*** Canonical Path: " + cp );
					CmsLog.err.println("***");
				} catch (Throwable ise){
				} finally {
					// The finally block writes to System.err whether or not CmsLog succeeded, so
					// the warning can appear twice.
					System.err.println("***");
					System.err.println("*** A CASE DEPENDANT FILE NAME SITUATION EXISTS (This will work on Win32 but not on Unix !!!) ***");
					System.err.println("*** Absolute  Path: " + ap );
					System.err.println("*** Canonical Path: " + cp );
					System.err.println("***");
				}
				return(false);
			} else {
				try { CmsLog.warn.println("File is a symlink: " + ap + " to: " + cp );
				} catch (Throwable ise){
					System.err.println("File is a symlink: " + ap + " to: " + cp );
				}
				return(true);
			}
		}//if symlink
		return(true);
	}

	/**
	 *  remove dot directories from a path spec -- i.e. .. and .
	 * @return String
	 * @param input java.lang.String
	 */
	private static String removeDotDirectories(String input){

		// "/a/./b/../c" becomes "/a/c". A drive letter is uppercased ("c:\x" to "C:\x") to match
		// the canonical form. Doubled separators collapse to one except at the very start, so a
		// leading "//" survives.
		StringBuffer output = new StringBuffer(input);
		// HANDLE . .. relative directories -- since the CMS dir
		// is absolute it has no idea how to handle the . Stuff
		int len;
		char cur, n1, n2, n3;
		len = output.length();

		// The stack holds the index of each slash that starts a real component, and ".." cuts back
		// to the last one. A ".." with no earlier component pops an empty stack and throws
		// EmptyStackException.
		Stack lastslash = new Stack();

		for (int i = 0; i < len; i++) {
			//initialize next char with something that does not mean anything
			// in the switch logic.  (for end of line handling)
			n3 = n2 = n1 = ' ';
			cur = output.charAt(i);

			if (i + 1 < len)
				n1 = output.charAt(i + 1);
			if (i + 2 < len)
				n2 = output.charAt(i + 2);
			if (i + 3 < len)
				n3 = output.charAt(i + 3);

			//handle device names, (uppercase drive letter)
			if (i == 0 && n1 == ':')
				output.setCharAt(0, Character.toUpperCase(output.charAt(0)));
	
			//handle path names, (remove dot dir spec if found)
			if (cur == '\\' || cur == '/') {
				//simplify multiple slashes in a row into a single one
				if ((n1 == '\\' || n1 == '/') && i != 0) {
					delete(output, i, i + 1);
					i--;
					len--;
	
				} else if (
					n1 == '.'
						&& (n2 == '\\' || n2 == '/' || (i + 2) >= len)) {
					delete(output, i, i + 2);
					i--;
					len -= 2;
	
				} else if (
					n1 == '.'
						&& n2 == '.'
						&& (n3 == '\\' || n3 == '/' || (i + 3) >= len)) {
					// This removes the parent component together with "/..". In "/a/b/../c", pos
					// is 2 and i is 4, so delete(2, 7) leaves "/a/c".
					int pos = ((Integer) lastslash.pop()).intValue();
					delete(output, pos, i + 3);
					len -= i + 3 - pos;
					i = pos - 1;
				} else { // found a real file char slash
					lastslash.push(new Integer(i));
				}
			}
		}//while more to do
	
		return(output.toString());

	}

	/********************************************************************************************************
 	* METHOD: delete (java.lang.StringBuffer, int, int)
 	* LOGIC:
 	*      - limit the end to the length of the buffer
 	*      - delete characters starting a position start and finishing
 	*        at position end-1; move the following characters lower in the char
 	*        array so that they do not include any gaps
 	*******************************************************************************************************/
	private static void delete( StringBuffer buf, int start, int end )
	{
    	// The range [start, end) is removed, with end clamped to the buffer length. "abcdef" with
    	// 1 and 3 gives "adef".
    	int length = buf.length();
    	int limit = end > length ? length : end;
    	int deleteLength = limit - start;
	   	int newLength = length - deleteLength;
   	  for (int i = start; i < newLength; i++)
      {
          buf.setCharAt(i, buf.charAt(i+deleteLength));
      }
      buf.setLength(newLength);
  	}

	/********************************************************************************************************
	 * Converts a file path to an equivalent URL,
	 * preserving the exact form of the path.
	 * @param f the file to convert to a URL
	 * @return equivalent URL.
	 * @exception java.net.MalformedURLException the file didn't get translated into URL form.
	 * @see File#toURL()
	 */
	public static URL toURL(File f) throws MalformedURLException {
		// The URL is built by hand without percent-encoding, so characters stay exactly as in the
		// path. On Windows "C:\cms\a.xml" gives path "/C:/cms/a.xml". A trailing '/' is added only
		// for an existing directory.
		String path = f.getAbsolutePath();
		if (File.separatorChar != '/')
		path = path.replace(File.separatorChar, '/');
		if (!path.startsWith("/"))
		path = "/" + path;
		if (!path.endsWith("/") && f.isDirectory())
		path = path + "/";
		return (new URL("file", "", path));
	}

    /**
     * Check to see if the path is a valid CMS subdirectory
     * -- We just don't allow to go up a directory level.
     * @return true if the path has no /../ embedded in it
     */
    private static boolean isValidCmsSubdirectoryPath(String relPath) {

        //do a normalization on path then check for invalid relative dir spec
        // change all \ chars to '/' irregardless of OS
        return (fixSeparators(relPath, '/').indexOf("/../") == -1);
        
    }//isValidCmsSubdirectoryPath

}//ResourceHandler
