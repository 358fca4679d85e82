package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchPropertyException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescriptionResults;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Base for type descriptions. It resolves property names to SIDs through caches shared by all
 * instances in the process, and it builds property descriptions from the library's dictionary.
 */
public abstract class TypeDescriptionImpl
   implements TypeDescription
{
   /*--------------------protected constructors-----------------------
    */
   TypeDescriptionImpl(LibraryContext argLibraryContext)
   {
      myLibraryContext = argLibraryContext;
   }
   /*--------------------public/private methods-------------------------
    */
   // see parent
   abstract public Long getSID();

   // see parent
   abstract public String getName();


   // see parent
   abstract public PropertyDescription[] getAllPropertyDescriptions();
   // see parent
   public PropertyDescription getPropertyDescription(String argPropertyName)
      throws GeneralException
   {
      Long sid = convertPropertyNameToSID(argPropertyName);
      return getPropertyDescription(sid);
   }

   // see parent
   public PropertyDescription getPropertyDescription(Long argPropertySID)
      throws GeneralException
   {
      // The SID is looked up across the whole dictionary and is not checked against this type's
      // table. An unknown SID raises NoSuchPropertyException.
      CMSDictionary dict = myLibraryContext.getDictionary();
      DictionaryField dictionaryField = dict.findFieldBySID(argPropertySID);
      if (dictionaryField == null)
      {
         throw new NoSuchPropertyException("Property " + argPropertySID +
                                     " does not exist.");
      }
      return new PropertyDescriptionImpl(myLibraryContext, dictionaryField);
   }

   // see parent
   public String convertPropertySIDtoName(Long argPropertySID)
      throws GeneralException
   {
      // An unknown SID throws NoSuchPropertyException here rather than returning null.
      PropertyDescription propertyDescription
         = getPropertyDescription(argPropertySID);
      return propertyDescription.getName();
   }

   // see parent
   public boolean hasProperty(String argPropertyName)
   {
      // Answers false instead of throwing, but it uses the same caches. With a library attached, a
      // false answer also records the name as invalid.
      Long result = null;
      result = getPropertySidFromName(argPropertyName);

      if (result == null)
      {
         return false;
      }

      return true;
   }


   // see parent
   public Long convertPropertyNameToSID(String argPropertyName)
      throws GeneralException
   {
      Long result = null;
      result = getPropertySidFromName(argPropertyName);
      if (result == null)
      {
         // The message names the type so a caller can tell which table lacked the property.
         throw new NoSuchPropertyException("Property '" + argPropertyName +
                                     "' does not exist on "
                                     + getName());
      }
      return result;
   }

   /**
    *  Gets the SID for a property name
    *
    * @param argPropertyName String
    * @return Long - SID
    */
   private Long getPropertySidFromName(String argPropertyName)
   {
      // Lookup order: the positive cache, then the invalid-name cache, then a dictionary scan. The
      // scan's result is recorded in one of the two caches.
      Long results = null;

      // Cache keys need a non-null library name. Without one, every lookup scans the dictionary
      // and nothing is cached.
      boolean libraryAttached = (myLibraryContext.getLibraryName() != null);

      // if there is no library name we cannot cache
      if (!libraryAttached)
      {
         results = findSIDInDictionary(argPropertyName);
      }
      // if I can cache it
      else
      {
         // check in the cache to see if i already have the value
         results = checkCacheForName(argPropertyName);
         if (results == null)
         {
            // check to see if i already know this is a bad property name
            boolean existsInBadPropCache = checkInvalidPropertyCacheForName(argPropertyName);

            // if it is not in the bad property cache
            if (!existsInBadPropCache)
            {
               // check the dictionary for the SID
               results = findSIDInDictionary(argPropertyName);

               // if i found it add it to the cache
               if (results != null)
               {
                  addSIDToCache(argPropertyName, results);
               }
               // if i could not find a SID add the name to the invalid prop cache
               else
               {
                  // Only this class can reach these caches, and it never removes entries. A name
                  // recorded here stays invalid for that library and type for the life of the
                  // class, even if the dictionary later gains it.
                  addSidToInvalidPropertyCache(argPropertyName);
               }

            } // end if not in invalid property cache

         } // end if not found in cache

      } // end if property is cacheable

      return results;

   }

   /**
    *  finds the SID among the property descriptions of this type
    *
    * @param argPropertyName String
    * @return Long
    */
   private Long findSIDInDictionary(String argPropertyName)
   {
      // Builds the full description array on every scan. The first case-insensitive name match
      // wins, and a null name matches nothing.
      PropertyDescription[] propertyDescriptions =  getAllPropertyDescriptions();
      for (int i = 0; i < propertyDescriptions.length; i++)
      {
         if (propertyDescriptions [i].getName().equalsIgnoreCase(argPropertyName))
         {
            return  propertyDescriptions [i].getSID();
         }
      }

      // at this point i did not find it. time to return null
      return null;
   }

   /**
    * Lookups the property name in the cache
    */
   private Long checkCacheForName(String propertyName_)
   {

      // make a key and check the cache for a property
      PropertyNameKey key = makeKey(propertyName_);
      Long result = (Long)propertyNameCache.get(key);
      cacheRequests++;
      if (result != null)
      {
         cacheHits++;
      }

      return result;

   }

   /**
    * Checks the invalid property cache to see if the property is invalid
    */
   private boolean checkInvalidPropertyCacheForName(String propertyName_)
   {
      // make a key and check the cache for a property
      PropertyNameKey key = makeKey(propertyName_);
      // A hit means an earlier dictionary scan for this key already failed, so the scan is
      // skipped.
      boolean result = invalidPropertyNameCache.contains(key);
      badCacheRequests++;
      if (result)
      {
         badCacheHits++;
      }

      return result;
   }

   /**
    * creates a key for the cache requested by the parameters
    */
   private PropertyNameKey makeKey(String propertyName_)
   {
      // get the info for the key
      CiString libraryName = myLibraryContext.getLibraryName();
      // The key uses getName(), so subclasses that return the same name share cache entries. The
      // property name is kept as given, so "Name" and "NAME" are separate keys that resolve to the
      // same SID.
      String typeName = getName();

      // create the key
      PropertyNameKey key = new PropertyNameKey(libraryName, typeName, propertyName_);
      return key;
   }


   /**
    *  adds a new property SID to the cache
    *
    * @param SID_ Long
    */
   private void addSIDToCache(String propertyName_, Long SID_)
   {
      // make a key for the property
      PropertyNameKey key = makeKey(propertyName_);

      // place it in the cache
      propertyNameCache.put(key, SID_);
   }

   /**
    * adds a new property to the invalid property cache
    */
   private void addSidToInvalidPropertyCache(String propertyName_)
   {

      // make a key for the property
      PropertyNameKey key = makeKey(propertyName_);

      // place it in the cache
      invalidPropertyNameCache.add(key);
   }


   /*--------------------static methods--------------------------------
    */
   /**
    * caches from propery name to SID. paired with a key to uniquely identify
    *   the library type and propertyname
    */
   private static Map propertyNameCache
           = Collections.synchronizedMap(new HashMap());

   /**
    * caches invalid property names by key
    */
   private static Set invalidPropertyNameCache
           = Collections.synchronizedSet(new HashSet());

   /**
    * counter of cache requests
    */
   private static int cacheRequests = 0;
   /**
    * count of succesful cache hits
    */
   private static int cacheHits = 0;

   /**
    * counter of invalid property cache requests
    */
   private static int badCacheRequests = 0;

   /**
    * counter for bad cache hits
    */
   private static int badCacheHits = 0;

   /*--------------------private instance variables---------------------
    */
   private LibraryContext myLibraryContext;

   /**
    *  builds a key for the cache. this will combine the library type
    *    and property so that we dont find the same propery name on different
    *    librarys
    */
   class PropertyNameKey
   {
      /**
       * the name of the library
       */
      CiString myLibraryName;
      /**
       * the name of the type that we are looking up
       */
      String myTypeName;
      /**
       * the name of the property
       */
      String myPropertyName;

      /**
       *  creates a key based on the library name type name and property
       *
       * @param libraryName_ CiString
       * @param typeName_ String
       * @param propertyName_ String
       */
      PropertyNameKey(CiString libraryName_,
                      String typeName_,
                      String propertyName_)
      {
         // All three parts must be non-null, because hashCode and equals dereference them without
         // checks.
         Assert.checkObject(libraryName_);
         Assert.checkObject(typeName_);
         Assert.checkObject(propertyName_);

         myLibraryName = libraryName_;
         myTypeName = typeName_;
         myPropertyName = propertyName_;
      }

      /**
       *  returns a hascode
       *
       * @return int
       */
      public int hashCode()
      {
         // Sums the hashes of the same three fields that equals compares, so equal keys hash
         // equally.
         int results = myLibraryName.hashCode() +
                       myTypeName.hashCode() +
                       myPropertyName.hashCode();
         return results;
      } // end hashcode

      /**
       *  true if this is the same as the object passed along
       *
       * @param o Object
       * @return boolean
       */
      public boolean equals(Object o)
      {
         if(o == null)
         {
            return false;
         }

         if(o instanceof PropertyNameKey == false)
         {
            return false;
         }

         PropertyNameKey other = (PropertyNameKey) o;
         boolean results = true;

         // The library name is compared with CiString.equals. The type and property names use
         // String.equals and so are case-sensitive here.
         if(other.myLibraryName.equals(myLibraryName) == false)
         {
            results = false;
         }
         else if (other.myPropertyName.equals(myPropertyName) == false)
         {
            results = false;
         }
         else if (other.myTypeName.equals(myTypeName) == false)
         {
            results = false;
         }

         return results;

      } // end equals
   } // end class PropertyNameKey




   /**
    * May return null, in which case getItemSIDPropertyDescription returns null.
    */
   abstract Long getPrimaryKeyPropertySID();




   // see parent
   public PropertyDescription getItemSIDPropertyDescription() throws GeneralException
   {
      Long primaryKey = getPrimaryKeyPropertySID();
      PropertyDescription pdReturn = null;

      // A missing primary key gives a null result, not an exception.
      if (primaryKey != null)
         pdReturn = getPropertyDescription(primaryKey);
      return pdReturn;
   }

   // see super
   public RelationshipTypeDescriptionResults getRelationshipTypes()
   {
      // The default is an empty result; TrusteeType overrides this.
      LibraryContext context = getLibraryContext();
      RelationshipTypeDescriptionResultsImpl result
         = new RelationshipTypeDescriptionResultsImpl(context);
      return result;
   }
   // see super
   abstract public String getShortName();
   /**
    * return the SID of the type of this item
    *
    * @return The TableSID value
    */
   public Long getTableSID() {
      return getSID();
   }


   // appends a description for every field of the table to the vector
   void getAllPropertyDescriptionsForTable(Long argTableSID, Vector appendTo)
   {
      // Appends to the caller's vector in the dictionary's field order and never clears it first.
      Assert.check(appendTo != null);
      CMSDictionary dict = myLibraryContext.getDictionary();
      DictionaryTable dictionaryTable = dict.findTableBySID(argTableSID);
      Enumeration e = dictionaryTable.getFieldElements();
      while (e.hasMoreElements())
      {
         DictionaryField df = (DictionaryField)e.nextElement();
         appendTo.add(new PropertyDescriptionImpl(myLibraryContext, df));
      }
   }

   // returns descriptions for every field of the table
   PropertyDescription[] getAllPropertyDescriptionsForTable(Long argTableSID)
   {
      Vector v = new Vector();
      getAllPropertyDescriptionsForTable(argTableSID, v);
      // Copies in vector order, so the array order matches the dictionary's field enumeration.
      PropertyDescription[] result = new PropertyDescription[v.size()];
      for ( int i = 0; i < result.length; i++)
      {
         result[i] = (PropertyDescription)v.elementAt(i);
      }
      return result;
   }

   /**
    * Returns the library context of the TypeDescription.
    */
   LibraryContext getLibraryContext() {
      return myLibraryContext;
   }

   /**
    * A new context changes the library part of later cache keys, so SIDs cached under the old
    * library are not reused.
    */
   void setLibraryContext(LibraryContext lc) {
      myLibraryContext = lc;
   }

   boolean isValid() throws GeneralException{
      // Validity depends only on the library context; the type itself holds no state to check.
      boolean isValid = myLibraryContext.isValid();
      return isValid;
   }


}
