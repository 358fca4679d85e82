/*
 * Indexed result set that hands back its entries as Workspace objects.
 */
package com.torrono.cms.t2.jom.ifc;

public interface WorkspaceResults extends Results {

    public Workspace workspaceAt(int arg);
}
