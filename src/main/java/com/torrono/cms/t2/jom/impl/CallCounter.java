/*
 * Keeps a per-API call count and total call time, keyed by numeric API ID. Each increment also
 * notifies the registered ServerCallListener objects with the API name, the elapsed time and the
 * caller's stack trace. Names come from a static map built once by reflection over the public int
 * fields of CmsMessageConstants; unmapped IDs read as "Unknown API". increment, toString and the
 * listener add and remove methods synchronize on the instance, and listeners are fired from inside
 * increment's lock.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.cmsifc.CmsMessageConstants;
import com.torrono.cms.fc.cmsifc.IApiStatTable;
import com.torrono.cms.t2.jom.ServerCallEvent;
import com.torrono.cms.t2.jom.ServerCallListener;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class CallCounter implements IApiStatTable {

  /**
   * Built once when the class loads.
   */
  private static HashMap myTranslationMap = makeTranslationMap();
  
  /**
   * Holds no duplicates, because addServerCallListener checks contains before adding.
   */
  private LinkedList myServerCallListeners = new LinkedList();

  public synchronized void increment(int iApiID_, int iCallTime_) {
    Integer iKey = new Integer(iApiID_);
    OneCallCounter occ = (OneCallCounter)myCalls.get(iKey);
    if (occ == null) {
      occ = new OneCallCounter(iApiID_);
      myCalls.put(iKey, occ);
    }
    occ.increment(iCallTime_);

	// The exception is created only to capture the current stack and is never thrown. This costs a
	// stack walk and string formatting on every counted call.
	RuntimeException rte = new RuntimeException();	
	StringWriter writer = new StringWriter();
	PrintWriter prt = new PrintWriter(writer);
	rte.printStackTrace(prt);
		
	// Listeners run on the calling thread while this instance's lock is held, so a slow listener
	// delays every other counter call.
	fireServerCalled(lookUpNameForAPI(iApiID_), iCallTime_, writer.toString());
  }

  public synchronized String toString() {
    // Each row follows as "CC:, id, name, time, count". For example, two calls to API 7 taking 10
    // and 15 give "CC:, 7, <name>, 25, 2".
    StringBuffer sb = new StringBuffer( "\nCC: ,API ID, Name, Time, Num Calls\n");
    Collection entries = myCalls.values();
    Iterator iter = entries.iterator();
    while (iter.hasNext()) {
      OneCallCounter occ = (OneCallCounter)iter.next();
      sb.append(occ.toString());
    }
    return sb.toString();
  }
  class OneCallCounter {

    OneCallCounter(int iApiID_) {
      myAPIID = iApiID_;
    }
    public void increment(int iCallTime_) {
      this.myTotalCallTime += iCallTime_;
      this.myTotalCallCount++;
    }
    public String toString() {
      String strReturn = new String(
        (new StringBuffer("CC:, ")).append(myAPIID
        ).append(", ").append(lookUpNameForAPI(myAPIID)
        ).append(", ").append(myTotalCallTime
        ).append(", ").append(myTotalCallCount
        ).append("\n").toString());
      return strReturn;
    }
    private int myAPIID = 0;
    private int myTotalCallTime = 0;
    private int myTotalCallCount = 0;
  }
  private static HashMap makeTranslationMap() {
    HashMap hmReturn = new HashMap();
    populateTranslationMap(hmReturn);
    return hmReturn;
  }
  
  // maps each public int constant of CmsMessageConstants to its field name
  private static void populateTranslationMap(HashMap hm) {
    Class c = CmsMessageConstants.class;
    CmsMessage m = new CmsMessage();
    // getFields returns only public fields, including those inherited from supertypes.
    Field[] fa = c.getFields();
    for (int i = 0; i < fa.length; i++) {
      addCallEntry(fa[i], m, hm);
    }
  }
  
  private static void addCallEntry(Field f, CmsMessage m, HashMap hm) {
    try {
      String strFieldName = f.getName();
      // Static fields ignore the instance argument. A field whose type cannot widen to int throws
      // IllegalArgumentException, which is not caught. When two fields share a value, the later
      // field's name replaces the earlier one.
      int val = f.getInt(m);
      Integer key = new Integer(val);
      hm.put(key, strFieldName);
    } catch (IllegalAccessException iae){
      // This runs during static initialization, so the exception makes the class fail to load.
      throw new RuntimeException("Illegal access exception in addCallEntry");
    }
  }
  
  static String lookUpNameForAPI(int apiNum_) {
    Integer key = new Integer(apiNum_);
    String strReturn = (String)myTranslationMap.get(key);
    if (strReturn == null) {
      strReturn = "Unknown API";
    }
    return strReturn;
  }

  public synchronized void addServerCallListener(ServerCallListener listener)
  {
  	if (myServerCallListeners.contains(listener))
  	{
  		return;
  	}
  	myServerCallListeners.add(listener);
  	
  }

  public synchronized void removeServerCallListener(ServerCallListener listener)
  {
  	// Removing a listener that was never added changes nothing.
  	myServerCallListeners.remove(listener);
  }
  
  private void fireServerCalled(String callName, int time, String stackTrace)
  {
  	ServerCallEvent event = new ServerCallEvent(this);
  	event.setCallName(callName);
  	event.setElapsedTime(time);
  	event.setStackTrace(stackTrace);
  	Iterator listenerIter = myServerCallListeners.iterator();
  	while (listenerIter.hasNext())
  	{
  		ServerCallListener listener = (ServerCallListener)listenerIter.next();
  		listener.serverCalled(event);
  	}
  }
  
  private HashMap myCalls = new HashMap();
}
