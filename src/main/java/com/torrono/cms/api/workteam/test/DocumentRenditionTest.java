/*
 * Creates documents in a shared test folder, uploads a small text file as each document's first
 * version, and checks that a PDF rendition of that version can be fetched after a fixed wait.
 * setUp runs before each test and loads the folder from ItSetup into a static field. The two suite
 * tests differ in when PDF is requested: one sets it on the document before content is attached,
 * the other enables it on the version only after the document is saved.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class DocumentRenditionTest extends TestCase {
    /**
     * Static, so the helpers and every test instance share it; each setUp call reassigns it.
     */
    private static Folder myFolder;
	
    public DocumentRenditionTest(String name) {
        super(name);
    }

    public static Test suite() {
        TestSuite suite = new TestSuite();
    
        suite.addTest(new DocumentRenditionTest("testCreateDocumentWithPDFRendition"));
		suite.addTest(new DocumentRenditionTest("testCreateDocumentUsingPDFEnable"));
 
        return(suite);
    }
    
    public static void main(String[] args) {
        TestRunner.run(DocumentRenditionTest.suite());
    }
    
    /**
     * If the folder cannot be obtained, the test fails here, before its test method calls
     * createDocument on the folder.
     */
    protected void setUp() {
        try {
            myFolder = ItSetup.getFolder();
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }        
    }
    
    protected void tearDown() {
    }

    /**
     * Any exception fails the test: a WorkteamException leaves passed false, which fails at the
     * end, and other exceptions print a trace and fail at once.
     */
    public void testCreateDocumentWithPDFRendition() {
        boolean passed = false;

        try {
			
            Document document = myFolder.createDocument();
			
			document.setName("test" + System.currentTimeMillis());
			document.setRenditionType(Document.Rendition.PDF);
			
			
			File file = ItSetup.createTestFile("file1", "some text\r\n");
			FileInputStream in = new FileInputStream(file);
			FxHandle handle = ItSetup.getWorkspace().upload(in, file.length());
			in.close();
			Version version = document.setInitialVersion(handle);
			version.setApplicationFormat( getApplicationFormat("TEXT") );		
			
			// init saves the document, so the version exists on the server before rendition is
			// enabled on it.
			init(document);

			version.enableRendition(Document.Rendition.PDF);
			
			
			//Wait for rendition to be valid

			try {
				// A fixed 60000 ms (one minute) wait with no polling; an interrupt only ends the
				// wait early, and the checks below still run.
				Thread.sleep(60000);
			} catch (Exception e) {
			}

			version.refresh(); 
			File test = new File("bla");
			// Writes the PDF rendition to a file named bla in the working directory; a
			// WorkteamException here fails the test.
			version.getCopyAsRendition(test, getApplicationFormat("PDF"));
			test.delete();
			file.delete();
			
			
			 
			passed = true;
        }catch (WorkteamException e) {
            passed = false;
        }catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
		
		

        if (!passed) {
            Assert.fail();
        }
    }
	
	
	 /**
	  * Same flow as testCreateDocumentWithPDFRendition, except no rendition type is set on the
	  * document; PDF is enabled only on the saved and refreshed version.
	  */
	 public void testCreateDocumentUsingPDFEnable() {
        boolean passed = false;

        try {
			
            Document document = myFolder.createDocument();
			
			document.setName("test" + System.currentTimeMillis());

			File file = ItSetup.createTestFile("file1", "some text\r\n");
			FileInputStream in = new FileInputStream(file);
			FxHandle handle = ItSetup.getWorkspace().upload(in, file.length());
			in.close();
			Version version = document.setInitialVersion(handle);
			version.setApplicationFormat( getApplicationFormat("TEXT") );		
			
			init(document);


			version.refresh();
			

			//Enable the rendition and wait for rendition to be valid
			version.enableRendition(Document.Rendition.PDF);
			try {
				Thread.sleep(60000);
			} catch (Exception e) {
			}

			version.refresh(); 
			File test = new File("bla");
			version.getCopyAsRendition(test, getApplicationFormat("PDF"));
			test.delete();
			file.delete();
			
			
			 
			passed = true;
        }catch (WorkteamException e) {
            passed = false;
        }catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
		
		

        if (!passed) {
            Assert.fail();
        }
    }
	
	
	
	
	
	
	
	
	

    /**
     * Used by testStressPDFServer; creates and saves a document with PDF rendition type but never
     * waits for or fetches the rendition. Appending n keeps names distinct when two iterations
     * fall in the same millisecond, e.g. test<millis>_7.
     */
    public void testCreateDocumentWithPDFRendition(int n) {
        boolean passed = false;

        try {
			
            Document document = myFolder.createDocument();
			
			document.setName("test" + System.currentTimeMillis() + "_" + n);
			document.setRenditionType(Document.Rendition.PDF);
			
			File file = ItSetup.createTestFile("file1", "some text\r\n");
			FileInputStream in = new FileInputStream(file);
			FxHandle handle = ItSetup.getWorkspace().upload(in, file.length());
			in.close();
			Version version = document.setInitialVersion(handle);
			version.setApplicationFormat( getApplicationFormat("TEXT") );		
			
			init(document);
			
			file.delete();
			
			
			 
			passed = true;
        }catch (WorkteamException e) {
            passed = false;
        }catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
		
		

        if (!passed) {
            Assert.fail();
        }
    }
	
	/**
	 * suite() does not add this; it calls the overload 1000 times, creating one document per call.
	 */
	public void testStressPDFServer(){
		for(int i = 0; i < 1000;i++){
			testCreateDocumentWithPDFRendition(i);
		}
	}
	

    /**
     * Each created item goes through the same steps in this order: security policy from ItSetup,
     * then verify, update and refresh.
     */
    private void init(Item item) throws WorkteamException {
        item.setSecurityPolicy(ItSetup.getSecurityPolicy());
        item.verify();
        item.update();
        item.refresh();
    }
    
    /**
     * Returns the first format the library lists under the name; an empty collection makes
     * iter.next() throw NoSuchElementException, which the generic catch turns into a failure.
     */
    private ApplicationFormat getApplicationFormat(String name) throws WorkteamException {
        Library library = ItSetup.getLibrary();
        Collection coll = library.getApplicationFormat(name);
        Iterator iter = coll.iterator();
        return((ApplicationFormat)iter.next());
    }
    
}
