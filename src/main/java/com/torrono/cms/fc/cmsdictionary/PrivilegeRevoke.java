/*
 * Holds one privilege-revoke record with the same four fields and accessor set as PrivilegeGrant,
 * but its keys come from the PRV_REVOKE constants and it reports its own type tag. The constructor
 * creates the field objects, then registers them in the inherited map. Callers then read and write
 * values either through the typed accessors or through the returned property objects.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.util.Date;

public class PrivilegeRevoke extends MapProperty
{
    public PrivilegeRevoke ()
    {
        super ();
        // This must come after super() so that the field initializers have run and insert receives
        // the real property objects rather than nulls.
        initialize ( );
    }

    public int getPropertyType ( )
    {
        return PrivilegeRevokePropertyType;
    }

    protected void initialize ( )
    {
        insert ( SchemaDefines202.PRV_REVOKE$OBJECT_RSID_KEY, m_objectRSID );
        insert ( SchemaDefines202.PRV_REVOKE$PRIVILEGE_RSID_KEY, m_privilegeRSID );
        // The trustee list is keyed one below PRV_REVOKE$NULL_KEY instead of by a named constant,
        // the same scheme PrivilegeGrant uses.
        insert ( SchemaDefines202.PRV_REVOKE$NULL_KEY - 1L, m_trusteeSIDList );
        insert ( SchemaDefines202.PRV_REVOKE$MODIFIED_TIME_KEY, m_modifiedTime );
    }

    public long getObjectRSID ( )
    {
        // The primitive result cannot express a null field; check isObjectRSIDNull first when that
        // matters.
        return m_objectRSID.getData ( );
    }

    public LongProperty getObjectRSIDProperty ( )
    {
        return  m_objectRSID;
    }

    public void setObjectRSID ( long objectRSID_ )
    {
        m_objectRSID.setData ( objectRSID_ );
    }
    
    public void setObjectRSID ( LongProperty objectRSID_ )
    {
        m_objectRSID.copy ( objectRSID_ );
    }
    
    public void setObjectRSIDNull ( )
    {
        m_objectRSID.setNull ( );
    }

    public boolean isObjectRSIDNull ( )
    {
        return m_objectRSID.isNull ( );
    }

    public long getPrivilegeRSID ( )
    {
        return m_privilegeRSID.getData ( );
    }

    public LongProperty getPrivilegeRSIDProperty ( )
    {
        return  m_privilegeRSID;
    }

    public void setPrivilegeRSID ( long privilegeRSID_ )
    {
        m_privilegeRSID.setData ( privilegeRSID_ );
    }
    
    public void setPrivilegeRSID ( LongProperty privilegeRSID_ )
    {
        // Copies into the existing m_privilegeRSID object rather than replacing it, so the
        // registered field object keeps its identity.
        m_privilegeRSID.copy ( privilegeRSID_ );
    }
    
    public void setPrivilegeRSIDNull ( )
    {
        m_privilegeRSID.setNull ( );
    }

    public boolean isPrivilegeRSIDNull ( )
    {
        return m_privilegeRSID.isNull ( );
    }

    public ListProperty getTrusteeSIDList ( )
    {
        // Hands out the live list object; changes made through it change this record, and no
        // setter exists.
        return m_trusteeSIDList;
    }

    public void setTrusteeSIDListNull ( )
    {
        m_trusteeSIDList.setNull ( );
    }

    public boolean isTrusteeSIDListNull ( )
    {
        return m_trusteeSIDList.isNull ( );
    }

    public Date getModifiedTime ( )
    {
        // The value comes straight from the time property; isModifiedTimeNull reports the null
        // state separately.
        return m_modifiedTime.getData ( );
    }

    public TimeProperty getModifiedTimeProperty ( )
    {
        return  m_modifiedTime;
    }

    public void setModifiedTime ( Date modifiedTime_ )
    {
        m_modifiedTime.setData ( modifiedTime_ );
    }
    
    public void setModifiedTime ( TimeProperty modifiedTime_ )
    {
        m_modifiedTime.copy ( modifiedTime_ );
    }
    
    public void setModifiedTimeNull ( )
    {
        m_modifiedTime.setNull ( );
    }

    public boolean isModifiedTimeNull ( )
    {
        return m_modifiedTime.isNull ( );
    }

    public void oldDiagnostic ( PrintStream stream_ )
    {
        // Writes a header and then the current value of each of the four fields on a tab-separated
        // line.
        stream_.println ( "PrivilegeRevoke:" );
        stream_.println ( "m_objectRSID\t" + m_objectRSID.getData ( ) );
        stream_.println ( "m_privilegeRSID\t" + m_privilegeRSID.getData ( ) );
        stream_.println ( "m_trusteeSIDList\t" + m_trusteeSIDList.getData ( ) );
        stream_.println ( "m_modifiedTime\t" + m_modifiedTime.getData ( ) );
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
        // The cast to Property fails for a field of any other type, and an inaccessible field
        // makes Field.get throw IllegalAccessException.
        p_ = ( Property ) f_.get ( o_ );
        return Property.stringValueOf ( p_ );
    }

    private LongProperty m_objectRSID = new LongProperty ( );
    private LongProperty m_privilegeRSID = new LongProperty ( );
    private ListProperty m_trusteeSIDList = new ListProperty ( );
    private TimeProperty m_modifiedTime = new TimeProperty ( );

}
