/*
 * Adds bundle-container behaviour to the base survey item by handing most lookups to a
 * BundleContainer.Helper that each constructor builds from the context's item library. The static
 * create method resolves the APP::SURVEY document type, creates a fresh document in the context's
 * workspace and wraps it together with the parent and relation type. getAllQuestions is built on
 * the class-filtered child listing, so question lookups go through the same helper as every other
 * child query.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.ChoiceQuestion;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TextQuestion;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.SurveyImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Survey_B;

import java.util.Collection;
import java.util.Vector;

public class SurveyImpl_B extends SurveyImpl implements Survey_B, BundleContainer
{
    /**
     * Assigned only after the superclass constructor returns, so it is still null while that
     * constructor runs; every delegating method below depends on it.
     */
    private BundleContainer.Helper helper;
    public static final String OBJECT_TYPE = "APP::SURVEY";
    
    
    /**
     *  Factory method for creating a new survey
     *  item in the database.
     *
     *  @return  The newly created Survey.
     */
    public static Survey create( Context context, Item parent, Long relTypeSID)
        throws WorkteamException
    {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        // The type SID from this description is what createDocument needs, so the lookup must come
        // first.
        TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
        return new SurveyImpl_B(context, parent, ws.createDocument(td.getSID()), relTypeSID);
    }
    
    /**
     *  Constructor for creating a new item in the database.
     */
    public SurveyImpl_B( Context context, Item parent, Document survey, Long relTypeSID)
    {
        super(context, parent, survey, relTypeSID);
        // The cast requires the context's item library to be a BundleLibrary; any other library
        // makes construction fail with a ClassCastException.
        helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
    }
    
    /**
     *  Constructor for creating an item in memory from a previously saved
     *  item in the database.
     */
    public SurveyImpl_B( Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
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
    
    
    public Collection getAllQuestions( com.torrono.cms.api.workteam.Question.Type type)
        throws WorkteamException
    {
            Collection retColl = null;
            // A null type means every question: choice questions are added first, then text
            // questions, into one new Vector.
            if( type == null)   /* We want all of the questions */
            {
                retColl = new Vector();
                retColl.addAll(getAllChildren(ChoiceQuestion.class));
                retColl.addAll(getAllChildren(TextQuestion.class));
            }
            else if( type.getCode() == com.torrono.cms.api.workteam.Question.Type.SINGLE_SELECT.getCode() ||
                     type.getCode() == com.torrono.cms.api.workteam.Question.Type.MULTIPLE_SELECT.getCode())
            {
                retColl = filterQuestions(getAllChildren(ChoiceQuestion.class), type);
            }
            else if( type.getCode() == com.torrono.cms.api.workteam.Question.Type.FREE_TEXT.getCode())
            {
                retColl = getAllChildren(TextQuestion.class);
            }
            // Stays null when the type's code matches none of the three known codes, so callers
            // must handle a null result.
            return retColl;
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
        // Passes this so the helper works out the parent from this item.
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
