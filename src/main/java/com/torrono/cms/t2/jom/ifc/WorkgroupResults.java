/*
 * Result set whose entries are read back as Workgroup objects by position.
 */
package com.torrono.cms.t2.jom.ifc;

public interface WorkgroupResults extends Results {

	public Workgroup workgroupAt(int arg);
}
