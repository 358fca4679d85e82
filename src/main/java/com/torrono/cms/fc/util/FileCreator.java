package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/** 
 *	Create a file if nonexistent, open it for write, write string, and close it.
 */


public class FileCreator {

	/**
	 *	Create the file and its parent directories if needed and write the content to it.
	 */
	public static void createFile(String pathplusfile,String content)
		throws IOException, SecurityException {

		CmsLog.info.println("Create new file with contents");
		PrintWriter fileWriter = null;
		try {
			File newFile = new File(pathplusfile);
			// Create the file if it does not exist
			if (!newFile.exists()) {
				// First create all parent directories if not created yet
				String parent = newFile.getParent();
				// A bare file name has no parent, so the file is created relative to the working
				// directory.
				if (parent != null) {
					File dir = new File(newFile.getParent());
					if (!dir.exists()) {
						dir.mkdirs();
					}
					dir = null;
				}
				
				// A failed mkdirs surfaces here as an IOException from createNewFile. A false
				// return also happens if the file appeared after the exists() check.
				if (!newFile.createNewFile()) {
					throw new IOException("Can't createFile " + pathplusfile);
				}
			}

			if (!newFile.canWrite()) {
				throw new IOException("CreateFile failed - Can't write " + pathplusfile);
			}

			// FileWriter truncates any existing content and uses the platform default encoding.
			// println adds a line separator after content.
			fileWriter = new PrintWriter(new FileWriter(newFile), true);
			fileWriter.println(content);
			fileWriter.close();
			fileWriter = null;
		}
		
		finally {
			// If an exception occurred above, then need to close this in the finally
			if (fileWriter != null) {
				fileWriter.close();
				fileWriter = null;
			}
		}
	}
}
