/*
 * Carries a request with a base SID, a boolean value and an int mode, with no result slot. The
 * three arguments sit in the inherited argument container under Property.CLong keys 0 to 2. The
 * filled constructor takes a library name but no workspace SID, and it passes null to CmsMessage
 * where the other messages here pass a workspace property. The getters unwrap the stored
 * properties into plain int and boolean values.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsSetSubtreeEnableF
    extends CmsMessage
    implements CmsSetSubtreeEnableFIF
{
    public CmsSetSubtreeEnableF()
    {
        super(cidCmsSetSubtreeEnableF, true, 0, intMessageVersion);
        setName("CmsSetSubtreeEnableF");
        m_Argument.insert(ArgBaseSID, new IntProperty());
        m_Argument.insert(ArgValue, new BooleanProperty());
        // The mode is stored as a plain IntProperty; no range is checked here.
        m_Argument.insert(ArgMode, new IntProperty());
    }

    public CmsSetSubtreeEnableF(CiString ArgLibraryName_, int ArgBaseSID_, boolean ArgValue_, int ArgMode_)
    {
        // null is passed in the workspace position, because this constructor has no workspace
        // argument to wrap.
        super(cidCmsSetSubtreeEnableF, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsSetSubtreeEnableF");
        m_Argument.insert(ArgBaseSID, new IntProperty(ArgBaseSID_));
        m_Argument.insert(ArgValue, new BooleanProperty(ArgValue_));
        m_Argument.insert(ArgMode, new IntProperty(ArgMode_));
    }

    public int getArgBaseSID()
    {
        return ((IntProperty)m_Argument.get(ArgBaseSID)).getData();
    }

    public boolean getArgValue()
    {
        return ((BooleanProperty)m_Argument.get(ArgValue)).getData();
    }

    public int getArgMode()
    {
        return ((IntProperty)m_Argument.get(ArgMode)).getData();
    }

    protected static final Long ArgBaseSID;
    protected static final Long ArgValue;
    protected static final Long ArgMode;
    protected static final int intMessageVersion = 1;

    static 
    {
        // These are keys 0 to 2 in constructor insertion order.
        ArgBaseSID = Property.CLong[0];
        ArgValue = Property.CLong[1];
        ArgMode = Property.CLong[2];
    }
}
