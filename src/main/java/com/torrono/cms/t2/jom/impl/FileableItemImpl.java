/*
 * Base for items that carry file content. Each public upload or download method reads the command
 * interface and library name from the item's context. It then passes them, along with its own
 * arguments unchanged, to an abstract ...OnServer method that each subclass implements. Uploads
 * accept either a File or an InputStream with an explicit length, and each returns an FxHandle.
 * Downloads take an FxHandle, such as the one getDownloadHandle returns, and write to either a
 * File or an OutputStream.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.FxHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** abstract superclass for items which can have file content */
abstract class FileableItemImpl extends PersistableItemImpl {

	FileableItemImpl(TypeDescriptionImpl argType) {
		super(argType);
	}

	FileableItemImpl(TypeDescriptionImpl argType, MapProperty argProperties) {
		super(argType, argProperties);
	}
	
	public FxHandle uploadFile(final File f_) throws GeneralException, IOException {
		// The context is read on every call, so the item must already be attached to a library
		// context.
		final CMSClientInterface cmsifc = getContext().getCmsifc();
		final CiString libName = getContext().getLibraryName();
		final FxHandle fxReturn = uploadFileOnServer(cmsifc,libName,f_);
		return fxReturn;
	}
	
	abstract FxHandle uploadFileOnServer(final CMSClientInterface cmsifc_,final CiString libName_, 
	        final File f_) throws GeneralException,IOException;
	
	/**
	 * The length is passed through as given and is not checked against the stream here.
	 */
	public FxHandle uploadFile(
		InputStream fromStream_,
		long fromLength_)
		throws GeneralException {
			final CMSClientInterface cmsifc = getContext().getCmsifc();
			final CiString libName = getContext().getLibraryName();
			final FxHandle fxReturn = uploadFileOnServer(cmsifc,libName,fromStream_,fromLength_);
			return fxReturn;
	}
	
	abstract FxHandle uploadFileOnServer(final CMSClientInterface cmsifc_,final CiString libName_,
	        InputStream fromStream_,
		long fromLength_) throws GeneralException;
	
	/**
	 * The audit entries and notification events are passed through unchanged to the subclass
	 * method that creates the handle.
	 */
	public FxHandle getDownloadHandle(
		Content[] auditEntries,
		Content[] notificationEvents)
		throws GeneralException {
			final CMSClientInterface cmsifc = getContext().getCmsifc();
			final CiString libName = getContext().getLibraryName();
			final FxHandle handle = getDownloadHandleOnServer(cmsifc, libName, auditEntries, notificationEvents);
			return handle;
	}
	
	abstract FxHandle getDownloadHandleOnServer(final CMSClientInterface cmsifc_, 
	        final CiString libName_,
		Content[] auditEntries,
		Content[] notificationEvents) throws GeneralException;
	
	/**
	 * The handle and the target file are forwarded as given, and any IOException from the subclass
	 * propagates to the caller.
	 */
	public void downloadFile(FxHandle handle_, File toFile_) 
			throws GeneralException, IOException {
				final CMSClientInterface cmsifc = getContext().getCmsifc();
				final CiString libName = getContext().getLibraryName();
				downloadFileOnServer(cmsifc, libName, handle_, toFile_);
	}
	
	abstract void downloadFileOnServer(final CMSClientInterface cmsifc_,final CiString libName_, 
	        FxHandle handle_, File toFile_) 
		throws GeneralException, IOException;


	/**
	 * This works the same way as the File overload but writes to a caller-supplied stream.
	 */
	public void downloadFile(FxHandle handle_, OutputStream toStream_) 
			throws GeneralException, IOException {
				final CMSClientInterface cmsifc = getContext().getCmsifc();
				final CiString libName = getContext().getLibraryName();
				downloadFileOnServer(cmsifc,libName, handle_, toStream_);
	}

	abstract void downloadFileOnServer(final CMSClientInterface cmsifc_, final CiString libName_,
	        FxHandle handle_, OutputStream toStream_)
		throws GeneralException, IOException;

}
