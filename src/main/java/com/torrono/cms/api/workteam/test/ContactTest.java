/*
 * Runs one contact through its lifecycle as an ordered JUnit 3 suite: create it in a folder, set
 * and store every address-book field, read them back, then delete it. The contact and its folder
 * live in static fields so that each test, run as a separate instance, picks up what the previous
 * one left, which means the tests only work in the order suite() adds them.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Contact;
import com.torrono.cms.api.workteam.Folder;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ContactTest extends TestCase {
    /**
     * Static so the folder and contact set by testSetup survive into the later test instances;
     * myContact is replaced in test01SetProperties by a reloaded copy.
     */
    private static Folder myFolder;
    private static Contact myContact;

    public ContactTest(String name) {
        super(name);
    }

    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(new ContactTest("testSetup"));
        suite.addTest(new ContactTest("test01SetProperties"));
        suite.addTest(new ContactTest("test02GetProperties"));
        suite.addTest(new ContactTest("test03Delete"));
        return suite;
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     * Named testSetup, not setUp, so it runs once as the first test rather than before each test.
     */
    public void testSetup() {
        try {
            myFolder = ItSetup.getFolder();
            myContact = myFolder.createContact();
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Sets every field, then verifies, stores and refreshes; the description is set twice, and
     * only the second value, Update contact, is what test02GetProperties expects.
     */
    public void test01SetProperties() {
        try {
            myContact.setSecurityPolicy(ItSetup.getSecurityPolicy());
            myContact.setDescription("Insert Contact");
            myContact.setSalutation("Mr.");
            myContact.setSuffix("Senor");
            myContact.setFirstName("Henry");
            myContact.setLastName("Ford");    
            myContact.setMiddleInitial("M");
            myContact.setCompany("Example Corp");
            myContact.setJobTitle("Software engineer"); 
                    
            myContact.setEmailAddress("xxx@company.example");
            myContact.setURLString("http://www.company.example"); 

            myContact.setFaxNumber("555-010-0001");
            myContact.setHomePhoneNumber("555-010-0001");
            myContact.setMobileNumber("555-010-0002");
            myContact.setOfficePhoneNumber("555-010-0002 extention 100");
            myContact.setPagerNumber("555-010-0002");
            
            myContact.setStreet("100 Example street");
            
            myContact.setCity("Chicago");
            myContact.setState("IL");
            myContact.setCountry("U.S.A."); 
            myContact.setZipCode("60001"); 
                    
            myContact.setAdditionalInfo("This is a test");
            myContact.setDescription("Update contact");
            myContact.verify();
            myContact.update();
            myContact.refresh();
            // Replaces the in-memory contact with the one loaded by id, so test02GetProperties
            // checks what was stored rather than what was set on this object.
            myContact = (Contact)ItSetup.getLibrary().getObjectById(myContact.getId());
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Compares each field with the exact string test01SetProperties set, using assertEquals so a
     * failure reports both the expected and the actual value.
     */
    public void test02GetProperties() {
        try {
            // check the system properties
            myContact.getDescription();
            myContact.getName();
            myContact.getOwner();
            myContact.getSecurityPolicy();
            myContact.getCreatedDate();
            myContact.getId();
            myContact.getParent();
            myContact.getModifiedDate();
            myContact.getModifiedBy();

            myContact.getName();
            myContact.getOwner();
            myContact.getSecurityPolicy();
            Assert.assertEquals("Update contact", myContact.getDescription());    
            Assert.assertEquals("Mr.", myContact.getSalutation());
            Assert.assertEquals("Senor", myContact.getSuffix());
            Assert.assertEquals("Henry", myContact.getFirstName());    
            Assert.assertEquals("Ford", myContact.getLastName());    
            Assert.assertEquals("M", myContact.getMiddleInitial());    
            Assert.assertEquals("Example Corp", myContact.getCompany());    
            Assert.assertEquals("Software engineer", myContact.getJobTitle()); 
                    
            Assert.assertEquals("xxx@company.example", myContact.getEmailAddress());
            Assert.assertEquals("http://www.company.example", myContact.getURLString());

            Assert.assertEquals("555-010-0001", myContact.getFaxNumber());
            Assert.assertEquals("555-010-0001", myContact.getHomePhoneNumber());
            Assert.assertEquals("555-010-0002", myContact.getMobileNumber());
            Assert.assertEquals("555-010-0002 extention 100", myContact.getOfficePhoneNumber());
            Assert.assertEquals("555-010-0002", myContact.getPagerNumber());    
            
            Assert.assertEquals("100 Example street", myContact.getStreet());
            
            Assert.assertEquals("Chicago", myContact.getCity()); 
            Assert.assertEquals("IL", myContact.getState());
            Assert.assertEquals("U.S.A.", myContact.getCountry());
            Assert.assertEquals("60001", myContact.getZipCode());
                    
            Assert.assertEquals("This is a test", myContact.getAdditionalInfo());
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Deletes through the folder that created the contact; it must run last since the earlier
     * tests use myContact.
     */
    public void test03Delete() {
        try {
            myFolder.deleteContact(myContact);
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }
}
