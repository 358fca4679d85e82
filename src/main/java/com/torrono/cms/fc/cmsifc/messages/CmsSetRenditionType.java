/*
 * Carries a request to change a document's rendition type, with a list result for field errors.
 * The document SID and rendition type are ints at argument keys 0 and 1. The error list sits in
 * the result container at key 1000. Both constructors create that list empty, so
 * getResFieldErrorList can cast it at once. setResFieldErrorList swaps in a caller's list under
 * the same key.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsSetRenditionType
    extends CmsMessage
    implements CmsSetRenditionTypeIF
{
    public CmsSetRenditionType()
    {
        super(cidCmsSetRenditionType, true, 0, intMessageVersion);
        setName("CmsSetRenditionType");
        m_Argument.insert(ArgDocumentSID, new IntProperty());
        m_Argument.insert(ArgRenditionType, new IntProperty());
        // An empty ListProperty is put in place, so reading the error list before any reply finds
        // a list rather than no entry.
        m_Result.insert(ResFieldErrorList, new ListProperty());
    }

    public CmsSetRenditionType(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgDocumentSID_, int ArgRenditionType_)
    {
        // The workspace SID is wrapped in an IntProperty for CmsMessage.
        super(cidCmsSetRenditionType, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsSetRenditionType");
        m_Argument.insert(ArgDocumentSID, new IntProperty(ArgDocumentSID_));
        m_Argument.insert(ArgRenditionType, new IntProperty(ArgRenditionType_));
        m_Result.insert(ResFieldErrorList, new ListProperty());
    }

    public int getArgDocumentSID()
    {
        return ((IntProperty)m_Argument.get(ArgDocumentSID)).getData();
    }

    public int getArgRenditionType()
    {
        return ((IntProperty)m_Argument.get(ArgRenditionType)).getData();
    }

    public ListProperty getResFieldErrorList()
    {
        return (ListProperty)m_Result.get(ResFieldErrorList);
    }

    public void setResFieldErrorList(ListProperty ResFieldErrorList_)
    {
        // The existing entry is removed before the caller's list is inserted under the same key.
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    protected static final Long ArgDocumentSID;
    protected static final Long ArgRenditionType;
    protected static final Long ResFieldErrorList;
    protected static final int intMessageVersion = 1;

    static 
    {
        ArgDocumentSID = Property.CLong[0];
        ArgRenditionType = Property.CLong[1];
        // The result key 1000 lives in the result container, apart from argument keys 0 and 1.
        ResFieldErrorList = Property.CLong[1000];
    }
}
