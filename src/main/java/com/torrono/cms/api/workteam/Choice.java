/*
 * An Item that is one answer option, with its text and an Integer position.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface Choice extends Item {
 void setText(String aText) throws WorkteamException;
  String getText()throws WorkteamException;
  void setPosition(Integer aPosition)throws WorkteamException;
  Integer getPosition()throws WorkteamException;
}
