/*
 * Packs a dictionary SID into one long, with the namespace in the upper 32 bits and the root in
 * the lower 32 bits, and unpacks it again. Every constructor and mutator ends with invCheck(),
 * which asserts that the namespace is legal. avoid() bumps this root past another SID's root in
 * the same namespace so the two cannot collide.
 */
package com.torrono.cms.fc.dbdictionary;

import com.torrono.cms.fc.base.Assert;

/**
 * Root/Namespace
 * 
 * Item has no SID: -1/0
 * Namespace: 0, 1, 2
 * 
 */
public class InternalDictionarySID extends DictionaryIdentifier {

    public InternalDictionarySID(InternalDictionarySID otherItem_) {
        init();
        Assert.isNotNull(otherItem_, "otherItem_ is null");
        otherItem_.invCheck();
        m_root = otherItem_.m_root;
        m_namespaceInt = otherItem_.m_namespaceInt;
        invCheck();
    }

    /**
     * The namespace is checked before init() so an illegal value fails on the precondition instead
     * of the invariant.
     */
    public InternalDictionarySID(int nNamespace_, int nRoot_) {
        Assert.pre(DictionaryIdentifier.isLegalNamespace(nNamespace_), "Invalid namespace");
        init();
        m_namespaceInt = nNamespace_;
        m_root = nRoot_;
        invCheck();
    }
    
    /**
     * The long value is split into a least significant half (root)
     * and a most significant half (namespace)
     */
    public InternalDictionarySID(long nSID_) {
        init();
        
        // The unsigned shift moves the top 32 bits down, e.g. (1L << 32) | 7 yields namespace 1;
        // only 0, 1 and 2 are accepted.
        int namespace = (int) (nSID_ >>> NAMESPACE_SHIFT);
        
        switch(namespace) {
        case 0:
            m_namespaceInt = 0;
            break;
            
        case 1:
            m_namespaceInt = 1;
            break;
            
        case 2:
            m_namespaceInt = 2;
            break;
            
        default:
            Assert.check(false, "Invalid nSID_");
        }

        // The cast to int keeps the low 32 bits, so the example above gives root 7.
        m_root = (int) (nSID_ & 0xFFFFFFFF);
        
        invCheck();
    }

    public void copy(InternalDictionarySID otherItem_) {
        Assert.isNotNull(otherItem_, "otherItem_ is null");
        otherItem_.invCheck();
        // Copying onto itself returns early, leaving the fields as they are.
        if (this == otherItem_) {
            return;
        }

        m_root = otherItem_.m_root;
        m_namespaceInt = otherItem_.m_namespaceInt;
        
        Assert.post(otherItem_.equals(this), "otherItem_ is not equal to this !");
        invCheck();
    }

    public boolean equals(InternalDictionarySID otherItem_) {
        Assert.isNotNull(otherItem_, "otherItem_ is null");
        invCheck();
        otherItem_.invCheck();

        if (otherItem_.m_namespaceInt == m_namespaceInt && otherItem_.m_root == m_root) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With equal namespaces and roots 5 (this) and 5 (other), this root becomes 6; with other root
     * 3 it stays 5; other namespaces change nothing. An other root of Integer.MAX_VALUE wraps to
     * Integer.MIN_VALUE.
     */
    public void avoid(InternalDictionarySID dsSID_) {
        Assert.isNotNull(dsSID_, "dsSID_ is null");
        invCheck();
        dsSID_.invCheck();

        if (dsSID_.m_namespaceInt == m_namespaceInt) {
            if (dsSID_.m_root >= m_root) {
                m_root = dsSID_.m_root + 1;
            }
        }

        invCheck();
    }
    
    public int getNamespace() {
        invCheck();
        return m_namespaceInt;
    }
    
    public long getAsLong() {
        invCheck();
        
        long namespaceLong = (long) m_namespaceInt;
        namespaceLong <<= NAMESPACE_SHIFT;
        long rootLong = (long) m_root;
        // Shifting left and then unsigned right clears the sign extension, so root -1 (NULL_SID)
        // becomes 0xFFFFFFFFL instead of corrupting the namespace bits; namespace 2 with root -1
        // gives 0x2FFFFFFFFL, which the long constructor reads back as namespace 2 and root -1.
        rootLong <<= NAMESPACE_SHIFT;
        rootLong >>>= NAMESPACE_SHIFT;
        
        long results = namespaceLong + rootLong;
        
        return results;
    }

    /**
     * Gives root NULL_SID and namespace 0 before any constructor assigns real values.
     */
    private void init() {
        m_root = NULL_SID;
        m_namespaceInt = 0;
        invCheck();
    }

    private void invCheck() {
        Assert.inv(
            DictionaryIdentifier.isLegalNamespace(m_namespaceInt), 
            "not a legal namespace"
            );
    }

    private int m_root;
    
    public static final int NULL_SID = -1;
    public static final long NULL_TYPE_SID = -1L;
    private static final int NAMESPACE_SHIFT = 32;
}
