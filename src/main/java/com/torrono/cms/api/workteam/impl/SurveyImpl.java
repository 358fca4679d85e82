/*
 * Wraps a JOM document as a survey container whose questions are child documents linked by the
 * document-to-document relation. Status and voters are stored as properties on the survey
 * document: status as its code string, voters as a collection that the add and remove methods
 * read, change and write back whole. generateResponses groups a batch of responses by question and
 * response kind, then passes them in one custom call to a server-side bean. Question creation and
 * lookup pick the choice or text question class from the question type code.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ChoiceQuestion;
import com.torrono.cms.api.workteam.ChoiceResponse;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Question;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TextQuestion;
import com.torrono.cms.api.workteam.TextResponse;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Survey
 * A Survey is a container of Questions and its Responses.
 *
 */
public class SurveyImpl extends ContainerImpl implements Survey {
    
    /**
     * Gives this package a way to build a Status from a stored code string, which getStatus uses.
     */
    public class StatusImpl extends Status {
        StatusImpl(String status){
            super(status);
        }
    }
    /**
     * Looks up the survey document type in the context's JOM library, creates an unsaved document
     * of that type in the context's workspace and wraps it under the given parent.
     */
    public static Survey create(Context context,
                                Item      parent,
                                Long      relTypeSID) throws WorkteamException {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
        return new SurveyImpl(context,
                              parent,
                              ws.createDocument(td.getSID()),
                              relTypeSID);
        
    }
    public SurveyImpl(Context context,
                      Item      parent,
                      Document  survey,
                      Long      relTypeSID) {
        super(context, parent, survey, relTypeSID);
    }

    /**
     * Wraps an existing JOM item whose parent is known only by id, using the document-to-document
     * relation name.
     */
    public SurveyImpl(Context context,
                      String parentID,
                      com.torrono.cms.t2.jom.ifc.Item doc) throws WorkteamException {

        super(context, parentID, doc, "APP::REL_DOCUMENT_DOCUMENT");
    }

    /**
     * Each response is filed under its question's SID in the text map or the choice map, and the
     * map values are Vectors of JOM items. For example, text responses r1 and r2 to question 7 and
     * a choice response r3 to question 9 give textResponseMap {7: [r1, r2]} and choiceResponseMap
     * {9: [r3]}.
     */
    public void generateResponses(Collection responses) throws WorkteamException {

        Library jomLib = getContext().getJOMLibrary();
        Workspace jomWS = getContext().getJOMWorkspace();
        HashMap cqMap = new HashMap();    // key : QuestionImpl SID    value : Vector of items of ChoiceResponses
        HashMap tqMap = new HashMap();    // key : QuestionImpl SID    value : Vector of items of TextResponses

        Integer spSid = null;
        ResponseImpl r;
        QuestionImpl q;
        CustomCallParameters ccp;
        Long qSid;
        HashMap qMap;

        for (Iterator iter=responses.iterator(); iter.hasNext();) {

            r = (ResponseImpl) iter.next();
            q = (QuestionImpl) r.getParent();
            // The key is built from the int value of the question SID and boxed as a Long.
            qSid = new Long(q.getSID().intValue());
            qMap = null;

            if (r instanceof TextResponse) {
                qMap = tqMap;
            }
            else if (r instanceof ChoiceResponse) {
                qMap = cqMap;
            }

            Vector rVec = (Vector) qMap.get(qSid);

            if (rVec == null) {
                rVec = new Vector();
                qMap.put(qSid, rVec);
            }

            rVec.add(r.getItem());

            // Each response overwrites this value, so the policy sent is the last response's. With
            // no responses it stays null and both maps are sent empty.
            spSid = (Integer) r.getPropertyValue("APP::SECURITY_POLICY_RSID");
        }

        ccp = jomLib.createCustomCallParameters();

        ccp.setParameter("securityPolicySid",  spSid);
        ccp.setParameter("choiceResponseMap",  cqMap);
        ccp.setParameter("textResponseMap",    tqMap);

        // Runs the named bean in the current workspace and passes the security policy and both
        // maps as parameters.
        jomLib.customCall(jomWS.getSID(), "com.torrono.cms.t1.service.compositebeans.workteam.surveyresponse", "CmsInsertSurveyResponseBean", ccp);
    }

    public void setStatus(Status status) throws WorkteamException {
        setPropertyValue(STATUS, status.getCode());
    }
    public Status getStatus() throws WorkteamException {
        // Status is stored as its code string and rebuilt into a new StatusImpl on each read.
        String str = (String) getPropertyValue(STATUS);
        return new StatusImpl(str);
    }
    public void setVoters(Collection voters) throws WorkteamException {
        setPropertyValue(VOTERS, voters);
    }
    public Collection  getVoters() throws WorkteamException {
        return getPropertyValueCollection(VOTERS);
    }
    /**
     * Reads the stored voters, uses equals to check for the trustee, and writes the collection
     * back only when it was absent, so duplicates are not added.
     */
    public void addVoter(Trustee trustee) throws WorkteamException {
        Collection voters = getVoters();
        Iterator iter = voters.iterator();
        boolean found = false;

        while (iter.hasNext()) {
            Trustee cmpTrustee = (Trustee)iter.next();
            if (trustee.equals(cmpTrustee)) {
                found = true;
                break;
            }
        }
        if (!found) {
            voters.add(trustee);
            setVoters(voters);
        }
    }
    /**
     * Removes the first equal trustee and saves the collection. The loop ends right after the
     * removal, so the iterator never moves on over the changed collection.
     */
    public void removeVoter(Trustee trustee) throws WorkteamException {
        Collection voters = getVoters();
        Iterator iter = voters.iterator();

        while (iter.hasNext()) {
            Trustee cmpTrustee = (Trustee) iter.next();
            if (trustee.equals(cmpTrustee) ) {
                voters.remove(cmpTrustee);
                setVoters(voters);
                break;
            }
        }
    }

    /**
     * Both select types become choice questions and free text becomes a text question, all linked
     * to this survey by the document-to-document relation. The type is set after creation so that
     * single and multiple select can be told apart.
     */
    public Question createQuestion(Question.Type type) throws WorkteamException {
        Question retQuestion = null;
        if( (type.getCode() == Question.Type.SINGLE_SELECT.getCode()) ||
            (type.getCode() == Question.Type.MULTIPLE_SELECT.getCode()) ){
            retQuestion=ChoiceQuestionImpl.create(getContext(), this, getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"));
        } else if (type.getCode() == Question.Type.FREE_TEXT.getCode()) {
            retQuestion=TextQuestionImpl.create(getContext(), this, getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"));
        }
        ((QuestionImpl)retQuestion).setType(type);
        return retQuestion;
    }

    public void deleteQuestion(com.torrono.cms.api.workteam.Question question) throws WorkteamException {
        QuestionImpl questionImpl = (QuestionImpl)question;
        questionImpl.delete();
    };

    /**
     * Keeps the questions whose type code matches, in their original order.
     */
    protected Collection filterQuestions(Collection questions,
                                         Question.Type type) throws WorkteamException {
        Vector retV = new Vector();
        Iterator iter = questions.iterator();
        while (iter.hasNext()) {
            Question question = (Question)iter.next();
            if ((type.getCode() == question.getType().getCode()) ) {
                retV.add(question);
            }
        }
        return retV;
    }

    /**
     * With a null type, returns every choice question followed by every text question. Choice
     * children are filtered because they hold both select types, free text returns all text
     * children unfiltered, and any other type code returns null.
     */
    public Collection getAllQuestions(com.torrono.cms.api.workteam.Question.Type type) throws WorkteamException  {
        Collection retColl = null;
        if (type == null) {
            //get all
            retColl = new Vector();
            retColl.addAll(getAllChildren(ChoiceQuestion.class));
            retColl.addAll(getAllChildren(TextQuestion.class));
        } else if ( (type.getCode() == Question.Type.SINGLE_SELECT.getCode()) ||
                    (type.getCode() == Question.Type.MULTIPLE_SELECT.getCode()) ) {
            retColl = filterQuestions(getAllChildren(ChoiceQuestion.class),
                                      type);
        } else if (type.getCode() == Question.Type.FREE_TEXT.getCode()) {
            retColl = getAllChildren(TextQuestion.class);
        }
        return retColl;
    }
    
    
    /**
     * Names of the survey document type and of the properties that hold its status code and voter
     * list.
     */
    public static final String OBJECT_TYPE = "APP::SURVEY";
    public static final String STATUS = "APP::STATUS";
    public static final String VOTERS = "APP::VOTERS_RSID";
}
