package com.torrono.cms.fc.net;

import com.torrono.cms.fc.base.CmsLog;
import com.sun.net.ssl.X509TrustManager;
import com.sun.net.ssl.internal.ssl.X500Name;

import java.io.IOException;
import java.security.cert.X509Certificate;

/**
 * The ImanTrustManager class is a trust manager that either accepts all
 * certificates or accepts server certificates whose organization matches
 * a required organization. Client certificates are always accepted.
 *
 */
/* package */ class ImanTrustManager implements X509TrustManager
{
    /** Server certificates are accepted only if their organization
        matches <code>organization_</code> */
    public ImanTrustManager(String organization_)
    {
        organization= organization_;
        acceptAll = false;
    }
    
    /** Accepts all certs */
    public ImanTrustManager()
    {
        acceptAll = true;    
    }
    
    //////////////////////////////////////////////////////////////////////////
    // ----------------- X509TrustManager Interface Methods -----------------
    //////////////////////////////////////////////////////////////////////////

    public X509Certificate[] getAcceptedIssuers()
    {
        return null;    
    }
    
    public boolean isClientTrusted(X509Certificate[] certificates)
    {
        return true;    
    }

    public boolean isServerTrusted(X509Certificate[] certificates)
    {
        if (!acceptAll)
        {
            CmsLog.info.println("List of organizations from certificates ---------------");
            boolean found = false;
            try
            {
                for (int i=0;i<certificates.length;i++)
                {
                    String dn = certificates[i].getSubjectDN().getName();
                    X500Name name = new X500Name(dn);
                    String orgFromCertificate = name.getOrganization();

                    CmsLog.info.println("\t\tFrom certificate: \""+orgFromCertificate+"\"");
                    CmsLog.info.println("\t\tRequired:\""+organization+"\"");
            
                    if (orgFromCertificate.equalsIgnoreCase(organization))
                    {
                        found = true;
                        break;
                    }
                }
            }
            catch(IOException ie)
            {
                CmsLog.warn.printException(ie);
            }
            if (found)
            {
                CmsLog.info.println("Found the required certificate");
                return true;
            }
            else
            {
                CmsLog.info.println("Could not find the required certificate");
                return false;
            }
        }
        else
            return true;
    }

    /////////////////////////////////////////////////////////////////////////////
    // -------------------------- private attributes -------------------------
    /////////////////////////////////////////////////////////////////////////////
    private boolean acceptAll = false;
    private String organization = null;
}
