/*
 * Describes the trustee link table type through fixed SID, name and short-name constants, and
 * leaves property lookups to the dictionary helpers in TypeDescriptionImpl. The static factories
 * compare a requested name or SID with these constants. On a match they return a new instance
 * bound to the given library context; otherwise they throw NoSuchTypeException.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

class TrusteeLinkType
   extends TypeDescriptionImpl
{
   /*--------------------protected constructors-----------------------
    */
   TrusteeLinkType(LibraryContext argContext)
   {
      super(argContext);
   }

   /*--------------------public/private methods-------------------------
    */
   // defined in parent
   public Long getSID()
   {
      return TABLE_SID;
   }
   // defined in parent
   public String getName()
   {
      return TYPE_NAME;
   }
   // defined in parent
   public String getShortName()
   {
      return SHORT_TYPE_NAME;
   }
   // defined in parent
   public PropertyDescription[] getAllPropertyDescriptions()
   {
      // Builds a new array on each call, with one description per field of the table found in the
      // library dictionary; the parent's name-to-SID search walks this array.
      return getAllPropertyDescriptionsForTable(TABLE_SID);
   }
   // defined in parent
   Long getPrimaryKeyPropertySID()
   {
      // Read by getItemSIDPropertyDescription in the parent to describe the column that holds each
      // link's SID.
      return SchemaDefines202.DIT_LINK$SID_KEY;
   }

   /*--------------------static methods--------------------------------
    */
   static TrusteeLinkType getTypeDescription(LibraryContext argContext,
                                             String argTypeName)
      throws GeneralException
   {
      // The comparison ignores case, so "base::trusteelink" also matches; a null name fails the
      // test and throws.
      if (!TYPE_NAME.equalsIgnoreCase(argTypeName))
      {
         throw new NoSuchTypeException("TrusteeLink type " + argTypeName
                                     + " not found.");
      }
      TrusteeLinkType type = new TrusteeLinkType(argContext);
      return type;
   }

   static TrusteeLinkType getTypeDescription(LibraryContext argContext,
                                             Long argTypeSID)
      throws GeneralException
   {
      // Called on the constant, so a null SID compares unequal and throws rather than
      // dereferencing null.
      if (!TABLE_SID.equals(argTypeSID))
      {
         throw new NoSuchTypeException("TrusteeLink type " + argTypeSID
                                     + " not found.");
      }
      TrusteeLinkType type = new TrusteeLinkType(argContext);
      return type;
   }

   static TypeDescriptionResults getAllTypes(LibraryContext argContext)
   {
      TypeDescriptionResultsImpl result
         = new TypeDescriptionResultsImpl(argContext);
      TrusteeLinkType type = new TrusteeLinkType(argContext);
      result.add(type);
      return result;
   }

   /*--------------------private static variables---------------------
    */
   private static final Long TABLE_SID = SchemaDefines202.DIT_LINK_KEY;
   private static final String TYPE_NAME    = "BASE::TRUSTEELINK";
   /**
    * Must stay below TYPE_NAME so that field is already set: "::" sits at index 4, plus 2 gives 6,
    * so the short name is "TRUSTEELINK".
    */
   private static final String SHORT_TYPE_NAME
      = TYPE_NAME.substring(TYPE_NAME.indexOf("::") + "::".length());
}
