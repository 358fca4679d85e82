/*
 * Builds a request that carries a workspace destruction time together with audit and notification
 * record lists, all kept in the inherited argument list m_Argument under fixed keys. The
 * no-argument constructor fills each key with a default-constructed property, so the getters find
 * an entry before any data is set. The full constructor stores the caller's objects instead, and
 * it hands the workspace SID to the superclass rather than to m_Argument. The three getters cast
 * back to the types inserted, so each key must hold the property type its getter expects.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

public class CmsSetWorkspaceDestructionTime extends CmsMessage 
                                         implements CmsSetWorkspaceDestructionTimeIF
{
	
  public CmsSetWorkspaceDestructionTime() 
  {
    super(cidCmsSetWorkspaceDestructionTime,  /* type */
          true, /* needs a security token */
          0,     /* old style message version */
          intMessageVersion);    /* new style message version */
    setName("CmsSetWorkspaceDestructionTime");
        
    // set the argument property list
    m_Argument.insert(ArgDestructionTime,new TimeProperty());
    m_Argument.insert(ArgAuditRecords,new ListProperty());
    m_Argument.insert(ArgNotificationRecords,new ListProperty());
  }

  
  public CmsSetWorkspaceDestructionTime(CiString ArgLibraryName_,
                                      int ArgWorkspaceSID_,
                                      TimeProperty ArgDestructionTime_,
                                      ListProperty ArgAuditRecords_,
                                      ListProperty ArgNotificationRecords_)
  {
    // The workspace SID goes to CmsMessage as an IntProperty, and no getter in this class reads it
    // back.
    super(cidCmsSetWorkspaceDestructionTime,    /* type */
          ArgLibraryName_,/* library name */
          new IntProperty(ArgWorkspaceSID_),   /* workspace SID */
          true,   /* needs a security token */
          0,       /* old style message version */
          intMessageVersion);      /* new style message version */
    setName("CmsSetWorkspaceDestructionTime");
        
    // set the argument property list
    m_Argument.insert(ArgDestructionTime,ArgDestructionTime_);
    m_Argument.insert(ArgAuditRecords,ArgAuditRecords_);
    m_Argument.insert(ArgNotificationRecords,ArgNotificationRecords_);
  }


  public TimeProperty getArgDestructionTime()
  {
      return (TimeProperty)m_Argument.get(ArgDestructionTime);
  }

  public ListProperty getArgAuditRecords()
  {
      return (ListProperty)m_Argument.get(ArgAuditRecords);
  }

  public ListProperty getArgNotificationRecords()
  {
      return (ListProperty)m_Argument.get(ArgNotificationRecords);
  }

  /**
   * Argument keys take indexes 0 to 2 of Property.CLong, and each key must stay distinct within
   * m_Argument.
   */
  protected static final Long ArgDestructionTime = Property.CLong[0];
  protected static final Long ArgAuditRecords = Property.CLong[1];
  protected static final Long ArgNotificationRecords = Property.CLong[2];

  protected static final int intMessageVersion = 1;
}
