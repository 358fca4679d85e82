/*
 * An immutable value holding a transaction's active flag and effective isolation level. The
 * one-argument constructor leaves the active flag at Java's default of false.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.t2.jom.ifc.TransactionStatus;

final class TransactionStatusImpl implements TransactionStatus
{
    public TransactionStatusImpl( int argEffectiveIsolationLevel) {
        myEffectiveIsolationLevel = argEffectiveIsolationLevel;
    }
    
    public TransactionStatusImpl( boolean argIsActive, int argEffectiveIsolationLevel) {
        myIsActive = argIsActive;
        myEffectiveIsolationLevel = argEffectiveIsolationLevel;
    }    
    
    public boolean isActive() {
        return myIsActive;
    }

    public int getEffectiveIsolationLevel() {
        return myEffectiveIsolationLevel;
    }

    private boolean myIsActive;
    private int     myEffectiveIsolationLevel;
    

}
