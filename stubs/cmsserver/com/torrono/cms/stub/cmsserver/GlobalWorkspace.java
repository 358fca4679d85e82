/*
 * STAND-IN for the CMS server (see CmsServer): the global workspace a library holds from its
 * installation. Clients know it by its SID (api LibraryImpl.GLOBAL_WORKSPACE_SID, 99); the
 * library-wide items (home pages) live in it, and workspace lists leave it out.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;

import java.util.Date;

class GlobalWorkspace
{
	static final int SID = 99;
	/** WorkspaceImpl.DEFAULT_WORKSPACE */
	private static final int DEFAULT_WORKSPACE = 0;

	static void seed(StubSettings settings_, RecordStore store_)
	{
		String[] libraries = { settings_.library, settings_.poeLibrary };
		for (int i = 0; i < libraries.length; i++)
		{
			WKSWorkspace ws = new WKSWorkspace();
			ws.setSID(SID);
			ws.setName("GLOBAL");
			ws.setDescription("");
			ws.setIsEnabled(true);
			ws.setOwnerTrusteeRSID(Trustees.SYSTEM_SID);
			ws.setParentWorkspaceRSIDNull();
			ws.setWorkspaceType(DEFAULT_WORKSPACE);
			ws.setCreatedTime(new Date());
			ws.setModifiedTime(new Date());
			store_.insert(libraries[i], store_.tableOf(ws), ws);
		}
	}
}
