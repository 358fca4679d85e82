package com.torrono.cms.t2.jom.ifc;

/**
 * Search argument carrying a condition and a full-text condition in
 * addition to the settings of <code>SearchArgBase</code>.
 * 
 */
public class SearchArgument extends SearchArgBase
{
        /**
         * Both conditions start as the inherited DEFAULT_CONDITION, an empty string rather than
         * null.
         */
        private String myCondition = DEFAULT_CONDITION;
	private String myFullTextCondition=DEFAULT_CONDITION;

	public SearchArgument()
	{
	}
        /**
         * SearchArgBase prefills the return properties from typeDescription; the condition stays
         * empty.
         */
        public SearchArgument(TypeDescription typeDescription)
        {
		super(typeDescription);
	}

	/**
	 * Only the condition is set; every SearchArgBase default is kept.
	 */
	public SearchArgument(String condition_)
	{
		myCondition = condition_;
	}

	public SearchArgument(String condition_, TypeDescription typeDescription)
	{
		super(typeDescription);
		myCondition = condition_;
	}
	/**
	 * Sets the condition.
	 * <p>
	 * Single character*         Quote compliant ASCII character string
	 * supplying a condition like: DocumentName LIKE '%66' the valid values for
	 * this parameter include the grammar for logical expressions. We
	 * intentionally have not documented them here as we believe that the
	 * needed information is quite complex and is in a continued state of change
	 * (primarily on DB-specific issues).
	 * </p>
	 * @param condition_
	 *            A condition string .
	 */
	public void setCondition(String condition_)
	{
		// Stored as given; null replaces the empty default.
		myCondition = condition_;
	}
	
	public void setFullTextCondition(String condition_)
	{
	    myFullTextCondition = condition_;
	    
	}

	/**
	 * Gets the condition string.
	 * 
	 * @return String representing the current condition string.
	 */
	public String getCondition()
	{
		return myCondition;
	}
	
	public String getFullTextCondition()
    {
        return myFullTextCondition;
    }
}
