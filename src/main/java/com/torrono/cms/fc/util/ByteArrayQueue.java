package com.torrono.cms.fc.util;

import java.util.LinkedList;

public class ByteArrayQueue
{
	protected LinkedList queue = new LinkedList();
	protected int		 m_maxQueueBytes	=	4024;
	protected int		 m_maxQueueDepth	=	10;
	protected int		 m_currentQueueBytes	=	0;
	
	public ByteArrayQueue()
	{
	}

	public ByteArrayQueue(int maxQueueBytes, int maxQueueDepth)
	{
		m_maxQueueBytes = maxQueueBytes;
		m_maxQueueDepth = maxQueueDepth;
	}

	public void setMaxQueueBytes(int maxQueueBytes)
	{
		m_maxQueueBytes = maxQueueBytes;
	}

	public void setMaxQueueDepth(int maxQueueDepth)
	{
		m_maxQueueDepth = maxQueueDepth;
	}

	public synchronized void enqueue(byte[] data)
	{
		// Waits until both limits leave room; an array larger than the whole byte budget is
		// accepted once the queue is empty. For example, with the default 4024-byte budget and
		// 4000 bytes held, a 30-byte array waits for a dequeue. Interrupts are swallowed and the
		// wait resumes.
		while (queue.size() == m_maxQueueDepth || ((m_currentQueueBytes+data.length) > m_maxQueueBytes && !queue.isEmpty()))
		{
			try
			{
				wait();
			}
			catch (InterruptedException ie) {}
		}

		queue.add(data);
		m_currentQueueBytes += data.length;

		// Notify that an element has been added to the queue.
		notifyAll();  
	}

	public synchronized byte[] dequeue() 
	{
		while (queue.size()==0)
		{
			try
			{
				wait();
			}
			catch (InterruptedException ie) {}
		}

		byte[] data = (byte[])queue.removeFirst();
		// Keeps the byte total in step with removals, so waiting producers see the freed room
		// after notifyAll.
		m_currentQueueBytes -= data.length;

		// Notify that an element has been removed
		notifyAll();  
		return data;
	}
}
