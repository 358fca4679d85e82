package com.torrono.cms.fc.cmsifc.messages;

/**
 * The CmsLogicalDeleteTrustee interface provide access to
 * the properties of message <mLogicalDeleteTrustee>.
 */
public interface CmsLogicalDeleteTrusteeIF
{
    /**
     * Get ArgTrusteeSID argument.<br>
     * Unique internal ID of the desired trustee.<br>
     * @return ArgTrusteeSID.
     */
    public int getArgTrusteeSID();

}
