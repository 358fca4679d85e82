/*
 * A Document that holds configuration at a path, with a set of Trustees added and removed one at a
 * time. Its content can be read as a single value, as a collection of values or as a data string.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Document that is used as configuration.
 */
public interface ConfigDocument extends Document {
    void setPath(String aPath) throws WorkteamException;
	String getPath() throws WorkteamException;
	void addTrustee(Trustee aTrustee) throws WorkteamException;
	void removeTrustee(Trustee aTrustee) throws WorkteamException;
	Collection getTrustees() throws WorkteamException;
	void setValue(String aValue) throws WorkteamException;
	String getValue() throws WorkteamException;
	void setValues(Collection aValues) throws WorkteamException;
	Collection getValues() throws WorkteamException;
  void setData(String aData) throws WorkteamException;
	String getData() throws WorkteamException;
}
