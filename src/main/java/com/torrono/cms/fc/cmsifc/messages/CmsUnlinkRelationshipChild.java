/*
 * Holds the arguments of an unlink-relationship-child request as typed properties in the inherited
 * m_Argument map: a relationship-type SID, a parent and a child record SID, and audit and
 * notification record lists. Both constructors fill the same five slots, keyed by Property.CLong
 * indices 0 to 4. Each getter reads its slot back and casts it to the property type the
 * constructors stored there. The message adds no result entries and passes version 2 to
 * CmsMessage.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUnlinkRelationshipChild extends CmsMessage implements CmsUnlinkRelationshipChildIF
{

    /**
     * Fills each slot with a default-constructed property of the type its getter casts to, so
     * every getter's cast succeeds before any value is supplied. Unlike the other constructor,
     * super receives no library name or workspace.
     */
    public CmsUnlinkRelationshipChild()
    {
        super( cidCmsUnlinkRelationshipChild, true, 0, intMessageVersion );
        setName( "CmsUnlinkRelationshipChild" );
        m_Argument.insert( ArgRelationshipTypeSID, new LongProperty() );
        m_Argument.insert( ArgParentRecordSID, new IntProperty() );
        m_Argument.insert( ArgChildRecordSID, new IntProperty() );
        m_Argument.insert( ArgAuditRecords, new ListProperty() );
        m_Argument.insert( ArgNotificationRecords, new ListProperty() );
    }

    /**
     * The workspace SID is wrapped in an IntProperty and passed to CmsMessage with the library
     * name. The three SIDs each get a new property, and the relationship type is the only long
     * among them.
     */
    public CmsUnlinkRelationshipChild(CiString ArgLibraryName_, int ArgWorkspaceSID_, long ArgRelationshipTypeSID_, int ArgParentRecordSID_, int ArgChildRecordSID_, ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_)
    {
        super( cidCmsUnlinkRelationshipChild, ArgLibraryName_, new IntProperty( ArgWorkspaceSID_ ), true, 0, intMessageVersion );
        setName( "CmsUnlinkRelationshipChild" );
        m_Argument.insert( ArgRelationshipTypeSID, new LongProperty( ArgRelationshipTypeSID_ ) );
        m_Argument.insert( ArgParentRecordSID, new IntProperty( ArgParentRecordSID_ ) );
        m_Argument.insert( ArgChildRecordSID, new IntProperty( ArgChildRecordSID_ ) );
        // Both lists are inserted as the caller's own ListProperty objects, not wrapped in new
        // properties as the SIDs are.
        m_Argument.insert( ArgAuditRecords, ArgAuditRecords_ );
        m_Argument.insert( ArgNotificationRecords, ArgNotificationRecords_ );
    }

    /**
     * Unboxes with getData after a cast that matches the LongProperty both constructors put under
     * this key. A parent or child SID read the same way is an int.
     */
    public long getArgRelationshipTypeSID()
    {
        return ((LongProperty)m_Argument.get( ArgRelationshipTypeSID )).getData();
    }

    public int getArgParentRecordSID()
    {
        return ((IntProperty)m_Argument.get( ArgParentRecordSID )).getData();
    }

    public int getArgChildRecordSID()
    {
        return ((IntProperty)m_Argument.get( ArgChildRecordSID )).getData();
    }

    public ListProperty getArgAuditRecords()
    {
        return (ListProperty)m_Argument.get( ArgAuditRecords );
    }

    public ListProperty getArgNotificationRecords()
    {
        return (ListProperty)m_Argument.get( ArgNotificationRecords );
    }

    /**
     * Each argument takes its own CLong index from 0 upward, so every value has a distinct entry
     * in m_Argument.
     */
    protected static final Long ArgRelationshipTypeSID = Property.CLong[0];
    protected static final Long ArgParentRecordSID = Property.CLong[1];
    protected static final Long ArgChildRecordSID = Property.CLong[2];
    protected static final Long ArgAuditRecords = Property.CLong[3];
    protected static final Long ArgNotificationRecords = Property.CLong[4];
    /**
     * Passed as the last argument to super in both constructors. The other messages in this
     * package use 1.
     */
    protected static final int intMessageVersion = 2;
}
