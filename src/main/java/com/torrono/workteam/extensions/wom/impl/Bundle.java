package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Represents a bundle (tree) of objects
 * 
 */
public interface Bundle
{
    //Creates a tree out of a set of items
    public void init(BundleArgument param) throws WorkteamException;
    
    //Gets a specific item by id
    public Item getObjectById(String id) throws WorkteamException;
    
    //Gets the bundle tree
    public TreeNode getTree();
    
    //Get the name tree
    public Collection getNameTree();
    
    /**
     * Returns the tree node for the id. Callers treat null as not found.
     */
    TreeNode searchTree(String id) throws WorkteamException;
    
    /**
     * Holds a name, id and content type that are fixed at construction. The constructor is
     * package-private, so only this package creates these.
     */
    static class NameTreeNode
    {
        NameTreeNode(String name_, String id_, String contentType_)
        {
            name = name_;
            id = id_;
            contentType = contentType_;
        }
        
        public String getName()
        {
            return name;
        }
        
        public String getId()
        {
            return id;
        }
        
        public String getContentType()
        {
            return contentType;
        }
        
        private String name;
        private String id;
        private String contentType;
    }
    
}
