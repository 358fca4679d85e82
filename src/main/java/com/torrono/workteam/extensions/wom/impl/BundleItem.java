package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.ItemImpl;
import com.torrono.cms.api.workteam.impl.LibraryImpl;
import com.torrono.cms.api.workteam.impl.WorkspaceImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Vector;

/**
 * An Item that belongs to a Bundle. Effective access and worklet
 * parameters are resolved through the bundle tree of the BundleLibrary.
 */
public interface BundleItem extends Item
{
	/**
	 * Null when the item has no node in the bundle tree.
	 */
	SecurityPolicy.Access getEffectiveAccess() throws WorkteamException;
	/**
	 * Empty, not null, when the item has no node in the bundle tree.
	 */
	Collection getAllEffectiveWorkletParameters() throws WorkteamException;

	/**
	 * Helper class for BundleItem implementations. It looks items up in
	 * the bundle tree and hides the global workspace as a parent.
	 */
	public class Helper	{
		BundleLibrary lib;
		BundleItem item;

		public Helper(BundleLibrary lib, BundleItem item) {
			this.lib = lib;
			this.item = item;
		}

		public SecurityPolicy.Access getEffectiveAccess() throws WorkteamException {
			SecurityPolicy.Access retAccess = null;
			Bundle bundle = lib.getBundle();
			TreeNode tn = bundle.getTree();
			// Looks the item up by id. Items outside the bundle have no node, and the access is
			// then null.
			tn = bundle.searchTree(item.getId());
			if (tn != null)	{
				retAccess = tn.getEffectiveAccess();
			}
			return retAccess;
		}

		public Collection getAllEffectiveWorkletParameters() throws WorkteamException {
			Collection retParams = new Vector();
			Bundle bundle = lib.getBundle();
			TreeNode tn = bundle.getTree();
			// An item outside the bundle keeps the empty Vector, so callers get an empty
			// collection and not null.
			tn = bundle.searchTree(item.getId());
			if (tn != null)	{
				retParams = tn.getAllWorkletDataParameters();
			}
			return retParams;
		}

		public Item getParent(Item it) throws WorkteamException {
			ItemImpl itemImpl = (ItemImpl) it;

			// superclass call
			ItemImpl retItem = (ItemImpl) itemImpl.getParentInternal();

			// check if we have the root returned
			// then pass back null
			if (retItem != null){
				LibraryImpl libImpl = (LibraryImpl) itemImpl.getContext().getItLibrary();
				String typeCode = null;
				// A BundleItem parent is looked up through its superclass's type mapping, not its
				// own class's.
				if (retItem instanceof BundleItem)
					typeCode = libImpl.findTypeCodeBasedOnItemClass(retItem.getClass().getSuperclass());
				else
					typeCode = libImpl.findTypeCodeBasedOnItemClass(retItem.getClass());
				// A parent that is the global workspace with type code "W" is reported as null, so
				// it never appears as a parent.
				if (retItem.getSID().equals(LibraryImpl.GLOBAL_WORKSPACE_SID) &&
						typeCode.equals("W"))
					retItem = null;
			}
			return retItem;
		}

		public String getParentId(Item it) throws WorkteamException {
			ItemImpl itemImpl = (ItemImpl) it;

			// superclass call
			String retId = itemImpl.getParentIdInternal();

			// check if we have the root returned
			// then pass back null
			if (retId != null) {
				LibraryImpl libImpl = (LibraryImpl) itemImpl.getContext().getItLibrary();
				WorkspaceImpl trImpl = (WorkspaceImpl) itemImpl.getContext().getItWorkspace();
				String typeCode = null;
				Class parentClass = libImpl.getObjectTypeById(retId);
				if (BundleItem.class.isAssignableFrom(parentClass))
					typeCode = libImpl.findTypeCodeBasedOnItemClass(parentClass.getSuperclass());
				else
					typeCode = libImpl.findTypeCodeBasedOnItemClass(parentClass);
				// The id is dropped when the context workspace is the global one and the parent's
				// type code is "W".
				if (trImpl.getSID().equals(LibraryImpl.GLOBAL_WORKSPACE_SID) &&
						typeCode.equals("W"))
					retId = null;
			}
			return retId;
		}
	}

}
