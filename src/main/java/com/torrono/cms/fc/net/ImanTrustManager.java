/*
 * Decides certificate trust for the TLS layer through X509TrustManager. Built with an organization
 * name, it accepts a server chain only when the subject DN of at least one certificate carries an
 * O= value equal to that name, ignoring case. Built with no argument, it accepts every server
 * chain. Client chains are accepted in both modes. The check methods turn a false result from the
 * matching is*Trusted method into a CertificateException, which aborts the handshake.
 */
package com.torrono.cms.fc.net;

import com.torrono.cms.fc.base.CmsLog;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.X509TrustManager;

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
        // Turns on organization matching; the name stays fixed for the life of the object.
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
    
    /**
     * Returns true for every input, so checkClientTrusted never throws.
     */
    public boolean isClientTrusted(X509Certificate[] certificates)
    {
        return true;    
    }

    public void checkClientTrusted(X509Certificate[] certificates, String authType)
        throws CertificateException
    {
        if (!isClientTrusted(certificates))
            throw new CertificateException("Client certificate not trusted");
    }

    public void checkServerTrusted(X509Certificate[] certificates, String authType)
        throws CertificateException
    {
        if (!isServerTrusted(certificates))
            throw new CertificateException("Server certificate not trusted");
    }

    /** The O= value of a distinguished name, null when it has none */
    private static String getOrganization(String dn) throws IOException
    {
        try
        {
            LdapName name = new LdapName(dn);
            // LdapName numbers RDNs from the right end of the DN string, so the loop scans left to
            // right and returns the first O= it meets; for "CN=host, O=Example, C=US", index 2 is
            // CN, then index 1 gives "Example".
            for (int i = name.size() - 1; i >= 0; i--)
            {
                Rdn rdn = name.getRdns().get(i);
                if (rdn.getType().equalsIgnoreCase("O"))
                    return rdn.getValue().toString();
            }
            return null;
        }
        catch (InvalidNameException e)
        {
            // A DN that cannot be parsed is reported as an IOException, which isServerTrusted
            // catches.
            throw new IOException(e.getMessage());
        }
    }

    public boolean isServerTrusted(X509Certificate[] certificates)
    {
        if (!acceptAll)
        {
            // Every server check in matching mode writes these lines to the info log.
            CmsLog.info.println("List of organizations from certificates ---------------");
            boolean found = false;
            try
            {
                // Every certificate in the chain is checked, not only the first, and the loop
                // stops at the first match.
                for (int i=0;i<certificates.length;i++)
                {
                    String dn = certificates[i].getSubjectDN().getName();
                    String orgFromCertificate = getOrganization(dn);

                    CmsLog.info.println("\t\tFrom certificate: \""+orgFromCertificate+"\"");
                    CmsLog.info.println("\t\tRequired:\""+organization+"\"");
            
                    // A certificate with no O= value is skipped, not treated as a mismatch.
                    if (orgFromCertificate != null && orgFromCertificate.equalsIgnoreCase(organization))
                    {
                        found = true;
                        break;
                    }
                }
            }
            catch(IOException ie)
            {
                // A parse failure ends the loop; a match found earlier would already have broken
                // out, so found is false here and the chain is rejected.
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
