/*
 * Abstract progress reporter for RPC and file transfers: a subclass supplies report, and start,
 * update and end call it with an activity, a stage, the bytes moved and the milliseconds since
 * start. Bytes moved come from a ClientTcpInputStream byte counter, so setClientTcpInputStream
 * must be called before start; without a stream the size stays 0. abortWork lets another thread
 * stop the work by setting a flag and interrupting the registered thread and stream.
 */
package com.torrono.cms.fc.net.rpc;

/** Callback Class for reporting data transfer rate for RPC and File Upload/Download
 */
public abstract class TcpCallback {

    public static final int ACTIVITY_NONE        = 0;
    public static final int ACTIVITY_RPC         = 1;
    public static final int ACTIVITY_FUPLOAD     = 2;
    public static final int ACTIVITY_FDOWNLOAD   = 3;
    public static final int STAGE_STARTWORK       = 4;
    public static final int STAGE_INPROGRESS      = 5;
    public static final int STAGE_ENDWORK         = 6;
    
    public void resetTime() {
        m_elapsedStartTime = System.currentTimeMillis();
    }
    
    public long getElapsedTime() {
        return System.currentTimeMillis() - m_elapsedStartTime;
    }
    
    public void abortWork() {
        m_bAbort = true;
        if ( m_ReaderThread != null ) {
            m_ReaderThread.interrupt();
        }
        if ( m_cStream != null )
            m_cStream.interrupt();
        
    } 
    
    public boolean isAbortSet() {
        return m_bAbort;
    }
    
	abstract public void report(int          activity_,
            					int          nOperationStage_,
            					int          nDataMoveSize_,
            					long         lElapsedTime_ );
    
    public void registerThread( Thread t_ ) {
        m_ReaderThread = t_;
    }
    
    public void setClientTcpInputStream(ClientTcpInputStream cStream_) {
    	    m_cStream = cStream_;
    }
    
    public void start( int activity_ ) {
        m_bAbort = false;
        m_Activity = activity_;
        // Reset before the optional lookup so a callback with no stream measures from 0.
        m_cntStart = 0;
        if(m_cStream != null)
        		m_cntStart = m_cStream.getByteCount();
        m_nDataMoveSize = 0;
        resetTime();
        report (m_Activity, STAGE_STARTWORK, m_nDataMoveSize, getElapsedTime() );        
    }
    
    public void update() {
        if(m_cStream != null) {
    	        int cntCurrent = m_cStream.getByteCount();
    	    		// The counter can wrap past Integer.MAX_VALUE; then the size is MAX_VALUE
    	    		// minus the start plus the current count, e.g. start MAX_VALUE-10 and current
    	    		// 5 give 15.
    	    		m_nDataMoveSize = (cntCurrent >= m_cntStart) ? (cntCurrent-m_cntStart) : (java.lang.Integer.MAX_VALUE-m_cntStart+cntCurrent);
    	}
        report (m_Activity, STAGE_INPROGRESS, m_nDataMoveSize, getElapsedTime() );                
    }
    
    public void end() {
        if(m_cStream != null) {
	        int cntCurrent = m_cStream.getByteCount();
	    		m_nDataMoveSize = (cntCurrent >= m_cntStart) ? (cntCurrent-m_cntStart) : (java.lang.Integer.MAX_VALUE-m_cntStart+cntCurrent);
        }
        report (m_Activity, STAGE_ENDWORK, m_nDataMoveSize, getElapsedTime() );        
    }
    
    /**
     * Volatile so a flag set by abortWork on one thread is seen by the thread that polls
     * isAbortSet.
     */
    private volatile boolean m_bAbort    = false;
    private long            m_elapsedStartTime = System.currentTimeMillis();
    private int				m_Activity = ACTIVITY_NONE;
    private int				m_nDataMoveSize = 0;
    private int				m_cntStart = 0;
    private ClientTcpInputStream m_cStream;
    private Thread          m_ReaderThread;
}
