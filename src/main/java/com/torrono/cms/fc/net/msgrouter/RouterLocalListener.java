/*
 * Receives router messages and reports its queue size and message filter.
 */
package com.torrono.cms.fc.net.msgrouter;

public interface RouterLocalListener
{

  static final long MAX_QUEUE_SIZE = 10000;

  public void processRouterMsg(RouterMsg msg);

  public long getQueueSize();

  public RouterMsgFilter getRouterMsgFilter();



}
