package com.torrono.cms.fc.io;

import com.torrono.cms.fc.util.jdk11Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** This class provides utilities for file operations */
public class FileUtils {
  /**
   * recursively delete a file or directory and its contents. Returns true if all deletes were
   * successful. If a delete fails, the method continues attempting to delete the remainder. Use
   * this method for deleting directories and their contents.
   *
   * <p>A false return value means that at least one of the directories/files could not be deleted
   * or that directories/files were added after the directory was listed but before it was deleted.
   */
  public static boolean recursiveDeleteDirectory(File file) {
    boolean couldNotDelete = false;

    // A path that does not exist counts as deleted, so repeating a delete on the same path still
    // returns true.
    if (file.exists() == false) return true; // no file, so successful

    if (file.isDirectory()) {
      // Entries are removed before the directory itself because File.delete() only removes an
      // empty directory.
      File[] files = jdk11Util.listFiles(file);
      int length = files.length;
      if (length > 0) {
        for (int i = 0; i < length; i++) {
          // A failed entry only sets the flag; the remaining siblings are still tried, so one
          // locked file does not stop the rest.
          if (recursiveDeleteDirectory(files[i]) == false) couldNotDelete = true;
        }
      }
    }

    // The path is checked again after delete(): a true result from delete() is not enough if the
    // path still exists.
    if (file.exists()) {
      if (file.delete() == false) couldNotDelete = true;
      if (file.exists()) {
        couldNotDelete = true;
      }
    }

    if (couldNotDelete) {
      return false;
    }
    return true;
  }

  /**
   * recursively delete directory contents. (only delete files and directories under a top
   * directory) Returns true if all deletes were successful. If a delete fails, the method
   * continues attempting to delete the remainder. Use this method for deleting directories and
   * their contents.
   *
   * <p>A false return value means that at least one of the directories/files could not be deleted
   * or that directories/files were added after the directory was listed but before it was deleted.
   */
  public static boolean recursiveDeleteDirectory(File file, boolean excludeTopDirectory) {
    // With excludeTopDirectory false, or for a plain file, this acts like the one-argument
    // version, so a plain file is deleted even when excludeTopDirectory is true.
    if (excludeTopDirectory == false || file.isDirectory() == false) {
      return recursiveDeleteDirectory(file);
    }

    // Only the entries are deleted; the top directory itself stays in place, even when it ends up
    // empty.
    File[] files = jdk11Util.listFiles(file);
    int length = files.length;
    boolean couldNotDelete = false;
    if (length > 0) {
      for (int i = 0; i < length; i++) {
        if (recursiveDeleteDirectory(files[i]) == false) couldNotDelete = true;
      }
    }
    return !couldNotDelete;
  }

  /**
   * Copies all files in fromDir to toDir using a buffer of readBufSize in memory. Files are always
   * overwritten if they exist.
   *
   * @throws IOException
   */
  public static void copyFilesInDir(File fromDir, File toDir, int readBufSize) throws IOException {
    // A negative readBufSize fails with NegativeArraySizeException when the buffer is allocated.
    copyFilesInDir(fromDir, toDir, new byte[readBufSize]);
  }

  /**
   * Copies all files in fromDir to toDir using readBuf as the read buffer. Files are always
   * overwritten if they exist. It does not matter what contents the buffer has, only its length is
   * considered.
   *
   * @throws IOException
   * @throws IllegalArgumentException if the fromDir is not a directory, or the toDir exists and is
   *     not a directory.
   */
  public static void copyFilesInDir(File fromDir, File toDir, byte[] readBuf) throws IOException {
    if (!fromDir.isDirectory())
      throw new IllegalArgumentException(fromDir.getAbsolutePath() + " is not a directory");
    // create toDir if there is no such directory
    if (!toDir.exists()) {
      // The result of mkdirs() is not checked here; the isDirectory() test below reports a failure
      // to create the directory.
      toDir.mkdirs();
    }
    if (!toDir.isDirectory()) throw new IllegalArgumentException(toDir.getAbsolutePath() + " is not a directory");
    File[] fileList = jdk11Util.listFiles(fromDir);
    for (int fileIndex = 0; fileIndex < fileList.length; fileIndex++) {
      // Only plain files directly in fromDir are copied; subdirectories are skipped, not copied
      // recursively. Passing toDir as the destination makes copyFile keep each source name.
      if (fileList[fileIndex].isFile()) copyFile(fileList[fileIndex], toDir, readBuf);
    }
  }

  /**
   * Copies srcFile to destFile using the readBuf as the buffer to read from the file. Cases:
   *
   * <ol>
   *   <li>If the source file does not exist, an IOException is thrown.
   *   <li>If destFile exists, then the file gets overwritten
   *   <li>If destFile is an existing directory, then a file in that directory will be created
   *       with the same name as srcFile.
   *   <li>If destFile does not exist, a new file will be created with that name.
   * </ol>
   *
   * @param srcFile
   * @param destFile
   * @param readBuf
   * @throws FileNotFoundException if the source file does not exist.
   */
  public static void copyFile(File srcFile, File destFile, byte[] readBuf) throws IOException {
    FileInputStream in = null;
    FileOutputStream out = null;
    IOException ioex = null;
    RuntimeException rtex = null;

    try {
      // When the destination is a directory, the copy is written inside it under the source's own
      // name.
      if (destFile.isDirectory()) {
        destFile.mkdirs();
        destFile = new File(destFile, srcFile.getName());
      } else if (destFile.getParent() != null) {
        final File destdir = new File(destFile.getParent());
        destdir.mkdirs();
      }
      in = new FileInputStream(srcFile);
      out = new FileOutputStream(destFile);

      byte[] buffer = readBuf;
      int bread = in.read(buffer);
      // read() returns -1 at end of file, which ends the loop. A zero-length buffer makes read()
      // return 0, which also ends it.
      while (bread > 0) {
        out.write(buffer, 0, bread);
        bread = in.read(buffer);
      }
      // Nulling each stream after it closes stops the finally block from closing it a second time.
      in.close();
      in = null;
      // sync() forces the written bytes to the device before close, so a normal return means the
      // data has been handed to storage.
      out.getFD().sync();
      out.close();
      out = null;

    } catch (IOException ioex1) {
      // Exceptions are held rather than thrown so that finally can still close both streams first.
      ioex = ioex1;
    } catch (RuntimeException rtex1) {
      rtex = rtex1;
    } finally {
      try {
        if (in != null) in.close();
      } catch (IOException ioex2) {
        // Only the first IOException is kept; later close or sync failures are dropped.
        if (ioex == null) ioex = ioex2;
      }
      try {
        if (out != null) {
          out.getFD().sync();
          out.close();
        }
      } catch (IOException ioex2) {
        if (ioex == null) ioex = ioex2;
      }
      // A RuntimeException is rethrown in preference to any IOException collected during cleanup.
      if (rtex != null) throw rtex;
      if (ioex != null) throw ioex;
    }
  }

  /**
   * Tests whether two files are identical. If either file does not exist, then the result is
   * false.
   */
  public static boolean areFilesEqual(File file1, File file2, int bufSize) throws IOException {
    return areFilesEqual(file1, file2, new byte[bufSize], new byte[bufSize]);
  }

  /**
   * Tests whether two files are identical. If either file does not exist, then the result is
   * false. Create two buffers and pass as arguments. They are used in comparing the files. It does
   * not matter what the contents of the buffer is, its only length that matters.
   */
  public static boolean areFilesEqual(File file1, File file2, byte[] buf1, byte[] buf2)
      throws IOException {
    // Existence is checked before the directory checks, so a missing file gives false rather than
    // an exception.
    if (!file1.exists() || !file2.exists()) return false;
    if (file2.isDirectory())
      throw new IOException("dest file + " + file2 + " is a directory");
    if (file1.isDirectory())
      throw new IOException("src file " + file1 + " is a directory");
    // Both buffers must be the same length; only their lengths matter, not their contents.
    if (buf1.length != buf2.length)
      throw new IllegalArgumentException(
          "buffer sizes are not equal, buf1 size = " + buf1.length + ", buf2 size = " + buf2.length);
    // Files of different lengths are reported unequal without being opened.
    if (file1.length() != file2.length()) return false;
    FileInputStream istr1 = null;
    FileInputStream istr2 = null;
    try {
      istr1 = new FileInputStream(file1);
      istr2 = new FileInputStream(file2);
      // Failures while closing are printed, not thrown, so they never change the returned result.
      return StreamComparator.areInputStreamsEqual(istr1, istr2, buf1, buf2);
    } finally {
      try {
        if (istr1 != null) istr1.close();
      } catch (IOException ioex) {
        ioex.printStackTrace();
      }
      try {
        if (istr2 != null) istr2.close();
      } catch (IOException ioex) {
        ioex.printStackTrace();
      }
    }
  } // areFilesEqual

  /**
   * Moves a srcFile to destFile using a read buffer of bufSize bytes. Cases:
   *
   * <ol>
   *   <li>If the source file does not exist, an IOException is thrown.
   *   <li>If destFile exists, then the file gets overwritten
   *   <li>If destFile is an existing directory, then a file in that directory will be created
   *       with the same name as srcFile.
   *   <li>If destFile does not exist, a new file will be created with that name.
   * </ol>
   *
   * @param srcFile
   * @param destFile
   * @param bufSize
   * @throws FileNotFoundException if the source file does not exist.
   */
  public static void moveFile(File srcFile, File destFile, int bufSize) throws IOException {
    moveFile(srcFile, destFile, new byte[bufSize]);
  }

  /**
   * Moves a srcFile to destFile using the readBuf as the buffer to read from the file. Cases:
   *
   * <ol>
   *   <li>If the source file does not exist, an IOException is thrown.
   *   <li>If destFile exists, then the file gets overwritten
   *   <li>If destFile is an existing directory, then a file in that directory will be created
   *       with the same name as srcFile.
   *   <li>If destFile does not exist, a new file will be created with that name.
   * </ol>
   *
   * @param srcFile
   * @param destFile
   * @param readBuf
   * @throws FileNotFoundException if the source file does not exist.
   */
  public static void moveFile(File srcFile, File destFile, byte[] readBuf) throws IOException {
    // The source is deleted only after copyFile returns. If the copy throws, the source is left
    // untouched.
    copyFile(srcFile, destFile, readBuf);

    if (srcFile.isFile()) {
      // If the delete fails, the file now exists at both places and an IOException is thrown.
      if (!srcFile.delete())
        throw new IOException("Could not delete file: " + srcFile.getAbsolutePath());
    } else if (srcFile.isDirectory() && !recursiveDeleteDirectory(srcFile))
      throw new IOException("Not able to delete directory: " + srcFile.getAbsolutePath());
  }

  public static void main(String[] args) {
    mainCompareFiles(args);
  }

  /**
   * Prints the total space in bytes taken by all the files in the directory args[0], recursively.
   */
  public static void mainDirectorySize(String[] args) {
    try {
      System.out.println("Size of directory: " + args[0] + " is " + getDirectorySizeRecursively(new File(args[0])));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /** usage: java com.torrono.cms.fc.io.FileUtils <file1> <file2> */
  public static void mainCompareFiles(String[] args) {
    try {
      if (args.length != 2) {
        System.out.println("Usage: file1 file2");
        // A wrong argument count exits with status 1 before any file is opened.
        System.exit(1);
      }
      String file1 = args[0];
      String file2 = args[1];
      File f1 = new File(file1);
      File f2 = new File(file2);
      // The comparison uses two 1000-byte buffers.
      boolean equal = areFilesEqual(f1, f2, 1000);
      if (equal)
        System.out.println(file1 + " is equal to file " + file2);
      else
        System.out.println(file1 + " is not equal to file " + file2);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Returns the total space in bytes taken by all the files in the directory, recursively. For a
   * plain file, returns its length.
   */
  public static long getDirectorySizeRecursively(File dir) throws IOException {

    long tot_len = 0;
    if (dir.isDirectory()) {
      File[] files = jdk11Util.listFiles(dir);
      int length = files.length;
      if (length > 0) {
        for (int i = 0; i < length; i++) {
          // Sizes are summed over the whole tree. An empty directory contributes 0.
          tot_len += getDirectorySizeRecursively(files[i]);
        }
      }
    } else {
      // A missing path counts as 0 rather than raising an error.
      if (dir.exists()) tot_len += dir.length();
    }
    return tot_len;
  }

  /**
   * Returns the total space in bytes taken by the files directly in the directory
   * (non-recursively). For a plain file, returns its length.
   */
  public static long getSizeOfFilesInCurrentDirectory(File dir) throws IOException {

    long tot_len = 0;
    if (dir.isDirectory()) {
      File[] files = jdk11Util.listFiles(dir);
      int length = files.length;
      if (length > 0) {
        for (int i = 0; i < length; i++) {
          // Subdirectories add nothing here, not even the files inside them.
          if (!files[i].isDirectory()) tot_len += files[i].length();
        }
      }
    } else {
      if (dir.exists()) tot_len += dir.length();
    }
    return tot_len;
  }
}
