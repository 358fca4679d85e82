/*
 * Wraps a File, fixing its path string at construction with backslashes turned into '/', and reads
 * its directory flag from disk only once.
 */
package com.torrono.cms.fc.util;

import java.io.File;

public class DSFile
{
	private File m_file; 
	private boolean m_bIsDirectory;
	private boolean m_isDirectorySet = false;
	private String m_fileName;
	
	public DSFile(File file_)
	{
		m_file = file_;
		m_fileName = file_.getPath();
		repairIfWindows();
	}

	// Converts Windows backslash separators to forward slashes
	private void repairIfWindows()
	{
		boolean bIsWindows = false;
		
		getFile();
		
		char[] fileNameArray = m_fileName.toCharArray();
		for(int i=0; i < fileNameArray.length; i++)
		{
			if(fileNameArray[i] == '\\')
			{
				bIsWindows = true;
				break;
			}
		}
		
		if(bIsWindows)
		{
			m_fileName = m_fileName.replace('\\','/');
		}
	}

	/**
	 * The first result is cached, so a later change on disk is not seen.
	 */
	public boolean isDirectory()
	{
		if(!m_isDirectorySet)
		{
			m_bIsDirectory = m_file.isDirectory();
			m_isDirectorySet = true; 
		}
	 
		return m_bIsDirectory;
	}
     
	/**
	 * Returns the converted getPath value, which stays relative if the File was relative; for a\b
	 * it gives a/b.
	 */
	public String getAbsolutePath()
	{
		return m_fileName;
	}
	
	public File getFile()
	{
		return m_file;
	}
}
