/*
 * Adds bundle-container behaviour to the base text question and lets it look up its text
 * responses. A BundleContainer.Helper, created in each constructor, answers child listing, access,
 * worklet parameters, parent lookup and overflow checks. Responses are the question's children of
 * class TextResponse: getAllResponses returns them as the helper gives them, and getResponseByUser
 * scans them for one whose user has the same SID. create resolves the APP::TEXT_QUESTION document
 * type by a literal name and wraps a new workspace document.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.TextQuestion;
import com.torrono.cms.api.workteam.TextResponse;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.TextQuestionImpl;
import com.torrono.cms.api.workteam.impl.UserImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.TextQuestion_B;

import java.util.Collection;
import java.util.Iterator;

public class TextQuestionImpl_B extends TextQuestionImpl implements TextQuestion_B, BundleContainer
{
    /**
     * Assigned after the superclass constructor returns and used by every delegating method.
     */
    private BundleContainer.Helper helper;
    
    /**
     *  Factory method for creating a new text question
     *  item in the database.
     *
     *  @return  The newly created TextQuestion.
     */
    public static TextQuestion create( Context context, Item parent, Long relTypeSID)
        throws WorkteamException
    {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        // The type SID from this description is needed by createDocument below.
        TypeDescription td = lib.getDocumentTypeDescription("APP::TEXT_QUESTION");
        return new TextQuestionImpl_B(context, parent, ws.createDocument(td.getSID()), relTypeSID);
    }
    
    /**
     *  Constructor for creating a new item in the database.
     */
    public TextQuestionImpl_B( Context context, Item parent, Document question, Long relTypeSID)
    {
        super(context, parent, question, relTypeSID);
        // Requires the context's item library to be a BundleLibrary; any other type makes the cast
        // throw ClassCastException.
        helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
    }
    
    /**
     *  Constructor for creating an item in memory from a previously saved
     *  item in the database.
     */
    public TextQuestionImpl_B( Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
        throws WorkteamException
    {
        super(context, parentID, item);
        helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
    }
    
    
    public Collection getAllChildren()
        throws WorkteamException
    {
            return helper.getAllChildren();
    }
    
    
    public Collection getAllChildren( Class itemClass)
        throws WorkteamException
    {
            return helper.getAllChildren(itemClass);
    }
    
    
    public Collection getAllResponses()
        throws WorkteamException
    {
            return getAllChildren(TextResponse.class);
    }
    
    public TextResponse getResponseByUser( User user)
        throws WorkteamException
    {
            TextResponse retTextResp = null;
            // The argument must be a non-null UserImpl whenever any response exists, since its SID
            // is read for each comparison.
            UserImpl userImpl = (UserImpl)user;
            Collection coll = getAllChildren(TextResponse.class);
            Iterator iter = coll.iterator();
            while( iter.hasNext())
            {
                TextResponse textResp = (TextResponse)iter.next();
                UserImpl cmpUserImpl = (UserImpl)textResp.getUser();
                // SIDs are compared with equals, and the scan stops at the first match, so when
                // one user has several responses the earliest in the helper's order is returned;
                // null when none match.
                if( userImpl.getSID().equals(cmpUserImpl.getSID()))
                {
                    retTextResp = textResp;
                    break;
                }
            }
            return retTextResp;
    }
    
    public SecurityPolicy.Access getEffectiveAccess()
        throws WorkteamException
    {
            return helper.getEffectiveAccess();
    }
    
    public Collection getAllEffectiveWorkletParameters()
        throws WorkteamException
    {
            return helper.getAllEffectiveWorkletParameters();
    }
    
    public Item getParent()
        throws WorkteamException
    {
        // Passes this so the helper derives the parent from this question.
        return helper.getParent(this);
    }
    
    public String getParentId()
        throws WorkteamException
    {
        return helper.getParentId(this);
    }
    
    public boolean hasItemOverflow()
        throws WorkteamException
    {
            return helper.hasItemOverflow();
    }
}
