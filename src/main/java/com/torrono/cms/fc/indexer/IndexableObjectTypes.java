/*
 * Holds one-character type codes as char constants, one per kind of indexable object, shared by
 * any class that uses or implements the interface.
 */
package com.torrono.cms.fc.indexer;

public interface IndexableObjectTypes {
    public static final char document = 'd';
    public static final char version = 'v';
    public static final char metadata = 'm';
    public static final char attachment = 'a';
    public static final char trustee = 't';
    public static final char content = 'c'; 
}
