package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
  * Determines whether a user has access to a policy.
 */
public class CmsDoesTrusteeHaveAccess extends CmsMessage implements CmsDoesTrusteeHaveAccessIF
{
	/**
	  * Default constructor. 
	 */
	public CmsDoesTrusteeHaveAccess()
	{
		// This overload takes no library name or workspace SID. Each argument and the result get a
		// typed placeholder, so every getter finds an entry of the type it casts to before any
		// value is set.
		super(cidCmsDoesTrusteeHaveAccess,true,0,intMessageVersion);
		setName("CmsDoesTrusteeHaveAccess");

		// Argument 
	    m_Argument.insert(ArgTrusteeSID,new IntProperty());
		m_Argument.insert(ArgPolicySID,new IntProperty());
		m_Argument.insert(ArgAccess,new IntProperty());
		
        // Result
        m_Result.insert(ResHasAccess,new BooleanProperty());
	}

	/**
	  * Constructor with all input parameters as arguments.
	 */
	public CmsDoesTrusteeHaveAccess(
		CiString ArgLibraryName_,
		int ArgWorkspaceSID_,
		int ArgTrusteeSID_,
		int ArgPolicySID_,
		int ArgAccess_)
	{
		// The library name and workspace SID go to the base message. Only trustee, policy and
		// access are stored as this message's own arguments.
		super(cidCmsDoesTrusteeHaveAccess,ArgLibraryName_, new IntProperty(ArgWorkspaceSID_),true,0,intMessageVersion);
		setName("CmsDoesTrusteeHaveAccess");

		// Argument 
		m_Argument.insert(ArgTrusteeSID,new IntProperty(ArgTrusteeSID_));
		m_Argument.insert(ArgPolicySID,new IntProperty(ArgPolicySID_));
		m_Argument.insert(ArgAccess,new IntProperty(ArgAccess_));
		
        // Result
        m_Result.insert(ResHasAccess,new BooleanProperty());
 
	}
	//-------------------------
    // ArgTrusteeSID accessors 
    //-------------------------
    /**
	  * Returns the trustee SID whose access is to be determined by the server.
	 */
	public int getArgTrusteeSID()
	{
		return ((IntProperty) m_Argument.get(ArgTrusteeSID)).getData();
	}

    //----------------------
    // ArgPolicySID accessors 
    //----------------------
    /**
	  * Returns the policy to check.
	 */
	public int getArgPolicySID()
	{
		return ((IntProperty) m_Argument.get(ArgPolicySID)).getData();
	}

    // ArgAccess accessors 	
    /**
     * Returns the access right to check.
	 */
	public int getArgAccess()
	{
		return ((IntProperty) m_Argument.get(ArgAccess)).getData();
	}

    //----------------------
    // ResHasAccess accessors 
    //----------------------
    /**
	  * Return -- true if user has any access right indicated.
	 */
	public boolean getResHasAccess()
	{
		return ((BooleanProperty) m_Result.get(ResHasAccess)).getData();
	}

	/**
	  * Sets whether a user can access a policy.
	 */
	public void setResHasAccess(boolean ResHasAccess_)
	{
			// put replaces the placeholder inserted by the constructors. The entry must stay a
			// BooleanProperty or getResHasAccess fails its cast.
			m_Result.put(ResHasAccess,new BooleanProperty(ResHasAccess_));
	}

	/**
	  * SID of the arguments
	 */
	protected static final Long ArgTrusteeSID = Property.CLong[0]; 
    /**
     * These static keys are set when the class initializes, before either constructor inserts
     * under them, even though they are declared last. Each getter must read with the same key as
     * its insert.
     */
    protected static final Long ArgPolicySID = Property.CLong[1]; 
    protected static final Long ArgAccess = Property.CLong[2];
    
	// SID of the result 
    protected static final Long ResHasAccess = Property.CLong[1000];

	/**
	  *  Message Version
	 */
	protected static final int intMessageVersion = 1;
}
