/*
 * Describes a search over the member trustees of one workspace or folder level. The caller's
 * condition, column list, paging counts, trustee types, enabled filter and parent SID go into
 * m_Argument, and the reply fills the trustee list, an overflow flag and a field error list in
 * m_Result. Both constructors put a default-constructed object under every result key, so each
 * result key has an entry before a reply arrives. Scalar arguments are wrapped in property objects
 * on the way in and unwrapped by the getters, while list arguments are stored and returned as
 * ListProperty objects.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * This message searches workspace member trustees in the members of the specified Workspace/Folder.
 */
public class CmsSingleLevelWorkspaceMemberSearch extends CmsMessage 
                                                 implements CmsSingleLevelWorkspaceMemberSearchIF
{
	
  public CmsSingleLevelWorkspaceMemberSearch() 
  {
    super(cidCmsSingleLevelWorkspaceMemberSearch,  /* type */
          true, /* needs a security token */
          0,     /* old style message version */
          intMessageVersion);    /* new style message version */
    setName("CmsSingleLevelWorkspaceMemberSearch");
        
    // set the argument property list
    m_Argument.insert(ArgCondition,new StringProperty());
    m_Argument.insert(ArgColumns,new ListProperty());
    m_Argument.insert(ArgRowsToSkip,new IntProperty());
    m_Argument.insert(ArgRowsToReturn,new IntProperty());
    m_Argument.insert(ArgTrusteeTypes,new ListProperty());
    m_Argument.insert(ArgFilterEnabledTrustees,new BooleanProperty());
    m_Argument.insert(ArgParentSID,new IntProperty());


    // set the result property list
    m_Result.insert(ResTrustees,new ListProperty());
    m_Result.insert(ResOverflow,new BooleanProperty());
    m_Result.insert(ResFieldErrorList,new ListProperty());
  }

  
  public CmsSingleLevelWorkspaceMemberSearch(CiString ArgLibraryName_,
                                             int ArgWorkspaceSID_,
                                             String ArgCondition_,
                                             ListProperty ArgColumns_,
                                             int ArgRowsToSkip_,
                                             int ArgRowsToReturn_,
                                             ListProperty ArgTrusteeTypes_,
                                             boolean ArgFilterEnabledTrustees_,
                                             int ArgParentSID_)
  {
    // The workspace SID is handed to CmsMessage rather than stored in m_Argument, while
    // ArgParentSID_ travels separately as an argument.
    super(cidCmsSingleLevelWorkspaceMemberSearch,    /* type */
          ArgLibraryName_,/* library name */
          new IntProperty(ArgWorkspaceSID_),   /* workspace SID */
          true,   /* needs a security token */
          0,       /* old style message version */
          intMessageVersion);      /* new style message version */
    setName("CmsSingleLevelWorkspaceMemberSearch");
        
    // set the argument property list
    m_Argument.insert(ArgCondition,new StringProperty(ArgCondition_));
    m_Argument.insert(ArgColumns,ArgColumns_);
    // For example, ArgRowsToSkip_ 20 and ArgRowsToReturn_ 10 are stored as IntProperty(20) under
    // CLong[2] and IntProperty(10) under CLong[3], and the two getters unwrap them back to 20 and
    // 10.
    m_Argument.insert(ArgRowsToSkip,new IntProperty(ArgRowsToSkip_));
    m_Argument.insert(ArgRowsToReturn,new IntProperty(ArgRowsToReturn_));
    m_Argument.insert(ArgTrusteeTypes,ArgTrusteeTypes_);
    m_Argument.insert(ArgFilterEnabledTrustees,new BooleanProperty(ArgFilterEnabledTrustees_));
    m_Argument.insert(ArgParentSID,new IntProperty(ArgParentSID_));


    // set the default result property list
    m_Result.insert(ResTrustees,new ListProperty());
    m_Result.insert(ResOverflow,new BooleanProperty());
    m_Result.insert(ResFieldErrorList,new ListProperty());
  }


  /**
   * Each getter casts the stored entry to the type its constructor inserted, so a different
   * property type under the key makes the cast throw ClassCastException.
   */
  public String getArgCondition()
  {
      String sRc = ((StringProperty)m_Argument.get(ArgCondition)).getData();
      return sRc;
  }

  public ListProperty getArgColumns()
  {
      return (ListProperty)m_Argument.get(ArgColumns);
  }

  public int getArgRowsToSkip()
  {
      int rc = ((IntProperty)m_Argument.get(ArgRowsToSkip)).getData();
      return rc;
  }

  public int getArgRowsToReturn()
  {
      int rc = ((IntProperty)m_Argument.get(ArgRowsToReturn)).getData();
      return rc;
  }

  public ListProperty getArgTrusteeTypes()
  {
      return (ListProperty)m_Argument.get(ArgTrusteeTypes);
  }

  public boolean getArgFilterEnabledTrustees()
  {
      boolean brc = ((BooleanProperty)m_Argument.get(ArgFilterEnabledTrustees)).getData();
      return brc;
  }

  public int getArgParentSID()
  {
      int rc = ((IntProperty)m_Argument.get(ArgParentSID)).getData();
      return rc;
  }


  public ListProperty getResTrustees()
  {
    return (ListProperty)m_Result.get(ResTrustees);
  }
  
  /**
   * Removes the constructor's default list before inserting the reply's list under the same key,
   * so the key is bound to the new object; setResFieldErrorList follows the same steps.
   */
  public void setResTrustees(ListProperty ResTrustees_)
  {
    m_Result.remove(ResTrustees);
    m_Result.insert(ResTrustees,ResTrustees_);
  }
  
  public boolean getResOverflow()
  {
    boolean brc = ((BooleanProperty)m_Result.get(ResOverflow)).getData();
    return brc;
  }

  /**
   * Scalar results are replaced with put and a fresh BooleanProperty, while list results use
   * remove followed by insert.
   */
  public void setResOverflow(boolean ResOverflow_)
  {
    m_Result.put(ResOverflow,new BooleanProperty(ResOverflow_));
  }

  public ListProperty getResFieldErrorList()
  {
    return (ListProperty)m_Result.get(ResFieldErrorList);
  }
  
  public void setResFieldErrorList(ListProperty ResFieldErrorList_)
  {
    m_Result.remove(ResFieldErrorList);
    m_Result.insert(ResFieldErrorList,ResFieldErrorList_);
  }

  /**
   * Argument keys use indexes 0 to 6 of Property.CLong and result keys use 1000 to 1002, which
   * keeps the two numeric ranges apart.
   */
  protected static final Long ArgCondition = Property.CLong[0];
  protected static final Long ArgColumns = Property.CLong[1];
  protected static final Long ArgRowsToSkip = Property.CLong[2];
  protected static final Long ArgRowsToReturn = Property.CLong[3];
  protected static final Long ArgTrusteeTypes = Property.CLong[4];
  protected static final Long ArgFilterEnabledTrustees = Property.CLong[5];
  protected static final Long ArgParentSID = Property.CLong[6];

  protected static final Long ResTrustees = Property.CLong[1000];
  protected static final Long ResOverflow = Property.CLong[1001];
  protected static final Long ResFieldErrorList = Property.CLong[1002];

  /**
   * Both constructors pass this value to CmsMessage as the new style message version.
   */
  protected static final int intMessageVersion = 1;
}
