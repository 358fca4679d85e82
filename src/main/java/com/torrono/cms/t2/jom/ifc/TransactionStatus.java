package com.torrono.cms.t2.jom.ifc;

/**
 * The state of the library's transaction, as the server reports it
 * (see Library.getTransactionStatus).
 */
public interface TransactionStatus {
    /**
     * @return true if a transaction is active on the library.
     */
    public boolean isActive();

    /**
     * @return the isolation level the server uses for the transaction.
     */
    public int getEffectiveIsolationLevel();
}
