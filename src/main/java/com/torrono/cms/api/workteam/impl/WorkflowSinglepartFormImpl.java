/*
 * A form stored as one part, sent with the formHtml flag set to true. New forms mark all three
 * flag bits as modified. Forms loaded from the server, as WorkflowNodeImpl.getForms builds them,
 * take their monikers, HTML date and content from the constructor. update makes two custom calls
 * in order: the first gets file handles sized for the upload, and the second records the form
 * against the template. It then refreshes the monikers and date from the result and clears the
 * flags.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.WorkflowForm;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.Library;

import java.util.Date;

public class WorkflowSinglepartFormImpl 
  extends WorkflowFormImpl
  implements WorkflowForm
{ 
  public WorkflowSinglepartFormImpl(String name,
                                    WorkflowTemplateImpl workflowTemplate,
                                    Context context)
  {
    super(name, workflowTemplate, context);
    // mark content (1), validation (4) and definition (2) forms as modified
    formsModifiedFlag |= 1;
    formsModifiedFlag |= 4;
    formsModifiedFlag |= 2;
  }
  
  public WorkflowSinglepartFormImpl(String name,
                                    String folderMoniker,
                                    WorkflowTemplateImpl workflowTemplate,
                                    Context context)
  {
    // Leaves formsModifiedFlag as the superclass set it; only the folder moniker is recorded.
    super(name, workflowTemplate, context);
    myFolderMoniker    = folderMoniker;
  }    
  
  public WorkflowSinglepartFormImpl(String     	name,
                                    String     	folderMoniker,
                                    String        documentMoniker,
                                    Date       	htmlFormModifiedDate,
                                    String[]    formContent,
                                    WorkflowTemplateImpl workflowTemplate,
                                    Context context)
  {
    super(name, workflowTemplate, context);
    myFolderMoniker    = folderMoniker;
    myDocumentMoniker  = documentMoniker;
    myFormContentModifiedDate = htmlFormModifiedDate;
    // The array is stored as given. Index CONTENT_ARRAY_IDX must hold the content before update
    // runs with bit 1 set.
    myFormsContent     = formContent;
  }     
  
  /**
   * Persists the modifications (if any) made to the current object
   * to the repository.
   * <p>Calling context: The method makes round trips to the server to
   * upload the form content and to update the workflow form.
   */
  public void update()
  throws WorkteamException
  {
    try {
    
    Library                jomLibrary    = myContext.getJOMLibrary();
    CustomCallParameters   ccp           = jomLibrary.createCustomCallParameters();
    CustomCallParameters   ccpFileSizes  = jomLibrary.createCustomCallParameters();
      
    long id = myWorkflowTemplate.getId();
      
    Long idAsLong = new Long(id);
      
    // Only the content size depends on the flags. With bit 1 set, a 120-character content string
    // sends FxJspFileSize 120; without it, the size is 0.
    if ((formsModifiedFlag & 1) == 1) {
      ccpFileSizes.setParameter("FxJspFileSize", 
                                new Long(myFormsContent[CONTENT_ARRAY_IDX].length()));      
    } else {
      ccpFileSizes.setParameter("FxJspFileSize", new Long(0));  
    }
    
   
    // A singlepart form never sends validation or definition files, so both sizes are always 0,
    // whatever bits 2 and 4 say.
    ccpFileSizes.setParameter("FxJspValFileSize", 
                            new Long(0));      
    ccpFileSizes.setParameter("FxXmlFileSize", 
                            new Long(0));      
    
    
    CustomCallResults ccrHandles = jomLibrary.customCall(
                                                           myContext.getJOMWorkspace().getSID(),
                                                           "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                                           "CmsUploadFormsBean",
                                                           ccpFileSizes);
                                                           
      // The update call below reads handles 0, 1 and 2, so the upload call must return at least
      // three handles.
      FxHandle[] fxHandles = makeFxHandleArrayFromResults(ccrHandles);

      // uploadForms runs with these handles before their cookies are passed to the update call.
      uploadForms(fxHandles);
    
      ccp.setParameter("templateId",  idAsLong);
      ccp.setParameter("formFolderMoniker", myDocumentMoniker);
      ccp.setParameter("formName", myName);
      ccp.setParameter("formHtml", new Boolean(true)); // a singlepart form          
      
      
      // Cookies 0, 1 and 2 map to the content, validation and definition slots. The file server
      // SID is taken from the first handle only.
      ccp.setParameter("formJsp", new Integer(fxHandles[0].getCookie()));
      ccp.setParameter("formJspValidation", new Integer(fxHandles[1].getCookie()));
      ccp.setParameter("formXmlDef", new Integer(fxHandles[2].getCookie()));
      ccp.setParameter("FxFileserverSid", new Integer(fxHandles[0].getFileServerSID()));
    
      CustomCallResults ccr = jomLibrary.customCall(
                                                    myContext.getJOMWorkspace().getSID(),
                                                    "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                                    "CmsUpdateWorkflowFormBean",
                                                    ccp);
  
     
      // Both monikers and the content date are replaced with the server's values, so callers see
      // what was stored.
      myDocumentMoniker = ccr.getStringResult("formDocumentMoniker");
      myFolderMoniker = ccr.getStringResult("formFolderMoniker");      
      Long longDate = ccr.getLongResult("formJspModifiedTime");
      myFormContentModifiedDate = new Date(longDate.longValue());
      // Clearing the flags makes a later update send a content size of 0 unless bit 1 is set
      // again.
      formsModifiedFlag = 0;
      
    } catch (Exception e) {
      // Any failure in either call, or in reading their results, is rethrown as a
      // WorkteamException. When that happens, the flags and dates stay unchanged.
      throw new WorkteamException(e);
    }
  }
}
