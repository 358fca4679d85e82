package com.torrono.cms.fc.io;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.util.DSFile;
import com.torrono.cms.fc.util.DirectorySorter;
import com.torrono.cms.fc.util.MTLinkedListQueue;
import com.torrono.cms.fc.util.Queue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The FileQueue is a queue (First In First Out) that stores objects on disk in a specified directory
 * once its in-memory buffers overflow. This class only deals with one consumer.
 * <br>The algorithm used in this class works as follows: <ul><li>objects are first enqueued into the
 * input buffer</li><li>once the input buffer overflows, objects are enqueued into the output
 * buffer</li><li>once the output buffer overflows, the output buffer is written to a numbered file in the
 * queue directory</li><li>when the input buffer is empty, it is refilled from the next file, or, if there
 * are no files left, the output buffer becomes the input buffer</li></ul>
 */
public class FileQueue implements Queue
{
	// DATA

	// The directory that objects are stored in
	private File			m_queueDirectory;


	/**
	 * Created on the first read from disk and cleared by reset, so a recreated directory gets a
	 * new sorter.
	 */
	private DirectorySorter	m_sorter;

	

	// This is the queue that contains the objects to be pulled from. It may not
	// contain all of the elements always, instead it will refill itself once it
	// goes below a certain threshold
	private LinkedList			m_inputQueue;

	// This is the queue that contains the objects that are queued until enough
	// memory is used up to save those objects to disk
	private LinkedList			m_outputQueue;

	// The version number used for the next file name
	private int					m_currentVersion = 0;


	/**
	 * Capacity of each in-memory buffer and of each file.
	 */
	private int					m_bufferSize;

	// If the queue is in an invalid state
	private boolean				m_invalid		= false;

	/**
	 * Set by markInvalid and cleared by reset; may stay null, in which case checkValid reports its
	 * own text.
	 */
	private String				m_invalidReason;

	private Throwable			m_invalidThrowable;

	// This marks the state that the input buffer has overflowed. This also
	// represents that there is more than one in buffer in the queue
	private boolean				m_hasOverFlowedInputBuffer	= false;

	// This marks the state that the output buffer has overflowed. When this
	// occurs, the output buffer must be flushed to a file. It also represents
	// that there is currently more than one buffer in the queue
	private boolean				m_hasOverFlowedOutputBuffer	= false;

	// The current size of the queue
	private int					m_size;

	/**
	 * Fixed at construction; enqueue blocks while the size equals this.
	 */
	private int					m_maxSize;

	// The maximum number of digits in the file names
	private int					m_maxFileNumberDigitCount;

	private static CmsLogger	ms_logger		= CmsLogger.getLogger(FileQueue.class);

	
	// CONSTANTS

	// The max number of files that can be outstanding for reading
	public static final int	MAX_FILE_NUMBER	= 1000;

	// CONSTRUCTOR

	/**
	 * This is the default constructor. This constructor will create a FileQueue
	 * with a default buffer size of one thousand objects.
	 * 
	 * @param queueDirectory
	 *            the directory used to store the queued objects
	 */
	public FileQueue(File queueDirectory) throws IOException
	{
		// Uses MAX_FILE_NUMBER as the buffer size, so each buffer and each file holds 1000
		// objects.
		this(queueDirectory, MAX_FILE_NUMBER);
	}

	/**
	 * This is a constructor that will create a FileQueue with a
	 * user-specified buffer size.
	 * 
	 * @param queueDirectory
	 *            the directory used to store the queued objects
	 * @param bufferSize
	 *            the number of objects that the buffer can hold before
	 *            overflowing to the output file
	 */
	public FileQueue(File queueDirectory, int bufferSize) throws IOException
	{
		m_queueDirectory = queueDirectory;
		// With the default buffer of 1000 the maximum below is 1002 * 1000 = 1,002,000 objects;
		// with a buffer of 2 it is 2004, that is 2 in memory for input, 2 for output and 1000
		// files of 2.
		m_bufferSize = bufferSize;

		// The max size of the file queue is the input and the output buffer
		// plus one buffer for each of the files that can be outstanding
		m_maxSize = 1002 * m_bufferSize;

		reset();
	}

	// PUBLIC METHODS

	/**
	 * This will return the number of files that are allowed to be contained in
	 * the given queue. This number does not indicate the current number of
	 * files in the queue, simply how many it is allowed to have.
	 * 
	 * @return the max possible number of files where each file contains the
	 *         maximum number of objects that the buffer can hold.
	 */
	public synchronized int getFileCount()
	{
		// This is the constant limit on files, not how many files currently exist.
		return MAX_FILE_NUMBER;
	}

	/**
	 * This method will add an object into the queue, waiting if there is no
	 * room to put the object into the queue.
	 */
	public synchronized void enqueue(Object item)
	{
		checkValid();
		while (isFull())
		{
			try
			{
				// Interrupts are swallowed: the interrupt status is cleared by the exception and
				// not restored, and enqueue returns only once there is room.
				waitUntilNotFull(0);
			}
			catch (InterruptedException ie)
			{
				// don't care if we were interrupted, just keep on waiting until
				// not full. This will only leave this loop once the queue is no
				// longer full.
				continue;
			}
		}

		// Check that the input and output queue buffers are not too large which
		// indicates that there is something wrong
		if (m_inputQueue.size() > m_bufferSize)
		{
			throwInvalid("InputQueue size is greater than buffer size");
		}
		if (m_outputQueue.size() > m_bufferSize)
		{
			throwInvalid("OutputQueue size is greater than buffer size");
		}
		
		// Until the input buffer first fills, items go straight into it; after that, new items go
		// to the output buffer until the queues are switched.
		if (!m_hasOverFlowedInputBuffer)
		{
			// The input buffer has not overflowed yet
			// The output buffer should not be marked as overflowed
			if (m_hasOverFlowedOutputBuffer)
			{
				// The output buffer can only overflow after the input buffer has.
				throwInvalid("The output buffer is marked as overflowed and the input buffer is not");
			}

			if (m_inputQueue.size() < m_bufferSize)
			{
				m_inputQueue.add(item);
				incrementQueueSize();
				// notify all waiting consumers if the input queue was empty
				if (size() == 1)
					notifyAll();

				return;
			}
			else
			{
				// the input buffer has just overflowed
				m_hasOverFlowedInputBuffer = true;
			}
		}

		// Either the input buffer just overflowed or it was marked as overflowed
		// either way the item goes into the output buffer
		if (m_outputQueue.size() == m_bufferSize)
		{
			// The output buffer is full, write it out to a file
			try
			{
				// The full output buffer goes to disk before the new item is added. Items must be
				// Serializable, otherwise writeObject throws an IOException and the queue is
				// marked invalid.
				flushOutputToFile(m_outputQueue);
				// A fresh list is used from here on; the list just written is not touched again.
				m_outputQueue = new LinkedList();
			}
			catch (IOException io)
			{
				// Not sure what to do, just throw that the queue is in the
				// invalid state
				throwInvalid("File queue is in invalid state");
			}

			// The write queue is switched to file, now put in the item
			// we also mark that the output buffer has been overflowed
			m_hasOverFlowedOutputBuffer = true;
		}

		// The output buffer could not have possibly overflowed at this point
		// put the item into the buffer
		m_outputQueue.add(item);
		incrementQueueSize();
	}

	/**
	 * This method will return an object from the queue, blocking the call if
	 * the queue is empty.
	 */
	public synchronized Object pop()
	{
		checkValid();
		while (isEmpty())
		{
			try
			{
				// As in enqueue, an interrupt does not end the wait; pop returns only with an
				// item.
				waitUntilNotEmpty(0);
			}
			catch (InterruptedException ie)
			{
				// don't care if we were interrupted, just keep on waiting until
				// not empty. This will only leave this loop once the queue is no
				// longer empty.
				continue;
			}
		}

		try
		{
			if (m_inputQueue.size() > 0)
			{
				// The queue is not empty
				Object retval = m_inputQueue.removeFirst();
				decrementQueueSize();
				notifyNotFull();
				return retval;
			}
			else
			{
				// the input queue is 0 in size
				// either the output buffer or the input buffer is marked as
				// overflowed
				if (m_hasOverFlowedOutputBuffer)
				{
					// the output queue has overflowed
					// the input queue must be marked as overflowed
					if (!m_hasOverFlowedInputBuffer)
					{
						throw new IllegalStateException("input buffer is marked as overflowed while the output buffer is overflowed");
					}

					// The input buffer must be pulled from a file
					m_inputQueue = readInputFromFile();
					// Null means no file is left, so every remaining item is in the output buffer.
					if (m_inputQueue == null)
					{
						// there is nothing to read from a file, it is time to
						// switch the output buffer into the input buffer
						m_hasOverFlowedOutputBuffer = false;

						Object retval = switchAndReadQueues();
						decrementQueueSize();
						notifyNotFull();
						return retval;
					}

					// we now must pull the next input from the queue
					Object retval = m_inputQueue.removeFirst();
					decrementQueueSize();
					notifyNotFull();
					return retval;
				}
				else
				{
					// the input buffer is marked as overflowed, switch the
					// output and input buffers
					if (m_hasOverFlowedInputBuffer)
					{
						Object retval = switchAndReadQueues();
						decrementQueueSize();
						notifyNotFull();
						return retval;
					}

					// there is an error here, neither the output nor the input
					// buffers are marked as overflowed
					throw new IllegalStateException("FileQueue is in an invalid state"
							+ CmsLog.lineSeparator + "    outputQueueSize=" + m_outputQueue.size() + CmsLog.lineSeparator
							+ "    inputQueueSize=" + m_inputQueue.size() + CmsLog.lineSeparator + "    queueSize="
							+ size() + CmsLog.lineSeparator);
				}
			}
		}
		catch (RuntimeException re)
		{
			// Runtime exceptions pass through unchanged; only checked exceptions from reading a
			// file (IOException, ClassNotFoundException) are logged and wrapped.
			throw re;
		}
		catch (Exception e)
		{
			CmsLog.warn.printException(e);
			throw new IllegalStateException("Could not pop object");
		}
	}

	private synchronized void notifyNotFull()
	{
		// Producers wait only while the queue is full, so they need waking only when it drops from
		// the maximum to one below it.
		if (size() == m_maxSize - 1)
		{
			notifyAll();
		}
	}

	/**
	 * This queue never reports being closed; close() empties it instead.
	 */
	public boolean isClosed()
	{
		return false;
	}

	/**
	 * This will indicate whether the queue is full.
	 * 
	 * @return true if the queue is full
	 */
	public boolean isFull()
	{
		// checkSizes stops the size from passing the maximum, so equality is enough.
		if (size() == m_maxSize)
		{
			return true;
		}
		return false;

	}

	/**
	 * This will indicate whether the queue is empty.
	 * 
	 * @return true if the queue is empty
	 */
	public boolean isEmpty()
	{
		if (size() == 0)
			return true;
		return false;
	}

	/**
	 * This will return the theoretical max size of the queue
	 * 
	 * @return the theoretical max size of the queue
	 */
	public int getMaxSize()
	{
		return m_maxSize;
	}

	/**
	 * This will wait until the queue is not empty.
	 * 
	 * @param waitTime
	 *            the maximum amount of time to wait for the queue to become
	 *            not empty, 0 to wait without a limit
	 * @exception InterruptedException
	 *                thrown if the thread is interrupted while waiting
	 * @exception IllegalStateException
	 *                thrown if the queue is in an invalid state
	 */
	public synchronized void waitUntilNotEmpty(long waitTime) throws InterruptedException
	{

		checkValid();

		if (waitTime == 0)
		{
			while (isEmpty())
			{
				// we will wait until we are told by our caller to stop waiting
				// it is ok if we lose the wake up call, our caller should be
				// calling us in a loop anyway
				wait();
			}
			// the queue is not empty
			return;
		}

		long startTime = System.currentTimeMillis();
		long currentTime = System.currentTimeMillis() - startTime;

		if (currentTime < 0)
		{
			return;
		}

		// When the time runs out this returns without saying whether the condition holds; callers
		// must check again.
		while (isEmpty() && currentTime < waitTime)
		{
			long diffTime = waitTime - currentTime;
			wait(diffTime);
			currentTime = System.currentTimeMillis() - startTime;
		}

		return;
	}

	/**
	 * This method will wait until the queue is not full, this will wake for a
	 * lot of reasons, it must be called in a loop waiting on the condition in
	 * the loop.
	 * 
	 * @param waitTime
	 *            this is the maximum amount of time to wait for
	 * @exception InterruptedException
	 *                thrown if the thread is interrupted
	 */
	public synchronized void waitUntilNotFull(long waitTime) throws InterruptedException
	{
		// Wait until the queue is not full
		checkValid();

		if (waitTime == 0)
		{
			while (isFull())
			{
				wait();
			}
			return;
		}

		long startTime = System.currentTimeMillis();
		long currentTime = System.currentTimeMillis() - startTime;

		if (currentTime < 0)
			return;

		while (isFull() && currentTime < waitTime)
		{
			long diffTime = waitTime - currentTime;
			wait(diffTime);
			currentTime = System.currentTimeMillis() - startTime;
		}
	}

	/**
	 * This method will wait until the queue is full.
	 * 
	 * @param waitTime
	 *            the maximum amount of time to wait until the queue is full, in
	 *            milli-seconds
	 * @exception InterruptedException
	 *                thrown if the thread is interrupted while waiting
	 */
	public synchronized void waitUntilFull(long waitTime) throws InterruptedException
	{
		checkValid();

		if (waitTime == 0)
		{
			while (!isFull())
			{
				// we will wait until we are told by our caller to stop waiting
				// it is ok if we lose the wake up call, our caller should be
				// calling us in a loop anyway
				wait();
			}
			// the queue is full
			return;
		}

		long startTime = System.currentTimeMillis();
		long currentTime = System.currentTimeMillis() - startTime;

		if (currentTime < 0)
			return;

		while (!isFull() && currentTime < waitTime)
		{
			long diffTime = waitTime - currentTime;
			wait(diffTime);
			currentTime = System.currentTimeMillis() - startTime;
		}

		return;
	}

	/**
	 * This will switch the input buffer and the output buffer and clear the
	 * input buffer overflow mark.
	 * 
	 * @return the first item in the next input buffer that is to be pulled from
	 *         the file queue
	 */
	private synchronized Object switchAndReadQueues()
	{
		// The input queue was marked as overflowed we switch there queues
		m_inputQueue = m_outputQueue;
		// Callers reach this only when the queue is not empty and the input buffer and files are
		// exhausted, so the new input list is not empty. removeFirst throws NoSuchElementException
		// on an empty list.
		m_outputQueue = new LinkedList();
		m_hasOverFlowedInputBuffer = false;

		return m_inputQueue.removeFirst();
	}

	/**
	 * This method will return the number of objects that are contained within
	 * the queue.
	 * 
	 * @return the number of objects that this object contains
	 */
	public synchronized int size()
	{
		return m_size;
	}

	/**
	 * This will close the queue by calling the reset method on the queue
	 */
	public synchronized void close()
	{
		try
		{
			// Resetting deletes the queue directory, so every queued item, in memory or on disk,
			// is lost.
			reset();
			notifyAll();
		}
		catch (IOException io)
		{
			throwInvalid("Failed to reset file queue", io);
		}
	}

	/**
	 * This method is used to increment the queue size. This also performs some
	 * sanity checks on the sizes.
	 */
	private synchronized void incrementQueueSize()
	{
		m_size++;
		// Runs after the size change, so callers must add or remove the item first; while the
		// input buffer has not overflowed, the input list must hold exactly m_size items.
		checkSizes();
		// wake anyone waiting in waitUntilFull once the last place is taken
		if (isFull())
			notifyAll();
	}

	/**
	 * This method will decrement the queue size.
	 */
	private synchronized void decrementQueueSize()
	{
		m_size--;
		checkSizes();
	}

	private void checkSizes()
	{
		// Check the queue size
		if (m_size > getMaxSize())
			throw new IllegalStateException("Queue size is greater " + "than max size: size=" + m_size);
		if (m_size < 0)
			throw new IllegalStateException("Queue size is less " + "than zero: size=" + m_size);

		// Make sure the inputqueue size if not equal to the queue size if the
		// input buffer was not overflowed
		if (!m_hasOverFlowedInputBuffer && (m_inputQueue == null || m_inputQueue.size() != m_size))
		{
			// While the input buffer has not overflowed, every item lives in the input list, so
			// its size must equal the queue size.
			if (m_inputQueue == null)
				throw new IllegalStateException("Queue size not equal: " + "inputQueueSize=null" + ", size=" + m_size);
			else
				throw new IllegalStateException("Queue size not equal: " + "inputQueueSize=" + m_inputQueue.size() + ", size="
						+ m_size);
		}
	}

	/**
	 * This will delete all the files in the queue directory and re-initialize
	 * the queue.
	 * 
	 * @throws IOException
	 *             thrown if the queue directory can not be created
	 *             (parent directory missing, ...) or if the queue
	 *             directory can not be deleted
	 */
	private void reset() throws IOException
	{
		// As a precaution reset the directory sorter
		m_sorter = null;

		File queueDirectory = m_queueDirectory;
		// Deletes the whole directory, including any files left from earlier runs, then creates it
		// again.
		if (queueDirectory.exists())
		{
			// delete the directory
			FileUtils.recursiveDeleteDirectory(queueDirectory);

			// make sure the directory was deleted
			if (queueDirectory.exists())
			{
				throwInvalidIO("Queue directory: " + queueDirectory + " could not be deleted");
			}
		}

		if (queueDirectory.exists() == false)
		{
			File parentDir = queueDirectory.getAbsoluteFile().getParentFile();
			// mkdir creates only the last level, so the parent directory must already exist.
			if (parentDir.exists() == false)
			{
				throwInvalidIO("Queue parent directory: " + parentDir + " does not exist");
			}

			// create the queue directory
			boolean created = queueDirectory.mkdir();
			if (!created)
			{
				throwInvalidIO("Not able to create queue directory: " + queueDirectory);
			}
		}

		// initialize our internal lists to empty lists
		m_inputQueue = new LinkedList();
		m_outputQueue = new LinkedList();

		// reset some internal variables
		m_invalid = false;
		m_invalidReason = null;
		m_invalidThrowable = null;

		// reset the queue size
		m_size = 0;

		// reset the overflow marks
		m_hasOverFlowedInputBuffer = false;
		m_hasOverFlowedOutputBuffer = false;

		// reset the count of files opened for read
		m_countOfFilesForRead = 0;

		// reset the next available current version
		m_currentVersion = 0;
	}

	/**
	 * This method will write the contents of the buffer into a file where the
	 * index of the file is indicated by the file currentVersion.
	 * 
	 * @param queue
	 *            this is the buffer to write out to a file
	 */
	private void flushOutputToFile(LinkedList queue) throws IOException
	{
		// The version and outstanding count are advanced before the file is written.
		String fileName = getFileName();
		File file = new File(m_queueDirectory + File.separator + fileName);

		// Write the object out to a file
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;

		try
		{
			fos = new FileOutputStream(file);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(queue);
			oos.close();
		}
		finally
		{
			// make sure we always close the writers
			if (oos != null)
			{
				try
				{
					oos.close();
				}
				catch (Exception e)
				{
					ms_logger.warn("Could not close output stream", e);
				}
			}
			if (fos != null)
			{
				try
				{
					fos.close();
				}
				catch (Exception e)
				{
					ms_logger.warn("Could not close output stream", e);
				}
			}

		}
	}

	/**
	 * The number of files that have been written and not yet read back.
	 */
	private int	m_countOfFilesForRead	= 0;

	/**
	 * This will return the next available file name. We start from file 0 and
	 * continually loop through file names.
	 * 
	 * @return the next available file name
	 */
	private String getFileName()
	{
		// Stops writing when MAX_FILE_NUMBER files are already unread, since every name is then
		// in use.
		if (m_countOfFilesForRead >= MAX_FILE_NUMBER)
			throw new IllegalStateException("Cannot have more than " + MAX_FILE_NUMBER + " outstanding for reads");

		// Names wrap: after 0999 the next file written is 0000.
		if (m_currentVersion == MAX_FILE_NUMBER)
		{
			// the currentVersion has reached the max, reset the objects
			m_currentVersion = 0;
		}

		String returnFileName = getPaddedName();
		m_currentVersion++;
		m_countOfFilesForRead++;

		return returnFileName;
	}

	/**
	 * This method is used to get the padded file name. This uses the
	 * MAX_FILE_NUMBER to determine if there needs to be extra zeros appended to
	 * the front of the file name.
	 * 
	 * @return the padded file name
	 */
	private String getPaddedName()
	{
		// first create the zero padding
		if (m_maxFileNumberDigitCount == 0)
		{
			// Counts the digits of MAX_FILE_NUMBER once and caches them; zero means not yet
			// counted. For 1000 the loop runs four times (1000, 100, 10, 1), giving 4.
			int remaining = MAX_FILE_NUMBER;
			while (remaining != 0)
			{
				remaining /= 10;
				m_maxFileNumberDigitCount++;
			}
		}

		// now determine how many zeros to add to the front
		String currentCount = Integer.toString(m_currentVersion);
		int zerosToAdd = m_maxFileNumberDigitCount - currentCount.length();

		// Versions stay in 0..999, so zerosToAdd is 1 to 3 and every name has four digits, e.g. 42
		// becomes "0042". The argument is only the initial capacity.
		StringBuffer buffer = new StringBuffer(zerosToAdd);
		for (int i = 0; i < zerosToAdd; i++)
			buffer.append("0");
		buffer.append(currentCount);

		return buffer.toString();
	}

	/**
	 * This will read the objects that are contained in the next file and
	 * delete that file.
	 * 
	 * @return the input queue that was read from file, or null if there is no
	 *         file left
	 */
	private LinkedList readInputFromFile() throws IOException, ClassNotFoundException
	{
		if (m_sorter == null)
		{
			m_sorter = new DirectorySorter(m_queueDirectory);
		}

		// Read from the next file in sorted order
		LinkedList list = null;

		// Returns null when no file is left in the queue directory.
		DSFile dsFile = m_sorter.nextFile();
		if (dsFile != null)
		{
			File file = dsFile.getFile();
			ObjectInputStream reader = new ObjectInputStream(new FileInputStream(file));
			try
			{
				list = (LinkedList) reader.readObject();
			}
			finally
			{
				// close teh reader and delete the file
				reader.close();
				file.delete();

				m_countOfFilesForRead--;
			}
		}

		return list;
	}

	/**
	 * This method will mark the queue as being in an invalid state and throw
	 * an IllegalStateException.
	 * 
	 * @param reason
	 *            this is a reason describing why the queue is marked as being in
	 *            invalid state
	 * @param t
	 *            the throwable whose message is added to the exception
	 */
	private void throwInvalid(String reason, Throwable t)
	{
		markInvalid(reason);

		// Appends the message of t, so t must not be null.
		throw new IllegalStateException("FileQueue.markQueueInvalid(): "
				+ "queue is invalid for reason: " + reason + " " + t.getMessage());
	}

	private void throwInvalid(String reason)
	{
		markInvalid(reason);

		throw new IllegalStateException("FileQueue.markQueueInvalid(): " + "queue is invalid for reason: " + reason);
	}

	private void throwInvalidIO(String reason) throws IOException
	{
		markInvalid(reason);

		throw new IOException("FileQueue.markQueueInvalid(): " + "queue is invalid for reason: " + reason);
	}

	private void markInvalid(String reason)
	{
		markInvalid(reason, null);
	}

	private void markInvalid(String reason, Throwable t)
	{
		m_invalid = true;
		// The reason is stored before null is replaced by "unknown", so a null reason is stored as
		// null.
		m_invalidReason = reason;

		if (reason == null)
			reason = "unknown";
		m_invalidThrowable = t;

		if (t != null)
			ms_logger.warn("FileQueue.markQueueInvalid(): " + "queue is invalid for reason: " + reason, t);
		else
			ms_logger.warn("FileQueue.markQueueInvalid(): " + "queue is invalid for reason: " + reason);
	}

	/**
	 * This method will determine if the queue is in an invalid state and return
	 * true if so.
	 * 
	 * @return true if in an invalid state
	 */
	private boolean isInvalid()
	{
		// Once set, the invalid mark stays until reset clears it.
		boolean invalid = m_invalid;
		if (invalid)
			return true;

		// sanity check the sizes
		int size = size();
		if (size < 0)
		{
			markInvalid("size is less than zero: size=" + size);
		}
		else if (size > getMaxSize())
		{
			markInvalid("size is greater than maxsize: " + "size=" + size);
		}

		// return the actual invalid state
		return m_invalid;
	}

	private void checkValid()
	{
		if (isInvalid())
		{
			String invalidReason = m_invalidReason;
			if (invalidReason == null)
				invalidReason = "reason not known";

			throw new IllegalStateException("Queue is in invalid " + "state, reason: " + invalidReason);
		}
	}

	/**
	 * Runs the overflow test and the sequential test with a buffer of 2, then three producer and
	 * consumer runs with the default buffer.
	 */
	public static void main(String[] args)
	{
		try
		{

			File queueDirectory = new File("c:/tmp/fq");

			queueDirectory.mkdirs();

			FileQueue fileQueue = new FileQueue(queueDirectory, 2);
			testOverFlowConditions(fileQueue);

			// The sequential test needs an empty queue, so the queue is reset first.
			fileQueue.reset();
			sequentialTestWithBoundaryConditions(fileQueue, queueDirectory, 2);

			fileQueue.reset();
			fileQueue = new FileQueue(queueDirectory);

			int count = 0;
			ArrayList addList = new ArrayList(10);
			while (count < 10)
				addList.add(Integer.toString(count++));

			System.out.println("Fast Producer\n");
			// The producer is faster than the consumer
			ProducerThread producer = new ProducerThread(fileQueue, 10, addList);
			ConsumerThread consumer = new ConsumerThread(fileQueue, 40);

			waitForTestToFinish(producer, consumer);
			// check the lists
			ArrayList gotList = consumer.getList();
			checkLists(addList, gotList);

			System.out.println("Fast Consumer\n");
			// The consumer is faster than the producer
			producer = new ProducerThread(fileQueue, 40, addList);
			consumer = new ConsumerThread(fileQueue, 10);

			waitForTestToFinish(producer, consumer);
			// check the lists
			gotList = consumer.getList();
			checkLists(addList, gotList);

			System.out.println("Equal Speeds\n");

			producer = new ProducerThread(fileQueue, 10, addList);
			consumer = new ConsumerThread(fileQueue, 10);

			waitForTestToFinish(producer, consumer);
			// check the lists
			gotList = consumer.getList();
			checkLists(addList, gotList);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void waitForTestToFinish(Thread producer, Thread consumer) throws InterruptedException
	{
		producer.start();
		consumer.start();

		producer.join();
		consumer.join();
	}

	// This is a test where the objects are not enqueued and popped at the same
	// time, ie, a sequential test. Before the excecution of this method, the
	// specified queue must be empty
	private static void sequentialTestWithBoundaryConditions(FileQueue queue, File queueDirectory, int bufferSize)
			throws Exception
	{
		Queue queuedObjects = new MTLinkedListQueue();

		String text;
		// enqueue all the objects into the queue
		for (int count = 0; count < queue.getMaxSize(); count++)
		{
			text = Integer.toString(count);
			System.out.println("Added: " + text);
			queue.enqueue(text);

			if (queue.size() != count + 1)
				throw new IllegalStateException("The size of the queue does not match the expectected size, expected=" + (count + 1)
						+ ", actual=" + queue.size());

			queuedObjects.enqueue(text);
		}

		int totalNumberOfObjects = queue.getMaxSize();
		// With a buffer of 2 and a maximum of 2004, the two memory buffers hold 4, leaving 2000
		// objects in files, which is 2000 / 2 = 1000 files. That matches getFileCount.
		int totalNumberOfObjectsInFiles = totalNumberOfObjects - (bufferSize * 2);
		int countOfFiles = totalNumberOfObjectsInFiles / bufferSize;

		File[] fileList = queueDirectory.listFiles();
		int fileCount = queue.getFileCount();
		Assert.check(fileList.length == fileCount, "The expected list of files were not made. Expected count="
				+ countOfFiles + " Actual= " + fileList.length);

		String popped = null;
		String expected = null;

		// dequeue all the items from the queue
		int expectedSize = queue.getMaxSize();
		while (queue.size() != 0)
		{
			if (queue.size() != expectedSize)
				throw new IllegalStateException("The size of the queue does not match the expectected size, expected="
						+ expectedSize + ", actual=" + queue.size());
			// get the objects to match as well
			popped = (String) queue.pop();
			expected = (String) queuedObjects.pop();
			if (!popped.equals(expected))
				throw new IllegalStateException("Objects do not match, string=" + popped + ", should be=" + expected);

			// decrement the expected size
			expectedSize--;

			if (queue.size() != expectedSize)
				throw new IllegalStateException("The size of the queue does not match the expectected size, expected="
						+ expectedSize + ", actual=" + queue.size());

			if (popped != null)
				System.out.println("Got: " + popped);
		}

		if (queue.size() != 0)
			throw new IllegalStateException("The size of the queue does not match the expectected size, expected=" + 0
					+ ", actual=" + queue.size());

	}

	private static void testOverFlowConditions(FileQueue queue)
	{
		Queue queuedObjects = new MTLinkedListQueue();

		// enqueue objects until the output queue has overflowed
		String text = null;
		int count = 0;
		// Reads the private mark directly to stop at the first item that spills the output buffer
		// to a file.
		while (!queue.m_hasOverFlowedOutputBuffer)
		{
			count++;
			text = Integer.toString(count);
			System.out.println("Added: " + text);
			queue.enqueue(text);
			queuedObjects.enqueue(text);
		}

		// enqueue another object
		count++;
		text = Integer.toString(count);
		System.out.println("Added: " + text);
		queue.enqueue(text);
		queuedObjects.enqueue(text);

		// now pop them all off and make sure they match
		String popped;
		String expected;
		while (!queue.isEmpty())
		{
			popped = (String) queue.pop();
			expected = (String) queuedObjects.pop();
			if (!popped.equals(expected))
				throw new IllegalStateException("Popped object does not match: " + "object=" + popped
						+ ", object should equal=" + expected);
			System.out.println("Popped: " + popped);
		}

		// enqueue objects until the input queue has overflowed
		count = 0;
		// The queue was emptied above and the input mark cleared by the switch, so this refills
		// until the input buffer overflows again.
		while (!queue.m_hasOverFlowedInputBuffer)
		{
			count++;
			text = Integer.toString(count);
			System.out.println("Added: " + text);
			queue.enqueue(text);
			queuedObjects.enqueue(text);
		}

		// enqueue another object
		count++;
		text = Integer.toString(count);
		System.out.println("Added: " + text);
		queue.enqueue(text);
		queuedObjects.enqueue(text);

		// now pop them all off and make sure they match
		while (!queue.isEmpty())
		{
			popped = (String) queue.pop();
			expected = (String) queuedObjects.pop();
			if (!popped.equals(expected))
				throw new IllegalStateException("Popped object does not match: " + "object=" + popped
						+ ", object should equal=" + expected);
			System.out.println("Popped: " + popped);
		}

	}

	private static void checkLists(ArrayList queuedObjects, ArrayList poppedObjects)
	{
		Assert.check(queuedObjects.size() == poppedObjects.size(), "did not get all objects back "
				+ "Expected: " + queuedObjects.size() + " got " + poppedObjects.size());

		for (int i = 0; i < queuedObjects.size(); i++)
		{
			Object expectedObject = queuedObjects.get(i);
			Object gotObject = poppedObjects.get(i);

			Assert.check(expectedObject.equals(gotObject), "Expected object " + expectedObject.toString() + "Got Object "
					+ gotObject.toString());
		}
	}
}
