package com.torrono.cms.fc.base;

/**
 * This extends ThreadLocal class and provides support to use it as a single
 * instance per thread
 */
public class CmsThreadSingleton extends ThreadLocal {

	private Class m_classHandle;
	
	/**
	 * Constructor which takes the instance handle
	 * 
	 * @param classHandle_
	 */
	public CmsThreadSingleton(Class classHandle_) {
		super();
		this.m_classHandle = classHandle_;
	}
	
	/**
	 * Method to get instance of the singleton object
	 * 
	 * @return <code>CmsSingleton</code> object
	 * @throws IllegalStateException if the singleton object is null
	 */
	public Object getInstance() {
		CmsSingleton singleton = (CmsSingleton)get();
		if (singleton == null)
			throw new IllegalStateException("Should not have been null");
		return singleton.getInstance();
	}
	
	/**
	 * Each thread gets its own CmsSingleton, and hence its own instance. Each new one also
	 * registers with CmsSingletonMonitor.
	 */
	protected Object initialValue() {
		return new CmsSingleton(m_classHandle);
	}
	
	
}
