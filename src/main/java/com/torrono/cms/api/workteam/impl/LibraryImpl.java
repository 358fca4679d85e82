package com.torrono.cms.api.workteam.impl;
import com.torrono.cms.api.workteam.Library;

/**
 * All the work shown here happens in the static initializer. The JVM runs it once per class loader
 * when LibraryImpl is first initialized, and it serializes concurrent first use, so every
 * registration is in place before any constructor or static method of this class completes. An
 * exception escaping the block leaves the class unusable, and any later attempt to use it throws
 * NoClassDefFoundError.
 */
public class LibraryImpl implements Library {

    /**
     * Workspace and Facility are looked up through these constants, while every other registration
     * spells its class name inline. In both cases the names are resolved only at run time.
     * Renaming or moving one of these classes still compiles, but the lookup here fails unless the
     * string is changed to match.
     */
    private final static String CLASSNAME_WORKSPACE = "com.torrono.cms.api.workteam.Workspace";
    private final static String CLASSNAME_WORKSPACE_IMPL = "com.torrono.cms.api.workteam.impl.WorkspaceImpl";
    private final static String CLASSNAME_FACILITY = "com.torrono.cms.api.workteam.Facility";
    private final static String CLASSNAME_FACILITY_IMPL = "com.torrono.cms.api.workteam.impl.FacilityImpl";
    /**
     * These fields start as null and are filled by the static block, not at declaration. They are
     * static, package-visible and not final, so any class in this package sees the same cached
     * values.
     */
    static Class class$com$imanage$cms$api$workteam$Workspace;
    static Class class$com$imanage$cms$api$workteam$Facility;

    static Class class$com$imanage$cms$api$workteam$Catalog;

    static Class class$com$imanage$cms$api$workteam$impl$WorkspaceImpl;
    static Class class$com$imanage$cms$api$workteam$impl$FacilityImpl;

    static Class class$com$imanage$cms$api$workteam$impl$CommandRegistrationImpl;
    static Class class$com$imanage$cms$api$workteam$CommandRegistration;

    static Class class$com$imanage$cms$api$workteam$impl$WorkletRegistrationImpl;
    static Class class$com$imanage$cms$api$workteam$WorkletRegistration;

    static Class class$com$imanage$cms$api$workteam$impl$DatasourceRegistrationImpl;
    static Class class$com$imanage$cms$api$workteam$DatasourceRegistration;

    static Class class$com$imanage$cms$api$workteam$impl$CatalogImpl;

    static Class class$com$imanage$cms$api$workteam$impl$FrameImpl;
    static Class class$com$imanage$cms$api$workteam$Frame;
    static Class class$com$imanage$cms$api$workteam$impl$BookmarkImpl;
    static Class class$com$imanage$cms$api$workteam$Bookmark;
    static Class class$com$imanage$cms$api$workteam$impl$ContactImpl;
    static Class class$com$imanage$cms$api$workteam$Contact;
    static Class class$com$imanage$cms$api$workteam$impl$NoteImpl;
    static Class class$com$imanage$cms$api$workteam$Note;
    static Class class$com$imanage$cms$api$workteam$impl$EmailImpl;
    static Class class$com$imanage$cms$api$workteam$Email;
    static Class class$com$imanage$cms$api$workteam$impl$ConfigDocumentImpl;
    static Class class$com$imanage$cms$api$workteam$ConfigDocument;
    static Class class$com$imanage$cms$api$workteam$impl$CatalogFolderImpl;
    static Class class$com$imanage$cms$api$workteam$CatalogFolder;
    static Class class$com$imanage$cms$api$workteam$impl$TextQuestionImpl;
    static Class class$com$imanage$cms$api$workteam$TextQuestion;
    static Class class$com$imanage$cms$api$workteam$impl$ChoiceQuestionImpl;
    static Class class$com$imanage$cms$api$workteam$ChoiceQuestion;
    static Class class$com$imanage$cms$api$workteam$impl$TextResponseImpl;
    static Class class$com$imanage$cms$api$workteam$TextResponse;
    static Class class$com$imanage$cms$api$workteam$impl$ChoiceResponseImpl;
    static Class class$com$imanage$cms$api$workteam$ChoiceResponse;
    static Class class$com$imanage$cms$api$workteam$impl$ChoiceImpl;
    static Class class$com$imanage$cms$api$workteam$Choice;

    static Class class$com$imanage$cms$api$workteam$impl$VersionImpl;
    static Class class$com$imanage$cms$api$workteam$Version;

    static Class class$com$imanage$cms$api$workteam$impl$HomePageImpl;
    static Class class$com$imanage$cms$api$workteam$HomePage;

    static Class class$com$imanage$cms$api$workteam$impl$SurveyImpl;
    static Class class$com$imanage$cms$api$workteam$Survey;

    static Class class$com$imanage$cms$api$workteam$impl$DocumentImpl;
    static Class class$com$imanage$cms$api$workteam$Document;

    static Class class$com$imanage$cms$api$workteam$impl$ProjectImpl;
    static Class class$com$imanage$cms$api$workteam$Project;

    static Class class$com$imanage$cms$api$workteam$impl$FolderImpl;
    static Class class$com$imanage$cms$api$workteam$Folder;

    static Class class$com$imanage$cms$api$workteam$impl$NewsImpl;
    static Class class$com$imanage$cms$api$workteam$News;

    static Class class$com$imanage$cms$api$workteam$impl$CalendarImpl;
    static Class class$com$imanage$cms$api$workteam$Calendar;
    static Class class$com$imanage$cms$api$workteam$impl$EventImpl;
    static Class class$com$imanage$cms$api$workteam$Event;

    static Class class$com$imanage$cms$api$workteam$impl$DiscussionThreadImpl;
    static Class class$com$imanage$cms$api$workteam$DiscussionThread;
    static Class class$com$imanage$cms$api$workteam$impl$MessageImpl;
    static Class class$com$imanage$cms$api$workteam$Message;
    static Class class$com$imanage$cms$api$workteam$impl$InboxImpl;
    static Class class$com$imanage$cms$api$workteam$Inbox;

    static Class class$com$imanage$cms$api$workteam$impl$MilestoneListImpl;
    static Class class$com$imanage$cms$api$workteam$MilestoneList;
    static Class class$com$imanage$cms$api$workteam$impl$IssueListImpl;
    static Class class$com$imanage$cms$api$workteam$IssueList;

    static Class class$com$imanage$cms$api$workteam$Task;

    // Registers each implementation class with its interface, object type and type code.
    static {
        // Each argument reads its cached Class field and calls class$ only while that field is
        // still null, so every name is resolved at most once and later reads reuse the stored
        // Class. Java evaluates arguments left to right, so the implementation class is looked up
        // before its interface, and both are resolved before initMaps runs for that pair.
        initMaps(class$com$imanage$cms$api$workteam$impl$WorkspaceImpl == null ? (class$com$imanage$cms$api$workteam$impl$WorkspaceImpl = class$(CLASSNAME_WORKSPACE_IMPL)) : class$com$imanage$cms$api$workteam$impl$WorkspaceImpl,
                class$com$imanage$cms$api$workteam$Workspace == null ? (class$com$imanage$cms$api$workteam$Workspace = class$(CLASSNAME_WORKSPACE)) : class$com$imanage$cms$api$workteam$Workspace, "BASE::WORKSPACE", "W");
        // Facility is the only entry that passes the code "F".
        initMaps(class$com$imanage$cms$api$workteam$impl$FacilityImpl == null ? (class$com$imanage$cms$api$workteam$impl$FacilityImpl = class$(CLASSNAME_FACILITY_IMPL)) : class$com$imanage$cms$api$workteam$impl$FacilityImpl,
                class$com$imanage$cms$api$workteam$Facility == null ? (class$com$imanage$cms$api$workteam$Facility = class$(CLASSNAME_FACILITY)) : class$com$imanage$cms$api$workteam$Facility, "APP::FACILITY", "F");
        // CommandRegistration, WorkletRegistration and DatasourceRegistration all pass the type
        // code "C", and so do several later entries. Type codes repeat across registrations, but
        // no object type string is passed twice, so only the object type tells two registrations
        // apart.
        initMaps(class$com$imanage$cms$api$workteam$impl$CommandRegistrationImpl == null ? (class$com$imanage$cms$api$workteam$impl$CommandRegistrationImpl = class$("com.torrono.cms.api.workteam.impl.CommandRegistrationImpl")) : class$com$imanage$cms$api$workteam$impl$CommandRegistrationImpl,
                class$com$imanage$cms$api$workteam$CommandRegistration == null ? (class$com$imanage$cms$api$workteam$CommandRegistration = class$("com.torrono.cms.api.workteam.CommandRegistration")) : class$com$imanage$cms$api$workteam$CommandRegistration, "APP::COMMAND_REGISTRATION", "C");
        initMaps(class$com$imanage$cms$api$workteam$impl$WorkletRegistrationImpl == null ? (class$com$imanage$cms$api$workteam$impl$WorkletRegistrationImpl = class$("com.torrono.cms.api.workteam.impl.WorkletRegistrationImpl")) : class$com$imanage$cms$api$workteam$impl$WorkletRegistrationImpl,
                class$com$imanage$cms$api$workteam$WorkletRegistration == null ? (class$com$imanage$cms$api$workteam$WorkletRegistration = class$("com.torrono.cms.api.workteam.WorkletRegistration")) : class$com$imanage$cms$api$workteam$WorkletRegistration, "APP::WORKLET_REGISTRATION", "C");
        initMaps(class$com$imanage$cms$api$workteam$impl$DatasourceRegistrationImpl == null ? (class$com$imanage$cms$api$workteam$impl$DatasourceRegistrationImpl = class$("com.torrono.cms.api.workteam.impl.DatasourceRegistrationImpl")) : class$com$imanage$cms$api$workteam$impl$DatasourceRegistrationImpl,
                class$com$imanage$cms$api$workteam$DatasourceRegistration == null ? (class$com$imanage$cms$api$workteam$DatasourceRegistration = class$("com.torrono.cms.api.workteam.DatasourceRegistration")) : class$com$imanage$cms$api$workteam$DatasourceRegistration, "APP::DATASOURCE_REGISTRATION", "C");
        // Catalog shares the code "W" with Workspace, but its object type carries the APP:: prefix
        // where Workspace uses BASE::.
        initMaps(class$com$imanage$cms$api$workteam$impl$CatalogImpl == null ? (class$com$imanage$cms$api$workteam$impl$CatalogImpl = class$("com.torrono.cms.api.workteam.impl.CatalogImpl")) : class$com$imanage$cms$api$workteam$impl$CatalogImpl,
                class$com$imanage$cms$api$workteam$Catalog == null ? (class$com$imanage$cms$api$workteam$Catalog = class$("com.torrono.cms.api.workteam.Catalog")) : class$com$imanage$cms$api$workteam$Catalog, "APP::CATALOG", "W");
        initMaps(class$com$imanage$cms$api$workteam$impl$FrameImpl == null ? (class$com$imanage$cms$api$workteam$impl$FrameImpl = class$("com.torrono.cms.api.workteam.impl.FrameImpl")) : class$com$imanage$cms$api$workteam$impl$FrameImpl,
                class$com$imanage$cms$api$workteam$Frame == null ? (class$com$imanage$cms$api$workteam$Frame = class$("com.torrono.cms.api.workteam.Frame")) : class$com$imanage$cms$api$workteam$Frame, "APP::FRAME", "C");
        // The object type here is BOOKMARK_ITDOCUMENT, not a plain form of the interface name.
        // Keep the string as written when renaming the interface. Email and Document follow the
        // same ITDOCUMENT pattern below.
        initMaps(class$com$imanage$cms$api$workteam$impl$BookmarkImpl == null ? (class$com$imanage$cms$api$workteam$impl$BookmarkImpl = class$("com.torrono.cms.api.workteam.impl.BookmarkImpl")) : class$com$imanage$cms$api$workteam$impl$BookmarkImpl,
                class$com$imanage$cms$api$workteam$Bookmark == null ? (class$com$imanage$cms$api$workteam$Bookmark = class$("com.torrono.cms.api.workteam.Bookmark")) : class$com$imanage$cms$api$workteam$Bookmark, "APP::BOOKMARK_ITDOCUMENT", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$ContactImpl == null ? (class$com$imanage$cms$api$workteam$impl$ContactImpl = class$("com.torrono.cms.api.workteam.impl.ContactImpl")) : class$com$imanage$cms$api$workteam$impl$ContactImpl,
                class$com$imanage$cms$api$workteam$Contact == null ? (class$com$imanage$cms$api$workteam$Contact = class$("com.torrono.cms.api.workteam.Contact")) : class$com$imanage$cms$api$workteam$Contact, "APP::CONTACT", "C");
        initMaps(class$com$imanage$cms$api$workteam$impl$NoteImpl == null ? (class$com$imanage$cms$api$workteam$impl$NoteImpl = class$("com.torrono.cms.api.workteam.impl.NoteImpl")) : class$com$imanage$cms$api$workteam$impl$NoteImpl,
                class$com$imanage$cms$api$workteam$Note == null ? (class$com$imanage$cms$api$workteam$Note = class$("com.torrono.cms.api.workteam.Note")) : class$com$imanage$cms$api$workteam$Note, "APP::NOTE", "C");
        initMaps(class$com$imanage$cms$api$workteam$impl$EmailImpl == null ? (class$com$imanage$cms$api$workteam$impl$EmailImpl = class$("com.torrono.cms.api.workteam.impl.EmailImpl")) : class$com$imanage$cms$api$workteam$impl$EmailImpl,
                class$com$imanage$cms$api$workteam$Email == null ? (class$com$imanage$cms$api$workteam$Email = class$("com.torrono.cms.api.workteam.Email")) : class$com$imanage$cms$api$workteam$Email, "APP::EMAIL_ITDOCUMENT", "D");
        // ConfigDocument shares the code "D" with the APP:: documents, although its object type
        // uses the BASE:: prefix.
        initMaps(class$com$imanage$cms$api$workteam$impl$ConfigDocumentImpl == null ? (class$com$imanage$cms$api$workteam$impl$ConfigDocumentImpl = class$("com.torrono.cms.api.workteam.impl.ConfigDocumentImpl")) : class$com$imanage$cms$api$workteam$impl$ConfigDocumentImpl,
                class$com$imanage$cms$api$workteam$ConfigDocument == null ? (class$com$imanage$cms$api$workteam$ConfigDocument = class$("com.torrono.cms.api.workteam.ConfigDocument")) : class$com$imanage$cms$api$workteam$ConfigDocument, "BASE::CONFIG_DOCUMENT", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$CatalogFolderImpl == null ? (class$com$imanage$cms$api$workteam$impl$CatalogFolderImpl = class$("com.torrono.cms.api.workteam.impl.CatalogFolderImpl")) : class$com$imanage$cms$api$workteam$impl$CatalogFolderImpl,
                class$com$imanage$cms$api$workteam$CatalogFolder == null ? (class$com$imanage$cms$api$workteam$CatalogFolder = class$("com.torrono.cms.api.workteam.CatalogFolder")) : class$com$imanage$cms$api$workteam$CatalogFolder, "APP::CATALOG_FOLDER", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$TextQuestionImpl == null ? (class$com$imanage$cms$api$workteam$impl$TextQuestionImpl = class$("com.torrono.cms.api.workteam.impl.TextQuestionImpl")) : class$com$imanage$cms$api$workteam$impl$TextQuestionImpl,
                class$com$imanage$cms$api$workteam$TextQuestion == null ? (class$com$imanage$cms$api$workteam$TextQuestion = class$("com.torrono.cms.api.workteam.TextQuestion")) : class$com$imanage$cms$api$workteam$TextQuestion, "APP::TEXT_QUESTION", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$ChoiceQuestionImpl == null ? (class$com$imanage$cms$api$workteam$impl$ChoiceQuestionImpl = class$("com.torrono.cms.api.workteam.impl.ChoiceQuestionImpl")) : class$com$imanage$cms$api$workteam$impl$ChoiceQuestionImpl,
                class$com$imanage$cms$api$workteam$ChoiceQuestion == null ? (class$com$imanage$cms$api$workteam$ChoiceQuestion = class$("com.torrono.cms.api.workteam.ChoiceQuestion")) : class$com$imanage$cms$api$workteam$ChoiceQuestion, "APP::CHOICE_QUESTION", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$TextResponseImpl == null ? (class$com$imanage$cms$api$workteam$impl$TextResponseImpl = class$("com.torrono.cms.api.workteam.impl.TextResponseImpl")) : class$com$imanage$cms$api$workteam$impl$TextResponseImpl,
                class$com$imanage$cms$api$workteam$TextResponse == null ? (class$com$imanage$cms$api$workteam$TextResponse = class$("com.torrono.cms.api.workteam.TextResponse")) : class$com$imanage$cms$api$workteam$TextResponse, "APP::TEXT_RESPONSE", "C");
        initMaps(class$com$imanage$cms$api$workteam$impl$ChoiceResponseImpl == null ? (class$com$imanage$cms$api$workteam$impl$ChoiceResponseImpl = class$("com.torrono.cms.api.workteam.impl.ChoiceResponseImpl")) : class$com$imanage$cms$api$workteam$impl$ChoiceResponseImpl,
                class$com$imanage$cms$api$workteam$ChoiceResponse == null ? (class$com$imanage$cms$api$workteam$ChoiceResponse = class$("com.torrono.cms.api.workteam.ChoiceResponse")) : class$com$imanage$cms$api$workteam$ChoiceResponse, "APP::CHOICE_RESPONSE", "C");
        initMaps(class$com$imanage$cms$api$workteam$impl$ChoiceImpl == null ? (class$com$imanage$cms$api$workteam$impl$ChoiceImpl = class$("com.torrono.cms.api.workteam.impl.ChoiceImpl")) : class$com$imanage$cms$api$workteam$impl$ChoiceImpl,
                class$com$imanage$cms$api$workteam$Choice == null ? (class$com$imanage$cms$api$workteam$Choice = class$("com.torrono.cms.api.workteam.Choice")) : class$com$imanage$cms$api$workteam$Choice, "APP::CHOICE", "C");
        // The code "V" is used only by Version.
        initMaps(class$com$imanage$cms$api$workteam$impl$VersionImpl == null ? (class$com$imanage$cms$api$workteam$impl$VersionImpl = class$("com.torrono.cms.api.workteam.impl.VersionImpl")) : class$com$imanage$cms$api$workteam$impl$VersionImpl,
                class$com$imanage$cms$api$workteam$Version == null ? (class$com$imanage$cms$api$workteam$Version = class$("com.torrono.cms.api.workteam.Version")) : class$com$imanage$cms$api$workteam$Version, "BASE::VERSION", "V");
        initMaps(class$com$imanage$cms$api$workteam$impl$HomePageImpl == null ? (class$com$imanage$cms$api$workteam$impl$HomePageImpl = class$("com.torrono.cms.api.workteam.impl.HomePageImpl")) : class$com$imanage$cms$api$workteam$impl$HomePageImpl,
                class$com$imanage$cms$api$workteam$HomePage == null ? (class$com$imanage$cms$api$workteam$HomePage = class$("com.torrono.cms.api.workteam.HomePage")) : class$com$imanage$cms$api$workteam$HomePage, "APP::HOME_PAGE", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$SurveyImpl == null ? (class$com$imanage$cms$api$workteam$impl$SurveyImpl = class$("com.torrono.cms.api.workteam.impl.SurveyImpl")) : class$com$imanage$cms$api$workteam$impl$SurveyImpl,
                class$com$imanage$cms$api$workteam$Survey == null ? (class$com$imanage$cms$api$workteam$Survey = class$("com.torrono.cms.api.workteam.Survey")) : class$com$imanage$cms$api$workteam$Survey, "APP::SURVEY", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$DocumentImpl == null ? (class$com$imanage$cms$api$workteam$impl$DocumentImpl = class$("com.torrono.cms.api.workteam.impl.DocumentImpl")) : class$com$imanage$cms$api$workteam$impl$DocumentImpl,
                class$com$imanage$cms$api$workteam$Document == null ? (class$com$imanage$cms$api$workteam$Document = class$("com.torrono.cms.api.workteam.Document")) : class$com$imanage$cms$api$workteam$Document, "APP::ITDOCUMENT", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$ProjectImpl == null ? (class$com$imanage$cms$api$workteam$impl$ProjectImpl = class$("com.torrono.cms.api.workteam.impl.ProjectImpl")) : class$com$imanage$cms$api$workteam$impl$ProjectImpl,
                class$com$imanage$cms$api$workteam$Project == null ? (class$com$imanage$cms$api$workteam$Project = class$("com.torrono.cms.api.workteam.Project")) : class$com$imanage$cms$api$workteam$Project, "APP::PROJECT", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$FolderImpl == null ? (class$com$imanage$cms$api$workteam$impl$FolderImpl = class$("com.torrono.cms.api.workteam.impl.FolderImpl")) : class$com$imanage$cms$api$workteam$impl$FolderImpl,
                class$com$imanage$cms$api$workteam$Folder == null ? (class$com$imanage$cms$api$workteam$Folder = class$("com.torrono.cms.api.workteam.Folder")) : class$com$imanage$cms$api$workteam$Folder, "APP::FOLDER", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$NewsImpl == null ? (class$com$imanage$cms$api$workteam$impl$NewsImpl = class$("com.torrono.cms.api.workteam.impl.NewsImpl")) : class$com$imanage$cms$api$workteam$impl$NewsImpl,
                class$com$imanage$cms$api$workteam$News == null ? (class$com$imanage$cms$api$workteam$News = class$("com.torrono.cms.api.workteam.News")) : class$com$imanage$cms$api$workteam$News, "APP::NEWS", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$CalendarImpl == null ? (class$com$imanage$cms$api$workteam$impl$CalendarImpl = class$("com.torrono.cms.api.workteam.impl.CalendarImpl")) : class$com$imanage$cms$api$workteam$impl$CalendarImpl,
                class$com$imanage$cms$api$workteam$Calendar == null ? (class$com$imanage$cms$api$workteam$Calendar = class$("com.torrono.cms.api.workteam.Calendar")) : class$com$imanage$cms$api$workteam$Calendar, "APP::CALENDAR", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$EventImpl == null ? (class$com$imanage$cms$api$workteam$impl$EventImpl = class$("com.torrono.cms.api.workteam.impl.EventImpl")) : class$com$imanage$cms$api$workteam$impl$EventImpl,
                class$com$imanage$cms$api$workteam$Event == null ? (class$com$imanage$cms$api$workteam$Event = class$("com.torrono.cms.api.workteam.Event")) : class$com$imanage$cms$api$workteam$Event, "APP::EVENT", "D");
        // Some object types run words together (DISCUSSIONTHREAD, MILESTONELIST, ISSUELIST,
        // TASKLIST, REVIEWLIST), while others separate words with underscores. The strings are
        // passed exactly as written, so do not normalize them.
        initMaps(class$com$imanage$cms$api$workteam$impl$DiscussionThreadImpl == null ? (class$com$imanage$cms$api$workteam$impl$DiscussionThreadImpl = class$("com.torrono.cms.api.workteam.impl.DiscussionThreadImpl")) : class$com$imanage$cms$api$workteam$impl$DiscussionThreadImpl,
                class$com$imanage$cms$api$workteam$DiscussionThread == null ? (class$com$imanage$cms$api$workteam$DiscussionThread = class$("com.torrono.cms.api.workteam.DiscussionThread")) : class$com$imanage$cms$api$workteam$DiscussionThread, "APP::DISCUSSIONTHREAD", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$MessageImpl == null ? (class$com$imanage$cms$api$workteam$impl$MessageImpl = class$("com.torrono.cms.api.workteam.impl.MessageImpl")) : class$com$imanage$cms$api$workteam$impl$MessageImpl,
                class$com$imanage$cms$api$workteam$Message == null ? (class$com$imanage$cms$api$workteam$Message = class$("com.torrono.cms.api.workteam.Message")) : class$com$imanage$cms$api$workteam$Message, "APP::MESSAGE", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$InboxImpl == null ? (class$com$imanage$cms$api$workteam$impl$InboxImpl = class$("com.torrono.cms.api.workteam.impl.InboxImpl")) : class$com$imanage$cms$api$workteam$impl$InboxImpl,
                class$com$imanage$cms$api$workteam$Inbox == null ? (class$com$imanage$cms$api$workteam$Inbox = class$("com.torrono.cms.api.workteam.Inbox")) : class$com$imanage$cms$api$workteam$Inbox, "APP::INBOX", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$MilestoneListImpl == null ? (class$com$imanage$cms$api$workteam$impl$MilestoneListImpl = class$("com.torrono.cms.api.workteam.impl.MilestoneListImpl")) : class$com$imanage$cms$api$workteam$impl$MilestoneListImpl,
                class$com$imanage$cms$api$workteam$MilestoneList == null ? (class$com$imanage$cms$api$workteam$MilestoneList = class$("com.torrono.cms.api.workteam.MilestoneList")) : class$com$imanage$cms$api$workteam$MilestoneList, "APP::MILESTONELIST", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$IssueListImpl == null ? (class$com$imanage$cms$api$workteam$impl$IssueListImpl = class$("com.torrono.cms.api.workteam.impl.IssueListImpl")) : class$com$imanage$cms$api$workteam$impl$IssueListImpl,
                class$com$imanage$cms$api$workteam$IssueList == null ? (class$com$imanage$cms$api$workteam$IssueList = class$("com.torrono.cms.api.workteam.IssueList")) : class$com$imanage$cms$api$workteam$IssueList, "APP::ISSUELIST", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$TaskListImpl == null ? (class$com$imanage$cms$api$workteam$impl$TaskListImpl = class$("com.torrono.cms.api.workteam.impl.TaskListImpl")) : class$com$imanage$cms$api$workteam$impl$TaskListImpl,
                class$com$imanage$cms$api$workteam$TaskList == null ? (class$com$imanage$cms$api$workteam$TaskList = class$("com.torrono.cms.api.workteam.TaskList")) : class$com$imanage$cms$api$workteam$TaskList, "APP::TASKLIST", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$ReviewListImpl == null ? (class$com$imanage$cms$api$workteam$impl$ReviewListImpl = class$("com.torrono.cms.api.workteam.impl.ReviewListImpl")) : class$com$imanage$cms$api$workteam$impl$ReviewListImpl,
                class$com$imanage$cms$api$workteam$ReviewList == null ? (class$com$imanage$cms$api$workteam$ReviewList = class$("com.torrono.cms.api.workteam.ReviewList")) : class$com$imanage$cms$api$workteam$ReviewList, "APP::REVIEWLIST", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$MilestoneImpl == null ? (class$com$imanage$cms$api$workteam$impl$MilestoneImpl = class$("com.torrono.cms.api.workteam.impl.MilestoneImpl")) : class$com$imanage$cms$api$workteam$impl$MilestoneImpl,
                class$com$imanage$cms$api$workteam$Milestone == null ? (class$com$imanage$cms$api$workteam$Milestone = class$("com.torrono.cms.api.workteam.Milestone")) : class$com$imanage$cms$api$workteam$Milestone, "APP::MILESTONE", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$IssueImpl == null ? (class$com$imanage$cms$api$workteam$impl$IssueImpl = class$("com.torrono.cms.api.workteam.impl.IssueImpl")) : class$com$imanage$cms$api$workteam$impl$IssueImpl,
                class$com$imanage$cms$api$workteam$Issue == null ? (class$com$imanage$cms$api$workteam$Issue = class$("com.torrono.cms.api.workteam.Issue")) : class$com$imanage$cms$api$workteam$Issue, "APP::ISSUE", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$TaskImpl == null ? (class$com$imanage$cms$api$workteam$impl$TaskImpl = class$("com.torrono.cms.api.workteam.impl.TaskImpl")) : class$com$imanage$cms$api$workteam$impl$TaskImpl,
                class$com$imanage$cms$api$workteam$Task == null ? (class$com$imanage$cms$api$workteam$Task = class$("com.torrono.cms.api.workteam.Task")) : class$com$imanage$cms$api$workteam$Task, "APP::TASK", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$ReviewImpl == null ? (class$com$imanage$cms$api$workteam$impl$ReviewImpl = class$("com.torrono.cms.api.workteam.impl.ReviewImpl")) : class$com$imanage$cms$api$workteam$impl$ReviewImpl,
                class$com$imanage$cms$api$workteam$Review == null ? (class$com$imanage$cms$api$workteam$Review = class$("com.torrono.cms.api.workteam.Review")) : class$com$imanage$cms$api$workteam$Review, "APP::REVIEW", "D");
        // ReviewLog passes "C", unlike the "D" entries on either side of it, so neighbouring
        // registrations do not imply a shared code.
        initMaps(class$com$imanage$cms$api$workteam$impl$ReviewLogImpl == null ? (class$com$imanage$cms$api$workteam$impl$ReviewLogImpl = class$("com.torrono.cms.api.workteam.impl.ReviewLogImpl")) : class$com$imanage$cms$api$workteam$impl$ReviewLogImpl,
                class$com$imanage$cms$api$workteam$ReviewLog == null ? (class$com$imanage$cms$api$workteam$ReviewLog = class$("com.torrono.cms.api.workteam.ReviewLog")) : class$com$imanage$cms$api$workteam$ReviewLog, "APP::REVIEW_LOG", "C");
        // The code "A" is used only by Attachment. Its object type uses the BASE:: prefix, unlike
        // most "C" and "D" entries around it.
        initMaps(class$com$imanage$cms$api$workteam$impl$AttachmentImpl == null ? (class$com$imanage$cms$api$workteam$impl$AttachmentImpl = class$("com.torrono.cms.api.workteam.impl.AttachmentImpl")) : class$com$imanage$cms$api$workteam$impl$AttachmentImpl,
                class$com$imanage$cms$api$workteam$Attachment == null ? (class$com$imanage$cms$api$workteam$Attachment = class$("com.torrono.cms.api.workteam.Attachment")) : class$com$imanage$cms$api$workteam$Attachment, "BASE::ATTACHMENT", "A");
        initMaps(class$com$imanage$cms$api$workteam$impl$AssociationImpl == null ? (class$com$imanage$cms$api$workteam$impl$AssociationImpl = class$("com.torrono.cms.api.workteam.impl.AssociationImpl")) : class$com$imanage$cms$api$workteam$impl$AssociationImpl,
                class$com$imanage$cms$api$workteam$Association == null ? (class$com$imanage$cms$api$workteam$Association = class$("com.torrono.cms.api.workteam.Association")) : class$com$imanage$cms$api$workteam$Association, "APP::ASSOCIATION", "C");
        initMaps(class$com$imanage$cms$api$workteam$impl$CheckoutSummaryImpl == null ? (class$com$imanage$cms$api$workteam$impl$CheckoutSummaryImpl = class$("com.torrono.cms.api.workteam.impl.CheckoutSummaryImpl")) : class$com$imanage$cms$api$workteam$impl$CheckoutSummaryImpl,
                class$com$imanage$cms$api$workteam$CheckoutSummary == null ? (class$com$imanage$cms$api$workteam$CheckoutSummary = class$("com.torrono.cms.api.workteam.CheckoutSummary")) : class$com$imanage$cms$api$workteam$CheckoutSummary, "APP::CHECKOUT_SUMMARY", "C");
        // TrashItem registers as BASE::TRASHRECORD with the code "T", which no other entry uses.
        initMaps(class$com$imanage$cms$api$workteam$impl$TrashItemImpl == null ? (class$com$imanage$cms$api$workteam$impl$TrashItemImpl = class$("com.torrono.cms.api.workteam.impl.TrashItemImpl")) : class$com$imanage$cms$api$workteam$impl$TrashItemImpl,
                class$com$imanage$cms$api$workteam$TrashItem == null ? (class$com$imanage$cms$api$workteam$TrashItem = class$("com.torrono.cms.api.workteam.TrashItem")) : class$com$imanage$cms$api$workteam$TrashItem, "BASE::TRASHRECORD", "T");
        // SearchResultReference registers under APP::REPORT_RESULT rather than a string derived
        // from its own name. Searching for the interface name will not find this object type.
        initMaps(class$com$imanage$cms$api$workteam$impl$SearchResultReferenceImpl == null ? (class$com$imanage$cms$api$workteam$impl$SearchResultReferenceImpl = class$("com.torrono.cms.api.workteam.impl.SearchResultReferenceImpl")) : class$com$imanage$cms$api$workteam$impl$SearchResultReferenceImpl,
                class$com$imanage$cms$api$workteam$SearchResultReference == null ? (class$com$imanage$cms$api$workteam$SearchResultReference = class$("com.torrono.cms.api.workteam.SearchResultReference")) : class$com$imanage$cms$api$workteam$SearchResultReference, "APP::REPORT_RESULT", "C");
        initMaps(class$com$imanage$cms$api$workteam$impl$SavedSearchImpl == null ? (class$com$imanage$cms$api$workteam$impl$SavedSearchImpl = class$("com.torrono.cms.api.workteam.impl.SavedSearchImpl")) : class$com$imanage$cms$api$workteam$impl$SavedSearchImpl,
                class$com$imanage$cms$api$workteam$SavedSearch == null ? (class$com$imanage$cms$api$workteam$SavedSearch = class$("com.torrono.cms.api.workteam.SavedSearch")) : class$com$imanage$cms$api$workteam$SavedSearch, "APP::SAVED_SEARCH", "D");
        initMaps(class$com$imanage$cms$api$workteam$impl$ReportImpl == null ? (class$com$imanage$cms$api$workteam$impl$ReportImpl = class$("com.torrono.cms.api.workteam.impl.ReportImpl")) : class$com$imanage$cms$api$workteam$impl$ReportImpl,
                class$com$imanage$cms$api$workteam$Report == null ? (class$com$imanage$cms$api$workteam$Report = class$("com.torrono.cms.api.workteam.Report")) : class$com$imanage$cms$api$workteam$Report, "APP::REPORT", "D");
        // From this entry on, most registrations pass the code "M". ActivityType is the only "M"
        // entry whose object type uses the APP:: prefix.
        initMaps(class$com$imanage$cms$api$workteam$impl$ApplicationFormatImpl == null ? (class$com$imanage$cms$api$workteam$impl$ApplicationFormatImpl = class$("com.torrono.cms.api.workteam.impl.ApplicationFormatImpl")) : class$com$imanage$cms$api$workteam$impl$ApplicationFormatImpl,
                class$com$imanage$cms$api$workteam$ApplicationFormat == null ? (class$com$imanage$cms$api$workteam$ApplicationFormat = class$("com.torrono.cms.api.workteam.ApplicationFormat")) : class$com$imanage$cms$api$workteam$ApplicationFormat, "BASE::APP_FORMAT", "M");
        // VersionLabel is the only entry with a multi-letter code, "CAT", so code strings are not
        // limited to a single character.
        initMaps(class$com$imanage$cms$api$workteam$impl$VersionLabelImpl == null ? (class$com$imanage$cms$api$workteam$impl$VersionLabelImpl = class$("com.torrono.cms.api.workteam.impl.VersionLabelImpl")) : class$com$imanage$cms$api$workteam$impl$VersionLabelImpl,
                class$com$imanage$cms$api$workteam$VersionLabel == null ? (class$com$imanage$cms$api$workteam$VersionLabel = class$("com.torrono.cms.api.workteam.VersionLabel")) : class$com$imanage$cms$api$workteam$VersionLabel, "BASE::VERSION_LABEL", "CAT");
        initMaps(class$com$imanage$cms$api$workteam$impl$SystemActionImpl == null ? (class$com$imanage$cms$api$workteam$impl$SystemActionImpl = class$("com.torrono.cms.api.workteam.impl.SystemActionImpl")) : class$com$imanage$cms$api$workteam$impl$SystemActionImpl,
                class$com$imanage$cms$api$workteam$SystemAction == null ? (class$com$imanage$cms$api$workteam$SystemAction = class$("com.torrono.cms.api.workteam.SystemAction")) : class$com$imanage$cms$api$workteam$SystemAction, "BASE::SYS_ACTION", "M");
        initMaps(class$com$imanage$cms$api$workteam$impl$LocaleStringImpl == null ? (class$com$imanage$cms$api$workteam$impl$LocaleStringImpl = class$("com.torrono.cms.api.workteam.impl.LocaleStringImpl")) : class$com$imanage$cms$api$workteam$impl$LocaleStringImpl,
                class$com$imanage$cms$api$workteam$LocaleString == null ? (class$com$imanage$cms$api$workteam$LocaleString = class$("com.torrono.cms.api.workteam.LocaleString")) : class$com$imanage$cms$api$workteam$LocaleString, "BASE::LOCALE_STRING", "M");
        // The ActivityType interface lives in the auditlogging subpackage, while its
        // implementation stays in impl. The name passed to class$ must include that subpackage.
        initMaps(class$com$imanage$cms$api$workteam$impl$ActivityTypeImpl == null ? (class$com$imanage$cms$api$workteam$impl$ActivityTypeImpl = class$("com.torrono.cms.api.workteam.impl.ActivityTypeImpl")) : class$com$imanage$cms$api$workteam$impl$ActivityTypeImpl,
                class$com$imanage$cms$api$workteam$auditlogging$ActivityType == null ? (class$com$imanage$cms$api$workteam$auditlogging$ActivityType = class$("com.torrono.cms.api.workteam.auditlogging.ActivityType")) : class$com$imanage$cms$api$workteam$auditlogging$ActivityType, "APP::ACTIVITY_TYPE", "M");

        // The DeliveryMode, DeliveryPriority and NotificationEventType interfaces come from the
        // notification subpackage. Their implementation names still use the impl package.
        initMaps(class$com$imanage$cms$api$workteam$impl$DeliveryModeImpl == null ? (class$com$imanage$cms$api$workteam$impl$DeliveryModeImpl = class$("com.torrono.cms.api.workteam.impl.DeliveryModeImpl")) : class$com$imanage$cms$api$workteam$impl$DeliveryModeImpl,
                class$com$imanage$cms$api$workteam$notification$DeliveryMode == null ? (class$com$imanage$cms$api$workteam$notification$DeliveryMode = class$("com.torrono.cms.api.workteam.notification.DeliveryMode")) : class$com$imanage$cms$api$workteam$notification$DeliveryMode, "BASE::DELIVERY_MODE", "M");

        initMaps(class$com$imanage$cms$api$workteam$impl$DeliveryPriorityImpl == null ? (class$com$imanage$cms$api$workteam$impl$DeliveryPriorityImpl = class$("com.torrono.cms.api.workteam.impl.DeliveryPriorityImpl")) : class$com$imanage$cms$api$workteam$impl$DeliveryPriorityImpl,
                class$com$imanage$cms$api$workteam$notification$DeliveryPriority == null ? (class$com$imanage$cms$api$workteam$notification$DeliveryPriority = class$("com.torrono.cms.api.workteam.notification.DeliveryPriority")) : class$com$imanage$cms$api$workteam$notification$DeliveryPriority, "BASE::DELIVERY_PRIORITY", "M");

        initMaps(class$com$imanage$cms$api$workteam$impl$NotificationEventTypeImpl == null ? (class$com$imanage$cms$api$workteam$impl$NotificationEventTypeImpl = class$("com.torrono.cms.api.workteam.impl.NotificationEventTypeImpl")) : class$com$imanage$cms$api$workteam$impl$NotificationEventTypeImpl,
                class$com$imanage$cms$api$workteam$notification$NotificationEventType == null ? (class$com$imanage$cms$api$workteam$notification$NotificationEventType = class$("com.torrono.cms.api.workteam.notification.NotificationEventType")) : class$com$imanage$cms$api$workteam$notification$NotificationEventType, "BASE::NOTIFICATION_EVENT_TYPE", "M");

        initMaps(class$com$imanage$cms$api$workteam$impl$RetentionRuleImpl == null ? (class$com$imanage$cms$api$workteam$impl$RetentionRuleImpl = class$("com.torrono.cms.api.workteam.impl.RetentionRuleImpl")) : class$com$imanage$cms$api$workteam$impl$RetentionRuleImpl,
                class$com$imanage$cms$api$workteam$RetentionRule == null ? (class$com$imanage$cms$api$workteam$RetentionRule = class$("com.torrono.cms.api.workteam.RetentionRule")) : class$com$imanage$cms$api$workteam$RetentionRule, "BASE::RETENTION_RULE", "M");

        initMaps(class$com$imanage$cms$api$workteam$impl$LegalHoldImpl == null ? (class$com$imanage$cms$api$workteam$impl$LegalHoldImpl = class$("com.torrono.cms.api.workteam.impl.LegalHoldImpl")) : class$com$imanage$cms$api$workteam$impl$LegalHoldImpl,
                class$com$imanage$cms$api$workteam$LegalHold == null ? (class$com$imanage$cms$api$workteam$LegalHold = class$("com.torrono.cms.api.workteam.LegalHold")) : class$com$imanage$cms$api$workteam$LegalHold, "BASE::LEGAL_HOLD", "M");

    }
}
