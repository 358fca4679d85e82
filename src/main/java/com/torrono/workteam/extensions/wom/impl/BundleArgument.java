package com.torrono.workteam.extensions.wom.impl;

import java.util.Collection;
import java.util.Vector;

/**
 * Parameters for Bundle.init. Every collection starts as an empty Vector rather than null. Setters
 * keep the caller's reference as given, so the caller's later changes to it are visible here.
 */
public class BundleArgument
{
    /**
     * Sets the root parent of the tree that is to be generated
     * 
     * @param rootParentId the id of the root parent
     */
    public void setRootParent(String rootParentId)
    {
        this.rootParentId = rootParentId;
    }
    
    public String getRootParent()
    {
        return rootParentId;
    }
    
    public void setVersionTypes(Collection versionTypes)
    {
        this.versionTypes = versionTypes;
    }
    
    public Collection getVersionTypes()
    {
        return versionTypes;
    }
    
    public void setReturnedItems(Collection returnedItems)
    {
        this.returnedItems = returnedItems;
    }
    
    public Collection getReturnedItems()
    {
        return returnedItems;
    }
    
    public void setDepth(int depth)
    {
        this.depth = depth;
    }
    
    public int getDepth()
    {
        return depth;
    }
    
    public void setMaxChildItems(int maxChildItems)
    {
        this.maxChildItems = maxChildItems;
    }
    
    public int getMaxChildItems()
    {
        return maxChildItems;
    }  
    
    
    public void setChildItemsToSkip(int itemsToSkip)
    {
        this.itemsToSkip = itemsToSkip;
    }
    
    public int getChildItemsToSkip()
    {
        return itemsToSkip;
    }
    
    public void setOrderCriteria(Collection orderCriteria)
    {
        this.orderCriteria = orderCriteria;
    }
    
    public Collection getOrderCriteria()
    {
        return orderCriteria;
    }    
    
    
    public void setSingleContentType(Boolean singleContentType)
    {
        this.singleContentType = singleContentType;
    }
    
    public Boolean getSingleContentType()
    {
        return singleContentType;
    }    
    
    /**
     * Sets the collection of label filters
     * 
     * @param labelFilters the label filters
     */
    public void setLabelFilters(Collection labelFilters)
    {
        this.labelFilters = labelFilters;
    }

    /**     
     * @return Labels filters
     */
    public Collection getLabelFilters()
    {
        return labelFilters;
    }  
    
    
    public void setTaskStatusFilters(Collection taskStatusFilters)
    {
        // Task status filters and status filters are one field, so setting either replaces the
        // other.
        setStatusFilters(taskStatusFilters);
    }
    
    public Collection getTaskStatusFilters()
    {
        return getStatusFilters();
    }
    
    public void setStatusFilters(Collection statusFilters)
    {
        this.statusFilters = statusFilters;
    }
    
    public Collection getStatusFilters()
    {
        return statusFilters;
    }
    
    
    /**
     * The no-argument constructor leaves the item type and property types null until the setters
     * are called.
     */
    static public class ReturnedItem
    {
        public ReturnedItem()
        {
            
        }
        
        public ReturnedItem(Class itemType, Collection propertyTypes)
        {
            this.itemType = itemType;
            this.propertyTypes = propertyTypes;
        }    
      
        
        
        //Gets the item type; Returns one of the types from the Item hierarchy
        public Class getItemType()
        {
            return itemType;
        }
        
        //Gets the property types
        public Collection getPropertyTypes()
        {
            return propertyTypes;
        }
        
        public void setItemType(Class itemType)
        {
             this.itemType = itemType;
        }
        
        public void setPropertyTypes(Collection propertyTypes)
        {
            this.propertyTypes = propertyTypes;
            
        }
        
        private Class itemType;
        private Collection propertyTypes;
        
    }
    
    /**
     * Property name and sort direction are fixed at construction.
     */
    static public class OrderCriteriaItem
    {
        public OrderCriteriaItem(String propertyName, boolean isAscending)
        {
            this.propertyName = propertyName;
            this.isAscending = isAscending;
            
        }
        
        public String getPropertyName()
        {
            return propertyName;
        }
        
        public boolean getIsAscending()
        {
            return isAscending;
        }
        
        private String propertyName;
        private boolean isAscending;
    }
    
    
    /**
     * Gets the number of projects connected to the Root at the time
     * this bundle was created
     * 
     * @return the number of projects
     */
	public int getNumberOfProjectsInWorkspace() {
		return numberOfProjectsInWorkspace;
	}

	/**
	 * Sets the number of projects connected to the Root at the time
     * this bundle was created
	 * 
	 * @param numberOfProjectsInWorkspace the number of projects
	 */
	public void setNumberOfProjectsInWorkspace(int numberOfProjectsInWorkspace) {
		this.numberOfProjectsInWorkspace = numberOfProjectsInWorkspace;
	}	
    
	/**
	 * Gets whether the children of projects are returned in the bundle.
	 * 
	 * @return true if project children are returned
	 */
	public boolean getReturnProjectChildren() {
		return returnProjectChildren;
	}

	/**
	 * Sets whether the children of projects are returned in the bundle.
	 * 
	 * @param returnProjectChildren true to return project children
	 */
	public void setReturnProjectChildren(boolean returnProjectChildren) {
		this.returnProjectChildren = returnProjectChildren;
	}	

    
    private String rootParentId;
    /**
     * Depth defaults to 1.
     */
    private int depth = 1;
    
    /**
     * Skip count and maximum child items both default to 0 unless set.
     */
    private int itemsToSkip = 0;
    private int maxChildItems = 0;
    
    /**
     * configures whether the bundling returns the children of projects
     */
    private boolean returnProjectChildren = true;

	private Collection returnedItems = new Vector();    
    private Collection versionTypes = new Vector();
    private Collection orderCriteria = new Vector();      
    /**
     * This is a Boolean object, so a setter call with null is stored and returned as null.
     */
    private Boolean singleContentType = Boolean.FALSE;
    private Collection labelFilters = new Vector();
    private Collection statusFilters = new Vector();
    
	/**
	 * the number of projects connected to the root at the time where the bundle was made
	 */
	private int numberOfProjectsInWorkspace = 0;    
}
