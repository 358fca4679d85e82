/*
 * Holds one record of four typed properties: an int SID, a string path, an int sequence number and
 * a long size. Each property is created with the instance and registered under a SchemaDefines31
 * key in initialize, which the constructor calls. Accessors read, copy into or null-mark the
 * registered objects in place. A diagnostic print and a reflective string reader are also
 * provided.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;

public class SYSFxCookie extends MapProperty
{
   public SYSFxCookie() {
      initialize();

   }

   public int getPropertyType() 
   {
      return SYSFxCookiePropertyType;
   }

   protected void initialize() 
   {
      // All four keys come from SchemaDefines31, and insert receives the field objects rather than
      // their values.
      insert(SchemaDefines31.SYS_FX_COOKIE$SID_KEY, m_SID); 
      insert(SchemaDefines31.SYS_FX_COOKIE$PATH_KEY, m_path); 
      insert(SchemaDefines31.SYS_FX_COOKIE$SEQUENCE_NUMBER_KEY, m_sequenceNumber); 
      insert(SchemaDefines31.SYS_FX_COOKIE$SIZE_KEY, m_size); 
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

   /**
    * copy takes the argument's state, so the registered field object is never swapped out.
    */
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

   /**
    * The sequence number is an int, while the size below is a long.
    */
   public int getSequenceNumber() {
      return m_sequenceNumber.getData();
   }

   public IntProperty getSequenceNumberProperty() {
      return m_sequenceNumber;
   }

   public void setSequenceNumber(int sequenceNumber_) {
      m_sequenceNumber.setData(sequenceNumber_);
   }

   public void setSequenceNumber(IntProperty sequenceNumber_) {
      m_sequenceNumber.copy(sequenceNumber_);
   }

   public void setSequenceNumberNull()
   {
      m_sequenceNumber.setNull();
   }

   public boolean isSequenceNumberNull()
   {
      return m_sequenceNumber.isNull();
   }

   /**
    * Size is held in a LongProperty, so values beyond the int range fit here.
    */
   public long getSize() {
      return m_size.getData();
   }

   public LongProperty getSizeProperty() {
      return m_size;
   }

   public void setSize(long size_) {
      m_size.setData(size_);
   }

   public void setSize(LongProperty size_) {
      m_size.copy(size_);
   }

   public void setSizeNull()
   {
      m_size.setNull();
   }

   public boolean isSizeNull()
   {
      return m_size.isNull();
   }

   /**
    * Prints a header, then one tab-separated line per field in declaration order, straight from
    * getData.
    */
   public void oldDiagnostic( PrintStream stream_)
   {
      stream_.println("SYSFxCookie:");
      stream_.println("m_SID\t" + m_SID.getData());
      stream_.println("m_path\t" + m_path.getData());
      stream_.println("m_sequenceNumber\t" + m_sequenceNumber.getData());
      stream_.println("m_size\t" + m_size.getData());

   }
   /**
    * Reflectively reads field f_ from o_, casts it to Property and formats it. Field.get throws
    * IllegalAccessException when f_ is inaccessible to the caller.
    */
   public static String getPropertyValue( Object o_, Field f_) throws IllegalAccessException
   {
      return Property.stringValueOf( (Property)( f_.get( o_)));
   }

   private IntProperty m_SID = new IntProperty();
   private StringProperty m_path = new StringProperty();
   private IntProperty m_sequenceNumber = new IntProperty();
   private LongProperty m_size = new LongProperty();
}
