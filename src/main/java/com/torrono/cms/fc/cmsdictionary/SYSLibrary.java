/*
 * Holds a two-property record, an int SID and a CiString name, registered under SchemaDefines202
 * keys when the constructor runs initialize. Accessors read, copy into or null-mark these
 * registered objects in place, alongside a diagnostic print and a reflective string reader.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;
import java.lang.reflect.Field;

public class SYSLibrary extends MapProperty
{
   public SYSLibrary() {
      initialize();

   }

   public int getPropertyType() 
   {
      return SYSLibraryPropertyType;
   }

   protected void initialize() 
   {
      insert(SchemaDefines202.SYS_LIBRARY$SID_KEY, m_SID); 
      insert(SchemaDefines202.SYS_LIBRARY$NAME_KEY, m_name); 
   }

   public int getSID() {
      return m_SID.getData();
   }

   public IntProperty getSIDProperty() {
      return m_SID;
   }

   public void setSID(int SID_) {
      m_SID.setData(SID_);
   }

   public void setSID(IntProperty SID_) {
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

   /**
    * Returns the CiString held by the CiStringProperty, not a java.lang.String.
    */
   public CiString getName() {
      return m_name.getData();
   }

   public CiStringProperty getNameProperty() {
      return m_name;
   }

   public void setName(CiString name_) {
      m_name.setData(name_);
   }

   /**
    * copy takes the argument's state and keeps the field object registered in initialize.
    */
   public void setName(CiStringProperty name_) {
      m_name.copy(name_);
   }

   public void setNameNull()
   {
      m_name.setNull();
   }

   public boolean isNameNull()
   {
      return m_name.isNull();
   }

   public void oldDiagnostic( PrintStream stream_)
   {
      stream_.println("SYSLibrary:");
      stream_.println("m_SID\t" + m_SID.getData());
      // String concatenation turns the CiString into text through its toString.
      stream_.println("m_name\t" + m_name.getData());

   }
   /**
    * Reads field f_ of o_ by reflection and formats it with Property.stringValueOf. Field.get
    * throws IllegalAccessException if the field is inaccessible.
    */
   public static String getPropertyValue( Object o_, Field f_) throws IllegalAccessException
   {
      return Property.stringValueOf( (Property)( f_.get( o_)));
   }

   private IntProperty m_SID = new IntProperty();
   private CiStringProperty m_name = new CiStringProperty();
}
