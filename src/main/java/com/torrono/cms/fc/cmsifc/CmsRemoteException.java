package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.ExceptionParser;
import com.torrono.cms.exceptions.base.CmsException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsCodes;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.net.rpc.RpcMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.util.StringIndenter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * 
 * CmsRemoteException wraps exceptions that occur during remote CMS requests.
 * It carries the failed RPC message so that the client can determine the
 * details of the remote exception.
 * 
 */
public class CmsRemoteException extends CmsException
{
   private RpcMessage m_rpcMessage;

   private CmsMessage m_cmsMessage;


   private CiString m_ciStrServerName;
   
   // Used for logging only.
   private com.torrono.cms.fc.cmsdictionary.CMSDictionary m_dictionary;
   

   /**
    * 
    * Construct a CmsRemoteException with the specified RpcMessage.
    * 
    */
   public CmsRemoteException(RpcMessage rpcmess_)
   {
      // Construct the parent
		super("Failed to execute message " + rpcmess_.getName(), rpcmess_
            .getReturnCode());
      // rpcmess_ was already dereferenced in the super call, so a null argument fails there with a
      // NullPointerException. After this line m_rpcMessage is never null, and no setter replaces
      // it.
      m_rpcMessage = rpcmess_;
      // m_cmsMessage stays null unless the RPC message is a CmsMessage. Every CMS-specific
      // accessor checks it through containsCmsMessage.
      if (m_rpcMessage instanceof CmsMessage)
         m_cmsMessage = (CmsMessage) m_rpcMessage;
   }


   /**
    * Fetch the entire result from the RPC message.
    * 
    * @return The result <code>Property</code>.
    */
   public MapProperty getResult()
   {
      return (m_rpcMessage.getResult());
   }


   /**
    * Retrieve the rpc message returned in this exception.
    * 
    * @return the rpc message
    */
   public RpcMessage getRpcMessage()
   {
      return m_rpcMessage;
   }


   /**
    * Return the CMS message contained in this exception.
    * <p>
    * 
    * @return the cms message; returns null if the message does not contain a
    *         cms message
    * @see #containsCmsMessage
    */
   public CmsMessage getCmsMessage()
   {
      if (containsCmsMessage())
      {
         return m_cmsMessage;
      }
      return null;
   }


   public String getRemoteErrorMessage()
   {
      if (m_rpcMessage instanceof CmsMessage)
      {
         CmsMessage msg = (CmsMessage) m_rpcMessage;
         return msg.getResErrorMsg();
      }
      return null;
   }


   

   /**
    * Print this exception's stack trace to System.out.
    * @see java.lang.Exception#printStackTrace()
    */
   public void printStackTrace()
   {
      System.out.println(getStackTraceAsString());
   }


   /**
    * Print this exception's stack trace to the specified print stream.
    * @param ps_ 
    * @see java.lang.Exception#printStackTrace(java.io.PrintStream)
    */
   public void printStackTrace(PrintStream ps_)
   {
      ps_.println(getStackTraceAsString());
   }


   /**
    * Print this exception's stack trace to the specified print writer.
    * @param pw_ 
    * @see java.lang.Exception#printStackTrace(java.io.PrintWriter)
    */
   public void printStackTrace(PrintWriter pw_)
   {
      pw_.println(getStackTraceAsString());
   }
   
   
   
   /**
    * This returns null when the message is not a CmsMessage or when it cannot supply a field error
    * list.
    */
   public ListProperty getFieldErrorList()
   {
      if (getRpcMessage() == null)
         return null;
      
      if (!(getRpcMessage() instanceof CmsMessage))
         return null;
      
      CmsMessage cmsMess = (CmsMessage) getRpcMessage();

      ListProperty fieldErrorList = null;
      try
      {
         // An UnsupportedOperationException is swallowed and treated as having no field errors, so
         // the method returns null.
         fieldErrorList = cmsMess.getResFieldErrorList();
      }
      catch (UnsupportedOperationException u_)
      {
      }

      return fieldErrorList;
   }
   
   
   
   
   public String getFieldErrorListMsg()
   {
      // m_dictionary stays null unless setDictionary was called, and it is passed on as is. With
      // no list, this returns an empty string, so nothing follows the local trace.
      if (getFieldErrorList() != null)
         return ResultFieldErrorList.getErrorString(m_dictionary,getFieldErrorList());
      else
         return "";
   }
   
   
   /**
    * 
    * Return the stack trace as a string.  This includes the CMS remote stack trace
    * and the local stack trace.
    *  
    */ 
   public String getStackTraceAsString()
   {
      // The order is the remote header and remote trace first, then the local trace, then the
      // field errors. The header produced first ends with the "Local exception stack trace:"
      // label.
      StringBuffer buf = new StringBuffer();

      buf.append(getRemoteStackTraceOutput());
      
      ExceptionParser lep = new ExceptionParser(
         convertRemoteExceptionToStackTraceString());
      lep.setExceptionTabIndent(2);
      buf.append(lep.getStackTrace());
      buf.append(CmsLog.lineSeparator);
      buf.append(StringIndenter.indentTabs(getFieldErrorListMsg(),1));
      return buf.toString();
   }

      



   /**
    *  Return the remote stack trace as a string. If
    *  the message doesn't contain a CMS message,
    *  return the empty string.
    */
   private String getRemoteStackTrace()
   {
      if (containsCmsMessage())
      {
         // When there is no CmsMessage this returns "" rather than null. The caller then prints an
         // empty remote trace instead of falling back to the detail message.
         return m_cmsMessage.getResStackTrace();
      }
      else
         return "";
   }

/**
 * Set the dictionary for this instance.
 * 
 * @param dictionary_ The CMS dictionary.
 */
   public void setDictionary(com.torrono.cms.fc.cmsdictionary.CMSDictionary dictionary_)
   {
      m_dictionary = dictionary_;
   }



   /**
    * Sets the serverName.
    * @param ciStrServerName_
    */
   public void setServerName(CiString ciStrServerName_)
   {
      m_ciStrServerName = ciStrServerName_;
   }




   // /////////////////////////////////////////////////////////////////////////
   // Private Methods
   private boolean containsCmsMessage()
   {
      if (m_cmsMessage != null)
         return true;
      else
         return false;
   }


   /**
    * There is no distinction between a null string name of the message and an
    * empty string name.
    */
   private String getMessageName()
   {
      if (containsCmsMessage())
         return m_cmsMessage.getName();
      else
         return "";
   }


   /**
    *  Return the library name or the empty string
    *  if not known
    */
   public CiString getLibraryName()
   {
      if (containsCmsMessage())
      {
	 // The library name falls back to the empty CiString, so this method never returns null.
	 CiString ciStrLibName = m_cmsMessage.getArgLibraryName();
	 if (ciStrLibName != null)
	    return ciStrLibName;
      }

      return CiString.EMPTY_CISTRING;
   }
   
   
   
   
   
   
   /**
    *  Return the server name or the empty string
    *  if not known
    */    
   public CiString getServerName()
   {
	 if (m_ciStrServerName != null)
	    return m_ciStrServerName;

      return CiString.EMPTY_CISTRING;
   }   





   private String getRemoteStackTraceOutput()
   {
      String remoteStackTrace = getRemoteStackTrace();
      StringBuffer buf = new StringBuffer();

      buf.append("com.torrono.cmsifc.CmsRemoteException: ");
      buf.append(CmsLog.lineSeparator);
      buf.append("\tFailed to execute message: " + getMessageName());
      buf.append(CmsLog.lineSeparator);
      buf.append("\tReturn code=");
      // The return code is printed both as a raw number and as the text CmsCodes maps it to.
      buf.append(m_rpcMessage.getReturnCode());
      buf.append(CmsLog.lineSeparator);
      buf.append("\tError msg=");
      buf.append(CmsCodes.getString(m_rpcMessage.getReturnCode()));
      buf.append(CmsLog.lineSeparator);
      buf.append("\tLibrary=");
      buf.append(getLibraryName());
      buf.append(CmsLog.lineSeparator);
      buf.append("\tServer=");
      buf.append(getServerName());
      buf.append(CmsLog.lineSeparator);
      
      // The detail message is printed only when a CmsMessage exists but its remote stack trace is
      // null.
      if (remoteStackTrace != null)
      {
         // Add the remote stack trace
         buf.append("\tRemote exception stack trace: ");
         ExceptionParser ep = new ExceptionParser(remoteStackTrace);
         ep.setExceptionTabIndent(2);
         buf.append(ep.getStackTrace());
      }
      else if (getRemoteErrorMessage() != null)
      {
         buf.append(CmsLog.lineSeparator);
         buf.append("\tdetail msg=");
         buf.append(getRemoteErrorMessage());
      }

      buf.append(CmsLog.lineSeparator);
      buf.append("\tLocal exception stack trace:");
      return buf.toString();
   }


   /**
    * Convert the CMS remote exception to a string.
    */
   private String convertRemoteExceptionToStackTraceString()
   {
      ByteArrayOutputStream bs = new ByteArrayOutputStream();
      // The writer buffers its output, so flush must run before bs.toString(). Otherwise the
      // captured trace can come out empty or cut short.
      PrintWriter pw = new PrintWriter(bs);
      // This calls super, not this. The overridden printStackTrace(PrintWriter) calls
      // getStackTraceAsString, which calls this method, so dispatching to the override would
      // recurse without end.
      super.printStackTrace(pw);
      pw.flush();
      return bs.toString();
   }
   

} // CmsRemoteException
