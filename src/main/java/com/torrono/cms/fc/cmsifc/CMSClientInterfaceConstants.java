package com.torrono.cms.fc.cmsifc;

/**
 * Common helpful constants for the API.
 *
 @see     CMSClientInterface
 */
public interface CMSClientInterfaceConstants
{
    /**
     * Composite Message aggregate function constants.
     */
    public final static int FirstFunction = 0;
    public final static int Max           = 1; // return the Maximum
    public final static int Min           = 2; // return the Minimum
    public final static int Count         = 3; // return the number of records
    public final static int Sum           = 4; // return the Sum
    public final static int Avg           = 5; // return the Average
    /**
     * The aggregate codes 1 to 5 lie strictly between FirstFunction and LastFunction, so a new
     * function takes 6 and LastFunction moves up to stay one past it.
     */
    public final static int LastFunction  = 6;

    /**
     * Connection isolation levels.
     */
    public final static int NoTransaction     = (-1);
    /**
     * The levels run 0 to 3 from weakest to strictest, and NoTransaction sits below them at -1.
     */
    public final static int ReadUncommitted   = 0;
    public final static int ReadCommitted     = 1;
    public final static int RepeatableRead    = 2;
    public final static int Serializable      = 3;

    public final static int MAX_UPLOAD_PACKET_SIZE = 4096;
    /**
     * Maximum time for an idle session before it is closed
     * from the server.
     */
    public final static long MAX_INACTIVITY_TIME = 3600L;
}
