/*
 * Wraps a JOM Content of type APP::CHOICE as one answer option, keeping its text and position as
 * item properties read and written through the inherited property accessors.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Choice;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

/**
 * ChoiceImpl.java.
 *
 * This is the basic implementation of a Choice.
 * A Choice is a textual answer to a Choice question.
 *
 */
public class ChoiceImpl extends ItemImpl implements Choice {

    public static final String TEXT = "APP::TEXT";
    public static final String POSITION = "APP::POSITION";
    public static final String OBJECT_TYPE = "APP::CHOICE";

    /**
     * Makes a new empty Content of the choice type in the context's JOM workspace and wraps it
     * with the given parent and relationship type; ChoiceQuestionImpl.createChoice passes the SID
     * for APP::REL_DOCUMENT_CHOICE.
     */
    public static Choice create(Context context, Item parent, Long relTypeSID)
        throws WorkteamException
    {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        TypeDescription td =  lib.getContentTypeDescription(OBJECT_TYPE);
        return new ChoiceImpl(context, parent, ws.createContent(td.getSID()), relTypeSID);
    }

    public ChoiceImpl(Context context, Item parent, Content choice, Long relTypeSID)
    {
        super(context, parent, choice, relTypeSID);
    }

    /**
     * Used for choices already loaded from the store; the relationship is given by name rather
     * than SID, and it is the same name createChoice resolves.
     */
    public ChoiceImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
        throws WorkteamException
    {
        super(context, parentID, item, "APP::REL_DOCUMENT_CHOICE");
    }

    public void setText(String text)
        throws WorkteamException
    {
        setPropertyValue(TEXT, text);
    }


    public String getText()
        throws WorkteamException
    {
        return (String) getPropertyValue(TEXT);
    }

    public void setPosition(Integer position)
        throws WorkteamException
    {
        // The position is stored as given; nothing here checks its range or uniqueness among
        // sibling choices.
        setPropertyValue(POSITION, position);
    }


    public Integer getPosition()
        throws WorkteamException
    {
        return (Integer)getPropertyValue(POSITION);
    }
}
