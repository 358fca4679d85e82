package com.torrono.cms.t2.jom.ifc;

/**
 * The ConfigurationEntryResults interface represents the list of
 * returned from a search for a ConfigurationEntry.
 */
public interface ConfigurationEntryResults
   extends Results {
   /**
    * Get the configuration key at a given index.
    * @param index_ the index of this key within the ResultSet.
    * @return the configuration entry.
    */
   ConfigurationEntry configurationEntryAt(int index_);
}
