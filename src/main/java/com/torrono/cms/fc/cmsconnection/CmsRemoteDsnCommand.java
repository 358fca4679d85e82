/*
 * Collects a remote library's name, cluster, connection count, login id and password through its
 * setters, then on execute checks them and registers a CmsRemoteDsn with the CmsConnectionPoolMgr
 * singleton. The setters must run before execute, because execute reads only the fields they fill.
 */
package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.xml.cmdparser.XmlCommand;

public class CmsRemoteDsnCommand extends XmlCommand {

    /** constructor. */
    public CmsRemoteDsnCommand() {
        super();
    }

    /** perform the work of the remote dsn command by registering the library.
    *
    */
    public void execute() {
        try {
            if ( m_name == null ) {
                throw new GeneralException( "library name not specified" );
            }

            if ( m_cluster == null ) {
                throw new GeneralException( "cluster not specified" );
            }

            // Zero means the count was never set, since an int field starts at 0, or it was set to
            // "0"; either way five connections are used.
            if ( m_connections == 0 ) {
                m_connections = 5;
            }

            if ( m_loginId == null ) {
                throw new GeneralException( "login id not specified" );
            }

            if ( m_password == null ) {
                throw new GeneralException( "password not specified" );
            }

            // The password goes in as given, unlike CmsRemoteDsn.readElement, which decrypts its
            // stored value.
            CmsRemoteDsn remoteDsn = new CmsRemoteDsn( m_name, m_cluster, m_connections, m_loginId, m_password );
            CmsConnectionPoolMgr.getInstance().addLibrary( remoteDsn );
        } catch ( GeneralException e ) {
            CmsLog.warn.println( "Could not initialize library connection information" );
            CmsLog.warn.printException( e );
        }
    }

    /** set the name.
    *
    *  @param strName name.
    */
    public void setName( String strName ) {
        m_name = new CiString( strName );
    }

    /** set the cluster.
    *
    *  @param strCluster cluster.
    */
    public void setCluster( String strCluster ) {
        m_cluster = new CiString( strCluster );
    }

    /** set the connections.
    *
    *  @param strConnections connections.
    */
    public void setConnections( String strConnections ) {
        // Non-numeric text throws NumberFormatException from this setter, outside execute's
        // handling.
        m_connections = Integer.parseInt( strConnections );
    }

    /** set the login id.
    *
    *  @param strLoginId login id.
    */
    public void setLoginId( String  strLoginId ) {
        m_loginId = strLoginId;
    }

    /** set the password.
    *
    *  @param strPassword password.
    */
    public void setPassword( String  strPassword ) {
        m_password = strPassword;
    }

    private CiString m_name;
    private CiString m_cluster;
    private int      m_connections;
    private String   m_loginId;
    private String   m_password;
}
