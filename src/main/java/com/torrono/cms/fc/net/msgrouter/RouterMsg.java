package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.fc.base.CmsLog;

import java.io.Serializable;
import java.util.Date;

/**
 * Message sent on the network on the mesh of routers.
 * The message allows us to track the list of senders and also the source router.
 * 
 * It is recommended to make the classes that extend, as immutable as possible.
 */
public class RouterMsg implements Serializable, Cloneable
{
    /**
     * Sets the router from where the message originated from.
     * 
     * @param sourceRouter_ the source router - cannot be null
     */
    public synchronized void setSourceRouter(RouterId sourceRouter_)
    {
        // The sender list can be started only once; m_senders[0] is always the source router.
        if (m_senders != null)
        {
            throw new IllegalStateException("The source router was already set");
        }
        m_senders = new RouterId[1];
        m_senders[0] = sourceRouter_;
    }

    /**
     * Gets the source router.
     * 
     * @return the source router
     */
    public synchronized RouterId getSourceRouter()
    {
        // Requires setSourceRouter to have been called; before that m_senders is null.
        return m_senders[0];
    }

    /**
     * Gets the router id from the last router.
     * 
     * @return the id of the last router that passed this message on
     */
    public synchronized RouterId getLastRouter()
    {
        return m_senders[m_senders.length - 1];
    }

    /**
     * Gets the router id from the router before the last.
     * 
     * @return the id of the router before the last one
     */
    public synchronized RouterId getRouterBeforeLast()
    {
        // Requires at least two senders, e.g. the source plus one forwarding router.
        return m_senders[m_senders.length - 2];
    }

    /**
     * Checks to see if the routerId_ is one of the senders Ids of the message.
     * This is used by the router to avoid infinite forwarding loops.
     * 
     * @param routerId_
     * @return true if the id corresponds to a sender else false.
     */
    public synchronized boolean isOneOfSenders(RouterId routerId_)
    {
        if (routerId_ == null)
        {
            throw new IllegalArgumentException("RouterId was null");
        }

        // Matches by equals, wherever the id sits in the list.
        for (int i = 0; i < m_senders.length; i++)
        {
            if (m_senders[i].equals(routerId_))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Helper method to determine whether message has been forwarded by a pm to another pm
     * 
     * @param toRouterId_
     * @return true if the target and the last two senders are all "pm" routers
     */
    public synchronized boolean hasBeenForwardedFromAnotherPm(RouterId toRouterId_)
    {
        // With fewer than two senders no pm-to-pm hop can have happened yet.
        if( m_senders.length < 2)
        {
            return false;
        }
        //only for the case when we're sending to "pm"
        if( !toRouterId_.getName().equalsIgnoreCase("pm"))
        {
            return false;
        }
        //the last router must be a pm
        if( !getLastRouter().getName().equalsIgnoreCase("pm"))
        {
            return false;
        }
        //and so must the router before it
        if( !getRouterBeforeLast().getName().equalsIgnoreCase("pm"))
        {
            return false;
        }
        return true;
    }

    /**
     * This only does a copy when necessary.
     * <p>
     * If the router id you pass in is already in the message then this method returns the same
     * instance of a router msg.
     * <p>
     * If the router id you pass in is not already in the message then this method returns a copy
     * of the original message, with you passed in id added to it.
     * 
     * @param routerId_ the router id that is passing this message to the next router.
     * 
     * @return an adjusted instance of this router message with routerId_ in it.
     */
    public synchronized RouterMsg setLastRouter(RouterId routerId_)
    {
        RouterMsg msg;

        if (routerId_ == null)
        {
            throw new IllegalArgumentException("RouterId was null");
        }

        if (m_senders == null)
        {
            throw new IllegalStateException("No source router has been set yet");
        }

        try
        {
            // An id already present is not added again and the same instance is returned, so the
            // list never holds duplicates.
            if (isOneOfSenders(routerId_))
            {
                return this;
            }
            // The copy gets a new array, so the original keeps its list. Adding C to senders [A,
            // B] gives a copy with [A, B, C], while this message stays [A, B].
            msg = (RouterMsg)clone();

            int senderCnt = msg.m_senders.length + 1;
            msg.m_senders = new RouterId[senderCnt];
            for (int i = 0; i < m_senders.length; i++)
            {
                msg.m_senders[i] = m_senders[i];
            }
            msg.m_senders[senderCnt - 1] = routerId_;
            return msg;
        }
        catch (CloneNotSupportedException e)
        {
            CmsLog.warn.printException(e);
            // A clone failure is rethrown unchecked so callers need not declare it.
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Gets the message id.
     * <p>
     * Only the RouterServerImpl should set the message id.
     * 
     * @return the message id.
     */
    public synchronized long getMessageId()
    {
        return m_msgId;
    }

    /**
     * Gets the timestamp of the message.
     * <p>
     * Only the RouterServerImpl should set the message timestamp.
     * 
     * @return the timestamp of the message in millisecond raw format.
     */
    public synchronized long getTime()
    {
        return m_msgTimeStamp;
    }

    /**
     * Check to see if this message is correctly setup.
     *  
     * @throws IllegalStateException if this message is not valid.
     */
    public synchronized void checkIfValid()
    {
        if (m_senders == null)
        {
            throw new IllegalStateException("No senders. Message Type: " + getClass().getName());
        }

        if (getSourceRouter() == null)
        {
            throw new IllegalStateException("Source Router id was null on message. Message Type: " + getClass().getName());
        }

        // A timestamp of 0 is treated as never set.
        if (getTime() == 0)
        {
            throw new IllegalStateException("message time was not set ");
        }

        // Only negative ids are rejected; 0 passes.
        if (getMessageId() < 0)
            throw new IllegalStateException("message id was not set");
    }

    public void setMessageId(long msgId)
    {
        // The id can be set only once; a second call throws even with the same value.
        if (!bMessageIdSet)
        {
            m_msgId = msgId;
            bMessageIdSet = true;
        }
        else throw new IllegalStateException("Message Id is already set on this message");
    }

    public void setMsgTimeStamp(long msgTimeStamp)
    {
        if (!bMessageTimeSet)
        {
            m_msgTimeStamp = msgTimeStamp;
            bMessageTimeSet = true;
        }
        else throw new IllegalStateException("Message Time is already set on this message");
    }

    public String toString()
    {
        // Needs the sender list set, since it reads the last and source routers.
        return " Message ID " + m_msgId + "\n" + " Message Time Stamp " + new Date(m_msgTimeStamp) + "\n" +
            " Last Router " + getLastRouter() + "\n" + " Source Router " + getSourceRouter() + "\n" +
            " Message Type " + getClass().getName();
    }

    private RouterId[] m_senders;
    private long m_msgId;
    private long m_msgTimeStamp;

    /**
     * These flags travel with clone and serialization, so a copy from setLastRouter cannot have
     * its id or time set again.
     */
    private boolean bMessageIdSet = false;
    private boolean bMessageTimeSet = false;

    static final long serialVersionUID = 3375480367595002783L;
}
