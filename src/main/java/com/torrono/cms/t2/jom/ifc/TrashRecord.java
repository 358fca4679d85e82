package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * Trashed Objects are organized according to TrashRecords. Each TrashRecord
 * represents the act of Trashing some number of objects. A TrashRecord may be
 * recovered, in which case all the objects that were formerly trashed are
 * removed from the trash, or the trash may be "purged" in which case all the
 * objects associated with the TrashRecord have their IDs changed and they are
 * recreated but under a different object. Events will be issued in response to
 * either of these operations.
 * 
 */
public interface TrashRecord extends PersistableItem
{

	/**
	 * 
	 * Recover all the objects associated with this TrashRecord. If any parents
	 * (folders) are trashed for the objects that are to be restored then the
	 * parents are also restored. If the name of any object that is restored would
	 * conflict with an existing object in the parent folder, then the object will
	 * have a number appended to make it unique.
	 * This method does not restore any contents items.
	 * 
	 * @throws GeneralException
	 * @see #recover(Integer, Long, Content[], Content[])
	 */
	public void recover(Content[] items, Content[] folders) throws GeneralException;

	/**
	 * 
	 * Recover all the objects associated with this TrashRecord. If any parents
	 * (folders) are trashed for the objects that are to be restored then the
	 * parents are also restored. If the name of any object that is restored would
	 * conflict with an existing object in the parent folder, then the object will
	 * have a number appended to make it unique. This method does not restore any
	 * contents items.
	 * 
	 * @throws GeneralException
	 * @see #recover(Content[], Content[])
	 */
	public void recover(Integer trusteeSID, Long sessionSID, Content[] items, Content[] folders) throws GeneralException;

	/**
	 * 
	 * Purge all the objects associated with this TrashRecord. This will cause the
	 * objects to be removed from the database, they will have their IDs changed
	 * and then they will be recreated as new objects with the new ID. Since all
	 * IDs of objects are changed, and the old ID is no longer valid, it is
	 * permissible to specify the objects to be deleted with an explicit array of
	 * objects. It is illegal, however, to specify other sets of IDs, e.g., if you
	 * pass a collection of 10 IDs for objects to delete, then the only objects
	 * that will truly be deleted are those have both the ID you specified and
	 * are associated with this TrashRecord.
	 * 
	 * @throws GeneralException
	 * 
	 */
	public void purge(Content[] items, Content[] folders) throws GeneralException;
}
