/*
 * Upload attachment accessors; the results have get and set pairs, with the address as an
 * IpAddressProperty and the cookie and storage SID as plain ints.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUploadAttachmentIF
{
    public IntProperty getArgStorageServerSIDProp();
    public long getArgFileSize();
    public int getResFxCookie();
    public void setResFxCookie( int ResFxCookie_ );
    public IpAddressProperty getResFxPort();
    public void setResFxPort( IpAddressProperty ResFxPort_ );
    public boolean getArgCompression();
    public int getResStorageSID();
    public void setResStorageSID( int ResStorageSID_ );
    public MapProperty getArgFilePaths();
}
