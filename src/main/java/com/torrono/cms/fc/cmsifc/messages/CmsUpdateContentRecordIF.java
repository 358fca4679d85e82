/*
 * Access to a content-record update's five arguments, and get and set for its two results: an int
 * security-policy SID and a field-error list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUpdateContentRecordIF {

    public long getArgTableSID();

    public int getArgContentRecordSID();

    public MapProperty getArgDelta();

    public int getArgSecurityUsageState();

    public MapProperty getArgSecurityPolicyDelta();

    public int getResSecurityPolicySID();

    public void setResSecurityPolicySID(int ResSecurityPolicySID);

    public ListProperty getResFieldErrorList();

    public void setResFieldErrorList(ListProperty ResFieldErrorList);
}
