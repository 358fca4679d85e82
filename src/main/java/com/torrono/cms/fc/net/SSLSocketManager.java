/*
 * Creates SSL server and client sockets and wraps them in ImServerSocketImpl and ImSocketImpl,
 * with anonymous, null and export cipher suites removed from each one. getSocketManager runs a
 * one-time initialize step before returning the shared instance. That step normalizes the keystore
 * and truststore path properties, then picks the client socket factory held in the static sslFact.
 * The factory is either the JVM default or a TLS context built around an ImanTrustManager. Server
 * sockets always come from the default SSLServerSocketFactory, so the verification setting affects
 * only client sockets.
 */
package com.torrono.cms.fc.net;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.sysproperties.SystemProperty;
import com.torrono.cms.fc.util.ResourceHandler;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class SSLSocketManager implements SocketManager {
    //
    // We are able to do server sockets as well as client sockets.  Return
    // the instance of our server socket manager.
    //
    public static synchronized SocketManager getSocketManager() {
        initialize();
        return ms_socketManager;
    }

    public String getFmaServiceName() {

        return "CMSSSL";
    }

    public int getSocketType() {
        // Fixed type code paired with the name "SSL" returned by getSocketTypeName.
        return 2;
    }

    public String getSocketTypeName() {
        return "SSL";
    }

    //
    // Enable every cipher suite that the socket supports, except the
    // anonymous, null and export grade suites.
    //
    private void setEnabledCipherSuites(SSLServerSocket sock) {
        String [] suites;
        // Enables only the filtered subset of what the socket supports; if every suite is filtered
        // out, an empty array is enabled and handshakes cannot agree on a suite.
        suites = filterCipherSuites(sock.getSupportedCipherSuites());
        sock.setEnabledCipherSuites(suites);
    }

    private void setEnabledCipherSuites(SSLSocket sock) {
        String [] suites;
        suites = filterCipherSuites(sock.getSupportedCipherSuites());
        sock.setEnabledCipherSuites(suites);
    }

    private static String[] filterCipherSuites(String[] suites) {
        List result = new ArrayList();
        for (int i = 0; i < suites.length; i++) {
            // Upper-casing is only used for matching, so lower-case markers such as "_anon_" are
            // caught while the original suite name is added to the result.
            String name = suites[i].toUpperCase();
            // Examples: "TLS_DH_anon_WITH_AES_128_CBC_SHA" is dropped by "_ANON_",
            // "TLS_RSA_WITH_NULL_SHA" by "_NULL_", and "SSL_RSA_EXPORT_WITH_RC4_40_MD5" by
            // "_EXPORT"; "TLS_RSA_WITH_AES_128_CBC_SHA" is kept. The endsWith check catches names
            // whose last token is NULL.
            if (name.indexOf("_ANON_") == -1 && name.indexOf("_NULL_") == -1
                    && !name.endsWith("_NULL") && name.indexOf("_EXPORT") == -1) {
                result.add(suites[i]);
            }
        }
        return (String[]) result.toArray(new String[result.size()]);
    }

    //
    // Create a server socket which listens on all network interfaces
    //
    public ImServerSocket createServerSocket(int port) throws IOException {
        SSLServerSocketFactory sslSrvFact;
        SSLServerSocket     sock;
        // Uses the JVM default server factory, not sslFact, so the organization trust manager
        // never applies to accepted connections.
        sslSrvFact = (SSLServerSocketFactory) SSLServerSocketFactory.getDefault();
        sock       = (SSLServerSocket) sslSrvFact.createServerSocket(port);
        setEnabledCipherSuites(sock);
        return new ImServerSocketImpl(sock, this);
    }

    public ImServerSocket createServerSocket(int port,
                                             int backlog) throws IOException {
        ServerSocketFactory ssf;
        SSLServerSocket sock;
        ssf = SSLServerSocketFactory.getDefault();
        sock = (SSLServerSocket) ssf.createServerSocket(port, backlog);
        setEnabledCipherSuites(sock);
        return new ImServerSocketImpl(sock, this);
    }

    public ImServerSocket createServerSocket(int port,
                                             int backlog,
                                             InetAddress bindAddr) throws IOException {
        SSLServerSocketFactory sslSrvFact;
        SSLServerSocket     sock;
        sslSrvFact = (SSLServerSocketFactory) SSLServerSocketFactory.getDefault();
        sock       = (SSLServerSocket) sslSrvFact.createServerSocket(port, backlog,
                                                                       bindAddr);
        setEnabledCipherSuites(sock);
        return new ImServerSocketImpl(sock, this);
    }

    public ImSocket createSocket(String host,
                                 int port) throws UnknownHostException,
        IOException {
        SSLSocket sock;
        // sslFact is assigned only inside initialize, so getSocketManager must have run before any
        // createSocket call on this instance.
        sock = (SSLSocket) sslFact.createSocket(host, port);
        setEnabledCipherSuites(sock);
        return new ImSocketImpl(sock, this);
    }

    public ImSocket createSocket(InetAddress address,
                                 int port) throws IOException {
        SSLSocket sock;
        sock = (SSLSocket) sslFact.createSocket(address, port);
        setEnabledCipherSuites(sock);
        return new ImSocketImpl(sock, this);
    }

    public ImSocket createSocket(String host,
                                 int port,
                                 InetAddress localAddr,
                                 int localPort) throws IOException {
        SSLSocket sock;
        sock = (SSLSocket) sslFact.createSocket(host, port, localAddr, localPort);
        setEnabledCipherSuites(sock);
        return new ImSocketImpl(sock, this);
    }

    public ImSocket createSocket(InetAddress address,
                                 int port,
                                 InetAddress localAddr,
                                 int localPort) throws IOException {
        SSLSocket sock;
        sock = (SSLSocket) sslFact.createSocket(address, port, localAddr, localPort);
        setEnabledCipherSuites(sock);
        return new ImSocketImpl(sock, this);
    }

    /**
     * ms_initialized is set only after every step succeeds, so an exception part-way through makes
     * the next call repeat the whole setup.
     */
    private static synchronized void initialize() {

        // initialize only once
        if (ms_initialized) {
            return;
        }

        Provider    provider;
        provider = Security.getProvider("SunJSSE");
        // Adds the provider looked up by name; Security.addProvider leaves the provider list
        // unchanged when a provider of that name is already installed.
        Security.addProvider(provider);

        // property name to check for keyStore (keystore file)
        String keyStoreFileName = System.getProperty("javax.net.ssl.keyStore");

        // Runs only when the keystore property is set; with no property, nothing is normalized or
        // checked.
        if (keyStoreFileName != null) {

            // normalize the path separators
            keyStoreFileName =  ResourceHandler.fixSeparators(keyStoreFileName);

            // store the normalized path back into the system property
            jdk11Util.setSystemProperty("javax.net.ssl.keyStore", keyStoreFileName);
            // Reads the property back, so the existence check uses exactly the value now stored
            // for the JSSE default context.
            File keyStoreFile = new File(System.getProperty("javax.net.ssl.keyStore"));

            // A missing file only logs a warning; setup continues, and failures show up later when
            // a key store is needed.
            if (!keyStoreFile.exists()) {
                CmsLog.warn.println(
                    "the keystore file does not exist, keystore file="
                    + System.getProperty("javax.net.ssl.keyStore")
                    );
            }
        }

        String trustStoreFileName = System.getProperty("javax.net.ssl.trustStore");

        // Same normalize, store and check sequence as for the keystore, applied to the trust store
        // path.
        if (trustStoreFileName != null) {
            // normalize the path separators
            trustStoreFileName =  ResourceHandler.fixSeparators(trustStoreFileName);

            // store the normalized path back into the system property
            jdk11Util.setSystemProperty("javax.net.ssl.trustStore", trustStoreFileName);

            File trustStoreFile = new File(System.getProperty("javax.net.ssl.trustStore"));
            if (!trustStoreFile.exists()) {
                CmsLog.warn.println(
                    "the truststore file does not exist, truststore file="
                    + System.getProperty("javax.net.ssl.trustStore")
                    );
            }
        }

        // Runs after both path properties are rewritten, so the default factory obtained here sees
        // the normalized values.
        setAlgorithmForSSLVerification();
        ms_initialized = true;
    }

    /**
     * Chooses sslFact from com.torrono.cms.ssl.validate.algorithm. When the property is absent or
     * "default", the JVM default factory is used. "organization" with a non-empty
     * com.torrono.cms.ssl.organization value gives a TLS context using ImanTrustManager. Any other
     * value, including "acceptall", also ends on the default factory. Every path assigns sslFact.
     */
    private static void setAlgorithmForSSLVerification() {

        boolean bDefault = false;

        SystemProperty sysAlgorithm = new SystemProperty(
                "com.torrono.cms.ssl.validate.algorithm", "default", false);
        // With no property set, the default value "default" is returned; the isDefined check below
        // also sends that case to the JVM factory.
        String checkAlgorithm = sysAlgorithm.getString();

        // default implementation would be used
        // if the property is malformed and
        // then sun's implementation is used
        if (!sysAlgorithm.isDefined() ||
                checkAlgorithm.equalsIgnoreCase("default")) {
            bDefault = true;
        } else {

            ImanTrustManager mgr = null;
            // create our own implementation of certificate checking based on the
            // property given
            mgr = createImanTrustManager(checkAlgorithm);
            // A null manager means the value was "acceptall", "organization" without a usable
            // organization, or an unrecognized value, and each of these falls back to the default
            // factory.
            if (mgr != null) {
                ImanTrustManager[] trustManagerArray = { mgr };
                SSLContext sslContext = null;
                try {
                    // create and initialize the context
                    sslContext = SSLContext.getInstance("TLS");
                    // Null key managers give this context no key material of its own, and a null
                    // SecureRandom lets the platform pick one; trust decisions come only from the
                    // single ImanTrustManager.
                    sslContext.init(null, (TrustManager[]) trustManagerArray, null);
                    // create the socket factory so that it can be used for
                    // creating sockets
                    sslFact = sslContext.getSocketFactory();

                } catch (NoSuchAlgorithmException e) {
                    CmsLog.warn.println("Could not find the algorithm for SSL" +
                                        " -- defaults will be used");
                    CmsLog.warn.printException(e);
                    // Either failure sets bDefault, so sslFact is never left null after this
                    // method returns.
                    bDefault = true;
                } catch (KeyManagementException e) {
                    CmsLog.info.println("Could not find the keystore");
                    CmsLog.warn.printException(e);
                    bDefault = true;
                }
            } else {
                bDefault = true;
            }
        }

        // Also reached when sslFact was never assigned in the TLS branch, which keeps the factory
        // choice in one place.
        if (bDefault) {
            CmsLog.warn.println("Default SSL implementation will be used");
            SSLSocketFactory factory = (SSLSocketFactory)
                                           SSLSocketFactory.getDefault();
            sslFact = factory;
        }
    }

    /**
     * Returns a manager only for "organization" (any case) with a defined, non-empty
     * com.torrono.cms.ssl.organization; every other input gives null and only logs, or logs
     * nothing for unknown values.
     */
    private static ImanTrustManager createImanTrustManager(String checkAlgorithm) {

        ImanTrustManager mgr = null;
        if (checkAlgorithm.equalsIgnoreCase("acceptall")) {
            // certificates are checked by the default implementation
            CmsLog.warn.println("Certificates will be checked by the default" +
                                " SSL implementation");
        } else if (checkAlgorithm.equalsIgnoreCase("organization")) {
            SystemProperty sysOrg = new SystemProperty(
                    "com.torrono.cms.ssl.organization", false);
            String organization = sysOrg.getString();
            // Both a missing property and an empty value are rejected, so ImanTrustManager is
            // never built with an empty organization.
            if (!sysOrg.isDefined() || sysOrg.isEmptyString()) {
                CmsLog.warn.println("Either the com.torrono.cms.ssl.organization" +
                                    " property is missing or has an empty value");

            } else {
                mgr = new ImanTrustManager(organization);
            }
        }
        return mgr;
    }
    /**
     * Created when the class loads, before initialize runs; getSocketManager always returns this
     * single instance.
     */
    private static SSLSocketManager ms_socketManager = new SSLSocketManager();
    /**
     * Guarded by the class lock that initialize and getSocketManager hold.
     */
    private static boolean ms_initialized = false;
    /**
     * Holds the client socket factory chosen by setAlgorithmForSSLVerification; it stays null
     * until initialize has completed.
     */
    private static SSLSocketFactory sslFact = null;
}
