package com.torrono.cms.fc.util;

/**
 * Thrown by a closeable queue that is used after it has been closed. Unchecked, because the
 * Queue methods that throw it declare no exception.
 */
public class QueueException extends RuntimeException {

    public QueueException( String strMessage )  {
        super(strMessage);
    }

 }
