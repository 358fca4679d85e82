package com.torrono.cms.fc.cmsconnection;

/**
 * Interface for objects used as keys into ConnectionPool maps.
 */
public interface ConnectionKey {
    /**
     * Get the key.
     */
    public Object getKey();
}
