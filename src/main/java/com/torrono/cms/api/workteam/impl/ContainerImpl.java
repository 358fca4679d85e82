/*
 * Implements the shared container behaviour of workteam items by wrapping an underlying JOM
 * container and reaching its children through named parent-child relationship types. Relationship
 * names are resolved to SIDs with getRelTypeSID and are chosen per child class by
 * getParentChildRelationshipType, so listing, searching, creating and moving children all depend
 * on that mapping. Raw JOM items returned by getChildren calls become API objects through the
 * createChild overloads, which use LibraryImpl to find the implementation class and its
 * constructor or static create method, then call it by reflection. Moves and trash deletions send
 * audit and notification records along with the underlying JOM call, and both evict the item from
 * the library cache.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Contact;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Email;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Frame;
import com.torrono.cms.api.workteam.Inbox;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.News;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Report;
import com.torrono.cms.api.workteam.ReviewList;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.RelationshipResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.SecurableObject;
import com.torrono.cms.t2.jom.ifc.TrashRecord;
import com.torrono.cms.t2.jom.ifc.Trashable;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public abstract class ContainerImpl
extends ItemImpl
implements Container
{

  /**
   * Property name read and written by setContentType and getContentType, and matched by
   * getAllFoldersByType.
   */
  protected static final String CONTENT_TYPE = "APP::CONTENT_TYPE";

  /**
   * getNumberOfChildren reads this property when the wrapped item is not a Content object.
   */
  protected static final String NUMBER_OF_CHILDREN = "BASE::NUMBER_OF_CHILDREN";

  /**
   * getNumberOfChildren reads this property instead when the wrapped item is a Content object.
   */
  protected static final String CONTENT_NUMBER_OF_CHILDREN = "APP::NUMBER_OF_CHILDREN";

  //container relationships
  protected static final String REL_DOCUMENT_DOCUMENT = "APP::REL_DOCUMENT_DOCUMENT";
  /**
   * getParentChildRelationshipType maps Contact, Note and Frame child classes to these names, and
   * the matching create methods below pass them to the new child.
   */
  protected static final String REL_DOCUMENT_CONTACT = "APP::REL_DOCUMENT_CONTACT";
  protected static final String REL_DOCUMENT_NOTE = "APP::REL_DOCUMENT_NOTE";
  protected static final String REL_DOCUMENT_FRAME = "APP::REL_DOCUMENT_FRAME";


  /**
   * getAllChildren() scans every relationship in this group except REVIEW_LOG, which is why
   * deleteAllChildren fetches review logs in a separate pass.
   */
  protected static final String REL_DOCUMENT_CHOICE_RESPONSE = "APP::REL_DOCUMENT_CHOICE_RESPONSE";
  protected static final String REL_DOCUMENT_TEXT_RESPONSE = "APP::REL_DOCUMENT_TEXT_RESPONSE";
  protected static final String REL_DOCUMENT_CHOICE = "APP::REL_DOCUMENT_CHOICE";
  protected static final String REL_DOCUMENT_REVIEW_LOG = "APP::REL_DOCUMENT_REVIEW_LOG";
  protected static final String REL_DOCUMENT_REPORT_RESULT = "APP::REL_DOCUMENT_REPORT_RESULT";

  /**
   * Returned by getParentChildRelationshipType only when the parent class also matches
   * DatasourceRegistrationImpl.
   */
  protected static final String REL_DATASOURCE_COMMAND = "APP::REL_DATASOURCE_COMMAND";
  protected static final String REL_DATASOURCE_WORKLET = "APP::REL_DATASOURCE_WORKLET";

  //version-related relationships
  protected static final String REL_VERSION_ASSOCIATION = "APP::REL_VERSION_ASSOCIATION";
  protected static final String REL_VERSION_ATTACHMENT = "APP::REL_VERSION_ATTACHMENT";


  
  

  /**
   * Wraps a JOM item that is already known to hang under parent through the relationship with SID
   * relTypeSID; createChild(Context, Item, jom Item, Long) calls constructors with this signature
   * by reflection.
   */
  public ContainerImpl(Context context, Item parent, com.torrono.cms.t2.jom.ifc.Item item, Long relTypeSID)
  {
    super(context, parent, item, relTypeSID);
  }



  /**
   * Wraps a JOM item whose parent is given only by ID; the static createChild finds constructors
   * of this shape through findIdConstructor.
   */
  public ContainerImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
  {
    super(context, parentID, item);
  }



  /**
   * Same as the ID-based form, but with the relationship named as a string; the superclass may
   * throw while resolving it.
   */
  public ContainerImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item, String relType)
  throws WorkteamException
  {
    super(context, parentID, item, relType);
  }

  
  
  
  /**
   * Sends a single custom call that stores column and order placement for every child in
   * childLayouts. Each layout's child ID gives an object type, the type gives an implementation
   * class, and the class's type code picks a document ("D") or content ("C") type description; any
   * other code aborts with an exception before anything is sent.
   */
  public void changeLayout(Collection childLayouts)
  throws WorkteamException
  {

    // The library is cast to LibraryImpl because the class and type lookups and the JOM library
    // handle are only on the implementation.
    LibraryImpl libImpl = (LibraryImpl) getContext().getItLibrary();
    
    CustomCallParameters ccp = libImpl.getJOMLibrary().createCustomCallParameters();
    // One parameter block per layout; the array is sized up front, so the collection must not
    // change while it is being walked.
    CustomCallParameters[] ccpArray = new CustomCallParameters[childLayouts.size()];
    int i = 0;
    
    boolean isWorkspace;
    // Workspace children are sent with a relationship SID of 0 rather than a looked-up
    // relationship type.
    if(this instanceof Workspace)
        isWorkspace = true;
    else
        isWorkspace = false;
    
    // create a CustomCallParameters structure for each layout found in the collection
    
    Iterator iter = childLayouts.iterator();
    while(iter.hasNext())
    {
      Container.ChildLayout cLayout = (Container.ChildLayout)iter.next();
      // The child ID holds both the object type used here and the SID sent as CHILD_SID below.
      String objectType = ObjectIdImpl.getObjectType(cLayout.getChildId());
      
      // using the object type, get the corresponding item's typeDescription 
      // (document or content)
      
      Class objectClass = libImpl.findClassBasedOnItemType(objectType);
      String typeCode = libImpl.findTypeCodeBasedOnItemClass(objectClass);
      
      TypeDescription td = null;
      
      // For example, a child whose class has type code "D" is described by
      // getDocumentTypeDescription, and its SID becomes the typeSID parameter.
      if (typeCode.equals("D"))
        td = libImpl.getJOMLibrary().getDocumentTypeDescription(objectType);
      else if (typeCode.equals("C"))
        td = libImpl.getJOMLibrary().getContentTypeDescription(objectType);
      else
        throw new WorkteamException("Bad child layout object found");
      
      ccpArray[i] = libImpl.getJOMLibrary().createCustomCallParameters();
      ccpArray[i].setParameter("CHILD_SID", ObjectIdImpl.getSID(cLayout.getChildId()));
      ccpArray[i].setParameter("typeSID", td.getSID());
      ccpArray[i].setParameter("COLUMN_NAME", cLayout.getColumnName());
      ccpArray[i].setParameter("ORDER", cLayout.getOrder());
      // For non-workspace containers the relationship comes from this container's class and the
      // child's class, so a Note child gets the REL_DOCUMENT_NOTE SID.
      Long relTypeSID = isWorkspace ? new Long(0) : getRelTypeSID(getParentChildRelationshipType(getClass(), objectClass));
      ccpArray[i].setParameter("RELATIONSHIP_TYPE_SID", relTypeSID);
      
      i = i + 1;
    }
    
    // An empty layout collection leaves the array empty, and no call is made at all.
    if (ccpArray.length > 0)
    {
      ccp.setParameter("IS_WORKSPACE", new Boolean(isWorkspace));
      ccp.setParameter("CONTAINER_SID",getSID());
      ccp.setParameter("CHILDREN", ccpArray);
      // The call runs in the context's JOM workspace; the bean and package strings name the
      // server-side handler that reads the CHILDREN array.
      Integer wsSID = getContext().getJOMWorkspace().getSID();
      libImpl.getJOMLibrary().customCall(wsSID,
             "com.torrono.cms.t1.service.compositebeans.workteam.layoutparameters",
             "CmsSetChildrenLayoutsBean",
             ccp);
    }
      
  }
  //implements com.torrono.cms.api.workteam.Container

  public void setContentType(String type)
  throws WorkteamException
  {
    setPropertyValue(CONTENT_TYPE, type);
  }

  public String getContentType()
      throws WorkteamException
    {
       String result = (String) getPropertyValue(CONTENT_TYPE);
       return result;
    }

  /**
   * Delegates to getAllChildren(); it adds no behaviour of its own.
   */
  public Collection getAllChildren1()
  throws WorkteamException
  {
    return getAllChildren();
  }

  /**
   * Delegates to getAllChildren(Class); it adds no behaviour of its own.
   */
  public Collection getAllChildren2(Class itemClass)
  throws WorkteamException
  {
        return getAllChildren(itemClass);
  }

  /**
   * Collects children across a fixed list of relationship types, one getChildren call per type,
   * and wraps each raw item with the relationship SID it was found under. Results are in
   * relationship order, then in the order the JOM layer returns them.
   */
  public Collection getAllChildren()
  throws WorkteamException
  {
    Vector children = new Vector();

    Context context = getContext();
    String[] relTypeList =
    {
      REL_DOCUMENT_DOCUMENT,
      REL_DOCUMENT_CONTACT,
      REL_DOCUMENT_NOTE,
      REL_DOCUMENT_CHOICE,
      REL_DOCUMENT_CHOICE_RESPONSE,
      REL_DOCUMENT_TEXT_RESPONSE,
      REL_DOCUMENT_FRAME,
      REL_DOCUMENT_REPORT_RESULT
    };
    for(int j = 0; j < relTypeList.length; j++)
    {
      // The cast and search argument are rebuilt on every pass; the argument carries no type
      // filter, and the type SID passed is null.
      Long relTypeSID = getRelTypeSID(relTypeList[j]);
      com.torrono.cms.t2.jom.ifc.Container container = (com.torrono.cms.t2.jom.ifc.Container)getItem();
      SearchArgument sArg = new SearchArgument();
      sArg.setItemsToReturn(0);
      RelationshipResults results = container.getChildren(relTypeSID, null, sArg);
      for(int i = 0; i < results.size(); i++)
      {
        com.torrono.cms.t2.jom.ifc.Item item = results.itemAt(i);
        // Each child remembers the relationship it came through, which later move and delete logic
        // relies on.
        children.add(createChild(context, this, item, relTypeSID));
      }
    }
    return(Collection)children;
  }

  /**
   * A null condition keeps the search argument's default profile condition.
   */
  public Collection getAllChildren(Class itemClass)
  throws WorkteamException
  {
    String condition = null;
    return getAllChildren(itemClass, condition);
  }

  
  
  
  
  /**
   * Finds children of one class: the relationship comes from getParentChildRelationshipType and
   * the type filter from the class's type description. Paging and the profile condition are copied
   * from the API search argument, and the overflow flag is written back into that same argument,
   * so callers read it after the call.
   */
  public Collection searchChildren(Class itemClass, com.torrono.cms.api.workteam.SearchArgument searchArgument)
  throws WorkteamException
  {
    String strRelType = getParentChildRelationshipType(getClass(), itemClass);
    Long relTypeSID = getRelTypeSID(strRelType);
    com.torrono.cms.t2.jom.ifc.Container container = (com.torrono.cms.t2.jom.ifc.Container)getItem();
    RelationshipResults results = null;

    TypeDescription td = ((LibraryImpl)getLibrary()).findTypeBasedOnItemClass(itemClass);
    SearchArgument sa = new SearchArgument(td);

    sa.setCondition(searchArgument.getProfileCondition());
    sa.setItemsToReturn(searchArgument.getItemsToReturn());
    sa.setItemsToSkip(searchArgument.getItemsToSkip());
    // An empty order-by leaves ordering to the JOM layer; otherwise the named property must exist
    // on the type description, and sorting is always ascending.
    if(!searchArgument.getOrderBy().equals(""))
    {
      Long propSid = td.getPropertyDescription(searchArgument.getOrderBy()).getSID();

      SearchOrder sOrder = null;
      sOrder = new SearchOrder(propSid, true);
      sa.setSearchOrder(new Object[]
               {
                 sOrder
               }
           );
    }
    // Filters by both relationship SID and type SID, so only children of the requested type come
    // back even when several types share REL_DOCUMENT_DOCUMENT.
    results = container.getChildren(relTypeSID, td.getSID(), sa);
    Vector children = new Vector();
    Iterator iter = results.toCollection().iterator();
    while(iter.hasNext())
    {
      com.torrono.cms.t2.jom.ifc.Item jomItem = (com.torrono.cms.t2.jom.ifc.Item)iter.next();
      children.add(createChild(getContext(), this, jomItem, relTypeSID));
    }
    searchArgument.setOverflow(results.didOverflow());
    return(Collection)children;
  }
  
  
  

  
  
  /**
   * Searches children under REL_DOCUMENT_DOCUMENT whose document type is one of the given classes,
   * with the caller's condition ANDed on. Asking for Document also admits Bookmark and Email
   * types. For example, [Folder.class, Document.class] yields "BASE::DOCUMENT_TYPE_RSID IN
   * (f,d,b,e)" with the four type SIDs, and a profile condition C makes it "... IN (f,d,b,e) AND
   * (C)".
   */
  public Collection searchContainerChildren(Collection containerClassColl, com.torrono.cms.api.workteam.SearchArgument search)
  throws WorkteamException
  {
    Vector resultsV = new Vector();
    RelationshipResults results = null;
    
    StringBuffer sidStrBuf = new StringBuffer();
    sidStrBuf.append("BASE::DOCUMENT_TYPE_RSID IN (");
    
    Collection typeSidColl = new ArrayList();
    
    Iterator iter = containerClassColl.iterator();
    int index = 0;
    while(iter.hasNext())
    {
      // A comma is written only once at least one SID is already in the list, so the first entry
      // has no leading separator.
      if(typeSidColl.size() > 0)
        sidStrBuf.append(",");
      Class containerClass = (Class)(iter.next());
      TypeDescription td = ((LibraryImpl)getLibrary()).findTypeBasedOnItemClass(containerClass);
      typeSidColl.add(td.getSID());
      sidStrBuf.append(td.getSID());
      // if its a document, need to add bookmark and email SIDs
      if(containerClass.equals(Document.class))
      {
        sidStrBuf.append(",");
        td = ((LibraryImpl)getLibrary()).findTypeBasedOnItemClass(Bookmark.class);
        typeSidColl.add(td.getSID());
        sidStrBuf.append(td.getSID());

        sidStrBuf.append(",");
        td = ((LibraryImpl)getLibrary()).findTypeBasedOnItemClass(Email.class);
        typeSidColl.add(td.getSID());
        sidStrBuf.append(td.getSID());
      }
    }
    sidStrBuf.append(")");
    
    // The collected SIDs are kept as an array alongside the string form of the condition.
    Long[] typeSidArr = (Long[])typeSidColl.toArray(new Long[typeSidColl.size()]);
    com.torrono.cms.t2.jom.ifc.Container container = (com.torrono.cms.t2.jom.ifc.Container)getItem();

    Long relTypeSID = getRelTypeSID(REL_DOCUMENT_DOCUMENT);
    
    SearchArgumentOrderByPropertyName jomSearchArg = new SearchArgumentOrderByPropertyName();
    
    String condition = sidStrBuf.toString();
    String argCondition= search.getProfileCondition();
    if(!argCondition.equals(""))
    {
      condition = condition + " AND (" + argCondition + ")";
    }
    jomSearchArg.setCondition(condition);
    
    jomSearchArg.setItemsToReturn(search.getItemsToReturn());
    jomSearchArg.setItemsToSkip(search.getItemsToSkip());

    // Only the first order criterion is used, with its own property name and direction; any
    // further criteria are ignored.
    Collection orderColl = search.getOrderCriteria();
    if(orderColl.size() > 0)
    {
          com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem orderBy = (com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem)(orderColl.iterator().next());
          
          getContext().getJOMLibrary().getDocumentTypeDescription(typeSidArr[0]);
      
          SearchOrderByPropertyName sOrder = new SearchOrderByPropertyName(orderBy.getPropertyName(), orderBy.getIsAscending());
          jomSearchArg.setSearchOrder(new SearchOrderByPropertyName[] { sOrder });
    }    

    // get children to return
    results = container.getChildren(relTypeSID, null, jomSearchArg);
    
    // Every match is wrapped with the REL_DOCUMENT_DOCUMENT SID, whatever its actual type.
    iter = results.toCollection().iterator();
    
    while(iter.hasNext())
    {
      com.torrono.cms.t2.jom.ifc.Item jomItem = (com.torrono.cms.t2.jom.ifc.Item)iter.next();
      resultsV.add(createChild(getContext(), this, jomItem, relTypeSID));
    }
    
    // Overflow is reported back through the caller's search argument, as in searchChildren.
    search.setOverflow(results.didOverflow());
    
    return(Collection)resultsV;
  }
  
  
  
  
  
  /**
   * Builds a default API search argument, applies condition when it is non-null, and hands off to
   * searchChildren, so type and relationship rules are the same as there.
   */
  public Collection getAllChildren(Class itemClass, String condition) throws WorkteamException
  {
    com.torrono.cms.api.workteam.SearchArgument searchArgument = new com.torrono.cms.api.workteam.SearchArgument();

    if(condition != null)
        searchArgument.setProfileCondition(condition);

    Collection coll = searchChildren(itemClass, searchArgument);
    return coll;
  }
  
  

  /**
   * Fetches every child of the class and returns the first whose name equals name exactly
   * (case-sensitive); children with no name are skipped, and null means no match. A null name
   * never matches.
   */
  public Item getChild(Class itemClass, String name)
  throws WorkteamException
  {
    Collection coll = getAllChildren(itemClass);
    Iterator iter = coll.iterator();
    while(iter.hasNext())
    {
      ItemImpl item = (ItemImpl)iter.next();
      String itemName = item.getName();
      if(itemName != null && itemName.equals(name))
        return item;
    }
    return null;
  }

  /**
   * Same first-match name scan as above, but over getAllChildren(), so it spans every relationship
   * type that method covers.
   */
  public Item getChild(String name)
    throws WorkteamException
  {
    Collection coll = getAllChildren();
    Iterator iter = coll.iterator();
    ItemImpl item;
    String itemName ;
    
    while(iter.hasNext())
    {
             item = (ItemImpl)iter.next();
             itemName = item.getName();
             if(itemName != null  && itemName.equals(name))             
             return item;
    }
    return null;
  }

  /**
   * The stored count, not a live child query; the property must hold an Integer, since intValue is
   * called on it directly.
   */
  public int getNumberOfChildren()
  throws WorkteamException
  {
    String propStr;
    if(getItem() instanceof Content)
      propStr = CONTENT_NUMBER_OF_CHILDREN;
    else
      propStr = NUMBER_OF_CHILDREN;
    Integer num = (Integer)getPropertyValue(propStr);
    return num.intValue();
  }

  /**
   * Shortcut that fills in this container's context and itself as parent.
   */
  protected Item createChild(java.lang.Class itemClass, Long relTypeSID)
  throws WorkteamException
  {
    return createChild(getContext(), this, relTypeSID, itemClass);
  }

  //based on context, parent and the item's relation sid
  public Item createChild(Context context, Item parent, Long relTypeSID, Class itemClass)
    throws WorkteamException
  {
    // Finds the type's static create method in LibraryImpl and invokes it with (context, parent,
    // relTypeSID). A null class returns null without any call, and any reflection or creation
    // failure is rethrown wrapped in WorkteamException.
    try
    {
      if(itemClass != null)
      {
        LibraryImpl libImpl = (LibraryImpl)context.getItLibrary();
        Method mt = libImpl.findCreateMethod(itemClass);
        Object arglist[] = new Object[3];
        arglist[0] = context;
        arglist[1] = parent;
        arglist[2] = relTypeSID;
        return(Item)mt.invoke(null, arglist);
      }
    }
    catch(Exception e)
    {
      throw new WorkteamException(e);
    }
    return null;
  }


  //wraps an existing JOM item using the constructor registered for its type
  public Item createChild(Context context, Item parent, com.torrono.cms.t2.jom.ifc.Item item, Long relTypeSID)
    throws WorkteamException
  {
    // The implementation class is chosen from the raw item's type-description name; an
    // unregistered type name leaves cls null and the method returns null rather than throwing.
    try
    {
      LibraryImpl libImpl = (LibraryImpl)context.getItLibrary();
      Class cls = libImpl.findClassBasedOnItemType(item.getTypeDescription().getName());
      if(cls != null)
      {
        Constructor ct = libImpl.findDefaultConstructor(cls);
        Object arglist[] = new Object[4];
        arglist[0] = context;
        arglist[1] = parent;
        arglist[2] = item;
        arglist[3] = relTypeSID;
        return(Item)ct.newInstance(arglist);
      }
    }
    catch(Exception e)
    {
      throw new WorkteamException(e);
    }
    return null;
  }


  /**
   * Wraps a raw item known only by its parent's ID. Workspaces and versions get dedicated wrappers
   * first, and a workspace is built with no context parent; any other type is built through its
   * three-argument ID constructor, with null when the type is unregistered.
   */
  public static Item createChild(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException
  {
    try
    {
      if(item instanceof com.torrono.cms.t2.jom.ifc.Workspace)
        return new WorkspaceImpl(context, null, (com.torrono.cms.t2.jom.ifc.Workspace)item);
      else if(item instanceof com.torrono.cms.t2.jom.ifc.Version)
      {
        return new VersionImpl(context, parentID, item);
      }

      LibraryImpl libImpl = (LibraryImpl)context.getItLibrary();
      Class cls = libImpl.findClassBasedOnItemType(item.getTypeDescription().getName());
      if(cls != null)
      {
        Constructor ct = libImpl.findIdConstructor(cls);
        Object arglist[] = new Object[3];
        arglist[0] = context;
        arglist[1] = parentID;
        arglist[2] = item;
        Item newItem = (Item)ct.newInstance(arglist);
        return newItem;
      }
    }
    catch(Exception e)
    {
      throw new WorkteamException(e);
    }
    return null;
  }

  /**
   * Moves item under this container through one of three paths chosen by whether the current
   * parent and this container are workspaces; a workspace-to-workspace move is rejected. Each path
   * sets the wrapper's parent to this container only after the JOM call returns. The cache entry
   * is dropped before the check, so it is gone even if the move is rejected.
   */
  public void moveChildInternal(Item item, Collection auditColl, Collection notifyColl)
    throws WorkteamException
  {
    // Turns the audit and notification collections into the two Content arrays that every JOM move
    // call below takes.
    ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, notifyColl);

    Item currentParent = item.getParent();
    currentParent = (ItemImpl)currentParent;
    ((LibraryImpl)(getContext().getItLibrary())).removeObjectFromCache(item.getId());

    // Out of a workspace into a container: the child is linked under this container, and the
    // team-room flag is cleared first.
    if((currentParent instanceof Workspace) && !(this instanceof Workspace))
    {
      com.torrono.cms.t2.jom.ifc.Workspace container = (com.torrono.cms.t2.jom.ifc.Workspace)((ItemImpl)currentParent).getItem();
      Long relTypeSID = getRelTypeSID(getParentChildRelationshipType(getClass(), item.getClass()));
      ((ItemImpl)item).setPropertyValueInternal("APP::PARENT_IS_TEAMROOM", Boolean.FALSE);
      container.linkItems(relTypeSID, getSID(), (SecurableObject)((ItemImpl)item).getItem(), (Content[])arrayColl.get(0), (Content[])arrayColl.get(1));
      ((ItemImpl)item).setParent(this);
    }
    else if( ! ( currentParent instanceof Workspace) && (this instanceof Workspace) )
    {
      // Into a workspace from a container: the relationship comes from the old parent's class, and
      // the child is unlinked from that parent, leaving it directly in the workspace.
      Long relTypeSID = getRelTypeSID(getParentChildRelationshipType(((ItemImpl)currentParent).getClass(), item.getClass()));
      ((ItemImpl)item).setPropertyValueInternal("APP::PARENT_IS_TEAMROOM", Boolean.TRUE);
           getContext().getJOMWorkspace().unlinkItems(relTypeSID, ((ItemImpl)currentParent).getSID(), (SecurableObject)((ItemImpl)item).getItem(), (Content[])arrayColl.get(0), (Content[])arrayColl.get(1));
      ((ItemImpl)item).setParent(this);
    }
    else if( !( currentParent instanceof Workspace) && !(this instanceof Workspace))
    {
      // Between two ordinary containers, a single moveChild call on this container re-parents the
      // child.
      Long relTypeSID = getRelTypeSID(getParentChildRelationshipType(getClass(), item.getClass()));
      com.torrono.cms.t2.jom.ifc.Container container = (com.torrono.cms.t2.jom.ifc.Container)getItem();
      container.moveChild(relTypeSID, ((ItemImpl)item).getSID(), (Content[])arrayColl.get(0), (Content[])arrayColl.get(1));
      ((ItemImpl)item).setParent(this);
    }
    else
      throw new WorkteamException("Invalid child move attempted");
  }

  public void moveChild(Item item)
    throws WorkteamException
  {
    // With no audit entry, a Document move is logged implicitly.
    moveChild1(item, null);
  }

  public void moveChild1(Item item, AuditEntry auditEntry)
    throws WorkteamException
  {
    moveChild(item, auditEntry);
  }

  /**
   * Documents get an audit record, implicit with code "11" when auditEntry is null, and a move
   * event; every other item moves with both collections empty. Passing a non-null entry for a
   * Document requires it to be a DocumentAuditEntry.
   */
  public void moveChild(Item item, AuditEntry auditEntry)
  throws WorkteamException
  {
    ArrayList auditColl = new ArrayList();
    ArrayList notifyColl = new ArrayList();

    if(item instanceof Document)
    {
      DocumentImpl docImpl = (DocumentImpl)item;
      if(auditEntry == null)
        auditColl.add(docImpl.implicitLog("Move Document: " + getName(), "11"));
      else
        auditColl.add(docImpl.explicitLog((DocumentAuditEntry)auditEntry));

      notifyColl.add(docImpl.fireMoveEvent(this));
    }
    moveChildInternal(item, auditColl, notifyColl);
  }

  /**
   * Only Documents go to the trash by default; every other item is deleted outright.
   */
  public void deleteChild(Item item)
    throws WorkteamException
  {
    deleteChild(item, (item instanceof Document), new Vector());
  }

  public void deleteChild(Item item, boolean doTrash, Collection namePath)
    throws WorkteamException
  {
    deleteChild(item, doTrash, namePath, (AuditEntry) null);
  }

  /**
   * Trashes the item when doTrash is set, the library has trash enabled and the raw item is
   * Trashable; otherwise it deletes by type, passing auditEntry only to the Document and Version
   * delete methods. The trash path builds a trash record in this container's workspace, an audit
   * entry and a system event, then hands all three to the single trash call.
   */
  public void deleteChild(Item item, boolean doTrash, Collection namePath, AuditEntry auditEntry)
    throws WorkteamException
  {
    ItemImpl itemImpl = (ItemImpl)item;
    com.torrono.cms.t2.jom.ifc.Item jomItem = itemImpl.getItem();

    if(doTrash && item.getLibrary().isTrashEnabled() && jomItem instanceof Trashable)
    {
            String eventType = null;
            String versionNumber = null;
            String parameter = "";

      ((LibraryImpl) (getContext().getItLibrary())).removeObjectFromCache(item.getId()); // do not cache deleted item

      // The trash record is created with no relationship SID and filled in before the trash call
      // uses it.
      TrashItemImpl trashItemImpl = (TrashItemImpl)TrashItemImpl.create(getContext(), getWorkspace(), null);

            trashItemImpl.setActor(getLibrary().getLoggedOnUser());
            // A version is recorded under its parent's name and its own number; any other item
            // uses its own name and the BASE::CURRENT_VERSION property, which must be set because
            // toString is called on it.
            if (item instanceof com.torrono.cms.api.workteam.Version) {
            trashItemImpl.setName(itemImpl.getParentInternal().getName());  
            versionNumber = ((com.torrono.cms.api.workteam.Version) item).getVersionNumber().toString();
            trashItemImpl.setVersionNumber(((com.torrono.cms.api.workteam.Version) item).getVersionNumber());
                  eventType = "VersionDeletionEvent";
                  parameter = versionNumber;
            } else {
                  trashItemImpl.setName(itemImpl.getName());
                  Integer latestVersionNumber  = (Integer)(item.getPropertyValue("BASE::CURRENT_VERSION"));
                  versionNumber = latestVersionNumber.toString();
                  trashItemImpl.setVersionNumber(latestVersionNumber);
                  eventType = "DocumentDeletionEvent";
                  parameter = itemImpl.getName();
            }

      trashItemImpl.setDescription(itemImpl.getDescription());
      trashItemImpl.setItemId(itemImpl.getId());
      trashItemImpl.setNamePath(namePath);

      ArrayList auditColl = new ArrayList();
      auditColl.add(itemImpl.logTrash(auditEntry));

      ArrayList notifyColl = new ArrayList();
      // The fired event's type and parameter depend on the branch above, for example
      // VersionDeletionEvent with the version number as the parameter.
      NotifiableUtility myNotifiableUtility = new NotifiableUtility(getContext(), item);
      notifyColl.add(myNotifiableUtility.fireSystemEvent(eventType, parameter));       


      // The trash call receives the audit and notification records as the same two Content arrays
      // used for moves.
      ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, notifyColl);
      ((Trashable)jomItem).trash((TrashRecord)trashItemImpl.getItem(), (Content[])arrayColl.get(0), (Content[])arrayColl.get(1));
    }
    else if (itemImpl instanceof Document)
    {
      ((DocumentImpl)itemImpl).delete(auditEntry);
    }
    else if (itemImpl instanceof com.torrono.cms.api.workteam.Version)
    {
      ((VersionImpl)itemImpl).delete(auditEntry);
    }
    else
    {
      // Plain delete with no audit entry for items that are neither Documents nor Versions and
      // were not trashed.
      itemImpl.delete();
    }
  }

  /**
   * Delegates to the three-argument deleteChild.
   */
  public void deleteChild0(Item item, boolean doTrash, Collection namePath) throws WorkteamException
  {
    deleteChild(item, doTrash, namePath);
  }

  /**
   * Delegates to the four-argument deleteChild.
   */
  public void deleteChild1(Item item, boolean doTrash, Collection namePath, AuditEntry auditEntry) throws WorkteamException
  {
    deleteChild(item, doTrash, namePath, auditEntry);
  }


  /**
   * Deletes through deleteChild(Item), so Document children go to the trash when it is enabled and
   * other children are deleted outright. Review logs are not in getAllChildren()'s relationship
   * list, so they are fetched by class and removed in a second loop.
   */
  public void deleteAllChildren()
    throws WorkteamException
  {
    Collection coll = getAllChildren();
    Iterator iter = coll.iterator();
    while(iter.hasNext())
    {
      ItemImpl item = (ItemImpl)iter.next();
      deleteChild(item);
    }
    coll = getAllChildren(ReviewLogImpl.class);
    iter = coll.iterator();
    while(iter.hasNext())
    {
      ItemImpl item = (ItemImpl)iter.next();
      deleteChild(item);
    }
  }

  /**
   * Folders hang under the general REL_DOCUMENT_DOCUMENT relationship, like most document types
   * created below.
   */
  public Folder createFolder()
    throws WorkteamException
  {
    return FolderImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT));
  }

  /**
   * Same as createFolder, with the given timestamps and users handed to
   * FolderImpl.supervisedCreate.
   */
  public Folder supervisedCreateFolder(Date createdTime, Date modifiedTime, User owner, User modifiedBy)
    throws WorkteamException
  {
    return FolderImpl.supervisedCreate(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT),
      createdTime, modifiedTime, owner, modifiedBy);
  }

  public void deleteFolder(Folder folder)
    throws WorkteamException
  {
    deleteChild(folder);
  }

  public Collection getAllFolders()
    throws WorkteamException
  {
    return getAllChildren(Folder.class);
  }

  /**
   * Filters all folders by an exact match on CONTENT_TYPE; folders with no content type never
   * match, and neither does any folder when contentType is null.
   */
  public Collection getAllFoldersByType(String contentType)
    throws WorkteamException
  {
    Collection coll = getAllChildren(Folder.class);
    Vector result = new Vector();
    Iterator iter = coll.iterator();
    while(iter.hasNext())
    {
      Item item = (Item)iter.next();
      Object type = item.getPropertyValue(CONTENT_TYPE);
      if(type != null && type.equals(contentType))
        result.add(item);
    }
    return(Collection)result;
  }

  public Folder getFolder(String name)
    throws WorkteamException
  {
    return(Folder)getChild(Folder.class, name);
  }

  public Frame createFrame()
    throws WorkteamException
  {
    // Frames use their own relationship type, matching what getParentChildRelationshipType returns
    // for Frame children.
    return FrameImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_FRAME));
  }

  public void deleteFrame(Frame frame)
    throws WorkteamException
  {
    deleteChild(frame);
  }

  public Collection getAllFrames()
    throws WorkteamException
  {
    return getAllChildren(Frame.class);
  }

  public Frame getFrame(String name)
    throws WorkteamException
  {
    return(Frame)getChild(Frame.class, name);
  }

  public Document createDocument()
    throws WorkteamException
  {
    return DocumentImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT));
  }

  /**
   * Same as createDocument, with the given timestamps and users handed to
   * DocumentImpl.supervisedCreate.
   */
  public Document supervisedCreateDocument(Date createdTime, Date modifiedTime, User owner, User modifiedBy)
    throws WorkteamException
  {
    return DocumentImpl.supervisedCreate(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT),
      createdTime, modifiedTime, owner, modifiedBy);
  }

  /**
   * Always asks for trash with an empty name path; the item is only trashed when the library and
   * the raw item allow it.
   */
  public void deleteDocument(Document document)
    throws WorkteamException
  {
    deleteChild(document, true, new Vector());
  }



  /**
   * Creates a document of the given class through its registered create method; a null class gives
   * null.
   */
  public Document createDocumentExtension(Class typeClass)
    throws WorkteamException
  {
    return(Document)createChild(typeClass, getRelTypeSID(REL_DOCUMENT_DOCUMENT));
  }

  public TaskList createTaskList()
    throws WorkteamException
  {
    return TaskListImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT));
  }

  public void deleteTaskList(TaskList taskList)
    throws WorkteamException
  {
    deleteChild(taskList);
  }

  public MilestoneList createMilestoneList()
    throws WorkteamException
  {
    return MilestoneListImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT));
  }

  public void deleteMilestoneList(MilestoneList milestoneList)
    throws WorkteamException
  {
    deleteChild(milestoneList);
  }

  public void deleteReviewList(ReviewList reviewList)
    throws WorkteamException
  {
    deleteChild(reviewList);
  }

  public DiscussionThread createDiscussionThread()
    throws WorkteamException
  {
    return DiscussionThreadImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT));
  }

  public void deleteDiscussionThread(DiscussionThread dt)
    throws WorkteamException
  {
    deleteChild(dt);
  }

  public Calendar createCalendar()
    throws WorkteamException
  {
    return CalendarImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT));
  }

  public void deleteCalendar(Calendar calendar)
    throws WorkteamException
  {
    deleteChild(calendar);
  }

  public Bookmark createBookmark()
    throws WorkteamException
  {
    return(Bookmark)BookmarkImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT));
  }

  /**
   * Routed through deleteDocument rather than deleteChild, so bookmarks are always requested for
   * trash.
   */
  public void deleteBookmark(Bookmark bookmark)
    throws WorkteamException
  {
    deleteDocument(bookmark);
  }

  public IssueList createIssueList()
    throws WorkteamException
  {
    return IssueListImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT));
  }

  public void deleteIssueList(IssueList issueList)
    throws WorkteamException
  {
    deleteChild(issueList);
  }

  public News createNews()
    throws WorkteamException
  {
    return NewsImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT));
  }

  public void deleteNews(News news)
    throws WorkteamException
  {
    deleteChild(news);
  }

  public Note createNote()
    throws WorkteamException
  {
    // Notes use REL_DOCUMENT_NOTE, so getAllNotes finds them through the same mapping.
    return NoteImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_NOTE));
  }

  public void deleteNote(Note note)
    throws WorkteamException
  {
    deleteChild(note);
  }

  public Collection getAllNotes()
    throws WorkteamException
  {
    return getAllChildren(Note.class);
  }

  public Note getNote(String name)
    throws WorkteamException
  {
    return(Note)getChild(Note.class, name);
  }

  public Survey createSurvey()
    throws WorkteamException
  {
    return SurveyImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT));
  }

  public void deleteSurvey(Survey survey)
    throws WorkteamException
  {
    deleteChild(survey);
  }

  public Collection getAllSurveys()
    throws WorkteamException
  {
    return getAllChildren(Survey.class);
  }

  public Survey getSurvey(String name)
    throws WorkteamException
  {
    return(Survey)getChild(Survey.class, name);
  }

  public Inbox createInbox()
    throws WorkteamException
  {
    return InboxImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT));
  }

  public void deleteInbox(Inbox inbox)
    throws WorkteamException
  {
    deleteChild(inbox);
  }

  public Collection getAllInboxes()
    throws WorkteamException
  {
    return getAllChildren(Inbox.class);
  }

  public Inbox getInbox(String name)
    throws WorkteamException
  {
    return(Inbox)getChild(Inbox.class, name);
  }

  public Contact createContact()
    throws WorkteamException
  {
    // Contacts use REL_DOCUMENT_CONTACT, matching getParentChildRelationshipType.
    return ContactImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_CONTACT));
  }

  public void deleteContact(Contact contact)
    throws WorkteamException
  {
    deleteChild(contact);
  }

  public void deleteSavedSearch(SavedSearch savedSearch)
    throws WorkteamException
  {
    deleteChild(savedSearch);
  }

  public SavedSearch createSavedSearch()
  throws WorkteamException
  {
    return SavedSearchImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT));
  }

  public Report createReport()
  throws WorkteamException
  {
    // The cast to ReportImpl fails if the create method returns a different implementation.
    ReportImpl impl =(ReportImpl)(ReportImpl.create(getContext(), this, getRelTypeSID(REL_DOCUMENT_DOCUMENT)));
    return impl;
  }

  /**
   * Picks the relationship name from the child class; the first matching check wins. Each check is
   * true when childClass is that implementation or one of its supertypes, so Note.class maps to
   * REL_DOCUMENT_NOTE. Datasource relationships also require the parent to match
   * DatasourceRegistrationImpl, and anything unmatched falls back to REL_DOCUMENT_DOCUMENT.
   */
  public static String getParentChildRelationshipType(Class parentClass, Class childClass)
    throws WorkteamException
  {
    try
    {
      if(childClass.isAssignableFrom(ContactImpl.class))
        return REL_DOCUMENT_CONTACT;
      else if(childClass.isAssignableFrom(NoteImpl.class))
        return REL_DOCUMENT_NOTE;
      else if(childClass.isAssignableFrom(FrameImpl.class))
        return REL_DOCUMENT_FRAME;
      else if(childClass.isAssignableFrom(ChoiceImpl.class))
        return REL_DOCUMENT_CHOICE;
      else if(childClass.isAssignableFrom(TextResponseImpl.class))
        return REL_DOCUMENT_TEXT_RESPONSE;
      else if(childClass.isAssignableFrom(ChoiceResponseImpl.class))
        return REL_DOCUMENT_CHOICE_RESPONSE;
      else if(childClass.isAssignableFrom(ReviewLogImpl.class))
        return REL_DOCUMENT_REVIEW_LOG;
      else if(childClass.isAssignableFrom(AssociationImpl.class))
        return REL_VERSION_ASSOCIATION;
      else if(childClass.isAssignableFrom(AttachmentImpl.class))
        return REL_VERSION_ATTACHMENT;
      else if((parentClass.isAssignableFrom(DatasourceRegistrationImpl.class)) && (childClass.isAssignableFrom(CommandRegistrationImpl.class)))
        return REL_DATASOURCE_COMMAND;
      else if((parentClass.isAssignableFrom(DatasourceRegistrationImpl.class)) && (childClass.isAssignableFrom(WorkletRegistrationImpl.class)))
        return REL_DATASOURCE_WORKLET;
      else
        return REL_DOCUMENT_DOCUMENT;
    }
    catch(Exception e)
    {
      // A null class makes isAssignableFrom throw, and that error is rethrown here wrapped in
      // WorkteamException.
      throw new WorkteamException(e);
    }
  }

}
