package com.torrono.cms.fc.base;

/**
 * This class contains a singleton object for each invocation of an application.
 * Its initial value per application is a new CmsSingleton.
 */
class CmsApplicationSingletonLocal extends CmsApplicationLocal {

    private Class m_class ;
    private boolean m_nullInitialValue, m_allowCleanup ;
    
	/**
	 * The implicit superclass constructor leaves the parent's class unset, so set() does no type
	 * check on values.
	 */
	public CmsApplicationSingletonLocal( Class class_, boolean nullInitialValue_, boolean allowCleanup_ ) {
        m_class = class_ ;
		m_nullInitialValue = nullInitialValue_;
        m_allowCleanup = allowCleanup_ ;
	}

	/**
	 * Every application gets its own new CmsSingleton with these settings.
	 */
	protected Object initialValue() {
		return new CmsSingleton( m_class, m_nullInitialValue, m_allowCleanup );
	}

}
