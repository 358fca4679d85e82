/*
 * Sets up a CMS library, and optionally a paired slave library, with a TestRealm realm and a named
 * admin user trustee. initialize starts connection pools for libraries that have none yet, logs on
 * sessions and sets configuration entry 9 to FALSE in each library. When a slave name is given, it
 * also opens ToolUser sessions on both libraries. createAdmin calls initialize itself, then either
 * finds the user already present and only releases resources, or inserts the realm trustee, realms
 * and user and replicates both trustees to the slave. The Library and LibrarySession fields are
 * state shared between the two methods, so initialize must run before anything in createAdmin
 * touches them.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.exceptions.base.CmsException;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.ConfigurationEntry;
import com.torrono.cms.t2.jom.ifc.JomRecord;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.LibrarySession;
import com.torrono.cms.t2.jom.ifc.PoolConfiguration;
import com.torrono.cms.t2.jom.ifc.Realm;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.TrusteeResults;

import java.util.Enumeration;
import java.util.Vector;

public class AdminSetup {
    /**
     * Kept by initialize so the slave admin logon can reuse the server name.
     */
    private String m_strServerName;
    /**
     * Delegates with a null slave name, so only the master pool, admin session and configuration
     * entry are handled; the slave and tool fields stay null.
     */
    public void initialize(String p_strServerName, String p_strLibraryName) throws CmsException
    {
        String slaveLibName = null;

        initialize(p_strServerName, p_strLibraryName, slaveLibName);
    }

    /**
     * Pools are started before any session is created; the isLibraryPoolInitialized checks keep a
     * repeated call from starting a second pool for a library on this server.
     */
    public void initialize(String p_strServerName, String p_strLibraryName, String p_strSlaveLibName) throws CmsException
    {

    	m_strLibraryName = p_strLibraryName;
        m_strServerName = p_strServerName;
        Enumeration enumeration = null;
        String strTrusteeUID = "Admin";
        String strTrusteePassword = "Admin";

        // The slave pool is started only when a slave name is given and no pool exists for it yet;
        // both pools use size 10 and the proxyuser credentials.
        if (p_strSlaveLibName != null && !SessionManager.getInstance().isLibraryPoolInitialized(p_strSlaveLibName, p_strServerName))
        {
            System.out.println("Adding poe libraries to pool.");
            PoolConfiguration pc = new PoolConfiguration(p_strSlaveLibName, p_strServerName, 10, "proxyuser", "proxyuser");
            // poolConfigs has a single slot that is overwritten before each start, so each
            // startPoolsFor call is handed exactly one configuration.
            poolConfigs[0] = pc;
            SessionManager.getInstance().startPoolsFor(poolConfigs);
        }
        if (!SessionManager.getInstance().isLibraryPoolInitialized(p_strLibraryName, p_strServerName))
        {
            System.out.println("Adding workteam libraries to pool.");
            PoolConfiguration pc2 = new PoolConfiguration(p_strLibraryName, p_strServerName, 10, "proxyuser", "proxyuser");
            poolConfigs[0] = pc2;
            SessionManager.getInstance().startPoolsFor(poolConfigs);
        }
        System.out.println("Finished adding pools.");
        // The Admin session on the master library supplies m_cmsClient, which createAdmin uses for
        // the trustee search, inserts and realm creation.
        myAdminSession = SessionManager.getInstance().createLibrarySession();
        myAdminSession.logon("AdminSetup", p_strServerName, p_strLibraryName, null, strTrusteeUID, strTrusteePassword);
        m_cmsClient = myAdminSession.getLibrary();
        // Configuration entry 9 is set to FALSE in each library.
        Long LMaxSid = new Long(9);
		ConfigurationEntry MaxConfigEntry = m_cmsClient.getConfigurationEntry(LMaxSid);
		// The new value sits in the entry object until update() writes it back to the library.
		MaxConfigEntry.setPropertyValue("BASE::VALUE", "FALSE");
        MaxConfigEntry.update();
        // With a slave library, three more sessions are opened: ToolUser on the master, ToolUser
        // on the slave and Admin on the slave. createAdmin's replication runs through the two tool
        // libraries.
        if (p_strSlaveLibName != null)
        {
		myToolSession = SessionManager.getInstance().createLibrarySession();
		myToolSession.logon("AdminSetup", p_strServerName, p_strLibraryName, null,"ToolUser", "ToolUser");

        m_cmsClientTool = myToolSession.getLibrary();

		mySlaveToolSession = SessionManager.getInstance().createLibrarySession();
		mySlaveToolSession.logon("AdminSetup", p_strServerName, p_strSlaveLibName, null,"ToolUser", "ToolUser");

        m_cmsSlaveClientTool = mySlaveToolSession.getLibrary();

        m_strSlaveLibraryName = p_strSlaveLibName;

        mySlaveAdminSession = SessionManager.getInstance().createLibrarySession();
        // Logon is skipped if the new session already reports itself connected.
        if( !mySlaveAdminSession.isConnected() )
            mySlaveAdminSession.logon("AdminSetup", m_strServerName, m_strSlaveLibraryName, null, strTrusteeUID, strTrusteePassword);

        m_cmsSlaveClient = mySlaveAdminSession.getLibrary();
		LMaxSid = new Long(9);
		// The same entry change is applied to the slave library, so both libraries end up with the
		// same setting.
		MaxConfigEntry = m_cmsSlaveClient.getConfigurationEntry(LMaxSid);
		MaxConfigEntry.setPropertyValue("BASE::VALUE", "FALSE");
        MaxConfigEntry.update();
        }
    }


    /**
     * Delegates with a null slave name, so no library records, slave realm or replication are
     * created, and the user can reach only WORKTEAM.
     */
    public void createAdmin(String p_strUserName, String p_strServer, String p_strLibraryName) throws CmsException
    {
        String slaveLibraryName = null;
        createAdmin(p_strUserName, p_strServer, p_strLibraryName, slaveLibraryName);
    }

    public void createAdmin(String p_strUserName, String p_strServer, String p_strLibraryName, String p_strSlaveLibraryName) throws CmsException
    {
        Vector v = null;
        Trustee t = null;
        TrusteeResults tr = null;
        JomRecord jr = null;
        Realm ditRealm = null;
        Trustee masterRealmTrustee = null;
    	Integer nSID = null;

        // initialize runs on every call, so the fields always match the server and libraries
        // passed here.
        initialize(p_strServer, p_strLibraryName, p_strSlaveLibraryName);

        SearchArgument sa = new SearchArgument();
        // The name is upper-cased before matching; for example, "admin1" becomes the condition
        // BASE::UID = "ADMIN1".
        sa.setCondition("BASE::UID = \"" + p_strUserName.toUpperCase() + "\"");
        tr = m_cmsClient.searchTrustees(sa);
        // A match means the user already exists. Every library and session that initialize opened
        // is then released in the same order as at the normal end, and nothing is created.
        if (tr.size() > 0)
        {
        	m_cmsClient.close();
        	if (m_cmsSlaveClient != null)
        	{
        		m_cmsSlaveClient.close();
        	}
        	myAdminSession.logoff();
        	if (mySlaveAdminSession != null)
        	{
        		mySlaveAdminSession.logoff();
        	}
        	// The two tool libraries and their sessions are released as a group, because
        	// initialize opens all four together only when a slave name is given.
        	if (m_cmsSlaveClientTool != null)
        	{
		        m_cmsSlaveClientTool.close();
        		m_cmsClientTool.close();
        		myToolSession.logoff();
        		mySlaveToolSession.logoff();
        	}
        
            return;
        }


        if (p_strSlaveLibraryName != null)
        {
	        // Create the library.
	        v = new Vector();
	        // Each library receives one SYS_LIBRARY record: the slave gets "workteam" and the
	        // master gets "workteampoe".
	        jr = m_cmsSlaveClient.createJomRecord(SchemaDefines202.SYS_LIBRARY_KEY);
	        jr.setPropertyValue(SchemaDefines202.SYS_LIBRARY$NAME_KEY, "workteam");
	        v.add(jr);
	        m_cmsSlaveClient.insertJomRecords(SchemaDefines202.SYS_LIBRARY_KEY, v);

	        v = new Vector();
	        jr = m_cmsClient.createJomRecord(SchemaDefines202.SYS_LIBRARY_KEY);
	        jr.setPropertyValue(SchemaDefines202.SYS_LIBRARY$NAME_KEY, "workteampoe");
	        v.add(jr);
	        m_cmsClient.insertJomRecords(SchemaDefines202.SYS_LIBRARY_KEY, v);
        }


        // Create TestRealm Trustee.
        t = m_cmsClient.createTrustee();
        // The realm's root trustee is a non-leaf, enabled trustee with parent RSID 2, class 11 and
        // type 4; its UID, RDN and password are all TestRealm.
        t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$PARENT_TRUSTEE_RSID_KEY, new Integer(2));
        t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$DIT_CLASS_KEY, new Integer(11));
        t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$RDN_KEY, "TestRealm");
        t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$UID_KEY, "TestRealm");
        t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$PASSWORD_KEY, "TestRealm");
        t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$IS_LEAF_NODE_KEY, new Boolean(false));
        t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$IS_ENABLED_KEY, new Boolean(true));
        t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$DOES_PASSWORD_EXPIRE_KEY, new Boolean(true));
        t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$TRUSTEE_TYPE_KEY, new Integer(4));
        String[] all = new String[1];
        all[0] = "WORKTEAM";
        t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$ACCESSIBLE_LIBRARY_LIST_KEY, all);

        Realm slaveRealm;
        ditRealm = m_cmsClient.createRealm();
        ditRealm.setPropertyValue(SchemaDefines202.DIT_REALM$IS_MASTER_KEY ,new Boolean(true));
        ditRealm.setPropertyValue(SchemaDefines202.DIT_REALM$LIBRARY_KEY, "Workteam");
        ditRealm.setPropertyValue(SchemaDefines202.DIT_REALM$REPLICATION_STATE_KEY ,new Integer(0));
        ditRealm.setPropertyValue(SchemaDefines202.DIT_REALM$ROOT_TRUSTEE_RSID_KEY, nSID);
        // The realm is inserted together with trustee t. Both are refreshed so that t.getSID()
        // returns the stored id, which becomes the parent of the user trustee.
        ditRealm.insert(t);
        t.refresh();
        ditRealm.refresh();
        nSID = t.getSID();
        // The realm trustee is kept here because t is reassigned below and replication needs this
        // object later.
        masterRealmTrustee = t;

        // The slave realm only exists when a slave library was given.
        if (m_cmsSlaveClient != null)
        {
        // The slave realm is marked non-master and is inserted without a root trustee.
        slaveRealm = m_cmsSlaveClient.createRealm();
        slaveRealm.setPropertyValue(SchemaDefines202.DIT_REALM$IS_MASTER_KEY ,new Boolean(false));
        slaveRealm.setPropertyValue(SchemaDefines202.DIT_REALM$LIBRARY_KEY, "Workteam");
        slaveRealm.setPropertyValue(SchemaDefines202.DIT_REALM$REPLICATION_STATE_KEY ,new Integer(0));
        slaveRealm.insert();
        slaveRealm.refresh();
        }

        // Create the admin user trustee in the master library.
            t = m_cmsClient.createTrustee();
            // The user sits under the realm trustee. Its RDN, UID and password all equal the name
            // exactly as given, not upper-cased.
            t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$PARENT_TRUSTEE_RSID_KEY, nSID);
            t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$DIT_CLASS_KEY, new Integer(1));
            t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$RDN_KEY, p_strUserName);
            t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$UID_KEY, p_strUserName);
            t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$PASSWORD_KEY, p_strUserName);
            t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$IS_LEAF_NODE_KEY, new Boolean(true));
            t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$IS_ENABLED_KEY, new Boolean(true));
            t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$DOES_PASSWORD_EXPIRE_KEY, new Boolean(true));
            t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$TRUSTEE_TYPE_KEY, new Integer(4));
            t.setPropertyValue("BASE::IS_EXTERNAL", new Boolean(true));
            all = null;
            // With a slave library, the slave name is added after WORKTEAM; for example, slave
            // "POE" gives {"WORKTEAM", "POE"}.
            if (p_strSlaveLibraryName != null)
            {
                all = new String[2];
                all[0] = "WORKTEAM";
                all[1] = p_strSlaveLibraryName;
            }
            else
            {
                all = new String[1];
                all[0] = "WORKTEAM";
            }
            t.setPropertyValue(SchemaDefines202.DIT_TRUSTEE$ACCESSIBLE_LIBRARY_LIST_KEY, all);
            // The trustee is inserted and refreshed before getSID and the grants. The three
            // privilege grants are saved only by the following update().
            t.insert();
            t.refresh();
            nSID = t.getSID();
            t.addPrivilegeGrant(new Long(8), new Long(-2));
            t.addPrivilegeGrant(new Long(9), new Long(-2));
            t.addPrivilegeGrant(new Long(10), new Long(-2));
            t.update();
            t.refresh();

	    if (p_strSlaveLibraryName != null)
        {
				// Replication ids are read from the admin-session objects before t is replaced;
				// parentID comes from the user's parent trustee.
				String replicationID = (String)t.getPropertyValue(SchemaDefines202.DIT_TRUSTEE$REPLICATION_ID_KEY);
				String parentID = (String)t.getParentTrustee().getPropertyValue(SchemaDefines202.DIT_TRUSTEE$REPLICATION_ID_KEY);

				String masterRealmID = (String)masterRealmTrustee.getPropertyValue(SchemaDefines202.DIT_TRUSTEE$REPLICATION_ID_KEY);
				// The user is fetched again through the ToolUser master library by SID. The slave
				// tool library replicates the realm trustee first, with an empty parent id, and
				// then the user with the realm trustee's id as parent.
				t = m_cmsClientTool.getTrustee(t.getSID());
				m_cmsSlaveClientTool.replicateTrustee(p_strLibraryName, masterRealmID, "", masterRealmTrustee);
				m_cmsSlaveClientTool.replicateTrustee(p_strLibraryName, replicationID, parentID, t);
        }
        // Normal-path release, mirroring the early-return path above.
        m_cmsClient.close();
        if (m_cmsSlaveClient != null)
        {
        	m_cmsSlaveClient.close();
        }
        myAdminSession.logoff();
        if (mySlaveAdminSession != null)
        {
        	mySlaveAdminSession.logoff();
        }
        if (m_cmsSlaveClientTool != null)
        {
		m_cmsSlaveClientTool.close();
        	m_cmsClientTool.close();
        	myToolSession.logoff();
        	mySlaveToolSession.logoff();
        }
        
    }

    /**
     * The slave and tool fields remain null unless initialize received a slave name, and the
     * cleanup null checks depend on this.
     */
    private Library m_cmsClient = null;
    private Library m_cmsClientTool = null;
    private Library m_cmsSlaveClient = null;
    private Library m_cmsSlaveClientTool = null;
    private String m_strLibraryName;
    private String m_strSlaveLibraryName;
    LibrarySession myAdminSession = null;
    LibrarySession myToolSession = null;
    LibrarySession mySlaveToolSession = null;
    LibrarySession mySlaveAdminSession = null;
    private com.torrono.cms.t2.jom.ifc.PoolConfiguration[]
								poolConfigs = new com.torrono.cms.t2.jom.ifc.PoolConfiguration[1];
}
