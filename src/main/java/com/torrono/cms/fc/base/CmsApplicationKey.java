package com.torrono.cms.fc.base;

/**
 * Captures the calling thread's application key and name when constructed, so later code can
 * switch to that key, restore the previous one, or verify that it is still current.
 */
public class CmsApplicationKey {
  
	private Integer m_key;
	private String m_name;
    private boolean m_applicationLocalEnabledFlag;


    public CmsApplicationKey(){
        // The flag is read once here; if support was off at construction, setKey returns null and
        // resetKey and check do nothing.
        m_applicationLocalEnabledFlag = CmsApplicationLocal.isApplicationLocalEnabled();
       if(m_applicationLocalEnabledFlag){
        m_key = CmsApplicationLocal.getApplicationKey();
        m_name = CmsApplication.getCurrentApplication().getName();
       }
    }

    /**
     * Switches the current application key to the one captured by this object. A key captured on
     * a thread that had none clears the current key.
     * @return the previous key, to be handed to resetKey(Object)
     */
    public Object setKey(){
       if(m_applicationLocalEnabledFlag){
          Object curKey = CmsApplicationLocal.getApplicationKey();
          CmsApplicationLocal.restoreApplicationKey(m_key);
          return curKey;
       }else{
          return null;
       }
	}

    public void resetKey(Object originalKey){
       if(m_applicationLocalEnabledFlag){
          CmsApplicationLocal.restoreApplicationKey((Integer)originalKey);
       }
    }

    public void check() {
       if(m_applicationLocalEnabledFlag){
          Integer curKey = CmsApplicationLocal.getApplicationKey();
          // Compares by int value, since two Integer objects holding the same key need not be the
          // same instance.
          if(curKey == null ? m_key != null : !curKey.equals(m_key)){
             String curName = CmsApplication.getCurrentApplication().getName();
             throw new IllegalStateException("Application keys do not match, current key is "+curKey+" expected key is "+m_key+", current app is "+curName+" expected app is "+m_name);
          }
       }
	}
	
}
