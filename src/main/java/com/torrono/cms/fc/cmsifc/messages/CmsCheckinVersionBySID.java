/*
 * Models the check-in-by-SID request as a CmsMessage. Its arguments are a version SID, a version
 * delta map, new-version and checkout flags with a new DOCVersion and a checkout location, cookie,
 * storage server and cluster SIDs, a file-is-local flag and three lists. Its results are a field
 * error list and two DOCVersion values. Both constructors fill the inherited m_Argument and
 * m_Result containers under fixed Property.CLong keys, and the getters and setters then read and
 * replace those entries. The library name and workspace SID go only to the superclass constructor
 * and have no accessors here.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * The interface it implements declares all nineteen accessors below, so a caller holding
 * CmsCheckinVersionBySIDIF reaches every argument and result of this message.
 */
public class CmsCheckinVersionBySID extends CmsMessage implements CmsCheckinVersionBySIDIF
{

  // ------------------------------------------------------------
  // default constructor
  // ------------------------------------------------------------

    public CmsCheckinVersionBySID()
  {
    // Both constructors pass the same message number 707 and the same trailing values 0 and
    // intMessageVersion (3).
    super (cidCmsCheckinVersionBySID, true, 0, intMessageVersion);
    setName ("CmsCheckinVersionBySID");

    // arguments
    m_Argument.insert (ArgVersionSID, new IntProperty ());
    // The default constructor registers each slot with an empty property of the type its getter
    // casts to, so the getters' casts succeed on a freshly built message.
    m_Argument.insert (ArgVersionDelta, new MapProperty ());
    m_Argument.insert (ArgCreateNewVersion, new BooleanProperty ());
    m_Argument.insert (ArgNewVersion, new DOCVersion ());
    m_Argument.insert (ArgCheckout, new BooleanProperty ());
    m_Argument.insert (ArgCheckOutLocation, new StringProperty ());
    m_Argument.insert (ArgFxCookie, new IntProperty ());
    m_Argument.insert (ArgStorageServerSID, new IntProperty ());

    // results
    m_Result.insert (ResFieldErrorList, new ListProperty ());
    // Results start as empty placeholders in both constructors, and getResCheckedInVersion and
    // getResNewVersion return these until the matching setter replaces them.
    m_Result.insert (ResCheckedInVersion, new DOCVersion ());
    m_Result.insert (ResNewVersion, new DOCVersion ());

    // further arguments
    m_Argument.insert (ArgFileResidesLocally, new BooleanProperty ());
    // These arguments are inserted after the results, and their keys likewise continue after the
    // result keys, starting at 1003.
    m_Argument.insert (ArgClusterSID, new IntProperty ());
    m_Argument.insert (ArgStreamPathsAndNames, new ListProperty ());
    m_Argument.insert (ArgAuditRecords, new ListProperty ());
    m_Argument.insert (ArgNotificationRecords, new ListProperty ());
  }


  // ------------------------------------------------------------
  // constructor filling in arguments
  // ------------------------------------------------------------

    public CmsCheckinVersionBySID(
    CiString ArgLibraryName_,
    int ArgWorkspaceSID_,
    int ArgVersionSID_,
    MapProperty ArgVersionDelta_,
    boolean ArgCreateNewVersion_,
    DOCVersion ArgNewVersion_,
    boolean ArgCheckout_,
    String ArgCheckOutLocation_,
    int ArgFxCookie_,
    int ArgStorageServerSID_,
    boolean ArgFileResidesLocally_,
    int ArgClusterSID_,
    ListProperty ArgStreamPathsAndNames_,
    ListProperty ArgAuditRecords_,
    ListProperty ArgNotificationRecords_
    )
  {
    // The library name and the workspace SID, wrapped in an IntProperty, are handed to the
    // superclass and are not put into m_Argument by this class.
    super (cidCmsCheckinVersionBySID, ArgLibraryName_, new IntProperty (ArgWorkspaceSID_),
      true, 0, intMessageVersion);
    setName ("CmsCheckinVersionBySID");

    // arguments
    m_Argument.insert (ArgVersionSID, new IntProperty (ArgVersionSID_));

    // Object-valued arguments such as this map and the new DOCVersion are inserted as given, while
    // the ints, booleans and the location string are each wrapped in a new property.
    m_Argument.insert (ArgVersionDelta, ArgVersionDelta_);
    m_Argument.insert (ArgCreateNewVersion, new BooleanProperty (ArgCreateNewVersion_));
    m_Argument.insert (ArgNewVersion, ArgNewVersion_);
    m_Argument.insert (ArgCheckout, new BooleanProperty (ArgCheckout_));
    m_Argument.insert (ArgCheckOutLocation, new StringProperty (ArgCheckOutLocation_));
    m_Argument.insert (ArgFxCookie, new IntProperty (ArgFxCookie_));
    m_Argument.insert (ArgStorageServerSID, new IntProperty (ArgStorageServerSID_));

    // results
    m_Result.insert (ResFieldErrorList, new ListProperty ());
    // Even when arguments are supplied, the results begin as empty objects for the setters to
    // replace.
    m_Result.insert (ResCheckedInVersion, new DOCVersion ());
    m_Result.insert (ResNewVersion, new DOCVersion ());

    // further arguments
    m_Argument.insert (ArgFileResidesLocally, new BooleanProperty (ArgFileResidesLocally_));
    m_Argument.insert (ArgClusterSID, new IntProperty (ArgClusterSID_));
    // The three lists are stored without wrapping, so their getters cast straight to ListProperty
    // instead of unwrapping with getData.
    m_Argument.insert (ArgStreamPathsAndNames, ArgStreamPathsAndNames_);
    m_Argument.insert (ArgAuditRecords, ArgAuditRecords_);
    m_Argument.insert (ArgNotificationRecords, ArgNotificationRecords_);
  }


  // ------------------------------------------------------------
  // get methods for arguments
  // ------------------------------------------------------------

    public int getArgVersionSID ()
    {
      // Casts the stored property to IntProperty and unwraps it with getData; a ClassCastException
      // results if the slot ever holds another type.
      return ((IntProperty)m_Argument.get (ArgVersionSID)).getData ();
    }


    public MapProperty getArgVersionDelta()
    {
        return (MapProperty) m_Argument.get (ArgVersionDelta);
    }

    public boolean getArgCreateNewVersion ()
    {
      return ((BooleanProperty)m_Argument.get (ArgCreateNewVersion)).getData ();
    }


    public DOCVersion getArgNewVersion()
    {
       return (DOCVersion) m_Argument.get(ArgNewVersion);
    }

    public boolean getArgCheckout ()
    {
      return ((BooleanProperty)m_Argument.get (ArgCheckout)).getData ();
    }


    public String getArgCheckOutLocation ()
    {
      return ((StringProperty)m_Argument.get (ArgCheckOutLocation)).getData ();
    }

    public int getArgFxCookie ()
    {
      return ((IntProperty)m_Argument.get (ArgFxCookie)).getData ();
    }

    public int getArgStorageServerSID ()
    {
      return ((IntProperty)m_Argument.get (ArgStorageServerSID)).getData ();
    }

    // results
    public ListProperty getResFieldErrorList () {
      return (ListProperty) m_Result.get(ResFieldErrorList);
  }

  public void setResFieldErrorList (ListProperty ResFieldErrorList_) {
      // Removes the constructor's placeholder before inserting the caller's list under the same
      // key; the other two result setters follow the same order.
      m_Result.remove (ResFieldErrorList);
      m_Result.insert (ResFieldErrorList, ResFieldErrorList_);
  }

    public DOCVersion getResCheckedInVersion() {
      return  (DOCVersion)m_Result.get(ResCheckedInVersion);
    }

    public void setResCheckedInVersion (DOCVersion ResCheckedInVersion_) {
      m_Result.remove (ResCheckedInVersion);
      m_Result.insert (ResCheckedInVersion, ResCheckedInVersion_);
    }

    public DOCVersion getResNewVersion() {
      return  (DOCVersion)m_Result.get(ResNewVersion);
    }

    public void setResNewVersion (DOCVersion ResNewVersion_) {
      m_Result.remove (ResNewVersion);
      m_Result.insert (ResNewVersion, ResNewVersion_);
    }

  // further arguments
  public boolean getArgFileResidesLocally ()
  {
    return ((BooleanProperty)m_Argument.get (ArgFileResidesLocally)).getData ();
  }

  public int getArgClusterSID ()
  {
    return ((IntProperty)m_Argument.get (ArgClusterSID)).getData ();
  }

  public ListProperty getArgStreamPathsAndNames ()
  {
    return (ListProperty) m_Argument.get (ArgStreamPathsAndNames);
  }

  public ListProperty getArgAuditRecords ()
  {
    return (ListProperty) m_Argument.get (ArgAuditRecords);
  }

  public ListProperty getArgNotificationRecords ()
  {
    return (ListProperty) m_Argument.get (ArgNotificationRecords);
  }

  // ------------------------------------------------------------
  // arguments
  // ------------------------------------------------------------

  protected static final Long ArgVersionSID = Property.CLong[2];
  /**
   * Argument keys take consecutive Property.CLong indices, from ArgVersionSID at 2 through
   * ArgStorageServerSID at 9.
   */
  protected static final Long ArgVersionDelta = Property.CLong[3];
  protected static final Long ArgCreateNewVersion = Property.CLong[4];
  protected static final Long ArgNewVersion = Property.CLong[5];
  protected static final Long ArgCheckout = Property.CLong[6];
  protected static final Long ArgCheckOutLocation = Property.CLong[7];
  protected static final Long ArgFxCookie = Property.CLong[8];
  protected static final Long ArgStorageServerSID = Property.CLong[9];

  // results
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    /**
     * Result keys start at index 1000, apart from the argument indices 2 to 9.
     */
    protected static final Long ResCheckedInVersion = Property.CLong[1001];
    protected static final Long ResNewVersion = Property.CLong[1002];

  // further arguments
  protected static final Long ArgFileResidesLocally = Property.CLong[1003];
  /**
   * The later arguments resume at 1003, after the three result keys, so no index is shared between
   * an argument and a result.
   */
  protected static final Long ArgClusterSID = Property.CLong[1004];
  protected static final Long ArgStreamPathsAndNames = Property.CLong[1005];
  protected static final Long ArgAuditRecords = Property.CLong[1006];
  protected static final Long ArgNotificationRecords = Property.CLong[1007];

  /**
   * Message version handed to both superclass calls; it is static, which lets it appear in the
   * arguments of those super calls.
   */
  protected static final int intMessageVersion = 3;

}
