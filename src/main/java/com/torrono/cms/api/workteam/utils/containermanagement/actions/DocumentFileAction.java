/*
 * Copies a file-system document (a DocumentFile) into one of four kinds of destination, and
 * deletes a document file from its parent folder file. copyToContainer picks a branch by the
 * destination's runtime type. Folder and FolderFile destinations receive the copy directly.
 * Document and DocumentFile destinations are redirected to their parent folder through a new
 * ContainerManager built on the same source. When a matching item already exists, both direct
 * branches delete it and build a new one from the source file, so a repeated copy replaces rather
 * than duplicates.
 */
package com.torrono.cms.api.workteam.utils.containermanagement.actions;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerAction;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerManager;
import com.torrono.cms.api.workteam.utils.filecontainers.ContainerFile;
import com.torrono.cms.api.workteam.utils.filecontainers.DocumentFile;
import com.torrono.cms.api.workteam.utils.filecontainers.FolderFile;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileSecurityConfig;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;

public class DocumentFileAction implements ContainerAction {
    /**
     * Source of every copy, set once by the constructor. Each copy method casts it to
     * DocumentFile, so any other type fails there with ClassCastException; delete does not use it.
     */
    private Container container = null;
     
        public DocumentFileAction(Container container){
            this.container = container;
        }


        /**
         * Types are tested with instanceof in this order. A null destination fails every test, so
         * it throws WorkteamException like any other unlisted type.
         */
        public Container copyToContainer(Container destinationContainer) throws WorkteamException {
            if(destinationContainer instanceof Folder){
            return copyToFolder(destinationContainer);
            }
            else if(destinationContainer instanceof Document){
                return copyToDocument(destinationContainer);
            }
            else if(destinationContainer instanceof FolderFile){
                return copyToFolderFile(destinationContainer);
            }
            else if(destinationContainer instanceof DocumentFile){
                return copyToDocumentFile(destinationContainer);
            }
            else{
                throw new WorkteamException("Destination container is not a Folder, documents can only be copied to folders");
            }
        }

        /**
         * Copies into the folder that holds the destination document rather than into the document
         * itself. The work is handed to a new ContainerManager on the same source, with that
         * parent folder as its target.
         */
        private Container copyToDocument(Container destinationContainer) throws WorkteamException {
            DocumentFile documentfile = (DocumentFile) container;
            Folder folder;
            Document destinationDocument= (Document)destinationContainer;
            
            if(destinationDocument.getParent() instanceof Folder){
                 folder = (Folder)destinationDocument.getParent();
                ContainerManager subCopy = new ContainerManager(documentfile);
                return subCopy.copyToContainer(folder);
            }
            
            else{
                // A destination document whose parent is not a Folder copies nothing and yields
                // null.
                return null;
            }
            
        }

        /**
         * Redirects to the FolderFile holding the destination document file and copies there
         * through a new ContainerManager; any other kind of parent copies nothing and yields null.
         */
        private Container copyToDocumentFile(Container destinationContainer) throws WorkteamException {
          DocumentFile documentfile = (DocumentFile) container;
          FolderFile parentFolderFile;
          DocumentFile destinationDocumentFile= (DocumentFile)destinationContainer;
            
            if(destinationDocumentFile.getParentContainerFile() instanceof FolderFile){
                parentFolderFile = (FolderFile)destinationDocumentFile.getParentContainerFile();
                ContainerManager subCopy = new ContainerManager(documentfile);
                return subCopy.copyToContainer(parentFolderFile);
            }
            
            else{
                return null;
            }
        }

        /**
         * Writes a DocumentFile entry into a folder file. It copies the source's file, security
         * level and name, format string, extension, version id and worksite name, then persists
         * the entry.
         */
        private Container copyToFolderFile(Container destinationContainer) throws WorkteamException {
            DocumentFile documentfile = (DocumentFile) container;
            FolderFile destinationFolder=(FolderFile)destinationContainer;
            Collection children=destinationFolder.getAllChildren();

            Iterator iterator;
            // The match key is the full file name with its extension, compared case-sensitively by
            // String.equals, so report.doc and Report.doc count as different files.
            String documentNameWithExtention=documentfile.getName();
            boolean found=false;  
            DocumentFile documentFileOnDisk=null;
            Object item;
            // Only DocumentFile children are considered, and the loop stops at the first name
            // match, so any later entry with the same name is left untouched.
            for (iterator = children.iterator(); iterator.hasNext();) {
                item = iterator.next();
                if (item instanceof DocumentFile) {
                    DocumentFile documentFile = (DocumentFile) item;                  
                    if (documentFile.getName().equals(documentNameWithExtention)) {
                        found = true;
                        documentFileOnDisk = documentFile;
                        break;
                    }
                }
                    }
         // Both branches build the same copy. The found branch first deletes the matching entry,
         // so the destination keeps a single file under this name; a match that is the source
         // itself is returned as it is.
         if(!found){
             CmsLog.info.println("Copying document to FolderFile container");
             File file = new File(documentfile.getAbsolutePathTofile());
             DocumentFile documentOnDestination=destinationFolder.createDocumentFile(documentNameWithExtention);
             // The security config is rebuilt from the source's values rather than shared: the
             // integer level becomes its decimal string, so level 3 gives "3", and the name is
             // passed through.
             documentOnDestination.setFileSecurityConfig(new FileSecurityConfig(new Integer(documentfile.getFileSecurityConfig().getLevel()).toString(),documentfile.getFileSecurityConfig().getName()));
             documentOnDestination.setDocument(file);
             documentOnDestination.setApplicationFormatString(documentfile.getApplicationFormatString());
             documentOnDestination.setFileExtension(documentfile.getFileExtension());
             documentOnDestination.setVersionId(documentfile.getVersionId());
             documentOnDestination.setWorksiteName(documentfile.getWorksiteName());
             // Called after every setter, so the persisted config holds all the values set above.
             documentOnDestination.updateConfigOnDisk();
             return documentOnDestination;
         }
         else{
             // File.equals compares the pathnames as given, not their canonical forms. The same
             // file reached through different paths, such as a/../b and b, is therefore treated as
             // a different file.
             if (new File(documentFileOnDisk.getAbsolutePathTofile()).equals(new File(documentfile.getAbsolutePathTofile())))
                 return documentFileOnDisk;
             CmsLog.info.println("delete document");
             // The old entry is deleted before createDocumentFile is called with the same name.
             destinationFolder.deleteDocumentFile(documentFileOnDisk);
             CmsLog.info.println("Copying document to destination!!!!!!!!!!!!!!!!!!");
             File file = new File(documentfile.getAbsolutePathTofile());
             DocumentFile documentOnDestination=destinationFolder.createDocumentFile(documentNameWithExtention);
             documentOnDestination.setFileSecurityConfig(new FileSecurityConfig(new Integer(documentfile.getFileSecurityConfig().getLevel()).toString(),documentfile.getFileSecurityConfig().getName()));
             documentOnDestination.setDocument(file);
             documentOnDestination.setApplicationFormatString(documentfile.getApplicationFormatString());
             documentOnDestination.setFileExtension(documentfile.getFileExtension());
             documentOnDestination.setVersionId(documentfile.getVersionId());
             documentOnDestination.setWorksiteName(documentfile.getWorksiteName());
             documentOnDestination.updateConfigOnDisk();
             return documentOnDestination;
         }

           }


      /**
       * Copies the source into a repository folder as a Document named by the source's worksite
       * name. Existing children are found by an APP::NAME profile search and then judged by
       * application format in two passes.
       */
      private Container copyToFolder(Container destinationContainer) throws WorkteamException {
          DocumentFile documentfile = (DocumentFile) container;
          Folder destinationFolder=(Folder)destinationContainer;
          SearchArgument argument= new SearchArgument();
          // The name is wrapped in double quotes, so worksite name Report gives APP::NAME =
          // "Report"; a name holding a double quote is rejected.
          argument.setProfileCondition(ContainerUtils.equalsCondition("APP::NAME", documentfile.getWorksiteName()));
          // Only Document children are searched.
          Collection temp=destinationFolder.searchChildren(Document.class, argument);
          boolean foundExt = false;
          // The first pass records only whether any result's latest version has the source's
          // application format. It ignores names and keeps reading after a match.
          if(temp.size()>0)
          {
              Iterator iter = temp.iterator();
              Document d;
              Version v;
              String name;
              while(iter.hasNext()){
                   d = (Document)iter.next();
                  v = d.getLatestVersion();
                  name = v.getApplicationFormat().getName();
                  if (name.equals(documentfile.getApplicationFormatString())){
                     CmsLog.info.println((new StringBuilder()).append(argument.getFullTextCondition()).append(" FOUND= ").append(documentfile.getName()).toString());
                      foundExt = true;
                  }
              }
      }
          // Worked case: worksite name Report, format WORD. Results Report(PDF) and Report(WORD)
          // set foundExt, and the second pass replaces Report(WORD). Results holding only
          // Report(PDF) leave foundExt false, so control falls to the plain copy below and the
          // folder ends up holding both formats.
          if(temp.size()!=0 && foundExt){
              //temp isnt null but container already on destination
              Iterator iter = temp.iterator();
              Document d;
              String name;
                            
              while(iter.hasNext()){
                  d = (Document)iter.next();
                    // The second pass needs the name and the format to match together. The first
                    // such document is replaced, and the method returns at once.
                    if(d.getName().equals(documentfile.getWorksiteName())) {
                        name = d.getLatestVersion().getApplicationFormat().getName();
                        if(name.equals(documentfile.getApplicationFormatString())){
                            //delete document and put newest
                            CmsLog.info.println("delete document");
                            // The old document is deleted before its replacement is created.
                            destinationFolder.deleteDocument(d);
                            CmsLog.info.println("Copying document to destination!!!!!!!!!!!!!!!!!!");
                            File file = new File(documentfile.getAbsolutePathTofile());
                            Document documentOnDestination = destinationFolder.createDocument();
                            // The new document inherits the folder's security policy instead of
                            // taking the source's FileSecurityConfig.
                            documentOnDestination.setIsSecurityPolicyInherited((new Boolean(true)));
                            documentOnDestination.setName(documentfile.getWorksiteName());
                            documentOnDestination.setInitialVersion(file);
                            documentOnDestination.update();
                            // refresh follows update, so getLatestVersion is read from the saved
                            // document that holds the initial version.
                            documentOnDestination.refresh();
                            Version versionDestination = documentOnDestination.getLatestVersion();
                            Collection appFormats = destinationFolder.getLibrary().getApplicationFormat(documentfile.getApplicationFormatString());
                            Iterator iterator = appFormats.iterator();
                            // Only the first format the library returns for this name is used. If
                            // none is returned, next() throws NoSuchElementException after the
                            // document has already been created.
                            versionDestination.setApplicationFormat((ApplicationFormat)iterator.next());
                            versionDestination.setName(documentfile.getWorksiteName());
                            versionDestination.setFileExtension(documentfile.getFileExtension());
                            // Version changes are saved by their own update, separate from the
                            // document's update above.
                            versionDestination.update();
                            return documentOnDestination;
                        }
                    }
               }
              // a matching format exists but no document with this name and format
              return null;
          }

              //copy document as is
              CmsLog.info.println("Copying document to destination container");
              File file = new File(documentfile.getAbsolutePathTofile());
              // Same build steps as the replacement branch. This path is taken when the search
              // found nothing or no result had the source's format.
              Document documentOnDestination=destinationFolder.createDocument();
              documentOnDestination.setIsSecurityPolicyInherited((new Boolean(true)));
              documentOnDestination.setName(documentfile.getWorksiteName());
              documentOnDestination.setInitialVersion(file);
              documentOnDestination.update();
              documentOnDestination.refresh();
              Version versionDestination = documentOnDestination.getLatestVersion();
              Collection appFormats = destinationFolder.getLibrary().getApplicationFormat(documentfile.getApplicationFormatString());
              Iterator iterator = appFormats.iterator();
              // As in the replacement branch, an empty format lookup makes next() throw after the
              // new document already exists.
              versionDestination.setApplicationFormat((ApplicationFormat)iterator.next());
              versionDestination.setName(documentfile.getWorksiteName());
              versionDestination.setFileExtension(documentfile.getFileExtension());
              versionDestination.update();
            return documentOnDestination;
          
      }


        /**
         * Deletes the DocumentFile passed in, not the source held by this action, because the
         * parameter shadows the field. A non-DocumentFile argument throws ClassCastException.
         */
        public void delete(Container container) throws WorkteamException {
           DocumentFile deleteItem = (DocumentFile) container;
           ContainerFile containerfile = deleteItem.getParentContainerFile();
            // A parent that is not a FolderFile makes the call a silent no-op: nothing is deleted
            // or logged.
            if(containerfile instanceof FolderFile){
                FolderFile parent = (FolderFile) containerfile;
                parent.deleteDocumentFile(deleteItem);
              CmsLog.info.println("Delete DocumentFile ");
                
            }
         }
}
