/*
 * Holds mail settings for the tool named "notification": sender name and address, SMTP server,
 * port, account and password, a URL site prefix, a cycle time and a Schedule. Only the SMTP port
 * getter substitutes a default for null. The other getters return the fields as stored, so unset
 * strings and the schedule read as null.
 */
package com.torrono.cms.fc.config;

import com.torrono.cms.fc.util.Schedule;

import java.io.Serializable;

public class NotificationConfig extends ToolConfig implements Serializable
{
    static final long serialVersionUID = 2417959679471538432L;

    private String m_strMailerName;
    private String m_strMailerEmail;
    private String m_strSMTPServer;
    /**
     * Starts at 25, and getSMTPPort also returns 25 whenever the port has been set to null.
     */
    private Integer m_intSMTPPort = new Integer(25);
    private String m_strAccount;
    /**
     * Returned exactly as stored; nothing in this class decrypts it, unlike the tool-user password
     * in LibraryConfig.
     */
    private String m_strPassword;
    private String m_strUrlSitePrefix;
    /**
     * Starts at 60, but unlike the port, a cycle time set to null reads back as null.
     */
    private Integer m_iCycleTime = new Integer(60);
    private Schedule m_schedule;

    public NotificationConfig()
    {
    }

    public final String getProgramName ()
    {
        return "notification";
    }

    public String getMailerName ()
    {
        return m_strMailerName;
    }

    public void setMailerName (String strMailerName)
    {
        this.m_strMailerName = strMailerName;
    }

    public String getMailerEmail ()
    {
        return m_strMailerEmail;
    }

    public void setMailerEmail (String strMailerEmail)
    {
        this.m_strMailerEmail = strMailerEmail;
    }

    public String getSMTPServer ()
    {
        return m_strSMTPServer;
    }

    public void setSMTPServer (String strSMTPServer)
    {
        this.m_strSMTPServer = strSMTPServer;
    }

    public Integer getSMTPPort ()
    {
        Integer intReturnValue = m_intSMTPPort;

        if (intReturnValue == null)
        {
            intReturnValue = new Integer(25);
        }

        return intReturnValue;
    }

    public void setSMTPPort (Integer intSMTPPort)
    {
        this.m_intSMTPPort = intSMTPPort;
    }

    public String getAccount ()
    {
        return m_strAccount;
    }

    public void setAccount (String strAccount)
    {
        this.m_strAccount = strAccount;
    }

    public String getPassword ()
    {
        return m_strPassword;
    }

    public void setPassword (String strPassword)
    {
        this.m_strPassword = strPassword;
    }

    public String getUrlSitePrefix ()
    {
        return m_strUrlSitePrefix;
    }

    public void setUrlSitePrefix (String strUrlSitePrefix)
    {
        this.m_strUrlSitePrefix = strUrlSitePrefix;
    }

    public Integer getCycleTime ()
    {
        return m_iCycleTime;
    }

    public void setCycleTime (Integer iCycleTime)
    {
        this.m_iCycleTime = iCycleTime;
    }

    public Schedule getSchedule()
    {
        // Returns the stored reference, so changes made to the returned Schedule also show up in
        // this config.
        return m_schedule;
    }

    public void setSchedule(Schedule schedule)
    {
        m_schedule = schedule;
    }


} // end class NotificationConfig
