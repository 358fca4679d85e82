/*
 * Exercises the survey API against a live project as one ordered JUnit 3 suite. The first test
 * creates a survey with voters, and the next adds a multiple-select question with four choices and
 * a free-text question. Later tests save, query and delete choice and text responses, and the last
 * test deletes everything. Each test runs on its own TestCase instance, so the survey, questions,
 * choices and security policy are handed between tests through static fields, and the tests only
 * work in the order suite() lists them. ItSetup supplies the project, policy and users, and any
 * exception is printed and turned into a failure.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Choice;
import com.torrono.cms.api.workteam.ChoiceQuestion;
import com.torrono.cms.api.workteam.ChoiceResponse;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.Question;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TextQuestion;
import com.torrono.cms.api.workteam.TextResponse;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class SurveyTest extends TestCase {

	/**
	 * Static so that objects created by test01Setup and test02SetupQuestions are still reachable
	 * from the separate TestCase instances that run the later tests.
	 */
	private static Project					project;
	private static Survey					mySurvey;
	private static SecurityPolicy		sp;
	private static ChoiceQuestion		cq0;
	private static Choice					ch0, ch1, ch2, ch3;
	private static TextQuestion		tq0;

/* Constructor block */
	public SurveyTest(String strName) {
		// The name passed in selects which test method JUnit runs on this instance.
		super(strName);
	}

/* Static block */
	public static Test suite() {  //Create an empty test suite
		// Tests are added by name, so they run in this fixed order. Each test depends on state
		// left by the ones before it, and test05DeleteAll must stay last because it removes the
		// choices, questions and survey the others use.
		TestSuite suite = new TestSuite();
		suite.addTest(new SurveyTest("test01Setup"));
		suite.addTest(new SurveyTest("test02SetupQuestions"));
		suite.addTest(new SurveyTest("test03ChoiceResponses"));
		suite.addTest(new SurveyTest("test04TextResponses"));
		suite.addTest(new SurveyTest("testGenerateResponses"));
		suite.addTest(new SurveyTest("test05DeleteAll"));
    	return suite;
  	}
  		
	public static void main(String[] args) {
		TestRunner.run(SurveyTest.suite()); 
	}

/* Public block */
	public void test01Setup() {
		try {
			// The policy fetched here is applied to every survey object this class saves.
			project = ItSetup.getProject();
			sp = ItSetup.getSecurityPolicy();

			/* Setup voter's list */
			Collection voters = new Vector();
			// Users 0 and 1 are the starting voters, which is why the count after the round trip
			// is expected to be 2.
			voters.add(ItSetup.getUsers().get(0));
			voters.add(ItSetup.getUsers().get(1));

			/* Create and test survey tuple */
			mySurvey = project.createSurvey();
			mySurvey.setSecurityPolicy(sp);
			mySurvey.setStatus(Survey.Status.OPEN);
			mySurvey.setVoters(voters);
			mySurvey.setName("TEST_SURVEY");
			mySurvey.setDescription("This is a test survey");
			// Validate, save, then reload from the store, so the getters below read the saved
			// values rather than the values just set.
			mySurvey.verify();
			mySurvey.update();
			mySurvey.refresh();

			Survey.Status retStatus = mySurvey.getStatus();
			// Statuses are compared through getCode(), so the check does not depend on which
			// Status instance the reloaded survey returns.
			assertTrue(retStatus.getCode().equals(Survey.Status.OPEN.getCode()));
			Collection retVoters = mySurvey.getVoters();
			assertTrue(retVoters.size() == 2);
			
			/* Add a new voter to this survey */
			mySurvey.addVoter((Trustee)ItSetup.getUsers().get(2));
			mySurvey.update();
			mySurvey.refresh();
			retVoters = mySurvey.getVoters();
			assertTrue(retVoters.size() == 3);
			
			/* Remove a voter from this survey */
			mySurvey.removeVoter((Trustee)ItSetup.getUsers().get(1));
			mySurvey.update();
			mySurvey.refresh();
			retVoters = mySurvey.getVoters();
			assertTrue(retVoters.size() == 2);

		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}
	
	public void test02SetupQuestions() {
		try {
			String cq0Str = "What are your favorite colors?";
			String ch0Str = "Red";
			String ch1Str = "Blue";
			String ch2Str = "Green";
			String ch3Str = "Purple";
			
			String tq0Str = "What are you going to do with your life?";
			
			/*
			 ************************************************************
						 Set up different question types
			 ************************************************************
			 */

			/* Create and test ChoiceQuestions of multiple select */
			cq0 = (ChoiceQuestion)mySurvey.createQuestion(Question.Type.MULTIPLE_SELECT);
			cq0.setName("CQ0");
			cq0.setIsResponseRequired(new Boolean(true));
			cq0.setText(cq0Str);
			cq0.setPosition(new Integer(0));
			cq0.setSecurityPolicy(sp);
			cq0.verify();
			cq0.update();
			cq0.refresh();

			String retStr = cq0.getText();
			assertTrue(retStr.equals(cq0Str));
			Question.Type retType = cq0.getType();
			assertTrue(retType.getCode() == Question.Type.MULTIPLE_SELECT.getCode());
			Integer retPos = cq0.getPosition();
			assertTrue(retPos.equals(new Integer(0)));

			/* Create and test Choices in cq0 */
			ch0 = cq0.createChoice();
			ch0.setText(ch0Str);
			ch0.setPosition(new Integer(0));
			ch0.setSecurityPolicy(sp);
			ch0.update();
			ch0.refresh();
			retStr = ch0.getText();
			assertTrue(retStr.equals(ch0Str));
			retPos = ch0.getPosition();
			assertTrue(retPos.equals(new Integer(0)));
			
			ch1 = cq0.createChoice();
			ch1.setText(ch1Str);
			ch1.setPosition(new Integer(1));
			ch1.setSecurityPolicy(sp);
			ch1.update();
			ch1.refresh();

			ch2 = cq0.createChoice();
			ch2.setText(ch2Str);
			ch2.setPosition(new Integer(2));
			ch2.setSecurityPolicy(sp);
			ch2.update();
			ch2.refresh();

			ch3 = cq0.createChoice();
			ch3.setText(ch3Str);
			ch3.setPosition(new Integer(3));
			ch3.setSecurityPolicy(sp);
			ch3.update();
			ch3.refresh();
			
			Collection coll = cq0.getAllChoices();
			assertTrue(coll.size() == 4);
			
			/* Create and test TextQuestions */
			tq0 = (TextQuestion)mySurvey.createQuestion(Question.Type.FREE_TEXT);
			tq0.setName("TQ0");
			tq0.setText(tq0Str);
			// Unlike cq0, this question does not require a response and is given no position.
			tq0.setIsResponseRequired(new Boolean(false));
			tq0.setSecurityPolicy(sp);
			tq0.verify();
			tq0.update();
			tq0.refresh();
			
			retStr = tq0.getText();
			assertTrue(retStr.equals(tq0Str));
			retType = tq0.getType();
			assertTrue(retType.getCode() == Question.Type.FREE_TEXT.getCode());

			/* Retrieve questions by type */
			coll = mySurvey.getAllQuestions(null);
			assertTrue(coll.size() == 2);
			coll = mySurvey.getAllQuestions(Question.Type.FREE_TEXT);
			assertTrue(coll.size() == 1);
			coll = mySurvey.getAllQuestions(Question.Type.MULTIPLE_SELECT);
			assertTrue(coll.size() == 1);
			coll = mySurvey.getAllQuestions(Question.Type.SINGLE_SELECT);
			assertTrue(coll.size() == 0);

		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}
	
	public void test03ChoiceResponses() {
		try {
			User user0 = (User)ItSetup.getUsers().get(0);
			User user1 = (User)ItSetup.getUsers().get(1);

			/* Create and test ChoiceResponses */
			ChoiceResponse cr0 = cq0.createChoiceResponse();
			cr0.setChoice(ch0);
			cr0.setIsSelected(new Boolean(true));
			cr0.setUser(user0);
			cr0.setSecurityPolicy(sp);
			cr0.update();
			cr0.refresh();

			Choice retChoice = cr0.getChoice();
			assertTrue(retChoice.getText().equals(ch0.getText()));
			Boolean retIsSelected = cr0.getIsSelected();
			assertTrue(retIsSelected.booleanValue());
			User retUser = cr0.getUser();
			assertTrue(retUser.getName().equals(user0.getName()));
			
			ChoiceResponse cr1 = cq0.createChoiceResponse();
			cr1.setChoice(ch1);
			cr1.setIsSelected(new Boolean(true));
			cr1.setUser(user0);
			cr1.setSecurityPolicy(sp);
			cr1.update();
			cr1.refresh();
			
			// By choice ch0 only cr0 matches (1), and by user0 both cr0 and cr1 match (2). Both
			// responses are selected, so the selected-only variants return the same counts.
			Collection coll = cq0.getAllResponsesByChoice(ch0);
			assertTrue(coll.size() == 1);
			coll = cq0.getAllResponsesByUser(user0);
			assertTrue(coll.size() == 2);
			coll = cq0.getAllSelectedResponsesByChoice(ch0);
			assertTrue(coll.size() == 1);
			coll = cq0.getAllSelectedResponsesByUser(user0);
			assertTrue(coll.size() == 2);
			
			// Removing both responses leaves cq0 with none, which testGenerateResponses depends on
			// when it expects exactly two afterwards.
			cq0.deleteChoiceResponse(cr0);
			cq0.deleteChoiceResponse(cr1);

		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	public void test04TextResponses() {
		try {
			User user0 = (User)ItSetup.getUsers().get(0);
			User user1 = (User)ItSetup.getUsers().get(1);
			String tr0Str = "I wanna rock!";
			// Two text responses come from different users: tr0 from user0 and tr1 from user1.
			TextResponse tr0 = tq0.createTextResponse();
			tr0.setText(tr0Str);
			tr0.setUser(user0);
			tr0.setSecurityPolicy(sp);
			tr0.update();
			tr0.refresh();
			String retText = tr0.getText();
			assertTrue(retText.equals(tr0Str));
			
			String tr1Str = "I wanna be an ex-junkie, Man!";
			TextResponse tr1 = tq0.createTextResponse();
			tr1.setText(tr1Str);
			tr1.setUser(user1);
			tr1.setSecurityPolicy(sp);
			tr1.update();
			tr1.refresh();
			
			/* Try different methods */
			Collection coll = tq0.getAllResponses();
			assertTrue(coll.size() == 2);
			
			// getResponseByUser returns a single response, so the test assumes one answer per
			// user. For user0 that answer is tr0.
			TextResponse retTR = tq0.getResponseByUser(user0);
			String retStr = retTR.getText();
			assertTrue(retStr.equals(tr0Str));
			
			// Deleted so that testGenerateResponses starts with tq0 empty and can expect exactly
			// two text responses.
			tq0.deleteTextResponse(tr0);
			tq0.deleteTextResponse(tr1);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}
	
	/**
	 * Two ChoiceResponses (ch0, ch1) are saved at once and deleted again before generateResponses
	 * runs. Two more ChoiceResponses and two
	 * TextResponses are only collected in vec and handed to generateResponses. The assertions then
	 * expect just the two collected ChoiceResponses on cq0: none on ch0 and one on ch2.
	 */
	public void testGenerateResponses() {
		try {
			Vector vec = new Vector();

			/* Add manual ChoiceResponse 0*/
			User user0 = (User)ItSetup.getUsers().get(0);
			User user1 = (User)ItSetup.getUsers().get(1);
			ChoiceResponse cr0 = cq0.createChoiceResponse();
			cr0.setChoice(ch0);
			cr0.setName("Manual0");
			cr0.setIsSelected(new Boolean(true));
			cr0.setUser(user0);
			cr0.setSecurityPolicy(sp);
			cr0.update();
			
			/* Add manual ChoiceResponse 1*/
			ChoiceResponse cr1 = cq0.createChoiceResponse();
			cr1.setChoice(ch1);
			cr1.setName("Manual1");
			cr1.setIsSelected(new Boolean(true));
			cr1.setUser(user0);
			cr1.setSecurityPolicy(sp);
			cr1.update();
			cq0.deleteChoiceResponse(cr0);
			cq0.deleteChoiceResponse(cr1);

			/* Add auto ChoiceResponse 0*/
			cr0 = cq0.createChoiceResponse();
			cr0.setChoice(ch2);
			cr0.setName("Auto0");
			cr0.setIsSelected(new Boolean(true));
			cr0.setUser(user0);
			cr0.setSecurityPolicy(sp);
			vec.add(cr0);
			
			/* Add auto ChoiceResponse 1*/
			cr1 = cq0.createChoiceResponse();
			cr1.setChoice(ch3);
			cr1.setName("Auto1");
			cr1.setIsSelected(new Boolean(true));
			cr1.setUser(user0);
			cr1.setSecurityPolicy(sp);
			vec.add(cr1);
			
			/* Add auto TextResponse 0*/
			String tr0Str = "I wanna rock!";
			TextResponse tr0 = tq0.createTextResponse();
			tr0.setName("Auto2");
			tr0.setText(tr0Str);
			tr0.setUser(user0);
			tr0.setSecurityPolicy(sp);
			vec.add(tr0);
			
			/* Add auto TextResponse 1*/
			String tr1Str = "I wanna be an ex-junkie, Man!";
			TextResponse tr1 = tq0.createTextResponse();
			tr1.setName("Auto3");
			tr1.setText(tr1Str);
			tr1.setUser(user1);
			tr1.setSecurityPolicy(sp);
			vec.add(tr1);
			
			/* Generate responses */
			mySurvey.generateResponses(vec);
			
			/* Try different methods for ChoiceQuestions */
			Collection coll = cq0.getAllChildren(ChoiceResponse.class);
			assertTrue(coll.size() == 2);
			// The iteration order is not checked. cr0 and cr1 are simply reassigned to the two
			// stored responses so that both can be deleted below.
			Iterator iter = coll.iterator();
			cr0 = (ChoiceResponse)iter.next();
			cr1 = (ChoiceResponse)iter.next();
			coll = cq0.getAllResponsesByChoice(ch0);
			assertTrue(coll.size() == 0);
			// Of the generated responses, only Auto0 is on ch2. Both belong to user0 and are
			// selected, so the by-user counts are 2.
			coll = cq0.getAllResponsesByChoice(ch2);
			assertTrue(coll.size() == 1);
			coll = cq0.getAllResponsesByUser(user0);
			assertTrue(coll.size() == 2);
			coll = cq0.getAllSelectedResponsesByChoice(ch2);
			assertTrue(coll.size() == 1);
			coll = cq0.getAllSelectedResponsesByUser(user0);
			assertTrue(coll.size() == 2);
			
			cq0.deleteChoiceResponse(cr0);
			cq0.deleteChoiceResponse(cr1);
			
			/* Try different methods for TextQuestion */
			coll = tq0.getAllResponses();
			assertTrue(coll.size() == 2);
			
			iter = coll.iterator();
			// As with the choice responses, tr0 and tr1 are rebound to whatever the collection
			// holds, only so that they can be deleted.
			tr0 = (TextResponse)iter.next();
			tr1 = (TextResponse)iter.next();
			
			// user0's stored text response is Auto2, whose text is tr0Str.
			TextResponse retTR = tq0.getResponseByUser(user0);
			String retStr = retTR.getText();
			assertTrue(retStr.equals(tr0Str));
			
			tq0.deleteTextResponse(tr0);
			tq0.deleteTextResponse(tr1);

		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	public void test05DeleteAll() {
		try {
			// Teardown runs in reverse order of creation: choices before their question, questions
			// before the survey, and the survey last.
			cq0.deleteChoice(ch0);
			cq0.deleteChoice(ch1);
			cq0.deleteChoice(ch2);
			cq0.deleteChoice(ch3);
			mySurvey.deleteQuestion(cq0);
			mySurvey.deleteQuestion(tq0);
			project.deleteSurvey(mySurvey);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

}
