/*
 * Holds a two-field record that pairs a long object SID with an int SID, as a map keyed by the
 * SIDS schema constants. The constructor creates both properties through field initializers and
 * registers them, and the accessors then read and write those same objects.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;

public class SIDSRecord extends MapProperty
{
    public SIDSRecord ()
    {
        super ();
        // This is called after super() so that both field objects exist before they are inserted.
        initialize ( );
    }

    public int getPropertyType ( )
    {
        return SIDSRecordPropertyType;
    }

    protected void initialize ( )
    {
        insert ( SchemaDefines202.SIDS$OBJECT_SID_KEY, m_ObjectSID );
        insert ( SchemaDefines202.SIDS$SID_KEY, m_SID );
    }

    public long getObjectSID ( )
    {
        // The long result cannot signal a null field; isObjectSIDNull does that.
        return m_ObjectSID.getData ( );
    }

    public LongProperty getObjectSIDProperty ( )
    {
        return  m_ObjectSID;
    }

    public void setObjectSID ( long ObjectSID_ )
    {
        m_ObjectSID.setData ( ObjectSID_ );
    }
    
    public void setObjectSID ( LongProperty ObjectSID_ )
    {
        // Copies into the existing m_ObjectSID rather than swapping in the argument.
        m_ObjectSID.copy ( ObjectSID_ );
    }
    
    public void setObjectSIDNull ( )
    {
        m_ObjectSID.setNull ( );
    }

    public boolean isObjectSIDNull ( )
    {
        return m_ObjectSID.isNull ( );
    }

    public int getSID ( )
    {
        // The SID is an int while the object SID is a long, so the two values are not
        // interchangeable without conversion.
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

    public void oldDiagnostic ( PrintStream stream_ )
    {
        stream_.println ( "SIDSRecord:" );
        // Prints one tab-separated line for each of the two fields after the header.
        stream_.println ( "m_ObjectSID\t" + m_ObjectSID.getData ( ) );
        stream_.println ( "m_SID\t" + m_SID.getData ( ) );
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
        // The cast throws if the reflected field is not a Property.
        p_ = ( Property ) f_.get ( o_ );
        return Property.stringValueOf ( p_ );
    }

    private LongProperty m_ObjectSID = new LongProperty ( );
    private IntProperty m_SID = new IntProperty ( );

}
