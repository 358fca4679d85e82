package com.torrono.cms.t2.jom.ifc;

/**
 * This interface indicates Results block providing access to collection of
 * <code>SysAuditLog</code> instances.
 * <p>
 * A SysAuditLogResults instance is returned by the
 * <code>LibraryLockingUtil</code> as the result of sysAuditLogging via a
 * StrongLibrary.
 * </p>
 * <p>
 * The SysAuditLog extends the Persistable interface that is basically Item
 * interface enhanced by lifecycle methods like verify, load, invoke, delete due
 * anyobjecthandle, then other additional extensions are added as needed
 * address + search proxy + modeler. I think that it is nice not to discourage
 * API providers from extending functionality as they see fit.)This object has
 * additional methods providing insight into the <code>SysAuditLog</code>
 * instances encapsulated by this block.
 * </p>
 * 
 */
public interface SYSAuditLogResults extends Results{
	/**
	 * Get the <code>SysAuditLog</code> at the given index
	 * 
	 * @param index_
	 *            the index in the range of 0 to (getSize()-1).
	 * @return a SysAuditLog instance
	 */
	SYSAuditLog sysAuditLogAt(int index_);
}
