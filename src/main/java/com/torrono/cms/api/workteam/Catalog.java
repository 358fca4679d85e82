/*
 * A Workspace that creates, deletes and lists documents and catalog folders, and also creates
 * emails and bookmarks. The supervised create methods take the creation time, last-modified time,
 * creator and last modifier from the caller, while the plain variants take no such arguments.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;

public interface Catalog extends Workspace {
	Document createDocument() throws WorkteamException;
	Document supervisedCreateDocument(Date aCreationTime,Date aLastModifiedTime,User aCreator,User aLastModifier) throws WorkteamException;
	Email createEmail() throws WorkteamException;
	Bookmark createBookmark() throws WorkteamException;
	void deleteDocument(Document aDocument) throws WorkteamException;
	Collection getAllDocuments() throws WorkteamException;
	CatalogFolder supervisedCreateCatalogFolder(Date aCreationTime,Date aLastModifiedTime,User aCreator,User aLastModifier) throws WorkteamException;
	CatalogFolder createCatalogFolder() throws WorkteamException;
	void deleteCatalogFolder(CatalogFolder aCatalogFolderNode) throws WorkteamException;
	/**
	 * @return Collection
	 * list of catalog folders
	 */
	Collection getAllCatalogFolders() throws WorkteamException;
	/**
	 * Get all the possible paths for the given document.
	 */
	Collection getAllPathsForDocument(Document aDocument) throws WorkteamException;
	/**
	 * Pairs a name with an id. The name is fixed at construction, while setId can replace the id
	 * later. The constructor is protected.
	 */
	public class CatalogFolderNode {
		private String name;
		private String id;
		protected CatalogFolderNode(String aName,String aId) {
			name = aName;
			id = aId;
		}
		public String getName() {
			return name;
		}
		public String getId() {
			return id;
		}
		public void setId(String anId) {
			id = anId;
		}
	}

}
