package com.torrono.cms.api.workteam.notificationtest;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.impl.ItemImpl;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.api.workteam.test.ItSetup;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Setup helper for the Workteam notification tests
 */

public class Setup
{
    /**
     * EMAIL_ADDRESS email address to be used
     */
    static final public String EMAIL_ADDRESS =
        ItSetup.SERVER_NAME + "@mail.example";

    /**
     * TIME_ZONE time zone for the setup class
     */
    static final public String TIME_ZONE = "CST";

    /**
     * Setup
     * @throws WorkteamException
     */
    public Setup()
            throws WorkteamException
    {
        // All cached items are static, so every Setup instance shares them within one JVM, and
        // each is created at most once unless a method says otherwise. The library is reassigned
        // each time a Setup is built. Both event lists must be filled before a test reads them.
        myLibrary = ItSetup.getLibrary();
        setUpFolderEvents();
        setUpDocumentEvents();
    }

    /**
     * getLibrary method to get the library
     * @return Library Library
     * @throws WorkteamException
     */
    public Library getLibrary()
            throws WorkteamException
    {
        return(myLibrary);
    }

    /**
     * getWorkspace method to get the workspace
     * @return Workspace Workspace
     * @throws WorkteamException
     */
    public Workspace getWorkspace()
            throws WorkteamException
    {
        // Shares the workspace built under a test facility, so both getters return the same
        // object.
        if ( myWorkspace == null )
        {
            myWorkspace = getWorkspaceUnderFacility();
        }

        return(myWorkspace);
    }

    /**
     * getFacility method to get the facility
     * @return Facility Facility
     */
    public Facility getFacility()
    {
        // Always returns null.
        return(null);
    }

    /**
     * createTestFacility method to create facility under the test
     * @return Facility Facility
     * @throws WorkteamException
     */
    public Facility createTestFacility()
            throws WorkteamException
    {
        Facility facility;
        String facName;
        facility = myLibrary.createFacility();
        Random rad = new Random();
        // The suffix is in 0 to 99998, so names run from "FACILITY0" to "FACILITY99998".
        int i = rad.nextInt(99999);

        facName = "FACILITY" + i;

        facility.setName(facName);

        facility.setDescription("myFacility");
        persist (facility);

        return(facility);
    }

    /**
     * getWorkspaceUnderFacility method to get the workspace under facility
     * @return Workspace Workspace
     * @throws WorkteamException
     */
    public Workspace getWorkspaceUnderFacility()
            throws WorkteamException
    {
        if ( myWorkspaceUnderFacility == null )
        {
            Facility facility = createTestFacility();
            String WorkspaceName;
            Random rad = new Random();
            int i = rad.nextInt(99999);

            myWorkspaceUnderFacility = facility.createWorkspace();

            WorkspaceName = "WorkspaceUnderFacility" + i;

            myWorkspaceUnderFacility.setName(WorkspaceName);
            myWorkspaceUnderFacility.setDescription("myWorkspaceUnderFacility");
            persist(myWorkspaceUnderFacility);
        }

        return(myWorkspaceUnderFacility);
    }

    /**
     * getCatalog method to get the catalog
     * @return Catalog Catalog
     * @throws WorkteamException
     */
    public Catalog getCatalog()
            throws WorkteamException
    {
        if ( myCatalog == null )
        {
            // Builds its own facility in place of calling createTestFacility; the same random
            // number is reused in the catalog name.
            Facility facility = myLibrary.createFacility();
            Random rad = new Random();
            int i = rad.nextInt(99999);
            String facName;

            facName = "FACILITY" + i;
            facility.setName(facName);
            facility.setDescription("myFacility");
            persist (facility);

            myCatalog = facility.createCatalog();

            String catalogName;
            catalogName = "Test knowledgeSpace " + i;
            myCatalog.setName(catalogName);
            myCatalog.setDescription("Knowledgespace under facility");
            persist(myCatalog);
        }

        return(myCatalog);
    }

    /**
     * getFolder method to get the folder
     * @return Folder Folder
     * @throws WorkteamException
     */
    public Folder getFolder()
            throws WorkteamException
    {
        // Unlike the other getters, this creates and stores a new folder on every call, replacing
        // myFolder; only the project is reused.
        myProject = getProject();
        myFolder = myProject.createFolder();

        String folderName;
        Random rad = new Random();
        int i = rad.nextInt(99999);

        folderName = "FOLDER" + i;
        myFolder.setName(folderName);

        insert(myFolder, "myFolder");

        return(myFolder);
    }

    /**
     * getTask method to get the task
     * @return Task Task
     * @throws WorkteamException
     */
    public Task getTask()
            throws WorkteamException
    {
        // A new task is made on each call, all in the shared task list.
        final Task task = getTaskList().createTask();
        task.setName("my first task");
        task.setDueDate(new Date());
        insert(task, "Task test");

        return(task);
    }

    /**
     * getProject method to get the project
     * @return Project Project
     * @throws WorkteamException
     */
    public Project getProject()
            throws WorkteamException
    {
        if ( myProject == null )
        {
            // Also fills myWorkspace, creating it on first use.
            myWorkspace = getWorkspace();
            myProject = myWorkspace.createProject();

            String projectName;
            Random rad = new Random();
            int i = rad.nextInt(99999);

            projectName = "PROJECT" + i;
            myProject.setName(projectName);

            insert(myProject, "myProject");
        }

        return(myProject);
    }

    /**
     * getSecurityPolicy to get the security policy
     * @return SecurityPolicy SecurityPolicy
     * @throws WorkteamException
     */
    public SecurityPolicy getSecurityPolicy()
            throws WorkteamException
    {
        if ( mySecurityPolicy == null )
        {
            mySecurityPolicy = getWorkspace().createSecurityPolicy();
            String portName;
            Random rad = new Random();
            int i = rad.nextInt(99999);

            portName = "SECURITY" + i;
            mySecurityPolicy.setName(portName);
            mySecurityPolicy.setDefaultLevel (SecurityPolicy.Access.FULL_CONTROL);
            // Saved with the same verify, update and refresh steps as persist, without going
            // through insert, because insert would ask for this policy again.
            mySecurityPolicy.verify();
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
        }

        return(mySecurityPolicy);
    }

    /**
     * getCalendarEvent method to get the calendar event
     * @return Event Event
     * @throws WorkteamException
     */
    public Event getCalendarEvent()
            throws WorkteamException
    {
        // A new event is made on each call, all in the shared calendar.
        final Event event = getCalendar().createEvent();
        event.setStartTime(new Date());
        insert(event, "Event");

        return(event);
    }

    /**
     * createDocumentWithInitialVersion to create document with initial version
     * @param folder folder the document is created in
     * @return Document Document
     * @throws WorkteamException
     */
    public Document createDocumentWithInitialVersion(Folder folder)
            throws WorkteamException
    {
        Document doc = folder.createDocument();
        setInitialVersion(doc);
        insert(doc, "myDocument");
        // Each call replaces the cached document that getDocument returns.
        myDocument = doc;

        return(myDocument);
    }

    /**
     * setInitialVersion to set the initial version
     * @param doc document initial version to be created
     * @throws WorkteamException
     */
    private void setInitialVersion(Document doc)
            throws WorkteamException
    {
        try
        {
            // On IOException only the message is printed; the caller still inserts the document,
            // which then has no initial version set here.
            File file = ItSetup.createTestFile("file1",
                    "some text\r\n");
            Version version = doc.setInitialVersion(file);
            version.setApplicationFormat(getApplicationFormat("PDF"));
        }
        catch ( IOException e )
        {
            System.out.println(e.getMessage());
        }
    }

    /**
     * getDocument to get the document
     * @param folder folder the document is created in if none exists yet
     * @return Document Document
     * @throws WorkteamException
     */
    public Document getDocument(Folder folder)
            throws WorkteamException
    {
        // Once a document is cached the folder argument is ignored, even if it names a different
        // folder.
        if ( myDocument == null )
        {
            myDocument = createDocumentWithInitialVersion(folder);
        }

        return(myDocument);
    }

    /**
     * deleteFolder to delete the folder
     * @param folder folder to be deleted
     * @throws WorkteamException
     */
    public void deleteFolder(Folder folder)
            throws WorkteamException
    {
        // Children are removed before the folder itself. The cast throws ClassCastException if the
        // folder is not an ItemImpl.
        folder.deleteAllChildren();
        ((ItemImpl)folder).delete();
    }

    /**
     * getApplicationFormat to get the application format
     * @param name String name
     * @return ApplicationFormat ApplicationFormat
     * @throws WorkteamException
     */
    private ApplicationFormat getApplicationFormat(String name)
            throws WorkteamException
    {
        Library library = ItSetup.getLibrary();
        Collection coll = library.getApplicationFormat(name);
        Iterator iter = coll.iterator();

        // Only the first match is used. An empty collection makes next() throw
        // NoSuchElementException.
        return((ApplicationFormat)iter.next());
    }

    /**
     * setUpFolderEvents to set up the folder events
     */
    public void setUpFolderEvents()
    {
        try
        {
            Library library = ItSetup.getLibrary();

            // The list is assigned only after getLibrary succeeds; if that throws, getFolderEvents
            // returns null. A failure partway through leaves a partly filled list.
            myFolderEvents = new Vector<NotificationEventType>();

            NotificationEventType event = null;
            Iterator eventNameIterator = folderEventCollection.iterator();
            String name;

            while ( eventNameIterator.hasNext() )
            {
                name = (String)eventNameIterator.next();
                event = library.getNotificationEventType(name);

                // An event name the library cannot resolve is skipped and only reported, so the
                // list may hold fewer than eight entries.
                if ( event != null )
                {
                    myFolderEvents.add(event);
                }
                else
                {
                    System.out.println(" The following folder event could not be instantiated " +
                                       name);
                }
            }
        }
        catch ( WorkteamException e )
        {
            e.printStackTrace(System.out);
        }
    }

    /**
     * setUpDocumentEvents to set up document events
     */
    public void setUpDocumentEvents()
    {
        try
        {
            Library library = ItSetup.getLibrary();

            // Same failure rules as the folder events: null if getLibrary throws, partial on a
            // later failure, unknown names skipped.
            myDocumentEvents = new Vector<NotificationEventType>();

            NotificationEventType event = null;
            Iterator eventNameIterator = documentEventCollection.iterator();
            String name;

            while ( eventNameIterator.hasNext() )
            {
                name = (String)eventNameIterator.next();
                event = library.getNotificationEventType(name);

                if ( event != null )
                {
                    myDocumentEvents.add(event);
                }
                else
                {
                    System.out.println(" The following document event could not be instantiated " +
                                       name);
                }
            }
        }
        catch ( WorkteamException e )
        {
            e.printStackTrace(System.out);
        }
    }

    /**
     * getFolderEvents to get the folder events
     * @return Collection collection
     */
    public Collection getFolderEvents()
    {
        return(myFolderEvents);
    }

    /**
     * getDocumentEvents to get the document events
     * @return Collection collection
     */
    public Collection getDocumentEvents()
    {
        return(myDocumentEvents);
    }

    /**
     * getUser used to get the user
     * @return User User
     * @throws WorkteamException
     */
    public User getUser()
            throws WorkteamException
    {
        final User loggedOnUser = ItSetup.getLogonUser();

        // Changes and saves the profile of the logged-on user itself; getAdminUser does the same,
        // so both return that one user.
        return(updateUserProperties(loggedOnUser));
    }

    /**
     * getAdminUser used to get the admin user
     * @return User User
     * @throws WorkteamException
     */
    public User getAdminUser()
            throws WorkteamException
    {
        final User loggedOnUser = ItSetup.getLogonUser();

        return(updateUserProperties(loggedOnUser));
    }

    /**
     * updateUserProperties used to update the user properties
     * @param user user properties
     * @return User User
     * @throws WorkteamException
     */
    private User updateUserProperties(User user)
            throws WorkteamException
    {
        user.setEmail1("test.user@mail.example");

        Locale locale = Locale.US;
        // Locale.US gives language "en" and country "US".
        user.setLanguage(locale.getLanguage());
        user.setCountry(locale.getCountry());

        user.setFirstName("Sam");
        user.setLastName("Tester");
        user.setMiddleName("T");

        // Sets the summary to two minutes after the current minute of the day.
        user.setSummaryTime(new Integer(getSummaryTime()));
        user.setTimeZone(Setup.TIME_ZONE);
        user.setUserDeliveryPreference(myLibrary.getDeliveryPriority("Immediate"));
        user.setDeliveryMode(myLibrary.getDeliveryMode("Email"));

        user.setPreferencesFacility(ItSetup.getFacility());
        user.update();

        user.refresh();

        return(user);
    }

    /**
     * getName used to get the name
     * @param item Item Item
     * @return String String
     */
    public String getName(Item item)
    {
        // Returns the text after the last '.' of the runtime class name, so "a.b.Foo" gives "Foo".
        // With no '.', lastIndexOf gives -1 and the whole name is returned; a nested class keeps
        // its "Outer$Inner" form.
        String fullName = item.getClass().getName();
        int index = fullName.lastIndexOf('.');

        return(fullName.substring(index + 1));
    }

    /**
     * insert item method
     * @param item item to be inserted
     * @param description String of description
     * @throws WorkteamException
     */
    public void insert(Item item,
            String description)
            throws WorkteamException
    {
        // The name passed in by the caller is always overwritten with the item's simple class
        // name, so names such as "FOLDER123" or "PROJECT456" set before this call do not survive.
        // The security policy is fetched first, and on first use that creates a facility and a
        // workspace as well.
        String itemName = getName(item);
        item.setName(itemName);
        item.setDescription(description);
        item.setSecurityPolicy(getSecurityPolicy());

        persist(item);
    }

    /**
     * persist item method
     * @param item item to be created persistently
     * @throws WorkteamException
     */
    public void persist(Item item)
            throws WorkteamException
    {
        // Verify comes before update so the item is checked before it is written; refresh
        // afterwards reloads the state the server stored.
        item.verify();
        item.update();
        item.refresh();
    }

    /**
     * checkinVersion method to check in version for a document
     * @param document document to be checked in
     * @param type the type version
     * @return Version the version
     * @throws Exception
     */
    public Version checkinVersion(Document document,
            Version.Type type)
            throws Exception
    {
        Version version = document.getLatestVersion();

        File file1 = ItSetup.createTestFile("file1",
                "some text\r\n");
        File file2 = ItSetup.createTestFile("file2",
                "some text\r\n");

        // Checks out the latest version into file1 and checks in file2 with identical text, so a
        // new version is made without a content change. The returned object is the version that
        // was checked out.
        version.checkOut(file1);
        version.checkIn(file2, type, false);

        return(version);
    }

    /**
     * getSummaryTime current time + 2
     * @return int the summary time
     */
    public int getSummaryTime()
    {
        // Two minutes past the current minute of the day; at 14:37 this gives 879.
        return((getCurrentTimeInMinutes() + 2) % (24 * 60));
    }

    /**
     * getSummaryTime current time + delta
     * @param delta int delta
     * @return int the summary time
     */
    public int getSummaryTime(int delta)
    {
        return((getCurrentTimeInMinutes() + delta) % (24 * 60));
    }

    /**
     * getCurrentTimeInMinutes method to get the current to the minutes
     * @return time in minutes as an integer
     */
    private int getCurrentTimeInMinutes()
    {
        // Formats in TIME_ZONE, the zone set on the user. The result is always in 0 to
        // 1439; for example 14:37 gives "1437", so 14 * 60 + 37 = 877.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HHmm");
        dateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
        String buffer = dateFormat.format(new Date());

        return((Integer.parseInt(buffer.substring(0, 2)) * 60) +
                Integer.parseInt(buffer.substring(2, 4)));
    }

    /**
     * getTaskList method to get the task list
     * @return TaskList TaskList
     * @throws WorkteamException
     */
    private TaskList getTaskList()
            throws WorkteamException
    {
        if ( myTaskList == null )
        {
            // The task list is created once, in a new folder; later tasks all go into this same
            // list.
            myTaskList = getFolder().createTaskList();
            insert(myTaskList, "myTaskList");
        }

        return(myTaskList);
    }

    /**
     * getCalendar method to get the calendar
     * @return Calendar Calendar
     * @throws WorkteamException
     */
    private Calendar getCalendar()
            throws WorkteamException
    {
        if ( myCalendar == null )
        {
            // The calendar sits in a freshly created folder, so a first call here also replaces
            // myFolder.
            myFolder = getFolder();
            myCalendar = myFolder.createCalendar();
            insert(myCalendar, "myCalendar");
        }

        return(myCalendar);
    }

    /**
     * folderEventCollection collection of all the folder events
     */
    private static Collection folderEventCollection = new Vector<String>();
    /**
     * Entry order decides the order of the folder event list; it holds the same eight names as the
     * document list in a different order.
     */
    static
    {
        folderEventCollection.add("DocumentCreationEvent");
        folderEventCollection.add("VersionCreationEvent");
        folderEventCollection.add("VersionModificationEvent");
        folderEventCollection.add("VersionDeletionEvent");
        folderEventCollection.add("DocumentDeletionEvent");
        folderEventCollection.add("DocumentModificationEvent");
        folderEventCollection.add("DocumentRestoredEvent");
        folderEventCollection.add("VersionRestoredEvent");
    }

    /**
     * documentEventCollection collection of all the document events
     */
    private static Collection documentEventCollection = new Vector<String>();
    /**
     * Order here decides the order of the document event list.
     */
    static
    {
        documentEventCollection.add("VersionCreationEvent");
        documentEventCollection.add("VersionModificationEvent");
        documentEventCollection.add("VersionDeletionEvent");
        documentEventCollection.add("DocumentCreationEvent");
        documentEventCollection.add("DocumentDeletionEvent");
        documentEventCollection.add("DocumentModificationEvent");
        documentEventCollection.add("DocumentRestoredEvent");
        documentEventCollection.add("VersionRestoredEvent");
    }

    /**
     * myLibrary Library
     */
    private static Library myLibrary;

    /**
     * myWorkspace Workspace
     */
    private static Workspace myWorkspace;

    /**
     * myCatalog Catalog
     */
    private static Catalog myCatalog;

    /**
     * myProject Project
     */
    private static Project myProject;

    /**
     * myFolder Folder
     */
    private static Folder myFolder;

    /**
     * myDocument Document
     */
    private static Document myDocument;

    /**
     * myTaskList TaskList
     */
    private static TaskList myTaskList;

    /**
     * mySecurityPolicy SecurityPolicy
     */
    private static SecurityPolicy mySecurityPolicy;

    /**
     * myWorkspaceUnderFacility Workspace
     */
    private static Workspace myWorkspaceUnderFacility;

    /**
     * myCalendar Calendar
     */
    private static Calendar myCalendar;

    /**
     * myFolderEvents Collection
     */
    private Collection myFolderEvents;

    /**
     * myDocumentEvents Collection
     */
    private Collection myDocumentEvents;
}
