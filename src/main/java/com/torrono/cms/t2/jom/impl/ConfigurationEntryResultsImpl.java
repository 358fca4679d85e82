package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.ConfigurationEntry;
import com.torrono.cms.t2.jom.ifc.ConfigurationEntryResults;
import com.torrono.cms.t2.jom.ifc.Item;

/**
 * Results over SYSCONFIGENTRY rows. Entries are built on each call from the stored context.
 */
class ConfigurationEntryResultsImpl extends BaseResultsImpl implements ConfigurationEntryResults
{
    private LibraryContext myContext;

    ConfigurationEntryResultsImpl(
        LibraryContext argContext,
        ListProperty argRecordList,
        boolean overflow)
    {
        super(argRecordList, overflow);
        myContext = argContext;
    }

    public Item itemAt(int argIndex)
    {
        return configurationEntryAt(argIndex);
    }

    /**
     * The ConfigurationEntry at the specified index.
     *
     * Iterating through all entries from index 0 - size() - 1 will touch all
     * entries.  size() is defined by BaseResults.
     *
     * @param argIndex - The 0 based index of the item desired.
     *
     * @return The ConfigurationEntry at the specified index.
     *
     */
    public ConfigurationEntry configurationEntryAt(int argIndex)
    {
    	// An index outside 0..size()-1 throws from the record list. Each row must be a
    	// SYSConfigEntry.
    	SYSConfigEntry row = (SYSConfigEntry) myRecordList.elementAt(argIndex);

        // Every call builds a new entry, and a new type object with it.
        ConfigurationEntry result = new ConfigurationEntryImpl(myContext, row);

        return result;
    }
}
