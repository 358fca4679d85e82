package com.torrono.cms.fc.jdk141stubs;

import java.sql.SQLException;

/**
 * Stub for Savepoint class.
 * 
 */
public class Savepoint
{
    /**
     * Not implemented.
     * 
     * @return Exception
     * @throws SQLException
     *             Simple notice of error condition.
     */
    public int getSavepointId() throws SQLException
    {
        // Both accessors always throw; no savepoint id or name is ever stored or returned.
        throw new SQLException(
            "Using JDK1.4.1 method in JDK1.3.1 compliant code");
    }

    /**
     * Not implemented.
     * 
     * @return Exception
     * @throws SQLException
     *             Simple notice of error condition.
     */
    public String getSavepointName() throws SQLException
    {
        throw new SQLException(
            "Using JDK1.4.1 method in JDK1.3.1 compliant code");
    }
}
