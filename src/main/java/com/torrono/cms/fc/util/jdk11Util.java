/*
 * Static helpers: the UTF-8 encoding name, URL decoding into UTF-8, and compareTo for boxed
 * numbers, Boolean and Date. A manual UTF-16 big-endian conversion is checked against the platform
 * encoder, and there are thin wrappers over File and system properties. Static state is shared by
 * all callers: one file deleter, and a flag that turns off the encoder check for good once the
 * platform rejects that encoding.
 */
package com.torrono.cms.fc.util;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.Date;
import java.util.Properties;

public class jdk11Util
{
    public static String getUtf8CharSetEncodingName()
    {
    	// UTF-8 is used rather than the alternative name UTF8.
	    return SUN_JVM_UTF8;
    }


    /**
     * Compares with InetAddress.equals; a null first argument throws NullPointerException.
     */
    public static boolean compareInetAddresses( InetAddress a, InetAddress b )
    {
      return ( a.equals(b) );
    }


    public static String UrlDecode( String s )
    {
        // '+' becomes a space before any escape is decoded, so an encoded %2B still comes out as
        // '+'.
        String str = s.replace('+', ' ');

    	int start = 0;
        int indexOfPercent;
        byte[] buffer = null;
        String temp;
        int index;

        int length = str.length();
        StringBuffer result = new StringBuffer(length);

        // Each pass copies plain text up to the next '%', then decodes the run of escapes that
        // starts there. Example: "a%C3%A9+b" gives 'a', then bytes C3 A9 decoded together as UTF-8
        // give 'é', then " b".
        while( (indexOfPercent = str.indexOf('%',start)) >= 0 )
        {
            result.append(str.substring(start, indexOfPercent));
            start = indexOfPercent;
            // skip over the run of consecutive %XX escapes
            while( indexOfPercent + 2 < length && str.charAt(indexOfPercent) == '%' )
            {
                indexOfPercent += 3;
            }
            // The buffer is reused across runs and only grown; index, not the buffer length, says
            // how many bytes are valid.
            if( buffer == null || buffer.length < (indexOfPercent - start)/3)
            {
                buffer = new byte[(indexOfPercent-start)/3];
            }
            index = 0;
            try
            {
                while( start < indexOfPercent )
                {
                    temp = str.substring(start + 1, start + 3);
                    // A pair that is not hex ends the run early; index and start stay at the bytes
                    // decoded so far and the bad escape.
                    buffer[index] = (byte)Integer.parseInt(temp, 16);
                    index++;
                    start += 3;
                }
            }
            catch( NumberFormatException e )
            {
            }

            try
            {
                result.append(new String(buffer, 0, index, "UTF-8"));
            }
            catch( UnsupportedEncodingException e )
            {
            }
            // When start still sits on a '%' (a bad or trailing escape) it is copied literally and
            // skipped, so the outer loop always moves on. Example: "100%" comes out as "100%".
            if( start < length && s.charAt(start) == '%' )
            {
                result.append('%');
                start++;
            }
        }
        if( start < str.length()) result.append(str.substring(start));
        return result.toString();
    }


	public static int compareTo( Boolean first, Boolean second )
	{
		boolean aVal = first.booleanValue();
		boolean bVal = second.booleanValue();

		// false sorts before true: true against false gives 1, false against true gives -1.
		return (aVal ^ bVal) ? ((aVal ^ false) ? 1 : -1) : 0;
	}


	public static int compareTo( Integer first, Integer second )
	{
		int aVal = first.intValue();
		int bVal = second.intValue();

		// Uses comparisons, not subtraction, so extreme values cannot overflow the result.
		return (aVal<bVal ? -1 : (aVal==bVal ? 0 : 1));
	}


	public static int compareTo( Long first, Long second )
	{
		long aVal = first.longValue();
		long bVal = second.longValue();

		return (aVal<bVal ? -1 : (aVal==bVal ? 0 : 1));
	}


	public static int compareTo( Float first, Float second )
	{
		// Ordinary values are settled here; equal values and NaN fall through to the bit
		// comparison, which puts -0.0 before 0.0 and makes NaN equal to NaN and greater than any
		// other value.
		if (first < second)
		{
	    	return -1;
		}
		else if (first > second)
		{
			return 1;
		}

		int aBits = Float.floatToIntBits(first);
		int bBits = Float.floatToIntBits(second);

		return (aBits==bBits ? 0 : (aBits<bBits ? -1 : 1));
    }


	public static int compareTo( Double first, Double second )
	{
	    if (first < second)
	    {
	    	return -1;
	    }
		else if (first > second)
		{
			return 1;
		}

	    long aBits = Double.doubleToLongBits(first);
		long bBits = Double.doubleToLongBits(second);

		return (aBits==bBits ? 0 : (aBits<bBits ? -1 : 1));
	}


	public static int compareTo( Short first, Short second )
	{
		// The difference of two shorts always fits in an int, so this cannot overflow, but it can
		// return any value from -65535 to 65535, not only -1, 0 or 1.
		return first.shortValue() - second.shortValue();
	}


	public static int compareTo( Date dateA, Date dateB )
	{
		long dateATime = dateA.getTime();
		long dateBTime = dateB.getTime();

		// Orders dates by their millisecond time.
		return (dateATime<dateBTime ? -1 : (dateATime==dateBTime ? 0 : 1));
	}

	/**
	 * Convert string to UnicodeBigUnmarked bytes. While the encoding is supported,
	 * the result is checked against s.getBytes("UnicodeBigUnmarked").
	 */
	public static synchronized byte[] getBytesUnicodeBigUnmarked(String s)
	{
		// Writes each char as two bytes, high byte first: 'A' (0x0041) gives 0x00, 0x41.
		final int len=s.length();
		final byte[] ret=new byte[2*len];

		for(int i=0;i<len;i++)
		{
			final char p=s.charAt(i);
			ret[2*i]=(byte)(p>>8);
			ret[2*i+1]=(byte)p; // in Java byte if a signed quantity which range is from -128 to 127, so it will wrap intentionally here
		}

		// Cross-checks against the platform encoder while the flag is set; a mismatch prints a
		// stack trace and rethrows.
		if(ms_isBigUnicodeSupported)
		{
			try
			{
				final byte[] realUnicodeBigBytes=s.getBytes("UnicodeBigUnmarked");
				for(int i=0;i<realUnicodeBigBytes.length;i++)
				{
					if(realUnicodeBigBytes[i]!=ret[i])
					{
                        Byte realVal = new Byte(realUnicodeBigBytes[i]);
                        Byte convVal = new Byte(ret[i]);

						throw new RuntimeException( new StringBuffer().append( "conversion to unicode big failed, string=" ).append( s ).append(", bytenum=" ).append( i ).append( ", correctValue=" ).append( realVal.intValue() ).append( ", convertedValue=" ).append( convVal.intValue() ).toString() );
					}
				}
			}
			catch(java.io.UnsupportedEncodingException ime)
			{
				// Unsupported once means the check is skipped on every later call.
				ms_isBigUnicodeSupported=false;
			}
			catch(RuntimeException ime)
			{
				ime.printStackTrace();
				throw ime;
			}
		}

		return ret;
	}


	public static void deleteFileOnExit( File file )
	{
		// Delegates to the single static deleter shared by all callers.
		ms_filesDeleter.deleteOnExit( file );
	}


	public static File[] listFiles( File classesDir )
	{
		// File.listFiles returns null, not an empty array, when the path is not a directory or
		// cannot be read.
		return classesDir.listFiles();
	}


	public static boolean createNewFile( File file )
		throws IOException
	{
		return file.createNewFile();
	}


	public static File getParentFile( File file )
	{
		return file.getParentFile();
	}


	public static File createTempFile( String prefix, String suffix, File parentFile )
		throws IOException
	{
		// A null parentFile makes File.createTempFile use the default temporary directory.
		return File.createTempFile(prefix,suffix,parentFile);
	}


    public static synchronized void setSystemProperty(String key, String value)
    {
        if (key==null)
            throw new NullPointerException("key can't be null");
        if (key.equals(""))
            throw new IllegalArgumentException("key can't be empty");

        Properties props=System.getProperties();

        // Writes into the live system Properties, then installs that same object again;
        // class-level synchronization serializes callers of this method only.
        props.put(key,value);

        System.setProperties(props);
    }

	//*****************************************************************
	// member data
	//*****************************************************************
	private static final String MS_JVM_UTF8  = "UTF8";
	private static final String SUN_JVM_UTF8 = "UTF-8";

	private static FileDeleter ms_filesDeleter = new FileDeleter();
	private static boolean ms_isBigUnicodeSupported=true;

	private static final Object tmpFileLock = new Object();
	private static int tmpFileCounter = -1;
}
