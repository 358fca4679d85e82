/*
 * Router message wrapping a single Serializable payload, which getData returns as a plain Object.
 */
package com.torrono.cms.fc.net.msgrouter;

import java.io.Serializable;

public class RouterDataMsg extends RouterMsg {

  public RouterDataMsg(Serializable data_) {
    m_data = data_;
  }

  public Object getData() {
    return m_data;
  }

  //
  // members
  //
  private Serializable m_data;

  /**
    * Constant for object serialization.
    */
   static final long serialVersionUID = -350697279859280373L;
}
