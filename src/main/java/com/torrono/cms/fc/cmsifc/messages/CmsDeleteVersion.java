package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Message that deletes one version of a document, named by document number and version number,
 * with audit and notification record lists to write. Its message version is 2. The workspace SID
 * goes to the base message, not the argument list.
 */
public class CmsDeleteVersion extends CmsMessage
        implements CmsDeleteVersionIF
{
    // protected data members - constants

    /**
     * CmsDeleteVersion arguments
     */

    protected static final Long ArgDocumentNumber     = Property.CLong[0];
    /**
     * The four argument keys, CLong[0] to CLong[3], must stay distinct within this message.
     */
    protected static final Long ArgVersionNumber      = Property.CLong[1];
    protected static final Long ArgAuditRecords       = Property.CLong[2];
    protected static final Long ArgNotificationRecords = Property.CLong[3];

    /**
     * Message version
     */

    protected static final int intMessageVersion = 2;


    // constructors

    /**
     * Empty constructor.  This is only used for filling the factory.
     */
    public CmsDeleteVersion ()
    {
        // initialize parent class
        super ( cidCmsDeleteVersion, true, 0, intMessageVersion);

        // set message name
        setName ("CmsDeleteVersion");

        // initialize argument property list
        m_Argument.insert (ArgDocumentNumber,     new IntProperty ());
        m_Argument.insert (ArgVersionNumber,      new IntProperty ());
        // Empty record lists keep the ListProperty casts in getArgAuditRecords and
        // getArgNotificationRecords valid on a factory instance.
        m_Argument.insert (ArgAuditRecords,       new ListProperty ());
        m_Argument.insert (ArgNotificationRecords, new ListProperty ());
    }

    /**
     * Standard constructor with arguments.
     *
     * @param ArgLibraryName_           CiString Library name.
     * @param ArgWorkspaceSID_          int Workspace SID.
     * @param ArgDocumentNumber_            int DocNumber
     * @param ArgVersionNumber_             int Version Number
     * @param ArgAuditRecords_             list of audit records to be written
     * @param ArgNotificationRecords_      list of notification records to be written
     */
    public CmsDeleteVersion ( CiString      ArgLibraryName_
                              , int         ArgWorkspaceSID_
                              , int         ArgDocumentNumber_
                              , int         ArgVersionNumber_
                              , ListProperty ArgAuditRecords_
                              , ListProperty ArgNotificationRecords_
                            )
    {
        // initialize parent class
        super ( cidCmsDeleteVersion, ArgLibraryName_, new IntProperty (ArgWorkspaceSID_), true, 0, intMessageVersion);

        // set message name
        setName ("CmsDeleteVersion");

        // initialize argument property list
        m_Argument.insert (ArgDocumentNumber,              new IntProperty (ArgDocumentNumber_));
        m_Argument.insert (ArgVersionNumber,              new IntProperty (ArgVersionNumber_));
        // The caller's lists are inserted as passed, not rebuilt here.
        m_Argument.insert (ArgAuditRecords,               ArgAuditRecords_);
        m_Argument.insert (ArgNotificationRecords,        ArgNotificationRecords_);
    }


    // public data methods

    /**
     * Name: <b><code>ArgDocumentNumber</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: Document number pertaining to which version history needs to be removed
     *
     * @return int <code>Argument</code>
     */
    public int getArgDocumentNumber ()
    {
        // The workspace SID given to the argument constructor is held by the base message. No
        // getter in this class returns it.
        return ((IntProperty)m_Argument.get (ArgDocumentNumber)).getData ();
    }

    /**
     * Name: <b><code>ArgVersionNumber</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: Number of the version to be removed
     *
     * @return int <code>Argument</code>
     */
    public int getArgVersionNumber ()
    {
        return ((IntProperty)m_Argument.get (ArgVersionNumber)).getData ();
    }

    /**
     * Name: <b><code>ArgAuditRecords</code></b><br>
     * Type: <b><code>ListProperty</code></b><br>
     * Description: The list of AuditLog records to be logged when the version is deleted
     *
     * @return ListProperty <code>Argument</code>
     */
    public ListProperty getArgAuditRecords ()
    {
        return (ListProperty) m_Argument.get (ArgAuditRecords);
    }

    /**
     * Name: <b><code>ArgNotificationRecords</code></b><br>
     * Type: <b><code>ListProperty</code></b><br>
     * Description: The list of Notification records to be written when the version is deleted
     *
     * @return ListProperty <code>Argument</code>
     */
    public ListProperty getArgNotificationRecords ()
    {
        return (ListProperty) m_Argument.get (ArgNotificationRecords);
    }
}
