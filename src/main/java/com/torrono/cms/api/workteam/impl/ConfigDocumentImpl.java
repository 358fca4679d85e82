package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ConfigDocument;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Persistable;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;

/**
 * WorkSite ConfigDocument
 */
public class ConfigDocumentImpl extends DocumentImpl implements ConfigDocument
{
    /** Property names. */

    protected static final String PATH = "BASE::PATH";
    protected static final String TRUSTEE = "BASE::TRUSTEE_RSID";
    protected static final String VALUES = "BASE::VALUES";
    protected static final String VALUE = "BASE::VALUE";
    protected static final String DATA = "BASE::DATA";

    /** The object type. */
    public static final String OBJECT_TYPE = "BASE::CONFIG_DOCUMENT";

    /**
     * Factory methods.
     */

    public static Document
    create
        ( Context      context
        , Item         parent
        , Long         relTypeSID
        ) throws WorkteamException
    {
        // The context must hold both a library and a workspace: the type is looked up in the
        // library and the document is created in the workspace. The new document has no server
        // record until insert() or update() runs.
        Library                     lib = context.getJOMLibrary();
        Workspace  ws = context.getJOMWorkspace();
        TypeDescription     td = lib.getDocumentTypeDescription(OBJECT_TYPE);

        return new ConfigDocumentImpl(context, parent, ws.createDocument(td.getSID()), relTypeSID);
    }

    /**
     * Constructor (new document).
     */
    public ConfigDocumentImpl
        ( Context                     context
        , Item                        parent
        , com.torrono.cms.t2.jom.ifc.Document project
        , Long                        relTypeSID
        ) throws WorkteamException
    {
        super(context, parent, project, relTypeSID);
    }

    /**
     * Constructor (existing document).
     */
    public ConfigDocumentImpl
        ( Context      context
        , String       parentID
        , com.torrono.cms.t2.jom.ifc.Item item
        ) throws WorkteamException
    {
        super(context, parentID, item);
    }

    /**
     * Get the JOM document.
     * @return    the JOM document.
     */
    protected com.torrono.cms.t2.jom.ifc.Document getJOMDocument()
    {
        // Both constructors pass the JOM object to the superclass, so this cast fails with
        // ClassCastException if the existing-document constructor was given an item that is not a
        // JOM Document.
        return (com.torrono.cms.t2.jom.ifc.Document) getItem();
    }

    /**
     * Set the data path.
     * @param  path   The data path.
     * @exception WorkTeamException  if the property data type or multiplicity
     *             violates what is defined in the object type.
     */
    public void setPath(String path) throws WorkteamException
    {
        setPropertyValue(PATH, path);
    }

    /**
     * Get the data path.
     * @return  the data path.
     */
    public String getPath() throws WorkteamException
    {
        return (String) getPropertyValue(PATH);
    }

    /**
     * Add a trustee to the trustee list.
     * @param trustee The TRUSTEE object to be added
     */
    public void addTrustee(Trustee trustee) throws WorkteamException
    {
        // The SID is added only when absent, so adding the same trustee twice leaves one entry.
        // The whole collection is then written back as the property value. The trustee must be a
        // TrusteeImpl for the cast to succeed.
        Collection trusteeSIDS = getItem().getPropertyValueCollection(TRUSTEE);
        Integer sid = ((TrusteeImpl)trustee).getSID();
        if ( ! trusteeSIDS.contains(sid) )
        {
            trusteeSIDS.add(sid);
            (getItem()).setPropertyValue(TRUSTEE, trusteeSIDS);
        }
    }

    /**
     * Remove a trustee from the trustee list.
     * @param trustee The TRUSTEE object to be removed
     */
    public void removeTrustee(Trustee trustee) throws WorkteamException
    {
        // Removing a trustee that is not in the list does nothing, and the property is not
        // rewritten.
        Collection trusteeSIDS = getItem().getPropertyValueCollection(TRUSTEE);
        Integer sid = ((TrusteeImpl)trustee).getSID();
        if ( trusteeSIDS.contains(sid) )
        {
            trusteeSIDS.remove(sid);
            (getItem()).setPropertyValue(TRUSTEE, trusteeSIDS);
        }
    }

    /**
     * Get the trustees.
     * @return  the trustees or an empty set.
     */
    public Collection getTrustees() throws WorkteamException
    {
        return getPropertyValueCollection(TRUSTEE);
    }

    /**
     * Set the value.
     * @param value     the value
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setValue(String value) throws WorkteamException
    {
        setPropertyValue(VALUE, value);
    }

    /**
     * Get the value.
     * @return  the value
     */
    public String getValue() throws WorkteamException
    {
        return (String) getPropertyValue(VALUE);
    }

    /**
     * Set the values.
     * @param values     the Collection of values
     * @exception WorkTeamException  if the property data type or multiplicity
     *             violates what is defined in the object type.
     */
    public void setValues(Collection values) throws WorkteamException
    {
        setPropertyValue(VALUES, values);
    }

    /**
     * Get the values.
     * @return  the Collection of values
     */
    public Collection getValues() throws WorkteamException
    {
        return getPropertyValueCollection(VALUES);
    }

    /**
     * Set the data.
     * @param data     the data string
     */
    public void setData(String data) throws WorkteamException
    {
        // The limit counts characters, not encoded bytes. A string of 1,000,000 characters is
        // accepted; 1,000,001 is rejected before the property is touched. A null string throws
        // NullPointerException here.
        if (data.length() > 1000000)
        {
            throw new WorkteamException("Data strings greater than 1 Megabyte not allowed");
        }
        setPropertyValue(DATA, data);
    }

    /**
     * Get the data string.
     * @return  the data string
     */
    public String getData() throws WorkteamException
    {
        return (String) getPropertyValue(DATA);
    }

    /**
     * Insert the ConfigDocument record (following initial creation).
     */
    public void insert() throws WorkteamException
    {
        // The audit and flag properties are set before verify() so that they are part of what is
        // checked and sent. Verification runs before any server call, so an invalid item fails
        // without a round trip.
        setModifiedBy();
        setHasPrescriptionRule(false);
        setHasSubscriptionRule(false);
        setPropertyValueInternal("APP::PARENT_IS_TEAMROOM", new Boolean(true));

        ItemImpl parent = (ItemImpl) getParentInternal();
        ((Persistable) getItem()).verify();

        Library lib = getContext().getJOMLibrary();
        Workspace ws = getContext().getJOMWorkspace();

        CustomCallParameters ccp = lib.createCustomCallParameters();

        ccp.setParameter("ConfigDocument", getItem());
        CustomCallResults ccr = null;
        // When a content handle is pending, the versioned insert bean is used and the storage SID
        // and cookie from that handle are sent along. The handle is cleared afterwards so a later
        // insert does not resend the same content.
        if (handle != null)
        {
            ccp.setParameter("ConfigDocumentVersion", jomVersion);
            ccp.setParameter("ConfigDocumentStorageSid", new Integer(handle.getFileServerSID()));
            ccp.setParameter("ConfigDocumentFxCookie", new Integer(handle.getCookie()));
            ccp.setParameter("ConfigDocumentCheckout", new Boolean(false));
            ccp.setParameter("clusterSidParameter", new Integer(0));
            ccp.setParameter("MessageVersionNumber", new Integer(2));
            ccr = lib.customCall(
                    ws.getSID()
                ,   "com.torrono.cms.t1.service.compositebeans.workteam.document"
                ,   "CmsInsertConfigDocumentWithVersionBean"
                ,   ccp);
             handle = null;
        }
        else
        {
            ccr = lib.customCall(
                    ws.getSID()
                ,   "com.torrono.cms.t1.service.compositebeans.workteam.document"
                ,   "CmsInsertConfigDocumentRecordBean"
                ,   ccp);
        }
        // The SID assigned by the server replaces NULL_SID, so the next update() takes the
        // modify() path instead of inserting again.
        Integer sid = ccr.getIntegerResult("SID");
        setPropertyValue("BASE::SID", sid);
        
    }

    /**
     * Modify an existing ConfigDocument.
     * No need to pass THE OBJECT ID SINCE ITS PART OF THE OBJECT
     */
    public void modify() throws WorkteamException
    {
        // No server call is made when nothing has changed. Otherwise only the delta is sent, keyed
        // by the item's SID.
        if ((getItem()).hasDelta())
        {
            setModifiedBy();


            Library lib = getContext().getJOMLibrary();
            Workspace ws = getContext().getJOMWorkspace();

            CustomCallParameters ccp = lib.createCustomCallParameters();

            ccp.setParameter("ConfigDocumentSID", (getItem()).getSID());
            ccp.setParameterFromDelta("ConfigDocumentDelta", getItem());

            lib.customCall(
                    ws.getSID()
                ,    "com.torrono.cms.t1.service.compositebeans.workteam.document"
                ,    "CmsUpdateConfigDocumentBean"
                ,    ccp);
        }
    }

    /**
    * updates the ConfigDocument to either reflect new information or create it if it does not exist
    */
    public void update() throws WorkteamException
    {
        // NULL_SID marks a document that has never been inserted.
        if ( ((getItem()).getSID()).equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID) )
        {
            insert();
        }
        else
        {
            modify();
        }
    }

    public void deleteVersion(Version version) throws WorkteamException
    {
        ((VersionImpl)version).delete();
    }
}
