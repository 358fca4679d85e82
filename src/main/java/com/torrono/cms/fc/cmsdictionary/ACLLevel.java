/*
 * Describes a named access level as a map of five properties (name, SID, description, created and
 * modified time) registered under schema keys, with the same accessor set per property working on
 * the registered objects. It also defines bit-flag constants for individual rights, from which
 * combined level masks can be built with bitwise OR.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

public class ACLLevel extends MapProperty {

	/**
	 * Field initializers have already created the five properties when this runs initialize().
	 */
	public ACLLevel() {
		initialize();
	}
	public int getPropertyType() {
		return ACLLevelPropertyType;
	}
       
	/**
	 * Registers each field's property object under its ACL_LEVEL schema key, in the same order the
	 * diagnostic prints them.
	 */
	protected void initialize() {
		insert(SchemaDefines202.ACL_LEVEL$NAME_KEY,  		m_name);
		insert(SchemaDefines202.ACL_LEVEL$SID_KEY,  		m_SID);
		insert(SchemaDefines202.ACL_LEVEL$DESCRIPTION_KEY,  	m_description);
		insert(SchemaDefines202.ACL_LEVEL$CREATED_TIME_KEY,  	m_createdTime);
		insert(SchemaDefines202.ACL_LEVEL$MODIFIED_TIME_KEY,  	m_modifiedTime);	
	}

    public String getName() {
        return m_name.getData();
    }

    public StringProperty getNameProperty() {
        return m_name;
    }

    public void setName(String name_) {
        m_name.setData( name_ );
    }

    /**
     * Copies from the given property instead of replacing the field, so the object registered in
     * initialize() stays current; the other property-taking setters follow the same rule.
     */
    public void setName(StringProperty name_) {
        m_name.copy( name_ );
    }

    public void setNameNull() {
        m_name.setNull();
    }

    public boolean isNameNull() {
        return m_name.isNull();
    }

    public int getSID() {
        return m_SID.getData();
    }

    public IntProperty getSIDProperty() {
        return m_SID;
    }

    public void setSID(int SID_) {
        m_SID.setData( SID_ );
    }

    public void setSID(IntProperty SID_) {
        m_SID.copy( SID_ );
    }

    public void setSIDNull() {
        m_SID.setNull();
    }

    public boolean isSIDNull() {
        return m_SID.isNull();
    }

    public String getDescription() {
        return m_description.getData();
    }

    public StringProperty getDescriptionProperty() {
        return m_description;
    }

    public void setDescription(String description_) {
        m_description.setData( description_ );
    }

    public void setDescription(StringProperty description_) {
        m_description.copy( description_ );
    }

    public void setDescriptionNull() {
        m_description.setNull();
    }

    public boolean isDescriptionNull() {
        return m_description.isNull();
    }

    public Date getCreatedTime() {
        return m_createdTime.getData();
    }

    public TimeProperty getCreatedTimeProperty() {
        return m_createdTime;
    }

    public void setCreatedTime(Date createdTime_) {
        m_createdTime.setData( createdTime_ );
    }

    public void setCreatedTime(TimeProperty createdTime_) {
        m_createdTime.copy( createdTime_ );
    }

    public void setCreatedTimeNull() {
        m_createdTime.setNull();
    }

    public boolean isCreatedTimeNull() {
        return m_createdTime.isNull();
    }

    public Date getModifiedTime() {
        return m_modifiedTime.getData();
    }

    public TimeProperty getModifiedTimeProperty() {
        return m_modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime_) {
        m_modifiedTime.setData( modifiedTime_ );
    }

    public void setModifiedTime(TimeProperty modifiedTime_) {
        m_modifiedTime.copy( modifiedTime_ );
    }

    public void setModifiedTimeNull() {
        m_modifiedTime.setNull();
    }

    public boolean isModifiedTimeNull() {
        return m_modifiedTime.isNull();
    }

    /**
     * Reflectively reads field f_ of o_ and formats it via Property.stringValueOf; a non-Property
     * field fails the cast, and an inaccessible one throws IllegalAccessException.
     */
    public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException {
        return Property.stringValueOf((Property)f_.get(o_));
    }  


    /**
     * Prints a header and one tab-separated line per property; the time values print through the
     * Date returned by getData().
     */
    public void oldDiagnostic( PrintStream s_ )
    {
        s_.println("ACLLevel:");
        s_.println("m_name" + "\t" + m_name.getData() );
        s_.println("m_SID" + "\t" + m_SID.getData() );
        s_.println("m_description" + "\t" + m_description.getData() );
        s_.println("m_createdTime" + "\t" + m_createdTime.getData() );
        s_.println("m_modifiedTime" + "\t" + m_modifiedTime.getData() );
    }
	
	private StringProperty m_name = new StringProperty();
	private IntProperty m_SID = new IntProperty();
	private StringProperty m_description = new StringProperty();
	private TimeProperty m_createdTime = new TimeProperty();
	private TimeProperty m_modifiedTime = new TimeProperty();

	/**
	 * Each right is a distinct single bit from bit 30 down to bit 22, so rights combine by OR
	 * without overlap and are tested by AND; for example ObjectBrowse | StreamRead is 0x44000000,
	 * and (0x44000000 & StreamRead) != 0 is true. The sign bit is unused, so every combination
	 * stays a positive int, and all nine together give 0x7FC00000.
	 */
	public static final int ObjectBrowse  =0x40000000;  // The Trustee may view this object and expand its associated data
	public static final int ObjectModify  =0x20000000;  // The Trustee may modify this object's data
	public static final int ObjectDelete  =0x10000000;  // The Trustee may delete this object
	public static final int ObjectSecurity  =0x08000000;  // The Trustee may modify this object's security
	public static final int StreamRead  =0x04000000;  // The Trustee may read this object's stream
	public static final int StreamWrite  =0x02000000;  // The Trustee may write this object's stream
	public static final int ChildView  =0x01000000;  // The Trustee may view this object's children
	public static final int ChildAdd  =0x00800000;  // The Trustee may add children to this object
	public static final int ChildRemove  =0x00400000;  // The Trustee may remove children from this object
	/**
	 * Zero sets no bit, so OR-ing None into a mask leaves it unchanged, and AND-ing any mask with
	 * it yields zero.
	 */
	public static final int None     =0X00000000;       // No access rights

}
