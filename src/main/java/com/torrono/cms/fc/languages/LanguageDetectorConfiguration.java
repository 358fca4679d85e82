package com.torrono.cms.fc.languages;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.util.ResourceHandler;

import java.io.IOException;
import java.util.Properties;

/**
 * 
 * A singleton class which is used to load the property file. The file contains information about
 * directory where the language model files are kept.
 * 
 */
public class LanguageDetectorConfiguration
{
    /**
     * Logging utility
     * 
     */
    private static CmsLogger logger =
        CmsLogger.getLogger(LanguageDetectorConfiguration.class);

    /**
     * Singleton instance of the class
     * 
     */
    private static final CmsSingleton singleton =
        new CmsSingleton(LanguageDetectorConfiguration.class);

    /**
     * Property file name
     * 
     */
    private static final String PROPFILE = "languagedetector.prop";

    /**
     * Property for LM file directory
     * 
     */
    private String configDirectory = "";


    /**
     * Load failures are logged and swallowed, so construction always succeeds and configDirectory
     * keeps its initial value.
     */
    public LanguageDetectorConfiguration()
    {
        logger.info("LanguageDetectorConfiguration constructor ");
        try
        {
            readValuesFromPropertiesFile();
        }
        catch (Exception e)
        {
            logger.error(e);
        }
    }


    /**
     * Method returns the LanguageDetectorConfiguration instance
     * 
     * @return
     */
    final public static LanguageDetectorConfiguration getInstance()
    {
        return ((LanguageDetectorConfiguration) singleton.getInstance());
    }


    public void readValuesFromPropertiesFile() throws Exception
    {
        String msg;

        try
        {
            Properties prop = ResourceHandler.getResourceAsProperties(PROPFILE);
            // Properties.getProperty returns null when the key is absent, so configDirectory can
            // become null.
            this.configDirectory = prop.getProperty("language.lm.files.directory");
            return;
        }
        catch (IOException e)
        {
            msg = "Failed to load properties file: " + PROPFILE;
            logger.error(msg);
            // Only the message is rethrown; the original IOException is not attached as the cause.
            throw new Exception(msg);
        }
    }


    /**
     * Return the name of the directory where the language model files are
     * located.
     * 
     */
    public String getConfigDirectory()
    {
        return configDirectory;
    }

}
