package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * see DMS - AliasSearch
 */
public class CmsAliasSearch extends CmsMessage implements CmsAliasSearchIF
{
  /**
   * see DMS - AliasSearch
   */
  public CmsAliasSearch ()
  {
    // The no-argument form registers empty properties for every key, so each getter's cast finds
    // the type it expects.
    super (cidCmsAliasSearch,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAliasSearch");

    // define all argument and results
    m_Argument.insert (ArgCondition,new StringProperty ());
    m_Argument.insert (ArgColumns,new ListProperty ());
    m_Argument.insert (ArgOrder,new ListProperty ());
    m_Argument.insert (ArgRowsToSkip,new IntProperty ());
    m_Argument.insert (ArgRowsToReturn,new IntProperty ());
    m_Result.insert (ResOverflow,new BooleanProperty ());
    m_Result.insert (ResAliases,new ListProperty ());
  }

  /**
   * see DMS - AliasSearch
   *
   * @param ArgLibraryName_ library name
   * @param ArgCondition_ The queried condition.
   * @param ArgColumns_ The properties that should be returned in the result.
   * @param ArgOrder_ The properties that should be used to sort the result in the order specified.
   * @param ArgRowsToSkip_ The offset.
   * @param ArgRowsToReturn_ The maximum number of records to return in the result.
   */
  public CmsAliasSearch (CiString ArgLibraryName_,
                         String ArgCondition_,
                         ListProperty ArgColumns_,
                         ListProperty ArgOrder_,
                         int ArgRowsToSkip_,
                         int ArgRowsToReturn_)
  {
    super (cidCmsAliasSearch,ArgLibraryName_,null,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAliasSearch");

    // define all argument and results
    m_Argument.insert (ArgCondition,new StringProperty (ArgCondition_));
    // Unlike the scalar arguments, the column and order lists are inserted as given rather than
    // wrapped in new properties.
    m_Argument.insert (ArgColumns,ArgColumns_);
    m_Argument.insert (ArgOrder,ArgOrder_);
    // With 20 rows to skip and 10 to return, the result covers at most matches 21 to 30.
    m_Argument.insert (ArgRowsToSkip,new IntProperty (ArgRowsToSkip_));
    m_Argument.insert (ArgRowsToReturn,new IntProperty (ArgRowsToReturn_));
    m_Result.insert (ResOverflow,new BooleanProperty ());
    m_Result.insert (ResAliases, new ListProperty ());
  }

  /**
   * get argument ArgCondition
   */
   public String getArgCondition ()
   {
     return ((StringProperty)m_Argument.get (ArgCondition)).getData ();
   }

  /**
   * get argument ArgColumns
   */
   public ListProperty getArgColumns ()
   {
     // Returns the stored list itself rather than its data, unlike the scalar getters.
     return (ListProperty)m_Argument.get (ArgColumns);
   }

  /**
   * get argument ArgOrder
   */
   public ListProperty getArgOrder ()
   {
     return (ListProperty)m_Argument.get (ArgOrder);
   }

  /**
   * get argument ArgRowsToSkip
   */
   public int getArgRowsToSkip ()
   {
     return ((IntProperty)m_Argument.get (ArgRowsToSkip)).getData ();
   }

  /**
   * get argument ArgRowsToReturn
   */
   public int getArgRowsToReturn ()
   {
     return ((IntProperty)m_Argument.get (ArgRowsToReturn)).getData ();
   }

  /**
   * get result ResOverflow
   */
   public boolean getResOverflow ()
   {
     return ((BooleanProperty)m_Result.get (ResOverflow)).getData ();
   }

  /**
   * set result ResOverflow
   */
   public void setResOverflow (boolean ResOverflow_)
   {
     // Always stores a new BooleanProperty, so the cast in getResOverflow holds after any call.
     m_Result.put (ResOverflow, new BooleanProperty (ResOverflow_));
   }

  /**
   * get result ResAliases
   */
   public ListProperty getResAliases ()
   {
     return (ListProperty)m_Result.get (ResAliases);
   }

  /**
   * set result ResAliases
   */
   public void setResAliases (ListProperty ResAliases_)
   {
     // The old list is removed before the given one is inserted; unlike setResOverflow, the value
     // is not wrapped.
     m_Result.remove (ResAliases);
     m_Result.insert (ResAliases,ResAliases_);
   }

  /**
  * head of argument property list 
  */
  protected static final Long ArgCondition = Property.CLong[0];
  protected static final Long ArgColumns = Property.CLong[1];
  protected static final Long ArgOrder = Property.CLong[2];
  protected static final Long ArgRowsToSkip = Property.CLong[3];
  protected static final Long ArgRowsToReturn = Property.CLong[4];
  
  /**
  * head of result property list 
  */
  protected static final Long ResOverflow = Property.CLong[1000];
  /**
   * Result keys use indices 1000 and 1001, apart from the argument indices 0 to 4.
   */
  protected static final Long ResAliases = Property.CLong[1001];

  protected static final int intMessageVersion = 1;

}
