/*
 * Persists a saved search as a workspace document whose APP::SEARCH_ARGUMENT property holds the
 * whole search definition as XML. All in-memory search state lives in a CommonSearchHelper, and
 * the CommonSearch accessors simply forward to it. Reading goes populateFieldsFromXml, then
 * populateStructureFromElement for each child element, then getTopLevelXmlFields, then
 * insertAccumulatedCollections, with two interim maps carrying per-type data between those steps.
 * Writing goes the other way: update calls getXml to rebuild the XML from the helper and stores it
 * in the property before the superclass saves the document.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * Saved-search item backed by a document; its search fields are parsed from the stored XML
 * whenever the object is built or refreshed.
 */
public class SavedSearchImpl extends ContainerImpl implements SavedSearch, Item
    {
/*
* 	CreationMethod
*/
    static SavedSearch create(Context context, Item parent, Long relTypeSID) throws WorkteamException
      {
        // Looks up the document type registered under OBJECT_TYPE and creates a fresh document of
        // that type in the context's workspace; the new document has no search XML yet, so the
        // constructor leaves a default helper.
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        TypeDescription td  = lib.getDocumentTypeDescription(OBJECT_TYPE);
        return new SavedSearchImpl(context, parent, ws.createDocument(td.getSID()), relTypeSID);
      }
    
/*
 * 	Constructors
 */    
	public SavedSearchImpl(Context context, Item parent, Document savedSearch, Long relTypeSID)
	    {
		// A parse failure is only logged, so the object still exists with whatever helper state
		// was built before the failure.
		super(context, parent, savedSearch, relTypeSID);
		
		try
		{
		populateFieldsFromXml();
		}
	catch (WorkteamException e)
		{
			CmsLog.err.printException(e);
		}
	    }
	
	public SavedSearchImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException
		{
		// Fixes the relation type to APP::REL_DOCUMENT_DOCUMENT; as in the first constructor, a
		// parse failure is logged rather than thrown.
		super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
		
		try
			{
			populateFieldsFromXml();
			}
		catch (WorkteamException e)
			{
			CmsLog.err.printException(e);
			}
		}	

public SavedSearchImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item, String relType) throws WorkteamException
	{
	// Unlike the other two constructors, this one lets a WorkteamException from parsing reach the
	// caller.
	super(context, parentID, item, relType);
	populateFieldsFromXml();
	}

    public void saveSearch(CommonSearch search_)
        {
        // The cast means the argument must be a CommonSearchImpl, or a ClassCastException is
        // thrown.
        CommonSearchImpl commonSearchImpl = (CommonSearchImpl) search_;
        // Stores a clone of the live search's helper rather than sharing that instance, then
        // replaces every search field held here; nothing is written until update runs.
        myHelper = (CommonSearchHelper)commonSearchImpl.getSearchHelper().clone();
        }
    
	public void insert() throws WorkteamException
		{
		super.insert();
		}
	
	public void refresh() throws WorkteamException
	    {
		// The superclass reloads the document first, so the re-parse below reads the freshly
		// loaded APP::SEARCH_ARGUMENT value.
		super.refresh();
		// The helper is derived entirely from the property, so it has to be rebuilt after every
		// reload or it would keep stale values.
		populateFieldsFromXml();
	    }
	
	public void update() throws WorkteamException
	    {
		// Serializes the current helper before saving so the stored XML matches the in-memory
		// fields; changes made through the CommonSearch setters reach storage only this way.
		String xmlStream = getXml();
		setPropertyValue("APP::SEARCH_ARGUMENT", xmlStream);
		super.update();		
	    }
	
	public String getOrigin()  throws WorkteamException
		{
		// Origin is kept in its own document property, not in the search XML, so getXml and
		// populateFieldsFromXml never touch it.
		String origin = (String) getPropertyValue(ORIGIN);
		return origin;
		}
	
	public void setOrigin(String origin_)  throws WorkteamException
		{
		setPropertyValue(ORIGIN, origin_);
		}
	
	public String getDisplayParameters()  throws WorkteamException
		{
		// Like origin, display parameters are stored as a separate property and are not part of
		// the serialized search.
		String displayParameters = (String)getPropertyValue(DISPLAY_PARAMETERS);
		return displayParameters;
		}

	public void setDisplayParameters(String displayParameters_)  throws WorkteamException
		{
		setPropertyValue(DISPLAY_PARAMETERS, displayParameters_);
		}	
	
	
 /* CommonSearch Interface Implementation */

													//--   Scope
	public void setScope(CommonSearch.Scope scope)
		{myHelper.setScope(scope);	}

	/**
	 * This accessor and every other CommonSearch method down to setOverflow forwards to myHelper,
	 * so replacing myHelper in saveSearch or populateFieldsFromXml swaps all of these values at
	 * once.
	 */
	public CommonSearch.Scope getScope()
		{return myHelper.getScope();}

	public void setScopeList(Collection list)
		{myHelper.setScopeList(list);}

	public Collection getScopeList()
		{return myHelper.getScopeList();}

	public String getScopeProfileCondition()
		{return myHelper.getScopeProfileCondition();}

	public void setScopeProfileCondition(String condition_)
		{myHelper.setScopeProfileCondition(condition_);}

													//--   SearchArgument (Profile Condition)

	public void setProfileCondition(String condition)
		{myHelper.setProfileCondition(condition);}

	public String getProfileCondition()
		{return myHelper.getProfileCondition();}

	public void setFullTextCondition(String condition)
		{myHelper.setFullTextCondition(condition);}

	public String getFullTextCondition()
		{return myHelper.getFullTextCondition();}

	public void setFullTextMatching(SearchArgument.FullTextMatching option)
		{myHelper.setFullTextMatching(option);}

	public SearchArgument.FullTextMatching getFullTextMatching()
		{return myHelper.getFullTextMatching();}

	public void setVersionMatchingMode(WorkspaceSearchArgument.VersionSearchingMode mode)
		{myHelper.setVersionMatchingMode(mode);}

	public WorkspaceSearchArgument.VersionSearchingMode getVersionMatchingMode()
		{return myHelper.getVersionMatchingMode();}

	public void setIncludeSubtypes(boolean bIncludeSubtypes)
		{myHelper.setIncludeSubtypes(bIncludeSubtypes);}

	public boolean getIncludeSubTypes()
		{return myHelper.getIncludeSubTypes();}

	public void setWorkspaceSortOrder(SearchArgument.OrderCriteriaItem order)
		{myHelper.setWorkspaceSortOrder(order);}

	public SearchArgument.OrderCriteriaItem getWorkspaceSortOrder()
		{return myHelper.getWorkspaceSortOrder();}

	public void setReturnedItems(Collection returnedItems)
		{myHelper.setReturnedItems(returnedItems);}

	public Collection getReturnedItems()
		{return myHelper.getReturnedItems();}

	public void setItemsToReturn(Integer itemsToReturn)
		{myHelper.setItemsToReturn(itemsToReturn);}

	public Integer getItemsToReturn()
		{return myHelper.getItemsToReturn();}

	public void setOrderBy(Collection orderBy)
		{myHelper.setOrderBy(orderBy);}

	public Collection getOrderBy()
		{return myHelper.getOrderBy();}

	public Collection getResults()
		{return myHelper.getResults();}

	public boolean getOverflow()
		{return myHelper.getOverflow();}

	public void setMdaTypesToSearch(Collection mdaTypesToSearch)
		{myHelper.setMdaTypesToSearch(mdaTypesToSearch);}

	public Collection getMdaTypesToSearch()
		{return myHelper.getMdaTypesToSearch();}

	public void cancelSearch()
		{myHelper.cancelSearch();}

	public boolean isSearchCancelled()
		{return myHelper.isSearchCancelled();}

	public void setOverflow(boolean bDidOverflow_) {myHelper.setOverflow(bDidOverflow_);}

//  Public Helper Methods

	public CommonSearchHelper getSearchHelper()
		{return myHelper;}


	
//  Private Helper Methods
    private void populateFieldsFromXml() throws WorkteamException
    	{
    	// Reads the raw XML that update wrote; a missing or empty value leaves the new default
    	// helper created below.
    	String xmlState = (String)getPropertyValue("APP::SEARCH_ARGUMENT");
    	// Each parse starts from a fresh helper and empty interim maps, so refreshing twice does
    	// not pile up duplicate scope entries, order items or returned items.
    	myHelper = new CommonSearchHelper();
    	myInterimRequestedProperties.clear();
    	myInterimProfileConditions.clear();
        if (xmlState != null && xmlState.length() > 0)
			{
			// Child elements are processed before the root's attributes, and the per-type
			// collections gathered from them are turned into returned items only after both passes
			// have run.
			Element element = XmlUtil.buildElement(xmlState);
			
			List lstChildren = element.getChildren();
			Iterator childIterator = lstChildren.iterator();
			
			while (childIterator.hasNext())
				{
				Element childElement = (Element) childIterator.next();
				// An unrecognised child element throws from here and stops the parse, leaving
				// later children and the root attributes unapplied.
				populateStructureFromElement(childElement);
				}
			getTopLevelXmlFields(element);
			insertAccumulatedCollections();
			return;
			}
    	}
    
	private void insertAccumulatedCollections()
		{
		// Insert an array of Returned Items; one for each object type in the type class name -> list of property names
				// mapping created at time of population from XML
				SearchArgument.SearchReturnedItem requestedProperties[] = new SearchArgument.SearchReturnedItem[myInterimRequestedProperties.size()];
				
				// Turns the class-name-to-property-list map into one SearchReturnedItem per class;
				// entries whose class cannot be loaded are logged and skipped, which is why the
				// counter i is kept apart from the array size.
				Iterator itRequestedProperties = myInterimRequestedProperties.keySet().iterator();
				int i = 0;
				while ( itRequestedProperties.hasNext())
					{
					String typeClassName = (String)itRequestedProperties.next();   // Get type class name
					List lstOfPropertyNames = (List)myInterimRequestedProperties.get(typeClassName);
					try
						{
						// The key is a fully qualified class name as written by getXml from
						// Class.getName, so it must be loadable by name here.
						Class typeClass = Class.forName(typeClassName);
						
						String propertyNames[] = new String[lstOfPropertyNames.size()];
						Iterator itPropertyname = lstOfPropertyNames.iterator();
						int j = 0;
						while (itPropertyname.hasNext())
							{
							String propertyName = (String)itPropertyname.next();          // Get List of values
							propertyNames[j] = propertyName;														// add to set of Property Values
							j++;
							}

		
						// Property names keep the order in which their RequestedPropertySID
						// elements appeared, because each list is a LinkedList filled in document
						// order.
						requestedProperties[i] = new SearchArgument.SearchReturnedItem(typeClass, propertyNames);
						
						// Only conditions that were non-empty in the XML were stored, so a type
						// without one gets a null profile condition here.
						String contentSpecificCondition = (String)myInterimProfileConditions.get(typeClassName);
						requestedProperties[i].setProfileCondition(contentSpecificCondition);
						i++;

					} catch (ClassNotFoundException e) 
					{
						e.printStackTrace();
						CmsLog.err.printException(e);
					}
					}
				
				// Trims the array when some classes failed to load; for example, with three mapped
				// classes and one missing, i ends at 2 and only the first two filled slots are
				// copied, so no null entries reach the helper.
				if (i < requestedProperties.length)
					{
					SearchArgument.SearchReturnedItem loadedProperties[] = new SearchArgument.SearchReturnedItem[i];
					System.arraycopy(requestedProperties, 0, loadedProperties, 0, i);
					requestedProperties = loadedProperties;
					}
				myHelper.setReturnedItems(requestedProperties);	
		}

	

	// Set top level XML Field values in CommonSearchImpl
	private void getTopLevelXmlFields(Element rootElement_) throws WorkteamException
		{
		// All Object Types
		String strAllObjectTypes = rootElement_.getAttributeValue(ALL_OBJECT_TYPES_ATTRIBUTE_NAME);
		// AllObjectTypes sets the request-all-types flag. ReturnCommonProperties is used for it
		// only when AllObjectTypes is absent.
		if (strAllObjectTypes != null)
			{ myHelper.setRequestAllTypes(Boolean.valueOf(strAllObjectTypes)); }
		
		// Include Sub Types
		String strIncludeSubTypes = rootElement_.getAttributeValue(INCLUDE_SUBTYPES_ATTRIBUTE_NAME);
		// Boolean.valueOf yields true only for the text "true" in any letter case; any other value
		// sets the flag to false.
		if (strIncludeSubTypes != null)
			{ myHelper.setIncludeSubtypes(Boolean.valueOf(strIncludeSubTypes)); }
		
		// Workspace Sort Order
		String workspaceSortOrder = rootElement_.getAttributeValue(WORKSPACE_SORT_ORDER_ATTRIBUTE_NAME);
		if (workspaceSortOrder != null)
			{	// Workspace Sort Order is encoded as strPropertyName + " " + bIsAscending
			// The value is split at the first space; for example "BASE::NAME false" gives property
			// BASE::NAME with descending order, the same form getWorkspaceSortOrderAttribute
			// writes.
			int nIndex = workspaceSortOrder.indexOf(" ");
			String propertyName = workspaceSortOrder.substring(0, nIndex);
			nIndex++;
			String isAscending = workspaceSortOrder.substring(nIndex, workspaceSortOrder.length());
			boolean bIsAscending = Boolean.valueOf(isAscending).booleanValue();
			myHelper.setWorkspaceSortOrder(new SearchArgument.OrderCriteriaItem(propertyName, bIsAscending));
			}
		
		// FTS Condition
		String ftsCondition = rootElement_.getAttributeValue(FULL_TEXT_SEARCH_CONDITION_ATTRIBUTE_NAME);
		// A missing attribute leaves the helper's default in place rather than clearing it, and
		// the same holds for every attribute read in this method.
		if (ftsCondition != null)
			{ myHelper.setFullTextCondition(ftsCondition); }
		
		// Return Common Properties
		String getCommonProperties = rootElement_.getAttributeValue(RETURN_COMMON_PROPERTIES_ATTRIBUTE_NAME);
		// getXml always writes AllObjectTypes, so for XML it produced this branch is never taken.
		if (getCommonProperties != null && strAllObjectTypes == null)
			{ myHelper.setRequestAllTypes(Boolean.valueOf(getCommonProperties)); }
							
		// Profile Condition
		String profileCondition = rootElement_.getAttributeValue(PROFILE_CONDITION_ATTRIBUTE_NAME);
		if (profileCondition != null)
			{ myHelper.setProfileCondition(profileCondition);	}

		// FTS Application
		String whereIsFtsApplied = rootElement_.getAttributeValue(WHERE_IS_FTS_APPLIED_ATTRIBUTE_NAME);
		if (whereIsFtsApplied != null)
			{
			SearchArgument.FullTextMatching match;	
			// The attribute must hold a decimal integer, or parseInt throws NumberFormatException;
			// a number matching none of the three FullTextMatching types throws WorkteamException.
			int nFTSApplication = Integer.parseInt(whereIsFtsApplied);
			if (nFTSApplication == SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA.getType())
				{ match = SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA;}
			else if (nFTSApplication == SearchArgument.FullTextMatching.DOCUMENT_ONLY.getType())
				{ match = SearchArgument.FullTextMatching.DOCUMENT_ONLY;}
			else if (nFTSApplication ==SearchArgument.FullTextMatching.METADATA_ONLY.getType())
				{ match = SearchArgument.FullTextMatching.METADATA_ONLY; }
			else
				{ throw new WorkteamException("Invalid FTS Application type: " + nFTSApplication); }
	
			myHelper.setFullTextMatching(match);
			}
		
		// Version Searching Mode
		String versionSearchingMode = rootElement_.getAttributeValue(VERSION_SEARCHING_MODE_ATTRIBUTE_NAME);
		if (versionSearchingMode != null)
			{
			WorkspaceSearchArgument.VersionSearchingMode mode = null;	
			// Decoded in the same way as the full-text setting: non-numeric text fails in
			// parseInt, and an unknown number raises WorkteamException.
			int nVersionSearchMode = Integer.parseInt(versionSearchingMode);
			if (nVersionSearchMode == WorkspaceSearchArgument.VersionSearchingMode.ALL_VERSIONS.getType())
				{ mode = WorkspaceSearchArgument.VersionSearchingMode.ALL_VERSIONS;}
			else if (nVersionSearchMode == WorkspaceSearchArgument.VersionSearchingMode.CURRENT_VERSION_ONLY.getType())
				{ mode = WorkspaceSearchArgument.VersionSearchingMode.CURRENT_VERSION_ONLY;}
			else if (nVersionSearchMode == WorkspaceSearchArgument.VersionSearchingMode.HIGHEST_VERSION.getType())
				{ mode = WorkspaceSearchArgument.VersionSearchingMode.HIGHEST_VERSION; }
			else
				{ throw new WorkteamException("Invalid Version Search Mode type: " + nVersionSearchMode); }
	
			myHelper.setVersionMatchingMode(mode);
			}
		
		
		// Scope Name
		String scopeName = rootElement_.getAttributeValue(SCOPE_NAME_ATTRIBUTE_NAME);
		if (scopeName != null)
			{
			// Matches by the Scope's toString text, the form getScopeNameAttribute writes; a name
			// matching none of the listed scopes leaves the helper's scope unchanged, with no
			// error.
			if (scopeName.equals(CommonSearch.Scope.LIBRARY_LIST.toString()))
				{ myHelper.setScope(CommonSearch.Scope.LIBRARY_LIST); }
			else if (scopeName.equals(CommonSearch.Scope.ROOTEDWORKSPACE_LIST.toString()))
				{ myHelper.setScope(CommonSearch.Scope.ROOTEDWORKSPACE_LIST); }
			else if (scopeName.equals(CommonSearch.Scope.SUBSCRIBED_WORKSPACES.toString()))
				{ myHelper.setScope(CommonSearch.Scope.SUBSCRIBED_WORKSPACES); }
			else if (scopeName.equals(CommonSearch.Scope.WORKSPACE_LIST.toString()))
				{ myHelper.setScope(CommonSearch.Scope.WORKSPACE_LIST); }
			else if (scopeName.equals(CommonSearch.Scope.WORKSPACE_SEARCH_IN_FACILITY_LIST.toString()))
				{ myHelper.setScope(CommonSearch.Scope.WORKSPACE_SEARCH_IN_FACILITY_LIST); }
			else if (scopeName.equals(CommonSearch.Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST.toString()))
				{ myHelper.setScope(CommonSearch.Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST); }
			else if (scopeName.equals(CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST.toString()))
				{ myHelper.setScope(CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST); }
			}
		
		// Scope Profile Condition
		String scopeCondition = rootElement_.getAttributeValue(SCOPE_PROFILE_CONDITION);
		if (scopeCondition != null)
			{ myHelper.setScopeProfileCondition(scopeCondition); }							
		
		// Items to Return (Rows to Return)
		String rowsToReturn = rootElement_.getAttributeValue(ROWS_TO_RETURN_ATTRIBUTE_NAME);
		if (rowsToReturn != null)
			{
			// Non-numeric text makes parseInt throw NumberFormatException, which is not converted
			// to a WorkteamException.
			Integer itemsToReturn = new Integer(Integer.parseInt(rowsToReturn));
			myHelper.setItemsToReturn(itemsToReturn);
			}
		}
    
    private void populateStructureFromElement(Element attribute_) throws WorkteamException
    	{
    	// Dispatches on element name only; the five names handled here are exactly the child
    	// elements getXml writes.
    	final String name = attribute_.getName();
    	if (name.equals(REQUESTED_PROPERTY_SID_ELEMENT_NAME))
    		{
    	    addRequestedPropertyFromXml(attribute_);
    	    }
    	else if (name.equals(MDA_TABLE_NAME_ELEMENT_NAME))
        	{
    		addMdaTypeFromXml(attribute_);
        	}
    	else if (name.equals(SCOPE_LIST_ENTRY_ELEMENT_NAME))
        	{
    		addScopeEntryFromXml(attribute_);
        	}
    	else if (name.equals(OBJECT_TYPE_ELEMENT_NAME))
    	    {
    		addObjectTypeEntryFromXml(attribute_);
    	    }
    	else if (name.equals(ORDER_BY_ELEMENT_NAME))
	    {
		addOrderEntryFromXml(attribute_);
	    }
    	else
    		{
    		throw new WorkteamException("Unknown Child Element: " + name);
    		}
    	}
    
    
    private void addOrderEntryFromXml(Element mdaTypeElement_)
		{
	    // Expects the "propertyName isAscending" form written by addOrderCriteriaItems.
	    String strOrderCriteria = mdaTypeElement_.getAttributeValue(ORDER_BY_ATTRIBUTE_NAME);
	    int nIndex = strOrderCriteria.indexOf(" ");
	    // Requires a space after at least one character: with no space, or a space at position 0,
	    // the entry is logged and dropped instead of added.
	    if (nIndex > 0)
	    	{
	    	String propertyName = strOrderCriteria.substring(0, nIndex);
	    	nIndex++;
	    	String strIsAscending = strOrderCriteria.substring(nIndex);
	    	boolean bIsAscending = Boolean.valueOf(strIsAscending).booleanValue();
	    	SearchArgument.OrderCriteriaItem obci = new SearchArgument.OrderCriteriaItem(propertyName, bIsAscending);
	    	// Adds to the collection the helper returns and then sets it back, so the result is
	    	// correct whether the getter returns the helper's own collection or a copy.
	    	Collection orderByCollection = myHelper.getOrderBy();
	    	orderByCollection.add(obci);
	    	myHelper.setOrderBy(orderByCollection);
	    	}
	    else
	    	{
	    	CmsLog.err.println("Unable to parse OrderBy Criteria: " + strOrderCriteria);
	    	}
		}

	private void addObjectTypeEntryFromXml(Element objectTypeElement_)
    		{
    		// ObjectType elements only register a class and its optional condition; the property
    		// list is filled by the RequestedPropertySID elements that follow.
    		String objectTypeClassName =objectTypeElement_.getAttributeValue(OBJECT_TYPE_CLASS_NAME_ATTRIBUTE_NAME);
    		String objectTypeProfileCondition = objectTypeElement_.getAttributeValue(OBJECT_TYPE_CONDITION_ATTRIBUTE_NAME);

			if (objectTypeProfileCondition != null && objectTypeProfileCondition.length() > 0)
    			{
				myInterimProfileConditions.put(objectTypeClassName, objectTypeProfileCondition);
    			}
			// Puts a new empty list even if one already exists, so properties gathered for this
			// class earlier are discarded; getXml writes each ObjectType before its
			// RequestedPropertySID elements, which keeps that order safe.
			myInterimRequestedProperties.put(objectTypeClassName, new LinkedList());
    		}
	
	
    private void addRequestedPropertyFromXml(Element requestedFieldElement_)
		{
		String classNameOfType = requestedFieldElement_.getAttributeValue(REQUESTED_PROPERTY_CLASS_NAME_ATTRIBUTE_NAME);
		String requestedPropertyName = requestedFieldElement_.getAttributeValue(REQUESTED_PROPERTY_NAME_ATTRIBUTE_NAME);
		
		// A property whose class had no ObjectType element still gets its own list, so it still
		// yields a returned item later, just without a type-specific condition.
		List lstOfProperties = (List)myInterimRequestedProperties.get(classNameOfType);
		
		if (lstOfProperties == null)
			{
			lstOfProperties = new LinkedList();
			myInterimRequestedProperties.put(classNameOfType,lstOfProperties);
			}
		lstOfProperties.add(requestedPropertyName);
		}
	
    private void addMdaTypeFromXml(Element mdaTypeElement_)
    	{
    	String mdaTableName = mdaTypeElement_.getAttributeValue(MDA_TABLE_NAME_ATTRIBUTE_NAME);
    	// Adds straight into the helper's collection, relying on the getter to return the helper's
    	// own collection rather than a copy.
    	myHelper.getMdaTypesToSearch().add(mdaTableName);
    	}
    
    private void addScopeEntryFromXml(Element scopeEntryElement_)
    	{
    	// Reads the Value attribute written by addScopeListEntries; like MDA types, it mutates the
    	// collection the helper returns.
    	String scopeListEntry = scopeEntryElement_.getAttributeValue("Value");
    	myHelper.getScopeList().add(scopeListEntry);
    	}
    
	private String getXml() throws WorkteamException
		{
		// Produces the same structure populateFieldsFromXml reads: root attributes for the scalar
		// settings, then child elements for the collections.
		Element root = new Element("SearchArgumentDefinition");
		
		org.jdom.Document doc = new org.jdom.Document(root);
		
		// Add root element and its attributes
		List lstAttributes = getTopLevelAttributes();
		root.setAttributes(lstAttributes);
		
		//OrderBy entries
		addOrderCriteriaItems(root);
		
		// Scope List entries
		addScopeListEntries(root);
		
		// Add Returned Items (object types and properties)
		addRequestedTypesAndPropertiesToXml(root);
		
		//Add Mda Types to Search
		addRequestedMdaTypes(root);
		
		// Indents with a tab and writes newlines between elements, so the stored text is
		// human-readable; whitespace does not change how populateFieldsFromXml parses the XML.
		XMLOutputter xmlOutputter = new XMLOutputter("\t", true);
		
		StringWriter swriter = new StringWriter();
		
		try
			{
			xmlOutputter.output(doc, swriter);
			}
		catch (IOException e)
			{
			CmsLog.err.printException(e);
			// A write failure is logged and rethrown as WorkteamException, so update aborts before
			// the superclass saves anything.
			throw new WorkteamException(e);
			}
		
		return swriter.toString();
		}
	
	private List getTopLevelAttributes()
		{
		// Builds every top-level attribute unconditionally, so each one is always present in the
		// saved XML and defaults are written out explicitly.
		List lstAttributes= new LinkedList();
		lstAttributes.add(getAllObjectTypesAttribute());					//All Object Types
		lstAttributes.add(getReturnCommonPropertiesAttribute());			//Return Common Properties
		lstAttributes.add(getFullTextSearchConditionAttribute());			//FTS Condition
		lstAttributes.add(getProfileConditionAttribute());					//Profile Condition
		lstAttributes.add(getWhereFTSIsAppliedAttribute());					//Where FTS applies
		lstAttributes.add(getRowsToReturnAttribute());						//Rows To Return
		lstAttributes.add(getScopeProfileConditionAttribute());				//Scope Profile Condition
		lstAttributes.add(getScopeNameAttribute()); 						//Scope
		lstAttributes.add(getVersionSearchModeAttribute());  				//VersionSearch
		lstAttributes.add(getWorkspaceSortOrderAttribute());				//Workspace Sort Order
		lstAttributes.add(getTypeExpansionAttribute());						//Type Expansion
		return lstAttributes;
		}
	
	private void addOrderCriteriaItems(Element root_)
		{
		// Add an OrderCriteriaItem for each Order By Entry
		Collection OrderByEntries = getOrderBy();
		Iterator itOrderByEntries = OrderByEntries.iterator();
		
		while (itOrderByEntries.hasNext())
			{
			SearchArgument.OrderCriteriaItem orderByEntry = (SearchArgument.OrderCriteriaItem) itOrderByEntries.next();
			
			Element orderByItemNode = new Element("OrderBy");
			
			// Joins property name and ascending flag with one space, for example "BASE::NAME
			// true", the form addOrderEntryFromXml splits back apart.
			String strOrderByEntry = orderByEntry.getPropertyName() + " " + orderByEntry.getIsAscending();
			orderByItemNode.setAttribute("OrderByCriteriaItem", strOrderByEntry);
			
			root_.addContent(orderByItemNode);
			}			
		}
	
	private void addScopeListEntries(Element root_)
		{
				// Add a ScopeListEntry for each Scope List Entry
		Collection scopeListEntries = getScopeList();
		Iterator itScopeListEntries = scopeListEntries.iterator();
		
		while (itScopeListEntries.hasNext())
			{
			String scopeListEntry = (String) itScopeListEntries.next();
			
			Element scopeListEntryNode = new Element("ScopeListEntry");
			
			// Stores each entry as a Value attribute, the name addScopeEntryFromXml reads.
			scopeListEntryNode.setAttribute("Value", scopeListEntry);
			
			root_.addContent(scopeListEntryNode);
			}
		}

	private void addRequestedMdaTypes(Element root_)
		{
		// Add an MDA Type Node for each Type Requested
		Collection mdaTypes = getMdaTypesToSearch();
		Iterator itMdaTypes = mdaTypes.iterator();
		
		while (itMdaTypes.hasNext())
			{
			
			String mdaType = (String) itMdaTypes.next();
			
			Element mdaTypeNode = new Element("MDATableName");
			
			// Written under the TableName attribute, which addMdaTypeFromXml reads back.
			mdaTypeNode.setAttribute("TableName", mdaType);
			
			root_.addContent(mdaTypeNode);
			}			
	}
	
	private void addRequestedTypesAndPropertiesToXml(Element root_) throws WorkteamException
		{
		Collection collectionOfReturnedItems = getReturnedItems();					// Get returned item Collection
		Iterator itReturnedItems = collectionOfReturnedItems.iterator();
		while (itReturnedItems.hasNext())														// Iterate collection
			{
			SearchArgument.SearchReturnedItem requestedType = (SearchArgument.SearchReturnedItem) itReturnedItems.next();
			
			String typeSpecificProfileCondition = requestedType.getProfileCondition();
			// A null condition is written as an empty Condition attribute; on reading, an empty
			// condition is not stored, so it comes back as null.
			if (typeSpecificProfileCondition ==null)
				{typeSpecificProfileCondition="";}
			
			Class classOfType = requestedType.getItemType();
			com.torrono.cms.api.workteam.Library lib = getLibrary();
			LibraryImpl libImpl = (LibraryImpl)lib;
			// The library maps the item class to a one-letter code, which is turned into the
			// numeric Type attribute: D gives 1, C gives 2, V gives 4, W gives 5, and any other
			// code throws, aborting serialization.
			String code = libImpl.findTypeCodeBasedOnItemClass(classOfType);
			int codeInt;
			
			if (code.equals("D"))
				{
				codeInt = 1;
				}
			else if (code.equals("C"))
				{
				codeInt = 2;
				}
			else if (code.equals("V"))
				{
				codeInt = 4;
				}
			else if (code.equals("W"))
				{
				codeInt = 5;
				}
			else
				{
				throw new WorkteamException("Invalid class type: " + requestedType.getItemType());
				}
			
			// Add an ObjectType node for each Type Requested
			Element objectTypeNode = new Element("ObjectType");
			List lstAttributes = new LinkedList();
			Attribute typeAttribute = new Attribute( "Type", Integer.toString(codeInt) );
			// The class's fully qualified name is the key that ties each ObjectType to its
			// RequestedPropertySID elements and is loaded again with Class.forName when parsing.
			Attribute typeSidAttribute = new Attribute( "ClassName", classOfType.getName() );
			Attribute typeConditionAttribute = new Attribute( "Condition", typeSpecificProfileCondition );
			lstAttributes.add(typeAttribute);
			lstAttributes.add(typeSidAttribute);
			lstAttributes.add(typeConditionAttribute);
			objectTypeNode.setAttributes(lstAttributes);
			
			root_.addContent(objectTypeNode);
			
			
			// Add a RequestedPropertySID node for each Property Requested
			String propertyNames[] = requestedType.getPropertyTypes();
			for (int j=0; j<propertyNames.length; j++)									
				{
				String propertyName = propertyNames[j];									
				
				// add a requested property element to the XML file
				Element requestedPropertyNode = new Element("RequestedPropertySID");
				// Each property element repeats the class name so the parser can group properties
				// by type without relying on their position.
				requestedPropertyNode.setAttribute("TypeClassName", classOfType.getName() );
				requestedPropertyNode.setAttribute("RequestedPropertyName", propertyName );
				
				root_.addContent(requestedPropertyNode);
			}
		}
	}
	
	private Attribute getScopeProfileConditionAttribute()
		{
		// The condition text is passed through convertXmlCharacters before it becomes the
		// attribute value.
		String xmlReadyString = convertXmlCharacters(getScopeProfileCondition());		
		Attribute result = new Attribute("ScopeProfileCondition", xmlReadyString);
		return result;
		}

	private Attribute getScopeNameAttribute()
		{
		// Falls back to "Workspace List" text when no scope is set, so the ScopeName attribute is
		// always present.
		String scopeString = "Workspace List";
		CommonSearch.Scope scope = getScope();
		if (scope != null)
			{scopeString = scope.toString();}
		Attribute result = new Attribute("ScopeName", scopeString );
		return result;
		}
	
	private Attribute getRowsToReturnAttribute()
		{
		Attribute result = new Attribute("RowsToReturn", getItemsToReturn().toString() );
		return result;
		}
	private Attribute getWhereFTSIsAppliedAttribute()
		{
		// Defaults to type 1 when no matching option is set, so the attribute always holds an
		// integer that the parser can read.
		int nType = 1;
		SearchArgument.FullTextMatching matching = getFullTextMatching();
		if (matching != null)
			{  nType = matching.getType(); }
		Attribute result = new Attribute("WhereIsFTSApplied", Integer.toString(nType));
		return result;
		}
	private Attribute getVersionSearchModeAttribute()
		{
		// Defaults to mode type 1 when no version mode is set, keeping the attribute numeric for
		// the reader.
		int nType = 1;
		WorkspaceSearchArgument.VersionSearchingMode mode = getVersionMatchingMode();
		if (mode != null)
			{nType = mode.getType();}
		Attribute result = new Attribute("VersionSearchingMode", Integer.toString(nType));
		return result;
		}
	private Attribute getWorkspaceSortOrderAttribute()
		{
		SearchArgument.OrderCriteriaItem order = getWorkspaceSortOrder();
		if (order==null)
			{
			// Without an explicit order, BASE::NAME ascending is written, so reading the XML back
			// always yields a non-null workspace sort order.
			order = new SearchArgument.OrderCriteriaItem("BASE::NAME", true);
			}
		String orderString = order.getPropertyName() + " " + order.getIsAscending();
					
		Attribute result = new Attribute("WorkspaceSortOrder", orderString);
		return result;
		}
	private Attribute getTypeExpansionAttribute ()
		{
		// Written as "true" or "false" and read back as IncludeSubTypes by getTopLevelXmlFields.
		boolean expandTypes = getIncludeSubTypes();
		String value = String.valueOf(expandTypes);	
		Attribute result = new Attribute ("IncludeSubTypes", value);
		return result;
		}
	
	private Attribute getProfileConditionAttribute()
		{
		String profileCondition = "";
		// A null or empty condition becomes the empty string, so convertXmlCharacters always
		// receives a non-null value here.
		if (getProfileCondition() != null && getProfileCondition().length() > 0)profileCondition = getProfileCondition();
		String xmlReadyString = convertXmlCharacters(profileCondition);
		Attribute result = new Attribute("ProfileCondition", xmlReadyString);
		return result;
		}

	private Attribute getFullTextSearchConditionAttribute()
		{
		String ftsCondition = "";
		// Same null-to-empty handling as the profile condition before conversion.
		if (getFullTextCondition() != null && getFullTextCondition().length() > 0) ftsCondition= getFullTextCondition();
		String xmlReadyString = convertXmlCharacters(ftsCondition);
		Attribute result = new Attribute("FullTextSearchCondition", xmlReadyString);
		return result;
		}
	
	private Attribute getOrderByAttribute()
		{
		SearchArgument.OrderCriteriaItem orderBy = null;
		// Takes only the first order item, turning it into a single "name ascending" string, or an
		// empty string when there are none.
		if (getOrderBy() != null && getOrderBy().size() >0)
			{
			orderBy = (SearchArgument.OrderCriteriaItem) getOrderBy().toArray()[0];
			}        	
		String orderByString = "";
		if (orderBy != null)
			{
			orderByString = orderBy.getPropertyName() + " " + orderBy.getIsAscending();
			}
		Attribute result = new Attribute("OrderByCriteriaItem", orderByString);
		return result;
		}

	private Attribute getAllObjectTypesAttribute()
	    {
	    boolean bReturnAllTypes = false;
	    Collection returnItems = getReturnedItems();
	    // True exactly when no returned items are defined, so an empty or null collection means
	    // every object type is requested.
	    if (returnItems==null || returnItems.size() == 0)
	    	{
	    	bReturnAllTypes = true; 
	    	}
	    Attribute result = new Attribute("AllObjectTypes", String.valueOf(bReturnAllTypes) );
	    return result;
	    }
	
	private Attribute getReturnCommonPropertiesAttribute()	
	    {
	    boolean bRequestCommonProperties = false;
		Collection returnItems = getReturnedItems();
		// True when there are no returned items or when any returned item lists at least one
		// property; it is false only when every item has an empty or null property list.
		if (returnItems == null || returnItems.size() == 0)
			{ bRequestCommonProperties = true; }
		else
			{
			Iterator itReturnItems = returnItems.iterator();
			while (itReturnItems.hasNext())
				{
				SearchArgument.SearchReturnedItem searchReturnItem = (SearchArgument.SearchReturnedItem)itReturnItems.next();
				String propertyNames[] =  searchReturnItem.getPropertyTypes();
				if (propertyNames != null && propertyNames.length > 0)
					{ bRequestCommonProperties = true; }
				}
			}
	    Attribute result = new Attribute("ReturnCommonProperties", String.valueOf(bRequestCommonProperties) );
	    return result;
	    }    
	
	private String convertXmlCharacters(String unfilteredString_)
		{  
		// XML equivalents for characters
		if (unfilteredString_.indexOf('\"') > -1)
			{
			unfilteredString_ = this.replaceAllInString(unfilteredString_, "/\"/", "&quot;");			
			}
		if (unfilteredString_.indexOf('\'') > -1)
			{
			unfilteredString_ = this.replaceAllInString(unfilteredString_, "/'/", "&apos;");			
			}
		if (unfilteredString_.indexOf('&') > -1)
			{
			unfilteredString_ = this.replaceAllInString(unfilteredString_, "/&/", "&amp;");			
			}

		return unfilteredString_;
		}
	private String replaceAllInString(String targetString_, String from_, String to_)
		{
		// Searches again from the start after every replacement and stops once from_ no longer
		// occurs; for example, "a/'/b" with from_ "/'/" and to_ "&apos;" becomes "a&apos;b" in one
		// pass.
		int nIndex = targetString_.indexOf(from_);
		for (;(nIndex) >=0; nIndex = targetString_.indexOf(from_))
			{
			// Rebuilds the string as the text before the match, then to_, then the text after the
			// match.
			String interimString = targetString_.substring(0, nIndex);
			interimString += to_;
			interimString += targetString_.substring(nIndex + from_.length(), targetString_.length());
			targetString_ = interimString;
			}
		return targetString_;
		}	
	
	
	/**
	 * Holds all search state behind the CommonSearch methods; both saveSearch and
	 * populateFieldsFromXml replace it wholesale rather than editing it.
	 */
	private CommonSearchHelper myHelper = new CommonSearchHelper();
	/**
	 * Maps a type class name to a list of property names during parsing. These maps are
	 * cleared at the start of each parse.
	 */
	private Map myInterimRequestedProperties = new HashMap();
	/**
	 * Maps a type class name to its non-empty type-specific profile condition during parsing, and
	 * is read when insertAccumulatedCollections builds the returned items.
	 */
	private Map myInterimProfileConditions = new HashMap();

	/**
	 * Name of the document type that create uses to make new saved-search documents.
	 */
	public static final String OBJECT_TYPE = "APP::SAVED_SEARCH";	
	public static final String ORIGIN = "APP::ORIGINATOR";
	public static final String DISPLAY_PARAMETERS = "APP::DISPLAY_PARAMETERS";
	private static final String OBJECT_TYPE_ELEMENT_NAME = "ObjectType";
	private static final String REQUESTED_PROPERTY_SID_ELEMENT_NAME= "RequestedPropertySID";
	private static final String MDA_TABLE_NAME_ELEMENT_NAME = "MDATableName";
	private static final String SCOPE_LIST_ENTRY_ELEMENT_NAME = "ScopeListEntry";
	private static final String ORDER_BY_ELEMENT_NAME = "OrderBy";
	private static final String REQUESTED_PROPERTY_CLASS_NAME_ATTRIBUTE_NAME =  "TypeClassName";
	private static final String REQUESTED_PROPERTY_NAME_ATTRIBUTE_NAME =  "RequestedPropertyName";
	private static final String MDA_TABLE_NAME_ATTRIBUTE_NAME =  "TableName";	
	private static final String SCOPE_PROFILE_CONDITION = "ScopeProfileCondition";
	/**
	 * Declared alongside the other XML names, but scope entries are read and written through the
	 * literal Value attribute.
	 */
	private static final String SCOPE_LIST_ENTRY_ATTRIBUTE_NAME = "ScopeListEntry";
	private static final String OBJECT_TYPE_TYPE_ATTRIBUTE_NAME = "Type";
	private static final String OBJECT_TYPE_CLASS_NAME_ATTRIBUTE_NAME = "ClassName";
	private static final String OBJECT_TYPE_CONDITION_ATTRIBUTE_NAME = "Condition";
	private static final String ALL_OBJECT_TYPES_ATTRIBUTE_NAME = "AllObjectTypes";
	private static final String INCLUDE_SUBTYPES_ATTRIBUTE_NAME = "IncludeSubTypes";
	private static final String RETURN_COMMON_PROPERTIES_ATTRIBUTE_NAME = "ReturnCommonProperties";
	private static final String FULL_TEXT_SEARCH_CONDITION_ATTRIBUTE_NAME = "FullTextSearchCondition";
	private static final String PROFILE_CONDITION_ATTRIBUTE_NAME = "ProfileCondition";
	private static final String WORKSPACE_SORT_ORDER_ATTRIBUTE_NAME = "WorkspaceSortOrder";
	private static final String WHERE_IS_FTS_APPLIED_ATTRIBUTE_NAME ="WhereIsFTSApplied";
	private static final String VERSION_SEARCHING_MODE_ATTRIBUTE_NAME = "VersionSearchingMode";
	private static final String ROWS_TO_RETURN_ATTRIBUTE_NAME = "RowsToReturn";
	private static final String SCOPE_NAME_ATTRIBUTE_NAME ="ScopeName";
	/**
	 * Attribute on each OrderBy child element holding the "propertyName isAscending" pair.
	 */
	private static final String ORDER_BY_ATTRIBUTE_NAME = "OrderByCriteriaItem";

	}
