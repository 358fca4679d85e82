/*
 * Supplies a wrapper for given logon parameters and releases the sessions opened to supply
 * wrappers.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

public interface LibraryWrapperSource
{

    public LibraryWrapper getLibraryWrapper( LogonParameters logonParameters );

    public void closeSessions();

}
