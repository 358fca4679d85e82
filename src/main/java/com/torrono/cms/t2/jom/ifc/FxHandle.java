/*
 * Handle returned by uploads, giving file count, file server SID and cookie.
 */
package com.torrono.cms.t2.jom.ifc;

/**
 *
 * Type: Interface
 *
 */

public interface FxHandle
{
    int getNumberOfFiles();

    int getFileServerSID();

    int getCookie();
}
