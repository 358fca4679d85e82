package com.torrono.cms.fc.appmgr;

import com.torrono.cms.fc.base.CmsApplication;
import com.torrono.cms.fc.base.CmsApplicationRunnable;
import com.torrono.cms.fc.base.CmsLog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

/**     
 * 
 * The Application class encapsulates an application somewhat similar
 * to the java Process class in the sense that it follows the API
 * of the Process Class, but unlike the java Process Class, which
 * needs to start JVM instances separate from the VM in which
 * it's launched, this application runs in a separate classloader
 * in the same VM. 
 *
 * This class also allows for complete control over what classes 
 * are executed, including classes that are not strictly local
 * to the java VM's system classloader.
 * This also allows us to run multiple applications using
 * multiple different classloaders, sharing the 
 * same underlying JVM. Also since we don't launch a separate
 * VM instance for this Application, objects can be passed
 * and returned without being marshalled.
 * 
 **/
public class Application extends Process implements CmsApplicationRunnable {

    /**
     * Bridge object that is started in launch() and calls back run(String[]); all liveness checks
     * below are taken from it.
     */
    private CmsApplication m_cmsApplication;

    private String m_name;

    private URL[] m_classpath;

    private String m_mainClassName;

    private Class m_mainClass;

    private String[] m_vmArgs;

    private String[] m_args;

    private ClassLoader m_classLoader;

    private Thread m_thread;

    private volatile boolean m_running = false;

    private Throwable m_exception;

    private Properties m_properties;

    private PipedInputStream m_inputStream;

    private PipedOutputStream m_outputStream;

    
    /**
     * An application object is created with a list of classpaths
     * and system properties, and is launched immediately.
     * 
     * @param name the name of the application
     * @param classpath the URL of the class path
     * @param mainClassName the main class to invoke
     * @param sysProperties system properties to set before running, may be null
     * @param args the arguments passed to the application's main method
     */
    
    public Application( String name,  URL[] classpath,
                        String mainClassName, Properties sysProperties,
                        String[] args ) {

        try {      
            CmsLog.info.println("Creating Application "+name);
            m_name = name;
            m_properties = sysProperties;
            m_outputStream = new PipedOutputStream();
            // Both streams are one pipe, so bytes written to getOutputStream() are read back from
            // getInputStream() and getErrorStream().
            m_inputStream = new PipedInputStream(m_outputStream);

            m_classpath = classpath;
            m_mainClassName = mainClassName;
            // Must exist before launch(), which starts it, and before any of the isAlive, waitFor
            // or destroy calls.
            m_cmsApplication = new CmsApplication(this, m_name );

            // Built before launch() because run() loads the main class through this loader,
            // possibly as soon as start() returns.
            m_classLoader = new PrivateClassLoader(m_classpath);

            // Starting from the constructor means an Application is already running when the
            // caller gets the reference.
            launch(args);
        
        } catch ( Exception e ) { 
            // Every failure becomes an unchecked exception carrying only the message; the original
            // exception and its stack trace are not kept.
            throw new RuntimeException(e.getMessage());
        }
     
    }

    

    /**
     * According to java Api, Kills the subprocess. The subprocess 
     * represented by this <code>Process</code> object is forcibly terminated. 
     * 
     * In our case, we issue an Application shutdown, that will cause the thread to exit :-) 
     */
    public void destroy() {
        // Only requests shutdown through the CmsApplication; use waitFor() to block until it is no
        // longer alive.
        m_cmsApplication.shutdown(); 
    }

    /**
     * According to the Java Api, Returns the exit value for the
     * subprocess if the process has already terminated. By convention,
     * the value 0 indicates normal termination.
     * 
     * In our case, if the application is still running, throws an IllegalThreadStateException,
     * otherwise always returns 0.
     * 
     * @return 0, always, if the application has exited.
     * @exception IllegalThreadStateException if the subprocess represented 
     * by this Process object has not yet terminated. 
     */
    public int exitValue() {
        // Liveness comes from the CmsApplication, not from m_running, so this can still throw
        // after main has returned.
        if( m_cmsApplication.isAlive() ) {   
            throw( new IllegalThreadStateException("program still running") );
        } else { 
            CmsLog.info.println("Application.exitValue(): application "+getName()+" has exited");
            return 0;
        }
    }

    /**
     * According to the Java Api, Causes the current thread to wait,
     * if necessary, until the process represented by this Process object
     * has terminated. This method returns immediately if the subprocess 
     * has already terminated. If the subprocess has not yet terminated,
     * the calling thread will be blocked until the subprocess exits.
     * In our case, Returns the exit value for this Application.
     * Always returns 0. If the application terminates through 
     * an exception, it is available from getApplicationException().
     * 
     * @return the exit value of the application
     * @see #getApplicationException()
     */     
    public int waitFor() {

        // join() is retried after any exception, an interrupt included; the loop ends only when
        // isAlive() is false, and the caller's interrupt status is then restored.
        boolean interrupted = false;
        while( m_cmsApplication.isAlive() ) { 
            try {
                m_cmsApplication.join();
            } catch( Exception e ) { 
                interrupted |= e instanceof InterruptedException;
            }
        }
        if( interrupted ) {
            Thread.currentThread().interrupt();
        }
        CmsLog.info.println("Application.waitFor(): application "+getName()+" has joined");
        return 0;
    }


    
    /**
     * 
     * returns the same stream as getInputStream()
     */
    public InputStream getErrorStream() {
        // Same stream as getInputStream(), so a read from either consumes bytes the other will not
        // see.
        return m_inputStream;
    }

    /**
     * gets the output stream of this application
     */
    public OutputStream getOutputStream() {
        return m_outputStream;
    }

    /**
     * gets the input stream of this application
     */
    public InputStream getInputStream() {
        return m_inputStream;
    }
  

    /**
     * according to the Java API, tests if this subprocess is alive; 
     * in our case, calls isAlive() on the application
     * 
     * @return <code>true</code> if the subprocess is alive; <code>
     * false</code> otherwise.
     * @see #exitValue
     */
    public boolean isAlive() {
        // Reports not alive instead of failing if no CmsApplication was ever created.
        if( m_cmsApplication == null ) 
            return false;
        return m_cmsApplication.isAlive();
    }

    
    /**
     * true while the application's main method is executing. The flag
     * is reset when main returns, normally or through an exception.
     * @return true if the application is running
     * @see #isAlive()
     */
    public boolean isRunning() { 
        return m_running;
    }

    /**
     * returns the name of this Application
     * 
     * @return the name of this Application
     */
    public String getName() {
        return m_name;
    }

    /**
     * after an Application has exited, we can get additional status
     * indication, in the form of an exception that was thrown during
     * the application execution. This allows an application to terminate
     * properly, while still disclosing an error condition.
     * 
     * @return the exception thrown by this Application
     */
    public Throwable getApplicationException() { 
        return m_exception;
    }
    
    /** 
     * Executes the main java class with an array of arguments
     * @param args an array of string representing arguments to be passed to the application's main method
     */
    private void launch (String[] args) 
    {
        // Clears a result from an earlier run so getApplicationException() reflects only this one.
        m_exception = null;
        m_args = args;
        
        m_cmsApplication.start(args);
    }



    /**
     * this method is called from the CmsApplication instance, and it calls back
     * here to initialize this object. The reason that this structure exists is 
     * to isolate the two classes from each other since the two cannot be loaded
     * in the same class loader. This allows us to load this Application and 
     * completely privatize it from the system class loader.
     */
    public void run(String[] args) {
        System.out.println("Starting application "+CmsApplication.getCurrentApplication().getName());

        // Code in the application that loads classes or resources through the thread context
        // loader then sees this application's classpath.
        Thread.currentThread().setContextClassLoader(m_classLoader);
        // Merged into the JVM-wide system properties, so they are visible to every application in
        // this VM and remain after this one ends; null means none are set.
        if( m_properties != null )
            System.getProperties().putAll(m_properties);
        try {
            // Set before loading the class so isRunning() is already true during class loading and
            // static initialization.
            m_running = true;
            m_mainClass = m_classLoader.loadClass(m_mainClassName);
            Class[] mainArgTypes = 
                new Class[] {
                    String[].class
                };
            // Finds only a public main(String[]); if there is none, the NoSuchMethodException is
            // recorded below.
            Method mainMethod = m_mainClass.getMethod("main", mainArgTypes);
            // Wrapping keeps invoke from spreading the String[] as the argument list; main
            // receives the whole array as its one parameter.
            Object[] mainArgs = new Object[] { args };
            // Null receiver because main is static. An exception thrown by main arrives wrapped in
            // an InvocationTargetException, and that wrapper is what gets stored.
            mainMethod.invoke(null, mainArgs);
        } catch ( Throwable t ) {
            // Any Throwable, errors included, is kept for getApplicationException() and not
            // rethrown, so the thread ends normally either way.
            m_exception = t;
            t.printStackTrace();
        } finally { 
            m_running = false;
        }

    }

    
    // convert the classpath to an array first.
    public static String[] getClasspathAsStringArray( String classpath ) throws MalformedURLException {
        // Runs of separators count as one and produce no empty entries, so "a::b" gives 2 entries
        // and "" gives an empty array.
        StringTokenizer tokens = new StringTokenizer( classpath, File.pathSeparator );
            
        String[] pathList = new String[tokens.countTokens()];
        int i = 0;
        while (tokens.hasMoreTokens()) {
            pathList[i++] = tokens.nextToken();
        }
        return pathList;
    }

    /**
     * getClasspathAsURLArray - converts an input string array of
     * local paths into file:// URLs, making sure
     * directories end with separators
     * 
     * @param classpath an array of properly formated local filesystem path (using forward slash and starting with a disk identifier
     * @return an array of URL objects, directories terminated with separator
     */
    public static URL[] getClasspathAsURLArray( String[] classpath ) throws MalformedURLException { 
        URL[] urlList = new URL[classpath.length];
        for (int i = 0; i < urlList.length; i++) {
            File file = new File(classpath[i]);
            // if this is a directory make sure it always ends with a slash
            if( file.exists() && file.isDirectory() && !classpath[i].endsWith(File.separator)
                    && !classpath[i].endsWith("/") ) {
                // Only an existing directory gets the trailing separator. The adjusted path is
                // written back into the caller's array.
                classpath[i] = new String( classpath[i]+"/" );
            }
            urlList[i] = new URL("file://" + classpath[i]);
        }
        return urlList;
    }

    /**
     * convert a text string containing arguments delimited by
     * whitespace, into an array of arguments for an application
     * @param args the arguments as a single string
     * @return an array of strings separated by whitespace in the original String.
     */
    public static String[] getArgsAsArray(String args) { 
        ArrayList list = new ArrayList();
        // Splits on space, tab, newline, carriage return and form feed with no quoting, so "a \"b
        // c\"" gives 3 arguments; blank input gives an empty array.
        StringTokenizer tokens = new StringTokenizer(args);
        while( tokens.hasMoreTokens() ) { 
            String curArg = tokens.nextToken();
            list.add(curArg);
        }
        String[] stringArgs = new String[list.size()];
        for(int i=0; i<stringArgs.length; i++) {
            stringArgs[i] = (String) list.get(i);
        }
        return stringArgs;
    }

}
