package com.torrono.cms.fc.logging;

public interface LogTransactionStats {

    // The count of the number of times the specified transaction
    // has ended and been reported
    long getCount();
    // The length, in milliseconds, of the total number of all
    // times the specified transaction has ended and been reported
    // so if the specified transaction being used and ended
    // with times as follows in ms:
    // {8, 2, 5, 3, 10}
    // the returned values would be as follows:
    // getCount()=5, getTotalTime()=28, getLastTime()=10;
    long getTotalTime();
    // The length, in milliseconds, of the last
    // time the specified transaction was ended and reported
    // See description above for example values
    long getLastTime();

    /**
     * Implementations may return a new object instead of updating this one. Callers must keep the
     * returned value, as commitTransaction does.
     */
    LogTransactionStats addStat(long time); // time is in milliseconds
    String toString();
    LogCmd getLogCmd();
}
