/*
 * Builds a published survey with a single-select question of two choices and a free-text question,
 * then checks questions filtered by type, the choices, and responses counted per choice. Each
 * question is written with update before its choices or responses are created from it. Responses
 * reach the server two ways: one at a time with their own update, or several together through the
 * survey's generateResponses.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Choice;
import com.torrono.cms.api.workteam.ChoiceQuestion;
import com.torrono.cms.api.workteam.ChoiceResponse;
import com.torrono.cms.api.workteam.Question;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TextQuestion;
import com.torrono.cms.api.workteam.TextResponse;

import java.util.Arrays;
import java.util.Collection;

/**
 * A survey with a choice question and a free-text question, its choices and responses, through
 * the API against the CMS server stand-in.
 */
public class SurveyJobTest extends WorkspaceItemsTestCase
{
    public void testSurveyQuestionsChoicesAndResponses() throws Exception
    {
        Survey survey = myWorkspace.createSurvey();
        survey.setName(unique("SURVEY"));
        survey.setStatus(Survey.Status.PUBLISHED);
        survey.setSecurityPolicy(myPolicy);
        survey.update();

        // createQuestion returns a different kind of question for each type: SINGLE_SELECT is cast
        // to ChoiceQuestion and FREE_TEXT to TextQuestion below.
        ChoiceQuestion colour = (ChoiceQuestion) survey.createQuestion(Question.Type.SINGLE_SELECT);
        colour.setName(unique("Q1"));
        colour.setText("Which colour?");
        // Positions order the questions within the survey and the choices within their question,
        // starting at 1.
        colour.setPosition(new Integer(1));
        colour.setIsResponseRequired(Boolean.TRUE);
        colour.setSecurityPolicy(myPolicy);
        colour.update();
        Choice red = colour.createChoice();
        red.setText("red");
        red.setPosition(new Integer(1));
        red.update();
        Choice blue = colour.createChoice();
        blue.setText("blue");
        blue.setPosition(new Integer(2));
        blue.update();
        TextQuestion why = (TextQuestion) survey.createQuestion(Question.Type.FREE_TEXT);
        why.setName(unique("Q2"));
        why.setText("Why?");
        why.setPosition(new Integer(2));
        why.setSecurityPolicy(myPolicy);
        why.update();

        Collection surveys = myWorkspace.getAllChildren(Survey.class);
        assertEquals(1, surveys.size());
        // The PUBLISHED status set above reads back with the code Published.
        assertEquals("Published", ((Survey) surveys.iterator().next()).getStatus().getCode());
        // A null type asks for every question, so both the choice and the free-text question are
        // counted.
        assertEquals(2, survey.getAllQuestions(null).size());
        Collection single = survey.getAllQuestions(Question.Type.SINGLE_SELECT);
        assertEquals(1, single.size());
        Question found = (Question) single.iterator().next();
        assertEquals("Which colour?", found.getText());
        assertEquals(Question.Type.SINGLE_SELECT.getCode(), found.getType().getCode());
        assertEquals(Boolean.TRUE, found.getIsResponseRequired());
        // a choice question of the other kind is filtered out by its type
        assertEquals(0, survey.getAllQuestions(Question.Type.MULTIPLE_SELECT).size());
        assertEquals("Why?", ((Question) survey.getAllQuestions(Question.Type.FREE_TEXT).iterator().next()).getText());
        Collection choices = ((ChoiceQuestion) found).getAllChoices();
        assertEquals(2, choices.size());

        // This vote is written on its own with update; afterwards blue counts 1 selected response
        // and red still 0.
        ChoiceResponse vote = colour.createChoiceResponse();
        vote.setChoice(blue);
        vote.setIsSelected(Boolean.TRUE);
        vote.update();
        assertEquals(1, colour.getAllSelectedResponsesByChoice(blue).size());
        assertEquals(0, colour.getAllSelectedResponsesByChoice(red).size());

        // the answers of one respondent go to the server in one composite call
        TextResponse because = why.createTextResponse();
        because.setText("calm");
        because.setSecurityPolicy(myPolicy);
        ChoiceResponse pick = colour.createChoiceResponse();
        pick.setChoice(red);
        pick.setIsSelected(Boolean.TRUE);
        pick.setSecurityPolicy(myPolicy);
        // The pick and the text response are passed as one list and written without their own
        // update; afterwards red counts 1 and the free-text question holds the single answer calm.
        survey.generateResponses(Arrays.asList(new Object[] { pick, because }));
        assertEquals(1, colour.getAllSelectedResponsesByChoice(red).size());
        Collection texts = why.getAllResponses();
        assertEquals(1, texts.size());
        assertEquals("calm", ((TextResponse) texts.iterator().next()).getText());
    }
}
