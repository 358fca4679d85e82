package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * Perform aggregate operations on records.
 */
public class CmsAggregateRecords extends CmsMessage implements CmsAggregateRecordsIF
{
  /**
   * Perform aggregate operations on records.
   */
  public CmsAggregateRecords ()
  {
    // Table and field SIDs are stored as LongProperty and the function ID as IntProperty; the
    // getters cast to these same types.
    super (cidCmsAggregateRecords,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAggregateRecords");

    // define all argument and results
    m_Argument.insert (ArgTableSID,new LongProperty ());
    m_Argument.insert (ArgCondition,new StringProperty ());
    m_Argument.insert (ArgFunctionID,new IntProperty ());
    m_Argument.insert (ArgFieldSID,new LongProperty ());
    m_Result.insert (ResResult,new IntProperty ());
  }

  /**
   * Perform aggregate operations on records.
   *
   * @param ArgLibraryName_ The database name.
   * @param ArgTableSID_ The SID (table object id) of the table.
   * @param ArgCondition_ The aggregation condition.
   * @param ArgFunctionID_ The function id to be applied to the result.
   * @param ArgFieldSID_ The SID (field object id) of the field whose value is used to perform the operation.
   */
  public CmsAggregateRecords (CiString ArgLibraryName_,
                              long ArgTableSID_,
                              String ArgCondition_,
                              int ArgFunctionID_,
                              long ArgFieldSID_)
  {
    super (cidCmsAggregateRecords,ArgLibraryName_,null,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAggregateRecords");

    // define all argument and results
    m_Argument.insert (ArgTableSID,new LongProperty (ArgTableSID_));
    m_Argument.insert (ArgCondition,new StringProperty (ArgCondition_));
    m_Argument.insert (ArgFunctionID,new IntProperty (ArgFunctionID_));
    m_Argument.insert (ArgFieldSID,new LongProperty (ArgFieldSID_));
    // The result starts as an empty IntProperty, but the getter returns a plain Property and the
    // setter takes any Property, so callers must not assume the int type.
    m_Result.insert (ResResult,new IntProperty ());
  }

  /**
   * get argument ArgTableSID
   */
   public long getArgTableSID ()
   {
     return ((LongProperty)m_Argument.get (ArgTableSID)).getData ();
   }

  /**
   * get argument ArgCondition
   */
   public String getArgCondition ()
   {
     return ((StringProperty)m_Argument.get (ArgCondition)).getData ();
   }

  /**
   * get argument ArgFunctionID
   */
   public int getArgFunctionID ()
   {
     return ((IntProperty)m_Argument.get (ArgFunctionID)).getData ();
   }

  /**
   * get argument ArgFieldSID
   */
   public long getArgFieldSID ()
   {
     return ((LongProperty)m_Argument.get (ArgFieldSID)).getData ();
   }

  /**
   * get result ResResult
   */
   public Property getResResult ()
   {
     // Returns the stored property without a cast, so whatever type a caller set passes through
     // unchanged.
     return m_Result.get (ResResult);
   }

  /**
   * set result ResResult
   */
   public void setResResult (Property ResResult_)
   {
     // The old entry is removed before inserting, so the result holds only the given property
     // under this key.
     m_Result.remove (ResResult);
     m_Result.insert (ResResult,ResResult_);
   }

  /**
  * head of argument property list 
  */
  protected static final Long ArgTableSID = Property.CLong[0];
  protected static final Long ArgCondition = Property.CLong[1];
  protected static final Long ArgFunctionID = Property.CLong[2];
  protected static final Long ArgFieldSID = Property.CLong[3];
  
  /**
  * head of result property list 
  */
  protected static final Long ResResult = Property.CLong[1000];

  protected static final int intMessageVersion = 1;

}
