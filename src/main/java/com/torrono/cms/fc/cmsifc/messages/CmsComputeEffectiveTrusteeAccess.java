/*
 * Carries two integer arguments, a trustee SID and a policy SID, and one integer effective-access
 * result as a CmsMessage. Both constructors register the two arguments and the result in the
 * inherited m_Argument and m_Result containers. The argument constructor also passes the library
 * name and a wrapped workspace SID to the superclass. Getters cast and unwrap the stored
 * IntProperty values.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsComputeEffectiveTrusteeAccess extends CmsMessage implements CmsComputeEffectiveTrusteeAccessIF
{

    public CmsComputeEffectiveTrusteeAccess()
    {
    // Both constructors pass cidCmsComputeEffectiveTrusteeAccess and the trailing values 0 and intMessageVersion (1).
    super (cidCmsComputeEffectiveTrusteeAccess, true, 0, intMessageVersion);
    setName ("CmsComputeEffectiveTrusteeAccess");

    m_Argument.insert (ArgTrusteeSID, new IntProperty ());
    m_Argument.insert (ArgPolicySID, new IntProperty ());
    // The result starts as an empty IntProperty in both constructors and is replaced by
    // setResEffectiveAccess.
    m_Result.insert (ResEffectiveAccess, new IntProperty ());
  }

    public CmsComputeEffectiveTrusteeAccess (
    CiString ArgLibraryName_,
    int ArgWorkspaceSID_,
    int ArgTrusteeSID_,
    int ArgPolicySID_
    )
  {
    super (cidCmsComputeEffectiveTrusteeAccess, ArgLibraryName_, new IntProperty (ArgWorkspaceSID_),
      true, 0, intMessageVersion);
    setName ("CmsComputeEffectiveTrusteeAccess");

    m_Argument.insert (ArgTrusteeSID, new IntProperty (ArgTrusteeSID_));
    m_Argument.insert (ArgPolicySID, new IntProperty (ArgPolicySID_));
    m_Result.insert (ResEffectiveAccess, new IntProperty());
  }

    public int getArgTrusteeSID ()
    {
      return ((IntProperty)m_Argument.get (ArgTrusteeSID)).getData ();
    }

  public int getArgPolicySID ()
  {
    return ((IntProperty)m_Argument.get (ArgPolicySID)).getData ();
  }

    public int getResEffectiveAccess ()
    {
        return ((IntProperty) m_Result.get (ResEffectiveAccess)).getData ();
    }

    public void setResEffectiveAccess (int ResEffectiveAccess_)
    {
      // Stores a new IntProperty with put rather than removing and inserting, as the int result
      // setter of the checkout message also does.
      m_Result.put (ResEffectiveAccess, new IntProperty (ResEffectiveAccess_));
    }

    /**
     * Unlike the version messages, argument keys here start at index 0; the result uses 1000.
     */
    protected static final Long ArgTrusteeSID = Property.CLong[0];
  protected static final Long ArgPolicySID = Property.CLong[1];

    //results
    protected static final Long ResEffectiveAccess = Property.CLong[1000];

  protected static final int intMessageVersion = 1;

}
