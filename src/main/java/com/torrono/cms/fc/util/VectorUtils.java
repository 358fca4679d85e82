/*
 * Makes a shallow copy of a Vector by calling clone while holding that Vector's own lock.
 */
package com.torrono.cms.fc.util;

import java.util.Vector;

public class VectorUtils
{
    public static Vector cloneVector( Vector vector_ )
    {
        Vector newVector = null;

        synchronized( vector_ )
        {
            newVector = (Vector)vector_.clone();
        }

        return newVector;
    }
}
