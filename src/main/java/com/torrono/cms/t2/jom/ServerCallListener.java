/*
 * Callback that receives a ServerCallEvent for each reported server call.
 */
package com.torrono.cms.t2.jom;

import java.util.EventListener;

public interface ServerCallListener
      extends EventListener {
   void serverCalled(ServerCallEvent event);
}
