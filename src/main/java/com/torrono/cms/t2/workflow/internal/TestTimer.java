package com.torrono.cms.t2.workflow.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Enables timing of operations to a fine degree of granularity. 
 */

public class TestTimer {

	/** Holds a map of individual timers (will actually hold a list of timing samples) */
	private HashMap timingMap = new HashMap();	
	/** Holds the system line separator */
	private static final String LINE_SEPERATOR = System.getProperty("line.separator");
	/** The singleton. **/
	private static TestTimer instance = new TestTimer();
	/** Used as a parameter value for startTiming() and endTiming() when you want to use current time. */
	public static final long NOW = -1;
	
	/** Hidden constructor to force singleton access */
	private TestTimer()
	{
		// No op.
	}
	
	/** Implement the singleton pattern */
	public static TestTimer getInstance()
	{
		return(instance);
	}
	
	/** Starts a named timer */
	public long startTiming(String timingName)
	{
		return(startTiming(timingName, -1));
	}
	
	/** Starts a named timer */
	public long startTiming(String timingName, long timeStamp)
	{
		return(startTimings(new String[] {timingName}, timeStamp));
	}
	
	/** Starts a named timer */
	public synchronized long startTimings(String[] timingName, long timeStamp)
	{
		// -1 is the NOW sentinel: it means use the current clock. Any other value, even a negative
		// one, is stored as given.
		if (timeStamp == -1)
		{
			timeStamp = System.currentTimeMillis();
		}
	
		for (int i = 0; i < timingName.length; i++)
		{
			// Each name maps to a list of samples. Every start appends a new sample, so repeated
			// runs of the same name each keep their own start time.
			List timingSamples = (List) timingMap.get(timingName[i]); // get the timing node if there is one
			if (timingSamples == null)
			{
				timingSamples = new LinkedList();
				timingMap.put(timingName[i], timingSamples); // add the sample list to the map
			}	
		
			TimingSample timing;
			timing = new TimingSample();
			timing.startTime = timeStamp;
			timingSamples.add(timing);
		}
		
		return(timeStamp);
	}
	
	/** This sample object records the start time and end time of an event */
	class TimingSample
	{
		public long startTime = -1;
		public long endTime = -1;
	}
	
	/** Ends a named timer */
	public long endTiming(String timingName)
	{ 
		return(endTiming(timingName, -1));
	}
	
	/** Ends a named timer */
	public long endTiming(String timingName, long timeStamp)
	{ 
		return(endTimings(new String[] {timingName}, timeStamp));
	}
	
	/** Ends a named timer */
	public synchronized long endTimings(String[] timingName, long timeStamp)
	{
 
		if (timeStamp == -1)
		{
			timeStamp = System.currentTimeMillis();
		}
	
		// Names are closed in array order. If a later name throws, the earlier names keep the end
		// time already written.
		for (int i = 0; i < timingName.length; i++)
		{
			List timingSamples = (List) timingMap.get(timingName[i]); // get the timing node
			if (timingSamples == null)
			{
				throw(new IllegalStateException("No timing has ever been started for timing (" + timingName[i] + ")"));
			}
			
			// Only the most recent sample is closed. If a name is started twice before it is
			// ended, the earlier sample stays open and aggregateTimings skips it.
			TimingSample timing = (TimingSample) timingSamples.get(timingSamples.size()-1); // get the most recent timing sample
			// An end time already set means this name has no open sample, so ending it twice
			// throws.
			if (timing.endTime != -1) // is there already an end time?
			{
				throw(new IllegalStateException("No timing was started for timing (" + timingName[i] + ")"));
			}
			
			timing.endTime = timeStamp;
		}
		
		return(timeStamp);
	}
	
	
 
	/** Dumps the timer information in a format sutable to writting to a file */
	public synchronized String dumpTimings()
	{
		StringBuffer returnStrBuff= new StringBuffer();
		
		// HashMap iteration order is unspecified, so the order of names in the dump can vary from
		// run to run.
		for (Iterator iterator = timingMap.keySet().iterator(); iterator.hasNext();)
		{
			String timingName = (String) iterator.next();
			returnStrBuff.append(aggregateTimings(timingName));
			returnStrBuff.append(LINE_SEPERATOR);
		}
		
		return(returnStrBuff.toString());
	}
	
	/** Aggregates all timings for a single named timing operation */
	public synchronized String aggregateTimings(String timingName)
	{
		List timingList = (List) timingMap.get(timingName);
		
		long max = -1;
		// MAX_VALUE makes the first valid diff always replace min.
		long min = Long.MAX_VALUE;
		long sum = 0;
		long cnt = 0;
		long avg = 0;
		
		for (Iterator iterator = timingList.iterator(); iterator.hasNext();)
		{
			TimingSample sample = (TimingSample) iterator.next();
			long startTime = sample.startTime;
			long endTime = sample.endTime;
			long diff = endTime - startTime;
			
			// Open samples (end -1) and samples whose end is before their start are excluded from
			// every statistic.
			if (startTime != -1 && endTime != -1 && diff >= 0)
			{
				max = (max > diff) ? max : diff;
				min = (min < diff) ? min : diff;
				sum+=diff;
				cnt++;
			}
		}
		
		if (cnt == 0) return("No legal timings for " + timingName);
		
		// Integer division truncates. For diffs 10, 11 and 13, sum is 34 and avg is 11.
		avg = sum / cnt;
		
		// A single sample prints only its duration, without labels.
		if (cnt == 1)
		{
			return(timingName + ": " + min);
		}
		else
		{
			return(timingName + ": " + "min = " + min + ", " + "max = " + max + ", " + "avg = " + avg + ", " + "cnt = " + cnt);
		}
	}
	
	/**
	 * Exercises the timer with some file operations
	 */
	public static void main(String[] argv)
	{
		try
		{
			TestTimer timer;
			timer = TestTimer.getInstance();
			
			String timings[] = new String[] {"new file", "file+write+flush+close"};
			
			// "total time" is started once and ended after the loop, so it has a single sample.
			timer.startTiming("total time");
			
			// The 10 ms sleep lies inside both "new file" and "file+write+flush+close". Each of
			// their samples therefore includes that delay.
			for (int i = 0; i < 100; i++)
			{
				timer.startTimings(timings, TestTimer.NOW);
				
				Thread.sleep(10);
				
				File file = File.createTempFile("TestTimer", ".txt");
				FileOutputStream out = new FileOutputStream(file);
				// The sync forces the newly created file to disk before "new file" is ended, so
				// that time is counted in the sample.
				out.getFD().sync(); // force to disk
				
				timer.endTiming(timings[0]);
				timer.startTiming("write+flush");
				
				out.write("This is a test output string".getBytes());
				out.flush();
				out.getFD().sync(); // force to disk
				timer.endTiming("write+flush");
				
				timer.startTiming("close");
				out.close();
				timer.endTiming("close");
				
				timer.endTiming(timings[1]);
				
				timer.startTiming("delete");
				file.delete();
				timer.endTiming("delete");
			}
			
			timer.endTiming("total time");
			
			System.out.println(timer.dumpTimings());
			System.out.println();
			System.out.println();
			System.out.println(timer.aggregateTimings(timings[0]));
			System.out.println(timer.aggregateTimings("write+flush"));
			System.out.println(timer.aggregateTimings("close"));
			System.out.println(timer.aggregateTimings(timings[1]));
			System.out.println(timer.aggregateTimings("delete"));
			
			System.out.println();
			System.out.println(timer.aggregateTimings("total time"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
