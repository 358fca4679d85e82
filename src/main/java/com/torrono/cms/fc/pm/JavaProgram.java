/*
 * Builds and launches a Java program for one server of a cluster, either as a separate OS process
 * or inside the running JVM. privateStart picks the path. When AppMgr is running, execInternalApp
 * creates an Application from classpath URLs, the main class, a Properties set of defines and the
 * program arguments. Otherwise execProcess assembles a command line from the invoker path, JVM
 * arguments, classpath, library path, main class and program arguments, and hands it to
 * Runtime.exec. Settings come from the ProgramProperties given to the constructor. Extra -D
 * arguments collected by addJavaArg feed both paths.
 */
package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.appmgr.AppMgr;
import com.torrono.cms.fc.appmgr.Application;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.ResourceHandler;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

/**
 * This class shall be responsible for starting a Java based program.
 */
public class JavaProgram extends ProgramAdapter
{
    
    
    /**
     * Constructor
     * 
     * @param cluster_
     *            The cluster of the server
     * @param server_
     *            the server of the program
     * @param name_
     *            the name of the program
     * @param programProperties
     *            the set of java properties of the CMS server.
     */
    public JavaProgram(String cluster_, String server_, String name_,
            ProgramProperties programProperties)
    {
        // The superclass stores the properties first; only then are properties not marked as Java
        // rejected, so construction fails with an unchecked exception.
        super(cluster_, server_, name_, programProperties);
        if (programProperties.isJavaProgram() == false)
        {
            throw new RuntimeException(
                "Cannot construct a java program when the program properties is not java");
        }
    }
    
    
    /** Appends an argument to the additional java arguments. */
    public synchronized void addJavaArg(String arg_)
    {
        // Each argument is prefixed with a space, so the whole buffer can be appended directly
        // after the other JVM arguments in getJavaArgs. The buffer is never cleared, so arguments
        // accumulate over every start of this object.
        m_additionalJavaArgs.append(" " + arg_);
    }
    
    
    /** Starts the program inside this JVM if the application manager runs, otherwise as a process. */
    protected synchronized void privateStart() throws ProgramStartupException
    {
        // The choice is made on every start call, not at construction, so the same object can
        // start in-process once and as a process another time.
        if (AppMgr.getInstance().isRunning())
        {
            execInternalApp();
        }
        else
        {
            execProcess();
        }
    }
    
    
    /**
     * Execute the startup command as a native or java process
     */
    private void execProcess() throws ProgramStartupException
    {
        try
        {
            StringBuffer cmd = new StringBuffer();
            // On Windows the invoker path is quoted so that a path with spaces stays one token;
            // elsewhere it is passed unquoted to Runtime.exec, which splits the command on
            // whitespace.
            if (ProgramAdapter.isWinOs())
            {
                cmd.append("\"");
            }
            cmd.append(getJavaCmdPath());
            if (ProgramAdapter.isWinOs())
            {
                cmd.append("\"");
            }
            cmd.append(" ");
            cmd.append(getJavaArgs());
            cmd.append(" ");
            // For a native invoker (file name not starting with "java") the classpath, library
            // path and main class are left out, so the command is just the invoker, the reduced
            // JVM arguments and the program arguments.
            if (usingNativeInvoker() == false)
            {
                CmsLog.trans.println("Getting Java classpath");
                cmd.append(getJavaClasspath());
                cmd.append(" ");
                cmd.append(getJavaLibraryPath());
                cmd.append(" ");
                
                cmd.append(getMainClass());
                cmd.append(" ");
                
            }
            cmd.append(getProgramArgs());
            // The command is stored before exec so that both the log line and the error message
            // below report the exact string that was run.
            setStartupCommand(cmd.toString());
            
            CmsLog.info
                .println("WorkingDirectory=" + getWorkingDirectory().getAbsoluteFile());
            CmsLog.info.println(
                "Starting " + getName() + " program" + CmsLog.lineSeparator + "cmd=" +
                    getStartupCommand());
            
            try
            {
                setProcess(Runtime.getRuntime()
                    .exec(getStartupCommand(), null, getWorkingDirectory()));
                if (getProcess() == null)
                {
                    throw new ProgramStartupException(
                        "Error starting program: " + getStartupCommand());
                }
            }
            catch (java.io.IOException e)
            {
                // The exec failure is wrapped with its cause kept; the outer catch rethrows
                // ProgramStartupException unchanged, so this cause reaches the caller.
                throw new ProgramStartupException(e.getMessage(), e);
            }
            CmsLog.info.println("Finished starting " + getName() + " program");
        }
        catch (Exception e)
        {
            // Every failure other than ProgramStartupException reaches the caller as an unchecked
            // RuntimeException that carries only the message.
            CmsLog.warn.printException(e);
            if (e instanceof ProgramStartupException)
            {
                throw (ProgramStartupException) e;
            }
            throw new RuntimeException(e.getMessage());
        }
    }
    
    
    /**
     * execute an application inside this java process
     */
    private void execInternalApp() throws ProgramStartupException
    {
        try
        {
            // Classpath and arguments are resolved by AppMgr from the same properties, rather than
            // from the strings built for the command line.
            URL[] classpath = AppMgr.getInstance().getClasspathURLs(getProgramProperties());
            String[] programArgs = AppMgr.getInstance().getProgramArgs
                (getProgramProperties());
            Properties javaProperties = getJavaProperties();
            // The log line mimics a command line with the main class and arguments, although no
            // process is started on this path.
            CmsLog.info.println(
                "Starting " + getName() + " program" + CmsLog.lineSeparator + "cmd=" +
                    getMainClass() + " " + getProgramArgs());
            Application app = new Application(getName(), classpath, getMainClass(),
                javaProperties, programArgs);
            // The in-process Application is stored as the program's process.
            setProcess(app);
            
            CmsLog.info.println("Finished starting " + getName() + " program");
        }
        catch (Exception e)
        {
            CmsLog.warn.printException(e);
            // Any failure, including a missing main class, reaches the caller as a
            // RuntimeException with only the message; the stack and cause appear only in the warn
            // log.
            throw new RuntimeException(e.getMessage());
        }
    }
    
    
    /**
     * Get the command options that are to be passed to the java program
     * 
     * @return String the command options
     */
    private String getJavaArgs()
    {
        // Order of the result: -Dcms.dir, -Dprogram.programClass, -Dstdout, -Ddebug, cluster and
        // server names, -Dcms.programName, the added arguments, then jvm.args. Every piece starts
        // with a space. A native invoker gets only stdout, debug, cluster, server and the added
        // arguments.
        StringBuffer path = new StringBuffer();
        
        if (usingNativeInvoker() == false) // using Java's java.exe
        {
            // add system defines
            path.append(" -Dcms.dir=");
            if (ProgramAdapter.isWinOs()) path.append("\"");
            path.append(getCmsDirPath());
            if (ProgramAdapter.isWinOs()) path.append("\"");
            
            String programClass = getProperty("program.programClass");
            // getProperty returns "" for a missing key, so the length test is what skips an unset
            // program class.
            if (programClass.length() != 0)
            {
                path.append(" -Dprogram.programClass=" + programClass);
            }
        }
        
        String stdoutToFile = System.getProperty("cms.stdouttofile");
        if (stdoutToFile != null)
        {
            // The value is lowercased, e.g. cms.stdouttofile=TRUE gives " -Dstdout=true".
            path.append(" -Dstdout=" + stdoutToFile.toLowerCase());
        }
        
        String debugFlag = getProperty("debug");
        // Only a case-insensitive "true" adds the flag; any other value, including an empty one,
        // leaves it out.
        if (debugFlag != null && debugFlag.equalsIgnoreCase("true"))
        {
            path.append(" -Ddebug=true");
        }
        path.append(" -Dcom.torrono.cms.cluster.name=" + getCluster());
        path.append(" -Dcom.torrono.cms.server.name=" + getServerName());
        
        if (usingNativeInvoker() == false) // using Java's java.exe
        {
            // add program name
            path.append(" " + getProgramName());
        }
        
        // add additional Java args
        path.append(m_additionalJavaArgs);
        if (usingNativeInvoker() == false) // using Java's java.exe
        {
            String jvmArgs = getProperty("jvm.args");
            // getProperty never returns null, so an unset jvm.args still appends a single space.
            if (jvmArgs != null)
            {
                path.append(" " + jvmArgs);
            }
        }
        return path.toString();
    }
    
    
    /**
     * Gives the in-process Application the same defines that getJavaArgs puts on a command line,
     * as a Properties object. It has no cms.dir, and adds cms.programName directly.
     * program.programClass is set even when empty, because getProperty returns "" instead of null.
     * The added arguments and jvm.args are parsed last, so a -D in them overrides a value set
     * above, such as the cluster name.
     */
    public Properties getJavaProperties()
    {
        Properties properties = new Properties();
        
        String programClass = getProperty("program.programClass");
        if (programClass != null)
        {
            properties.setProperty("program.programClass", programClass);
        }
        
        String stdoutToFile = System.getProperty("cms.stdouttofile");
        if (stdoutToFile != null)
        {
            properties.setProperty("stdout", stdoutToFile.toLowerCase());
        }
        
        String debugFlag = getProperty("debug");
        if (debugFlag != null && debugFlag.equalsIgnoreCase("true"))
        {
            properties.setProperty("debug", "true");
        }
        properties.setProperty("com.torrono.cms.cluster.name", getCluster());
        properties.setProperty("com.torrono.cms.server.name", getServerName());
        properties.setProperty("cms.programName", getName());
        
        // add additional Java args
        addDefineArgs(properties, m_additionalJavaArgs.toString());
        
        // jvm.args is parsed after the added arguments, so a key present in both takes the
        // jvm.args value.
        String jvmArgs = getProperty("jvm.args");
        if (jvmArgs != null)
        {
            addDefineArgs(properties, jvmArgs);
        }
        
        return properties;
    }
    
    
    /**
     * scan for any tokens that start with -D (e.g. -Dfoo.bar=baz) and add them to the properties object.
     * <p>
     * The properties object is passed in so we can add from multiple sources.
     * 
     * @param properties
     *            - the Properties object to add to
     * @param args
     *            - the args string (e.g. "-Dfoo.bar=baz -Dfoo2.bar2=baz2")
     */
    private void addDefineArgs(Properties properties, String args)
    {
        // Tokens split on whitespace only, so a quoted value with spaces is broken apart. Example:
        // "-Dfoo.bar=baz -Xmx1g -Dflag" adds only foo.bar=baz. -Xmx1g does not start with -D, and
        // -Dflag has no '='.
        StringTokenizer tokens = new StringTokenizer(args);
        while (tokens.hasMoreTokens())
        {
            String curToken = tokens.nextToken();
            if (curToken.startsWith("-D"))
            {
                curToken = curToken.substring(2);
                int equalIndex = curToken.indexOf("=");
                // An index above zero rejects an empty key such as "-D=x". An empty value is kept:
                // "-Dk=" stores k as "".
                if (equalIndex > 0)
                {
                    String key = curToken.substring(0, equalIndex);
                    String value = curToken.substring(equalIndex + 1, curToken.length());
                    properties.setProperty(key, value);
                }
            }
        }
    }
    
    
    /**
     * The value is written into the shared ProgramProperties, so it takes effect at the next start
     * and is seen by anything else reading that object.
     */
    public void setProgramArgs(String args_)
    {
        setProperty("program.args", args_);
    }
    
    
    private String getProgramArgs()
    {
        String programArgs = getProperty("program.args");
        // An unset value yields ""; otherwise a leading space is added, e.g. "a b" becomes " a b",
        // so it can follow the main class directly.
        if (programArgs.length() == 0)
        {
            return ("");
        }
        StringBuffer path = new StringBuffer();
        path.append(" " + getProperty("program.args"));
        return path.toString();
    }
    
    
    /**
     * Get the main class that has to be loaded.
     * 
     * @return String the main class name
     */
    private String getMainClass()
    {
        String returnProperty = getNonNullProperty("program.mainClass");
        // A null main class is reported through Assert with the message "Main class is not found".
        Assert.check(returnProperty != null, "Main class is not found");
        return returnProperty;
    }
    
    
    /**
     * Gets the name of the program for the command line
     * 
     * @return String the name of the program for the command line
     */
    private String getProgramName()
    {
        // e.g. a program named Web yields "-Dcms.programName=Web".
        StringBuffer programName = new StringBuffer();
        programName.append("-Dcms.programName=");
        programName.append(getName());
        return programName.toString();
    }
    
    
    /**
     * Gets the java.library.path to be passed to the java program
     * 
     * @return String the library path
     */
    private String getJavaLibraryPath()
    {
        // The result is nativelibpath, a path separator, then the system java.library.path. When
        // the system path already begins with nativelibpath, that prefix is skipped. Example on
        // Unix: with nativelibpath "/opt/lib" and system "/usr/lib", the index is -1 and the
        // result is "-Djava.library.path=/opt/lib:/usr/lib". With system "/opt/lib:/usr/lib" the
        // index is 0 and the system path is used alone.
        StringBuffer libraryPath = new StringBuffer();
        // Order is program nativelibpath then System java.library.path
        libraryPath.append("-Djava.library.path=");
        if (ProgramAdapter.isWinOs()) libraryPath.append("\"");
        
        int indexOfNativeLibPath;
        
        String curNativeLibPath = getProperty("nativelibpath");
        // make sure native lib path does not have any double quotes.
        curNativeLibPath = removeDoubleQuotes(curNativeLibPath);
        
        // fix the slashes or backslashes to fit local OS.
        curNativeLibPath = ResourceHandler.fixSeparators(curNativeLibPath);
        
        String curLibPath = (String) System.getProperties().get("java.library.path");
        // make sure the system library path does not have any double quotes.
        curLibPath = removeDoubleQuotes(curLibPath);
        // fix the slashes or backslashes to fit local OS.
        curLibPath = ResourceHandler.fixSeparators(curLibPath);
        
        // Windows paths compare case-insensitively, so "C:\Lib" matches "c:\lib".
        if (ProgramAdapter.isWinOs())
        {
            indexOfNativeLibPath = curLibPath.toLowerCase()
                .indexOf(curNativeLibPath.toLowerCase());
        }
        else
        {
            indexOfNativeLibPath = curLibPath.indexOf(curNativeLibPath);
        }
        
        // Only a match at position 0 suppresses the prefix. An empty nativelibpath also gives 0,
        // since indexOf("") is 0, so nothing is prepended. A match elsewhere in the system path
        // still prepends.
        if (indexOfNativeLibPath != 0)
        {
            libraryPath.append(curNativeLibPath);
            libraryPath.append(File.pathSeparator);
        }
        
        curLibPath = removeDoubleQuotes(curLibPath);
        libraryPath.append(ResourceHandler.fixSeparators(curLibPath));
        if (ProgramAdapter.isWinOs()) libraryPath.append("\"");
        return libraryPath.toString();
    }
    
    
    /**
     * Copies every character except '"', e.g. "\"C:\a b\"" becomes C:\a b. The caller adds its own
     * quotes around the whole value on Windows.
     */
    private static String removeDoubleQuotes(String path)
    {
        StringBuffer sb = new StringBuffer(path);
        StringBuffer retString = new StringBuffer();
        int len = path.length();
        for (int i = 0; i < len; i++)
        {
            if (sb.charAt(i) != '\"')
            {
                retString.append(sb.charAt(i));
            }
        }
        return retString.toString();
    }
    
    
    /**
     * A TreeSet of canonical path strings sorts the names in natural string order and collapses
     * files that resolve to the same path. A file whose canonical path cannot be resolved is
     * skipped after its stack trace is printed.
     */
    private TreeSet sortFiles(File[] files_)
    {
        /** Sort the canonical file names. */
        TreeSet ts = new TreeSet();
        for (int i = 0; i < files_.length; ++i)
        {
            try
            {
                ts.add(files_[i].getCanonicalPath());
            }
            catch (IOException ioEx)
            {
                ioEx.printStackTrace();
            }
        }
        return ts;
    }
    
    
    /**
     * Inserting each match at index 0 reverses the sorted order, so the names are joined in
     * descending order. Example: {a.jar, b.zip, c.txt} gives "b.zip;a.jar". The extension test is
     * case-sensitive, so "A.JAR" is left out. The ';' separator is converted later by
     * getJavaClasspath.
     */
    private StringBuffer createStringofJarFileNames(TreeSet ts_)
    {
        Vector fileNames = new Vector();
        String curFileName;
        boolean addSemiColon = false; // no separator before the first entry
        Iterator it = ts_.iterator();
        StringBuffer patchClassPath = new StringBuffer();
        // keep only jar and zip files, in reverse order
        while (it.hasNext())
        {
            curFileName = (String) it.next();
            if (curFileName.endsWith(".jar") || curFileName.endsWith(".zip"))
            {
                fileNames.insertElementAt(curFileName, 0);
            }
        }
        it = fileNames.iterator();
        while (it.hasNext())
        {
            if (addSemiColon) patchClassPath.append(";");
            patchClassPath.append(it.next());
            addSemiColon = true;
        }
        return patchClassPath;
    }
    
    
    /**
     * Gets the java classpath
     * 
     * @return String the classpath of the java program
     */
    private String getJavaClasspath()
    {
        // Order: patch jars (only when program.useBootStrap is true), then either the classes
        // classpath or the cms jar classpath, then the jars of classpath.base.dir, then
        // classpath.base. Entries are joined with ';' here, and the slashes and separators of the
        // finished string are fixed for the local OS at the end.
        StringBuffer classpath = new StringBuffer();
        classpath.append("-classpath ");
        
        if (ProgramAdapter.isWinOs()) classpath.append("\"");
        
        String useBootStrapClassValue;
        if ((useBootStrapClassValue = getProperty("program.useBootStrap")) != null &&
            useBootStrapClassValue.equalsIgnoreCase("true"))
        {
            // Add patches here
            String patchDirName = getProperty("classpath.patch.dir");
            // getProperty gives "" rather than null, so an unset patch directory still enters this
            // branch. new File("") is not a directory, so the not-found message is logged.
            if (patchDirName != null)
            {
                try
                {
                    File patchDir = new File(patchDirName);
                    
                    if (patchDir.isDirectory())
                    {
                        
                        File[] files = patchDir.listFiles();
                        TreeSet ts = sortFiles(files);
                        StringBuffer patchClassPath = createStringofJarFileNames(ts);
                        
                        classpath.append(patchClassPath);
                        // patches come before the rest of the classpath
                        classpath.append(File.pathSeparatorChar);
                        CmsLog.info.println(
                            "%%%%% ClassPath = " + classpath.toString());
                    }
                    else
                    {
                        CmsLog.info.println(
                            "Could not find patch directory: " + patchDir.getCanonicalPath());
                    }
                }
                catch (IOException ioEx)
                {
                    CmsLog.info.printException(ioEx);
                }
            }
        }
        
        String tryClassesDir = getProperty("program.tryClassesDir");
        // This flag is compared case-sensitively, unlike the other boolean properties here; "TRUE"
        // falls through to the cms jar classpath.
        if (tryClassesDir.equals("true"))
        {
            File classesDir = new File(getProperty("program.classesDir"));
            if (classesDir.exists())
            {
                classpath.append(
                    getNonNullProperty("program.classesClassPath") + ";");
            }
            else
            {
                classpath.append(
                    getNonNullProperty("program.cmsJarClassPath") + ";");
            }
        }
        else
        {
            classpath.append(getNonNullProperty("program.cmsJarClassPath") + ";");
        }
        
        String baseClassPathDirName = getProperty("classpath.base.dir");
        // As with the patch directory, an unset classpath.base.dir reaches the not-found log
        // instead of being skipped.
        if (baseClassPathDirName != null)
        {
            try
            {
                File baseClassPathDir = new File(baseClassPathDirName);
                if (baseClassPathDir.isDirectory())
                {
                    File[] files = baseClassPathDir.listFiles();
                    TreeSet ts = sortFiles(files);
                    StringBuffer baseClassPath = createStringofJarFileNames(ts);
                    
                    classpath.append(baseClassPath + ";");
                    CmsLog.info.println(
                        "%%%%% ClassPath = " + classpath.toString());
                    
                }
                else
                {
                    CmsLog.info.println(
                        "Could not find base class path directory: " + baseClassPathDir.getCanonicalPath());
                }
            }
            catch (IOException ioEx)
            {
                CmsLog.info.printException(ioEx);
            }
        }
        
        classpath.append(getNonNullProperty("classpath.base"));
        
        if (ProgramAdapter.isWinOs()) classpath.append("\"");
        
        // The mixed ';' and File.pathSeparatorChar separators and slashes built above are
        // normalized only here, so any new entry must be added before this point.
        String classpathString = ProgramAdapter.fixSeparators(classpath.toString());
        classpathString = ProgramAdapter.fixPathSeparators(classpathString);
        return classpathString;
    }
    
    
    /**
     * Takes only the file name of the invoker path, e.g. "/usr/bin/java" gives "java";
     * usingNativeInvoker relies on this.
     */
    private String getJavaCmd()
    {
        File javaCmdPath = new File(getJavaCmdPath());
        String javaCmd = javaCmdPath.getName();
        return (javaCmd);
    }
    
    
    private String getJavaCmdPath()
    {
        
        // A per-program key such as jvminvoker.cmd.Web takes precedence over the shared
        // jvminvoker.cmd. If both are empty, an IllegalArgumentException is thrown.
        String jvmInvokerPath = getProperty(
            "jvminvoker.cmd." + getName());
        if (jvmInvokerPath.equals(""))
        {
            jvmInvokerPath = getProperty("jvminvoker.cmd");
        }
        
        if (jvmInvokerPath.equals(""))
        {
            throw new IllegalArgumentException(
                "neither property jvminvoker.cmd or property jvminvoker.cmd." +
                    getName() + " was set");
        }
        
        jvmInvokerPath = ResourceHandler.fixSeparators(jvmInvokerPath);
        
        String stdoutToFile = System.getProperty("cms.stdouttofile");
        
        // On Windows with cms.stdouttofile=true, a path ending in "java" is switched to "javaw",
        // e.g. "C:\jdk\bin\java" becomes "C:\jdk\bin\javaw". A path ending in "java.exe" is left
        // unchanged.
        if (stdoutToFile != null && ProgramAdapter.isWinOs() &&
            stdoutToFile.equalsIgnoreCase("true") &&
            jvmInvokerPath.endsWith("java"))
        {
            jvmInvokerPath = jvmInvokerPath.substring(
                0, jvmInvokerPath.length() - 4) + "javaw";
        }
        
        return jvmInvokerPath;
    }
    
    
    private void setProperty(String property_, String value_)
    {
        getProgramProperties().setProperty(property_, value_);
    }
    
    
    private String getProperty(String property_)
    {
        // Every lookup of an invoker key prints all program properties to standard output. This
        // happens repeatedly during one start, because usingNativeInvoker resolves the path on
        // each call.
        if (property_.startsWith("jvminvoker.cmd"))
        {
            getProgramProperties().list(System.out);
        }
        
        String retval = getProgramProperties().getProperty(property_);
        // Missing keys become "", so callers never see null from this method; tests such as "!=
        // null" here are always true.
        if (retval == null) retval = "";
        return retval;
    }
    
    
    private String getNonNullProperty(String property_)
    {
        return getProgramProperties().getNonNullProperty(property_);
    }
    
    
    /**
     * Any invoker whose file name starts with "java" ("java", "javaw", "java.exe") counts as a JVM
     * launcher; anything else is treated as native. Each call re-resolves the path and so can
     * throw the IllegalArgumentException from getJavaCmdPath.
     */
    private boolean usingNativeInvoker()
    {
        CmsLog.trans.println("Checking use of native invoker");
        if (getJavaCmd().startsWith("java"))
        {
            return (false);
        }
        return (true);
    }
    
    
    private String getCmsDirPath()
    {
        try
        {
            File cmsdir = new File(getNonNullProperty("cms.dir"));
            // The canonical form resolves relative parts against the current directory, so the
            // child process gets an absolute cms.dir.
            return ((cmsdir.getCanonicalPath()));
        }
        catch (IOException e)
        {
            CmsLog.err.printException(e);
            // The IOException is logged to the error log and turned into an unchecked exception
            // carrying only its message.
            throw new RuntimeException(e.getMessage());
        }
    }
    
    
    /**
     * Sets the shutdown flag.
     */
    public void setIsShutDown(boolean shutdown_)
    {
        // The flag is only stored and returned here; unlike the start methods, these accessors are
        // not synchronized.
        m_isShutdown = shutdown_;
    }
    
    
    /**
     * Returns the shutdown flag.
     * 
     * @return boolean
     */
    public boolean getIsShutDown()
    {
        return m_isShutdown;
    }
    
    private StringBuffer m_additionalJavaArgs = new StringBuffer();
    
    private boolean m_isShutdown = false;
    
}
