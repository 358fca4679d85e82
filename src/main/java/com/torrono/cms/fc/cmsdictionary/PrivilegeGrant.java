/*
 * Holds one privilege-grant record as a map of four typed property fields: object RSID, privilege
 * RSID, trustee SID list and modified time. The field initializers create the four field objects,
 * and the constructor then passes each one to the inherited insert under its schema key. Each
 * scalar field has a getter, a setter that takes a raw value, a setter that copies from another
 * property, and calls to set or test null. The trustee list is only handed out whole.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.util.Date;

public class PrivilegeGrant extends MapProperty
{
    public PrivilegeGrant ()
    {
        super ();
        // This runs after super() returns, when the field initializers have already built the four
        // properties; called any earlier, it would pass null values to insert.
        initialize ( );
    }

    public int getPropertyType ( )
    {
        // The type tag is a constant inherited from the property hierarchy, and it marks this map
        // as a privilege grant.
        return PrivilegeGrantPropertyType;
    }

    protected void initialize ( )
    {
        insert ( SchemaDefines202.PRV_GRANT$OBJECT_RSID_KEY, m_objectRSID );
        insert ( SchemaDefines202.PRV_GRANT$PRIVILEGE_RSID_KEY, m_PrivilegeRSID );
        // Unlike the other three fields, the trustee list has no named key constant; it is
        // registered under the key one below NULL_KEY.
        insert ( SchemaDefines202.PRV_GRANT$NULL_KEY - 1L, m_trusteeSIDList );
        insert ( SchemaDefines202.PRV_GRANT$MODIFIED_TIME_KEY, m_modifiedTime );
    }

    /**
     * The primitive long cannot show a null field, so use isObjectRSIDNull to tell that case
     * apart.
     */
    public long getObjectRSID ( )
    {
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
        // Copies the argument's state into the existing field object, so the object handed to
        // insert at construction stays the same instance.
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
        return m_PrivilegeRSID.getData ( );
    }

    public LongProperty getPrivilegeRSIDProperty ( )
    {
        return  m_PrivilegeRSID;
    }

    public void setPrivilegeRSID ( long PrivilegeRSID_ )
    {
        m_PrivilegeRSID.setData ( PrivilegeRSID_ );
    }
    
    public void setPrivilegeRSID ( LongProperty PrivilegeRSID_ )
    {
        m_PrivilegeRSID.copy ( PrivilegeRSID_ );
    }
    
    public void setPrivilegeRSIDNull ( )
    {
        m_PrivilegeRSID.setNull ( );
    }

    public boolean isPrivilegeRSIDNull ( )
    {
        return m_PrivilegeRSID.isNull ( );
    }

    public ListProperty getTrusteeSIDList ( )
    {
        // Returns the field object itself rather than a copy, so callers change the trustee SIDs
        // through it directly; there is no setter for this field.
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
        // Prints a header, then one tab-separated line per field, in declaration order.
        stream_.println ( "PrivilegeGrant:" );
        stream_.println ( "m_objectRSID\t" + m_objectRSID.getData ( ) );
        stream_.println ( "m_PrivilegeRSID\t" + m_PrivilegeRSID.getData ( ) );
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
        // Reads field f_ of o_ by reflection and casts the value to Property; a field of another
        // type fails the cast, and an inaccessible field makes Field.get throw
        // IllegalAccessException to the caller.
        p_ = ( Property ) f_.get ( o_ );
        return Property.stringValueOf ( p_ );
    }

    private LongProperty m_objectRSID = new LongProperty ( );
    private LongProperty m_PrivilegeRSID = new LongProperty ( );
    private ListProperty m_trusteeSIDList = new ListProperty ( );
    private TimeProperty m_modifiedTime = new TimeProperty ( );

}
