/*
 * Starts the same named program twice inside this JVM, each time building its classpath from
 * ProgramProperties, turning it into file URLs and constructing an Application, which loads the
 * main class through its own class loader and launches at once. Errors are printed, not rethrown.
 */
package com.torrono.cms.fc.appmgr;

import com.torrono.cms.fc.pm.ProgramProperties;

import java.io.File;
import java.net.URL;

public class MultipleApplicationTester
{

    public static void main(String[] args)
    {
        loadProgram("app1");
        loadProgram("app1");
    }

    
    public static void loadProgram(String programName)
    {
        try
        {
            StringBuffer classpath = new StringBuffer();
            ProgramProperties properties = new ProgramProperties(programName);

            String tryClassesDir = properties.getProperty("program.tryClassesDir");
            // The classes directory and resources folder are used only when the flag is exactly
            // "true" and the directory exists; otherwise the program.cmsJar jar is used.
            if ("true".equals(tryClassesDir))
            {
                File classesDir = new File(properties.getProperty("program.classesDir"));
                if (classesDir.exists())
                {
                    classpath.append(
                        properties.getNonNullProperty("program.classesDir") + File.pathSeparator);
                    classpath.append(
                        properties.getNonNullProperty("cms.dir") + File.separator + "resources" + File.pathSeparator);
                }
                else
                {
                    classpath.append(properties.getNonNullProperty("program.cmsJar") + File.pathSeparator);
                }
            }
            else
            {
                classpath.append(properties.getNonNullProperty("program.cmsJar") + File.pathSeparator);
            }

            // Each earlier entry ends with File.pathSeparator, so classpath.base becomes the
            // following entry or entries.
            classpath.append(
                properties.getProperty("classpath.base"));

            URL[] urlClasspath = 
                Application.getClasspathAsURLArray(Application.getClasspathAsStringArray(classpath.toString()));

            // Null properties leave system properties unchanged in run(); null args reach main
            // as-is.
            new Application(
                    properties.getProperty("program.name"), 
                    urlClasspath, 
                    properties.getProperty("program.mainClass"), 
                    null, 
                    null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
}
