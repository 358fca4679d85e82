package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Title: Category
 */
public class CategoryImpl extends ItemBaseImpl
    implements Category
{
    final static public String IS_ENABLED = "IS_ENABLED";
    final static public String DESCRIPTION = "DESCRIPTION";
    final static public String NAME = "NAME";

    /**
     * The type is looked up on the context's workspace, and the new category is tied to the
     * context's JOM workspace through that workspace's SID.
     */
    public static Category create(Context context, String typeName)
	throws WorkteamException
    {
	com.torrono.cms.t2.jom.ifc.Library jomLibrary = context.getJOMLibrary();
	TypeDescriptionImpl tdImpl = (TypeDescriptionImpl) context.getItWorkspace().
	        getCategoryTypeDescription(typeName);

	Workspace ws = context.getJOMWorkspace();
	com.torrono.cms.t2.jom.ifc.Category
	    jomCat = ws.createCategory(tdImpl.getSID());
	jomCat.setWorkspaceRSID(ws.getSID());

	// If the is_enabled property is unset, set the value explicitly to true
	Boolean isEnabled = (Boolean) jomCat.getPropertyValue(getPropertyStr(tdImpl, IS_ENABLED));
	// Only an unset value becomes true; an explicit false is kept.
	if (isEnabled == null)
	{
		jomCat.setPropertyValue(getPropertyStr(tdImpl, IS_ENABLED), new Boolean(true));
	}
		
		return new CategoryImpl(context, jomCat);
    }
    /**
     * Constructor for use by APPs.
     * @param context
     * @param myCategory
     */
    public CategoryImpl(Context context, com.torrono.cms.t2.jom.ifc.Category myCategory)
    {
		super(context, myCategory);
    }
    
    /**
     * Fetch the categories specified by the given id's
     * 
     * @param context
     * @param typeSID
     * @param sids
     * @return Collection of Category
     */
    public static Collection fetchCategories(Context context, Long typeSID, Collection sids)
    throws WorkteamException
    {
        Vector finalResults = new Vector();
                
        // An empty sids collection returns an empty Vector without touching any workspace. Each
        // element must be an Integer and is fetched on its own, in iteration order.
        if(sids.size() > 0)
        {
            Category category;
            
            Workspace ws = context.getJOMWorkspace();
            
            for(Iterator i = sids.iterator(); i.hasNext();)
            {
                Integer categorySID = (Integer)i.next();
                
                com.torrono.cms.t2.jom.ifc.Category jomCategory = ws.getCategory(typeSID, categorySID);
                
                category = new CategoryImpl(context, jomCategory);
                
                finalResults.add(category);
            }
        }
        
        return finalResults;
    }

    /**
     * Fetch the categories specified by the given id's
     * 
     * @param context
     * @param typeName
     * @param sids
     * @return Collection of Category
     */
    public static Collection fetchCategories(Context context, String typeName, Collection sids)
    throws WorkteamException
    {
        Vector finalResults = new Vector();
                
        // An empty sids collection returns an empty Vector before any type or constructor lookup.
        if(sids.size() > 0)
        {
            Category category;
            Constructor ct;
            LibraryImpl libImpl = (LibraryImpl)context.getItLibrary();
            
            Long typeSID;
            typeSID = libImpl.getJOMLibrary().getCategoryTypeDescription(typeName).getSID();

            // Try to get constructor
            ct = null;
            // A failed lookup is ignored, and categories are then built as plain CategoryImpl.
            try
            {
                Class catClass = libImpl.findClassBasedOnItemType(typeName);
                ct = libImpl.findDefaultConstructor(catClass);
            }
            catch(WorkteamException we)
            {}
            
            Workspace ws = null;
            // The array is reused for every SID, so the found constructor must take (Context,
            // Category) in that order.
            Object[] arglist = new Object[2];
            
            com.torrono.cms.t2.jom.ifc.Category jomCategory;

            for(Iterator i = sids.iterator(); i.hasNext();)
            {
                Integer categorySID = (Integer)i.next();
                
                jomCategory = null;
                
                // The source is chosen on the first SID only: the library workspace, or the
                // facility if that lookup throws or finds nothing. Later SIDs use the chosen
                // source with no fallback.
                if(ws == null)
                {
                    try
                    {
                        ws = context.getJOMWorkspace();
                        jomCategory = ws.getCategory(typeSID, categorySID);
                    }
                    catch(WorkteamException we) {}

                    if(jomCategory == null)
                    {
                        ws = ((FacilityImpl)context.getItFacility()).getJOMFacility();
                        jomCategory = ws.getCategory(typeSID, categorySID);
                        // From here on, every category is built with a context made of the library
                        // and the facility, not the caller's context.
                        context = new Context(context.getItLibrary(), context.getItFacility());                        
                    }
                }
                else
                    jomCategory = ws.getCategory(typeSID, categorySID);

                category = null;
                if(ct != null)
                {
                    try
                    {
                        arglist[0] = context;
                        arglist[1] = jomCategory;
                        
                        // Any failure, including one thrown inside the constructor, becomes a
                        // WorkteamException and ends the whole fetch.
                        category = (Category)ct.newInstance(arglist);
                    }
                    catch(Exception e)
                    {
                        throw new WorkteamException(e);
                    }
                }
                else
                    category = new CategoryImpl(context, jomCategory);
                
                finalResults.add(category);
            }
        }
        
        return finalResults;
    }

    /**
     * check the is_enabled property of the category
     * @return the Boolean specifying whether enabled or not
     * @throws WorkteamException
     */
    public Boolean IsEnabled()
        throws WorkteamException
    {
        // Reads the same property as getIsEnabled.
        return (Boolean)getPropertyValue(getPropertyStr(this.getTypeDescription(), IS_ENABLED));
    }

    /**
     * check the is_enabled property of the category
     * @return the Boolean specifying whether enabled or not
     * @throws WorkteamException
     */
    public Boolean getIsEnabled()
        throws WorkteamException
    {
        return (Boolean)getPropertyValue(getPropertyStr(this.getTypeDescription(), IS_ENABLED));
    }

    /**
     * set the is_enabled property of the category
     * @param isEnabled the Boolean value whether true or false
     * @throws WorkteamException
     */
    public void setIsEnabled(Boolean isEnabled)
	throws WorkteamException
    {
        setPropertyValue(getPropertyStr(this.getTypeDescription(), IS_ENABLED), isEnabled);
    }

    /**
     * set the name property of the category
     * @param name the String specifying the name value
     * @throws WorkteamException
     */
    public void setName(String name) throws WorkteamException
    {
    	setPropertyValue(getPropertyStr(this.getTypeDescription(), NAME), name);    	
    }
    
    /**
     * get the name property from the category  
     * @return the String specifying the name of the category
     * @throws WorkteamException
     */
    public String getName() throws WorkteamException
    {
    	return (String)getPropertyValue(getPropertyStr(this.getTypeDescription(), NAME));
    }
    
    /**
     * set the description property for the category
     * @param text the String value of the description
     * @throws WorkteamException
     */
    public void setDescription(String text) throws WorkteamException
    {
    	setPropertyValue(getPropertyStr(this.getTypeDescription(), DESCRIPTION), text);    	
    }
    
    /**
     * get the description property from the category
     * @return the String value of the description of the category
     * @throws WorkteamException
     */
    public String getDescription() throws WorkteamException
    {
    	return (String)getPropertyValue(getPropertyStr(this.getTypeDescription(), DESCRIPTION));
    }
    
    /**
     * get the workspace of the category
     * @return the Workspace of the category
     */
    public com.torrono.cms.api.workteam.Workspace getWorkspace()
	{
	    return getContext().getItWorkspace();
	}
    
	/**
	 * Gets the id of this object.
	 * @return the id
	 */
    public String getId()
        throws WorkteamException
    {
        ObjectIdImpl myID = new ObjectIdImpl( getContext().getItLibrary());
        return myID.getCategoryID(this);
    }

    /**
     * return a duplicate of the category
     * Note that the duplicated category must be saved for the change to take effect
     * @return the duplicated Category
     * @throws WorkteamException
     */
	public Category makeCopy()
		throws WorkteamException
	{
		// The copy is wrapped with this category's context.
		com.torrono.cms.t2.jom.ifc.Category jomCategory = (com.torrono.cms.t2.jom.ifc.Category)getItem();
		com.torrono.cms.t2.jom.ifc.Category newJomCategory = (com.torrono.cms.t2.jom.ifc.Category)jomCategory.makeCopy();
		return new CategoryImpl(getContext(), newJomCategory);
	}  

    /**
     * return a duplicate of the category
     * Note that the duplicated category would be not saved in its proper location for the change to take effect
     * @return the duplicated Category
     * @throws WorkteamException
     */
	public Category makeCacheCopy()
		throws WorkteamException
	{
		com.torrono.cms.t2.jom.ifc.Category jomCategory = (com.torrono.cms.t2.jom.ifc.Category)getItem();
		com.torrono.cms.t2.jom.ifc.Category newJomCategory = (com.torrono.cms.t2.jom.ifc.Category)jomCategory.makeCacheCopy();
		return new CategoryImpl(getContext(), newJomCategory);
	}  

    /**
     * The namespace is prefixed as is, with no separator added; a namespace of "APP::" with NAME
     * gives "APP::NAME".
     */
    public static String getPropertyStr(TypeDescription td, String propertyName)
    throws WorkteamException
    {
        return MetadataImpl.getNamespace(td) + propertyName;
    }
    
	}
