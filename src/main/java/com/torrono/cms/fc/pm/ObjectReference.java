package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.CmsLogger;

/**
 * A reference counted record for a rmi function
 */
class ObjectReference
{
    /**
     * Creates a reference counter.
     * @param object the identifier of the rmi function or object.
     */
    public ObjectReference(Object object)
    {
        m_object = object;
    }
    
    
    /**
     * Returns the current reference count.
     * @return the current reference count.
     */
    public synchronized int getReferenceCount()
    {
        return m_referenceCount;
    }
    
    
    /**
     * Increments the reference count.
     */
    public synchronized void incReferenceCount()
    {
        // The count starts at 1 on creation. Once it has dropped to zero, the record cannot be
        // revived; it has to be created anew.
        if (m_referenceCount > 0)
        {
            m_referenceCount++;
            return;
        }
        throw new IllegalStateException(
        "The reference count is less than or equal to zero, count=" + m_referenceCount);
    }
    
    
    /**
     * Decrements the reference count.
     */
    public synchronized void decReferenceCount()
    {
        // The count is decremented before the check, so after an underflow it stays negative and
        // every later increment fails too.
        m_referenceCount--;
        if (m_referenceCount < 0)
        {
            throw new IllegalStateException(
            "The reference count is less than zero, count=" + m_referenceCount);
        }
    }
    
    
    /**
     * Returns the rmi object or function identifier.
     * @return the object of the rmi object or function identifier.
     */
    public synchronized Object getObject()
    {
        return m_object;
    }
    
    // the rmi object or function identifier.
    private Object m_object;
    // the reference count
    private int m_referenceCount = 1;
    
    private static CmsLogger ms_logger = CmsLogger.getLogger(PmClientPool.class);
}
