package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
  * ExecuteCompositeMethod is used to execute the composite method which is specified by its package name and its class name.
 */
public class CmsExecuteCompositeMethod extends CmsMessage implements CmsExecuteCompositeMethodIF
{
   
    /**
     * Constructor
    */
    public CmsExecuteCompositeMethod()
    {
        // Default form inserts empty package, class and parameter entries plus empty result lists,
        // so every getter finds the property type it casts to.
        super(cidCmsExecuteCompositeMethod, false, 0, intMessageVersion);
        setName("CmsExecuteCompositeMethod");            
        
        // Argument
        m_Argument.insert(ArgPackage, new StringProperty());
        m_Argument.insert(ArgClass, new StringProperty());
        m_Argument.insert(ArgParameters, new ListProperty());
    
        // Result
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResResults, new ListProperty());
    }

    /** Constructor
    */
    public CmsExecuteCompositeMethod(
        CiString ArgLibraryName_, 
        int ArgWorkspaceSID_, 
        String ArgPackage_, 
        String ArgClass_, 
        ListProperty ArgParameters_)
    {
        super(cidCmsExecuteCompositeMethod, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), false, 0, intMessageVersion);
        setName("CmsExecuteCompositeMethod");
        
        // Argument
        m_Argument.insert(ArgPackage, new StringProperty(ArgPackage_));
        m_Argument.insert(ArgClass, new StringProperty(ArgClass_));
        // The parameter list is inserted as passed, with no null check. The package and class
        // strings are wrapped in new StringProperty objects.
        m_Argument.insert(ArgParameters, ArgParameters_);
    
        // Result
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResResults, new ListProperty());
    }


    /** Returns: The package name of the composite method.
    */
    public String getArgPackage()
    {
        return ((StringProperty) m_Argument.get(ArgPackage)).getData();
    }

    /** Returns: The class name of the composite method.
    */
    public String getArgClass()
    {
        return ((StringProperty) m_Argument.get(ArgClass)).getData();
    }

    /** Returns: List of parameters to pass to the composite method.
    */
    public ListProperty getArgParameters()
    {
        return (ListProperty)m_Argument.get(ArgParameters);
    }


    /** Gets: FieldErrorList
    * The FieldErrors that result from the execution of the requested composite method.
    */
    public ListProperty getResFieldErrorList()
    {
        return (ListProperty)m_Result.get(ResFieldErrorList);
    }

    /**
     * Replaces the field error list by removing the old entry and inserting the passed list itself
     * under the same key.
     */
    public void setResFieldErrorList(ListProperty  ResFieldErrorList_)
    {
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    /** Gets: Results
    * The results from the execution of the requested composite method.
    */
    public ListProperty getResResults()
    {
        return (ListProperty)m_Result.get(ResResults);
    }

    /**
     * Same remove-then-insert replacement as setResFieldErrorList.
     */
    public void setResResults(ListProperty  ResResults_)
    {
        m_Result.remove(ResResults);
        m_Result.insert(ResResults, ResResults_);
    }

    /**
     * SID of the arguments and results
     */
    protected static final Long ArgPackage = Property.CLong[0];
    /**
     * Arguments use keys 0-2 and results use 1000 and up. Each getter must use the same key as its
     * matching insert.
     */
    protected static final Long ArgClass = Property.CLong[1];
    protected static final Long ArgParameters = Property.CLong[2];
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    protected static final Long ResResults = Property.CLong[1001];
    
    /**
     * Message Version
     */
    protected static final int intMessageVersion = 1;

}
