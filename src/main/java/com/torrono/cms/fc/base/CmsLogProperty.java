package com.torrono.cms.fc.base;

import java.util.Properties;

public class CmsLogProperty {

    public CmsLogProperty(String strPropName_) {

    	m_strPropName = strPropName_;

    }

    /**
     * Reads the system properties lazily, on the first isLoggable call.
     */
    private void initialize() {
    	
    	if(isInitialized()) {
    		return;
    	}

    	m_props = System.getProperties();

        String strIsPropEnabled = m_props.getProperty(m_strPropName);

        // Only a case-insensitive "false" disables the property. A missing value or any other
        // value leaves it enabled.
        if(strIsPropEnabled != null && strIsPropEnabled.equalsIgnoreCase("false")) {

        	m_bIsEnabled = false;
        }

        m_bIsInitialized = true;
    }

    public boolean isLoggable() {

        if (!isInitialized()) {

        	initialize();
        }

        return m_bIsEnabled;
    }

    private boolean isInitialized() {

        return m_bIsInitialized;
    }


    private String m_strPropName;

    /**
     * Says whether or not this property is enabled.  Not set until isLoggable() is called for
     * the first time.
     */
    private boolean m_bIsEnabled = true;

    /**
     * The system properties that govern how logging is used in CMS.
     */
    private static Properties m_props;

    /**
     * Says whether or not logging has been initialized already.
     */
    private boolean m_bIsInitialized = false;
}
