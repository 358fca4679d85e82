/*
 * Holds one file-server record as a map of six typed properties: an int SID, three strings for
 * name, location and root path, and two boolean flags. Each property is created with the instance
 * and registered under a SchemaDefines202 key when the constructor runs initialize. Every field
 * has a plain getter and setter, a getter for the live property, a copying setter and null
 * marking. All of these act on the object registered in the map. The class also offers a
 * diagnostic print and a reflective string reader.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;

public class SYSFileServer extends MapProperty
{
   public static final String CENTERA_PREFIX = "CENTERA_";
   public static final String CENTERA_DIVIDER_TOKEN = "?";

   public SYSFileServer() {
      initialize();

   }

   public int getPropertyType() 
   {
      return SYSFileServerPropertyType;
   }

   protected void initialize() 
   {
      // insert receives the field objects themselves, and all six keys come from SchemaDefines202.
      insert(SchemaDefines202.SYS_FILE_SERVER$SID_KEY, m_SID); 
      insert(SchemaDefines202.SYS_FILE_SERVER$NAME_KEY, m_name); 
      insert(SchemaDefines202.SYS_FILE_SERVER$LOCATION_KEY, m_location); 
      insert(SchemaDefines202.SYS_FILE_SERVER$ROOT_PATH_KEY, m_rootpath); 
      insert(SchemaDefines202.SYS_FILE_SERVER$IS_INDEXER_FILESERVER_KEY, m_isIndexerFileserver); 
      insert(SchemaDefines202.SYS_FILE_SERVER$IS_CURRENT_INDEXER_FILESERVER_KEY, m_isCurrentIndexerFileserver); 
   }

   /**
    * SID is an int here, while SYSConfigEntry keeps a long SID, so code moving SIDs between the
    * two must handle the narrowing.
    */
   public int getSID() {
      return m_SID.getData();
   }

   public IntProperty getSIDProperty() {
      return m_SID;
   }

   /**
    * Stores the value in the registered IntProperty rather than replacing it.
    */
   public void setSID(int SID_) {
      m_SID.setData(SID_);
   }

   /**
    * copy takes the argument's state; the field object inserted in initialize is kept.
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

   public String getName() {
      return m_name.getData();
   }

   public StringProperty getNameProperty() {
      return m_name;
   }

   public void setName(String name_) {
      m_name.setData(name_);
   }

   public void setName(StringProperty name_) {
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

   public String getLocation() {
      return m_location.getData();
   }

   public StringProperty getLocationProperty() {
      return m_location;
   }

   public void setLocation(String location_) {
      m_location.setData(location_);
   }

   public void setLocation(StringProperty location_) {
      m_location.copy(location_);
   }

   public void setLocationNull()
   {
      m_location.setNull();
   }

   public boolean isLocationNull()
   {
      return m_location.isNull();
   }

   public String getRootpath() {
      return m_rootpath.getData();
   }

   public StringProperty getRootpathProperty() {
      return m_rootpath;
   }

   public void setRootpath(String rootpath_) {
      m_rootpath.setData(rootpath_);
   }

   public void setRootpath(StringProperty rootpath_) {
      m_rootpath.copy(rootpath_);
   }

   public void setRootpathNull()
   {
      m_rootpath.setNull();
   }

   public boolean isRootpathNull()
   {
      return m_rootpath.isNull();
   }

   /**
    * The result is a primitive boolean with only two values. Check isIsIndexerFileserverNull first
    * to tell an unset flag apart from a stored one.
    */
   public boolean getIsIndexerFileserver() {
      return m_isIndexerFileserver.getData();
   }

   public BooleanProperty getIsIndexerFileserverProperty() {
      return m_isIndexerFileserver;
   }

   public void setIsIndexerFileserver(boolean isIndexerFileserver_) {
      m_isIndexerFileserver.setData(isIndexerFileserver_);
   }

   public void setIsIndexerFileserver(BooleanProperty isIndexerFileserver_) {
      m_isIndexerFileserver.copy(isIndexerFileserver_);
   }

   public void setIsIndexerFileserverNull()
   {
      m_isIndexerFileserver.setNull();
   }

   public boolean isIsIndexerFileserverNull()
   {
      return m_isIndexerFileserver.isNull();
   }

   /**
    * This flag is stored independently of m_isIndexerFileserver; nothing in this class requires
    * one to imply the other.
    */
   public boolean getIsCurrentIndexerFileserver() {
      return m_isCurrentIndexerFileserver.getData();
   }

   public BooleanProperty getIsCurrentIndexerFileserverProperty() {
      return m_isCurrentIndexerFileserver;
   }

   public void setIsCurrentIndexerFileserver(boolean isCurrentIndexerFileserver_) {
      m_isCurrentIndexerFileserver.setData(isCurrentIndexerFileserver_);
   }

   public void setIsCurrentIndexerFileserver(BooleanProperty isCurrentIndexerFileserver_) {
      m_isCurrentIndexerFileserver.copy(isCurrentIndexerFileserver_);
   }

   public void setIsCurrentIndexerFileserverNull()
   {
      m_isCurrentIndexerFileserver.setNull();
   }

   public boolean isIsCurrentIndexerFileserverNull()
   {
      return m_isCurrentIndexerFileserver.isNull();
   }

   /**
    * Prints a header, then one tab-separated line per field in declaration order, using getData
    * without checking isNull.
    */
   public void oldDiagnostic( PrintStream stream_)
   {
      stream_.println("SYSFileServer:");
      stream_.println("m_SID\t" + m_SID.getData());
      stream_.println("m_name\t" + m_name.getData());
      stream_.println("m_location\t" + m_location.getData());
      stream_.println("m_rootpath\t" + m_rootpath.getData());
      stream_.println("m_isIndexerFileserver\t" + m_isIndexerFileserver.getData());
      stream_.println("m_isCurrentIndexerFileserver\t" + m_isCurrentIndexerFileserver.getData());

   }
   /**
    * Reads field f_ of o_ reflectively, casts it to Property and formats it with
    * Property.stringValueOf. Field.get throws IllegalAccessException if f_ is not accessible to
    * the caller.
    */
   public static String getPropertyValue( Object o_, Field f_) throws IllegalAccessException
   {
      return Property.stringValueOf( (Property)( f_.get( o_)));
   }

   /**
    * None of these fields is reassigned, so the objects registered in initialize stay the ones the
    * accessors use.
    */
   private IntProperty m_SID = new IntProperty();
   private StringProperty m_name = new StringProperty();
   private StringProperty m_location = new StringProperty();
   private StringProperty m_rootpath = new StringProperty();
   private BooleanProperty m_isIndexerFileserver = new BooleanProperty();
   private BooleanProperty m_isCurrentIndexerFileserver = new BooleanProperty();
}
