package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The Interface for PersistableItem block provides for a class wrapping the
 * PersistableItem Interface.
 * <p>
 * This interface corresponds to the Item class from T2 Library with the same
 * name, which is the base for PersistableItem.
 * </p>
 * 
 * <p>
 * There are basically three ways of persisting an item.  Combinations of 
 * these might be more appropriate for some items than others, but a hierarchy 
 * more complex than one level deep is confusing, and thus to be avoided. 
 * <ul> Commit.  A persisted copy of of the item is added to the library
 *  (or replaces a copy if one exists) and such copy is options detached from 
 *  the memory instance (which originated in the persisted copy).</ul>
 * <ul> Persist.  The item is added to the library, or replaces a copy
 * if one exists, and such copy is options detached from 
 * the memory instance (which originated in the persisted copy).</ul>
 * <ul> Refesh.  The persisted copy of the item replaces all unsaved changes
 * made to the in-memory instance, which remains attached to the library in
 * the new state.</ul>
 * </p>
 *
 * 
 */
public interface PersistableItem extends Item, Persistable
{


	/**
	 * Each variant yields a PersistableItem copy for a cache. The category and metadata copies are
	 * built against the given Library, while the trustee copy takes no library. All three forward
	 * a GeneralException.
	 */
	PersistableItem makeCacheCategoryCopy(Library lib) throws GeneralException;
	PersistableItem makeCacheMetadataCopy(Library lib) throws GeneralException;
	PersistableItem makeCacheTrusteeCopy() throws GeneralException;

}
