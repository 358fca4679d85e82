package com.torrono.cms.fc.jdk141stubs;

import java.sql.SQLException;

/**
 * Stub class for ParameterMetaData.
 * 
 */
public class ParameterMetaData
{
    /**
     * Dummy constructor.
     */
    ParameterMetaData()
    {
    }

    /**
     * Not implemented.
     * 
     * @return Exception
     * @throws SQLException
     *             Simple notice of error condition.
     */
    public int getParameterCount() throws SQLException
    {
        // Every method here throws instead of returning, so the declared return value is never
        // produced and each caller gets the same SQLException message.
        throw new SQLException(
            "Using JDK1.4.1 method in JDK1.3.1 compliant code");
    }

    /**
     * Not implemented.
     * 
     * @param param
     *            Dummy parameter.
     * @return Exception
     * @throws SQLException
     *             Simple notice of error condition.
     */
    public int isNullable(int param) throws SQLException
    {
        // The parameter index is ignored and no range check happens before the throw.
        throw new SQLException(
            "Using JDK1.4.1 method in JDK1.3.1 compliant code");
    }

    /**
     * Not implemented.
     * 
     * @param param
     *            Dummy parameter.
     * @return Exception
     * @throws SQLException
     *             Simple notice of error condition.
     */
    public boolean isSigned(int param) throws SQLException
    {
        throw new SQLException(
            "Using JDK1.4.1 method in JDK1.3.1 compliant code");
    }

    /**
     * Not implemented.
     * 
     * @param param
     *            Dummy parameter.
     * @return Exception
     * @throws SQLException
     *             Simple notice of error condition.
     */
    public int getPrecision(int param) throws SQLException
    {
        throw new SQLException(
            "Using JDK1.4.1 method in JDK1.3.1 compliant code");
    }

    /**
     * Not implemented.
     * 
     * @param param
     *            Dummy parameter.
     * @return Exception
     * @throws SQLException
     *             Simple notice of error condition.
     */
    public int getScale(int param) throws SQLException
    {
        // The method names mirror java.sql.ParameterMetaData, but this class does not implement
        // that interface, so instances cannot be passed where the JDK type is expected.
        throw new SQLException(
            "Using JDK1.4.1 method in JDK1.3.1 compliant code");
    }

    /**
     * Not implemented.
     * 
     * @param param
     *            Dummy parameter.
     * @return Exception
     * @throws SQLException
     *             Simple notice of error condition.
     */
    public int getParameterType(int param) throws SQLException
    {
        throw new SQLException(
            "Using JDK1.4.1 method in JDK1.3.1 compliant code");
    }

    /**
     * Not implemented.
     * 
     * @param param
     *            Dummy parameter.
     * @return Exception
     * @throws SQLException
     *             Simple notice of error condition.
     */
    public String getParameterTypeName(int param) throws SQLException
    {
        throw new SQLException(
            "Using JDK1.4.1 method in JDK1.3.1 compliant code");
    }

    /**
     * Not implemented.
     * 
     * @param param
     *            Dummy parameter.
     * @return Exception
     * @throws SQLException
     *             Simple notice of error condition.
     */
    public String getParameterClassName(int param) throws SQLException
    {
        throw new SQLException(
            "Using JDK1.4.1 method in JDK1.3.1 compliant code");
    }

    /**
     * Not implemented.
     * 
     * @param param
     *            Dummy parameter.
     * @return Exception
     * @throws SQLException
     *             Simple notice of error condition.
     */
    public int getParameterMode(int param) throws SQLException
    {
        // The constructor is package-private, so only code in this package can create instances.
        throw new SQLException(
            "Using JDK1.4.1 method in JDK1.3.1 compliant code");
    }
}
