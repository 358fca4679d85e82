package com.torrono.cms.t2.jom.ifc;

/**
 * Controls the retrieval of sub-objects during a quick search
 * 
 */
public class SearchControl extends SearchArgBase
{
	/**
	 * Both constructors only forward to SearchArgBase; this class adds no state.
	 */
	public SearchControl()
	{
		super();
	}

	public SearchControl(TypeDescription typeDescription)
	{
		super(typeDescription);
	}
}
