package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Carries a version upload identified by a version SID, with a file-size list, a storage server
 * property, a compression flag and a file-path map as arguments. Its results are a field-error
 * list, a cookie, an address property and a storage SID. It matches CmsUploadVersion key for key,
 * with ArgVersionSID at index 0 where that class has ArgDocumentNumber. The full constructor
 * passes the library name and a wrapped workspace SID to the superclass. Both constructors seed
 * every result with an empty property, and the setters replace results either by put with a new
 * IntProperty or by remove then insert.
 */
public class CmsUploadVersionBySID extends CmsMessage implements CmsUploadVersionBySIDIF
{
    /**
     * Each slot starts as an empty property and no library name or workspace SID reaches the
     * superclass.
     */
    public CmsUploadVersionBySID()
    {
        super( cidCmsUploadVersionBySID, true, 0, intMessageVersion );

        setName( "CmsUploadVersionBySID" );
        m_Argument.insert( ArgVersionSID, new IntProperty() );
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
     * The workspace SID goes to the superclass wrapped in an IntProperty; the size list, storage
     * server property and path map are stored as passed, and the version SID and compression flag
     * are wrapped.
     */
    public CmsUploadVersionBySID( CiString ArgLibraryName_,
            int ArgWorkspaceSID_, int ArgVersionSID_, ListProperty ArgFileSizes_, IntProperty ArgStorageServerSIDProp_, boolean ArgCompression_, MapProperty ArgFilePaths_ )
    {
        super( cidCmsUploadVersionBySID, ArgLibraryName_, new IntProperty( ArgWorkspaceSID_  ), true, 0, intMessageVersion );

        setName( "CmsUploadVersionBySID" );
        m_Argument.insert( ArgVersionSID, new IntProperty( ArgVersionSID_  ) );
        m_Argument.insert( ArgFileSizes, ArgFileSizes_  );
        m_Argument.insert( ArgStorageServerSIDProp, ArgStorageServerSIDProp_  );
        // Results start empty so that each result getter has a property of the expected type to
        // cast.
        m_Result.insert( ResFieldErrorList, new ListProperty() );
        m_Result.insert( ResFxCookie, new IntProperty() );
        m_Result.insert( ResFxPort, new IpAddressProperty() );
        m_Result.insert( ResStorageSID, new IntProperty() );
        m_Argument.insert( ArgCompression, new BooleanProperty( ArgCompression_  ) );
        m_Argument.insert( ArgFilePaths, ArgFilePaths_  );
    }

    public int getArgVersionSID()
    {
        return (( IntProperty ) m_Argument.get( ArgVersionSID )).getData();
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
     * Removes the existing list, then inserts the caller's list under the same key.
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
     * Writes the cookie by putting a new IntProperty, unlike the remove-then-insert used for lists
     * and addresses.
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
     * Replaces the address property by removing the old entry and inserting the caller's object.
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
     * Same layout as CmsUploadVersion: arguments at 0 to 2, 1004 and 1005, and results at 1000 to
     * 1003, in separate maps.
     */
    protected static final Long ArgVersionSID = Property.CLong[ 0 ];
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
