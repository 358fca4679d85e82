package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.fc.base.CmsLog;

/**
 * CacheStatReporter
 */
class CacheStatReporter {

	/**
	 * Default Constructor
	 */
	public CacheStatReporter() {
		
	}

	/**
	 * Report the given stats and keep them as the start of the next window.
	 * @param hits
	 * @param misses
	 */
	public void addStats( int hits, int misses ) {
		// The report runs before myLastStats is replaced, so the window is measured from the
		// previous call. Example: hits were 10 before and are 25 now, giving 15 in the window.
		CacheStats cs = new CacheStats( hits, misses );
		emitReport( cs );
		myLastStats = cs;
	}

	/**
	 * do report over time periods
	 * @param cs
	 */
	private void emitReport( CacheStats cs ) {
		// Every line goes to the info log.
		CmsLog.info.println( "------------- Application Cache Stats -------------------------" ); // TODO : make message strings
		emitTotalSummary( cs );
		emitWindowSummary( cs );
		CmsLog.info.println( "---------------------------------------------------------------" );
	}

	/**
	 * emit the totals for this snapshot
	 * @param cs
	 */
	private void emitTotalSummary( CacheStats cs ) {
		String str = cs.toString();
		CmsLog.info.println( "Totals : " );
		CmsLog.info.println( str );
	}

	/**
	 * emit the summary for the window
	 * @param csEnd
	 */
	private void emitWindowSummary( CacheStats csEnd ) {
		CacheStats csStart = myLastStats;

		if ( ( csStart == null ) || ( csEnd == null ) ) {
			return;
		}

		CacheStats differ = csEnd.difference( csStart );
		CmsLog.info.println( "Window stats : " );
		CmsLog.info.println( differ.toString() );
	}

	/**
	 * Builds the same text as emitReport with no line breaks between parts. It does not move the
	 * window start.
	 */
	public String emitToString( CacheStats cs ) {
		StringBuffer result = new StringBuffer();
		
		result.append( "------------- Application Cache Stats -------------------------" ); // TODO : make message strings
		result.append( new StringBuffer( "Totals : " ).append( cs.toString() ).toString() );
		
		CacheStats csStart = myLastStats;

		if ( ( csStart != null ) && ( cs != null ) ) {
			CacheStats differ = cs.difference( csStart );
			result.append( "Window stats : " );
			result.append( differ.toString() );
		}
		result.append( "---------------------------------------------------------------" );
		return result.toString();
	}

	// private data
	private CacheStats myLastStats = new CacheStats( 0, 0 );
}
