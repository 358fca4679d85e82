/*
 * Models an Item that links to a child version, carrying a sequence number, a URL, a type string,
 * a relative path, a free-form Map of data and a State. State is a typed int constant with the
 * values CONFIRM, ATTACH and DETACH.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Map;

public interface Association extends Item {
	 void setSequenceNumber(Integer aSequenceNumber) throws WorkteamException;
  Integer getSequenceNumber() throws WorkteamException;
  	 void setChildVersionId(String aChildVersionId) throws WorkteamException;
  String getChildVersionId() throws WorkteamException;
 	void setUrl(String aURL) throws WorkteamException;
	String getUrl() throws WorkteamException;
 	void setType(String aType) throws WorkteamException;
	String getType() throws WorkteamException;
 	void setRelativePath(String aRelativePath) throws WorkteamException;
  String getRelativePath() throws WorkteamException;
  	 void setData(Map aData) throws WorkteamException;
  Map getData() throws WorkteamException;
   	 void setState(State aState) throws WorkteamException;
  State getState() throws WorkteamException;
  
  /**
   * Both equals and hashCode use only the int, so any State built with the number 1 equals ATTACH
   * and lands in the same hash bucket.
   */
  public static class State {
		private int state;
		public int getState() {
			return state;
		}
		/**
		 * The constructor is protected, so new states can only be made by this class, by
		 * subclasses or by code in the same package.
		 */
		protected State(int aState) {
			state = aState;
		}
		public boolean equals(Object anObject) {
			if (!(anObject instanceof State)) {
				return false;
			}
			State cmpState = (State)anObject;
			return getState() == cmpState.getState();
		}
		public int hashCode() {
			return getState();
		}
		  public static final State CONFIRM = new State(0);
		  public static final State ATTACH = new State(1);
		  public static final State DETACH = new State(2);
	}
}
