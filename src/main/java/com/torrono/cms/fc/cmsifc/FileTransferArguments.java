/*
 * Bundles the inputs of one file transfer (socket manager, remote flag, FxHandle and stream list)
 * with a mutable next message and a result slot. A caller stores a message with setNextMessage,
 * runs it against a client interface through executeNextMessage, and then reads getNextMessage or
 * getResult; the object itself does no I/O.
 */
package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.ImRuntimeException;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.net.SocketManager;

import java.util.List;

public class FileTransferArguments
{
    public FileTransferArguments( SocketManager _socketManager,
            boolean _isRemoteConnection,
            FxHandle _fxHandle,
            List _streams )
    {
        m_socketManager = _socketManager;
        m_isRemoteConnection = _isRemoteConnection;
        m_fxHandle   = _fxHandle;
        m_streams    = _streams;
    }


    /**
     * Executes the message setNextMessage last stored, then returns getNextMessage again, so the
     * result is that same message unless setNextMessage is called while it executes.
     * SystemException and LibraryException pass through unchanged; any other GeneralException is
     * logged at warn level and rethrown as ImRuntimeException carrying only its message.
     */
    public CmsMessage executeNextMessage( CMSClientInterface cit )
      throws SystemException, LibraryException
    {
        try
        {
            cit.executeMessage( getNextMessage() );
        }
        catch (SystemException x)
        {
            throw x;
        }
        catch (LibraryException x)
        {
            throw x;
        }
        catch (GeneralException x) 
        {
            CmsLog.warn.printException(x);
            throw new ImRuntimeException(x.getMessage());
        } 
        return getNextMessage();
    }

    /**
     * Same steps as the CMSClientInterface overload, for callers that hold a
     * CMSClientInterfaceBase.
     */
    public CmsMessage executeNextMessage( CMSClientInterfaceBase cit )
            throws SystemException, LibraryException
            {
        try
        {
            cit.executeMessage( getNextMessage() );
        }
        catch (SystemException x)
        {
            throw x;
        }
        catch (LibraryException x)
        {
            throw x;
        }
        catch (GeneralException x)
        {
            CmsLog.warn.printException(x);
            throw new ImRuntimeException(x.getMessage());
        }
        return getNextMessage();
            }

    public FxHandle getFxHandle()
    {
        return m_fxHandle;
    }

    /**
     * Returns the very list given to the constructor, so changes made through it are seen by every
     * holder of this object.
     */
    public List getStreams()
    {
        return m_streams;
    }

    public void setNextMessage( CmsMessage _nextMessage )
    {
        m_nextMessage = _nextMessage;
    }

    public void setResult( Object _result ) 
    {
        m_result = _result;
    }

    public Object getResult()
    {
        return m_result;
    }
    
    public CmsMessage getNextMessage()
    {
        return m_nextMessage;
    }

    public SocketManager getSocketManager()
    {
        return m_socketManager;
    }

    public boolean isRemoteConnection()
    {
        return m_isRemoteConnection;
    }

    private SocketManager m_socketManager;
    private boolean m_isRemoteConnection;
    private FxHandle m_fxHandle;
    private List m_streams;
    private CmsMessage m_nextMessage;
    private Object m_result;
}
