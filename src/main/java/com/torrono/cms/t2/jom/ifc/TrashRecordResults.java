package com.torrono.cms.t2.jom.ifc;

/**
 * Typed view over Results. trashRecordAt saves casting each element.
 */
public interface TrashRecordResults extends Results
{

	/**
	 * Get the TrashRecord at the given position in the collection.
	 * 
	 * @param index
	 * @return
	 */
	public TrashRecord trashRecordAt(int index);

}
