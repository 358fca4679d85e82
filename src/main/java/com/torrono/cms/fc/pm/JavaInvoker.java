/*
 * Builds and starts a JVM, or a native launcher, as a child process for a named program, with
 * settings read from that program's ProgramProperties. The constructor binds the name and
 * properties. initCommandString then puts together one command line: the launcher path, -D
 * options, library path, classpath, main class and program arguments. addJavaArg can append more
 * tokens, and exec hands the accumulated string to Runtime.exec. getJavaProperties parses the same
 * -D settings into a Properties object instead of a string. The static separator helpers normalise
 * path and list separators for the running OS.
 */
package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.util.ResourceHandler;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

public class JavaInvoker {

    /**
     * Shared by all instances; exec uses it to log the final command and launch failures at debug
     * level.
     */
    private static CmsLogger ms_logger = CmsLogger.getLogger(JavaInvoker.class);

    /**
     * Extra JVM options that getJavaArgs appends after the debug flag and getJavaProperties parses
     * back into key/value pairs.
     */
    private StringBuffer m_additionalJavaArgs = new StringBuffer();

    private ProgramProperties m_programProperties;

    private String m_programName;
    /**
     * Grows only by appending; initCommandString and addJavaArg both add to it and nothing resets
     * it, so exec launches whatever has built up.
     */
    private StringBuffer m_commandString = new StringBuffer();

    /**
     * The name selects the ProgramProperties set and becomes the suffix of the per-program key
     * jvminvoker.cmd.<name>; a null name is rejected before any state is set.
     */
    public JavaInvoker(final String name_) {
        if (name_ == null) {
            throw new IllegalArgumentException("name was null");
        }
        m_programName = name_;
        m_programProperties = new ProgramProperties(name_);
    }

    /**
     * Adds one space-separated token to the end of the command. Called after initCommandString it
     * lands after the program arguments, and called before it the token ends up ahead of the
     * launcher path.
     */
    public synchronized void addJavaArg(final String arg) {
        m_commandString.append(new StringBuffer().append(" ").append(arg).toString());
    }

    public synchronized void addJavaArg(final int arg) {
        m_commandString.append(new StringBuffer().append(" ").append(arg).toString());
    }

    public String getCommandString() {
        return m_commandString.toString();
    }

    /**
     * Calling this twice appends a second full command onto the first. Order: quoted launcher
     * path, then -D options, then for a real java launcher the library path, classpath and main
     * class, then program arguments. On Linux the result could look like /opt/jdk/bin/java
     * -Dcms.programName=srv -Dcms.dir=/opt/cms -Djava.library.path=... -classpath ... Main args.
     */
    public void initCommandString() {
        if (isWinOs()) {
            m_commandString.append("\"");
        }
        m_commandString.append(getJavaCmdPath());
        if (isWinOs()) {
            m_commandString.append("\"");
        }

        // getJavaArgs starts with a space whenever it has content, so no separator is needed after
        // the launcher path.
        String javaArgs = getJavaArgs();
        if (javaArgs.length() > 0) {
            m_commandString.append(getJavaArgs());
            m_commandString.append(" ");
        }
        // A native launcher gets no library path, classpath or main class; these are presumed to
        // be handled by the launcher itself.
        if (!usingNativeInvoker()) {
            m_commandString.append(getJavaLibraryPath());
            m_commandString.append(" ");
            m_commandString.append(getJavaClasspath());
            m_commandString.append(" ");
            m_commandString.append(getMainClass());
        }
        m_commandString.append(getProgramArgs());
    }


    // Starts the assembled command string as a new process.
    public Process exec()
            throws ProgramStartupException {
        if (ms_logger.isDebugEnabled()) {
            ms_logger.debug(new StringBuffer().append("The command in javainvoker is ").append(getCommandString().toString()).
                    toString());
        }
        // Runtime.exec(String, ...) splits the string into tokens on whitespace. A null
        // environment makes the child inherit this process's environment, and a null directory
        // makes it start in this process's current directory, not in getWorkingDirectory.
        String cmd = getCommandString().toString();
        try {
            Process proc = Runtime.getRuntime().exec(cmd, null, null);
            ms_logger.debug("JavaInvoker.exec(): successfully call Runtime.exec()");
            return proc;
        }
        catch (java.io.IOException e) {
            ms_logger.debug("Failed to exec program", e);
            throw new ProgramStartupException(e.getMessage(), e);
        }
        catch (RuntimeException e) {
            ms_logger.debug("Failed to exec program", e);
            throw e;
        }
    }


    /**
     * Resolves the working.dir property to a canonical File. An IOException from canonicalisation
     * is logged and turned into an unchecked RuntimeException carrying only its message.
     */
    public synchronized File getWorkingDirectory() {
        try {
            // get the working dir property
            File f1 = new File(getProgramProperties()
                    .getNonNullProperty("working.dir"));

            return (new File(f1.getCanonicalPath()));
        }
        catch (IOException e) {
            CmsLog.warn.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * The -Dcms.programName and -Dcms.dir options and jvm.args are added only for a real java
     * launcher. The stdout flag, debug flag and additional args are added in every case, each with
     * its own leading space.
     */
    private String getJavaArgs() {
        StringBuffer path = new StringBuffer();
        if (!usingNativeInvoker()) {
            path.append(' ');
            path.append(getProgramName());

            path.append(" -Dcms.dir=");
            if (isWinOs()) {
                path.append("\"");
            }
            // On Windows the cms.dir value is wrapped in quotes because the canonical path may
            // contain spaces.
            path.append(getCmsDirPath());
            if (isWinOs()) {
                path.append("\"");
            }
        }

        String stdoutToFile = System.getProperty("cms.stdouttofile");
        if (stdoutToFile != null) {
            // The system property of the current JVM is passed on lower-cased, so a value TRUE
            // reaches the child as -Dstdout=true.
            path.append(new StringBuffer().append(" -Dstdout=").append(stdoutToFile.toLowerCase()).toString());
        }

        String debugFlag = getProperty("debug");
        // getProperty returns an empty string for a missing key, so the null test never fails
        // here; only a case-insensitive true adds the flag.
        if ((debugFlag != null) && debugFlag.equalsIgnoreCase("true")) {
            path.append(" -Ddebug=true");
        }

        path.append(m_additionalJavaArgs);
        if (!usingNativeInvoker()) {
            String jvmArgs = getProperty("jvm.args");
            if (jvmArgs != null) {
                path.append(" ");
                path.append(jvmArgs);
            }
        }
        return path.toString();
    }

    /**
     * Get the java properties in "-D" form that would be set on the command line for
     * this java program invocation.
     */
    public Properties getJavaProperties() {
        // Later sources overwrite earlier ones because setProperty replaces existing keys, so a
        // key repeated in jvm.args wins over the same key in the additional args. Unlike
        // getJavaArgs, this includes program.programClass and leaves out cms.programName and
        // cms.dir.
        Properties properties = new Properties();

        String programClass = getProperty("program.programClass");
        if (programClass != null) {
            properties.setProperty("program.programClass", programClass);       // e.g. -Dprogram.programClass=CMS Server
        }

        String stdoutToFile = System.getProperty("cms.stdouttofile");
        if (stdoutToFile != null) {
            properties.setProperty("stdout", stdoutToFile.toLowerCase());   // e.g. -Dstdout=true
        }

        String debugFlag = getProperty("debug");
        if ((debugFlag != null) && debugFlag.equalsIgnoreCase("true")) {
            properties.setProperty("debug", "true");                 // e.g. -Ddebug=true
        }

        // get the additional java args given to this invoker by the program if any
        // e.g. -Djvm.option=/scratch/1.3.1/jre/lib/ext:/scratch/1.3.1/jre/lib/ext2
        addDefineArgs(properties, m_additionalJavaArgs.toString());

        // get the java args set in the properties file
        String jvmArgs = getProperty("jvm.args");
        if (jvmArgs != null) {
            addDefineArgs(properties, jvmArgs);
        }

        return properties;
    }

    /**
     * Take a string, parse it, and extract java properties in "-D" form, and add them
     * to the properties object.  In the given string the separator in between
     * java properties must be a space.
     */
    private void addDefineArgs(Properties properties, String args) {
        // Splits on whitespace only, so a quoted value that contains spaces is cut into separate
        // tokens.
        StringTokenizer tokens = new StringTokenizer(args);
        while (tokens.hasMoreTokens()) {
            String curToken = tokens.nextToken();
            if (curToken.startsWith("-D")) {
                curToken = curToken.substring(2);
                int equalIndex = curToken.indexOf("=");
                // Tokens without '=' (for example -Dflag) are ignored, and so is -D=x, where '='
                // sits at index 0. Only the first '=' splits, so -Da=b=c gives key a with value
                // b=c, and -Dx= gives x an empty value.
                if (equalIndex > 0) {
                    String key = curToken.substring(0, equalIndex);
                    String value = curToken.substring(equalIndex + 1, curToken.length());
                    properties.setProperty(key, value);
                }
            }
        }
    }

    /**
     * Stored in the program properties, where getProgramArgs reads it back during
     * initCommandString.
     */
    public void setProgramArgs(final String args) {
        setProperty("program.args", args);
    }

    /**
     * An unset or empty program.args adds nothing; otherwise the value comes back with one leading
     * space, for example "-port 80" becomes " -port 80".
     */
    private String getProgramArgs() {
        String programArgs = getProperty("program.args");
        if (programArgs.length() == 0) {
            return "";
        }
        StringBuffer path = new StringBuffer();
        path.append(new StringBuffer().append(" ").append(getProperty("program.args")).toString());
        return path.toString();
    }

    /**
     * Reads program.mainClass, which initCommandString places right before the program arguments.
     */
    private String getMainClass() {
        String returnProperty = getNonNullProperty("program.mainClass");
        Assert.check(returnProperty != null, "Main class is not found");
        return returnProperty;
    }

    private String getName() {
        return m_programName;
    }

    /**
     * Builds the -Dcms.programName=<name> option that getJavaArgs places first.
     */
    private String getProgramName() {
        StringBuffer programName = new StringBuffer();
        programName.append("-Dcms.programName=");
        programName.append(getName());
        return programName.toString();
    }


    /**
     * Builds -Djava.library.path from nativelibpath followed by this JVM's own java.library.path,
     * both stripped of quotes and given uniform separators before they are compared. nativelibpath
     * is prepended only if the current path does not already start with it; on Windows that test
     * ignores case. An unset nativelibpath is an empty string, whose indexOf is 0, so nothing is
     * prepended.
     */
    private String getJavaLibraryPath() {
        StringBuffer libraryPath = new StringBuffer();
        libraryPath.append("-Djava.library.path=");
        if (isWinOs()) {
            libraryPath.append("\"");
        }

        String curNativeLibPath = getProperty("nativelibpath");
        curNativeLibPath = removeDoubleQuotes(curNativeLibPath);

        // convert every occurrence of '\' with the File.separator character;
        // this property will be used later for comparison with the
        // value of java.library.path property, which is derived from
        // the JRE. the path separator character used in the java.library.path
        // property will match the value of File.separator

        curNativeLibPath = ResourceHandler.fixSeparators(curNativeLibPath);

        // removeDoubleQuotes dereferences this value, so java.library.path has to be present in
        // the system properties.
        String curLibPath = (String) System.getProperties().get("java.library.path");
        curLibPath = removeDoubleQuotes(curLibPath);

        // convert every occurrence of '\' and '/' with the File.separator
        // character
        curLibPath = ResourceHandler.fixSeparators(curLibPath);
        int indexOfNativeLibPath;
        if (isWinOs()) {
            indexOfNativeLibPath = curLibPath.toLowerCase()
                    .indexOf(curNativeLibPath.toLowerCase());
        }
        else {
            indexOfNativeLibPath = curLibPath.indexOf(curNativeLibPath);
        }

        if (indexOfNativeLibPath != 0) {
            libraryPath.append(curNativeLibPath);
            libraryPath.append(File.pathSeparator);
        }

        curLibPath = removeDoubleQuotes(curLibPath);

        // convert every occurrence of '\' and '/' with the File.separator
        // character
        curLibPath = ResourceHandler.fixSeparators(curLibPath);

        libraryPath.append(curLibPath);
        if (isWinOs()) {
            libraryPath.append("\"");
        } else {
            // On non-Windows systems the whole option string, the -D prefix included, goes through
            // ResourceHandler.fixPathSeparators before it is returned.
            StringBuffer tmpPath = new StringBuffer();
            tmpPath.append(ResourceHandler.fixPathSeparators(libraryPath.toString()));
            libraryPath = tmpPath;
        }

        return libraryPath.toString();
    }

    /**
     * remove all the double quotes from the string , path
     *
     * @param path is the string containing double quotes, which is to be removed
     * @return a string with all double quotes removed
     */
    private static String removeDoubleQuotes(String path) {
        // path must not be null, because the StringBuffer constructor dereferences it. Each '"' is
        // dropped and all other characters are kept in order, so "a"b" becomes ab.
        StringBuffer sb = new StringBuffer(path);
        StringBuffer retString = new StringBuffer();
        int len = path.length();

        for (int i = 0; i < len; i++) {
            if (sb.charAt(i) != '\"') {
                retString.append(sb.charAt(i));
            }
        }

        return retString.toString();
    }


    /**
     * Collects canonical path strings into a TreeSet, which sorts them in natural String order and
     * merges entries that resolve to the same path. A file whose canonical path cannot be computed
     * has its stack trace printed and is left out.
     */
    private TreeSet sortFiles(File[] files_) {
        TreeSet ts = new TreeSet();
        for (int i = 0; i < files_.length; i++) {
            try {
                ts.add(files_[i].getCanonicalPath());
            } catch (IOException ioEx) {
                ioEx.printStackTrace();
            }
        }
        return ts;
    }

    /**
     * This method loops through the tree set and looks for the files with
     * ".jar" or ".zip" extension and creates the string of all the jar and zip
     * files names and returns the string.
     */
    private StringBuffer createStringofJarFileNames(TreeSet ts_) {
        Vector fileNames = new Vector();
        boolean addPathSeparatorChar = false;

        Iterator it = ts_.iterator();
        StringBuffer patchClassPath = new StringBuffer();
        String curFileName;
        while (it.hasNext()) {
            curFileName = (String) it.next();
            // chek if the files are of type ".jar" or ".zip"
            if ((curFileName.endsWith(".jar")) || (curFileName.endsWith(".zip"))) {
                // Inserting each match at index 0 reverses the ascending TreeSet order. With
                // a.jar, b.jar and notes.txt the list becomes b.jar, a.jar, so the result is
                // descending.
                fileNames.insertElementAt(curFileName, 0);
            }
        }

        it = fileNames.iterator();

        while (it.hasNext()) {
            // The separator goes before every entry except the first, so two names give
            // "b.jar:a.jar" on a ':' platform and an empty set gives an empty buffer.
            if (addPathSeparatorChar) {
                patchClassPath.append(File.pathSeparatorChar);
            }
            patchClassPath.append(it.next());
            addPathSeparatorChar = true;
        }
        return patchClassPath;
    }


    /**
     * The classpath is assembled in a fixed order, and earlier entries take precedence when the
     * JVM looks up classes. The whole string, including the -classpath prefix and any Windows
     * quotes, is then normalised by this class's separator helpers.
     */
    private String getJavaClasspath() {
        StringBuffer classpath = new StringBuffer();
        classpath.append("-classpath ");
        if (isWinOs()) {
            classpath.append("\"");
        }
        // If the useBootStrap property is set and the property
        // "classpath.patch.dir" is specified, all the jar and zip files
        // in that location are put first on the Class Path.
        // Then the jar files specified by the classesDir or cmsJar are added.
        // Finally all the jar and zip files under the directory specified by
        // property "classpath.base.dir" are added.

        String useBootStrapClassValue = getProperty("useBootStrap");
        // Unlike tryClassesDir below, this flag is compared ignoring case.
        if (useBootStrapClassValue != null &&
                useBootStrapClassValue.equalsIgnoreCase("true")) {

            String patchDirName = getProperty("classpath.patch.dir");

            // getProperty never returns null, so an unset property reaches the isDirectory check
            // as an empty path.
            if (patchDirName != null) {
                try {
                    File patchDir = new File(patchDirName);
                    if (patchDir.isDirectory()) {
                        File[] files = patchDir.listFiles();
                        TreeSet ts = sortFiles(files);
                        StringBuffer patchClassPath = createStringofJarFileNames(ts);
                        classpath.append(patchClassPath);
                        // A separator is always appended after the patch entries, so what follows
                        // on the classpath is kept apart from them.
                        classpath.append(File.pathSeparatorChar);
                        CmsLog.info.println("%%%%% ClassPath = " + classpath.toString());
                    } else {
                        CmsLog.info.println("Could not find patch directory: "
                                + patchDir.getCanonicalPath());
                    }
                } catch (IOException ioEx) {
                    CmsLog.info.printException(ioEx);
                }
            }
        }

        String tryClassesDir = getProperty("program.tryClassesDir");
        // tryClassesDir must be exactly "true". The classes directory path is used only if it
        // exists on disk; otherwise, or when the flag is off, the cms jar classpath is used
        // instead.
        if (tryClassesDir.equals("true")) {
            File classesDir = new File(getProperty("program.classesDir"));
            if (classesDir.exists()) {
                classpath.append(new StringBuffer().append(getNonNullProperty("program.classesClassPath")).
                        append(File.pathSeparatorChar).toString());
            } else {
                classpath.append(new StringBuffer().append(getNonNullProperty("program.cmsJarClassPath")).
                        append(File.pathSeparatorChar).toString());
            }
        } else {
            classpath.append(new StringBuffer().append(getNonNullProperty("program.cmsJarClassPath")).
                    append(File.pathSeparatorChar).toString());
        }

        String baseClassPathDirName = getProperty("classpath.base.dir");

        if (baseClassPathDirName != null) {
            try {
                File baseClassPathDir = new File(baseClassPathDirName);
                if (baseClassPathDir.isDirectory()) {
                    File[] files = baseClassPathDir.listFiles();
                    TreeSet ts = sortFiles(files);
                    StringBuffer baseClassPath = createStringofJarFileNames(ts);
                    classpath.append(baseClassPath);
                    classpath.append(File.pathSeparatorChar);
                    CmsLog.info.println("%%%%% ClassPath = " + classpath.toString());
                } else {
                    CmsLog.info.println("Could not find base class path directory: "
                            + baseClassPathDir.getCanonicalPath());
                }
            } catch (IOException ioEx) {
                CmsLog.info.printException(ioEx);
            }
        }
        // classpath.base comes last, after the jar and zip files from classpath.base.dir.
        classpath.append(getNonNullProperty("classpath.base"));
        if (isWinOs()) {
            classpath.append("\"");
        }
        // fixSeparators turns every '/' and '\' into File.separatorChar, and fixPathSeparators
        // then turns every ';' or ':' into File.pathSeparatorChar everywhere except Windows.
        String classpathString = JavaInvoker.fixSeparators(classpath.toString());
        classpathString = JavaInvoker.fixPathSeparators(classpathString);
        return classpathString;
    }

    /**
     * Delegate to <code>fixPathSeparators(path, File.pathSeparatorChar)<code>
     */
    public static final String fixPathSeparators(String path) {
        return fixPathSeparators(path, File.pathSeparatorChar);
    }

    /**
     * Return a new string with all occurrences of
     * Unix and Windows path separators (':' and ';')
     * replaced with newSep path separator.
     * On Windows the path is returned unchanged.
     */
    public static final String fixPathSeparators(String path, char newSep) {
        // Windows paths are returned untouched, because there ':' also appears in drive letters
        // such as C:.
        if (isWinOs()) {
            return path;
        }
        StringBuffer sb = new StringBuffer(path);
        int len = path.length();
        // The separator equal to newSep is skipped in the comparison. With newSep ':' the path
        // a;b:c becomes a:b:c.
        boolean checkUnix = (newSep != ':');
        boolean checkWin = (newSep != ';');
        for (int i = 0; i < len; ++i) {
            if ((checkUnix && sb.charAt(i) == ':') ||
                    (checkWin && sb.charAt(i) == ';')) {
                sb.setCharAt(i, newSep);
            }
        }
        return sb.toString();
    }

    /**
     * Delegate to <code>fixSeparators(path, File.separatorChar)<code>
     */
    public static final String fixSeparators(String path) {
        return fixSeparators(path, File.separatorChar);
    }

    /**
     * Return a new string with all occurrences of
     * Unix and Windows path separators ('/' and '\')
     * replaced with newSep path separator.
     */
    public static final String fixSeparators(String path, char newSep) {
        StringBuffer sb = new StringBuffer(path);
        int len = path.length();
        // With newSep '\' the path a/b\c becomes a\b\c; only '/' is compared in that case.
        boolean checkUnix = (newSep != '/');
        boolean checkWin = (newSep != '\\');
        for (int i = 0; i < len; ++i) {
            if ((checkUnix && sb.charAt(i) == '/') ||
                    (checkWin && sb.charAt(i) == '\\')) {
                sb.setCharAt(i, newSep);
            }
        }
        return sb.toString();
    }

    /**
     * Returns the last element of the launcher path, for example java from /opt/jdk/bin/java;
     * usingNativeInvoker relies on it.
     */
    private String getJavaCmd() {
        File javaCmdPath = new File(getJavaCmdPath());
        String javaCmd = javaCmdPath.getName();
        return javaCmd;
    }

    /**
     * The per-program key jvminvoker.cmd.<name> takes priority over the shared jvminvoker.cmd key,
     * and if both are empty an IllegalArgumentException is thrown.
     */
    private String getJavaCmdPath() {
        String jvmInvokerPath
                = getProperty("jvminvoker.cmd." + getName());
        if (jvmInvokerPath.equals("")) {
            jvmInvokerPath = getProperty("jvminvoker.cmd");
        }
        if (jvmInvokerPath.equals("")) {
            throw new IllegalArgumentException(
                    new StringBuffer().append("neither property jvminvoker.cmd or property jvminvoker.cmd.").append
                            (getName()).append(" was set").toString());
        }
        // convert every occurrence of '\' and '/' with the File.Separator
        // character
        jvmInvokerPath = ResourceHandler.fixSeparators(jvmInvokerPath);
        String stdoutToFile = System.getProperty("cms.stdouttofile");

        // On Windows, when stdout goes to a file, a path ending in java has its last four
        // characters replaced with javaw, so C:\jdk\bin\java becomes C:\jdk\bin\javaw. A path
        // ending in java.exe is left unchanged.
        if ((stdoutToFile != null) && isWinOs()
                && stdoutToFile.equalsIgnoreCase("true")
                && jvmInvokerPath.endsWith("java")) {
            jvmInvokerPath
                    = new StringBuffer().append(jvmInvokerPath.substring(0, jvmInvokerPath.length() - 4))
                    .append("javaw").toString();
        }

        return jvmInvokerPath;
    }

    private void setProperty(final String property, final String value) {
        getProgramProperties().setProperty(property, value);
    }

    /**
     * Maps a missing key to an empty string, which lets callers test with equals or length without
     * a null check.
     */
    private String getProperty(final String property) {
        String retval = getProgramProperties().getProperty(property);
        if (retval == null) {
            retval = "";
        }
        return retval;
    }

    private String getNonNullProperty(final String property) {
        return getProgramProperties().getNonNullProperty(property);
    }

    /**
     * Any launcher whose file name starts with java, such as java, javaw or java.exe, counts as a
     * real JVM, and every other name is treated as a native launcher.
     */
    private boolean usingNativeInvoker() {
        if (getJavaCmd().startsWith("java"))
            return false;
        else
            return true;  // it has to be a native invoker

    }

    /**
     * Canonicalises cms.dir. As in getWorkingDirectory, an IOException is logged and rethrown as a
     * RuntimeException carrying only its message.
     */
    private String getCmsDirPath() {
        try {
            File cmsdir = new File(getNonNullProperty("cms.dir"));
            return cmsdir.getCanonicalPath();
        } catch (IOException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    private ProgramProperties getProgramProperties() {
        return m_programProperties;
    }


    // returns true if the running OS is
    // Windows.
    private static final boolean isWinOs() {
        // Lower-casing before the prefix test means any os.name that begins with Windows matches,
        // regardless of case.
        String osName = System.getProperty("os.name");
        if (osName.toLowerCase().startsWith("win")) {
            return true;
        } else {
            return false;
        }
    }

}
