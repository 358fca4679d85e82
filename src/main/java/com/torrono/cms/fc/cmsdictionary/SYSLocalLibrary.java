/*
 * Holds one local-library row as a map of typed property objects, one per column, keyed by schema
 * column keys. The constructor calls initialize(), which registers each field object under its
 * key. The typed accessors then read and write those same objects, and each column has a
 * plain-value setter, a copy-from-property setter, a null setter and a null test. oldDiagnostic()
 * dumps every field to a stream, and the static getPropertyValue() reads a Property-typed field by
 * reflection and turns it into a string.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

public class SYSLocalLibrary extends MapProperty
{
    //----------------------------------------------------------------------------------------------

    public SYSLocalLibrary()
    {
        // The m_ field initializers have already run when this body executes, so initialize()
        // registers the actual property objects rather than nulls.
        initialize();
    }

    //----------------------------------------------------------------------------------------------

    public int getPropertyType()
    {
        // Returns a fixed type code for this map; SYSLocalLibraryPropertyType is not declared in
        // this class, so it comes from a supertype.
        return SYSLocalLibraryPropertyType;
    }

    //----------------------------------------------------------------------------------------------

    protected void initialize()
    {
        // Each key maps to the field object itself, and no setter below reassigns a field: they
        // change it in place through setData, copy or setNull, so the object registered here stays
        // the one the accessors use. The first five keys come from SchemaDefines202 and the last
        // two from SchemaDefines31, so this map mixes columns defined at two schema levels.
        insert(SchemaDefines202.SYS_LOCAL_LIBRARY$SID_KEY, m_SID);
        insert(SchemaDefines202.SYS_LOCAL_LIBRARY$NAME_KEY, m_name);
        insert(SchemaDefines202.SYS_LOCAL_LIBRARY$DESCRIPTION_KEY, m_description);
        insert(SchemaDefines202.SYS_LOCAL_LIBRARY$USE_NATIONAL_CHARSET_KEY, m_useNationalCharset);
        insert(SchemaDefines202.SYS_LOCAL_LIBRARY$CREATED_TIME_KEY, m_createdTime);
        insert(SchemaDefines31.SYS_LOCAL_LIBRARY$MODIFIED_TIME_KEY, m_modifiedTime);
        insert(SchemaDefines31.SYS_LOCAL_LIBRARY$ENCRYPTION_KEY_KEY, m_encryptionKey);

    } // End of initialize()

    //----------------------------------------------------------------------------------------------

    //
    // SID
    //
    public int getSID()
    {
        // A primitive int cannot carry null, so call isSIDNull first when a null SID must be told
        // apart from a stored value.
        return m_SID.getData();
    }

    public IntProperty getSIDProperty()
    {
        return m_SID;
    }

    public void setSID(int SID_)
    {
        m_SID.setData(SID_);
        return;
    }

    public void setSID(IntProperty SID_)
    {
        // Copies the argument into the existing m_SID instead of storing the argument, which keeps
        // the object registered in initialize() as the one this record holds; every Property-typed
        // setter in this class follows the same pattern.
        m_SID.copy(SID_);
        return;
    }

    public void setSIDNull()
    {
        // Marks the value null without replacing the object, so the SID key stays registered to
        // the same property.
        m_SID.setNull();
        return;
    }

    public boolean isSIDNull()
    {
        return m_SID.isNull();
    }

    //
    // Name
    //
    public String getName()
    {
        return m_name.getData();
    }
    
    public StringProperty getNameProperty()
    {
        return m_name;
    }

    public void setName(String name_)
    {
        m_name.setData(name_);
        return;
    }

    public void setName(StringProperty name_)
    {
        m_name.copy(name_);
        return;
    } 

    public void setNameNull()
    {
        m_name.setNull();
        return;
    } 

    public boolean isNameNull()
    {
        return m_name.isNull();
    } 

    //
    // Description
    //
    public String getDescription()
    {
        return m_description.getData();
    }
    
    public StringProperty getDescriptionProperty()
    {
        return m_description;
    }

    public void setDescription(String description_)
    {
        m_description.setData(description_);
        return;
    }

    public void setDescription(StringProperty description_)
    {
        m_description.copy(description_);
        return;
    } 

    public void setDescriptionNull()
    {
        m_description.setNull();
        return;
    } 

    public boolean isDescriptionNull()
    {
        return m_description.isNull();
    } 

    //
    // UseNationalCharset
    //
    public boolean getUseNationalCharset()
    {
        // Returns a primitive boolean, so a null column cannot be seen here; check
        // isUseNationalCharsetNull when the difference matters.
        return m_useNationalCharset.getData();
    }
    
    public BooleanProperty getUseNationalCharsetProperty()
    {
        return m_useNationalCharset;
    }

    public void setUseNationalCharset(boolean useNationalCharset_)
    {
        m_useNationalCharset.setData(useNationalCharset_);
        return;
    }

    public void setUseNationalCharset(BooleanProperty useNationalCharset_)
    {
        m_useNationalCharset.copy(useNationalCharset_);
        return;
    } 

    public void setUseNationalCharsetNull()
    {
        m_useNationalCharset.setNull();
        return;
    } 

    public boolean isUseNationalCharsetNull()
    {
        return m_useNationalCharset.isNull();
    } 

    //
    // createdTime
    //
    public Date getCreatedTime()
    {
        return m_createdTime.getData();
    }
    
    public TimeProperty getCreatedTimeProperty()
    {
        return m_createdTime;
    }

    public void setCreatedTime(Date createdTime_)
    {
        m_createdTime.setData(createdTime_);
        return;
    }

    public void setCreatedTime(TimeProperty createdTime_)
    {
        m_createdTime.copy(createdTime_);
        return;
    } 

    public void setCreatedTimeNull()
    {
        m_createdTime.setNull();
        return;
    } 

    public boolean isCreatedTimeNull()
    {
        return m_createdTime.isNull();
    } 

    //
    // modifiedTime
    //
    public Date getModifiedTime()
    {
        return m_modifiedTime.getData();
    }
    
    public TimeProperty getModifiedTimeProperty()
    {
        return m_modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime_)
    {
        m_modifiedTime.setData(modifiedTime_);
        return;
    }

    public void setModifiedTime(TimeProperty modifiedTime_)
    {
        m_modifiedTime.copy(modifiedTime_);
        return;
    } 

    public void setModifiedTimeNull()
    {
        m_modifiedTime.setNull();
        return;
    } 

    public boolean isModifiedTimeNull()
    {
        return m_modifiedTime.isNull();
    } 

    //
    // EncryptionKey
    //
    public String getEncryptionKey()
    {
        return m_encryptionKey.getData();
    }
    
    public StringProperty getEncryptionKeyProperty()
    {
        return m_encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey_)
    {
        m_encryptionKey.setData(encryptionKey_);
        return;
    }

    public void setEncryptionKey(StringProperty encryptionKey_)
    {
        m_encryptionKey.copy(encryptionKey_);
        return;
    } 

    public void setEncryptionKeyNull()
    {
        m_encryptionKey.setNull();
        return;
    } 

    public boolean isEncryptionKeyNull()
    {
        return m_encryptionKey.isNull();
    } 

    //----------------------------------------------------------------------------------------------

    public void oldDiagnostic(PrintStream stream_)
    {
        stream_.println("SYSLocalLibrary:");
        // Writes one line per field: the field name, a tab, then the value, so a SID of 42 prints
        // as m_SID, a tab, then 42. Fields appear in the same order as in initialize().
        stream_.println("m_SID"+"\t"+m_SID.getData());
        stream_.println("m_name"+"\t"+m_name.getData());
        stream_.println("m_description"+"\t"+m_description.getData());
        stream_.println("m_useNationalCharset"+"\t"+m_useNationalCharset.getData());
        stream_.println("m_createdTime"+"\t"+m_createdTime.getData());
        stream_.println("m_modifiedTime"+"\t"+m_modifiedTime.getData());
        stream_.println("m_encryptionKey"+"\t"+m_encryptionKey.getData());

    } // End of oldDiagnostic()

    //----------------------------------------------------------------------------------------------

    public static String getPropertyValue(Object o_, Field f_)
        throws IllegalAccessException
    {
        // Reads field f_ of o_ by reflection. IllegalAccessException propagates when Java access
        // checks refuse the field, a field not holding a Property fails the cast with
        // ClassCastException, and an instance field with a null o_ throws NullPointerException.
        // Property.stringValueOf then makes the string.
        Property property = (Property) f_.get(o_);
        return Property.stringValueOf(property);
    }

    //----------------------------------------------------------------------------------------------

    private IntProperty m_SID = new IntProperty();
    private StringProperty m_name = new StringProperty();
    private StringProperty m_description = new StringProperty();
    private BooleanProperty m_useNationalCharset = new BooleanProperty();
    private TimeProperty m_createdTime = new TimeProperty();
    private TimeProperty m_modifiedTime = new TimeProperty();
    private StringProperty m_encryptionKey = new StringProperty();
    
} // End of class SYSLocalLibrary
