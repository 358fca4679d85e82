/*
 * STAND-IN for the CMS server (see CmsServer): its settings, read from the system properties that
 * the launcher fills from config/programs/cms.properties.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.crypt.EncryptedString;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * cms.stub.port: TCP port; cms.stub.cluster: cluster name announced to FMA (127.0.0.1);
 * cms.stub.server: server name; cms.stub.library, cms.stub.poeLibrary: the library and its point of
 * entry library; cms.stub.user.UID=password encrypted as config files keep it (EncryptedString);
 * cms.stub.enterpriseUser.UID=password likewise, a system user that may open enterprise sessions;
 * cms.stub.config.SID=value type:value, the library's configuration entries (ConfigEntries).
 */
public class StubSettings
{
	public static final String USER_PREFIX = "cms.stub.user.";
	public static final String ENTERPRISE_USER_PREFIX = "cms.stub.enterpriseUser.";
	public static final String CONFIG_PREFIX = "cms.stub.config.";

	int port;
	String cluster;
	String serverName;
	String library;
	String poeLibrary;
	/** upper-cased UID -> plain password */
	final Map users = new HashMap();
	/** upper-cased UIDs of the users that may open enterprise sessions */
	final Set enterpriseUsers = new HashSet();
	/** configuration entry SID (text) -> "value type:value" (ConfigEntries) */
	final Map configEntries = new HashMap();

	public static StubSettings fromSystemProperties()
	{
		return fromProperties(System.getProperties());
	}

	public static StubSettings fromProperties(Properties p_)
	{
		StubSettings s = new StubSettings();
		s.port = Integer.parseInt(p_.getProperty("cms.stub.port", "5090").trim());
		s.cluster = p_.getProperty("cms.stub.cluster", "127.0.0.1").trim();
		s.serverName = p_.getProperty("cms.stub.server", "cms").trim();
		s.library = p_.getProperty("cms.stub.library", "Workteam").trim();
		s.poeLibrary = p_.getProperty("cms.stub.poeLibrary", "WorkteamPoe").trim();
		EncryptedString decryptor = new EncryptedString();
		for (Iterator it = p_.keySet().iterator(); it.hasNext();)
		{
			String key = (String) it.next();
			if (key.startsWith(USER_PREFIX))
				s.users.put(key.substring(USER_PREFIX.length()).toUpperCase(),
					decryptor.decrypt(p_.getProperty(key).trim()));
			else if (key.startsWith(ENTERPRISE_USER_PREFIX))
			{
				String uid = key.substring(ENTERPRISE_USER_PREFIX.length()).toUpperCase();
				s.users.put(uid, decryptor.decrypt(p_.getProperty(key).trim()));
				s.enterpriseUsers.add(uid);
			}
			else if (key.startsWith(CONFIG_PREFIX))
				s.configEntries.put(key.substring(CONFIG_PREFIX.length()), p_.getProperty(key));
		}
		return s;
	}
}
