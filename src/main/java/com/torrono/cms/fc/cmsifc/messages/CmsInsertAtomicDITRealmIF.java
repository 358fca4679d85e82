/*
 * Declares the accessors of the atomic realm-insert message: three argument getters, plus getter
 * and setter pairs for the error list and for the realm and trustee SIDs, matching the class that
 * implements it.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.properties.ListProperty;

/*
 * This message = CmsInsertAtomicDITRealm.
 */
public interface CmsInsertAtomicDITRealmIF {
	public DITRealm getArgDITRealmRecord();
	public DITTrustee getArgTrustee();
	public boolean getArgIsMasterRealm();
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
	public int getResDITRealmSID();
	public void setResDITRealmSID(int ResDITRealmSID_);
	public int getResDITrusteeSID();
	public void setResDITrusteeSID(int ResDITrusteeSID_);
}
