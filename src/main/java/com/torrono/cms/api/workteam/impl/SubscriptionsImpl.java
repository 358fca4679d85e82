/*
 * Keeps a per-user subscriptions container backed by stored content: one APP::SUBSCRIPTIONS record
 * holding the display and order property lists as XML strings, plus APP::SUBSCRIPTIONS_ITEM
 * records owned by the logged-on trustee. The container mirrors that data in a JDOM element, whose
 * item children each carry an id, and in a shared content2Elem map from each item's Content to its
 * element. refresh rebuilds the element and the map from a search, then loads the parent record or
 * inserts a new one. The setters save the parent record first and then swap the matching list
 * child in the element. getAllItems resolves each item against the libraries and workspaces the
 * user can reach and gives each a status.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Subscriptions;
import com.torrono.cms.api.workteam.SubscriptionsItem;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.PersistableItem;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchBySidArgument;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * Is itself a SubscriptionsItemImpl, so it inherits element, content2Elem and the field XML
 * helpers it calls; its element is a container whose children hold the items, the item fields and
 * the two property lists.
 */
public class SubscriptionsImpl extends SubscriptionsItemImpl implements Subscriptions {

    // xml
    final static String CONTAINER = "container";
    /**
     * Container tags each end with a newline. The element names here are the same names looked up
     * with getChild and getChildren below, so renaming one breaks the list swaps in the setters
     * and in refresh.
     */
    final static String CONTAINER_START = "<" + CONTAINER + ">\n";
    final static String CONTAINER_END = "</" + CONTAINER + ">\n";

    final static String DISPLAY_PROPERTY_LIST = "display_property_list";
    final static String DISPLAY_PROPERTY_LIST_START = "<" + DISPLAY_PROPERTY_LIST + ">";
    final static String DISPLAY_PROPERTY_LIST_END = "</" + DISPLAY_PROPERTY_LIST + ">\n";

    final static String DISPLAY_PROPERTY = "display_property";
    final static String DISPLAY_PROPERTY_START = "<" + DISPLAY_PROPERTY + ">";
    final static String DISPLAY_PROPERTY_END = "</" + DISPLAY_PROPERTY + ">\n";

    final static String ORDER_PROPERTY_LIST = "order_property_list";
    final static String ORDER_PROPERTY_LIST_START = "<" + ORDER_PROPERTY_LIST + ">";
    final static String ORDER_PROPERTY_LIST_END = "</" + ORDER_PROPERTY_LIST + ">\n";

    final static String ORDER_PROPERTY = "order_property";
    final static String ORDER_PROPERTY_START = "<" + ORDER_PROPERTY + ">";
    final static String ORDER_PROPERTY_END = "</" + ORDER_PROPERTY + ">\n";

    private String filePathPrefix;
    private Facility facility;
    /**
     * Holds Subscriptions.OrderType objects; their XML form stores only each type's getType()
     * text.
     */
    private Collection orderTypes;
    /**
     * Holds plain property-name strings.
     */
    private Collection displayedProperties;
    
    /**
     * The APP::SUBSCRIPTIONS content that both lists are saved to. It starts as a new unsaved
     * record and refresh replaces it with a stored one when one is found.
     */
    private Content jomParentItem;


    /**
     * Creates, but does not insert, a parent record whose two properties are the XML of empty
     * lists; refresh inserts it only when its search finds no stored parent record for the user. A
     * GeneralException from the library lookups is rethrown as a WorkteamException with the same
     * message.
     */
    public SubscriptionsImpl(Facility facility, String name) throws WorkteamException {
        super(facility, name);
        this.facility = facility;
        
        
        orderTypes = new Vector();
        displayedProperties = new Vector();

        
        try {
            TypeDescription td = ((LibraryImpl)facility.getLibrary()).getJOMLibrary().getContentTypeDescription("APP::SUBSCRIPTIONS");
            jomParentItem = ((FacilityImpl)facility).getJOMFacility().createContent(td.getSID());
            
            jomParentItem.setPropertyValue(DISPLAY_PROPERTIES_PROP, generateXmlDisplayPropertyListString(displayedProperties));
            jomParentItem.setPropertyValue(ORDER_PROPERTIES_PROP, generateXmlOrderPropertyListString(orderTypes));
            
        } catch (GeneralException e) {
            throw new WorkteamException(e.getMessage());
        }
               
    }


    /**
     * The new item shares this container's content2Elem map object, so map changes made through
     * either are seen by both. It is not placed in the container; pass it to addItem for that.
     */
    public SubscriptionsItem createSubscriptionsItem (String name, String objectId) throws WorkteamException {
        SubscriptionsItemImpl subscriptionsItemImpl = new SubscriptionsItemImpl(facility, name, objectId);
        subscriptionsItemImpl.content2Elem = this.content2Elem;
        return subscriptionsItemImpl;
    }



    /**
     * OrderTypeImpl is an inner class, so the result is tied to this container instance.
     */
    public Subscriptions.OrderType createOrderType (String propertyName) {
        return new OrderTypeImpl(propertyName);
    }

    /**
     * Persists the item with insert before its element enters the list, so if insert throws, the
     * element tree is left unchanged.
     */
    private void insertItem(List children, SubscriptionsItem item, int index) throws WorkteamException {
        Element element = ((SubscriptionsItemImpl)item).getElement();
        ((SubscriptionsItemImpl)item).insert();
        children.add(index, element);
        ((SubscriptionsItemImpl)item).setParent(this);
    }
    
    /**
     * Places the item just before the container's name child, which keeps items ahead of the
     * fields; the container must have a name child for the index to be valid.
     */
    public void addItem(SubscriptionsItem item) throws WorkteamException {
        List children = element.getChildren();
        int nameIndex = children.indexOf(element.getChild("name"));
        insertItem(children, item, nameIndex);
    }

    /**
     * Deletes the stored record first, then drops the element from the container; content2Elem is
     * not changed here.
     */
    public void removeItem(SubscriptionsItem item) throws WorkteamException {
        ((SubscriptionsItemImpl)item).delete();
        List children = element.getChildren();
        children.remove(((SubscriptionsItemImpl)item).getElement());
    }

    /**
     * Saves and updates the parent record before touching memory, so a failing update leaves
     * orderTypes and the element as they were. The new list element goes back at the old one's
     * position, which keeps the child order. getOrderBy then returns this same collection object.
     */
    public void setOrderBy(Collection types) throws WorkteamException {
        jomParentItem.setPropertyValue(ORDER_PROPERTIES_PROP, generateXmlOrderPropertyListString(types));
        jomParentItem.update();
        orderTypes = types;
        Element origChild = getElement().getChild(ORDER_PROPERTY_LIST);
        int index = getElement().getChildren().indexOf(origChild);
        getElement().getChildren().remove(origChild);
        Element newChild = generateXmlOrderPropertyListElement(types);
        getElement().getChildren().add(index, newChild);
    }

    public Collection getOrderBy() {
        return orderTypes;
    }

    /**
     * Same steps as setOrderBy, applied to the display list; properties must hold Strings, since
     * the string builder casts each entry.
     */
    public void setDisplayedProperties(Collection properties) throws WorkteamException {
        jomParentItem.setPropertyValue(DISPLAY_PROPERTIES_PROP, generateXmlDisplayPropertyListString(properties));
        jomParentItem.update();
        displayedProperties = properties;
        Element origChild = getElement().getChild(DISPLAY_PROPERTY_LIST);
        int index = getElement().getChildren().indexOf(origChild);
        getElement().getChildren().remove(origChild);
        Element newChild = generateXmlDisplayPropertyListElement(properties);
        getElement().getChildren().add(index, newChild);
    }

    public Collection getDisplayedProperties() {
        return displayedProperties;
    }

    /**
     * Counts only direct children named item, not the other container fields.
     */
    public int size() {
        return element.getChildren("item").size();
    }
 
 
  public Vector getAllItems() throws WorkteamException {
      
      // Keyed by the items themselves, so the result comes out in the items' natural order. When
      // two items compare equal, only the last one put is kept.
      TreeMap itemTree = new TreeMap();
      HashMap libMap = new HashMap();
      
      User user = facility.getLibrary().getLoggedOnUser();
      Collection libList = user.getAllLibraryNames();
      Iterator iter = libList.iterator();
      
      // Adds one empty sid-to-item map per library the user can reach. An item whose library is
      // not a key here is marked unavailable at once.
      while (iter.hasNext()) {          
          String libName = (String) iter.next();
          libMap.put(libName, new HashMap());
      }
      
      Collection children = element.getChildren("item");
      iter = children.iterator();
      while (iter.hasNext()) {

          Element child = (Element) iter.next();
          // The id text must be a decimal integer, or the Integer constructor throws
          // NumberFormatException. Only the first Content in content2Elem with that SID is used,
          // and a child with no matching Content is left out of the result.
          Integer sid = new Integer(child.getChild("id").getText());

          Iterator cIter = content2Elem.keySet().iterator();
          while (cIter.hasNext()) {
              Content content = (Content) cIter.next();
              if (content.getSID().equals(sid)) {
            
                  SubscriptionsItemImpl item = new SubscriptionsItemImpl(child, content);
                  item.content2Elem = this.content2Elem;
                  item.setParent(this);
                  // A null map means the item's library name is not among the user's libraries.
                  Map map = (Map) libMap.get(item.getLibrary());
                  if (map == null) {
                      item.setStatus(SubscriptionsItem.Status.UNAVAILABLE);
                      itemTree.put(item, item);
                  } else {
                      map.put(item.getSid(), item);
                  }
                  break;
              }
          }
      }           

      // now we have a collection of all subscription items (libraries on which 
      // we have a valid cms session) (keys in map) and each one has a hashmap of 
      // all items (sids are keys) from that library
      iter = libList.iterator();
      while (iter.hasNext()) {          
          String libName = (String) iter.next();
          Map map = (Map)libMap.get(libName);
          LibraryImpl libImpl = null;
          try {
              // If the library cannot be opened, every item collected for it is marked UNAVAILABLE
              // and the loop moves on to the next library.
              libImpl = (LibraryImpl)facility.getLibrary().getSession().getLibraryByName(libName);
          } catch (WorkteamException e) {
              Iterator mapIter = map.values().iterator();
              while (mapIter.hasNext()) {
                  SubscriptionsItemImpl item = (SubscriptionsItemImpl) mapIter.next();
                  item.setStatus(SubscriptionsItem.Status.UNAVAILABLE);
                  itemTree.put(item, item);
              }
              continue;
          }

          // do a search for the workspaces with sids in map
          Integer[] sids = (Integer[]) map.keySet().toArray(new Integer[map.size()]);
          SearchBySidArgument sidArg = new SearchBySidArgument(sids);
          Collection wsColl = new Vector();
          Collection fColl = new Vector();
          try {
              // Fills wsColl with the matching workspaces and fColl with their parent facilities'
              // workspaces. FacilityImpl objects are built from fColl so that each workspace can
              // be matched to its parent by SID.
              libImpl.getJOMLibrary().getWorkspaces(sidArg, wsColl, fColl);
          } catch (WorkteamException e) {
              Iterator mapIter = map.values().iterator();
              while (mapIter.hasNext()) {
                  SubscriptionsItemImpl item = (SubscriptionsItemImpl) mapIter.next();
                  item.setStatus(SubscriptionsItem.Status.UNAVAILABLE);
                  itemTree.put(item, item);
              }
              continue;
          }

          // get the list of facilities
          Vector facilityV = new Vector();
          Context context = new Context(libImpl);

          Iterator fIter = fColl.iterator();
          while (fIter.hasNext()) {
              Workspace jomWS = (Workspace) fIter.next();
   
              facilityV.add(new FacilityImpl(context, jomWS));
          }
          
          Iterator wsIter = wsColl.iterator();
          while (wsIter.hasNext()) {
              Workspace jomWS = (Workspace) wsIter.next();
              Integer wsType = (Integer)jomWS.getPropertyValue("BASE::WORKSPACE_TYPE");
              Integer parentSID = (Integer)jomWS.getPropertyValue("BASE::PARENT_WORKSPACE_RSID");


              // A workspace with no parent is skipped here. It still appears in wsColl, so the
              // check below does not mark it either, and its item is left out of the result.
              if (parentSID == null) {
                  continue;
              }
              Facility facility = null;
              fIter = facilityV.iterator();
              while (fIter.hasNext()) {
                  FacilityImpl facilityImpl = (FacilityImpl) fIter.next();
                  if (facilityImpl.getSID().equals(parentSID)) {
                      facility = facilityImpl;
                      break;
                  }
              }
              // A parent SID with no facility in fColl aborts the whole call with an exception,
              // rather than marking a single item.
              if (facility == null) {
                  throw new WorkteamException("Internal error (library search) - no facility found for returned workspace");
              }
              WorkspaceImpl wsImpl = null;
              // The workspace type picks the wrapper: the default type gives a WorkspaceImpl, the
              // catalog type a CatalogImpl.
              if (wsType.equals(WorkspaceImpl.DEFAULT_WORKSPACE)) {
                  wsImpl = new WorkspaceImpl(context, facility, jomWS);
              } else if (wsType.equals(WorkspaceImpl.CATALOG_WORKSPACE)) {
                  wsImpl = new CatalogImpl(context, facility, jomWS);
              }

              // The item is found by the workspace SID; a frozen workspace gives FROZEN, any other
              // gives ACTIVE.
              SubscriptionsItemImpl item = (SubscriptionsItemImpl) map.get(wsImpl.getSID());
              item.setWorkspace(wsImpl);
              item.setStatus(wsImpl.isFrozen() ? SubscriptionsItem.Status.FROZEN : SubscriptionsItem.Status.ACTIVE);
              itemTree.put(item, item);
          }

          // now go through the list and check for ones that did not come back in the result
          for (int i = 0; i < sids.length; i++) {
              Workspace jomWS = null;    
              wsIter = wsColl.iterator();
              while (wsIter.hasNext()) {
                  jomWS = (Workspace) wsIter.next();
                  if (sids[i].equals(jomWS.getSID())) {
                      break;
                  } else {
                      jomWS = null;
                  }
              }
              if (jomWS == null) {
                  SubscriptionsItemImpl item = (SubscriptionsItemImpl) map.get(sids[i]);
                  item.setStatus(SubscriptionsItem.Status.INACCESSIBLE);
                  itemTree.put(item, item);
              }
          }
      }  //while iter      



      
      // Copies the tree values into a Vector in sorted order.
      Vector retList = new Vector();
      iter = itemTree.values().iterator();
      while (iter.hasNext()) {
          retList.add(iter.next());
      }
                     
      return retList;
   }

    /**
     * Builds the skeleton container text from this object's fields with empty order and display
     * lists; refresh parses it and then fills in the items and the lists.
     */
    String generateXml() {
        
        StringBuffer buf = new StringBuffer(256);
        
        buf.append(CONTAINER_START);
        buf.append(super.generateXmlFields());
        buf.append(ORDER_PROPERTY_LIST_START);
        buf.append(ORDER_PROPERTY_LIST_END);
        buf.append(DISPLAY_PROPERTY_LIST_START);
        buf.append(DISPLAY_PROPERTY_LIST_END);        
        buf.append(CONTAINER_END);        
        return buf.toString();
    }

    /**
     * Static form of the method above; it takes the fields from any Item instead of from this
     * object.
     */
    static String generateXml(Item item) throws WorkteamException {
        
        StringBuffer buf = new StringBuffer(256);
        
        buf.append(CONTAINER_START);
        buf.append(SubscriptionsItemImpl.generateXmlFields(item));
        buf.append(ORDER_PROPERTY_LIST_START);
        buf.append(ORDER_PROPERTY_LIST_END);
        buf.append(DISPLAY_PROPERTY_LIST_START);
        buf.append(DISPLAY_PROPERTY_LIST_END);
        buf.append(CONTAINER_END);
        return buf.toString();
    }

    /**
     * Gives one String, the element text, per display_property child, in document order. An empty
     * list gives an empty collection.
     */
    private Collection extractDisplayProperties(Element element) {        
        
        // Reads only direct children of the element passed in, so that element must be the
        // display_property_list root itself, which is what refresh passes.
        Collection retV = new Vector();           
        List children = element.getChildren(DISPLAY_PROPERTY);
        Element propElement;
        Iterator iter = children.iterator();
        while (iter.hasNext()) {
            propElement = (Element)iter.next();
            retV.add(propElement.getText());
        }   
        return retV;
    }

    /**
     * Values are appended without escaping, so each must be text that XmlUtil.buildElement can
     * parse back. For ["title", "date"] the result is
     * <display_property_list><display_property>title</display_property>\n<display_property>date</display_property>\n</display_property_list>\n.
     */
    private String generateXmlDisplayPropertyListString(Collection propList) 
    {
        StringBuffer buf = new StringBuffer(256);
        buf.append(DISPLAY_PROPERTY_LIST_START);
        
        Iterator iter = propList.iterator();
        while (iter.hasNext()) {
            buf.append(DISPLAY_PROPERTY_START);
            buf.append((String)iter.next());
            buf.append(DISPLAY_PROPERTY_END);
        }                
        buf.append(DISPLAY_PROPERTY_LIST_END);
        return buf.toString();
    }

    /**
     * Parses the same text the record stores, so the saved string and the in-memory child have the
     * same form.
     */
    private Element generateXmlDisplayPropertyListElement(Collection propList) {
        return XmlUtil.buildElement(generateXmlDisplayPropertyListString(propList)) ;
    }

    /**
     * Reads direct order_property children and wraps each text in an OrderTypeImpl, the reverse of
     * generateXmlOrderPropertyListString.
     */
    private Collection extractOrderProperties(Element element) {        
        
        Collection retV = new Vector();           
        List children = element.getChildren(ORDER_PROPERTY);
        Element propElement;
        Iterator iter = children.iterator();
        while (iter.hasNext()) {
            propElement = (Element)iter.next();
            retV.add(new OrderTypeImpl( propElement.getText()));
        }   
        return retV;
    }

    /**
     * Writes each entry's getType() text; an entry that is not an OrderType fails the cast with
     * ClassCastException.
     */
    private String generateXmlOrderPropertyListString(Collection propList) 
    {
        StringBuffer buf = new StringBuffer(256);
        buf.append(ORDER_PROPERTY_LIST_START);
        
        Iterator iter = propList.iterator();
        while (iter.hasNext()) {
            Subscriptions.OrderType type = (Subscriptions.OrderType)iter.next();
            buf.append(ORDER_PROPERTY_START);
            buf.append(type.getType());    
            buf.append(ORDER_PROPERTY_END);
        }                
        buf.append(ORDER_PROPERTY_LIST_END);
        return buf.toString();
    }

    private Element generateXmlOrderPropertyListElement(Collection propList) {
        return XmlUtil.buildElement(generateXmlOrderPropertyListString(propList)) ;
    }


  /**
   * Reloads all state for the logged-on trustee from storage and discards the current element and
   * content2Elem.
   */
  public void refresh() throws WorkteamException
  {        
      
      TypeDescription td = ((LibraryImpl)facility.getLibrary()).getJOMLibrary().getContentTypeDescription("APP::SUBSCRIPTIONS_ITEM");
      ContentResults results = ((FacilityImpl)facility).getJOMFacility().searchContent(td.getSID(), makeOwnerCondition());       

      content2Elem = new HashMap();
      // Starting from generateXml gives empty lists, which the parent-record step below replaces.
      element = XmlUtil.buildElement(generateXml());
      
      ArrayList cList = new ArrayList();
      for (int i = 0; i < results.size(); i++) {
          Content content = results.contentAt(i);
          Element newElement = XmlUtil.buildElement(SubscriptionsItemImpl.generateXml(content));
          content2Elem.put(content, newElement);
          cList.add(content);
      }    
      Iterator iter = cList.iterator();
      while (iter.hasNext()) {
          Content content = (Content) iter.next();
          Element childElement = (Element) content2Elem.get(content);
          // Inserting each at index 0 puts all items ahead of the fields and lists, but in reverse
          // of search order: results A, B, C end up as C, B, A.
          element.getChildren().add(0, childElement); // this must be the first child of container                
      }

      td = ((LibraryImpl)facility.getLibrary()).getJOMLibrary().getContentTypeDescription("APP::SUBSCRIPTIONS");
      results = ((FacilityImpl)facility).getJOMFacility().searchContent(td.getSID(), makeOwnerCondition()); 

      // With no stored parent record, the record made in the constructor is inserted with empty
      // lists, and the lists in memory stay empty.
      if (results.size() == 0) {
          
          jomParentItem.insert(); // its a new (empty) object so insert it
      } else {  
          for (int i = 0; i < results.size(); i++) {
              Content content = results.contentAt(i);
              // Each result overwrites jomParentItem and both lists, so with several records the
              // last one wins. The stored property strings become the new list children directly,
              // at the positions of the skeleton's lists.
              jomParentItem = content; // use the latest one, although we expect there to be only one
                                              
              Element propElem = XmlUtil.buildElement((String)content.getPropertyValue(DISPLAY_PROPERTIES_PROP));
              displayedProperties = extractDisplayProperties(propElem);
              Element origChild = getElement().getChild(DISPLAY_PROPERTY_LIST);
              int index = getElement().getChildren().indexOf(origChild);
              getElement().getChildren().remove(origChild);
              getElement().getChildren().add(index, propElem);
              
              propElem = XmlUtil.buildElement((String)content.getPropertyValue(ORDER_PROPERTIES_PROP));
              orderTypes = extractOrderProperties(propElem);
              origChild = getElement().getChild(ORDER_PROPERTY_LIST);
              index = getElement().getChildren().indexOf(origChild);
              getElement().getChildren().remove(origChild);
              getElement().getChildren().add(index, propElem);            
          }
      }
  }

  /**
   * For a trustee SID of 42 the argument text is APP::OWNER_TRUSTEE_RSID = 42, which limits
   * searches to records owned by the logged-on user.
   */
  private SearchArgument makeOwnerCondition() throws GeneralException {
      
      Integer loggedOnSID = ((LibraryImpl)facility.getLibrary()).getJOMLibrary().getLoggedOnTrustee().getSID();
      SearchArgument result = new SearchArgument("APP::OWNER_TRUSTEE_RSID" + " = " + loggedOnSID);
      return result;
  }

  /**
   * Deletes every stored item record, then every parent record, owned by the logged-on trustee.
   * The in-memory element, content2Elem and lists are not changed.
   */
  public void delete() throws WorkteamException {

      TypeDescription td = ((LibraryImpl)facility.getLibrary()).getJOMLibrary().getContentTypeDescription("APP::SUBSCRIPTIONS_ITEM");
      ContentResults results = ((FacilityImpl)facility).getJOMFacility().searchContent(td.getSID(), makeOwnerCondition());       
      for (int i = 0; i < results.size(); i++) {
          PersistableItem content = results.contentAt(i);
          content.delete();
      }


      td = ((LibraryImpl)facility.getLibrary()).getJOMLibrary().getContentTypeDescription("APP::SUBSCRIPTIONS");
      results = ((FacilityImpl)facility).getJOMFacility().searchContent(td.getSID(), makeOwnerCondition());       
      for (int i = 0; i < results.size(); i++) {
          PersistableItem content = results.contentAt(i);
          content.delete();
      }          
  }
  
  
    
  /**
   * Serialises the current in-memory element with the shared XMLOutputter, so it shows memory, not
   * storage.
   */
  public String dump() {        
      return outputter.outputString(element);     
  }

  /**
   * A non-static inner class, so each instance belongs to a SubscriptionsImpl. Its constructor is
   * package-private, so outside code gets one through createOrderType.
   */
  public class OrderTypeImpl extends Subscriptions.OrderType {
      
      OrderTypeImpl(String type) {
          super(type);
      }

  }
  
  private XMLOutputter outputter = new XMLOutputter();
  private final int MAX_BYTES = 10000;
  /**
   * Names of the parent record's properties that hold the display list and order list XML.
   */
  protected static final String DISPLAY_PROPERTIES_PROP = "APP::DISPLAY_PROPERTIES";
  protected static final String ORDER_PROPERTIES_PROP = "APP::ORDER_PROPERTIES"; 
  
}
