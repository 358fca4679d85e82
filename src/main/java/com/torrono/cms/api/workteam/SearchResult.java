package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * class SearchResult
  **/
public interface SearchResult
{
//------------------------------------------------------------------------------------------------
/**
 * class confidence
        Each of the result codes
	specifies the primary reason why a particular search result was returned. Depending on the search argument, a single item may be concentrated as being relevant for several reasons. For each of the full text options, there is also a confidence value expressed as a percentage-like value.
For example, a search for 'coke OR cola' might return a single document that contains both terms. In that case, the reason would be reported as 'full text document'
and the confidence might be 90%.
*/
//------------------------------------------------------------------------------------------------
static final Integer REASON_UNDEFINED = new Integer(0);//Value : Undefined
/**
 * Interface fields are implicitly public, so these codes are part of the API. Each is a separate
 * Integer built with new Integer, so compare a returned reason with equals, never ==, which tests
 * identity.
 */
static final Integer REASON_PROFILE  = new Integer(1);//Value : Profile
/**
 * Per the class note, a full-text match on the document itself is reported with this code.
 */
static final Integer REASON_FULLTEXTPROFILE  = new Integer(2);// value: Full text document
static final Integer REASON_FULLTEXTMETADATA  = new Integer(3);//value: FullTextMetaData
static final Integer REASON_FULLTEXTCATEGORY  = new Integer(4);//Value: Category
static final Integer REASON_FULLTEXTTRUSTEE  = new Integer(5);//value :Trustee
static final Integer REASON_FULLTEXTVERSION    = new Integer(6);// Value Version
/**
 * The codes run from 0 to 7 without gaps; REASON_UNDEFINED (0) is the one that carries no reason.
 */
static final Integer REASON_FULLTEXTATTACHMENT    = new Integer(7);// Value Attchement


//------------------------------------------------------------------------------------------------
/**
getName
Returns the name of the object returned by this  search result.
Errors:
SystemException
  -- thrown when an unexpected system error occurs.
  */
//------------------------------------------------------------------------------------------------
String getName() throws WorkteamException;
//------------------------------------------------------------------------------------------------
/**
getDescription
Returns a description of the contents, or kind of this object as detected by the server. The description is very brief. For example "Form 10K".
Errors:
SystemException
  -- thrown when an unexpected system error occurs.
  */
//------------------------------------------------------------------------------------------------
String getDescription() throws WorkteamException;
//------------------------------------------------------------------------------------------------
/**
getPropertyValue
@param propertyType        type of property
Returns the value of the indicated property type for this result.
Errors:
SystemException
  -- thrown when an unexpected system error occurs.
InvalidParameterException
  -- thrown if the propertySource parameter is invalid.
  */
//------------------------------------------------------------------------------------------------
Object getPropertyValue( String propertyType) throws WorkteamException;
//------------------------------------------------------------------------------------------------
/**
getId
returns the id of the object returned as a search result
Errors:
SystemException

  */
//------------------------------------------------------------------------------------------------
String getId() throws WorkteamException;
//------------------------------------------------------------------------------------------------
/**
getItem
Returns the object that is the main item of this result.
The main item is the one for which there is an ACL, and the one which
must be checked out to change it.
Errors:
SystemException
  -- thrown when an unexpected system error occurs.
  */
//------------------------------------------------------------------------------------------------
Item getItem() throws WorkteamException;
//------------------------------------------------------------------------------------------------
/**
getSubItem
If the main item has an attached document or Metadata with full text
content, and that full text item's content caused this existence of this
search result, the subItem is the main item's attached document or MetaData;
if the main item will not be some Metadata. Otherwise the subItem is the
same as the main item.
Errors:
SystemException
  -- thrown when an unexpected system error occurs.
  */
//------------------------------------------------------------------------------------------------
Item getSubItem() throws WorkteamException;
//------------------------------------------------------------------------------------------------
/**
getRelevance
Returns the absolute score of this search result (based on the internal
ranking mechanism). Thhis number cannot be compared across searches.
Errors:
SystemException
  -- thrown when an unexpected system error occurs.
  */
//------------------------------------------------------------------------------------------------
Integer getRelevance() throws WorkteamException;
//------------------------------------------------------------------------------------------------
/**
getReason
Returns why this item was returned as a search result (e.g., full text
matched its document, etc.). This may not be known if the search is across
more than one library. If, for some reason more than one condition was matched,
this will be the one with the lowest confidence.
Errors:
SystemException
  -- thrown when an unexpected system error occurs.
  */

Integer getReason() throws WorkteamException;
}
