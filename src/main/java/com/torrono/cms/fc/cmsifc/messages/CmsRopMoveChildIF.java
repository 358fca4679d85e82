/*
 * Declares the argument getters of CmsRopMoveChild: child, relationship type, new parent, and the
 * audit and notification lists.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsRopMoveChildIF {

    public int getArgChildSID();

    public long getArgRelationshipTypeSID();

    public int getArgNewParentSID();

    public ListProperty getArgAuditRecords();

    public ListProperty getArgNotificationRecords();

}
