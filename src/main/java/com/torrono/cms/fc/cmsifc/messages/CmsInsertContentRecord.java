package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * The CmsInsertContentRecord message. Inserts a CON$ content record or a child
 * record into the database.
 *
 * <p>
 * <strong>Message 901 - Version(s): 1</strong>
 *
 * <hr>
 * <p>
 */
public class CmsInsertContentRecord
	extends CmsMessage
	implements CmsInsertContentRecordIF
{
    /**
     * Constructor - initialize the fields of the message
     */
    public CmsInsertContentRecord()
    {
	// Message number 901 matches the header, and the version is intMessageVersion.
	super(cidCmsInsertContentRecord, true, 0, intMessageVersion);

	setName("CmsInsertContentRecord");

	// Table SID is a long, while the record SID returned later is an int. Each slot type must
	// match the cast in its getter.
	m_Argument.insert(ArgTableSID, new LongProperty());
	// The record is a plain MapProperty rather than a typed dictionary class, so this message
	// fixes none of its fields.
	m_Argument.insert(ArgCONRecord, new MapProperty());
	m_Argument.insert(ArgSecurityUsageState, new IntProperty());
	// An empty ACLSecurityPolicy fills the slot so the cast in getArgSecurityPolicy holds on a
	// default-built message.
	m_Argument.insert(ArgSecurityPolicy, new ACLSecurityPolicy());
	m_Result.insert(ResFieldErrorList, new ListProperty());
	m_Result.insert(ResContentRecordSID, new IntProperty());
	m_Result.insert(ResSecurityPolicySID, new IntProperty());
    }

    /**
     * Constructor - initialize the fields of the message
     *
     * @param ArgLibraryName_
     *            the libraryName argument
     * @param ArgWorkspaceSID_
     *            the workspaceSID argument
     * @param ArgTableSID_
     *            the tableSID argument
     * @param ArgCONRecord_
     *            the CONRecord argument
     * @param ArgSecurityUsageState_
     *            the securityUsageState argument
     * @param ArgSecurityPolicy_
     *            the securityPolicy argument
     */
    public CmsInsertContentRecord(
	CiString ArgLibraryName_, int ArgWorkspaceSID_, long ArgTableSID_,
	MapProperty ArgCONRecord_, int ArgSecurityUsageState_,
	ACLSecurityPolicy ArgSecurityPolicy_)
    {
	// The workspace SID goes to the base wrapped in an IntProperty, together with the library
	// name.
	super(cidCmsInsertContentRecord, ArgLibraryName_,
	      new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);

	setName("CmsInsertContentRecord");

	m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
	// The record map and the security policy are inserted as passed, while the scalar arguments
	// are wrapped in new properties.
	m_Argument.insert(ArgCONRecord, ArgCONRecord_);
	m_Argument.insert(ArgSecurityUsageState, new IntProperty(ArgSecurityUsageState_));
	m_Argument.insert(ArgSecurityPolicy, ArgSecurityPolicy_);
	m_Result.insert(ResFieldErrorList, new ListProperty());
	m_Result.insert(ResContentRecordSID, new IntProperty());
	m_Result.insert(ResSecurityPolicySID, new IntProperty());
    }

    /**
     * Access to the getArgTableSID argument
     *
     * @return the getArgTableSID argument - Table SID of the Dobject record to
     *         insert.
     */
    public long getArgTableSID()
    {
	return ((LongProperty) m_Argument.get(ArgTableSID)).getData();
    }

    /**
     * Access to the getArgCONRecord argument
     *
     * @return the getArgCONRecord argument - A map type dictionary object that
     *         contains the data to be inserted.
     */
    public MapProperty getArgCONRecord()
    {
	return (MapProperty) m_Argument.get(ArgCONRecord);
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
     * Access to the getArgSecurityPolicy argument
     *
     * @return the getArgSecurityPolicy argument - ACL and other security
     *         settings to be applied to the document.
     */
    public ACLSecurityPolicy getArgSecurityPolicy()
    {
	return (ACLSecurityPolicy) m_Argument.get(ArgSecurityPolicy);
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
	// The old list is removed and the given list inserted in its place, while the SID setters use
	// put.
	m_Result.remove(ResFieldErrorList);
	m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    /**
     * Access to the getResContentRecordSID argument
     *
     * @return the getResContentRecordSID argument - Record SID of the record
     *         added.
     */
    public int getResContentRecordSID()
    {
	return ((IntProperty) m_Result.get(ResContentRecordSID)).getData();
    }

    /**
     * Write access to the setResContentRecordSID result
     *
     * @param ResContentRecordSID_
     *            Record SID of the record added.
     */
    public void setResContentRecordSID(int ResContentRecordSID_)
    {
	// A fresh IntProperty replaces the slot's value on every call.
	m_Result.put(ResContentRecordSID, new IntProperty(ResContentRecordSID_));
    }

    /**
     * Access to the getResSecurityPolicySID argument
     *
     * @return the getResSecurityPolicySID argument - The SID of the security
     *         policy that should be applied to the document.
     */
    public int getResSecurityPolicySID()
    {
	// This result uses token 1002 here but 1004 in CmsInsertChildEmailWithVersion. Tokens are
	// defined per message, so the same name does not mean the same slot.
	return ((IntProperty) m_Result.get(ResSecurityPolicySID)).getData();
    }

    /**
     * Write access to the setResSecurityPolicySID result
     *
     * @param ResSecurityPolicySID_
     *            The SID of the security policy that should be applied to the
     *            document.
     */
    public void setResSecurityPolicySID(int ResSecurityPolicySID_)
    {
	m_Result.put(ResSecurityPolicySID, new IntProperty(ResSecurityPolicySID_));
    }

    /** Argument reference token. */
    protected static final Long ArgTableSID = Property.CLong[0];

    /** Argument reference token. */
    protected static final Long ArgCONRecord = Property.CLong[1];

    /** Argument reference token. */
    protected static final Long ArgSecurityUsageState = Property.CLong[2];

    /** Argument reference token. */
    protected static final Long ArgSecurityPolicy = Property.CLong[3];

    /** Result reference token. */
    protected static final Long ResFieldErrorList = Property.CLong[1000];

    /** Result reference token. */
    protected static final Long ResContentRecordSID = Property.CLong[1001];

    /** Result reference token. */
    protected static final Long ResSecurityPolicySID = Property.CLong[1002];

    /** Message Internal Version */
    protected static final int intMessageVersion = 1;
}
