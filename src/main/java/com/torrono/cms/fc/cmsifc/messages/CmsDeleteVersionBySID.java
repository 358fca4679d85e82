package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * The <b>CmsDeleteVersionBySID</b> message deletes a version history of
 * documents identified by the version history SID. This message will not delete references to the
 * document in the two (_doc_ref_count_container*) tables if the delete fails.
 * This is a transactional message.
 *
 */
public class CmsDeleteVersionBySID extends CmsMessage
        implements CmsDeleteVersionBySIDIF
{
    // protected data members - constants

    /**
     * CmsDeleteVersionBySID arguments
     */

    protected static final Long ArgVersionSID         = Property.CLong[2];
    /**
     * Keys CLong[2] to CLong[4] only need to be distinct within this message. Keys 0 and 1 are not
     * used here.
     */
    protected static final Long ArgAuditRecords       = Property.CLong[3];
    protected static final Long ArgNotificationRecords = Property.CLong[4];
    /**
     * Message version
     */

    protected static final int intMessageVersion = 2;


    // constructors

    /**
     * Empty constructor.  This is only used for filling the factory.
     */
    public CmsDeleteVersionBySID ()
    {
        // initialize parent class
        super ( cidCmsDeleteVersionBySID, true, 0, intMessageVersion);

        // set message name
        setName ("CmsDeleteVersionBySID");

        // initialize argument property list
        m_Argument.insert (ArgVersionSID,       new IntProperty ());
        // Empty lists keep the ListProperty casts in the record getters valid on a factory
        // instance.
        m_Argument.insert (ArgAuditRecords,        new ListProperty ());
        m_Argument.insert (ArgNotificationRecords, new ListProperty ());
    }

    /**
     * Standard constructor with arguments.
     *
     * @param ArgLibraryName_                 CiString Library name.
     * @param ArgWorkspaceSID_                int Workspace SID.  
     * @param ArgVersionSID_                  Version SID
     * @param ArgAuditRecords_              audit records to be written
     * @param ArgNotificationRecords_       notification records to be written
     */
    public CmsDeleteVersionBySID (CiString      ArgLibraryName_
                                     , int         ArgWorkspaceSID_
                                     , int         ArgVersionSID_
                                     , ListProperty ArgAuditRecords_
                                     , ListProperty ArgNotificationRecords_
                              )
    {
        // initialize parent class
        super ( cidCmsDeleteVersionBySID, ArgLibraryName_, new IntProperty (ArgWorkspaceSID_), true, 0, intMessageVersion);

        // set message name
        setName ("CmsDeleteVersionBySID");

        // initialize argument property list
        m_Argument.insert (ArgVersionSID,               new IntProperty (ArgVersionSID_));
        // Both record lists are inserted as passed, not rebuilt here.
        m_Argument.insert (ArgAuditRecords,               ArgAuditRecords_);
        m_Argument.insert (ArgNotificationRecords,        ArgNotificationRecords_);
    }


    // public data methods

    /**
     * Name: <b><code>ArgVersionSID</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: Version SID
     *
     * @return int <code>Argument</code>
     */
    public int getArgVersionSID ()
    {
        // The version is chosen by SID, not by document and version number as in CmsDeleteVersion.
        // The workspace SID is held by the base message.
        return ((IntProperty)m_Argument.get (ArgVersionSID)).getData ();
    }

    /**
     * Name: <b><code>ArgAuditRecords</code></b><br>
     * Type: <b><code>ListProperty</code></b><br>
     * Description: The list of AuditLog Records to be written
     *
     * @return ListProperty <code>Argument</code>
     */
    public ListProperty getArgAuditRecords()
    {
        return (ListProperty) m_Argument.get (ArgAuditRecords);
    }

    /**
     * Name: <b><code>ArgNotificationRecords</code></b><br>
     * Type: <b><code>ListProperty</code></b><br>
     * Description: The list of Notification Records to be written
     *
     * @return ListProperty <code>Argument</code>
     */
    public ListProperty getArgNotificationRecords()
    {
        return (ListProperty) m_Argument.get (ArgNotificationRecords);
    }
}
