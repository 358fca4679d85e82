package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.library.CMSConditionParseException;
import com.torrono.cms.exceptions.library.ImIllegalAccessException;
import com.torrono.cms.exceptions.library.InvalidTableException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.privilege.PrivilegeException;
import com.torrono.cms.exceptions.recordnotfound.InvalidContainerTypeException;
import com.torrono.cms.exceptions.recordnotfound.TrusteeNotFoundException;
import com.torrono.cms.exceptions.security.TrusteeBelongsToGroupsException;
import com.torrono.cms.exceptions.security.TrusteeHasChildrenException;
import com.torrono.cms.exceptions.security.TrusteeHasMembersException;
import com.torrono.cms.exceptions.verification.VerificationException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.messages.CmsAddGroupMember;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsGetGroupMembers;
import com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildren;
import com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipParents;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeByReplicationId;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeGroups;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeParent;
import com.torrono.cms.fc.cmsifc.messages.CmsLinkRelationshipChild;
import com.torrono.cms.fc.cmsifc.messages.CmsLogicalDeleteTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsMoveSubtree;
import com.torrono.cms.fc.cmsifc.messages.CmsRemoveGroupMember;
import com.torrono.cms.fc.cmsifc.messages.CmsTrusteeSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsUnlinkRelationshipChild;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Typed wrappers over the request messages. Each method builds one message from its arguments and
 * runs it through executeMessage from the base class. It then returns that same message object, so
 * callers read results from it. Every method maps exceptions the same way: the checked types in
 * its throws clause pass through unchanged. Any other GeneralException is logged and rethrown as
 * an unchecked RuntimeException.
 */
public class CMSClientInterfaceGenerated extends CMSClientInterfaceBase
{

    /**
     * Links a child record to a parent under the given relationship type. Both record lists are
     * mandatory. Unlike the column and order lists elsewhere in this class, no empty default is
     * substituted for null.
     */
    public CmsLinkRelationshipChild
    linkRelationshipChild( CiString strLibraryName_,
                           int lWorkspaceSID_,
                           long lRelationshipTypeSID_,
                           int lParentRecordSID_,
                           int lChildRecordSID_,
                           ListProperty plstAuditRecords_,
                           ListProperty plstNotificationRecords_
                           ) throws SystemException,
                                    InvalidContainerTypeException,
                                    LibraryException

    {

        // Both lists are checked before the message is built, so a bad argument is reported before
        // anything is executed.
        Assert.checkObject( plstAuditRecords_ );
        Assert.checkObject( plstNotificationRecords_ );
        CmsLinkRelationshipChild message = new CmsLinkRelationshipChild( strLibraryName_, lWorkspaceSID_, lRelationshipTypeSID_, lParentRecordSID_, lChildRecordSID_, plstAuditRecords_, plstNotificationRecords_ );
        // Java takes the first matching catch clause. The rethrow clauses must therefore stay
        // ahead of the GeneralException clause for the declared types to reach the caller
        // unchanged.
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( InvalidContainerTypeException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            // Only the message text goes into the RuntimeException, not the exception itself. The
            // original type and stack trace are kept only in this log entry. Callers see an
            // unchecked exception for any failure outside the throws clause.
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Mirror of linkRelationshipChild with the same arguments and the same mandatory audit and
     * notification lists.
     */
    public CmsUnlinkRelationshipChild
    unlinkRelationshipChild( CiString strLibraryName_,
                             int lWorkspaceSID_,
                             long lRelationshipTypeSID_,
                             int lParentRecordSID_,
                             int lChildRecordSID_,
                             ListProperty plstAuditRecords_,
                             ListProperty plstNotificationRecords_
                             ) throws SystemException,
                                      InvalidContainerTypeException,
                                      LibraryException

    {

        Assert.checkObject( plstAuditRecords_ );
        Assert.checkObject( plstNotificationRecords_ );
        CmsUnlinkRelationshipChild message = new CmsUnlinkRelationshipChild( strLibraryName_, lWorkspaceSID_, lRelationshipTypeSID_, lParentRecordSID_, lChildRecordSID_, plstAuditRecords_, plstNotificationRecords_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( InvalidContainerTypeException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Field and order lists are optional, and a null one becomes a fresh empty list. The document
     * type list has no such default and is always checked. Condition, version flag and paging
     * values go to the message as given, without validation here.
     */
    public CmsGetRelationshipChildren
    getRelationshipChildren( CiString strLibraryName_,
                             int lWorkspaceSID_,
                             long lRelationshipTypeSID_,
                             int lParentRecordSID_,
                             String strCondition_,
                             ListProperty plstFieldSIDs_,
                             ListProperty plstOrder_,
                             boolean bAllVersions_,
                             ListProperty plstDocumentTypeSIDs_,
                             int lRowsToSkip_,
                             int lRowsToReturn_
                             ) throws SystemException,
                                      InvalidContainerTypeException,
                                      LibraryException

    {

        if ( null != plstFieldSIDs_ )
            Assert.checkObject( plstFieldSIDs_ );
        if ( null != plstOrder_ )
            Assert.checkObject( plstOrder_ );
        // Unlike the field and order lists, the document type list is not guarded by a null test.
        Assert.checkObject( plstDocumentTypeSIDs_ );
        ListProperty plstEmptyFieldSIDs = new ListProperty();
        ListProperty plstArgColumns = null;
        // A null field list becomes an empty list rather than a filled one. The trustee methods
        // below fill their default list through getFieldSIDs.
        if ( null == plstFieldSIDs_ )
        {
            plstArgColumns = plstEmptyFieldSIDs;
        }
        else
        {
            Assert.checkObject( plstFieldSIDs_ );
            plstArgColumns = plstFieldSIDs_;
        }

        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;
        // A null order list becomes an empty list, so the message never receives null for
        // ordering.
        if ( plstOrder_ == null )
        {
            plstOrder = lstOrder;
        }
        else
        {
            Assert.checkObject( plstOrder_ );
            plstOrder = plstOrder_;
        }
        // The message holds the caller's own lists when they were supplied, not copies.
        CmsGetRelationshipChildren message = new CmsGetRelationshipChildren( strLibraryName_, lWorkspaceSID_, lRelationshipTypeSID_, lParentRecordSID_, strCondition_, plstArgColumns, plstOrder, bAllVersions_, plstDocumentTypeSIDs_, lRowsToSkip_, lRowsToReturn_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( InvalidContainerTypeException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Same null-to-empty handling for the field list as getRelationshipChildren. There is no order
     * or document type list here.
     */
    public CmsGetRelationshipParents
    getRelationshipParents( CiString strLibraryName_,
                            int lWorkspaceSID_,
                            long lRelationshipTypeSID_,
                            int lChildRecordSID_,
                            ListProperty plstFieldSIDs_,
                            int lRowsToSkip_,
                            int lRowsToReturn_
                            ) throws SystemException,
                                     InvalidContainerTypeException,
                                     LibraryException

    {

        if ( null != plstFieldSIDs_ )
            Assert.checkObject( plstFieldSIDs_ );
        ListProperty plstEmptyFieldSIDs = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstFieldSIDs_ )
        {
            plstArgColumns = plstEmptyFieldSIDs;
        }
        else
        {
            Assert.checkObject( plstFieldSIDs_ );
            plstArgColumns = plstFieldSIDs_;
        }

        CmsGetRelationshipParents message = new CmsGetRelationshipParents( strLibraryName_, lWorkspaceSID_, lRelationshipTypeSID_, lChildRecordSID_, plstArgColumns, lRowsToSkip_, lRowsToReturn_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( InvalidContainerTypeException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Physical delete of a trustee. The three trustee-specific exceptions are rethrown as their
     * own types so callers can tell them apart from a general LibraryException.
     */
    public CmsDeleteTrustee
    deleteTrustee( CiString strLibraryName_,
                   int lTrusteeSID_
                   ) throws SystemException,
                            TrusteeHasChildrenException,
                            TrusteeHasMembersException,
                            TrusteeBelongsToGroupsException,
                            LibraryException

    {

        CmsDeleteTrustee message = new CmsDeleteTrustee( strLibraryName_, lTrusteeSID_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( TrusteeHasChildrenException e )
        {
            throw( e );
        }
        catch ( TrusteeHasMembersException e )
        {
            throw( e );
        }
        catch ( TrusteeBelongsToGroupsException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Declares only SystemException and LibraryException. Any other GeneralException from the
     * logical delete becomes a RuntimeException.
     */
    public CmsLogicalDeleteTrustee
    logicalDeleteTrustee( CiString strLibraryName_,
                          int lTrusteeSID_
                          ) throws SystemException,
                                   LibraryException

    {

        CmsLogicalDeleteTrustee message = new CmsLogicalDeleteTrustee( strLibraryName_, lTrusteeSID_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Fetches one trustee by SID. With no column list, the field SIDs for the trustee table are
     * loaded into a new list. With a column list, the primary key fields for that table are added
     * to it.
     */
    public CmsGetTrustee
    getTrustee( CiString strLibraryName_,
                int lTrusteeSID_,
                ListProperty plstColumns_
                ) throws SystemException,
                         InvalidTableException,
                         TrusteeNotFoundException

    {

        if ( null != plstColumns_ )
            Assert.checkObject( plstColumns_ );
        ListProperty plstEmptyColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        // getFieldSIDs receives the numeric value of DIT_TRUSTEE_KEY, while addPrimaryKeyFields
        // below receives the key object itself.
        if ( null == plstColumns_ )
        {
            getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstEmptyColumns, false );
            plstArgColumns = plstEmptyColumns;
        }
        else
        {
            // plstArgColumns is the caller's own list, not a copy. Anything addPrimaryKeyFields
            // adds lands in the list the caller passed in.
            Assert.checkObject( plstColumns_ );
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns );
        }

        CmsGetTrustee message = new CmsGetTrustee( strLibraryName_, lTrusteeSID_, plstArgColumns );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( InvalidTableException e )
        {
            throw( e );
        }
        catch ( TrusteeNotFoundException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Same column handling as getTrustee. The lookup uses the replication id and the workspace SID
     * instead of the trustee SID.
     */
    public CmsGetTrusteeByReplicationId
    getTrusteeByReplicationId( CiString strLibraryName_,
                               CiString strReplicationID_,
                               ListProperty plstColumns_,
                               int lWorkspaceSID_
                               ) throws SystemException,
                                        InvalidTableException,
                                        TrusteeNotFoundException

    {

        if ( null != plstColumns_ )
            Assert.checkObject( plstColumns_ );
        ListProperty plstEmptyColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_ )
        {
            getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstEmptyColumns, false );
            plstArgColumns = plstEmptyColumns;
        }
        else
        {
            Assert.checkObject( plstColumns_ );
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns );
        }

        CmsGetTrusteeByReplicationId message = new CmsGetTrusteeByReplicationId( strLibraryName_, strReplicationID_, plstArgColumns, lWorkspaceSID_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( InvalidTableException e )
        {
            throw( e );
        }
        catch ( TrusteeNotFoundException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Column handling matches getTrustee, and a null order list becomes an empty one. The
     * condition text is passed on unparsed. A CMSConditionParseException from execution reaches
     * the caller as that type.
     */
    public CmsTrusteeSearch
    trusteeSearch( CiString strLibraryName_,
                   String strCondition_,
                   ListProperty plstColumns_,
                   ListProperty plstOrder_,
                   int lRowsToSkip_,
                   int lRowsToReturn_,
                   int lWorkspaceSID_,
                   int lParentSID_,
                   boolean bRetrieveMoreThanOneLevel_,
                   boolean bFilterEnabledTrustees_
                   ) throws SystemException,
                            VerificationException,
                            CMSConditionParseException

    {

        if ( null != plstColumns_ )
            Assert.checkObject( plstColumns_ );
        if ( null != plstOrder_ )
            Assert.checkObject( plstOrder_ );
        ListProperty plstEmptyColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_ )
        {
            getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstEmptyColumns, false );
            plstArgColumns = plstEmptyColumns;
        }
        else
        {
            // As in getTrustee, primary key fields are added to the caller's list itself.
            Assert.checkObject( plstColumns_ );
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns );
        }

        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;
        if ( plstOrder_ == null )
        {
            plstOrder = lstOrder;
        }
        else
        {
            Assert.checkObject( plstOrder_ );
            plstOrder = plstOrder_;
        }
        CmsTrusteeSearch message = new CmsTrusteeSearch( strLibraryName_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_, lWorkspaceSID_, lParentSID_, bRetrieveMoreThanOneLevel_, bFilterEnabledTrustees_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( VerificationException e )
        {
            throw( e );
        }
        catch ( CMSConditionParseException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Same column handling as getTrustee. Note the throws clause lists TrusteeNotFoundException
     * before InvalidTableException, the reverse of getTrustee.
     */
    public CmsGetTrusteeParent
    getTrusteeParent( CiString strLibraryName_,
                      int lTrusteeSID_,
                      ListProperty plstColumns_,
                      int lWorkspaceSID_
                      ) throws SystemException,
                               TrusteeNotFoundException,
                               InvalidTableException

    {

        if ( null != plstColumns_ )
            Assert.checkObject( plstColumns_ );
        ListProperty plstEmptyColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_ )
        {
            getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstEmptyColumns, false );
            plstArgColumns = plstEmptyColumns;
        }
        else
        {
            Assert.checkObject( plstColumns_ );
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns );
        }

        CmsGetTrusteeParent message = new CmsGetTrusteeParent( strLibraryName_, lTrusteeSID_, plstArgColumns, lWorkspaceSID_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( TrusteeNotFoundException e )
        {
            throw( e );
        }
        catch ( InvalidTableException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Only SystemException is declared. Every other failure, including a missing trustee, becomes
     * a RuntimeException.
     */
    public CmsGetTrusteeGroups
    getTrusteeGroups( CiString strLibraryName_,
                      int lTrusteeSID_,
                      ListProperty plstColumns_,
                      ListProperty plstOrder_,
                      int lRowsToSkip_,
                      int lRowsToReturn_
                      ) throws SystemException

    {

        if ( null != plstColumns_ )
            Assert.checkObject( plstColumns_ );
        if ( null != plstOrder_ )
            Assert.checkObject( plstOrder_ );
        ListProperty plstEmptyColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_ )
        {
            getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstEmptyColumns, false );
            plstArgColumns = plstEmptyColumns;
        }
        else
        {
            Assert.checkObject( plstColumns_ );
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns );
        }

        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;
        if ( plstOrder_ == null )
        {
            plstOrder = lstOrder;
        }
        else
        {
            Assert.checkObject( plstOrder_ );
            plstOrder = plstOrder_;
        }
        CmsGetTrusteeGroups message = new CmsGetTrusteeGroups( strLibraryName_, lTrusteeSID_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Only SystemException is declared, as in getTrusteeGroups. Column and order defaults follow
     * getTrusteeSearch. Both boolean flags go to the message unchanged.
     */
    public CmsGetGroupMembers
    getGroupMembers( CiString strLibraryName_,
                     int lTrusteeSID_,
                     String strCondition_,
                     ListProperty plstColumns_,
                     ListProperty plstOrder_,
                     int lRowsToSkip_,
                     int lRowsToReturn_,
                     int lWorkspaceSID_,
                     boolean bFilterEnabledTrustees_,
                     boolean bApplyBrowseRules_
                     ) throws SystemException

    {

        if ( null != plstColumns_ )
            Assert.checkObject( plstColumns_ );
        if ( null != plstOrder_ )
            Assert.checkObject( plstOrder_ );
        ListProperty plstEmptyColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_ )
        {
            getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstEmptyColumns, false );
            plstArgColumns = plstEmptyColumns;
        }
        else
        {
            Assert.checkObject( plstColumns_ );
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns );
        }

        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;
        if ( plstOrder_ == null )
        {
            plstOrder = lstOrder;
        }
        else
        {
            Assert.checkObject( plstOrder_ );
            plstOrder = plstOrder_;
        }
        CmsGetGroupMembers message = new CmsGetGroupMembers( strLibraryName_, lTrusteeSID_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_, lWorkspaceSID_, bFilterEnabledTrustees_, bApplyBrowseRules_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Adds a trustee to a group. No argument checks are made here, and both SIDs go to the message
     * as given.
     */
    public CmsAddGroupMember
    addGroupMember( CiString strLibraryName_,
                    int lGroupSID_,
                    int lTrusteeSID_
                    ) throws SystemException,
                             LibraryException

    {

        CmsAddGroupMember message = new CmsAddGroupMember( strLibraryName_, lGroupSID_, lTrusteeSID_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Reverse of addGroupMember, though its throws clause is different. Privilege and access
     * failures are rethrown as their own types, while a LibraryException is wrapped.
     */
    public CmsRemoveGroupMember
    removeGroupMember( CiString strLibraryName_,
                       int lGroupSID_,
                       int lTrusteeSID_
                       ) throws SystemException,
                                PrivilegeException,
                                ImIllegalAccessException

    {

        CmsRemoveGroupMember message = new CmsRemoveGroupMember( strLibraryName_, lGroupSID_, lTrusteeSID_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( PrivilegeException e )
        {
            throw( e );
        }
        catch ( ImIllegalAccessException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * All arguments, including lMode_, go to the message without range checks here. Any validation
     * happens during execution.
     */
    public CmsMoveSubtree
    moveSubtree( CiString strLibraryName_,
                 int lContainerSID_,
                 int lBaseSID_,
                 int lMode_
                 ) throws SystemException,
                          LibraryException

    {

        CmsMoveSubtree message = new CmsMoveSubtree( strLibraryName_, lContainerSID_, lBaseSID_, lMode_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }


}
