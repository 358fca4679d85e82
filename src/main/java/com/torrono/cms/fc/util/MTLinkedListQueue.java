package com.torrono.cms.fc.util;

/**
 * Multi-Threaded version of LinkedListQueue.
 *
 */
public class MTLinkedListQueue extends MTLinkedListCloseableQueue {

    /**
     * Constructor
     * Initialize the queue class
     */
    public MTLinkedListQueue() {
        super();
    }

    /**
     * Constructor
     * Initialize the queue class
     * @param initCount_
     * @param maxCount_
     */
    public MTLinkedListQueue(int initCount_, int maxCount_) {
        super(initCount_, maxCount_);
    }

    /**
     * Always throws, so a queue of this type is never closed and closeCheck never fires.
     */
    public synchronized void close()
    {
        throw new UnsupportedOperationException("closed not supported");
    }

}
