/*
 * A Container that holds references to documents, added and removed one at a time. It also nests
 * child catalog folders, which it can create, delete and list. Its supervised creation takes the
 * times and users from the caller.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;

public interface CatalogFolder extends Container {
	void addDocument(Document aDocument) throws WorkteamException;
	void removeDocument(Document aDocument) throws WorkteamException;
	Collection getAllDocuments() throws WorkteamException;
	CatalogFolder createCatalogFolder() throws WorkteamException;
	CatalogFolder supervisedCreateCatalogFolder(Date aCreationTime,Date aLastModifiedTime,User aCreator,User aLastModifier) throws WorkteamException;
	void deleteCatalogFolder(CatalogFolder aCatFol) throws WorkteamException;
	Collection getAllCatalogFolders() throws WorkteamException;
	
}
