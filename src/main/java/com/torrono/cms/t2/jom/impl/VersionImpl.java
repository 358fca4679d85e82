/*
 * Represents one document version stored in a library and carries out every server operation on it
 * through CMSClientInterface. Local state is the version's property map (inherited), the workspace
 * SID given at construction, and two containers that handle child relationships. Most public
 * methods get the interface and library name, turn their audit and notification Content arrays
 * into record lists, and make one server call keyed by workspace SID and version SID. Many then
 * replace the local properties with the DOCVersion the server returns. File content moves in two
 * steps: an upload or checkout yields an FxHandle, and a later checkin, import, replace or
 * download call uses that handle.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.IllegaPropertyValueException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines40;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines40BaseExtensions;
import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.CompositeReturn;
import com.torrono.cms.fc.cmsifc.messages.CmsCheckinVersionBySIDIF;
import com.torrono.cms.fc.cmsifc.messages.CmsCheckoutVersionBySIDIF;
import com.torrono.cms.fc.cmsifc.messages.CmsDeclareVersionRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetLatestVersionRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetVersionRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsImportVersionIF;
import com.torrono.cms.fc.cmsifc.messages.CmsImportVersionWithFilteredTextIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertChildEmailWithVersionIF;
import com.torrono.cms.fc.cmsifc.messages.CmsRopInsertChildAttachmentIF;
import com.torrono.cms.fc.cmsifc.messages.CmsRopInsertChildDocumentVersionIF;
import com.torrono.cms.fc.cmsifc.messages.CmsSetLegalHoldOnVersionRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsSupervisedInsertChildDocumentVersionIF;
import com.torrono.cms.fc.cmsifc.messages.CmsTrashObjectIF;
import com.torrono.cms.fc.cmsifc.messages.CmsUndoCheckoutVersionBySIDIF;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateVersionBySIDIF;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.io.ImFileInputStream;
import com.torrono.cms.fc.io.ImFileOutputStream;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.TimeProperty;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.AttachmentContainer;
import com.torrono.cms.t2.jom.ifc.AttachmentResults;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentContainer;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.RelationshipResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.TrashRecord;
import com.torrono.cms.t2.jom.ifc.Version;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/**
 * Package-private and final. Callers get instances from the constructor, from the static fetch
 * methods, or as the new version returned by a checkin.
 */
final class VersionImpl extends FileableItemImpl implements Version
{
	/**
	 * Workspace in which this version lives. It is set once in the constructor and sent with every
	 * server call. Several methods unbox it to int, so a null value fails there with a
	 * NullPointerException.
	 */
	private Integer myWorkspaceSID;
	/**
	 * Handles the Content child operations (insert, delete, move, list, inherit security) for this
	 * version. It is built with this object as its parent.
	 */
	private ContentContainer contentContainer;
	/**
	 * Handles attachment children; only insertChildAttachment goes through it.
	 */
	private AttachmentContainer attContainer;

	/**
	 * The superclass starts with an empty DOCVersion, and the server record is then copied into
	 * myProperties. The record must be a complete version row, because SID, document number and
	 * version number are all read back from these properties later.
	 */
	VersionImpl (LibraryContext argContext, MapProperty argVersionRecord, Integer argWorkspaceSID) 
	{
		super(new VersionType(argContext), new DOCVersion());
		this.myWorkspaceSID = argWorkspaceSID;
		// This must run after super(...) so that the inherited property map exists before it is
		// filled.
		myProperties.copy(argVersionRecord);
		// Both containers share this VersionType instance, which is separate from the one handed
		// to the superclass.
		VersionType type = new VersionType(argContext);
		this.contentContainer = new ContentContainerImpl(type, this, myWorkspaceSID);
		this.attContainer = new AttachmentContainerImpl(type, this, myWorkspaceSID);
	}

	/**
	 * Fetches the given version with all columns.
	 **/
	static Version fetchVersion (CMSClientInterface cmsifc_, CiString libName_, 
		LibraryContext argContext, Integer argWorkspaceSID, Integer argDocumentNumber, Integer argVersionNumber) 
		throws GeneralException 
	{
		// Fetches all columns of the row by document number and version number, then wraps the
		// result in a new object for the same workspace.
		DOCVersion version = fetchProperties(cmsifc_, libName_, argWorkspaceSID, argDocumentNumber, argVersionNumber);		
		Version result = new VersionImpl(argContext, version, argWorkspaceSID);
		return result;
	}

	/**
	 * Fetches the latest version of the given document with all columns.
	 **/
	static Version fetchLatestVersion (CMSClientInterface cmsifc_, CiString libName_, 
		LibraryContext argContext, Integer argWorkspaceSID, Integer argDocumentNumber) 
		throws GeneralException 
	{
		// Same as fetchVersion, except that the server picks the latest version of the document,
		// so the caller need not know the version number.
		DOCVersion version = fetchLatestVersionProperties(cmsifc_, libName_, argWorkspaceSID, argDocumentNumber);		
		Version result = new VersionImpl(argContext, version, argWorkspaceSID);
		return result;
	}

	/**
	 * Uploads a single file for this version's document.
	*/
	public FxHandle uploadFileOnServer (CMSClientInterface cmsifc_, CiString libName_, File argFile) 
			throws GeneralException, IOException 
	{
		File[] fileArray ;
		fileArray = new File[1];
		fileArray[0] = argFile;
		// Unboxes and reboxes the workspace SID, so a null myWorkspaceSID fails here before any
		// file is touched.
		Integer workspaceSIDInt = new Integer(myWorkspaceSID.intValue());
		// Wraps the single file as a one-element array so that the File[] path measures the
		// length, opens the stream and closes it afterwards.
		FxHandle fxReturn = uploadFiles(getContext(),workspaceSIDInt, getDocumentNumber(), fileArray);
		return fxReturn;
	}

	/**
	 * Uploads a single stream of the given length for this version's document.
	*/
	public FxHandle uploadFileOnServer (CMSClientInterface cmsifc_, CiString libName_, InputStream argStream, long argStreamLength ) 
			throws GeneralException
	{
		long[] longArray ;
		InputStream[] streamArray ;
		streamArray = new InputStream[1];
		streamArray[0] = argStream;
		longArray = new long[1];
		longArray[0] = argStreamLength;
		Integer workspaceSIDInt = new Integer(myWorkspaceSID.intValue());
		// Goes through the stream path, so argStream is not closed here. The caller keeps
		// ownership and must close it. A length above Integer.MAX_VALUE is rejected before
		// anything is sent.
		FxHandle fxReturn = uploadFiles(getContext(),workspaceSIDInt, getDocumentNumber(), streamArray, longArray);
		return fxReturn;
	} 

	/**
	 * Static helper to convert array of InputStream into Vector of InputStream.
	 **/
	protected static Vector makeStreamVector (InputStream[] fromStreams) 
			
	{
		// The Vector is sized to the array, and streams keep their array order. A null array
		// throws NullPointerException on reading its length.
		Vector vReturn = new Vector(fromStreams.length);
		for (int i = 0; i < fromStreams.length; i++) {			
			vReturn.add(fromStreams[i]);
		}
		return vReturn;
	}

	/**
	 * Static helper to convert array of File into Vector of InputStream.
	 **/
	protected static Vector makeStreamVector (File[] fromFiles) 
			throws java.io.IOException
	{
		// Opens one ImFileInputStream per file, in array order. The caller owns the returned
		// streams and must close them.
		Vector vReturn = new Vector(fromFiles.length);
		ImFileInputStream ips;
		try {
		for (int i = 0; i < fromFiles.length; i++) {			
			ips = new ImFileInputStream(fromFiles[i]);
			vReturn.add(ips);
		}
		} catch (IOException e) {
			// If opening any file fails, the streams already opened are closed before the
			// exception is rethrown, so a partial Vector never leaks open files. For example, with
			// three files where the second is missing, only the first stream is opened, and it is
			// closed here.
			DownloadHelper.closeStreams(vReturn);
			throw e;
		}
		return vReturn;
	}

	/**
	 * Static helper to convert array of long into ListProperty with LongProperty's
	 **/
	protected static ListProperty makeLengthList (long[] fromStreamLengths) 
			throws GeneralException
	{
		ListProperty lpReturn = new ListProperty();
		
		for (int i = 0; i < fromStreamLengths.length; i++) {	
			// Each length must fit in an int. For example, 3,000,000,000 exceeds 2,147,483,647 and
			// throws IllegaPropertyValueException, while exactly 2,147,483,647 is accepted.
			if (fromStreamLengths[i]>Integer.MAX_VALUE){
				throw new IllegaPropertyValueException("Max file size is " + Integer.MAX_VALUE
						+ " bytes");
			}
			LongProperty lpLength = new LongProperty(fromStreamLengths[i]);
			lpReturn.addProperty(lpLength );
		}
		return lpReturn;
	}

	/**
	 * Static helper to convert array of File into ListProperty with LongProperty's
	 **/
	protected static ListProperty makeLengthList (File[] fromFiles) 
	{
		ListProperty lpReturn = new ListProperty();
		for (int i = 0; i < fromFiles.length; i++) {	
			// File.length() returns 0 for a file that does not exist, so such an entry is recorded
			// as 0 bytes here. The failure only appears when makeStreamVector tries to open the
			// file.
			long lLength = fromFiles[i].length();
			LongProperty lpLength = new LongProperty(lLength);
			lpReturn.addProperty(lpLength );
		}
		return lpReturn;
	}

	/**
	 * @param fromStreams       array of InputStreams
	 * @param fromStreamLengths array of stream lengths
	*/
	public FxHandle uploadFiles (InputStream[] fromStreams, long[] fromStreamLengths) 
			throws GeneralException
	{
		// results unused; called for their side effects
		getCmsifc();
		getLibraryName();
		// The workspace SID and document number of this version decide where the upload goes. The
		// static overload does the actual work.
		Integer workspaceSIDInt = new Integer(myWorkspaceSID.intValue());
		FxHandle fxReturn = uploadFiles(
			getContext(), 
			workspaceSIDInt, 
			getDocumentNumber(), fromStreams, fromStreamLengths);
		return fxReturn;
	}

	/**
	 * Static helper for uploadFiles(InputStream[], long[]), and also others. 
	 * @param fromStreams       array of InputStreams
	 * @param fromStreamLengths array of longs
	 **/
	public static FxHandle uploadFiles (
			LibraryContext libContext, 
			Integer workspaceSID, 
			Integer documentNumber, 
			InputStream[] fromStreams, 
			long[] fromStreamLengths) 
			throws GeneralException
	{

		// Lengths are built before the stream Vector, so an oversize length throws before any list
		// of streams is created. The two lists are sent side by side, so entry i of each describes
		// the same upload.
		ListProperty dataSizes = makeLengthList(fromStreamLengths);
		// Streams supplied by the caller are passed through unchanged and are never closed on this
		// path.
		Vector dataStreams = makeStreamVector(fromStreams);
		FxHandle fxReturn = uploadFiles(libContext, workspaceSID, documentNumber, dataSizes, dataStreams);
		return fxReturn;
	}

	/**
	 * @see Version#uploadFiles(File[])
	*/
	public FxHandle uploadFiles (File[] fromFiles) 
			throws GeneralException, IOException
	{
		// results unused; called for their side effects
		getCmsifc();
		getLibraryName();
		// Delegates to the static File[] overload, which opens, uploads and closes the files
		// itself.
		Integer workspaceSIDInt = new Integer(myWorkspaceSID.intValue());
		FxHandle fxReturn = uploadFiles(getContext(),workspaceSIDInt, getDocumentNumber(), fromFiles);
		return fxReturn;
	}


	/**
	 * Convenience entry point for the case where we have a filesystem
	 * location to upload from. 
	 **/
	public static FxHandle uploadFiles (LibraryContext libContext, 
		Integer workspaceSID, 
		Integer documentNumber, 
		File[] fromFiles) 
		throws GeneralException, IOException
	{

		// Lengths are read before the streams are opened, so the sizes sent are those seen at this
		// moment.
		ListProperty dataSizes = makeLengthList(fromFiles);
		// The streams are opened here and handed to the upload still open. They are closed here
		// too, whether or not the upload succeeds.
		Vector dataStreams = makeStreamVector(fromFiles);
		try {
			// The return inside try still runs the finally block. The streams are closed after
			// uploadVersion returns or throws.
			return uploadFiles(libContext, workspaceSID, documentNumber, dataSizes, dataStreams);
		} finally {
			DownloadHelper.closeStreams(dataStreams);
		}

	}
   	/**
	 * @return handle of the upload on the server
	 **/
    
	protected static FxHandle uploadFiles(
		LibraryContext libContext, 
		Integer workspaceSID, 
		Integer documentNumber, 
		ListProperty argDataSizes, 
		Vector argDataStreams) 
		throws GeneralException
	{
		// A new IntProperty is passed in the storage-server position of the uploadVersion call.
		IntProperty ipStorageServerSID = new IntProperty();

		FxHandleImpl fxReturn = null;

		// Single point where upload data reaches the server. All upload overloads end here, and
		// the returned handle is what checkinFile, importFiles, importFile and replace expect
		// later.
		fxReturn = new FxHandleImpl(
		libContext.getCmsifc().uploadVersion (
			libContext.getLibraryName(),
			workspaceSID.intValue(),
			documentNumber.intValue(), 
			ipStorageServerSID, 
			argDataSizes, 
			argDataStreams));
			return fxReturn;
	}

	/**
	 * @see Version#checkinFile(FxHandle, Boolean, Boolean, Collection, Content[], Content[])
	 **/
	public Version checkinFile(FxHandle argHandle, 
		Boolean createNewVersion,
		Boolean checkout,
		Collection doNotCopyProperties,
		Content[] auditEntries,
		Content[] notificationEvents) 
		throws GeneralException 
	{		
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		return checkinFileOnServer(cmsifc, libName, argHandle, createNewVersion, checkout, doNotCopyProperties, auditEntries, notificationEvents);
	}

	/**
	 * @see Version#checkinNewVersion(Version,FxHandle,Boolean,Content[],Content[])
	 **/
	public Version checkinNewVersion(
		Version newVersion,
		FxHandle argHandle, 
		Boolean checkout,
		Content[] auditEntries,
		Content[] notificationEvents) 
		throws GeneralException 
	{		
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		// Both the version and the handle are cast to implementation classes, so a Version or
		// FxHandle from another implementation throws ClassCastException.
		VersionImpl newVersionImpl = (VersionImpl)newVersion;
		DOCVersion newDOCVersion = (DOCVersion)newVersionImpl.getProperties().getUnderlyingMap();
		FxHandleImpl handle = (FxHandleImpl)argHandle;
		// Sends the properties of the version being checked in and the caller-built newVersion
		// together. This forces creation of a new version (the true argument), unlike checkinFile
		// where the caller chooses.
		int nVersionSID = getSID();
		MapProperty versionDelta = getDeltaProperties();
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);

		ListProperty notificationRecords =
				PropertyFactory.makeRecordListFrom(notificationEvents);
		// One call both checks in this version, including any unsaved local changes in the delta,
		// and creates the new version from newDOCVersion's properties and the uploaded files.
		CmsCheckinVersionBySIDIF msg =
			cmsifc.checkinVersionBySID(
				libName,
				myWorkspaceSID,
				nVersionSID,
				versionDelta,
				true,
				newDOCVersion,
				checkout,
				handle.getFxHandle(),
				auditRecords,
				notificationRecords);

		DOCVersion checkedInVersion = msg.getResCheckedInVersion();
		// This object is updated to the server's view of the checked-in version, so it no longer
		// reflects the prior checked-out state.
		refreshProperties(checkedInVersion);
		DOCVersion newVersionOnServer = msg.getResNewVersion();
			// The new version is returned as a separate object in the same workspace. The
			// newVersion argument passed in is not updated.
			VersionImpl retVersion = new VersionImpl(getContext(), newVersionOnServer, myWorkspaceSID);


		return retVersion;
	}

	/**
	 * Implementation of checkinFile. Those methods on VersionImpl that have
	 * the suffix "OnServer" all take the CMS interface and library name as
	 * parameters.
	 **/
	protected Version checkinFileOnServer (CMSClientInterface cmsifc_, CiString libName_, 
		FxHandle argHandle, 
		Boolean createNewVersion,
		Boolean checkout,
		Collection doNotCopyProperties,
		Content[] auditEntries,
		Content[] notificationEvents) 
		throws GeneralException
	{
		// Casting the handle first means a foreign FxHandle type fails before any copying or
		// server call.
		FxHandleImpl handle = (FxHandleImpl)argHandle;
		DOCVersion vers = (DOCVersion)getProperties().getUnderlyingMap();
		DOCVersion newVersion = null;
		// createNewVersion is auto-unboxed, so it must not be null. The same value is unboxed
		// again for the server call and for choosing the return value.
		if (createNewVersion){
			// The new version starts as a copy of this version's current properties, so it
			// inherits all metadata unless it is filtered out below.
			newVersion = (DOCVersion)vers.copy();
			if(doNotCopyProperties!=null && doNotCopyProperties.size()>0){
				Iterator iter = doNotCopyProperties.iterator();
				String propName = null;
				while(iter.hasNext()){
					propName = (String)iter.next();
					// Each entry must be a String property name. It is converted to its SID
					// through the version type, and that column is removed from the copy. A name
					// not present in the copy is simply not found.
					newVersion.remove(myType.convertPropertyNameToSID(propName));
				}
			}
		} else {
			// When no new version is wanted, an empty DOCVersion is sent in the new-version
			// position.
			newVersion = new DOCVersion();
		}
		
		int nVersionSID = vers.getSID();
		// Unsaved local changes travel with the checkin, so they are applied together with the
		// file content.
		MapProperty versionDelta = getDeltaProperties();
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

		
		// The createNewVersion flag sent to the server is the same one that chose how newVersion
		// was built above, so the two always agree.
		CmsCheckinVersionBySIDIF msg = cmsifc_.checkinVersionBySID(libName_, 
				myWorkspaceSID,
				nVersionSID,
				versionDelta, createNewVersion,
				newVersion,
				checkout,
				handle.getFxHandle(),
				auditRecords,
				notificationRecords);
		DOCVersion checkedInVersion = msg.getResCheckedInVersion();
		// Always done, whether or not a new version is created, so this object reflects the
		// checked-in row afterwards.
		refreshProperties(checkedInVersion);
		VersionImpl retVersion = null;
		// With a new version the caller receives a different object for the server's new row.
		// Otherwise it receives this object, already refreshed.
		if(createNewVersion){
			DOCVersion newVersionOnServer = msg.getResNewVersion();
			retVersion = new VersionImpl(getContext(), newVersionOnServer, myWorkspaceSID);
		}else{
			retVersion = this;
		}
		
		return retVersion;
	}

	/**
	 * Implementation of importFiles. Those methods on VersionImpl that have
	 * the suffix "OnServer" all take the CMS interface and library name as
	 * parameters.
	 **/
	public void importFileOnServer (CMSClientInterface cmsifc_, CiString libName_, 
		FxHandle argHandle, 
		Content[] auditEntries,
		Content[] notificationEvents) 
		throws GeneralException
	{
		FxHandleImpl handle = (FxHandleImpl)argHandle;
		DOCVersion vers = (DOCVersion)getProperties().getUnderlyingMap();
		// Import is addressed by document number, not by version SID: the server creates the
		// version under this version's document.
		int nDocumentNumber = getDocumentNumber();
		boolean checkout = false;

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

		// Sends this object's current properties as the version's properties, together with the
		// uploaded content. checkout is fixed at false here, unlike importFile(handle, checkout,
		// ...).
		CmsImportVersionIF msg = cmsifc_.importVersion(libName_, myWorkspaceSID, nDocumentNumber, vers, handle.getFxHandle(), checkout,
				true, 0, new ListProperty(), auditRecords, notificationRecords);
		DOCVersion importedVersion = msg.getResNewVersion();
		// Local properties are replaced by the record the server created, so fields the server
		// assigns become visible here.
		refreshProperties(importedVersion);
	}
	/**
	 * @see Version#importFiles(FxHandle, Content[], Content[])
	 **/
	public void importFiles(FxHandle argHandle, 
			Content[] auditEntries,
			Content[] notificationEvents) 
			throws GeneralException
	{
		CMSClientInterface cmsifc = getContext().getCmsifc();
		CiString libName = getContext().getLibraryName();
		 
		importFileOnServer(cmsifc, libName, argHandle, auditEntries, notificationEvents );
	}

	/**
	 * @see Version#download(File[], Content[], Content[])
	 **/
	public void download(
		File[] argFile, 
		Content[] auditEntries,
		Content[] notificationEvents) 
		throws GeneralException, IOException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		download(cmsifc, libName, argFile, auditEntries, notificationEvents);

	}

	/**
	 * Implementation of download(File[],...). Streams are closed after the download.
	 * @param argFile             array of File object
	 **/
	private void download(
		CMSClientInterface cmsifc_, 
		CiString libName_, 
		File[] argFile, 
		Content[] auditEntries,
		Content[] notificationEvents) 
		throws GeneralException, IOException
	{

		// Checks the array before any output file is created.
		throwIfNull(argFile);

		Vector dataStreams = new Vector();
		try {
		for (int i = 0; i < argFile.length; i++) {
			// Creating each ImFileOutputStream opens or creates the file. If one fails, the
			// finally block below closes those already opened.
			ImFileOutputStream stream = new ImFileOutputStream(argFile[i]);
			dataStreams.add(stream);
		}
		
		// The file streams are closed after the download, whether or not it succeeds.
		download(cmsifc_, libName_, dataStreams, auditEntries, notificationEvents);
		
		} finally {
		// Close all streams
		for (int i = 0; i < dataStreams.size(); i++) {
		    ((ImFileOutputStream) dataStreams.elementAt(i)).close();
		}
		}
    }

	/**
	 * @see Version#download(OutputStream[], Content[], Content[])
	 **/
	public void download ( OutputStream[] argStream,
		Content[] auditEntries,
		Content[] notificationEvents) 
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		download(cmsifc, libName, argStream, auditEntries, notificationEvents);
	}

	/**
	 * Implementation of download(OutputStream[],...).
	 **/
	public void download (CMSClientInterface cmsifc_,
		CiString libName_, 
		OutputStream[] argStream,
		Content[] auditEntries,
		Content[] notificationEvents) 
		throws GeneralException
	{

	    throwIfNull(argStream);

	    Vector dataStreams = new Vector();
	    for (int i = 0; i < argStream.length; i++) {
		dataStreams.add(argStream[i]);
	    }

	    // The caller's streams are copied into a Vector in array order and are not closed here.
	    // The caller keeps ownership of them.
	    download(cmsifc_, libName_, dataStreams, auditEntries, notificationEvents);
	}

	/**
	 * @see Version#checkoutFiles(Content[], Content[])
 	 */
	public FxHandle checkoutFiles(
		Content[] auditEntries,
		Content[] notificationEvents) 
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		// A null condition is what separates this overload from checkoutFiles(String, ...), which
		// passes the caller's condition through.
		FxHandle fhReturn = checkoutFilesOnServer(cmsifc, libName, null,  auditEntries, notificationEvents );
		return fhReturn;
	}

	/**
	 * @see Version#checkoutFiles(String, Content[], Content[])
 */
	public FxHandle checkoutFiles(String condition,
		Content[] auditEntries,
		Content[] notificationEvents)
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		FxHandle fhReturn = checkoutFilesOnServer(cmsifc, libName, condition, auditEntries, notificationEvents);
		return fhReturn;
	}


	/**
	 * Implementation of checkoutFiles.
 	 */
	protected FxHandle checkoutFilesOnServer (CMSClientInterface cmsifc_, CiString libName_, 
		String condition_,Content[] auditEntries_,
		Content[] notificationEvents_) 
		throws GeneralException
	{
		DOCVersion ver = (DOCVersion)getProperties().getUnderlyingMap();
		int nVersionSID = ver.getSID();
		MapProperty versionDelta = getDeltaProperties();
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries_);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents_);
		// Unsaved local changes are sent with the checkout. The server returns both a transfer
		// handle and the checkout response in one CompositeReturn.
		CompositeReturn cr = cmsifc_.checkoutVersionFilesBySID(libName_, myWorkspaceSID, nVersionSID, versionDelta, condition_, auditRecords, notificationRecords);
		// The handle is what the caller later passes to downloadFiles to fetch the checked-out
		// content.
		FxHandleImpl handle = new FxHandleImpl( cr.getHandle() );
		CmsCheckoutVersionBySIDIF message = (CmsCheckoutVersionBySIDIF) cr.getMessage();
		DOCVersion version = message.getResCheckedOutVersion();
		// Local properties now show the checked-out state that the server recorded.
		refreshProperties(version);
		return handle;
	}

	/**
	 * @see Version#undoCheckout(Content[], Content[])
 	 */
	public void undoCheckout(
		Content[] auditEntries,
		Content[] notificationEvents) 
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		DOCVersion ver = (DOCVersion)getProperties().getUnderlyingMap();
		// Unsaved local changes go with the undo request and are not held back.
		MapProperty delta = getDeltaProperties();
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);
		CmsUndoCheckoutVersionBySIDIF message =
			cmsifc.undoCheckoutVersionBySID(libName, myWorkspaceSID,
					ver.getSID(),
					delta, 
					auditRecords, 
					notificationRecords);
		// Local properties are replaced with the server's record after the undo.
		DOCVersion newVersion = message.getResVersion();
		refreshProperties(newVersion);
	}

	/**
	 * Sends the changed properties to the server.
	 * @param cmsifc_          Current RPC interface
	 * @param libName_         Current library
	 * @param deltaProperties_ Changed properties
	 **/
	protected void updateOnServer (CMSClientInterface cmsifc_, CiString libName_, MapProperty deltaProperties_)
		throws GeneralException
	{
		// Shorthand for a plain property update. Nulls and zeros mean no audit entries, no
		// notifications, no RM location or application, no document change and no security change.
		// The policy SID it returns is dropped.
		updateOnServer(cmsifc_,libName_,deltaProperties_,null,null,null,null,null,0,null,0);
	}
	
	protected int updateOnServer (CMSClientInterface cmsifc_, CiString libName_, 
		MapProperty deltaProperties_,
		Content[] auditEntries,
		Content[] notificationEvents, 
		String rmLocation,
		String rmApplication,
		MapProperty documentDelta_,
		int nDocSid_,
		MapProperty securityDelta_,
		int nSecurityUsageState_) 
		throws GeneralException
	{
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);
		// Null RM strings and maps are replaced by "" and empty MapProperty objects before the
		// call, so the server always receives non-null values.
		if (rmLocation == null) {
			rmLocation = "";
		}
		if (rmApplication == null) {
			rmApplication = "";
		}
		if (documentDelta_==null){
			documentDelta_ = new MapProperty();
        }
		if (securityDelta_==null){
			securityDelta_ = new MapProperty();
		}

		// One server call updates the version row and, when given, the owning document row and its
		// security policy.
		CmsUpdateVersionBySIDIF message = cmsifc_.updateVersionBySID(libName_, 
						myWorkspaceSID, 
						getSID(), 
						deltaProperties_, 
						auditRecords,
						notificationRecords,
						rmLocation,
						rmApplication,
						documentDelta_, 
						nDocSid_,
						nSecurityUsageState_,
						securityDelta_);
		// Returns the security policy SID that the server reports. updateWithDocument uses it to
		// attach a newly created policy to the document.
		return message.getResSecurityPolicySID();
	}

	/**
	 * Implementation of refresh, in a standard form for this class
	 **/
	protected MapProperty refreshFromServer (CMSClientInterface cmsifc_, CiString libName_)
		throws GeneralException
	{
		// Re-reads the row by document number and version number taken from the current local
		// properties, so these must still be set correctly when refresh is called.
		DOCVersion ver =  
			fetchProperties(cmsifc_, libName_, myWorkspaceSID, getDocumentNumber(), getVersionNumber());
		return ver;
	}

	/**
	 * Implementation of delete(), in a standard form for this class
	 **/
	protected void deleteOnServer (CMSClientInterface cmsifc_, CiString libName_)
		throws GeneralException
	{
		deleteOnServer(cmsifc_,libName_,null,null);
	}

	/**
	 * Implementation of verify(), in a standard form for this class
	 **/
	protected void verifyOnServer (CMSClientInterface cmsifc_, CiString libName_)
		throws GeneralException
	{
		// Sends the full local property map, not the delta, for the server to check.
		DOCVersion version = (DOCVersion)getProperties().getUnderlyingMap();
		cmsifc_.verifyVersionRecord(libName_, myWorkspaceSID, version);
	}

	/**
	 * Inserting a version this way is not supported; always returns null.
	 **/
	protected Integer insertOnServer (CMSClientInterface cmsifc_, CiString libName_, MapProperty mp_) 
	   throws GeneralException 
	{
		return null;
	}

	private Integer getDocumentNumber() 
	{
		// The document number is taken from the DOCUMENT_RSID property, so it is only valid once
		// that property has been filled from the server or by a create call.
		DOCVersion version = (DOCVersion)getProperties().getUnderlyingMap();
		return version.getDocumentRSIDProperty().getInteger();
	}


	private Integer getVersionNumber() 
	{
		// The version number is a primitive int in DOCVersion and is boxed here for the fetch
		// calls.
		DOCVersion version = (DOCVersion)getProperties().getUnderlyingMap();
		return new Integer(version.getVersionNumber());
	}

	/**
	 * Get all columns of the given version.
	 **/
	private static DOCVersion fetchProperties (CMSClientInterface cmsifc_, CiString libName_, 
		Integer argWorkspaceSID,
		Integer argDocumentNumber, 
		Integer argVersionNumber) 
		throws GeneralException
	{
		// The list starts empty and is filled by getFieldSIDs with the field SIDs of the version
		// table. It is then used as the column list, so the fetch returns every column.
		ListProperty columns = new ListProperty();
		cmsifc_.getFieldSIDs(libName_,SchemaDefines202.DOC_VERSION_KEY.longValue(),columns,true);
		// Addressed by document and version number, not by SID.
		CmsGetVersionRecordIF message = 
			cmsifc_.getVersionRecord(libName_, argWorkspaceSID, 
					   argDocumentNumber, argVersionNumber, 
					   columns );
		DOCVersion ver = message.getResVersion();
		return ver;
	}


	/**
	 * Get all columns of the latest version.
	 **/
	private static DOCVersion fetchLatestVersionProperties (CMSClientInterface cmsifc_, CiString libName_, 
		Integer argWorkspaceSID, Integer argDocumentNumber) 
		throws GeneralException
	{
		ListProperty columns = new ListProperty();
		// Builds the same full column list as fetchProperties. Only the server call differs: it
		// picks the latest version of the document.
		cmsifc_.getFieldSIDs(libName_,SchemaDefines202.DOC_VERSION_KEY.longValue(),columns,true);
		CmsGetLatestVersionRecordIF message = 
			cmsifc_.getLatestVersionRecord(libName_, argWorkspaceSID, 
					   argDocumentNumber,columns );
		DOCVersion ver = message.getResVersion();
		return ver;
	}


	/**
	 * Workhorse for download()
	 * @param cmsifc_	     Current RPC interface
	 * @param libName_	     Current library
	 * @param argStreams     Vector of OutputStreams
	 * @param auditEntries	 Log entries
	 **/
	private void download(CMSClientInterface cmsifc_, CiString libName_, 
	Vector argStreams,
	Content[] auditEntries,
	Content[] notificationEvents) 
	throws GeneralException
	{

		// Called by both download overloads. The Vector may hold file streams or caller streams;
		// this method does not close either.
		DOCVersion ver = (DOCVersion)getProperties().getUnderlyingMap();
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);
		// Content goes straight into the given streams in order; nothing is returned and the local
		// properties are unchanged.
		cmsifc_.downloadVersionBySID(libName_, myWorkspaceSID, 
		ver.getSID(),auditRecords, notificationRecords, argStreams);
	}

	DOCVersion asDOCVersion () 
	{
		// Returns the object held as the underlying map, cast to DOCVersion. It is used below as
		// the version record sent to the insert-child calls.
		MapProperty map = getProperties().getUnderlyingMap();
		DOCVersion dvReturn = (DOCVersion)map;
		return dvReturn;
	}

	public void addAsEmail (CMSClientInterface cmsifc_, CreateChildParam argCreateChildParam) 
			throws GeneralException
	{
		// Both the document and the handle come from the parameter object and are cast to
		// implementation classes.
		DocumentImpl doc = (DocumentImpl)argCreateChildParam.getDocument();
		DOCDocument docdoc = DocumentImpl.convertToDOCDocument(doc);
		FxHandleImpl handle = (FxHandleImpl)argCreateChildParam.getFxHandle();
		String originId = docdoc.getOriginId();
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(argCreateChildParam.getAuditEntries());
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(argCreateChildParam.getNotificationEvents());

		// Creates the email document and this version under the parent in one call, using this
		// object's current properties and the uploaded files.
		CmsInsertChildEmailWithVersionIF msg =
			cmsifc_.insertChildEmailWithVersion(
				getLibraryName(),
				argCreateChildParam.getWorkspaceSID(),
				argCreateChildParam.getParentSID(),
				docdoc,
				originId,
				docdoc.getDocumentTypeRSID(),
				2,
				asDOCVersion(),
				handle.getFxHandle(),
				auditRecords,
				notificationRecords);

		// After the insert, the SIDs the server assigned are written into this version and into
		// the document. Later calls keyed by getSID() or getDocumentNumber() then target the new
		// rows.
		setPropertyValue("BASE::SID", new Integer(msg.getResVersionSID()));
		setPropertyValue("BASE::VERSION_NUMBER", new Integer(msg.getResVersionNumber()));
		setPropertyValue("BASE::DOCUMENT_RSID", new Integer(msg.getResDocumentNumber()));
		// The document's SID is set to the returned document number, so it equals this version's
		// DOCUMENT_RSID.
		doc.setPropertyValue("BASE::SID", new Integer(msg.getResDocumentNumber()));
	}

	public void createAndLink (CMSClientInterface cmsifc_, CreateChildParam argCreateChildParam) 
			throws GeneralException
	{
		DocumentImpl doc = (DocumentImpl)argCreateChildParam.getDocument();
		DOCDocument docdoc = DocumentImpl.convertToDOCDocument(doc);
		FxHandleImpl handle = (FxHandleImpl)argCreateChildParam.getFxHandle();
		String originId = docdoc.getOriginId();
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(argCreateChildParam.getAuditEntries());
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(argCreateChildParam.getNotificationEvents());

		// Like addAsEmail, but it also passes the relationship type, the document's security usage
		// state, ACL policy and inherit-security choice, so the child is linked with its security
		// settings in the same call.
		CmsRopInsertChildDocumentVersionIF msg =
			cmsifc_.ropInsertChildDocumentVersion(
				getLibraryName(),
				argCreateChildParam.getWorkspaceSID(),
				argCreateChildParam.getParentSID(),
				argCreateChildParam.getRelationshipTypeSID(),
				docdoc,
				originId,
				docdoc.getDocumentTypeRSID(),
				doc.getSecurityUsageState(),
				doc.getACLSecurityPolicy(),
				asDOCVersion(),
				handle.getFxHandle(),
				argCreateChildParam.getInheritSecurity(),                  
				auditRecords,
				notificationRecords);

		// Same write-back as addAsEmail: version SID, version number and document number go to
		// this object, and the document receives its new SID.
		setPropertyValue("BASE::SID", new Integer(msg.getResVersionSID()));
		setPropertyValue("BASE::VERSION_NUMBER", new Integer(msg.getResVersionNumber()));
		setPropertyValue("BASE::DOCUMENT_RSID", new Integer(msg.getResDocumentNumber()));
		doc.setPropertyValue("BASE::SID", new Integer(msg.getResDocumentNumber()));
	}

	public void supervisedCreateAndLink (CMSClientInterface cmsifc_, CreateChildParam argCreateChildParam, 
 TimeProperty createdTime_, TimeProperty modifiedTime_, int ownerSid_) 
		throws GeneralException
{
	DocumentImpl doc = (DocumentImpl)argCreateChildParam.getDocument();
	DOCDocument docdoc = DocumentImpl.convertToDOCDocument(doc);
	FxHandleImpl handle = (FxHandleImpl)argCreateChildParam.getFxHandle();
	String originId = docdoc.getOriginId();
	ListProperty auditRecords = PropertyFactory.makeRecordListFrom(argCreateChildParam.getAuditEntries());
	ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(argCreateChildParam.getNotificationEvents());

	// Same insert as createAndLink, with the given created time, modified time and owner SID sent
	// as well.
	CmsSupervisedInsertChildDocumentVersionIF msg =
		cmsifc_.supervisedInsertChildDocumentVersion(
			getLibraryName(),
			argCreateChildParam.getWorkspaceSID(),
			argCreateChildParam.getParentSID(),
			argCreateChildParam.getRelationshipTypeSID(),
			docdoc,
			originId,
			docdoc.getDocumentTypeRSID(),
			doc.getSecurityUsageState(),
			doc.getACLSecurityPolicy(),
			asDOCVersion(),
			handle.getFxHandle(),
			argCreateChildParam.getInheritSecurity(),                  
			auditRecords,
			notificationRecords,
                    createdTime_,
                    modifiedTime_,
                    ownerSid_);

	// Same write-back of server-assigned SIDs as createAndLink.
	setPropertyValue("BASE::SID", new Integer(msg.getResVersionSID()));
	setPropertyValue("BASE::VERSION_NUMBER", new Integer(msg.getResVersionNumber()));
	setPropertyValue("BASE::DOCUMENT_RSID", new Integer(msg.getResDocumentNumber()));
	doc.setPropertyValue("BASE::SID", new Integer(msg.getResDocumentNumber()));
}    
	/**
	 * Requests a download handle for this version's files.
	 * @param cmsifc_        Current RPC interface
	 * @param libName_       Current library
	 * @param auditEntries   Log entries
	 **/
	public FxHandle getDownloadHandleOnServer(CMSClientInterface cmsifc_, CiString libName_, 
	Content[] auditEntries, 
	Content[] notificationEvents) 
	throws GeneralException 
	{
		  FxHandleImpl fhiReturn = null;
		DOCVersion ver = (DOCVersion)getProperties().getUnderlyingMap();

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);
		
		// Only obtains a handle; no data moves yet. The handle is then used with downloadFiles or
		// downloadFileOnServer, which pull the content through DownloadHelper.
		fhiReturn = 
		new FxHandleImpl( cmsifc_.downloadVersionFilesBySIDReturningHandle(libName_, myWorkspaceSID, 
				   ver.getSID(),auditRecords, notificationRecords));
		return fhiReturn;
	}

	/* (non-Javadoc)
	 * @see com.torrono.cms.t2.jom.ifc.Version#downloadFiles(com.torrono.cms.t2.jom.ifc.FxHandle, java.util.Vector)
	 */
	public void downloadFiles(FxHandle handle, Vector datastreams)
			throws GeneralException {

		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		downloadFilesOnServer(cmsifc,libName,handle, datastreams);
	}	
	/*
	 * Workhorse for downloadFiles(FxHandle, Vector)
	 */
	public void downloadFilesOnServer(CMSClientInterface cmsifc_,
			CiString libName_,FxHandle handle, Vector datastreams)
			throws GeneralException {

		// The handle and streams go straight to DownloadHelper; the version's own properties are
		// not used.
		DownloadHelper.downloadFiles(cmsifc_,libName_,handle, datastreams);
		
	}	
	/*
	 * Workhorse for downloadFile
	 */
	protected void downloadFileOnServer(CMSClientInterface cmsifc_,                                                              
							CiString libName_, FxHandle handle, File argFile) 
							throws GeneralException, IOException 							 
	{
		throwIfNull (argFile);          		  
		// Writes the content for the handle into one file. The file is checked first so that a
		// null argument fails before any transfer.
		DownloadHelper.downloadFile( cmsifc_, libName_, handle, argFile);
	}
	/**
	* Download the Document via the Handle into the specified Files.
	*/				
	public void downloadFiles(FxHandle handle, File[] argFile)
			throws GeneralException, IOException 
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		downloadFilesOnServer(cmsifc,libName,handle, argFile);
	}

	/*
	* Download Files Onto Files-Server
	*/
	protected void downloadFilesOnServer(CMSClientInterface cmsifc_,  
							CiString libName_, FxHandle handle, File[] argFile) 
							throws GeneralException, IOException 
	{
	 	throwIfNull (argFile);          		  
											
		// The multi-file form of the download above. The array is checked for null before the
		// handle is used.
		DownloadHelper.downloadFiles( cmsifc_, libName_, handle, argFile);
	}

	/*
	* Download Files Onto Stream-Server
	*/
	public void downloadFileOnServer(CMSClientInterface cmsifc_,                                                              
							CiString libName_, FxHandle handle, OutputStream stream) 
							throws GeneralException, IOException 							 
	{
		throwIfNull (stream);          		  
		// Stream form: the caller's stream receives the content and is not closed here.
		DownloadHelper.downloadFile( cmsifc_, libName_, handle, stream);
	}

	public void importFile (FxHandle handle, 
			Content[] auditEntries,
			Content[] notificationEvents) 
			throws GeneralException
	{
			// Overload that imports without checking out the new version.
			importFile(handle, Boolean.FALSE, auditEntries, notificationEvents);
	}

	public void importFile (FxHandle handle, 
			Boolean checkout, 
			Content[] auditEntries,
			Content[] notificationEvents)
			throws GeneralException
	{
		FxHandleImpl handleImpl = (FxHandleImpl) handle; 
		DOCVersion vers = (DOCVersion)getProperties().getUnderlyingMap();
		int nDocumentNumber = getDocumentNumber().intValue();

		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

		// Same server call as importFileOnServer, except that the caller chooses checkout. The
		// local properties are sent as the new version's record.
		CmsImportVersionIF msg =
			cmsifc.importVersion(
				libName,
				myWorkspaceSID,
				nDocumentNumber,
				vers,
				handleImpl.getFxHandle(),
			 	checkout,
				true,
				0,
				new ListProperty(),
				auditRecords,
				notificationRecords);

		DOCVersion importedVersion = msg.getResNewVersion();
		// This object becomes the server's imported version, including any fields the server
		// assigned.
		refreshProperties(importedVersion);
	}

	public void importFileWithRendition(FxHandle handle, 
		FxHandle renditionHandle_, 
		Boolean checkout, 
		Content[] auditEntries,
		Content[] notificationEvents)
		throws GeneralException
	{
		FxHandleImpl handleImpl = (FxHandleImpl) handle; 
		FxHandleImpl renditionHandleImpl = (FxHandleImpl) renditionHandle_; 
		DOCVersion vers = (DOCVersion)getProperties().getUnderlyingMap();
		int nDocumentNumber = getDocumentNumber().intValue();

		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

		// Sends the main content handle and a separate rendition handle in one import, so the
		// version and its filtered text arrive together.
		CmsImportVersionWithFilteredTextIF msg =
			cmsifc.importVersionWithFilteredText(
				libName,
				myWorkspaceSID,
				nDocumentNumber,
				vers,
				handleImpl.getFxHandle(),
				renditionHandleImpl.getFxHandle(),
			 	checkout,
				true,
				0,
				new ListProperty(),
				new ListProperty(),
				auditRecords,
				notificationRecords);

		// As in importFile, local properties are replaced by the server's new version.
		DOCVersion importedVersion = msg.getResNewVersion();
		refreshProperties(importedVersion);

	}

	public void addRendition (Attachment rendition, FxHandle handle)
			throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		LibraryContext libraryContext = getContext();
		CMSDictionary dictionary = libraryContext.getDictionary();

		// Renditions are stored as attachment children under the relationship type named
		// BASE::VERSION_RENDITIONS. It is looked up in the library dictionary on every call.
		CMSRelationshipType relationshipType = dictionary.findRelationshipTypeByName(new DictionaryName("BASE::VERSION_RENDITIONS"));

		AttachmentImpl renditionImpl = (AttachmentImpl) rendition;
		ATHAttachment athRendition = (ATHAttachment) renditionImpl.getProperties().getUnderlyingMap();
		FxHandleImpl handleImpl = (FxHandleImpl) handle;
		com.torrono.cms.fc.cmsifc.FxHandle cmsifcHandle = handleImpl.getFxHandle();

		// The rendition attachment's properties and its uploaded content handle are inserted as
		// one child of this version.
		CmsRopInsertChildAttachmentIF ropInsertChildAttachmentIF = 
			cmsifc.ropInsertChildAttachment(
				libName,
				myWorkspaceSID,
				getSID(),
				relationshipType.getSID(),
				athRendition,
				cmsifcHandle);

		int attachmentSID = ropInsertChildAttachmentIF.getResAttachmentSID();
		// The attachment object receives its server SID, so it can be addressed afterwards, for
		// example by deleteRendition.
		renditionImpl.setItemSID (new Integer(attachmentSID));
	}

	public void deleteRendition (Integer renditionSID) 
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		LibraryContext libraryContext = getContext();
		CMSDictionary dictionary = libraryContext.getDictionary();

		CMSRelationshipType relationshipType = dictionary.findRelationshipTypeByName(new DictionaryName("BASE::VERSION_RENDITIONS"));

		// This removal is sent with empty audit and notification lists; the method takes no
		// Content arrays.
		ListProperty auditRecords = new ListProperty();
		ListProperty notificationRecords = new ListProperty();

		// Removes only the link of the given rendition under the rendition relationship of this
		// version.
		cmsifc.ropDeleteChild (
			libName,
			myWorkspaceSID,
			getSID(),
			relationshipType.getSID(),
			renditionSID,
			auditRecords,
			notificationRecords);
	}

	public AttachmentResults getRenditions()
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		LibraryContext libraryContext = getContext();
		CMSDictionary dictionary = libraryContext.getDictionary();

		CMSRelationshipType relationshipType = dictionary.findRelationshipTypeByName(new DictionaryName("BASE::VERSION_RENDITIONS"));

		// An empty condition, null columns and order, and zero for skip and return counts are sent
		// as they stand. The server decides which rows and columns come back.
		String condition = "";
		ListProperty columns = null;
		ListProperty order = null;
		boolean allVersions = false;
		ListProperty lstDocumentTypeSIDs = new ListProperty();
		int rowsToSkip = 0;
		int rowsToReturn = 0;

		CmsGetRelationshipChildrenIF getRelationshipChildrenIF = 
			cmsifc.getRelationshipChildren (
				libName,
				myWorkspaceSID,
				relationshipType.getSID(),
				getSID(),
				condition, columns, order, 
			    allVersions, lstDocumentTypeSIDs,
			    rowsToSkip, rowsToReturn);

		ListProperty children = getRelationshipChildrenIF.getResRecordList();
		// The overflow flag from the server is passed to the results object unchanged.
		boolean overvlow = getRelationshipChildrenIF.getResOverflow();

		// Results are built in this version's workspace, so any follow-up calls on them use the
		// same workspace.
		AttachmentResultsImpl results = 
			new AttachmentResultsImpl(libraryContext, children, overvlow, myWorkspaceSID);

        return results;	
	}

	public void insertChild(Long relationshipTypeSID,Content child) 
		throws GeneralException
	{
		// All Content child operations below delegate to the container created in the constructor.
		// Only insertChildAttachment uses attContainer.
		contentContainer.insertChild(relationshipTypeSID, child);
	}

	public void insertChild(Long relationshipTypeSID, Boolean inheritSecurity, Content child) 
		throws GeneralException
	{
		contentContainer.insertChild(relationshipTypeSID, inheritSecurity, child);
	}

    public void insertChildAttachment (Long relationshipTypeSID, Attachment attachment, FxHandle handle)
			throws GeneralException
	{
		attContainer.insertChildAttachment(relationshipTypeSID, attachment, handle);	
    }

	public void setChildInheritSecurity(Long relationshipTypeSID, Integer childSID)
		throws GeneralException
	{
		contentContainer.setChildInheritSecurity(relationshipTypeSID, childSID);
	}

	public void deleteChild (Long relationshipTypeSID, Integer childSID, Content[] auditEntries, Content[] notificationEvents)
		throws GeneralException
	{
		contentContainer.deleteChild(relationshipTypeSID, childSID, auditEntries, notificationEvents);
	}

	public void moveChild(Long RelationshipTypeSID, Integer childSID, Content[] auditEntries, Content[] notificationEvents)
		throws GeneralException
	{
		contentContainer.moveChild(RelationshipTypeSID, childSID, auditEntries, notificationEvents);
	}

	public RelationshipResults getChildren(Long relationshipTypeSID, Long documentTypeSID, SearchArgument search)
		throws GeneralException
	{
        return contentContainer.getChildren(relationshipTypeSID, documentTypeSID, search);    
	}

	public RelationshipResults getChildren(Long relationshipTypeSID, Long documentTypeSID, SearchArgumentOrderByPropertyName search)
		throws GeneralException
	{
	    return contentContainer.getChildren(relationshipTypeSID, documentTypeSID, search);
	}

	public void trash(TrashRecord trashRecord, Content[] auditEntries, Content[] notificationEvents) 
    	throws GeneralException 
    {			  
		CMSClientInterface cmsifc = getCmsifc();
		CiString libraryName = getLibraryName();
		int workspaceSID = myWorkspaceSID;
		TrashRecordImpl trashRecordImpl = (TrashRecordImpl) trashRecord;
		TMGTrashRecord tmgTrashRecord = (TMGTrashRecord) trashRecordImpl.getProperties().getUnderlyingMap();
		// The trash record must name the same workspace as this version. Assert.check is given the
		// comparison result and the message for a mismatch.
		Assert.check(tmgTrashRecord.getWorkspaceRSID() == workspaceSID, "TrashRecord is not in same workspace as this Document");

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);


		int versionSID = getSID();

		// The object is identified to the server by version SID plus the version table key, so the
		// trash record refers to a version and not a document.
		CmsTrashObjectIF message = 
			cmsifc.trashObject (
				libraryName, workspaceSID, versionSID, SchemaDefines202.DOC_VERSION_KEY,
					tmgTrashRecord, auditRecords, notificationRecords);

		int trashRecordSID = message.getResTrashRecordSID();

		// The trash record object receives the SID that the server assigned to it.
		trashRecordImpl.insertProperties(new Integer(trashRecordSID));

		// the version no longer exists on the server
		insertProperties(Item.NULL_SID);
	}
	


	public void declareRecord(Integer retentionRuleRSID, Content[] auditEntries, Content[] notificationEvents) 
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libraryName = getLibraryName();
		int workspaceSID = myWorkspaceSID;
		int versionSID = getSID();
		IntProperty ruleSIDProperty = new IntProperty();
		// A null rule is sent as a null IntProperty rather than as a number.
		if (retentionRuleRSID == null) {
			ruleSIDProperty.setNull();
		} else {
			ruleSIDProperty.setData(retentionRuleRSID.intValue());
		}
		boolean declare = true;

		ListProperty containmentRelationshipSIDs = new ListProperty();

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

		// Declares with an empty list of containment relationships. The response message is not
		// read, unlike in undeclareRecord.
		cmsifc.declareVersionRecord (
					libraryName,
					workspaceSID,
					versionSID,
					ruleSIDProperty,
					declare,
					containmentRelationshipSIDs,
					auditRecords, 
					notificationRecords
				   	);
	}

	public boolean undeclareRecord(Long[] containmentRelationshipSIDs, Content[] auditEntries, Content[] notificationEvents, Integer parentRule)
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libraryName = getLibraryName();
		int workspaceSID = myWorkspaceSID;
		int versionSID = getSID();
		IntProperty ruleSIDProperty;
		// As in declareRecord, a null parent rule becomes a null IntProperty.
		if (parentRule==null){
			ruleSIDProperty = new IntProperty();
			ruleSIDProperty.setNull();
		} else {
			ruleSIDProperty = new IntProperty(parentRule);
		}
		boolean declare = false;
		//convert array to list property
		ListProperty lstContainmentRelationshipSIDs = PropertyFactory.longArrayToListProperty(containmentRelationshipSIDs);
	

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);


		CmsDeclareVersionRecordIF msg = cmsifc.declareVersionRecord (
					libraryName,
					workspaceSID,
					versionSID,
					ruleSIDProperty,
					declare,
					lstContainmentRelationshipSIDs,
					auditRecords, 
					notificationRecords
				   	);
    	// Returns the server's executed-action flag, so the caller can tell whether an undeclare
    	// actually took place.
    	return msg.getResExecutedAction();
	}

	public void putLegalHold(Integer legalHoldSID, Content[] auditEntries, Content[] notificationEvents) 
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libraryName = getLibraryName();
		int workspaceSID = myWorkspaceSID;
		int versionSID = getSID();

		// set = true places the hold. withdrawLegalHold uses the same server call with false.
		boolean set = true;
		ListProperty containmentRelationshipSIDs = new ListProperty();

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);


		// The hold applies to this version with no containment relationships, and the response is
		// ignored.
		cmsifc.setLegalHoldOnVersionRecord (
					libraryName,
					workspaceSID,
					versionSID,
					legalHoldSID,
					set,
					containmentRelationshipSIDs,
					auditRecords, 
					notificationRecords
				   	);
	}

	public boolean withdrawLegalHold(Long[] containmentRelationshipSIDs, Integer parentHold, Content[] auditEntries, Content[] notificationEvents)
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libraryName = getLibraryName();
		int workspaceSID = myWorkspaceSID;
		int versionSID = getSID();
		boolean declare = false;
		//convert array to list property
		ListProperty lstContainmentRelationshipSIDs = PropertyFactory.longArrayToListProperty(containmentRelationshipSIDs);
	
		// A null parent hold is sent as Item.NULL_SID, because this call takes a primitive int
		// rather than a nullable property.
		int parentHoldSID = 0;
		if (parentHold==null){
			parentHoldSID = Item.NULL_SID;					
		} else
			parentHoldSID=parentHold.intValue();

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

		CmsSetLegalHoldOnVersionRecordIF msg = cmsifc.setLegalHoldOnVersionRecord (
					libraryName,
					workspaceSID,
					versionSID,
					parentHoldSID,
					declare,
					lstContainmentRelationshipSIDs,
					auditRecords, 
					notificationRecords
				   	);
    	// As in undeclareRecord, the server reports whether the withdrawal was executed.
    	return msg.getResExecutedAction();
	}

	public boolean isDeclaredAsRecord()
		throws GeneralException
	{
		boolean result = false;

		// Decided only from whether the local record-time property is null; no server call is
		// made. The answer reflects the properties as last fetched or refreshed.
		if (! isPropertyValueNull(SchemaDefines40.DOC_VERSION$RECORD_TIME_KEY)){
			result = true;
		}

		return result;
	}

	public boolean isOnLegalHold()
		throws GeneralException
	{
		boolean result = false;

		// Checks the local legal-hold reference in the same way, so a hold placed through
		// putLegalHold shows here only after the properties are reloaded.
		if (! isPropertyValueNull(SchemaDefines40BaseExtensions.DOC_VERSION$LEGAL_HOLD_RSID_KEY)){
			result = true;
		}

		return result;
	}

	public void destroyRecord(Long[] containmentRelationshipSIDs)
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libraryName = getLibraryName();
		int workspaceSID = myWorkspaceSID;
		int versionSID = getSID();

		//convert array to list property
		ListProperty lstContainmentRelationshipSIDs = PropertyFactory.longArrayToListProperty(containmentRelationshipSIDs);

		// Sends only the version SID and containment relationships; no audit or notification
		// records go with this call.
		cmsifc.destroyVersionRecord (
					libraryName,
					workspaceSID,
					versionSID,
					lstContainmentRelationshipSIDs
				   	);

	}

	public void setDestructionTime(Date destructionTime, Content[] auditEntries, Content[] notificationEvents)
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		int workspaceSID = myWorkspaceSID;

		// The Date is wrapped as a TimeProperty for the call. The local properties are not updated
		// afterwards.
		TimeProperty destructionTimeProp = new TimeProperty(destructionTime);

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

		cmsifc.setVersionDestructionTime (
			libName,
			workspaceSID,
			getSID(),
			destructionTimeProp,
			auditRecords,
			notificationRecords);
	}

	public void delete(Content[] auditEntries, Content[] notificationEvents)
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libraryName = getLibraryName();
		// Unlike the two-argument deleteOnServer, this path passes the caller's audit entries and
		// notifications.
		deleteOnServer(cmsifc, libraryName, auditEntries, notificationEvents);
	}

	public void update(Content[] auditEntries, Content[] notificationEvents, String rmLocation, String rmApplication)
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libraryName = getLibraryName();

		MapProperty deltaProperties = getDeltaProperties();
		// With no local changes, nothing is sent and nothing happens. The server is called only
		// when the delta holds at least one property.
		if (deltaProperties.size() > 0) {
			updateOnServer(cmsifc, libraryName, deltaProperties, auditEntries, notificationEvents,
				rmLocation, rmApplication, null, 0, null, 0);
			// Run only after the server call returns, so a failed update leaves the pending
			// changes in place.
			updateProperties();
		}
	}

    public void updateWithDocument(Document document_, Content[] auditEntries, Content[] notificationEvents, String rmLocation, String rmApplication)
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libraryName = getLibraryName();
        DocumentImpl docImpl = (DocumentImpl) document_;
        MapProperty docDelta = docImpl.getDeltaProperties();
        MapProperty securityDelta = docImpl.getSecurityPolicyDelta();
        int nSecurityUsageState = docImpl.getSecurityUsageState();
        Integer docSid = document_.getSID();
        int nDocSid = 0;
        // A document without a SID has never been stored, so the combined update is refused before
        // anything is sent.
        if(docSid == null)
        {
            throw new GeneralException("Document does not have a SID.  Only existing documents may be updated.");
        }
        else
        {
            nDocSid = docSid.intValue();
        }
        int nSecurityPolicySid = 0;
		MapProperty deltaProperties = getDeltaProperties();
		// The combined call is made only when the version itself has changes. Document changes
		// alone never trigger it (see the else branch).
		if (deltaProperties.size() > 0) {

            nSecurityPolicySid = updateOnServer(cmsifc, libraryName, deltaProperties, auditEntries, notificationEvents,
				rmLocation, rmApplication, docDelta, nDocSid, securityDelta, nSecurityUsageState);
			// After success, the version's, document's and security deltas are all treated as
			// applied. The document and security deltas are cleared directly here.
			updateProperties();
            securityDelta.clear();
            docDelta.clear();
            // Only when the document's usage state is 1 and its security usage changed does the
            // policy object receive the SID the server returned.
            if( docImpl.getSecurityUsageState()==1
                    && docImpl.mySecurityUsageChanged )
            {
                Integer securityPolicySID = new Integer(nSecurityPolicySid);
                docImpl.mySecurityPolicyImpl.insertProperties( securityPolicySID );
            }
            // Guarded because the document may have no policy object.
            if( docImpl.mySecurityPolicyImpl != null )
                docImpl.mySecurityPolicyImpl.updateProperties();
            docImpl.resetChangeSecurityUsage();
		}else {
            // Document changes with no version changes are rejected with an exception, and the
            // document delta is kept. With no changes at all, the method does nothing.
            if( docDelta.size() > 0 )
            {
	            throw new GeneralException("Update did not occur because Version was not modified.");
            }
        }
	}



	/**
	 * Implementation of delete(), in a standard form for this class , adds log entries
	 **/
		private void deleteOnServer (CMSClientInterface cmsifc_, CiString libName_, Content[ ] auditEntries,Content[] notificationEvents)
		throws GeneralException
	{
		// The row is deleted by the SID in the current local properties. This object is left as it
		// is afterwards.
		DOCVersion ver = (DOCVersion)getProperties().getUnderlyingMap();
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);
		cmsifc_.deleteVersionBySID(libName_, myWorkspaceSID, ver.getSID(),auditRecords, notificationRecords);
	}


	/**
	 * @see Version#replace(FxHandle, Content[], Content[], String, String)
	 **/
	public void replace(FxHandle handle, 
			Content[] auditEntries,
			Content[] notificationEvents, 
			String rmLocation,
			String rmApplication) 
			throws GeneralException 
	{
		CMSClientInterface cmsifc = getCmsifc();
		FxHandleImpl handleImpl = (FxHandleImpl) handle;
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

		// Local changes are sent together with the new content handle, so metadata and files are
		// replaced in one call.
		MapProperty delta = getDeltaProperties();
	    if (rmLocation == null) {
	        rmLocation = "";
	    }
		if (rmApplication == null) {
            rmApplication = "";
		}

		cmsifc.replaceVersion(getLibraryName(), 
		 					  myWorkspaceSID,
		 					  getSID(),
		 					  delta,
		 				 	  handleImpl.getFxHandle(),
							  auditRecords,
							  notificationRecords,
							  rmLocation,
							  rmApplication);
		// Pending changes are dropped once the server call returns, because they were sent with
		// the replace. If the call throws, they stay pending.
		resetDeltaProperties();
	}
}
