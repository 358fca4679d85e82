package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Implemented by classes that have ability to send the CmsInsertChildEmailWithVersion message.
 */
public interface CmsInsertChildEmailWithVersionIF
{
	/**
	 * Access to the getArgParentSID argument
	 *
	 * @return the getArgParentSID argument - Record Sid of the parent record to which to attach the attachment.
	 */
	int getArgParentSID();

	/**
	 * Access to the getArgDOCRecord argument
	 *
	 * @return the getArgDOCRecord argument - DOC$ parent record to insert.
	 */
	DOCDocument getArgDOCRecord();

	/**
	 * Access to the getArgOriginId argument
	 *
	 * @return the getArgOriginId argument - The origin ID associated with the document version.  This value is printed in the date
	 * validation and file name generation footers if date and file name validation is enabled.
	 */
	String getArgOriginId();

	/**
	 * Access to the getArgDocumentTypeSID argument
	 *
	 * @return the getArgDocumentTypeSID argument - Initial SID of the document type associated with this version.  This data is
	 * only used if date or filename validation is enabled. Valid values for this argument are: -1 - no document type -2 - unknown
	 * document type >0- document type Dobject Table, INI or FIL files are always converted to have -2 as the document type.
	 * XML files and PDF files have the following process: The content is looked at to see if any of the record fields have the
	 * values specified in 'DocumentTypeField(?)' and 'DocumentTypeValue(?)' in the configuration file. If so, an attempt is made
	 * to match the 'DocumentTypeValue(?)' value with a document type profile 'SearchPhrase'.  If the options to looking at the file
	 * type or subject are being used, the file is only examined if done via those options.  The file name type exists on the FLE$
	 * associated with the version. It is not here.  If that type exists it is used; if that fails the same process as above is used.
	 * For bookmarks, GroupWise HTML, and other such types, the following process is used: If the options to looking at file type or
	 * subject are used first, and if the value of Document Drop Option(9) is 0 or 1, the following is done: a. An attempt is made to
	 * match the e-mail subject with the document profile 'SearchPhrase'. b. If the match in step a) fails, an attempt is made to match
	 * the file name against the profile 'Filename' tags. c. If the match in b) fails, we check for a bookmark file.  If one is found,
	 * process the bookmark file and use the title.  If the match in step c) fails, an attempt is made to match the bookmark title
	 * against the SearchPhrase tags.  If the document type is found, -2 is used. Note: For all files not document folders, if only
	 * the first option is used, a 'DocType', if it exists, is used.  If the document type in question is invalid (that is, the user
	 * trying to insert does not have access to it based on security), -2 is used. If the user is unable to write to the document
	 * type, -1 is used.  This value can only be set when creating a document.
	 */
	long getArgDocumentTypeSID();

	/**
	 * Access to the getArgSecurityUsageState argument
	 *
	 * @return the getArgSecurityUsageState argument - The Security Usage State indicates if a security should be created for the
	 * document along with the inherit settings for the security and if the document should be secured by source security.
	 */
	int getArgSecurityUsageState();

	/**
	 * Access to the getArgVersion argument
	 *
	 * @return the getArgVersion argument - Attach this Version object to the document.
	 *
	 */
	DOCVersion getArgVersion();

	/**
	 * Access to the getArgFxCookie argument
	 *
	 * @return the getArgFxCookie argument - The FX cookie is made up of bits outlined below.  0x00000001 - Keep file attributes like
	 * archive bit and read only during filing 0x00000002 - Scan file for viruses before filing (must have BackgroundVirusScan=0
	 * in imc_env.ini) 0x00000004 - Do not send insert message (if any) until this thread has finished.  This parameter is used
	 * in synchronizing message sending and audit trail creation.  0x00000010 - If file resides locally,
	 * parameter must be set. This prevents the LogicalPathname from being set to a local path. 0x00000100 - If set, in Case of
	 * PDF and XML, version numbers will not be considered while filing files with the same DOCNUM and DOCEXT.
	 * 0x00000200 - When acting as the final step in a replication, we don't bother creating a URLHistory record 0x00000400 - Set
	 * replication checkout flag (DOCDocument field checkOutStatus = ReplicationCheckOut) 0x10000 - To force processing of XIP
	 * field values, such as X.PDFVersion if you intend to set and need to validate these fields when using this call. By default
	 * all x-fields are stripped (not saved) and _not_ validated because they are, most often, being edited by a background process
	 * such as engine. This processing is done prior to inserting the record. Notes: If set,
	 * FX$ will allow the user to insert/check-in content records for which their GRP has no access i.e. such records will
	 * not be hidden from the user.
	 */
	int getArgFxCookie();

	/**
	 * Access to the getArgStorageSID argument
	 *
	 * @return the getArgStorageSID argument - Storage SID to be used.  0 for default specifies that the IMC will use the storage
	 * it decides is the best. -1 says no file required.  Note that if the file comes from the client PC's, partitions above #13
	 * will be ignored unless an admin user is doing (e.g. replicating) the filing.
	 */
	int getArgStorageSID();

	/**
	 * Access to the getResFieldErrorList argument
	 *
	 * @return the getResFieldErrorList argument - List of field error records
	 */
	ListProperty getResFieldErrorList();

	/**
	 * Write access to the setResFieldErrorList result
	 *
	 * @param ResFieldErrorList_ List of field error records
	 */
	void setResFieldErrorList(ListProperty ResFieldErrorList_);

	/**
	 * Access to the getResDocumentNumber argument
	 *
	 * @return the getResDocumentNumber argument - Document number / Database record SID
	 */
	int getResDocumentNumber();

	/**
	 * Write access to the setResDocumentNumber result
	 *
	 * @param ResDocumentNumber_ Document number / Database record SID
	 */
	void setResDocumentNumber(int ResDocumentNumber_);

	/**
	 * Access to the getResVersionNumber argument
	 *
	 * @return the getResVersionNumber argument - Version number of document
	 */
	int getResVersionNumber();

	/**
	 * Write access to the setResVersionNumber result
	 *
	 * @param ResVersionNumber_ Version number of document
	 */
	void setResVersionNumber(int ResVersionNumber_);

	/**
	 * Access to the getResVersionSID argument
	 *
	 * @return the getResVersionSID argument - Version SID of document
	 */
	int getResVersionSID();

	/**
	 * Write access to the setResVersionSID result
	 *
	 * @param ResVersionSID_ Version SID of document
	 */
	void setResVersionSID(int ResVersionSID_);

	/**
	 * Access to the getResSecurityPolicySID argument
	 *
	 * @return the getResSecurityPolicySID argument - The SID of the security policy that should be applied to the fstat file.
	 */
	int getResSecurityPolicySID();

	/**
	 * Write access to the setResSecurityPolicySID result
	 *
	 * @param ResSecurityPolicySID_ The SID of the security policy that should be applied to the fstat file.
	 */
	void setResSecurityPolicySID(int ResSecurityPolicySID_);

	/**
	 * Access to the getArgFileResidesLocally argument
	 *
	 * @return the getArgFileResidesLocally argument - This argument is in addition to the Cookie's FILE_RESIDES_LOCALLY bit.
	 */
	boolean getArgFileResidesLocally();

	/**
	 * Access to the getArgClusterSID argument
	 *
	 * @return the getArgClusterSID argument - It denotes the SID of the Cluster Node to be used for service of the transaction, dased
	 * on the filesize. The passing of this SID value is deemed relevant only if the file resides locally.
	 */
	int getArgClusterSID();

	/**
	 * Access to the getArgStreamPathsAndNames argument
	 *
	 * @return the getArgStreamPathsAndNames argument - List of two-entry lists of paths and names.
	 */
	ListProperty getArgStreamPathsAndNames();

	/**
	 * Access to the getArgAuditRecords argument.
	 *
	 * @return the getArgAuditRecords argument - Audit records.
	 */
	ListProperty getArgAuditRecords();

	/**
	 * Access to the getArgNotificationRecords argument.
	 *
	 * @return the getArgNotificationRecords argument - Subscription Event Notification recrods.
	 */
	ListProperty getArgNotificationRecords();
}
