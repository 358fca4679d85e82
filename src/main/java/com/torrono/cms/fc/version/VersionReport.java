/*
 * Puts the patch directory from the "version" program properties into the system properties, asks
 * the class loader for the sorted class path, and prints a banner. It then walks each URL in that
 * order: each jar is opened once, and its manifest's named sections are printed only if the
 * manifest has a "com/torrono" section. Directory entries are printed as plain class path lines. A
 * failure on one entry is printed, and the loop moves on to the next.
 */
package com.torrono.cms.fc.version;

import com.torrono.cms.fc.bootstrap.CmsClassLoader;
import com.torrono.cms.fc.pm.ProgramProperties;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * A utility that will enumerate through the runtime classpath
 * and dump the version information to the console. Only Manifest
 * version entries will be displayed.
 *
 * usage :
 *
 * VersionReport
 *
 *
 */
public class VersionReport
{
    // Patch File Directory Property Key
    private final static String PATCH_DIR_KEY = "classpath.patch.dir";
    /**
     * True only when the "debug" system property equals "true", ignoring case; a missing or other
     * value gives false.
     */
    private static boolean DEBUG = new Boolean (System.getProperty ("debug")).booleanValue ();

    /** Print the version report for the runtime classpath. */
    public static void
    main
    ( String[] args
    )
    {
        if ( DEBUG )
            System.out.println("Preparing Report...");
        String patchFileDir = null;
        ProgramProperties pp = new ProgramProperties ("version");
        patchFileDir = pp.getProperty (PATCH_DIR_KEY);
        // A missing key stops the report with an exception before any output is printed.
        if (patchFileDir == null) {
            throw new IllegalArgumentException ("Property "
		+ PATCH_DIR_KEY + " was not defined");
        }
        if ( DEBUG )
            System.out.println(PATCH_DIR_KEY + " is " + patchFileDir);

        // The JVM-wide system properties get the directory before the class path is built, and
        // every other code in the process sees the change.
        Properties p = System.getProperties ();
        p.put (PATCH_DIR_KEY, patchFileDir);

        URL[] urls = com.torrono.cms.fc.bootstrap.CmsClassLoader
	    .getSortedJarFilesAndCreateClassPathAsUrls ();

        // Used only as a set of canonical paths, so a jar reached through two different URLs that
        // resolve to the same file is reported once.
        HashMap jarFileMap = new HashMap ();

        System.out.println("");
        System.out.println("======================================================================");
        System.out.println(" iManage WorksiteMP Version Report");
        System.out.println("");
        System.out.println(" Report reflects runtime classpath and includes individual jar manifest");
        System.out.println(" version information.");
        System.out.println("");
        System.out.println(" All patch files are included in their native load order.");
        System.out.println("======================================================================");
        System.out.println("");

        if (urls.length != 0) {
            for (int i = 0; i < urls.length; i++) {
                try {
                    String fileName = urls[i].getFile ();
                    File file = new File (fileName);
                    String canonicalPath = file.getCanonicalPath ();
                    if (DEBUG) {
                    	System.out.println(" Checking entry:" + canonicalPath);
                    }
                    // The suffix test is case-sensitive: "LIB.JAR" goes to the else branch and
                    // prints nothing, because it is a file and not a directory.
                    if (file.isFile () && fileName.endsWith (".jar")) {
                        if (! jarFileMap.containsKey (canonicalPath)) {
                            JarFile jarfile = new JarFile (file);
                            try {

                            // The path is recorded before the manifest is read, so a jar whose
                            // manifest read fails is not tried again.
                            jarFileMap.put (canonicalPath, canonicalPath);
                            if (DEBUG) {
                            	System.out.println(" Checking Jar File:" + canonicalPath);
                            }

                            Manifest manifest = jarfile.getManifest ();
                            // A jar with no manifest gets an empty map, fails the marker test
                            // below and is skipped silently.
                            Map map = manifest == null ? new HashMap () : manifest.getEntries ();

                            // A jar is reported only if its manifest has a named section
                            // "com/torrono".
                            if (map.containsKey ("com/torrono")) {
                                // This is a valid iManage entry
                                LinkedList list = new LinkedList ();
                                // Once the marker section exists, every named section is printed,
                                // not just the marker section; the main attributes are not part of
                                // getEntries() and never appear. Each section's lines are sorted
                                // as "name:value" strings, so "A:x" prints before "B:y".
                                Iterator i1 = map.keySet ().iterator ();
                                while (i1.hasNext ()) {
                                    String entryName = (String) i1.next ();
                                    list.clear ();
                                    Attributes attrs = (Attributes) map.get (entryName);
                                    Iterator i2 = attrs.keySet ().iterator ();
                                    while (i2.hasNext ()) {
                                        Attributes.Name attrName = (Attributes.Name) i2.next ();
                                        String attrValue = attrs.getValue (attrName);
                                        list.add (attrName.toString () + ":" + attrValue);
                                    }
                                    // A named section with no attributes prints nothing, not even
                                    // its header.
                                    if (list.size () > 0) {
                                        Collections.sort (list);
                                        System.out.println(" Jar File Version Information:");
                                        Iterator i3 = list.iterator ();
                                        while (i3.hasNext ()) {
                                            System.out.println("\t" + (String) i3.next ());
                                        }
                                        System.out.println("\tJar location:" + canonicalPath);
                                        System.out.println("");
                                    }

                                }
                            }
                            } finally {
                                // The jar is closed even if reading or printing its manifest
                                // throws.
                                jarfile.close ();
                            }
                        }

                    } else {
                        if (file.isDirectory ()) {
                            System.out.println(" Using Classpath :" + canonicalPath);
                        }
                    }
                } catch (Exception e) {
                    // The error is printed and the loop goes on, so one bad URL does not end the
                    // report.
                    System.out.println("Unexpected Exception:" + e);
		    e.printStackTrace ();
                }
            }
        } else {
            // Reached only when the class loader returns an empty array.
            System.out.println(patchFileDir + " was not found, or no jar files are present in classpath (development environment?). Unable to determine version information.");
        }
	System.out.println ("Done.");
    } // end of main

}
// end of class
