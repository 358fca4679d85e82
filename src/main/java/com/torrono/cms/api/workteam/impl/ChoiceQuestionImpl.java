/*
 * Models a question whose answers are picked from a list: the question is a JOM Document, and its
 * choices and the responses to them are children under their own relationship types. Choices and
 * responses are created through ChoiceImpl.create and ChoiceResponseImpl.create with this question
 * as parent, removed through the inherited deleteChild, and listed through getAllChildren. The
 * four lookup methods build a condition string from a user's or a choice's SID, optionally
 * narrowed to selected responses, and pass it to getAllChildren to filter the ChoiceResponse
 * children.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Choice;
import com.torrono.cms.api.workteam.ChoiceQuestion;
import com.torrono.cms.api.workteam.ChoiceResponse;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.TextResponse;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;

/**
 * ChoiceQuestionImpl.java.
 *
 * This is the basic implementation of a ChoiceQuestion.
 *
 */
public class ChoiceQuestionImpl extends QuestionImpl
        implements ChoiceQuestion
{

    public static final String OBJECT_TYPE = "APP::CHOICE_QUESTION";

    /**
     * The question itself is a Document, made from a document type description, whereas choices
     * and responses are created as Content.
     */
    public static ChoiceQuestion create(Context context,
                                        Item parent,
                                        Long relTypeSID
    )
        throws WorkteamException
    {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        TypeDescription td =  lib.getDocumentTypeDescription(OBJECT_TYPE);
        return new ChoiceQuestionImpl(context, parent, ws.createDocument(td.getSID()), relTypeSID);
    }

    public ChoiceQuestionImpl(Context context,
                              Item parent,
                              Document question,
                              Long relTypeSID
    )
    {
        super(context, parent, question, relTypeSID);
    }

    public ChoiceQuestionImpl(Context context,
                              String parentID,
                              com.torrono.cms.t2.jom.ifc.Item item
    )
        throws WorkteamException
    {
        super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
    }

    public Choice createChoice()
         throws WorkteamException
    {
              // The relationship SID is looked up by name on each call, and the name must match
              // the one ChoiceImpl's loading constructor uses so both paths attach choices the
              // same way.
              return ChoiceImpl.create(getContext(),
                                       this,
                                       super.getRelTypeSID("APP::REL_DOCUMENT_CHOICE")
        );
    }

    public void deleteChoice(Choice choice)
         throws WorkteamException
    {
        deleteChild(choice);
    }

     public Collection getAllChoices()
         throws WorkteamException
    {
         return getAllChildren(Choice.class);
    }


    public ChoiceResponse createChoiceResponse()
         throws WorkteamException
    {

          return ChoiceResponseImpl.create(getContext(),
                                           this,
                                           super.getRelTypeSID("APP::REL_DOCUMENT_CHOICE_RESPONSE"));
    }

    public void deleteChoiceResponse(ChoiceResponse response)
         throws WorkteamException
    {
        deleteChild(response);
    }

     /**
      * With a user SID of 42 this builds the condition "APP::VOTER_RSID = 42 AND APP::IS_SELECTED
      * = true"; the cast means the user must be a UserImpl.
      */
     public Collection getAllSelectedResponsesByUser(User user)
         throws WorkteamException
     {
         TextResponse retTextResp = null;
         UserImpl userImpl = (UserImpl)user;
         StringBuffer retBuff =
                 new StringBuffer("APP::VOTER_RSID");
         retBuff.append(" = ");
         retBuff.append(userImpl.getSID());
         retBuff.append(" AND ");
         retBuff.append(ChoiceResponseImpl.IS_SELECTED);
         retBuff.append(" = true");

         String condition = retBuff.toString();

         return getAllChildren(ChoiceResponse.class, condition);
    }

     /**
      * Same filter without the selection term, so the result is not restricted to selected
      * responses.
      */
     public Collection getAllResponsesByUser(User user)
         throws WorkteamException
    {
         TextResponse retTextResp = null;
         UserImpl userImpl = (UserImpl)user;
         StringBuffer retBuff =
                 new StringBuffer("APP::VOTER_RSID");
         retBuff.append(" = ");
         retBuff.append(userImpl.getSID());

         String condition = retBuff.toString();

         return getAllChildren(ChoiceResponse.class, condition);
    }

     /**
      * Matches on APP::CHOICE_RSID, the property setChoice stores the choice SID in; a choice SID
      * of 7 gives "APP::CHOICE_RSID = 7 AND APP::IS_SELECTED = true".
      */
     public Collection getAllSelectedResponsesByChoice(Choice choice)
         throws WorkteamException
     {
         TextResponse retTextResp = null;
         ChoiceImpl choiceImpl = (ChoiceImpl)choice;
         StringBuffer retBuff =
                 new StringBuffer(ChoiceResponseImpl.CHOICE);
         retBuff.append(" = ");
         retBuff.append(choiceImpl.getSID());
         retBuff.append(" AND ");
         retBuff.append(ChoiceResponseImpl.IS_SELECTED);
         retBuff.append(" = true");

         String condition = retBuff.toString();

         return getAllChildren(ChoiceResponse.class, condition);
    }

     /**
      * Same as the selected-by-choice lookup without the IS_SELECTED term; the argument must be a
      * ChoiceImpl.
      */
     public Collection getAllResponsesByChoice(Choice choice)
         throws WorkteamException
    {
         TextResponse retTextResp = null;
         ChoiceImpl choiceImpl = (ChoiceImpl)choice;
         StringBuffer retBuff =
                 new StringBuffer(ChoiceResponseImpl.CHOICE);
         retBuff.append(" = ");
         retBuff.append(choiceImpl.getSID());

         String condition = retBuff.toString();

         return getAllChildren(ChoiceResponse.class, condition);
    }

}
