/*
 * Holds one configuration record as a map of ten typed properties. Each property object is created
 * with the instance and registered under a schema key in initialize, which the constructor calls.
 * Callers can read or write each field as a plain value, take a whole property's state via copy,
 * or mark the field null. All three paths act on the same registered object. The class also
 * defines six int codes, a diagnostic dump and a reflective string reader.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

public class SYSConfigEntry extends MapProperty
{
   /**
    * Int codes 0 through 5. These fields share names with types, so inside this class a qualified
    * use such as String.valueOf or Date.from resolves to the int field and will not compile; write
    * java.lang.String or java.util.Date there. Type positions, like the return type of getName or
    * getCreatedTime, still mean the types.
    */
   public static final int String = 0;
   public static final int Integer = 1;
   public static final int Boolean = 2;
   public static final int Float = 3;
   public static final int Date = 4;
   public static final int Long = 5;

   /**
    * Field initializers have already run when initialize is called here, so every property handed
    * to insert is a live object.
    */
   public SYSConfigEntry() {
      initialize();

   }

   /**
    * Returns a type-code constant inherited from a supertype, not one declared in this class.
    */
   public int getPropertyType() 
   {
      return SYSConfigEntryPropertyType;
   }

   /**
    * insert is given the field objects themselves, not their current values. Value type and
    * description use keys from SchemaDefines31; the other eight use keys from SchemaDefines202.
    */
   protected void initialize() 
   {
      insert(SchemaDefines202.SYS_CONFIG$NAME_KEY, m_name); 
      insert(SchemaDefines202.SYS_CONFIG$SID_KEY, m_SID); 
      insert(SchemaDefines202.SYS_CONFIG$NAMESPACE_KEY, m_namespace); 
      insert(SchemaDefines202.SYS_CONFIG$PATH_KEY, m_path); 
      insert(SchemaDefines202.SYS_CONFIG$OWNER_TRUSTEE_RSID_KEY, m_ownerTrusteeRSID); 
      insert(SchemaDefines202.SYS_CONFIG$VALUE_KEY, m_value); 
      insert(SchemaDefines202.SYS_CONFIG$CREATED_TIME_KEY, m_createdTime); 
      insert(SchemaDefines202.SYS_CONFIG$MODIFIED_TIME_KEY, m_modifiedTime); 
      insert(SchemaDefines31.SYS_CONFIG$VALUE_TYPE_KEY, m_valueType); 
      insert(SchemaDefines31.SYS_CONFIG$DESCRIPTION_KEY, m_description); 
   }

   public String getName() {
      return m_name.getData();
   }

   /**
    * Returns the live field object rather than a copy, so changes made through it show up in this
    * entry.
    */
   public StringProperty getNameProperty() {
      return m_name;
   }

   public void setName(String name_) {
      m_name.setData(name_);
   }

   /**
    * Takes the argument's state through copy instead of replacing the field, so the object
    * registered in initialize stays in place. Every other overload here that takes a property
    * works the same way.
    */
   public void setName(StringProperty name_) {
      m_name.copy(name_);
   }

   /**
    * Puts the property into its null state rather than storing a Java null; isNameNull reports
    * that state.
    */
   public void setNameNull()
   {
      m_name.setNull();
   }

   public boolean isNameNull()
   {
      return m_name.isNull();
   }

   /**
    * The SID here is a long, held in a LongProperty.
    */
   public long getSID() {
      return m_SID.getData();
   }

   public LongProperty getSIDProperty() {
      return m_SID;
   }

   public void setSID(long SID_) {
      m_SID.setData(SID_);
   }

   public void setSID(LongProperty SID_) {
      m_SID.copy(SID_);
   }

   public void setSIDNull()
   {
      m_SID.setNull();
   }

   public boolean isSIDNull()
   {
      return m_SID.isNull();
   }

   public int getNamespace() {
      return m_namespace.getData();
   }

   public IntProperty getNamespaceProperty() {
      return m_namespace;
   }

   public void setNamespace(int namespace_) {
      m_namespace.setData(namespace_);
   }

   public void setNamespace(IntProperty namespace_) {
      m_namespace.copy(namespace_);
   }

   public void setNamespaceNull()
   {
      m_namespace.setNull();
   }

   public boolean isNamespaceNull()
   {
      return m_namespace.isNull();
   }

   public String getPath() {
      return m_path.getData();
   }

   public StringProperty getPathProperty() {
      return m_path;
   }

   public void setPath(String path_) {
      m_path.setData(path_);
   }

   public void setPath(StringProperty path_) {
      m_path.copy(path_);
   }

   public void setPathNull()
   {
      m_path.setNull();
   }

   public boolean isPathNull()
   {
      return m_path.isNull();
   }

   public int getOwnerTrusteeRSID() {
      return m_ownerTrusteeRSID.getData();
   }

   public IntProperty getOwnerTrusteeRSIDProperty() {
      return m_ownerTrusteeRSID;
   }

   public void setOwnerTrusteeRSID(int ownerTrusteeRSID_) {
      m_ownerTrusteeRSID.setData(ownerTrusteeRSID_);
   }

   public void setOwnerTrusteeRSID(IntProperty ownerTrusteeRSID_) {
      m_ownerTrusteeRSID.copy(ownerTrusteeRSID_);
   }

   public void setOwnerTrusteeRSIDNull()
   {
      m_ownerTrusteeRSID.setNull();
   }

   public boolean isOwnerTrusteeRSIDNull()
   {
      return m_ownerTrusteeRSID.isNull();
   }

   public String getValue() {
      return m_value.getData();
   }

   public StringProperty getValueProperty() {
      return m_value;
   }

   public void setValue(String value_) {
      m_value.setData(value_);
   }

   public void setValue(StringProperty value_) {
      m_value.copy(value_);
   }

   public void setValueNull()
   {
      m_value.setNull();
   }

   public boolean isValueNull()
   {
      return m_value.isNull();
   }

   public Date getCreatedTime() {
      return m_createdTime.getData();
   }

   public TimeProperty getCreatedTimeProperty() {
      return m_createdTime;
   }

   public void setCreatedTime(Date createdTime_) {
      m_createdTime.setData(createdTime_);
   }

   public void setCreatedTime(TimeProperty createdTime_) {
      m_createdTime.copy(createdTime_);
   }

   public void setCreatedTimeNull()
   {
      m_createdTime.setNull();
   }

   public boolean isCreatedTimeNull()
   {
      return m_createdTime.isNull();
   }

   public Date getModifiedTime() {
      return m_modifiedTime.getData();
   }

   public TimeProperty getModifiedTimeProperty() {
      return m_modifiedTime;
   }

   public void setModifiedTime(Date modifiedTime_) {
      m_modifiedTime.setData(modifiedTime_);
   }

   public void setModifiedTime(TimeProperty modifiedTime_) {
      m_modifiedTime.copy(modifiedTime_);
   }

   public void setModifiedTimeNull()
   {
      m_modifiedTime.setNull();
   }

   public boolean isModifiedTimeNull()
   {
      return m_modifiedTime.isNull();
   }

   /**
    * The value-type int is stored apart from m_value, which stays a String whatever this field
    * holds.
    */
   public int getValueType() {
      return m_valueType.getData();
   }

   public IntProperty getValueTypeProperty() {
      return m_valueType;
   }

   public void setValueType(int valueType_) {
      m_valueType.setData(valueType_);
   }

   public void setValueType(IntProperty valueType_) {
      m_valueType.copy(valueType_);
   }

   public void setValueTypeNull()
   {
      m_valueType.setNull();
   }

   public boolean isValueTypeNull()
   {
      return m_valueType.isNull();
   }

   public String getDescription() {
      return m_description.getData();
   }

   public StringProperty getDescriptionProperty() {
      return m_description;
   }

   public void setDescription(String description_) {
      m_description.setData(description_);
   }

   public void setDescription(StringProperty description_) {
      m_description.copy(description_);
   }

   public void setDescriptionNull()
   {
      m_description.setNull();
   }

   public boolean isDescriptionNull()
   {
      return m_description.isNull();
   }

   /**
    * Prints a header, then one tab-separated name and value line per field in declaration order.
    * It calls getData directly and never checks isNull.
    */
   public void oldDiagnostic( PrintStream stream_)
   {
      stream_.println("SYSConfigEntry:");
      stream_.println("m_name\t" + m_name.getData());
      stream_.println("m_SID\t" + m_SID.getData());
      stream_.println("m_namespace\t" + m_namespace.getData());
      stream_.println("m_path\t" + m_path.getData());
      stream_.println("m_ownerTrusteeRSID\t" + m_ownerTrusteeRSID.getData());
      stream_.println("m_value\t" + m_value.getData());
      stream_.println("m_createdTime\t" + m_createdTime.getData());
      stream_.println("m_modifiedTime\t" + m_modifiedTime.getData());
      stream_.println("m_valueType\t" + m_valueType.getData());
      stream_.println("m_description\t" + m_description.getData());

   }
   /**
    * Reads field f_ of o_ by reflection, casts the result to Property and converts it with
    * Property.stringValueOf. Field.get throws IllegalAccessException for an inaccessible field,
    * such as one of the private fields here read from another class without setAccessible(true). A
    * non-Property value ends in ClassCastException.
    */
   public static String getPropertyValue( Object o_, Field f_) throws IllegalAccessException
   {
      return Property.stringValueOf( (Property)( f_.get( o_)));
   }

   /**
    * No field is reassigned after construction, so initialize registers each one once and the
    * setters change it in place.
    */
   private StringProperty m_name = new StringProperty();
   private LongProperty m_SID = new LongProperty();
   private IntProperty m_namespace = new IntProperty();
   private StringProperty m_path = new StringProperty();
   private IntProperty m_ownerTrusteeRSID = new IntProperty();
   private StringProperty m_value = new StringProperty();
   private TimeProperty m_createdTime = new TimeProperty();
   private TimeProperty m_modifiedTime = new TimeProperty();
   private IntProperty m_valueType = new IntProperty();
   private StringProperty m_description = new StringProperty();
}
