/*
 * Carries an attachment upload: file size, compression flag, file-path map and a storage server
 * property as arguments, with a cookie, an address property and a storage SID as results. Both
 * constructors register all seven keys and seed each result with an empty property. The full
 * constructor also hands the library name and an IntProperty-wrapped workspace SID to the
 * superclass. Int results are set by putting a fresh IntProperty, while the address result is
 * replaced by removing the old entry and inserting the caller's object.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUploadAttachment extends CmsMessage implements CmsUploadAttachmentIF
{
    /**
     * All slots start as empty properties; the superclass gets neither a library name nor a
     * workspace SID here.
     */
    public CmsUploadAttachment()
    {
        super( cidCmsUploadAttachment, true, 0, intMessageVersion );

        setName( "CmsUploadAttachment" );
        m_Argument.insert( ArgStorageServerSIDProp, new IntProperty() );
        m_Argument.insert( ArgFileSize, new LongProperty() );
        m_Result.insert( ResFxCookie, new IntProperty() );
        m_Result.insert( ResFxPort, new IpAddressProperty() );
        m_Argument.insert( ArgCompression, new BooleanProperty() );
        m_Result.insert( ResStorageSID, new IntProperty() );
        m_Argument.insert( ArgFilePaths, new MapProperty() );
    }

    /**
     * The storage server argument arrives as an IntProperty and is inserted as given, while the
     * file size is wrapped in a LongProperty, so a size such as 5000000000 fits where an int would
     * overflow past 2147483647.
     */
    public CmsUploadAttachment( CiString ArgLibraryName_,
            int ArgWorkspaceSID_, IntProperty ArgStorageServerSIDProp_, long ArgFileSize_, boolean ArgCompression_, MapProperty ArgFilePaths_ )
    {
        super( cidCmsUploadAttachment, ArgLibraryName_, new IntProperty( ArgWorkspaceSID_  ), true, 0, intMessageVersion );

        setName( "CmsUploadAttachment" );
        m_Argument.insert( ArgStorageServerSIDProp, ArgStorageServerSIDProp_  );
        m_Argument.insert( ArgFileSize, new LongProperty( ArgFileSize_  ) );
        // Results are seeded empty so the result getters find an entry to cast before any setter
        // runs.
        m_Result.insert( ResFxCookie, new IntProperty() );
        m_Result.insert( ResFxPort, new IpAddressProperty() );
        m_Argument.insert( ArgCompression, new BooleanProperty( ArgCompression_  ) );
        m_Result.insert( ResStorageSID, new IntProperty() );
        m_Argument.insert( ArgFilePaths, ArgFilePaths_  );
    }

    public IntProperty getArgStorageServerSIDProp()
    {
        return ( IntProperty ) m_Argument.get( ArgStorageServerSIDProp );
    }
    public long getArgFileSize()
    {
        return (( LongProperty ) m_Argument.get( ArgFileSize )).getData();
    }
    public int getResFxCookie()
    {
        return (( IntProperty ) m_Result.get( ResFxCookie )).getData();
    }
    /**
     * Uses put with a new IntProperty rather than the remove-then-insert of setResFxPort.
     */
    public void setResFxCookie( int ResFxCookie_ )
    {
        m_Result.put( ResFxCookie, new IntProperty( ResFxCookie_ ) );
    }
    public IpAddressProperty getResFxPort()
    {
        return ( IpAddressProperty ) m_Result.get( ResFxPort );
    }
    /**
     * Removes the current address property first, then inserts the caller's object under the same
     * key.
     */
    public void setResFxPort( IpAddressProperty ResFxPort_ )
    {
        m_Result.remove( ResFxPort );
        m_Result.insert( ResFxPort, ResFxPort_ );
    }
    public boolean getArgCompression()
    {
        return (( BooleanProperty ) m_Argument.get( ArgCompression )).getData();
    }
    public int getResStorageSID()
    {
        return (( IntProperty ) m_Result.get( ResStorageSID )).getData();
    }
    public void setResStorageSID( int ResStorageSID_ )
    {
        m_Result.put( ResStorageSID, new IntProperty( ResStorageSID_ ) );
    }
    public MapProperty getArgFilePaths()
    {
        return ( MapProperty ) m_Argument.get( ArgFilePaths );
    }

    /**
     * Arguments take 0, 1, 1002 and 1004, and results take 1000, 1001 and 1003; the keys are
     * distinct within each map.
     */
    protected static final Long ArgStorageServerSIDProp = Property.CLong[ 0 ];
    protected static final Long ArgFileSize = Property.CLong[ 1 ];
    protected static final Long ResFxCookie = Property.CLong[ 1000 ];
    protected static final Long ResFxPort = Property.CLong[ 1001 ];
    protected static final Long ArgCompression = Property.CLong[ 1002 ];
    protected static final Long ResStorageSID = Property.CLong[ 1003 ];
    protected static final Long ArgFilePaths = Property.CLong[ 1004 ];
    protected static final int intMessageVersion = 2;
}
