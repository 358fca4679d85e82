/*
 * Message carrying a document version import: the arguments are a DOCVersion, a cookie, a document
 * number, a storage id, a checkout flag with a checkout location string, a local-file flag, a
 * cluster id, and lists of stream paths and names, audit records and notification records. The
 * results are a field error list and the new DOCVersion. Both constructors fill the inherited
 * m_Argument and m_Result containers under Long keys from Property.CLong, and getters cast the
 * entry under their key back to its type. Arguments use indexes 0 to 5 and 1002 to 1006, results
 * use 1000 and 1001, and the message version passed to the superclass is 3.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsImportVersion extends CmsMessage implements CmsImportVersionIF
{
    /**
     * Default constructor
     */
    public CmsImportVersion ()
    {
        // No library name or workspace is set here, and every key receives an empty default so the
        // typed getters' casts succeed.
        super ( cidCmsImportVersion, true, 0, intMessageVersion );
        setName ("CmsImportVersion");
        // An empty DOCVersion goes under ArgVersion, CLong[0], and getArgVersion returns that
        // entry cast back to DOCVersion.
        m_Argument.insert ( ArgVersion, new DOCVersion());
        m_Argument.insert ( ArgFxCookie, new IntProperty());
        m_Argument.insert ( ArgDocumentNumber, new IntProperty());
        m_Argument.insert ( ArgStorageSID, new IntProperty());
        m_Argument.insert ( ArgCheckout, new BooleanProperty());
        // The checkout location is a StringProperty under CLong[5], and getArgCheckOutLocation
        // unwraps it with getData.
        m_Argument.insert ( ArgCheckOutLocation, new StringProperty());
        m_Result.insert ( ResFieldErrorList, new ListProperty());
        // ResNewVersion starts as an empty DOCVersion under CLong[1001] until setResNewVersion
        // replaces it.
        m_Result.insert ( ResNewVersion, new DOCVersion());
        // The later argument keys start at CLong[1002], after the result keys.
        m_Argument.insert ( ArgFileResidesLocally, new BooleanProperty());
        m_Argument.insert ( ArgClusterSID, new IntProperty());
        m_Argument.insert ( ArgStreamPathsAndNames, new ListProperty());
        m_Argument.insert ( ArgAuditRecords, new ListProperty());
        m_Argument.insert ( ArgNotificationRecords, new ListProperty());
    }

    /**
    * Complete Constructor taking all properties
    */
    public CmsImportVersion
    ( CiString ArgLibraryName_, 
    int ArgWorkspaceSID_, DOCVersion ArgVersion_, 
    int ArgFxCookie_, int ArgDocumentNumber_, 
    int ArgStorageSID_, boolean ArgCheckout_, 
    String ArgCheckOutLocation_, boolean ArgFileResidesLocally_, 
    int ArgClusterSID_, ListProperty ArgStreamPathsAndNames_, 
    ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_ )
    {
        // The workspace SID is wrapped in an IntProperty and passed to the superclass, not stored
        // in m_Argument.
        super ( cidCmsImportVersion, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion );
        setName ("CmsImportVersion");
        // The caller's DOCVersion is inserted as given, and so are the three lists below; scalars
        // are wrapped in new properties.
        m_Argument.insert ( ArgVersion, ArgVersion_);
        m_Argument.insert ( ArgFxCookie, new IntProperty(ArgFxCookie_));
        m_Argument.insert ( ArgDocumentNumber, new IntProperty(ArgDocumentNumber_));
        m_Argument.insert ( ArgStorageSID, new IntProperty(ArgStorageSID_));
        // For example, passing true for ArgCheckout_ stores a BooleanProperty holding true under
        // CLong[4], which getArgCheckout then returns.
        m_Argument.insert ( ArgCheckout, new BooleanProperty(ArgCheckout_));
        m_Argument.insert ( ArgCheckOutLocation, new StringProperty(ArgCheckOutLocation_));
        m_Result.insert ( ResFieldErrorList, new ListProperty());
        // Results start empty here as well, so getResNewVersion returns this empty DOCVersion
        // until a setter replaces it.
        m_Result.insert ( ResNewVersion, new DOCVersion());
        m_Argument.insert ( ArgFileResidesLocally, new BooleanProperty(ArgFileResidesLocally_));
        m_Argument.insert ( ArgClusterSID, new IntProperty(ArgClusterSID_));
        m_Argument.insert ( ArgStreamPathsAndNames, ArgStreamPathsAndNames_);
        m_Argument.insert ( ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert ( ArgNotificationRecords, ArgNotificationRecords_);
    }

    public DOCVersion getArgVersion ()
    {
        // The DOCVersion entry is returned itself after the cast, with no getData unwrapping.
        return ( DOCVersion) m_Argument.get ( ArgVersion);
    }
    public int getArgFxCookie ()
    {
        return ((IntProperty) m_Argument.get ( ArgFxCookie)).getData();
    }
    public int getArgDocumentNumber ()
    {
        return ((IntProperty) m_Argument.get ( ArgDocumentNumber)).getData();
    }
    public int getArgStorageSID ()
    {
        return ((IntProperty) m_Argument.get ( ArgStorageSID)).getData();
    }
    public boolean getArgCheckout ()
    {
        return ((BooleanProperty) m_Argument.get ( ArgCheckout)).getData();
    }
    public String getArgCheckOutLocation ()
    {
        // A ClassCastException follows if anything other than a StringProperty sits under
        // CLong[5].
        return ((StringProperty) m_Argument.get ( ArgCheckOutLocation)).getData();
    }
    public ListProperty getResFieldErrorList ()
    {
        return ( ListProperty) m_Result.get ( ResFieldErrorList);
    }
    public void setResFieldErrorList ( ListProperty ResFieldErrorList_)
    {
        // The current list is removed before the new one is inserted under the same key.
        m_Result.remove ( ResFieldErrorList);
        m_Result.insert ( ResFieldErrorList, ResFieldErrorList_);
    }
    public DOCVersion getResNewVersion ()
    {
        return ( DOCVersion) m_Result.get ( ResNewVersion);
    }
    public void setResNewVersion ( DOCVersion ResNewVersion_)
    {
        // The placeholder DOCVersion is removed and the given version inserted under CLong[1001].
        m_Result.remove ( ResNewVersion);
        m_Result.insert ( ResNewVersion, ResNewVersion_);
    }
    public boolean getArgFileResidesLocally ()
    {
        // Unwraps the BooleanProperty under CLong[1002]; the key numbering continues past the two
        // result keys.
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
     * Protocol property for ArgVersion
     */
    protected static final Long ArgVersion = Property.CLong[0];
    /**
     * Protocol property for ArgFxCookie
     */
    protected static final Long ArgFxCookie = Property.CLong[1];
    /**
     * Protocol property for ArgDocumentNumber
     */
    protected static final Long ArgDocumentNumber = Property.CLong[2];
    /**
     * Protocol property for ArgStorageSID
     */
    protected static final Long ArgStorageSID = Property.CLong[3];
    /**
     * Protocol property for ArgCheckout
     */
    protected static final Long ArgCheckout = Property.CLong[4];
    /**
     * Protocol property for ArgCheckOutLocation
     */
    protected static final Long ArgCheckOutLocation = Property.CLong[5];
    /**
     * Protocol property for ResFieldErrorList
     */
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    /**
     * Protocol property for ResNewVersion
     */
    protected static final Long ResNewVersion = Property.CLong[1001];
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
