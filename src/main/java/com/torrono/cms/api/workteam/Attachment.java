/*
 * Models an Item holding file content, with an ApplicationFormat, a sequence number, a Type, a
 * comment and an owner. Content comes in through setCopy, from a File or from an InputStream with
 * a given length. It goes out through getCopy, to a File or to an OutputStream, and getSize
 * reports its size as a Long. Type is a set of string-valued constants.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public interface Attachment extends Item {
	 void setApplicationFormat(ApplicationFormat aApplicationFormat) throws WorkteamException;
  ApplicationFormat getApplicationFormat() throws WorkteamException;
   	 void setSequenceNumber(Integer aSequenceNumber) throws WorkteamException;
  Integer getSequenceNumber() throws WorkteamException;
  	 void setType(Type aType) throws WorkteamException;
  Type getType() throws WorkteamException;
  	 User getOwner() throws WorkteamException;
  	 void setComment(String aComment) throws WorkteamException;
  String getComment() throws WorkteamException;
 	 Long getSize() throws WorkteamException;
  	 void setCopy(File aFile) throws WorkteamException;
  void getCopy(File aFile) throws WorkteamException;
  	 void setCopy(InputStream aInputStream,long aInputLength) throws WorkteamException;
  void getCopy(OutputStream aOutputStream) throws WorkteamException;
  public static class Type {
		private String type;
		public String getType() {
			return type;
		}
		protected Type(String aType) {
			type = aType;
		}
		/**
		 * Equality compares the type strings, and hashCode hashes the same string, so the two stay
		 * consistent. A Type made with "RASTER" equals RASTER.
		 */
		public boolean equals(Object anObject) {
			if (!(anObject instanceof Type)) {
				return false;
			}
			Type cmpType = (Type)anObject;
			return getType().equals(cmpType.getType());
		}
		public int hashCode() {
			return type.hashCode();
		}
		/**
		 * toString returns the raw type string, for example "CONTENT".
		 */
		public String toString() {
			return getType();
		}
		
		public static final Type ANNOTATION = new Type("ANNOTATION");
  		public static final Type RASTER = new Type("RASTER");
  		public static final Type VECTOR = new Type("VECTOR");
  		public static final Type THUMBNAIL = new Type("THUMBNAIL");
  		public static final Type CONTENT = new Type("CONTENT");
	}
}
