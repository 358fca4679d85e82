package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.LibrarySession;
import com.torrono.cms.api.workteam.LocaleString;
import com.torrono.cms.api.workteam.SearchResultList;
import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.api.workteam.notification.DeliveryMode;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.CategoryRelationshipTypeDescription;
import com.torrono.cms.t2.jom.ifc.MetadataRelationshipTypeDescription;
import com.torrono.cms.t2.jom.ifc.MetadataResults;
import com.torrono.cms.t2.jom.ifc.Privilege;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

public class LibraryImpl implements Library
   {
   private LibraryObjectCache _objectCache = new LibraryObjectCache(this);
   private com.torrono.cms.t2.jom.ifc.Library myJomLibrary;
   /** Items-to-return value that asks for all records. */
   private static final Integer ALL_RECORDS = new Integer(0);

   /** The typeToClassMap contains the mapping for the item type to the class */
   protected static final HashMap typeToClassMap = new HashMap();

   /** The classToTypeMap contains the mapping for the class to the item type.*/
   protected static final HashMap classToTypeMap = new HashMap();

   /** Maps an item type to its interface, constructors and create method. */
   public static class TypeClassMap
      {
      private String typeName;
      private String typeCode;
      private Constructor defConstructor;
      private Constructor idConstructor;
      private Method createMethod;
      private Class interfaceClass;

      TypeClassMap(String typeName, String typeCode, Class interfaceClass,
            Constructor defConstructor, Constructor idConstructor, Method createMethod)
         {
         this.typeName = typeName;
         this.typeCode = typeCode;
         this.interfaceClass = interfaceClass;
         this.defConstructor = defConstructor;
         this.idConstructor = idConstructor;
         this.createMethod = createMethod;
         }

      public String getTypeName()
         {
         return typeName;
         }

      public String getTypeCode()
         {
         return typeCode;
         }

      public Constructor getDefaultConstructor()
         {
         return defConstructor;
         }

      public Constructor getIdConstructor()
         {
         return idConstructor;
         }

      public Method getCreateMethod()
         {
         return createMethod;
         }

      public Class getInterface()
         {
         return interfaceClass;
         }
      }

   public ActivityType getActivityType(Integer sid)
         throws WorkteamException
      {
      TypeDescriptionImpl td = (TypeDescriptionImpl)getMetadataTypeDescription("APP::ACTIVITY_TYPE");

      return new ActivityTypeImpl(this, myJomLibrary.getMetadata(td.getSID(), sid));
      }

   public java.util.Collection getAllActivityTypes()
         throws WorkteamException
      {
      com.torrono.cms.api.workteam.SearchArgument sArg = new com.torrono.cms.api.workteam.SearchArgument();
      sArg.setItemsToReturn(new Integer(0));

      MetadataResults results = searchMetaTable("APP::ACTIVITY_TYPE", sArg);
      Vector ActivityTypes = new Vector(results.size());

      for (int i = 0; i < results.size(); i++)
         ActivityTypes.add(new ActivityTypeImpl(this,results.metadataAt(i)));

      return ActivityTypes;
      }

   public LocaleString getLocaleString(Integer sid)
         throws WorkteamException
      {
      TypeDescriptionImpl td = (TypeDescriptionImpl)getMetadataTypeDescription("BASE::LOCALE_STRING");

      return new LocaleStringImpl(this, myJomLibrary.getMetadata(td.getSID(), sid));
      }

    /** Creates a NotificationEventType in the library. */
    public NotificationEventType createNotificationEventType(String name) throws WorkteamException
        {
        NotificationEventType retEventType = NotificationEventTypeImpl.create(new Context(this));

        retEventType.setName(name);

        return retEventType;
        }

    /** Returns a NotificationEventType with the specified name.
     * @param name the name of the <code>NotificationEventType</code> to fetch
     * @return the <code>NotificationEventType</code> with the specified name, null if there is no
     * <code>NotificationEventType</code> with the specified name.
     * @exception WorkteamException
     */
    public NotificationEventType getNotificationEventType(String name) throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument args = new com.torrono.cms.api.workteam.SearchArgument();
        NotificationEventType type = null;

        args.setProfileCondition("BASE::EVENT_NAME = \"" + name + "\"");
        MetadataResults results = searchMetaTable("BASE::NOTIFICATION_EVENT_TYPE", args);
        if (results.size() > 0)
            type = new NotificationEventTypeImpl(this, results.metadataAt(0));

        return type;
        }


    /** Returns a NotificationEventType based on its sid.
     * @param sid the sid of the <code>NotificationEventType</code> to fetch
     * @return the <code>NotificationEventType</code> with the specified sid
     * @exception WorkteamException
     */
    public NotificationEventType getNotificationEventType(Integer sid) throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument args = new com.torrono.cms.api.workteam.SearchArgument();
        args.setProfileCondition("BASE::SID = " + sid);
        MetadataResults results = searchMetaTable("BASE::NOTIFICATION_EVENT_TYPE", args);

        if (results.size() == 1)
            return new NotificationEventTypeImpl(this, results.metadataAt(0));
        else
            throw new WorkteamException("Invalid sid.");
        }


    /** Returns all the notification event types.
     * @return the <code>NotificationEventType</code>s of current library
     * @exception WorkteamException
     */
    public java.util.Collection getAllNotificationEventTypes() throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument sArg = new com.torrono.cms.api.workteam.SearchArgument();
        sArg.setItemsToReturn(new Integer(0));

        MetadataResults results = searchMetaTable("BASE::NOTIFICATION_EVENT_TYPE", sArg);
        Vector events = new Vector(results.size());

        for (int i = 0; i < results.size(); i = i + 1)
            {
            events.add(new NotificationEventTypeImpl(this, results.metadataAt(i)));
            }

        return events;
        }

    /** Creates a LocaleString object in the library.
     * @param locale the locale(language and region combination) that this LocaleString object is to be created for.
     * @param provider the provider that owns the LocaleString object
     * @param subsystem the subsystem within this provider
     * @param tag the tag that identifies a specific string for this locale, provider, and subsystem
     * @return the <code>LocaleString</code> with created.
     * @exception WorkteamException
     */
    public LocaleString createLocaleString(Locale locale, String provider,
            String subsystem, String tag) throws WorkteamException
        {
        LocaleString retLocaleStr = LocaleStringImpl.create(new Context(this));

        retLocaleStr.setLocale(locale);
        retLocaleStr.setProvider(provider);
        retLocaleStr.setSubsystem(subsystem);
        retLocaleStr.setTag(tag);

        return retLocaleStr;
        }

    /**
     * Searches for the LocaleStrings resource strings that are defined in the library by using the specified
     * SearchArgument.  The search is limited to the audit log strings of the "imanage" provider.
     * @param sArgs contains the search filter
     * @return a <code>Collection</code> that contains the resultant LocaleStrings record.
     * @throws WorkteamException
     */
    public Collection searchLocaleStrings(com.torrono.cms.api.workteam.SearchArgument sArgs) throws WorkteamException
        {
        Vector retV = new Vector();

        // Restrict the query to the audit log strings of the "imanage" provider.

        String newCondition = "BASE::SUB_SYSTEM = \"auditlog\" AND BASE::PROVIDER = \"imanage\"";
        String condition = sArgs.getProfileCondition();
        if (condition.length() > 0)
            newCondition = newCondition + " AND " + condition;

        sArgs.setProfileCondition(newCondition);

        MetadataResults results = searchMetaTable("BASE::LOCALE_STRING", sArgs);

        for (int i = 0; i < results.size(); i = i + 1)
            retV.add(new LocaleStringImpl(this, results.metadataAt(i)));

        return retV;
        }

    /**
     * Returns all the Privileges defined in the library. The Privilege object contains the
     * information on the name, description, and privilege type.
     * @return the Privileges defined in the library
     * @throws WorkteamException
     */
    public Collection getAllPrivileges() throws WorkteamException
        {
        Collection allPrivs = myJomLibrary.getAllPrivileges();
        Vector womPrivs = new Vector(allPrivs.size());

        for (Iterator myIter = allPrivs.iterator(); myIter.hasNext();)
            {
            womPrivs.add(new PrivilegeImpl(new Context(this),(Privilege)myIter.next()));
            }

        return womPrivs;
        }

    /**
     * Returns the Privilege object that represents a specific privilege in the system.
     * @param privilegeType the type of the privilege to fetch
     * @return a Privilege object for the specified privilege type
     * @throws WorkteamException
     */
    public com.torrono.cms.api.workteam.Privilege getPrivilegeByType(
            com.torrono.cms.api.workteam.Privilege.PrivilegeTypes privilegeType)
            throws WorkteamException
        {
        return new PrivilegeImpl(new Context(this), myJomLibrary.getPrivilege(new Long(privilegeType.getCode())));
        }

    public com.torrono.cms.api.workteam.Privilege getPrivilegeByType(long privilegeType)
            throws WorkteamException
        {
        return new PrivilegeImpl(new Context(this), myJomLibrary.getPrivilege(new Long(privilegeType)));
        }

    /**
     * Checks the given password with the library. A library session is checked as the system user.
     * @param password the password to check
     * @return the result of the check
     * @throws WorkteamException
     */
    public Boolean checkPassword(String password) throws WorkteamException
        {
        boolean isSystemUser = getSession() instanceof LibrarySession;

        return new Boolean(myJomLibrary.checkPassword(password, isSystemUser));
        }

    public boolean checkPassword_b(String password) throws WorkteamException
        {
        boolean isSystemUser = getSession() instanceof LibrarySession;

        return myJomLibrary.checkPassword(password, isSystemUser);
        }

    /**
     * This method creates a full object given a object ID. For example, an object id of a document passed to the
     * library should return an instance of Document.
     * @param objID
     * @return the object with the given id
     * @throws WorkteamException
     */
    public Object getObjectById(String objID) throws WorkteamException
        {
        Object retObject = null;
        String objType = ObjectIdImpl.getObjectType(objID);
        Integer objSid = ObjectIdImpl.getSID(objID);

        // Version label 1 and trustees are fetched with the cache disabled.
        if(objType.equals("BASE::VERSION_LABEL") && objSid.equals(Integer.valueOf(1)))
            {
                LibraryObjectCache.setEnabled(false);
                retObject = _objectCache.getObjectById(objID);
                LibraryObjectCache.setEnabled(true);
           }
        else if(objType.equals("BASE::TRUSTEE"))
            {
                LibraryObjectCache.setEnabled(false);
                retObject = _objectCache.getObjectById(objID);
                LibraryObjectCache.setEnabled(true);
            }
        else 
            {
            retObject = _objectCache.getObjectById(objID);
            }
        return retObject;
        }

    public TypeDescription findTypeBasedOnItemClass(Class objectClass)
            throws WorkteamException
        {
        TypeClassMap tcm = (TypeClassMap)classToTypeMap.get(objectClass.getName());

        if (tcm == null)
            throw new WorkteamException("Invalid class: " + objectClass);

        String code = tcm.getTypeCode();
        String typeName = tcm.getTypeName();
        TypeDescription td = null;

        if (code.equals("D"))
           {
           td = myJomLibrary.getDocumentTypeDescription(typeName);
           }
        else if (code.equals("C"))
           {
           td = myJomLibrary.getContentTypeDescription(typeName);
           }
        else if (code.equals("V"))
           {
           td = myJomLibrary.getVersionTypeDescription("BASE::VERSION");
           }
        else if (code.equals("W") || code.equals("F"))
           {
           td = myJomLibrary.getWorkspaceTypeDescription("BASE::WORKSPACE");
           }
        else if (code.equals("A"))
           {
           td = myJomLibrary.getAttachmentTypeDescription("BASE::ATTACHMENT");
           }
        else if (code.equals("T"))
           {
           td = myJomLibrary.getTrashRecordTypeDescription("BASE::TRASHRECORD");
           }
        else
           throw new WorkteamException("Internal error -- bad item code found");

        return td;
        }


    public String findTypeCodeBasedOnItemClass(Class objectClass)
            throws WorkteamException
        {
        TypeClassMap tcm = (TypeClassMap)classToTypeMap.get(objectClass.getName());

        if (tcm == null)
            throw new WorkteamException("Invalid class: " + objectClass);

        return tcm.getTypeCode();
        }

    public String findTypeNameBasedOnItemClass(Class objectClass)
            throws WorkteamException
        {
        TypeClassMap tcm = (TypeClassMap)classToTypeMap.get(objectClass.getName());

        if (tcm == null)
            throw new WorkteamException("Invalid class: " + objectClass);

        return tcm.getTypeName();
        }
    

    public static Class findInterfaceBasedOnItemType(String objectType)
         throws WorkteamException
      {
      TypeClassMap tcm = (TypeClassMap)typeToClassMap.get(objectType);

      if (tcm == null)
          throw new WorkteamException("Invalid class type: " + objectType);

      return tcm.getInterface();
      }

    public Class findClassBasedOnItemType(String objectType)
         throws WorkteamException
      {
      TypeClassMap tcm = (TypeClassMap)typeToClassMap.get(objectType);

      if (tcm == null)
          throw new WorkteamException("Invalid class type: " + objectType);

      return tcm.getDefaultConstructor().getDeclaringClass();
      }

    public Constructor findDefaultConstructor(Class objectClass)
           throws WorkteamException
       {
       TypeClassMap tcm = (TypeClassMap)classToTypeMap.get(objectClass.getName());
       if (tcm == null)
           throw new WorkteamException("Invalid class: " + objectClass);
       return tcm.getDefaultConstructor();
       }

   public Constructor findIdConstructor(Class objectClass)
          throws WorkteamException
      {
      TypeClassMap tcm = (TypeClassMap)classToTypeMap.get(objectClass.getName());
      if (tcm == null)
          throw new WorkteamException("Invalid class: " + objectClass);
      return tcm.getIdConstructor();
      } 
   
    public Method findCreateMethod(Class objectClass)
           throws WorkteamException
       {
       TypeClassMap tcm = (TypeClassMap)classToTypeMap.get(objectClass.getName());
       if (tcm == null)
           throw new WorkteamException("Invalid class: " + objectClass);
       return tcm.getCreateMethod();
       }

    /** Returns a <code>Collection</code> of the <code>DeliveryPriority</code>s which are defined in the
     * library.
     */
    public Collection getAllDeliveryPriorities() throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument sArg = new com.torrono.cms.api.workteam.SearchArgument();
        sArg.setItemsToReturn(ALL_RECORDS);

        MetadataResults results = searchMetaTable("BASE::DELIVERY_PRIORITY", sArg);
        Vector priorityList = new Vector(results.size());

        for (int i = 0; i < results.size(); i = i + 1)
            {
            priorityList.add(new DeliveryPriorityImpl(this,results.metadataAt(i)));
            }

        return priorityList;
        }

    /**
     * Returns a DeliveryPriority matched to a given name.
     * @param name is used to find the <code>DeliveryPriority</code> from the library
     * @return the <code>DeliveryPriority</code> that matches the name
     * @throws WorkteamException
     */
    public DeliveryPriority getDeliveryPriority(String name) throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument args;
        DeliveryPriority priority = null;
        String condition;
        MetadataResults results;

        args = new com.torrono.cms.api.workteam.SearchArgument();

        condition = new String("BASE::DELIVERY_PRIORITY_NAME = \"" + name + "\"");

        args.setProfileCondition(condition);

        results = searchMetaTable("BASE::DELIVERY_PRIORITY",args);

        if (results.size() > 0)
            {
            priority = new DeliveryPriorityImpl(this,results.metadataAt(0));
            }
        else
            {
            throw new WorkteamException("Could not find the record by name " + name);
            }
        return priority;
        }

    public DeliveryPriority getDeliveryPriority(Integer sid) throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument args;

        args = new com.torrono.cms.api.workteam.SearchArgument();
        args.setProfileCondition("BASE::SID = " + sid);

        MetadataResults results = searchMetaTable("BASE::DELIVERY_PRIORITY", args);

        if (results.size() == 1)
            return new DeliveryPriorityImpl(this, results.metadataAt(0));
        else
            throw new WorkteamException("Invalid sid.");
        }

    public Collection getAllDeliveryModes() throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument sArg = new com.torrono.cms.api.workteam.SearchArgument();
        sArg.setItemsToReturn(ALL_RECORDS);

        MetadataResults results = searchMetaTable("BASE::DELIVERY_MODE", sArg);
        Vector deliveryModeList = new Vector(results.size());

        for (int i = 0; i < results.size(); i = i + 1)
            {
            deliveryModeList.add(new DeliveryModeImpl(this,results.metadataAt(i)));
            }

        return deliveryModeList;
        }

    public DeliveryMode getDeliveryMode(String name) throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument args;
        DeliveryMode mode = null;
        String condition;
        MetadataResults results;

        args = new com.torrono.cms.api.workteam.SearchArgument();

        condition = new String("BASE::DELIVERY_NAME = \"" + name + "\"");

        args.setProfileCondition(condition);

        results = searchMetaTable("BASE::DELIVERY_MODE",args);

        if (results.size() > 0)
            {
            mode = new DeliveryModeImpl(this,results.metadataAt(0));
            }
        return mode;
        }

    public DeliveryMode getDeliveryMode(Integer sid) throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument args;

        args = new com.torrono.cms.api.workteam.SearchArgument();
        args.setProfileCondition("BASE::SID = " + sid);

        MetadataResults results = searchMetaTable("BASE::DELIVERY_MODE", args);

        if (results.size() == 1)
            return new DeliveryModeImpl(this, results.metadataAt(0));
        else
            throw new WorkteamException("Invalid sid.");
        }   

    public void removeObjectFromCache(String objectId)
       {
       _objectCache.removeObjectFromCache(objectId);
       }
   
   public LibraryObjectCache getObjectCache()
      {
      return _objectCache;
      }
    
    /** Returns an Collection of TypeDescriptionImpl objects that describe the metadata types present
     *  in this library.
     * @return <code>Collection<TypeDescription></code>
     */
    public Collection getAllMetadataTypeDescriptions() throws WorkteamException
        {
        TypeDescriptionResults results = myJomLibrary.getAllMetadataTypes();

        ArrayList retCollection = new ArrayList(results.size());

        for (int i = 0; i < results.size(); i++)
            retCollection.add(new TypeDescriptionImpl(this, results.typeAt(i)));

        return retCollection;
        }
    
    /** Returns an Collection of TypeDescription objects that describe the metadata relationship types
     * present in this library.
     * @return <code>Collection<TypeDescription></code>
     */
    public Collection getAllMetadataRelationshipTypeDescriptions() throws WorkteamException
        {
        TypeDescriptionResults results = myJomLibrary.getAllMetadataRelationshipTypes();
        ArrayList retCollection = new ArrayList(results.size());

        for (int i = 0; i < results.size(); i++)
            retCollection.add(new MetadataRelationshipTypeDescriptionImpl(this,
                    (MetadataRelationshipTypeDescription)results.typeAt(i)));

        return retCollection;
        }

    /** Returns the metadata relationship type descriptions that have a "&lt;metadataTypeName&gt;_RSID"
     * property, i.e. the ones which refer to the given metadata type.
     * @param metadataTypeName name of the metadata type to look for
     * @return <code>Collection<TypeDescription></code>
     */
    public Collection findMetadataRelationshipTypeDescriptionsFor(String metadataTypeName)
            throws WorkteamException
        {
        Vector retV = new Vector();
        String propName = metadataTypeName + "_RSID";

        Collection tdColl = getAllMetadataRelationshipTypeDescriptions();

        for (Iterator iter = tdColl.iterator(); iter.hasNext();)
            {
            TypeDescriptionImpl tdImpl = (TypeDescriptionImpl)iter.next();
            if (tdImpl.getJomTypeDescription().hasProperty(propName))
                retV.add(tdImpl);
            }

        return retV;
        }
    
        public SearchResultList getLoggedOnUserInitiatedReviews(int reviewsToSkip, int reviewsToReturn)
            throws WorkteamException
                {
                String bean = "CmsGetLoggedOnUserInitiatedReviewsBean";
                SearchResultList result = getLoggedOnUserReviews(reviewsToSkip, reviewsToReturn, bean);
                return result;
                }

        public SearchResultList getLoggedOnUserPendingReviews(int reviewsToSkip, int reviewsToReturn)
            throws WorkteamException
                {
                String bean = "CmsGetLoggedOnUserPendingReviewsBean";
                SearchResultList result = getLoggedOnUserReviews(reviewsToSkip, reviewsToReturn, bean);
                return result;
                }

    public Collection getAllCategoryTypeDescriptions() throws WorkteamException
        {
        TypeDescriptionResults results = myJomLibrary.getAllCategoryTypes();
        ArrayList retCollection = new ArrayList(results.size());

        for (int i = 0; i < results.size(); i++)
            retCollection.add(new TypeDescriptionImpl(this, results.typeAt(i)));

        return retCollection;
        }

    public Collection getAllCategoryRelationshipTypeDescriptions() throws WorkteamException
        {
        TypeDescriptionResults results = myJomLibrary.getAllCategoryRelationshipTypes();
        ArrayList retCollection = new ArrayList(results.size());

        for (int i = 0; i < results.size(); i++)
            retCollection.add(new CategoryRelationshipTypeDescriptionImpl(this,
                    (CategoryRelationshipTypeDescription)results.typeAt(i)));

        return retCollection;
        }

    public com.torrono.cms.api.workteam.TypeDescription getCategoryTypeDescription(String typeName)
            throws WorkteamException
        {
        return new TypeDescriptionImpl(this, myJomLibrary.getCategoryTypeDescription(typeName));
        }

    public com.torrono.cms.api.workteam.TypeDescription getCategoryRelationshipTypeDescription(String typeName)
            throws WorkteamException
        {
        return new CategoryRelationshipTypeDescriptionImpl(this,
                myJomLibrary.getCategoryRelationshipTypeDescription(typeName));
        }
   }
