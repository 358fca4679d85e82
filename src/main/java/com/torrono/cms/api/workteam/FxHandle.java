/*
 * Stands for a file passed to Document methods and exposes only its size, as a long.
 */
package com.torrono.cms.api.workteam;

public interface FxHandle
{
    public long getFileSize ();
}
