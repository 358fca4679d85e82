/*
 * Bundles the inputs for creating a child item into one object handed between methods. These
 * include the target library, workspace and parent SIDs, relationship type, storage handle,
 * document, security-inheritance flag, and audit and notification content. Every value is fixed at
 * construction and returned unchanged by its getter. toString gives a one-line summary for
 * diagnostics.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.FxHandle;

/**
 * Consolidates all optional and required parameters required to create content
 * ( Document, Folder, etc etc)
 *
 */
class CreateChildParam
    {
    /**
     * All fields are final but none is validated, so any of them may be null.
     */
    private final CiString myLibName;
    private final Integer myWorkspaceSID;
    private final Integer myParentSID;
    private final Long myRelationshipTypeSID;
    private final FxHandle myFxHandle;
    private final Document myDocument;
    private final Boolean myInheritSecurity;
    /**
     * The arrays are held by reference, so a caller keeping the array can still change its
     * elements after construction.
     */
    private final Content[] myAuditEntries;

    private final Content[] myNotificationEvents;
    
    /**
     * 
     * @param argLibName Library that will contain the new content
     * @param argWorkspaceSID Workspace SID
     * @param argParentSID Parent SID
     * @param argRelationshipTypeSID Relationship type SID
     * @param argFxHandle storage handle
     * @param argDocument document
     * @param argInheritSecurity whether to inherit security
     * @param argAuditEntries audit entries
     * @param argNotificationEvents notification events
     */


    public CreateChildParam(CiString argLibName, Integer argWorkspaceSID
        ,Integer argParentSID, Long argRelationshipTypeSID, FxHandle argFxHandle
        , Document argDocument, Boolean argInheritSecurity
        , Content[] argAuditEntries, Content[] argNotificationEvents)
        {
        myLibName=argLibName;
        myWorkspaceSID =argWorkspaceSID;
        myParentSID =argParentSID;
        myRelationshipTypeSID =argRelationshipTypeSID;
        myFxHandle =argFxHandle;
        myDocument =argDocument;
        myInheritSecurity=argInheritSecurity;
        myAuditEntries=argAuditEntries;
        myNotificationEvents=argNotificationEvents;
        }
    
    public String toString()
        {
        // The summary omits the audit and notification arrays and reports the FxHandle only as
        // null or non-null.
        String strReturn="Library name = "+myLibName + ", Workspace SID = "+ myWorkspaceSID
            + ", parentSID = "+myParentSID+", relationshipSID = "+myRelationshipTypeSID;

        if (myFxHandle!=null)
            strReturn+=", Non-null FxHandle ";
        else
            strReturn+=", NULL FxHandle ";
        
        if (myDocument==null)
            strReturn+=", NULL Document ";
        else
            strReturn+=", Document SID = "+myDocument.getSID();

        // A null Boolean is concatenated as the text "null", which distinguishes "not specified"
        // from false.
        strReturn+=", Inherit Security = "+ myInheritSecurity;
        
        return strReturn;
                
        }
    
    public CiString getLibName()
        {
        return myLibName;
        }

    public Integer getWorkspaceSID()
        {
        return myWorkspaceSID;
        }

    public Integer getParentSID()
        {
        return myParentSID;
        }
    
    public Long getRelationshipTypeSID()
        {
        return myRelationshipTypeSID;
        }
    
    public FxHandle getFxHandle()
        {
        return myFxHandle;
        }
    
    public Document getDocument()
    {
        return myDocument;
    }
        
    public Boolean getInheritSecurity()
    {
        return myInheritSecurity;
    }
    
    /**
     * Returns the same array passed to the constructor, not a copy.
     */
    public Content[] getAuditEntries()
    {
        return myAuditEntries;
    }
    
    public Content[] getNotificationEvents()
    {
        return myNotificationEvents;
    }
    }
