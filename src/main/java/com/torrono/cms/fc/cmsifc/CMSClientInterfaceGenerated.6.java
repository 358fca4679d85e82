package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.library.CMSConditionParseException;
import com.torrono.cms.exceptions.library.InvalidTableException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.privilege.PrivilegeException;
import com.torrono.cms.exceptions.recordnotfound.RecordNotFoundException;
import com.torrono.cms.exceptions.verification.VerificationException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.DITLink;
import com.torrono.cms.fc.cmsdictionary.DITPropertyMap;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.messages.CmsAliasSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteAlias;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteDitPropertyMap;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteReplicatedTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteSubtree;
import com.torrono.cms.fc.cmsifc.messages.CmsDitPropertyMapSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsDitTypeMapSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsGetAlias;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDitPropertyMap;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertAlias;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertDitPropertyMap;
import com.torrono.cms.fc.cmsifc.messages.CmsIsGroupMember;
import com.torrono.cms.fc.cmsifc.messages.CmsIsTransactionActive;
import com.torrono.cms.fc.cmsifc.messages.CmsRemoveAllReplicatedGroupMembers;
import com.torrono.cms.fc.cmsifc.messages.CmsReplicateGroupMembership;
import com.torrono.cms.fc.cmsifc.messages.CmsReplicateTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsSetSubtreeEnableF;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateAlias;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateDitPropertyMap;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdatePrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyAlias;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyDitPropertyMap;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Client methods that build a message for an alias, DIT property map, trustee
 * replication, or privilege operation, run it, and return the message.
 */
public class CMSClientInterfaceGenerated extends CMSClientInterfaceBase
{
	/**
	 * <code>CMSClientInterfaceBase::DeleteSubtree()</code> is used to delete a set of nodes on the DIT(directory information tree).
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lBaseSID_
	 *				Object or folder to delete.
	 * @param lMode_
	 * @return	<code>CmsDeleteSubtree</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsDeleteSubtree deleteSubtree( CiString strLibraryName_, int lBaseSID_, int lMode_ )  throws
		SystemException,
		LibraryException
	{
		// lBaseSID_ and lMode_ go into the message unchanged. This method checks neither value.
		CmsDeleteSubtree message =
			new CmsDeleteSubtree( strLibraryName_, lBaseSID_, lMode_ );
		try
		{
			// The message is returned only after executeMessage completes without an exception. A
			// failed call never yields a message.
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			// The exceptions named in the throws clause are rethrown unchanged. These catch blocks
			// must stay ahead of the GeneralException block, because Java rejects a subclass catch
			// placed after its superclass. A GeneralException type taken out of this list would
			// fall into the logging and wrapping block below.
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// Any other GeneralException is logged here and rethrown as an unchecked
			// RuntimeException that carries only the message text. The original type, cause and
			// stack trace do not reach the caller, so callers cannot catch it by its CMS exception
			// type. The same pattern closes every method that has a try block.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>SetSubtreeEnableF</code> is used to set the ENABLE_F field of all nodes from the lBaseSID_ node down in the tree.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lBaseSID_
	 *				Object or folder to set the ENABLE_F field of all nodes from the lBaseSID_ node down in the tree.
	 * @param bValue_
	 *				true to enable or false to disable.
	 * @param lMode_
	 * @return	<code>CmsSetSubtreeEnableF</code> object.
	 * @exception	SystemException
	 * @exception	PrivilegeException
	 * @exception	LibraryException
	 */
	public CmsSetSubtreeEnableF setSubtreeEnableF( CiString strLibraryName_, int lBaseSID_, boolean bValue_, int lMode_ )  throws
		SystemException,
		PrivilegeException,
		LibraryException
	{
		// bValue_ and lMode_ are put into the message unchanged. lBaseSID_ is not range-checked
		// here.
		CmsSetSubtreeEnableF message =
			new CmsSetSubtreeEnableF( strLibraryName_, lBaseSID_, bValue_, lMode_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( PrivilegeException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>IsGroupMember</code> is used to determine if a trustee is a member of a group.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lTrusteeSID_
	 *				Trustee to determine if it is a member of a group.
	 * @param lGroupSID_
	 *				Group that trustee might be a member of.
	 * @return	<code>CmsIsGroupMember</code> object.
	 * @exception	SystemException
	 */
	public CmsIsGroupMember isGroupMember( CiString strLibraryName_, int lTrusteeSID_, int lGroupSID_ )  throws
		SystemException
	{
		CmsIsGroupMember message =
			new CmsIsGroupMember( strLibraryName_, lTrusteeSID_, lGroupSID_ );
		try
		{
			// The membership answer is not returned as a boolean. The caller reads it from the
			// returned message.
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * Builds a trustee replication message from the library names, the two replication IDs and
	 * pTrustee_, runs it, and returns the executed message. Results are read from that message.
	 */
	public CmsReplicateTrustee replicateTrustee( CiString strLibraryName_, CiString strMasterLibrary_, CiString strReplicationID_, CiString strParentReplicationID_, DITTrustee pTrustee_ )  throws
		SystemException,
		GeneralException
	{
		// Only pTrustee_ is checked. The library names and replication IDs go into the message as
		// given, null or not.
		Assert.checkObject( pTrustee_ );
		CmsReplicateTrustee message =
			new CmsReplicateTrustee( strLibraryName_, strMasterLibrary_, strReplicationID_, strParentReplicationID_, pTrustee_ );

		// Unlike most methods here, there is no try block. Every GeneralException from
		// executeMessage reaches the caller with its own type, which is why GeneralException is
		// declared in the throws clause.
		executeMessage( message );
		
		return message;
	}

	/**
	 * Builds and runs a message that names the replicated trustee only by library, master library
	 * and replication ID. No argument is checked before the message is built.
	 */
	public CmsDeleteReplicatedTrustee deleteReplicatedTrustee( CiString strLibraryName_, CiString strMasterLibrary_, CiString strReplicationID_ )  throws
		SystemException,
		GeneralException
	{
		CmsDeleteReplicatedTrustee message =
			new CmsDeleteReplicatedTrustee( strLibraryName_, strMasterLibrary_, strReplicationID_ );

		// As in replicateTrustee, there is no try block, so no failure is logged or wrapped in a
		// RuntimeException; the caller handles GeneralException directly.
		executeMessage( message );
		
		return message;
	}

	/**
	 * <code>RemoveAllReplicatedGroupMembers</code> is used to remove the members of the passed replicated groups.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param strMasterLibrary_
	 *				Name of the master library.
	 * @param lstGroupReplicationIDs_
	 *				List of group replication IDs.
	 * @return	<code>CmsRemoveAllReplicatedGroupMembers</code> object.
	 * @exception	SystemException
	 */
	public CmsRemoveAllReplicatedGroupMembers removeAllReplicatedGroupMembers( CiString strLibraryName_, CiString strMasterLibrary_, ListProperty lstGroupReplicationIDs_ )  throws
		SystemException
	{
		// The group ID list must be non-null. An empty list is not rejected in this method.
		Assert.checkObject( lstGroupReplicationIDs_ );
		CmsRemoveAllReplicatedGroupMembers message =
			new CmsRemoveAllReplicatedGroupMembers( strLibraryName_, strMasterLibrary_, lstGroupReplicationIDs_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>ReplicateGroupMembership</code> is used to add the group memberships of a replicated group.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param strMasterLibrary_
	 *				Name of the master library.
	 * @param strGroupReplicationID_
	 *				Group replication ID.
	 * @param lstMemberReplicationIDs_
	 *				List of member replication IDs.
	 * @return	<code>CmsReplicateGroupMembership</code> object.
	 * @exception	SystemException
	 */
	public CmsReplicateGroupMembership replicateGroupMembership( CiString strLibraryName_, CiString strMasterLibrary_, CiString strGroupReplicationID_, ListProperty lstMemberReplicationIDs_ )  throws
		SystemException
	{
		// The member ID list must be non-null; an empty list is not rejected here.
		// strGroupReplicationID_ is not checked.
		Assert.checkObject( lstMemberReplicationIDs_ );
		CmsReplicateGroupMembership message =
			new CmsReplicateGroupMembership( strLibraryName_, strMasterLibrary_, strGroupReplicationID_, lstMemberReplicationIDs_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>CMSClientInterfaceBase::IsTransactionActive()</code> is used to determine if a transaction is active (in progress).
	 * @param strLibraryName_
	 *				Name of the library.
	 * @return	<code>CmsIsTransactionActive</code> object.
	 * @exception	SystemException
	 */
	public CmsIsTransactionActive isTransactionActive( CiString strLibraryName_ )  throws
		SystemException
	{
		CmsIsTransactionActive message =
			new CmsIsTransactionActive( strLibraryName_ );
		try
		{
			// The caller reads whether a transaction is active from the returned message; this
			// method returns no flag of its own.
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>VerifyAlias</code> is used to determine if the specified values in an ALIAS object are unique.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param pAlias_
	 *				New alias to verify.
	 * @return	<code>CmsVerifyAlias</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsVerifyAlias verifyAlias( CiString strLibraryName_, DITLink pAlias_ )  throws
		SystemException,
		LibraryException
	{
		// pAlias_ must be non-null. strLibraryName_ is not checked in this method.
		Assert.checkObject( pAlias_ );
		CmsVerifyAlias message =
			new CmsVerifyAlias( strLibraryName_, pAlias_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>InsertAlias</code> is used to add an ALIAS record to the DIT.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param pAlias_
	 *				New alias.
	 * @return	<code>CmsInsertAlias</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsInsertAlias insertAlias( CiString strLibraryName_, DITLink pAlias_ )  throws
		SystemException,
		LibraryException
	{
		// Same check as verifyAlias. The alias values themselves are not validated in this method.
		Assert.checkObject( pAlias_ );
		CmsInsertAlias message =
			new CmsInsertAlias( strLibraryName_, pAlias_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>UpdateAlias</code> is used to update an ALIAS record on the DIT.
	 * The pRecordDelta_ parameter must be a map containing corresponding field SIDs and field values.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lAliasSID_
	 *				Alias to update.
	 * @param pRecordDelta_
	 *				Map containing corresponding field SIDs and field values.
	 * @return	<code>CmsUpdateAlias</code> object.
	 * @exception	SystemException
	 * @exception	RecordNotFoundException
	 * @exception	LibraryException
	 */
	public CmsUpdateAlias updateAlias( CiString strLibraryName_, int lAliasSID_, MapProperty pRecordDelta_ )  throws
		SystemException,
		RecordNotFoundException,
		LibraryException
	{
		// The delta map must be non-null. Its keys and values are not checked here, and lAliasSID_
		// is passed as given.
		Assert.checkObject( pRecordDelta_ );
		CmsUpdateAlias message =
			new CmsUpdateAlias( strLibraryName_, lAliasSID_, pRecordDelta_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( RecordNotFoundException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>DeleteAlias</code> is used to delete an ALIAS record from the DIT.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lAliasSID_
	 *				Alias to delete.
	 * @return	<code>CmsDeleteAlias</code> object.
	 * @exception	SystemException
	 * @exception	RecordNotFoundException
	 * @exception	PrivilegeException
	 */
	public CmsDeleteAlias deleteAlias( CiString strLibraryName_, int lAliasSID_ )  throws
		SystemException,
		RecordNotFoundException,
		PrivilegeException
	{
		// No argument is checked before the message is built. lAliasSID_ goes into the message as
		// given.
		CmsDeleteAlias message =
			new CmsDeleteAlias( strLibraryName_, lAliasSID_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( RecordNotFoundException e )
		{
			throw e;
		}
		catch ( PrivilegeException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>GetAlias</code> is used to retrieve an ALIAS record from the DIT.
	 * plstColumns_ contains the list of columns that are to be reported back. Pass null to specify all columns.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lAliasSID_
	 *				Alias to retrieve.
	 * @param plstColumns_
	 *				List of columns to be reported.
	 * @return	<code>CmsGetAlias</code> object.
	 * @exception	SystemException
	 * @exception	RecordNotFoundException
	 */
	public CmsGetAlias getAlias( CiString strLibraryName_, int lAliasSID_, ListProperty plstColumns_ )  throws
		SystemException,
		RecordNotFoundException
	{
		// Null is an allowed value here and is handled below. Only a non-null list is checked, and
		// the else branch checks it a second time.
		if( null != plstColumns_ )
		{
			Assert.checkObject( plstColumns_ );
		}
		// This list is created on every call but used only when plstColumns_ is null.
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns;
		
		if ( null == plstColumns_ )
		{
			// With no column list, the field SIDs for DIT_LINK_KEY are collected into the fresh
			// list, so the request names every field. getFieldSIDs takes the key as a long, while
			// addPrimaryKeyFields below takes the SchemaDefines202 key object itself.
			getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_LINK_KEY.longValue(), plstColumns_0, false );
			plstArgColumns = plstColumns_0;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			// plstArgColumns is the caller's own list, not a copy. Any change addPrimaryKeyFields
			// makes to it is still in that list after this method returns, and it carries into
			// later calls that reuse the same list.
			plstArgColumns = plstColumns_;
			
			addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_LINK_KEY, plstArgColumns );
		}
		
		CmsGetAlias message =
			new CmsGetAlias( strLibraryName_, lAliasSID_, plstArgColumns );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( RecordNotFoundException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>AliasSearch</code> is used to get a set of ALIAS records from the DIT based on a query specified by strCondition_.
	 * plstColumns_ contains the list of columns that are to be reported back. Pass null to specify all columns.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param strCondition_
	 *				text of a CMS VSQL condition.
	 * @param plstColumns_
	 *				List of columns to be reported.
	 * @param plstOrder_
	 *				List of columns to order the results on.
	 * @param lRowsToSkip_
	 *				Number of rows of results to skip.
	 * @param lRowsToReturn_
	 *				Maximum number of rows of results to return.
	 * @return	<code>CmsAliasSearch</code> object.
	 * @exception	SystemException
	 * @exception	VerificationException
	 * @exception	CMSConditionParseException
	 */
	public CmsAliasSearch aliasSearch( CiString strLibraryName_, String strCondition_, ListProperty plstColumns_, ListProperty plstOrder_, int lRowsToSkip_, int lRowsToReturn_ )  throws
		SystemException,
		VerificationException,
		CMSConditionParseException
	{
		if( null != plstColumns_ )
		{
			Assert.checkObject( plstColumns_ );
		}
		if( null != plstOrder_ )
		{
			Assert.checkObject( plstOrder_ );
		}
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns;
		
		if ( null == plstColumns_ )
		{
			// Same as getAlias: with a null column list, the request names every field of
			// DIT_LINK_KEY.
			getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_LINK_KEY.longValue(), plstColumns_0, false );
			plstArgColumns = plstColumns_0;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			
			// The caller's column list is handed on as the same object, so any change
			// addPrimaryKeyFields makes to it is visible to the caller.
			addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_LINK_KEY, plstArgColumns );
		}
		
		// plstOrder_ must be non null
		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder;
		
		if ( plstOrder_ == null )
		{
			// A null plstOrder_ becomes an empty list. A non-null one is passed on as the caller's
			// own object.
			plstOrder = lstOrder;
		}
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}
		
		// strCondition_, lRowsToSkip_ and lRowsToReturn_ go into the message unchecked. This
		// method makes no null, negative or range test on them.
		CmsAliasSearch message =
			new CmsAliasSearch( strLibraryName_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			// This search passes through VerificationException and CMSConditionParseException, but
			// not LibraryException. Any other GeneralException is wrapped below.
			throw e;
		}
		catch ( VerificationException e )
		{
			throw e;
		}
		catch ( CMSConditionParseException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>DitTypeMapSearch</code> is used to get a set of DIT_TYPE_MAP records from the DIT based on a query specified by strCondition_.
	 * plstColumns_ contains the list of columns that are to be reported back. Pass null to specify all columns.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param strCondition_
	 *				text of a CMS VSQL condition.
	 * @param plstColumns_
	 *				List of columns to be reported.
	 * @param plstOrder_
	 *				List of columns to order the results on.
	 * @param lRowsToSkip_
	 *				Number of rows of results to skip.
	 * @param lRowsToReturn_
	 *				Maximum number of rows of results to return.
	 * @return	<code>CmsDitTypeMapSearch</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsDitTypeMapSearch ditTypeMapSearch( CiString strLibraryName_, String strCondition_, ListProperty plstColumns_, ListProperty plstOrder_, int lRowsToSkip_, int lRowsToReturn_ )  throws
		SystemException,
		LibraryException
	{
		if( null != plstColumns_ )
		{
			Assert.checkObject( plstColumns_ );
		}
		if( null != plstOrder_ )
		{
			Assert.checkObject( plstOrder_ );
		}
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns;
		
		if ( null == plstColumns_ )
		{
			// With a null column list, every field SID of DIT_TYPE_MAP_KEY is requested, not those
			// of DIT_LINK_KEY used by the alias methods.
			getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TYPE_MAP_KEY.longValue(), plstColumns_0, false );
			plstArgColumns = plstColumns_0;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			
			addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TYPE_MAP_KEY, plstArgColumns );
		}
		
		// plstOrder_ must be non null
		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder;
		
		if ( plstOrder_ == null )
		{
			plstOrder = lstOrder;
		}
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}
		
		CmsDitTypeMapSearch message =
			new CmsDitTypeMapSearch( strLibraryName_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			// This search passes through LibraryException, not the VerificationException or
			// CMSConditionParseException that aliasSearch passes. Any other GeneralException is
			// wrapped below.
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>VerifyDitPropertyMap</code> is used to determine if the specified values in an DIT_PROPERTY_MAP object are unique.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param pAliasMapEntry_
	 *				New DIT_PROPERTY_MAP object.
	 * @return	<code>CmsVerifyDitPropertyMap</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsVerifyDitPropertyMap verifyDitPropertyMap( CiString strLibraryName_, DITPropertyMap pAliasMapEntry_ )  throws
		SystemException,
		LibraryException
	{
		// pAliasMapEntry_ must be non-null before the message is built.
		Assert.checkObject( pAliasMapEntry_ );
		CmsVerifyDitPropertyMap message =
			new CmsVerifyDitPropertyMap( strLibraryName_, pAliasMapEntry_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>InsertDitPropertyMap</code> is used to add an DIT_PROPERTY_MAP record to the DIT.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param pAliasMapEntry_
	 *				New DIT_PROPERTY_MAP object.
	 * @return	<code>CmsInsertDitPropertyMap</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsInsertDitPropertyMap insertDitPropertyMap( CiString strLibraryName_, DITPropertyMap pAliasMapEntry_ )  throws
		SystemException,
		LibraryException
	{
		// Same check as verifyDitPropertyMap.
		Assert.checkObject( pAliasMapEntry_ );
		CmsInsertDitPropertyMap message =
			new CmsInsertDitPropertyMap( strLibraryName_, pAliasMapEntry_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>UpdateDitPropertyMap</code> is used to update an DIT_PROPERTY_MAP record on the DIT.
	 * The pRecordDelta_ parameter must be a map containing corresponding field SIDs and field values.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lAliasMapEntrySID_
	 *				DIT property map to update.
	 * @param pRecordDelta_
	 *				Map containing corresponding field SIDs and field values.
	 * @return	<code>CmsUpdateDitPropertyMap</code> object.
	 * @exception	SystemException
	 * @exception	RecordNotFoundException
	 * @exception	LibraryException
	 */
	public CmsUpdateDitPropertyMap updateDitPropertyMap( CiString strLibraryName_, int lAliasMapEntrySID_, MapProperty pRecordDelta_ )  throws
		SystemException,
		RecordNotFoundException,
		LibraryException
	{
		Assert.checkObject( pRecordDelta_ );
		CmsUpdateDitPropertyMap message =
			new CmsUpdateDitPropertyMap( strLibraryName_, lAliasMapEntrySID_, pRecordDelta_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( RecordNotFoundException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>DeleteDitPropertyMap_</code> is used to delete an DIT_PROPERTY_MAP record from the DIT.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lAliasMapEntrySID_
	 *				DIT property map to delete.
	 * @return	<code>CmsDeleteDitPropertyMap</code> object.
	 * @exception	SystemException
	 * @exception	RecordNotFoundException
	 * @exception	PrivilegeException
	 * @exception	LibraryException
	 */
	public CmsDeleteDitPropertyMap deleteDitPropertyMap( CiString strLibraryName_, int lAliasMapEntrySID_ )  throws
		SystemException,
		RecordNotFoundException,
		PrivilegeException,
		LibraryException
	{
		// No argument is checked. Four exception types pass through unchanged, more than in any
		// other method here.
		CmsDeleteDitPropertyMap message =
			new CmsDeleteDitPropertyMap( strLibraryName_, lAliasMapEntrySID_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( RecordNotFoundException e )
		{
			throw e;
		}
		catch ( PrivilegeException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>GetDitPropertyMap</code> is used to retrieve an DIT_PROPERTY_MAP record from the DIT.
	 * plstColumns_ contains the list of columns that are to be reported back. Pass null to specify all columns.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lAliasMapEntrySID_
	 *				DIT property map to retrieve.
	 * @param plstColumns_
	 *				List of columns to be reported.
	 * @return	<code>CmsGetDitPropertyMap</code> object.
	 * @exception	SystemException
	 * @exception	RecordNotFoundException
	 * @exception	LibraryException
	 */
	public CmsGetDitPropertyMap getDitPropertyMap( CiString strLibraryName_, int lAliasMapEntrySID_, ListProperty plstColumns_ )  throws
		SystemException,
		RecordNotFoundException,
		LibraryException
	{
		if( null != plstColumns_ )
		{
			Assert.checkObject( plstColumns_ );
		}
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns;
		
		if ( null == plstColumns_ )
		{
			// With a null column list, every field SID of DIT_PROPERTY_MAP_KEY is requested.
			getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_PROPERTY_MAP_KEY.longValue(), plstColumns_0, false );
			plstArgColumns = plstColumns_0;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			
			// As in getAlias, the caller's own list goes to addPrimaryKeyFields and then into the
			// message.
			addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_PROPERTY_MAP_KEY, plstArgColumns );
		}
		
		CmsGetDitPropertyMap message =
			new CmsGetDitPropertyMap( strLibraryName_, lAliasMapEntrySID_, plstArgColumns );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( RecordNotFoundException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>DitPropertyMapSearch</code> is used to get a set of DIT_PROPERTY_MAP records from the DIT based on a query specified by strCondition_.
	 * plstColumns_ contains the list of columns that are to be reported back. Pass null to specify all columns.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param strCondition_
	 *				text of a CMS VSQL condition.
	 * @param plstColumns_
	 *				List of columns to be reported.
	 * @param plstOrder_
	 *				List of columns to order the results on.
	 * @param lRowsToSkip_
	 *				Number of rows of results to skip.
	 * @param lRowsToReturn_
	 *				Maximum number of rows of results to return.
	 * @return	<code>CmsDitPropertyMapSearch</code> object.
	 * @exception	SystemException
	 * @exception	InvalidTableException
	 * @exception	LibraryException
	 */
	public CmsDitPropertyMapSearch ditPropertyMapSearch( CiString strLibraryName_, String strCondition_, ListProperty plstColumns_, ListProperty plstOrder_, int lRowsToSkip_, int lRowsToReturn_ )  throws
		SystemException,
		InvalidTableException,
		LibraryException
	{
		if( null != plstColumns_ )
		{
			Assert.checkObject( plstColumns_ );
		}
		if( null != plstOrder_ )
		{
			Assert.checkObject( plstOrder_ );
		}
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns;
		
		if ( null == plstColumns_ )
		{
			// Same key as getDitPropertyMap, so a null column list requests the same full set of
			// fields.
			getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_PROPERTY_MAP_KEY.longValue(), plstColumns_0, false );
			plstArgColumns = plstColumns_0;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			
			addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_PROPERTY_MAP_KEY, plstArgColumns );
		}
		
		// plstOrder_ must be non null
		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder;
		
		if ( plstOrder_ == null )
		{
			plstOrder = lstOrder;
		}
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}
		
		CmsDitPropertyMapSearch message =
			new CmsDitPropertyMapSearch( strLibraryName_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			// This search also passes through InvalidTableException, which the other two searches
			// do not list.
			throw e;
		}
		catch ( InvalidTableException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>CMSClientInterfaceBase::UpdatePrivilege_()</code> is used to update a privilege on the DIT.
	 * The pDelta_ parameter must be a map containing corresponding field SIDs and field values.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lPrivilegeSid_
	 *				Privilege to update.
	 * @param pDelta_
	 *				Map containing corresponding field SIDs and field values.
	 * @return	<code>CmsUpdatePrivilege</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsUpdatePrivilege updatePrivilege( CiString strLibraryName_, long lPrivilegeSid_, MapProperty pDelta_ )  throws
		SystemException,
		LibraryException
	{
		// The delta map must be non-null. lPrivilegeSid_ is a long, while the alias and property
		// map SIDs in this class are int.
		Assert.checkObject( pDelta_ );
		CmsUpdatePrivilege message =
			new CmsUpdatePrivilege( strLibraryName_, lPrivilegeSid_, pDelta_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
}
