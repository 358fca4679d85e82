package com.torrono.cms.fc.thread;

import com.torrono.cms.fc.base.ImThread;

/**
 * LightWeight Threads are run by an {@link LWThreadRunner} rather
 * than on a Java thread of their own.  Consider using {@link ForkThread}
 * if the thread needs a Java thread of its own.
 * <p>
 * */
public class LWThread extends ImThread 
    {

    /**
     * Default constructor.  The ThreadRunner is the default LWThreadRunner.
     */
    public LWThread()
        {
        super(2);
        }

    /**
     * This constructor specifies a different LWThreadRunner 
     * instance to call the LWThread.
     *
     * @param threadRunner The reference of the LWThreadRunner 
     *                     that will execute this LWThread.
     */
    public LWThread(LWThreadRunner threadRunner)
        {
        super(2);
        // Replaces the shared runner set by the field initializer; a null argument leaves the
        // thread without a runner.
        m_threadRunner=threadRunner;
        }
    
    /**
     * Constructor to extend the LWThread.
     *
     * @param threadRunner The reference of the LWThreadRunner 
     *                     that will execute this LWThread.
     * @param type define the type of extension.
     */
    public LWThread(LWThreadRunner threadRunner, int type)
        {
        // The only constructor that passes a type other than 2 to ImThread.
        super(type);
        m_threadRunner=threadRunner;
        }
    

    /**
     * The waitCondition of ImThread; subclasses cannot override it.
     */
    public final boolean waitCondition() 
        {
        return super.waitCondition();
        }

    /**
     * Returns the ThreadRunner that should run this thread.
     *
     * @return ThreadRunner that concurrently runs this LWThread.
     */
    public final LWThreadRunner getThreadRunner()
        {
        return m_threadRunner;
        }

    /**
     * Field initializers run after super(...) returns, so LWThreadRunner.getInstance() is called
     * even when a runner is passed in.
     */
    private LWThreadRunner m_threadRunner = LWThreadRunner.getInstance();

    };
