package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * class SearchResultReference
  **/
public interface SearchResultReference
{
//------------------------------------------------------------------------------------------------
/**
 * class confidence
        Each of the result codes specifies the primary reason why a particular search result was
        returned. Depending on the search argument, a single item may be concentrated as being
        relevant for several reasons. For each of the full text options, there is also a
        confidence value expressed as a percentage-like value.
         For example, a search for 'coke OR cola' might return a single document that
         contains both terms. In that case, the reason would be reported as 'full text document'
         and the confidence might be 90%.
*/
//------------------------------------------------------------------------------------------------
static final Integer REASON_UNDEFINED = new Integer(0);//Value : Undefined
/**
 * These have the same names and values as SearchResult's REASON constants, so a reason code means
 * the same thing on both types. Each is a distinct Integer object, so compare with equals rather
 * than ==.
 */
static final Integer REASON_PROFILE  = new Integer(1);//Value : Profile
static final Integer REASON_FULLTEXTPROFILE  = new Integer(2);// value: Full text document
static final Integer REASON_FULLTEXTMETADATA  = new Integer(3);//value: FullTextMetaData
static final Integer REASON_FULLTEXTCATEGORY  = new Integer(4);//Value: Category
static final Integer REASON_FULLTEXTTRUSTEE  = new Integer(5);//value :Trustee
static final Integer REASON_FULLTEXTVERSION    = new Integer(6);// Value Version
static final Integer REASON_FULLTEXTATTACHMENT    = new Integer(7);// Value Attchement


//------------------------------------------------------------------------------------------------
/**
getResultPropertyValue
@param name        name of property
Returns the value of the indicated property type for this result if the
property is available. This may return null if the property is not available
Errors:
SystemException
  -- thrown when an unexpected system error occurs.
  */

Object getResultPropertyValue(String Name ) throws WorkteamException;
//------------------------------------------------------------------------------------------------
/**
getResultPropertyValueString
 * Returns the value of the indecated property type for this result if the
 * property is available, if the property is a Date, a long representation of
 * the date is returned. A java.util.Map of available properties can be obtained
 * by calling the Item.getAllPropertyValues() method on the parent item referenced.
@param name        name of property
Returns null if the property is not available.
Errors:
SystemException  -- thrown when an unexpected system error occurs.
  */
//------------------------------------------------------------------------------------------------
String getResultPropertyValueString(String name ) throws WorkteamException;
//------------------------------------------------------------------------------------------------
/**
getResultPropertyValueCollection
@param name        name of property
Returns the value of the indecated property type as a java.util.Collection
Errors:
SystemException
  -- thrown when an unexpected system error occurs.
PropertyTypeException
  -- thrown if the name parameter does not correspond to a valid
     property type.
  */
//------------------------------------------------------------------------------------------------
Collection getResultPropertyValueCollection(String name ) throws WorkteamException;
//------------------------------------------------------------------------------------------------
/**
Returns the search score of this search result reference (based on the
internal ranking mechanism). This score cannot be compared across searches.

 * @returns The internal ranking.
 **/
//------------------------------------------------------------------------------------------------
Integer getRelevance() throws WorkteamException;
//------------------------------------------------------------------------------------------------
/**
Returns why this item was returned as a search result (e.g., full text
matched its document, etc.). This may not be known if the search id across
more than one library. If, for some reason more than one condition was matched,
this will be the one with the lowest confidence.
Errors:
SystemException
  -- thrown when an unexpected system error occurs.
  */

Integer getReason() throws WorkteamException;
/**
 * IDs are returned as Strings, while the fast-path lookups below take a Long property id.
 */
String getResultID() throws WorkteamException;
String getResultVersionID() throws WorkteamException;
void refresh() throws WorkteamException;
Workspace getResultWorkspace()     throws WorkteamException;
Class getResultClass() throws WorkteamException;

    /**
     * getResultPropertyValueString1
     * Fastpath version, takes in a prop_id_t, and returns a String value regardless of
     * the properties type.  Booleans use TM_TRUE or TM_FALSE as values.
     *
     *@param propertyId The  id for the property
     *
     * Property.toString_long may be used if the property is of string array
     * type and a special concatenator is passed to the <code>Property.toString</code> method.
     * For properties of Date type, a String of the long value of the date is returned.
     */
    public String getResultPropertyValueString1( Long propertyId)
    throws WorkteamException;

    /**
      * getResultPropertyValue
      * this version can be used in case there are multiple values for this property.
      * this can also be used if the getResultPropertyValueString returned the wrong value
      *
      * @param propertyId              long propertyId
      */
    public Object getResultPropertyValue(Long propertyId) throws WorkteamException;


    /*
     * getResultPropertyValueCollection1
     * this version can be used in case there are multiple values for this property
     * or you are getting the wrong data from the getResultPropertyValueString method
     *
     * @param propertyId            Property id
     *
     * @return Collection of Property objects
     */
    public Collection getResultPropertyValueCollection1(Long propertyId) throws WorkteamException;

}
