/*
 * Holds an update-content-record request with five arguments: a long table SID, an int record SID,
 * a field delta map, an int security usage state and a security-policy delta map. It has two
 * results, a security-policy SID and a field-error list. Both constructors seed both result slots.
 * The full constructor also passes a workspace SID, wrapped in an IntProperty, to CmsMessage. The
 * two result setters replace their entries in different ways, described at each setter.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdateContentRecord extends CmsMessage implements
        CmsUpdateContentRecordIF {

    /**
     * Seeds each argument with a default property of its getter's type, and seeds both results.
     * The result slots are therefore readable before any setter runs.
     */
    public CmsUpdateContentRecord() {

        super(cidCmsUpdateContentRecord, true, 0, intMessageVersion);

        setName("CmsUpdateContentRecord");
        m_Argument.insert(ArgTableSID, new LongProperty());
        m_Argument.insert(ArgContentRecordSID, new IntProperty());
        m_Argument.insert(ArgDelta, new MapProperty());
        m_Argument.insert(ArgSecurityUsageState, new IntProperty());
        m_Argument.insert(ArgSecurityPolicyDelta, new MapProperty());
        m_Result.insert(ResSecurityPolicySID, new IntProperty());
        m_Result.insert(ResFieldErrorList, new ListProperty());
    }

    /**
     * Scalar values are wrapped in new properties. The two maps, ArgDelta_ and
     * ArgSecurityPolicyDelta_, are inserted as the caller's objects.
     */
    public CmsUpdateContentRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, long ArgTableSID_,
            int ArgContentRecordSID_, MapProperty ArgDelta_, int ArgSecurityUsageState_, MapProperty ArgSecurityPolicyDelta_ ) {

        super(cidCmsUpdateContentRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);

        setName("CmsUpdateContentRecord");
        m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_) );
        m_Argument.insert(ArgContentRecordSID, new IntProperty(ArgContentRecordSID_) );
        m_Argument.insert(ArgDelta, ArgDelta_);
        m_Argument.insert(ArgSecurityUsageState, new IntProperty(ArgSecurityUsageState_) );
        m_Argument.insert(ArgSecurityPolicyDelta, ArgSecurityPolicyDelta_);
        // The security-policy SID result starts as a default IntProperty, the same seeding the
        // no-argument constructor uses.
        m_Result.insert(ResSecurityPolicySID, new IntProperty());
        m_Result.insert(ResFieldErrorList, new ListProperty());
    }

    @Override
    public long getArgTableSID() {
        return ((LongProperty) m_Argument.get(ArgTableSID)).getData();
    }
    @Override
    public int getArgContentRecordSID() {
        return ((IntProperty) m_Argument.get(ArgContentRecordSID)).getData();
    }
    @Override
    public MapProperty getArgDelta() {
        return (MapProperty) m_Argument.get(ArgDelta);
    }
    @Override
    public int getArgSecurityUsageState() {
        return ((IntProperty) m_Argument.get(ArgSecurityUsageState)).getData();
    }
    @Override
    public MapProperty getArgSecurityPolicyDelta() {
        return (MapProperty) m_Argument.get(ArgSecurityPolicyDelta);
    }

    /**
     * Reads the IntProperty a constructor seeded, or the one setResSecurityPolicySID put in its
     * place, and unboxes it.
     */
    @Override
    public int getResSecurityPolicySID() {
        return ((IntProperty) m_Result.get(ResSecurityPolicySID)).getData();
    }
    /**
     * Replaces the entry with put and a fresh IntProperty in one call. The field-error setter
     * below instead removes and then inserts.
     */
    @Override
    public void setResSecurityPolicySID(int ResSecurityPolicySID_) {
        m_Result.put(ResSecurityPolicySID, new IntProperty(ResSecurityPolicySID_));
    }

    @Override
    public ListProperty getResFieldErrorList() {
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }
    /**
     * Removes the seeded list before inserting the caller's list under the same key.
     */
    @Override
    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {

        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    /**
     * Argument keys take indices 0 to 4, and the two results take 1000 and 1001.
     */
    protected static final Long ArgTableSID = Property.CLong[0];
    protected static final Long ArgContentRecordSID = Property.CLong[1];
    protected static final Long ArgDelta = Property.CLong[2];
    protected static final Long ArgSecurityUsageState = Property.CLong[3];
    protected static final Long ArgSecurityPolicyDelta = Property.CLong[4];
    protected static final Long ResSecurityPolicySID = Property.CLong[1000];
    protected static final Long ResFieldErrorList = Property.CLong[1001];
    protected static final int intMessageVersion = 1;
}
