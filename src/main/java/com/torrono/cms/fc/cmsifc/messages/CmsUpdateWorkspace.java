/*
 * Builds the message for a workspace update, keeping inputs in m_Argument and outputs in m_Result,
 * each keyed by a Long taken from Property.CLong. Both constructors register the same seven
 * argument keys and one result key: the no-argument one fills them with empty properties, and the
 * other fills them with the caller's values. Getters look a key up and cast the stored property,
 * unwrapping int and String values and returning map and list properties as objects. The only
 * result, the field-error list, is swapped by its setter.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsUpdateWorkspace extends CmsMessage implements CmsUpdateWorkspaceIF
{
    /**
     * Every slot gets an empty property of the type its getter casts to; the superclass receives
     * no library name here.
     */
    public CmsUpdateWorkspace()
    {
        super( cidCmsUpdateWorkspace, true, 0, intMessageVersion );

        setName( "CmsUpdateWorkspace" );
        m_Argument.insert( ArgWorkspaceSID, new IntProperty() );
        m_Argument.insert( ArgRecordDelta, new MapProperty() );
        m_Result.insert( ResFieldErrorList, new ListProperty() );
        m_Argument.insert( ArgAuditRecords, new ListProperty() );

        m_Argument.insert( ArgNotificationRecords, new ListProperty() );
        m_Argument.insert( ArgRMLocation, new StringProperty() );
        m_Argument.insert( ArgRMApplication, new StringProperty() );
    }

    /**
     * The workspace SID is stored as an ordinary argument under ArgWorkspaceSID, and the
     * superclass gets null in that position; the map and list arguments are inserted as passed,
     * and only int and String values are wrapped.
     */
    public CmsUpdateWorkspace( CiString ArgLibraryName_,
            int ArgWorkspaceSID_, MapProperty ArgRecordDelta_, ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_, String ArgRMLocation_, String ArgRMApplication_ )
    {
        super( cidCmsUpdateWorkspace, ArgLibraryName_, null, true, 0, intMessageVersion );

        setName( "CmsUpdateWorkspace" );
        m_Argument.insert( ArgWorkspaceSID, new IntProperty( ArgWorkspaceSID_  ) );
        m_Argument.insert( ArgRecordDelta, ArgRecordDelta_  );
        m_Result.insert( ResFieldErrorList, new ListProperty() );

        m_Argument.insert( ArgAuditRecords, ArgAuditRecords_ );

        m_Argument.insert( ArgNotificationRecords, ArgNotificationRecords_ );

        m_Argument.insert( ArgRMLocation, new StringProperty( ArgRMLocation_ ) );

        m_Argument.insert( ArgRMApplication, new StringProperty( ArgRMApplication_ ) );
    }

    public int getArgWorkspaceSID()
    {
        return (( IntProperty ) m_Argument.get( ArgWorkspaceSID )).getData();
    }
    public MapProperty getArgRecordDelta()
    {
        return ( MapProperty ) m_Argument.get( ArgRecordDelta );
    }
    public ListProperty getResFieldErrorList()
    {
        return ( ListProperty ) m_Result.get( ResFieldErrorList );
    }
    /**
     * Removes the old entry before inserting, so the result key ends up holding the list passed
     * here.
     */
    public void setResFieldErrorList( ListProperty ResFieldErrorList_ )
    {
        m_Result.remove( ResFieldErrorList );
        m_Result.insert( ResFieldErrorList, ResFieldErrorList_ );
    }
    public ListProperty getArgAuditRecords()
    {
        return ( ListProperty ) m_Argument.get( ArgAuditRecords );
    }
    public ListProperty getArgNotificationRecords()
    {
        return ( ListProperty ) m_Argument.get( ArgNotificationRecords );
    }
    public String getArgRMLocation()
    {
        return (( StringProperty ) m_Argument.get( ArgRMLocation )).getData();
    }
    public String getArgRMApplication()
    {
        return (( StringProperty ) m_Argument.get( ArgRMApplication )).getData();
    }

    /**
     * Arguments use indices 2 and 3, then 1001 to 1004 around the result's 1000; they cannot clash
     * because arguments and results sit in separate maps.
     */
    protected static final Long ArgWorkspaceSID = Property.CLong[ 2 ];
    protected static final Long ArgRecordDelta = Property.CLong[ 3 ];
    protected static final Long ResFieldErrorList = Property.CLong[ 1000 ];
    protected static final Long ArgAuditRecords = Property.CLong[ 1001 ];
    protected static final Long ArgNotificationRecords = Property.CLong[ 1002 ];
    protected static final Long ArgRMLocation = Property.CLong[ 1003 ];
    protected static final Long ArgRMApplication = Property.CLong[ 1004 ];
    /**
     * Handed to each super call as the message version; an int literal, so it is fixed at compile
     * time.
     */
    protected static final int intMessageVersion = 2;
}
