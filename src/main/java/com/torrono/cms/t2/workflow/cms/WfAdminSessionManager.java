package com.torrono.cms.t2.workflow.cms;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.impl.ContainerImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.t2.workflow.bizobjects.WfProcess;
import com.torrono.cms.t2.workflow.exceptions.NoObjectFoundException;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;
import com.torrono.cms.t2.workflow.workflowconfigs.WorkflowConfigs;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * This class contains methods for adding, finding and removing running process
 * records through a WfAdmin session. It also is the access point for working with Forms.
 */

public class WfAdminSessionManager {

	private static final String APP_NAME = "WfAdminSessionManager";
	
	//This is the workspace that holds all templates and running workflow HTML forms.
    private static final String GLOBAL_WORKFLOW_WORKSPACE_NAME = "Workflow Forms";
	private static final String DOCUMENT_FOLDER_CONTENT_TYPE = "documentFolder";
	private static final String TAG_DOCUMENT = "document";
	
    //Singleton
    private static final WfAdminSessionManager INSTANCE = new WfAdminSessionManager();
    /**
     * Private Constructor.
     */
    private WfAdminSessionManager() {
    }

    /**
     * Returns an instance of the WfAdminSessionManager.
     * @return WfAdminSessionManager instance
     */
    public static WfAdminSessionManager getInstance() {

        return INSTANCE;
    }

	/**
    * Gets a running process from the CMS.
    * @param processId  - The long processId
    * @return wfProcess - the WfProcess object, or null if none was found
    * @throws WorkflowException
    */
    public WfProcess getRunningProcess(long processId) throws WorkflowException {
        
        Library lib= null;
		WfProcess  wfProcess= null;		
        
        try
        {
        	lib= getWorkflowLibrary();
        
            Facility facility= getWorkflowFacility(lib);
            Category runningProcess= getProcessCategory(processId, facility);
               
            if(runningProcess != null)
	        {
		        String libName = (String)runningProcess.getPropertyValue("APP::LIBRARY_NAME");
		        String mon= (String)runningProcess.getPropertyValue("APP::WORKSPACE_MONIKER");
		        String uid = (String)runningProcess.getPropertyValue("APP::UID");
		        String domain= (String)runningProcess.getPropertyValue("APP::DOMAIN");
		        String password= (String) runningProcess.getPropertyValue("APP::PASSWORD");
		        password= decrypt(password);
		        wfProcess = new WfProcess(processId, libName, mon, uid, domain, password);
	        }
        }
        catch(WorkteamException exc)
		{
			throw new WorkflowException(exc);
		}		
		finally{
			closeLibrary(lib);
		}
		        
        return wfProcess;
    }

    /**
     * Gets the current running processes of a workspace from the CMS.
     * @return Current running processes in the CMS.
     * @throws WorkflowException If any workteam exception happens.
     */
    public HashSet findProcessesFromCms(String workspaceId)
                   throws WorkflowException {

        Library lib= null; 

        try {
            //Get the workflow library
			lib= getWorkflowLibrary();
            
            //Get the Workflow Facility from the library
			Facility facility= getWorkflowFacility(lib);
            SearchArgument searchArg= setUpSearchArg(workspaceId);
            final String PROCESS_TABLE= "APP::RUNNING_PROCESS";

            //Get the process categories from the CMS.
            Collection runningProcessCtgs= facility.searchCategory(PROCESS_TABLE, 
            														searchArg);
            
            HashSet results= new HashSet();
            Iterator iter= runningProcessCtgs.iterator();
            
            //Add the processIds to the results
            while(iter.hasNext())
            {
            	Category runningProcess= (Category)iter.next();
            	results.add(runningProcess.getPropertyValue("APP::PROCESS_RSID"));
            }
            
            return results;
        } catch (WorkteamException exc) {
            CmsLog.err.printException(exc);
            throw new WorkflowException(exc);
        } finally {
            closeLibrary(lib);
        }
        
    }
    
    /**
     * This method build the search argument object.
     * @return SearchArgument instance
     */
    private SearchArgument setUpSearchArg(String workspaceId)
    {

        //Set up SearchArgument Object
        SearchArgument searchArg= new SearchArgument();
        final String MONIKER_FIELD= "APP::WORKSPACE_MONIKER";
        String searchCondition = new StringBuffer().append(MONIKER_FIELD)
            .append(" = \"").append(workspaceId).append("\"").toString();
        searchArg.setProfileCondition(searchCondition);
        
        final String[] propertyTypes= {
			"APP::PROCESS_RSID"        													
        };
        
		SearchArgument.SearchReturnedItem returnedItem= new SearchArgument.SearchReturnedItem(Category.class,
                                                                     propertyTypes);
        
        SearchArgument.SearchReturnedItem[] returnedItems= new SearchArgument.SearchReturnedItem[1];
        returnedItems[0]= returnedItem;
        searchArg.setReturnedItems(returnedItems);

        return searchArg;
    }
    
    /**
     * This method gets the workflow facility.
     * @return the facility.
     */
    private Facility getWorkflowFacility(Library lib) 
    throws NoObjectFoundException
    {
        try {
    		Collection facilities = lib.getAllFacilities();

    		return (Facility) findWorkspace(facilities,"Enterprise Workflow");
        }
    	catch(NoObjectFoundException e) {
    		throw e;
    	}
        catch(WorkteamException e){
        	throw new NoObjectFoundException("Enterprise Workflow Facility not Found! (" + e.getMessage() + ")");
        }
    }
    
    /**
     * This method iterates through a collection to find a workspace with the name supplied.
     * @param coll Collection of workspaces or facilities.
     * @param workspaceName Name of workspace to find.
     * @return Workspace or facility with the supplied workspace name. If workspaceName is not null,
     *         this will never return null.
     * @throws NoObjectFoundException If no such workspace exists or any workteam exception occured.
     */
    private Workspace findWorkspace( Collection coll, String workspaceName )
        throws NoObjectFoundException
    {
    	try {
    		Iterator iterator = coll.iterator();

    		while( iterator.hasNext() ){
    			Workspace workspace = (Workspace) iterator.next();

    			if ( workspace.getName().equals( workspaceName ) )
    				return workspace;
    		}
    	}
    	catch(WorkteamException e){
    		throw new NoObjectFoundException("Enterprise Workflow Workspace not Found! (" + e.getMessage() + ")");
    	}

    	throw new NoObjectFoundException("Enterprise Workflow Workspace not Found!");
    }
    
    private Library getWorkflowLibrary()
    					   throws WorkteamException
    {
        SessionManager sm = SessionManager.getInstance();
		EnterpriseSession entSession = sm.createEnterpriseSession();
		
		entSession.logon( APP_NAME, 
						  getClusterName(),
						  getWorkflowLibraryWfAdminDomain(),
						  getWorkflowLibraryWfAdminName(),
					      getWorkflowLibraryWfAdminPasswd() );
			
			
        Library lib = null;
        try {
            lib = entSession.getLibraryByName(getWorkflowLibraryName());
        } finally {
            if (lib == null) {
                try {
                    entSession.logoff();
                    sm.destroySession(entSession);
                } catch (WorkteamException e) {
                    // Errors while closing the session are ignored.
                }
            }
        }
        return lib;
        
    }
    
    private String getWorkflowLibraryWfAdminDomain(){
    	
        String domain= WorkflowConfigs.getInstance().getWfAdminDomain();
        return domain;
    	
    }
    
    private String getWorkflowLibraryWfAdminName(){

    	return WorkflowConfigs.getInstance().getWfAdminUserName();
    	
    }
    
    private String getWorkflowLibraryWfAdminPasswd(){

    	return WorkflowConfigs.getInstance().getWfAdminPassword();
    	
    }
    
    private String getWorkflowLibraryName(){

    	return WorkflowConfigs.getInstance().getWorkflowEnterpriseLibrary();
    	
    }
    
    private String getClusterName(){

    	return WorkflowConfigs.getInstance().getClusterName();

    }
    
    private void closeLibrary( Library lib )
    {
    	
    	if( lib != null ) {

    		try {
    			Session session = lib.getSession();
    			session.logoff();

    			SessionManager.getInstance().destroySession( session ); 

    		} catch( WorkteamException e ) {
    			// Errors while closing the session are ignored.
    		}
    	}
    }

    public Category getProcessCategory(long processId, Facility facility)
    					throws WorkflowException
    {
        Category category= null;

        try
        {
            SearchArgument args= new SearchArgument();
            args.setProfileCondition("APP::PROCESS_RSID=" + processId);
            
            Collection coll = facility.searchCategory("APP::RUNNING_PROCESS", args);
            Iterator iter= coll.iterator();

            if(iter.hasNext())
            {
                category= (Category)iter.next();
            }
        }
        catch(WorkteamException we)
        {
            throw new WorkflowException( we );
        }

        return category;
    }
    
    private String decrypt(String passwd)
    {
        EncryptedString encryptedString= new EncryptedString();
        
        passwd= encryptedString.decrypt(passwd);
        
        return passwd;
    }

    /**
     * Adds a newly running process to the category.
     * @param processId Long - The process rsid
     * @param libraryName String - Library name that contains the document
     * @param workspaceId String - Workspace moniker.
     * @param userId String - User id of the process.
     * @param domain String - Domain of the process user.
     * @param password String - Password of the process user.
     * @throws WorkflowException If any workteam exception happens.
     */
    public void addK3Process(long processId, String libraryName, String workspaceId, 
                            String userId, String domain, 
							String password) throws WorkflowException
	{
        Library lib= null;
        
        try
        {
            lib= getWorkflowLibrary();
            Facility facility= getWorkflowFacility(lib);
            Category category= facility.createCategory("APP::RUNNING_PROCESS");
            category.setPropertyValue("APP::LIBRARY_NAME", libraryName);
            category.setPropertyValue("APP::WORKSPACE_MONIKER", workspaceId);
            category.setPropertyValue("APP::PROCESS_RSID", new Long(processId));
            category.setPropertyValue("APP::UID", userId);
            category.setPropertyValue("APP::DOMAIN", domain);
            category.setPropertyValue("APP::PASSWORD", password);
            RunningProcessValidator.checkRunningProcessWorkspaceMonikerLength(category);
            category.verify();
            category.update();
        }
        catch(WorkteamException we){

            throw new WorkflowException(we);
        }finally{
            
            closeLibrary(lib);
        }
        
    }
	   
	/**
	* Removes the process from the CMS.
	* @param processId - The process rsid.
	* @throws WorkteamException
	*/
	public void removeFromCms(long processId)
	   throws WorkteamException
	{
		   
		Library lib= null;
			   
		try{
			lib= getWorkflowLibrary();
			Facility facility= getWorkflowFacility(lib);

			Category category= getProcessCategory(processId, facility);

			if(category != null)
				facility.deleteCategory(category);

		} finally {
			closeLibrary(lib);
		}
	}

    /**
     * Gets the workspace where the workflow template forms and the workflow running form instances reside.
     * @param library The library.
     * @return The workspace for the workflow forms.
     * @throws WorkteamException If the workspace cannot be found.
     */
    private Workspace getWorkflowWorkspace(Library library) throws WorkteamException {
    	
    	Facility enterpriseFacility = getInstance().getWorkflowFacility( library );
    	Collection workspaces = enterpriseFacility.getAllWorkspaces();
    	return getInstance().findWorkspace(workspaces, WfAdminSessionManager.GLOBAL_WORKFLOW_WORKSPACE_NAME);
    	
    }
    
    /**
     * Finds the folder with the given name in the workflow workspace, creating it if missing.
     * @param name The folder name.
     * @return The id of the folder.
     * @throws WorkteamException
     */
    public String ensureFolderExists(String name) throws WorkteamException {
	    Library library = null;
	    
	    try{
	    	library = getInstance().getWorkflowLibrary();
	    	Workspace workspace = getWorkflowWorkspace(library);
	    	ContainerImpl cabinetContainer = (ContainerImpl)workspace;
            Collection folders = cabinetContainer.getAllChildren(Folder.class, "APP::NAME = \""+name+"\"");
	    	Folder folder = null;
	    	if(folders.size()==0){
	    		folder = createFolder(workspace,name);
	    	}
	    	else{
	    		Iterator iter = folders.iterator();
	    		folder = (Folder)iter.next();	
	    	}
	    	return folder.getId();
	    } 
	    finally{
	    	closeLibrary(library);
	    }
    }
    
    /**
     * Creates a folder in a workspace.
     * @param workspace The workspace to create the folder in.
     * @param folderName The name of the folder to create.
     * @return The folder created.
     * @throws WorkteamException
     */
    private Folder createFolder(Workspace workspace,String folderName)
    				throws WorkteamException
    {
		Folder folder = workspace.createFolder();
		folder.setName(folderName);
		folder.setNativeSecurityPolicy(SecurityPolicy.Access.MODIFY_CHILDREN);
		folder.setDatasource(DOCUMENT_FOLDER_CONTENT_TYPE);
		folder.setFolderContentType(DOCUMENT_FOLDER_CONTENT_TYPE);
		folder.update();
		return folder;
    }
    
    
    /**
     * This method will create a form file in the cms.  It will retun the object id of the object
     * that points to the created form file.
     * @param folderId
     * @param formName
     * @param contentFile
     * @return The id of the created document.
     * @throws IOException
     * @throws WorkteamException
     */
    public String createForm(String folderId,String formName, File contentFile)
		throws WorkteamException, IOException
	{
		Library library = null;
		
		try{
			library = getInstance().getWorkflowLibrary();
			//  Create the document.
			Workspace workspace = getWorkflowWorkspace(library);
			ApplicationFormat htmlFormat = getApplicationFormat(library, "HTML.html");
			Folder folder = (Folder)library.getObjectById(folderId);
			Document document = folder.createDocument();
			document.setName(formName);
			Version version = null;
			FxHandle handle;
			FileInputStream in = new FileInputStream(contentFile);
			try {
				handle = workspace.upload(in, contentFile.length());
			} finally {
				in.close();
			}
			version = document.setInitialVersion(handle);
			version.setApplicationFormat(htmlFormat);
			document.setNativeSecurityPolicy(SecurityPolicy.Access.FULL_CONTROL);
			document.setDatasource("document");
			document.verify();
			document.update();
			document.refresh();
			return document.getId();
		}
		finally
		{
			  closeLibrary(library);
		}		
	}
    /**
     * This method will update the Version of a document for a given form.
     * @param formMoniker
     * @param htmlFile
     * @throws WorkteamException
     */    
    public void updateForm(String formMoniker, File htmlFile)
	   throws WorkteamException
	{
		Library library = null;
		
		try{
			library = getInstance().getWorkflowLibrary();
			Document document = (Document)library.getObjectById(formMoniker);
			ApplicationFormat htmlFormat = getApplicationFormat(library, "HTML.html");
			document.importVersion(htmlFile, htmlFormat);
			document.update();
		}
		finally
		{
			  closeLibrary(library);
		}		
	}
    
    public ApplicationFormat getApplicationFormat(Library library, String appName)
    		throws WorkteamException{
    	
    	Collection coll = library.getApplicationFormat(appName);
    	Iterator iter = coll.iterator();
    	return (ApplicationFormat)iter.next();
    	
    }
    
    /**
     * This method creates a file and calls ensureFolderExists
     * @param templateFamilyName
     * @param formName
     * @param formContent
     * @return String form moniker
     * @throws WorkteamException
     * @throws IOException
     */
    public String putContentIntoForm(String templateFamilyName,String formName,String formContent)
    			throws WorkteamException, IOException
    {
    	String folderId = ensureFolderExists(templateFamilyName);
    	//Create a temporary file that will be deleted once the form is created.
		File file = createTemporaryFile(formName, formContent);
		
		try {
			String formId = getInstance().createForm(folderId,formName,file);
			return formId;
		} finally {
			file.delete();
		}
    }
        
    public File createTemporaryFile(String formName, String content)
    	throws IOException
    {
		//Create a temporary file that the caller deletes.
		File file = File.createTempFile("tmpFile", formName);
		OutputStream os = new BufferedOutputStream(new FileOutputStream(file));	
	
		//Get the base content and store it in the file.
		os.write(content.getBytes());
		os.flush();
		os.close();
		return file;
    }
    
    public String putFileIntoForm(String templateFolderName,String pathName,String formName)
    			throws IOException, WorkteamException
    {
    		
    	Library library = null;
		
		try{
			library = getInstance().getWorkflowLibrary();
			String folderId = ensureFolderExists(templateFolderName);
			Folder folder = (Folder) library.getObjectById(folderId);
			
	    	//Create the file from the path name.
			File file = new File(pathName);
			
			String formId = getInstance().createForm(folder.getId(),formName,file);
			return formId;
		}
		finally{
			 closeLibrary(library);
		}
		
    }
    
    public String getFormAsString(String formMoniker)
    	throws WorkteamException
    {
		Library library = null;
		
		try{
			library = getInstance().getWorkflowLibrary();
			Object object = library.getObjectById(formMoniker);
			Document document = (Document)object;
			Version version = document.getLatestVersion();
			ByteArrayOutputStream contents = new ByteArrayOutputStream();
			version.getCopy( contents );
			return  contents.toString();
		}
		finally
		{
			closeLibrary(library);
		}		
    }
    
    public DocumentProperties getDocumentProperties(String formMoniker)
		throws WorkteamException
	{
		Library library = null;
		DocumentProperties documentProperties = null;
		try{
			library = getInstance().getWorkflowLibrary();
			Object object = library.getObjectById(formMoniker);
			Document document = (Document)object;
			Version version = document.getLatestVersion();
			ByteArrayOutputStream contents = new ByteArrayOutputStream();
			version.getCopy( contents );
			String name = document.getName();
			String moniker = document.getId();
			String content = contents.toString();
			documentProperties = new DocumentProperties(name,moniker,content);

		}
		finally
		{
			closeLibrary(library);
		}
		
		return documentProperties;
		
	}
    
    public class DocumentProperties{
    	
    	private String myName;
    	private String myMoniker;
    	private String myContents;
    	
    	public DocumentProperties(String name, String moniker,String contents){
    		if((name==null) || (name.equals(""))){
    			throw new IllegalArgumentException("name parameter cannot be null or blank.");
    		}
    		if((moniker == null) || (moniker.equals(""))){
    			throw new IllegalArgumentException("moniker parameter cannot be null or blank.");
    		}
    		if(contents == null){
    			throw new IllegalArgumentException("contents parameter cannot be null.");
    		}
    		myName = name;
    		myMoniker = moniker;
    		myContents = contents;
    	}
    	
    	public String getName(){
    		return myName;
    	}
    	
    	public String getMoniker(){
    		return myMoniker;
    	}
    	
    	public String getContents(){
    		return myContents;
    	}
    	
    }
    
}
