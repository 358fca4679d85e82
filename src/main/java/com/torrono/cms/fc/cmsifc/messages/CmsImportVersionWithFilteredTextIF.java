/*
 * Declares the typed accessors of the version-import message, listing the argument getters and the
 * three result getter and setter pairs in the same order the implementing class declares its keys.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;

/*
 * This message = CmsImportVersionWithFilteredText
 */
public interface CmsImportVersionWithFilteredTextIF {
	public DOCVersion getArgVersion();
	public int getArgFxCookie();
	public int getArgTextFxCookie();
	public int getArgDocumentNumber();
	public int getArgStorageSID();
	public boolean getArgCheckout();
	public String getArgCheckOutLocation();
	/**
	 * The result values are the only members with setters; this interface gives only read access
	 * to every argument.
	 */
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
	public boolean getArgFileResidesLocally();
	public int getArgClusterSID();
	public ListProperty getArgStreamPathsAndNames();
	public ListProperty getArgRenditionStreamPathsAndNames();
	public ListProperty getArgAuditRecords();
	public ListProperty getArgNotificationRecords();
	public DOCVersion getResNewVersion();
	public void setResNewVersion(DOCVersion ResNewVersion_);
	public int getResAttachmentSID();
	public void setResAttachmentSID(int ResAttachmentSID_);
}
