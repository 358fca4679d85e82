package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Question;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;

/**
 * Base of the survey questions (TextQuestionImpl, ChoiceQuestionImpl), backed by a JOM Document.
 * The question type is stored as its integer code; SurveyImpl.createQuestion sets it.
 */
public abstract class QuestionImpl extends ContainerImpl implements Question
{
    public static final String TEXT = "APP::TEXT";
    public static final String POSITION = "APP::POSITION";
    public static final String IS_RESPONSE_REQUIRED = "APP::IS_RESPONSE_REQUIRED";
    public static final String TYPE = "APP::TYPE";

    /** A type code that matches none of the Question.Type constants. */
    public class TypeImpl extends Type {
        TypeImpl(int type) {
            super(type);
        }
    }

    public QuestionImpl(Context context, Item parent, Document question, Long relTypeSID)
    {
        super(context, parent, question, relTypeSID);
    }

    public QuestionImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item, String relType)
        throws WorkteamException
    {
        super(context, parentID, item, relType);
    }

    public void setText(String newText) throws WorkteamException
    {
        setPropertyValue(TEXT, newText);
    }

    public String getText() throws WorkteamException
    {
        return (String) getPropertyValue(TEXT);
    }

    public void setIsResponseRequired(Boolean isResponseRequired) throws WorkteamException
    {
        setPropertyValue(IS_RESPONSE_REQUIRED, isResponseRequired);
    }

    public Boolean getIsResponseRequired() throws WorkteamException
    {
        return (Boolean) getPropertyValue(IS_RESPONSE_REQUIRED);
    }

    public void setPosition(Integer position) throws WorkteamException
    {
        setPropertyValue(POSITION, position);
    }

    public Integer getPosition() throws WorkteamException
    {
        return (Integer) getPropertyValue(POSITION);
    }

    /**
     * Stores the code of the given type.
     */
    public void setType(Type type) throws WorkteamException
    {
        setPropertyValue(TYPE, new Integer(type.getCode()));
    }

    /**
     * Returns the Question.Type constant for the stored code, or null when no type is stored.
     */
    public Type getType() throws WorkteamException
    {
        Integer code = (Integer) getPropertyValue(TYPE);
        if (code == null) return null;
        if (code.intValue() == Type.SINGLE_SELECT.getCode()) return Type.SINGLE_SELECT;
        if (code.intValue() == Type.MULTIPLE_SELECT.getCode()) return Type.MULTIPLE_SELECT;
        if (code.intValue() == Type.FREE_TEXT.getCode()) return Type.FREE_TEXT;
        return new TypeImpl(code.intValue());
    }
}
