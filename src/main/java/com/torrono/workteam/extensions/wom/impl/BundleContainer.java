package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A Bundle Helper class provides access to all children associated with
 * this container from the bundle tree
 * 
 */
public interface BundleContainer
    extends BundleItem, Container
{
    //both folders and documents can have items
    boolean hasItemOverflow()
        throws WorkteamException;
    
    /**
     * Resolves a container's children and overflow flags from the library's current bundle tree.
     */
    class Helper extends BundleItem.Helper
    {
        public Helper(BundleLibrary lib, BundleContainer container)
        {
            super(lib, container);
            this.lib = lib;
            this.container = container;
        }
        
          public Collection getAllChildren()
                throws WorkteamException {
            Vector retChildren = new Vector();
            
            final BundleLibrary bLib = lib;
            Bundle bundle = bLib.getBundle();
            bundle.getTree();
            // A container whose id is not in the tree gets an empty collection.
            TreeNode parentNode = bundle.searchTree(container.getId());            

            if (parentNode != null) { 
                Collection childNodes = parentNode.getChildNodes();
                
                Iterator iter = childNodes.iterator();
                
                while (iter.hasNext()) {
                    TreeNode node = (TreeNode)iter.next();
                    // Children keep the iteration order of the parent node's child collection.
                    retChildren.add(node.getItem());
                }
                return retChildren;
            } 
            return retChildren;
        }
        
        public Collection getAllChildren(Class itemClass)
        throws WorkteamException {
            Collection retV = new Vector();
            
            Collection coll = getAllChildren();
            
            Iterator iter = coll.iterator();
            
            while (iter.hasNext()) {            
                Item item = (Item) iter.next();
                
                // isAssignableFrom also admits subclasses and implementations, so passing
                // Item.class returns every child.
                if (itemClass.isAssignableFrom(item.getClass())) {
                    retV.add(item);
                }
            }        
            return retV;        
        }        
        
        //folders and documents can have overflow
        /**
         * Checks whether this folder/document has Item overflow
         * 
         * @return true if the tree node has item overflow
         * @throws WorkteamException
         */
        public boolean hasItemOverflow()
            throws WorkteamException
        {
            Bundle bundle = lib.getBundle();
            TreeNode node = bundle.searchTree(container.getId());
            // A container whose id is not in the tree reports no item overflow.
            return node != null && node.hasItemOverflow();
        }
        
        /**
         * Checks whether this folder/document has Project overflow
         * 
         * @return true if the tree node has project overflow
         * @throws WorkteamException
         */
        public boolean hasProjectOverflow()
            throws WorkteamException
        {
            Bundle bundle = lib.getBundle();
            TreeNode node = bundle.searchTree(container.getId());
            // A container whose id is not in the tree reports no project overflow.
            return node != null && node.hasProjectOverflow();
        }        
        
      
        BundleLibrary lib;
        BundleContainer container;
    }
}
