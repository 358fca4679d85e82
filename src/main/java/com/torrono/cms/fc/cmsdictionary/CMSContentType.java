/*
 * Holds one CMS content type record as a set of typed property objects: an IntProperty for the
 * security type, LongProperty objects for the table and per-field RSIDs, and SID, name,
 * description and namespace properties inherited from the superclass. Each constructor calls
 * initialize, which inserts every property object into the inherited map under a key from
 * SchemaDefines202 or SchemaDefines31. Each of the fifteen attributes declared here gets the same
 * six accessors: a primitive getter, a getter for the property object, setters taking a primitive
 * or a property, a setter to null, and a null test. oldDiagnostic dumps all nineteen values, and
 * getPropertyValue renders a single field through reflection.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.NamedMapProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 * Attributes of a CMS content type: the table it is stored in and the
 * RSIDs of the fields that carry its identity, security and timestamps.
 *
 * @see DictionaryName
 * @see SchemaDefines202
 * @see SchemaDefines31
 */


public class CMSContentType extends NamedMapProperty
{
   /**
    * Field initializers have already created the property objects by the time this body runs, so
    * initialize can insert them; without this call none of this class's properties would be
    * inserted.
    */
   public CMSContentType()
   {
      initialize();
   }


   /**
    * initialize runs first so every key is registered before the dictionary name and description
    * are set; neither argument is checked here, so a null goes straight to the superclass setters.
    */
   public CMSContentType( DictionaryName dnName_,
                          String desc_ )
   {
      initialize();
      setDictionaryName( dnName_ );
      setDescription( desc_ );
   }


   /**
    * Reports the CMSContentTypePropertyType code for every instance, whatever values its
    * properties hold.
    */
   public int getPropertyType()
   {
      return CMSContentTypePropertyType;
   }


   /**
    * Inserts nineteen properties: SID, name, description and namespace come from the superclass
    * and the other fifteen are this class's fields. Keys for the first sixteen come from
    * SchemaDefines202 and for the last three from SchemaDefines31. An overriding subclass replaces
    * this registration unless it calls super.initialize().
    */
   protected void initialize()
   {
      insert( SchemaDefines202.CMS_CONTENT_TYPE$SID_KEY, m_sid );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$NAME_KEY, m_name );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$DESCRIPTION_KEY, m_description );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$TABLE_RSID_KEY, m_tableRSID );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$UNIQUE_FIELD_RSID_KEY, m_uniqueFieldRSID );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$SECURITY_POLICY_FIELD_RSID_KEY, m_securityPolicyFieldRSID );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$OWNER_TRUSTEE_FIELD_RSID_KEY, m_ownerTrusteeFieldRSID );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$WORKSPACE_FIELD_RSID_KEY, m_workspaceFieldRSID );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$NAMESPACE_KEY, m_namespace );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$SECURITY_TYPE_KEY, m_securityType );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$CREATED_TIME_FIELD_RSID_KEY, m_createdTimeFieldRSID );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$MODIFIED_TIME_FIELD_RSID_KEY, m_modifiedTimeFieldRSID );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$NUMBER_OF_CHILDREN_FIELD_RSID_KEY, m_numberOfChildrenFieldRSID );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$SECURITY_USAGE_STATE_FIELD_RSID_KEY, m_securityUsageStateFieldRSID );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$INHERITED_OWNER_TRUSTEE_FIELD_RSID_KEY, m_inheritedOwnerTrusteeFieldRSID );
      insert( SchemaDefines202.CMS_CONTENT_TYPE$INHERITED_SECURITY_FIELD_RSID_KEY, m_inheritedSecurityFieldRSID );
      // The three SchemaDefines31 keys are inserted after all SchemaDefines202 keys, and
      // oldDiagnostic prints the properties in this same order.
      insert( SchemaDefines31.CMS_CONTENT_TYPE$IS_LOCKED_FIELD_RSID_KEY, m_isLockedFieldRSID );
      insert( SchemaDefines31.CMS_CONTENT_TYPE$CONTENT_ID_FIELD_RSID_KEY, m_contentIDFieldRSID );
      insert( SchemaDefines31.CMS_CONTENT_TYPE$DEFAULT_SECURITY_LEVEL_FIELD_RSID_KEY, m_defaultSecurityLevelFieldRSID );
   }


   /**
    * Returns the primitive from getData, which cannot express null; call isTableRSIDNull first to
    * tell an unset RSID from a stored one.
    */
   public long getTableRSID()
   {
      return m_tableRSID.getData();
   }


   /**
    * Hands out the live object, the same one passed to insert in initialize, so changes made
    * through it show up in getTableRSID.
    */
   public LongProperty getTableRSIDProperty()
   {
      return m_tableRSID;
   }


   /**
    * Writes into the existing object instead of reassigning the field, so the reference inserted
    * by initialize stays the one in use; every setter below follows this rule.
    */
   public void setTableRSID( long tableRSID_ )
   {
      m_tableRSID.setData( tableRSID_ );
   }


   /**
    * Passes the argument to copy on the held object; the field keeps its own object and is never
    * set to the argument.
    */
   public void setTableRSID( LongProperty tableRSID_ )
   {
      m_tableRSID.copy( tableRSID_ );
   }


   /**
    * Marks the held object null in place; a later setTableRSID(long) writes a value back into that
    * same object.
    */
   public void setTableRSIDNull()
   {
      m_tableRSID.setNull();
   }


   public boolean isTableRSIDNull()
   {
      return m_tableRSID.isNull();
   }


   /**
    * Same pattern as the table RSID, over the property registered under
    * CMS_CONTENT_TYPE$UNIQUE_FIELD_RSID_KEY; check isUniqueFieldRSIDNull before trusting the
    * returned long.
    */
   public long getUniqueFieldRSID()
   {
      return m_uniqueFieldRSID.getData();
   }


   public LongProperty getUniqueFieldRSIDProperty()
   {
      return m_uniqueFieldRSID;
   }


   public void setUniqueFieldRSID( long uniqueFieldRSID_ )
   {
      m_uniqueFieldRSID.setData( uniqueFieldRSID_ );
   }


   public void setUniqueFieldRSID( LongProperty uniqueFieldRSID_ )
   {
      m_uniqueFieldRSID.copy( uniqueFieldRSID_ );
   }


   public void setUniqueFieldRSIDNull()
   {
      m_uniqueFieldRSID.setNull();
   }


   public boolean isUniqueFieldRSIDNull()
   {
      return m_uniqueFieldRSID.isNull();
   }


   /**
    * Reads the property registered under CMS_CONTENT_TYPE$SECURITY_POLICY_FIELD_RSID_KEY.
    */
   public long getSecurityPolicyFieldRSID()
   {
      return m_securityPolicyFieldRSID.getData();
   }


   public LongProperty getSecurityPolicyFieldRSIDProperty()
   {
      return m_securityPolicyFieldRSID;
   }


   public void setSecurityPolicyFieldRSID( long securityPolicyFieldRSID_ )
   {
      m_securityPolicyFieldRSID.setData( securityPolicyFieldRSID_ );
   }


   public void setSecurityPolicyFieldRSID( LongProperty securityPolicyFieldRSID_ )
   {
      m_securityPolicyFieldRSID.copy( securityPolicyFieldRSID_ );
   }


   public void setSecurityPolicyFieldRSIDNull()
   {
      m_securityPolicyFieldRSID.setNull();
   }


   public boolean isSecurityPolicyFieldRSIDNull()
   {
      return m_securityPolicyFieldRSID.isNull();
   }


   /**
    * Reads the property registered under CMS_CONTENT_TYPE$OWNER_TRUSTEE_FIELD_RSID_KEY, which is
    * kept apart from the inherited owner trustee RSID.
    */
   public long getOwnerTrusteeFieldRSID()
   {
      return m_ownerTrusteeFieldRSID.getData();
   }


   public LongProperty getOwnerTrusteeFieldRSIDProperty()
   {
      return m_ownerTrusteeFieldRSID;
   }


   public void setOwnerTrusteeFieldRSID( long ownerTrusteeFieldRSID_ )
   {
      m_ownerTrusteeFieldRSID.setData( ownerTrusteeFieldRSID_ );
   }


   public void setOwnerTrusteeFieldRSID( LongProperty ownerTrusteeFieldRSID_ )
   {
      m_ownerTrusteeFieldRSID.copy( ownerTrusteeFieldRSID_ );
   }


   public void setOwnerTrusteeFieldRSIDNull()
   {
      m_ownerTrusteeFieldRSID.setNull();
   }


   public boolean isOwnerTrusteeFieldRSIDNull()
   {
      return m_ownerTrusteeFieldRSID.isNull();
   }


   /**
    * Reads the property registered under CMS_CONTENT_TYPE$WORKSPACE_FIELD_RSID_KEY.
    */
   public long getWorkspaceFieldRSID()
   {
      return m_workspaceFieldRSID.getData();
   }


   public LongProperty getWorkspaceFieldRSIDProperty()
   {
      return m_workspaceFieldRSID;
   }


   public void setWorkspaceFieldRSID( long workspaceFieldRSID_ )
   {
      m_workspaceFieldRSID.setData( workspaceFieldRSID_ );
   }


   public void setWorkspaceFieldRSID( LongProperty workspaceFieldRSID_ )
   {
      m_workspaceFieldRSID.copy( workspaceFieldRSID_ );
   }


   public void setWorkspaceFieldRSIDNull()
   {
      m_workspaceFieldRSID.setNull();
   }


   public boolean isWorkspaceFieldRSIDNull()
   {
      return m_workspaceFieldRSID.isNull();
   }


   /**
    * The only attribute held as an IntProperty rather than a LongProperty; the class defines
    * SecurityTypeNone (0), SecurityTypeOwnership (1) and SecurityTypeSecured (2) for it.
    */
   public int getSecurityType()
   {
      return m_securityType.getData();
   }


   public IntProperty getSecurityTypeProperty()
   {
      return m_securityType;
   }


   /**
    * Stores any int as given; nothing here compares it with the three SecurityType constants, so
    * setSecurityType(7) keeps 7.
    */
   public void setSecurityType( int securityType_ )
   {
      m_securityType.setData( securityType_ );
   }


   /**
    * Takes an IntProperty to match the field's type, unlike the LongProperty overloads of the
    * other attributes.
    */
   public void setSecurityType( IntProperty securityType_ )
   {
      m_securityType.copy( securityType_ );
   }


   public void setSecurityTypeNull()
   {
      m_securityType.setNull();
   }


   public boolean isSecurityTypeNull()
   {
      return m_securityType.isNull();
   }


   /**
    * Reads the property registered under CMS_CONTENT_TYPE$CREATED_TIME_FIELD_RSID_KEY.
    */
   public long getCreatedTimeFieldRSID()
   {
      return m_createdTimeFieldRSID.getData();
   }


   public LongProperty getCreatedTimeFieldRSIDProperty()
   {
      return m_createdTimeFieldRSID;
   }


   public void setCreatedTimeFieldRSID( long createdTimeFieldRSID_ )
   {
      m_createdTimeFieldRSID.setData( createdTimeFieldRSID_ );
   }


   public void setCreatedTimeFieldRSID( LongProperty createdTimeFieldRSID_ )
   {
      m_createdTimeFieldRSID.copy( createdTimeFieldRSID_ );
   }


   public void setCreatedTimeFieldRSIDNull()
   {
      m_createdTimeFieldRSID.setNull();
   }


   public boolean isCreatedTimeFieldRSIDNull()
   {
      return m_createdTimeFieldRSID.isNull();
   }


   /**
    * Reads the property registered under CMS_CONTENT_TYPE$MODIFIED_TIME_FIELD_RSID_KEY.
    */
   public long getModifiedTimeFieldRSID()
   {
      return m_modifiedTimeFieldRSID.getData();
   }


   public LongProperty getModifiedTimeFieldRSIDProperty()
   {
      return m_modifiedTimeFieldRSID;
   }


   public void setModifiedTimeFieldRSID( long modifiedTimeFieldRSID_ )
   {
      m_modifiedTimeFieldRSID.setData( modifiedTimeFieldRSID_ );
   }


   public void setModifiedTimeFieldRSID( LongProperty modifiedTimeFieldRSID_ )
   {
      m_modifiedTimeFieldRSID.copy( modifiedTimeFieldRSID_ );
   }


   public void setModifiedTimeFieldRSIDNull()
   {
      m_modifiedTimeFieldRSID.setNull();
   }


   public boolean isModifiedTimeFieldRSIDNull()
   {
      return m_modifiedTimeFieldRSID.isNull();
   }


   /**
    * Reads the property registered under CMS_CONTENT_TYPE$NUMBER_OF_CHILDREN_FIELD_RSID_KEY.
    */
   public long getNumberOfChildrenFieldRSID()
   {
      return m_numberOfChildrenFieldRSID.getData();
   }


   public LongProperty getNumberOfChildrenFieldRSIDProperty()
   {
      return m_numberOfChildrenFieldRSID;
   }


   public void setNumberOfChildrenFieldRSID( long numberOfChildrenFieldRSID_ )
   {
      m_numberOfChildrenFieldRSID.setData( numberOfChildrenFieldRSID_ );
   }


   public void setNumberOfChildrenFieldRSID( LongProperty numberOfChildrenFieldRSID_ )
   {
      m_numberOfChildrenFieldRSID.copy( numberOfChildrenFieldRSID_ );
   }


   public void setNumberOfChildrenFieldRSIDNull()
   {
      m_numberOfChildrenFieldRSID.setNull();
   }


   public boolean isNumberOfChildrenFieldRSIDNull()
   {
      return m_numberOfChildrenFieldRSID.isNull();
   }


   /**
    * Reads the property registered under CMS_CONTENT_TYPE$SECURITY_USAGE_STATE_FIELD_RSID_KEY.
    */
   public long getSecurityUsageStateFieldRSID()
   {
      return m_securityUsageStateFieldRSID.getData();
   }


   public LongProperty getSecurityUsageStateFieldRSIDProperty()
   {
      return m_securityUsageStateFieldRSID;
   }


   public void setSecurityUsageStateFieldRSID( long securityUsageStateFieldRSID_ )
   {
      m_securityUsageStateFieldRSID.setData( securityUsageStateFieldRSID_ );
   }


   public void setSecurityUsageStateFieldRSID( LongProperty securityUsageStateFieldRSID_ )
   {
      m_securityUsageStateFieldRSID.copy( securityUsageStateFieldRSID_ );
   }


   public void setSecurityUsageStateFieldRSIDNull()
   {
      m_securityUsageStateFieldRSID.setNull();
   }


   public boolean isSecurityUsageStateFieldRSIDNull()
   {
      return m_securityUsageStateFieldRSID.isNull();
   }


   /**
    * Reads the property registered under CMS_CONTENT_TYPE$INHERITED_OWNER_TRUSTEE_FIELD_RSID_KEY,
    * a separate object from the owner trustee RSID.
    */
   public long getInheritedOwnerTrusteeFieldRSID()
   {
      return m_inheritedOwnerTrusteeFieldRSID.getData();
   }


   public LongProperty getInheritedOwnerTrusteeFieldRSIDProperty()
   {
      return m_inheritedOwnerTrusteeFieldRSID;
   }


   public void setInheritedOwnerTrusteeFieldRSID( long inheritedOwnerTrusteeFieldRSID_ )
   {
      m_inheritedOwnerTrusteeFieldRSID.setData( inheritedOwnerTrusteeFieldRSID_ );
   }


   public void setInheritedOwnerTrusteeFieldRSID( LongProperty inheritedOwnerTrusteeFieldRSID_ )
   {
      m_inheritedOwnerTrusteeFieldRSID.copy( inheritedOwnerTrusteeFieldRSID_ );
   }


   public void setInheritedOwnerTrusteeFieldRSIDNull()
   {
      m_inheritedOwnerTrusteeFieldRSID.setNull();
   }


   public boolean isInheritedOwnerTrusteeFieldRSIDNull()
   {
      return m_inheritedOwnerTrusteeFieldRSID.isNull();
   }

   /**
    * Reads the property registered under CMS_CONTENT_TYPE$INHERITED_SECURITY_FIELD_RSID_KEY.
    */
   public long getInheritedSecurityFieldRSID()
   {
      return m_inheritedSecurityFieldRSID.getData();
   }


   public LongProperty getInheritedSecurityFieldRSIDProperty()
   {
      return m_inheritedSecurityFieldRSID;
   }


   public void setInheritedSecurityFieldRSID( long inheritedSecurityFieldRSID_ )
   {
      m_inheritedSecurityFieldRSID.setData( inheritedSecurityFieldRSID_ );
   }


   public void setInheritedSecurityFieldRSID( LongProperty inheritedSecurityFieldRSID_ )
   {
      m_inheritedSecurityFieldRSID.copy( inheritedSecurityFieldRSID_ );
   }


   public void setInheritedSecurityFieldRSIDNull()
   {
      m_inheritedSecurityFieldRSID.setNull();
   }


   public boolean isInheritedSecurityFieldRSIDNull()
   {
      return m_inheritedSecurityFieldRSID.isNull();
   }


   /**
    * First of the three attributes keyed from SchemaDefines31 instead of SchemaDefines202.
    */
   public long getIsLockedFieldRSID()
   {
      return m_isLockedFieldRSID.getData();
   }


   public LongProperty getIsLockedFieldRSIDProperty()
   {
      return m_isLockedFieldRSID;
   }


   public void setIsLockedFieldRSID( long isLockedFieldRSID_ )
   {
      m_isLockedFieldRSID.setData( isLockedFieldRSID_ );
   }


   public void setIsLockedFieldRSID( LongProperty isLockedFieldRSID_ )
   {
      m_isLockedFieldRSID.copy( isLockedFieldRSID_ );
   }


   public void setIsLockedFieldRSIDNull()
   {
      m_isLockedFieldRSID.setNull();
   }


   /**
    * The doubled prefix comes from joining the null test's is with the attribute name IsLocked.
    */
   public boolean isIsLockedFieldRSIDNull()
   {
      return m_isLockedFieldRSID.isNull();
   }


   /**
    * Reads the property registered under
    * SchemaDefines31.CMS_CONTENT_TYPE$CONTENT_ID_FIELD_RSID_KEY.
    */
   public long getContentIDFieldRSID()
   {
      return m_contentIDFieldRSID.getData();
   }


   public LongProperty getContentIDFieldRSIDProperty()
   {
      return m_contentIDFieldRSID;
   }


   public void setContentIDFieldRSID( long contentIDFieldRSID_ )
   {
      m_contentIDFieldRSID.setData( contentIDFieldRSID_ );
   }


   public void setContentIDFieldRSID( LongProperty contentIDFieldRSID_ )
   {
      m_contentIDFieldRSID.copy( contentIDFieldRSID_ );
   }


   public void setContentIDFieldRSIDNull()
   {
      m_contentIDFieldRSID.setNull();
   }


   public boolean isContentIDFieldRSIDNull()
   {
      return m_contentIDFieldRSID.isNull();
   }


   /**
    * Reads the property registered under
    * SchemaDefines31.CMS_CONTENT_TYPE$DEFAULT_SECURITY_LEVEL_FIELD_RSID_KEY.
    */
   public long getDefaultSecurityLevelFieldRSID()
   {
      return m_defaultSecurityLevelFieldRSID.getData();
   }


   public LongProperty getDefaultSecurityLevelFieldRSIDProperty()
   {
      return m_defaultSecurityLevelFieldRSID;
   }


   public void setDefaultSecurityLevelFieldRSID( long defaultSecurityLevelFieldRSID_ )
   {
      m_defaultSecurityLevelFieldRSID.setData( defaultSecurityLevelFieldRSID_ );
   }


   public void setDefaultSecurityLevelFieldRSID( LongProperty defaultSecurityLevelFieldRSID_ )
   {
      m_defaultSecurityLevelFieldRSID.copy( defaultSecurityLevelFieldRSID_ );
   }


   public void setDefaultSecurityLevelFieldRSIDNull()
   {
      m_defaultSecurityLevelFieldRSID.setNull();
   }


   public boolean isDefaultSecurityLevelFieldRSIDNull()
   {
      return m_defaultSecurityLevelFieldRSID.isNull();
   }


   /**
    * Prints a header line, then one line per property in initialize's order: the field name, a
    * tab, and the value from getData. No isNull check is made, so a null property prints whatever
    * getData returns for it, and the output does not mark unset values.
    */
   public void oldDiagnostic( PrintStream stream_ )
   {
      stream_.println( "CMSContentType:" );
      stream_.println( "m_sid" + "\t" + m_sid.getData() );
      stream_.println( "m_name" + "\t" + m_name.getData() );
      stream_.println( "m_description" + "\t" + m_description.getData() );
      stream_.println( "m_tableRSID" + "\t" + m_tableRSID.getData() );
      stream_.println( "m_uniqueFieldRSID" + "\t" + m_uniqueFieldRSID.getData() );
      stream_.println( "m_securityPolicyFieldRSID" + "\t" + m_securityPolicyFieldRSID.getData() );
      stream_.println( "m_ownerTrusteeFieldRSID" + "\t" + m_ownerTrusteeFieldRSID.getData() );
      stream_.println( "m_workspaceFieldRSID" + "\t" + m_workspaceFieldRSID.getData() );
      stream_.println( "m_namespace" + "\t" + m_namespace.getData() );
      stream_.println( "m_securityType" + "\t" + m_securityType.getData() );
      stream_.println( "m_createdTimeFieldRSID" + "\t" + m_createdTimeFieldRSID.getData() );
      stream_.println( "m_modifiedTimeFieldRSID" + "\t" + m_modifiedTimeFieldRSID.getData() );
      stream_.println( "m_numberOfChildrenFieldRSID" + "\t" + m_numberOfChildrenFieldRSID.getData() );
      stream_.println( "m_securityUsageStateFieldRSID" + "\t" + m_securityUsageStateFieldRSID.getData() );
      stream_.println( "m_inheritedOwnerTrusteeFieldRSID" + "\t" + m_inheritedOwnerTrusteeFieldRSID.getData() );
      stream_.println( "m_inheritedSecurityFieldRSID" + "\t" + m_inheritedSecurityFieldRSID.getData() );
      stream_.println( "m_isLockedFieldRSID" + "\t" + m_isLockedFieldRSID.getData() );
      stream_.println( "m_contentIDFieldRSID" + "\t" + m_contentIDFieldRSID.getData() );
      stream_.println( "m_defaultSecurityLevelFieldRSID" + "\t" + m_defaultSecurityLevelFieldRSID.getData() );
   }


   /**
    * Reads field f_ of object o_ through reflection and formats it with Property.stringValueOf.
    * Field.get throws IllegalAccessException for an inaccessible field, as this class's private
    * fields are unless setAccessible(true) was called; a value that is not a Property fails the
    * cast with ClassCastException, and a null o_ with an instance field throws
    * NullPointerException.
    */
   public static String getPropertyValue( Object o_,
                                          Field f_  )
      throws IllegalAccessException
   {
      return Property.stringValueOf( (Property) f_.get( o_ ) );
   }


   // Attribute properties and constants

   private LongProperty m_tableRSID = new LongProperty();
   /**
    * Each property object is created once per instance and never reassigned in this class, so the
    * references inserted by initialize stay the ones every accessor reads and writes.
    */
   private LongProperty m_uniqueFieldRSID = new LongProperty();
   private LongProperty m_securityPolicyFieldRSID = new LongProperty();
   private LongProperty m_ownerTrusteeFieldRSID = new LongProperty();
   private LongProperty m_workspaceFieldRSID = new LongProperty();
   /**
    * Read and written only through the int accessors, unlike the fourteen LongProperty fields
    * around it.
    */
   private IntProperty m_securityType = new IntProperty();
   private LongProperty m_createdTimeFieldRSID = new LongProperty();
   private LongProperty m_modifiedTimeFieldRSID = new LongProperty();
   private LongProperty m_numberOfChildrenFieldRSID = new LongProperty();
   private LongProperty m_securityUsageStateFieldRSID = new LongProperty();
   private LongProperty m_inheritedOwnerTrusteeFieldRSID = new LongProperty();
   private LongProperty m_inheritedSecurityFieldRSID = new LongProperty();
   private LongProperty m_isLockedFieldRSID = new LongProperty();
   private LongProperty m_contentIDFieldRSID = new LongProperty();
   private LongProperty m_defaultSecurityLevelFieldRSID = new LongProperty();
   /**
    * Upper-case, underscore-separated field-name strings; DefaultSecurityFieldString spells
    * DEFAULT_SECURITY_LEVEL, although its accessors are named DefaultSecurityLevelFieldRSID.
    */
   public static final String SIDFieldString = "SID";
   public static final String SecurityPolicyFieldString = "SECURITY_POLICY_RSID";
   public static final String SecurityUsageStateFieldString = "SECURITY_USAGE_STATE";
   public static final String OwnerTrusteeRSIDFieldString = "OWNER_TRUSTEE_RSID";
   public static final String WorkspaceRSIDFieldString = "WORKSPACE_RSID";
   public static final String CreatedTimeFieldString = "CREATED_TIME";
   public static final String ModifiedTimeFieldString = "MODIFIED_TIME";
   public static final String NumberOfChildrenFieldString = "NUMBER_OF_CHILDREN";
   public static final String InheritedOwnerTrusteeRSIDFieldString = "INHERITED_OWNER_TRUSTEE_RSID";
   public static final String InheritedSecurityFieldString = "INHERITED_SECURITY";
   public static final String IsLockedFieldString = "IS_LOCKED";
   public static final String ContentIDFieldString = "CONTENT_ID";
   public static final String DefaultSecurityFieldString = "DEFAULT_SECURITY_LEVEL";
   /**
    * Codes for the security type attribute, stored as plain int values in m_securityType by
    * setSecurityType.
    */
   public static final int SecurityTypeNone = 0;
   public static final int SecurityTypeOwnership = 1;
   public static final int SecurityTypeSecured = 2;
}
