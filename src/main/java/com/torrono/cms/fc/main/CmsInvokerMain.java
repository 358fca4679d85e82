package com.torrono.cms.fc.main;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.pm.ProgramProperties;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.StringTokenizer;

/**
 * Starts a program whose properties name an adapter class, then calls that class's static main
 * with the command-line arguments.
 */
public class CmsInvokerMain 
{
    /***
     * Constants
     ***/
    private static String ADAPTER_CLASS_PROPERTY = "program.adapterClass";
    private static String PROGRAM_ARGS_PROPERTY  = "program.args";
    private static String LOG_FILE_NAME_PROPERTY = "logfile.name";
    private static String TOKEN_DELIMITER        = " ";

    /****
     * Instance Variables
     ***/
    private static String m_programName;
    private Class      m_programAdapterClass; // has the main class to invoke
    private ProgramProperties    m_programProperties;

    public static void main (String[] args)
    {
        CmsInvokerMain invMain = new CmsInvokerMain();
        invMain.execute (args);
    }



    /**
     * Order matters. Properties load first because every later step reads them. The log file is
     * set before the properties are logged. Policy validation runs before the adapter loads and
     * may exit the process.
     */
    private void execute (String [] cmdlineArgs_)
    {
    	//
        // Load the properties of this program
        //
        loadProgramProperties();
        
       // Add the properties to System
        CmsSystem.addProgramPropertiesToSystem(m_programName);

        //
        // Have BaseClasses know the logfile
        //
        initializeLogFiles();

        //
        // Print system properties (includes program properties)
        //
        CmsSystem.logSystemPropertiesUsingInfoLogger();

        //
        // Validate Java Policy Files
        //
        PolicyFileValidator.validatePolicyFiles();

        //
        // Load Adapter Class
        //
        loadAdapterClass ();

        //
        // Execute program
        //
        executeMainMethod (cmdlineArgs_);
    }



    private void loadAdapterClass ()
    {
        String adapterClassName = m_programProperties.getProperty(ADAPTER_CLASS_PROPERTY);
        try
        {
            // A ClassNotFoundException is logged and the program exits with status 1.
            m_programAdapterClass = Class.forName (adapterClassName);
            if (m_programAdapterClass == null)
            {
                throw new NullPointerException ("Class: "+adapterClassName+" not found");
            }
        }
        catch (ClassNotFoundException e)
        {
            CmsLog.info.printException (e);
            CmsLog.err.println ("Exiting program "+m_programName+" because adapter class "+adapterClassName+" was not found");
            CmsLog.err.printException (e);
            CmsSystem.exit (1);
            return;
        }
    }



    private void loadProgramProperties ()
    {
        // If cms.programName is not set, the program name is null, and so is the default log file
        // name.
        m_programName = System.getProperty ("cms.programName");
        m_programProperties = new ProgramProperties (m_programName);
    }


    private void initializeLogFiles ()
    {
        // The name of log file can be programmed differently on each system.
        // The property will be fileName.prp_name, where prp_name is the
        // program name, i.e. for the property logfile.name,
        // the program would be logfile.name.cmssrvr. If a fileName is
        // not found, then default name is program name.
        String logFileName = m_programProperties.getProperty(LOG_FILE_NAME_PROPERTY+"."+m_programName);

        if (logFileName == null)
        {
            logFileName = m_programName;
        }

        CmsLog.initialize (logFileName);
    }



    private void executeMainMethod (String[] cmdlineArgs_)
    {
        Exception savedException = null;

        //
        // Try to run application from adapter class.
        //
        try
        {
            Class [] mainArgTypes = { String[].class};
            Method mainMethod = m_programAdapterClass.getMethod ("main", mainArgTypes);
            // The arguments array is wrapped so it reaches main as its single String[] parameter
            // rather than being spread into separate arguments.
            Object [] mainArgs = {cmdlineArgs_};
            // The receiver is null because main is static.
            mainMethod.invoke (null, mainArgs);
        }
        catch (NoSuchMethodException e)
        {
            savedException = e;
        }
        catch (IllegalAccessException e)
        {
            savedException = e;
        }
        catch (InvocationTargetException e)
        {
            // Any exception thrown out of the adapter's main arrives wrapped here, so a failure
            // inside the program also exits with status 1.
            savedException = e;
        }
        finally
        {
            // Exception during method invocation, therefore, print and then exit.
            if (savedException != null)
            {
                CmsLog.err.println ("Exiting program "+m_programName+" because of construction error");
                CmsLog.err.printException (savedException);
                savedException.printStackTrace();
                // Only the three caught exception types reach this exit. Runtime exceptions raised
                // before invocation propagate instead.
                CmsSystem.exit (1);
            }
        }
    }


    private String[] getProgramArgs ()
    {
        String programArgs = m_programProperties.getProperty (PROGRAM_ARGS_PROPERTY);

        StringTokenizer strTok = new StringTokenizer (programArgs, TOKEN_DELIMITER);
        String [] programArgsArray = new String [strTok.countTokens()];

        int i = 0;
        while (strTok.hasMoreTokens())
        {
            programArgsArray[i] = strTok.nextToken();
            i++;
        }

        return programArgsArray;
    }
    
}
