package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * The CmsInsertChildEmailWithVersion message. Inserts an Email Attachment
 * Record into the database. New document dates and other versioning related
 * data are generated on input.
 *
 * <p>
 * <strong>Message 3906 - Version(s): 3</strong>
 *
 * <hr>
 * <p>
 */
public class CmsInsertChildEmailWithVersion
	extends CmsMessage
	implements CmsInsertChildEmailWithVersionIF
{
    /**
     * Constructor - initialize the fields of the message
     */
    public CmsInsertChildEmailWithVersion()
    {
	// Message number 3906 matches the header, and the last argument is intMessageVersion.
	super(cidCmsInsertChildEmailWithVersion, true, 0, intMessageVersion);

	setName("CmsInsertChildEmailWithVersion");

	// Every slot gets an empty property of exactly the type its getter casts to. A getter called
	// on a freshly built message then passes its cast instead of throwing ClassCastException.
	m_Argument.insert(ArgParentSID, new IntProperty());
	// The dictionary records are stored directly as properties, while scalar arguments are wrapped
	// in Int, Long, String or Boolean properties.
	m_Argument.insert(ArgDOCRecord, new DOCDocument());
	m_Argument.insert(ArgOriginId, new StringProperty());
	// Document type SID is held in a LongProperty while the other SIDs are IntProperty.
	// getArgDocumentTypeSID casts to LongProperty, so the slot type and the getter must change
	// together.
	m_Argument.insert(ArgDocumentTypeSID, new LongProperty());
	m_Argument.insert(ArgSecurityUsageState, new IntProperty());
	m_Argument.insert(ArgVersion, new DOCVersion());
	m_Argument.insert(ArgFxCookie, new IntProperty());
	m_Argument.insert(ArgStorageSID, new IntProperty());
	// Result slots are created here with empty values, and the setters replace them once the
	// insert has run.
	m_Result.insert(ResFieldErrorList, new ListProperty());
	m_Result.insert(ResDocumentNumber, new IntProperty());
	m_Result.insert(ResVersionNumber, new IntProperty());
	m_Result.insert(ResVersionSID, new IntProperty());
	m_Result.insert(ResSecurityPolicySID, new IntProperty());
	// These arguments use tokens 1005 to 1009, after the last result token 1004. Argument and
	// result tokens therefore share one numbering and are not split into separate ranges.
	m_Argument.insert(ArgFileResidesLocally, new BooleanProperty());
	m_Argument.insert(ArgClusterSID, new IntProperty());
	m_Argument.insert(ArgStreamPathsAndNames, new ListProperty());
	m_Argument.insert(ArgAuditRecords, new ListProperty());
	m_Argument.insert(ArgNotificationRecords, new ListProperty());
    }

    /**
     * Constructor - initialize the fields of the message
     *
     * @param ArgLibraryName_
     *            the libraryName argument
     * @param ArgWorkspaceSID_
     *            the workspaceSID argument
     * @param ArgParentSID_
     *            the parentSID argument
     * @param ArgDOCRecord_
     *            the DOCRecord argument
     * @param ArgOriginId_
     *            the originId argument
     * @param ArgDocumentTypeSID_
     *            the documentTypeSID argument
     * @param ArgSecurityUsageState_
     *            the securityUsageState argument
     * @param ArgVersion_
     *            the version argument
     * @param ArgFxCookie_
     *            the fxCookie argument
     * @param ArgStorageSID_
     *            the storageSID argument
     * @param ArgFileResidesLocally_
     *            the fileResidesLocally argument
     * @param ArgClusterSID_
     *            the clusterSID argument
     * @param ArgStreamPathsAndNames_
     *            the streamPathsAndNames argument
     * @param ArgAuditRecords_
     *            the auditRecords argument
     * @param ArgNotificationRecords_
     *            the notificationRecords argument
     */
    public CmsInsertChildEmailWithVersion(
	CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgParentSID_,
	DOCDocument ArgDOCRecord_, String ArgOriginId_, long ArgDocumentTypeSID_,
	int ArgSecurityUsageState_, DOCVersion ArgVersion_, int ArgFxCookie_,
	int ArgStorageSID_, boolean ArgFileResidesLocally_, int ArgClusterSID_,
	ListProperty ArgStreamPathsAndNames_, ListProperty ArgAuditRecords_,
	ListProperty ArgNotificationRecords_)
    {
	// This constructor also hands the base the library name and the workspace SID wrapped in an
	// IntProperty.
	super(cidCmsInsertChildEmailWithVersion, ArgLibraryName_,
	      new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);

	setName("CmsInsertChildEmailWithVersion");

	m_Argument.insert(ArgParentSID, new IntProperty(ArgParentSID_));
	// The record is inserted as passed, without a wrapper, unlike the scalar arguments around it.
	m_Argument.insert(ArgDOCRecord, ArgDOCRecord_);
	m_Argument.insert(ArgOriginId, new StringProperty(ArgOriginId_));
	m_Argument.insert(ArgDocumentTypeSID, new LongProperty(ArgDocumentTypeSID_));
	m_Argument.insert(ArgSecurityUsageState, new IntProperty(ArgSecurityUsageState_));
	m_Argument.insert(ArgVersion, ArgVersion_);
	m_Argument.insert(ArgFxCookie, new IntProperty(ArgFxCookie_));
	m_Argument.insert(ArgStorageSID, new IntProperty(ArgStorageSID_));
	// Results start empty in this constructor too, and only the setters fill them.
	m_Result.insert(ResFieldErrorList, new ListProperty());
	m_Result.insert(ResDocumentNumber, new IntProperty());
	m_Result.insert(ResVersionNumber, new IntProperty());
	m_Result.insert(ResVersionSID, new IntProperty());
	m_Result.insert(ResSecurityPolicySID, new IntProperty());
	m_Argument.insert(ArgFileResidesLocally, new BooleanProperty(ArgFileResidesLocally_));
	m_Argument.insert(ArgClusterSID, new IntProperty(ArgClusterSID_));
	// The three lists are inserted as passed. By the getter's description, each entry of the
	// stream list is itself a two-entry list of path and name.
	m_Argument.insert(ArgStreamPathsAndNames, ArgStreamPathsAndNames_);
	m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
	m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
    }

    /**
     * Access to the getArgParentSID argument
     *
     * @return the getArgParentSID argument - Record Sid of the parent record to
     *         which to attach the attachment.
     */
    public int getArgParentSID()
    {
	// Getters cast without checking, so a slot holding any other property type throws
	// ClassCastException here.
	return ((IntProperty) m_Argument.get(ArgParentSID)).getData();
    }

    /**
     * Access to the getArgDOCRecord argument
     *
     * @return the getArgDOCRecord argument - DOC$ parent record to insert.
     */
    public DOCDocument getArgDOCRecord()
    {
	return (DOCDocument) m_Argument.get(ArgDOCRecord);
    }

    /**
     * Access to the getArgOriginId argument
     *
     * @return the getArgOriginId argument - The origin ID associated with the
     *         document version. This value is printed in the date validation
     *         and file name generation footers if date and file name validation
     *         is enabled.
     */
    public String getArgOriginId()
    {
	return ((StringProperty) m_Argument.get(ArgOriginId)).getData();
    }

    /**
     * Access to the getArgDocumentTypeSID argument
     *
     * @return the getArgDocumentTypeSID argument - Initial SID of the document
     *         type associated with this version. This data is only used if
     *         date or filename validation is enabled. Valid values for this
     *         argument are: -1 - no document type -2 - unknown document type
     *         >0- document type Dobject Table, INI or FIL files are always
     *         converted to have -2 as the document type. XML files and PDF
     *         files have the following process: The content is looked at to see
     *         if any of the record fields have the values specified in
     *         'DocumentTypeField(?)' and 'DocumentTypeValue(?)' in the
     *         configuration file. If so, an attempt is made to match the
     *         'DocumentTypeValue(?)' value with a document type profile
     *         'SearchPhrase'. If the options to looking at the file type or
     *         subject are being used, the file is only examined if done via
     *         those options. The file name type exists on the FLE$ associated
     *         with the version. It is not here. If that type exists it is used;
     *         if that fails the same process as above is used. For bookmarks,
     *         GroupWise HTML, and other such types, the following process is
     *         used: If the options to looking at file type or subject are used
     *         first, and if the value of Document Drop Option(9) is 0 or 1, the
     *         following is done: a. An attempt is made to match the e-mail
     *         subject with the document profile 'SearchPhrase'. b. If the
     *         match in step a) fails, an attempt is made to match the file name
     *         against the profile 'Filename' tags. c. If the match in b) fails,
     *         we check for a bookmark file. If one is found, process the
     *         bookmark file and use the title. If the match in step c) fails,
     *         an attempt is made to match the bookmark title against the
     *         SearchPhrase tags. If the document type is found, -2 is used.
     *         Note: For all files not document folders, if only the first
     *         option is used, a 'DocType', if it exists, is used. If the
     *         document type in question is invalid (that is, the user trying to
     *         insert does not have access to it based on security), -2 is used.
     *         If the user is unable to write to the document type, -1 is used.
     *         This value can only be set when creating a document.
     */
    public long getArgDocumentTypeSID()
    {
	// The value is a long, so SIDs above the int range survive here, and the negative codes -1 and
	// -2 fit as well.
	return ((LongProperty) m_Argument.get(ArgDocumentTypeSID)).getData();
    }

    /**
     * Access to the getArgSecurityUsageState argument
     *
     * @return the getArgSecurityUsageState argument - The Security Usage State
     *         indicates if a security should be created for the document along
     *         with the inherit settings for the security and if the document
     *         should be secured by source security.
     */
    public int getArgSecurityUsageState()
    {
	return ((IntProperty) m_Argument.get(ArgSecurityUsageState)).getData();
    }

    /**
     * Access to the getArgVersion argument
     *
     * @return the getArgVersion argument - Attach this Version object to the
     *         document.
     */
    public DOCVersion getArgVersion()
    {
	return (DOCVersion) m_Argument.get(ArgVersion);
    }

    /**
     * Access to the getArgFxCookie argument
     *
     * @return the getArgFxCookie argument - The FX cookie is made up of bits
     *         outlined below. 0x00000001 - Keep file attributes like archive
     *         bit and read only during filing 0x00000002 - Scan file for
     *         viruses before filing (must have BackgroundVirusScan=0 in
     *         imc_env.ini) 0x00000004 - Do not send insert message (if any)
     *         until this thread has finished. This parameter is used in
     *         synchronizing message sending and audit trail creation.
     *         0x00000010 - If file resides locally, parameter
     *         must be set. This prevents the LogicalPathname from being set to
     *         a local path. 0x00000100 - If set, in Case of PDF and XML,
     *         version numbers will not be considered while filing files with
     *         the same DOCNUM and DOCEXT. 0x00000200 - When acting
     *         as the final step in a replication, we don't bother creating a
     *         URLHistory record 0x00000400 - Set replication checkout flag
     *         (DOCDocument field checkOutStatus = ReplicationCheckOut) 0x10000
     *         - To force processing of XIP field values, such as X.PDFVersion
     *         if you intend to set and need to validate these fields when using
     *         this call. By default all x-fields are stripped (not saved) and
     *         _not_ validated because they are, most often, being edited by a
     *         background process such as engine. This processing is done prior
     *         to inserting the record. Notes:
     *         If set, FX$ will allow the user to insert/check-in content
     *         records for which their GRP has no access i.e. such records will
     *         not be hidden from the user.
     */
    public int getArgFxCookie()
    {
	// The cookie is a bit set, so flags combine by OR and are tested by mask. Keeping file
	// attributes (0x00000001) plus deferring the insert message (0x00000004) gives 0x00000005, and
	// (cookie & 0x10000) != 0 tests the XIP flag.
	return ((IntProperty) m_Argument.get(ArgFxCookie)).getData();
    }

    /**
     * Access to the getArgStorageSID argument
     *
     * @return the getArgStorageSID argument - Storage SID to be used. 0 for
     *         default specifies that the IMC will use the storage it decides is
     *         the best. -1 says no file required. Note that if the filecomes
     *         from the client PC's, partitions above #13 will be ignored unless
     *         an admin user is doing (e.g. replicating) the filing.
     */
    public int getArgStorageSID()
    {
	return ((IntProperty) m_Argument.get(ArgStorageSID)).getData();
    }

    /**
     * Access to the getResFieldErrorList argument
     *
     * @return the getResFieldErrorList argument - List of field error records
     */
    public ListProperty getResFieldErrorList()
    {
	return (ListProperty) m_Result.get(ResFieldErrorList);
    }

    /**
     * Write access to the setResFieldErrorList result
     *
     * @param ResFieldErrorList_
     *            List of field error records
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_)
    {
	// The old list is removed and the given list inserted in its place. The scalar result setters
	// below use put with a new property instead.
	m_Result.remove(ResFieldErrorList);
	m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    /**
     * Access to the getResDocumentNumber argument
     *
     * @return the getResDocumentNumber argument - Document number / Database
     *         record SID
     */
    public int getResDocumentNumber()
    {
	return ((IntProperty) m_Result.get(ResDocumentNumber)).getData();
    }

    /**
     * Write access to the setResDocumentNumber result
     *
     * @param ResDocumentNumber_
     *            Document number / Database record SID
     */
    public void setResDocumentNumber(int ResDocumentNumber_)
    {
	// Each call stores a fresh IntProperty rather than changing the one already in the slot.
	m_Result.put(ResDocumentNumber, new IntProperty(ResDocumentNumber_));
    }

    /**
     * Access to the getResVersionNumber argument
     *
     * @return the getResVersionNumber argument - Version number of document
     */
    public int getResVersionNumber()
    {
	return ((IntProperty) m_Result.get(ResVersionNumber)).getData();
    }

    /**
     * Write access to the setResVersionNumber result
     *
     * @param ResVersionNumber_
     *            Version number of document
     */
    public void setResVersionNumber(int ResVersionNumber_)
    {
	m_Result.put(ResVersionNumber, new IntProperty(ResVersionNumber_));
    }

    /**
     * Access to the getResVersionSID argument
     *
     * @return the getResVersionSID argument - Version SID of document
     */
    public int getResVersionSID()
    {
	return ((IntProperty) m_Result.get(ResVersionSID)).getData();
    }

    /**
     * Write access to the setResVersionSID result
     *
     * @param ResVersionSID_
     *            Version SID of document
     */
    public void setResVersionSID(int ResVersionSID_)
    {
	m_Result.put(ResVersionSID, new IntProperty(ResVersionSID_));
    }

    /**
     * Access to the getResSecurityPolicySID argument
     *
     * @return the getResSecurityPolicySID argument - The SID of the security
     *         policy that should be applied to the fstat file.
     */
    public int getResSecurityPolicySID()
    {
	return ((IntProperty) m_Result.get(ResSecurityPolicySID)).getData();
    }

    /**
     * Write access to the setResSecurityPolicySID result
     *
     * @param ResSecurityPolicySID_
     *            The SID of the security policy that should be applied to the
     *            fstat file.
     */
    public void setResSecurityPolicySID(int ResSecurityPolicySID_)
    {
	m_Result.put(ResSecurityPolicySID, new IntProperty(ResSecurityPolicySID_));
    }

    /**
     * Access to the getArgFileResidesLocally argument
     *
     * @return the getArgFileResidesLocally argument - This argument is in
     *         addition to the Cookie's FILE_RESIDES_LOCALLY bit.
     */
    public boolean getArgFileResidesLocally()
    {
	// This flag is read separately from the cookie's local-file bit 0x00000010, and the caller may
	// set either or both.
	return ((BooleanProperty) m_Argument.get(ArgFileResidesLocally)).getData();
    }

    /**
     * Access to the getArgClusterSID argument
     *
     * @return the getArgClusterSID argument - It denotes the SID of the Cluster
     *         Node to be used for service of the transaction, dased on the
     *         filesize. The passing of this SID value is deemed relevant only
     *         if the file resides locally.
     */
    public int getArgClusterSID()
    {
	// The getter's description says this value matters only when the file resides locally.
	return ((IntProperty) m_Argument.get(ArgClusterSID)).getData();
    }

    /**
     * Access to the getArgStreamPathsAndNames argument
     *
     * @return the getArgStreamPathsAndNames argument - List of two-entry lists
     *         of paths and names.
     */
    public ListProperty getArgStreamPathsAndNames()
    {
	return (ListProperty) m_Argument.get(ArgStreamPathsAndNames);
    }

    /**
     * Access to the getArgAuditRecords argument
     *
     * @return the getArgAuditRecords argument - Audit records
     */
    public ListProperty getArgAuditRecords()
    {
	return (ListProperty) m_Argument.get(ArgAuditRecords);
    }

    /**
     * Access to the getArgNotificationRecords argument
     *
     * @return the getArgNotificationRecords argument - Subscription Event
     *         Notification recrods
     */
    public ListProperty getArgNotificationRecords()
    {
	return (ListProperty) m_Argument.get(ArgNotificationRecords);
    }

    /** Argument reference token. */
    protected static final Long ArgParentSID = Property.CLong[0];

    /** Argument reference token. */
    protected static final Long ArgDOCRecord = Property.CLong[1];

    /** Argument reference token. */
    protected static final Long ArgOriginId = Property.CLong[2];

    /** Argument reference token. */
    protected static final Long ArgDocumentTypeSID = Property.CLong[3];

    /** Argument reference token. */
    protected static final Long ArgSecurityUsageState = Property.CLong[4];

    /** Argument reference token. */
    protected static final Long ArgVersion = Property.CLong[5];

    /** Argument reference token. */
    protected static final Long ArgFxCookie = Property.CLong[6];

    /** Argument reference token. */
    protected static final Long ArgStorageSID = Property.CLong[7];

    /** Result reference token. */
    protected static final Long ResFieldErrorList = Property.CLong[1000];

    /** Result reference token. */
    protected static final Long ResDocumentNumber = Property.CLong[1001];

    /** Result reference token. */
    protected static final Long ResVersionNumber = Property.CLong[1002];

    /** Result reference token. */
    protected static final Long ResVersionSID = Property.CLong[1003];

    /** Result reference token. */
    protected static final Long ResSecurityPolicySID = Property.CLong[1004];

    /** Argument reference token. */
    protected static final Long ArgFileResidesLocally = Property.CLong[1005];

    /** Argument reference token. */
    protected static final Long ArgClusterSID = Property.CLong[1006];

    /** Argument reference token. */
    protected static final Long ArgStreamPathsAndNames = Property.CLong[1007];

    /** Argument reference token. */
    protected static final Long ArgAuditRecords = Property.CLong[1008];

    /** Argument reference token. */
    protected static final Long ArgNotificationRecords = Property.CLong[1009];

    /** Message Internal Version */
    protected static final int intMessageVersion = 3;
}
