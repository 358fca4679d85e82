/*
 * Wraps a JOM item as a workteam item and handles its parent link, identity, saving, notes content
 * and security. update calls insert for an unsaved item (SID equal to NULL_SID) and modify
 * otherwise. Both turn the optional audit and notification collections into JOM content arrays,
 * then route the call by parent kind: a non-workspace container, a workspace, or no parent. Notes
 * content is staged by setSingletonVersion in jomVersion, handle and removeVersion, and the next
 * insert or modify uses that staged state. Ids and path ids are built lazily from the parent chain
 * and cached in myId and pathIds.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.LegalHold;
import com.torrono.cms.api.workteam.NativeSecurityPolicy;
import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.RetentionRule;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkletData;
import com.torrono.cms.api.workteam.WorkletRegistration;
import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.fc.util.jdk11Util;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.DocumentContainer;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.Persistable;
import com.torrono.cms.t2.jom.ifc.RMRecord;
import com.torrono.cms.t2.jom.ifc.SecurableContainer;
import com.torrono.cms.t2.jom.ifc.SecurableObject;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.cms.t2.jom.ifc.VersionResults;
import com.torrono.cms.t2.jom.ifc.WKSAuditLog;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/**
 * Subclasses supply the concrete item kinds. Many methods here branch on whether the wrapped JOM
 * item is a Content, a Document, a Version or a Workspace, because each kind keeps the same
 * logical property under a different name or needs a different persistence call.
 */
public abstract class ItemImpl
  extends ItemBaseImpl
  implements Item
{
  /**
   * Parent as an object; getParentInternal prefers it over myParentID, which is resolved through
   * the library only when this field is null.
   */
  private Item myParent;
  private String myParentID;
  /**
   * Cached result of getId. It is set to null whenever the parent changes or after insert, so the
   * next getId rebuilds it from the current SID.
   */
  protected String myId;
  /**
   * Relationship type SID between the parent and this item; used when inserting into, deleting
   * from or changing security on the parent container.
   */
  private Long myRelTypeSID;
  /**
   * Filled by extractPath from custom call results; when present, getPathIds builds the path from
   * these nodes instead of walking the parents.
   */
  protected PathNode[] pathNodes;
  protected Collection pathIds;
  /**
   * The four supervised fields let a caller save an item with a given owner, modifier and times.
   * insert uses them only when owner, created time and modified time are all non-null.
   */
  protected User mySupervisedOwner = null;
  protected Date mySupervisedCreatedTime = null;
  protected Date mySupervisedModifiedTime = null;
  protected User mySupervisedModifiedBy = null;
  /**
   * Version staged for the notes content; set by setSingletonVersion or loaded on read, and
   * consumed together with handle by insert and modify.
   */
  protected Version jomVersion;
  /**
   * Upload handle for staged content. insert and modify set it back to null after passing it to
   * the JOM call, so the same upload is not sent twice.
   */
  protected FxHandle handle;
  /**
   * Set when a non-positive length was staged for an existing version; the next modify deletes
   * jomVersion and clears this flag.
   */
  private boolean removeVersion;
  /**
   * Cached SID of the default "TEXT" format, so the library is searched by name only on the first
   * upload without an explicit format.
   */
  private Integer defAppFormatSID;
  /**
   * Pending inherit flag for the next save; insert passes it to the JOM insert call and modify
   * applies it through inheritSecurityPolicy, and both reset it to false.
   */
  private Boolean inheritSecurityPolicy = new Boolean(false);
  /**
   * Property names come in pairs: JOM Content items keep these values under the APP:: name and
   * other items under the BASE:: name.
   */
  private static final String CREATED_TIME = "BASE::CREATED_TIME";
  private static final String CON_CREATED_TIME = "APP::CREATED_TIME";
  private static final String MODIFIED_TIME = "BASE::MODIFIED_TIME";
  private static final String CON_MODIFIED_TIME = "APP::MODIFIED_TIME";
  private static final String IS_LOCKED = "BASE::IS_LOCKED";
  private static final String CON_IS_LOCKED = "APP::IS_LOCKED";
  private static final String INHERITED_SECURITY = "BASE::INHERITED_SECURITY";
  private static final String CON_INHERITED_SECURITY = "APP::INHERITED_SECURITY";
  private static final String INHERITED_OWNER_TRUSTEE_RSID = "BASE::INHERITED_OWNER_TRUSTEE_RSID";
  private static final String CON_INHERITED_OWNER_TRUSTEE_RSID = "APP::INHERITED_OWNER_TRUSTEE_RSID";
  private static final String EVENT_RULE = "BASE::EVENT_RULE";
  private static final String ICON = "APP::ICON";
  protected static final String PARENT_IS_TEAMROOM = "APP::PARENT_IS_TEAMROOM";
  private static final String WORKLET_REGISTRATION_ID = "APP::WORKLET_REGISTRATION_ID";
  private static final String COLUMN_NAME = "APP::COLUMN_NAME";
  private static final String ORDER = "APP::ORDER";
  private static final String DATASOURCE = "APP::DATASOURCE";
  protected static final String MODIFIED_BY = "APP::MODIFIED_BY_RSID";
  protected static final String LABEL = "APP::LABEL_RSID";
  protected static final String RETENTION_RULE_RSID = "BASE::RETENTION_RULE_RSID";
  protected static final String LEGAL_HOLD_RSID = "BASE::LEGAL_HOLD_RSID";
  protected static final String DISPOSITION_TIME = "BASE::DISPOSITION_TIME";
  protected static final String LEGAL_HOLD_TIME = "BASE::LEGAL_HOLD_TIME";
  protected static final String RECORD_TIME = "BASE::RECORD_TIME";
  private static final String APPLICATION_FORMAT_RSID = "BASE::FORMAT_RSID";
  
  /**
   * Used when the caller already holds the parent object and the relationship SID.
   */
  public ItemImpl(Context context, Item parent, com.torrono.cms.t2.jom.ifc.Item item, Long relTypeSID)
  {
    super(context, item);
    this.myParent = parent;
    this.myRelTypeSID = relTypeSID;
  }
  
  public ItemImpl(Context context, com.torrono.cms.t2.jom.ifc.Item item)
  {
    super(context, item);
  }
  
  public ItemImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
  {
    super(context, item);
    this.myParentID = parentID;
  }
  
  /**
   * Resolves the relationship type name to its SID through the JOM library, which is why this
   * constructor can throw.
   */
  public ItemImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item, String relType)
    throws WorkteamException
  {
    super(context, item);
    this.myParentID = parentID;
    this.myRelTypeSID = getRelTypeSID(relType);
  }
  
  /**
   * Removes the item's layout parameters with a server-side custom call keyed by the item SID and
   * its type SID. delete and destroy run it before removing the item itself, so if this call
   * throws the item is not removed.
   */
  private void deleteLayoutParams()
    throws WorkteamException
  {
    com.torrono.cms.t2.jom.ifc.Library jomLib = getContext().getJOMLibrary();
    CustomCallParameters ccp = jomLib.createCustomCallParameters();
    
    TypeDescriptionImpl tdImpl = (TypeDescriptionImpl)getTypeDescription();
    ccp.setParameter("itemRSID", getSID());
    ccp.setParameter("itemTypeRSID", tdImpl.getSID());
    
    jomLib.customCall(getContext().getJOMWorkspace().getSID(), "com.torrono.cms.t1.service.compositebeans.workteam.layoutparameters", "CmsDeleteLayoutParametersBean", ccp);
  }
  
  /**
   * Converts audit entries and notification events into JOM content arrays.
   * Index 0 holds the audit array, index 1 the notification array; either may be null.
   */
  static ArrayList convertToArrays(Collection auditColl, Collection notifyColl)
  {
    // The list starts as [null, null]. Each array is inserted with add(index, …) rather than set,
    // so the placeholders move right and get(0) and get(1) still return the audit and notification
    // arrays. Example: with both collections non-empty the list becomes [audit, notify, null,
    // null]; with only notifications it becomes [null, notify, null].
    ArrayList retColl = new ArrayList(2);
    retColl.add(null);
    retColl.add(null);
    Content[] contentArr;
    int i;
    if ((auditColl != null) && (auditColl.size() > 0))
    {
      // Entries must be AuditEntryImpl instances whose items are Content, and notification entries
      // must be NotificationEventItem; any other type makes the casts fail with
      // ClassCastException.
      contentArr = (Content[])Array.newInstance(Content.class, auditColl.size());
      retColl.add(0, contentArr);
      
      Iterator iter = auditColl.iterator();
      
      i = 0;
      while (iter.hasNext())
      {
        contentArr[i] = ((Content)((AuditEntryImpl)iter.next()).getItem());
        i++;
      }
    }
    if ((notifyColl != null) && (notifyColl.size() > 0))
    {
      contentArr = (Content[])Array.newInstance(Content.class, notifyColl.size());
      retColl.add(1, contentArr);
      
      Iterator iter = notifyColl.iterator();
      
      i = 0;
      while (iter.hasNext())
      {
        contentArr[i] = ((Content)((NotificationEventItem)iter.next()).getItem());
        
        i++;
      }
    }
    return retColl;
  }
  
  public void delete()
    throws WorkteamException
  {
    delete(null, null);
  }
  
  /**
   * Deletion path depends on the parent. Under a non-workspace parent the parent container deletes
   * the child by relationship SID; a Document without such a parent deletes itself and passes the
   * audit and notification arrays; any other item uses the base delete, which does not pass them.
   */
  public void delete(Collection auditColl, Collection notifyColl)
    throws WorkteamException
  {
    ArrayList arrayColl = convertToArrays(auditColl, notifyColl);
    
    ItemImpl parent = (ItemImpl)getParentInternal();
    
    deleteLayoutParams();
    if ((parent != null) && (!(parent.getItem() instanceof Workspace)))
    {
      com.torrono.cms.t2.jom.ifc.Container container = getJomContainer();
      container.deleteChild(getRelTypeSID(), getItem().getSID(), 
        (Content[])arrayColl.get(0), 
        (Content[])arrayColl.get(1));
    }
    else if ((this instanceof Document)) {
      ((com.torrono.cms.t2.jom.ifc.Document)getItem()).delete(
        (Content[])arrayColl.get(0), 
        (Content[])arrayColl.get(1));
    } else {
      super.delete();
    }
  }
  
  public void update()
    throws WorkteamException
  {
    // A NULL_SID means the item has never been saved, so it needs an insert instead of a modify.
    if (getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)) {
      insert();
    } else {
      modify();
    }
  }
  
  public void verify()
    throws WorkteamException
  {
    // Checked before the base verify, so items that inherit their security policy are rejected
    // before any verification work.
    if (getIsSecurityPolicyInherited().booleanValue()) {
      throw new WorkteamException("Verify operation not supported for items with inherited security policy");
    }
    super.verify();
  }
  
  /**
   * Picks the JOM insert call from the container kind and the child kind. A Document container
   * uses the supervised insert when owner, created and modified time are all set; Content
   * containers pass audit and notification arrays only for Document children; a Version container
   * accepts only Content children. Any other pairing falls through every branch and inserts
   * nothing.
   */
  private void insertBasedOnContainer(com.torrono.cms.t2.jom.ifc.Container container, Long relTypeSID, Boolean inheritSecurityPolicy, com.torrono.cms.t2.jom.ifc.Item item, Content[] auditColl, Content[] notifyColl)
    throws WorkteamException
  {
    if ((container instanceof com.torrono.cms.t2.jom.ifc.Document))
    {
      com.torrono.cms.t2.jom.ifc.Document docContainer = (com.torrono.cms.t2.jom.ifc.Document)container;
      if ((item instanceof com.torrono.cms.t2.jom.ifc.Document))
      {
        if ((this.mySupervisedOwner != null) && (this.mySupervisedCreatedTime != null) && (this.mySupervisedModifiedTime != null))
        {
          // The owner's numeric SID is read from its "BASE::SID" property and must be an Integer.
          Integer intOwnerSid = (Integer)this.mySupervisedOwner.getPropertyValue("BASE::SID");
          docContainer.supervisedInsertChild(relTypeSID, inheritSecurityPolicy, (com.torrono.cms.t2.jom.ifc.Document)item, auditColl, notifyColl, this.mySupervisedCreatedTime, 
            this.mySupervisedModifiedTime, intOwnerSid);
        }
        else
        {
          docContainer.insertChild(relTypeSID, inheritSecurityPolicy, (com.torrono.cms.t2.jom.ifc.Document)item, auditColl, notifyColl);
        }
      }
      else if ((item instanceof Content)) {
        docContainer.insertChild(relTypeSID, inheritSecurityPolicy, (Content)item);
      }
    }
    else if ((container instanceof Content)) {
      Content contentContainer = (Content)container;
      if ((item instanceof com.torrono.cms.t2.jom.ifc.Document)) {
        contentContainer.insertChild(relTypeSID, inheritSecurityPolicy, (com.torrono.cms.t2.jom.ifc.Document)item, auditColl, notifyColl);
      }
      else if ((item instanceof Content)) {
        contentContainer.insertChild(relTypeSID, inheritSecurityPolicy, (Content)item);
      }
    }
    else if ((container instanceof Version)) {
      Version versionContainer = (Version)container;
      if ((item instanceof Content)) {
        versionContainer.insertChild(relTypeSID, inheritSecurityPolicy, (Content)item);
      }
    }
  }
  
  protected void insert()
    throws WorkteamException
  {
    insert(null, null);
  }
  
  protected void insert(Collection auditColl, Collection notifyColl)
    throws WorkteamException
  {
    // The item has no SID before insert, so each audit and notification entry is pointed at
    // WKSAuditLog.IntServerValue before convertToArrays reads the entries.
    if (auditColl != null)
    {
      Iterator iter = auditColl.iterator();
      while (iter.hasNext())
      {
        AuditEntryImpl auditEntryImpl = (AuditEntryImpl)iter.next();
        auditEntryImpl.setTargetItemSID(WKSAuditLog.IntServerValue);
      }
    }
    if (notifyColl != null)
    {
      Iterator iter = notifyColl.iterator();
      while (iter.hasNext())
      {
        NotificationEventItem eventItem = (NotificationEventItem)iter.next();
        eventItem.setObservableItemSid(WKSAuditLog.IntServerValue);
      }
    }
    ArrayList arrayColl = convertToArrays(auditColl, notifyColl);
    
    // Run before any insert call so the modified-by property is already set on the item that is
    // sent to the server.
    setModifiedBy();
    

    ItemImpl parent = (ItemImpl)getParentInternal();
    // First branch: the parent is a regular container. The item is marked as not sitting directly
    // under a workspace, and it is inserted through the parent's JOM container.
    if ((parent != null) && (!(parent.getItem() instanceof Workspace)))
    {
      setPropertyValueInternal("APP::PARENT_IS_TEAMROOM", new Boolean(false));
      

      com.torrono.cms.t2.jom.ifc.Container container = getJomContainer();
      // A staged handle means a document and its first version are inserted together through the
      // container's DocumentContainer interface. The cast assumes the parent container supports
      // that interface whenever content was staged.
      if (this.handle != null)
      {
        DocumentContainer docContainer = (DocumentContainer)container;
        if ((this.mySupervisedCreatedTime != null) && (this.mySupervisedModifiedTime != null) && (this.mySupervisedOwner != null))
        {
          Integer modifiedBySid = null;
          // Modified-by for a supervised insert falls back to the supervised owner when no
          // supervised modifier was given.
          if (this.mySupervisedModifiedBy != null) {
            modifiedBySid = (Integer)this.mySupervisedModifiedBy.getPropertyValue("BASE::SID");
          } else {
            modifiedBySid = (Integer)this.mySupervisedOwner.getPropertyValue("BASE::SID");
          }
          this.jomVersion.setPropertyValue("APP::MODIFIED_BY_RSID", modifiedBySid);
          
          Integer sid = (Integer)this.mySupervisedOwner.getPropertyValue("BASE::SID");
          
          int nOwnerSid = sid.intValue();
          
          docContainer.supervisedInsertChildDocumentVersion(getRelTypeSID(), inheritSecurityPolicy, (com.torrono.cms.t2.jom.ifc.Document)getItem(), this.jomVersion, this.handle, 
            (Content[])arrayColl.get(0), 
            (Content[])arrayColl.get(1), this.mySupervisedCreatedTime, this.mySupervisedModifiedTime, nOwnerSid);
        }
        else
        {
          UserImpl userImpl = (UserImpl)getContext().getItLibrary().getLoggedOnUser();
          this.jomVersion.setPropertyValue("APP::MODIFIED_BY_RSID", userImpl.getSID());
          
          docContainer.insertChildDocumentVersion(getRelTypeSID(), inheritSecurityPolicy, (com.torrono.cms.t2.jom.ifc.Document)getItem(), this.jomVersion, this.handle, 
            (Content[])arrayColl.get(0), 
            (Content[])arrayColl.get(1));
        }
        // The upload handle has been used; clearing it keeps the next modify from importing the
        // same content again.
        this.handle = null;
      }
      else
      {
        insertBasedOnContainer(container, getRelTypeSID(), inheritSecurityPolicy, getItem(), 
          (Content[])arrayColl.get(0), 
          (Content[])arrayColl.get(1));
      }
      // After the insert the inherited-security value is written under the property name that fits
      // the item kind. resetDeltaProperties then marks it as unchanged, so a later modify does not
      // send it again as a pending change.
      if (((getItem() instanceof Content)) && (containsProperty("APP::INHERITED_SECURITY")))
      {
        setPropertyValue("APP::INHERITED_SECURITY", inheritSecurityPolicy);
        getItem().resetDeltaProperties();
      }
      else if ((getItem() instanceof com.torrono.cms.t2.jom.ifc.Document))
      {
        setPropertyValue("BASE::INHERITED_SECURITY", inheritSecurityPolicy);
        getItem().resetDeltaProperties();
      }
    }
    else if ((parent != null) && ((parent.getItem() instanceof Workspace)))
    {
      if (!(getItem() instanceof Workspace)) {
        setPropertyValueInternal("APP::PARENT_IS_TEAMROOM", new Boolean(true));
      }
      if (this.handle != null)
      {
        UserImpl userImpl = (UserImpl)getContext().getItLibrary().getLoggedOnUser();
        if ((this.mySupervisedCreatedTime != null) && (this.mySupervisedModifiedTime != null) && (this.mySupervisedOwner != null))
        {
          Integer modifiedBySid = null;
          if (this.mySupervisedModifiedBy != null) {
            modifiedBySid = (Integer)this.mySupervisedModifiedBy.getPropertyValue("BASE::SID");
          } else {
            modifiedBySid = (Integer)this.mySupervisedOwner.getPropertyValue("BASE::SID");
          }
          this.jomVersion.setPropertyValue("APP::MODIFIED_BY_RSID", modifiedBySid);
          
          Integer ownerSid = (Integer)this.mySupervisedOwner.getPropertyValue("BASE::SID");
          
          getContext().getJOMWorkspace().supervisedInsertDocumentVersion(this.mySupervisedCreatedTime, this.mySupervisedModifiedTime, ownerSid, (com.torrono.cms.t2.jom.ifc.Document)getItem(), this.jomVersion, this.handle, 
            (Content[])arrayColl.get(0), 
            (Content[])arrayColl.get(1));
        }
        else
        {
          this.jomVersion.setPropertyValue("APP::MODIFIED_BY_RSID", userImpl.getSID());
          getContext().getJOMWorkspace().insertDocumentVersion((com.torrono.cms.t2.jom.ifc.Document)getItem(), this.jomVersion, this.handle, 
            (Content[])arrayColl.get(0), 
            (Content[])arrayColl.get(1));
        }
        this.handle = null;
      }
      else if ((this.mySupervisedCreatedTime != null) && (this.mySupervisedModifiedTime != null) && (this.mySupervisedOwner != null) && ((this.myItem instanceof com.torrono.cms.t2.jom.ifc.Document)))
      {
        Integer ownerSid = (Integer)this.mySupervisedOwner.getPropertyValue("BASE::SID");
        int nOwnerSid = ownerSid.intValue();
        ((com.torrono.cms.t2.jom.ifc.Document)this.myItem).supervisedInsert(this.mySupervisedCreatedTime, this.mySupervisedModifiedTime, nOwnerSid);
      }
      else
      {
        super.insert();
      }
    }
    else
    {
      super.insert();
    }
    // Runs after every branch: clears the pending inherit flag and the cached id, because the id
    // embeds the SID that was just assigned.
    this.inheritSecurityPolicy = new Boolean(false);
    


    this.myId = null;
  }
  
  protected void modify()
    throws WorkteamException
  {
    modify(null, null);
  }
  
  /**
   * The arrays go only to the Document update and the Workspace update. Every other item kind uses
   * the base modify, which does not receive them. A Workspace is updated only when it has pending
   * changes.
   */
  protected void modify(Collection auditColl, Collection notifyColl)
    throws WorkteamException
  {
    setModifiedBy();
    if (((this instanceof Document)) || ((this instanceof Folder)) || ((this instanceof Project)) || 
      ((this instanceof Event)) || ((this instanceof Task)))
    {
      ArrayList arrayColl = convertToArrays(auditColl, notifyColl);
      
      ((com.torrono.cms.t2.jom.ifc.Document)getItem()).update((Content[])arrayColl.get(0), 
        (Content[])arrayColl.get(1), 
        getClientLocation(), getClientApplication());
    }
    else if ((this instanceof com.torrono.cms.api.workteam.Workspace))
    {
      ArrayList arrayColl = convertToArrays(auditColl, notifyColl);
      Workspace jomWorkspace = (Workspace)getItem();
      if (jomWorkspace.hasDelta())
      {
        jomWorkspace.update((Content[])arrayColl.get(0), (Content[])arrayColl.get(1), 
          getClientLocation(), getClientApplication());
      }
    }
    else {
      super.modify();
    }
    // The inherit request is applied after the item update, through the parent container, and then
    // cleared.
    if (this.inheritSecurityPolicy.booleanValue())
    {
      inheritSecurityPolicy(true);
      this.inheritSecurityPolicy = new Boolean(false);
    }
    if (this.handle != null)
    {
      // Staged content for a version that was never saved is imported into that version; for a
      // saved version it replaces the document's current version.
      if (this.jomVersion.getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID))
      {
        this.jomVersion.importFile(this.handle, null, null);
      }
      else
      {
        com.torrono.cms.t2.jom.ifc.Document jomDocument = (com.torrono.cms.t2.jom.ifc.Document)getItem();
        jomDocument.replaceCurrentVersion(this.handle, true, null, null);
      }
      this.handle = null;
    }
    // Deletion staged by setSingletonVersion for a non-positive length; jomVersion is cleared so
    // later reads load the versions from the server again.
    if (this.removeVersion)
    {
      this.jomVersion.delete();
      this.jomVersion = null;
      this.removeVersion = false;
    }
  }
  
  public Date getCreatedDate()
    throws WorkteamException
  {
    // Content items keep their times under APP:: names and other items under BASE:: names; the
    // same choice recurs in getModifiedDate, isLocked and isEffectiveOwner.
    if ((getItem() instanceof Content)) {
      return (Date)getPropertyValue("APP::CREATED_TIME");
    }
    return (Date)getPropertyValue("BASE::CREATED_TIME");
  }
  
  public Date getModifiedDate()
    throws WorkteamException
  {
    if ((getItem() instanceof Content)) {
      return (Date)getPropertyValue("APP::MODIFIED_TIME");
    }
    return (Date)getPropertyValue("BASE::MODIFIED_TIME");
  }
  
  /**
   * Chooses the user recorded as modifier: the logged-on user when no supervised user is set,
   * otherwise the supervised modifier, and failing that the supervised owner.
   */
  protected void setModifiedBy()
    throws WorkteamException
  {
    User user = null;
    if ((this.mySupervisedModifiedBy == null) && (this.mySupervisedOwner == null))
    {
      com.torrono.cms.api.workteam.Library library = getContext().getItLibrary();
      user = library.getLoggedOnUser();
    }
    else if (this.mySupervisedModifiedBy != null)
    {
      user = this.mySupervisedModifiedBy;
    }
    else
    {
      user = this.mySupervisedOwner;
    }
    setModifiedBy(user);
  }
  
  /**
   * Goes through setPropertyValueInternal because the public setPropertyValue ignores this
   * property.
   */
  void setModifiedBy(User user)
    throws WorkteamException
  {
    setPropertyValueInternal("APP::MODIFIED_BY_RSID", user);
  }
  
  public void setDatasource(String datasource)
    throws WorkteamException
  {
    setPropertyValue("APP::DATASOURCE", datasource);
  }
  
  public String getDatasource()
    throws WorkteamException
  {
    return (String)getPropertyValue("APP::DATASOURCE");
  }
  
  public void setIcon(String icon)
    throws WorkteamException
  {
    setPropertyValue("APP::ICON", icon);
  }
  
  public String getIcon()
    throws WorkteamException
  {
    return (String)getPropertyValue("APP::ICON");
  }
  
  public void setColumnName(String columnName)
    throws WorkteamException
  {
    setPropertyValue("APP::COLUMN_NAME", columnName);
  }
  
  public String getColumnName()
    throws WorkteamException
  {
    return (String)getPropertyValue("APP::COLUMN_NAME");
  }
  
  public void setOrder(Integer order)
    throws WorkteamException
  {
    setPropertyValue("APP::ORDER", order);
  }
  
  public Integer getOrder()
    throws WorkteamException
  {
    return (Integer)getPropertyValue("APP::ORDER");
  }
  
  /**
   * Returns the value stored by setModifiedBy, which insert and modify refresh on every save.
   */
  public User getModifiedBy()
    throws WorkteamException
  {
    return (User)getPropertyValue("APP::MODIFIED_BY_RSID");
  }
  
  public void setLabels(Collection labels)
    throws WorkteamException
  {
    setPropertyValue("APP::LABEL_RSID", labels);
  }
  
  public Collection getLabels()
    throws WorkteamException
  {
    return getPropertyValueCollection("APP::LABEL_RSID");
  }
  
  /**
   * A NativeSecurityPolicy is applied by its default access code; any other policy must be a
   * SecurityPolicyImpl and is applied by the SID of its JOM policy.
   */
  public void setSecurityPolicy(SecurityPolicy policy)
    throws WorkteamException
  {
    SecurableObject sObj = (SecurableObject)getItem();
    if ((policy instanceof NativeSecurityPolicy))
    {
      sObj.setNativeSecurity(policy.getDefaultLevel().getCode());
    }
    else
    {
      SecurityPolicyImpl policyImpl = (SecurityPolicyImpl)policy;
      com.torrono.cms.t2.jom.ifc.SecurityPolicy jomPolicy = policyImpl.getJOMSecurityPolicy();
      sObj.setPolicySecurity(jomPolicy.getSID());
    }
  }
  
  /**
   * Applies native security with the given default level and returns a native policy wrapper for
   * this item.
   */
  public NativeSecurityPolicy setNativeSecurityPolicy(SecurityPolicy.Access defaultLevel)
    throws WorkteamException
  {
    SecurableObject sObj = (SecurableObject)getItem();
    sObj.setNativeSecurity(defaultLevel.getCode());
    
    return NativeSecurityPolicyImpl.create(this);
  }
  
  /**
   * Only records the request; it takes effect on the next insert or modify. A null argument is
   * stored as it is.
   */
  public void setIsSecurityPolicyInherited(Boolean inherit)
    throws WorkteamException
  {
    this.inheritSecurityPolicy = inherit;
  }
  
  /**
   * For an unsaved item the pending flag is returned, since nothing is stored yet; otherwise the
   * stored property is read by item kind. A missing or null value is reported as FALSE.
   */
  public Boolean getIsSecurityPolicyInherited()
    throws WorkteamException
  {
    Boolean retInherited = Boolean.FALSE;
    if (getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)) {
      retInherited = this.inheritSecurityPolicy;
    } else if ((getItem() instanceof Content)) {
      retInherited = (Boolean)getPropertyValue("APP::INHERITED_SECURITY");
    } else if ((getItem() instanceof com.torrono.cms.t2.jom.ifc.Document)) {
      retInherited = (Boolean)getPropertyValue("BASE::INHERITED_SECURITY");
    }
    if (retInherited == null) {
      retInherited = Boolean.FALSE;
    }
    return retInherited;
  }
  
  /**
   * The relationship type is derived from the classes of the parent and this item and resolved to
   * its SID. The parent's JOM container must implement SecurableContainer, and the item must have
   * a parent.
   */
  public void inheritSecurityPolicy(boolean inherit)
    throws WorkteamException
  {
    ContainerImpl containerImpl = (ContainerImpl)getParentInternal();
    String relType = ContainerImpl.getParentChildRelationshipType(containerImpl.getClass(), getClass());
    


    SecurableContainer securedJomContainer = (SecurableContainer)getJomContainer();
    securedJomContainer.setChildInheritSecurity(getRelTypeSID(relType), getSID());
  }
  
  /**
   * Returns true only when the security usage state equals 1. Workspaces, versions and attachments
   * always return false, and a Content item whose type lacks the usage-state property also returns
   * false.
   */
  public boolean hasNativeSecurity()
    throws WorkteamException
  {
    boolean retHasNative = false;
    if ((!(getItem() instanceof Workspace)) && (!(getItem() instanceof Version)) && (!(getItem() instanceof Attachment)))
    {
      boolean isContent = getItem() instanceof Content;
      Integer usage = null;
      if (isContent)
      {
        TypeDescription td = getItem().getTypeDescription();
        if (td.hasProperty("APP::SECURITY_USAGE_STATE")) {
          usage = (Integer)getPropertyValue("APP::SECURITY_USAGE_STATE");
        }
      }
      else
      {
        usage = (Integer)getPropertyValue("BASE::SECURITY_USAGE_STATE");
      }
      if ((usage != null) && (usage.intValue() == 1)) {
        retHasNative = true;
      }
    }
    return retHasNative;
  }
  
  public SecurityPolicy.Access getEffectiveAccess()
    throws WorkteamException
  {
    SecurityPolicy.Access retAccess = null;
    WorkspaceImpl wsImpl = (WorkspaceImpl)getContext().getItWorkspace();
    User user = getContext().getItLibrary().getLoggedOnUser();
    if ((!wsImpl.isFrozen()) && (!wsImpl.isLoggedOnUserEffectiveOwner()) && 
      (getSecurityPolicy().resolveTrusteeAccess(SecurityPolicy.Access.FULL_CONTROL, user))) {}
    return retAccess;
  }
  
  /**
   * True when the user is the item's owner or when the user's SID matches the inherited owner
   * trustee SID stored on the item. A missing inherited SID only rules out the second test.
   */
  public boolean isEffectiveOwner(User user)
    throws WorkteamException
  {
    UserImpl userImpl = (UserImpl)user;
    Integer inheritedSid = null;
    if ((getItem() instanceof Content)) {
      inheritedSid = (Integer)getItem().getPropertyValue("APP::INHERITED_OWNER_TRUSTEE_RSID");
    } else {
      inheritedSid = (Integer)getItem().getPropertyValue("BASE::INHERITED_OWNER_TRUSTEE_RSID");
    }
    boolean isOwner = userImpl.equals(getOwner());
    boolean isInheritedOwner = (inheritedSid != null) && (userImpl.getSID().equals(inheritedSid));
    
    return (isOwner) || (isInheritedOwner);
  }
  
  /**
   * Full control needs a workspace that is not frozen and an item that is not locked, and the
   * logged-on user must be the effective owner of the workspace or of this item.
   */
  public boolean doesLoggedOnUserHaveFullControl()
    throws WorkteamException
  {
    boolean retBool = false;
    WorkspaceImpl wsImpl = (WorkspaceImpl)getContext().getItWorkspace();
    User user = getContext().getItLibrary().getLoggedOnUser();
    if ((!wsImpl.isFrozen()) && (!isLocked()) && ((wsImpl.isEffectiveOwner(user)) || (isEffectiveOwner(user)))) {
      retBool = true;
    }
    return retBool;
  }
  
  /**
   * A missing lock property counts as unlocked.
   */
  public boolean isLocked()
    throws WorkteamException
  {
    boolean retIsLocked = false;
    Boolean lockProp = null;
    if ((getItem() instanceof Content)) {
      lockProp = (Boolean)getPropertyValue("APP::IS_LOCKED");
    } else {
      lockProp = (Boolean)getPropertyValue("BASE::IS_LOCKED");
    }
    if (lockProp != null) {
      retIsLocked = lockProp.booleanValue();
    }
    return retIsLocked;
  }
  
  /**
   * With native security a native wrapper is returned. Otherwise the policy SID stored on the item
   * is looked up in the context's JOM workspace and wrapped.
   */
  public SecurityPolicy getSecurityPolicy()
    throws WorkteamException
  {
    SecurityPolicy retSP = null;
    boolean isContent = getItem() instanceof Content;
    if (hasNativeSecurity())
    {
      retSP = NativeSecurityPolicyImpl.create(this);
    }
    else
    {
      Workspace workspace = getContext().getJOMWorkspace();
      Integer sid;
      if (isContent)
      {
        sid = (Integer)getPropertyValue("APP::SECURITY_POLICY_RSID");
      }
      else
      {
        sid = (Integer)getPropertyValue("BASE::SECURITY_POLICY_RSID");
      }
      com.torrono.cms.t2.jom.ifc.SecurityPolicy securityPolicy = workspace.getSecurityPolicy(sid);
      retSP = new SecurityPolicyImpl(getContext(), securityPolicy);
    }
    return retSP;
  }
  
  /**
   * A null registration stores a null id, which clears the link.
   */
  public void setWorkletRegistration(WorkletRegistration workletRegistration)
    throws WorkteamException
  {
    String id = null;
    if (workletRegistration != null) {
      id = workletRegistration.getId();
    }
    getItem().setPropertyValue("APP::WORKLET_REGISTRATION_ID", id);
  }
  
  /**
   * Resolves the stored id through the library; returns null when no id is stored.
   */
  public WorkletRegistration getWorkletRegistration()
    throws WorkteamException
  {
    WorkletRegistration retWR = null;
    String id = (String)getItem().getPropertyValue("APP::WORKLET_REGISTRATION_ID");
    if (id != null) {
      retWR = (WorkletRegistration)getContext().getItLibrary().getObjectById(id);
    }
    return retWR;
  }
  
  public String getWorkletRegistrationId()
    throws WorkteamException
  {
    return (String)getItem().getPropertyValue("APP::WORKLET_REGISTRATION_ID");
  }
  
  public Facility getFacility()
    throws WorkteamException
  {
    return getContext().getItFacility();
  }
  
  /**
   * Returns null when the context workspace is the global workspace, so callers see only real
   * workspaces.
   */
  public com.torrono.cms.api.workteam.Workspace getWorkspace()
    throws WorkteamException
  {
    com.torrono.cms.api.workteam.Workspace retTR = null;
    WorkspaceImpl trImpl = (WorkspaceImpl)getContext().getItWorkspace();
    if (!trImpl.getSID().equals(LibraryImpl.GLOBAL_WORKSPACE_SID)) {
      retTR = getContext().getItWorkspace();
    }
    return retTR;
  }
  
  /**
   * The context's project is preferred; the parent chain is searched only when the context has
   * none.
   */
  public Project getProject()
    throws WorkteamException
  {
    Project retProject = getContext().getItProject();
    if (retProject == null)
    {
      if (getParentInternal() != null)
      {
        for (Item parent = getParent(); parent != null; parent = parent.getProject()) {
          if ((parent instanceof Project))
          {
            retProject = (Project)parent;
            break;
          }
        }
      }
    }
    return retProject;
  }
  
  /**
   * Unlike getParent, this also returns the global workspace, which internal callers such as
   * insert and delete need in order to choose the right persistence path.
   */
  public Item getParentInternal()
    throws WorkteamException
  {
    if (this.myParent != null) {
      return this.myParent;
    }
    if (this.myParentID != null)
    {
      com.torrono.cms.api.workteam.Library library = getContext().getItLibrary();
      
      return (Item)library.getObjectById(this.myParentID);
    }
    return null;
  }
  
  public Item getParent()
    throws WorkteamException
  {
    // The global workspace is hidden from callers: a parent whose SID is GLOBAL_WORKSPACE_SID and
    // whose class maps to type code "W" is reported as no parent.
    ItemImpl retItem = (ItemImpl)getParentInternal();
    if (retItem != null)
    {
      LibraryImpl libImpl = (LibraryImpl)getContext().getItLibrary();
      String typeCode = libImpl.findTypeCodeBasedOnItemClass(retItem.getClass());
      if ((retItem.getSID().equals(LibraryImpl.GLOBAL_WORKSPACE_SID)) && (typeCode.equals("W"))) {
        retItem = null;
      }
    }
    return retItem;
  }
  
  /**
   * Prefers the stored id and asks the parent object for its id only when no id string is stored.
   */
  public String getParentIdInternal()
    throws WorkteamException
  {
    if (this.myParentID != null) {
      return this.myParentID;
    }
    if (this.myParent != null) {
      return this.myParent.getId();
    }
    return null;
  }
  
  /**
   * The result starts with this item at index 0, followed by each ancestor that getParent returns,
   * up to and excluding the hidden global workspace.
   */
  public Collection getAllParents()
    throws WorkteamException
  {
    Vector allParents = new Vector();
    int i = 0;
    Item currentObj = this;
    while (currentObj != null)
    {
      allParents.add(i++, currentObj);
      currentObj = currentObj.getParent();
    }
    return allParents;
  }
  
  /**
   * The parent id is hidden when the context workspace is the global one and the parent's type
   * code is "W"; the type is found from the id without loading the parent.
   */
  public String getParentId()
    throws WorkteamException
  {
    String retId = getParentIdInternal();
    if (retId != null)
    {
      LibraryImpl libImpl = (LibraryImpl)getContext().getItLibrary();
      WorkspaceImpl trImpl = (WorkspaceImpl)getContext().getItWorkspace();
      
      String typeCode = libImpl.findTypeCodeBasedOnItemClass(libImpl.getObjectTypeById(retId));
      if ((trImpl.getSID().equals(LibraryImpl.GLOBAL_WORKSPACE_SID)) && (typeCode.equals("W"))) {
        retId = null;
      }
    }
    return retId;
  }
  
  /**
   * The id is built from the library name, the "COLLABORATION_TYPE" marker, this object's type and
   * its SID, and is cached. An unsaved item therefore gets an id that holds its NULL_SID until
   * insert clears the cache.
   */
  public String getId()
    throws WorkteamException
  {
    if (this.myId == null)
    {
      String objectType = ObjectIdImpl.reflectItemObjectType(this);
      ObjectId id = new ObjectId(getContext().getItLibrary().getName(), "COLLABORATION_TYPE", objectType, getSID().toString());
      this.myId = id.toString();
    }
    return this.myId;
  }
  
  /**
   * Recursive: each level nests its parent's id for the same version, so an item two levels deep
   * asks its parent, which asks the root, which uses the library-level form.
   */
  public String getIdByVersion(String version)
    throws WorkteamException
  {
    String objectType = ObjectIdImpl.reflectItemObjectType(this);
    
    Item parent = getParent();
    // Without a parent, the id has the library-level form that getId uses.
    if (parent == null) {
      return ObjectId.getObjectIdByVersion(version, getContext().getItLibrary().getName(), "COLLABORATION_TYPE", objectType, 
        getSID().toString());
    }
    String retId = ObjectId.getObjectIdByVersion(version, parent.getIdByVersion(version), objectType, 
      getSID().toString());
    return retId;
  }
  
  public Integer getSID()
  {
    return getItem().getSID();
  }
  
  public Long getRelTypeSID(String relType)
    throws WorkteamException
  {
    Context context = getContext();
    com.torrono.cms.t2.jom.ifc.Library library = context.getJOMLibrary();
    com.torrono.cms.t2.jom.ifc.RelationshipTypeDescription relTypeDescr = library.getRelationshipTypeDescription(relType);
    
    return relTypeDescr.getSID();
  }
  
  public WorkletData getWorkletData()
    throws WorkteamException
  {
    return new WorkletDataImpl(this, getContext());
  }
  
  /**
   * Callers must pass a trustee from this item's library; library names are compared ignoring
   * case. In a frozen workspace eleven privileges that change content or administration are always
   * reported as not granted. Otherwise the trustee's privilege is checked against the current JOM
   * workspace SID.
   */
  public Boolean isPrivilegeEffectivelyGranted(Trustee trustee, Privilege privilege)
    throws WorkteamException
  {
    Boolean retBool = Boolean.TRUE;
    TrusteeImpl trusteeImpl = (TrusteeImpl)trustee;
    if (!trusteeImpl.getLibrary().getName().equalsIgnoreCase(getContext().getItLibrary().getName())) {
      throw new WorkteamException("Specified trustee must be retrieved from the library of this item");
    }
    PrivilegeImpl privilegeImpl = (PrivilegeImpl)privilege;
    
    WorkspaceImpl wsImpl = (WorkspaceImpl)getContext().getItWorkspace();
    Long privCode = privilegeImpl.getSID();
    if ((wsImpl.isFrozen()) && ((privCode.equals(new Long(Privilege.PrivilegeTypes.CREATE_MODIFY_OBJECT.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.DELETE_OBJECT.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.ADD_CHILD_WORKSPACE.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.CATEGORY_ADMIN.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.CHANGE_OBJECT_OWNERSHIP.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.CREATE_MODIFY_PROJECT.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.CREATE_ROOT_CATALOG_FOLDER.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.SECURITY_POLICY_ADMIN.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.TASK_ADMIN.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.WORKSPACE_ADMIN.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.WORKSPACE_SUPERVISOR.getCode())))))
    {
      retBool = Boolean.FALSE;
    }
    else
    {
      retBool = new Boolean(trusteeImpl.getJOMTrustee().hasPrivilege(privilegeImpl.getSID(), new Long(getContext().getJOMWorkspace().getSID().intValue())));
    }
    return retBool;
  }
  
  /**
   * Same rule as the overload above, but the privilege is given by its type code instead of a
   * Privilege object.
   */
  public Boolean isPrivilegeEffectivelyGranted(Trustee trustee, Privilege.PrivilegeTypes privilegeType)
    throws WorkteamException
  {
    Boolean retBool = Boolean.TRUE;
    TrusteeImpl trusteeImpl = (TrusteeImpl)trustee;
    if (!trusteeImpl.getLibrary().getName().equalsIgnoreCase(getContext().getItLibrary().getName())) {
      throw new WorkteamException("Specified trustee must be retrieved from the library of this item");
    }
    WorkspaceImpl wsImpl = (WorkspaceImpl)getContext().getItWorkspace();
    Long privCode = new Long(privilegeType.getCode());
    if ((wsImpl.isFrozen()) && ((privCode.equals(new Long(Privilege.PrivilegeTypes.CREATE_MODIFY_OBJECT.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.DELETE_OBJECT.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.ADD_CHILD_WORKSPACE.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.CATEGORY_ADMIN.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.CHANGE_OBJECT_OWNERSHIP.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.CREATE_MODIFY_PROJECT.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.CREATE_ROOT_CATALOG_FOLDER.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.SECURITY_POLICY_ADMIN.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.TASK_ADMIN.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.WORKSPACE_ADMIN.getCode()))) || 
      (privCode.equals(new Long(Privilege.PrivilegeTypes.WORKSPACE_SUPERVISOR.getCode())))))
    {
      retBool = Boolean.FALSE;
    }
    else
    {
      retBool = new Boolean(trusteeImpl.getJOMTrustee().hasPrivilege(new Long(privilegeType.getCode()), 
        new Long(getContext().getJOMWorkspace().getSID().intValue())));
    }
    return retBool;
  }
  
  public void detachFromLibrary()
    throws WorkteamException
  {
    ((Persistable)getItem()).detachFromLibrary();
  }
  
  public void attachToLibrary(com.torrono.cms.api.workteam.Library aLibrary)
    throws WorkteamException
  {
    com.torrono.cms.t2.jom.ifc.Library jomLib = ((LibraryImpl)aLibrary).getJOMLibrary();
    ((Persistable)getItem()).attachToLibrary(jomLib);
  }
  
  /**
   * Requires a parent; the parent's JOM item must be a Container.
   */
  protected com.torrono.cms.t2.jom.ifc.Container getJomContainer()
    throws WorkteamException
  {
    ItemImpl parent = (ItemImpl)getParentInternal();
    return (com.torrono.cms.t2.jom.ifc.Container)parent.getItem();
  }
  
  /**
   * Passes File.length() as the content length; for a Document a length of 0 makes
   * setSingletonVersion throw.
   */
  public void setNotes(File notes)
    throws WorkteamException
  {
    setSingletonVersion(notes, notes.length(), null);
  }
  
  public void setNotes(InputStream notes, long length)
    throws WorkteamException
  {
    setSingletonVersion(notes, length, null);
  }
  
  /**
   * The length passed on is the UTF-8 byte count, not the character count; for example "é" is one
   * character but two bytes.
   */
  public void setNotes(String notes)
    throws WorkteamException
  {
    ByteArrayInputStream bAIS = null;
    byte[] nBytes = null;
    try
    {
      nBytes = notes.getBytes(jdk11Util.getUtf8CharSetEncodingName());
      
      bAIS = new ByteArrayInputStream(nBytes);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new WorkteamException(e);
    }
    setSingletonVersion(bAIS, nBytes.length, null);
  }
  
  public Boolean hasNotes()
    throws WorkteamException
  {
    return hasSingletonVersion();
  }
  
  public void getNotes(OutputStream downloadStream)
    throws WorkteamException
  {
    getSingletonVersion(downloadStream);
  }
  
  public void getNotes(File toFile)
    throws WorkteamException
  {
    getSingletonVersion(toFile);
  }
  
  /**
   * Decodes the stored bytes as UTF-8. With no version nothing is written to the buffer, so an
   * empty string is returned.
   */
  public String getNotes()
    throws WorkteamException
  {
    ByteArrayOutputStream bAOS = new ByteArrayOutputStream();
    getSingletonVersion(bAOS);
    try
    {
      return bAOS.toString(jdk11Util.getUtf8CharSetEncodingName());
    }
    catch (UnsupportedEncodingException e)
    {
      throw new WorkteamException(e);
    }
  }
  
  /**
   * The first entry of getAllVersions counts as the item's single notes version, or null when
   * there are none.
   */
  private static final Version getFirstVersion(com.torrono.cms.t2.jom.ifc.Document doc)
    throws WorkteamException
  {
    VersionResults vResults = doc.getAllVersions();
    return vResults.size() > 0 ? vResults.versionAt(0) : null;
  }
  
  /**
   * Prepares the single version of this item for upload; a non-positive length marks
   * an existing version for removal on the next modify.
   */
  protected void setSingletonVersion(Object notes, long length, ApplicationFormatImpl formatImpl)
    throws WorkteamException
  {
    // The upper bound equals Integer.MAX_VALUE, so lengths beyond int range are rejected before
    // any upload.
    if (length > 2147483647L) {
      throw new WorkteamException("Length too long. Maximum allowed length is 2147483647 bytes");
    }
    if ((Document.class.isAssignableFrom(getClass())) && 
      (length <= 0L)) {
      throw new WorkteamException("Document version length of zero not supported");
    }
    com.torrono.cms.t2.jom.ifc.Document jomDocument = (com.torrono.cms.t2.jom.ifc.Document)getItem();
    boolean newDoc = jomDocument.getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID);
    // A new document, or one without versions, gets a fresh version only for positive content. A
    // length of 0 leaves jomVersion null, so nothing is uploaded or removed. An existing document
    // reuses its first version.
    if ((newDoc) || (jomDocument.getAllVersions().size() == 0))
    {
      if (length > 0L)
      {
        this.jomVersion = jomDocument.createVersion();
        if (formatImpl == null)
        {
          // The default format is looked up by the name "TEXT" on the first call only; later calls
          // fetch it by the cached SID. An empty lookup result throws.
          if (this.defAppFormatSID == null)
          {
            Collection coll = getContext().getItLibrary().getApplicationFormat("TEXT");
            if (coll.size() == 0) {
              throw new WorkteamException("Internal error - could not find default format");
            }
            formatImpl = (ApplicationFormatImpl)coll.iterator().next();
            this.defAppFormatSID = formatImpl.getSID();
          }
          LibraryImpl libImpl = (LibraryImpl)getContext().getItLibrary();
          formatImpl = (ApplicationFormatImpl)libImpl.getApplicationFormat(this.defAppFormatSID);
        }
        // The format SID is set only on a newly created version; an existing version keeps its
        // current format.
        this.jomVersion.setPropertyValue("BASE::FORMAT_RSID", formatImpl.getSID());
      }
      else
      {
        this.jomVersion = null;
      }
    }
    else {
      this.jomVersion = getFirstVersion(jomDocument);
    }
    if (this.jomVersion != null) {
      // The content may be a workteam FxHandle, whose JOM handle is used without another upload,
      // an InputStream uploaded with the given length, or otherwise a File. Example: an existing
      // notes version and length -1 on a non-Document skips the upload and only sets
      // removeVersion.
      if (length > 0L)
      {
        if ((notes instanceof com.torrono.cms.api.workteam.FxHandle))
        {
          FxHandleImpl womHandle = (FxHandleImpl)notes;
          this.handle = womHandle.getJomHandle();
        }
        else if ((notes instanceof InputStream))
        {
          this.handle = this.jomVersion.uploadFile((InputStream)notes, length);
        }
        else
        {
          try
          {
            this.handle = this.jomVersion.uploadFile((File)notes);
          }
          catch (IOException e)
          {
            throw new WorkteamException(e);
          }
        }
      }
      else {
        this.removeVersion = true;
      }
    }
  }
  
  protected Boolean hasSingletonVersion()
    throws WorkteamException
  {
    // Content that has been staged but not saved yet already counts as present, and a version
    // pending removal counts as absent.
    if (this.jomVersion != null) {
      return this.removeVersion ? Boolean.FALSE : Boolean.TRUE;
    }
    com.torrono.cms.t2.jom.ifc.Document jomDocument = (com.torrono.cms.t2.jom.ifc.Document)getItem();
    Version vResult = getFirstVersion(jomDocument);
    if (vResult != null) {
      return Boolean.TRUE;
    }
    return Boolean.FALSE;
  }
  
  /**
   * If nothing is staged, this loads the first version into jomVersion, so a later modify works on
   * that version. Returns null when the item has no version.
   */
  protected ApplicationFormat getSingletonVersionApplicationFormat()
    throws WorkteamException
  {
    ApplicationFormat retFormat = null;
    if (this.jomVersion == null)
    {
      com.torrono.cms.t2.jom.ifc.Document jomDocument = (com.torrono.cms.t2.jom.ifc.Document)getItem();
      this.jomVersion = getFirstVersion(jomDocument);
    }
    if (this.jomVersion != null)
    {
      Integer formatSID = (Integer)this.jomVersion.getPropertyValue("BASE::FORMAT_RSID");
      LibraryImpl libImpl = (LibraryImpl)getContext().getItLibrary();
      retFormat = libImpl.getApplicationFormat(formatSID);
    }
    return retFormat;
  }
  
  /**
   * Always downloads the stored first version, not staged content. Any target that is not an
   * OutputStream is cast to File. With no version the target is left untouched.
   */
  protected void getSingletonVersion(Object object)
    throws WorkteamException
  {
    com.torrono.cms.t2.jom.ifc.Document jomDocument = (com.torrono.cms.t2.jom.ifc.Document)getItem();
    Version vResult = getFirstVersion(jomDocument);
    if (vResult != null) {
      try
      {
        this.jomVersion = vResult;
        FxHandle handle = this.jomVersion.getDownloadHandle(null, null);
        if ((object instanceof OutputStream)) {
          this.jomVersion.downloadFile(handle, (OutputStream)object);
        } else {
          this.jomVersion.downloadFile(handle, (File)object);
        }
      }
      catch (IOException e)
      {
        throw new WorkteamException(e);
      }
    }
  }
  
  public NativeSecurityPolicy createNativeSecurityPolicy()
    throws WorkteamException
  {
    return NativeSecurityPolicyImpl.create(this);
  }
  
  public Long getRelTypeSID()
  {
    return this.myRelTypeSID;
  }
  
  protected void setRelTypeSID(Long relTypeSID)
  {
    this.myRelTypeSID = relTypeSID;
  }
  
  /**
   * Stores both the object and its id and drops the cached id, which depends on the parent.
   */
  protected void setParent(Item parent)
    throws WorkteamException
  {
    this.myParent = parent;
    this.myParentID = parent.getId();
    this.myId = null;
  }
  
  protected void setParentId(String parentId_)
  {
    this.myParentID = parentId_;
    this.myId = null;
  }
  
  protected Version getSingletonVersionItem()
  {
    return this.jomVersion;
  }
  
  public AuditEntry logTrash(AuditEntry auditEntry)
    throws WorkteamException
  {
    throw new WorkteamException("Audit logging not implemented for this item");
  }
  
  /**
   * declareAsRecord and the other record and legal-hold entry points funnel into the two-argument
   * forms, which throw here. The numbered variants only forward to them.
   */
  public void declareAsRecord(RetentionRule recordRetentionRule)
    throws WorkteamException
  {
    declareAsRecord(recordRetentionRule, null);
  }
  
  public void declareAsRecord1(RetentionRule recordRetentionRule)
    throws WorkteamException
  {
    declareAsRecord(recordRetentionRule);
  }
  
  public void declareAsRecord(RetentionRule recordRetentionRule, AuditEntry auditEntry)
    throws WorkteamException
  {
    throw new WorkteamException("Method not implemented for this item at this time");
  }
  
  public void declareAsRecord2(RetentionRule recordRetentionRule, AuditEntry auditEntry)
    throws WorkteamException
  {
    declareAsRecord(recordRetentionRule, auditEntry);
  }
  
  public void undeclareAsRecord()
    throws WorkteamException
  {
    undeclareAsRecord(null);
  }
  
  public void undeclareAsRecord1()
    throws WorkteamException
  {
    undeclareAsRecord();
  }
  
  public void undeclareAsRecord(AuditEntry auditEntry)
    throws WorkteamException
  {
    throw new WorkteamException("Method not implemented for this item at this time");
  }
  
  public void undeclareAsRecord2(AuditEntry auditEntry)
    throws WorkteamException
  {
    undeclareAsRecord(auditEntry);
  }
  
  public boolean isDeclaredAsRecord()
    throws WorkteamException
  {
    return false;
  }
  
  public boolean isOnLegalHold()
    throws WorkteamException
  {
    return false;
  }
  
  public void putLegalHold(LegalHold legalHold)
    throws WorkteamException
  {
    putLegalHold(legalHold, null);
  }
  
  public void putLegalHold(LegalHold legalHold, AuditEntry auditEntry)
    throws WorkteamException
  {
    throw new WorkteamException("Method not implemented for this item at this time");
  }
  
  public void putLegalHold1(LegalHold legalHold, AuditEntry auditEntry)
    throws WorkteamException
  {
    putLegalHold(legalHold, auditEntry);
  }
  
  public void withdrawLegalHold()
    throws WorkteamException
  {
    withdrawLegalHold(null);
  }
  
  public void withdrawLegalHold(AuditEntry auditEntry)
    throws WorkteamException
  {
    throw new WorkteamException("Method not implemented for this item at this time");
  }
  
  public void withdrawLegalHold1(AuditEntry auditEntry)
    throws WorkteamException
  {
    withdrawLegalHold(auditEntry);
  }
  
  /**
   * Layout parameters are removed first, then the item, which must be an RMRecord, is destroyed
   * along the relationship SIDs defined by DocumentImpl.
   */
  public void destroy()
    throws WorkteamException
  {
    deleteLayoutParams();
    ((RMRecord)getItem()).destroyRecord(DocumentImpl.RM_DOCUMENT_RELATIONSHIP_SIDS);
  }
  
  /**
   * Items whose type lacks the retention property silently ignore the call, and the getters below
   * return null for them.
   */
  public void setRetentionRule(RetentionRule retentionRule)
    throws WorkteamException
  {
    if (containsProperty("BASE::RETENTION_RULE_RSID")) {
      setPropertyValue("BASE::RETENTION_RULE_RSID", retentionRule);
    }
  }
  
  public RetentionRule getRetentionRule()
    throws WorkteamException
  {
    RetentionRule retRule = null;
    if (containsProperty("BASE::RETENTION_RULE_RSID")) {
      retRule = (RetentionRule)getPropertyValue("BASE::RETENTION_RULE_RSID");
    }
    return retRule;
  }
  
  public LegalHold getLegalHold()
    throws WorkteamException
  {
    LegalHold retHold = null;
    if (containsProperty("BASE::LEGAL_HOLD_RSID")) {
      retHold = (LegalHold)getPropertyValue("BASE::LEGAL_HOLD_RSID");
    }
    return retHold;
  }
  
  public Date getDispositionDate()
    throws WorkteamException
  {
    Date retDate = null;
    if (containsProperty("BASE::DISPOSITION_TIME")) {
      retDate = (Date)getPropertyValue("BASE::DISPOSITION_TIME");
    }
    return retDate;
  }
  
  public Date getLegalHoldDate()
    throws WorkteamException
  {
    Date retDate = null;
    if (containsProperty("BASE::LEGAL_HOLD_TIME")) {
      retDate = (Date)getPropertyValue("BASE::LEGAL_HOLD_TIME");
    }
    return retDate;
  }
  
  public Date getRecordDate()
    throws WorkteamException
  {
    Date retDate = null;
    if (containsProperty("BASE::RECORD_TIME")) {
      retDate = (Date)getPropertyValue("BASE::RECORD_TIME");
    }
    return retDate;
  }
  
  public void setDestructionDate(Date destructionDate)
    throws WorkteamException
  {
    setDestructionDate(destructionDate, null);
  }
  
  public void setDestructionDate(Date destructionDate, AuditEntry auditEntry)
    throws WorkteamException
  {
    throw new WorkteamException("Method not implemented for this item at this time");
  }
  
  public void setDestructionDate1(Date destructionDate, AuditEntry auditEntry)
    throws WorkteamException
  {
    setDestructionDate(destructionDate, auditEntry);
  }
  
  // Parent-is-teamroom and modified-by are maintained internally and cannot be set by callers
  public void setPropertyValue(String propertyName, Object value)
    throws WorkteamException
  {
    // Writes to these two names are silently ignored here; internal code sets them through
    // setPropertyValueInternal.
    if ((!propertyName.equals("APP::PARENT_IS_TEAMROOM")) && (!propertyName.equals("APP::MODIFIED_BY_RSID"))) {
      super.setPropertyValue(propertyName, value);
    }
  }
  
  protected void setPropertyValueInternal(String propertyName, Object value)
    throws WorkteamException
  {
    super.setPropertyValue(propertyName, value);
  }
  
  /**
   * Reports the address of the machine this code runs on, or null if the local host name cannot be
   * resolved.
   */
  protected String getClientLocation()
  {
    try
    {
      return InetAddress.getLocalHost().getHostAddress();
    }
    catch (UnknownHostException e) {}
    return null;
  }
  
  protected String getClientApplication()
  {
    return getContext().getItLibrary().getSession().getAppName();
  }
  
  /**
   * Fills only the fields the caller left null, so explicit application or location values are
   * kept.
   */
  protected void setDefaultLog(AuditEntryImpl auditEntryImpl)
    throws WorkteamException
  {
    if (auditEntryImpl.getApplication() == null) {
      auditEntryImpl.setApplication(getClientApplication());
    }
    if (auditEntryImpl.getLocation() == null) {
      auditEntryImpl.setLocation(getClientLocation());
    }
  }
  
  /**
   * Reads the "path" result array into PathNode entries, using each entry's "pathSID", "pathType"
   * and "pathTypeSID" values.
   */
  protected void extractPath(CustomCallResults ccr)
    throws WorkteamException
  {
    CustomCallResults[] pathccr = ccr.getCustomCallResultsArray("path");
    this.pathNodes = new PathNode[pathccr.length];
    for (int i = 0; i < pathccr.length; i++)
    {
      this.pathNodes[i] = new PathNode(pathccr[i].getIntegerResult("pathSID"), pathccr[i].getIntegerResult("pathType"), 
        pathccr[i].getLongResult("pathTypeSID"), null);
    }
  }
  
  /**
   * Built once and cached. With path nodes the list holds the facility id, the workspace id when
   * it is not the global one, and ids of nodes whose type is not 5, 3 or 6. Without nodes it
   * copies the parent's path ids. This item's own id is always added last.
   */
  public Collection getPathIds()
    throws WorkteamException
  {
    if (this.pathIds == null)
    {
      this.pathIds = new ArrayList();
      
      if (this.pathNodes != null)
      {
        this.pathIds.add(getFacility().getId());
        com.torrono.cms.api.workteam.Workspace workspace = getWorkspace();
        if (workspace != null) {
          this.pathIds.add(workspace.getId());
        }
        for (int i = 0; i < this.pathNodes.length; i++)
        {
          int nodeType = this.pathNodes[i].getNodeType();
          if ((nodeType != 5) && (nodeType != 3) && (nodeType != 6)) {
            this.pathIds.add(ObjectIdImpl.getIDFromPath(getContext(), this.pathNodes[i]));
          }
        }
      }
      else
      {
        Item parent = getParent();
        if (parent != null) {
          this.pathIds.addAll(parent.getPathIds());
        }
      }
      this.pathIds.add(getId());
    }
    return this.pathIds;
  }
  
  /**
   * Ids are compared ignoring case. The path includes this item's own id, so an item counts as a
   * descendant of itself.
   */
  public boolean isDescendantOfById(String itemId)
    throws WorkteamException
  {
    boolean retBool = false;
    
    Collection pathIds = getPathIds();
    Iterator iter = pathIds.iterator();
    while (iter.hasNext())
    {
      String pathId = (String)iter.next();
      if (pathId.equalsIgnoreCase(itemId))
      {
        retBool = true;
        break;
      }
    }
    return retBool;
  }
  
  public boolean isDescendantOf(Item item)
    throws WorkteamException
  {
    String itemId = item.getId();
    return isDescendantOfById(itemId);
  }
  
}
