package com.torrono.cms.fc.net;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import junit.framework.TestCase;

import sun.security.tools.keytool.CertAndKeyGen;
import sun.security.x509.X500Name;

/**
 * The trust manager that SSLSocketManager installs for com.torrono.cms.ssl.organization accepts a
 * server certificate only when its organization is the required one.
 */
public class ImanTrustManagerTest extends TestCase
{
    public void testServerCertificateMustCarryTheOrganization() throws Exception
    {
        CertAndKeyGen gen = new CertAndKeyGen("RSA", "SHA256withRSA");
        gen.generate(1024);
        X509Certificate[] chain = { gen.getSelfCertificate(
            new X500Name("CN=cms.example, OU=Servers, O=Acme Corp, C=US"), 3600) };

        new ImanTrustManager("acme corp").checkServerTrusted(chain, "RSA");
        try
        {
            new ImanTrustManager("Servers").checkServerTrusted(chain, "RSA");
            fail("a certificate of another organization was trusted");
        }
        catch (CertificateException e)
        {
            // expected
        }
    }
}
