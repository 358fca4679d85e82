package com.torrono.cms.fc.util;

import java.io.File;
import java.util.Comparator;

/**
 * This class allows us to do comparisons between two Files. The comparison is such
 * as to put a directory before a subdirectory/subfile (instead of simply comparing
 * the names).
 *
 **/
public class DescendingFileComparator implements Comparator
{
	public DescendingFileComparator(boolean underscoreLessThanOthers)
	{
		m_underscoreLessThanOthers = underscoreLessThanOthers;
	}

	/**
	 * Orders paths in reverse, except that a directory normally precedes entries inside it. Both
	 * arguments must be DSFile, or the cast throws.
	 */
	public int compare(Object o1, Object o2)
	{
		DSFile f1 = (DSFile)o1;
		DSFile f2 = (DSFile)o2;
		boolean bF1IsDirectory = f1.isDirectory();
		boolean bF2IsDirectory = f2.isDirectory();
		String f1Path = f1.getAbsolutePath();
		String f2Path = f2.getAbsolutePath();

		if (bF1IsDirectory == bF2IsDirectory )
			return pathCompare(f1Path,f2Path);
		//Different file types
		String dirPath;
		String filePath;
		if (bF1IsDirectory)
		{
			dirPath = f1Path;
			filePath = f2Path;
		}else
		{
			dirPath = f2Path;
			filePath = f1Path;
		}
		// A file path no longer than the directory path cannot be inside it, so the plain reversed
		// comparison applies.
		if (filePath.length() <= dirPath.length())
		{
			return pathCompare(f1Path,f2Path);
		}else
		{
			//File path does not start with the directory path.
			if (!filePath.startsWith(dirPath))
			{
				return pathCompare(f1Path,f2Path);
			}else
			{
				//File is inside directory
				if (bF1IsDirectory)
				{
					// Compares the character after the directory prefix with '/'. For directory
					// "a/b" and file "a/bc", '/' is below 'c', giving 1. For file "a/b/x" it gives
					// 0.
					return compareChar('/',f2Path.charAt(f1Path.length()));
				}
				else
				{
					return compareChar(f1Path.charAt(f2Path.length()),'/');
				}
			}
		}

	}

	/**
	 * Inverts character order in the same way pathCompare inverts string order.
	 */
	private int compareChar(char f1Path, char f2Path)
	{
		if (f1Path == f2Path)
			return 0;
		else if (f1Path < f2Path)
		{
			return 1;
		}
		else
		{
			return -1;
		}
	}

	private int pathCompare(String f1Path, String f2Path)
	{
		int compareVal;
		if (m_underscoreLessThanOthers)
		{
			// '#' sorts below digits and letters, so underscores rank lowest. For example, "100_B"
			// sorts against "1000_O" as if '_' were less than '0'.
			f1Path = f1Path.replace('_','#');
			f2Path = f2Path.replace('_','#');
		}
		compareVal = f1Path.compareTo(f2Path);
		if (compareVal == 0)
		{
			return 0;
		}
		else if (compareVal < 0)
		{
			//Reverse the file order. Our logic is that a directory comes before
			//its subdirectories.
			return 1;
		}
		else
		{
			return -1;
		}
	}

	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}

	public static void main(String args[])
	{
		try
		{
			DSFile f1  = new DSFile(new File("C:\\buildfileserver\\latest\\workteam\\att\\10\\100_BTWMA"));
			DSFile f2 = new DSFile(new File("C:\\buildfileserver\\latest\\workteam\\att\\10\\1000_OVNQX"));
			DescendingFileComparator comparator = new DescendingFileComparator(true);
			System.out.println("Compare result with hyphen less than others " + comparator.compare(f1,f2));
			comparator = new DescendingFileComparator(false);
			System.out.println("Compare result without hyphen less than others " + comparator.compare(f1,f2));


			System.out.println("Compare result java way " + (f1.getAbsolutePath().compareTo(f2.getAbsolutePath()) ));
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private boolean m_underscoreLessThanOthers;

}
