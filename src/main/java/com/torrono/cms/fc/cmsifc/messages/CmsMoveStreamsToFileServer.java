package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Move the specified document streams to the specified file server.
 */
public class CmsMoveStreamsToFileServer extends CmsMessage implements CmsMoveStreamsToFileServerIF
{
    /**
     * Constructs a default instance of message <mMoveStreamsToFileServer>.
     * The arguments are not assigned values except for those specified
     * by default.
     */
    public CmsMoveStreamsToFileServer()
    {
        // The default constructor seeds each key with an empty property of the type its getter
        // casts to.
        super(cidCmsMoveStreamsToFileServer, true, 0, intMessageVersion);
        setName("CmsMoveStreamsToFileServer");
        m_Argument.insert(ArgDocumentSID, new IntProperty());
        m_Argument.insert(ArgFileServerSID, new IntProperty());
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
    }

    /**
     * Constructs an instance of message <mMoveStreamsToFileServer>.
     * All the parameters required by the server are provided in this
     * constructor.
     * 
     * @param ArgLibraryName_			- The library's name for which this message was issued.
     * @param ArgWorkspaceSID_			- ID of the workspace of the container object.
     * @param ArgDocumentSID_			- The SID of the document.
     * @param ArgFileServerSID_			- The SID of the desired file server.
     * @param ArgAuditRecords_			- List of <cAuditRecord>s.
     * @param ArgNotificationRecords_	- List of <cNotificationRecord>s.
     */
    public CmsMoveStreamsToFileServer(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgDocumentSID_,
        int ArgFileServerSID_, ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_)
    {
        // The workspace SID is wrapped in an IntProperty and given to the base class; it is not
        // one of this message's argument keys.
        super(cidCmsMoveStreamsToFileServer, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsMoveStreamsToFileServer");
        // Document and file server SIDs are both int and keyed at indices 0 and 1, with the audit
        // and notification lists at 2 and 3.
        m_Argument.insert(ArgDocumentSID, new IntProperty(ArgDocumentSID_));
        m_Argument.insert(ArgFileServerSID, new IntProperty(ArgFileServerSID_));
        // Both lists are inserted as the caller's ListProperty objects, not wrapped in new ones.
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
    }

    // Argument Accessors
    //


    public int getArgDocumentSID()
    {
        return ((IntProperty) m_Argument.get(ArgDocumentSID)).getData();
    }

    public int getArgFileServerSID()
    {
        return ((IntProperty) m_Argument.get(ArgFileServerSID)).getData();
    }

    public ListProperty getArgAuditRecords()
    {
        return (ListProperty) m_Argument.get(ArgAuditRecords);
    }

    public ListProperty getArgNotificationRecords()
    {
        return (ListProperty) m_Argument.get(ArgNotificationRecords);
    }


    // Argument properties
    // The following properties are used to name the arguments of the message.
    //

    /**
     * The SID of the document.
     */
    protected static final Long ArgDocumentSID = Property.CLong[0];

    /**
     * The SID of the desired file server.
     */
    protected static final Long ArgFileServerSID = Property.CLong[1];

    /**
     * List of <cAuditRecord>s.
     */
    protected static final Long ArgAuditRecords = Property.CLong[2];

    /**
     * List of <cNotificationRecord>s.
     */
    protected static final Long ArgNotificationRecords = Property.CLong[3];

    /**
     * Shared by both constructors' super calls, so both build the same message version.
     */
    protected static final int intMessageVersion = 1;
}
