/*
 * Wraps an RPC message with the library name, workspace SID, message version and optional context
 * values (user SID, library, replication ID) that CMS calls carry, each stored as a property in
 * the argument map under a key numbered 4000 to 4009. Every constructor ends in initialize(),
 * which sets the authentication and timeout fields and fills the version, library and workspace
 * entries only when they are not yet set. A failure is recorded through setResException(), which
 * writes message, stack trace and exception name into the result map, where the
 * getResErrorMsg/getResStackTrace/getResExceptionName methods read them back. copy() rebuilds this
 * class's fields on the copy made by the superclass, and copy(CiString) also swaps the library and
 * drops the context entries.
 */
package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.ExceptionParser;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.net.rpc.RpcMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsMessageBase extends RpcMessage implements CmsMessageConstants
{
    /**
     * Argument Library Name index
     */
    protected static final Long ArgLibName = Property.CLong[4000];

    /**
     * Argument workspace sid index
     */
    protected static final Long ArgWorkspaceSID = Property.CLong[4001];

    /**
     * Response error message index
     */
    protected static final Long ResErrorMsg = new Long(4002);

    /**
     * Response error stack index
     */
    protected static final Long ResStackTrace = new Long(4003);

    /**
     * Response error exception name
     */
    protected static final Long ResExceptionName = new Long(4004);

    /**
     * Context user sid arg. constant
     */
    protected static final Long ArgCtxUserSID = new Long(4005);
    
    /**
     * Context library arg. constant
     */
    protected static final Long ArgCtxLibrary = new Long(4006);
    /**
     * Context Replication ID arg. constant
     */
    protected static final Long ArgCtxReplicationID = new Long(4007);

    /**
     * Response Name Server Address String
     */
    public static final Long ResServerAddress = new Long(4008);

    /**
     * Argument message version index
     */
    protected static final Long ArgMessageVersion = new Long(4009);
    
    /**
     * Returns the message version attached to the message. If the version
     * is missing or zero, it is implicitly taken to be 1.
     * 
     * @return message version
     */
    public int getArgMessageVersion()
    {
        // Reads the argument map rather than m_intMessageVersion; the two agree because
        // setMessageVersion() writes both.
        IntProperty intMessageVersionProperty = (IntProperty) m_Argument.get(ArgMessageVersion);
        
        // A version of 0 is reported as 1, so setMessageVersion(0) followed by this getter returns
        // 1.
        if (intMessageVersionProperty == null || intMessageVersionProperty.getInt() == 0)
            return 1;
        
        return intMessageVersionProperty.getInt();
    }
    
    /**
     * Set the version of the cms message.
     * 
     * @param intMessageVersion_
     */
    public void setArgMessageVersion(int intMessageVersion_)
    {
        // This updates both the argument map and the m_intMessageVersion field that copy() reads.
        setMessageVersion( intMessageVersion_ );
    }

    public CmsMessageBase( int nCallID_, boolean bAuthenticationRequired_,
                           int transactionTimeoutSetting_, int intMessageVersion_ )
    {
        // Delegates to the one-way constructor with bOneWay_ false, which already runs
        // initialize() with the same values.
        this( nCallID_, false, bAuthenticationRequired_,
              transactionTimeoutSetting_, intMessageVersion_);
        // This second initialize() only reassigns the authentication flag and timeout: the version
        // and the library/workspace entries are already set, so the guards inside skip them.
        initialize( null, null, bAuthenticationRequired_, transactionTimeoutSetting_, intMessageVersion_ );
    }

    public CmsMessageBase( int nCallID_, CiString strLibName_, IntProperty iWorkspaceSID_,
                           boolean bAuthenticationRequired_, int transactionTimeoutSetting_, int intMessageVersion_ )
    {
        // Builds a message that is not one-way and carries the given library and workspace.
        super( nCallID_, false );
        initialize( strLibName_, iWorkspaceSID_, bAuthenticationRequired_, transactionTimeoutSetting_, intMessageVersion_ );
    }

    public CmsMessageBase( int nCallID_, boolean bOneWay_,
                           boolean bAuthenticationRequired_, int transactionTimeoutSetting_, int intMessageVersion_ )
    {
        super( nCallID_, bOneWay_ );
        initialize( null, null, bAuthenticationRequired_, transactionTimeoutSetting_, intMessageVersion_ );
    }

    /**
     * Default Constructor for base cms message.
     */
    public CmsMessageBase()
    {
        // Defaults: call ID -1, authentication required, timeout 0, version 1, with null-marked
        // library and workspace entries.
        super( -1 );
        initialize( null, null, true, 0, 1 ); // default message version is 1
    }


    private void initialize( CiString strLibName_, IntProperty iWorkspaceSID_,
                             boolean bAuthenticationRequired_, int transactionTimeoutSetting_, int intMessageVersion_ )
    {
        m_bAuthenticationRequired = bAuthenticationRequired_;
        m_transactionTimeOutSetting = transactionTimeoutSetting_;

        // Setting the version only when it is still unset means a repeated initialize() keeps the
        // first version.
        if( m_intMessageVersion == null )
        {   
            setMessageVersion( intMessageVersion_ ); // set the cms message version.
        }

        // Set library name only if it is not already set
        if( m_strpLibName == null && m_ipWorkspaceSID == null )
        {
            setLibraryName( strLibName_ );
            setWorkspaceSID( iWorkspaceSID_ );
        }

    } // initialize


    private void setWorkspaceSID( IntProperty iWorkspaceSID_ )
    {
        if( iWorkspaceSID_ == null )
        {
            // A missing SID becomes a property marked null, so callers test isNull() instead of
            // checking for a null reference.
            m_ipWorkspaceSID = new IntProperty();
            m_ipWorkspaceSID.setNull( true );
        }
        else
        {
            // The given property object itself is kept and put into the map, so later changes to
            // it show through this message.
            m_ipWorkspaceSID = iWorkspaceSID_;
        }

        m_Argument.put( ArgWorkspaceSID, m_ipWorkspaceSID );

    } // setWorkspaceSID()


    private void setLibraryName( CiString strLibName_ )
    {
        if( strLibName_ == null )
        {
            m_strpLibName = new CiStringProperty();
            m_strpLibName.setNull( true );
        }
        else
        {
            // The CiString is wrapped in a new property each time, replacing the previous map
            // entry.
            m_strpLibName = new CiStringProperty( strLibName_ );
        }
        m_Argument.put( ArgLibName, m_strpLibName );

    } // setLibraryName()


    public CiString getArgLibraryName()
    {
        // Only reachable before initialize() has set the field; afterwards a missing name is a
        // null-marked property instead.
        if( m_strpLibName == null )
            return null;
        return m_strpLibName.getCiString();

    } // getArgLibraryName()


    public int getWorkspaceSID()
    {
        // Messages built without a workspace SID hold a null-marked property, so this getter
        // throws for them rather than returning a value.
        if( m_ipWorkspaceSID.isNull() )
        {
            throw new UnsupportedOperationException( "Getter not available in message : getWorkspaceSID" );
        }
        return m_ipWorkspaceSID.getInt();
    }


    public boolean isArgLibraryNamePropNull()
    {
        // Depends on initialize() having set the field, which every constructor does.
        return m_strpLibName.isNull();
    }


    public boolean isWorkspaceSIDPropNull()
    {
        return m_ipWorkspaceSID.isNull();
    }


    public String getResErrorMsg()
    {
        // Error details live in the result map, not the argument map, so they are present only
        // after setResException() on this message.
        StringProperty errorMsg = (StringProperty) getResult().get( ResErrorMsg );
        if( errorMsg == null )
            return null;
        return errorMsg.toString();

    } // getResErrorMsg()


    private void setResErrorMsg( String msg_ )
    {
        if( msg_ == null )
        {
            // A null exception message is stored as an empty string, so the entry still exists and
            // getResErrorMsg() returns "" rather than null.
            msg_ = "";
        }
        // Only the first value is kept; a later call leaves an existing entry untouched.
        if( !getResult().containsKey( ResErrorMsg ) )
        {
            getResult().insert( ResErrorMsg, new StringProperty( msg_ ) );
        }
    } // setResErrorMsg


    private void setResStackTrace( String stackTrace_ )
    {
        Assert.checkObject( stackTrace_ );
        // Like the error message, the first stack trace written wins.
        if( !getResult().containsKey( ResStackTrace ) )
        {
            getResult().insert( ResStackTrace, new StringProperty( stackTrace_ ) );
        }
    } // setResStackTrace


    private void setResExceptionName( String strExceptionName_ )
    {
        Assert.checkObject( strExceptionName_ );
        // The first exception name written wins.
        if( !getResult().containsKey( ResExceptionName ) )
        {
            getResult().insert( ResExceptionName, new StringProperty( strExceptionName_ ) );
        }
    } // setResExceptionName


    public void setResException( Throwable e_ )
    {
        Assert.checkObject( e_ );
        // Because each setter keeps any existing entry, a second call to this method leaves the
        // first exception's message, trace and name in place.
        setResErrorMsg( e_.getMessage() );
        setResStackTrace( ExceptionParser.convertExceptionToStackTraceString( e_ ) );
        // Stores the fully qualified class name, e.g.
        // com.torrono.cms.fc.cmsifc.CmsLibraryNotFoundException.
        setResExceptionName( e_.getClass().getName() );

    } // setResException()


    public String getResStackTrace()
    {
        StringProperty stackTrace = (StringProperty) getResult().get( ResStackTrace );
        if( stackTrace == null )
            return null;
        return stackTrace.toString();

    } // getResStackTrace()


    public String getResExceptionName()
    {
        StringProperty exceptionName = (StringProperty) getResult().get( ResExceptionName );
        if( exceptionName == null )
            return null;
        return exceptionName.toString();
    }


    public void setArgCtxUserSid( int sid_ )
    {
        // Replaces any earlier user SID.
        m_Argument.put( ArgCtxUserSID, new IntProperty( sid_ ) );
    }


    public int getArgCtxUserSid()
    {
        // Absent unless setArgCtxUserSid() was called; hasCtxUserSid() tests for it without
        // throwing.
        IntProperty ctxUserSidProperty = (IntProperty) m_Argument.get( ArgCtxUserSID );
        if( ctxUserSidProperty == null )
        {
            throw new RuntimeException( "Property not available for CtxUserSID" );
        }
        else
        {
            return ctxUserSidProperty.getInt();
        }
    } // getArgCtxUserSid


    public void removeArgCtxUserSid()
    {
        // Removing the entry makes hasCtxUserSid() false and getArgCtxUserSid() throw.
        m_Argument.remove( ArgCtxUserSID );

    } // removeArgCtxUserSid()

    public void setArgCtxReplicationid( CiString id_ )
    {
        m_Argument.put( ArgCtxReplicationID, new CiStringProperty( id_ ) );
    }


    public CiString getArgCtxReplicationid()
    {
        // Callers that cannot be sure the ID was set should check hasCtxReplicationid() first,
        // since absence throws here.
        CiStringProperty ctxReplicationidProperty = (CiStringProperty) m_Argument.get( ArgCtxReplicationID );
        if( ctxReplicationidProperty == null )
        {
            throw new RuntimeException( "Property not available for CtxReplicationID" );
        }
        else
        {
            return ctxReplicationidProperty.getCiString();
        }
    }


    public boolean hasCtxReplicationid()
    {
        CiStringProperty ctxReplicationidProperty = (CiStringProperty) m_Argument.get( ArgCtxReplicationID );
        if( ctxReplicationidProperty == null )
        {
            return false;
        }
        else
        {
            return true;
        }
    } // hasCtxReplicationid
    
    public boolean hasCtxUserSid()
    {
        IntProperty ctxUserSidProperty = (IntProperty) m_Argument.get( ArgCtxUserSID );
        if( ctxUserSidProperty == null )
        {
            return false;
        }
        else
        {
            return true;
        }
    } // hasCtxUserSid
    
    
    public void removeArgCtxLibrary()
    {
        m_Argument.remove( ArgCtxLibrary );
    }


    public void setArgCtxLibrary( CiString library_ )
    {
        m_Argument.put( ArgCtxLibrary, new CiStringProperty( library_ ) );
    }


    public CiString getArgCtxLibrary()
    {
        // Absent by default and after removeArgCtxLibrary(), in which case this throws.
        CiStringProperty ctxLibraryProperty = (CiStringProperty) m_Argument.get( ArgCtxLibrary );
        if( ctxLibraryProperty == null )
        {
            throw new RuntimeException( "Property not available for CtxLibrary" );
        }
        else
        {
            return ctxLibraryProperty.getCiString();
        }
    }


    public boolean hasCtxLibrary()
    {
        CiStringProperty ctxLibraryProperty = (CiStringProperty) m_Argument.get( ArgCtxLibrary );
        if( ctxLibraryProperty == null )
        {
            return false;
        }
        else
        {
            return true;
        }
    }


    public boolean getAuthenticationRequired()
    {
        return m_bAuthenticationRequired;
    }


    public int getTransactionTimeoutSetting()
    {
        return m_transactionTimeOutSetting;
    }


    public RpcMessage copy()
    {
        // The superclass copy is cast to this class; the fields below are then set on it one by
        // one.
        CmsMessageBase msg = (CmsMessageBase) super.copy();

        msg.m_bAuthenticationRequired = this.m_bAuthenticationRequired;
        msg.m_transactionTimeOutSetting = this.m_transactionTimeOutSetting;

        // A fresh property is built from the current name, so the copy's library entry is separate
        // from this message's.
        msg.setLibraryName( this.m_strpLibName.getCiString() );
        // Unlike the library name, the same workspace property object is passed, so the original
        // and the copy share it.
        msg.setWorkspaceSID( this.m_ipWorkspaceSID );
        // Reads the field, which setMessageVersion() keeps in step with the argument map.
        msg.setMessageVersion( this.m_intMessageVersion.getInt() );
        msg.m_routedMessageFlag = this.m_routedMessageFlag;
        return msg;
    } // copy


    /**
     * Similar to copy(), except the library name is changed. The context
     * library and context user sid are removed from the copy, since they
     * may not apply to the new library.
     * 
     * @param libraryName  library name
     * @return CmsMessageBase
     */
    public CmsMessageBase copy( CiString libraryName )
    {
        // Starts from a full copy so version, workspace, authentication, timeout and routed flag
        // carry over; only the library entry is replaced.
        CmsMessageBase msg = (CmsMessageBase) this.copy();
        msg.setLibraryName( libraryName );
        msg.removeArgCtxLibrary();
        // The replication ID entry is not removed here.
        msg.removeArgCtxUserSid();
        return msg;
    } // copy


    public void setRoutedMessage( boolean routedFlag )
    {
        m_routedMessageFlag = routedFlag;
    } // setRoutedMessage


    public boolean isRoutedMessage()
    {
        return m_routedMessageFlag;
    } // isRoutedMessage()


    public void setMessageVersion( int messageVersion )
    {
        // A new property replaces both the field and the map entry, so a copy made earlier keeps
        // its own version.
        m_intMessageVersion = new IntProperty( messageVersion );
        m_Argument.put( ArgMessageVersion, m_intMessageVersion );
    }

    /**
     * Message version for this cms message.
     */
    private IntProperty m_intMessageVersion;
    /**
     * The name of the library.
     */
    private CiStringProperty m_strpLibName;
    /**
     * The workspace sid.
     */
    private IntProperty m_ipWorkspaceSID;

    /**
     * TRUE when request needs to be authenticated, FALSE otherwise.
     */
    private boolean m_bAuthenticationRequired;

    /**
     * Transaction time out setting for this message.
     */
    private int m_transactionTimeOutSetting = 0;

    /**
     * Routed message flag.
     */
    private boolean m_routedMessageFlag;
}
