package com.torrono.cms.fc.io;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Used to only find files that start with a given file name prefix.
 */
public class FileNamePrefixFilter implements FilenameFilter 
{
    private String m_fileNamePrefix;
    private Integer m_maxEndingNumber;
    private Integer m_lowestEndingNumber;
    
    
  /**** Test driver ****/
    public static void main(String[] args)
    {
        System.out.println("deleted.1=" + getEndingNumber("deleted.1"));
        System.out.println("deleted.=" + getEndingNumber("deleted."));
        System.out.println("deleted=" + getEndingNumber("deleted"));
        System.out.println("deleted.123.1234=" + getEndingNumber("deleted.123.1234"));
    }
    
    /**
     * There is no max ending number.
     * 
     * @param fileNamePrefix
     */
    public FileNamePrefixFilter(String fileNamePrefix) 
    {
        // A null prefix is rejected here, so accept never compares against null for this
        // constructor.
        if (fileNamePrefix == null) 
        {
        	throw new IllegalArgumentException("FileNamePrefix was null");
        }
    	m_fileNamePrefix = fileNamePrefix;
    }
    
    
    /**
     * We only want to accept files who end in a number less than or equal to the
     * maxEndingNumber. For example, if a directory contains the following files 
     * deleted.0 
     * deleted.1 
     * deleted.2
     *  deleted.3
     *  deleted.4 
     *  
     *  and the maxEndingNumber was 2 then deleted.0, deleted.1 and deleted.2
     *  would be accepted in a call to list files.
     *  
     * Files that don't end in a number get an ending number of -1 and are
     * therefore accepted as well.
     * 
     * @param fileNamePrefix
     * @param maxEndingNumber
     */
    public FileNamePrefixFilter(String fileNamePrefix, int maxEndingNumber) 
    {
        // Names without an ending number count as -1, so they pass the max check whenever
        // maxEndingNumber is -1 or more.
        m_fileNamePrefix = fileNamePrefix;
        m_maxEndingNumber = new Integer(maxEndingNumber);
    }
    
    
    /**
     * Like the two-argument constructor, but files whose ending number is
     * lower than lowestEndingNumber are rejected too. Files that don't end in
     * a number get an ending number of -1.
     *  
     * @param fileNamePrefix
     * @param maxEndingNumber
     * @param lowestEndingNumber
     */
    public FileNamePrefixFilter(
        String fileNamePrefix,
        int maxEndingNumber, 
        int lowestEndingNumber) 
    {
        m_fileNamePrefix = fileNamePrefix;
        m_maxEndingNumber = new Integer(maxEndingNumber);
        // The lowest bound is checked only when a max is set, and this constructor always sets
        // one.
        m_lowestEndingNumber = new Integer(lowestEndingNumber);
    }
    
    
    public String getFileNamePrefix() 
    {
    	return m_fileNamePrefix;
    }
    
    
    public boolean accept(File dir, String name) 
    {
		// Plain case-sensitive prefix match, and dir is ignored. Prefix "deleted" also matches
		// "deletedOld.3".
		if (name.startsWith(m_fileNamePrefix) == true) 
		{
	    	// Reject files whose ending number is above the max or below the
	    	// lowest ending number. A file without an ending number counts as -1.
	    	if (m_maxEndingNumber != null) 
	    	{
	    		int endingNumber = getEndingNumber(name);
	    
		    	// Both bounds are inclusive. With max 2 and lowest 1, "deleted.1" and "deleted.2"
		    	// pass while "deleted.0" and "deleted.3" fail.
		    	if (endingNumber > m_maxEndingNumber.intValue()) 
		    	{
		    		return false;
		    	}
		    	else if (
			    	m_lowestEndingNumber != null 
			    	&& endingNumber < m_lowestEndingNumber.intValue()) 
		    	{
		    		return false;
		    	}
	    	}
	
	    	return true;       
		}
		else 
		{
            return false;
		}
    }
    
    
/**
 * Get the the number after the last '.' at the end of the string. 
 *   
 * @param str
 * @return -1 if no ending number found
 */
    public static int getEndingNumber(String str)
    {        
        // Examples: "deleted.1" gives 1, "deleted." and "deleted" give -1, and "deleted.123.1234"
        // gives 1234.
        int lastDotPosition = str.lastIndexOf('.');
        if (lastDotPosition == -1)
        {
            return -1;
        }
        
        ++lastDotPosition;         
        if (lastDotPosition >= str.length())
        {
            return -1;
        }
        
        // lastDotPostion is now the first character of the ending number.
        String endingNumberString = str.substring(lastDotPosition);
        
        int endingNumber = -1;       
        
        try
        {
            // A minus sign is parsed, so "deleted.-5" gives -5. Non-numeric or out-of-int-range
            // endings give -1.
            endingNumber = Integer.parseInt(endingNumberString);
        }
        catch (NumberFormatException e)
        {
            // already set to -1 but this is explicit.
            endingNumber = -1;
        }
        
        return endingNumber;
    }
}
