package com.torrono.cms.api.workteam;

/**
 *  The <code>WorkflowSearchArgument</code> is a criteria object.
 *
 */
public class WorkflowSearchArgument extends SearchArgument
{
	/**
	 *  The name of the Workflow <code>filter</code>.
	 */
   private String filterName;
   
	/**
	 *  The value of the Workflow <code>filter</code>.
	 */ 
   private String filterString;
   
   /**
    *  Set the name of the <code>filterName</code>.
    *   
    *  @param  filterName  the name to be set for the <code>filter</code>
    *  
    */
    public void setFilterName(String filterName)
    {
	    // Stored without checks. A null value is kept and returned as is.
	    this.filterName = filterName;
    }
    
   /**
    *  Retrieves the name of the <code>filter</code>.
    *   
    *  @return the name of the <code>filter</code>
    *   
    */
    public String getFilterName()
    {
	    return filterName;
    }
    
   /**
    *  Set the value of the <code>filterString</code>.
    *   
    *  @param  filterString  the string to be set for the <code>filter</code>
    *  
    */
    public void setFilterString(String filterString)
    {
	    // Independent of the filter name, so either may be set without the other. Both start as
	    // null.
	    this.filterString = filterString;
    }

   /**
    *  Retrieves the value of the <code>filter</code>.
    *   
    *  @return the value of the <code>filter</code>
    *   
    */
    public String getFilterString()
    {
	    return filterString;
    }

}
