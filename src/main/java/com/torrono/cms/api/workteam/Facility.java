package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * A Facility is a Workspace that creates and holds both Catalogs and Workspaces.
 */
public interface Facility extends Workspace 
{
	public Catalog createCatalog() throws WorkteamException;
	public void deleteCatalog(Catalog deletedCatalog) throws WorkteamException;
	public Collection getAllCatalogs() throws WorkteamException;
    public Collection getAllCatalogs( boolean forward ) throws WorkteamException;

	public Workspace createWorkspace() throws WorkteamException;
	public void deleteWorkspace(Workspace deletedWorkspace) throws WorkteamException;
	public Collection getAllWorkspaces() throws WorkteamException;
    public Collection getAllWorkspaces( boolean forward ) throws WorkteamException;
    /**
     * A single id lookup covers both Workspaces and Catalogs.
     */
    public Workspace getWorkspaceOrCatalogById( String id ) throws WorkteamException;
	
	/**
	 * Creates a Configuration Document in the Library. This is simply a 
	 * Document object that is located in the system library, but is marked 
	 * as a Configuration Document. This is a method of storing configuration 
	 * files in the Library.
	 */
	public ConfigDocument createConfigDocument() throws WorkteamException;
	
	/**
	 * Deletes a Configuration Document from the system Library.
	 * @param file <code>ConfigDocument</code> to delete.
	 */
	public void deleteConfigDocument(ConfigDocument file) throws WorkteamException;
	
	public Collection getAllConfigDocuments() throws WorkteamException;
	
	/**
	 * Version labels are created here, at Facility level, not on a Document.
	 */
	public VersionLabel createVersionLabel() throws WorkteamException;
	
	public void deleteVersionLabel(VersionLabel label) throws WorkteamException;
	
	/**
	 * getVersionLabel looks a label up by its text, and getLabelByVersionId looks one up by
	 * version id. Both take Strings.
	 */
	public VersionLabel getVersionLabel(String label) throws WorkteamException;

	public Collection getAllVersionLabels() throws WorkteamException;

	public VersionLabel getLabelByVersionId(String versionId) throws WorkteamException;
	
	/**
	 * Configuration documents can be listed all together above, or filtered by path here.
	 */
	public Collection getAllConfigDocumentsByPath(String path, boolean all) throws WorkteamException;


    public Collection searchWorkspaces( SearchArgument searchArgument ) throws WorkteamException;
    /**
     * Three search entry points share the SearchArgument type. The two later ones take an extra
     * leading boolean.
     */
    public Collection searchWorkspaces(boolean all, SearchArgument searchArgument ) throws WorkteamException;
    public Collection searchWorkspaces2(boolean folderMode, SearchArgument searchArgument ) throws WorkteamException;


    //Checkout summary calls

    /**
     * Creates a summary of what content was checked out by the current user
     * as of this time
     * @param rootObject represents the root object of the checkout summary
     * @return the newly created checkout summary object
     */
    public CheckoutSummary createCheckoutSummary(Version rootObject)
        throws WorkteamException;

    /**
     * Get all the checkout summaries created by the current session user
     */
    public Collection getCheckoutSummaries() throws WorkteamException;

    /**
     * Get all the checkout summaries of an object created by the current session user
     */
    public Collection getCheckoutSummariesByVersion(Version object)
        throws WorkteamException;

    /**
     * Get all checkout summaries created by the current session user setting the passed
     * object as the root object
     */
    public Collection getCheckoutSummariesByVersionId(String rootObjectId)
        throws WorkteamException;

    /**
     * Delete all the checkout summaries created by the current session user
     */
    public void deleteCheckoutSummaries() throws WorkteamException;

    /**
     * Delete the passed checkout summary
     */
    public void deleteCheckoutSummary(CheckoutSummary cosummary)
        throws WorkteamException;

    /**
     * Delete all checkout summaries created by the current session user setting
     * the passed object as the root object
     */
    public void deleteCheckoutSummaryByVersionId(String rootObjectId)
        throws WorkteamException;

    /**
     * Delete all checkout summaries created by the current session user setting
     * the passed object as the root object
     */
    public void deleteCheckoutSummaryByVersion(Version object)
        throws WorkteamException;

    /**
     * Checkout summaries are also searchable with a SearchArgument, alongside the per-version
     * lookups above.
     */
    public Collection searchCheckoutSummaries( SearchArgument searchArgument )
        throws WorkteamException;
}
