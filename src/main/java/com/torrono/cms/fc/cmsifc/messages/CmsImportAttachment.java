/*
 * Message carrying an attachment import: the arguments are an ATHAttachment, a cookie, storage and
 * cluster ids, a flag for whether the file resides locally, and lists of stream paths and names,
 * audit records and notification records. The results are a field error list and the new
 * attachment's SID. Both constructors fill the inherited m_Argument and m_Result containers under
 * Long keys from Property.CLong, and each accessor casts the entry under its key back to its type.
 * Arguments use indexes 0 to 2 and 1002 to 1006, and results use 1000 and 1001. Both constructors
 * pass message version 3 to the superclass.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsImportAttachment extends CmsMessage implements CmsImportAttachmentIF
{
    /**
     * Default constructor
     */
    public CmsImportAttachment ()
    {
        // Without a library name or workspace, every key receives an empty default property so
        // later getter casts succeed.
        super ( cidCmsImportAttachment, true, 0, intMessageVersion );
        setName ("CmsImportAttachment");
        m_Argument.insert ( ArgathAttachment, new ATHAttachment());
        m_Argument.insert ( ArgFxCookie, new IntProperty());
        m_Argument.insert ( ArgStorageSID, new IntProperty());
        m_Result.insert ( ResFieldErrorList, new ListProperty());
        m_Result.insert ( ResAttachmentSID, new IntProperty());
        // The remaining argument keys continue from CLong[1002], after the two result keys at 1000
        // and 1001.
        m_Argument.insert ( ArgFileResidesLocally, new BooleanProperty());
        m_Argument.insert ( ArgClusterSID, new IntProperty());
        m_Argument.insert ( ArgStreamPathsAndNames, new ListProperty());
        m_Argument.insert ( ArgAuditRecords, new ListProperty());
        m_Argument.insert ( ArgNotificationRecords, new ListProperty());
    }

    /**
    * Complete Constructor taking all properties
    */
    public CmsImportAttachment
    ( CiString ArgLibraryName_, 
    int ArgWorkspaceSID_, ATHAttachment ArgathAttachment_, 
    int ArgFxCookie_, int ArgStorageSID_, 
    boolean ArgFileResidesLocally_, int ArgClusterSID_, 
    ListProperty ArgStreamPathsAndNames_, ListProperty ArgAuditRecords_, 
    ListProperty ArgNotificationRecords_ )
    {
        // The workspace SID is wrapped and handed to the superclass rather than stored in
        // m_Argument, so no getter here reads it back.
        super ( cidCmsImportAttachment, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion );
        setName ("CmsImportAttachment");
        // The attachment object is inserted as given, and so are the three lists further down,
        // while scalar arguments are wrapped in new IntProperty or BooleanProperty instances.
        m_Argument.insert ( ArgathAttachment, ArgathAttachment_);
        m_Argument.insert ( ArgFxCookie, new IntProperty(ArgFxCookie_));
        m_Argument.insert ( ArgStorageSID, new IntProperty(ArgStorageSID_));
        // Results start as empty properties even in the full constructor and are replaced later
        // through the setters.
        m_Result.insert ( ResFieldErrorList, new ListProperty());
        m_Result.insert ( ResAttachmentSID, new IntProperty());
        m_Argument.insert ( ArgFileResidesLocally, new BooleanProperty(ArgFileResidesLocally_));
        m_Argument.insert ( ArgClusterSID, new IntProperty(ArgClusterSID_));
        m_Argument.insert ( ArgStreamPathsAndNames, ArgStreamPathsAndNames_);
        m_Argument.insert ( ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert ( ArgNotificationRecords, ArgNotificationRecords_);
    }

    public ATHAttachment getArgathAttachment ()
    {
        // Unlike the int getters, there is no getData unwrapping: the stored entry itself is
        // returned, cast to ATHAttachment.
        return ( ATHAttachment) m_Argument.get ( ArgathAttachment);
    }
    public int getArgFxCookie ()
    {
        return ((IntProperty) m_Argument.get ( ArgFxCookie)).getData();
    }
    public int getArgStorageSID ()
    {
        return ((IntProperty) m_Argument.get ( ArgStorageSID)).getData();
    }
    public ListProperty getResFieldErrorList ()
    {
        return ( ListProperty) m_Result.get ( ResFieldErrorList);
    }
    public void setResFieldErrorList ( ListProperty ResFieldErrorList_)
    {
        // The current error list is removed before the given list is inserted under the same key.
        m_Result.remove ( ResFieldErrorList);
        m_Result.insert ( ResFieldErrorList, ResFieldErrorList_);
    }
    public int getResAttachmentSID ()
    {
        return ((IntProperty) m_Result.get ( ResAttachmentSID)).getData();
    }
    public void setResAttachmentSID ( int ResAttachmentSID_)
    {
        // A new IntProperty holding the value is stored with put, whereas the list setter uses
        // remove and then insert.
        m_Result.put ( ResAttachmentSID, new IntProperty(ResAttachmentSID_));
    }
    public boolean getArgFileResidesLocally ()
    {
        // Unwraps the BooleanProperty under CLong[1002]; after the default constructor this is the
        // value of an empty BooleanProperty.
        return ((BooleanProperty) m_Argument.get ( ArgFileResidesLocally)).getData();
    }
    public int getArgClusterSID ()
    {
        return ((IntProperty) m_Argument.get ( ArgClusterSID)).getData();
    }
    public ListProperty getArgStreamPathsAndNames ()
    {
        return ( ListProperty) m_Argument.get ( ArgStreamPathsAndNames);
    }
    public ListProperty getArgAuditRecords ()
    {
        return ( ListProperty) m_Argument.get ( ArgAuditRecords);
    }
    public ListProperty getArgNotificationRecords ()
    {
        return ( ListProperty) m_Argument.get ( ArgNotificationRecords);
    }

    /**
     * Protocol property for ArgathAttachment
     */
    protected static final Long ArgathAttachment = Property.CLong[0];
    /**
     * Protocol property for ArgFxCookie
     */
    protected static final Long ArgFxCookie = Property.CLong[1];
    /**
     * Protocol property for ArgStorageSID
     */
    protected static final Long ArgStorageSID = Property.CLong[2];
    /**
     * Protocol property for ResFieldErrorList
     */
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    /**
     * Protocol property for ResAttachmentSID
     */
    protected static final Long ResAttachmentSID = Property.CLong[1001];
    /**
     * Protocol property for ArgFileResidesLocally
     */
    protected static final Long ArgFileResidesLocally = Property.CLong[1002];
    /**
     * Protocol property for ArgClusterSID
     */
    protected static final Long ArgClusterSID = Property.CLong[1003];
    /**
     * Protocol property for ArgStreamPathsAndNames
     */
    protected static final Long ArgStreamPathsAndNames = Property.CLong[1004];
    /**
     * Protocol property for ArgAuditRecords
     */
    protected static final Long ArgAuditRecords = Property.CLong[1005];
    /**
     * Protocol property for ArgNotificationRecords
     */
    protected static final Long ArgNotificationRecords = Property.CLong[1006];
    /**
     * Message version number
     */
    protected static final int intMessageVersion = 3;
}
