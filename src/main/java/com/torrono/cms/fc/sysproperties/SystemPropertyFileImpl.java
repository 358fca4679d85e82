/*
 * Reads a Properties set from one file on disk each time loadProperties is called, and exposes
 * that File so the manager can poll its modification time. A file that cannot be opened or read is
 * logged as a warning and never causes an exception.
 */
package com.torrono.cms.fc.sysproperties;

import com.torrono.cms.fc.base.CmsLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
    A {@link SystemPropertyFileInterface} that loads its properties from
    a file on disk.
*/
public class SystemPropertyFileImpl implements SystemPropertyFileInterface 
    {
    private File file;

    public SystemPropertyFileImpl (String fileName)
        {
        file = new File(fileName);
        }

    public java.io.File getFile() 
        {
        return file;
        }

    public java.util.Properties loadProperties() 
        {
        Properties prop  = new Properties();
        // The stream is closed by try-with-resources even when load throws part way through.
        try (FileInputStream propInputStream = new FileInputStream(file))
            {
            prop.load(propInputStream);
            }
        catch (FileNotFoundException e) 
            { 
            CmsLog.warn.println("Could not find properties file " + file);
            CmsLog.warn.printException(e); 
            }
        catch (IOException e) 
            {
            CmsLog.warn.println("Could not load properties file " + file);
            CmsLog.warn.printException(e); 
            }
        // Returns an empty Properties when the file could not be opened, and the entries read so
        // far when reading failed, never null, so callers can iterate the result directly.
        return prop;
    }
}
