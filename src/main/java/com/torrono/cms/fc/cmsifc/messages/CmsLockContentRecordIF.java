package com.torrono.cms.fc.cmsifc.messages;

/**
 * The CmsLockContentRecord interface provide access to
 * the properties of message <mLockContentRecord>.
 */
public interface CmsLockContentRecordIF
{
    /**
     * Get ArgTableSID argument.<br>
     * The SID of the table of which the record will be locked.<br>
     * @return ArgTableSID.
     */
    public long getArgTableSID();

    /**
     * Get ArgContentRecordSID argument.<br>
     * The SID of the content record to lock.<br>
     * @return ArgContentRecordSID.
     */
    public int getArgContentRecordSID();

}
