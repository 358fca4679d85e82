package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CategoryRelationship;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**

  * CategoryRelationshipImpl.java.
  *
  * This is the basic implementation class for the CategoryRelationship object 
  *
  */
public class CategoryRelationshipImpl
    extends ItemBaseImpl
    implements CategoryRelationship
{
    /**
     * Property keys read and written through the inherited property methods; neither contains
     * "_RSID", so getPropertyValue below returns their values as stored.
     */
    private static final String P_NAME = "APP::NAME";
    private static final String P_DESCRIPTION = "APP::DESCRIPTION";

    /**
      * create a CategoryRelationshipImpl.
      *
      * @param    context the Context
      * @param    typeName a String with the CategoryRelatioship name
      * @exception        com.torrono.cms.exceptions.workteam.WorkteamException
      */
    public static CategoryRelationship create(Context context, String typeName)
        throws WorkteamException
    {
        context.getJOMLibrary();
        // The relationship type is looked up by name in the workteam workspace, and only its SID
        // is passed on to the JOM workspace to create the object.
        TypeDescriptionImpl crTD =
            (TypeDescriptionImpl)context.getItWorkspace().getCategoryRelationshipTypeDescription(typeName);

        Workspace ws = context.getJOMWorkspace();
        com.torrono.cms.t2.jom.ifc.CategoryRelationship jomCatRel =
            ws.createCategoryRelationship(crTD.getSID());
        
        // The new relationship carries no name or description yet; callers set those afterwards.
        return new CategoryRelationshipImpl(context, jomCatRel);
    }
    
    /**
      * create a CategoryRelationshipImpl instance.
      *
      * @param myCategoryRelationship a CategoryRelationship generates from a create or getItem call
      */
    public CategoryRelationshipImpl(Context context, com.torrono.cms.t2.jom.ifc.CategoryRelationship myCategoryRelationship)
    {
        super(context, myCategoryRelationship);
    }

    /**
      * fetch a set of CategoryRelationshipImpl objects from
      * a collection of CategoryRelationship SIDs.
      *
      * @return a Collection of CategoryRelationship objects
      * @see java.util.Collection
      * @param sids -- Collection of CategorySIDs
      */
    public static Collection fetchCategoryRelationships(Context context, Long typeSID, Collection sids)
        throws WorkteamException
    {
        Vector finalResults = new Vector();
        // Empty input returns an empty Vector without touching the JOM workspace; every call
        // returns a new Vector.
        if(sids.size() > 0) {
           
           Workspace ws = context.getJOMWorkspace();
           Iterator i = sids.iterator();
           while( i.hasNext() ){
            
                // Every element of sids must be an Integer, or this cast throws
                // ClassCastException. Results keep the iteration order of sids.
                Integer categorySID = (Integer)i.next();
                com.torrono.cms.t2.jom.ifc.CategoryRelationship jomCategoryRelationship = ws.getCategoryRelationship(typeSID, categorySID);
                CategoryRelationship categoryRelationship =
                    new CategoryRelationshipImpl(context, jomCategoryRelationship);
           
                finalResults.add(categoryRelationship);
           }

           return (Collection)finalResults;
        }
        else {
           return finalResults;
        }
    }
    
    /**
      * set the Name property for the CategoryRelationshipImpl
      * 
      * @param name a String with the Name property.
      * @exception        com.torrono.cms.exceptions.workteam.WorkteamException
      */
    public void setName(String name)
        throws WorkteamException
    {
        setPropertyValue(P_NAME, name);
    }
    
    /**
      * Get the Name property for the CategoryRelationshipImpl
      *
      * @return a String with the name property
      * @exception        com.torrono.cms.exceptions.workteam.WorkteamException
      */
    public String getName()
        throws WorkteamException
    {
        return (String) getPropertyValue(P_NAME);
    }
    
    /**
      * set the Description property for the CategoryRelationshipImpl
      *
      * @param text -- String with the Description property
      * @exception        com.torrono.cms.exceptions.workteam.WorkteamException
      */
    public void setDescription(String text)
        throws WorkteamException
    {
        setPropertyValue(P_DESCRIPTION, text);
    }

    /**
      * Get the Description property for the CategoryRelationshipImpl
      *
      * @return a String with the Description property
      * @exception        com.torrono.cms.exceptions.workteam.WorkteamException
      */
    public String getDescription()
        throws WorkteamException
    {
        return (String) getPropertyValue(P_DESCRIPTION);
    }



    /**
      * Get the Workspace object associated with the CategoryRelationship.
      *
      * @return a Workspace
      */
    public com.torrono.cms.api.workteam.Workspace getWorkspace()
    {
        // The workspace comes from the context, not from the JOM item.
        return getContext().getItWorkspace();
    }

   /**
     * Return the ID of this CategoryRelationship
     *
     * @return a String with the ID
     * @exception WorkteamException
     * @see WorkteamException
     */
    public String getId()
        throws WorkteamException
    {
    	// The ID is rebuilt from the library on every call.
    	ObjectIdImpl myID = new ObjectIdImpl(getContext().getItLibrary());
        return myID.getCategoryRelationshipID(this);
    }

/**
 * not implemented
 */
    public Collection getAllChildren(String typeName)
        throws WorkteamException
    {
        throw new WorkteamException("Not Implemented");        
    }

/**
 * not implemented 
 *  
 */
    public void deleteChild(CategoryRelationship category)
        throws WorkteamException
    {
        throw new WorkteamException("Not Implemented");                
    }

/**
 * not implemented
 *  
 */
    public void deleteAllChildren(String type)
        throws WorkteamException
    {
        throw new WorkteamException("Not Implemented");                 
    }

  /**
   * A way of getting at all the properties.
   *
   * @return an Object with the property value
   * @param propertyName -- a String with the property
   */
    public Object getPropertyValue(String propertyName)
        throws WorkteamException
    {
    	// A null value is returned as null without any category lookup.
    	Object retObj = getItem().getPropertyValue(propertyName);
    	
        if (retObj != null)
        {

            // A property name containing "_RSID" holds a category SID, and the text before "_RSID"
            // names the category type. For "APP::FORMAT_RSID", indexOf gives 11 and the type name
            // is "APP::FORMAT".
            int index = propertyName.indexOf("_RSID");
            if (index != -1)
            {
                String tableName = propertyName.substring(0, index);
            
                TypeDescriptionImpl tdImpl =
                    (TypeDescriptionImpl)getWorkspace().getCategoryTypeDescription(tableName);
                    
                // fetchCategories takes a collection, so the single SID is wrapped in one, and
                // only the first fetched category is returned in place of the SID.
                Vector sids = new Vector();
                sids.addElement(retObj);
                
                Collection coll = CategoryImpl.fetchCategories(getContext(), tdImpl.getSID(), sids);
                
                Iterator iter = coll.iterator();
                retObj = iter.next();
            }
        }
        
        return retObj;
    }


}
