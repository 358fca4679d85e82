package com.torrono.cms.t2.jom.impl.AppCache;

import java.util.Date;

/**
 * CacheStats
 */
class CacheStats {

	/**
	 * Constructor
	 */
	public CacheStats( int hits, int misses ) {
		myHits = hits;
		myMisses = misses;
}

	/**
	 * Constructor
	 */
	CacheStats() {

	}

	/**
	 * Give the difference between two CacheStats
	 * @param cs
	 * @return
	 */
	public CacheStats difference( CacheStats cs ) {
		// The time of a difference is elapsed milliseconds, not a moment in time.
		CacheStats csReturn = new CacheStats();
		csReturn.myHits = myHits - cs.myHits;
		csReturn.myMisses = myMisses - cs.myMisses;
		// Hits and misses are cumulative, so subtracting an earlier snapshot gives the activity in
		// between.
		csReturn.myTime = myTime - cs.myTime;

		return csReturn;
	}

	/*
	 * convert to a String
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		String strReturn = null;

		// times above the cutoff are shown as dates, others as durations in seconds
		if ( myTime > isDateCutoff ) {
			Date d = new Date( myTime );
			strReturn = new StringBuffer().append( "Hits :  \t" ).append( myHits ).
			append( "\tMisses :\t" ).append( myMisses ).append( "\tTime :\t" ).append( d.toString() ).toString();
		}
		else {
			strReturn = new StringBuffer().append( "Hits :  \t" ).append( myHits ).
			append( "\tMisses :\t" ).append( myMisses ).append( "\tTime (secs) :\t" ).append( (myTime/1000) ).toString();
		}
		return strReturn;
	}

	// for comparing to see if this is a date or not
	private static long isDateCutoff	 = 1039228928;

	// public accessors

	public long getTime() {
		return myTime;
	}
	
	/**
	 * Set when the object is built, so a snapshot records when it was taken.
	 */
	private long myTime = System.currentTimeMillis();
	private int myHits = 0;
	private int myMisses = 0;
}
