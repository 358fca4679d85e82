/*
 * Holds a workflow form as three text parts in one array (content, validation, definition),
 * records local edits as bits in formsModifiedFlag, and queries the server through named custom
 * calls on the context's JOM library. The setters raise modified bits, and both server queries
 * first run checkForUnsavedForm, so any pending edit makes them throw. Equality and hashing rest
 * on name plus folder moniker. The protected helpers turn custom call results into transfer
 * handles, and uploadForms sends content part i through handle i.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.WorkflowForm;
import com.torrono.cms.api.workteam.WorkflowTemplate;
import com.torrono.cms.exceptions.base.FileTransferException;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.ImIOException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.cmsifc.FileTransferUtils;
import com.torrono.cms.fc.constants.CustomCallConstants.Workflow;
import com.torrono.cms.fc.net.DefaultSocketManager;
import com.torrono.cms.fc.net.SocketManager;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.Library;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public abstract class WorkflowFormImpl implements WorkflowForm
{
  protected WorkflowFormImpl(String name, WorkflowTemplateImpl template, Context context)
  {
    myName = name;
    myWorkflowTemplate = template;
    myContext = context;
  }

  public String getName()
  {
    return myName;
  }

  public Date getFormContentModifiedDate()
  {
    return myFormContentModifiedDate;
  }

  public String getFormContent()
  {
    // Until a setter runs, this returns the placeholder comment string held in slot 0.
    return myFormsContent[CONTENT_ARRAY_IDX];
  }

  public void setFormContent(String content)
  {
    myFormsContent[CONTENT_ARRAY_IDX] = content;
    // OR keeps bits set by other edits; a flag of 0x04 becomes 0x05, and isNewOrModified then
    // reports true.
    formsModifiedFlag |= CONTENT_MODIFIED;
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;

    if (!(o instanceof WorkflowFormImpl))
      return false;

    WorkflowFormImpl workflowForm = (WorkflowFormImpl)o;

    // Only folder moniker and name decide equality, null-safely, so two forms with the same name
    // in the same folder are equal even when their text or template differs.
    if (myFolderMoniker != null ? !myFolderMoniker.equals(workflowForm.myFolderMoniker) : workflowForm.myFolderMoniker != null)
      return false;
    if (myName != null ? !myName.equals(workflowForm.myName) : workflowForm.myName != null)
      return false;

    return true;
  }

  public int hashCode()
  {
    int result = (myName != null ? myName.hashCode() : 0);
    // Combines the name hash, then the folder hash, with multiplier 29; it uses the same two
    // fields as equals, so equal forms hash alike.
    result = 29 * result + (myFolderMoniker != null ? myFolderMoniker.hashCode() : 0);
    return result;
  }

  public String toString()
  {
    String results = "Workflow Form : \tName = " + myName + "\tForm Folder Id = " + myFolderMoniker;
    return results;
  }

  public String getFolderMoniker()
  {
    return myFolderMoniker;
  }

  public String getDocumentMoniker()
  {
    return myDocumentMoniker;
  }

  public WorkflowTemplate getWorkflowTemplate()
  {
    return myWorkflowTemplate;
  }

  public Type getType()
  {
    // isSinglepartForm and isMultipartForm both read this value, so a subclass that overrides it
    // changes which moniker the server queries send.
    return Type.SINGLEPART;
  }

  public void update() throws WorkteamException
  {
    // The base class cannot persist a form, so every call here throws.
    throw new WorkteamException("Method not implemented in base class.");
  }

  public boolean isReusedByMultipleWorkflowTemplates() throws WorkteamException
  {
    // Any set modified bit throws here, so the server is never asked about a form whose local
    // edits are unsaved.
    checkForUnsavedForm();
    Boolean isReused = new Boolean(false);
    Library jomLibrary = myContext.getJOMLibrary();
    CustomCallParameters ccp = jomLibrary.createCustomCallParameters();
    long templateId = myWorkflowTemplate.getId();
    ccp.setParameter("templateId", new Long(templateId));
    // Both branches use the same parameter name: multipart forms are identified by their folder
    // moniker, single-part forms by their document moniker.
    if (isMultipartForm())
      ccp.setParameter("formFolderMoniker", myFolderMoniker);
    else
      ccp.setParameter("formFolderMoniker", myDocumentMoniker);
    CustomCallResults ccr = jomLibrary.customCall(myContext.getJOMWorkspace().getSID(),
        "com.torrono.cms.t1.service.compositebeans.workteam.workflow", "CmsCheckIfWorkflowFormIsReusedBean", ccp);
    // The Boolean read from the "formIsReused" result is unboxed on return.
    isReused = ccr.getBooleanResult("formIsReused");
    return isReused;
  }

  public Collection getAllWorkflowTemplateNamesUsingForm() throws WorkteamException
  {
    checkForUnsavedForm();
    Library jomLibrary = myContext.getJOMLibrary();
    CustomCallParameters ccp = jomLibrary.createCustomCallParameters();
    long templateId = myWorkflowTemplate.getId();
    ccp.setParameter("templateId", new Long(templateId));
    if (isMultipartForm())
      ccp.setParameter("formFolderMoniker", myFolderMoniker);
    else
      ccp.setParameter("formFolderMoniker", myDocumentMoniker);
    CustomCallResults ccr = jomLibrary.customCall(myContext.getJOMWorkspace().getSID(),
        "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
        "CmsGetWorkflowTemplateNamesUsingWorkflowFormBean", ccp);
    // Each entry of the "templateList" result contributes its "name" string.
    Collection templateNames = makeStringCollectionFromResults(ccr);
    return templateNames;
  }

  public boolean isSinglepartForm()
  {
    return getType().equals(Type.SINGLEPART);
  }

  public boolean isMultipartForm()
  {
    return getType().equals(Type.MULTIPART);
  }

  protected void checkForUnsavedForm() throws WorkteamException
  {
    if (isNewOrModified())
      throw new WorkteamException("WorkflowForm must be persisted with update() before use.");
  }

  protected Collection makeStringCollectionFromResults(CustomCallResults ccr) throws GeneralException
  {
    Collection results = new ArrayList();
    // Result order is kept, and an empty array yields an empty collection.
    CustomCallResults[] stringResultsArray = ccr.getCustomCallResultsArray("templateList");
    for (int i = 0; i < stringResultsArray.length; i++)
    {
      CustomCallResults stringResult = stringResultsArray[i];
      String templateName = stringResult.getStringResult("name");
      results.add(templateName);
    }
    return results;
  }

  protected void uploadForms(FxHandle[] fxHandles) throws FileTransferException, ImIOException, IOException
  {
    for (int i = 0; i < fxHandles.length; i++)
    {
      // The cast requires every handle to be the FxHandleImpl implementation, or a
      // ClassCastException is thrown.
      com.torrono.cms.fc.cmsifc.FxHandle cmsifcFxHandle = ((com.torrono.cms.t2.jom.impl.FxHandleImpl)fxHandles[i]).getFxHandle();
      // Only upload when the handle carries a valid cookie and port.
      if (cmsifcFxHandle.getCookie() > 0 && cmsifcFxHandle.getPort() > 0)
      {
        List fileList = new ArrayList();
        // Handle i uploads myFormsContent[i], so handle order must match the content, validation
        // and definition slots. Handles beyond the array's length throw
        // ArrayIndexOutOfBoundsException. getBytes uses the platform default charset.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(myFormsContent[i].getBytes());
        fileList.add(inputStream);
        SocketManager sm = DefaultSocketManager.getSocketManager();
        FileTransferUtils.performUpload(sm, true, fileList, cmsifcFxHandle);
        inputStream.close();
      }
    }
  }

  protected FxHandle[] makeFxHandleArrayFromResults(CustomCallResults ccr) throws GeneralException
  {
    CustomCallResults[] handleResultsArray = ccr.getCustomCallResultsArray("FxHandles");
    // One handle is built per "FxHandles" entry, keeping the entries' order, which uploadForms
    // relies on to pair handles with content slots.
    FxHandle[] fxHandles = new FxHandle[handleResultsArray.length];
    for (int i = 0; i < handleResultsArray.length; i++)
    {
      CustomCallResults handleResult = handleResultsArray[i];
      FxHandle fxHandle = handleResult.getFxHandleResults("FxCookie", "FxServerAddress",
          "FxPort", "FxFileSizeList");
      fxHandles[i] = fxHandle;
    }
    return fxHandles;
  }

  protected boolean isNewOrModified()
  {
    // Any nonzero bit counts, whichever part was edited.
    return (formsModifiedFlag != 0);
  }

  /**
   * Replaces the whole array without touching formsModifiedFlag. The array must hold at least as
   * many entries as the highest index any caller uses.
   */
  protected void setFormContent(String[] formContent)
  {
    myFormsContent = formContent;
  }


  /**
   * These three indexes select slots in myFormsContent; uploadForms pairs them with handles in the
   * same order.
   */
  protected static int CONTENT_ARRAY_IDX = 0;
  protected static int VALIDATION_ARRAY_IDX = 1;
  protected static int DEFINITION_ARRAY_IDX = 2;
  protected int formsModifiedFlag = 0;
  protected String myName = Workflow.EMPTY_STRING;
  protected Date myFormContentModifiedDate = new Date();
  protected String[] myFormsContent = {
      "<!-- WORKFLOW FORM CONTENT -->",
      "<!-- WORKFLOW FORM VALIDATION CONTENT -->",
      "<!-- WORKFLOW FORM DEFINITION CONTENT -->"};

  protected String myFolderMoniker = Workflow.EMPTY_STRING;
  protected String myDocumentMoniker = Workflow.EMPTY_STRING;
  protected Context myContext;
  protected WorkflowTemplateImpl myWorkflowTemplate;

  /**
   * Each constant is a distinct bit, so several edits can be combined in one flag value.
   */
  protected static final int CONTENT_MODIFIED = 0x01;
  protected static final int DEFINITION_MODIFIED = 0x02;
  protected static final int VALIDATION_MODIFIED = 0x04;
}
