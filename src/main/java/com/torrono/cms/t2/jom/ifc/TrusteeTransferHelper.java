/*
 * Moves every reference to a source trustee SID onto a destination trustee SID across the database
 * through the Library record API. transferTrustee first rewrites a fixed set of notification,
 * review-log and checkout tables by name. It then walks each dictionary foreign-key relation that
 * points at the trustee table. Most foreign tables get one bulk conditional update per field.
 * Access, denial, group-member, manager and workspace-member tables are fetched in chunks and
 * updated row by row on their primary keys, and the trustee multi-value table is skipped. Where a
 * table has a modified-time column, the change also stamps the current time.
 */
package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.ImRuntimeException;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.t2.jom.impl.JomRecordType;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.ProgressMonitor;

/**
 * Uses the dictionary meta data to move every reference to one trustee onto another trustee, across all the tables that refer to the
 * trustee table.
 */
public class TrusteeTransferHelper {
    /**
     * Simple Constructor
     */
    public TrusteeTransferHelper(Library lib) {
        // Every read, write and touch in this class goes through this library, so it must be
        // non-null before transferTrustee is called.
        myLibrary = lib;
    }

    /**
     * The monitor is typed Object; only a ProgressMonitor is used, and any other object or null
     * just means no progress reporting or cancellation.
     */
    public void transferTrustee(Integer sourceSid, Integer destinationSid, Object monitor) throws GeneralException {
        ProgressMonitor progressMonitor = null;
        if (monitor != null && monitor instanceof ProgressMonitor) {
            progressMonitor = (ProgressMonitor) monitor;
        }

        // These fixed tables are updated first by bulk conditions before the dictionary-driven
        // pass, and they run whether or not the user later cancels.
        updateNotificationTables(sourceSid, destinationSid);
        updateReviewLogTable(sourceSid, destinationSid);
        updateDocCheckoutTable(sourceSid, destinationSid);

        int i = 0;
        // Each entry describes a foreign table and the fields in it that hold a trustee SID.
        Collection relations = myLibrary.getDictionaryRelations(SchemaDefines202.DIT_TRUSTEE_KEY);
        int numRelations = relations.size();
        if (progressMonitor != null) {
            // The maximum is the number of relations, while progress below advances once per
            // processed foreign field.
            progressMonitor.setMaximum(numRelations);
        }

        Iterator relationIterator = relations.iterator();
        boolean bIsCancelled = false;
        // Cancellation is polled only after all fields of a relation are finished, so a relation
        // is never left half processed by a cancel.
        while (relationIterator.hasNext() && !bIsCancelled) {
            // Each relation names a foreign table; every one of its foreign fields
            // that equals sourceSid is set to destinationSid, one field at a time.
            DictionaryForeignKeyRelation relation = (DictionaryForeignKeyRelation) relationIterator.next();

            Long parentTableSid = relation.getForeignFieldTableRSID();
            JomRecordType tdForeignTable = (JomRecordType) myLibrary.getJomRecordType(parentTableSid);
            String tableName = tdForeignTable.getName();
            String nameSpace = null;

            CmsLog.info.println("Updating table " + tdForeignTable.getShortName() + "...");
            // The namespace is taken from the table name's prefix: "APP::X" gives
            // "APP::MODIFIED_TIME", and any name not starting with BASE:: or APP:: is assumed to
            // be EXT::.
            if (tableName.indexOf("BASE::") == 0) {
                nameSpace = "BASE::";
            } else if (tableName.indexOf("APP::") == 0) {
                nameSpace = "APP::";
            } else {
                nameSpace = "EXT::";
            }

            PropertyDescription modTimeField = null;
            boolean bHasModTime = tdForeignTable.hasProperty(nameSpace + "MODIFIED_TIME");
            if (bHasModTime) {
                modTimeField = tdForeignTable.getPropertyDescription(nameSpace + "MODIFIED_TIME");
            }

            Collection vForeignfieldSids = relation.getForeignFields();
            Iterator itForeignFields = vForeignfieldSids.iterator();
            while (itForeignFields.hasNext()) {
                DictionaryField foreignField = (DictionaryField) itForeignFields.next();

                // The condition is field name, " = ", and the integer, for example a source SID of
                // 42 gives "NAME = 42".
                String conditionForUpdate = foreignField.getName().getFullName() + " = " + sourceSid.intValue();

                // The delta record carries only the values to write: the new trustee SID and, if
                // present, the modified time.
                JomRecord deltaRecord = myLibrary.createJomRecord(parentTableSid);
                deltaRecord.setPropertyValue(new Long(foreignField.getSID()), destinationSid);

                // Set modified time here, so it goes in the update.
                if (modTimeField != null) {
                    deltaRecord.setPropertyValue(modTimeField.getSID(), new Date(System.currentTimeMillis()));
                }

                // These five tables are not bulk-updated; their matching rows are loaded and each
                // is updated on its own primary key.
                if (parentTableSid.longValue() == SchemaDefines202.ACL_ACCESS_KEY.longValue() || parentTableSid.longValue() == SchemaDefines202.ACL_DENIAL_KEY.longValue()
                        || parentTableSid.longValue() == SchemaDefines202.DIT_GROUP_MEMBER_KEY.longValue()
                        || parentTableSid.longValue() == SchemaDefines202.DIT_TRUSTEE_MANAGER_KEY.longValue()
                        || parentTableSid.longValue() == SchemaDefines202.DIT_WORKSPACE_MEMBER_KEY.longValue()) {
                    // All matching rows are loaded before any update, so the same collection can
                    // later drive the workspace touches.
                    Collection unFilteredResults = getRecordsForUpdate(conditionForUpdate, parentTableSid);
                    Long foreignFieldSid = new Long(foreignField.getSID());
                    updateRecordsIndividually(unFilteredResults, foreignFieldSid, destinationSid);

                    // Only workspace-member changes propagate a timestamp touch to the parent
                    // workspace records.
                    if (parentTableSid.longValue() == SchemaDefines202.DIT_WORKSPACE_MEMBER_KEY.longValue()) {
                        updateWorkspaceModifiedTimeFromWorkspaceMemberRecords(unFilteredResults);
                    }
                    if (progressMonitor != null) {
                        i++;
                        progressMonitor.setProgress(i);
                    }
                } else if (parentTableSid.longValue() == TRUSTEE_MULTI_VALUE_TABLE_SID) {
                    // The trustee multi-value table is left unchanged.
                } else {
                    SearchArgument sa = new SearchArgument(conditionForUpdate);
                    // The search runs before the bulk update, because once the field holds
                    // destinationSid the condition on sourceSid no longer matches those rows.
                    JomRecordResults results = myLibrary.searchJomRecord(deltaRecord.getTypeDescription().getSID(), sa);

                    myLibrary.updateRecords(conditionForUpdate, deltaRecord);

                    // The per-row touch only happens for tables that have a modified-time column.
                    if (modTimeField != null) {
                        Long fieldSid = new Long(foreignField.getSID());
                        for (int j = 0; j < results.size(); j++) {
                            JomRecord record = results.jomRecordAt(j);
                            Integer sid = (Integer) record.getPropertyValue(fieldSid);
                            // The touch condition uses the field value read from each pre-update
                            // row, one touch call per found row.
                            String touchCondition = foreignField.getName().getFullName() + " = " + sid.intValue();
                            myLibrary.touchJomRecords(deltaRecord.getTypeDescription().getSID(), touchCondition);
                        }
                    }

                    if (progressMonitor != null) {
                        i++;
                        progressMonitor.setProgress(i);
                    }
                }
            }

            if (progressMonitor != null) {
                bIsCancelled = progressMonitor.isCanceled();
            }
        }
    }

    /**
     * Update the notification event, notification message, event rule and summary record tables
     */
    private void updateNotificationTables(Integer sourceSid, Integer destinationSid) throws GeneralException {
        // The four notification-related tables are updated in this fixed order, each by bulk
        // condition with its count logged.
        updateNotificationEventTable(sourceSid, destinationSid);
        updateNotificationMesgTable(sourceSid, destinationSid);
        updateEventRuleTable(sourceSid, destinationSid);
        updateSummaryRecordTable(sourceSid, destinationSid);

    }

    private void updateSummaryRecordTable(Integer sourceSid, Integer destinationSid) throws GeneralException {
        // Summary records carry the trustee in two columns, actor and recipient, each rewritten by
        // its own update.
        String updateCondition = "BASE::EVENT_ACTOR_RSID = " + sourceSid.intValue();
        JomRecord delta = myLibrary.createJomRecord(SUMMARY_RECORD_TABLE_SID);
        delta.setPropertyValue("BASE::EVENT_ACTOR_RSID", destinationSid);
        Integer recordsUpdated = myLibrary.updateRecords(updateCondition, delta);
        CmsLog.info.println("SummaryRecord actor updates: " + recordsUpdated);

        updateCondition = "BASE::RECIPIENT_RSID = " + sourceSid.intValue();
        delta = myLibrary.createJomRecord(SUMMARY_RECORD_TABLE_SID);
        delta.setPropertyValue("BASE::RECIPIENT_RSID", destinationSid);
        recordsUpdated = myLibrary.updateRecords(updateCondition, delta);
        CmsLog.info.println("SummaryRecord recipient updates: " + recordsUpdated);
    }

    private void updateEventRuleTable(Integer sourceSid, Integer destinationSid) throws GeneralException {
        // Only the recipient column is rewritten in the event-rule multi-value table.
        String updateCondition = "BASE::RECIPIENT_RSID = " + sourceSid.intValue();
        JomRecord delta = myLibrary.createJomRecord(EVENT_RULE_MV_TABLE_SID);
        delta.setPropertyValue("BASE::RECIPIENT_RSID", destinationSid);
        Integer recordsUpdated = myLibrary.updateRecords(updateCondition, delta);
        CmsLog.info.println("Event_RULE_m updates: " + recordsUpdated);
    }

    private void updateNotificationEventTable(Integer sourceSid, Integer destinationSid) throws GeneralException {
        // The actor column lives in the event table and the recipient column in its multi-value
        // table, so each update targets a different table SID.
        String updateCondition = "BASE::EVENT_ACTOR_RSID = " + sourceSid.intValue();
        JomRecord delta = myLibrary.createJomRecord(NOTIFICATION_EVENT_TABLE_SID);
        delta.setPropertyValue("BASE::EVENT_ACTOR_RSID", destinationSid);
        Integer recordsUpdated = myLibrary.updateRecords(updateCondition, delta);
        CmsLog.info.println("NotificationEvent updates: " + recordsUpdated);

        updateCondition = "BASE::RECIPIENT_RSID = " + sourceSid.intValue();
        delta = myLibrary.createJomRecord(NOTIFICATION_EVENT_MV_TABLE_SID);
        delta.setPropertyValue("BASE::RECIPIENT_RSID", destinationSid);
        recordsUpdated = myLibrary.updateRecords(updateCondition, delta);
        CmsLog.info.println("NotificationEvent_m updates: " + recordsUpdated);
    }

    private void updateNotificationMesgTable(Integer sourceSid, Integer destinationSid) throws GeneralException {
        // Actor and recipient are two columns of the same message table, updated in two separate
        // passes.
        String updateCondition = "BASE::EVENT_ACTOR_RSID = " + sourceSid.intValue();
        JomRecord delta = myLibrary.createJomRecord(NOTIFICATION_MSG_TABLE_SID);
        delta.setPropertyValue("BASE::EVENT_ACTOR_RSID", destinationSid);
        Integer recordsUpdated = myLibrary.updateRecords(updateCondition, delta);
        CmsLog.info.println("NotificationMsg actor updates: " + recordsUpdated);

        updateCondition = "BASE::RECIPIENT_RSID = " + sourceSid.intValue();
        delta = myLibrary.createJomRecord(NOTIFICATION_MSG_TABLE_SID);
        delta.setPropertyValue("BASE::RECIPIENT_RSID", destinationSid);
        recordsUpdated = myLibrary.updateRecords(updateCondition, delta);
        CmsLog.info.println("NotificationMsg recipientupdates: " + recordsUpdated);

    }

    /**
     * Update the APP_REVIEWLOG_m table's (table 4294968311) rsid and order field
     */
    private void updateReviewLogTable(Integer sourceSid, Integer destinationSid) throws GeneralException {
        // update the review_log_m table first
        String condition = "APP::PENDING_REVIEWERS_RSID = " + sourceSid.intValue();
        // Rows are loaded first because each one needs its own order string rewritten, which a
        // single bulk update cannot do.
        Collection records = getRecordsForUpdate(condition, REVIEW_MULTI_TABLE_SID);

        Iterator recordIterator = records.iterator();
        while (recordIterator.hasNext()) {
            JomRecord record = (JomRecord) recordIterator.next();
            String reviewOrder = (String) record.getPropertyValue("APP::PENDING_REVIEWERS_ORDER");
            // The order text is cut at the first ":" plus source SID and ":" plus destination is
            // appended, e.g. "1:42" with source 42 and destination 77 becomes "1:77"; anything
            // after the match is dropped.
            int nIndex = reviewOrder.indexOf(":" + sourceSid.intValue());
            String newOrder = reviewOrder.substring(0, nIndex);
            newOrder = newOrder + ":";
            newOrder = newOrder + destinationSid.intValue();

            JomRecord delta = myLibrary.createJomRecord(REVIEW_MULTI_TABLE_SID);
            delta.setPropertyValue("APP::PENDING_REVIEWERS_ORDER", newOrder);
            delta.setPropertyValue("APP::PENDING_REVIEWERS_RSID", destinationSid);

            Integer sid = (Integer) record.getPropertyValue("APP::SID");
            Integer sequenceNumber = (Integer) record.getPropertyValue("APP::SEQ");
            // SID plus sequence number picks exactly one reviewer row, which the assertion below
            // checks.
            String updateCondition = "APP::SID = " + sid.intValue() + " and APP::SEQ = " + sequenceNumber.intValue();
            Integer recordsUpdated = myLibrary.updateRecords(updateCondition, delta);

            Assert.check(recordsUpdated.intValue() <= 1); // Only one reviewer can have the same sid and sequence number

            // Touch the matching document record
            String documentCondition = "BASE::SID =" + sid.intValue();
            // The owning document is touched so its record reflects the reviewer change.
            myLibrary.touchJomRecords(SchemaDefines202.DOC_DOCUMENT_KEY, documentCondition);
        }
    }

    /**
     * Update the Checkout table's checked out by trustee field
     */
    private void updateDocCheckoutTable(Integer sourceSid, Integer destinationSid) throws GeneralException {
        // Checkout rows are rewritten with one bulk update on the checked-out-by column.
        Long docCheckoutTableSid = SchemaDefines202.DOC_CHECKOUT_KEY;
        String updateCondition = "BASE::CHECKED_OUT_BY_TRUSTEE_RSID = " + sourceSid.intValue();

        JomRecord delta = myLibrary.createJomRecord(docCheckoutTableSid);
        delta.setPropertyValue("BASE::CHECKED_OUT_BY_TRUSTEE_RSID", destinationSid);

        Integer recordsUpdated = myLibrary.updateRecords(updateCondition, delta);
        CmsLog.info.println("DocCheckout updates: " + recordsUpdated);
    }

    /**
     * This method issues record-by-record updates to set the modified time for all those workspaces whose members were changed.
     *
     * @param workspaceMemberRecords the changed workspace member records
     * @throws GeneralException on error touching workspace records
     */
    private void updateWorkspaceModifiedTimeFromWorkspaceMemberRecords(Collection workspaceMemberRecords) throws GeneralException {
        // Each workspace SID is collected here, while the touch itself happens inside the loop.
        Set workspaceSIDs = new HashSet();

        Iterator iterator = workspaceMemberRecords.iterator();
        while (iterator.hasNext()) {
            JomRecord record = (JomRecord) iterator.next();
            Integer workspaceSID = (Integer) record.getPropertyValue(SchemaDefines202.DIT_WORKSPACE_MEMBER$WORKSPACE_RSID_KEY);
            workspaceSIDs.add(workspaceSID);

            // prepend name space
            myLibrary.touchJomRecords(SchemaDefines202.WKS_WORKSPACE_KEY, "BASE::SID = " + workspaceSID);
        }

    }

    /**
     * Executes update SQLs individually instead of using a condition string. This is to guarantee
     * that the compound primary keys of the recordsToUpdate are honored when the update is made.
     *
     * @param recordsToUpdate_ records to update
     * @param foreignFieldSid_ the field that is set to the destination trustee
     * @param destinationSid_ the destination trustee
     * @throws GeneralException
     */
    private void updateRecordsIndividually(Collection recordsToUpdate_, Long foreignFieldSid_, Integer destinationSid_) throws GeneralException {
        // Loop over the updated records, setting the modified time if it's available
        Iterator recordIterator = recordsToUpdate_.iterator();
        // Each record is handled independently; a failure on one is logged and the loop moves on
        // to the next.
        while (recordIterator.hasNext()) {
            JomRecord record = (JomRecord) recordIterator.next();
            PropertyDescription pdModTime = null;
            TypeDescription td = record.getTypeDescription();
            // The first modified-time column found is used, checking BASE, then APP, then EXT.
            if (td.hasProperty("BASE::MODIFIED_TIME")) {
                pdModTime = td.getPropertyDescription("BASE::MODIFIED_TIME");
            } else if (td.hasProperty("APP::MODIFIED_TIME")) {
                pdModTime = td.getPropertyDescription("APP::MODIFIED_TIME");
            } else if (td.hasProperty("EXT::MODIFIED_TIME")) {
                pdModTime = td.getPropertyDescription("EXT::MODIFIED_TIME");
            }

            JomRecord deltaRecord = myLibrary.createJomRecord(record.getTypeDescription().getTableSID());
            deltaRecord.setPropertyValue(foreignFieldSid_, destinationSid_);
            if (pdModTime != null) {
                deltaRecord.setPropertyValue(pdModTime.getSID(), new Date(System.currentTimeMillis()));
            }

            String condition = null;

            try {

                // The update condition is built from this record's own primary-key values, ANDed
                // together, e.g. keys A=7 and B=12 give "A = 7 and B = 12".
                JomRecordType recordType = (JomRecordType) record.getTypeDescription();
                Collection keys = recordType.getPrimaryKeyPropertySIDs();
                Iterator keyIterator = keys.iterator();

                boolean bFilterGroups = false;
                // Group-member rows additionally depend on the type of the group trustee they
                // point at.
                if (recordType.getName().equals("BASE::DIT_GROUP_MEMBER")) {
                    bFilterGroups = true;
                }
                while (keyIterator.hasNext()) {
                    Long propertyFieldSid = (Long) keyIterator.next();
                    PropertyDescription fieldDescription = recordType.getPropertyDescription(propertyFieldSid);
                    String fieldName = fieldDescription.getName();

                    String valueInStringForm = "";
                    if (bFilterGroups) {
                        Integer groupRsid = (Integer) record.getPropertyValue(SchemaDefines202.DIT_GROUP_MEMBER$GROUP_RSID_KEY);
                        // The group is looked up again for every key, but the result is the same
                        // each time for a given record.
                        Trustee group = myLibrary.getTrustee(groupRsid);
                        Integer trusteeType = (Integer) group.getPropertyValue(SchemaDefines202.DIT_TRUSTEE$TRUSTEE_TYPE_KEY);

                        // Only group trustee types 4 and 1 are updated
                        if ((trusteeType.intValue() != 4) && (trusteeType.intValue() != 1)) {
                            CmsLog.info.println("Skipped group assignment, as type was not native.");
                            // Because this skips every key for such a record, the condition stays
                            // null and no update is issued for it.
                            continue;
                        }
                    }

                    // The value is rendered by its declared Java class name; a null value leaves
                    // the text empty.
                    if (record.getPropertyValue(fieldName) != null) {
                        Object value = record.getPropertyValue(fieldName);

                        String type = fieldDescription.getPropertyClass().getName();
                        if (type.compareTo(CLASS_SHORT) == 0) {
                            Short sValue = (Short) value;
                            valueInStringForm = valueInStringForm + sValue.shortValue();
                        } else if (type.compareTo(CLASS_INT) == 0) {
                            Integer iValue = (Integer) value;
                            valueInStringForm = valueInStringForm + iValue.intValue();
                        } else if (type.compareTo(CLASS_LONG) == 0) {
                            Long lValue = (Long) value;
                            valueInStringForm = valueInStringForm + lValue.longValue();
                        } else if (type.compareTo(CLASS_FLOAT) == 0) {
                            Float fValue = (Float) value;
                            valueInStringForm = valueInStringForm + fValue.floatValue();
                        } else if (type.compareTo(CLASS_BOOL) == 0) {
                            Boolean bValue = (Boolean) value;
                            valueInStringForm = valueInStringForm + bValue.booleanValue();
                        } else if (type.compareTo(CLASS_STRING) == 0) {
                            String sValue = (String) value;
                            valueInStringForm = valueInStringForm + sValue;
                        } else if (type.compareTo(CLASS_DATETIME) == 0) {
                            // A Date key cannot be rendered; the exception is caught below, so
                            // this row is logged and skipped.
                            throw new GeneralException("Key from a date?");
                        }
                    }

                    if (condition == null) {
                        condition = fieldName + " = " + valueInStringForm;
                    } else {
                        condition = condition + " and " + fieldName + " = " + valueInStringForm;
                    }
                }

                // A null condition means no key clause was added, so nothing is written for this
                // record.
                if (condition != null) {
                    CmsLog.info.println("Executing condition: " + condition);
                    Integer recordsUpdated = myLibrary.updateRecords(condition, deltaRecord);
                    // A primary-key condition must match at most one row; more than one stops
                    // processing with a runtime exception.
                    if (recordsUpdated.intValue() > 1) {
                        CmsLog.info.println("More than one record was updated: " + recordsUpdated.intValue());
                        throw new ImRuntimeException("More_than_one_record_updated");
                    }
                }
            } catch (GeneralException ge) {
                // The update can fail, e.g. on a duplicate composite key; the row is logged and skipped.
                String message = "Attn: This is not necessarily an error.  Can not update row, skipping. Condition:" + condition;
                // The failed row's condition is logged at info, and the wrapped exception goes to
                // the error log.
                CmsLog.info.println(message);
                GeneralException newException = new GeneralException(message, ge);
                CmsLog.err.printException(newException);
            }
        }
    }

    private Collection getRecordsForUpdate(String conditionForUpdate_, Long tableSid_) throws GeneralException {
        // Rows are fetched at most 15000 per search to bound the size of each result.
        int DB_RETRIEVAL_CHUNK_SIZE = 15000;
        Collection results = new Vector();
        JomRecordType type = (JomRecordType) myLibrary.getJomRecordType(tableSid_);
        Assert.isNotNull(type, "type is null");
        Assert.isNotNull(conditionForUpdate_, "condition is null");
        Assert.isNotNull(myLibrary, "library is null");

        // Fetch in chunks, ordered on every property so that skipping stays consistent
        boolean bContinueChunking = true;
        int nItemsToSkip = 0;
        // Ordering ascending on every property gives a stable order between chunks, so skipping by
        // count does not repeat or miss rows.
        PropertyDescription[] descriptions = type.getAllPropertyDescriptions();
        SearchOrder[] so = new SearchOrder[descriptions.length];
        for (int i = 0; i < descriptions.length; i++) {
            so[i] = new SearchOrder(descriptions[i].getSID(), SearchOrder.ASCENDING);
        }
        // The skip grows 0, 15000, 30000, and so on; the loop stops at the first chunk whose
        // didOverflow() is false.
        while (bContinueChunking) {
            SearchArgument sa = new SearchArgument(conditionForUpdate_);
            sa.setSearchOrder(so);
            sa.setItemsToReturn(DB_RETRIEVAL_CHUNK_SIZE);
            sa.setItemsToSkip(nItemsToSkip);
            JomRecordResults chunkResults = myLibrary.searchJomRecord(tableSid_, sa);

            for (int nIterator = 0; nIterator < chunkResults.size(); nIterator++) {
                results.add(chunkResults.jomRecordAt(nIterator));
            }

            bContinueChunking = chunkResults.didOverflow();
            nItemsToSkip += DB_RETRIEVAL_CHUNK_SIZE;
        }

        // Every matching row across all chunks is returned in one Vector, which may be empty.
        return results;

    }

    /**
     * These strings are compared with getPropertyClass().getName() to choose how a primary-key
     * value is rendered as text.
     */
    private static String CLASS_SHORT = "java.lang.Short";
    private static String CLASS_INT = "java.lang.Integer";
    private static String CLASS_LONG = "java.lang.Long";
    private static String CLASS_FLOAT = "java.lang.Float";
    private static String CLASS_BOOL = "java.lang.Boolean";
    private static String CLASS_STRING = "java.lang.String";
    private static String CLASS_DATETIME = "java.util.Date";
    /**
     * Fixed table SIDs for the tables updated by name outside the dictionary relation pass.
     */
    private static Long REVIEW_MULTI_TABLE_SID = new Long(4294968311L);

    private static Long NOTIFICATION_MSG_TABLE_SID = new Long(60552);
    private static Long NOTIFICATION_EVENT_TABLE_SID = new Long(60454);
    private static Long NOTIFICATION_EVENT_MV_TABLE_SID = new Long(60466);
    private static Long EVENT_RULE_MV_TABLE_SID = new Long(60531);
    private static Long SUMMARY_RECORD_TABLE_SID = new Long(60585);
    /**
     * Held as a primitive so it can be compared directly with parentTableSid.longValue().
     */
    private static long TRUSTEE_MULTI_VALUE_TABLE_SID = 60318;

    /**
     * Set only by the constructor and shared by every method.
     */
    private Library myLibrary;
}
