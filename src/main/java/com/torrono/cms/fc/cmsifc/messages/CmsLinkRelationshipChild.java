package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Links a child record to a parent record through a relationship type.
 */
public class CmsLinkRelationshipChild extends CmsMessage implements CmsLinkRelationshipChildIF
{
    /**
     * Constructs a default instance of message <mLinkRelationshipChild>.
     * The arguments are not assigned values except for those specified
     * by default.
     */
    public CmsLinkRelationshipChild()
    {
        // Both constructors must pass the same message code and intMessageVersion, so a
        // default-built instance and a fully built one describe the same message.
        super(cidCmsLinkRelationshipChild, true, 0, intMessageVersion);
        setName("CmsLinkRelationshipChild");
        // Each argument key is seeded with an empty property of the type its getter casts to;
        // seeding a different type makes that getter throw ClassCastException.
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty());
        m_Argument.insert(ArgParentRecordSID, new IntProperty());
        m_Argument.insert(ArgChildRecordSID, new IntProperty());
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
    }

    /**
     * Constructs an instance of message <mLinkRelationshipChild>.
     * All the parameters required by the server are provided in this
     * constructor.
     * 
     * @param ArgLibraryName_				- The library's name for which this message was issued.
     * @param ArgWorkspaceSID_				- The Workspace ID of the container object.
     * @param ArgRelationshipTypeSID_		- Relationship Type SID.
     * @param ArgParentRecordSID_			- Parent Content SID.
     * @param ArgChildRecordSID_			- Child Content SID.
     * @param ArgAuditRecords_				- List of <cAuditRecord>s.
     * @param ArgNotificationRecords_		- List of <cNotificationRecord>s.
     */
    public CmsLinkRelationshipChild(CiString ArgLibraryName_, int ArgWorkspaceSID_,
        long ArgRelationshipTypeSID_, int ArgParentRecordSID_, int ArgChildRecordSID_,
        ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_)
    {
        // The workspace SID goes to the base class wrapped in an IntProperty rather than being
        // stored as one of this message's arguments.
        super(cidCmsLinkRelationshipChild, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsLinkRelationshipChild");
        // The relationship type SID is a LongProperty while both record SIDs are IntProperty;
        // constructor types and getter casts must change together.
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty(ArgRelationshipTypeSID_));
        m_Argument.insert(ArgParentRecordSID, new IntProperty(ArgParentRecordSID_));
        m_Argument.insert(ArgChildRecordSID, new IntProperty(ArgChildRecordSID_));
        // The caller's lists are inserted as given, without being wrapped in a new ListProperty.
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
    }

    // Argument Accessors
    //


    public long getArgRelationshipTypeSID()
    {
        return ((LongProperty) m_Argument.get(ArgRelationshipTypeSID)).getData();
    }

    public int getArgParentRecordSID()
    {
        return ((IntProperty) m_Argument.get(ArgParentRecordSID)).getData();
    }

    public int getArgChildRecordSID()
    {
        return ((IntProperty) m_Argument.get(ArgChildRecordSID)).getData();
    }

    public ListProperty getArgAuditRecords()
    {
        return (ListProperty) m_Argument.get(ArgAuditRecords);
    }

    public ListProperty getArgNotificationRecords()
    {
        return (ListProperty) m_Argument.get(ArgNotificationRecords);
    }


    // Argument properties
    // The following properties are used to name the arguments of the message.
    //

    /**
     * Relationship Type SID.
     */
    protected static final Long ArgRelationshipTypeSID = Property.CLong[0];

    /**
     * Parent Content SID.
     */
    protected static final Long ArgParentRecordSID = Property.CLong[1];

    /**
     * Child Content SID.
     */
    protected static final Long ArgChildRecordSID = Property.CLong[2];

    /**
     * List of <cAuditRecord>s.
     */
    protected static final Long ArgAuditRecords = Property.CLong[3];

    /**
     * List of <cNotificationRecord>s.
     */
    protected static final Long ArgNotificationRecords = Property.CLong[4];

    /**
     * The internal version of this message.
     */
    protected static final int intMessageVersion = 2;
}
