package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.library.InvalidTableException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.recordnotfound.MetadataRecordNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.RecordNotFoundException;
import com.torrono.cms.exceptions.security.NotEnoughPermissionException;
import com.torrono.cms.exceptions.verification.InvalidMetadataTableException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.messages.CmsAttachmentRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsContentRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsCrossWorkspaceContentRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteContentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteMetadataRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteReplicatedMetadata;
import com.torrono.cms.fc.cmsifc.messages.CmsGetContentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetMetadataRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertContentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertMetadataRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsMetadataRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsReplicateMetadata;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateContentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateMetadataRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyContentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyMetadataRecord;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Each public method checks its arguments, fills in default columns and order, builds one Cms*
 * message, runs it through executeMessage and returns that same message. Declared checked
 * exceptions reach the caller unchanged; any other GeneralException is logged and turned into an
 * unchecked RuntimeException. The two replication methods are the exception: they catch nothing.
 */
public class CMSClientInterfaceGenerated extends CMSClientInterfaceBase
{

	public CmsAttachmentRecordSearch attachmentRecordSearch( final CiString strLibraryName_, final int lWorkspaceSID_, final String strCondition_, final ListProperty plstColumns_, final ListProperty plstOrder_, final int lRowsToSkip_, final int lRowsToReturn_ ) throws SystemException, LibraryException
	{
		if ( null != plstColumns_ )
			Assert.checkObject( plstColumns_ );
		if ( null != plstOrder_ )
			Assert.checkObject( plstOrder_ );

		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;
		if ( null == plstColumns_ )
		{
			// With no columns given, every field of the table is requested. The table here is
			// named by ATH_ATTACHMENT_KEY rather than a table SID argument, and the flag is false,
			// as in the metadata methods, while the content methods pass true.
			getFieldSIDs( strLibraryName_, SchemaDefines202.ATH_ATTACHMENT_KEY.longValue(), plstDefaultColumns, false );
			plstArgColumns = plstDefaultColumns;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			// The caller's own list is used, not a copy, so whatever addPrimaryKeyFields adds on
			// the next line stays in the list the caller passed in.
			plstArgColumns = plstColumns_;
			// The same key is passed here as the object itself, but as its longValue() in the
			// default branch above.
			addPrimaryKeyFields( strLibraryName_, SchemaDefines202.ATH_ATTACHMENT_KEY, plstArgColumns );
		}

		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder = null;
		// A missing order list becomes an empty one, so the message is never built with a null
		// order.
		if ( plstOrder_ == null )
			plstOrder = lstOrder;
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}

		final CmsAttachmentRecordSearch message = new CmsAttachmentRecordSearch( strLibraryName_, lWorkspaceSID_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
		try
		{
			executeMessage( message );
			// Results are read from the executed message, so the same object that was sent is what
			// comes back.
			return message;
		}
		catch ( SystemException e )
		{
			// Declared exception types are rethrown as they are, so callers can still catch them
			// by type. Only what falls through to the last catch gets wrapped.
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			// Only the message is carried into the RuntimeException, not the exception itself, so
			// the stack trace printed on the line above is the one record of where the failure
			// started.
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * The record map and the security policy must both be non-null, and both are checked before
	 * the message is built.
	 */
	public CmsVerifyContentRecord verifyContentRecord( final CiString strLibraryName_, final int lWorkspaceSID_, final long lTableSID_, final MapProperty pCONRecord_, final int lSecurityUsageState_, final ACLSecurityPolicy pSecurityPolicy_ ) throws SystemException, LibraryException
	{
		Assert.checkObject( pCONRecord_ );
		Assert.checkObject( pSecurityPolicy_ );

		final CmsVerifyContentRecord message = new CmsVerifyContentRecord( strLibraryName_, lWorkspaceSID_, lTableSID_, pCONRecord_, lSecurityUsageState_, pSecurityPolicy_ );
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
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Takes the same arguments and makes the same checks as verifyContentRecord, but sends an
	 * insert message.
	 */
	public CmsInsertContentRecord insertContentRecord( final CiString strLibraryName_, final int lWorkspaceSID_, final long lTableSID_, final MapProperty pCONRecord_, final int lSecurityUsageState_, final ACLSecurityPolicy pSecurityPolicy_ ) throws SystemException, LibraryException
	{
		Assert.checkObject( pCONRecord_ );
		Assert.checkObject( pSecurityPolicy_ );

		final CmsInsertContentRecord message = new CmsInsertContentRecord( strLibraryName_, lWorkspaceSID_, lTableSID_, pCONRecord_, lSecurityUsageState_, pSecurityPolicy_ );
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
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Both the record delta and the security policy delta are required. Null is rejected for
	 * either one, even when a caller changes only one of them.
	 */
	public CmsUpdateContentRecord updateContentRecord( final CiString strLibraryName_, final int lWorkspaceSID_, final long lTableSID_, final int lContentRecordSID_, final MapProperty pDelta_, final int lSecurityUsageState_, final MapProperty pSecurityPolicyDelta_ ) throws SystemException, RecordNotFoundException, NotEnoughPermissionException, LibraryException
	{
		Assert.checkObject( pDelta_ );
		Assert.checkObject( pSecurityPolicyDelta_ );

		final CmsUpdateContentRecord message = new CmsUpdateContentRecord( strLibraryName_, lWorkspaceSID_, lTableSID_, lContentRecordSID_, pDelta_, lSecurityUsageState_, pSecurityPolicyDelta_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			// Four types pass through here, RecordNotFoundException and
			// NotEnoughPermissionException among them. Any other GeneralException from this call
			// comes back as a RuntimeException.
			throw e;
		}
		catch ( RecordNotFoundException e )
		{
			throw e;
		}
		catch ( NotEnoughPermissionException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * No argument is checked here, and every value is handed to the message as given.
	 */
	public CmsDeleteContentRecord deleteContentRecord( final CiString strLibraryName_, final int lWorkspaceSID_, final long lTableSID_, final int lContentRecordSID_ ) throws SystemException, LibraryException
	{

		final CmsDeleteContentRecord message = new CmsDeleteContentRecord( strLibraryName_, lWorkspaceSID_, lTableSID_, lContentRecordSID_ );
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
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Null columns means all fields of lTableSID_, fetched with the flag set to true. Columns that
	 * are given have the table's primary key fields added before the message is sent.
	 */
	public CmsGetContentRecord getContentRecord( final CiString strLibraryName_, final int lWorkspaceSID_, final long lTableSID_, final int lContentRecordSID_, final ListProperty plstColumns_ ) throws SystemException, RecordNotFoundException, LibraryException
	{
		if ( null != plstColumns_ )
			Assert.checkObject( plstColumns_ );

		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;
		if ( null == plstColumns_ )
		{
			getFieldSIDs( strLibraryName_, lTableSID_, plstDefaultColumns, true );
			plstArgColumns = plstDefaultColumns;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			addPrimaryKeyFields( strLibraryName_, lTableSID_, plstArgColumns );
		}

		final CmsGetContentRecord message = new CmsGetContentRecord( strLibraryName_, lWorkspaceSID_, lTableSID_, lContentRecordSID_, plstArgColumns );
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
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * lRowsToSkip_ and lRowsToReturn_ reach the message unchecked, and no range is enforced on
	 * them here.
	 */
	public CmsContentRecordSearch contentRecordSearch( final CiString strLibraryName_, final int lWorkspaceSID_, final long lTableSID_, final String strCondition_, final ListProperty plstColumns_, final ListProperty plstOrder_, final int lRowsToSkip_, final int lRowsToReturn_ ) throws SystemException, LibraryException
	{
		if ( null != plstColumns_ )
			Assert.checkObject( plstColumns_ );
		if ( null != plstOrder_ )
			Assert.checkObject( plstOrder_ );

		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;
		if ( null == plstColumns_ )
		{
			getFieldSIDs( strLibraryName_, lTableSID_, plstDefaultColumns, true );
			plstArgColumns = plstDefaultColumns;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			addPrimaryKeyFields( strLibraryName_, lTableSID_, plstArgColumns );
		}

		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder = null;
		if ( plstOrder_ == null )
			plstOrder = lstOrder;
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}

		final CmsContentRecordSearch message = new CmsContentRecordSearch( strLibraryName_, lWorkspaceSID_, lTableSID_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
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
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * The workspace list is required. Columns and order are optional, handled as in
	 * contentRecordSearch, and one lTableSID_ is sent along with the whole list.
	 */
	public CmsCrossWorkspaceContentRecordSearch crossWorkspaceContentRecordSearch( final CiString strLibraryName_, final ListProperty plstWorkspaceSIDs_, final long lTableSID_, final String strCondition_, final ListProperty plstColumns_, final ListProperty plstOrder_, final int lRowsToSkip_, final int lRowsToReturn_ ) throws SystemException, LibraryException
	{
		Assert.checkObject( plstWorkspaceSIDs_ );
		if ( null != plstColumns_ )
			Assert.checkObject( plstColumns_ );
		if ( null != plstOrder_ )
			Assert.checkObject( plstOrder_ );

		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;
		if ( null == plstColumns_ )
		{
			getFieldSIDs( strLibraryName_, lTableSID_, plstDefaultColumns, true );
			plstArgColumns = plstDefaultColumns;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			addPrimaryKeyFields( strLibraryName_, lTableSID_, plstArgColumns );
		}

		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder = null;
		if ( plstOrder_ == null )
			plstOrder = lstOrder;
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}

		final CmsCrossWorkspaceContentRecordSearch message = new CmsCrossWorkspaceContentRecordSearch( strLibraryName_, plstWorkspaceSIDs_, lTableSID_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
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
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * The metadata methods take the workspace as an IntProperty rather than an int. It is passed
	 * on to the message without a check.
	 */
	public CmsVerifyMetadataRecord verifyMetadataRecord( final CiString strLibraryName_, final IntProperty lWorkspaceSIDProp_, final long lTableSID_, final MapProperty pMDARecord_ ) throws SystemException, InvalidTableException, LibraryException
	{
		Assert.checkObject( pMDARecord_ );

		final CmsVerifyMetadataRecord message = new CmsVerifyMetadataRecord( strLibraryName_, lWorkspaceSIDProp_, lTableSID_, pMDARecord_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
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
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	public CmsInsertMetadataRecord insertMetadataRecord( final CiString strLibraryName_, final IntProperty lWorkspaceSIDProp_, final long lTableSID_, final MapProperty pMDARecord_ ) throws SystemException, InvalidTableException, LibraryException
	{
		Assert.checkObject( pMDARecord_ );

		final CmsInsertMetadataRecord message = new CmsInsertMetadataRecord( strLibraryName_, lWorkspaceSIDProp_, lTableSID_, pMDARecord_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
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
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Only the delta is required. MetadataRecordNotFoundException passes through here, but
	 * InvalidTableException is not declared.
	 */
	public CmsUpdateMetadataRecord updateMetadataRecord( final CiString strLibraryName_, final IntProperty lWorkspaceSIDProp_, final long lTableSID_, final int lMetadataRecordSID_, final MapProperty pDelta_ ) throws SystemException, MetadataRecordNotFoundException, LibraryException
	{
		Assert.checkObject( pDelta_ );

		final CmsUpdateMetadataRecord message = new CmsUpdateMetadataRecord( strLibraryName_, lWorkspaceSIDProp_, lTableSID_, lMetadataRecordSID_, pDelta_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( MetadataRecordNotFoundException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * No argument is checked. InvalidTableException is passed through, as in the other metadata
	 * methods that declare it.
	 */
	public CmsDeleteMetadataRecord deleteMetadataRecord( final CiString strLibraryName_, final IntProperty lWorkspaceSIDProp_, final long lTableSID_, final int lMetadataRecordSID_ ) throws SystemException, InvalidTableException, LibraryException
	{

		final CmsDeleteMetadataRecord message = new CmsDeleteMetadataRecord( strLibraryName_, lWorkspaceSIDProp_, lTableSID_, lMetadataRecordSID_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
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
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Default columns are fetched with the flag false, unlike getContentRecord, which passes true
	 * for the same case.
	 */
	public CmsGetMetadataRecord getMetadataRecord( final CiString strLibraryName_, final IntProperty lWorkspaceSIDProp_, final long lTableSID_, final int lMetadataRecordSID_, final ListProperty plstColumns_ ) throws SystemException, InvalidTableException, MetadataRecordNotFoundException, LibraryException
	{
		if ( null != plstColumns_ )
			Assert.checkObject( plstColumns_ );

		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;
		if ( null == plstColumns_ )
		{
			getFieldSIDs( strLibraryName_, lTableSID_, plstDefaultColumns, false );
			plstArgColumns = plstDefaultColumns;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			addPrimaryKeyFields( strLibraryName_, lTableSID_, plstArgColumns );
		}

		final CmsGetMetadataRecord message = new CmsGetMetadataRecord( strLibraryName_, lWorkspaceSIDProp_, lTableSID_, lMetadataRecordSID_, plstArgColumns );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( InvalidTableException e )
		{
			throw e;
		}
		catch ( MetadataRecordNotFoundException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Besides InvalidTableException, InvalidMetadataTableException also passes through here.
	 * Default columns and order are handled as in the other search methods.
	 */
	public CmsMetadataRecordSearch metadataRecordSearch( final CiString strLibraryName_, final IntProperty lWorkspaceSIDProp_, final long lTableSID_, final String strCondition_, final ListProperty plstColumns_, final ListProperty plstOrder_, final int lRowsToSkip_, final int lRowsToReturn_ ) throws SystemException, InvalidTableException, InvalidMetadataTableException, LibraryException
	{
		if ( null != plstColumns_ )
			Assert.checkObject( plstColumns_ );
		if ( null != plstOrder_ )
			Assert.checkObject( plstOrder_ );

		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;
		if ( null == plstColumns_ )
		{
			getFieldSIDs( strLibraryName_, lTableSID_, plstDefaultColumns, false );
			plstArgColumns = plstDefaultColumns;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			addPrimaryKeyFields( strLibraryName_, lTableSID_, plstArgColumns );
		}

		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder = null;
		if ( plstOrder_ == null )
			plstOrder = lstOrder;
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}

		final CmsMetadataRecordSearch message = new CmsMetadataRecordSearch( strLibraryName_, lWorkspaceSIDProp_, lTableSID_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( InvalidTableException e )
		{
			throw e;
		}
		catch ( InvalidMetadataTableException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Nothing is caught here, so every GeneralException from executeMessage reaches the caller as
	 * a checked exception, and callers must handle GeneralException themselves.
	 */
	public CmsReplicateMetadata replicateMetadata( final CiString strLibraryName_, final CiString strMasterLibrary_, final long lTableSID_, final MapProperty pMDARecord_ ) throws SystemException, InvalidTableException, GeneralException
	{
		Assert.checkObject( pMDARecord_ );

		final CmsReplicateMetadata message = new CmsReplicateMetadata( strLibraryName_, strMasterLibrary_, lTableSID_, pMDARecord_ );
		executeMessage( message ); // Replication allowed to throw any exception
		return message;
	}
	/**
	 * Like replicateMetadata, this method catches nothing, and only a null-free message build
	 * stands between the arguments and executeMessage.
	 */
	public CmsDeleteReplicatedMetadata deleteReplicatedMetadata( final CiString strLibraryName_, final CiString strMasterLibrary_, final long lTableSID_, final int lMetadataRecordSID_ ) throws SystemException, InvalidTableException, GeneralException
	{

		final CmsDeleteReplicatedMetadata message = new CmsDeleteReplicatedMetadata( strLibraryName_, strMasterLibrary_, lTableSID_, lMetadataRecordSID_ );
		executeMessage( message ); // Replication allowed to throw any exception
		return message;
	}

}
