/*
 * Creates objects from a fully qualified class name through reflection, either with the public
 * constructor matching given parameter types or with the no-argument constructor. Each listed
 * reflective failure is written to the error log and then rethrown unchanged, so callers still
 * receive and handle the original exception.
 */
package com.torrono.cms.fc.indexer;

import com.torrono.cms.fc.base.CmsLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class IndexerEngineUtilityConstructors {

    /**
     * parameterArray must match the declared constructor types exactly and objectArray supplies
     * the arguments in the same order; an exception thrown inside the constructor itself arrives
     * wrapped in InvocationTargetException.
     */
    public static Object createObject(String objectName, Class[] parameterArray, Object[] objectArray) throws Exception {
        try {
            Class classObj = Class.forName(objectName);
            Constructor ctr = classObj.getConstructor(parameterArray);
            return ctr.newInstance(objectArray);

        } catch (NoSuchMethodException e) {
            CmsLog.err.printException(e);
            throw e;
        } catch (ClassNotFoundException e) {
            CmsLog.err.printException(e);
            throw e;
        } catch (InstantiationException e) {
            CmsLog.err.printException(e);
            throw e;
        } catch (IllegalAccessException e) {
            CmsLog.err.printException(e);
            throw e;
        } catch (InvocationTargetException e) {
            CmsLog.err.printException(e);
            throw e;
        }
    }
    
    /**
     * Needs an accessible no-argument constructor; Class.newInstance passes on an exception thrown
     * by that constructor without wrapping it, and that exception is not logged here.
     */
    public static Object createObject(String objectName) throws Exception {
        try {
            Class classObj = Class.forName(objectName);
            return classObj.newInstance();
        } catch (ClassNotFoundException e) {
            CmsLog.err.printException(e);
            throw e;
        } catch (InstantiationException e) {
            CmsLog.err.printException(e);
            throw e;
        } catch (IllegalAccessException e) {
            CmsLog.err.printException(e);
            throw e;
        }
    }    
}
