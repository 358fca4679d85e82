package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.CmsLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;

/**
 * Launches a configured program on this host and, depending on cms.stdouttofile, either exits at
 * once or relays the child's stdout and stderr until it ends.
 */
public class RunProgram 
{
   /**
    * Starts the program named by the first argument, passing the
    * remaining arguments to it.
    * @param args program key followed by the program arguments
    */
   public static void main(String[] args)
   {
      try
      {
         String stdoutStream = "stdout";
         CmsLog.initialize(stdoutStream);
         // At least one argument is required: the program key. With no arguments, args[0] throws,
         // and that exception is not caught below.
         String key = args[0];
         ProgramProperties props = new ProgramProperties(key);
         String host = null;
         // Both host arguments of JavaProgram are the local host name.
         host = InetAddress.getLocalHost().getHostName();
         JavaProgram program = new JavaProgram(host, 
                                               host, 
                                               key,
                                               props);
         // An adapter program registers with the pm server on this host, so it gets that
         // server's port as PmServer.startProgram gives it.
         if (props.getProperty("program.adapterClass") != null)
         {
            program.addJavaArg("-Dpm.port=" + new PmClient().getPort());
            program.addJavaArg("-Dpm.enabled=true");
         }
         if (args.length > 1)
         {
            StringBuffer buff = new StringBuffer();
            int counter;
            // Joins the remaining arguments with a trailing space each, e.g. {"key", "a", "b"}
            // gives "a b ".
            for (counter=1; counter < args.length; counter++)
            {
               buff.append(args[counter]);
               buff.append(" ");
            }
            program.setProgramArgs(buff.toString());
         }
         /*
          * List the ProgramProperties to STDOUT.
          */
         props.list(System.out);

         /*
          * Start the program.
          */
         program.privateStart();

         /*
          * When the cms.stdouttofile system property is unset or set
          * to true, this method exits immediately.  Otherwise it
          * sits and relays the program's output.
          */
         String stdOutToFile =
               System.getProperty ("cms.stdouttofile");
         if (stdOutToFile == null ||
             stdOutToFile.equalsIgnoreCase ("true"))
         {
            /*
             * We're done here so we can exit and not have to sit and
             * wait for the process to return with output.
             */
            System.exit(0);
         }
         // Reached only when cms.stdouttofile is set to something other than "true", e.g. "false".
         Process process = program.getProcess();
         // One more pass runs after the process has ended, so output it wrote just before
         // exiting is still relayed.
         boolean alive = true;
         while (alive)
         {
            alive = program.isAlive();
            try
            {
               InputStream is = process.getInputStream();
               InputStreamReader isr = new InputStreamReader(is);
               BufferedReader dataInput = new BufferedReader(isr);
               // ready() lets the loop read only what is already buffered, so it never blocks and
               // isAlive() is checked again on each pass.
               while (dataInput.ready())
               {
                  int c = dataInput.read();
                  System.out.print((char) c);
                  System.out.flush();
               }
               is = process.getErrorStream();
               isr = new InputStreamReader(is);
               dataInput = new BufferedReader(isr);
               while (dataInput.ready())
               {
                  int c = dataInput.read();
                  System.err.print((char) c);
                  System.err.flush();
               }
            }
            catch (IOException e)
            {
               CmsLog.info.printException(e);
            }
            /*
             * Sleep a little so we don't destroy the cpu reading this
             * ready.
             */
            try
            {
               // Polls every 100 ms.
               Thread.sleep(100);
            }
            catch (Exception e2)
            {
            }
         }
      }
      catch (IOException ei)
      {
         // UnknownHostException from getLocalHost is an IOException and ends up here.
         CmsLog.err.printException (ei);
      }
   }
}
