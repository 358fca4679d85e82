package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Email;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.LegalHold;
import com.torrono.cms.api.workteam.RetentionRule;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.api.workteam.notification.EventRule;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/**
 * Folder backed by a JOM Document of type APP::FOLDER. Rule flags are properties of that document,
 * and rule lookup and event firing go through NotifiableUtility.
 */
public class FolderImpl extends ContainerImpl implements Folder {
    private NotifiableUtility  myNotifiableUtility;

    private static Long myTypeSid;

    // type of this object
    public static final String OBJECT_TYPE = "APP::FOLDER";
    private static final String CONTENT_TYPE = "APP::CONTENT_TYPE";
    protected static final String HAS_PRESCRIPTION_RULE = "BASE::HAS_PRESCRIPTION_RULE";
    protected static final String HAS_SUBSCRIPTION_RULE = "BASE::HAS_SUBSCRIPTION_RULE";

    /**
     * FolderImpl create
     */
    public static Folder create(Context context, Item parent, Long relTypeSID)
            throws WorkteamException {

        // The document is only created in the workspace here. Later, update() inserts it while its
        // SID still equals Item.NULL_SID and modifies it after that.
        Library library = context.getJOMLibrary();
        Workspace workspace = context.getJOMWorkspace();
        TypeDescription td = library.getDocumentTypeDescription(
                    OBJECT_TYPE);
        Document document = workspace.createDocument(td.getSID());
        myTypeSid = td.getSID();
        return new FolderImpl(context, parent, document, relTypeSID);
    }

    /**
     * FolderImpl supervisedCreate
     * @param context
     * @param parent
     * @param relTypeSID
     * @param createdTime
     * @param modifiedTime
     * @param owner
     * @param modifiedBy
     * @return
     * @throws WorkteamException
     */
    public static Folder supervisedCreate(Context context, Item parent, Long relTypeSID,
    								 	  Date createdTime, Date modifiedTime, 
									      User owner, User modifiedBy)
            throws WorkteamException {

        // Same steps as create, but the given times and users are kept on the new instance as its
        // supervised values.
        Library library = context.getJOMLibrary();
        Workspace workspace = context.getJOMWorkspace();
        TypeDescription td = library.getDocumentTypeDescription(
                    OBJECT_TYPE);
        Document document = workspace.createDocument(td.getSID());
        myTypeSid = td.getSID();
        return new FolderImpl(context, parent, document, relTypeSID, 
        					  createdTime, modifiedTime,
        					  owner, modifiedBy);
    }


	/**
     * Constructor to create an Object
     * @param context    user context
     * @param parent     parent object
     * @param document   the document that is being created
     * @param relTypeSID relationship to use between this and parent
     */
    public FolderImpl(Context context, Item parent, 
    		          Document document, Long relTypeSID, 
    		          Date  supervisedCreationTime,
    		          Date  supervisedModifiedTime, 
    		          User  supervisedOwner,
    		          User  supervisedModifiedBy)
        throws WorkteamException {
        super(context, parent, document, relTypeSID);
		// These inherited fields are set only after super() returns, so the superclass constructor
		// sees them unset.
		mySupervisedCreatedTime = supervisedCreationTime;
		mySupervisedModifiedTime = supervisedModifiedTime;
		mySupervisedOwner = supervisedOwner;
		mySupervisedModifiedBy = supervisedModifiedBy;
        // Every constructor builds this helper, because all rule lookups and fireNotificationEvent
        // delegate to it.
        myNotifiableUtility = new NotifiableUtility(context, this);
    }

	
    /**
     * Constructor to create an Object
     * @param context    user context
     * @param parent     parent object
     * @param document   the document that is being created
     * @param relTypeSID relationship to use between this and parent
     */
    public FolderImpl(Context context, Item parent, 
    		          Document document, Long relTypeSID)
        throws WorkteamException {
        super(context, parent, document, relTypeSID);
        myNotifiableUtility = new NotifiableUtility(context, this);
    }

    /**
     * Constructor to convert an existing object.
     * implicit asserts:
     *   - item is either created by user or the user
     *     meta data property is null
     * @param context   the user context
     * @param parentID  parent ID (could be Item.CABINET)
     * @param item      data item to which this refers
     * @exception WorkteamException
     */
    public FolderImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
        throws WorkteamException {
        // When loading, the parent relation is fixed to APP::REL_DOCUMENT_DOCUMENT, the same
        // relation createEmail uses for new children.
        super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
        myNotifiableUtility = new NotifiableUtility(context, this);
    }

    /**
     * Assumes the backing item is a Document. Any other item type gives a ClassCastException.
     */
    Document getJomDocument() { return (Document) getItem(); }

    /**
     * Returns all children except Folders, in a new Vector. With no children the Vector is empty.
     */
    public java.util.Collection getAllFolderContent()
        throws WorkteamException {
        java.util.Collection allChildernColl =  getAllChildren();
        Collection allContentColl = new Vector();
        Iterator iter = allChildernColl.iterator();
        Item item;
        while (iter.hasNext()) {
            item = (Item)iter.next();
            if(!(item instanceof Folder)) {
                allContentColl.add(item);
            }
        }
        return allContentColl;
    }
    public java.util.Collection getAllFolderContentByType(java.lang.Class typeClass)
        throws WorkteamException {
        return getAllChildren(typeClass);
    }

    public java.util.Collection getAllSubFolders()
        throws WorkteamException {
        return getAllChildren(Folder.class);
    }

    public void setFolderContentType(java.lang.String type)
        throws WorkteamException {
        // The string and object setters write the same CONTENT_TYPE property, so either getter
        // reads what either setter wrote.
        setPropertyValue(CONTENT_TYPE, type);
    }

    public java.lang.String getFolderContentType()
        throws WorkteamException {
        return (String)getPropertyValue(CONTENT_TYPE);
    }

    public void setFolderContentTypeObj(Folder.ContentType type)
        throws WorkteamException {
        // Only the code is stored. A null type throws NullPointerException here.
        setPropertyValue(CONTENT_TYPE, type.getCode());
    }

    public Folder.ContentType getFolderContentTypeObj()
        throws WorkteamException {
        // An unset property gives null. A stored code is wrapped as it is, with no check against
        // known codes.
        Folder.ContentType retType = null;
        String val = (String)getPropertyValue(CONTENT_TYPE);
        if (val != null) {
            retType = new ContentTypeImpl(val);
        }
        return retType;
    }
    
	/**
	 * Delete the folder and any subscription/prescription rules associated with it.
	 */
	public void delete() throws WorkteamException {
		// Rules are removed first because deleteRule reads the rule flags and rules through this
		// folder.
		deleteRule();
		super.delete();
	}

	public void update() throws WorkteamException {
		// A SID equal to NULL_SID means the document was never stored, so it is inserted;
		// otherwise the stored document is modified.
		if (getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)) {
			// first disable the rules.
			setHasSubscriptionRule(false);
			// Writing explicit false values means a newly inserted folder never holds null flags.
			// The hasXxxEventRule methods map null to false as well.
			setHasPrescriptionRule(false);
			super.insert();
		} else {
			super.modify();
		}
	}
    
    /**
     * Run the rules for the specified notification event
     *
     * @param  event         description of a notification event
     * @return an item that describes the results of running the rules associated with the event
     * @throws WorkteamException  General exception
     *
     */
    public NotificationEventItem fireNotificationEvent(NotificationEventType event)
            throws WorkteamException {
        return myNotifiableUtility.fireEvent(event);
    }


	/**
	 * getPrescriptionEventRule
     *
     * Returns the prescription EventRule associated with this Notifable item,
	 * or null if one does not exist.
	 * @param   none.
	 * @return returns the EventRule associated with the specified event or null if no rule exists.
	 * @throws  WorkteamException expection from JOM.
	 */
	public EventRule getPrescriptionEventRule()
		throws WorkteamException {
	    return myNotifiableUtility.getPrescriptionEventRule();
	}


	/**
     * getSubscriptionEventRule
     *
	 * Returns the subscription EventRule associated with this Notifable item, or null if one does not
	 * exist.
	 * @param   none.
	 * @return returns the EventRule associated with the specified event or null if no rule exists.
	 * @throws  WorkteamException expection from JOM.
	 */
	public EventRule getSubscriptionEventRule()
		throws WorkteamException {
	    return myNotifiableUtility.getSubscriptionEventRule();
	}

	/**
	 * hasPrescriptionEventRule
     *
	 * Determines whether or not this NotifiableItem has a prescription rule associated with it.
	 * @return  Boolean value specifying whether or not a prescription rule exists.
	 * @throws WorkteamException
	 */
	public Boolean hasPrescriptionEventRule()
		throws WorkteamException {
		Boolean hasRule =  (Boolean)getPropertyValue(HAS_PRESCRIPTION_RULE);
		// A missing flag property counts as having no rule, and the method never returns null.
		if (hasRule == null) {
			return new Boolean(false);
		}
		return hasRule;
	}

	/**
	 * hasSubscriptionEventRule
     *
	 * Determines whether or not this NotifiableItem has a subscription rule associated with it.
	 * @return  Boolean value specifying whether or not a subscription rule exists.
	 * @throws WorkteamException
	 */
	public Boolean hasSubscriptionEventRule()
		throws WorkteamException {
		Boolean hasRule = (Boolean) getPropertyValue(HAS_SUBSCRIPTION_RULE);
		if (hasRule == null) {
			return new Boolean(false);
		}
		return hasRule;
	}

	/**
	 * setHasPrescriptionRule
     *
	 * helper method to set the status of prescription rule.
	 * @param hasPrescriptionRule
	 * @throws WorkteamException
	 */
	protected void setHasPrescriptionRule(boolean hasPrescriptionRule)
		throws WorkteamException {
		setPropertyValue(HAS_PRESCRIPTION_RULE, new Boolean(hasPrescriptionRule));
	}

	/**
	 * setHasSubscriptionRule
     *
	 * helper method to set the status of subscription rule.
	 * @param hasSubscriptionRule
	 * @throws WorkteamException
	 */
	protected void setHasSubscriptionRule(boolean hasSubscriptionRule)
		throws WorkteamException {
		setPropertyValue(HAS_SUBSCRIPTION_RULE, new Boolean(hasSubscriptionRule));
	}

	/**
	 * disableSubscriptionRule
     *
	 * disables the subscription rule for this item
	 * @throws WorkteamException
	 */
	public void disableSubscriptionRule()
		throws WorkteamException {
		// Does nothing when the flag is false. The rule is deleted before the flag is cleared, so
		// if delete throws the flag stays true. update() then saves the flag.
		RuleImpl rule = null;

		if (hasSubscriptionEventRule().booleanValue()) {
			rule = (RuleImpl) getSubscriptionEventRule();
			rule.delete();
			setHasSubscriptionRule(false);
			update();
		}

	}

	/**
     * disablePrescriptionRule
     *
	 * disables the prescription rule for this item
	 * @throws WorkteamException
	 */
	public void disablePrescriptionRule()
		throws WorkteamException {
		// Same order as disableSubscriptionRule: delete the rule, clear the flag, then save.
		RuleImpl rule = null;
		if (hasPrescriptionEventRule().booleanValue()) {
			rule = (RuleImpl) getPrescriptionEventRule();
			rule.delete();
			setHasPrescriptionRule(false);
			update();
		}
	}

	/**
     * deleteRule
     *
	 * deletes the prescription/subscription rules, if they exist.
	 * @throws WorkteamException
	 */
	private void deleteRule()
		throws WorkteamException {

		// Unlike the disable methods, this leaves the flags set and does not call update(),
		// because delete() removes the folder right after.
		if (hasPrescriptionEventRule().booleanValue()) {
			RuleImpl rule = (RuleImpl) getPrescriptionEventRule();
			rule.delete();
		}

		if (hasSubscriptionEventRule().booleanValue()) {
			RuleImpl rule = (RuleImpl) getSubscriptionEventRule();
			rule.delete();
		}
	}


    /**
	 * Create a new Email item, and insert it into the specified container.
     *
	 * @return the Email item.
	 * @throws WorkteamException  General Work Team Exception
	 */
	public Email createEmail()
			throws WorkteamException {
		// The new email is attached through APP::REL_DOCUMENT_DOCUMENT, the relation used when
		// loading folder children.
		return (Email) EmailImpl.create(getContext(), this,
				getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"));
	}

    /**
     * Delete an Email that currently exists as a child of the container.
     *
	 * @param email  The email that is to be deleted
	 * @throws WorkteamException General Work Team Exception
	 */
	public void deleteEmail(Email email)
			throws WorkteamException {
		deleteDocument(email);
    }

    /**
     * Get the collection of emails which are children of this folder.
     *
     * @return  the collection of Email objects
     * @throws WorkTeamException
     */
    public Collection getAllEmails()
    	throws WorkteamException {
		return getAllChildren(Email.class);
    }

	/**
	 * A null auditEntry is replaced by a new DocumentAuditEntryImpl. The entry becomes the item's
	 * default log and carries the retention rule's name as its message.
	 */
	public void declareAsRecord(RetentionRule retentionRule, AuditEntry auditEntry)
			throws WorkteamException {
		MetadataImpl mdImpl = (MetadataImpl) retentionRule;
		Integer sid = null;
		if (mdImpl != null) {
			sid = mdImpl.getSID();
		}
		ArrayList auditColl = new ArrayList();
		if (auditEntry == null) {
			auditEntry = DocumentAuditEntryImpl.create(getContext());
		}
		// This is the default log from items.
		super.setDefaultLog((AuditEntryImpl)auditEntry);
		if (retentionRule != null) auditEntry.setMessage(retentionRule.getName());
		auditColl.add(auditEntry);
		// The list holds exactly one audit entry. Element 0 of the converted result must be a
		// Content[], or the cast below throws ClassCastException.
		ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);
		Document document = (Document)getItem();
		document.declareRecord
			(sid, DocumentImpl.RM_DOCUMENT_RELATIONSHIP_SIDS, DocumentImpl.RM_CONTENT_RELATIONSHIP_SIDS,
				(Content[])(arrayColl.get(0)), null);
	}

	/**
	 * Same audit steps as declareAsRecord, but only the document relationship SIDs are passed,
	 * with no content relationship SIDs.
	 */
	public void putLegalHold(LegalHold legalHold, AuditEntry auditEntry)
			throws WorkteamException {
		LegalHoldImpl lhImpl = (LegalHoldImpl) legalHold;
		Integer sid = null;
		if (lhImpl != null) {
			sid = lhImpl.getSID();
		}
		ArrayList auditColl = new ArrayList();
		if (auditEntry == null) {
			auditEntry = DocumentAuditEntryImpl.create(getContext());
		}
		// This is the default log from items.
		super.setDefaultLog((AuditEntryImpl)auditEntry);
		if (lhImpl != null) auditEntry.setMessage(lhImpl.getName());
		auditColl.add(auditEntry);
		ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);
		Document document = (Document)getItem();
		document.putLegalHold
			(sid, DocumentImpl.RM_DOCUMENT_RELATIONSHIP_SIDS,
				(Content[])(arrayColl.get(0)), null);
	}
	
	/**
	 * Same audit steps, but no message is set on the entry.
	 */
	public void undeclareAsRecord(AuditEntry auditEntry)
			throws WorkteamException {
		ArrayList auditColl = new ArrayList();
		if (auditEntry == null) {
			auditEntry = DocumentAuditEntryImpl.create(getContext());
		}
		// This is the default log from items.
		super.setDefaultLog((AuditEntryImpl)auditEntry);
		auditColl.add(auditEntry);
		ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);
		Document document = (Document)getItem();
		document.undeclareRecord
			(DocumentImpl.RM_DOCUMENT_RELATIONSHIP_SIDS, DocumentImpl.RM_CONTENT_RELATIONSHIP_SIDS,
			 (Content[])(arrayColl.get(0)), null, null);
	}

	public boolean isOnLegalHold() throws WorkteamException {
		return getJomDocument().isOnLegalHold();
	}

	public boolean isDeclaredAsRecord() throws WorkteamException {
		return getJomDocument().isDeclaredAsRecord();
	}

	/**
	 * Same audit steps as undeclareAsRecord. Null is passed where declareAsRecord passes the
	 * content relationship SIDs.
	 */
	public void withdrawLegalHold(AuditEntry auditEntry)
			throws WorkteamException {
		ArrayList auditColl = new ArrayList();
		if (auditEntry == null) {
			auditEntry = DocumentAuditEntryImpl.create(getContext());
		}
		// This is the default log from items.
		super.setDefaultLog((AuditEntryImpl)auditEntry);
		auditColl.add(auditEntry);
		ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);
		getJomDocument().withdrawLegalHold(DocumentImpl.RM_DOCUMENT_RELATIONSHIP_SIDS, null,
			(Content[])(arrayColl.get(0)), null);
	}

	/**
	 * Same audit steps. The date is forwarded unchanged.
	 */
	public void setDestructionDate(Date destructionDate, AuditEntry auditEntry)
			throws WorkteamException {
		ArrayList auditColl = new ArrayList();
		if (auditEntry == null) {
			auditEntry = DocumentAuditEntryImpl.create(getContext());
		}
		// This is the default log from items.
		super.setDefaultLog((AuditEntryImpl)auditEntry);
		auditColl.add(auditEntry);
		ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);
		getJomDocument().setDestructionTime(destructionDate,
			(Content[])(arrayColl.get(0)), null);
	}

    /**
     * Inner, non-static class with a package-private constructor, used by getFolderContentTypeObj
     * to wrap a stored code.
     */
    public class ContentTypeImpl extends Folder.ContentType {
        ContentTypeImpl(String code) {
            super(code);
        };
    }

}
