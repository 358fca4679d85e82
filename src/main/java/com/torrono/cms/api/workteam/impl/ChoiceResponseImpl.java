/*
 * Records one answer to a choice question as a JOM Content that holds a selected flag and the SID
 * of the chosen Choice. setChoice stores only the SID, and getChoice turns it back into a Choice
 * by searching the parent's Choice children. getPropertyValue routes the choice property through
 * getChoice, so callers get an object rather than a number.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Choice;
import com.torrono.cms.api.workteam.ChoiceResponse;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Iterator;

/**
 * ChoiceResponseImpl.java.
 *
 * This is the basic implementation of a ChoiceResponse.
 *
 */
public class ChoiceResponseImpl extends ResponseImpl implements ChoiceResponse
{
      
    public static final String CHOICE =
        "APP::CHOICE_RSID";
    public static final String IS_SELECTED =
        "APP::IS_SELECTED";
    public static final String OBJECT_TYPE =
        "APP::CHOICE_RESPONSE";


    public static ChoiceResponse create(Context context, Item parent, Long relTypeSID)
            throws WorkteamException
    {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        TypeDescription td = lib.getContentTypeDescription(OBJECT_TYPE);
        return new ChoiceResponseImpl(context, parent, ws.createContent(td.getSID()), relTypeSID);
    }

    public ChoiceResponseImpl(Context context, Item parent, Content response, Long relTypeSID)
    {
        super(context, parent, response, relTypeSID);
    }

    public ChoiceResponseImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
        throws WorkteamException
    {
        super(context, parentID, item, "APP::REL_DOCUMENT_CHOICE_RESPONSE");
    }

    public void setIsSelected(Boolean select)
        throws WorkteamException
    {
        setPropertyValue(IS_SELECTED, select);
    }

    public Boolean getIsSelected()
        throws WorkteamException
    {
        return (Boolean) getPropertyValue(IS_SELECTED);
    }

    public void setChoice(Choice choice)
        throws WorkteamException
    {
        ChoiceImpl choiceImpl = (ChoiceImpl)choice;

        // Only the SID is kept; the by-choice lookups in ChoiceQuestionImpl filter on this same
        // value.
        setPropertyValue(CHOICE, choiceImpl.getSID());
    }

    public Choice getChoice()
        throws WorkteamException
    {
        Choice retChoice = null;
        // This reads straight from the JOM item, not through this class's getPropertyValue,
        // because that would send CHOICE back into getChoice and recurse without end.
        Integer sid = (Integer) getItem().getPropertyValue(CHOICE);

        if(sid != null) {
            StringBuffer retBuff =
                    new StringBuffer("APP::SID");
            retBuff.append(" = ");
            retBuff.append(sid.intValue());

            String condition = retBuff.toString();

            // The choice is looked up among the parent's Choice children with a condition such as
            // "APP::SID = 7". The parent must be a ContainerImpl, and null is returned if the SID
            // is unset or no child matches.
            ContainerImpl containerImpl = (ContainerImpl)getParent();
            Collection children = containerImpl.getAllChildren(Choice.class, condition);
            if(children.size() > 0) {
                Iterator iter = children.iterator();

                retChoice = (Choice)iter.next();
            }
        }
        return retChoice;
    }

    public Object getPropertyValue(String propStr)
            throws WorkteamException
    {
        Object retProp = null;

        // Overrides the inherited lookup so that CHOICE yields a Choice, or null, instead of the
        // raw Integer; all other names fall through unchanged.
        if (propStr.equals(CHOICE)) {
            retProp = getChoice();
        } else {
            retProp = super.getPropertyValue(propStr);
        }
        return retProp;
    }

}
