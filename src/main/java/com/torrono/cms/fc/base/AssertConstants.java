package com.torrono.cms.fc.base;

/**
 * The <code>Assert</code> - contains all assert related constants
 */
public interface AssertConstants
{

    /**
     * LOG is combined into the PRE, POST, INV and CHECK switches;
     * turning it off disables all of them.
     */
    public static final boolean LOG = true;

    /**
     * Pre-condition must be met by the the effective parameters 
     * and the object's internal state in order for an operation 
     * on an object to be performed. Pre-conditions should be used 
     * to ensure that the effective parameters of an operation are 
     * within a desired range. Pre-conditions may also be used to 
     * ensure that an object's internal state is valid. Internal 
     * state validity includes that an object has been properly 
     * initialized.
     **/ 
    public static final boolean PRE   = true & LOG;

    /**
     * Post-conditions ensure that the result of the operation sits 
     * within some desired range. Post-conditions may also be used 
     * to ensure that an object's internal state is not broken.
     * Checking post-conditions can help to identify critical bugs 
     * which would otherwise be difficult to track down.
     **/
    public static final boolean POST  = true & LOG;

    /**
     * Middle-position conditions are used for instance in 
     * left-right scans
     **/
    public static final boolean INV = true & LOG;

    /**
     * Simple checks are used to verify internal code integrity
     **/
    public static final boolean CHECK = true & LOG;

    /**
     * debug switch
     */
    public static final boolean DEBUG = false;
}
