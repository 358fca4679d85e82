/*
 * Manages a container stored on disk as a directory plus XML entry files kept in sibling "CMS$"
 * directories, and builds typed container objects for it and its children. Construction reads the
 * "CMS$/entries.xml" beside the container directory and selects the entry keyed by the directory's
 * name. That entry's child list drives getAllChildren, getNumberOfChildren and deleteAllChildren.
 * createChild and deleteChild keep two files in step: the parent-side child list, rewritten from
 * the whole loaded set, and the container's own "CMS$/entries.xml", which holds one entry per
 * child. Entry files are always rewritten whole through Castor serialization rather than edited in
 * place.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Frame;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.WorkletRegistration;
import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.api.workteam.utils.filecontainers.ContainerFile;
import com.torrono.cms.api.workteam.utils.filecontainers.ContainerFileConstants;
import com.torrono.cms.api.workteam.utils.filecontainers.DocumentFile;
import com.torrono.cms.api.workteam.utils.filecontainers.FolderFile;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileChildConfig;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileChildrenConfig;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileContainerConfig;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileContainerConfigurations;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileDateConfig;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FilePropertiesConfig;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileRootConfig;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileSecurityConfig;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.io.FileUtils;
import com.torrono.cms.fc.util.CastorTranslator;
import com.torrono.cms.fc.util.FileCreator;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.exolab.castor.xml.CastorException;

public class ContainerFileImpl
		extends ItemFileImpl
        implements ContainerFile, ContainerFileConstants
{
	/* Begin Variables */
	
			private String m_Comment = "";
			/**
			 * Kept only in memory with its accessors; never written to an entry file by this
			 * class.
			 */
			private String m_FileExtention = "";
			/**
			 * Set and returned as given; never persisted here.
			 */
			private ApplicationFormat m_ApplicationFormat = null;
			/**
			 * Directory of this container; getAllChildren prefixes each child's relative path with
			 * it, and the parent-side entry file is found from it.
			 */
			private String m_ContainerLocationPath ="";
			/**
			 * This container's own entry, looked up in m_fileContainerConfigurations by
			 * containerNameKey; most getters and setters read or change it in memory.
			 */
			private FileContainerConfig m_configFile = null;
			/**
			 * Every entry read from the parent-side "CMS$/entries.xml"; addToChildList,
			 * removeFromChildList and updateConfigOnDisk write this whole set back, so sibling
			 * entries survive the rewrite.
			 */
			private FileContainerConfigurations m_fileContainerConfigurations = null;
			/**
			 * The last name element of the location path, e.g. "Facility" for ".../Facility", used
			 * as the key into the loaded entry set.
			 */
			private String containerNameKey="";
			/* DEBUG */
				
				private final static boolean DEBUG = true;
	
	
	/* Begin Constructors */	
	
		public ContainerFileImpl(String containerLocationPath) throws WorkteamException
		{
			// Must be set before setConfiguration, which derives both the entry file and the
			// lookup key from it.
			m_ContainerLocationPath = containerLocationPath;
			// Fails with WorkteamException when the path, its sibling "CMS$" directory or the
			// entry file cannot be read.
			setConfiguration();
		}
	/* Begin Class methods */


        private void setConfiguration () throws WorkteamException
        {
        		// Reads state from disk and replaces both configuration fields; reload calls it
        		// again to discard in-memory edits.
        		File containerFile = new File(m_ContainerLocationPath);
        		String name = "";
        		if(containerFile.exists())
        		{
        			name = containerFile.getName();
        			m_fileContainerConfigurations = this.getFileContainerConfigurations();
        			containerNameKey = name;
        			// Which entry is picked depends only on the directory name, so two containers
        			// with the same name under one parent would share an entry.
        			m_configFile = m_fileContainerConfigurations.getContainerConfig(containerNameKey);
        	    }
        		else
        		{
        			throw new WorkteamException("Error: "+m_ContainerLocationPath+" : File does not exist !!!");
        		}
        }
        
        /**
         * Resolves the "CMS$" directory that sits next to the given path, i.e. in its parent; for
         * "/data/Facility" this is "/data/CMS$". Throws if either the path or that directory is
         * missing.
         */
        private File getCmsEntryDir(String path) throws WorkteamException
        {
        		File containerFile = new File(path);
        		File cmsFile=null;
        		String name = "";
        		if(containerFile.exists())
        		{
        			
        			name = containerFile.getName();
        			// The parent is needed because a container's own entry lives one level up,
        			// alongside its siblings' entries.
        			String parentpath = containerFile.getParentFile().getAbsolutePath();
        			String cmsdir = parentpath+"/"+"CMS$";
        			CmsLog.info.println(cmsdir);
        			cmsFile = new File(cmsdir);
        			if(cmsFile.exists())
        			{
        				return cmsFile;
        		    }
        			else
        			{
        				throw new WorkteamException("Error: "+m_ContainerLocationPath+" "+"CMS$"+": File does not exist !!!");
        			}
        		}
        		else
        		{
        			throw new WorkteamException("Error: "+m_ContainerLocationPath+" : File does not exist !!!");
        		}
        }

		public ContainerFile getParentContainerFile() throws WorkteamException
		{
			// The root path is the directory holding this container, so a new instance on it loads
			// the entry of that enclosing directory from its own parent's "CMS$".
			ContainerFile containerFile = new ContainerFileImpl(m_configFile.getRoot().getPath());
			// Rebuilds the plain instance as the subclass named by its type; an unrecognised type
			// yields null.
			return evaluateContainerType(containerFile);
		}
		
        /**
         * Builds one typed object per recorded child, in list order, from the configuration loaded
         * at construction or the last reload.
         */
        public Collection getAllChildren() throws WorkteamException
        {
        		CmsLog.info.println("Getting all children");
        		Collection children = new ArrayList();
        		Iterator iterator = m_configFile.getChildren().getChildren().iterator();
        		while(iterator.hasNext())
        		{
        			FileChildConfig  child = (FileChildConfig)iterator.next();
        			try
        			{
        				// Returns null for types other than the five handled, so such children are
        				// left out of the result.
        				ContainerFile container = evaluateChildType( child);
        				if(container!=null)
        				{
        					children.add(container);
        				}
        			}
        			catch(WorkteamException we)
        			{
        				// A child that fails to load, e.g. its directory or entry file is missing,
        				// is logged and skipped so the rest are still returned.
        				CmsLog.err.printException(we);
        				CmsLog.err.println("Error getting child container");
        			}
        		}
        			
            return children;
        } // end of method


        

    	public Collection getAllChildren(Class itemClass) throws WorkteamException
    	{return null;}

   

      

        public Collection searchChildren(Class itemClass, SearchArgument searchArgument) throws WorkteamException
        {return null;}


  
      

        
        
        
        


        public Collection searchContainerChildren
        (Collection containerClassColl, SearchArgument searchArgument) throws WorkteamException
        {return null;}


        
      

        

     

        public int getNumberOfChildren() throws WorkteamException
        {
            // Counts every recorded child, including those getAllChildren would skip for an
            // unknown type or a load error, so the two can differ.
            return m_configFile.getChildren().getChildren().size();
        } // end of method
     

        public void deleteAllChildren() throws WorkteamException
        {
        		// deleteChild edits the live child list through removeFromChildList, so the loop
        		// walks a snapshot to keep removals from disturbing the iteration.
        		Collection copy = new ArrayList();
        		copy.addAll(m_configFile.getChildren().getChildren());
        		Iterator iterator = copy.iterator();
        		while(iterator.hasNext())
        		{
        			FileChildConfig  child = (FileChildConfig)iterator.next();
        			CmsLog.info.println("DELETE "+child.getName());
        			// Each call rewrites both entry files and removes the child's directory; an
        			// exception stops the loop with earlier children already deleted.
        			deleteChild(child.getName());
        		}
        } // end of method



     

      

      

  
      

     



     

     
        
        public  void deleteChild(Item item) throws WorkteamException
        {

        }
       
        /**
         * Maps a child's type string to a subclass opened on the location path plus the child's
         * relative path, e.g. "/data/Facility" + "/Plans". Returns null when no type matches.
         */
        private ContainerFile evaluateChildType(FileChildConfig child) throws WorkteamException
        {
        		ContainerFile container=null;
        		if(child.getType().equals("document"))
        		{
        			container = new DocumentFileImpl(m_ContainerLocationPath+child.getPath());
        		}
        		else if(child.getType().equals("folder"))
        		{
        			container = new FolderFileImpl(m_ContainerLocationPath+child.getPath());
        		}
        		else if(child.getType().equals("project"))
        		{
        			container = new ProjectFileImpl(m_ContainerLocationPath+child.getPath());
        		}
        		else if(child.getType().equals("workspace"))
        		{
        			container = new WorkspaceFileImpl(m_ContainerLocationPath+child.getPath());
        		}
        		else if(child.getType().equals("facility"))
        		{
        			container = new FacilityFileImpl(m_ContainerLocationPath+child.getPath());
        		}
        		return container;
        }
        
        
        /**
         * Same type switch as evaluateChildType, but the directory comes from the container's own
         * root path plus "/" plus its name. Each branch builds a new instance that rereads the
         * entry files from disk.
         */
        public ContainerFile evaluateContainerType(ContainerFile container) throws WorkteamException
        {
        		ContainerFile newfile = null;
        		CmsLog.info.println("TYPE = "+container.getContainerType());
        		if(container.getContainerType().equals("document"))
        		{
        			newfile = new DocumentFileImpl(container.getAbsolutePathTofile());
        		}
        		else if(container.getContainerType().equals("folder"))
        		{
        			newfile = new FolderFileImpl(container.getAbsolutePathTofile());
        		}
        		else if(container.getContainerType().equals("project"))
        		{
        			newfile = new ProjectFileImpl(container.getAbsolutePathTofile());
        		}
        		else if(container.getContainerType().equals("workspace"))
        		{
        			newfile = new WorkspaceFileImpl(container.getAbsolutePathTofile());
        		}
        		else if(container.getContainerType().equals("facility"))
        		{
        			newfile = new FacilityFileImpl(container.getAbsolutePathTofile());
        		}
        		return newfile;
        }

       

     

        public void createChild(String type, String name) throws WorkteamException
        {
        		// Full directory of this container, root plus relative path, e.g. "/data" +
        		// "/Facility" gives "/data/Facility".
        		String containerPath = m_configFile.getRoot().getPath()+m_configFile.getPath();
        		// Rejects names that escape the container after canonicalisation, such as
        		// "../other". An empty name also fails: "/data/Facility/" resolves to
        		// "/data/Facility", which lacks the trailing separator isWithin requires.
        		if(!isWithin(containerPath, containerPath+"/"+name))
        		{
        			throw new WorkteamException("Invalid child name: "+name);
        		}
        		
        		// Persists the new child in the parent-side list before the container's own entry
        		// file is checked below. A duplicate caught there therefore throws after that list
        		// has already been rewritten.
        		addToChildList(type,name);
        		/* 1. Create entry for file */
        		String configDirPath = m_configFile.getRoot().getPath()+m_configFile.getPath()+"/"+"CMS$";
        		// The container's own "CMS$" holds one entry per child; it is made on first use.
        		File configDirfile = new File(configDirPath);
        		/* 2. Create CMS$ Directory if not exists */
        		
        		if(!configDirfile.exists())
        		{
        			configDirfile.mkdirs();
            	}
        	    String configEntryFilePath =configDirPath+"/"+"entries.xml";
        	    File configEntryFile = new File(configEntryFilePath);
        	    if(configEntryFile.exists())
        	    {
        	    		boolean fileChanged = false;
        	    		/* 2.1 If Config entries.xml file exists, open entries.xml file */
        	    		FileContainerConfigurations entry = getFileContainerConfigurations(configEntryFile.getAbsolutePath(), true);
        	    		/* 2.2 Check if file entry already created */
        	    		
        	    		if(entry.getContainerConfig(name)!=null)
        	    		{
        	    			/* 2.2.1 If it already exists, throw Exception */
        	    			throw new WorkteamException("Entry already exists");
        	    		}
        	    		else
        	    		{
        	    			 /* 2.2.2 If it does not exist, create FileContainerConfig */
        	    			
        	    			FileContainerConfig fileContainerConfig = createFileContainerConfig( type,  name);
        	    			/* 2.3 insert fileContainerConfig into FileContainerConfigurations */
        	    			entry.getFileContainerConfigs().add(fileContainerConfig);
        	    			// This branch is the only way here without an exception, so the file
        	    			// is written whenever a new entry was added.
        	    			fileChanged = true;
        	    		}
        	    		if(fileChanged)
        	    		{
        	    			/* Write out new config file */
        	    			overWriteEntryFile(configEntryFilePath,entry);
        	    		}
        	    }
        	    else
        	    {
        	    		
        	    		/* 3. Create FileContainerConfigurations */
        	    		FileContainerConfigurations entry = new FileContainerConfigurations();
        	    		/* 4. create FileContainerConfig */
        	    		
			FileContainerConfig fileContainerConfig = createFileContainerConfig( type,  name);
        	    		/* 5. insert fileContainerConfig into FileContainerConfigurations */
        	    		entry.getFileContainerConfigs().add(fileContainerConfig);
	    			/* Write out new config file */
        	    		overWriteEntryFile(configEntryFilePath,entry);
        	    }
        }

		/* (non-Javadoc)
		 * @see com.torrono.cms.api.workteam.utils.filecontainers.ContainerFile#setFileContainerProperty(java.lang.String, java.lang.String)
		 */
		public void setFileContainerProperty(String name, String value) 
		throws WorkteamException
		{
	        	// Changes only the in-memory entry; updateConfigOnDisk must be called to persist
	        	// it.
	        	m_fileContainerConfigurations.getContainerConfig(containerNameKey).getProperties().addProperty(name,value);
	    }
	
	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.utils.filecontainers.ContainerFile#getFileContainerPropertyValue(java.lang.String)
	 */
	public String getFileContainerPropertyValue(String name) 
	throws WorkteamException
	{
		// Reads from m_configFile; the property must already exist in the loaded or edited entry.
		return  m_configFile.getProperties().getProperty(name).getValue();
	}
	

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.utils.filecontainers.ContainerFile#updateConfigOnDisk()
	 */
	public void updateConfigOnDisk() throws WorkteamException
	{
		// Root path plus "CMS$/entries.xml" is the directory holding this container, so this
		// rewrites the file its entry set was read from, including any unsaved property, name or
		// type edits.
		String configDirPath = m_configFile.getRoot().getPath()+"/"+"CMS$"+"/"+"entries.xml";
	    overWriteEntryFile(configDirPath , m_fileContainerConfigurations);
	}

	private FileContainerConfig getFileContainerConfig() throws WorkteamException
	{
		// Looks the entry up again by key rather than returning m_configFile directly.
		return m_fileContainerConfigurations.getContainerConfig(containerNameKey);
	}

	public void deleteChild(String name) throws WorkteamException
        {
        		// Throws when the name is not in the child list, before any file is touched. On
        		// success the parent-side list is already saved before the steps below run.
        		removeFromChildList(name);
        		// As in createChild, the container's own "CMS$" is created if absent, but deletion
        		// then still requires an existing entries.xml.
        		String configDirPath = m_configFile.getRoot().getPath()+m_configFile.getPath()+"/"+"CMS$";
        		File configDirfile = new File(configDirPath);
        		/* Create CMS$ Directory if not exists */
        		
        		if(!configDirfile.exists())
        		{
        			configDirfile.mkdirs();
            	}
        	    String configEntryFilePath =configDirPath+"/"+"entries.xml";
        	    File configEntryFile = new File(configEntryFilePath);
        	    if(configEntryFile.exists())
        	    {
        	    		
        	    		/* If Config entries.xml file exists, open entries.xml file */
        	    		FileContainerConfigurations entry = getFileContainerConfigurations(configEntryFile.getAbsolutePath(), true);
        	    		FileContainerConfig config = entry.getContainerConfig(name);
        	    		// The child's directory is taken from its own recorded entry, not from its
        	    		// name, so the containment check below guards against a root or path that
        	    		// points elsewhere.
        	    		String deletepath = config.getRoot().getPath()+config.getPath();
        	    		String containerPath = m_configFile.getRoot().getPath()+m_configFile.getPath();
        	    		if(!isWithin(containerPath, deletepath))
        	    		{
        	    			throw new WorkteamException("delete failed, "+deletepath+" is outside of container");
        	    		}
        	    		/* remove FileContainerConfig entry  */
        	    		entry.removeContainerConfig(name);
        	    		
        	    		// The entry is written out before the directory is removed, so a failed
        	    		// recursive delete leaves the child unlisted but still on disk.
        	    		overWriteEntryFile(configEntryFilePath,entry);
        	    		CmsLog.info.println("DELETE PATH == "+deletepath);
        	    		File deleteThis = new File(deletepath);
        	    		// A directory that is already gone is not an error; only the entry changes
        	    		// are needed then.
        	    		if(deleteThis.exists())
        	    		{
        	    			CmsLog.info.println("DELETING PATH == "+deletepath);
        	    			FileUtils.recursiveDeleteDirectory(deleteThis);
        	    		}
        	    		CmsLog.info.println("MADE IT HERE");
        	    }
        	    else
        	    {
        	    		throw new WorkteamException("delete failed, entry file does not exist");
        	    }
        }

		
        
        /**
         * New entries get an empty id, a path of "/" plus the name, empty properties and children,
         * and the current time. Their root is this container's full directory, so the child's
         * directory resolves to that root plus "/name".
         */
        private FileContainerConfig createFileContainerConfig ( String type, String name) throws WorkteamException
        {
			FileContainerConfig fileContainerConfig = new FileContainerConfig();
		    FilePropertiesConfig props = new FilePropertiesConfig();
	        fileContainerConfig.setProperties(props);
	        FileChildrenConfig childrenConfig = new FileChildrenConfig();
	        fileContainerConfig.setChildren(childrenConfig);
	        fileContainerConfig.setName(name);
	        fileContainerConfig.setPath("/"+name);
	        fileContainerConfig.setId("");
	        fileContainerConfig.setType(type);
	        FileRootConfig root = new FileRootConfig();
	        FileDateConfig date = new FileDateConfig(System.currentTimeMillis());
	        fileContainerConfig.setDate(date);
	        root.setPath(m_configFile.getRoot().getPath()+m_configFile.getPath());
	        fileContainerConfig.setRoot(root);
	        // The child receives whatever security policy object this container's entry holds.
	        fileContainerConfig.setSecuritypolicy(m_configFile.getSecuritypolicy());
	        return fileContainerConfig;
        }
        
        /**
         * Static entry point that creates a new top-level container on disk: the directories
         * path/"CMS$" and path/name, plus an entries.xml holding the single new entry. It returns
         * the container as its typed subclass.
         */
        public static ContainerFile creatRootContainerFile(String path,String type,String name) throws WorkteamException
        {
        		/* 1. Create entry for file */
        		String configDirPath = path+"/"+"CMS$";
        		File configDirfile = new File(configDirPath);
        		File rootConfigDirfile = null;
        		/* 2. Create CMS$ Directory if not exists */
        		
        		if(!configDirfile.exists())
        		{
        			// Both directories are created only when "CMS$" is absent; an existing "CMS$"
        			// under path ends the call with an exception before anything is written.
        			configDirfile.mkdirs();
        			/* 2.1 Create Container root Directory*/
        			String rootContainerPath= path+"/"+name;
        			rootConfigDirfile = new File(rootContainerPath );
        			rootConfigDirfile.mkdirs();
        			
            	}
        		else
        		{
        			throw new WorkteamException("creat Root Container File failed, container already exists on file system");
        		}
        	    String configEntryFilePath =configDirPath+"/"+"entries.xml";
        	    File configEntryFile = new File(configEntryFilePath);
        	    if(configEntryFile.exists())
        	    {
        	    		throw new WorkteamException("creat Root Container File failed, container already exists on file system");
        	    }
        	    else
        	    {
        	    		
        	    		/* 3. Create FileContainerConfigurations */
        	    		FileContainerConfigurations entry = new FileContainerConfigurations();
			/* 4. create FileContainerConfig */
			FileContainerConfig fileContainerConfig = new FileContainerConfig();
		    FilePropertiesConfig props = new FilePropertiesConfig();
	        fileContainerConfig.setProperties(props);
	        FileChildrenConfig childrenConfig = new FileChildrenConfig();
	        fileContainerConfig.setChildren(childrenConfig);
	        fileContainerConfig.setName(name);
	        fileContainerConfig.setPath("/"+name);
	        fileContainerConfig.setId("");
	        fileContainerConfig.setType(type);
	        // The root is the parent of the new directory, e.g. path "/data" and name "Facility"
	        // give root "/data" and entry path "/Facility".
	        FileRootConfig root = new FileRootConfig(rootConfigDirfile.getParentFile().getAbsolutePath());//Set to base dir
	        FileDateConfig date = new FileDateConfig(System.currentTimeMillis());
	        fileContainerConfig.setDate(date);
	        fileContainerConfig.setRoot(root);
	        // Root containers get a fixed security policy built from these two values, which
	        // children then take over through createFileContainerConfig.
	        fileContainerConfig.setSecuritypolicy(new FileSecurityConfig("0",""));
	        
        	    		/* 5. insert fileContainerConfig into FileContainerConfigurations */
        	    		entry.getFileContainerConfigs().add(fileContainerConfig);
	    			/* Write out new config file */
        	    		overWriteEntryFile(configEntryFilePath,entry);
        	    		
        	    		// Opening the new directory reads the "CMS$/entries.xml" just written
        	    		// beside it and finds the entry by name. A type outside the five handled
        	    		// makes the result null.
        	    		ContainerFileImpl container  = new ContainerFileImpl(rootConfigDirfile.getAbsolutePath());
        	    		ContainerFile evaluated = container.evaluateContainerType(container);
        	    		return evaluated;
        	    }
        }
        
        /**
         * Returns true only for targets strictly inside base after both are made canonical,
         * resolving ".." and links. The separator appended to base stops "/data/FacilityX/a"
         * counting as inside "/data/Facility". Paths that cannot be resolved raise
         * WorkteamException.
         */
        private static boolean isWithin(String basePath, String targetPath) throws WorkteamException
        {
        		try
        		{
        			String base = new File(basePath).getCanonicalPath();
        			String target = new File(targetPath).getCanonicalPath();
        			if(!base.endsWith(File.separator))
        			{
        				base = base + File.separator;
        			}
        			return target.startsWith(base);
        		}
        		catch(IOException ioe)
        		{
        			throw new WorkteamException(ioe);
        		}
        }
        
        private static void overWriteEntryFile(String filePath,FileContainerConfigurations entry) throws WorkteamException
        {
		try
		{
			// Serialising first means a failure here leaves the existing file untouched; only a
			// failure in createFile after the delete can leave no file.
			String xml = getFileContainerConfigurationsXML(entry);
			File entryFile = new File(filePath);
			entryFile.delete();
			
			FileCreator.createFile (filePath, xml);
		}
		catch(Exception e)
		{
			CmsLog.err.println("Error in Overwrite of "+filePath+" entry file.");
			// Any failure, including from serialisation or file creation, reaches callers as
			// WorkteamException.
			throw new WorkteamException(e);
		}
        }
        
        /**
         * Adds a child record to this container's in-memory list and rewrites the parent-side
         * entry file with the whole entry set. A name already listed throws without changing
         * anything.
         */
        private void addToChildList(String type, String name) throws WorkteamException 
        {
        		if(m_configFile.getChildren().getChild(name)==null)
        		{
        			// The record's relative path is "/" plus the name, the form evaluateChildType
        			// appends to the location path.
        			FileChildConfig child = new FileChildConfig("",name,type,"/"+name);
        			m_configFile.getChildren().getChildren().add(child);
        			// Resolved again from the location path, so the write fails if the sibling
        			// "CMS$" directory has gone.
        			String path = getCmsEntryDir(m_ContainerLocationPath).getAbsolutePath()+"/"+"entries.xml";
        			overWriteEntryFile(path,m_fileContainerConfigurations);
        		}
        		else
        		{
        			throw new WorkteamException("Child already exists");
        		}
        	}

		/**
		 * Removes the named child record and rewrites the parent-side entry file; a name not
		 * listed throws without changes.
		 */
		private void removeFromChildList(String name) throws WorkteamException 
		{
			FileChildConfig existing = m_configFile.getChildren().getChild(name);
			if(existing!=null)
			{
				// removeChild receives a copy made by cloneConfig rather than the record returned
				// by getChild.
				FileChildConfig child = existing.cloneConfig();
				m_configFile.getChildren().removeChild(child);
				String path = getCmsEntryDir(m_ContainerLocationPath).getAbsolutePath()+"/"+"entries.xml";
				overWriteEntryFile(path,m_fileContainerConfigurations);
			}
			else
			{
				throw new WorkteamException("Child does not exists");
			}
		}
        
        

     

        public com.torrono.cms.api.workteam.utils.filecontainers.ContainerFile updateChild(com.torrono.cms.api.workteam.utils.filecontainers.ContainerFile child) throws WorkteamException
        {return null;}


        /* FILE UTILS */
        private  FileContainerConfigurations getFileContainerConfigurations() throws WorkteamException
        {
        		// Uses the stored location path, so a value set through setContainerLocationPath
        		// takes effect on the next load.
        		return getFileContainerConfigurations(m_ContainerLocationPath);
        }
        
        private  FileContainerConfigurations getFileContainerConfigurations(String path) throws WorkteamException
        {
        		return getFileContainerConfigurations(path,false);
        }
        
        /**
         * With directPath true the path is the entry file itself; otherwise it is a container
         * directory whose entry file is "CMS$/entries.xml" in its parent. Any failure is logged
         * and rethrown as WorkteamException.
         */
        private  FileContainerConfigurations getFileContainerConfigurations(String path, boolean directPath) throws WorkteamException
        {
            Object obj;
            
            FileContainerConfigurations configs = null;
            
            FileReader reader = null;
            
            try
            {
                // A translator is obtained for the mapping named by CASTOR_MAPPING_XML; the write
                // path uses the same mapping, so files read here round-trip through it.
                CastorTranslator trans = 
                	CastorTranslator.getInstance( CASTOR_MAPPING_XML );
                
                
                String cmsEntryDirPath="";
                if(directPath)
                {
                		 cmsEntryDirPath = path;
                }
                else
                {
	                File containerFile = new File(path);
	        		String name = "";
	        		if(!containerFile.exists())
	        		{
	        			// The message names the stored location path, not the path argument.
	        			throw new WorkteamException("Error: "+m_ContainerLocationPath+" : File does not exist !!!");
	        		}
			name = containerFile.getName();
	        		File cmsEntryDir = getCmsEntryDir(path);
	        		cmsEntryDirPath = cmsEntryDir.getAbsolutePath()+"/"+"entries.xml";
                }
                CmsLog.info.println(cmsEntryDirPath);
                reader = new FileReader( cmsEntryDirPath );
                obj = trans.toObject( reader );
                configs = 
          		(FileContainerConfigurations)obj;
                // Logs the entire parsed set serialised back to XML on every load.
                CmsLog.info.println(trans.toXML(configs));
                // Closing here covers the normal path; the finally block closes the reader when
                // parsing throws, and logs rather than rethrows a close failure.
                reader.close();
            }
            catch( CastorException castorEx )
            {
                CmsLog.err.printException(castorEx);
                throw new WorkteamException(castorEx);
            }
            catch( Exception ex )
            {
                CmsLog.err.printException(ex);
                throw new WorkteamException(ex);
            }
            finally
            {
                try
                {
                    if (reader!=null)
                    {reader.close();}
                }
                catch (IOException ioe)
                {
                    CmsLog.err.printException(ioe);
                }
            }
            return configs;
        }
        
        private static String getFileContainerConfigurationsXML(FileContainerConfigurations configs) throws WorkteamException
        {
            String xml = "";
            
            try
            {
                CastorTranslator trans = 
                	CastorTranslator.getInstance( CASTOR_MAPPING_XML );
                // Static so creatRootContainerFile can use it before any instance exists.
                xml = trans.toXML(configs);
                CmsLog.info.println("NEW XML == \n"+xml);
            }
            catch( CastorException ce )
            {
                CmsLog.err.printException(ce);
                throw new WorkteamException(ce);
            }
            catch( Exception ex )
            {
                CmsLog.err.printException(ex);
                throw new WorkteamException(ex);
            }
            return xml;
        }

	public void reload() throws WorkteamException
	{
		// Rereads both configuration fields from disk, dropping any changes made since the last
		// write.
		setConfiguration();
	}

	public String getRootPath() {
		// The directory that contains this container, e.g. "/data" for "/data/Facility".
		return m_configFile.getRoot().getPath();
	}
	/**
	 * @see com.torrono.cms.api.workteam.utils.filecontainers.ContainerFile#getAbsolutePathTofile()
	 */
	public String getAbsolutePathTofile() {
		// Root plus "/" plus the entry name, e.g. "/data" and "Facility" give "/data/Facility";
		// evaluateContainerType opens typed instances on this path.
		return m_configFile.getRoot().getPath()+"/"+m_configFile.getName();
	}
	public void setRootPath(String rootPath) {
		// Replaces the root in memory only; it reaches disk through updateConfigOnDisk. The root
		// also decides where that method writes.
		m_configFile.setRoot(new FileRootConfig(rootPath));
	}

	public void setContainerLocationPath(String containerLocationPath) {
		// The loaded configuration is not reread, so child paths and entry-file lookups use the
		// new path while m_configFile still holds the old entry until reload.
		this.m_ContainerLocationPath = containerLocationPath;
	}
	public String getId() throws WorkteamException {
		// The entry's relative path, e.g. "/Facility", serves as the id.
		return m_configFile.getPath();
	}

	public String getParentId() throws WorkteamException {
		// The root with a trailing separator, e.g. "/data/".
		return m_configFile.getRoot().getPath()+"/";
	}

	public String getFileContainerType() {
		// Same value as getContainerType; both read the entry's type string that the type switches
		// compare.
		return m_configFile.getType();
	}
	public String getContainerType() {
		return m_configFile.getType();
	}
	public void setContainerType(String containerType) {
		// Changes the type in memory; evaluateContainerType on this object then picks the subclass
		// for the new value.
		this.m_configFile.setType(containerType);
	}

	public String getName() throws WorkteamException {
		return m_configFile.getName();
	}
	public void setName(String name) throws WorkteamException{
		// Renames in memory only; containerNameKey keeps the old key, and getAbsolutePathTofile
		// uses the new name at once.
		this.m_configFile.setName(name);
	}


	public FileSecurityConfig getFileSecurityConfig() {
		return m_configFile.getSecuritypolicy();
	}

	public void setFileSecurityConfig(FileSecurityConfig config) {
		this.m_configFile.setSecuritypolicy(config);
	}
	public String getComment() {
		return m_Comment;
	}

	public void setComment(String comment) {
		this.m_Comment = comment;
	}

	public String getFileExtention() {
		return m_FileExtention;
	}

	public void setFileExtention(String fileExtention) {
		this.m_FileExtention = fileExtention;
	}


	public void setApplicationFormat(ApplicationFormat applicationFormat) throws WorkteamException {
		this.m_ApplicationFormat = applicationFormat;
	}

	public ApplicationFormat getApplicationFormat() throws WorkteamException {
		return m_ApplicationFormat;
	}

	/**
	 * These operations have no file-system form here and always throw WorkteamException.
	 */
	public Collection getAllChildren1() throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");
	}

	public void changeLayout(Collection childLayouts) throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");
	}

	public Collection getAllChildren2(Class itemClass) throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");
	}

	public Frame createFrame() throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");
	}

	public void deleteFrame(Frame frame) throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");
		
	}

	public SavedSearch createSavedSearch() throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container");	}

	public void deleteSavedSearch(SavedSearch search) throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container");	}

	public void moveChild(Item item) throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");	}

	public void moveChild(Item item, AuditEntry auditEntry) throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");
		
	}

	public void moveChild1(Item item, AuditEntry auditEntry) throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");
	}

	public void deleteChild(Item item, boolean doTrash, Collection namePath) throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");
	}

	public void deleteChild(Item item, boolean doTrash, Collection namePath, AuditEntry auditEntry) throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");
	}

	public void deleteChild0(Item item, boolean doTrash, Collection namePath) throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");
	}

	public void deleteChild1(Item item, boolean doTrash, Collection namePath, AuditEntry auditEntry) throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");
	}

	public void setContentType(String type) throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");
	}

	public String getContentType() throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");
	}

	public void setWorkletRegistration(WorkletRegistration workletRegistration) throws WorkteamException {
		throw new WorkteamException("Not supported within File System Container ");	
	}
	/**
	 * Manual test driver with fixed local paths. It opens a container and walks three levels of
	 * children. In every folder at the third level it deletes all children, creates a
	 * timestamp-named document, fills it from a local file and writes its entry.
	 */
	public static void main(String[] args)
	{
		try
		{
			CmsLog.initialize("ContainerFileTest");
			ContainerFile containerFile = new ContainerFileImpl("C:/PortableMode/Facility" );
			Collection coll = 	containerFile.getAllChildren();
			Iterator iterator = coll.iterator();
			while(iterator.hasNext())
			{
				ContainerFile childContainer = (ContainerFile)iterator.next();
				Iterator iterator2 = childContainer.getAllChildren().iterator();
				while(iterator2.hasNext())
				{
					ContainerFile subContainer = (ContainerFile)iterator2.next();
					Iterator iterator3 = subContainer.getAllChildren().iterator();
						while(iterator3.hasNext())
						{
							ContainerFile leaf = (ContainerFile)iterator3.next();
							if(leaf instanceof FolderFile)
							{
								CmsLog.info.println("IN HERE");
								FolderFile folderFile = (FolderFile)leaf;
								
								// Deletes every child directory of that folder on disk before the
								// new document is added.
								folderFile.deleteAllChildren();
								DocumentFile doc = 
									folderFile.createDocumentFile("Document"+System.currentTimeMillis()+".doc");
								
								File copyofthis = new File("C:/Document1.doc");
								CmsLog.info.println("FILE EXIST = "+copyofthis.exists());
								doc.setDocument(copyofthis);
								doc.setApplicationFormatString("doc");
								doc.setVersionId("101");
								doc.setWorksiteName("Document1");
								// Writes the document's edited fields to its entry file; without
								// this the values above stay in memory only.
								doc.updateConfigOnDisk();
								
							}
						}
				}
			}
		}
		catch(Exception ex)
		{
			// Any failure anywhere in the walk is logged and ends the run.
			CmsLog.err.printException(ex);
		}
	}
	

}
