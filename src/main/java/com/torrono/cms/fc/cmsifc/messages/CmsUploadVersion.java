/*
 * Carries a version upload identified by a document number, with a list of file sizes, a storage
 * server property, a compression flag and a file-path map as arguments. The results are a
 * field-error list, a cookie, an address property and a storage SID. The full constructor gives
 * the library name and an IntProperty-wrapped workspace SID to the superclass and stores the rest
 * in m_Argument, and both constructors seed every result with an empty property. Int results are
 * set by putting a new IntProperty; the list and address results are replaced by removing the
 * entry and inserting the caller's object.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUploadVersion extends CmsMessage implements CmsUploadVersionIF
{
    /**
     * All six argument and four result slots start as empty properties; the superclass gets no
     * library name or workspace SID.
     */
    public CmsUploadVersion()
    {
        super( cidCmsUploadVersion, true, 0, intMessageVersion );

        setName( "CmsUploadVersion" );
        m_Argument.insert( ArgDocumentNumber, new IntProperty() );
        m_Argument.insert( ArgFileSizes, new ListProperty() );
        m_Argument.insert( ArgStorageServerSIDProp, new IntProperty() );
        m_Result.insert( ResFieldErrorList, new ListProperty() );
        m_Result.insert( ResFxCookie, new IntProperty() );
        m_Result.insert( ResFxPort, new IpAddressProperty() );
        m_Result.insert( ResStorageSID, new IntProperty() );
        m_Argument.insert( ArgCompression, new BooleanProperty() );
        m_Argument.insert( ArgFilePaths, new MapProperty() );
    }

    /**
     * Sizes come as a ListProperty instead of the single long used by CmsUploadAttachment, and the
     * size list, storage server property and path map are inserted as the caller's objects; only
     * the document number and compression flag are wrapped.
     */
    public CmsUploadVersion( CiString ArgLibraryName_,
            int ArgWorkspaceSID_, int ArgDocumentNumber_, ListProperty ArgFileSizes_, IntProperty ArgStorageServerSIDProp_, boolean ArgCompression_, MapProperty ArgFilePaths_ )
    {
        super( cidCmsUploadVersion, ArgLibraryName_, new IntProperty( ArgWorkspaceSID_  ), true, 0, intMessageVersion );

        setName( "CmsUploadVersion" );
        m_Argument.insert( ArgDocumentNumber, new IntProperty( ArgDocumentNumber_  ) );
        m_Argument.insert( ArgFileSizes, ArgFileSizes_  );
        m_Argument.insert( ArgStorageServerSIDProp, ArgStorageServerSIDProp_  );
        // Results are seeded empty so that, for example, getResFxCookie finds an IntProperty to
        // unwrap before setResFxCookie is called.
        m_Result.insert( ResFieldErrorList, new ListProperty() );
        m_Result.insert( ResFxCookie, new IntProperty() );
        m_Result.insert( ResFxPort, new IpAddressProperty() );
        m_Result.insert( ResStorageSID, new IntProperty() );
        m_Argument.insert( ArgCompression, new BooleanProperty( ArgCompression_  ) );
        m_Argument.insert( ArgFilePaths, ArgFilePaths_  );
    }

    public int getArgDocumentNumber()
    {
        return (( IntProperty ) m_Argument.get( ArgDocumentNumber )).getData();
    }
    public ListProperty getArgFileSizes()
    {
        return ( ListProperty ) m_Argument.get( ArgFileSizes );
    }
    public IntProperty getArgStorageServerSIDProp()
    {
        return ( IntProperty ) m_Argument.get( ArgStorageServerSIDProp );
    }
    public ListProperty getResFieldErrorList()
    {
        return ( ListProperty ) m_Result.get( ResFieldErrorList );
    }
    /**
     * Drops the current list before inserting, leaving the key bound to the list passed in.
     */
    public void setResFieldErrorList( ListProperty ResFieldErrorList_ )
    {
        m_Result.remove( ResFieldErrorList );
        m_Result.insert( ResFieldErrorList, ResFieldErrorList_ );
    }
    public int getResFxCookie()
    {
        return (( IntProperty ) m_Result.get( ResFxCookie )).getData();
    }
    /**
     * Puts a fresh IntProperty rather than removing and inserting as the list and address setters
     * do.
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
     * Same remove-then-insert replacement as for the field-error list, applied to the address
     * property.
     */
    public void setResFxPort( IpAddressProperty ResFxPort_ )
    {
        m_Result.remove( ResFxPort );
        m_Result.insert( ResFxPort, ResFxPort_ );
    }
    public int getResStorageSID()
    {
        return (( IntProperty ) m_Result.get( ResStorageSID )).getData();
    }
    public void setResStorageSID( int ResStorageSID_ )
    {
        m_Result.put( ResStorageSID, new IntProperty( ResStorageSID_ ) );
    }
    public boolean getArgCompression()
    {
        return (( BooleanProperty ) m_Argument.get( ArgCompression )).getData();
    }
    public MapProperty getArgFilePaths()
    {
        return ( MapProperty ) m_Argument.get( ArgFilePaths );
    }

    /**
     * Arguments use 0 to 2 and then 1004 and 1005; results use 1000 to 1003, each key distinct
     * within its own map.
     */
    protected static final Long ArgDocumentNumber = Property.CLong[ 0 ];
    protected static final Long ArgFileSizes = Property.CLong[ 1 ];
    protected static final Long ArgStorageServerSIDProp = Property.CLong[ 2 ];
    protected static final Long ResFieldErrorList = Property.CLong[ 1000 ];
    protected static final Long ResFxCookie = Property.CLong[ 1001 ];
    protected static final Long ResFxPort = Property.CLong[ 1002 ];
    protected static final Long ResStorageSID = Property.CLong[ 1003 ];
    protected static final Long ArgCompression = Property.CLong[ 1004 ];
    protected static final Long ArgFilePaths = Property.CLong[ 1005 ];
    protected static final int intMessageVersion = 2;
}
