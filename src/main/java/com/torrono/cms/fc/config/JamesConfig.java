/*
 * Holds the server domain and DNS server name for the tool named "james". Both are plain fields
 * with no defaults, so unset values read as null.
 */
package com.torrono.cms.fc.config;

import java.io.Serializable;

public class JamesConfig extends ToolConfig implements Serializable
{
    static final long serialVersionUID = -1824546073564848466L;

    private String m_strServerDomain;
    private String m_strDNSServerName;

    public JamesConfig()
    {
    }

    public final String getProgramName ()
    {
        return "james";
    }

    public String getServerDomain()
    {
        return m_strServerDomain;
    }

    public void setServerDomain(String domain)
    {
        m_strServerDomain = domain;
    }

    public String getDNSServerName()
    {
        return m_strDNSServerName;
    }

    public void setDNSServerName(String name)
    {
        m_strDNSServerName = name;
    }
} // end class JamesConfig
