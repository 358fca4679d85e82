/*
 * Access to an attachment update's SID and delta, and get and set for its field-error list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUpdateAttachmentIF {

    public int getArgAttachmentSID();

    public MapProperty getArgDelta();

    public ListProperty getResFieldErrorList();

    public void setResFieldErrorList(ListProperty ResFieldErrorList);
}
