/*
 * Carries a request for the member groups at the top level of a workspace. It defines no arguments
 * of its own, so the second constructor only passes the library name and workspace SID to
 * CmsMessage. The only result is a ListProperty under key 1000, which both constructors seed with
 * a new ListProperty and setResMembers replaces.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetTopLevelWorkspaceMemberGroups extends CmsMessage implements
    CmsGetTopLevelWorkspaceMemberGroupsIF
{
    protected static final int intMessageVersion = 1;

    protected static final Long ResMembers = Property.CLong[1000];

    /**
     * Builds a message without a library name or workspace SID, with only the default result
     * entry.
     */
    public CmsGetTopLevelWorkspaceMemberGroups()
    {
        super(cidCmsGetTopLevelWorkspaceMemberGroups, true, 0,
                intMessageVersion);

        setName("CmsGetTopLevelWorkspaceMemberGroups");

        m_Result.insert(ResMembers,new ListProperty());
    }

    public CmsGetTopLevelWorkspaceMemberGroups(CiString ArgLibraryName_,
            int ArgWorkspaceSID_)
    {
        // The workspace SID is wrapped in a new IntProperty for CmsMessage; nothing is added to
        // m_Argument.
        super(cidCmsGetTopLevelWorkspaceMemberGroups, ArgLibraryName_,
                new IntProperty(ArgWorkspaceSID_), true, 0,
                intMessageVersion);

        setName("CmsGetTopLevelWorkspaceMemberGroups");

        m_Result.insert(ResMembers,new ListProperty());
    }

    /**
     * The override of getResMembers method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetTopLevelWorkspaceMemberGroupsIF#getResMembers()
     */
    public ListProperty getResMembers()
    {
        return (ListProperty)m_Result.get(ResMembers);
    }

    /**
     * The override of setResMembers method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetTopLevelWorkspaceMemberGroupsIF#setResMembers(com.torrono.cms.fc.properties.ListProperty)
     */
    public void setResMembers(ListProperty ResMembers_)
    {
        // The current list is removed before the new one is inserted under the same key;
        // getResMembers then returns the ListProperty stored here.
        m_Result.remove(ResMembers);

        m_Result.insert(ResMembers,ResMembers_);
    }
}
