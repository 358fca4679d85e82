/*
 * Access to a config-entry update's long SID and record delta, plus get and set for the
 * field-error list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUpdateConfigEntryIF
{

    public long getArgConfigEntrySID();

    public MapProperty getArgRecordDelta();

    public ListProperty getResFieldErrorList();

    public void setResFieldErrorList(ListProperty ResFieldErrorList);
}
