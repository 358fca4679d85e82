/*
 * Declares the get and set pairs for the two boolean workflow results that CmsGetWorkflowDetails
 * implements.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsGetWorkflowDetailsIF {

    //Result
    public boolean getResIsWorkflowEnabled();

    public void setResIsWorkflowEnabled(boolean ResIsWorkflowEnabled_);

    public boolean getResIsWorkflowLibrary();

    public void setResIsWorkflowLibrary(boolean ResIsWorkflowLibrary_);
}
