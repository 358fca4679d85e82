/*
 * Wraps a repository document of type APP::INBOX as a container that holds emails, and sends its
 * saving and records-management work to that document. create builds a new document that is not
 * yet stored. update then either runs a server bean that creates the inbox and links it under its
 * parent, or a bean that sends the changed item; both paths clear the pending changes afterwards.
 * Emails are created, found and deleted through the container helpers using the
 * document-to-document relationship. Each record, legal-hold and destruction-date call builds one
 * audit entry, converts it to content arrays and passes the first array to the document.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Email;
import com.torrono.cms.api.workteam.Inbox;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.LegalHold;
import com.torrono.cms.api.workteam.RetentionRule;
import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Persistable;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class InboxImpl extends ContainerImpl implements Inbox
{
	public static final String OBJECT_TYPE				= "APP::INBOX";
	/**
	 * Property holding the email handle, read and written only through getEmailId and setEmailId.
	 */
	private static final String EMAIL_ID				= "APP::EMAIL_ID";

	/**
	 * Creates and returns an inbox
	 */
	public static Inbox create(Context context, Item parent, Long relTypeSID)
		throws WorkteamException
	{
		Library library = context.getJOMLibrary();
		Workspace workspace = context.getJOMWorkspace();

		// The type description is looked up by name on every call, and its SID selects the
		// document type to create.
		TypeDescription td = library.getDocumentTypeDescription(OBJECT_TYPE);
		Document document = workspace.createDocument(td.getSID());

		return new InboxImpl(context, parent, document, relTypeSID);
	}

	public InboxImpl(Context context, Item parent, Document document, Long relTypeSID)
	{
		super(context, parent, document, relTypeSID);
	}

	/**
	 * Rebuilds an inbox from an already stored item, taking the parent by ID and always using the
	 * document-to-document relationship.
	 */
	public InboxImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
	throws WorkteamException
	{
		super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
	}

	/**
	 * Gives the hold and record queries below direct access to the document-level calls.
	 */
	Document getJomDocument()
	{
		return (Document) getItem();
	}

	/**
	 * Update this inbox. Whether it is a new inbox or an existing inbox
	 * depends on the inbox's NULL_SID flag.
	 */
	public void update()
		throws WorkteamException
	{
		// Runs before either branch, so the item handed to a server bean already carries the
		// modifier.
		setModifiedBy();
		// A SID equal to NULL_SID marks an inbox that has never been stored, so the
		// create-and-link bean runs. An existing inbox is sent only when hasDelta reports changes,
		// so an unchanged inbox makes no server call.
		if(getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID))
		{
			// The parent must be an ItemImpl, because its SID is needed when it is not a
			// workspace.
			ItemImpl parent = (ItemImpl) getParentInternal();

			((Persistable) getItem()).verify();

			//call a routine that creates and links the inbox to the tree
			Library lib = getContext().getJOMLibrary();
			Workspace ws = getContext().getJOMWorkspace();
			CustomCallParameters ccp = lib.createCustomCallParameters();
			ccp.setParameter("inbox", getItem());
			// A workspace parent is only flagged. Any other parent also supplies its SID and the
			// relationship type, so the bean can link the inbox beneath it.
			if(parent instanceof com.torrono.cms.api.workteam.Workspace)
			{
				ccp.setParameter("inboxParentIsWorkspace", Boolean.TRUE);
			}
			else
			{
				ccp.setParameter("inboxParentSid", parent.getSID());
				ccp.setParameter("inboxRelationshipType", getRelTypeSID());
				ccp.setParameter("inboxParentIsWorkspace", Boolean.FALSE);
			}
			long start = System.currentTimeMillis();
			// Runs the named bean within the current workspace; the new inbox's SID comes back
			// under the key "SID".
			CustomCallResults ccr = lib.customCall(ws.getSID(),
				"com.torrono.cms.t1.service.compositebeans.workteam.mail",
				"CmsCreateAndLinkInboxBean", ccp);
			Integer sid = ccr.getIntegerResult("SID");

			//recaluate the new SID.
            setPropertyValue("BASE::SID", sid);
			// The returned SID is written into BASE::SID before the changes are cleared. A later
			// update then sees a SID other than NULL_SID and takes the update path instead of
			// creating a second inbox.
			getItem().resetDeltaProperties();

			//recalculate my id
			myId = null;
		}
		else if(getItem().hasDelta())
		{
			Library lib = getContext().getJOMLibrary();
			Workspace ws = getContext().getJOMWorkspace();
			CustomCallParameters ccp = lib.createCustomCallParameters();
			// The update bean receives the SID and the item with its pending changes, plus the
			// client location and application.
			ccp.setParameter("inboxSID", getItem().getSID());
			ccp.setParameter("inboxDelta", getItem());
			
			
			ccp.setParameter("rmLocation", getClientLocation());  
	        ccp.setParameter("rmApplication", getClientApplication());  

			long start = System.currentTimeMillis();
			lib.customCall(ws.getSID(),
					"com.torrono.cms.t1.service.compositebeans.workteam.mail",
					"CmsUpdateInboxBean", ccp);
			// Clearing the changes after the call stops the next update from sending them again.
			getItem().resetDeltaProperties();
		}
		
	}

	/**
	 * Sets the email handle of this inbox. This is distinct from the
	 * name of the inbox.
	 */
	public void setEmailId(String emailId)
		throws WorkteamException
	{
		setPropertyValue(EMAIL_ID, emailId);
	}

	/**
	 * Gets the email handle of this inbox. This is distinct from the
	 * name of the inbox.
	 */
	public String getEmailId()
		throws WorkteamException
	{
		return (String) getPropertyValue(EMAIL_ID);
	}

	/**
	 * Creates a new Email object below this inbox and returns it.
	 * It is the caller's responsibility to explicitly populate all
	 * the mandatory properties and save the object.
	 */
	public Email createEmail()
		throws WorkteamException
	{
		// The relationship SID is resolved by name on each call; the returned email is linked to
		// this inbox as its parent.
		return (Email) EmailImpl.create(getContext(), this,
			getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"));
	}

	/**
	 * Deletes the specified email below this inbox
	 */
	public void deleteEmail(Email email)
		throws WorkteamException
	{
		deleteDocument(email);
	}

	/**
	 * Gets returns all the Email objects directly below this inbox
	 */
	public Collection getAllEmails() throws WorkteamException
	{
		// Only direct children matching Email are returned.
		return getAllChildren(Email.class);
	}

	/**
	 * Gets the Email object with the specified name.
	 */
	public Email getEmail(String name) throws WorkteamException
	{
		return (Email) getChild(Email.class, name);
	}
	
	/**
	 * @see com.torrono.cms.api.workteam.Inbox#declareAsRecord(com.torrono.cms.api.workteam.RetentionRule, com.torrono.cms.api.workteam.auditlogging.AuditEntry)
	 */
	public void declareAsRecord(RetentionRule recordRetentionRule, AuditEntry auditEntry)
			throws WorkteamException
	{
		// A null rule is allowed: sid stays null and no audit message is set. A non-null rule must
		// be a MetadataImpl for this cast to succeed.
		MetadataImpl mdImpl = (MetadataImpl) recordRetentionRule;
		Integer sid = null;
		if (mdImpl != null)
		{
			sid = mdImpl.getSID();
		}
		java.util.ArrayList auditColl = new java.util.ArrayList();
		// A missing audit entry is replaced with a new document audit entry, so the record call
		// always logs exactly one entry.
		if (auditEntry == null)
		{
			auditEntry = DocumentAuditEntryImpl.create(getContext());
		}
		// The entry, whether passed in or created here, must be an AuditEntryImpl to become the
		// default log.
		super.setDefaultLog((AuditEntryImpl)auditEntry);
		if (recordRetentionRule != null)
		{
			auditEntry.setMessage(recordRetentionRule.getName());
		}
		auditColl.add(auditEntry);
		// convertToArrays turns the one-entry list into a list of arrays; element 0, cast to
		// Content[], is the audit content for the document call.
		ArrayList arrayColl = convertToArrays(auditColl, null); //conversion
		Document document = (Document) getItem();
		// The declaration uses the document and content relationship SID sets defined in
		// DocumentImpl.
		document.declareRecord(sid, 
		                       DocumentImpl.RM_DOCUMENT_RELATIONSHIP_SIDS,
		                       DocumentImpl.RM_CONTENT_RELATIONSHIP_SIDS,
		                       (Content [])arrayColl.get(0),
		                       null);
	}

	/**
	 * @see com.torrono.cms.api.workteam.Inbox#putLegalHold(com.torrono.cms.api.workteam.LegalHold, com.torrono.cms.api.workteam.auditlogging.AuditEntry)
	 */
	public void putLegalHold(LegalHold legalHold, AuditEntry auditEntry)
			throws WorkteamException
	{
	    // Follows the same steps as declareAsRecord, with the hold's SID and name. Only the
	    // document relationship SIDs are passed here.
	    LegalHoldImpl lhImpl = (LegalHoldImpl )legalHold;
	    Integer sid = null;
        if (lhImpl != null)
        {
            sid = lhImpl.getSID();
        }
		java.util.ArrayList auditColl = new java.util.ArrayList();
		if (auditEntry == null)
        {
            auditEntry = DocumentAuditEntryImpl.create(getContext());
        }
		super.setDefaultLog((AuditEntryImpl)auditEntry);
        if (lhImpl != null)
        {
            auditEntry.setMessage(lhImpl.getName());
        }
        auditColl.add(auditEntry);
        ArrayList arrayColl = convertToArrays(auditColl, null); //conversion
        Document document = (Document) getItem();
        document.putLegalHold(sid, 
                               DocumentImpl.RM_DOCUMENT_RELATIONSHIP_SIDS,
                               (Content [])arrayColl.get(0),
                               null);
 
	}

	/**
	 * @see com.torrono.cms.api.workteam.Inbox#undeclareAsRecord(com.torrono.cms.api.workteam.auditlogging.AuditEntry)
	 */
	public void undeclareAsRecord(AuditEntry auditEntry)
			throws WorkteamException
	{
		// Takes no rule, so there is no SID and no audit message, only the default-logged entry.
		java.util.ArrayList auditColl = new java.util.ArrayList();
		if (auditEntry == null)
		{
			auditEntry = DocumentAuditEntryImpl.create(getContext());
		}
		super.setDefaultLog((AuditEntryImpl)auditEntry);
		auditColl.add(auditEntry);
		ArrayList arrayColl = convertToArrays(auditColl, null); //conversion
		Document document = (Document) getItem();
		document.undeclareRecord(DocumentImpl.RM_DOCUMENT_RELATIONSHIP_SIDS,
								 DocumentImpl.RM_CONTENT_RELATIONSHIP_SIDS, 
								 (Content [])arrayColl.get(0),
								 null, null);
	}

    /**
     * Read directly from the document on each call, with no local caching.
     */
    public boolean isOnLegalHold() throws WorkteamException
    {
       return getJomDocument().isOnLegalHold();
    }

    public boolean isDeclaredAsRecord() throws WorkteamException
    {
        return getJomDocument().isDeclaredAsRecord();
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.api.workteam.Inbox#withdrawLegalHold(com.torrono.cms.api.workteam.auditlogging.AuditEntry)
     */
    public void withdrawLegalHold(AuditEntry auditEntry) throws WorkteamException
    {
        java.util.ArrayList auditColl = new java.util.ArrayList();
        if (auditEntry == null)
        {
            auditEntry = DocumentAuditEntryImpl.create(getContext());
        }
        super.setDefaultLog((AuditEntryImpl)auditEntry);
        auditColl.add(auditEntry);
        ArrayList arrayColl = convertToArrays(auditColl, null); //conversion
        // Passes null where the content relationship SIDs are not supplied, so only the document
        // relationship set is given.
        getJomDocument().withdrawLegalHold(DocumentImpl.RM_DOCUMENT_RELATIONSHIP_SIDS,
                                           null, 
                                           (Content [])arrayColl.get(0), 
                                           null);
    }
    
    public void setDestructionDate(Date destructionDate, AuditEntry auditEntry)
    throws WorkteamException
    {
        java.util.ArrayList auditColl = new java.util.ArrayList();
	if (auditEntry == null)
    {
        auditEntry = DocumentAuditEntryImpl.create(getContext());
    }
	super.setDefaultLog((AuditEntryImpl)auditEntry);
    auditColl.add(auditEntry);

    ArrayList arrayColl = convertToArrays(auditColl, null); //conversion
        // The date is passed through unchanged along with the single audit entry's content.
        getJomDocument().setDestructionTime(destructionDate, (Content [])arrayColl.get(0), null);
    }

}
