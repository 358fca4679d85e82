/*
 * Exercises the trustee API of a content library against a live server: users, groups, the
 * container from ItSetup.getOU, workgroups and workspace membership. A hand-built suite runs the
 * tests in a fixed order. The tests share the library, workspace and logged-on user through static
 * fields. test01SetUp fills those fields, and some later tests replace them when they log on again
 * as another account. Many tests change server data and then put it back, either at the end of the
 * test or in a finally block, so later tests see the fixtures as they were. Users, groups, the
 * container and the workgroup all come from ItSetup.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.LibrarySession;
import com.torrono.cms.api.workteam.MetadataSearchArgument;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TrusteeTest extends TestCase {
  /**
   * Static because the suite builds a separate TrusteeTest object for each test method, so only
   * static state carries from one test to the next; test01SetUp sets it, and testManagedTrustees
   * and test03ChangePassword reassign it after logging on again.
   */
  private static Library lib;
  /**
   * Read by test05Workgroup and the enabled-search tests, so it must already be set when they run.
   */
  private static Workspace workspace;
  private static User user;

  public TrusteeTest(String name) {
    super(name);
  }

  /**
   * Lists the tests by method name so JUnit runs them in exactly this order. Later tests depend on
   * the static fields set by test01SetUp and on the password restored by test03ChangePassword, so
   * moving entries can break them.
   */
  public static Test suite() {
    TestSuite suite = new TestSuite();
    // Must stay first: it fills lib, user and workspace, which testManagedTrustees reads straight
    // away.
    suite.addTest(new TrusteeTest("test01SetUp"));
    suite.addTest(new TrusteeTest("testManagedTrustees"));
    suite.addTest(new TrusteeTest("test02User"));
    suite.addTest(new TrusteeTest("test03ChangePassword"));
    suite.addTest(new TrusteeTest("test04Container"));
    suite.addTest(new TrusteeTest("test05Workgroup"));
    suite.addTest(new TrusteeTest("test06Ids"));
    suite.addTest(new TrusteeTest("test07GetAllChildren"));
    suite.addTest(new TrusteeTest("test08WorkgroupIDs"));
    suite.addTest(new TrusteeTest("test10EnabledSearchMemberChildrenTest"));
    suite.addTest(new TrusteeTest("test11EnabledSearchGroupMembershipTest"));
    suite.addTest(new TrusteeTest("test12EnabledSearchMembersTest"));
    suite.addTest(new TrusteeTest("test13EnabledSearchTrusteesTest"));
    suite.addTest(new TrusteeTest("test14GroupIsWorkspaceMemberTest"));
    suite.addTest(new TrusteeTest("test15GroupIsWorkspaceMemberChildTest"));
    suite.addTest(new TrusteeTest("test16GroupFoundInLibraryTest"));
    return suite;
  }

  public static void main(String[] args) {
    TestRunner.run(suite());
  }

  /**
   * Loads the shared fixtures into the static fields; every later test in the suite relies on
   * them.
   */
  public void test01SetUp() {
    try {
      lib = ItSetup.getLibrary();
      user = ItSetup.getLogonUser();
      workspace = ItSetup.getWorkspace();
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      // Fails the test after the error is printed. Any field not assigned before the exception
      // keeps its old value, which is null on a first run, so later tests that read it fail too.
      Assert.assertTrue(false);
    }
  }
  
	/**
	 * Logs on as an administrator and gives the LibAdmin user two managed trustees, then checks
	 * the count. It removes both and checks the count is zero, then logs on again as LibAdmin so
	 * the shared fields point back at the usual session.
	 */
	public void testManagedTrustees() {
		try {
			// The session and the user id are saved before the fields are replaced, so the closing
			// lines can reconnect with the same session class and reload this same user by id.
			Session session = workspace.getLibrary().getSession();
			String userId = user.getId();
			
			lib = ItSetup.getLibrary("Admin", "Admin", LibrarySession.class);
			workspace = ItSetup.getWorkspace();
			user = lib.getUserByLoginId("LibAdmin");
			
			User user0 = (User) ItSetup.getUsers().get(0);
			User user1 = (User) ItSetup.getUsers().get(1);

			user.addManagedTrustee(user0);
			user.addManagedTrustee(user1);
			
			Collection coll = user.getAllManagedTrustees();
			// Expects exactly 2, so LibAdmin must manage no other trustees before the test; one
			// extra existing entry would give 3 and fail.
			Assert.assertTrue(coll.size() == 2);
			
			
			// Both trustees are removed before the zero check; removing only one would leave a
			// size of 1.
			user.removeManagedTrustee(user0);
			user.removeManagedTrustee(user1);
			
			coll = user.getAllManagedTrustees();
			Assert.assertTrue(coll.size() == 0);
			
			// The re-logon restores lib, workspace and user for the tests that follow; without it
			// they would keep running under the Admin logon.
			lib = ItSetup.getLibrary("LibAdmin", "LibAdmin", session.getClass());
			workspace = ItSetup.getWorkspace();
			user = (User) lib.getObjectById(userId);
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
	}

  /**
   * Writes every profile field of the LibAdmin user, saves with update, calls refresh, and then
   * checks each value read back against the one that was set.
   */
  public void test02User() {
    try {
      User user = ItSetup.getLogonUser();
      user.getId();
      // Switches to the admin library and edits the LibAdmin account, so the new profile values
      // stay on that account after this test.
      user = ItSetup.getAndSetAdminLibrary().getUserByLoginId("LibAdmin");
      // The expiry flag is only printed, not asserted, so either value passes.
      boolean ispwdexp = user.isPasswordExpired();
      System.out.println("Is Password expired: " + ispwdexp); 
      user.getDomain();
      String lastName = "Lennon";
      user.setLastName(lastName);
      String middleName = "Unknown";
      user.setMiddleName(middleName);
      String firstName = "John";
      user.setFirstName(firstName);
      String fullName = "John Lennon";
      user.setFullName(fullName);
      String suffix = "III";
      user.setSuffix(suffix);
      String salutation = "Mr.";
      user.setSalutation(salutation);
      String title = "Musician";
      user.setTitle(title);
      String gender = "Male";
      user.setGender(gender);
      // Both dates are the current time; the checks further down allow each one to come back up to
      // 1000 ms off.
      java.util.Date anniversaryDate = new java.util.Date();
      user.setAnniversaryDate(anniversaryDate);
      java.util.Date birthDate = new java.util.Date();
      user.setBirthDate(birthDate);
      // The assistant is the first fixture user, and it is compared with equals after the reload.
      User assistant = (User) ItSetup.getUsers().get(0);
      user.setAssistant(assistant);
      String email1 = "tester@mail.example";
      user.setEmail1(email1);
      String email2 = "tester2@mail.example";
      user.setEmail2(email2);
      String email3 = "tester3@mail.example";
      user.setEmail3(email3);
      String emailFormat1 = "TX";
      user.setEmailFormat1(emailFormat1);
      String emailFormat2 = "HT";
      user.setEmailFormat2(emailFormat2);
      String emailFormat3 = "RT";
      user.setEmailFormat3(emailFormat3);
      String imID = "jlennon";
      user.setInstantMessagingID(imID);
      String homePhone = "555-5555";
      user.setHomePhone(homePhone);
      String businessPhone = "555-1111";
      user.setBusinessPhone(businessPhone);
      String mobilePhone = "555-5050";
      user.setMobilePhone(mobilePhone);
      String pagerPhone = "555-5959";
      user.setPagerPhone(pagerPhone);
      String otherPhone = "555-6666";
      user.setOtherPhone(otherPhone);
      String homeFax = "555-0000";
      user.setHomeFax(homeFax);
      String businessFax = "555-2222";
      user.setBusinessFax(businessFax);
      String otherFax = "555-4444";
      user.setOtherFax(otherFax);
      String mailingAddress = "12";
      user.setMailingAddress(mailingAddress);
      String businessDepartment = "Music";
      user.setBusinessDepartment(businessDepartment);
      String businessLocation = "Las Vegas";
      user.setBusinessLocation(businessLocation);
      String businessCompany = "Beatles, Inc.";
      user.setBusinessCompany(businessCompany);
      String businessStreet1 = "345 Wall Street";
      user.setBusinessStreet1(businessStreet1);
      String businessStreet2 = "678 Broadway";
      user.setBusinessStreet2(businessStreet2);
      String businessPostOfficeBox = "P.O. Box 666";
      user.setBusinessPostOfficeBox(businessPostOfficeBox);
      String businessCity = "Las Vegas";
      user.setBusinessCity(businessCity);
      String businessState = "Nevada";
      user.setBusinessState(businessState);
      String businessCountry = "USA";
      user.setBusinessCountry(businessCountry);
      String businessPostalCode = "90210";
      user.setBusinessPostalCode(businessPostalCode);
      String homeStreet1 = "111 Mulberry Street";
      user.setHomeStreet1(homeStreet1);
      String homeStreet2 = "999 Campton Hills Road";
      user.setHomeStreet2(homeStreet2);
      String homePostOfficeBox = "P.O. Box 8999";
      user.setHomePostOfficeBox(homePostOfficeBox);
      String homeCity = "Franklin Park";
      user.setHomeCity(homeCity);
      String homeState = "Illinois";
      user.setHomeState(homeState);
      String homeCountry = "USA";
      user.setHomeCountry(homeCountry);
      String homePostalCode = "60131";
      user.setHomePostalCode(homePostalCode);
      String homeWebPage = "http://www.johnlennon.com";
      user.setHomeWebPage(homeWebPage);
      String businessWebPage = "http://www.beatles.com";
      user.setBusinessWebPage(businessWebPage);
      String otherWebPage = "http://www.musicians.com";
      user.setOtherWebPage(otherWebPage);
      String question = "What is your favorite color?";
      user.setQuestion(question);
      String answer = "It is blue!";
      user.setAnswer(answer);
      String name = "John";
      user.setName(name);
      String language = "EN";
      user.setLanguage(language);
      String country = "US";
      user.setCountry(country);
      String timezone = "CST";
      user.setTimeZone(timezone);
      String newItemInd = "NEW ITEM CREATED";
      user.setNewItemIndicator(newItemInd);
      // refresh follows update, so the getters below check the values after they have been saved,
      // not just the ones held in this object.
      user.update();
      user.refresh();
      String retLastName = user.getLastName();
      Assert.assertNotNull(retLastName);
      Assert.assertTrue(lastName.equals(retLastName));
      String retMiddleName = user.getMiddleName();
      Assert.assertNotNull(retMiddleName);
      Assert.assertTrue(middleName.equals(retMiddleName));
      String retFirstName = user.getFirstName();
      Assert.assertNotNull(retFirstName);
      Assert.assertTrue(firstName.equals(retFirstName));
      String retFullName = user.getFullName();
      Assert.assertNotNull(retFullName);
      Assert.assertTrue(fullName.equals(retFullName));
      String retSuffix = user.getSuffix();
      Assert.assertNotNull(retSuffix);
      Assert.assertTrue(suffix.equals(retSuffix));
      String retSalutation = user.getSalutation();
      Assert.assertNotNull(retSalutation);
      Assert.assertTrue(salutation.equals(retSalutation));
      String retTitle = user.getTitle();
      Assert.assertNotNull(retTitle);
      Assert.assertTrue(title.equals(retTitle));
      String retGender = user.getGender();
      Assert.assertNotNull(retGender);
      Assert.assertTrue(gender.equals(retGender));
      java.util.Date retAnniversaryDate = user.getAnniversaryDate();
      Assert.assertNotNull(retAnniversaryDate);
      // A difference of up to 1000 ms passes. For example, a set time of 12:00:00.750 read back as
      // 12:00:00.000 differs by 750 ms and still passes.
      Assert.assertTrue(Math.abs(anniversaryDate.getTime() - retAnniversaryDate.getTime()) <= 1000); 
      java.util.Date retBirthDate = user.getBirthDate();
      Assert.assertNotNull(retBirthDate);
      Assert.assertTrue(Math.abs(birthDate.getTime() - retBirthDate.getTime()) <= 1000); 
      User retAssistant = user.getAssistant();
      Assert.assertNotNull(retAssistant);
      // Uses equals, so the result depends on how User defines equality for the loaded assistant.
      Assert.assertTrue(assistant.equals(retAssistant));
      String retEmail1 = user.getEmail1();
      Assert.assertNotNull(retEmail1);
      Assert.assertTrue(email1.equals(retEmail1));
      String retEmail2 = user.getEmail2();
      Assert.assertNotNull(retEmail2);
      Assert.assertTrue(email2.equals(retEmail2));
      String retEmail3 = user.getEmail3();
      Assert.assertNotNull(retEmail3);
      Assert.assertTrue(email3.equals(retEmail3));
      String retEmailFormat1 = user.getEmailFormat1();
      Assert.assertNotNull(retEmailFormat1);
      Assert.assertTrue(emailFormat1.equals(retEmailFormat1));
      String retEmailFormat2 = user.getEmailFormat2();
      Assert.assertNotNull(retEmailFormat2);
      Assert.assertTrue(emailFormat2.equals(retEmailFormat2));
      String retEmailFormat3 = user.getEmailFormat3();
      Assert.assertNotNull(retEmailFormat3);
      Assert.assertTrue(emailFormat3.equals(retEmailFormat3));
      String retImID = user.getInstantMessagingID();
      Assert.assertNotNull(retImID);
      Assert.assertTrue(imID.equals(retImID));
      String retHomePhone = user.getHomePhone();
      Assert.assertNotNull(retHomePhone);
      Assert.assertTrue(homePhone.equals(retHomePhone));
      String retBusinessPhone = user.getBusinessPhone();
      Assert.assertNotNull(retBusinessPhone);
      Assert.assertTrue(businessPhone.equals(retBusinessPhone));
      String retMobilePhone = user.getMobilePhone();
      Assert.assertNotNull(retMobilePhone);
      Assert.assertTrue(mobilePhone.equals(retMobilePhone));
      String retPagerPhone = user.getPagerPhone();
      Assert.assertNotNull(retPagerPhone);
      Assert.assertTrue(pagerPhone.equals(retPagerPhone));
      String retOtherPhone = user.getOtherPhone();
      Assert.assertNotNull(retOtherPhone);
      Assert.assertTrue(otherPhone.equals(retOtherPhone));
      String retHomeFax = user.getHomeFax();
      Assert.assertNotNull(retHomeFax);
      Assert.assertTrue(homeFax.equals(retHomeFax));
      String retBusinessFax = user.getBusinessFax();
      Assert.assertNotNull(retBusinessFax);
      Assert.assertTrue(businessFax.equals(retBusinessFax));
      String retOtherFax = user.getOtherFax();
      Assert.assertNotNull(retOtherFax);
      Assert.assertTrue(otherFax.equals(retOtherFax));
      String retMailingAddress = user.getMailingAddress();
      Assert.assertNotNull(retMailingAddress);
      Assert.assertTrue(mailingAddress.equals(retMailingAddress));
      String retBusinessDepartment = user.getBusinessDepartment();
      Assert.assertNotNull(retBusinessDepartment);
      Assert.assertTrue(businessDepartment.equals(retBusinessDepartment));
      String retBusinessLocation = user.getBusinessLocation();
      Assert.assertNotNull(retBusinessLocation);
      Assert.assertTrue(businessLocation.equals(retBusinessLocation));
      String retBusinessCompany = user.getBusinessCompany();
      Assert.assertNotNull(retBusinessCompany);
      Assert.assertTrue(businessCompany.equals(retBusinessCompany));
      String retBusinessStreet1 = user.getBusinessStreet1();
      Assert.assertNotNull(retBusinessStreet1);
      Assert.assertTrue(businessStreet1.equals(retBusinessStreet1));
      String retBusinessStreet2 = user.getBusinessStreet2();
      Assert.assertNotNull(retBusinessStreet2);
      Assert.assertTrue(businessStreet2.equals(retBusinessStreet2));
      String retBusinessPostOfficeBox = user.getBusinessPostOfficeBox();
      Assert.assertNotNull(retBusinessPostOfficeBox);
      Assert.assertTrue(businessPostOfficeBox.equals(retBusinessPostOfficeBox));
      String retBusinessCity = user.getBusinessCity();
      Assert.assertNotNull(retBusinessCity);
      Assert.assertTrue(businessCity.equals(retBusinessCity));
      String retBusinessState = user.getBusinessState();
      Assert.assertNotNull(retBusinessState);
      Assert.assertTrue(businessState.equals(retBusinessState));
      String retBusinessCountry = user.getBusinessCountry();
      Assert.assertNotNull(retBusinessCountry);
      Assert.assertTrue(businessCountry.equals(retBusinessCountry));
      String retBusinessPostalCode = user.getBusinessPostalCode();
      Assert.assertNotNull(retBusinessPostalCode);
      Assert.assertTrue(businessPostalCode.equals(retBusinessPostalCode));
      String retHomeStreet1 = user.getHomeStreet1();
      Assert.assertNotNull(retHomeStreet1);
      Assert.assertTrue(homeStreet1.equals(retHomeStreet1));
      String retHomeStreet2 = user.getHomeStreet2();
      Assert.assertNotNull(retHomeStreet2);
      Assert.assertTrue(homeStreet2.equals(retHomeStreet2));
      String retHomePostOfficeBox = user.getHomePostOfficeBox();
      Assert.assertNotNull(retHomePostOfficeBox);
      Assert.assertTrue(homePostOfficeBox.equals(retHomePostOfficeBox));
      String retHomeCity = user.getHomeCity();
      Assert.assertNotNull(retHomeCity);
      Assert.assertTrue(homeCity.equals(retHomeCity));
      String retHomeState = user.getHomeState();
      Assert.assertNotNull(retHomeState);
      Assert.assertTrue(homeState.equals(retHomeState));
      String retHomeCountry = user.getHomeCountry();
      Assert.assertNotNull(retHomeCountry);
      Assert.assertTrue(homeCountry.equals(retHomeCountry));
      String retHomePostalCode = user.getHomePostalCode();
      Assert.assertNotNull(retHomePostalCode);
      Assert.assertTrue(homePostalCode.equals(retHomePostalCode));
      String retHomeWebPage = user.getHomeWebPage();
      Assert.assertNotNull(retHomeWebPage);
      Assert.assertTrue(homeWebPage.equals(retHomeWebPage));
      String retBusinessWebPage = user.getBusinessWebPage();
      Assert.assertNotNull(retBusinessWebPage);
      Assert.assertTrue(businessWebPage.equals(retBusinessWebPage));
      // No password is set in this test, so only its presence is checked.
      String retPassword = user.getPassword();
      Assert.assertNotNull(retPassword);
      String retQuestion = user.getQuestion();
      Assert.assertNotNull(retQuestion);
      Assert.assertTrue(question.equals(retQuestion));
      String retAnswer = user.getAnswer();
      Assert.assertNotNull(retAnswer);
      Assert.assertTrue(answer.equals(retAnswer));
      String retName = user.getName();
      Assert.assertNotNull(retName);
      Assert.assertTrue(name.equals(retName));
      String retLanguage = user.getLanguage();
      Assert.assertNotNull(retLanguage);
      Assert.assertTrue(language.equals(retLanguage));
      String retCountry = user.getCountry();
      Assert.assertNotNull(retCountry);
      Assert.assertTrue(country.equals(retCountry));
      String retTimeZone = user.getTimeZone();
      Assert.assertNotNull(retTimeZone);
      Assert.assertTrue(timezone.equals(retTimeZone));
      String retNewItemInd = user.getNewItemIndicator();
      Assert.assertNotNull(retNewItemInd);
      Assert.assertTrue(newItemInd.equals(retNewItemInd));
      // Asserts that the account reports itself as external; a false value fails here, and so does
      // a null value.
      Boolean retIsExternal = user.getIsExternal();
      Assert.assertNotNull(retIsExternal);
      Assert.assertTrue(retIsExternal.booleanValue());
    } catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail(ex.getMessage()); 
    }
  }

  /**
   * Changes the logon user's password to a temporary value and proves it works by logging on with
   * it. It then sets the password back and logs on again, so the shared fields match the usual
   * logon for the tests that follow.
   */
  public void test03ChangePassword() {
    try {
      User user0 = ItSetup.getLogonUser();
      String id = user0.getId();
      // Reloads the user by id through the shared library before the password change.
      user0 = (User) lib.getObjectById(id);
      user0.changePassword("blah");
      // This logon only succeeds if the new password took effect; otherwise it throws, and the
      // catch fails the test.
      lib = ItSetup.getLibrary(user0.getLogonName(), "blah");
      workspace = ItSetup.getWorkspace(); 
      user = ItSetup.getLogonUser();
      // Must run before the next logon, which passes LibAdmin as the password and would be
      // rejected while the temporary password is still set.
      user.changePassword("LibAdmin");
      lib = ItSetup.getLibrary("LibAdmin", "LibAdmin");
      workspace = ItSetup.getWorkspace(); 
      user = ItSetup.getLogonUser();
    } catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * Only checks that the container returns non-null collections of child users and child groups;
   * empty collections still pass.
   */
  public void test04Container() {
    try {
      TrusteeContainer container = ItSetup.getOU();
      Collection userList = container.getAllChildUsers();
      Assert.assertNotNull(userList);
      Collection groupList = container.getAllChildGroups();
      Assert.assertNotNull(groupList);
    } catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail(ex.getMessage()); 
    }
  }

  /**
   * Adds the container to the facility and to the shared workspace, then to the workgroup. It
   * checks that the container, three fixture users and the fixture group all count as members.
   * After removing the container, all five must report non-member.
   */
  public void test05Workgroup() {
    try {
      TrusteeContainer container = ItSetup.getOU();
      Assert.assertNotNull(container);
      // Each add is followed by update and refresh before the workgroup checks run.
      ItSetup.getFacility().addTrusteeContainerMember(container);
      ItSetup.getFacility().update();
      ItSetup.getFacility().refresh();
      workspace.addTrusteeContainerMember(container);
      workspace.update();
      workspace.refresh();
      Workgroup wg = ItSetup.getWorkgroup();
      Assert.assertNotNull(wg);
      String retName = wg.getName();
      // The workgroup fixture must be named myWorkgroup.
      Assert.assertTrue("myWorkgroup".equals(retName));
      User user2 = (User) ItSetup.getUsers().get(2);
      User user3 = (User) ItSetup.getUsers().get(3);
      User user4 = (User) ItSetup.getUsers().get(4);
      Group group = ItSetup.getGroup();
      Collection gColl = group.searchMembers(new SearchArgument());
      // An empty SearchArgument sets no filter, and the fixture group must return exactly 2
      // members.
      Assert.assertTrue(gColl.size() == 2);
      TrusteeContainer ou = ItSetup.getOU();
      wg = ItSetup.getWorkgroup();
      // The checks below treat the users and the group as members through this container: after it
      // is removed, each of them must report non-member.
      wg.addMember(ou);
      Assert.assertTrue(wg.isMember(user2).booleanValue());
      Assert.assertTrue(wg.isMember(user3).booleanValue());
      Assert.assertTrue(wg.isMember(user4).booleanValue());
      Assert.assertTrue(wg.isMember(group).booleanValue());
      Assert.assertTrue(wg.isMember(ou).booleanValue());
      Collection userList = wg.getAllMembers();
      Assert.assertNotNull(userList);
      Collection wgColl = wg.searchMembers(new SearchArgument());
      // The same unfiltered search on the workgroup must return exactly 2 entries.
      Assert.assertTrue(wgColl.size() == 2);
      userList = wg.getAllUserMembers();
      Assert.assertTrue(userList.size() > 0);
      wg = ItSetup.getWorkgroup();
      // A fresh workgroup object is fetched before the removal, and update saves the removal
      // before the negative checks.
      wg.removeMember(ou);
      wg.update();
      Assert.assertTrue(!wg.isMember(user2).booleanValue());
      Assert.assertTrue(!wg.isMember(user3).booleanValue());
      Assert.assertTrue(!wg.isMember(user4).booleanValue());
      Assert.assertTrue(!wg.isMember(group).booleanValue());
      Assert.assertTrue(!wg.isMember(ou).booleanValue());
    } catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail(ex.getMessage()); 
    }
  }

  /**
   * Loads each fixture again by id: a user, the group, the container twice, and the workgroup. The
   * results are not compared, so the test passes as long as no lookup throws.
   */
  public void test06Ids() {
    try {
      User user = (User) ItSetup.getUsers().get(0);
      String id = user.getId();
      User testUser = (User) ItSetup.getAndSetAdminLibrary().getObjectById(id);
      Group group = ItSetup.getGroup();
      id = group.getId();
      Group testGroup = (Group) ItSetup.getAndSetAdminLibrary().getObjectById(id);
      TrusteeContainer container = ItSetup.getOU();
      id = container.getId();
      TrusteeContainer testContainer = (TrusteeContainer) ItSetup.getAndSetAdminLibrary().getObjectById(id);
      container = ItSetup.getOU();
      id = container.getId();
      testContainer = (TrusteeContainer) ItSetup.getAndSetAdminLibrary().getObjectById(id);
      Workgroup wg = ItSetup.getWorkgroup();
      id = wg.getId();
			// The workgroup is looked up through the shared lib field, not the admin library used
			// above.
			lib.getObjectById(id);
    } catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail(ex.getMessage()); 
    }
  }  
  
  /**
   * Walks the container tree below the fixture container and fails if any container lists itself
   * as its own child.
   */
  public void test07GetAllChildren() {

   try {

     ItSetup.getLibrary();
     Trustee rootTrustee = ItSetup.getOU();
     getAllChildren(rootTrustee);

   } catch (Exception ex) {
     ex.printStackTrace();
     Assert.fail(ex.getMessage());
   }
  }

  /**
   * Recurses depth first through the child containers. A child whose id equals its parent's id
   * reaches an assertion that is false there, so the test fails instead of recursing into the same
   * trustee again and again.
   */
  private void getAllChildren(Trustee trustee) throws WorkteamException {

    // Only children of the ALLCONTAINERCLASSES classes are returned, so only those are walked.
    Collection allChildContainers = trustee.getAllChildTrustees(Trustee.EnumTrusteeClass.ALLCONTAINERCLASSES);
    Iterator myIter = allChildContainers.iterator();
    while (myIter.hasNext()) {
      Trustee aContainer = (Trustee)myIter.next();
      if (aContainer.getId().equals(trustee.getId())) {
        Assert.assertTrue(!  aContainer.getId().equals(trustee.getId()));
      } else {
        getAllChildren (aContainer);                  
      }
    }     
  }

  /**
   * Reads the id and name of every trustee found in the workspace; the test passes as long as the
   * search and these getters throw nothing.
   */
  public void test08WorkgroupIDs () {

    try {

      Workspace workspace = ItSetup.getWorkspace();
      Workgroup workgroup = ItSetup.getWorkgroup();
      Collection collection = workspace.searchMembers(new SearchArgument());

      // A null result skips the loop and still passes; an empty collection does the same.
      if (collection != null) {
          Iterator iterator = collection.iterator();
          while (iterator.hasNext()) {
              Trustee trustee = (Trustee)iterator.next();
              String trusteeId = trustee.getId();
              String trusteeNickname = trustee.getName();
          }
      }           
    } catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail(ex.getMessage());
    }
  }
  
  /**
   * Takes the first child of the container in the workspace and disables it through the admin
   * library. It searches again and expects one fewer result, then enables the child again.
   */
  public void test10EnabledSearchMemberChildrenTest() {
   System.out.println ("test09GetTrusteeByReplicationId");
   try {
     TrusteeContainer container = ItSetup.getOU();
     
     MetadataSearchArgument sa = new MetadataSearchArgument();
     // With this flag set, disabled trustees must be left out of the results; the second search
     // relies on it.
     sa.setSearchOnlyEnabledMetadata(true);
     Collection trustees = workspace.searchMemberChildren(container, sa);
     Iterator trusteeIterator = trustees.iterator();
     // If the result is empty, next throws NoSuchElementException, and the outer catch turns it
     // into a test failure.
     Trustee childTrustee = (Trustee)trusteeIterator.next();
     String repId = (String)childTrustee.getPropertyValue("BASE::REPLICATION_ID");
     //now get the trustee via the admin library
     childTrustee = ItSetup.getAndSetAdminLibrary().getTrusteeByReplicationID(repId);
     // The disabled state is saved with update before the second search runs.
     childTrustee.setPropertyValue("BASE::IS_ENABLED", new Boolean(false));
     childTrustee.update();
     try {
       // Worked example: if the first search returned 5 trustees, the search after disabling one
       // must return 4.
       int nExpectedChildren = trustees.size() - 1;
       trustees = workspace.searchMemberChildren(container, sa);
       // A failed assertion is not an Exception, so the catch does not handle it. The re-enable
       // therefore runs in the finally block below.
       Assert.assertTrue("Did not filter disabled trustee.  Expected: " + nExpectedChildren + " got: " + trustees.size(), nExpectedChildren == trustees.size());
     } finally {
       // Re-enabling restores the trustee for the tests that follow, which search the same
       // fixtures.
       childTrustee.setPropertyValue("BASE::IS_ENABLED", new Boolean(true));
       childTrustee.update();
     }
     }
	  catch(Exception ex) {
	    ex.printStackTrace();
      Assert.fail(ex.getMessage());
    }       
  }
 
   /**
    * Runs the same disable-and-recount check as test10, here on searchGroupMembership for the
    * fixture group.
    */
   public void test11EnabledSearchGroupMembershipTest() {
   System.out.println ("test09GetTrusteeByReplicationId");
   try {
     Group group = ItSetup.getGroup();

     MetadataSearchArgument sa = new MetadataSearchArgument();
     sa.setSearchOnlyEnabledMetadata(true);
     Collection trustees = workspace.searchGroupMembership(group, sa);
     Iterator trusteeIterator = trustees.iterator();
     Trustee childTrustee = (Trustee)trusteeIterator.next();
     String repId = (String)childTrustee.getPropertyValue("BASE::REPLICATION_ID");
     //now get the trustee via the admin library
     childTrustee = ItSetup.getAndSetAdminLibrary().getTrusteeByReplicationID(repId);
     childTrustee.setPropertyValue("BASE::IS_ENABLED", new Boolean(false));
     childTrustee.update();
     try {
       // Taken from the first result before trustees is replaced; for example, 3 before disabling
       // means 2 are expected after.
       int nExpectedChildren = trustees.size() - 1;
       trustees = workspace.searchGroupMembership(group, sa);
       Assert.assertTrue("Did not filter disabled trustee.  Expected: " + nExpectedChildren + " got: " + trustees.size(), nExpectedChildren == trustees.size());
     } finally {
       childTrustee.setPropertyValue("BASE::IS_ENABLED", new Boolean(true));
       childTrustee.update();
     }
	  }
	  catch(Exception ex) {
	   ex.printStackTrace();
      Assert.fail(ex.getMessage());
	 }   
  }
  
  /**
   * Runs the same disable-and-recount check for workspace.searchMembers, limited by the profile
   * condition below.
   */
  public void test12EnabledSearchMembersTest() {
   System.out.println ("test12EnabledSearchMembersTest");
   try {

    MetadataSearchArgument sa = new MetadataSearchArgument();
    sa.setSearchOnlyEnabledMetadata(true);
    // The condition applies to both searches, so the expected count is measured within the same
    // filter.
    sa.setProfileCondition("BASE::DIT_CLASS <> 10");
    Collection trustees = workspace.searchMembers(sa);
    Iterator trusteeIterator = trustees.iterator();
    Trustee childTrustee = null;
    // The loop leaves the last trustee found in childTrustee, and that trustee is the one
    // disabled. With no results it stays null, so the next line throws NullPointerException, which
    // the catch turns into a failure.
    while (trusteeIterator.hasNext()) {
      childTrustee = (Trustee) trusteeIterator.next();
    }
    String repId = (String)childTrustee.getPropertyValue("BASE::REPLICATION_ID");
    //now get the trustee via the admin library
    childTrustee = ItSetup.getAndSetAdminLibrary().getTrusteeByReplicationID(repId);
    childTrustee.setPropertyValue("BASE::IS_ENABLED", new Boolean(false));
    childTrustee.update();
    try {
      // For example, 4 before disabling means 3 are expected after.
      int nExpectedChildren = trustees.size() - 1;
      trustees = workspace.searchMembers(sa);
      Assert.assertTrue("Did not filter disabled trustee.  Expected: " + nExpectedChildren + " got: " + trustees.size(), nExpectedChildren == trustees.size());
    } finally {
      childTrustee.setPropertyValue("BASE::IS_ENABLED", new Boolean(true));
      childTrustee.update();
    }
	  }
	  catch(Exception ex) {
	    ex.printStackTrace();
      Assert.fail(ex.getMessage());
    }    
  }
  
  /**
   * Runs the same check across the whole library with searchTrustees, disabling the first trustee
   * returned.
   */
  public void test13EnabledSearchTrusteesTest() {
   System.out.println ("test13EnabledSearchTrusteesTest");
   try {
    MetadataSearchArgument sa = new MetadataSearchArgument();
    sa.setSearchOnlyEnabledMetadata(true);
    // Both searches go through ItSetup.getLibrary, while the disabling goes through the admin
    // library.
    Collection trustees = ItSetup.getLibrary().searchTrustees(sa);
    Iterator trusteeIterator = trustees.iterator();
    Trustee childTrustee = (Trustee)trusteeIterator.next();
    String repId = (String)childTrustee.getPropertyValue("BASE::REPLICATION_ID");
    //now get the trustee via the admin library
    childTrustee = ItSetup.getAndSetAdminLibrary().getTrusteeByReplicationID(repId);
    childTrustee.setPropertyValue("BASE::IS_ENABLED", new Boolean(false));
    childTrustee.update();
    try {
      int nExpectedChildren = trustees.size() - 1;
      trustees = ItSetup.getLibrary().searchTrustees(sa);
      Assert.assertTrue("Did not filter disabled trustee.  Expected: " + nExpectedChildren + " got: " + trustees.size(), nExpectedChildren == trustees.size());
    } finally {
      childTrustee.setPropertyValue("BASE::IS_ENABLED", new Boolean(true));
      childTrustee.update();
    }
	  }
	  catch(Exception ex) {
	    ex.printStackTrace();
      Assert.fail(ex.getMessage());
    }    
  }  
 
  /**
   * Sets first-name values on the fixture group and on its parent, then creates a new workspace
   * that holds the parent container. A profile search on the workspace members for two RDN values
   * must match exactly one trustee.
   */
  public void test14GroupIsWorkspaceMemberTest() {
	  System.out.println ("test14GroupIsWorkspaceMemberTest");
	  try {
	   Group group = ItSetup.getGroup();
	   // The SID values are only printed, to show which trustees were used.
	   Integer sid = (Integer)group.getPropertyValue("BASE::SID");
	   System.out.println("Group: " + sid.intValue());
	   group.setPropertyValue("BASE::NAME_FIRST", "group");
	   group.update();
	   Trustee parent = group.getParent();
	   // The parent is refreshed before its SID is read and before it is updated.
	   parent.refresh();
	   sid = (Integer)parent.getPropertyValue("BASE::SID");
	   System.out.println("Parent: " + sid.intValue());
	   parent.setPropertyValue("BASE::NAME_FIRST", "unit");
	   parent.update();
	   // Each run creates its own workspace, and the finally block deletes it again.
	   Workspace ws = ItSetup.getFacility().createWorkspace();
	   // The millisecond timestamp makes the name differ between runs; for example, two runs one
	   // second apart get suffixes 1000 apart.
	   ws.setName("groupMembershipWorkspace" + System.currentTimeMillis());
	   ws.update();
	   // If the parent is not a TrusteeContainer, this cast throws ClassCastException, and the
	   // outer catch fails the test.
	   ws.addTrusteeContainerMember((TrusteeContainer)parent);
	   ws.update();
	   try {
	     SearchArgument sa = new SearchArgument();
	     sa.setProfileCondition("BASE::RDN = \"group0\" OR BASE::RDN=\"unit0\"");
	     Collection trustees = ws.searchMembers(sa);
	     // Exactly one member must match either RDN value.
	     Assert.assertTrue("Found: " + trustees.size(), 1 == trustees.size());
	   } finally {
	     // The cleanup runs whether or not the assertion passes, so the workspace is not left on
	     // the server.
	     ws.removeTrusteeContainerMember((TrusteeContainer)parent);
	     ws.update();
	     ItSetup.getFacility().deleteWorkspace(ws);
	   }
	 } catch (Exception ex) {
	  ex.printStackTrace();
	  Assert.fail(ex.getMessage());
	 }	   
  }
  
  /**
   * Like test14, but searches the children of the parent container inside the workspace, and
   * expects two matches.
   */
  public void test15GroupIsWorkspaceMemberChildTest() {
	  System.out.println ("test15GroupIsWorkspaceMemberChildTest");
	  try {
	   Group group = ItSetup.getGroup();
	   Integer sid = (Integer)group.getPropertyValue("BASE::SID");
	   System.out.println("Group: " + sid.intValue());
	   Trustee parent = group.getParent();
	   parent.refresh();
	   sid = (Integer)parent.getPropertyValue("BASE::SID");
	   System.out.println("Parent: " + sid.intValue());
	   Workspace ws = ItSetup.getFacility().createWorkspace();
	   ws.setName("groupMembershipWorkspace" + System.currentTimeMillis());
	   ws.update();
	   ws.addTrusteeContainerMember((TrusteeContainer)parent);
	   ws.update();
	   try {
	     SearchArgument sa = new SearchArgument();
	     // The like pattern unit% matches any RDN that starts with unit, a wider match than the
	     // exact unit0 used in test14 and test16.
	     sa.setProfileCondition("BASE::RDN = \"group0\" OR BASE::RDN like \"unit%\"");
	     // Searches below the parent container rather than only the workspace's direct members.
	     Collection trustees = ws.searchMemberChildren((TrusteeContainer)parent, sa);
	     Assert.assertTrue("Found: " + trustees.size(), 2 == trustees.size());
	   } finally {
	     ws.removeTrusteeContainerMember((TrusteeContainer)parent);
	     ws.update();
	     ItSetup.getFacility().deleteWorkspace(ws);
	   }
	 } catch (Exception ex) {
	  ex.printStackTrace();
	  Assert.fail(ex.getMessage());
	 }	   
  }

  /**
   * Runs the test14 condition against the whole admin library and expects two trustees. No
   * workspace is created, so there is nothing to clean up.
   */
  public void test16GroupFoundInLibraryTest() {
	  System.out.println ("test16GroupFoundInLibraryTest");
	  try {
	   Group group = ItSetup.getGroup();
	   Integer sid = (Integer)group.getPropertyValue("BASE::SID");
	   System.out.println("Group: " + sid.intValue());
	   Trustee parent = group.getParent();
	   parent.refresh();
	   sid = (Integer)parent.getPropertyValue("BASE::SID");
	   System.out.println("Parent: " + sid.intValue());
	   SearchArgument sa = new SearchArgument();
	   sa.setProfileCondition("BASE::RDN = \"group0\" OR BASE::RDN=\"unit0\"");
	   Collection trustees = ItSetup.getAndSetAdminLibrary().searchTrustees(sa);
	   Assert.assertTrue("Found: " + trustees.size(), 2 == trustees.size());
	 } catch (Exception ex) {
	  ex.printStackTrace();
	  Assert.fail(ex.getMessage());
	 }	   
  }  

  /**
   * Searches the workspace members by full text for the listed trustee classes, prints each SID
   * found, and expects three results.
   */
  public void test17FullTextGroupSearchTest() {
	  System.out.println ("test17FullTextGroupSearchTest");
	  try {
	   Group group = ItSetup.getGroup();
	   Integer sid = (Integer)group.getPropertyValue("BASE::SID");
	   System.out.println("Group: " + sid.intValue());
	   Trustee parent = group.getParent();
	   parent.refresh();
	   sid = (Integer)parent.getPropertyValue("BASE::SID");
	   System.out.println("Parent: " + sid.intValue());
	 	   Workspace ws = ItSetup.getFacility().createWorkspace();
	   ws.setName("groupMembershipWorkspace" + System.currentTimeMillis());
	   ws.update();
	   ws.addTrusteeContainerMember((TrusteeContainer)parent);
	   ws.update();
	   
	   try {
	   SearchArgument sa = new SearchArgument();
	   // Each term ends in *, so it matches words that start with the text before it.
	   sa.setFullTextCondition("group* unit*");
	   
	   // The trustee classes to include are passed as a Collection of EnumTrusteeClass values.
	   Collection trusteeTypes = new Vector();
	   
	   trusteeTypes.add(Trustee.EnumTrusteeClass.PERSONCLASS);
	   trusteeTypes.add(Trustee.EnumTrusteeClass.GROUPCLASS);
	   trusteeTypes.add(Trustee.EnumTrusteeClass.CONTAINERCLASS);
	   trusteeTypes.add(Trustee.EnumTrusteeClass.OUCLASS);
	   trusteeTypes.add(Trustee.EnumTrusteeClass.REALMCLASS);
	   trusteeTypes.add(Trustee.EnumTrusteeClass.ALLCONTAINERCLASSES);

	   Collection trustees = ws.searchMembersByFullText(sa, trusteeTypes);
	   Iterator trusteeIterator = trustees.iterator();
	   
	   while (trusteeIterator.hasNext()) {
		 Trustee trustee = (Trustee)trusteeIterator.next();
		 sid = (Integer)trustee.getPropertyValue("BASE::SID");
		 System.out.println("Found trustee: " + sid.intValue());
	   }

	   // The SIDs are printed before the count check, so a wrong count can be traced to the
	   // trustees that were found.
	   Assert.assertTrue("Found: " + trustees.size(), 3 == trustees.size());
	   } finally {
	     // As in test14, the workspace is removed whether or not the assertion passes.
	     ws.removeTrusteeContainerMember((TrusteeContainer)parent);
	     ws.update();
	     ItSetup.getFacility().deleteWorkspace(ws);
	   }
	 } catch (Exception ex) {
	  ex.printStackTrace();
	  Assert.fail(ex.getMessage());
	 }	   
	 

  }
}
