package com.torrono.cms.fc.dbdictionary;

/**
 * Marker for the item names that are to be used by the dictionary.
 */
public interface IDictionaryName {

}
