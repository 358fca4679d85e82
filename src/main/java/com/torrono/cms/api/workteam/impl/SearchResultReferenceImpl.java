/*
 * Models one search result as a property bag that can live in memory or be stored as an XML string
 * on a content item. Results built from search call results or from a workspace read their item's
 * properties into two maps, one keyed by property SID and one by name. A secondary version item's
 * names get a "VERSION." prefix. Stored results rebuild the same maps by parsing the
 * "APP::SEARCH_RESULT" property, and update() writes them back through generateXml. Reads check
 * the property against the result's type descriptions. Metadata, category and trustee values are
 * kept as SIDs and turned into objects only when read.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.ReportResult;
import com.torrono.cms.exceptions.jom.JomException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.PersistableItem;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.cms.t2.jom.impl.ItemPair;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * This class is used to represent items which are Search Results.
 */
public class SearchResultReferenceImpl extends ItemImpl implements ReportResult
  {

  /**
   * Numeric kind of the result: the "type" call result, the ClassType attribute or WORKSPACE_TYPE;
   * when null the XML gets "UNDEFINED".
   */
  private Integer myClassType;
  /**
   * Cached order; getOrder fills it from "APP::ORDER" only for persistable results.
   */
  private Integer myOrder;

  /**
   * Search call results; set only by the search-result constructors, and read by getPath and
   * setStateFromSearchResult.
   */
  private CustomCallResults myCcr;
  /**
   * Item whose properties go into the maps under plain names; after the swap in
   * createSearchReferenceImpl it is the document, not the version.
   */
  private PersistableItem myJomItem;
  /**
   * Primary item as the search returned it; its SID becomes the last node of getPath, so for
   * version hits it stays the version.
   */
  private PersistableItem myOrigItem;
  /**
   * Secondary item whose properties are stored with VERSION_PREFIX; null when the result has none.
   */
  private PersistableItem myJomSubItem;
  private Container mySearchParent;
  /**
   * Set only by the non-persistent constructors; setResultID and getMetadataPropertyValue contexts
   * depend on it.
   */
  private Context myContext;

  private Library jomLib;
  private Workspace jomWorkspace;
  /**
   * Workteam library used to resolve the result class, type descriptions and the session's other
   * libraries.
   */
  private com.torrono.cms.api.workteam.Library myLibrary;

  private String myClassName;
  /**
   * Object id of the result item; for workspace results it is built by fixWorkspaceId.
   */
  private String myResultID;
  /**
   * Object id of the workspace holding the result; getMetadataPropertyValue and getResultWorkspace
   * look objects up by it.
   */
  private String myResultWorkspaceID;
  /**
   * Stays null unless a "VERSION.BASE::SID" value exists, in which case getResultVersionID throws
   * instead of returning.
   */
  private String myVersionID;
  private Integer myReason;
  private Integer myRelevance;
  /**
   * JOM type of the result class; property names and SIDs are checked against it first, before the
   * sub type.
   */
  private TypeDescription myTypeDescription;
  /**
   * JOM type for the version properties; from the sub item for search results and from the
   * workteam Version type for XML-loaded results.
   */
  private TypeDescription mySubTypeDescription;
  /**
   * Values keyed by property SID, either a single object or, for multi-valued properties read from
   * XML, a typed array such as Integer[]; main and version properties share this key space.
   */
  private Map myResultPropertiesByLong = new HashMap();
  /**
   * Same values keyed by property name, version ones prefixed "VERSION."; only this map is written
   * to XML, so the prefix is what routes a key back to the sub type on reload.
   */
  private Map myResultPropertiesByName = new HashMap();
  public static final String OBJECT_TYPE = "APP::REPORT_RESULT";
  protected String name;
  protected String objectId;
  protected String library = "";
  protected Integer sid = new Integer(-1);

  protected Item jomItem;

  /**
   * Chooses between storing through the backing item (true) and keeping state only in memory
   * (false); every constructor that reads call results sets it false.
   */
  private boolean myIsPersistable = false;

  protected static final String NAME_PROP = "APP::NAME";
  protected static final String OBJECT_ID_PROP = "APP::OBJECT_ID";

  private static String REQUESTED_FIELD_ELEMENT_NAME = "RequestedField";
  private static final String REQUESTED_FIELD_ATTRIBUTE_KEY_NAME = "Key";
  private static final String REQUESTED_FIELD_ATTRIBUTE_VALUE_NAME = "Value";

  /**
   * Attribute names on the SearchResultDefinition root element; generateXml writes them and
   * getTopLevelXmlFields reads all but Order.
   */
  private static final String REASON_FIELD_ATTRIBUTE_NAME = "Reason";
  private static final String ORDER_FIELD_ATTRIBUTE_NAME = "Order";
  private static final String RELEVANCE_FIELD_ATTRIBUTE_NAME = "Relevance";
  private static final String CLASS_TYPE_FIELD_ATTRIBUTE_NAME = "ClassType";
  private static final String CLASS_FIELD_ATTRIBUTE_NAME = "Class";
  private static final String OBJECT_ID_ATTRIBUTE_NAME = "ObjectId";
  private static final String WORKSPACE_ID_ATTRIBUTE_NAME = "WorkspaceID";
  /**
   * Key to list of raw string values gathered from RequestedField elements during one parse;
   * cleared at the start of each populateFieldsFromXml.
   */
  private Map myInterimRequestedPropertyMap = new HashMap();
  private static final String VERSION_PREFIX = "VERSION.";

  /**
   * WORKSPACE_TYPE has the same value, 3, as workspaceTypeID and is what workspace results store
   * as their class type.
   */
  final static Integer docTypeID = new Integer(1);
  final static Integer contentTypeID = new Integer(2);
  final static Integer workspaceTypeID = new Integer(3);
  final static Integer versionTypeID = new Integer(4);
  final static Integer WORKSPACE_TYPE = new Integer(3);

  /**
   * this method is used for creating an empty Report.
   *
   * @param context Context
   * @param parent Item
   * @param relTypeSID Long
   * @return ReportResult
   * @throws WorkteamException exception
   */
  static ReportResult create(Context context, com.torrono.cms.api.workteam.Item parent, Long relTypeSID) throws WorkteamException
    {
    // Uses the context's current JOM library and workspace, so the new content is created in that
    // workspace.
    Library lib = context.getJOMLibrary();

    Workspace ws = context.getJOMWorkspace();

    TypeDescription td = lib.getContentTypeDescription(OBJECT_TYPE);

    // The constructor parses "APP::SEARCH_RESULT" from the freshly created content straight away.
    return (new SearchResultReferenceImpl(context, parent, ws.createContent(td.getSID()), relTypeSID));
    }

  /**
   * This constructor is used to create an empty Report off the given
   * ItemImpl.
   *
   * @param context  Context
   * @param parent Item
   * @param item Content
   * @param relTypeSID Long
   * @throws WorkteamException Exception
   */
  public SearchResultReferenceImpl(Context context, com.torrono.cms.api.workteam.Item parent,
                                    Content item, Long relTypeSID) throws WorkteamException
    {
    super(context, parent, item, relTypeSID);

    // myLibrary must be assigned before populateFieldsFromXml, because getTopLevelXmlFields
    // resolves the result class through it.
    jomLib = context.getJOMLibrary();
    jomWorkspace = context.getJOMWorkspace();
    myLibrary = context.getItLibrary();
    populateFieldsFromXml();
    }

  /**
   * This constructor builds a persisted result from the given item.
   *
   * @param context  Context
   * @param parentId String
   * @param item Item
   * @throws WorkteamException Exception
   */
  public SearchResultReferenceImpl(Context context, String parentId, Item item) throws WorkteamException
    {
    // Links the stored result to its parent through the "APP::REL_DOCUMENT_FRAME" relation type;
    // fields then come from the stored XML, as in the other persisted constructor.
    super(context, parentId, item, "APP::REL_DOCUMENT_FRAME");

    jomLib = context.getJOMLibrary();
    jomWorkspace = context.getJOMWorkspace();
    myLibrary = context.getItLibrary();
    populateFieldsFromXml();
    }
  /**
   * This constructor builds a non-persistent result from the given search call results.
   *
   * @param context  Context
   * @param searchParent_ Container
   * @param ccr CustomCallResults
   * @param lib_ Library
   * @throws WorkteamException Exception
   */
  SearchResultReferenceImpl(Context context, Container searchParent_, CustomCallResults ccr,
                            com.torrono.cms.api.workteam.Library lib_) throws WorkteamException
    {
    // No backing item is passed; all state comes from the call results.
    super(context, null);

    createSearchReferenceImpl(context, searchParent_, ccr, lib_);
    }

  SearchResultReferenceImpl(Context context, com.torrono.cms.api.workteam.Workspace ws_, com.torrono.cms.api.workteam.Library lib_)
                                                                              throws WorkteamException
    {
    super(context, null);

    myResultID = ws_.getId();

    // The workspace's own id is replaced by an id built from the facility and workspace SIDs.
    myResultID = fixWorkspaceId(myResultID, ws_);

    WorkspaceImpl wsImpl = (WorkspaceImpl) ws_;
    // The cast needs ws_ to be a WorkspaceImpl; its JOM workspace becomes the result item.
    createSearchReferenceImpl(context, wsImpl.getJOMWorkspace(), lib_);
    }
    
  /**
   * With a parent SID, the id is the facility of that SID plus a child entry whose dictionary
   * depends on the workspace type (BASE::WORKSPACE for default, APP::CATALOG for catalog) and
   * whose key is the workspace SID. Without one, the workspace's own SID is used as the facility
   * key. For example, parent 7 and workspace 42 give a child of facility 7 keyed 42; no parent
   * gives facility 42.
   */
  private String fixWorkspaceId(String id_, com.torrono.cms.api.workteam.Workspace ws_) throws WorkteamException
    {
    String retId = null;
    WorkspaceImpl wsImpl = (WorkspaceImpl) ws_;
    Integer parentSid = (Integer) ws_.getPropertyValue("BASE::PARENT_WORKSPACE_RSID");
    Integer wsType = (Integer) ws_.getPropertyValue("BASE::WORKSPACE_TYPE");
      
    if (parentSid != null)
      {
      ObjectId facilityOid = new ObjectId(wsImpl.getLibrary().getName(), 
              "COLLABORATION_TYPE",
              "APP::FACILITY", 
              parentSid.toString());
       
      String dictionaryName = null;
      // The workspace type is only consulted when a parent SID exists.
      if (wsType.equals(WorkspaceImpl.DEFAULT_WORKSPACE))
        {
        dictionaryName = "BASE::WORKSPACE";
        } 
      else if (wsType.equals(WorkspaceImpl.CATALOG_WORKSPACE))
        {
        dictionaryName = "APP::CATALOG";
        }
      ObjectId oid = new ObjectId(facilityOid, 
              new DictionaryName(dictionaryName), 
              wsImpl.getSID().toString());
      retId = oid.toString();
     
      } 
    else
      {
      ObjectId facilityOid = new ObjectId(wsImpl.getLibrary().getName(), 
              "COLLABORATION_TYPE",
              "APP::FACILITY", 
              wsImpl.getSID().toString());
      retId = facilityOid.toString();
      }
    return(retId);  
    }

  /**
   * The workspace is both the primary and original item and there is no sub item, so only plain
   * names reach the maps; myResultID must already be set, since the class is resolved from it.
   */
  private void createSearchReferenceImpl(Context context, Workspace ws_, com.torrono.cms.api.workteam.Library lib_)
                                                                              throws WorkteamException
    {
    myIsPersistable = false;
    myContext = context;
    myLibrary = lib_;
    jomLib = myContext.getJOMLibrary();
    jomWorkspace = myContext.getJOMWorkspace();
    myJomItem = (PersistableItem) ws_;
    myOrigItem = myJomItem;
    
  	setStateFromWorkspaceResult(ws_);
    }

  SearchResultReferenceImpl(Context context, Container parent_, Container searchParent_, CustomCallResults ccr,
                            Item jomItem_, Long relTypeSid_,
                            com.torrono.cms.api.workteam.Library lib_) throws WorkteamException
    {
    super(context, parent_, jomItem_, relTypeSid_);

    createSearchReferenceImpl(context, searchParent_, ccr, lib_);
    }

  private void createSearchReferenceImpl(Context context, Container searchParent_, CustomCallResults ccr,
                            com.torrono.cms.api.workteam.Library lib_) throws WorkteamException
    {
    
    try
      {
      myIsPersistable = false;
      myCcr = ccr;
      myContext = context;
      mySearchParent = searchParent_;
      myLibrary = lib_;
      jomLib = myContext.getJOMLibrary();
      jomWorkspace = myContext.getJOMWorkspace();

      // Reads the primary and secondary items from the "node", "typeSID" and "type" results,
      // looked up in the current JOM workspace.
      ItemPair itemPair = ccr.getItemPairResults(jomLib, "node", "typeSID", "type", 
                                                 jomWorkspace.getSID());
      myJomItem = (PersistableItem) itemPair.getPrimaryItem();
      myOrigItem = myJomItem;
      myJomSubItem = (PersistableItem) itemPair.getSecondaryItem();
    
   
    		
      // A version hit is rearranged so the maps describe a document: with a document-type
      // secondary the two swap and the version's properties get the prefix. Otherwise the
      // secondary becomes the only item. In both cases myOrigItem keeps the version for getPath.
      if (myJomItem instanceof Version)
        {
       
        // Relies on a secondary item being present whenever the primary is a Version.
        TypeDescription td = myJomSubItem.getTypeDescription();
        if (td.getName().equals("APP::EMAIL_ITDOCUMENT") ||
         		td.getName().equals("APP::ITDOCUMENT"))
          {
          myJomItem = myJomSubItem;
          myJomSubItem = myOrigItem;
          }
        else
          {
          myOrigItem = myJomItem;
          myJomItem = myJomSubItem;
          myJomSubItem = null;
          }
        }
      
      }
    catch (JomException e)
      {
      // JOM errors are passed on as a WorkteamException.
      throw new WorkteamException(e);
	  }
    // This runs only once the items are read, so the result's fields are read from the call
    // results.
    setStateFromSearchResult();
    }

  /**
   * Marks the result as stored, so getOrder, setOrder and refresh go through the backing item.
   */
  public void setPersistable()
    {
    myIsPersistable = true;
    }

  /**
   * Writes the current in-memory state as XML into "APP::SEARCH_RESULT" on the backing item.
   */
  public void setXml() throws WorkteamException
    {
    String xmlDescription = generateXml();
    setPropertyValue("APP::SEARCH_RESULT", xmlDescription);
    }

  public void update() throws WorkteamException
    {
    // The XML is regenerated first so the saved property matches the current maps and fields.
    setXml();
    super.update();
    }

  /**
   * Parses the stored XML back into fields and maps; the steps must run in this order because
   * conversion needs the type descriptions set from the root attributes.
   */
  private void populateFieldsFromXml() throws WorkteamException
    {
    String xmlState = (String) getPropertyValue("APP::SEARCH_RESULT");
    Element element = XmlUtil.buildElement(xmlState);
    // Without clearing, a second parse (for example from refresh) would append the old values
    // again.
    myInterimRequestedPropertyMap.clear();

    List lstChildren = element.getChildren();
    Iterator childIterator = lstChildren.iterator();

    while (childIterator.hasNext())
      {
      Element childElement = (Element) childIterator.next();
      populateStructureFromElement(childElement);
      }

    // Sets the class name, ids and both type descriptions that convertXmlDataToMemberFields
    // depends on.
    getTopLevelXmlFields(element);
    convertXmlDataToMemberFields();
    }

  /**
   * Flattens the interim map into key/value pairs, then converts each value to its property's Java
   * class and stores it under both SID and name. A key is matched against the main type first and
   * otherwise, after removing the prefix, against the version type. Keys found on neither are
   * dropped silently.
   */
  private void convertXmlDataToMemberFields() throws WorkteamException
    {
    List lstPairs = new LinkedList();
    Iterator mapIterator = myInterimRequestedPropertyMap.keySet().iterator();
    while (mapIterator.hasNext())
      {
      String mapKey = (String) mapIterator.next();
      Iterator valueIterator = ((List) myInterimRequestedPropertyMap.get(mapKey)).iterator();
      while (valueIterator.hasNext())
        {
        lstPairs.add(new String[] {mapKey, (String) valueIterator.next()});
        }
      }
    Iterator keyIterator = lstPairs.iterator();
    while (keyIterator.hasNext())
      {
      String[] pair = (String[]) keyIterator.next();
      String key = pair[0];
      String value = pair[1];
      com.torrono.cms.t2.jom.impl.TypeDescriptionImpl impl = (com.torrono.cms.t2.jom.impl.TypeDescriptionImpl)myTypeDescription;	

      // The cast requires the JOM implementation class, whose hasProperty does the name check.
      if (impl.hasProperty(key))
        {
        PropertyDescription pd = myTypeDescription.getPropertyDescription(key);
        Class propertyClass = pd.getPropertyClass();

        // Multi-valued values grow an array by one per pair: key X with values "3" then "5" on an
        // Integer property gives Integer[]{3} and then Integer[]{3,5}. Order within a key follows
        // the XML; order across keys follows the HashMap.
        if (pd.isMultiValued())
          {

          Object oValue = getObjectFromString(propertyClass, value);
          if (oValue != null)
            {
            Object existingArray = myResultPropertiesByLong.get(pd.getSID());
            if (existingArray != null)
              {
              int nCurrentLength = Array.getLength(existingArray);
              // The array's element type is the property class, so an Integer property yields
              // Integer[], which the metadata branch of getResultPropertyValue tests for.
              Object newArray = Array.newInstance(propertyClass, nCurrentLength + 1);

              // Copy existing values
              for (int i = 0; i < nCurrentLength; i++)
                {
                Object existingValue = Array.get(existingArray, i);
                Array.set(newArray, i, existingValue);
                }

              // Add the new value
              Array.set(newArray, nCurrentLength, oValue);

              // Both maps are pointed at the same new array so SID and name reads agree.
              myResultPropertiesByLong.remove(pd.getSID());
              myResultPropertiesByLong.put(pd.getSID(), newArray);
              myResultPropertiesByName.remove(pd.getName());
              myResultPropertiesByName.put(pd.getName(), newArray);
              }
            else
              {
              Object newArray = Array.newInstance(propertyClass, 1);
              Array.set(newArray, 0, oValue);
              myResultPropertiesByLong.put(pd.getSID(), newArray);
              myResultPropertiesByName.put(pd.getName(), newArray);
              }
            }
          }
        else
          {
          Object oValue = getObjectFromString(propertyClass, value);
          if (oValue != null)
            {
            myResultPropertiesByLong.put(pd.getSID(), oValue);
            myResultPropertiesByName.put(pd.getName(), oValue);
            }
          }
        }
      else if (mySubTypeDescription != null)
        {
        // Uppercased so "version.base::sid" matches; for "VERSION.BASE::SID" the prefix is found
        // at 0 and the substring from 8 leaves "BASE::SID".
        key = key.toUpperCase();
        int nIndex = key.indexOf(VERSION_PREFIX);
        String actualKey = key.substring(nIndex + VERSION_PREFIX.length());
        impl = (com.torrono.cms.t2.jom.impl.TypeDescriptionImpl)mySubTypeDescription;	
        if (impl.hasProperty(actualKey))
          {
          PropertyDescription pd = mySubTypeDescription.getPropertyDescription(actualKey);
          Class propertyClass = pd.getPropertyClass();

          if (pd.isMultiValued())
            {

            Object oValue = getObjectFromString(propertyClass, value);
            if (oValue != null)
              {
              Object existingArray = myResultPropertiesByLong.get(pd.getSID());
              if (existingArray != null)
                {
                int nCurrentLength = Array.getLength(existingArray);
                Object newArray = Array.newInstance(propertyClass, nCurrentLength + 1);

                // Copy existing values
                for (int i = 0; i < nCurrentLength; i++)
                  {
                  Object existingValue = Array.get(existingArray, i);
                  Array.set(newArray, i, existingValue);
                  }

                // Add the new value
                Array.set(newArray, nCurrentLength, oValue);

                myResultPropertiesByLong.remove(pd.getSID());
                myResultPropertiesByLong.put(pd.getSID(), newArray);
                // Name keys keep the prefix so they are written back with it and routed to the sub
                // type again on the next load.
                myResultPropertiesByName.remove(VERSION_PREFIX + pd.getName());
                myResultPropertiesByName.put(VERSION_PREFIX + pd.getName(), newArray);
                }
              else
                {
                Object newArray = Array.newInstance(propertyClass, 1);
                Array.set(newArray, 0, oValue);
                myResultPropertiesByLong.put(pd.getSID(), newArray);
                myResultPropertiesByName.put(VERSION_PREFIX + pd.getName(), newArray);
                }
              }
            }
          else
            {
            Object oValue = getObjectFromString(propertyClass, value);
            if (oValue != null)
              {
              myResultPropertiesByLong.put(pd.getSID(), oValue);
              myResultPropertiesByName.put(VERSION_PREFIX + pd.getName(), oValue);
              }
            }
          }

        }
      }
    }

  /**
   * Reverses getPropertyString: a Date is epoch milliseconds, so "1000" becomes one second past
   * the epoch. Integer and Long text must parse or NumberFormatException is thrown.
   * Boolean.valueOf gives true only for "true", ignoring case. Any other class throws a
   * WorkteamException.
   */
  private Object getObjectFromString(Class propertyClass_, String value_) throws WorkteamException
    {
    Object oValue = null;
    if (propertyClass_.getName().equals("java.lang.String"))
      {
      oValue = value_;
      }
    else if (propertyClass_.getName().equals("java.util.Date"))
      {
      long timeInMillis = Long.parseLong(value_);
      Date date = new Date(timeInMillis);
      oValue = date;
      }
    else if (propertyClass_.getName().equals("java.lang.Integer"))
      {
      int nValue = Integer.parseInt(value_);
        oValue = new Integer(nValue);
      }
    else if (propertyClass_.getName().equals("java.lang.Long"))
       {
       long lValue = Long.parseLong(value_);
       oValue = new Long(lValue);
       }
    else if (propertyClass_.getName().equals("java.lang.Boolean"))
      {
      oValue = Boolean.valueOf(value_);
      }
    else
      {
      throw new
          WorkteamException("PropertyType not understood" + propertyClass_.getName());
      }
    return (oValue);
    }

  /**
   * Each attribute overwrites its field only when present. Reason, Relevance and ClassType must be
   * integer text or parseInt throws; a ClassType of "UNDEFINED" is skipped. If the Class attribute
   * names no loadable class, a WorkteamException is thrown.
   */
  private void getTopLevelXmlFields(Element rootElement_) throws WorkteamException
    {
    String reason = rootElement_.getAttributeValue(REASON_FIELD_ATTRIBUTE_NAME);
    String relevance = rootElement_.getAttributeValue(RELEVANCE_FIELD_ATTRIBUTE_NAME);
    String classType = rootElement_.getAttributeValue(CLASS_TYPE_FIELD_ATTRIBUTE_NAME);
    String className = rootElement_.getAttributeValue(CLASS_FIELD_ATTRIBUTE_NAME);
    String objectId = rootElement_.getAttributeValue(OBJECT_ID_ATTRIBUTE_NAME);
    String workspaceId = rootElement_.getAttributeValue(WORKSPACE_ID_ATTRIBUTE_NAME);

    if (reason != null)
      {
      myReason = new Integer(Integer.parseInt(reason));
      }
    if (relevance != null)
      {
      myRelevance = new Integer(Integer.parseInt(relevance));
      }
    if (classType != null && !classType.equals("UNDEFINED"))
      {
      myClassType = new Integer(Integer.parseInt(classType));
      }
    if (className != null)
      {
      myClassName = className;
      }
    if (objectId != null)
      {
      myResultID = objectId;
      }
    if (workspaceId != null)
      {
      myResultWorkspaceID = workspaceId;
      }
    // Because the version type comes from the workteam Version class whatever the result class,
    // every XML-loaded result has a sub type description.
    try
      {
      TypeDescriptionImpl tdImpl = (TypeDescriptionImpl) myLibrary.getItemTypeDescription( Class.forName(myClassName));
      myTypeDescription = tdImpl.getJomTypeDescription();
      
      tdImpl = (TypeDescriptionImpl) myLibrary.getItemTypeDescription(com.torrono.cms.api.workteam.Version.class);
      mySubTypeDescription = tdImpl.getJomTypeDescription();
      }
    catch (ClassNotFoundException e)
      {
      CmsLog.err.printException(e);
      throw new WorkteamException(e);
      }
    }

  /**
   * Only RequestedField children are allowed; any other element aborts the whole parse with a
   * WorkteamException.
   */
  private void populateStructureFromElement(Element childElement_) throws WorkteamException
    {
    String name = childElement_.getName();
    if (name.equals(REQUESTED_FIELD_ELEMENT_NAME))
      {
      addRequestedPropertyFromXml(childElement_);
      }
    else
      {
      throw new WorkteamException("Unknown Child Element: " + name);
      }
    }

  private void addRequestedPropertyFromXml(Element requestedFieldElement_)
    {
    String key = requestedFieldElement_.getAttributeValue(REQUESTED_FIELD_ATTRIBUTE_KEY_NAME);
    String value = requestedFieldElement_.getAttributeValue(REQUESTED_FIELD_ATTRIBUTE_VALUE_NAME);
    // A repeated Key adds its value after those stored for it earlier, so the interim map holds
    // every value per key.
    List values = (List) myInterimRequestedPropertyMap.get(key);
    if (values == null)
      {
      values = new LinkedList();
      myInterimRequestedPropertyMap.put(key, values);
      }
    values.add(value);
    }

  /**
   * Builds a SearchResultDefinition root with seven attributes and one RequestedField child per
   * stored value. It is printed with tab indents and new lines; an IOException from the writer is
   * logged and rethrown as a WorkteamException.
   */
  private String generateXml() throws WorkteamException
    {
    Element root = new Element("SearchResultDefinition");

    Document doc = new Document(root);

    // The list order is the attribute order in the output; the reason and relevance getters call
    // toString, so both must be set before XML is generated.
    List lstAttributes = getTopLevelAttributes();
    root.setAttributes(lstAttributes);

    addPropertyFields(root);

    XMLOutputter xmlOutputter = new XMLOutputter("\t", true);

    StringWriter swriter = new StringWriter();
    try
      {
      xmlOutputter.output(doc, swriter);
      }
    catch (IOException e)
      {
      CmsLog.err.printException(e);
      throw new WorkteamException(e);
      }

    return (swriter.toString());
    }

  private List getTopLevelAttributes() throws WorkteamException
    {
    List lstAttributes = new LinkedList();
    lstAttributes.add(getResultOrderAttribute());
    lstAttributes.add(getReasonAttribute());
    lstAttributes.add(getResultRelevanceAttribute());
    lstAttributes.add(getResultClassTypeAttribute());
    lstAttributes.add(getResultClassAttribute());
    lstAttributes.add(getResultObjectIdAttribute());
    lstAttributes.add(getResultWorkspaceIdAttribute());

    return (lstAttributes);
    }

  /**
   * One RequestedField is written per single value and one per array element with the same Key.
   * For example, "X" holding Integer[]{3,5} gives two elements, Value "3" and "5", which
   * addRequestedPropertyFromXml gathers back into one list.
   */
  private void addPropertyFields(Element root_) throws WorkteamException
    {
    Iterator itPropertyKeys = myResultPropertiesByName.keySet().iterator();
    while (itPropertyKeys.hasNext())
      {
      String propertyKey = (String) itPropertyKeys.next();
      Object value = myResultPropertiesByName.get(propertyKey);

      // Values are never null here, since both population paths skip null values.
      if (value.getClass().isArray())
        {
        int nLength = Array.getLength(value);
        for (int i = 0; i < nLength; i++)
          {
          Object arrayItemValue = Array.get(value, i);
          Element propertyNode = new Element(REQUESTED_FIELD_ELEMENT_NAME);
          Attribute keyAttribute = new Attribute(REQUESTED_FIELD_ATTRIBUTE_KEY_NAME, propertyKey);
          Attribute valueAttribute = new Attribute(REQUESTED_FIELD_ATTRIBUTE_VALUE_NAME,
                                                   getPropertyString(arrayItemValue));

          List lstAttributes = new LinkedList();
          lstAttributes.add(keyAttribute);
          lstAttributes.add(valueAttribute);

          propertyNode.setAttributes(lstAttributes);
          root_.addContent(propertyNode);

          }
        }
      else
        {
        Element propertyNode = new Element(REQUESTED_FIELD_ELEMENT_NAME);
        Attribute keyAttribute = new Attribute(REQUESTED_FIELD_ATTRIBUTE_KEY_NAME, propertyKey.toString());
        Attribute valueAttribute = new Attribute(REQUESTED_FIELD_ATTRIBUTE_VALUE_NAME, getPropertyString(value));

        List lstAttributes = new LinkedList();
        lstAttributes.add(keyAttribute);
        lstAttributes.add(valueAttribute);

        propertyNode.setAttributes(lstAttributes);
        root_.addContent(propertyNode);

        }
      }
    }

  /**
   * Turns a value into the text getObjectFromString reads back: a Date as epoch milliseconds,
   * numbers in decimal, booleans as "true" or "false". Any other type throws a WorkteamException.
   */
  private String getPropertyString(Object value_) throws WorkteamException
    {
    String strValue = "";
    if (value_ instanceof String)
      {
      strValue = (String) value_;
      }
    else if (value_ instanceof Date)
      {
      Date dateValue = (Date) value_;
      long timeInMillis = dateValue.getTime();
      strValue += timeInMillis;
      }
    else if (value_ instanceof Integer)
      {
      Integer intValue = (Integer) value_;
      strValue += intValue.intValue();
      }
    else if (value_ instanceof Long)
       {
       Long lValue = (Long) value_;
       strValue += lValue.longValue();
       }
    else if (value_ instanceof Boolean)
      {
      Boolean bValue = (Boolean) value_;
      strValue += bValue.booleanValue();
      }
    else
      {
      throw new WorkteamException("PropertyType not understood" + value_.getClass().getName());
      }
    return (strValue);
    }

  private Attribute getResultObjectIdAttribute() throws WorkteamException
    {
    Attribute result = new Attribute(OBJECT_ID_ATTRIBUTE_NAME, getResultID());

    return (result);
    }

  private Attribute getResultWorkspaceIdAttribute() throws WorkteamException
    {
    Attribute result = new Attribute(WORKSPACE_ID_ATTRIBUTE_NAME, getResultWorkspaceID());

    return (result);
    }

  private Attribute getResultClassAttribute() throws WorkteamException
    {
    // Written as a fully qualified class name, so getTopLevelXmlFields can reload it with
    // Class.forName.
    Attribute result = new Attribute(CLASS_FIELD_ATTRIBUTE_NAME, getResultClass().getName());

    return (result);
    }

  private Attribute getResultOrderAttribute() throws WorkteamException
    {
    Attribute result = null;
    // Goes through getOrder, so a persistable result may first load "APP::ORDER" from its item.
    if (getOrder() != null)
      {
      result = new Attribute(ORDER_FIELD_ATTRIBUTE_NAME, getOrder().toString());
      }
    else
      {
      // Default to 0 if no value has been set.
      result = new Attribute(ORDER_FIELD_ATTRIBUTE_NAME, "0");
      }
    return (result);
    }

  private Attribute getReasonAttribute() throws WorkteamException
    {
    Attribute result = new Attribute(REASON_FIELD_ATTRIBUTE_NAME, getReason().toString());

    return (result);
    }

  private Attribute getResultClassTypeAttribute()
    {
    /* If classtype is null set UNDEFINED as string value,
       so that the attribute is still part of the xml */
    Attribute result = new Attribute(CLASS_TYPE_FIELD_ATTRIBUTE_NAME, "UNDEFINED");
    Integer classType = getClassType();
    if (classType != null)
      {
      result = new Attribute(CLASS_TYPE_FIELD_ATTRIBUTE_NAME, getClassType().toString());
      }
    return (result);
    }

  private Attribute getResultRelevanceAttribute() throws WorkteamException
    {
    Attribute result = new Attribute(RELEVANCE_FIELD_ATTRIBUTE_NAME, getRelevance().toString());

    return (result);
    }

  /**
   * The order is required: the result id must exist before the class is looked up by it, and the
   * type descriptions before populatePropertiesInMaps looks up SIDs in them. setVersionID runs
   * last because it reads "VERSION.BASE::SID" from the filled maps.
   */
  private void setStateFromSearchResult() throws WorkteamException
    {
  	 myRelevance = myCcr.getIntegerResult("relevance");
     myReason = myCcr.getIntegerResult("reason");
  	
  	setResultID();

     myClassType = myCcr.getIntegerResult("type");
     // The result class is derived from the object id, not from the call's "type" value.
     Class typeClass = myLibrary.getObjectTypeById(myResultID);
     myClassName = typeClass.getName();
     
     com.torrono.cms.api.workteam.TypeDescription womTD = myLibrary.getItemTypeDescription(typeClass);

     TypeDescriptionImpl impl = (TypeDescriptionImpl)womTD;
     myTypeDescription = impl.getJomTypeDescription();
  
     // The version type is taken from the sub item itself, so without a sub item it stays null and
     // only main-type names resolve.
     if (myJomSubItem != null)
       {
       	mySubTypeDescription = myJomSubItem.getTypeDescription();
       }
  
  	populatePropertiesInMaps();
  
     setVersionID();
    }
    
  /**
   * Workspace results have no search scoring, so relevance and reason are both 0, and the
   * workspace id equals the result id.
   */
  private void setStateFromWorkspaceResult(Workspace ws_) throws WorkteamException
    {
    myRelevance = new Integer(0);
    myReason = myRelevance;

    myClassType = WORKSPACE_TYPE;
    Class typeClass = myLibrary.getObjectTypeById(myResultID);
    myClassName = typeClass.getName();
     
    com.torrono.cms.api.workteam.TypeDescription womTD = myLibrary.getItemTypeDescription(typeClass);

    TypeDescriptionImpl impl = (TypeDescriptionImpl)womTD;
    myTypeDescription = impl.getJomTypeDescription();
  
     
  	populatePropertiesInMaps();
  	myResultWorkspaceID = myResultID;
  
    
    }
    
     /**
      * Main item properties go in under plain names first, then the sub item's under the prefix; a
      * shared SID key would be overwritten by the sub item's value.
      */
     private void populatePropertiesInMaps() throws WorkteamException
    {
    populateMapsFromObject(myJomItem, myTypeDescription, false);

    if (myJomSubItem != null)
      {
      populateMapsFromObject(myJomSubItem, mySubTypeDescription, true);
      }
    }

  /**
   * Only properties the item actually contains with a non-null value are stored. The SID key comes
   * from the given type description, which must therefore describe every name the item exposes.
   */
  private void populateMapsFromObject(Item item_, TypeDescription jomTypeDescription_, boolean bIsPopulationVersion) throws
          WorkteamException
    {
    PropertyDescription[] itemProperties = item_.getAllPropertyDescriptions();
    for (int i = 0; i < itemProperties.length; i++)
      {
      PropertyDescription pd = itemProperties[i];

// If in the instance this property was not set do not put it in the maps
      if (item_.containsProperty(pd.getName()))
        {
        Object value = item_.getPropertyValue(pd.getName());

        if (value != null)
          {
          if (bIsPopulationVersion)
            {
            String name = VERSION_PREFIX + pd.getName();
            myResultPropertiesByName.put(name, value);
            }
          else
            {
            myResultPropertiesByName.put(pd.getName(), value);
            }

          myResultPropertiesByLong.put(jomTypeDescription_.getPropertyDescription(pd.getName()).getSID(), value);
          }
        }
      }
    }

  /**
   * Any exception from the lookup, such as no version type or no BASE::SID property, leaves
   * myVersionID null. A SID of 12 gives a "BASE::VERSION" child of the result id keyed "12".
   */
  private void setVersionID() throws WorkteamException
    {
    Integer versionSid = null;
  
    try
      {
      versionSid = (Integer) getResultPropertyValue(VERSION_PREFIX + "BASE::SID");
      } 
    catch (Exception e)
      {
      return;
      }

    if (versionSid != null)
    	{
      String sid = Integer.toString(versionSid.intValue());

      ObjectId versionId = new ObjectId(myResultID, "BASE::VERSION", sid);
      myVersionID = versionId.toString();
      }
    }

  /**
   * The last path node is the result itself, as getPath appends it. If its id resolves to the
   * workteam Version type, the node before it is used, so a version hit reports the id of the item
   * that holds it. The workspace id always comes from the context's current workspace.
   */
  private void setResultID() throws WorkteamException
    {                             
    String retId = null;
	
    PathNode[] nodeList = getPath();
    if (nodeList == null)
      {
      myResultID = null;
      }
    else
      {
      retId = ObjectIdImpl.getIDFromPath(myContext, nodeList[nodeList.length - 1]);
	  

	  if (ObjectIdImpl.getObjectTypeById(retId).getName()
            .equals("com.torrono.cms.api.workteam.Version") )
          {
	  		// Needs at least one "path" entry before the result node.
	  		retId = retId = ObjectIdImpl.getIDFromPath(myContext, nodeList[nodeList.length - 2]);
	  		}
	  myResultID = retId;
      }
    myResultWorkspaceID = myContext.getItWorkspace().getId();
    }

  /********************************************************************************************************************
   INTERFACE - REPORT_RESULT
   *******************************************************************************************************************/
  /**
   * This method is used to retrieve the object type for this search result.
   *
   * @return result Class
   */
  public Class getResultClass() throws WorkteamException
    {
    try
      {
      // Class.forName throws for a null or unloadable name; that is wrapped in a
      // WorkteamException.
      return (Class.forName(myClassName));
      } 
    catch (ClassNotFoundException e)
      {
      throw new WorkteamException(e);
      }
    }

  /**
   * This method is used to retrieve the relevance value
   * for this search result.
   *
   * @throws WorkteamException exception
   * @return Integer.
   */
  public Integer getRelevance() throws WorkteamException
    {
    return (myRelevance);
    }

   /**
   * This method is used to retrieve the reason whey this particular
   * item matched in CMS
   *
   * @throws WorkteamException exception
   * @return Integer.
   */
  public Integer getReason() throws WorkteamException
    {
    return (myReason);
    }

  /**
   * This method is used to retrieve the workspace for this search result.
   *
   * @return result Workspace
   */
  public com.torrono.cms.api.workteam.Workspace getResultWorkspace() throws WorkteamException
    {
    // The library is chosen by the name encoded in the result id and can differ from myLibrary;
    // the workspace is then fetched from it by the stored workspace id.
    String libName = ObjectIdImpl.getLibraryNameById(getResultID());

    com.torrono.cms.api.workteam.Library requestedLib = myLibrary.getSession().getLibraryByName(libName);

    String s = getResultWorkspaceID();

    com.torrono.cms.api.workteam.Workspace ws = (com.torrono.cms.api.workteam.Workspace) requestedLib.getObjectById(s);

    return (ws);
    }

  /**
   * This method is used to retrieve string-valued properties for this search result.
   *
   * @param key_ The property key
   * @return result String
   */
  public String getResultPropertyValueString(String key_) throws WorkteamException
    {
    // Throws ClassCastException when the value is not a String, for example a resolved metadata
    // object or a Date.
    String result = (String)getResultPropertyValue(key_);
    return (result);
    }

	  /**
   * This method is used to retrieve string-valued properties for this search result.
   *
   * @param key_ The property SID
   * @return result String
   */
  public String getResultPropertyValueString1(Long key_) throws WorkteamException
    {
    String result = (String)getResultPropertyValue(key_);
    return (result);
    }

  /**
   * This method is used to retrieve multi-valued properties for this search result.
   *
   * @param key_ The property key
   * @return result Collection
   */
  public Collection getResultPropertyValueCollection(String key_) throws WorkteamException
    {
    Collection result = null;
    Object property = getResultPropertyValue(key_);

    if (property instanceof Collection)
      {
      result = (Collection)property;
      }
    else if (property != null && property.getClass().isArray())
      {
    	result = new Vector();
      int nLength = Array.getLength(property);
      for (int i = 0; i < nLength; i++)
        {
        result.add(Array.get(property, i));
        }
        return(result);
      }
    return (result);
    }

	/**
   * This method is used to retrieve multi-valued properties for this search result.
   *
   * @param key_ The property SID
   * @return result Collection
   */
  public Collection getResultPropertyValueCollection1(Long key_) throws WorkteamException
    {
    Collection result = null;
    Object property = getResultPropertyValue(key_);

    if (property instanceof Collection)
      {
      result = (Collection)property;
      }
    else if (property != null && property.getClass().isArray())
      {
    	result = new Vector();
      int nLength = Array.getLength(property);
      for (int i = 0; i < nLength; i++)
        {
        result.add(Array.get(property, i));
        }
        return(result);
      }
    return (result);
    }

  /**
   * This method is used to retrieve the value of a given property for the search result.
   *
   * @param propertySid The property's SID.
   * @return Object
   */
  public Object getResultPropertyValue(Long propertySid) throws WorkteamException
    {
       // Throws a WorkteamException when neither type description has the SID.
       com.torrono.cms.api.workteam.PropertyDescription pd = isPropertySidValidResultField(propertySid);
      
      Object result = null;
      // For metadata, category or trustee properties the map holds SIDs. A single Integer becomes
      // the first fetched object, or null when nothing is fetched. An Integer[] becomes a Vector
      // with the first fetched object per SID, skipping SIDs with no match. A stored value of any
      // other type yields null.
      if (isMetadataField(pd))
      		{
      		Integer metadataSid = null;
      	 Object mdaSid = myResultPropertiesByLong.get(propertySid);
    	 if (mdaSid instanceof Integer)
      		{
      		metadataSid = (Integer)mdaSid;
      		String libName = ObjectIdImpl.getLibraryNameById(getResultID());

        com.torrono.cms.api.workteam.Library resultLibrary_ = myLibrary.getSession().getLibraryByName(libName);
     		Collection mdValues = getMetadataPropertyValue(pd, resultLibrary_, metadataSid);
      	 if (mdValues.size() > 0)
      			{
      			result = mdValues.toArray()[0];
      			}
      		} 
      else if (mdaSid instanceof Integer[])
      		{
      		result = new Vector();
      		Collection cResult = (Collection)result;
      		Integer[] mdaSidArray = (Integer[])mdaSid;
      		for (int i = 0; i<mdaSidArray.length; i++)
      			{
      			metadataSid = mdaSidArray[i];
      			String libName = ObjectIdImpl.getLibraryNameById(getResultID());

        		com.torrono.cms.api.workteam.Library resultLibrary_ = myLibrary.getSession().getLibraryByName(libName);
     			Collection mdValues = getMetadataPropertyValue(pd, resultLibrary_, metadataSid);
      	 		if (mdValues.size() > 0)
      				{
      				cResult.add(mdValues.toArray()[0]);
      				}
      			}
      	
      		return result;
      		}
      	}
      else
      	{
      	// Non-metadata values are returned as stored, including arrays for multi-valued properties
      	// read from XML.
      	result = myResultPropertiesByLong.get(propertySid);
      	}
      return (result);
    }

  /**
   * This method is used to retrieve the value of a given property for the search result.
   *
   * @param propertyName The property's name.
   * @return Object
   */
  public Object getResultPropertyValue(String propertyName) throws WorkteamException
    {
    // Null is rejected before validation, because isNameValidResultField calls indexOf on it.
    if (propertyName == null) {
      throw new IllegalArgumentException("PropertyName was null.");
    }

    Object result = null;

    // Resolves the property in the main or version type, honouring a "VERSION." prefix, or throws
    // if it exists in neither.
    com.torrono.cms.api.workteam.PropertyDescription pd = isNameValidResultField(propertyName);

    if (isMetadataField(pd))
      {
      Integer metadataSid = null;
      Object mdaSid = myResultPropertiesByName.get(propertyName);
      if (mdaSid instanceof Integer)
        {
        metadataSid = (Integer)mdaSid;
        String libName = ObjectIdImpl.getLibraryNameById(getResultID());

        com.torrono.cms.api.workteam.Library resultLibrary_ = myLibrary.getSession().getLibraryByName(libName);
        Collection mdValues = getMetadataPropertyValue(pd, resultLibrary_, metadataSid);
        if (mdValues.size() > 0)
          {
          result = mdValues.toArray()[0];
          }
        }

      // If MD Valued Property is multivalued then the Object in the hash is Integer[].
      // getResultproperty value should return Collection
      else if (mdaSid instanceof Integer[])
        {

        Integer[] mdaSids = (Integer[])mdaSid;

        result = new Vector();
        Collection cResult = (Collection)result;

        for (int i = 0; i < mdaSids.length; i++)
          {
          Integer sid = mdaSids[i];
          String libName = ObjectIdImpl.getLibraryNameById(getResultID());

          com.torrono.cms.api.workteam.Library resultLibrary_ = myLibrary.getSession().getLibraryByName(libName);
          Collection mdValues = getMetadataPropertyValue(pd, resultLibrary_, sid);
          if (mdValues.size() > 0)
            {
            cResult.add(mdValues.toArray()[0]);
            }
          }

        return result;
        }
      }    
    else
      {
      // Uppercasing lets "app::name" find a value stored under "APP::NAME"; the metadata branch
      // above looks the name up exactly as given.
      propertyName = propertyName.toUpperCase();
      result = myResultPropertiesByName.get(propertyName);
      }

    return (result);
    }

  /**
   * Checks whether a property is metadatavalidated,category validated or trustee validated field
   *
   * @param pd_ The PropertyDescription
   * @return boolean
   */

  private boolean isMetadataField(com.torrono.cms.api.workteam.PropertyDescription pd_)
      {
      // Any one of the three validation flags is enough to treat the stored value as SIDs to
      // resolve.
      boolean bIsMDField = false;
      if (pd_.isMetadataValidated() ||
            pd_.isCategoryValidated() ||
            pd_.isTrusteeValidated())
        {
        bIsMDField = true;
        }
      return (bIsMDField);
      }

  /**
   * this method returns the result workspace ID
   *
   * @return String workspace id
   */
  public String getResultWorkspaceID() throws WorkteamException
    {
    return (myResultWorkspaceID);
    }

  /**
   * this method returns the result ID
   *
   * @return String result id
   */
  public String getResultID() throws WorkteamException
    {
    return (myResultID);
    }

  /**
   * this method returns the result version ID
   *
   * @return String version id
   */
  public String getResultVersionID() throws WorkteamException
    {
    if (myVersionID == null)
	  {
	  throw(new WorkteamException("Result does not contain a Version"));
	  }
    return (myVersionID);
    }

  /**
   * this method returns the Order Number
   *
   * @return Integer OrderNumber
   */
  public Integer getOrder() throws WorkteamException
    {
    // Loads once from "APP::ORDER" and caches it; a non-persistable result returns only what
    // setOrder stored, or null.
    if (isPersistable() && myOrder == null)
      {
       if(getPropertyValue("APP::ORDER") != null)
         myOrder = (Integer) getPropertyValue("APP::ORDER");
      }
      return (myOrder);
    
    }

  /**
   * Set the order number
   *
   * @param order_ The new order number.
   */
  public void setOrder(Integer order_) throws WorkteamException {
    // Stored results also write the order through the backing item; the field is updated in both
    // cases.
    if (isPersistable()) {
      super.setOrder(order_);
    }
    myOrder = order_;
  }

  /****************************************************************
  * This method checks whether the propertyName is valid
  * Throws Exception if propertyName not found in the object type
  ****************************************************************/
  private com.torrono.cms.api.workteam.PropertyDescription isNameValidResultField(String propertyName_)
                                                        throws WorkteamException
    {
    // Splits at the first '.': with an uppercased "VERSION" prefix only the version type is
    // searched. Any other prefix is dropped and both types are searched. Matching ignores case, so
    // "version.base::sid" finds BASE::SID in the sub type. With no dot, the error message shows a
    // null type.
    boolean bIsVersionProperty = false;
    String typeName = null;
    String propertyName = null;
    com.torrono.cms.api.workteam.PropertyDescription pd = null;

    int nTypeIndex = propertyName_.indexOf('.');

    if (nTypeIndex >= 0)
      {
      typeName = propertyName_.substring(0, nTypeIndex);
      typeName = typeName.toUpperCase();
      if (typeName.equals("VERSION"))
        {
        bIsVersionProperty = true;
        }

      nTypeIndex++;
      propertyName = propertyName_.substring(nTypeIndex, propertyName_.length());

      }
    else
      {
      propertyName = propertyName_;
      }

    PropertyDescription[] propertyDescriptions = myTypeDescription.getAllPropertyDescriptions();


    for (int i = 0; i < propertyDescriptions.length && pd == null && !bIsVersionProperty; i++)
      {
      if (propertyDescriptions[i].getName().toUpperCase().equals(propertyName.toUpperCase()) )
        {
        pd = new PropertyDescriptionImpl(getContext().getItLibrary(), propertyDescriptions[i]);
        }
      }

    if (mySubTypeDescription != null && pd == null)
      {
      propertyDescriptions = mySubTypeDescription.getAllPropertyDescriptions();
      for (int i = 0; i < propertyDescriptions.length && pd == null; i++)
        {
        if (propertyDescriptions[i].getName().toUpperCase().equals(propertyName.toUpperCase()) )
          {
          pd = new PropertyDescriptionImpl(getContext().getItLibrary(), propertyDescriptions[i]);
          }

        }
      }

    if (pd == null)
      {
      throw (new WorkteamException("Type: " + typeName +
                                   " Property: " + propertyName + " DoesNotExist on this object"));
      }

    return (pd);

    
    }
    
   /**
    * Matches the SID against the main type, then the version type, throwing a WorkteamException
    * when neither has it.
    */
   private com.torrono.cms.api.workteam.PropertyDescription isPropertySidValidResultField(Long propertySid_)
                                                        throws WorkteamException
    {



    com.torrono.cms.api.workteam.PropertyDescription pd = null;

    PropertyDescription[] propertyDescriptions = myTypeDescription.getAllPropertyDescriptions();
    for (int i = 0; i < propertyDescriptions.length && pd == null; i++)
      {
      if (propertyDescriptions[i].getSID().equals(propertySid_) )
        {
        pd = new PropertyDescriptionImpl(getContext().getItLibrary(), propertyDescriptions[i]);
        }
      }

    
    if (mySubTypeDescription != null && pd == null)
      {
      propertyDescriptions = mySubTypeDescription.getAllPropertyDescriptions();
      for (int i = 0; i < propertyDescriptions.length && pd == null; i++)
        {
        if (propertyDescriptions[i].getSID().equals(propertySid_) )
          {
          pd = new PropertyDescriptionImpl(getContext().getItLibrary(), propertyDescriptions[i]);
          }

        }
      }
    
    if (pd == null)
      {
      throw (new WorkteamException("Property: " + propertySid_ 
                                   + " DoesNotExist on this object"));
      }

    return (pd);
   }
		
    
    
  private PathNode[] getPath() throws WorkteamException
    {
    // Uses the original item's SID, so for version hits the path ends at the version and
    // setResultID then steps back one node.
    return getPath(myCcr, myOrigItem.getSID(), "ResultReference");
    }

  /**
   * The nodes of a search result's "path" entries, then the node of the result itself (its SID and
   * the name given), for SearchResultImpl too.
   */
  static PathNode[] getPath(CustomCallResults ccr, Integer sid, String resultName) throws WorkteamException
    {
    PathNode[] pathNodes = null;
    CustomCallResults[] pathccr = ccr.getCustomCallResultsArray("path");

    // One slot per "path" entry plus one for the result; two entries give three nodes, with the
    // result at index 2.
    pathNodes = new PathNode[pathccr.length + 1];

    int i = 0;
    for (; i < pathccr.length; i++)
      {
      String name = null;
              
              // "pathName" is optional; without it the node's name is null.
              if (pathccr[i].containsResult("pathName"))
                {
                name = pathccr[i].getStringResult("pathName");
                }

      pathNodes[i] = new PathNode(pathccr[i].getIntegerResult("pathSID"),
                                  pathccr[i].getIntegerResult("pathType"),
                                  pathccr[i].getLongResult("pathTypeSID"), 
                                  name);
      }
    pathNodes[i] = new PathNode(sid, ccr.getIntegerResult("type"),
                                ccr.getLongResult("typeSID"), resultName);

    
    return (pathNodes);
    }

  /**
   * this method is used to return the name found as part of
   * the result properties
   */
  public String getName() throws WorkteamException
    {
    // Throws a WorkteamException if neither type description has "APP::NAME", and
    // ClassCastException if its value is not a String.
    return((String) getResultPropertyValue(NAME_PROP));
    }

  private Integer getClassType()
    {
    return (myClassType);
    }

  public boolean isPersistable()
    {
    return (myIsPersistable);
    }

  public void setIsPersistable(boolean bIsPersistable_)
    {
    myIsPersistable = bIsPersistable_;
    }

  public CustomCallResults getCCR()
    {
    return (myCcr);
    }

  public void refresh() throws WorkteamException
    {
    // A stored result reloads its item and reparses the XML. Otherwise the JOM items are refreshed
    // and the maps rebuilt from them.
    if (isPersistable())
      {
      super.refresh();

      populateFieldsFromXml();
      } 
    else
      {
      myJomItem.refresh();

      if (myJomSubItem != null)
        {
        // only refresh when the Sub item is retrieved (we don't want exception when it doesnt exist)
        Integer subItemsid = myJomSubItem.getSID();
        // The sub item is refreshed only when it has a positive SID.
        if (subItemsid != null && subItemsid.intValue() > 0)
          {
      	  myJomSubItem.refresh();
      	  }
      	}

      // New maps are used so properties that were removed since the last read do not linger.
      myResultPropertiesByLong = new HashMap();
      myResultPropertiesByName = new HashMap();

      populatePropertiesInMaps();
      }
    }
 
  /**
   * Wraps the SID in a one-element Vector, or returns an empty one without fetching when it is
   * null. It then fetches by validation kind: category (version labels or other categories),
   * metadata (trustee, application format or generic metadata), or trustee. It returns null when
   * no flag is set, which callers avoid by checking isMetadataField first.
   */
  private Collection getMetadataPropertyValue(com.torrono.cms.api.workteam.PropertyDescription pd, 
                                            com.torrono.cms.api.workteam.Library lib_, Integer sid_) throws WorkteamException 
    {
    
    Vector sids;
    if (pd.isMultiValued())
      {
     	sids = new Vector();
      if (sid_ == null)
        {
       	return(sids);
        }
      sids.addElement(sid_);
      } 
    else 
      {
      sids = new Vector();
      if (sid_ == null)
        {
        return(sids);
        }
      sids.addElement(sid_);
      }

    PropertyDescriptionImpl pdImpl = (PropertyDescriptionImpl)pd;
    if (pd.isCategoryValidated())
      {
      //Version Label is a special category
      LibraryImpl libImpl = (LibraryImpl)lib_;
      
      Long typeSID = pdImpl.getMetadataTypeSID();
      Long labelTypeSID = libImpl.getJOMLibrary().
                          getCategoryTypeDescription("BASE::VERSION_LABEL").getSID();
      // Version labels are fetched in a facility context instead of the workspace context used for
      // other categories.
      if (typeSID.equals(labelTypeSID))
        {
        /*
         * Version labels are fetched in the context of the facility
         * that owns the result workspace
         */
        
        ObjectId workspaceId = new ObjectId(getResultWorkspaceID());
        DictionaryName objectType = workspaceId.getDictionaryName();
        String facilityId = workspaceId.toString();
        // An id that is itself an APP::FACILITY is used directly; a workspace id built by
        // fixWorkspaceId is one level below its facility, so its parent is taken.
        if (!objectType.getFullName().equalsIgnoreCase("APP::FACILITY"))
        	  {
        	  facilityId = workspaceId.getParent().toString();
        	  }
          
        Facility facility = (Facility) lib_.getObjectById(facilityId);
      	Context context = new Context(lib_, facility);

        return(VersionLabelImpl.fetchVersionLabels(context, sids));
        }

      
      String workspaceId = getResultWorkspaceID();
     	com.torrono.cms.api.workteam.Workspace ws = (com.torrono.cms.api.workteam.Workspace) lib_.getObjectById(workspaceId);
      Context context = new Context(lib_, ws);

      return(CategoryImpl.fetchCategories(context, typeSID, sids));
      }

    // Both metadata and trustee lookups run in the result workspace found in lib_ by the stored
    // workspace id.
    String workspaceId = getResultWorkspaceID();
     	com.torrono.cms.api.workteam.Workspace ws = (com.torrono.cms.api.workteam.Workspace) lib_.getObjectById(workspaceId);
      Context context = new Context(lib_, ws);
      
    if (pd.isMetadataValidated()) 
      {
      Long typeSID = pdImpl.getMetadataTypeSID();

      LibraryImpl libImpl = (LibraryImpl)lib_;
      Long trusteeTypeSID = libImpl.getJOMLibrary().
                          getMetadataTypeDescription("BASE::DIT_TRUSTEE").getSID();
      if (typeSID.equals(trusteeTypeSID))
        {
       	return(TrusteeImpl.getAllTrustees(context, sids, null));
       	}

      Long appFormatTypeSID = libImpl.getJOMLibrary().
                          getMetadataTypeDescription("BASE::APP_FORMAT").getSID();
      if (typeSID.equals(appFormatTypeSID))
        {
       	return(ApplicationFormatImpl.fetchApplicationFormats(context,sids));
       	}

      // Metadata types other than trustee and application format are fetched generically by their
      // type SID.
      return(MetadataImpl.fetchMetadata(context,pdImpl.getMetadataTypeSID(), sids));
    	}
    else if (pd.isTrusteeValidated()) 
      {
      return(TrusteeImpl.getAllTrustees(context, sids, null));
      }
    return null;
    }
                                              
  public void attachToLibrary(com.torrono.cms.api.workteam.Library newLib_)
      {
      // Later type lookups, session access and XML parsing use the new library.
      myLibrary = newLib_;
      }
  
    public boolean equals(Object o_)
      {
      // Only the same instance is equal; another result with the same ids is not equal.
      if ((o_ != null) && o_ instanceof SearchResultReferenceImpl)
        {
        if (o_ == this)
          {
          return (true);
          }
        }

      return (false);
      }
  }
