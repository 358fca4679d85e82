package com.torrono.cms.fc.util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class provides methods for recording timestamps and aggregating
 * those timestamps into usefull statistics about the samples.
 *
 */
public class SynchronizedTestTimer {
    /**
     * -1 marks a time not yet set. It equals NOW, and aggregateTimings skips such samples.
     */
    class TimingSample {
        public long startTime = -1;
        public long endTime = -1;
    }

    /**
     *
     * Private constructor, this is a singleton class
     *
     */
    private SynchronizedTestTimer() {}

    /**
     *
     * If there is not an instance of the object laying around, create
     * one.
     *
     * @return instance of SynchronizedTestTimer
     */
    public static synchronized SynchronizedTestTimer getInstance() {
        // Created lazily under the class lock, so concurrent first calls still share one instance.
        if (instance == null)
            instance = new SynchronizedTestTimer();

        return instance;
    }

    /**
     *
     * Start the given timinging right now
     *
     * @param timingName string to use to identify this sample
     *
     * @return the timestamp used for the timing record
     */
    public synchronized long startTiming(String timingName) {
        return startTiming(timingName, NOW);
    }

    /**
     *
     * Start the given timing at the time indicated by timestamp
     *
     * @param timingName string to use to identify this sample
     *
     * @param timeStamp the time to use when recording the sample
     */
    public synchronized long startTiming(String timingName, long timeStamp) {
        String[] timingNames = new String[1];
        timingNames[0] = timingName;
        return startTimings(timingNames, timeStamp);
    }

    /**
     *
     * Start the given timings at the time indicated by timestamp
     *
     * @param timingName strings used to identify the samples
     * @param timeStamp the time to use, or NOW for the current time
     *
     * @return the timestamp used for the timing record
     */
    public synchronized long startTimings(String[] timingName, long timeStamp) {
        // NOW is -1, so a literal timestamp of -1 cannot be recorded; the current time replaces
        // it.
        if (timeStamp == NOW) {
            timeStamp = System.currentTimeMillis();
        }

        // All names get the same timestamp. A name not seen before gets a new list.
        for (int i = 0; i < timingName.length; i++) {
            List timingSamples = (List) timingMap.get(timingName[i]);
            if (timingSamples == null) {
                timingSamples = new LinkedList();
                timingMap.put(timingName[i], timingSamples);
            }

            TimingSample timing = new TimingSample();

            timing.startTime = timeStamp; // start time

            // Added at the tail, and only the tail is ever ended. Starting a name twice before
            // ending it leaves the earlier sample open for good.
            timingSamples.add(timing);
        }

        return timeStamp;
    }


    /**
     * Mark the end of the timing specified right now. Assumes the
     * last item in the linked list of {@link TimingSample TimingSample} instances
     * belonging to <code>timingName</code> is the timing to end
     *
     * @see #endTiming(String, long)
     *
     * @param timingName string used to identify the sample
     *
     * @return timestamp used for the sample.
     */
    public synchronized long endTiming(String timingName) {
        return endTiming(timingName, NOW);
    }

    /**
     * Mark the end of the timing specified. Assumes the
     * last item in the linked list of {@link TimingSample TimingSample} instances
     * belonging to <code>timingName</code> is the timing to end
     *
     * @see #startTiming(String, long)
     * @see #endTiming(String)
     *
     * @param timingName string used to identify the sample
     * @param timeStamp the time to use for the sample.
     *
     * @return timestamp used for the sample.
     */
    public synchronized long endTiming(String timingName, long timeStamp) {
        String[] timingNames = new String[1];
        timingNames[0] = timingName;
        return endTimings(timingNames, timeStamp);
    }


    /**
     * Mark the end of the timings specified. Assumes the
     * last item in the linked list of {@link TimingSample TimingSample} instances
     * belonging to each name in <code>timingName</code> is the timing to end
     *
     * @see #startTiming(String, long)
     * @see #endTiming(String)
     *
     * @param timingName strings used to identify the samples
     * @param timeStamp the time to use for the sample.
     *
     * @return timestamp used for the sample.
     */
    public synchronized long endTimings(String[] timingName, long timeStamp) {
        if (timeStamp == NOW) {
            timeStamp = System.currentTimeMillis();
        }

        for (int i = 0; i < timingName.length; i++) {

            List timingSamples = (List) timingMap.get(timingName[i]);
            // Ending a name that was never started throws. Names earlier in the array have already
            // been ended by then.
            if (timingSamples == null) {
                throw new IllegalStateException ("No timing has ever been " +
                "started for timing (" + timingName[i] + ")");
            }

            // Only the newest sample is checked. If it is already ended, this throws instead of
            // ending an older one.
            TimingSample timing = (TimingSample) timingSamples.get(timingSamples.size() - 1);

            if (timing.endTime != -1) {
                throw new IllegalStateException ("No timing was started for " +
                    "timing (" + timingName[i] + ")");
            }

            timing.endTime = timeStamp;
        }

        return timeStamp;
    }

    /**
     * Builds a report of the aggregated statistics for every timing,
     * the aggregate over all timings, and the throughput since start.
     *
     * @return the report text
     */
    public synchronized String dumpTimings() {
        StringBuffer returnStrBuff = new StringBuffer(1024);

        // The global counters are rebuilt by the aggregateTimings calls below, so each dump stands
        // on its own.
        resetGlobalCounters();

        Iterator iterator = timingMap.keySet().iterator();
        while(iterator.hasNext()) {
            String timingName = (String) iterator.next();
            returnStrBuff.append(aggregateTimings(timingName));
            returnStrBuff.append(LINE_SEPERATOR);
        }

        //Aggregate stats over all timings.
        returnStrBuff.append(aggregateAllTimings());
        returnStrBuff.append(LINE_SEPERATOR);

        //Timespan data
        returnStrBuff.append("Start Time: ");
        returnStrBuff.append(m_startDate);
        returnStrBuff.append(LINE_SEPERATOR);
        returnStrBuff.append("Current Time: ");
        Date now = new Date();
        returnStrBuff.append(now);
        returnStrBuff.append(LINE_SEPERATOR);
        // m_cnt sums the samples only of names that had more than one valid sample. For example,
        // 200 samples over 60,000 ms give 200 / 60000 * 3,600,000 = 12,000/hour. With no elapsed
        // time the double division gives Infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        double throughput = (double)m_cnt/(now.getTime() - m_startDate.getTime());
        throughput *= (60*60*1000);
        returnStrBuff.append("Throughput: " + (int)(throughput) + "/hour");
        returnStrBuff.append(LINE_SEPERATOR);
        returnStrBuff.append(LINE_SEPERATOR);        

        return returnStrBuff.toString();
    }
     
    private String aggregateAllTimings(){
        // If nothing was counted, min and max print their reset values, Long.MAX_VALUE and
        // Long.MIN_VALUE.
        return "Global: min = " + m_min + ", " +
                "max = " + m_max + ", " +
                "avg = " + (m_cnt == 0 ? 0 : m_sum/m_cnt) + ", " +
                "cnt = " + m_cnt;                                                
    }
    /**
     * An unknown name gives a null list and a NullPointerException below. Each call also adds to
     * the global counters, which only dumpTimings resets.
     */
    public synchronized String aggregateTimings(String timingName) {
        List timingList = (List) timingMap.get(timingName);
        long max = -1;
        long min = Long.MAX_VALUE;
        long sum = 0;
        long cnt = 0;
        long avg = 0;
        long last = 0;

        Iterator iterator = timingList.iterator();
        while (iterator.hasNext()) {
            TimingSample sample = (TimingSample) iterator.next();

            long startTime = sample.startTime;
            long endTime = sample.endTime;
            long diff = endTime - startTime;

            // Skips samples that are still open and those whose end comes before their start.
            if (startTime == NOW || endTime == NOW || diff < 0) {
                continue; //Ignore this instance;
            } else {
                max = (max > diff ? max : diff);
                min = (min < diff ? min : diff);
                sum += diff;
                cnt++;
                last = diff;
            }
        }

        if (cnt == 0){
            return "No legal timings for " + timingName;
        } else {
            // Integer division, so a sum of 25 over 2 samples gives 12.
            avg = sum/cnt;
        }

        // A name with exactly one valid sample prints only its duration and is left out of the
        // global counters.
        if (cnt == 1) {
            return timingName + ": " + min;
        }

        m_max = Math.max(m_max, max);
        m_min = Math.min(m_min, min);
        m_sum += sum;
        m_cnt += cnt;
        return timingName + ": " +
            "min = " + min + ", " +
            "max = " + max + ", " +
            "avg = " + avg + ", " +
            "last= " + last + ", " +
            "cnt = " + cnt;
    }

    private synchronized void resetGlobalCounters() {
        // Starting values chosen so that the first real min and max always replace them.
        m_max = Long.MIN_VALUE;
        m_min = Long.MAX_VALUE;
        m_sum = 0;
        m_cnt = 0;
    }

    /**
     * The map from timing name to the list of its samples.
     */
    private HashMap timingMap = new HashMap();

    private static final String LINE_SEPERATOR = System.getProperty("line.separator");

    /**
     * The reference to this Singleton instance
     */
    private static SynchronizedTestTimer instance = null;

    /**
     * Public value used to indicate "NOW" as opposed to some specific time.
     */
    public static final long NOW = -1;
    
    // Values to aggregate data over all timings   
    private long m_max;
    private long m_min;
    private long m_sum;
    private long m_cnt;
    /**
     * Throughput in dumpTimings is measured from this creation time.
     */
    private Date m_startDate = new Date();

    public static void main(String[] args) {
        try {
            SynchronizedTestTimer timer = SynchronizedTestTimer.getInstance();

            String[] operations = {
                "new file", "file+write+flush+close"
            };

            timer.startTiming("total time");

            for (int i = 0; i < 100; i++) {
                // Both names start together. operations[0] ends once the file is created, and
                // operations[1] ends after close.
                timer.startTimings(operations, SynchronizedTestTimer.NOW);

                // Sleep a bit
                Thread.sleep(10L);

                // Time creating a file
                File file =  File.createTempFile("TestTimer", ".txt");
                // open a stream to make the initial file and sync it
                FileOutputStream out = new FileOutputStream(file);
                // sync forces the new file to the device, so that cost falls inside the first
                // timing.
                out.getFD().sync();

                timer.endTiming(operations[0]);

                timer.startTiming("write+flush");

                // Time writing the file, flushing it, then syncing the file descriptor.
                out.write("This is a test output string".getBytes());
                out.flush();
                out.getFD().sync();

                timer.endTiming("write+flush");

                timer.startTiming("close");
                // Close the output stream
                out.close();

                timer.endTiming("close");
                timer.endTiming(operations[1]);

                timer.startTiming("delete");

                // Delete the thing
                file.delete();

                timer.endTiming("delete");
            }

            timer.endTiming("total time");
            System.out.println(timer.dumpTimings());
            System.out.println();
            System.out.println();
            
            System.out.println(timer.aggregateTimings(operations[0]));
            System.out.println(timer.aggregateTimings("write+flush"));
            System.out.println(timer.aggregateTimings("close"));
            System.out.println(timer.aggregateTimings(operations[1]));
            System.out.println(timer.aggregateTimings("delete"));
            System.out.println();
            System.out.println(timer.aggregateTimings("total time"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
