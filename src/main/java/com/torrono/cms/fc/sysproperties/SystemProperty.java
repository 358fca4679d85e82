package com.torrono.cms.fc.sysproperties;

import com.torrono.cms.fc.base.CmsLogger;

import java.util.Properties;

/**
    <p>
    <b>Usage</b>. A System Property can be used to easingly and centrally manage
    application parameters. For example, if the port number your application uses
    needs to be a variable that can be configured. Configuring the port number
    can be done using a system property.  We can determine what the System 
    Property name and default value.  They can be set through normal application
    settings or through system property files.
*/
public class SystemProperty 
                    {
    /**
     * Nothing is fetched or registered with SystemPropertyMgr here, and the name, value and
     * Properties source all stay null.
     */
    protected SystemProperty()
    {
        m_propertyName = null;
        m_value = null;
        m_properties = null;
    }



    /**
        Constructs a proxy for a JVM system property.  If delayedFetch is true, 
        this
        proxy will not automatically fetch the value for propertyName from
        the JVM system properties.  In this case, the value is fetched only
        when fetchProperty is called.
        <p>
        @param propertyName  The name of the property.
        @param delayedFetch True if method should only register the proxy, but 
                            not fetch the property.  False means the property
                            will be fetched on initialization.
    */
    public SystemProperty(String propertyName, boolean delayedFetch) 
        {
        // Binds to the Properties object that System.getProperties() returns now.
        // SystemPropertyMgr writes file changes into that same object, so reads through this proxy
        // see them.
        this(System.getProperties(), propertyName, delayedFetch);
        }


    /**
        Constructs a proxy for a JVM system property.  If delayedFetch is true, 
        this
        proxy will not automatically fetch the value for symbolName from
        the JVM system properties.  In this case, the value is fetched only
        when fetchProperty is called.  If the system property does not 
        contain an entry for symbolName, then defaultValue is used.
        <p>
        @param symbolName  The name of the property.
        @param defaultValue  The default value to be used if the property is
                                                not set in the environment.
        @param delayedFetch True if method should only register the proxy, but 
                            not fetch the property.  False means the property
                            will be fetched on initialization.
    */
    public SystemProperty(String symbolName, 
                          String defaultValue, 
                          boolean delayedFetch) 
        {
        this(System.getProperties(), symbolName, defaultValue, delayedFetch);
        }


    /**
        Constructs a proxy for a JVM system property.  If delayedFetch is true, 
        this
        proxy will not automatically fetch the value for symbolName from
        the JVM system properties.  In this case, the value is fetched only
        when fetchProperty is called.  If the system property does not 
        contain an entry for symbolName, then defaultValue is used.
        <p>
        @param symbolName  The name of the property.
        @param defaultValue  The default value to be used if the property is
                                                not set in the environment.
        @param delayedFetch True if method should only register the proxy, but 
                            not fetch the property.  False means the property
                            will be fetched on initialization.
    */
    public SystemProperty(String symbolName, 
                          boolean defaultValue, 
                          boolean delayedFetch) 
        {
        this(System.getProperties(), symbolName, defaultValue, delayedFetch);
        }



    /**
        Constructs a proxy for a java system property.  If delayedFetch is true, 
        this
        proxy will not automatically fetch the value for propertyName from
        the Properties instance.  In this case, the value is fetched only
        when fetchProperty is called.
        <p>
        @param properties  The properties instace that contains propertyName.
        @param propertyName  The name of the property.
        @param delayedFetch True if method should only register the proxy, but 
                            not fetch the property.  False means the property
                            will be fetched on initialization.
    */
    public SystemProperty(Properties properties, 
                          String propertyName,
                          boolean delayedFetch) 
        {
        // The name must be set before registerProperty, which keys the manager's map on getName().
        // Registering replaces any earlier proxy with the same name.
        m_properties = properties;
        m_propertyName = propertyName;
        if ( ! delayedFetch )
            {
            fetchProperty();
            }
        SystemPropertyMgr.getInstance().registerProperty(this);
        }



    /**
        Constructs a proxy for a java system property.  If delayedFetch is true, 
        this
        proxy will not automatically fetch the value for propertyName from
        the Properties instance.  In this case, the value is fetched only
        when fetchProperty is called.  If the Properties instance does not
        contain an entry for propertyName, then defaultValue is used.
        <p>
        @param properties  The properties instace that contains propertyName.
        @param propertyName  The name of the property.
        @param defaultValue  The default value to be used if the property is
                                                not set in the environment.
        @param delayedFetch True if method should only register the proxy, but 
                            not fetch the property.  False means the property
                            will be fetched on initialization.
    */
    public SystemProperty(Properties properties,
                          String propertyName,
                          String defaultValue, 
                          boolean delayedFetch) 
        {
        m_properties = properties;
        m_propertyName = propertyName;
        // The default is stored before the fetch. A non-empty entry replaces it, while an empty
        // entry leaves it in place, because isInitialized returns false once a value is set.
        setValue(defaultValue);
        if ( ! delayedFetch )
            {
            fetchProperty();
            }
        SystemPropertyMgr.getInstance().registerProperty(this);
        }



    /**
        Constructs a proxy for a java system property.  If delayedFetch is true, 
        this
        proxy will not automatically fetch the value for symbolName from the 
        Properties instance.  In this case, the value is fetched only
        when fetchProperty is called.  If the Properties instance does not 
        contain an entry for symbolName, then defaultValue is used.
        <p>
        @param properties  The properties that contain symbolName.
        @param symbolName  The name of the property.
        @param defaultValue  The default value to be used if the property is
                                                not set in the environment.
        @param delayedFetch True if method should only register the proxy, but 
                            not fetch the property.  False means the property
                            will be fetched on initialization.  
    */
    public SystemProperty(Properties properties, 
                          String symbolName, 
                          boolean defaultValue, 
                          boolean delayedFetch) 
        {
        m_properties = properties;
        m_propertyName = symbolName;
        // The boolean default is stored as the text "true" or "false", so getString returns it
        // like any other value.
        if (defaultValue==true)
            setValue("true");
        else
            setValue("false");
        if ( ! delayedFetch )
            {
            fetchProperty();
            }
        SystemPropertyMgr.getInstance().registerProperty(this);
        }


    /**
        Returns the symbol name of this System Property as a string.
        <p>
        @return the system property's symbol name.
    */
    public final synchronized String getName() 
        {
        return m_propertyName;
        }


    /**
        Returns the current symbol value of this System Property.  The
        value is fetched from the properties instance on the first call only.
        <p>
        @return symbol value of this System Property.
    */
    public final synchronized String getString() 
        {
        // Only the first call reads the Properties. Later calls return the cached value, which
        // SystemPropertyMgr.monitorProperties may since have replaced through setValue.
        fetchProperty(); 
        return m_value;
        }

    /**
        Returns if the System Property is an empty string.
        <p>
        @return true if property value is the empty string.  False if
                value is not the empty string or is not initialized.
    */
    public final synchronized boolean isEmptyString() 
        {
        // Set only when the entry was "" and no default had been stored. It is never cleared.
        return m_bEmpty;
        }


    /**
        Returns if the System Property is defined in its properties instance.
        <p>
        @return true if property is defined.
    */
    public final synchronized boolean isDefined() 
        {
        // Reports true until a fetch finds no entry, so before the first fetch it is true even for
        // an absent name. It is never reset to true.
        return m_bDefined;
        }


    /**
        Retrieves the value from the properties instance.  Only the first
        call has an effect.
        <p>
    */
    protected void fetchProperty() 
        {
        if (m_fetched)
            {
            return;
            }
        // The flag is set before the read, so the Properties are read at most once per proxy.
        m_fetched = true;
        String value = m_properties.getProperty(m_propertyName);
        if (ms_logger.isDebugEnabled())
            {
            ms_logger.debug("SystemProperty.fetchProperty(): " 
                                                + m_propertyName 
                                                + "=" 
                                                + value);
            }
        // Example with default "8080": entry "9090" gives "9090", entry "" keeps "8080" with the
        // empty flag off, and no entry keeps "8080" with isDefined false. Without a default, entry
        // "" gives "" with the empty flag on, and no entry leaves the value null.
        if (value != null)
            {
            if (! value.equals("") )
                {
                setValue(value);
                }
            else if (isInitialized())
                {
                setValue(value);
                setEmpty();
                }
            }
        else
            {
            setNotDefined();
            }
        return;
        }


    /**
        Sets this properties value.  For internal use only.
        <p>
        @param value    current value of this property.
    */
    protected synchronized void setValue(String value) 
        {
        m_value = value;
        }



    /**
        Flags this property's value as the empty string.  For internal use only.
        <p>
    */
    protected synchronized void setEmpty() 
        {
        m_bEmpty = true;
        }


    /**
        Sets this properties to being not defined.  By default, every property
        is defined.  Use this methods when no symbol is found in the 
        properties instance.
        <p>
    */
    protected synchronized void setNotDefined() 
        {
        m_bDefined = false;
        }


    /**
        Returns true if no value has been set for this property yet, so
        that an empty value may take its place.
          <p>
        @return true if no value is set.
    */
    protected synchronized boolean isInitialized() 
        {
        // Despite the name, true means m_value is still null.
        boolean bNotInitialized = false;
        if (m_value == null)
            {
            bNotInitialized = true;   
            }
        return bNotInitialized;
        }


    /**
        Unregisters this property from the SystemPropertyMgr.
        <p>
    */
    protected synchronized void close()
        {
        // Removes by name, so it also removes a different proxy registered later under the same
        // name.
        SystemPropertyMgr.getInstance().unregisterProperty(this);
        }


    /**
        Proxy property name.
        <p>
    */
    private String m_propertyName;

    /**
        Proxy property value.
        <p>
    */
    private String m_value;

    /**
        Flag if we are storing an empty string.
        <p>
    */
    private boolean m_bEmpty = false;

    /**
        Flag if we are a defined.
        <p>
    */
    private boolean m_bDefined = true;

    /**
        Has property been already fetched.
        <p>
    */
    private boolean m_fetched = false;

    /**
        Properties instance we are using.
        <p>
    */
    private Properties m_properties;


    private static CmsLogger ms_logger = CmsLogger.getLogger(SystemProperty.class);
}
