package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Favorites;
import com.torrono.cms.api.workteam.FavoritesItem;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.composite.NonUniquePropertyException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.PersistableItem;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * A collection of FavoritesItems and/or Favorites. This is implemented as a root
 * level object with no name or type. Upon instantiation of an empty Favorites
 * object, a "refresh" call must be made before any other operations take place.<br>
 * <br>
 * Upon insertion of any Favorites or FavoritesItem, the object is stored in the
 * database immediately.<br>
 * <br>
 * Upon deletion of a Favorites/FavoritesItem, the corresponding object is 
 * deleted immediately.<br>
 * <br>
 * Selection and ordering are not stored in the database. As such, nothing is "saved" 
 * by handling these functions.<br>
 * 
 * The "refresh" operation REBUILDs the tree by re-reading from the database.
 * 
 */

public class FavoritesImpl extends FavoritesItemImpl implements Favorites {
	
	static final String CONTAINER = "container";	
	static final String CONTAINER_START = "<container>\n";
	static final String CONTAINER_END = "</container>\n";
	
	private static final String FILE_PATH_PREFIX = "com.torrono.workteam.favorites.";
	
	public FavoritesImpl (Facility facility,
				  Integer parentSid, 
				  String name) {		
		this (facility, parentSid, name, ""); 
		// parentSid is -1 for top level
	}
	
	public FavoritesImpl (Facility facility,
						Integer parentSid,
						String name, 
						String icon) {
		super (facility, parentSid, name, icon);
	}
		
    public FavoritesImpl (Facility facility, Element element, Content root) {
        super (facility, element, root);		
	}
    		
	FavoritesImpl (String name, Facility facility) {
		// A top-level Favorites has parent SID -1 and starts with its own empty content2Elem map.
		this (facility, new Integer (-1), name); // a top-level Favorites is automatically created
		this.content2Elem = new HashMap ();
	}

	/**
	 * The child shares this object's content2Elem map. It is not stored until it is passed to
	 * addItem or replaceItem.
	 */
	public Favorites createFavorites (String name, String icon) {
		FavoritesImpl fav =
			new FavoritesImpl (facility,
							   new Integer (getId ()),
							   name,
							   icon);
		fav.content2Elem = this.content2Elem;
		return fav;
	}
		
	public FavoritesItem createFavoritesItem (String name,
									      String url,
									      FavoritesItem.Type type,
									      String icon,
									      String target,
									      Boolean selected,
									      ApplicationFormat appFormat) {
		Integer formatSid = ((ApplicationFormatImpl)appFormat).getSID ();
		FavoritesItemImpl fav =
			new FavoritesItemImpl (facility,
							   	   new Integer (getId ()),
							   	   name,
							   	   url,
							   	   type,
							   	   icon,
							   	   target,
							   	   selected,
							   	   formatSid);
		fav.content2Elem = this.content2Elem;
		return fav;
	}

	/**
	 * The item is persisted before its element joins the tree, so the tree only gains records that
	 * were stored. A same-named item is dropped silently and the tree stays unchanged.
	 */
	private void insertItem (List children, FavoritesItem f, int index)
		throws WorkteamException {

		Element e = ((FavoritesItemImpl)f).getElement ();
		try {
			((FavoritesItemImpl)f).insert ();
		} catch (NonUniquePropertyException nu) {
			// simply ignore attempts to add same-named item
			return;
		}
		children.add (index, e);		
	}
		
	/**
	 * NOTE: simply ignores the last index parameter!
	 */
	public void addItem (FavoritesItem item, int index)
		throws WorkteamException {
			addItem (item);
	}
	
	/**
	 * New items go just before the "name" child, ahead of the fields that follow it.
	 */
	public void addItem (FavoritesItem item) throws WorkteamException {
		List children = element.getChildren ();
		int nameIndex = children.indexOf (element.getChild ("name"));
		insertItem (children, item, nameIndex);
	}
	public void removeItem (FavoritesItem item) throws WorkteamException {
		((FavoritesItemImpl)item).delete ();
		List children = element.getChildren ();
		children.remove (((FavoritesItemImpl)item).getElement ());
	}
	/**
	 * The original is deleted before the replacement is inserted. If the replacement's name is not
	 * unique, the original is still gone and nothing takes its place.
	 */
	public void replaceItem (FavoritesItem originalItem, 
						     FavoritesItem replacementItem)
		throws WorkteamException {
		// this is simply the combination of removeItem and addItem
		((FavoritesItemImpl)originalItem).delete ();
		List children = element.getChildren ();
		// The position is captured before removal so the replacement takes the original's slot.
		int index = children.indexOf (((FavoritesItemImpl)originalItem).getElement ());
		children.remove (((FavoritesItemImpl)originalItem).getElement ());
		insertItem (children, replacementItem, index);		
	}
	public void orderItem (FavoritesItem item, int newOrder)
		throws WorkteamException {
			// ordering is not stored
	}
	/**
	 * Counts direct children only; items inside nested containers are not included.
	 */
	public int size () {
		return element.getChildren ("item").size () + 
		       element.getChildren ("container").size ();
	}

	public Vector getAllItems () throws WorkteamException {
				
		Vector retList = new Vector ();
		Collection children = element.getChildren ();
		Iterator iter = children.iterator ();
		while (iter.hasNext ()) {
			Element e = (Element)iter.next ();
			// Field children such as id, name and selected share the element with the items, so
			// only "item" and "container" elements become entries.
			if ((e.getName ().equals ("item")) || (e.getName ().equals ("container"))) {
				retList.add (generateItem (e));
			} // otherwise, ignore it
		}
		return retList;
	}

	/**
	 * Will only return FavoritesItems.Type.OBJECT_ID types
	 */
	public Vector getAllItemsByObjectIdType (Class itemClass) throws WorkteamException {
		Vector retList = new Vector ();
		Collection list = getAllItems ();
		Iterator iter = list.iterator ();
		while (iter.hasNext ()) {
			FavoritesItem item = (FavoritesItem)iter.next ();
			if (item.getType ().equals (FavoritesItem.Type.OBJECT_ID)) {
				// For OBJECT_ID items the url holds the object id. isAssignableFrom also matches
				// subclasses of itemClass.
				Class cmpClass = ObjectIdImpl.getObjectTypeById (item.getUrl ()); 
				if (itemClass.isAssignableFrom (cmpClass)) {
					retList.add (item);
				}
			}
		}
		return retList;
	}
	
	/**
	 * Direct "item" children are checked first, then each container and its subtree depth-first.
	 * The first match wins, and the loop stops as soon as a recursive call finds one.
	 */
	private Element getChildById (Element element, String id) {
		Element retElement = null;
		List children = null;
		Iterator iter = null;
		
		// first, check if the direct descendant is the one looked for
		
		children = element.getChildren ("item");
		iter = children.iterator ();
		while (retElement == null && iter.hasNext ()) {
			Element child = (Element)iter.next ();
			if (child.getChild ("id").getText ().equals (id)) {
				retElement = child;
				break;
			}
		}
		
		// if not, check its children
		
		if (retElement == null) {
			children = element.getChildren ("container");
			iter = children.iterator ();
			while (retElement == null && iter.hasNext ()) {
				Element child = (Element)iter.next ();
				if (child.getChild ("id").getText ().equals (id)) {
					retElement = child;
					break;
				} else {
					retElement = getChildById (child, id);
				}
			}
		}
		
		return retElement;
	}
	
	// collects selected descendants only; the top-level "container" itself
	// is checked separately by the caller
	private Vector getSelectedChildren (Element element) {
		Vector retV = new Vector ();
		List children = null;
		Iterator iter = null;
		
		// first, add all "item"'s
		
		children = element.getChildren ("item");
		iter = children.iterator ();
		while (iter.hasNext ()) {
			Element child = (Element)iter.next ();
			if (child.getChild ("selected").getText ().equals (Boolean.TRUE.toString ())) {
				retV.add (child);
			}
		}
		
		// then, traverse through the children
		
		children = element.getChildren ("container");
		iter = children.iterator ();
		while (iter.hasNext ()) {
			Element child = (Element)iter.next ();
			if (child.getChild ("selected").getText ().equals (Boolean.TRUE.toString ())) {
				retV.add (child);
			} else {
				retV.addAll (getSelectedChildren (child));
			}
		}
		
		return retV;
	}
	
	public FavoritesItem getItemById (String id) {
		
		FavoritesItem retItem = null;
		Element foundElement = null;

		if (element.getChild ("id").getText ().equals (id)) {
			foundElement = element;
		} else {
			foundElement = getChildById (element, id);
		}
		if (foundElement != null) {
			retItem = generateItem (foundElement);
		}
		return retItem;
	}
	

	/**
	 * NOTE: the collection returned can contain FavoritesItem's as well as
	 * Favorites (folders).
	 */
	public Collection searchSelectedItems () {
		
		Vector retV = new Vector ();
		Vector compiledV = new Vector ();
		
		// allow this top-level one to be returned if it is selected too!
		if (getElement ().getChild ("selected").getText ().equals (Boolean.TRUE.toString ())) {
			compiledV.add (getElement ());
		}
				
		// The root's own selection does not stop the descent, unlike a nested container's, so a
		// selected root is returned together with its selected descendants.
		compiledV.addAll (getSelectedChildren (getElement ()));

		Iterator iter = compiledV.iterator ();
		while (iter.hasNext ()) {
			retV.add (generateItem ((Element)iter.next ()));
		}
		return retV;		
	}
	
	/**
	 * Wraps the common fields in a container element; refresh parses this text with
	 * XmlUtil.buildElement, so the tag must stay "container".
	 */
	String generateXml () {
		StringBuffer buf = new StringBuffer (256);
		buf.append (CONTAINER_START);
		buf.append (super.generateXmlFields ());
		buf.append (CONTAINER_END);
		return buf.toString ();
	}
	
	static String generateXml (Item item)
		throws WorkteamException
	{
		StringBuffer buf = new StringBuffer (256);
		buf.append (CONTAINER_START);
		buf.append (FavoritesItemImpl.generateXmlFields (item));
		buf.append (CONTAINER_END);
		return buf.toString ();
	}

	/**
	 * Attaches to parentNode's element every record whose APP::PARENT_SID equals parentNode's SID
	 * (-1 when parentNode is null), then recurses into each attached container. The whole map is
	 * scanned once per container, and sibling order follows HashMap iteration, which is consistent
	 * with ordering not being stored.
	 */
	private void createTree (HashMap map, Content parentNode)
		throws WorkteamException
	{
		
		Vector cVec = new Vector ();
		
		Element parentElement = (parentNode == null ?
								 element :
								 (Element)map.get (parentNode));		
				
		Collection nodes = map.keySet ();
		Iterator iter = nodes.iterator ();
		while (iter.hasNext ()) {
			Content node = (Content)iter.next ();
			Integer parentSid = (Integer)node.getPropertyValue ("APP::PARENT_SID");
			Integer parentNodeSid = (parentNode == null ?
									 new Integer (-1) :
									 parentNode.getSID ());
			if (parentSid.equals (parentNodeSid)) {
				Element childElement = (Element)map.get (node);
				parentElement.getChildren ().add (childElement);
				Boolean isContainer = (Boolean)node.getPropertyValue ("APP::CONTAINER");
				if (isContainer.equals (Boolean.TRUE)) {
					cVec.add (node);
				}
			}
		}
		if (cVec.size () > 0) {
			iter = cVec.iterator ();
			while (iter.hasNext ()) {
				Content cNode = (Content)iter.next ();
				createTree (map, cNode);
			}
		}
	}
	
	/**
	 * Only the root may be refreshed, because the whole tree is rebuilt from every record the
	 * logged-on trustee owns; a nested Favorites would be replaced by the entire set. The id is
	 * reset to -1 before the root element is built, so that createTree can match records whose
	 * APP::PARENT_SID is -1 to this root.
	 */
	public void refresh ()
		throws WorkteamException {
		if (element.getParent () != null) {
			throw new WorkteamException ("Refresh must be performed " + 
			                             "on the top-level Favorites object");   
		}
		TypeDescription td =
			((LibraryImpl)(facility.getLibrary ())).getJOMLibrary ().
			getContentTypeDescription ("APP::FAVORITES_ITEM");
		ContentResults results =
			((FacilityImpl)facility).getJOMFacility ().
			searchContent (td.getSID (), 
						   makeOwnerCondition ()); 
		content2Elem = new HashMap ();	
		// create a new top-level element
		setId (Integer.toString (-1));
		element = XmlUtil.buildElement (generateXml ());
		
		// read all entries in for lookup later			
		for (int i = 0; i < results.size (); i++) {
			Content content = results.contentAt (i);
			Boolean isContainer =
				(Boolean)content.getPropertyValue ("APP::CONTAINER");
			// A record without APP::CONTAINER cannot be classified as folder or item, so the whole
			// refresh fails rather than building a partial tree.
			if (isContainer == null) {
				throw new WorkteamException ("Container property was null for FavoritesItem");
			}
			Element newElement = null;
			if (isContainer.equals (Boolean.TRUE)) {
				// create a Favorites object (store element)
				newElement =
					XmlUtil.buildElement
						(generateXml (content));
			} else {
				// create a FavoritesItem object (store element)
				newElement =
					XmlUtil.buildElement
						(FavoritesItemImpl.generateXml (content));			
			}			
			content2Elem.put (content, newElement);
		}
		// build a tree using the information gathered so far:
		createTree (content2Elem, null);
		
	}

	/**
	 * Removes every favorites record of the logged-on trustee, not just this subtree, and leaves
	 * the in-memory element tree unchanged.
	 */
	public void delete ()
		throws WorkteamException {
		TypeDescription td =
			((LibraryImpl)(facility.getLibrary ())).getJOMLibrary ().
			getContentTypeDescription ("APP::FAVORITES_ITEM");
		ContentResults results =
			((FacilityImpl)facility).getJOMFacility ().
			searchContent (td.getSID (), 
						   makeOwnerCondition ());
		for (int i = 0; i < results.size (); i++) {
			PersistableItem content = results.contentAt (i);
			content.delete ();
		}
	}
	
	public String dump () {
		return outputter.outputString (element);
	}
	
	/**
	 * Limits searches to records owned by the logged-on trustee, so each user only sees and
	 * deletes their own favorites.
	 */
	private SearchArgument makeOwnerCondition ()
		throws GeneralException {
		Integer loggedOnSID =
			((LibraryImpl)facility.getLibrary ()).getJOMLibrary ().
				getLoggedOnTrustee ().getSID ();
		SearchArgument result =
			new SearchArgument ("APP::OWNER_TRUSTEE_RSID = " +
								loggedOnSID);
		return result;
	}
	
	private XMLOutputter outputter = new XMLOutputter ();
	private final int MAX_BYTES = 10000;
		
}
