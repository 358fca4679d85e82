/*
 * Keeps a user's worklist of one type as a JDOM container element whose item children mirror
 * APP::WORKLIST_ITEM contents owned by the logged-on trustee. refresh rebuilds the element and the
 * content-to-element map from a content search, newest first. The map is handed to every item the
 * list creates or returns, so those items and the list share the same entries. addItem drops an
 * older entry with the same URL, stores and prepends the new item, then trims the bottom down to
 * the maximum size, deleting each trimmed content. delete removes the stored contents of this type
 * and owner without touching the in-memory element.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Worklist;
import com.torrono.cms.api.workteam.WorklistItem;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.PersistableItem;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * "Worklist" class
 */
public class WorklistImpl extends WorklistItemImpl implements Worklist {

	public WorklistImpl(Facility facility, String name, Integer type) {
		super(facility, name, type);
		// Kept here as well because the search conditions and the items made by createWorklistItem
		// use it.
		this.type = type;
	}

	public WorklistItem createWorklistItem(String name,
			String objectId,
			Date accessTime,
			ApplicationFormat format) {
		// The format must be an ApplicationFormatImpl and only its SID is passed on; this variant
		// gives the item an empty icon and shares this list's content-to-element map with it.
		Integer formatSid = ((ApplicationFormatImpl)format).getSID();
		WorklistItemImpl worklistItemImpl = 
			new WorklistItemImpl(facility, name, objectId, accessTime, 
					"", type, formatSid); 
		worklistItemImpl.content2Elem = this.content2Elem;
		return worklistItemImpl;
	}

	public WorklistItem createWorklistItem(String name,
			String objectId,
			Date accessTime,
			String icon,
			ApplicationFormat format) {
		Integer formatSid = ((ApplicationFormatImpl)format).getSID();
		WorklistItemImpl worklistItemImpl = 
			new WorklistItemImpl(facility, name, objectId, accessTime, 
					icon, type, formatSid); 
		worklistItemImpl.content2Elem = this.content2Elem;
		return worklistItemImpl;
	}

	/**
	 * Returns the first content whose SID equals the given one, or null when none does; each call
	 * costs one pass over the map.
	 */
	private Content findJomContent(Integer sid) {
		Content retContent = null;
		// The content-element map is keyed by the jom content object,
		// so scan all its keys for the matching SID.
		Collection contentItems = content2Elem.keySet();
		Iterator cIter = contentItems.iterator();
		while (cIter.hasNext()) {
			Content content = (Content) cIter.next();
			if (content.getSID().equals(sid)) {
				retContent = content;
				break;
			}
		}
		return retContent;
	}
	private void removeChild(List itemChildren, Element removeChild) 
	throws WorkteamException {
		// The id child's text must parse as an integer, otherwise a NumberFormatException is
		// thrown before anything is removed.
		Integer sid = new Integer(removeChild.getChild("id").getText());
		Content foundContent = findJomContent(sid);
		// found it, remove it.
		if (foundContent != null) {
			// A failed delete is printed and rethrown, so the map entry and the element stay
			// in place.
			try {
				foundContent.delete();
			} catch (WorkteamException e) {
				e.printStackTrace();
				throw e;
			}
			content2Elem.remove(foundContent);
		}
		// The element is detached even when no content matched; JDOM's getChildren list is live,
		// so removing from it takes the child out of the container.
		itemChildren.remove(removeChild);
	}
	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.Worklist#addItem(com.torrono.cms.api.workteam.WorklistItem)
	 */
	public void addItem(WorklistItem item) throws WorkteamException {
		// 1. Remove the item's older occurrence if it exists.
		List itemChildren = element.getChildren("item");
		Iterator iter = itemChildren.iterator();
		// At most one earlier occurrence is removed, and the break also keeps the iterator from
		// advancing after removeChild has changed the list underneath it.
		while (iter.hasNext()) {
			Element child = (Element) iter.next();
			Element urlChild = child.getChild("url");
			Element itemUrlChild = ((WorklistItemImpl)item).getElement().getChild("url");
			// Entries are matched by the text of their url children, so both elements must have
			// one.
			if (urlChild.getText().equals(itemUrlChild.getText())) {
				removeChild(itemChildren, child);
				break;
			}
		}
		// 2. Insert the item at the top of the list.
		((WorklistItemImpl)item).insert();
		// insert() runs before the element is prepended, so if it throws, the list is left
		// unchanged.
		element.getChildren().add(0, ((WorklistItemImpl)item).getElement());
		// 3. Remove excessive items at the bottom of the list.
		int removeIndex = itemChildren.size();
		// Removes the last item while the count exceeds the maximum. With maxSize 50 and 52 items:
		// removeIndex 51, 52 > 50, remove index 51; removeIndex 50, 51 > 50, remove index 50;
		// removeIndex 49, 50 > 50 fails, leaving 50 items.
		while(--removeIndex + 1 > this.getMaxSize()) {
			removeChild(itemChildren, ((Element)itemChildren.get(removeIndex)));
		}
	}// addItem

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.Worklist#removeItem(com.torrono.cms.api.workteam.WorklistItem)
	 */
	public void removeItem(WorklistItem item) throws WorkteamException {
		((WorklistItemImpl)item).delete();
		// Deletion comes first, so if it throws, the element stays in the list.
		List children = element.getChildren();
		children.remove(((WorklistItemImpl)item).getElement());
	}

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.Worklist#size()
	 */
	public int size() {
		// Counts only children named item.
		return element.getChildren("item").size();
	}

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.Worklist#setMaxSize(int)
	 */
	public void setMaxSize(int maxSize) {
		// Accepted as is, with no range check; addItem trims while the item count exceeds it, and
		// the default is 50.
		this.maxSize = maxSize;
	}

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.Worklist#getMaxSize()
	 */
	public int getMaxSize() {
		return maxSize;
	}

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.Worklist#getAllItems()
	 */
	public Vector getAllItems() throws WorkteamException {
		// Each item element is matched by its id against the map keys. An element with no matching
		// content is left out, and the result keeps the element order, newest first after refresh.
		Vector retList = new Vector();
		Collection children = element.getChildren("item");
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			Element child = (Element) iter.next();
			Integer sid = new Integer(child.getChild("id").getText());
			// The content-element map is keyed by the jom content object,
			// so scan all its keys for the matching SID.
			Collection contentItems = content2Elem.keySet();
			Iterator cIter = contentItems.iterator();
			while (cIter.hasNext()) {
				Content content = (Content) cIter.next();
				if (content.getSID().equals(sid)) {
					WorklistItemImpl worklistItemImpl =
						new WorklistItemImpl(facility, child, content); 
					retList.add(worklistItemImpl);
					worklistItemImpl.content2Elem = this.content2Elem;
				}
			}
		}
		return retList;
	}//getAllItems
	
	/**
	 * @see com.torrono.cms.api.workteam.impl.ItemImpl
	 */
	String generateXml() {
		StringBuffer buf = new StringBuffer(256);
		buf.append(WorklistImpl.CONTAINER_START);
		buf.append(super.generateXmlFields());
		buf.append(WorklistImpl.CONTAINER_END);
		return buf.toString();
	}//generateXml
	/**
	 * Utility method for generating XML content that represents this item.
	 * 
	 *
	 * @return XML string.
	 */
	static String generateXml(Item item) throws WorkteamException {
		// Same layout as the instance version, but the fields come from the given JOM item.
		StringBuffer buf = new StringBuffer(256);
		buf.append(WorklistImpl.CONTAINER_START);
		buf.append(WorklistItemImpl.generateXmlFields(item));
		buf.append(WorklistImpl.CONTAINER_END);
		return buf.toString();
	}//generateXml
	/**
	 * (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.impl.ItemImpl
	 */
	public void refresh() throws WorkteamException {
		
		TypeDescription td = ((LibraryImpl)this.facility.getLibrary()).
	    													getJOMLibrary().
	    													getContentTypeDescription("APP::WORKLIST_ITEM");
		SearchArgument sArg = new SearchArgument();
		// Produces a condition such as APP::TYPE = 1 AND APP::OWNER_TRUSTEE_RSID = 7, with results
		// sorted by creation time ascending.
		sArg.setCondition("APP::TYPE = " + type.toString() + " AND " + this.makeOwnerCondition());
		Long propSid = td.getPropertyDescription("APP::CREATED_TIME").getSID();
		SearchOrder sOrder = new SearchOrder(propSid, true); // ascending
		sArg.setSearchOrder(new Object[] {sOrder});
		
        ContentResults results = ((FacilityImpl)this.facility).getJOMFacility().
        									searchContent(td.getSID(), sArg);
        
        // A new map replaces the old one, so items handed out before this refresh keep a reference
        // to the old map.
        this.content2Elem = new HashMap();

        // The element is rebuilt from scratch, discarding all earlier children.
        this.element = XmlUtil.buildElement(this.generateXml());
        
        ArrayList cList = new ArrayList();
        for (int i = 0; i < results.size(); i++) {
        	Content content = results.contentAt(i);
        	Element newElement = XmlUtil.buildElement(WorklistItemImpl.generateXml(content));
        	this.content2Elem.put(content, newElement);
        	cList.add(content);
        }
        // Insert each element at the top, so the last found ends up first.
        Iterator iter = cList.iterator();
        // With creation times t1 < t2 < t3, the children end up as t3, t2, t1, the same
        // newest-first order addItem produces; no trimming to the maximum size happens here.
        while (iter.hasNext()) {
        	Content content = (Content) iter.next();
        	Element childElement = (Element) this.content2Elem.get(content);
        	element.getChildren().add(0,childElement);
        }
	}// refresh

	/**
	 * (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.impl.ItemImpl
	 */
	public void delete() throws WorkteamException {
		TypeDescription td = ((LibraryImpl)this.facility.getLibrary()).
													getJOMLibrary().
													getContentTypeDescription("APP::WORKLIST_ITEM");
		SearchArgument sArg = new SearchArgument();
		// Same type and owner condition as refresh, so every stored item of this list for the
		// logged-on trustee is deleted, while the element and map are left as they are.
		sArg.setCondition("APP::TYPE = " + type.toString() + " AND " + this.makeOwnerCondition());
		
        ContentResults results = ((FacilityImpl)this.facility).
										getJOMFacility().
										searchContent(td.getSID(), sArg);
        
        for (int i = 0; i < results.size(); i++) {
        	PersistableItem content = (PersistableItem) results.contentAt(i);
        	content.delete();
        }// for results 
	}// delete
	public String dump() {
		// Serializes the current in-memory element, which reflects the last refresh plus any later
		// changes.
		return this.outputter.outputString(this.element);
	}
	private String makeOwnerCondition() throws GeneralException {
		// The owner is the trustee logged on to the library, so every search and delete covers
		// only that user's items.
		Integer loggedOnSID = 
			((LibraryImpl)this.facility.getLibrary()).
				getJOMLibrary().
				getLoggedOnTrustee().
				getSID();
		String result = new StringBuffer().append("APP::OWNER_TRUSTEE_RSID = ").
		append(loggedOnSID).toString();
		return result;
	}
	// attributes -------------------------------------------------------
    
	private int maxSize = 50;
	private Integer type;

    // constants --------------------------------------------------------
    
    /* 
	 * Worklist types, stored as INTEGER values.
	 */
    public static final Integer LAST_VISITED_TYPE = new Integer(0);
	/**
	 * Values compared against APP::TYPE in the search conditions.
	 */
	public static final Integer DOCUMENT_TYPE = new Integer(1);
	public static final Integer FAVORITES_TYPE = new Integer(2);

	static final String CONTAINER = "container";
	/**
	 * Opening and closing tags, each followed by a newline, that wrap the generated fields.
	 */
	static final String CONTAINER_START = "<" + CONTAINER + ">\n";
	static final String CONTAINER_END = "</" + CONTAINER + ">\n";

	// helpers ----------------------------------------------------------
    private XMLOutputter outputter = new XMLOutputter();
    private final int MAX_BYTES = 10000;
    
    private String filePathPrefix;
}
