/*
 * Base for workflow template nodes. It holds a node's name, description, id, context and owning
 * template, and loads the forms attached to the node from the server. getForms first checks
 * isModifiableFormNode. It then makes one custom call for the node's form download results,
 * downloads each form's files through the file-transfer handles in those results, and wraps each
 * form as a multipart or singlepart form object. Subclasses supply getType and set the protected
 * fields, which the SID lookup and the custom-call parameters read.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.WorkflowNode;
import com.torrono.cms.exceptions.base.FileTransferException;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.cmsifc.FileTransferUtils;
import com.torrono.cms.fc.constants.CustomCallConstants.Workflow;
import com.torrono.cms.fc.net.DefaultSocketManager;
import com.torrono.cms.fc.net.SocketManager;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.FxHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public abstract class WorkflowNodeImpl
  implements WorkflowNode
{
  /**
   * Retrieves the "user friendly" name associated with the current object.
   */ 
  public String getName()
  {
    return myName;
  }
  
  /**
   * Retrieves the description associated with the current object.
   */
  
  public String getDescription()
  {
    return myDesc;
  }
  
  /** 
   * Retrieves the identifier of this workflow node.
   */  
  public long getId()
  {
    return myId;
  }  
  
  /**
   * Retrieves the type of this node.
   */
  abstract public WorkflowNode.Type getType();
  
  /**
   * Builds a fresh list on every call. When isModifiableFormNode is false, the list comes back
   * empty and no server call is made.
   */
  public Collection getForms()
  throws WorkteamException
  {
    Collection formsCollection = new ArrayList();
    
    if (isModifiableFormNode()) {
      
      CustomCallParameters ccp                 = myContext.getJOMLibrary().createCustomCallParameters();
      
      // The server finds the node's forms from the pair of template id and node id, so both must
      // be set before this runs.
      ccp.setParameter("templateId",  new Long(myTemplate.getId()));
      ccp.setParameter("nodeId", new Long(myId));  

      // The call runs under the owning template's context SID, obtained through getContextSid.
      CustomCallResults ccrFormsResults = myContext.getJOMLibrary().customCall(
                                                          getContextSid(),
                                                          "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                                          "CmsGetFormDownloadByNodeBean",
                                                          ccp);
                                                           
      try {
        
        // Each entry in formsDownloadResults describes one form: its handles, name, folder
        // moniker, type and modification times.
        CustomCallResults[] formsResultsArray = ccrFormsResults.getCustomCallResultsArray("formsDownloadResults"); 
       
        for (int i = 0; i < formsResultsArray.length; i++) {
          CustomCallResults ccrFormResult        = formsResultsArray[i];
        
          FxHandle[] fxHandles = makeFxHandleArrayFromResults(ccrFormResult);
      
          // formContent gets one string per handle, in the same order as the handles. The form
          // objects therefore see content indexes in the order the server listed the handles.
          String[] formContent = downloadFormStream(fxHandles);

          String name    = ccrFormResult.getStringResult("formName");
          String moniker = ccrFormResult.getStringResult("formFolderMoniker");
          
          Integer type    = ccrFormResult.getIntegerResult("formType");
          
          // form type 1 is a multipart form, anything else a singlepart form
          if (type.intValue() == 1) {
            // Times arrive as longs and are turned into Dates with Date(long), which reads them as
            // milliseconds since the epoch.
            Long longDate = ccrFormResult.getLongResult("formXmlDefModifiedTime");
            Date xmlModDate = new Date(longDate.longValue());
            longDate = ccrFormResult.getLongResult("formJspModifiedTime");
            Date jspModDate = new Date(longDate.longValue());
            longDate = ccrFormResult.getLongResult("formJspValModifiedTime");
            Date jspValModDate = new Date(longDate.longValue());
            
            WorkflowMultipartFormImpl aForm = new WorkflowMultipartFormImpl(
                                                             name,
                                                             moniker,
                                                             xmlModDate,
                                                             jspModDate,
                                                             jspValModDate,
                                                             formContent,
                                                             myTemplate,
                                                             myContext);  
            formsCollection.add(aForm);
          }
          else {
            
            // A singlepart form also carries a document moniker, and it has only an HTML
            // modification time rather than three separate times.
            String docMoniker = ccrFormResult.getStringResult("formDocumentMoniker");
            
            Long longDate = ccrFormResult.getLongResult("formHtmlModifiedTime");
            Date htmlModDate = new Date(longDate.longValue());
            
            WorkflowSinglepartFormImpl aForm = new WorkflowSinglepartFormImpl(
                                                             name,
                                                             moniker,
                                                             docMoniker,
                                                             htmlModDate,
                                                             formContent,
                                                             myTemplate,
                                                             myContext);  
            formsCollection.add(aForm);
          }
        }
        
      }
      catch (IOException ie) {
        // An I/O failure while reading a download is rethrown as a WorkteamException. The forms
        // already built are then discarded.
        throw new WorkteamException(ie);  
      }
      
    }
    
    return formsCollection;
  }  
  
 
  /**
   * Only the type identifiers 0, 2 and 10 return true. A null type, or any other identifier,
   * returns false.
   */
  public boolean isModifiableFormNode()
  {
    boolean isModifiable = false;
    
    WorkflowNode.Type type = getType();
    
    if (type != null) {
      switch (type.getIdentifier()) {
        case 0:
        case 2:
        case 10:
          isModifiable = true;
          break;
        default:
          isModifiable = false;
          break;  
      }
    }
    
    return isModifiable;
  }  
  
  /**
   * The constructor has no access modifier, so only classes in this package can create node types.
   */
  public static class TypeImpl extends WorkflowNode.Type
  {
    TypeImpl(String name, int id)
    {
      super(name, id);
    }
  }    
  
  /**
   * Every custom call made by this node uses the template's context SID rather than a SID of its
   * own.
   */
  private Integer getContextSid()
  {
    return myTemplate.getContextSid();
  }  
  
  /**
   * Downloads each handle's file into memory, one at a time, and returns the texts in handle
   * order. For an empty handle array it returns an empty array.
   */
  private String[] downloadFormStream(FxHandle[] fxHandles)
  throws FileTransferException, IOException
  {
    String[] forms = new String[fxHandles.length];
    
    for (int i = 0; i < fxHandles.length; i++) {
      
      // Reaches the lower-level handle that FileTransferUtils needs by casting to the JOM handle
      // implementation.
      com.torrono.cms.fc.cmsifc.FxHandle cmsifcFxHandle = 
        ((com.torrono.cms.t2.jom.impl.FxHandleImpl)fxHandles[i]).getFxHandle();
      
      List fileList = new ArrayList();
    
      // Each handle gets its own buffer as the single target in the file list, so that every
      // download fills exactly one string.
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      fileList.add(outputStream);
    
      SocketManager sm = DefaultSocketManager.getSocketManager();
    
      FileTransferUtils.performDownload(sm,
                                      true, 
                                      fileList, 
                                      cmsifcFxHandle);
    
      outputStream.flush();
      outputStream.close();
      // new String(byte[]) decodes the bytes with the platform's default charset.
      forms[i] = new String(outputStream.toByteArray());        
    }
    
    return forms;
    
  } 

  /**
   * Turns the FxHandles entries of a result into handle objects, keeping the server's order.
   * getForms and downloadFormStream rely on that order for their indexes.
   */
  private FxHandle[] makeFxHandleArrayFromResults(CustomCallResults ccrFormResult)
  throws GeneralException
  {
    CustomCallResults[] handleResultsArray = 
      ccrFormResult.getCustomCallResultsArray("FxHandles");
        
    FxHandle[] fxHandles = new FxHandle[handleResultsArray.length];
        
    for (int i = 0; i < handleResultsArray.length; i++) {
      CustomCallResults handleResult = handleResultsArray[i];
      // Builds each handle from the named cookie, server address, port and file size list fields
      // of its entry.
      FxHandle fxHandle = handleResult.getFxHandleResults("FxCookie", 
                                                          "FxServerAddress", 
                                                          "FxPort", 
                                                          "FxFileSizeList");
      fxHandles[i] = fxHandle;
    } 
    
    return fxHandles;
  }  
  
  
  /**
   * Name and description start as Workflow.EMPTY_STRING until a subclass assigns them.
   */
  protected String             myName       = Workflow.EMPTY_STRING;
  protected String             myDesc       = Workflow.EMPTY_STRING;
  protected long               myId;
  /**
   * The context supplies the JOM library used to create the parameters and make the custom calls.
   */
  protected Context            myContext;
  /**
   * The template supplies the template id and the context SID for every custom call.
   */
  protected WorkflowTemplateImpl myTemplate;  
}
