package com.torrono.cms.fc.base;

import java.util.Observable;
import java.util.Observer;

/**
 * The <code>Assert</code> encapsulates different types of run-time
 * tests that will cause a program to prematurely abort in the case 
 * of an invalid condition. A check raises a CheckException. 
 * Other assertion checks raise "conditional exceptions": 
 * a PreConditionException, a PostConditionException, or an 
 * InvariantConditionException. Assertions don't need to be removed
 * from the code as they can be controlled by the switches in
 * AssertConstants.<p>
 *
 *
 * Specific post-conditions should be better implemented as checkObject()
 * methods.
 **/
public class Assert extends java.util.Observable implements AssertConstants
{

    /**
     * private contructor for a static final Assert object, we
     * use this mechanism both to speed up access, minimize 
     * creation and deletion (GC), and also to be able to process
     * other resources between the Assert and Observers.
     */
    private Assert()
    {
    }

    /**
     * null object as an Observable Assert
     */
    private final static Assert observable = new Assert();

    /**
     * @param o Observer to sign up for notification of  
     * assertion failures.
     */
    public static void addAssertObserver(Observer o) {
        // Observers sit on the one shared instance, so a registration applies to every caller in
        // the JVM.
        observable.addObserver(o);
    }

    /**
     * notifies the assert observers
     * @param e the exception passed to the observers
     */
    public static void notifyAssertObservers(Exception e)
    {
        // Observable.notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag afterwards, so this must precede every notification.
        observable.setChanged();
        observable.notifyObservers(e);

    }

    /**
     * Default observer to abort once an AssertException is raised.
     */
    private final Observer abortObserver = new AbortAssertObserver();

    /**
     * This inner class is an observer that will cause the application
     * to terminate as soon as it is notified of an AssertException.
     */
    class AbortAssertObserver implements Observer
    {
        /**
         * @param o the Observable that notified this observer
         * @param e a reference to the Throwable to log
         */
        public void update(Observable o, Object e)
        {
            // Runs before the exception is thrown, so once abort is on the caller never receives
            // the exception.
            CmsLog.err.println(AssertErrorMessage);
            CmsLog.err.printException((Throwable) e);
            CmsLog.err.println("Assert termination of application");
            // Exits the whole VM, including every Application sharing it.
            System.exit(1);
        }
    }

    /**
     * Tracks whether abortObserver is currently registered.
     */
    private boolean assertAbort = false;

    /**
     * True if the assertion will exit upon errors.
     *
     *@return true if the assertion will exit upon errors.
     */
    public static boolean getAssertAbort()
    {
        return observable.assertAbort;
    }

    /**
     * if true, the assert mechanism will insert an observer that
     * will abort upon AssertionException errors.
     *
     *@param b if true, exit on an AssertException
     *
     */
    public static void setAssertAbort(boolean b)
    {
        if (b)
        {
            // addObserver ignores an observer that is already present, so repeated calls with true
            // register it only once.
            observable.addObserver(observable.abortObserver);
            observable.assertAbort = true;
        }
        else
        {
            // Removing an observer that is not registered has no effect.
            observable.deleteObserver(observable.abortObserver);
            observable.assertAbort = false;
        }
    }

    /////////////////////////////////////////////////////////////
    //         constants
    /////////////////////////////////////////////////////////////
    private final static String AssertErrorMessage = 
        "A fatal error has occured, please contact technical support !!!";


    /////////////////////////////////////////////////////////////
    //         helpers
    /////////////////////////////////////////////////////////////
    
    // The is* functions are used to validate data from an external source
    // such as user input, file input. They throw a PreConditionException if the 
    // object being tested is not valid.

    public final static void isNotNull(Object o_, String strErrMsg_)
    {
        // Failures raise a PreConditionException, so turning PRE off also turns off this
        // validation.
        Assert.pre(o_ != null, strErrMsg_);
    }

    // Use the pre() function to check for validity on the method entry.
    // Some parameters may be invalid under certain conditions.
    // When the PRE switch is off the methods will still be called
    // but the test itself is compiled out.
    
    public final static void pre(boolean bCondition_)
    {
        // PRE is a compile-time constant, so the test is compiled out when it is false, but the
        // caller still evaluates the condition argument.
        if (PRE){
            if (!bCondition_)
            {
                // Observers are notified before the throw, so they see the failure even if the
                // caller catches it. The exception has already logged itself on construction.
                PreConditionException e = new PreConditionException();
                notifyAssertObservers(e);
                throw e;
            }
        }
    }

    public final static void pre(boolean bCondition_, String strErrMsg_)
    {
        if (PRE)
        {
            if (!bCondition_)
            {
                PreConditionException e = 
                    new PreConditionException(strErrMsg_);
                notifyAssertObservers(e);
                throw e;
            }
        }
    }
    
    public final static void post(boolean bCondition_)
    {
        if (POST)
        {
            if (!bCondition_)
            {
                PostConditionException e = 
                    new PostConditionException();
                notifyAssertObservers(e);
                throw e;
            }
        }
    }

    public final static void post(boolean bCondition_, String strErrMsg_)
    {
        if (POST)
        {
            if (!bCondition_)
            {
                PostConditionException e = 
                    new PostConditionException(strErrMsg_);
                notifyAssertObservers(e);
                throw e;
            }
        }
    }
    
    public final static void inv(boolean bCondition_)
    {
        if (INV)
        {
            if (!bCondition_)
            {
                InvariantConditionException e = 
                    new InvariantConditionException();
                notifyAssertObservers(e);
                throw e;
            }
        }
    }

    public final static void inv(boolean bCondition_,String strErrMsg_)
    {
        if (INV)
        {
            if (!bCondition_)
            {
                InvariantConditionException e = 
                    new InvariantConditionException(strErrMsg_);
                notifyAssertObservers(e);
                throw e;
            }
        }
    }

    /**
     * Use the check() function to do internal consistency checks. 
     * This would normaly be done before and/or after an operation, 
     * before a call to a class' members or in loops. 
     */ 
    public final static void check(boolean bCondition_)
    {
        if (CHECK)
        {
            if (!bCondition_)
            {
                CheckException e = new CheckException();
                notifyAssertObservers(e);
                throw e;
            }
        }
    }

    /**
     * Always raises a CheckException with the given message.
     */
    public final static void checkMessage(String strErrMsg_)
    {
        
            // Ignores the CHECK switch and always throws.
            CheckException e = new CheckException(strErrMsg_);
            notifyAssertObservers(e);
            throw e;
    }

    public final static void check(boolean bCondition_, String strErrMsg_)
    {
        if (CHECK)
        {
            if (!bCondition_)
            {
                CheckException e = new CheckException(strErrMsg_);
                notifyAssertObservers(e);
                throw e;
            }
        }
    }

    public final static void checkObject(Object o_)
    {
        if (CHECK)
        {
            // A null reference throws here, so it never reaches the CheckObject test.
            if (o_ == null) 
              check(o_ != null, 
                "object reference is null");
            // Only CheckObject instances validate themselves; any other non-null object passes.
            if (o_ instanceof CheckObject) {
                CheckObject co = (CheckObject)o_;
                co.checkObject();
            }
        }
    }

    public final static void checkObject(Object o_, String strMsg_)
    {
        if (CHECK)
        {
            if (o_ == null) 
              check(o_ != null,
                strMsg_);
            if (o_ instanceof CheckObject) {
                CheckObject co = (CheckObject)o_;
                co.checkObject();
            }
        }
    }

	//
	// These overloads avoid the cost of building the composite
	// message string unless the condition has failed.
    //

    public final static void pre(boolean bCondition_, String arg1_, int arg2_) 
    {
        if (PRE)
        {
            if (!bCondition_)
            {
                // The message is built only on failure; pre(false, "index ", 5) throws with "index
                // 5".
                pre(bCondition_, 
                  arg1_ 
                + arg2_);
            }
        }
    }

    public final static void pre(boolean bCondition_, String arg1_, int arg2_ , String arg3_ ) 
    {
        if (PRE)
        {
            if (!bCondition_)
            {
                pre(bCondition_, 
                  arg1_ 
                + arg2_
                + arg3_);
            }
        }
    }

    public final static void post(boolean bCondition_, String arg1_, int arg2_) 
    {
        if (POST)
        {
            if (!bCondition_)
                post(bCondition_, 
                  arg1_ 
                + arg2_);
        }
    }

    public final static void inv(boolean bCondition_, String arg1_, int arg2_) 
    {
        if (INV)
        {
            if (!bCondition_)
                inv(bCondition_, 
                  arg1_ 
                + arg2_);
        }
    }

    public final static void check(boolean bCondition_, String arg1_, int arg2_) 
    {
        if (CHECK)
        {
            if (!bCondition_)
                check(bCondition_, 
                  arg1_ 
                + arg2_);
        }
    }

    /**
     * check(false, "a", "b", "c", 4) throws with "abc4".
     */
    public final static void check(boolean bCondition_, String arg1_, String arg2_, String arg3_, int arg4_) 
    {
        if (CHECK)
        {
            if (!bCondition_)
                check(bCondition_, 
                  arg1_ 
                + arg2_
                + arg3_
                + arg4_);
        }
    }

}
