/*
 * Describes one column of a dictionary table. The constructor fills the inherited settings through
 * setters, checks the string storage code and clamps string lengths. makeFieldProperty maps the
 * type code to a matching empty property. Equality and hashing go by the SID alone, so two fields
 * with the same SID match whatever their other settings. The owning-table link m_table is
 * package-visible, and both copy forms carry it across.
 */
package com.torrono.cms.fc.dbdictionary;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.DictionaryFieldBase;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.FloatProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.ShortProperty;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.lang.reflect.Field;

public class DictionaryField extends DictionaryFieldBase {
    public DictionaryField() {
    }
    /**
     * Creates an enabled field; fixed and variable string lengths are kept within 1..4000
     */
     public DictionaryField(
                            DictionaryName dnName_,
                            String description_,
                            int fieldType_,
                            int fieldLength_,
                            int nStringStorageType_,
                            boolean bisMultiValued_,
                            boolean bisNullable_, 
                            int nAccessType_, 
                            int nSequenceNumber_, 
                            boolean bisInheritable_)
     {
        super(dnName_,description_);
        // The storage code must be one of the three StringStorage constants even when the field
        // type is not a string; any other value fails the assertion.
        Assert.check((nStringStorageType_== StringStorageUpperCase) 
                     || (nStringStorageType_ == StringStorageLowerCase)
                     || (nStringStorageType_ == StringStorageMixedCase),
                     "Invalid value for nStringStorageType_");
        // New fields always start enabled; no constructor argument controls this.
        setIsEnabled(true);
        setFieldType(fieldType_);
        setFieldLength(fieldLength_);
        setStringStorage(nStringStorageType_);
        setIsMultiValued(bisMultiValued_);
        setIsNullable(bisNullable_);
        setAccessType(nAccessType_);
        setSequenceNumber(nSequenceNumber_);
        setIsInheritable(bisInheritable_);
        // Clamping reads back the length just stored, so it runs after setFieldLength. For
        // example, a VariableStringFieldType with length 0 becomes 1, and one with 5000 becomes
        // 4000. LongStringFieldType lengths are kept as given.
        switch(getFieldType())
        {
            case FixedStringFieldType:
            case VariableStringFieldType:
                if (getFieldLength() <= 0) {
                    setFieldLength(1);
                }
                else if (getFieldLength() > 4000) {
                    setFieldLength(4000);
                }
                break;
        
            // Every other type keeps its length unchanged.
            default:
        }
    }

    /**
     * Nothing in this class assigns m_table, so it stays null until package code or copy(Property)
     * sets it.
     */
    public DictionaryTable getTable()
    {
        return m_table;
    }
    
     /**
      * Returns a fresh property whose class matches the field type, so a value of this column can
      * be held. All three string types choose by storage case: mixed case gives StringProperty,
      * upper or lower case gives CiStringProperty. An unknown type code fails the assertion and
      * logs an error; if the assertion returns, the result is null.
      */
     public Property makeFieldProperty()
     {
        Property prop = null;
        switch(getFieldType()) {
            case ShortFieldType:
                prop = new ShortProperty();
            break;
            case IntFieldType:
                prop = new IntProperty();
            break;
            case FloatFieldType:
                prop = new FloatProperty();
            break;
            case BooleanFieldType:
                prop = new BooleanProperty();
            break;
            case FixedStringFieldType:
            case LongStringFieldType:
            case VariableStringFieldType:
                if (getStringStorage() == StringStorageMixedCase){
                    prop = new StringProperty();
                }
                else {
                    prop = new CiStringProperty();
                }
            break;
            case TimestampFieldType:
                prop = new TimeProperty();
                break;
            case LongFieldType:
                prop = new LongProperty();
                break;
            default:
                Assert.check(false,"Trying to use undetermined or invalid property");
                CmsLog.err.println("Trying to use undetermined or invalid property");
                break;
        }
        return prop;
     }
     
    /**
     * LongStringFieldType gives false here, matching the constructor, whose length clamping also
     * covers only these two types.
     */
    public boolean isFixedOrVarString()
    {
        boolean retval;
        int nType = getFieldType();
        
        if (nType == FixedStringFieldType || nType == VariableStringFieldType)
            retval = true;
        else
            retval = false;
        return retval;
    }
    /**
     * The cast assumes the base copy yields a DictionaryField. The table reference is shared with
     * the copy, not duplicated.
     */
    public Property copy()
    {
        DictionaryField result = (DictionaryField) super.copy();
        result.m_table = m_table;
        return result;
    }
    /**
     * prop_ must be a DictionaryField, or the cast throws ClassCastException after the base copy
     * has already run.
     */
    public void copy(Property prop_)
    {
        super.copy(prop_);
        DictionaryField field = (DictionaryField) prop_;
        m_table = field.m_table;
    }
    /**
     * Only the SIDs are compared, so fields with different names or types but equal SIDs are
     * equal. hashCode hashes the same SID, which keeps the pair consistent for hash collections.
     */
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof DictionaryField) {
            DictionaryField field = (DictionaryField)o;
            if (field.getSID() == this.getSID())
                result = true;
        }
        return result;
    }
    public int hashCode() {
        Long sid = new Long(getSID());
        return sid.hashCode();
    }
    /**
     * Reads field f_ of o_ by reflection and formats it with Property.stringValueOf. The field
     * must hold a Property, or the cast fails.
     */
    public static String getPropertyValue(Object o_, Field f_)
                                throws IllegalAccessException
    {
        return Property.stringValueOf((Property)f_.get(o_));
    }

    /**
     * Type codes read by the constructor's clamping switch and by makeFieldProperty.
     */
    public static final int
    ShortFieldType = 1,
    IntFieldType = 2,
    FloatFieldType = 3,
    BooleanFieldType = 4,
    FixedStringFieldType = 5,
    LongStringFieldType = 6,
    VariableStringFieldType = 7,
    TimestampFieldType = 8,
    LongFieldType = 9;

    /**
     * Only MixedCase makes makeFieldProperty choose the case-sensitive StringProperty.
     */
    public static final int 
    StringStorageUpperCase = 1, 
    StringStorageLowerCase = 2,
    StringStorageMixedCase = 3;

    
    /**
     * Package-visible link to the owning table, shared by copies.
     */
    DictionaryTable m_table;
}
