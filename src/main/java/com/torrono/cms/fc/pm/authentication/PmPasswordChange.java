package com.torrono.cms.fc.pm.authentication;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.crypt.EncryptedString;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Stores the PM password in encrypted form in a file under the CMS directory.
 */
public class PmPasswordChange {
  
  private static CmsLogger  logger;
  
  
static
{
logger = CmsLogger.getLogger(PmPasswordChange.class);
}

/**
 * Only the encrypted value reaches disk. The file holds a single properties-style line,
 * "pw=<encrypted>".
 */
public static void saveEncryptPassord(String password)
{
    EncryptedString es = new EncryptedString();
    password = es.encrypt(password);
    
    String filepath = new StringBuffer().append(CmsSystem.getCmsDir()).append(PmPasswordConstants.ENCRYPTED_PMFILE_PATH).toString();
    
    File file = new File(filepath);
    // Any existing file is removed so that createFile below creates it again.
    if(file.exists())
    {
      file.delete();
    }
    
    if(createFile(filepath,new StringBuffer().append("pw=").append(password).toString()) != 0)
    {
      return;
    }
    
    
    logger.info("Password has been sucessfully changed!!");
}

//createFile - purpose is to create the file passed - should handle if filename = fullpath to file or just file relative to local directory
public static int createFile(String pathplusfile, String content)
{
  logger.info(new StringBuffer().append("CREATING PASSWORD FILE ").append(pathplusfile).toString());
  Boolean boolResult;
  int  FAIL = 1, SUCCESS = 0;
  try {

   // Determine if the specified file already exists.  If not, create it.
   File newFile = new File(pathplusfile);

   if (!newFile.exists()) {

    // Create missing parent directories
    String tempFileName = newFile.getParent();
    if(tempFileName != null)
    {
      File tempF = new File(newFile.getParent());
      if(!tempF.exists()){
        // Creates every missing directory along the parent path.
        tempF.mkdirs();
      }
      tempF = null;
    }

    boolResult = newFile.createNewFile();
    if (!boolResult.booleanValue()) {
      logger.error(new StringBuffer().append("FileMgt - Can't createFile ").append(pathplusfile).toString());
      return FAIL;
    }
   }


   // Determine if the directory specified can be written.
   if (!newFile.canWrite()) {
    logger.error(new StringBuffer().append("FileMgt - createFile failed - Can't write ").append(pathplusfile).toString());
    return FAIL;
   }


   // Open the new file for write.
   PrintWriter fileWriter = new PrintWriter(new FileWriter(newFile), true);


   // Write first line to the file.
   fileWriter.println(content);

   // Close the file handle.
   fileWriter.close();
   fileWriter = null;

  }
  catch (IOException ie) {
   logger.error(new StringBuffer().append("FileMgt - createFile failed - I/O Exception - file = ").append(pathplusfile).append(".  Msg:  ").append(ie.getMessage()).toString(), ie);
   return FAIL;
  }

  catch (SecurityException e) {
   logger.error(new StringBuffer().append("FileMgt -  *** ERROR *** File move - Permission denied.  Msg:  ").append(e.getMessage()).toString(), e);
   return FAIL;
  }
  return SUCCESS;
}
// createFile


}
