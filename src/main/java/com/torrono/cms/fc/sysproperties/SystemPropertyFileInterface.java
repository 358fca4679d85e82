package com.torrono.cms.fc.sysproperties;

import java.io.File;
import java.util.Properties;

/**
    This interface allows classes to implement which properties to load.
    Any class that implements this interface can be used in
    {@link SystemPropertyMgr#addSystemPropertyFile}.
*/

public interface SystemPropertyFileInterface {
    /** 
        Return a reference to an <code>java.io.File</code> that
        will be monitored for changes.
    */
    public File getFile();

    /**
        This will load the latest values for all properties contained in
        the file.
    */
    public Properties loadProperties();
    }
