/*
 * Checks that a document extension created from the Invoice interface is stored in a folder and
 * can be found again, both among the folder's children filtered by that type and by id through the
 * library. Unlike the other suites here it uses setUp and tearDown, so a fresh invoice is built
 * before each test and deleted after it.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class DocumentExTest extends TestCase {
    private static Folder myFolder;
    private static Invoice myInvoice;

    public DocumentExTest(String name) {
        super(name);
    }

    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(new DocumentExTest("testChildren"));
        return suite;
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    protected void setUp() {
        try {
            // load InvoiceImpl
            Class.forName("com.torrono.cms.api.workteam.test.InvoiceImpl");

            myFolder = ItSetup.getFolder();
            myInvoice = (Invoice)myFolder.createDocumentExtension(Invoice.class);
            File f1 = ItSetup.createTestFile("file1", "some text\r\n");
            InputStream in = new FileInputStream(f1);
            // The file's length is passed with the stream as the size of the upload, and the
            // returned handle becomes the invoice's first version.
            FxHandle fxf = ItSetup.getWorkspace().upload(in, f1.length());
            Version version = myInvoice.setInitialVersion(fxf);
            ApplicationFormat fmt = getApplicationFormat("PDF");
            version.setApplicationFormat(fmt);

            myInvoice.setSecurityPolicy(ItSetup.getSecurityPolicy());

            myInvoice.verify();
            myInvoice.update();
            myInvoice.refresh();
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * JUnit 3 runs this after each test even when the test fails, so the invoice from setUp is
     * deleted through the same folder.
     */
    protected void tearDown() {
        try {
            myFolder.deleteDocument(myInvoice);
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Expects the folder to hold exactly one Invoice, the one setUp made, then loads the same id
     * through the library and prints the runtime class, showing which type getObjectById returns.
     */
    public void testChildren() {
        try {
            Collection coll = myFolder.getAllChildren(Invoice.class);
            Assert.assertTrue(coll.size() == 1);
            Iterator iter = coll.iterator();
            Invoice invoice = (Invoice)iter.next();
            String id = invoice.getId();
            System.out.println("Invoice id: " + id);
            Item item = (Item)ItSetup.getLibrary().getObjectById(id);
            System.out.println("Item class: " + item.getClass());
            System.out.println("Item id: " + item.getId());
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }


    /**
     * Returns the first format the library lists under the name; if the collection is empty,
     * iterator().next() throws NoSuchElementException instead of returning null.
     */
    private ApplicationFormat getApplicationFormat(String name) throws
            WorkteamException {
        Library lib = ItSetup.getLibrary();
        Collection coll = lib.getApplicationFormat(name);
        Iterator iter = coll.iterator();
        return (ApplicationFormat)iter.next();
    }

    private NotificationEventType getEvent(String eventTypeName) throws
            WorkteamException {
        NotificationEventType event = null;
        Library lib = ItSetup.getLibrary();
        event = lib.getNotificationEventType(eventTypeName);
        if (event != null) {
            event.verify();
            event.update();
        }
        return event;
    }
}
