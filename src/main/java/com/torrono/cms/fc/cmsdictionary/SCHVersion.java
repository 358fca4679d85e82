/*
 * Holds one schema-version record as a map of five typed fields: name, version number,
 * description, namespace and last SID. Field initializers create the property objects, and the
 * constructor registers each one under its own named SCH_VERSION key. String fields use
 * StringProperty and the three numeric fields use IntProperty. Each field has the same getter, two
 * setters, and null set and test calls.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.PrintStream;

public class SCHVersion extends MapProperty
{
    public SCHVersion ()
    {
        super ();
        // Registration happens after super() returns, once all five field objects exist, so that
        // none of them reaches insert as null.
        initialize ( );
    }

    public int getPropertyType ( )
    {
        return SCHVersionPropertyType;
    }

    protected void initialize ( )
    {
        // All five fields here have dedicated key constants, unlike the privilege records, which
        // derive the trustee list key from NULL_KEY.
        insert ( SchemaDefines202.SCH_VERSION$NAME_KEY, m_name );
        insert ( SchemaDefines202.SCH_VERSION$VERSION_KEY, m_version );
        insert ( SchemaDefines202.SCH_VERSION$DESCRIPTION_KEY, m_description );
        insert ( SchemaDefines202.SCH_VERSION$NAMESPACE_KEY, m_namespace );
        insert ( SchemaDefines202.SCH_VERSION$LAST_SID_KEY, m_last_SID );
    }

    public String getName ( )
    {
        // Returns whatever the string property holds; use isNameNull to learn whether the field is
        // marked null.
        return m_name.getData ( );
    }

    public StringProperty getNameProperty ( )
    {
        return  m_name;
    }

    public void setName ( String name_ )
    {
        m_name.setData ( name_ );
    }
    
    public void setName ( StringProperty name_ )
    {
        m_name.copy ( name_ );
    }
    
    public void setNameNull ( )
    {
        m_name.setNull ( );
    }

    public boolean isNameNull ( )
    {
        return m_name.isNull ( );
    }

    public int getVersion ( )
    {
        // A primitive int cannot carry null, so pair this getter with isVersionNull when the field
        // may be unset.
        return m_version.getData ( );
    }

    public IntProperty getVersionProperty ( )
    {
        return  m_version;
    }

    public void setVersion ( int version_ )
    {
        m_version.setData ( version_ );
    }
    
    public void setVersion ( IntProperty version_ )
    {
        // Copies the other property's state into m_version; the field object itself is not
        // replaced.
        m_version.copy ( version_ );
    }
    
    public void setVersionNull ( )
    {
        m_version.setNull ( );
    }

    public boolean isVersionNull ( )
    {
        return m_version.isNull ( );
    }

    public String getDescription ( )
    {
        return m_description.getData ( );
    }

    public StringProperty getDescriptionProperty ( )
    {
        return  m_description;
    }

    public void setDescription ( String description_ )
    {
        m_description.setData ( description_ );
    }
    
    public void setDescription ( StringProperty description_ )
    {
        m_description.copy ( description_ );
    }
    
    public void setDescriptionNull ( )
    {
        m_description.setNull ( );
    }

    public boolean isDescriptionNull ( )
    {
        return m_description.isNull ( );
    }

    /**
     * The namespace is stored as an int, not a string, so it is read and written as a number.
     */
    public int getNamespace ( )
    {
        return m_namespace.getData ( );
    }

    public IntProperty getNamespaceProperty ( )
    {
        return  m_namespace;
    }

    public void setNamespace ( int namespace_ )
    {
        m_namespace.setData ( namespace_ );
    }
    
    public void setNamespace ( IntProperty namespace_ )
    {
        m_namespace.copy ( namespace_ );
    }
    
    public void setNamespaceNull ( )
    {
        m_namespace.setNull ( );
    }

    public boolean isNamespaceNull ( )
    {
        return m_namespace.isNull ( );
    }

    /**
     * The last SID is an int here, while SIDSRecord stores its object SID as a long.
     */
    public int getLast_SID ( )
    {
        return m_last_SID.getData ( );
    }

    public IntProperty getLast_SIDProperty ( )
    {
        return  m_last_SID;
    }

    public void setLast_SID ( int last_SID_ )
    {
        m_last_SID.setData ( last_SID_ );
    }
    
    public void setLast_SID ( IntProperty last_SID_ )
    {
        // Copying keeps the same IntProperty instance in place, so references taken earlier from
        // getLast_SIDProperty stay current.
        m_last_SID.copy ( last_SID_ );
    }
    
    public void setLast_SIDNull ( )
    {
        m_last_SID.setNull ( );
    }

    public boolean isLast_SIDNull ( )
    {
        return m_last_SID.isNull ( );
    }

    public void oldDiagnostic ( PrintStream stream_ )
    {
        // Prints the type name, then each of the five fields as a name, tab and value line.
        stream_.println ( "SCHVersion:" );
        stream_.println ( "m_name\t" + m_name.getData ( ) );
        stream_.println ( "m_version\t" + m_version.getData ( ) );
        stream_.println ( "m_description\t" + m_description.getData ( ) );
        stream_.println ( "m_namespace\t" + m_namespace.getData ( ) );
        stream_.println ( "m_last_SID\t" + m_last_SID.getData ( ) );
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
        // Field.get throws IllegalAccessException if f_ is not accessible, and the cast fails if
        // the field holds anything other than a Property.
        p_ = ( Property ) f_.get ( o_ );
        return Property.stringValueOf ( p_ );
    }

    private StringProperty m_name = new StringProperty ( );
    private IntProperty m_version = new IntProperty ( );
    private StringProperty m_description = new StringProperty ( );
    private IntProperty m_namespace = new IntProperty ( );
    private IntProperty m_last_SID = new IntProperty ( );

}
