/*
 * Represents one entry of a subscriptions container and keeps its name, object id and id in step
 * across three places: the Java fields, a JDOM element and a persisted JOM content item. The
 * public constructors create a new JOM item and build the element from generateXml, while the
 * package constructor rebuilds an item from an element and JOM item that already exist. insert,
 * update and delete persist the JOM item, and the setters write to JOM before they change the
 * field and the element. compareTo sorts items by the parent container's orderBy list, and it
 * needs setParent, setWorkspace and setStatus to have been called first.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Subscriptions;
import com.torrono.cms.api.workteam.SubscriptionsItem;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.util.jdk11Util;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Persistable;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jdom.CDATA;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * The com.torrono.cms.workteam.SubscriptionsItemImpl class
 * represents a subcription item in a subscription container.
 *
 */
public class SubscriptionsItemImpl implements SubscriptionsItem, Comparable {

    //TAGS
    static final String ITEM = "item";
    /**
     * Text fragments that generateXml and generateXml(Item) join into the item markup; the name is
     * wrapped in a CDATA section so that the package constructor can read it back as a CDATA node.
     */
    static final String ITEM_START = "<item>\n";
    static final String ITEM_END = "</item>\n";
    static final String NAME = "name";
    static final String NAME_START = "<name><![CDATA[";
    static final String NAME_END = "]]></name>\n";
    /**
     * The object id is stored under an element named url, and both constructors and setObjectId
     * look up that child by this constant.
     */
    static final String OBJECT_ID = "url";
    static final String OBJECT_ID_START = "<url>";
    static final String OBJECT_ID_END = "</url>\n";
    static final String ID = "id";
    static final String ID_START = "<id>";
    static final String ID_END = "</id>\n";

    //fields
    protected String name;
    protected String objectId;
    protected String id;

    /**
     * Field initializers run before this body, so with an empty objectId the library stays "" and
     * sid stays -1. The element is built before the JOM item exists, so id is not set yet.
     */
    public SubscriptionsItemImpl(Facility facility, String name, String objectId) throws WorkteamException {
        this.name = name;
        this.objectId = objectId;

        if(!objectId.equals("")) {
            //initialize library and sid
            library = ObjectIdImpl.getLibraryNameById(objectId);
            sid = ObjectIdImpl.getSID(objectId);
        }

        //build element
        element = XmlUtil.buildElement(generateXml());

        //create jom content
        try {
            // Looks up the content type named by OBJECT_TYPE in the facility's JOM library, then
            // creates unsaved content of that type and copies name and objectId into its
            // properties. A GeneralException is rethrown as a WorkteamException that carries only
            // its message.
            TypeDescription td = ((LibraryImpl)facility.getLibrary()).getJOMLibrary().getContentTypeDescription(SubscriptionsItemImpl.OBJECT_TYPE);
            jomItem = ((FacilityImpl)facility).getJOMFacility().createContent(td.getSID());
            jomItem.setPropertyValue(SubscriptionsItemImpl.NAME_PROP, name);
            jomItem.setPropertyValue(SubscriptionsItemImpl.OBJECT_ID_PROP, objectId);
        } catch(GeneralException ge) {
            throw new WorkteamException(ge.getMessage());
        }

    }

    /**
     * Rebuilds an item from stored state. The name is the first content node of the name element,
     * cast to CDATA, or "" when that node is absent. id is not read here, so getId returns null
     * until setId runs.
     */
    SubscriptionsItemImpl (Element element, Item jomItem) throws WorkteamException {
        List list = element.getChild(NAME).getContent();
        name = list.size() > 0 ? ((CDATA)list.get(0)).getText() : "";
        objectId = element.getChild(OBJECT_ID).getText();

        if(!objectId.equals("")) {
            //initialize library and sid
            library = ObjectIdImpl.getLibraryNameById(objectId);
            sid = ObjectIdImpl.getSID(objectId);
        }

        this.element = element;
        this.jomItem = jomItem;
    }

    /**
     * Delegates with an empty objectId, so library and sid keep their defaults.
     */
    public SubscriptionsItemImpl(Facility facility, String name) throws WorkteamException {
        this(facility, name, "");
    }

    /**
     * Persists the JOM item first, then copies its SID into id and into the element's id child,
     * and caches the element under the JOM item in this instance's map.
     */
    protected void insert() throws WorkteamException {
        ((Persistable)jomItem).insert();

        //set id
        setId(jomItem.getSID().toString());

        //insert into map for caching
        content2Elem.put(jomItem, element);
    }

    /**
     * Removes the persisted content and drops its cache entry, which insert added.
     */
    protected void delete() throws WorkteamException {
        ((Persistable)jomItem).delete();
        content2Elem.remove(jomItem);
    }

    protected void update() throws WorkteamException {
        ((Persistable)jomItem).update();
    }

    /**
     * JOM is written and persisted before the field and the element change, so if update throws,
     * getName and the element keep the old name.
     */
    public void setName(String name) throws WorkteamException {
        jomItem.setPropertyValue(SubscriptionsItemImpl.NAME_PROP, name);
        update();
        this.name = name;
        List list = getElement().getChild(NAME).getContent();
        // Swaps the name element's CDATA node, if it holds one, for the new one.
        if (list.size() > 0) {
            list.remove(0);
        }
        // The name is added back as CDATA because the package constructor casts this node to CDATA
        // when it reads it.
        list.add(new CDATA(name));
    }

    public String getName() {
        return name;
    }

    /**
     * Same order as setName: persist first, then mirror the value in the field and the url
     * element.
     */
    public void setObjectId(String objectId) throws WorkteamException {
        jomItem.setPropertyValue(SubscriptionsItemImpl.OBJECT_ID_PROP, objectId);
        update();
        this.objectId = objectId;
        getElement().getChild(OBJECT_ID).setText(objectId);
    }

    public String getObjectId() {
        return objectId;
    }


    /**
     * Changes only the field and the element; the JOM item is not updated here.
     */
    public void setId(String id) {
        this.id = id;
        getElement().getChild(ID).setText(id);
    }

    public String getId() {
        return id;
    }

    /**
     * Property values come only from the attached workspace, so setWorkspace must be called first
     * or this throws.
     */
    public Object getPropertyValue(String propertyName) throws WorkteamException {
        if (workspaceImpl == null) {
            throw new WorkteamException("Item not in a state to return property values");
        }
        return workspaceImpl.getPropertyValue(propertyName);
    }

    Element getElement() {
        return element;
    }


    public void setParent(SubscriptionsImpl parent){
        this.parent=parent;
    };

    public SubscriptionsImpl getParent(){
        return parent;
    }


    public void setWorkspace(WorkspaceImpl wsImpl) {
        workspaceImpl = wsImpl;
    }

    public Workspace getWorkspace() {
        return workspaceImpl;
    }

    public void setStatus(SubscriptionsItem.Status status) {
        this.status=status;
    }

    public SubscriptionsItem.Status getStatus() {
        return status;
    }

    public String getLibrary() {
        return library;
    }

    public Integer getSid() {
        return sid;
    }

    //helpers:
    String generateXmlFields() {
        StringBuffer buf = new StringBuffer(256);

        buf.append(NAME_START);
        buf.append(name);
        buf.append(NAME_END);

        buf.append(OBJECT_ID_START);
        buf.append(objectId);
        buf.append(OBJECT_ID_END);

        buf.append(ID_START);
        buf.append(id);
        buf.append(ID_END);

        return buf.toString();
    }

    String generateXml() {
        StringBuffer buf = new StringBuffer(256);

        buf.append(ITEM_START);
        buf.append(generateXmlFields());
        buf.append(ITEM_END);

        return buf.toString();
    }

    /**
     * Builds the same markup from a JOM item instead of the fields. A missing name or object id
     * property becomes an empty element, and the id comes from the item's SID.
     */
    static String generateXmlFields(Item item) throws WorkteamException {
        StringBuffer buf = new StringBuffer(256);

        buf.append(NAME_START);
        buf.append(item.getPropertyValue(NAME_PROP) == null ? "" : item.getPropertyValue(NAME_PROP));
        buf.append(NAME_END);

        buf.append(OBJECT_ID_START);
        buf.append(item.getPropertyValue(OBJECT_ID_PROP) == null ? "" : item.getPropertyValue(OBJECT_ID_PROP));
        buf.append(OBJECT_ID_END);

        buf.append(ID_START);
        buf.append(item.getSID());
        buf.append(ID_END);

        return buf.toString();
    }

    static String generateXml(Item item) throws WorkteamException {
        StringBuffer buf = new StringBuffer(256);

        buf.append(ITEM_START);
        buf.append(generateXmlFields(item));
        buf.append(ITEM_END);

        return buf.toString();
    }

    /**
     * Two items are equal only when their JDOM elements compare equal, whatever their fields hold.
     */
    public boolean equals(Object obj) {
        //compares the underlying XML elements
        if(!(obj instanceof SubscriptionsItemImpl)) {
            return false;
        }
        SubscriptionsItemImpl cmpItem = (SubscriptionsItemImpl)obj;
        return cmpItem.getElement().equals(getElement());
    }

    //override
    public int compareTo(Object o) {
        // Applies each order type in turn and stops at the first nonzero result. For example, with
        // orderBy [STATUS, FACILITY], equal status codes give 0, then facility names "Alpha" and
        // "Beta" give a negative value and the loop ends.
        int retCmp = 0;
        SubscriptionsItemImpl cmpKey = (SubscriptionsItemImpl)o;
        String cmpFacilityName, thisFacilityName;
        try {
            //loop through orderBy to check for order
            //!!!assumes orderBy is properly initialized!!!
            Iterator iter = parent.getOrderBy().iterator();
            while (iter.hasNext()) {
                Subscriptions.OrderType orderType = (Subscriptions.OrderType)iter.next();
                //loop through all the fields and order accordingly
                if(orderType.equals(Subscriptions.OrderType.FACILITY)) {
                    //check for any nulls of workspace
                    if ((getWorkspace() != null) && cmpKey.getWorkspace() != null) {
                        cmpFacilityName = cmpKey.getWorkspace().getParent().getName();
                        thisFacilityName = getWorkspace().getParent().getName();
                        retCmp = thisFacilityName.compareTo(cmpFacilityName);
                    }
                } else if (orderType.equals(Subscriptions.OrderType.STATUS)) {
                    // Compares the numeric codes of the two statuses, so both items need a status
                    // set.
                    retCmp = jdk11Util.compareTo(new Integer(status.getCode()), new Integer(cmpKey.status.getCode()));
                } else {
                    //check for any nulls of workspace
                    if ((getWorkspace() != null) && cmpKey.getWorkspace() != null) {
                        // For any other order type, its type string names a workspace property.
                        // The Java class of this item's value picks the comparison, and a value of
                        // any other class leaves the result 0.
                        String propertyType = orderType.getType();
                        Object cmpProp = cmpKey.getWorkspace().getPropertyValue(propertyType);
                        Object thisProp = getWorkspace().getPropertyValue(propertyType);
                        if(thisProp instanceof Integer) {
                            retCmp = jdk11Util.compareTo((Integer)thisProp, (Integer)cmpProp);
                        } else if (thisProp instanceof Long) {
                            retCmp=jdk11Util.compareTo((Long)thisProp, (Long)cmpProp);
                        } else if (thisProp instanceof String) {
                            retCmp = ((String)thisProp).compareTo((String)cmpProp);
                        } else if (thisProp instanceof Date) {
                            retCmp = jdk11Util.compareTo((Date)thisProp, (Date)cmpProp);
                        }
                    }
                }
                //break out if found a diff
                if(retCmp != 0) {
                    break;
                }
            }

            //if so-far, no-diff, order distinct items by identity...these should not be ==...
            if (retCmp == 0 && this != cmpKey) {
                // Distinct items that tie on every key are still ordered by identity hash, giving
                // -1 or 1, so a sorted set keeps both. Only an item compared with itself returns
                // 0.
                retCmp = System.identityHashCode(this) < System.identityHashCode(cmpKey) ? -1 : 1;
            }
        } catch (WorkteamException e) {
            // A failed property read is printed, and the result computed so far is returned.
            e.printStackTrace();
        }
        return retCmp;
    }

    //internal
    protected String library = "";
    /**
     * Stay at "" and -1 unless a non-empty objectId was parsed in a constructor.
     */
    protected Integer sid = new Integer(-1);
    protected Element element;
    private WorkspaceImpl workspaceImpl;
    private SubscriptionsImpl parent;
    private SubscriptionsItem.Status status;

    private XMLOutputter outputter = new XMLOutputter();

    //for caching
    protected HashMap content2Elem = new HashMap();


    protected Item jomItem;

    /**
     * Property names and content type name used in the JOM library for subscription items.
     */
    protected static final String NAME_PROP = "APP::NAME";
    protected static final String OBJECT_ID_PROP = "APP::OBJECT_ID";
    protected static final String OBJECT_TYPE = "APP::SUBSCRIPTIONS_ITEM";

}
