/*
 * Copies a document's latest version into a folder or a folder on disk, and deletes a document
 * from its parent folder. copyToContainer chooses by destination type. A folder receives the copy
 * directly, while a document or document file as destination redirects the copy to its parent
 * folder by dispatching again through ContainerManager. Each copy reads the whole latest version
 * into memory, creates the new item from those bytes, then copies the version's format, comment,
 * name and extension onto it. An existing item with the same name, and in folders the same format,
 * is deleted first, so repeating a copy replaces rather than duplicates.
 */
package com.torrono.cms.api.workteam.utils.containermanagement.actions;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerAction;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerManager;
import com.torrono.cms.api.workteam.utils.filecontainers.DocumentFile;
import com.torrono.cms.api.workteam.utils.filecontainers.FolderFile;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileSecurityConfig;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Iterator;

public class DocumentAction implements ContainerAction
{
	/**
	 * Source document for copies; delete ignores it and works on its argument.
	 */
	private Container	container	= null;

	public DocumentAction(Container container)
	{
		this.container = container;
	}

	public Container copyToContainer(Container destinationContainer) throws WorkteamException
	{

		// Folder is checked before Document and the file types, and any other destination, such as
		// a workspace or project, is rejected with an exception.
		if (destinationContainer instanceof Folder)
		{
			return copyToFolder(destinationContainer);
		}

		else if (destinationContainer instanceof Document)
		{
			return copyToDocument(destinationContainer);
		}

		else if (destinationContainer instanceof FolderFile)
		{
			return copyToFolderFile(destinationContainer);
		}

		else if (destinationContainer instanceof DocumentFile)
		{
			return copyToDocumentFile(destinationContainer);
		}

		else
		{
			throw new WorkteamException(
					"Destination container is not a Folder, documents can only be copied to folders");
		}
	}

	private Container copyToDocumentFile(Container destinationContainer) throws WorkteamException
	{

		Document document = (Document) container;
		DocumentFile o = (DocumentFile) destinationContainer;
		// The copy lands beside the destination file, in its parent FolderFile, via
		// ContainerManager; when the parent is not a FolderFile nothing is copied and null is
		// returned.
		if (o.getParentContainerFile() instanceof FolderFile)
		{
			FolderFile f = (FolderFile) o.getParentContainerFile();
			ContainerManager subCopy = new ContainerManager(document);
			return subCopy.copyToContainer(f);
		}
		else
		{
			return null;
		}

	}

	private Container copyToDocument(Container destinationContainer) throws WorkteamException
	{

		Document document = (Document) container;
		Document o = (Document) destinationContainer;
		// Same pattern for a document destination: the copy goes to its parent Folder, otherwise
		// null is returned.
		if (o.getParent() instanceof Folder)
		{
			Folder f = (Folder) o.getParent();
			ContainerManager subCopy = new ContainerManager(document);
			return subCopy.copyToContainer(f);
		}
		else
		{
			return null;
		}

	}

	/**
	 * Replace-or-create: a child with the same name and the same latest-version application format
	 * is deleted and recreated, unless that child is the source itself. Only the latest version is
	 * copied.
	 */
	private Container copyToFolder(Container destinationContainer) throws WorkteamException
	{

		Document document = (Document) container;
		Folder destinationFolder = (Folder) destinationContainer;

		SearchArgument argument = new SearchArgument();

		// Restricts the search to documents whose APP::NAME equals the source document's name. A
		// name holding a double quote is rejected, as it cannot be written inside the quoted value.
		argument.setProfileCondition(ContainerUtils.equalsCondition(
				ContainerAction.DOCUMENT_CONTENT_NAME, document.getName()));

		// The loop below also demands the same application format name on the latest version, so a
		// same-named document in another format does not count and a new document is created
		// beside it.
		Collection found = destinationFolder.searchChildren(com.torrono.cms.api.workteam.Document.class,argument);
		boolean foundExt = false;

		if (found.size() > 0)
		{
			for (Iterator iterator = found.iterator(); iterator.hasNext();)
			{
				Document o = (Document) iterator.next();
				if ((o.getLatestVersion().getApplicationFormat().getName()).equals((document
						.getLatestVersion().getApplicationFormat().getName())))
				{
					CmsLog.info.println(argument.getFullTextCondition() + " FOUND= "
							+ document.getName() + "."
							+ document.getLatestVersion().getApplicationFormat().getName());
					foundExt = true;
				}
			}
		}

		// Replace path, taken only when at least one search result matched on format.
		if (found.size() != 0 && foundExt)
		{
			for (Iterator iterator = found.iterator(); iterator.hasNext();)
			{
				Document o = (Document) iterator.next();
				// Only the first document matching both name and format is replaced, because the
				// method returns inside the loop. When that match is the source itself, the folder
				// already holds it and it is returned as it is, not deleted.
				if (o.getName().equals(document.getName())
						&& (o.getLatestVersion().getApplicationFormat().getName()).equals((document
								.getLatestVersion().getApplicationFormat().getName())))
				{
					if (o.getId().equals(document.getId()))
					{
						// Copying a document into the folder that already holds it returns that
						// document unchanged rather than deleting the only copy.
						return o;
					}
					CmsLog.info.println("delete document");
					destinationFolder.deleteDocument(o);
					CmsLog.info.println("Copying document to destination!!!!!!!!!!!!!!!!!!");
					Version version = document.getLatestVersion();
					ByteArrayOutputStream versionCopyStream = new ByteArrayOutputStream();
					// The whole latest version is written into memory; its byte count becomes the
					// size passed to setInitialVersion.
					version.getCopy4(versionCopyStream);
					Document documentOnDestination = destinationFolder.createDocument();
					// The new document takes its security policy from the folder instead of the
					// source's policy.
					documentOnDestination.setIsSecurityPolicyInherited(new Boolean(true));
					documentOnDestination.setName(document.getName());
					ByteArrayInputStream input = new ByteArrayInputStream(versionCopyStream
							.toByteArray());
					documentOnDestination.setInitialVersion(input,
							versionCopyStream.size());
					documentOnDestination.update();
					// The document is saved and refreshed before its latest version is read, so
					// the version created from the copied bytes is the one given the source
					// format, comment, name and extension.
					documentOnDestination.refresh();
					destinationContainer.update();
					destinationContainer.refresh();
					Version versionDestination = documentOnDestination.getLatestVersion();
					versionDestination.setApplicationFormat(version.getApplicationFormat());
					versionDestination.setComment(version.getComment());
					versionDestination.setName(version.getName());
					versionDestination.setFileExtension(version.getFileExtension());
					versionDestination.update();
					documentOnDestination.update();
					destinationContainer.update();
					return documentOnDestination;
				}
			}
			// Reached when some result matched on format but none also matched on name; nothing is
			// copied.
			return null;
		}
		// Create path: no result has the same name and format, so a new document is added without
		// deleting anything.
		CmsLog.info.println("Copying document to destination container");
		Version version = document.getLatestVersion();
		ByteArrayOutputStream versionCopyStream = new ByteArrayOutputStream();
		version.getCopy4(versionCopyStream);
		Document documentOnDestination = destinationFolder.createDocument();
		documentOnDestination.setIsSecurityPolicyInherited(new Boolean(true));
		documentOnDestination.setName(document.getName());
		ByteArrayInputStream input = new ByteArrayInputStream(versionCopyStream.toByteArray());
		documentOnDestination.setInitialVersion(input, versionCopyStream.size());
		documentOnDestination.update();
		documentOnDestination.refresh();
		Version versionDestination = documentOnDestination.getLatestVersion();
		versionDestination.setApplicationFormat(version.getApplicationFormat());
		versionDestination.setComment(version.getComment());
		versionDestination.setName(version.getName());
		versionDestination.setFileExtension(version.getFileExtension());
		versionDestination.update();
		return documentOnDestination;

	}

	private Container copyToFolderFile(Container destinationContainer) throws WorkteamException
	{

		Document document = (Document) container;
		FolderFile destinationFolder = (FolderFile) destinationContainer;
		Collection children = destinationFolder.getAllChildren();

		// Files on disk are matched by name plus extension, e.g. Report with extension pdf gives
		// Report.pdf; only DocumentFile children count and the first match ends the scan.
		String documentNameWithExtention = document.getName() + "."
				+ document.getLatestVersion().getFileExtension();

		DocumentFile documentFileOnDisk = null;
		boolean found = false;

		for (Iterator iterator = children.iterator(); iterator.hasNext();)
		{
			Object o = iterator.next();

			if (o instanceof DocumentFile)
			{
				DocumentFile documentFile = (DocumentFile) o;
				if (documentFile.getName().equals(documentNameWithExtention))
				{
					found = true;
					documentFileOnDisk = documentFile;
					break;
				}

			}

		}

		if (found == false)
		{
			CmsLog.info.println("Copying document to FolderFile container");
			Version version = document.getLatestVersion();
			ByteArrayOutputStream versionCopyStream = new ByteArrayOutputStream();
			version.getCopy4(versionCopyStream);
			ByteArrayInputStream input = new ByteArrayInputStream(versionCopyStream.toByteArray());
			DocumentFile documentOnDestination = destinationFolder
					.createDocumentFile(documentNameWithExtention);
			// The file keeps the source policy as config: its default level code as a decimal
			// string, plus the policy name.
			documentOnDestination.setFileSecurityConfig(new FileSecurityConfig(new Integer(document
					.getSecurityPolicy().getDefaultLevel().getCode()).toString(), document
					.getSecurityPolicy().getName()));
			// Config is written to disk before the content is set, then again after format,
			// extension, version id and worksite name are set.
			documentOnDestination.updateConfigOnDisk();
			documentOnDestination.setDocument(input, versionCopyStream.size());
			documentOnDestination.setApplicationFormatString(version.getApplicationFormat()
					.getName());
			documentOnDestination.setFileExtension(version.getFileExtension());
			documentOnDestination.setVersionId(version.getId());
			documentOnDestination.setWorksiteName(document.getName());
			documentOnDestination.updateConfigOnDisk();
			return documentOnDestination;
		}
		else
		{
			CmsLog.info.println("delete document");
			// Replacement deletes the existing file, then builds the new one exactly as the create
			// branch does.
			destinationFolder.deleteDocumentFile(documentFileOnDisk);
			CmsLog.info.println("Copying document to destination!!!!!!!!!!!!!!!!!!");
			Version version = document.getLatestVersion();
			ByteArrayOutputStream versionCopyStream = new ByteArrayOutputStream();
			version.getCopy4(versionCopyStream);
			ByteArrayInputStream input = new ByteArrayInputStream(versionCopyStream.toByteArray());
			DocumentFile documentOnDestination = destinationFolder
					.createDocumentFile(documentNameWithExtention);
			documentOnDestination.setFileSecurityConfig(new FileSecurityConfig(new Integer(document
					.getSecurityPolicy().getDefaultLevel().getCode()).toString(), document
					.getSecurityPolicy().getName()));
			documentOnDestination.updateConfigOnDisk();
			documentOnDestination.setDocument(input, versionCopyStream.size());
			documentOnDestination.setApplicationFormatString(version.getApplicationFormat()
					.getName());
			documentOnDestination.setFileExtension(version.getFileExtension());
			documentOnDestination.setVersionId(version.getId());
			documentOnDestination.setWorksiteName(document.getName());
			documentOnDestination.updateConfigOnDisk();
			return documentOnDestination;
		}

	}

	public void delete(Container container) throws WorkteamException
	{
		Document deleteItem = (Document) container;
		Item item = deleteItem.getParent();
		// Only a document whose parent is a Folder is deleted; otherwise the call returns without
		// doing anything.
		if (item instanceof Folder)
		{
			Folder parent = (Folder) item;
			// Children are removed and saved before the document is detached from the parent,
			// which is then saved.
			deleteItem.deleteAllChildren();
			deleteItem.update();
			parent.deleteDocument(deleteItem);
			parent.update();
			CmsLog.info.println("Delete Document ");
		}

	}

}
