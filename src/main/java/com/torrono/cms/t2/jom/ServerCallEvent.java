/*
 * Event object that carries one server call's name, elapsed time and stack trace. The fields are
 * set through setters after construction and read back by listeners.
 */
package com.torrono.cms.t2.jom;

import java.util.EventObject;

public class ServerCallEvent
      extends EventObject {
   public ServerCallEvent(Object source_) {
      super(source_);
   }

   public void setCallName(String callName_) {
      _callName = callName_;
   }

   /**
    * The value is stored and returned by getTime unchanged.
    */
   public void setElapsedTime(int time_) {
      _time = time_;
   }

   public void setStackTrace(String stackTrace_) {
      _stackTrace = stackTrace_;
   }

   public String getCallName() {
      return (_callName);
   }

   public int getTime() {
      return (_time);
   }
   
   public String getStackTrace(){
      return (_stackTrace);
   }

   private String _callName;
   private int _time;
   private String _stackTrace;
}
