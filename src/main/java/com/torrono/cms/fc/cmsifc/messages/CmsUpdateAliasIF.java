/*
 * Access to an alias update's SID and record delta, plus get and set for the field-error list
 * result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUpdateAliasIF
{

    public int getArgAliasSID();

    public MapProperty getArgRecordDelta();

    public ListProperty getResFieldErrorList();

    public void setResFieldErrorList(ListProperty ResFieldErrorList);
}
