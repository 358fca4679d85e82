package com.torrono.cms.fc.cmsifc.messages;

/**
 * This message deletes a trustee from the Library.
 *
 */
public interface CmsDeleteTrusteeIF
{

    /**
     * <b>Argument</b><br/>
     * <b>Name:</b> <b><code>ArgTrusteeSID</code></b><br/>
     * <b>Description:</b> Trustee SID to delete<br/>
     * <b>Type</b> int
     *
     * @return Trustee SID to delete
     */
    public int getArgTrusteeSID();

}
