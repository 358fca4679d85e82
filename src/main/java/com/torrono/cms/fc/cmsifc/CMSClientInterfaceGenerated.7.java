package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.library.CMSConditionParseException;
import com.torrono.cms.exceptions.library.ConfigurationException;
import com.torrono.cms.exceptions.library.InvalidTableException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.privilege.PrivilegeException;
import com.torrono.cms.exceptions.recordnotfound.ConfigEntryNotFoundException;
import com.torrono.cms.exceptions.security.InvalidTrusteeException;
import com.torrono.cms.exceptions.security.PrivilegeNotFoundException;
import com.torrono.cms.exceptions.security.TrusteeNotInWorkspaceException;
import com.torrono.cms.exceptions.verification.VerificationException;
import com.torrono.cms.exceptions.workspace.InvalidWorkspaceException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.messages.CmsAddToWorkgroup;
import com.torrono.cms.fc.cmsifc.messages.CmsBulkAddToWorkgroup;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteConfigEntry;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteWorkgroup;
import com.torrono.cms.fc.cmsifc.messages.CmsGetConfigEntry;
import com.torrono.cms.fc.cmsifc.messages.CmsGetPrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsGetPrivilegeAssignmentState;
import com.torrono.cms.fc.cmsifc.messages.CmsGetPrivileges;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeEffectivePrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeEffectiveWorkspacePrivileges;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteePrivileges;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkgroupWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkspaceWorkgroups;
import com.torrono.cms.fc.cmsifc.messages.CmsGrantPrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsHasPrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertConfigEntry;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertWorkgroup;
import com.torrono.cms.fc.cmsifc.messages.CmsRemoveFromWorkgroup;
import com.torrono.cms.fc.cmsifc.messages.CmsRevokePrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsUngrantPrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsUnrevokePrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateConfigEntry;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyConfigEntry;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyWorkgroup;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Client wrappers with one method per server operation. Each method builds a message object from
 * its arguments, runs it through executeMessage, and returns that same object, so results are read
 * from the returned message. Failures follow one rule: SystemException and the types named in the
 * method's throws clause are rethrown unchanged. Any other GeneralException is logged to the error
 * log and replaced by an unchecked RuntimeException. Trustee, workspace and workgroup SIDs are int
 * parameters, while privilege, target object and config entry SIDs are long. A caller holding a
 * long trustee SID must cast it down, and values outside the int range change on that cast.
 */
public class CMSClientInterfaceGenerated extends CMSClientInterfaceBase
{

    /**
     * Get a list of privilege definitions in the library
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGetPrivileges getPrivileges(
            CiString strLibraryName_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsGetPrivileges message =
                new CmsGetPrivileges( strLibraryName_);

        // Catch clauses are tried from top to bottom, so the specific types must stay above
        // GeneralException. If they are its subtypes, moving GeneralException first would make the
        // later clauses unreachable, which Java rejects at compile time. When any clause throws,
        // no message object is returned.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            // This log entry is the only place the original exception and its stack trace are
            // recorded, because the replacement thrown next does not keep it as a cause.
            CmsLog.err.printException( e);
            // Only the message text is carried into the RuntimeException, with no cause attached.
            // Callers therefore cannot catch it by its original GeneralException subtype. It also
            // keeps this method's throws clause limited to the types listed above.
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Get specific privilege and target object combination
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lPrivilegeSid_ 
     *            Privilege SID for combination
     * @param lTargetObjectSid_ 
     *            Target object SID for combination
     * @exception SystemException
     * @exception VerificationException
     * @exception CMSConditionParseException
     */
    public CmsGetPrivilege getPrivilege(
            CiString strLibraryName_,
            long lPrivilegeSid_,
            long lTargetObjectSid_)
            throws SystemException, VerificationException, CMSConditionParseException
    {
        // Create the input object
        CmsGetPrivilege message =
                new CmsGetPrivilege( strLibraryName_,
                                     lPrivilegeSid_,
                                     lTargetObjectSid_);

        // This method passes through VerificationException and CMSConditionParseException instead
        // of LibraryException. Any other GeneralException reaches the caller only as the unchecked
        // wrapper below.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (VerificationException e)
        {
            // Rethrow VerificationExceptions
            throw e;
        }
        catch (CMSConditionParseException e)
        {
            // Rethrow CMSConditionParseExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Check the effective privilege of a trustee
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lTrusteeSID_ 
     *            Trustee SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGetTrusteeEffectivePrivilege getTrusteeEffectivePrivilege(
            CiString strLibraryName_,
            int lTrusteeSID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsGetTrusteeEffectivePrivilege message =
                new CmsGetTrusteeEffectivePrivilege( strLibraryName_,
                                                     lTrusteeSID_);

        // The int trustee SID is passed to the message as given, with no range check in this
        // method.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Retrieve the effective priviliges for a trustee on a workspace
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkspaceSID_ 
     *            Workspace SID
     * @param lTrusteeSID_ 
     *            Trustee SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGetTrusteeEffectiveWorkspacePrivileges getTrusteeEffectiveWorkspacePrivileges(
            CiString strLibraryName_,
            int lWorkspaceSID_,
            int lTrusteeSID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsGetTrusteeEffectiveWorkspacePrivileges message =
                new CmsGetTrusteeEffectiveWorkspacePrivileges( strLibraryName_,
                                                               lWorkspaceSID_,
                                                               lTrusteeSID_);

        // Workspace and trustee SIDs are both int and adjacent, so swapping them compiles. They
        // reach the message in the order workspace, trustee.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Get trustee direct and indirect privileges
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lTrusteeSid_ 
     *            Trustee SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGetTrusteePrivileges getTrusteePrivileges(
            CiString strLibraryName_,
            int lTrusteeSid_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsGetTrusteePrivileges message =
                new CmsGetTrusteePrivileges( strLibraryName_,
                                             lTrusteeSid_);

        // Only SystemException and LibraryException pass through unchanged. Any other
        // GeneralException is logged and wrapped.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Check if a trustee has a specific privilege on a target object
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lTrusteeSID_ 
     *            Trustee SID
     * @param lPrivilegeSID_ 
     *            Privilege SID
     * @param lTargetObjectSID_ 
     *            Target object SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsHasPrivilege hasPrivilege(
            CiString strLibraryName_,
            int lTrusteeSID_,
            long lPrivilegeSID_,
            long lTargetObjectSID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsHasPrivilege message =
                new CmsHasPrivilege( strLibraryName_,
                                     lTrusteeSID_,
                                     lPrivilegeSID_,
                                     lTargetObjectSID_);

        // The argument order here is trustee, privilege, target object. The grant, ungrant, revoke
        // and unrevoke methods take privilege, target object, then trustee. Privilege and target
        // SIDs are both long, so swapping them compiles without complaint.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Get privilege assignment state for a trustee
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lTrusteeSID_ 
     *            Trustee SID
     * @param lPrivilegeSID_ 
     *            Privilege SID
     * @exception SystemException
     * @exception InvalidTableException
     * @exception InvalidTrusteeException
     * @exception ConfigurationException
     */
    public CmsGetPrivilegeAssignmentState getPrivilegeAssignmentState(
            CiString strLibraryName_,
            int lTrusteeSID_,
            long lPrivilegeSID_)
            throws SystemException, InvalidTableException,
                   InvalidTrusteeException, ConfigurationException
    {
        // Create the input object
        CmsGetPrivilegeAssignmentState message =
                new CmsGetPrivilegeAssignmentState( strLibraryName_,
                                                    lTrusteeSID_,
                                                    lPrivilegeSID_);

        // Four types pass through unchanged: SystemException, InvalidTableException,
        // InvalidTrusteeException and ConfigurationException. LibraryException is not among them.
        // Any GeneralException outside these four reaches the caller only as the unchecked
        // wrapper.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (InvalidTableException e)
        {
            // Rethrow InvalidTableExceptions
            throw e;
        }
        catch (InvalidTrusteeException e)
        {
            // Rethrow InvalidTrusteeExceptions
            throw e;
        }
        catch (ConfigurationException e)
        {
            // Rethrow ConfigurationExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Grant a privilege for a target object to a trustee
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lPrivilegeSid_ 
     *            Privilege SID
     * @param lTargetObjectSid_ 
     *            Target object SID
     * @param lTrusteeSid_ 
     *            SID of trustee
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGrantPrivilege grantPrivilege(
            CiString strLibraryName_,
            long lPrivilegeSid_,
            long lTargetObjectSid_,
            int lTrusteeSid_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsGrantPrivilege message =
                new CmsGrantPrivilege( strLibraryName_,
                                       lPrivilegeSid_,
                                       lTargetObjectSid_,
                                       lTrusteeSid_);

        // Arguments go to the message in the order privilege, target object, trustee. The first
        // two are both long, so an exchanged pair still compiles and reaches executeMessage as
        // given. Only SystemException and LibraryException pass through unchanged.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Ungrant a privilege from a trustee
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lPrivilegeSid_ 
     *            Privilege SID
     * @param lTargetObjectSid_ 
     *            Target object SID
     * @param lTrusteeSid_ 
     *            SID of trustee
     * @exception SystemException
     * @exception PrivilegeException
     * @exception LibraryException
     */
    public CmsUngrantPrivilege ungrantPrivilege(
            CiString strLibraryName_,
            long lPrivilegeSid_,
            long lTargetObjectSid_,
            int lTrusteeSid_)
            throws SystemException, PrivilegeException, LibraryException
    {
        // Create the input object
        CmsUngrantPrivilege message =
                new CmsUngrantPrivilege( strLibraryName_,
                                         lPrivilegeSid_,
                                         lTargetObjectSid_,
                                         lTrusteeSid_);

        // PrivilegeException stays above LibraryException. If it is a subtype of LibraryException,
        // the reverse order would make its clause unreachable and fail to compile. Either way,
        // both are rethrown unchanged.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (PrivilegeException e)
        {
            // Rethrow PrivilegeExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Revoke a trustee's privilege against a target object
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lPrivilegeSid_ 
     *            Privilege SID
     * @param lTargetObjectSid_ 
     *            Target object SID
     * @param lTrusteeSid_ 
     *            SID of trustee
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsRevokePrivilege revokePrivilege(
            CiString strLibraryName_,
            long lPrivilegeSid_,
            long lTargetObjectSid_,
            int lTrusteeSid_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsRevokePrivilege message =
                new CmsRevokePrivilege( strLibraryName_,
                                        lPrivilegeSid_,
                                        lTargetObjectSid_,
                                        lTrusteeSid_);

        // Same argument order as grantPrivilege: privilege, target object, trustee. Any
        // GeneralException other than SystemException or LibraryException becomes the unchecked
        // wrapper.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Unrevoke a previously revoked privilege
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lPrivilegeSid_ 
     *            Privilege SID
     * @param lTargetObjectSid_ 
     *            Target object SID
     * @param lTrusteeSid_ 
     *            SID of trustee
     * @exception SystemException
     * @exception PrivilegeNotFoundException
     * @exception LibraryException
     */
    public CmsUnrevokePrivilege unrevokePrivilege(
            CiString strLibraryName_,
            long lPrivilegeSid_,
            long lTargetObjectSid_,
            int lTrusteeSid_)
            throws SystemException, PrivilegeNotFoundException, LibraryException
    {
        // Create the input object
        CmsUnrevokePrivilege message =
                new CmsUnrevokePrivilege( strLibraryName_,
                                          lPrivilegeSid_,
                                          lTargetObjectSid_,
                                          lTrusteeSid_);

        // PrivilegeNotFoundException is kept above LibraryException for the same reachability
        // rule. Both reach the caller as thrown.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (PrivilegeNotFoundException e)
        {
            // Rethrow PrivilegeNotFoundExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Verify existence of workgroup from known trustee record and workspace
     * context
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param pWorkgroup_ 
     *            Known trustee record property map
     * @param lWorkspaceSID_ 
     *            Selection SID of a workspace
     * @exception SystemException
     * @exception InvalidWorkspaceException
     * @exception LibraryException
     */
    public CmsVerifyWorkgroup verifyWorkgroup(
            CiString strLibraryName_,
            DITTrustee pWorkgroup_,
            int lWorkspaceSID_)
            throws SystemException, InvalidWorkspaceException, LibraryException
    {
        // Check method arguments
        Assert.checkObject( pWorkgroup_);

        // Create the input object
        CmsVerifyWorkgroup message =
                new CmsVerifyWorkgroup( strLibraryName_,
                                        pWorkgroup_,
                                        lWorkspaceSID_);

        // InvalidWorkspaceException stays above LibraryException so its clause remains reachable
        // if it is a subtype. The workgroup record is handed to the message as the same object the
        // caller passed.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (InvalidWorkspaceException e)
        {
            // Rethrow InvalidWorkspaceExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Insert a workgroup record
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param pWorkgroup_ 
     *            Known trustee record property map
     * @param lWorkspaceSID_ 
     *            Selection SID of a workspace
     * @exception SystemException
     * @exception InvalidWorkspaceException
     * @exception LibraryException
     */
    public CmsInsertWorkgroup insertWorkgroup(
            CiString strLibraryName_,
            DITTrustee pWorkgroup_,
            int lWorkspaceSID_)
            throws SystemException, InvalidWorkspaceException, LibraryException
    {
        // Check method arguments
        Assert.checkObject( pWorkgroup_);

        // Create the input object
        CmsInsertWorkgroup message =
                new CmsInsertWorkgroup( strLibraryName_,
                                        pWorkgroup_,
                                        lWorkspaceSID_);

        // Same exception handling as verifyWorkgroup. The caller's DITTrustee object is handed to
        // the message as is, together with the int workspace SID.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (InvalidWorkspaceException e)
        {
            // Rethrow InvalidWorkspaceExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Get set of workgroups available for a workspace
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkspaceSID_ 
     *            Workspace SID
     * @param strCondition_ 
     *            Custom conditions for achieving preferred query results
     * @param plstColumns_ 
     *            Optional specific list of returned columns
     * @param plstOrder_ 
     *            Optional field ordering
     * @param lRowsToSkip_ 
     *            Row to skip
     * @param lRowsToReturn_ 
     *            Rows to return
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGetWorkspaceWorkgroups getWorkspaceWorkgroups(
            CiString strLibraryName_,
            int lWorkspaceSID_,
            String strCondition_,
            ListProperty plstColumns_,
            ListProperty plstOrder_,
            int lRowsToSkip_,
            int lRowsToReturn_)
            throws SystemException, LibraryException
    {
        // Check method arguments
        if ( null != plstColumns_) Assert.checkObject( plstColumns_);
        // Both the column and order lists may be null; each gets a default below.
        // Assert.checkObject is applied only to a list that was actually supplied.
        if ( null != plstOrder_) Assert.checkObject( plstOrder_);

        ListProperty plstColumns_0 = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_)
        {
            // A null column list means every field SID that getFieldSIDs reports for
            // SchemaDefines202.DIT_TRUSTEE_KEY, not an empty selection. The fresh list declared
            // above receives them, so nothing the caller owns is touched on this path.
            getFieldSIDs( strLibraryName_,
                          SchemaDefines202.DIT_TRUSTEE_KEY.longValue(),
                          plstColumns_0,
                          false);
            plstArgColumns = plstColumns_0;
        }
        else
        {
            Assert.checkObject( plstColumns_);
            plstArgColumns = (ListProperty)plstColumns_;
            // The caller's own list object is passed on here, not a copy. Whatever
            // addPrimaryKeyFields adds goes into the list the caller still holds after this method
            // returns, so a list reused across calls keeps those additions.
            addPrimaryKeyFields( strLibraryName_,
                                 SchemaDefines202.DIT_TRUSTEE_KEY,
                                 plstArgColumns);
        }

        // Initialize order list pointer
        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;
        if ( plstOrder_ == null)
        {
            // A null order argument becomes an empty list, so the message is never built with a
            // null order list.
            plstOrder = lstOrder;
        }
        else
        {
            Assert.checkObject( plstOrder_);
            plstOrder = (ListProperty)plstOrder_;
        }

        // Create the input object
        CmsGetWorkspaceWorkgroups message =
                new CmsGetWorkspaceWorkgroups( strLibraryName_,
                                               lWorkspaceSID_,
                                               strCondition_,
                                               plstArgColumns,
                                               plstOrder,
                                               lRowsToSkip_,
                                               lRowsToReturn_);

        // Skip and return counts reach the message unchanged. Zero, negative or very large values
        // are not checked in this method.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Delete workgroup
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkgroupSID_ 
     *            Workgroup trustee SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsDeleteWorkgroup deleteWorkgroup(
            CiString strLibraryName_,
            int lWorkgroupSID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsDeleteWorkgroup message =
                new CmsDeleteWorkgroup( strLibraryName_,
                                        lWorkgroupSID_);

        // The workgroup SID is an int trustee SID, passed to the message unchanged.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Add trustee to a workgroup
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkgroupSID_ 
     *            Workgroup SID
     * @param lTrusteeSID_ 
     *            SID of trustee to be added
     * @exception SystemException
     * @exception TrusteeNotInWorkspaceException
     * @exception LibraryException
     */
    public CmsAddToWorkgroup addToWorkgroup(
            CiString strLibraryName_,
            int lWorkgroupSID_,
            int lTrusteeSID_)
            throws SystemException, TrusteeNotInWorkspaceException, LibraryException
    {
        // Create the input object
        CmsAddToWorkgroup message =
                new CmsAddToWorkgroup( strLibraryName_,
                                       lWorkgroupSID_,
                                       lTrusteeSID_);

        // TrusteeNotInWorkspaceException stays above LibraryException so it remains reachable if
        // it is a subtype. Both are rethrown unchanged.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (TrusteeNotInWorkspaceException e)
        {
            // Rethrow TrusteeNotInWorkspaceExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Remove trustee from a workgroup
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkgroupSID_ 
     *            Workgroup SID
     * @param lTrusteeSID_ 
     *            SID of trustee to be removed
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsRemoveFromWorkgroup removeFromWorkgroup(
            CiString strLibraryName_,
            int lWorkgroupSID_,
            int lTrusteeSID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsRemoveFromWorkgroup message =
                new CmsRemoveFromWorkgroup( strLibraryName_,
                                            lWorkgroupSID_,
                                            lTrusteeSID_);

        // Workgroup SID comes first and trustee SID second. Both are int, so an exchanged pair
        // still compiles.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Retrieve workspace SID for workgroup
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkgroupSID_ 
     *            Workgroup SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGetWorkgroupWorkspace getWorkgroupWorkspace(
            CiString strLibraryName_,
            int lWorkgroupSID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsGetWorkgroupWorkspace message =
                new CmsGetWorkgroupWorkspace( strLibraryName_,
                                              lWorkgroupSID_);

        // The workspace SID is read from the returned message after executeMessage completes.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Attempt to add trustee list to a workgroup
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkgroupSID_ 
     *            Workgroup SID
     * @param plstTrusteeSIDs_ 
     *            List of trustee SIDs
     * @exception SystemException
     * @exception TrusteeNotInWorkspaceException
     * @exception LibraryException
     */
    public CmsBulkAddToWorkgroup bulkAddToWorkgroup(
            CiString strLibraryName_,
            int lWorkgroupSID_,
            ListProperty plstTrusteeSIDs_)
            throws SystemException, TrusteeNotInWorkspaceException, LibraryException
    {
        // Check method arguments
        Assert.checkObject( plstTrusteeSIDs_);

        // Create the input object
        CmsBulkAddToWorkgroup message =
                new CmsBulkAddToWorkgroup( strLibraryName_,
                                           lWorkgroupSID_,
                                           plstTrusteeSIDs_);

        // The trustee SID list is handed over as given. Nothing in this method rejects an empty
        // list or repeated SIDs, so their handling rests with the message and executeMessage.
        // TrusteeNotInWorkspaceException is rethrown unchanged.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (TrusteeNotInWorkspaceException e)
        {
            // Rethrow TrusteeNotInWorkspaceExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Verify a config entry property map
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param pConfigEntry_ 
     *            Configuration entry property map
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsVerifyConfigEntry verifyConfigEntry(
            CiString strLibraryName_,
            SYSConfigEntry pConfigEntry_)
            throws SystemException, LibraryException
    {
        // Check method arguments
        Assert.checkObject( pConfigEntry_);

        // Create the input object
        CmsVerifyConfigEntry message =
                new CmsVerifyConfigEntry( strLibraryName_,
                                          pConfigEntry_);

        // The config entry object goes to the message as the caller's own instance. Only
        // SystemException and LibraryException pass through unchanged.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Insert a configuration entry
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param pConfigEntry_ 
     *            Configuration entry property map
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsInsertConfigEntry insertConfigEntry(
            CiString strLibraryName_,
            SYSConfigEntry pConfigEntry_)
            throws SystemException, LibraryException
    {
        // Check method arguments
        Assert.checkObject( pConfigEntry_);

        // Create the input object
        CmsInsertConfigEntry message =
                new CmsInsertConfigEntry( strLibraryName_,
                                          pConfigEntry_);

        // Same handling as verifyConfigEntry. Any other GeneralException is logged and becomes the
        // unchecked wrapper.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Update a configuration entry
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lConfigEntrySID_ 
     *            Configuration entry SID
     * @param pRecordDelta_ 
     *            Field update map
     * @exception SystemException
     * @exception ConfigEntryNotFoundException
     * @exception LibraryException
     */
    public CmsUpdateConfigEntry updateConfigEntry(
            CiString strLibraryName_,
            long lConfigEntrySID_,
            MapProperty pRecordDelta_)
            throws SystemException, ConfigEntryNotFoundException, LibraryException
    {
        // Check method arguments
        Assert.checkObject( pRecordDelta_);

        // Create the input object
        CmsUpdateConfigEntry message =
                new CmsUpdateConfigEntry( strLibraryName_,
                                          lConfigEntrySID_,
                                          pRecordDelta_);

        // ConfigEntryNotFoundException is kept above LibraryException for the reachability rule.
        // The delta map goes to the message as the caller's own object.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (ConfigEntryNotFoundException e)
        {
            // Rethrow ConfigEntryNotFoundExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Delete configuration entry
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lConfigEntrySID_ 
     *            Configuration entry SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsDeleteConfigEntry deleteConfigEntry(
            CiString strLibraryName_,
            long lConfigEntrySID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsDeleteConfigEntry message =
                new CmsDeleteConfigEntry( strLibraryName_,
                                          lConfigEntrySID_);

        // The config entry SID is a long and is passed as given.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Retrieves a config entry record from the system
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lConfigEntrySID_ 
     *            Config entry sid for selected config entry
     * @param plstColumns_ 
     *            Optional list of specific columns to return
     * @exception SystemException
     * @exception ConfigEntryNotFoundException
     */
    public CmsGetConfigEntry getConfigEntry(
            CiString strLibraryName_,
            long lConfigEntrySID_,
            ListProperty plstColumns_)
            throws SystemException, ConfigEntryNotFoundException
    {
        // Check method arguments
        if ( null != plstColumns_) Assert.checkObject( plstColumns_);

        ListProperty plstColumns_0 = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_)
        {
            // A null column list is expanded to every field SID that getFieldSIDs reports for
            // SchemaDefines202.SYS_CONFIG_KEY. The new list built above holds them, and the
            // caller's argument stays null.
            getFieldSIDs( strLibraryName_,
                          SchemaDefines202.SYS_CONFIG_KEY.longValue(),
                          plstColumns_0,
                          false);
            plstArgColumns = plstColumns_0;
        }
        else
        {
            Assert.checkObject( plstColumns_);
            plstArgColumns = (ListProperty)plstColumns_;
            // As in getWorkspaceWorkgroups, the caller's list itself is extended, here with the
            // SchemaDefines202.SYS_CONFIG_KEY key fields. The caller sees those entries in its
            // list after the call.
            addPrimaryKeyFields( strLibraryName_,
                                 SchemaDefines202.SYS_CONFIG_KEY,
                                 plstArgColumns);
        }

        // Create the input object
        CmsGetConfigEntry message =
                new CmsGetConfigEntry( strLibraryName_,
                                       lConfigEntrySID_,
                                       plstArgColumns);

        // Only SystemException and ConfigEntryNotFoundException pass through here. Any other
        // GeneralException is logged and rethrown as the unchecked wrapper.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (ConfigEntryNotFoundException e)
        {
            // Rethrow ConfigEntryNotFoundExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }
}
