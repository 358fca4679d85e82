package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Read-only description of one property of an item type. getPropertyClass may give null for an
 * unknown class, and the two type-name lookups give null when the property is not of that kind, so
 * callers must handle both. getAccessType is a bare int, to be matched against the access-type
 * constants.
 */
public interface PropertyDescription
{

 /**
  * returns this property description name.
  */
 String getName();

 /**
  *
  * returns the corresponding property class
  * May return null if property class is unknown
  *@throws WorkteamException
  */
 Class getPropertyClass() throws WorkteamException;

 /**
  *
  * returns one of the legal access types(READ_ONLY,UI_ADMIN_REQUIRED, WRITE_REQUIRED)
  */
 int getAccessType();  // returns one of the legal access types

 /**
  *
  * returns this property description field Length.
  */
 int getFieldLength();

 /**
  *@return Boolean : true if this property description is enabled, else false.
  */
 boolean isEnabled();

 /**
  *@return Boolean : true if this property description is multiValued, else false.
  */
 boolean  isMultiValued();

 /**
  *@return Boolean : true if this property description is nullable, else false.
  */
 boolean isNullable();

 /**
  *@return Boolean : true if this property description is metadataValidated, else false.
  */
 boolean isMetadataValidated();

 /**
  *@return Boolean : true if this property description is categoryValidated, else false.
  */
 boolean isCategoryValidated();

 /**
  *@return Boolean : true if this property description is trusteeValidated, else false.
  */
 boolean isTrusteeValidated();

 /**
  * @return Boolean : true if this property description is validated, else false.
  */
 boolean isValidated();

 /**
  *
  * @return the display name of this property description.
  * @param languageId   The language id of the display name. If no default value exists the system default is used.
  */
 String getDisplayName(Integer languageId);


 /**
  *@param library      the library of the current logged on session
  *@return This property description corresponding metadata type name. If null, this property is not Metadata property.
  * If the metadata type is a realm level type, the realm name will be used for the mdaTypeName
  *@throws WorkteamException
  */
 String getMetadataTypeName(Library library) throws WorkteamException;

 /**
  *@param library      the library of the current logged on session
  *@return This property description corresponding category type name.
  * If null, this property is not Metadata property.
  * If the category type is a realm level type, the realm name will be used for the name
  *@throws WorkteamException
  */
 String getCategoryTypeName(Library library) throws WorkteamException;
}
