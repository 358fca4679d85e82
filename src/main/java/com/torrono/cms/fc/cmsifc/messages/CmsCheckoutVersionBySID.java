/*
 * Models the check-out-by-SID request as a CmsMessage. Its arguments are a version SID, a checkout
 * location, a version delta map, a compression flag, a condition string, a cluster SID, and audit
 * and notification lists. Its results are a field error list, a cookie, an IpAddressProperty port,
 * file size and file name lists, and the checked-out DOCVersion. Both constructors register every
 * slot in the inherited m_Argument and m_Result containers under Property.CLong keys that the
 * accessors read and replace. The library name and workspace SID reach only the superclass
 * constructor.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsCheckoutVersionBySID extends CmsMessage implements CmsCheckoutVersionBySIDIF
{

  // ------------------------------------------------------------
  // default constructor
  // ------------------------------------------------------------

    public CmsCheckoutVersionBySID()
  {
    // Both constructors pass cidCmsCheckoutVersionBySID and the trailing values 0 and intMessageVersion (3).
    super (cidCmsCheckoutVersionBySID, true, 0, intMessageVersion);
    setName ("CmsCheckoutVersionBySID");

    // arguments
    m_Argument.insert (ArgVersionSID, new IntProperty ());
    // Keys belong to this class alone: ArgCheckOutLocation here uses index 3, while the check-in
    // message uses 7 for its slot of the same name.
    m_Argument.insert (ArgCheckOutLocation, new StringProperty ());
    m_Argument.insert (ArgVersionDelta, new MapProperty ());
    m_Argument.insert (ArgCompression, new BooleanProperty () );

    // results
    m_Result.insert (ResFieldErrorList, new ListProperty ());
    // Every result begins as an empty property of the type its getter casts to, so the getters
    // work before any setter runs.
    m_Result.insert (ResFxCookie, new IntProperty ());
    m_Result.insert (ResFxPort, new IpAddressProperty ());
      m_Result.insert (ResFileSizeList, new ListProperty ());
      m_Result.insert (ResCheckedOutVersion,new DOCVersion() );
      m_Result.insert (ResFileNameList, new ListProperty());

      // further arguments
      m_Argument.insert (ArgCondition, new StringProperty ());

      // The condition string above and this cluster SID are registered after the results, and
      // their keys continue after the result keys at 1006 and 1007.
      m_Argument.insert (ArgClusterSID, new IntProperty ());

    m_Argument.insert (ArgAuditRecords, new ListProperty ());
    m_Argument.insert (ArgNotificationRecords, new ListProperty ());
  }


  // ------------------------------------------------------------
  // constructor filling in arguments
  // ------------------------------------------------------------

    public CmsCheckoutVersionBySID (
    CiString ArgLibraryName_,
    int ArgWorkspaceSID_,
    int ArgVersionSID_,
    String ArgCheckOutLocation_,
    MapProperty ArgVersionDelta_,
    boolean ArgCompression_,
    String ArgCondition_,
    int ArgClusterSID_,
    ListProperty ArgAuditRecords_,
    ListProperty ArgNotificationRecords_
    )
  {
      // The workspace SID is wrapped in an IntProperty and, together with the library name, handed
      // only to the superclass.
      super (cidCmsCheckoutVersionBySID, ArgLibraryName_, new IntProperty (ArgWorkspaceSID_),
             true, 0, intMessageVersion);
      setName ("CmsCheckoutVersionBySID");

    // arguments
    m_Argument.insert (ArgVersionSID, new IntProperty (ArgVersionSID_));
    m_Argument.insert (ArgCheckOutLocation, new StringProperty (ArgCheckOutLocation_));
      // The delta map and the two record lists are inserted as given, while the scalar arguments
      // are each wrapped in a new property.
      m_Argument.insert (ArgVersionDelta, ArgVersionDelta_);
      m_Argument.insert (ArgCompression, new BooleanProperty (ArgCompression_));

    // results
      m_Result.insert (ResFieldErrorList, new ListProperty ());
      // Filled-in arguments do not affect the results, which start as the same empty placeholders
      // as in the default constructor.
      m_Result.insert (ResFxCookie, new IntProperty ());
      m_Result.insert (ResFxPort, new IpAddressProperty ());
      m_Result.insert (ResFileSizeList, new ListProperty ());
      m_Result.insert (ResCheckedOutVersion,new DOCVersion() );
      m_Result.insert (ResFileNameList, new ListProperty());


      // further arguments
      m_Argument.insert (ArgCondition, new StringProperty (ArgCondition_));
      m_Argument.insert (ArgClusterSID, new IntProperty (ArgClusterSID_));

    m_Argument.insert (ArgAuditRecords, ArgAuditRecords_);
    m_Argument.insert (ArgNotificationRecords, ArgNotificationRecords_);

  }


  // ------------------------------------------------------------
  // get methods for arguments
  // ------------------------------------------------------------

    public int getArgVersionSID ()
    {
      return ((IntProperty)m_Argument.get (ArgVersionSID)).getData ();
    }

    public String getArgCheckOutLocation ()
    {
      return ((StringProperty)m_Argument.get (ArgCheckOutLocation)).getData ();
    }

    public MapProperty getArgVersionDelta()
    {
       return (MapProperty)m_Argument.get(ArgVersionDelta);
    }

    // get method for compression flag
    public boolean getArgCompression()
    {
        // Unwraps the BooleanProperty stored by either constructor; after the default constructor
        // it is whatever a no-argument BooleanProperty holds.
        return ((BooleanProperty)m_Argument.get(ArgCompression)).getData();
    }

    // results
    public ListProperty getResFieldErrorList () {
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }

    public void setResFieldErrorList (ListProperty ResFieldErrorList_) {
        m_Result.remove (ResFieldErrorList);
        m_Result.insert (ResFieldErrorList, ResFieldErrorList_);
    }

    public int getResFxCookie () {
        // Casts the result slot to IntProperty and unwraps it, so callers get an int rather than
        // the property.
        return ((IntProperty)m_Result.get(ResFxCookie)).getData ();
    }

    public void setResFxCookie (int ResFxCookie_) {
        // Unlike the other result setters here, this one uses put with a freshly wrapped
        // IntProperty instead of removing the old entry and inserting an object.
        m_Result.put (ResFxCookie, new IntProperty (ResFxCookie_));
    }

    public IpAddressProperty getResFxPort () {
        return (IpAddressProperty) m_Result.get (ResFxPort);
    }

    public void setResFxPort (IpAddressProperty ResFxPort_) {
        // Removes the constructor's placeholder first, then inserts the caller's IpAddressProperty
        // under the same key.
        m_Result.remove (ResFxPort);
        m_Result.insert (ResFxPort, ResFxPort_);
    }

    public ListProperty getResFileSizeList () {
        return (ListProperty) m_Result.get(ResFileSizeList);
    }

    public void setResFileSizeList (ListProperty ResFileSizeList_)
    {
        m_Result.remove (ResFileSizeList);
        m_Result.insert (ResFileSizeList, ResFileSizeList_);
    }



  public DOCVersion getResCheckedOutVersion () {
    return (DOCVersion)m_Result.get (ResCheckedOutVersion);
  }

  public void setResCheckedOutVersion (DOCVersion ResCheckedOutVersion_) {
    // Uses the same remove-then-insert order as the other object result setters, keyed by
    // ResCheckedOutVersion at index 1004.
    m_Result.remove (ResCheckedOutVersion);
    m_Result.insert (ResCheckedOutVersion, ResCheckedOutVersion_);
  }

  public ListProperty getResFileNameList () {
    return (ListProperty) m_Result.get (ResFileNameList);
  }

  public void setResFileNameList (ListProperty ResFileNameList_) {
    m_Result.remove (ResFileNameList);
    m_Result.insert (ResFileNameList, ResFileNameList_);
  }


  public String getArgCondition () {
        return ((StringProperty)m_Argument.get (ArgCondition)).getData ();
    }

  public int getArgClusterSID ()
  {
    return ((IntProperty)m_Argument.get (ArgClusterSID)).getData ();
  }

  public ListProperty getArgAuditRecords () {
      return (ListProperty) m_Argument.get(ArgAuditRecords);
  }

  public ListProperty getArgNotificationRecords () {
      return (ListProperty) m_Argument.get(ArgNotificationRecords);
  }

  // ------------------------------------------------------------
  // arguments
  // ------------------------------------------------------------

  protected static final Long ArgVersionSID = Property.CLong[2];
  /**
   * Argument keys use consecutive indices 2 to 5.
   */
  protected static final Long ArgCheckOutLocation = Property.CLong[3];
  protected static final Long ArgVersionDelta = Property.CLong[4];
  protected static final Long ArgCompression = Property.CLong[5];


  //results
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    /**
     * Result keys run from 1000 to 1005, in the order the constructors insert them.
     */
    protected static final Long ResFxCookie = Property.CLong[1001];
    protected static final Long ResFxPort = Property.CLong[1002];
    protected static final Long ResFileSizeList = Property.CLong[1003];
    protected static final Long ResCheckedOutVersion = Property.CLong[1004];
    protected static final Long ResFileNameList = Property.CLong[1005];

  // further arguments
  protected static final Long ArgCondition = Property.CLong[1006];
  /**
   * The later arguments take indices 1006 to 1009, past the six result keys, so no argument and
   * result share an index.
   */
  protected static final Long ArgClusterSID = Property.CLong[1007];



  protected static final Long ArgAuditRecords = Property.CLong[1008];
  protected static final Long ArgNotificationRecords = Property.CLong[1009];


  /**
   * Passed to both superclass calls as the message version.
   */
  protected static final int intMessageVersion = 3;

}
