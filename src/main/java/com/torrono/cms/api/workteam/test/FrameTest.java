/*
 * Integration test that creates a frame in the shared test folder and checks that its id resolves
 * again through a library lookup. It then changes the frame's name and description, checks that
 * both survive a save and reload, and deletes the frame. The three tests share the frame through
 * static fields, so they must run in the order suite() lists them. If test01SetUp has not run
 * first, frame stays null and the later tests fail. Running main executes the suite with the JUnit
 * text runner.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Frame;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkletData;
import com.torrono.cms.api.workteam.Workspace;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class FrameTest extends TestCase {

    /**
     * Static so that state filled by test01SetUp survives into later tests, because JUnit 3 builds
     * a new FrameTest object for each test name.
     */
    private static Library lib;
    private static Workspace workspace;
    private static User user;
    private static SecurityPolicy sp;
    private static Project project;
    private static Folder folder;
    private static Frame frame;

	public FrameTest(String name) {
		super(name);
	}

    public static Test suite() {
		TestSuite suite = new TestSuite();
		// Order matters: the later tests read the frame that this one creates.
		suite.addTest(new FrameTest("test01SetUp"));
		suite.addTest(new FrameTest("test02Id"));
		suite.addTest(new FrameTest("test03Properties"));
		return suite;
	}

    public static void main (String[] args) {
        TestRunner.run (suite());
    }

    public void test01SetUp() {
        try {
            lib = ItSetup.getLibrary();
            user = ItSetup.getLogonUser();
            workspace = ItSetup.getWorkspace();
            sp = ItSetup.getSecurityPolicy();
            project = ItSetup.getProject();
            folder = ItSetup.getFolder();

            frame = folder.createFrame();
            frame.setName("FRAME_TEST");
            frame.setSecurityPolicy(sp);

            // verify, update and refresh are called in this order throughout these tests before
            // any values are read back.
            frame.verify();
            frame.update();
            frame.refresh();

        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
         }
    }

    public void test02Id() {
        try {
            String strId = frame.getId();

            Library myLib = ItSetup.getLibrary();
            // The frame is fetched again from its id string rather than reusing the frame object,
            // so the id comparison shows that the id resolves to the same stored frame.
            Frame newframe = (Frame) myLib.getObjectById(strId);
            assertTrue(newframe.getId().equals(frame.getId()));
        } catch(Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
    }

    public void test03Properties() {
        try {
            String name = "TIBCO";
            frame.setName(name);

            String description = "Display of stock quotes";
            frame.setDescription(description);

            frame.verify();
            frame.update();
            frame.refresh();

            // Read after refresh, so the assertions compare against the reloaded state rather than
            // the values only set in memory.
            String retName = frame.getName();

            Assert.assertNotNull(retName);
            assertTrue(name.equals(retName));

            String retDescription = frame.getDescription();

            Assert.assertNotNull(retDescription);
            assertTrue(description.equals(retDescription));

            WorkletData wd = frame.getWorkletData();

            Assert.assertNotNull(wd);
            // The frame is deleted here rather than in a tearDown, so a failed assertion above
            // leaves the frame in the library.
            folder.deleteFrame(frame);
        } catch(Exception ex) {
            ex.printStackTrace();
            Assert.fail(ex.getMessage());
        }
    }
}
