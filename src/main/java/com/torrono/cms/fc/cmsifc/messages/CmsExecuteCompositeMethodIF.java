package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
  * ExecuteCompositeMethod is used to execute the composite method which is specified by its package name and its class name.
 */
public interface CmsExecuteCompositeMethodIF 
{
    /** Returns: The package name of the composite method.
    */
    public String getArgPackage();

     /** Returns: The class name of the composite method.
    */
    public String getArgClass();

    /** Returns: List of parameters to pass to the composite method.
    */
    public ListProperty getArgParameters();

    /** Gets: FieldErrorList
    * The FieldErrors that result from the execution of the requested composite method.
    */
    public ListProperty getResFieldErrorList();

    /**
     * Replaces the whole field error list rather than adding to it; the implementation stores the
     * passed list under its key.
     */
    public void setResFieldErrorList(ListProperty  ResFieldErrorList_);

    /** Gets: Results
    * The results from the execution of the requested composite method.
    */
    public ListProperty getResResults();

    /**
     * Replaces the whole result list in the same way.
     */
    public void setResResults(ListProperty  ResResults_);

}
