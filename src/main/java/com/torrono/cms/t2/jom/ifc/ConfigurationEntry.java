package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * This interface represents a configuration entry as
 * represented by the Mega Pro configuration icon. It
 * may be bequeathed security.
 */
public interface ConfigurationEntry
      extends CacheablePersistableItem {
   /**
    * Constants related to the entry key. These are only those keys
    * that are safe to be changed using the Java API.
    */
   public static class EntryKeyConstants {
      /**
       * Lists only keys that are safe to change through the Java API, so the numbering has gaps;
       * for example 10, 12 and 22 are absent.
       */
      public static final long EXPIRE_AFTER_DAYS = 1;
      public static final long TRUSTEE_EXPIRE_AFTER_DAYS = 11;
      public static final long MAX_PWD_FAILURES = 2;
      /**
       * Declared as int, unlike the others; it still widens to long wherever a long key is
       * expected.
       */
      public static final int DISABLE_SAFE_STRING = 3;
      public static final long ENABLE_VERSION_REPLACEMENT = 4;
      public static final long URL_PREFIX = 5;
      public static final long ENABLE_SELF_NOMINATION = 6;
      public static final long WORKSPACE_MEMBERS_ARE_SUPERVISORS = 7;
      public static final long RELEVANCE_LIMIT_FOR_SEARCHES = 8;
      public static final long USE_TRASH_FOR_DOCUMENT_AND_VERSION_DELETIONS = 9;
      public static final long EMAIL_DOMAIN = 13;
      public static final long OEM = 14;
      public static final long EMAIL_IMPORT_FORMAT = 15;
      public static final long EMAIL_MIME_EXTENSION = 16;
      public static final long ENABLE_PDF_SERVER = 17; 
      /**
       * The L suffix changes nothing; these are the same long constants as the unsuffixed ones.
       */
      public static final long ALL_WORKSPACES_ARE_RM_CONTAINERS = 18L;
      public static final long DESTRUCTION_AUDIT_LOG = 19L;
      public static final long ENABLE_WORKROUTE = 20L;
      public static final long ENABLE_RM = 21L;
      public static final long DELETE_FROM_NOTES_ON_SAVE_TO_MP = 24L;
      public static final long ALLOW_AUTHENTICATED_LOGON = 29;

      private EntryKeyConstants() {
      }
   }

   /**
    * Constants related to the value type.
    */
   public static class ValueTypeConstants {
      /**
       * The field names match java.lang types. Java keeps type names and field names apart, so
       * Integer still means the type in these declarations. Refer to the fields qualified, as
       * ValueTypeConstants.Long.
       */
      public static final Integer String = new Integer(0);
      public static final Integer Integer = new Integer(1);
      public static final Integer Boolean = new Integer(2);
      public static final Integer Float = new Integer(3);
      public static final Integer Date = new Integer(4);

      public static final Integer Long = new Integer(5);

      private ValueTypeConstants() {
      }
   }

   /**
    * Get the Configuration Entry SID that represents 'folder' that this
    * entry resides in. This is represented by the configuration icons in
    * the visual client.
    * @return the SID value.
    */
   Long getConfigurationEntrySID() throws GeneralException;

   /**
    * Sets the Configuration Entry SID that represents 'folder' that this
    * entry resides in. This is represented by the configuration icons in
    * the visual client.
    */
   void setConfigurationEntrySID(Long configurationEntrySID_) throws GeneralException;
}
