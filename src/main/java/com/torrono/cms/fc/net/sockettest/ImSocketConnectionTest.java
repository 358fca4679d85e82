/*
 * Runs a loopback echo load test inside one process. A server socket bound to a free port hands
 * each accepted connection to its own thread, which reads fixed-size messages and writes them
 * back. Several client threads each send the same message, read back the same number of chars,
 * then sleep. Static counters, changed under the instance lock, record successes and failures, and
 * a statistics thread prints them and clears the per-interval counts every 60 seconds. The static
 * size must be set before construction, because both the client buffers and the server reads
 * depend on it.
 */
package com.torrono.cms.fc.net.sockettest;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public  class ImSocketConnectionTest
{
	private int					m_MaxNoOfClients				=	100;
	/**
	 * Client read timeout in milliseconds: a read that waits longer than 10 seconds throws and is
	 * counted as a failure.
	 */
	private int         	  	m_TimeOutInMillis				=	10000;
	private Socket 			  	m_Connection;
	private int  	 			m_ServerPort;
	/**
	 * Bumped in each ClientSocketThread constructor, so clients are numbered 1, 2, 3 in creation
	 * order.
	 */
	private static int 			ms_ConnectionCount				=	0;
	/**
	 * Per-interval counters are zeroed by the statistics thread after each print, while the total
	 * counters keep growing.
	 */
	private static int  		ms_SuccessMessageCount			=	0;
	private static int  		ms_FailureMessageCount			=	0;
	private static int   		ms_TotalFailureMessageCount		=	0;
	private static int  		ms_TotalSuccessMessageCount		=	0;
	/**
	 * Message length in chars, set by main before the constructor runs; every server read expects
	 * exactly this many chars.
	 */
	private static int 			size;
	/**
	 * Starting at 0 makes the first checkTime call return true, so statistics print once right at
	 * startup.
	 */
	private long  				m_PreviousTimeInMillis			=   0;
	private String    			m_serverName					=	"127.0.0.1"; 
	private String				m_FileName						=	"log.txt";
	private File		  		m_logFile;
	private FileOutputStream 	f;
	private PrintStream 		out;
	private OutputStreamWriter 	m_OutputStream;
	private OutputStreamWriter 	m_ClientOutputStream;
	private InputStreamReader  	m_InputStream;
	private InputStreamReader  	m_ClientInputStream;
	private BufferedReader		m_BufferedReader;
	private BufferedWriter		m_BufferedWriter;
	private BufferedReader		m_ClientBufferedReader;
	private BufferedWriter		m_ClientBufferedWriter;
	private Socket              m_Client;
	private ServerSocket        m_Server;
	
	public ImSocketConnectionTest( String clientSocketCount, String messageFreq, char[] data )
	throws IOException
	{
		// The log stream is opened first so that messages from the following steps reach the file.
		createFileForLogging();
		int m_clientSocketCount = Integer.parseInt( clientSocketCount );
		int m_messageFreq 		= Integer.parseInt( messageFreq       );
		writeMessageInLogFile( "Socket Connection Test for Client = "+m_clientSocketCount+ "  Message Frequency = "+m_messageFreq+" Message Size = "+size );
		// Building the manager binds the server and sets m_ServerPort, which must happen before
		// any client is created, because clients connect in their constructors.
		ServerSocketManager m 			= new ServerSocketManager(this);
		m.start();
		// start statistics thread
		SocketStatisticsThread s		= new SocketStatisticsThread(this);
		s.start();
		// Clients are created 10 ms apart, so 50 clients take about 500 ms to start.
		for( int clientCount=0; clientCount<m_clientSocketCount;clientCount++ )
		{
			ClientSocketThread t1		=  new ClientSocketThread(m_serverName,m_messageFreq,data);
			t1.start();
			try 
			{
				Thread.sleep( 10 );
			}
			catch (InterruptedException e)
			{
				System.out.println( e );
			}
		}
	}
	
	private class ClientSocketThread extends Thread
	{
		int 	m_freq;
		int             m_msglen;
		int				m_ClientCount;
		char[] 			m_msg = new char[size];
		private Socket              m_Client;
		private OutputStreamWriter 	m_ClientOutputStream;
		private InputStreamReader  	m_ClientInputStream;
		private BufferedReader		m_BufferedReader;
		private BufferedWriter		m_BufferedWriter;
		
		public ClientSocketThread( String serverName, int msgFreq, char[] msg )
		{
			setName("ClientSocketThread");
			m_freq 		 = msgFreq;
			m_msg  		 =  msg;
			// A connection failure inside init is logged, not thrown, so construction always
			// finishes.
			m_ClientCount = ++ms_ConnectionCount;
			init(serverName);
		}

		public  void   init( String serverName )
		{
			try
			{
				m_Client				= new Socket(InetAddress.getByName(serverName),m_ServerPort);
				m_Client.setSoTimeout( m_TimeOutInMillis );
				m_ClientOutputStream	= new OutputStreamWriter( m_Client.getOutputStream() );
				m_BufferedWriter		= new BufferedWriter( m_ClientOutputStream );
				m_ClientOutputStream.flush();
				m_ClientInputStream		= new InputStreamReader( m_Client.getInputStream() );
				m_BufferedReader		= new BufferedReader( m_ClientInputStream );
			}
			catch( IOException e )
			{
				writeMessageInLogFile("IOException Occured....");
				e.printStackTrace();
			}
		}
		/**
		 * Closes the current socket, then connects again through init using the outer
		 * m_serverName.
		 */
		public void reset()
		{
			writeMessageInLogFile("Exception Occured : Closing Socket Connection for Client ="+getClientCount() );
			try
			{
				m_Client.close();
			}
			catch( IOException e )
			{
				writeMessageInLogFile("IOException Occured....");
				e.printStackTrace();
			}
			writeMessageInLogFile( "Resetting Socket Connection for Client  = "+getClientCount() );
			init(m_serverName);
		}
		public int getClientCount()
		{
			return m_ClientCount;
		}

		
		/**
		 * Runs forever: send the whole message, read back the same number of chars, then sleep.
		 * Any IO error counts one failure and reconnects, and the loop carries on.
		 */
		public void run()
		{
			char[] m_ClientMessage;
			while( true )
			{
				try
				{
					writeMessageInLogFile("Client No =  "+getClientCount()+" : sending message ......");
					// With a size of 5, main builds "abcxx", so five chars are written and five
					// are expected back.
					m_msglen = m_msg.length;
					m_BufferedWriter.write( m_msg, 0, m_msglen );
					m_BufferedWriter.flush();
				}
				catch (IOException e)
				{
					writeMessageInLogFile("IOException Occured....");
					e.printStackTrace();
					incrementFailureMessageCount();
					reset();
				}
				m_ClientMessage = new char[m_msglen];
				try
				{
					// Blocks until m_msglen chars arrive, the stream ends, or the 10 second socket
					// timeout fires.
					readFully( m_BufferedReader, m_ClientMessage, m_msglen );
					incrementSuccessCount();
					writeMessageInLogFile("Client No =  "+getClientCount()+"  has received message = "+new String( m_ClientMessage )+" from server");
				}
				catch (InterruptedIOException e)
				{
					e.printStackTrace();
					incrementFailureMessageCount();
					reset();
				}
				catch( IOException e)
				{
					e.printStackTrace();
					incrementFailureMessageCount();
					reset();
				}
				try 
				{
					// m_freq is a pause in milliseconds: with 1000, each client sends about once
					// per second plus the round-trip time.
					Thread.sleep( m_freq );
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Echo handler for a single accepted connection, created by ServerSocketManager.
	 */
	private class ServerSocketThread extends Thread
	{
		private Socket 			  	m_Connection;
		private OutputStreamWriter 	m_OutputStream;
		private InputStreamReader  	m_InputStream;
		private BufferedReader		m_ClientBufferedReader;
		private BufferedWriter		m_ClientBufferedWriter;
		public ServerSocketThread( Socket m_Connection )
		throws IOException
		{
			setName("ServerSocketThread");
			init(m_Connection);
		}
		public void init( Socket m_Connection )
		throws IOException
		{
			this.m_Connection	= m_Connection;
			m_OutputStream		= new OutputStreamWriter( m_Connection.getOutputStream() );
			m_OutputStream.flush();
			m_ClientBufferedWriter	= new BufferedWriter( m_OutputStream );
			m_InputStream			= new InputStreamReader( m_Connection.getInputStream() );
			m_ClientBufferedReader	= new BufferedReader( m_InputStream );
		}
		
		public void run()
		{
			// One buffer is reused for every message, since each read fills all size chars before
			// the write.
			char[] message = new char[size];

			try
			{
				while( true )
				{
					readFully( m_ClientBufferedReader, message, size );
					writeMessageInLogFile("Server : Received message from client message = "+new String(message) );
					m_ClientBufferedWriter.write( message,0,size );
					m_ClientBufferedWriter.flush();
					writeMessageInLogFile("Server : Sent Response message back to client");
				}
			}
			catch ( IOException e )
			{
				e.printStackTrace();
				writeMessageInLogFile("Server : IOException occured....Stopping the thread");
				try
				{
					m_Connection.close();
				}
				catch ( IOException ce )
				{
					ce.printStackTrace();
				}
			}
		}
	}
	/**
	 * Static nested thread that keeps an explicit reference to the test object so it can reach the
	 * server fields.
	 */
	private static class ServerSocketManager extends Thread
	{
		int 		m_port;
		private final ImSocketConnectionTest outer;
		public ServerSocketManager(ImSocketConnectionTest outer)
		throws IOException
		{
			this.outer = outer;
			// Port 0 asks the operating system for any free port, and getLocalPort then reports
			// the port it chose.
			m_port = 0;
			outer.m_Server	   = new ServerSocket( m_port );
			outer.m_ServerPort = outer.m_Server.getLocalPort(); 
			outer.writeMessageInLogFile( "Server is listening on port = "+outer.m_ServerPort );
		}
		
		public void run()
		{
			while(true)
			{
				try
				{
					outer.writeMessageInLogFile("ServerSocketManager : Waiting for Connection.......");
					// accept blocks until a client connects. Accept errors are only printed, and
					// the loop keeps listening.
					outer.m_Connection			  = outer.m_Server.accept();
					ServerSocketThread t = outer.new ServerSocketThread(outer.m_Connection);
					t.start();
				}
				catch( IOException e )
				{
					e.printStackTrace();
				}
			}
		}
	}
	
    /**
     * Calls checkTime in a loop without pausing and prints a statistics line whenever a 60 second
     * interval has passed.
     */
    private static class SocketStatisticsThread extends Thread
    {
    	private final ImSocketConnectionTest outer;
    	public SocketStatisticsThread(ImSocketConnectionTest outer)
    	{
    		this.outer = outer;
    		setName("SocketStatistics");
    	}
    	public void run()
    	{
    		while ( true )
    		{
    			if( outer.checkTime() )
    			{
    				outer.writeStatistics("****Statistics*****  success count = "+outer.getSuccessMessageCount()+","+" total success = "+outer.getTotalSuccessCount()+","+" failure count = "+outer.getFailureMessageCount()+","+" total failure = "+outer.getTotalFailureMessageCount());
					// The counters are cleared after printing, so each line covers only the
					// interval since the previous print.
					outer.updateSuccessMessageCount();
					outer.updateFailureMessageCount();
    			}
    		}
    	}
    }
	/**
	 * A single read may return fewer chars than asked for, so the loop moves the offset forward
	 * until len chars are in place. For a len of 5, reads returning 3 and then 2 finish the call,
	 * while a return of -1 throws. A len of 0 returns at once.
	 */
	private static void readFully( BufferedReader reader, char[] buf, int len )
	throws IOException
	{
		int total = 0;
		while( total < len )
		{
			int n = reader.read( buf, total, len - total );
			if( n < 0 )
			{
				throw new IOException( "End of stream" );
			}
			total += n;
		}
	}

	/**
	 * Returns true at most once per 60000 ms and moves the reference time forward whenever it
	 * does.
	 */
	public boolean checkTime()
	{
		boolean isTrue = false;
		long  m_CurrentTimeInMillis = System.currentTimeMillis();
		if( m_CurrentTimeInMillis - m_PreviousTimeInMillis >= 60000 )
		{
			isTrue = true;
			m_PreviousTimeInMillis = m_CurrentTimeInMillis;
		}
		return isTrue;
    }

	/**
	 * The counters are static but are guarded by the instance lock; main creates only one
	 * instance.
	 */
	public synchronized void incrementSuccessCount()
	{
		ms_SuccessMessageCount++;
		ms_TotalSuccessMessageCount++;
	}
	
	public synchronized void updateSuccessMessageCount()
	{
		ms_SuccessMessageCount = 0;
	}
	
	public synchronized void updateFailureMessageCount()
	{
		ms_FailureMessageCount = 0;
	}
	
	public synchronized int  getSuccessMessageCount()
	{
		return ms_SuccessMessageCount;
	}
	
	public synchronized int getTotalSuccessCount()
	{
		return ms_TotalSuccessMessageCount;
	}
	
	public synchronized int  getFailureMessageCount()
	{
		return ms_FailureMessageCount;
	}
	
	public synchronized int  getTotalFailureMessageCount()
	{
		return ms_TotalFailureMessageCount;
	}
	
	
	public synchronized void incrementFailureMessageCount()
	{
		ms_FailureMessageCount++;
		ms_TotalFailureMessageCount++;
	}
	
	/**
	 * Creates log.txt in the working directory if it is absent. The FileOutputStream opens without
	 * append, so any old content is cleared. If opening fails, out stays null and logging goes to
	 * the console only.
	 */
	public void createFileForLogging()
	{
		m_logFile = new File(m_FileName);
		if(!m_logFile.exists())
		{
			try
			{
				m_logFile.createNewFile();
			}
			catch (IOException e)
			{
				System.out.println( "Exception ocuured while creating file for log statements : file = "+m_logFile.getAbsolutePath() );
				e.printStackTrace();
			}
		}
		else
		{
			System.out.println( "path = "+m_logFile.getAbsolutePath() );
		}
		try
		{
			f = new FileOutputStream(m_logFile);
			out = new PrintStream (f);
		}
		catch(IOException e)
		{
			System.out.println( "Exception ocuured while creating file for log statements : file = "+m_logFile.getAbsolutePath() );
			e.printStackTrace();
			if( out != null )
			{
				out.close();
			}
		}
	}
	
	/**
	 * Writes only when debugging is on, and each message starts on a new line of the file.
	 */
	public synchronized void writeMessageInLogFile( String msg )
	{
		if( isDebug() )
		{
			System.out.println(msg);
			if( out != null )
			{
				out.println();
				out.print(msg);
			}
		}
	}
	
	/**
	 * Unlike writeMessageInLogFile, this always prints, whatever the debug setting.
	 */
	public synchronized void writeStatistics( String msg )
	{
		System.out.println(msg);
		if( out != null )
		{
			out.println();
			out.print(msg);
		}
	}

	/**
	 * Closes the log file stream when the object is finalized.
	 */
	protected void finalize()
	throws Throwable
	{
		f.close();
		super.finalize();
	}
	
	/**
	 * The arguments are client count, sleep between messages in milliseconds, and message length.
	 * For example, "10 1000 5" starts ten clients, each sending "abcxx".
	 */
	public static void main(String[] args )
	{
		if( args.length != 3 )
		{
			System.out.println("Usage : ClientSocketNumber MessageFrequency MessageLengthInBytes");
			System.exit(0);	
		}
		size = 0;
		size = Integer.parseInt( args[2] );
		// The first pass of the loop below writes three chars, so shorter messages are rejected.
		if( size < 3 )
		{
			System.out.println("Message size should be greater than or equal to 3");
			System.exit(0);	
		}
		char[] data  = new char[size];
		for( int i=0;i<size;i++ )
		{	
			if( i==0 )
			{
				data[i] = 'a';
				data[i+1] = 'b';
				data[i+2] = 'c';
				// Together with the loop increment, this moves the next index to 3, so every later
				// position gets 'x'.
				i+=2;
			}
			else
			{
				data[i] = 'x';
			}
		}
		try
		{
			// The constructor returns once its threads are started, and those non-daemon threads
			// keep the process running.
			ImSocketConnectionTest c = new ImSocketConnectionTest( args[0], args[1], data );
		}
		catch (IOException e)
		{
			System.out.println("IOException Occured....");
			e.printStackTrace();	
		}
	}
	private static Boolean ms_isDebug;

	/*
	 * Return <code>true</code> if debugging is on. Debugging is
	 * turned on when the system property "debug" is set
	 * to "<code>true</code>". <code>false</code> is the default.
	 **/
	private static boolean isDebug()
	{
		// The property is read only on the first call and the result is cached, so changing it
		// later has no effect.
		if (ms_isDebug != null)
		{
			 return ms_isDebug;
		}
		String debugString = System.getProperty("debug");
		if (debugString != null && debugString.equalsIgnoreCase("true"))
		{
			 ms_isDebug = Boolean.TRUE;
		}
		else
		{
	 		ms_isDebug = Boolean.FALSE;
		}
		return ms_isDebug;
	}
	
}
