/*
 * Bundle argument carrying three catalog limits: top-level catalog folders, sub catalog folders
 * and documents.
 */
package com.torrono.workteam.extensions.wom.impl;

public class CatalogBundleArgument extends BundleArgument {

	public void setMaxCatalogFolders(int maxCatalogFolders) {
		this.maxCatalogFolders = maxCatalogFolders;	
	}

	public int getMaxCatalogFolders() {
		return maxCatalogFolders;
	}

	public void setMaxSubCatalogFolders(int maxSubCatalogFolders) {
		this.maxSubCatalogFolders = maxSubCatalogFolders;	
	}

	public int getMaxSubCatalogFolders() {
		return maxSubCatalogFolders;
	}


	public void setMaxDocuments(int maxDocuments) {
		this.maxDocuments = maxDocuments;
	}

	public int getMaxDocuments() {
		return maxDocuments;
	}

	/**
	 * All three limits start at 0, and the setters store any int unchanged, including negative
	 * values.
	 */
	private int maxCatalogFolders = 0;
	private int maxSubCatalogFolders = 0;
	private int maxDocuments = 0;
	
}
