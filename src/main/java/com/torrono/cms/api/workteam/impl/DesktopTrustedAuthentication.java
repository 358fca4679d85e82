package com.torrono.cms.api.workteam.impl;

/**
 * This class will let authenticate the Windows client without credential prompt
 * to access the WorkTeam server. This mechanism will use certain parameters
 * like UserName,Domain Details and Authentication level required to authenticate
 * the given client.
 */

public class DesktopTrustedAuthentication
{
    public String m_strUserName;
    public String m_strDomainName;
    private static String SEPARATOR;

    //native loading
    static
    {
        // Runs once when the class is initialized, before any instance can call the native
        // authenticate method. If the library cannot be loaded, the class fails to initialize.
        System.loadLibrary("Authentication");
        SEPARATOR = "|||";
    }

    /**
     * Default Constructor
     */
    public DesktopTrustedAuthentication()
    {}


    /**
     * It will authenticate the client based on the given security level.
     */
    public void doAuthentication(int iAuthType)
    {
        String strOutput = authenticate(iAuthType);
        // Splits at the first separator. For user1|||dom this gives user1 and dom. If the
        // separator is missing, indexOf returns -1 and substring throws.
        int i      =       strOutput.indexOf(SEPARATOR);
        m_strUserName = strOutput.substring(0, i);
        // The domain starts after the user name plus the three separator characters and runs to
        // the end, so further separators stay in the domain.
        m_strDomainName = strOutput.substring(m_strUserName.length() + SEPARATOR.length(),strOutput.length());
    }

    /**
     * It will return the UserName of the authenticated client
     */
    public String getUserName()
    {
        return m_strUserName;
    }

    /**
     * It will return the Domain Name of the authenticated client
     */
    public String getDomainName()
    {
        return m_strDomainName;
    }

    // native call returning "user|||domain"
    private native String authenticate(int iType);


    public static void main(String[] args)
    {
        try
        {
            DesktopTrustedAuthentication obj = new DesktopTrustedAuthentication();
            // Only exercises the native call; the results are not printed.
            obj.doAuthentication(3);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
