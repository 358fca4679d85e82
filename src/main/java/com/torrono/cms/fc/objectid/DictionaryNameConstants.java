package com.torrono.cms.fc.objectid;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>DictionaryNameConstants</code> is a class which contains the
 * constants defining different dictionary names.
 *
 */
public class DictionaryNameConstants {

    /**
     * Constant defining Activity Type dictionary name.
     */
    public static final String ACTIVITY_TYPE_DN = "APP::ACTIVITY_TYPE";

    /**
     * Constant defining Format dictionary name.
     */
    public static final String FORMAT_DN = "BASE::APP_FORMAT";

    /**
     * Constant defining Association dictionary name.
     */
    public static final String ASSOCIATION_DN = "APP::ASSOCIATION";

    /**
     * Constant defining Attachment dictionary name.
     */
    public static final String ATTACHMENT_DN = "BASE::ATTACHMENT";

    /**
     * Constant defining BookmarkIt document dictionary name.
     */
    public static final String BOOKMARK_ITDOCUMENT_DN = "APP::BOOKMARK_ITDOCUMENT";

    /**
     * Constant defining Calendar dictionary name.
     */
    public static final String CALENDAR_DN = "APP::CALENDAR";

    /**
     * Constant defining Catalog Folder dictionary name.
     */
    public static final String CATALOG_FOLDER_DN = "APP::CATALOG_FOLDER";

    /**
     * Constant defining Catalog dictionary name.
     */
    public static final String CATALOG_DN = "APP::CATALOG";

    /**
     * Constant defining Checkout Summary dictionary name.
     */
    public static final String CHECKOUT_SUMMARY_DN = "APP::CHECKOUT_SUMMARY";

    /**
     * Constant defining Choice dictionary name.
     */
    public static final String CHOICE_DN = "APP::CHOICE";

    /**
     * Constant defining Collaboration Activity Log dictionary name.
     */
    public static final String COLLABORATION_ACTIVITY_LOG_DN = "APP::COLLABORATION_ACTIVITY_LOG";

    /**
     * Constant defining Command Registration dictionary name.
     */
    public static final String COMMAND_REGISTRATION_DN = "APP::COMMAND_REGISTRATION";

    /**
     * Constant defining Config Document dictionary name.
     */
    public static final String CONFIG_DOCUMENT_DN = "BASE::CONFIG_DOCUMENT";

    /**
     * Constant defining Contact dictionary name.
     */
    public static final String CONTACT_DN = "APP::CONTACT";

    /**
     * Constant defining Datasource Registration dictionary name.
     */
    public static final String DATASOURCE_REGISTRATION_DN = "APP::DATASOURCE_REGISTRATION";

    /**
     * Constant defining Delivery Mode dictionary name.
     */
    public static final String DELIVERY_MODE_DN = "BASE::DELIVERY_MODE";

    /**
     * Constant defining Delivery Priority dictionary name.
     */
    public static final String DELIVERY_PRIORITY_DN = "BASE::DELIVERY_PRIORITY";

    /**
     * Constant defining Discussion Thread dictionary name.
     */
    public static final String DISCUSSIONTHREAD_DN = "APP::DISCUSSIONTHREAD";

    /**
     * Constant defining Document Activity Log dictionary name.
     */
    public static final String DOCUMENT_ACTIVITY_LOG_DN = "APP::DOCUMENT_ACTIVITY_LOG";

    /**
     * Constant defining Document dictionary name.
     */
    public static final String ITDOCUMENT_DN = "APP::ITDOCUMENT";

    /**
     * Constant defining Email document dictionary name.
     */
    public static final String EMAIL_ITDOCUMENT_DN = "APP::EMAIL_ITDOCUMENT";

    /**
     * Constant defining Calendar Event dictionary name.
     */
    public static final String EVENT_DN = "APP::EVENT";

    /**
     * Constant defining Event Rule dictionary name.
     */
    public static final String EVENT_RULE_DN = "BASE::EVENT_RULE";

    /**
     * Constant defining Facility dictionary name.
     */
    public static final String FACILITY_DN = "APP::FACILITY";

    /**
     * Constant defining Favorites Item dictionary name.
     */
    public static final String FAVORITES_ITEM_DN = "APP::FAVORITES_ITEM";

    /**
     * Constant defining Folder dictionary name.
     */
    public static final String FOLDER_DN = "APP::FOLDER";

    /**
     * Constant defining Frame dictionary name.
     */
    public static final String FRAME_DN = "APP::FRAME";

    /**
     * Constant defining Home Page dictionary name.
     */
    public static final String HOME_PAGE_DN = "APP::HOME_PAGE";

    /**
     * Constant defining Inbox dictionary name.
     */
    public static final String INBOX_DN = "APP::INBOX";

    /**
     * Constant defining Issue dictionary name.
     */
    public static final String ISSUE_DN = "APP::ISSUE";

    /**
     * Constant defining Issue List dictionary name.
     */
    public static final String ISSUELIST_DN = "APP::ISSUELIST";

    /**
     * Constant defining Legal Hold dictionary name.
     */
    public static final String LEGAL_HOLD_DN = "BASE::LEGAL_HOLD";

    /**
     * Constant defining Locale String dictionary name.
     */
    public static final String LOCALE_STRING_DN = "BASE::LOCALE_STRING";

    /**
     * Constant defining Email message dictionary name.
     */
    public static final String MESSAGE_DN = "APP::MESSAGE";

    /**
     * Constant defining Milestone dictionary name.
     */
    public static final String MILESTONE_DN = "APP::MILESTONE";

    /**
     * Constant defining Milestone List dictionary name.
     */
    public static final String MILESTONELIST_DN = "APP::MILESTONELIST";

    /**
     * Constant defining News dictionary name.
     */
    public static final String NEWS_DN = "APP::NEWS";

    /**
     * Constant defining Note dictionary name.
     */
    public static final String NOTE_DN = "APP::NOTE";

    /**
     * Constant defining Notification Event dictionary name.
     */
    public static final String NOTIFICATION_EVENT_DN = "BASE::NOTIFICATION_EVENT";

    /**
     * Constant defining Notification Event Type dictionary name.
     */
    public static final String NOTIFICATION_EVENT_TYPE_DN = "BASE::NOTIFICATION_EVENT_TYPE";

    /**
     * Constant defining Notification List dictionary name.
     */
    public static final String NOTIFICATION_LIST_DN = "BASE::NOTIFICATION_LIST";

    /**
     * Constant defining Notification Message dictionary name.
     */
    public static final String NOTIFICATION_MESSAGE_DN = "BASE::NOTIFICATION_MESSAGE";

    /**
     * Constant defining Parameter dictionary name.
     */
    public static final String PARAMETER_DN = "APP::PARAMETER";

    /**
     * Constant defining Project dictionary name.
     */
    public static final String PROJECT_DN = "APP::PROJECT";

    /**
     * Constant defining RM Action dictionary name.
     */
    public static final String RM_ACTION_DN = "BASE::RM_ACTION";
    
    /**
     * Constant defining SYS_AUDIT_LOG dictionary name.
     */
    public static final String SYS_AUDIT_LOG_DN = "BASE::SYS_AUDIT_LOG";

    /**
     * Constant defining Reminder Rule dictionary name.
     */
    public static final String REMINDER_RULE_DN = "BASE::REMINDER_RULE";

    /**
     * Constant defining Report dictionary name.
     */
    public static final String REPORT_DN = "APP::REPORT";

    /**
     * Constant defining Retention Rule dictionary name.
     */
    public static final String RETENTION_RULE_DN = "BASE::RETENTION_RULE";

    /**
     * Constant defining Review dictionary name.
     */
    public static final String REVIEW_DN = "APP::REVIEW";

    /**
     * Constant defining Review Log dictionary name.
     */
    public static final String REVIEW_LOG_DN = "APP::REVIEW_LOG";

    /**
     * Constant defining Saved Search dictionary name.
     */
    public static final String SAVED_SEARCH_DN = "APP::SAVED_SEARCH";

    /**
     * Constant defining Saved Search Result dictionary name.
     */
    public static final String SAVED_SEARCH_RESULT_DN = "APP::SAVED_SEARCH_RESULT";

    /**
     * Constant defining Security Policy dictionary name.
     */
    public static final String SECURITY_POLICY_DN = "BASE::SECURITYPOLICY";

    /**
     * Constant defining Subscription Item dictionary name.
     */
    public static final String SUBSCRIPTIONS_ITEM_DN = "APP::SUBSCRIPTIONS_ITEM";

    /**
     * Constant defining Task dictionary name.
     */
    public static final String TASK_DN = "APP::TASK";

    /**
     * Constant defining Task List dictionary name.
     */
    public static final String TASKLIST_DN = "APP::TASKLIST";

    /**
     * Constant defining Trash Record dictionary name.
     */
    public static final String TRASHRECORD_DN = "BASE::TRASHRECORD";

    /**
     * Constant defining Trustee dictionary name.
     */
    public static final String TRUSTEE_DN = "BASE::TRUSTEE";

    /**
     * Constant defining Version dictionary name.
     */
    public static final String VERSION_DN = "BASE::VERSION";

    /**
     * Constant defining Version Label dictionary name.
     */
    public static final String VERSION_LABEL_DN = "BASE::VERSION_LABEL";

    /**
     * Constant defining Worklet Registration dictionary name.
     */
    public static final String WORKLET_REGISTRATION_DN = "APP::WORKLET_REGISTRATION";

    /**
     * Constant defining the Work List Item dictionary name.
     */
    public static final String WORKLIST_ITEM_DN = "APP::WORKLIST_ITEM";

    /**
     * Constant defining the Work Space dictionary name.
     */
    public static final String WORKSPACE_DN = "BASE::WORKSPACE";


    /**
     * Constant defining the activity type dictionary abbreviation.
     */
    public static final String ABBR_ACTIVITY_TYPE_DN = "A";

    /**
     * Constant defining the association dictionary abbreviation.
     */
    public static final String ABBR_ASSOCIATION_DN = "AS";

    /**
     * Constant defining the attachment dictionary abbreviation.
     */
    public static final String ABBR_ATTACHMENT_DN = "AT";

    /**
     * Constant defining the Bookmark IT document dictionary abbreviation.
     */
    public static final String ABBR_BOOKMARK_ITDOCUMENT_DN = "B";

    /**
     * Constant defining the Calendar dictionary abbreviation.
     */
    public static final String ABBR_CALENDAR_DN = "CR";

    /**
     * Constant defining the Catalog Folder dictionary abbreviation.
     */
    public static final String ABBR_CATALOG_FOLDER_DN = "CF";

    /**
     * Constant defining the Catalog dictionary abbreviation.
     */
    public static final String ABBR_CATALOG_DN = "C";

    /**
     * Constant defining the Checkout Summary dictionary abbreviation.
     */
    public static final String ABBR_CHECKOUT_SUMMARY_DN = "CS";

    /**
     * Constant defining the Choice dictionary abbreviation.
     */
    public static final String ABBR_CHOICE_DN = "CH";

    /**
     * Constant defining the Collaboration Activity Log dictionary abbreviation.
     */
    public static final String ABBR_COLLABORATION_ACTIVITY_LOG_DN = "CL";

    /**
     * Constant defining the Command Registration dictionary abbreviation.
     */
    public static final String ABBR_COMMAND_REGISTRATION_DN = "CN";

    /**
     * Constant defining the Config Document dictionary abbreviation.
     */
    public static final String ABBR_CONFIG_DOCUMENT_DN = "CD";

    /**
     * Constant defining the Contact dictionary abbreviation.
     */
    public static final String ABBR_CONTACT_DN = "CT";

    /**
     * Constant defining the Datasource Registration dictionary abbreviation.
     */
    public static final String ABBR_DATASOURCE_REGISTRATION_DN = "DR";

    /**
     * Constant defining the Delivery Mode dictionary abbreviation.
     */
    public static final String ABBR_DELIVERY_MODE_DN = "DM";

    /**
     * Constant defining the Delivery Priority dictionary abbreviation.
     */
    public static final String ABBR_DELIVERY_PRIORITY_DN = "DP";

    /**
     * Constant defining the Discussion Thread dictionary abbreviation.
     */
    public static final String ABBR_DISCUSSIONTHREAD_DN = "DT";

    /**
     * Constant defining the Document Activity Log dictionary abbreviation.
     */
    public static final String ABBR_DOCUMENT_ACTIVITY_LOG_DN = "DL";

    /**
     * Constant defining the Document dictionary abbreviation.
     */
    public static final String ABBR_ITDOCUMENT_DN = "D";

    /**
     * Constant defining the Email document abbreviation.
     */
    public static final String ABBR_EMAIL_ITDOCUMENT_DN = "ED";

    /**
     * Constant defining the Calendar Event dictionary abbreviation.
     */
    public static final String ABBR_EVENT_DN = "E";

    /**
     * Constant defining the Event Rule dictionary abbreviation.
     */
    public static final String ABBR_EVENT_RULE_DN = "ER";

    /**
     * Constant defining the Facility dictionary abbreviation.
     */
    public static final String ABBR_FACILITY_DN = "F";

    /**
     * Constant defining the Favorites Item dictionary abbreviation.
     */
    public static final String ABBR_FAVORITES_ITEM_DN = "FI";

    /**
     * Constant defining the Folder dictionary abbreviation.
     */
    public static final String ABBR_FOLDER_DN = "FD";

    /**
     * Constant defining the Frame dictionary abbreviation.
     */
    public static final String ABBR_FRAME_DN = "FR";

    /**
     * Constant defining the Home Page dictionary abbreviation.
     */
    public static final String ABBR_HOME_PAGE_DN = "HP";

    /**
     * Constant defining the Inbox dictionary abbreviation.
     */
    public static final String ABBR_INBOX_DN = "IB";

    /**
     * Constant defining the Issue dictionary abbreviation.
     */
    public static final String ABBR_ISSUE_DN = "I";

    /**
     * Constant defining the Issue List dictionary abbreviation.
     */
    public static final String ABBR_ISSUELIST_DN = "IL";
    
    /**
     * Constant defining the format dictionary abbreviation.
     */
    public static final String ABBR_FORMAT_DN = "FM";

    /**
     * Constant defining the Legal Hold dictionary abbreviation.
     */
    public static final String ABBR_LEGAL_HOLD_DN = "LH";

    /**
     * Constant defining the Locale String dictionary abbreviation.
     */
    public static final String ABBR_LOCALE_STRING_DN = "LS";

    /**
     * Constant defining the Email message dictionary abbreviation.
     */
    public static final String ABBR_MESSAGE_DN = "M";

    /**
     * Constant defining the Milestone dictionary abbreviation.
     */
    public static final String ABBR_MILESTONE_DN = "MS";

    /**
     * Constant defining the Milestone List dictionary abbreviation.
     */
    public static final String ABBR_MILESTONELIST_DN = "ML";

    /**
     * Constant defining the News dictionary abbreviation.
     */
    public static final String ABBR_NEWS_DN = "NW";

    /**
     * Constant defining the Note dictionary abbreviation.
     */
    public static final String ABBR_NOTE_DN = "NO";

    /**
     * Constant defining the Notification Event dictionary abbreviation.
     */
    public static final String ABBR_NOTIFICATION_EVENT_DN = "NE";

    /**
     * Constant defining the Notification Event Type dictionary abbreviation.
     */
    public static final String ABBR_NOTIFICATION_EVENT_TYPE_DN = "NT";

    /**
     * Constant defining the Notification List store dictionary abbreviation.
     */
    public static final String ABBR_NOTIFICATION_LIST_DN = "NL";

    /**
     * Constant defining the Notification Message dictionary abbreviation.
     */
    public static final String ABBR_NOTIFICATION_MESSAGE_DN = "NM";

    /**
     * Constant defining the Parameter dictionary abbreviation.
     */
    public static final String ABBR_PARAMETER_DN = "PM";

    /**
     * Constant defining the Project dictionary abbreviation.
     */
    public static final String ABBR_PROJECT_DN = "PJ";

    /**
     * Constant defining the RM action dictionary abbreviation.
     */
    public static final String ABBR_RM_ACTION_DN = "RM";

    /**
     * Constant defining the Reminder Rule dictionary abbreviation.
     */
    public static final String ABBR_REMINDER_RULE_DN = "RR";

    /**
     * Constant defining the Report dictionary abbreviation.
     */
    public static final String ABBR_REPORT_DN = "R";

    /**
     * Constant defining the Retention Rule dictionary abbreviation.
     */
    public static final String ABBR_RETENTION_RULE_DN = "RN";

    /**
     * Constant defining the SysAuditLog dictionary abbreviation.
     */
    public static final String ABBR_SYS_AUDIT_LOG_DN = "RA";
    
    /**
     * Constant defining the Review dictionary abbreviation.
     */
    public static final String ABBR_REVIEW_DN = "RW";

    /**
     * Constant defining the Review Log dictionary abbreviation.
     */
    public static final String ABBR_REVIEW_LOG_DN = "RL";

    /**
     * Constant defining the Saved Search dictionary abbreviation.
     */
    public static final String ABBR_SAVED_SEARCH_DN = "S";

    /**
     * Constant defining the Saved Search Result dictionary abbreviation.
     */
    public static final String ABBR_SAVED_SEARCH_RESULT_DN = "SR";

    /**
     * Constant defining the Security Policy dictionary abbreviation.
     */
    public static final String ABBR_SECURITY_POLICY_DN = "SP";

    /**
     * Constant defining the Subscriptions Item dictionary abbreviation.
     */
    public static final String ABBR_SUBSCRIPTIONS_ITEM_DN = "SI";

    /**
     * Constant defining the Task dictionary abbreviation.
     */
    public static final String ABBR_TASK_DN = "T";

    /**
     * Constant defining the Task List dictionary abbreviation.
     */
    public static final String ABBR_TASKLIST_DN = "TL";

    /**
     * Constant defining the Trustee dictionary abbreviation.
     */
    public static final String ABBR_TRUSTEE_DN = "TE";

    /**
     * Constant defining the TrashRecord dictionary abbreviation.
     */
    public static final String ABBR_TRASHRECORD_DN = "TR";

    /**
     * Constant defining the Version dictionary abbreviation.
     */
    public static final String ABBR_VERSION_DN = "V";

    /**
     * Constant defining the Version Label dictionary abbreviation.
     */
    public static final String ABBR_VERSION_LABEL_DN = "VL";

    /**
     * Constant defining the Worklet Registration dictionary abbreviation.
     */
    public static final String ABBR_WORKLET_REGISTRATION_DN = "WR";

    /**
     * Constant defining the Worklist Item dictionary abbreviation.
     */
    public static final String ABBR_WORKLIST_ITEM_DN = "WI";

    /**
     * Constant defining the Workspace dictionary abbreviation.
     */
    public static final String ABBR_WORKSPACE_DN = "W";

    /**
     * Maps each full dictionary name (the "APP::" or "BASE::" form) to its short abbreviation, for
     * example "BASE::APP_FORMAT" to "FM". The raw Map type means get returns Object, so callers
     * must cast the result to String. A name not listed here gives null, not an exception. Lookups
     * match whole keys only, which matters because several abbreviations are prefixes of others
     * ("C", "CF", "CR"; "D", "DR", "DL").
     */
    public static final Map dnV1toV2ConversionMap = new HashMap<String, String>(
            128);

    /**
     * Inverse of dnV1toV2ConversionMap: abbreviation to full name, for example "FM" to
     * "BASE::APP_FORMAT". An abbreviation alone does not say whether the name carries "APP::" or
     * "BASE::", so this map is the only place the prefix is recovered. Both maps hold 64 entries.
     * With a starting capacity of 128 and HashMap's default 0.75 load factor, a resize happens
     * only past 96 entries, so the table is never rehashed while it is filled.
     */
    public static final Map dnV2toV1ConversionMap = new HashMap<String, String>(
            128);

    static {
        // Filled once during class initialization, which the JVM finishes before any thread can
        // read these fields. Concurrent reads afterwards need no locking only as long as nothing
        // else puts into either map. Every abbreviation and every full name must stay unique. A
        // repeated key makes the later put overwrite the earlier one without error, and the two
        // maps would then no longer be exact inverses. When adding a dictionary, declare both
        // constants and add one line here and the mirrored line in the block below.
        dnV2toV1ConversionMap.put(ABBR_ACTIVITY_TYPE_DN, ACTIVITY_TYPE_DN);
        dnV2toV1ConversionMap.put(ABBR_ASSOCIATION_DN, ASSOCIATION_DN);
        dnV2toV1ConversionMap.put(ABBR_ATTACHMENT_DN, ATTACHMENT_DN);
        dnV2toV1ConversionMap.put(ABBR_BOOKMARK_ITDOCUMENT_DN,
                BOOKMARK_ITDOCUMENT_DN);
        dnV2toV1ConversionMap.put(ABBR_CALENDAR_DN, CALENDAR_DN);
        dnV2toV1ConversionMap.put(ABBR_CATALOG_FOLDER_DN, CATALOG_FOLDER_DN);
        // "C" is a one-letter abbreviation and a prefix of "CR", "CF", "CS", "CH", "CL", "CN",
        // "CD" and "CT". It is kept apart from them only by exact key matching.
        dnV2toV1ConversionMap.put(ABBR_CATALOG_DN, CATALOG_DN);
        dnV2toV1ConversionMap.put(ABBR_CHECKOUT_SUMMARY_DN,
                CHECKOUT_SUMMARY_DN);
        dnV2toV1ConversionMap.put(ABBR_CHOICE_DN, CHOICE_DN);
        dnV2toV1ConversionMap.put(ABBR_COLLABORATION_ACTIVITY_LOG_DN,
                COLLABORATION_ACTIVITY_LOG_DN);
        dnV2toV1ConversionMap.put(ABBR_COMMAND_REGISTRATION_DN,
                COMMAND_REGISTRATION_DN);
        dnV2toV1ConversionMap.put(ABBR_CONFIG_DOCUMENT_DN, CONFIG_DOCUMENT_DN);
        dnV2toV1ConversionMap.put(ABBR_CONTACT_DN, CONTACT_DN);
        dnV2toV1ConversionMap.put(ABBR_DATASOURCE_REGISTRATION_DN,
                DATASOURCE_REGISTRATION_DN);
        dnV2toV1ConversionMap.put(ABBR_DELIVERY_MODE_DN, DELIVERY_MODE_DN);
        dnV2toV1ConversionMap.put(ABBR_DELIVERY_PRIORITY_DN,
                DELIVERY_PRIORITY_DN);
        dnV2toV1ConversionMap.put(ABBR_DISCUSSIONTHREAD_DN, DISCUSSIONTHREAD_DN);
        dnV2toV1ConversionMap.put(ABBR_DOCUMENT_ACTIVITY_LOG_DN,
                DOCUMENT_ACTIVITY_LOG_DN);
        // "D" is also a prefix of other abbreviations ("DR", "DM", "DP", "DT", "DL"), as is "E" of
        // "ER" and "ED". Like "C", each resolves correctly only through a whole-key lookup.
        dnV2toV1ConversionMap.put(ABBR_ITDOCUMENT_DN, ITDOCUMENT_DN);
        dnV2toV1ConversionMap.put(ABBR_EMAIL_ITDOCUMENT_DN, EMAIL_ITDOCUMENT_DN);
        dnV2toV1ConversionMap.put(ABBR_EVENT_DN, EVENT_DN);
        dnV2toV1ConversionMap.put(ABBR_EVENT_RULE_DN, EVENT_RULE_DN);
        dnV2toV1ConversionMap.put(ABBR_FACILITY_DN, FACILITY_DN);
        dnV2toV1ConversionMap.put(ABBR_FAVORITES_ITEM_DN, FAVORITES_ITEM_DN);
        dnV2toV1ConversionMap.put(ABBR_FOLDER_DN, FOLDER_DN);
        // The full name here is "BASE::APP_FORMAT". The "APP_" is part of the dictionary name
        // itself, not the "APP::" prefix, so code that splits on "::" gets "APP_FORMAT" as the
        // bare name.
        dnV2toV1ConversionMap.put(ABBR_FORMAT_DN, FORMAT_DN);
        dnV2toV1ConversionMap.put(ABBR_FRAME_DN, FRAME_DN);
        dnV2toV1ConversionMap.put(ABBR_HOME_PAGE_DN, HOME_PAGE_DN);
        dnV2toV1ConversionMap.put(ABBR_INBOX_DN, INBOX_DN);
        dnV2toV1ConversionMap.put(ABBR_ISSUE_DN, ISSUE_DN);
        dnV2toV1ConversionMap.put(ABBR_ISSUELIST_DN, ISSUELIST_DN);
        dnV2toV1ConversionMap.put(ABBR_LEGAL_HOLD_DN, LEGAL_HOLD_DN);
        dnV2toV1ConversionMap.put(ABBR_LOCALE_STRING_DN, LOCALE_STRING_DN);
        dnV2toV1ConversionMap.put(ABBR_MESSAGE_DN, MESSAGE_DN);
        dnV2toV1ConversionMap.put(ABBR_MILESTONE_DN, MILESTONE_DN);
        dnV2toV1ConversionMap.put(ABBR_MILESTONELIST_DN, MILESTONELIST_DN);
        dnV2toV1ConversionMap.put(ABBR_NEWS_DN, NEWS_DN);
        dnV2toV1ConversionMap.put(ABBR_NOTE_DN, NOTE_DN);
        dnV2toV1ConversionMap.put(ABBR_NOTIFICATION_EVENT_DN,
                NOTIFICATION_EVENT_DN);
        dnV2toV1ConversionMap.put(ABBR_NOTIFICATION_EVENT_TYPE_DN,
                NOTIFICATION_EVENT_TYPE_DN);
        dnV2toV1ConversionMap.put(ABBR_NOTIFICATION_LIST_DN,
                NOTIFICATION_LIST_DN);
        dnV2toV1ConversionMap.put(ABBR_NOTIFICATION_MESSAGE_DN,
                NOTIFICATION_MESSAGE_DN);
        dnV2toV1ConversionMap.put(ABBR_PARAMETER_DN, PARAMETER_DN);
        dnV2toV1ConversionMap.put(ABBR_PROJECT_DN, PROJECT_DN);
        dnV2toV1ConversionMap.put(ABBR_RM_ACTION_DN, RM_ACTION_DN);
        // The abbreviation for SYS_AUDIT_LOG_DN is "RA", which sits among the "R" abbreviations
        // rather than starting with "S". Look it up through the constant instead of deriving it
        // from the name.
        dnV2toV1ConversionMap.put(ABBR_SYS_AUDIT_LOG_DN, SYS_AUDIT_LOG_DN);
        dnV2toV1ConversionMap.put(ABBR_REMINDER_RULE_DN, REMINDER_RULE_DN);
        dnV2toV1ConversionMap.put(ABBR_REPORT_DN, REPORT_DN);
        dnV2toV1ConversionMap.put(ABBR_RETENTION_RULE_DN, RETENTION_RULE_DN);
        dnV2toV1ConversionMap.put(ABBR_REVIEW_DN, REVIEW_DN);
        dnV2toV1ConversionMap.put(ABBR_REVIEW_LOG_DN, REVIEW_LOG_DN);
        dnV2toV1ConversionMap.put(ABBR_SAVED_SEARCH_DN, SAVED_SEARCH_DN);
        dnV2toV1ConversionMap.put(ABBR_SAVED_SEARCH_RESULT_DN,
                SAVED_SEARCH_RESULT_DN);
        // The stored name is "BASE::SECURITYPOLICY", with no underscore, although the constant is
        // SECURITY_POLICY_DN. Compare against the constant, not a string built from the constant's
        // name. The same holds for TRASHRECORD_DN, DISCUSSIONTHREAD_DN, ISSUELIST_DN,
        // MILESTONELIST_DN and TASKLIST_DN.
        dnV2toV1ConversionMap.put(ABBR_SECURITY_POLICY_DN, SECURITY_POLICY_DN);
        dnV2toV1ConversionMap.put(ABBR_SUBSCRIPTIONS_ITEM_DN,
                SUBSCRIPTIONS_ITEM_DN);
        dnV2toV1ConversionMap.put(ABBR_TASK_DN, TASK_DN);
        dnV2toV1ConversionMap.put(ABBR_TASKLIST_DN, TASKLIST_DN);
        dnV2toV1ConversionMap.put(ABBR_TRASHRECORD_DN, TRASHRECORD_DN);
        dnV2toV1ConversionMap.put(ABBR_TRUSTEE_DN, TRUSTEE_DN);
        dnV2toV1ConversionMap.put(ABBR_VERSION_DN, VERSION_DN);
        dnV2toV1ConversionMap.put(ABBR_VERSION_LABEL_DN, VERSION_LABEL_DN);
        dnV2toV1ConversionMap.put(ABBR_WORKLET_REGISTRATION_DN,
                WORKLET_REGISTRATION_DN);
        dnV2toV1ConversionMap.put(ABBR_WORKLIST_ITEM_DN, WORKLIST_ITEM_DN);
        dnV2toV1ConversionMap.put(ABBR_WORKSPACE_DN, WORKSPACE_DN);

        // Mirrors the block above entry for entry, so for every pair v2 -> v1 there is v1 -> v2.
        // The two blocks share no state, so their order does not matter, but a name added to only
        // one block converts in one direction and gives null in the other.
        dnV1toV2ConversionMap.put(ACTIVITY_TYPE_DN, ABBR_ACTIVITY_TYPE_DN);
        dnV1toV2ConversionMap.put(ASSOCIATION_DN, ABBR_ASSOCIATION_DN);
        dnV1toV2ConversionMap.put(ATTACHMENT_DN, ABBR_ATTACHMENT_DN);
        dnV1toV2ConversionMap.put(BOOKMARK_ITDOCUMENT_DN,
                ABBR_BOOKMARK_ITDOCUMENT_DN);
        dnV1toV2ConversionMap.put(CALENDAR_DN, ABBR_CALENDAR_DN);
        dnV1toV2ConversionMap.put(CATALOG_FOLDER_DN, ABBR_CATALOG_FOLDER_DN);
        dnV1toV2ConversionMap.put(CATALOG_DN, ABBR_CATALOG_DN);
        dnV1toV2ConversionMap.put(CHECKOUT_SUMMARY_DN,
                ABBR_CHECKOUT_SUMMARY_DN);
        dnV1toV2ConversionMap.put(CHOICE_DN, ABBR_CHOICE_DN);
        dnV1toV2ConversionMap.put(COLLABORATION_ACTIVITY_LOG_DN,
                ABBR_COLLABORATION_ACTIVITY_LOG_DN);
        dnV1toV2ConversionMap.put(COMMAND_REGISTRATION_DN,
                ABBR_COMMAND_REGISTRATION_DN);
        dnV1toV2ConversionMap.put(CONFIG_DOCUMENT_DN, ABBR_CONFIG_DOCUMENT_DN);
        dnV1toV2ConversionMap.put(CONTACT_DN, ABBR_CONTACT_DN);
        dnV1toV2ConversionMap.put(DATASOURCE_REGISTRATION_DN,
                ABBR_DATASOURCE_REGISTRATION_DN);
        dnV1toV2ConversionMap.put(DELIVERY_MODE_DN, ABBR_DELIVERY_MODE_DN);
        dnV1toV2ConversionMap.put(DELIVERY_PRIORITY_DN,
                ABBR_DELIVERY_PRIORITY_DN);
        dnV1toV2ConversionMap.put(DISCUSSIONTHREAD_DN, ABBR_DISCUSSIONTHREAD_DN);
        dnV1toV2ConversionMap.put(DOCUMENT_ACTIVITY_LOG_DN,
                ABBR_DOCUMENT_ACTIVITY_LOG_DN);
        dnV1toV2ConversionMap.put(ITDOCUMENT_DN, ABBR_ITDOCUMENT_DN);
        dnV1toV2ConversionMap.put(EMAIL_ITDOCUMENT_DN, ABBR_EMAIL_ITDOCUMENT_DN);
        dnV1toV2ConversionMap.put(EVENT_DN, ABBR_EVENT_DN);
        dnV1toV2ConversionMap.put(EVENT_RULE_DN, ABBR_EVENT_RULE_DN);
        dnV1toV2ConversionMap.put(FACILITY_DN, ABBR_FACILITY_DN);
        dnV1toV2ConversionMap.put(FAVORITES_ITEM_DN, ABBR_FAVORITES_ITEM_DN);
        dnV1toV2ConversionMap.put(FOLDER_DN, ABBR_FOLDER_DN);
        dnV1toV2ConversionMap.put(FORMAT_DN, ABBR_FORMAT_DN);
        dnV1toV2ConversionMap.put(FRAME_DN, ABBR_FRAME_DN);
        dnV1toV2ConversionMap.put(HOME_PAGE_DN, ABBR_HOME_PAGE_DN);
        dnV1toV2ConversionMap.put(INBOX_DN, ABBR_INBOX_DN);
        dnV1toV2ConversionMap.put(ISSUE_DN, ABBR_ISSUE_DN);
        dnV1toV2ConversionMap.put(ISSUELIST_DN, ABBR_ISSUELIST_DN);
        dnV1toV2ConversionMap.put(LEGAL_HOLD_DN, ABBR_LEGAL_HOLD_DN);
        dnV1toV2ConversionMap.put(LOCALE_STRING_DN, ABBR_LOCALE_STRING_DN);
        dnV1toV2ConversionMap.put(MESSAGE_DN, ABBR_MESSAGE_DN);
        dnV1toV2ConversionMap.put(MILESTONE_DN, ABBR_MILESTONE_DN);
        dnV1toV2ConversionMap.put(MILESTONELIST_DN, ABBR_MILESTONELIST_DN);
        dnV1toV2ConversionMap.put(NEWS_DN, ABBR_NEWS_DN);
        dnV1toV2ConversionMap.put(NOTE_DN, ABBR_NOTE_DN);
        dnV1toV2ConversionMap.put(NOTIFICATION_EVENT_DN,
                ABBR_NOTIFICATION_EVENT_DN);
        dnV1toV2ConversionMap.put(NOTIFICATION_EVENT_TYPE_DN,
                ABBR_NOTIFICATION_EVENT_TYPE_DN);
        dnV1toV2ConversionMap.put(NOTIFICATION_LIST_DN,
                ABBR_NOTIFICATION_LIST_DN);
        dnV1toV2ConversionMap.put(NOTIFICATION_MESSAGE_DN,
                ABBR_NOTIFICATION_MESSAGE_DN);
        dnV1toV2ConversionMap.put(PARAMETER_DN, ABBR_PARAMETER_DN);
        dnV1toV2ConversionMap.put(PROJECT_DN, ABBR_PROJECT_DN);
        dnV1toV2ConversionMap.put(RM_ACTION_DN, ABBR_RM_ACTION_DN);
        dnV1toV2ConversionMap.put(SYS_AUDIT_LOG_DN, ABBR_SYS_AUDIT_LOG_DN);
        dnV1toV2ConversionMap.put(REMINDER_RULE_DN, ABBR_REMINDER_RULE_DN);
        dnV1toV2ConversionMap.put(REPORT_DN, ABBR_REPORT_DN);
        dnV1toV2ConversionMap.put(RETENTION_RULE_DN, ABBR_RETENTION_RULE_DN);
        dnV1toV2ConversionMap.put(REVIEW_DN, ABBR_REVIEW_DN);
        dnV1toV2ConversionMap.put(REVIEW_LOG_DN, ABBR_REVIEW_LOG_DN);
        dnV1toV2ConversionMap.put(SAVED_SEARCH_DN, ABBR_SAVED_SEARCH_DN);
        dnV1toV2ConversionMap.put(SAVED_SEARCH_RESULT_DN,
                ABBR_SAVED_SEARCH_RESULT_DN);
        dnV1toV2ConversionMap.put(SECURITY_POLICY_DN, ABBR_SECURITY_POLICY_DN);
        dnV1toV2ConversionMap.put(SUBSCRIPTIONS_ITEM_DN,
                ABBR_SUBSCRIPTIONS_ITEM_DN);
        dnV1toV2ConversionMap.put(TASK_DN, ABBR_TASK_DN);
        dnV1toV2ConversionMap.put(TASKLIST_DN, ABBR_TASKLIST_DN);
        dnV1toV2ConversionMap.put(TRASHRECORD_DN, ABBR_TRASHRECORD_DN);
        dnV1toV2ConversionMap.put(TRUSTEE_DN, ABBR_TRUSTEE_DN);
        dnV1toV2ConversionMap.put(VERSION_DN, ABBR_VERSION_DN);
        dnV1toV2ConversionMap.put(VERSION_LABEL_DN, ABBR_VERSION_LABEL_DN);
        dnV1toV2ConversionMap.put(WORKLET_REGISTRATION_DN,
                ABBR_WORKLET_REGISTRATION_DN);
        dnV1toV2ConversionMap.put(WORKLIST_ITEM_DN, ABBR_WORKLIST_ITEM_DN);
        dnV1toV2ConversionMap.put(WORKSPACE_DN, ABBR_WORKSPACE_DN);
    }
}
