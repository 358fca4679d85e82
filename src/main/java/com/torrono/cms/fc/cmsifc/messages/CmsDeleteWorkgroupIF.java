package com.torrono.cms.fc.cmsifc.messages;

/**
 * Read side of CmsDeleteWorkgroup: the workgroup SID only.
 */
public interface CmsDeleteWorkgroupIF {

	/**
     * Name: <b><code>ArgWorkgroupSID</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: The SID value of the workgroup that is to be 
     * 				deleted.
     *
     * @return int <code>The workgroup SID</code>
     */
    public int getArgWorkgroupSID();
}
