package com.torrono.cms.t2.jom.ifc;

/**
 * The contract for accessing upload cache collections
 *
 */

public interface UploadCacheResults extends Results {

    /**
     * Returns the item at the given offset
     */

    public UploadCache uploadCacheAt(int offset);

}
