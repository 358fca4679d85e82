package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.t1.db.config.CmsXmlElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class maps the remote (Annex based DSN) library to a local cluster on the client side.
 */
public class CmsRemoteDsn implements CmsXmlElement {

    /** constructor. */
    public CmsRemoteDsn( CiString cistrName, CiString cistrClusterName, int iConnections, String strLoginId, String strPassword ) {
        // This form leaves m_sslEnabled false.
        m_cistrName = cistrName;
        m_cistrClusterName = cistrClusterName;
        m_iConnections = iConnections;
        m_loginId = strLoginId;
        m_password = strPassword;
    }

    /** constructor. */
    public CmsRemoteDsn( CiString cistrName, CiString cistrClusterName, int iConnections, String strLoginId, String strPassword, boolean sslEnabled ) {
        m_cistrName = cistrName;
        m_cistrClusterName = cistrClusterName;
        m_iConnections = iConnections;
        m_loginId = strLoginId;
        m_password = strPassword;
        m_sslEnabled = sslEnabled;
    }

    /** Two remote libraries are equal if the lib and cluster name are the same.
    */
    public boolean equals( Object o ) {
        // null fails instanceof, so equals(null) is false.
        if ( !( o instanceof CmsRemoteDsn ) ) {
            return false;
        }

        CmsRemoteDsn remoteDsn=(CmsRemoteDsn)o;

        // Both instances need a name and cluster set; a null name here throws
        // NullPointerException.
        if ( !remoteDsn.getName().equals( getName() ) ) {
            return false;
        }

        if ( !remoteDsn.getClusterName().equals( getClusterName() ) ) {
            return false;
        }

        return true;
    }
    
    public int hashCode() {
        // Only the name is hashed. Equal instances share a name, so this stays consistent with
        // equals.
        return getName().hashCode();
    }

    /** constructor.
    *
    *  @param cxe xml element.
    */
    public CmsRemoteDsn( Node cxe ) {
        readElement( cxe );
    }

    /** get the SSL flag. */
    public boolean isSslEnabled() {
        return m_sslEnabled;
    }

    /** get the number of connections. */
    public int getConnections() {
        return m_iConnections;
    }

    /** get the library name. */
    public CiString getName() {
        return m_cistrName;
    }

    /** get the user name or login info. */
    public CiString getUserId() {
        return new CiString( m_loginId );
    }

    /** get the password. */
    public CiString getPassword() {
        return new CiString( m_password );
    }
    
    /** get the password with masking ****** for dev literature or discussion. */
    public String getPasswordMasked() {
        // mask the password for security reasons
        return getMask( getPassword().toString() );
    }
    
    /** get the password with masking ****** for dev literature or discussion. */
    public static String getMask( String strValue ) {
        String strResult = "";
        // Null, "" and "-1" all mask to "". Any other value becomes seven asterisks, whatever its
        // length.
        if ( strValue != null && !strValue.equals("") && !strValue.equals("-1") ) strResult = "*******";
        return strResult;
    }

    /** set the user name. */
    public void setLoginId( String strLoginId ) {
        m_loginId =strLoginId;
    }

    /** set the password. */
    public void setPassword( String strPassword ) {
        m_password = strPassword;
    }

    /** get the cluster name. */
    public CiString getClusterName() {
        return m_cistrClusterName;
    }

    /** read element from xml.
    * @param cxe config xml element.
    */
    public void readElement( Node cxe ) {
        // A node that is not a "dsn.remote" element is ignored, leaving every field at its
        // default, including a null name and cluster.
        if ( cxe.getNodeType() != Node.ELEMENT_NODE || !ELEMENT.equals( cxe.getNodeName() ) ) {
            return;
        }

        // Unknown attributes are skipped. Attributes absent from the node keep their previous
        // values.
        for( int iLoop = 0; iLoop < cxe.getAttributes().getLength(); iLoop++ ) {
            Node nodeCurrent = cxe.getAttributes().item( iLoop );

            if ( ATTRIBUTE_NAME.equals( nodeCurrent.getNodeName() ) ) {
                m_cistrName = new CiString( nodeCurrent.getNodeValue() );
            } else if ( ATTRIBUTE_CONNECTIONS.equals( nodeCurrent.getNodeName() ) ) {
                try {
                    m_iConnections = Integer.parseInt( nodeCurrent.getNodeValue() );
                } catch ( NumberFormatException nfe ) {
                    // A non-numeric connections value aborts reading, and attributes after it in
                    // the list are not applied.
                    throw new RuntimeException( "Could not parse the connections number." );
                }
            } else if ( ATTRIBUTE_CLUSTER_NAME.equals( nodeCurrent.getNodeName() ) ) {
                m_cistrClusterName = new CiString( nodeCurrent.getNodeValue() );
            } else if ( ATTRIBUTE_LOGIN_ID.equals( nodeCurrent.getNodeName() ) ) {
                setLoginId( nodeCurrent.getNodeValue() );
            } else if ( ATTRIBUTE_PASSWORD.equals( nodeCurrent.getNodeName() ) ) {
                EncryptedString encryptedString = new EncryptedString();
                // The attribute holds encrypted text; the field keeps the decrypted value.
                setPassword( encryptedString.decrypt( nodeCurrent.getNodeValue() ) );
            }
        }
    }

    /** Get required debug information on DSN.
    *
    * @return String
    */
    public String toDebugString() {

        StringBuffer buf = new StringBuffer();

        buf.append( "CmsRemoteDsn: " );
        buf.append( "Library=" );
        buf.append( getName() );

        buf.append( ", Cluster=" );
        buf.append( getClusterName() );

        buf.append( ", connections=" );
        buf.append( getConnections() );

        // The password is left out of the debug string.
        buf.append( ", loginId=" );
        buf.append( getUserId() );

        buf.append( CmsLog.lineSeparator );

        return buf.toString();
    }

    /** writes to config xml object.
    *
    *  @param doc xml document
    *  @param cxe config root element
    */
    public void writeElement( Document doc, Element cxe ) {
        Element elementRoot = cxe;
        // With no parent given, a new "dsn.remote" root is appended to the document and the entry
        // is nested inside it.
        if ( elementRoot == null ) {
            elementRoot = doc.createElement( ELEMENT );
            doc.appendChild( elementRoot );
        }

        Element el = doc.createElement( ELEMENT );
        el.setAttribute( ATTRIBUTE_NAME, getName().toString() );
        el.setAttribute( ATTRIBUTE_CONNECTIONS, "" + getConnections() );
        el.setAttribute( ATTRIBUTE_CLUSTER_NAME, getClusterName().toString() );
        el.setAttribute( ATTRIBUTE_LOGIN_ID, getUserId().toString() );
        elementRoot.appendChild( el );

        // the password is stored encrypted
        String strEncryptedPassword = null;
        EncryptedString encryptedString = new EncryptedString();
        if ( getPassword() != null && !getPassword().equals( "" ) ) {
            strEncryptedPassword = encryptedString.encrypt( getPassword().toString() );
        } else {
            // With no password, "-1" is encrypted in its place. getMask treats "-1" as no
            // password.
            strEncryptedPassword = encryptedString.encrypt( "-1" );
        }

        el.setAttribute( ATTRIBUTE_PASSWORD, strEncryptedPassword );
    }

    public static final String ELEMENT                = "dsn.remote";
    public static final String ATTRIBUTE_NAME         = "name";
    public static final String ATTRIBUTE_CONNECTIONS  = "connections";
    public static final String ATTRIBUTE_CLUSTER_NAME = "cluster.name";
    public static final String ATTRIBUTE_LOGIN_ID     = "login.id";
    public static final String ATTRIBUTE_PASSWORD     = "password";
    /**
     * The default of 10 applies only when a node is read without a connections attribute.
     */
    private   int              m_iConnections         = 10;       // the number of connections setting from the client point of view.
    private   CiString         m_cistrName;                       // the logical library name that the network space maps to
    private   CiString         m_cistrClusterName;                // the cluster name
    private   String           m_loginId              = "";       // the default user name
    private   String           m_password             = "";       // the default user password
    private   boolean          m_sslEnabled           = false;    // SSL flag
}
