package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.workflow.DataAccessor;
import com.fujitsu.iflow.model.workflow.ProcessInstance;
import com.fujitsu.iflow.model.workflow.WFAdminSession;
import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.CatalogFolder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.workflow.iflow.IFlowObjectFactory;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;
import com.torrono.cms.t2.workflow.exceptions.EngineException;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;
import com.torrono.cms.t2.workflow.http.UrlString;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * This class creates a Bookmark in a provided CatalogFolders.
 *
 */
public class AddCatalogBookmarkHelper extends JavaScriptHelperBase
{


    /* constants *************************************************************/
    public static final String CATALOG_ID = "UDA_KNOWLEDGESPACE_ID";
    public static final String CATALOG_FOLDERS = "UDA_CATEGORIES";


    /* methods ***************************************************************/
    protected Object doExecute(Object input)
        throws WorkflowException
    {
        // The catalog and folders are resolved before the bookmark is created, so a bad id fails
        // before anything is written.
        long processId = getProcessId();

        Catalog catalog = getCatalog(processId);
        Collection /* <CatalogFolder> */ catalogFolders = 
                getCatalogFolders(processId);

        Bookmark bookmark= createBookmark(catalog);
        
        addLinks(catalogFolders, bookmark);
        
        return bookmark;
    }


   /**
     * Creates a Bookmark in the Catalog that links to the
     * process's Workspace.
     *
     * @param catalog The Catalog in which to create the Bookmark
     *
     * @return the Bookmark.
     *
     * @engineCtx
     */
    private Bookmark createBookmark(Catalog catalog)
        throws WorkflowException
    {
        try {

            // Failures from verify or update, and from the security policy lookup, all surface as
            // WorkflowException.
            Bookmark bookmark= catalog.createBookmark();
            bookmark.setName(getWorkspace().getName());
            bookmark.setIcon("workspace.gif");
            bookmark.setUrl(createZoomUrl(getWorkspace()));

            // A Catalog is passed where a Workspace is expected, so the policy is found or created
            // in the catalog itself.
            bookmark.setSecurityPolicy(getSecurityPolicy(catalog));

            // verify runs before update. refresh reloads the saved state, so the returned bookmark
            // reflects what was stored.
            bookmark.verify();
            bookmark.update();
            bookmark.refresh();
            return bookmark;
        }
        catch (Exception e) {
            throw new WorkflowException(e);
        }
    }
    
    /**
     * Builds a relative link starting "dispatch?" whose query carries operation=zoom and the
     * item's datasource and id.
     */
    private static String createZoomUrl(Item item)
     throws WorkteamException
    {
        String datasource = item.getDatasource();
        String objectId = item.getId();

        /* now create essential params for URL */
        String operation = "zoom";
        String queryString = "";
        UrlString urlString = new UrlString(queryString);
        urlString.setQueryStringParam("operation", operation, true);
        urlString.setQueryStringParam("datasource", datasource, true);
        urlString.setQueryStringParam("objectId", objectId, true);
        queryString = urlString.toString();

        /* return URL string for link to the item */
        String zoomUrl = "dispatch?" + queryString;

        return zoomUrl;
    }


    /**
     * Adds the Bookmark to each CatalogFolder in the collection.
     *
     * @param catalogFolders Collection of CatalogFolders to which to add
     *                                   the Bookmark
     * @param bookmark The Bookmark to add to the CatalogFolder(s)
     * @engineCtx
     */
    private void addLinks(Collection /* <CatalogFolder> */ catalogFolders,
                               Bookmark bookmark)
        throws WorkflowException
    {
        // The same bookmark is added to every folder. If one add fails, folders already linked
        // stay linked. An empty collection leaves the bookmark linked nowhere.
        try {
            // Attach the bookmark
            Iterator iter = catalogFolders.iterator();
            while (iter.hasNext()) {
                CatalogFolder catalogFolder = (CatalogFolder) iter.next();
                catalogFolder.addDocument(bookmark);
            }
        } 
        catch (WorkteamException e) {
            throw new WorkflowException(e);
        }
    }


    /**
     * Returns a collection of CatalogFolders retrieved using
     * the UDA variable CATALOG_FOLDERS (which is simply a list
     * of workspace object ids delimited by commas).
     *
     * @param processId The id of the workflow process
     * @return Collection<CatalogFolder> the collection of CatalogFolders
     *
     * @engineCtx
     */
    private Collection /*<CatalogFolder> */ getCatalogFolders(long processId) 
            throws WorkflowException
    {
        try {
            // Expects comma-separated ids. A null value throws inside the try and is reported as a
            // WorkflowException.
            String catalogFolderIds = getUdaValue(processId, CATALOG_FOLDERS);
            Workspace workspace = getWorkspace();
            Library library = workspace.getLibrary();
            Collection collection = new HashSet();
            // StringTokenizer skips empty fields and does not trim, e.g. "a,,b" gives "a" and "b",
            // and "a, b" gives "a" and " b".
            StringTokenizer stok = new StringTokenizer(catalogFolderIds, ",");
            while (stok.hasMoreTokens()) {
                String catalogFolderId = stok.nextToken();
                CatalogFolder catalogFolder =
                                (CatalogFolder) library.getObjectById(catalogFolderId);
                collection.add(catalogFolder);
            }
            return collection;
        }
        catch (Exception e) {
            throw new WorkflowException(e);
        }
    }


    /**
     * Returns the Catalog whose id is held in the UDA
     * variable CATALOG_ID.
     *
     * @param processId The id of the workflow process
     * @return The Catalog
     *
     * @engineCtx
     */
    private Catalog getCatalog(long processId) 
        throws WorkflowException
    {
        try {
            String catalogId = getUdaValue(processId, CATALOG_ID);
            Workspace workspace = getWorkspace();
            Library library = workspace.getLibrary();
            return (Catalog) library.getObjectById(catalogId);
        }
        catch (Exception e) {
            throw new WorkflowException(e);
        }
    }


    /**
     * Gets the value of an iFlow process user defined attribute.
     *
     * @param processId The id of the workflow process
     * @param attributeName The name of the attribute
     * @return The attribute value
     */
    private String getUdaValue(long processId,
                                    String attributeName)
            throws WorkflowException
    {

        // A new admin session is opened for each read and is always closed in the finally block,
        // even when the lookup fails.
        try {
            WFAdminSession adminSession =
                EngineSessionManager.getInstance().createWfAdminSession();

            String result;

            try {
                ProcessInstance processInstance =
                    IFlowObjectFactory.getProcessInstance(processId, adminSession);

                result = ((DataAccessor) processInstance).getDataItemValue(attributeName);
            } finally {
                EngineSessionManager.getInstance().closeSession(adminSession);
            }


            return result;

        } catch (ModelException me) {
            // EngineException is thrown where WorkflowException is declared, so callers see it as
            // a WorkflowException.
            throw new EngineException(me);
        }
    }


    /**
     * Finds or creates "Demo Security Policy". When created here, its default level is VIEW, not
     * FULL_CONTROL as in AddNoteHelper.
     */
    private SecurityPolicy getSecurityPolicy(Workspace workspace) 
            throws WorkteamException
    {

        Collection spColl = workspace.getAllSecurityPolicies();
    
        SecurityPolicy attachPolicy =
            getSecurityPolicyByName(spColl, POLICY_NAME);
    
        if (attachPolicy == null) {
    
            attachPolicy = workspace.createSecurityPolicy();
            attachPolicy.setName(POLICY_NAME);
            attachPolicy.setDefaultLevel(SecurityPolicy.Access.VIEW);
            attachPolicy.update();
        }
    
        return attachPolicy;
    }
    
    /**
     * Returns the first name match, or null for a null or empty collection. name must not be null.
     */
    private SecurityPolicy getSecurityPolicyByName(Collection securityPolicies,
                                                                        String name) 
        throws WorkteamException {
    
        if ((securityPolicies == null) || (securityPolicies.isEmpty())) {
            return null;
        }
    
        Iterator iterator = securityPolicies.iterator();
        SecurityPolicy secPolicy = null;
        while (iterator.hasNext()) {
            SecurityPolicy sp = (SecurityPolicy) iterator.next();
            if (name.equals(sp.getName())) {
                secPolicy = sp;
                break;
            }
        }
    
        return secPolicy;
    }

    private final String POLICY_NAME = "Demo Security Policy";

}
