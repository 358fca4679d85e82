/*
 * Receives a count to add to the statistic kept for an operation code.
 */
package com.torrono.cms.fc.cmsifc;

public interface IApiStatTable
{
    void increment( int op, int count );
}
