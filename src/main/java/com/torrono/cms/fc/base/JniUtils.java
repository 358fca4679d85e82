/*
 * Wraps native process utilities behind static methods. Class initialisation loads the nativeutils
 * library and creates the single instance, and each static method calls the matching native method
 * on that instance.
 */
package com.torrono.cms.fc.base;

public class JniUtils
{
   protected static CmsLogger ms_logger = CmsLogger.getLogger(JniUtils.class);

   // native methods implemented in the nativeutils library
   native private int getNativePid();
   native private void generateNativeThreadDump();
   native private int killNativeProcess(int pid);
   native private int terminateNativeProcess(int pid);

   /**
    * Created at the end of the static block, after the library load has been tried.
    */
   private static JniUtils ms_instance;
   private static boolean ms_libraryLoaded = false;

   /**
    * A failed library load is only logged, so the class still initialises. getpid then takes the pid
    * from the JDK; generateThreadDump, killProcess and terminateProcess throw UnsatisfiedLinkError.
    */
   static
   {
      if (ms_logger.isDebugEnabled())
      {
         System.out.println("loading JniUtils class");
         ms_logger.debug("loading JniUtils class");
         System.out.flush();
      }

      try
      {
         System.loadLibrary("nativeutils");
         ms_libraryLoaded = true;
      }
      catch (Throwable e)
      {
         CmsLog.info.printException(e);
      }

      ms_logger.debug("loading JniUtils class done");

      ms_instance = new JniUtils();
   }

   private JniUtils()
   {
      // In debug mode the instance also starts a ThreadDumper thread; that happens once, since
      // only the static block calls this constructor.
      if (ms_logger.isDebugEnabled())
      {
         System.out.println("starting up jniutils");
         Thread t = new ThreadDumper();
         t.start();
      }
   }

   public static long getpid()
   {
      // Without the nativeutils library the pid comes from the JDK.
      if (!ms_libraryLoaded)
      {
         return ProcessHandle.current().pid();
      }
      if (ms_logger.isDebugEnabled())
      {
         // In debug mode the native pid is fetched twice, once for the log line and once for the
         // return value.
         ms_logger.debug( "JniUtils.getpid() returning " + ms_instance.getNativePid());
      }
      return ms_instance.getNativePid();
   }

   public static void generateThreadDump()
   {
      System.out.println("JniUtils.generateThreadDump(): trying to generate thread dump");
      ms_logger.info("JniUtils.generateThreadDump(): trying to generate thread dump");
      ms_instance.generateNativeThreadDump();
      System.out.println("JniUtils.generateThreadDump(): finished generating thread dump");
      ms_logger.info("JniUtils.generateThreadDump(): finished generating thread dump");
   }
   
   public static void killProcess(long pid)
   {
      ms_logger.info("JniUtils.killProcess( " + pid + " )");
      // The pid is narrowed to int for the native call, and the native result code is discarded.
      ms_instance.killNativeProcess((int)pid);
   }
   
   public static void terminateProcess(long pid)
   {
      ms_logger.info("JniUtils.terminateProcess( " + pid + " )");
      // The pid is narrowed to int in the same way as in killProcess, and the result code is
      // discarded.
      ms_instance.terminateNativeProcess((int)pid);
   }
}
