/*
 * Describes a request that starts a transfer from an upload cache stream. The stream SID and an
 * attachment flag go into m_Argument, and a stream SID, a record map and a field error list come
 * back in m_Result. Both constructors seed every result key with a default-constructed property,
 * so the result getters find an entry before a reply is set. The int result is replaced through
 * put with a new IntProperty. The map and list results are removed and then inserted, so the key
 * holds the caller's object.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsStartUploadCacheTransfer extends CmsMessage 
                                         implements CmsStartUploadCacheTransferIF
{

  public CmsStartUploadCacheTransfer() 
  {
    super(cidCmsStartUploadCacheTransfer,  /* type */
          true, /* needs a security token */
          0,     /* old style message version */
          intMessageVersion); /* new style message version */
    setName("CmsStartUploadCacheTransfer");
        
    // set the argument property list
    m_Argument.insert(ArgUploadCacheStreamSID,new IntProperty());
    m_Argument.insert(ArgIsAttachment,new BooleanProperty());

    m_Result.insert(ResstreamSID,new IntProperty());
    m_Result.insert(ResRecord,new MapProperty());
    m_Result.insert(ResFieldErrorList,new ListProperty());
  }


  public CmsStartUploadCacheTransfer(CiString ArgLibraryName_,
                                     int ArgUploadCacheStreamSID_,
                                     boolean ArgIsAttachment_)
  {
    // Unlike messages that pass a workspace SID IntProperty in this position, this one passes null
    // as the third superclass argument.
    super(cidCmsStartUploadCacheTransfer,    /* type */
          ArgLibraryName_,/* library name */
          null,    /* $$$ 'Session Token' will be set during runtime */
          true,   /* needs a security token */
          0,       /* old style message version */
          intMessageVersion); /* new style message version */
    setName("CmsStartUploadCacheTransfer");
        
    // set the argument property list
    m_Argument.insert(ArgUploadCacheStreamSID,new IntProperty(ArgUploadCacheStreamSID_));
    m_Argument.insert(ArgIsAttachment,new BooleanProperty(ArgIsAttachment_));


    m_Result.insert(ResstreamSID,new IntProperty());
    m_Result.insert(ResRecord,new MapProperty());
    m_Result.insert(ResFieldErrorList,new ListProperty());
  }


  public int getArgUploadCacheStreamSID()
  {
      int rc = ((IntProperty)m_Argument.get(ArgUploadCacheStreamSID)).getData();
      return rc;
  }

  public boolean getArgIsAttachment()
  {
      boolean brc = ((BooleanProperty)m_Argument.get(ArgIsAttachment)).getData();
      return brc;
  }


  /**
   * Reads the stream SID from m_Result, not the upload cache stream SID in m_Argument; the two
   * values live in separate lists under separate keys.
   */
  public int getResstreamSID()
  {
    int rc = ((IntProperty)m_Result.get(ResstreamSID)).getData();
    return rc;
  }

  public void setResstreamSID(int ResstreamSID_)
  {
    m_Result.put(ResstreamSID,new IntProperty(ResstreamSID_));
  }


  public MapProperty getResRecord()
  {
      return (MapProperty)m_Result.get(ResRecord);
  }
  
  public void setResRecord(MapProperty ResRecord_)
  {
    m_Result.remove(ResRecord);
    m_Result.insert(ResRecord,ResRecord_);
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
   * Argument keys use indexes 0 and 1 of Property.CLong and result keys use 1000 to 1002, so each
   * key is distinct within its own list.
   */
  protected static final Long ArgUploadCacheStreamSID = Property.CLong[0];
  protected static final Long ArgIsAttachment = Property.CLong[1];

  protected static final Long ResstreamSID = Property.CLong[1000];
  protected static final Long ResRecord = Property.CLong[1001];
  protected static final Long ResFieldErrorList = Property.CLong[1002];

  /**
   * Sent as the new style message version by both constructors.
   */
  protected static final int intMessageVersion = 1;
}
