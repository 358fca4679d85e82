package com.torrono.cms.fc.pm.authentication;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.fc.util.ResourceHandler;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

public class PmPasswordValidation {
  
  private static CmsLogger logger;
  
  private String password = "";
  boolean defaultpassword = false;
  
static {
  logger = CmsLogger.getLogger(PmPasswordValidation.class);
}

/**
 * Compares the plain-text password with the decrypted stored one, read by getEncryptedPassword. If
 * the file cannot be read, it compares against DEFAULT_PASSWORD and, if no password file exists,
 * writes a default file. An existing file that cannot be read is kept. Throws on mismatch.
 */
public static void validatePassword(String password)  throws Exception
{
  String sPassword = getEncryptedPassword();
  EncryptedString es = new EncryptedString();
  sPassword = es.decrypt(sPassword);
  
  if(!(password.equals(sPassword))) {
    throw new Exception("The password provided does not match the server password");
  }
  
}

/**
 * Returns the stored value still encrypted. When the file is unreadable, it returns the encrypted
 * default, and writes a default file only if no password file exists.
 */
public static String getEncryptedPassword() throws Exception
{
  String sPassword = new EncryptedString().encrypt(PmPasswordConstants.DEFAULT_PASSWORD);
  try {

    sPassword = readValuesFromPropertiesFile();
        
  } catch(Exception e) {
    if(!new File(CmsSystem.getCmsDir() + PmPasswordConstants.ENCRYPTED_PMFILE_PATH).exists()) {
      logger.info("PASSWORD FILE NOT FOUND, CREATE DEFAULT FILE");
      PmPasswordChange.saveEncryptPassord(PmPasswordConstants.DEFAULT_PASSWORD);
    }
  }
  return(sPassword);
}

/**
 * Manual check: validates a fixed sample password and prints any failure.
 */
public static void main(String[] args)
{
  try {
    PmPasswordValidation.validatePassword("samplepassword");
  } catch(Exception e) {
    e.printStackTrace();
  }
  
}
 //Returns the encrypted password stored in the password file.
    private static String readValuesFromPropertiesFile()  throws Exception
    {
      String password = "";
      String propFile = "";
      try {
        propFile = PmPasswordConstants.ENCRYPTED_PM_PW_FILE_PATH;
        // Only an IOException becomes the generic Exception below. Other exceptions pass through
        // unchanged.
        Properties prop = ResourceHandler.getResourceAsProperties(propFile);
        password = prop.getProperty("pw");
        return password;
      }catch ( IOException ioe){
        String msg = new StringBuffer().append("Failed to load properties file: ").append(propFile).toString();
        logger.error(msg);
        throw new Exception(msg);
      }
    }
}
