package com.torrono.cms.fc.util;

public class KeyValuePair {
    
    private Object m_key;
    private Object m_value;
    
    public KeyValuePair (Object key_,
                         Object value_){
        m_key = key_;
        m_value = value_;
    }
    
    /**
     * Return true if <code>o</code> equals this Object.
     * 
     * @param o The object to compare with.
     * @return True if this object is equivalent to <code>o</code>.
     */
    public boolean equals(Object o) {
        // Equality and hash use the key only, so pairs with the same key but different values are
        // equal.
        if (!(o instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair key = (KeyValuePair)o;
        
        // A null key makes equals and hashCode throw NullPointerException.
        if (key.getKey().equals(getKey()))
          return true;
        
        return false;
    }

    /**
     * Generate the hash code for this object.
     * @return The hash code of the key portion of this object.
     */
    public int hashCode() {
      return getKey().hashCode();
    }
    
    /**
     * key object
     * 
     * @return Key
     */
    public Object getKey() {
        return m_key;
    }
    
    /**
     * Value object
     * 
     * @return Value
     */
    public Object getValue() {
        return m_value;
    }

    
}
