package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.WorkflowForm;
import com.torrono.cms.api.workteam.WorkflowMultipartForm;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.Library;

import java.util.Date;

/**
 * A workflow form made of three parts (content, validation and definition) that are held in
 * myFormsContent and saved together by update().
 */
public class WorkflowMultipartFormImpl 
  extends WorkflowFormImpl
  implements WorkflowMultipartForm
{ 
  /**
   * For a new form, every part is flagged so the first update() reports sizes for all three.
   */
  public WorkflowMultipartFormImpl(String name,
                                   WorkflowTemplateImpl workflowTemplate,
                                   Context context)
  {
    super(name, workflowTemplate, context);
    // mark content (1), definition (2) and validation (4) forms as modified
    formsModifiedFlag |= 1;
    formsModifiedFlag |= 2;
    formsModifiedFlag |= 4;
  }
  
  /**
   * No part is flagged here, so update() reports size 0 for each part until a setter runs.
   */
  public WorkflowMultipartFormImpl(String           name,
                                   String           folderMoniker,
                                   WorkflowTemplateImpl workflowTemplate,
                                   Context          context)
  {
    super(name, workflowTemplate, context);
    myFolderMoniker    = folderMoniker;
  }
  
  /**
   * Builds a form as loaded by WorkflowNodeImpl.getForms. No part is flagged, and formContent is
   * kept as passed, in download handle order.
   */
  public WorkflowMultipartFormImpl(String    name,
                                   String    folderMoniker,
                                   Date      xmlFormModifiedDate,
                                   Date      jspFormModifiedDate,
                                   Date      jspValFormModifiedDate,
                                   String[]  formContent,
                                   WorkflowTemplateImpl workflowTemplate,
                                   Context   context)
  {
    super(name, workflowTemplate, context);
    myFolderMoniker             = folderMoniker;
    myFormDefinitionModifiedDate = xmlFormModifiedDate;
    myFormContentModifiedDate    = jspFormModifiedDate;
    myFormValidationModifiedDate = jspValFormModifiedDate;
    myFormsContent               = formContent;
  }    
       
  /**
   * Two forms are equal when their folder monikers and names match, and two nulls count as equal.
   * Content, dates and template are not compared.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WorkflowMultipartFormImpl)) {
      return false;
    }
    
    WorkflowMultipartFormImpl workflowForm = (WorkflowMultipartFormImpl)o;
    if ((myFolderMoniker != null)
     ?(!myFolderMoniker.equals(workflowForm.myFolderMoniker))
     :(workflowForm.myFolderMoniker != null)) {
      return false;
    }
    if ((myName != null)
     ?(!myName.equals(workflowForm.myName))
     :(workflowForm.myName != null)) {
      return false;
    }

    return true;
  }    
  
  
  /**
   * Returns the date the definition form content was last modified.
   */
  public Date getDefinitionFormContentModifiedDate() 
  {
    return myFormDefinitionModifiedDate;
  }
  
  /**
   * Returns the definition form content as an XML string. Definition
   * form is used to describe form fields backing a HTML or JSP form.
   */
  public String getDefinitionFormContent()
  {
    return myFormsContent[DEFINITION_ARRAY_IDX];
  }

  /**
   * Modifies definition form content for the workflow form. The update
   * is not persistent until update() is called. Definition form 
   * is used to describe form fields backing a HTML or JSP form.
   * @param content Definition form content as an XML string. 
   */
  public void setDefinitionFormContent(String content)
  {
    // The change stays local until update(). Flag 2 makes update() report this part's size.
    myFormsContent[DEFINITION_ARRAY_IDX] = content;
    formsModifiedFlag |= 2;
  }
  
  


  public Date getValidationFormContentModifiedDate()
  {
    return myFormValidationModifiedDate;
  }
  
  /**
   * Retrieves validation form content as a JSP string.
   */
  public String getValidationFormContent()
  {
    return myFormsContent[VALIDATION_ARRAY_IDX];
  }

  /** 
   * Modifies validation form content for the workflow form. The update
   * is not persistent until update() is called.
   * @param content Validation form content as a JSP string.
   */
  public void setValidationFormContent(String content)
  {
    // Flag 4 makes the next update() report this part's size.
    myFormsContent[VALIDATION_ARRAY_IDX] = content;
    formsModifiedFlag |= 4;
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
    // Any failure becomes a WorkteamException and leaves formsModifiedFlag set, so a later
    // update() resends the same parts. This includes a null entry for a flagged part, fewer than
    // three handles, or a missing date.
    try {
      Library                jomLibrary    = myContext.getJOMLibrary();
      CustomCallParameters   ccp           = jomLibrary.createCustomCallParameters();
      CustomCallParameters   ccpFileSizes  = jomLibrary.createCustomCallParameters();
      
      long id = myWorkflowTemplate.getId();
      
      Long idAsLong = new Long(id);
      
      // Each flagged part is reported with its content length, and an unflagged part as 0.
      // Example: with only the definition edited, the sizes are 0, 0 and the definition's length.
      if ((formsModifiedFlag & 1) == 1) {
        ccpFileSizes.setParameter("FxJspFileSize", 
                                  new Long(myFormsContent[CONTENT_ARRAY_IDX].length()));      
      } else {
        ccpFileSizes.setParameter("FxJspFileSize", new Long(0));  
      }
      
      if ((formsModifiedFlag & 4) == 4) {
        ccpFileSizes.setParameter("FxJspValFileSize", 
                                  new Long(myFormsContent[VALIDATION_ARRAY_IDX].length()));      
      } else {
        ccpFileSizes.setParameter("FxJspValFileSize", new Long(0));  
      }
      
      if ((formsModifiedFlag & 2) == 2) {
        ccpFileSizes.setParameter("FxXmlFileSize", 
                                  new Long(myFormsContent[DEFINITION_ARRAY_IDX].length()));      
      } else {
        ccpFileSizes.setParameter("FxXmlFileSize", new Long(0));  
      }
    
      CustomCallResults ccrHandles = jomLibrary.customCall(
                                                           myContext.getJOMWorkspace().getSID(),
                                                           "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                                           "CmsUploadFormsBean",
                                                           ccpFileSizes);
                                                           
      // Handles must exist before uploading, and the update call below needs their cookies.
      FxHandle[] fxHandles = makeFxHandleArrayFromResults(ccrHandles);

      uploadForms(fxHandles);
    
      ccp.setParameter("templateId",  idAsLong);
      ccp.setParameter("formFolderMoniker", myFolderMoniker);
      ccp.setParameter("formName", myName);
      // false marks a multipart form to the update bean.
      ccp.setParameter("formHtml", new Boolean(false));
    
      // Handles are read by position: 0 is content, 1 is validation and 2 is definition. The
      // upload call must return at least three.
      ccp.setParameter("formJsp", new Integer(fxHandles[0].getCookie()));
      ccp.setParameter("formJspValidation", new Integer(fxHandles[1].getCookie()));
      ccp.setParameter("formXmlDef", new Integer(fxHandles[2].getCookie()));
      ccp.setParameter("FxFileserverSid", new Integer(fxHandles[0].getFileServerSID()));
    
      CustomCallResults ccr = jomLibrary.customCall(
                                                    myContext.getJOMWorkspace().getSID(),
                                                    "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                                    "CmsUpdateWorkflowFormBean",
                                                    ccp);
  
      // The moniker and the three dates are replaced with the server's values after saving.
      myFolderMoniker = ccr.getStringResult("formFolderMoniker");
      
      Long longDate = ccr.getLongResult("formXmlDefModifiedTime");
      myFormDefinitionModifiedDate = new Date(longDate.longValue());
      
      longDate = ccr.getLongResult("formJspModifiedTime");
      myFormContentModifiedDate = new Date(longDate.longValue());
      
      longDate = ccr.getLongResult("formJspValModifiedTime");
      myFormValidationModifiedDate = new Date(longDate.longValue());
      
      // Cleared only after every step has succeeded.
      formsModifiedFlag = 0;
      
    } catch (Exception e) {
      throw new WorkteamException(e);
    }
  }
  
  public WorkflowForm.Type getType()
  {
    return WorkflowForm.Type.MULTIPART;
  }  
  
  
  private Date myFormValidationModifiedDate;
  private Date myFormDefinitionModifiedDate;
}
