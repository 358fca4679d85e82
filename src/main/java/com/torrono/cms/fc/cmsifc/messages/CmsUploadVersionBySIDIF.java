/*
 * Accessors for the version upload addressed by version SID: argument getters for the SID, size
 * list, storage server property, compression flag and path map. The field-error list, cookie,
 * address property and storage SID results each come as a get and set pair.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUploadVersionBySIDIF
{
    /**
     * The int version SID is the only member that differs from the document-number variant.
     */
    public int getArgVersionSID();
    public ListProperty getArgFileSizes();
    public IntProperty getArgStorageServerSIDProp();
    public ListProperty getResFieldErrorList();
    public void setResFieldErrorList( ListProperty ResFieldErrorList_ );
    public int getResFxCookie();
    public void setResFxCookie( int ResFxCookie_ );
    public IpAddressProperty getResFxPort();
    public void setResFxPort( IpAddressProperty ResFxPort_ );
    public int getResStorageSID();
    public void setResStorageSID( int ResStorageSID_ );
    public boolean getArgCompression();
    public MapProperty getArgFilePaths();
}
