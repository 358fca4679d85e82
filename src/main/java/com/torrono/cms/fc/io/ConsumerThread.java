/*
 * Pops strings from a FileQueue, prints each, keeps it in a list and sleeps between pops. Any
 * exception ends the loop early.
 */
package com.torrono.cms.fc.io;

import java.util.ArrayList;

class ConsumerThread extends Thread 
{
    private int m_count=0 ;
    private FileQueue m_queue = null;
    private int m_sleepTime=0;
    private ArrayList m_list;
    
    public ConsumerThread(FileQueue fileQueue, int sleepTime) 
    {
	setName("Consumer");
	m_queue = fileQueue;
	m_sleepTime = sleepTime;
	m_list = new ArrayList();
    }
    
    public void run() 
    {
	try 
	{
		// Stops after ten items have been taken.
		while (m_count<10) 
	    {
			String str = (String)m_queue.pop();
		    System.out.println("Got object " + str);
		    m_list.add(str);
		    m_count++;
		    sleep(m_sleepTime);
		}
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
    }
    
    public ArrayList getList()
    {
    	// Returns the list the thread itself appends to, not a copy.
    	return m_list;
    }
} // Consumer
