package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.fc.base.CmsLog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A class for holding some details about file transfer methods, and mapping
 * them one to one with method names. This makes it easier to tell whether
 * a method name represents a file transfer or not, and if so in which
 * direction the files are.
 * <b>When a new method of file transfer is added to the system, it should be
 * added to this class (See {@link #initialize initialize()}).</b>
 * This class is thread safe.
 */
public class FileTransferMethodDetails {

   /**
    * Find out if a given method name represents a file transfer method.
    *
    * @param methodName - method name to check
    *
    * @return boolean - whether the name represents a file transfer method.
    */
   public synchronized static boolean isFileTransferMethod(String methodName) {
      // The table is filled on the first lookup.
      initialize();
      FileTransferMethodDetails methodDetails = (FileTransferMethodDetails)ms_methodDetailsMap.get(methodName);
      if (methodDetails == null) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * Get method details for given method name.
    * @param methodName - file transfer method name.
    * @return file transfer method details.
    */
   public synchronized static FileTransferMethodDetails getMethodDetails(String methodName) {
      initialize();
      FileTransferMethodDetails methodDetails = (FileTransferMethodDetails)ms_methodDetailsMap.get(methodName);
      return methodDetails;
   }

   /**
    * Add an entry to the map that maps names to the details.
    * If an entry already exists for the name, it is kept and returned.
    *
    * @param name - method name.
    * @param isUpload - whether the method represents an upload or download.
    * @param isSupported - whether the method is supported (it is possible
    * the method is still part of the protocol but it is not supported in CMS).
    * @return FileTransferMethodDetails - the details for the name.
    */
   public synchronized static FileTransferMethodDetails addMethodDetails(String name, boolean isUpload, boolean isSupported) {
      FileTransferMethodDetails methodDetails = (FileTransferMethodDetails)ms_methodDetailsMap.get(name);
      // An existing entry wins, so a name added before initialize keeps its flags.
      if (methodDetails == null) {
         methodDetails = new FileTransferMethodDetails(name, isUpload, isSupported);
         ms_methodDetailsMap.put(name, methodDetails);
      }
      return methodDetails;
   }

   /**
    * Constructor.
    * <b>Do not construct this class directly. use the get functions.</b>
    */
   public FileTransferMethodDetails(String methodName, boolean isUpload, boolean isSupported) {
      m_methodName = methodName;
      try {
         // Resolves, for example, "uploadVersion" to "uploadVersionMsgOnly". A lookup failure is
         // logged and rethrown, so no details object exists for that name.
         m_clientInterfaceMethod = ClientInterfaceProxy.getMethod(methodName+"MsgOnly");
      } catch (RuntimeException e) {
         CmsLog.warn.printException(e);
         throw e;
      }
      m_isUpload = isUpload;
      m_isSupported = isSupported;
   }

   /**
    * Get the client interface method. This is the method name + MsgOnly.
    * @return Method.
    */
   public Method getClientInterfaceMethod() {
      return m_clientInterfaceMethod;
   }

   /**
    * Get the method name we were initialized with.
    *
    * @return String - method name.
    */
   public String getMethodName() {
      return m_methodName;
   }

   /**
    * Getter for upload.
    *
    * @return boolean - upload.
    */
   public boolean isUpload() {
      return m_isUpload;
   }

   /**
    * Getter for supported.
    *
    * @return boolean - supported.
    */
   public boolean isSupported() {
      return m_isSupported;
   }

   /**
    * Convenience method to indicate whether a method is a download.
    *
    * @return boolean - download.
    */
   public boolean isDownload() {
      // Every method that is not an upload counts as a download.
      return !isUpload();
   }

   /**
    * Initialize all known method details.
    */
   private static void initialize() {
      // addMethodDetails takes the class lock, which the calling lookups already hold; Java locks
      // are reentrant.
      synchronized(ms_initializeLock) {
         if (ms_initialized) {
            return;
         }
         // Set before any entry is added. If a constructor throws, later calls do not retry, and
         // names after the failing one stay unregistered.
         ms_initialized = true;

         // upload file methods
         FileTransferMethodDetails.addMethodDetails("ropInsertChildAttachmentWithUpload", true, false);
         // Only uploadVersion, downloadVersionBySID and performDownload are marked supported; the
         // rest are recognised but flagged unsupported.
         FileTransferMethodDetails.addMethodDetails("replaceCurrentVersionWithUpload", true, false);
         FileTransferMethodDetails.addMethodDetails("ropInsertChildDocumentVersionWithUpload", true, false);
         FileTransferMethodDetails.addMethodDetails("uploadVersion", true, true);
         FileTransferMethodDetails.addMethodDetails("uploadVersionBySID", true, false);

         // download file methods
         FileTransferMethodDetails.addMethodDetails("downloadAttachment", false, false);
         FileTransferMethodDetails.addMethodDetails("downloadVersionBySID", false, true);
         FileTransferMethodDetails.addMethodDetails("checkoutVersionBySID", false, false);
         FileTransferMethodDetails.addMethodDetails("performDownload", false, true);
      }
   }

   private static Object ms_initializeLock = new Object();
   private static boolean ms_initialized = false;
   private static Map ms_methodDetailsMap = new HashMap();
   private boolean m_isUpload;
   private boolean m_isSupported;
   private Method m_clientInterfaceMethod;
   private String m_methodName;
}
