/*
 * Holds a fixed type SID with an upper and a lower limit, set once by the constructor and read
 * through protected getters; no check or ordering between the two limits is made here.
 */
package com.torrono.cms.t2.jom.impl.AppCache;

class SubCacheControlImpl  {

    public SubCacheControlImpl(long typeSID, int upperLimit, int lowerLimit) {

        super();
        myTypeSID = typeSID;
        myUpperLimit = upperLimit;
        myLowerLimit = lowerLimit;
    }
    protected long getTypeSID() {
        return myTypeSID;
    }
    protected int getUpperLimit() {
        return myUpperLimit;
    }
    protected int getLowerLimit() {
        return myLowerLimit;
    }
    private long myTypeSID = -3;
    private int myUpperLimit = -1;
    private int myLowerLimit = -1;
}
