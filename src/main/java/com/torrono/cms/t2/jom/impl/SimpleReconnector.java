/*
 * Reconnector that holds no credentials, used by SimpleSessionImpl, whose libraries log on
 * themselves; library lookups and the workflow check throw UnsupportedOperationException, password
 * change does nothing, and the POE library name comes from PoolManager.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.t2.jom.ifc.Library;

public class SimpleReconnector extends Reconnector {
	public SimpleReconnector() {
		super(null);
	}
	Library getLibraryByName(String strLibraryName_) {
		throw new UnsupportedOperationException("getLibraryName() not supported in SimpleReconnector.");
	}
	Library getLibraryByName(String strLibraryName_, CiString replicationId_,EnterpriseSessionImpl session) throws GeneralException {
    	throw new UnsupportedOperationException("getLibraryName() not supported in SimpleReconnector.");
	}
	
	void changeLoginPassword(String domain_, String UID_, String newPassword_) {
		return;
	}
	String getPOELibraryName() throws GeneralException{
        	String lName = PoolManager.getInstance().getPOELibraryName(myServerName);
        	return lName;
	}
	/**
	 * SessionImpl.isWorkflowEnabled delegates here while the reconnector is set, so a
	 * SimpleSessionImpl throws rather than returning false.
	 */
	boolean isWorkflowEnabled() throws GeneralException {
		throw new UnsupportedOperationException();
	}
}
