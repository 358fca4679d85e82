/*
 * Holds one audit-log record as a map of seven typed fields: an entry SID, the action time,
 * action, trustee, object-table and workspace RSIDs, and the object SID. Its keys come from
 * SchemaDefines40, while the other records in this package use SchemaDefines202. The field
 * initializers build each property, and the constructor then registers all of them in the
 * inherited map. The object-table RSID is the only long field; the others are int or time values.
 * SYSAuditLog extends this class without overriding getPropertyType, so both report the same type
 * tag.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.util.Date;

public class SYSAuditLogBase extends MapProperty
{
    public SYSAuditLogBase ()
    {
        super ();
        // The field objects exist only after super() returns, so they are registered here rather
        // than earlier, where insert would receive nulls.
        initialize ( );
    }

    public int getPropertyType ( )
    {
        // The subclass SYSAuditLog inherits this type tag unchanged.
        return SYSAuditLogPropertyType;
    }

    protected void initialize ( )
    {
        // Each of the seven fields gets its own named key, so the map holds exactly seven entries
        // after construction.
        insert ( SchemaDefines40.SYS_AUDIT_LOG$SID_KEY, m_SID );
        insert ( SchemaDefines40.SYS_AUDIT_LOG$ACTION_TIME_KEY, m_actionTime );
        insert ( SchemaDefines40.SYS_AUDIT_LOG$ACTION_RSID_KEY, m_actionRSID );
        insert ( SchemaDefines40.SYS_AUDIT_LOG$TRUSTEE_RSID_KEY, m_trusteeRSID );
        insert ( SchemaDefines40.SYS_AUDIT_LOG$OBJECT_TABLE_RSID_KEY, m_objectTableRSID );
        insert ( SchemaDefines40.SYS_AUDIT_LOG$OBJECT_SID_KEY, m_objectSID );
        insert ( SchemaDefines40.SYS_AUDIT_LOG$WORKSPACE_RSID_KEY, m_workspaceRSID );
    }

    public int getSID ( )
    {
        // A primitive int cannot signal null; use isSIDNull to detect an unset entry SID.
        return m_SID.getData ( );
    }

    public IntProperty getSIDProperty ( )
    {
        return  m_SID;
    }

    public void setSID ( int SID_ )
    {
        m_SID.setData ( SID_ );
    }
    
    public void setSID ( IntProperty SID_ )
    {
        m_SID.copy ( SID_ );
    }
    
    public void setSIDNull ( )
    {
        m_SID.setNull ( );
    }

    public boolean isSIDNull ( )
    {
        return m_SID.isNull ( );
    }

    public Date getActionTime ( )
    {
        // Returns the stored Date as the time property hands it out; isActionTimeNull reports the
        // null state.
        return m_actionTime.getData ( );
    }

    public TimeProperty getActionTimeProperty ( )
    {
        return  m_actionTime;
    }

    public void setActionTime ( Date actionTime_ )
    {
        m_actionTime.setData ( actionTime_ );
    }
    
    public void setActionTime ( TimeProperty actionTime_ )
    {
        // Copies the other time property into m_actionTime, and the field object stays the same
        // instance.
        m_actionTime.copy ( actionTime_ );
    }
    
    public void setActionTimeNull ( )
    {
        m_actionTime.setNull ( );
    }

    public boolean isActionTimeNull ( )
    {
        return m_actionTime.isNull ( );
    }

    public int getActionRSID ( )
    {
        // The action RSID is stored as an int.
        return m_actionRSID.getData ( );
    }

    public IntProperty getActionRSIDProperty ( )
    {
        return  m_actionRSID;
    }

    public void setActionRSID ( int actionRSID_ )
    {
        m_actionRSID.setData ( actionRSID_ );
    }
    
    public void setActionRSID ( IntProperty actionRSID_ )
    {
        m_actionRSID.copy ( actionRSID_ );
    }
    
    public void setActionRSIDNull ( )
    {
        m_actionRSID.setNull ( );
    }

    public boolean isActionRSIDNull ( )
    {
        return m_actionRSID.isNull ( );
    }

    public int getTrusteeRSID ( )
    {
        // The trustee RSID is an int here, while the privilege records hold trustees as a SID
        // list.
        return m_trusteeRSID.getData ( );
    }

    public IntProperty getTrusteeRSIDProperty ( )
    {
        return  m_trusteeRSID;
    }

    public void setTrusteeRSID ( int trusteeRSID_ )
    {
        m_trusteeRSID.setData ( trusteeRSID_ );
    }
    
    public void setTrusteeRSID ( IntProperty trusteeRSID_ )
    {
        m_trusteeRSID.copy ( trusteeRSID_ );
    }
    
    public void setTrusteeRSIDNull ( )
    {
        m_trusteeRSID.setNull ( );
    }

    public boolean isTrusteeRSIDNull ( )
    {
        return m_trusteeRSID.isNull ( );
    }

    public long getObjectTableRSID ( )
    {
        // This is the one long-valued field in this record, so its getter and setters use long and
        // LongProperty.
        return m_objectTableRSID.getData ( );
    }

    public LongProperty getObjectTableRSIDProperty ( )
    {
        return  m_objectTableRSID;
    }

    public void setObjectTableRSID ( long objectTableRSID_ )
    {
        m_objectTableRSID.setData ( objectTableRSID_ );
    }
    
    public void setObjectTableRSID ( LongProperty objectTableRSID_ )
    {
        // Copying into the existing LongProperty keeps any reference taken from
        // getObjectTableRSIDProperty valid.
        m_objectTableRSID.copy ( objectTableRSID_ );
    }
    
    public void setObjectTableRSIDNull ( )
    {
        m_objectTableRSID.setNull ( );
    }

    public boolean isObjectTableRSIDNull ( )
    {
        return m_objectTableRSID.isNull ( );
    }

    public int getObjectSID ( )
    {
        // The object SID is an int here, but SIDSRecord stores its object SID as a long, so values
        // passed between them need a conversion.
        return m_objectSID.getData ( );
    }

    public IntProperty getObjectSIDProperty ( )
    {
        return  m_objectSID;
    }

    public void setObjectSID ( int objectSID_ )
    {
        m_objectSID.setData ( objectSID_ );
    }
    
    public void setObjectSID ( IntProperty objectSID_ )
    {
        m_objectSID.copy ( objectSID_ );
    }
    
    public void setObjectSIDNull ( )
    {
        m_objectSID.setNull ( );
    }

    public boolean isObjectSIDNull ( )
    {
        return m_objectSID.isNull ( );
    }

    public int getWorkspaceRSID ( )
    {
        // The workspace RSID is an int; isWorkspaceRSIDNull distinguishes an unset field.
        return m_workspaceRSID.getData ( );
    }

    public IntProperty getWorkspaceRSIDProperty ( )
    {
        return  m_workspaceRSID;
    }

    public void setWorkspaceRSID ( int workspaceRSID_ )
    {
        m_workspaceRSID.setData ( workspaceRSID_ );
    }
    
    public void setWorkspaceRSID ( IntProperty workspaceRSID_ )
    {
        // Copies the argument's state rather than replacing the registered field object.
        m_workspaceRSID.copy ( workspaceRSID_ );
    }
    
    public void setWorkspaceRSIDNull ( )
    {
        m_workspaceRSID.setNull ( );
    }

    public boolean isWorkspaceRSIDNull ( )
    {
        return m_workspaceRSID.isNull ( );
    }

    public void oldDiagnostic ( PrintStream stream_ )
    {
        // The header names the base class even when called on a SYSAuditLog instance, since the
        // subclass does not override this method.
        stream_.println ( "SYSAuditLogBase:" );
        stream_.println ( "m_SID\t" + m_SID.getData ( ) );
        stream_.println ( "m_actionTime\t" + m_actionTime.getData ( ) );
        stream_.println ( "m_actionRSID\t" + m_actionRSID.getData ( ) );
        stream_.println ( "m_trusteeRSID\t" + m_trusteeRSID.getData ( ) );
        stream_.println ( "m_objectTableRSID\t" + m_objectTableRSID.getData ( ) );
        stream_.println ( "m_objectSID\t" + m_objectSID.getData ( ) );
        stream_.println ( "m_workspaceRSID\t" + m_workspaceRSID.getData ( ) );
    }

    /**
     * This method uses Java introspection.
     *
     * It is used for diagnostic purposes to obtain a value using reflection.
     *
     */
    public static String getPropertyValue ( Object o_, java.lang.reflect.Field f_) throws IllegalAccessException
    {
        Property p_;
        // Field.get throws IllegalAccessException for an inaccessible field, and the cast throws
        // if the field does not hold a Property.
        p_ = ( Property ) f_.get ( o_ );
        return Property.stringValueOf ( p_ );
    }

    private IntProperty m_SID = new IntProperty ( );
    private TimeProperty m_actionTime = new TimeProperty ( );
    private IntProperty m_actionRSID = new IntProperty ( );
    private IntProperty m_trusteeRSID = new IntProperty ( );
    private LongProperty m_objectTableRSID = new LongProperty ( );
    private IntProperty m_objectSID = new IntProperty ( );
    private IntProperty m_workspaceRSID = new IntProperty ( );

}
