/*
 * Copies the .java source for each .class file under a classes tree from a source tree into a
 * target tree, keeping the same relative directory. copySrcForClassesFromSubdir walks the classes
 * tree recursively, derives each source name from a class file name, and copies that source with
 * copyFile when it exists in the source tree. main starts the walk at the three directories given
 * on the command line, with no subdirectory.
 */
package com.torrono.cms.fc.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class GetSrcForClasses
{
    public static void main(String[] args)
    {
        if(args.length != 3)
        {
            System.out.println("Usage: GetSrcForClasses classesdir fromsrcdir tosrcdir");
            System.exit(1);
        }
        String classesDirName = args[0];
        String fromSrcDirName = args[1];
        String toSrcDirName = args[2];

        File classesDir = new File(classesDirName);      
        File fromSrcDir = new File(fromSrcDirName);
        File toSrcDir = new File(toSrcDirName);

        copySrcForClassesFromSubdir(classesDir, fromSrcDir, toSrcDir, null);
    }

    public static void copySrcForClassesFromSubdir(File classesDir, File fromSrcDir, File toSrcDir, String subdir)
    {
        if(subdir != null)
        {
            // The subdir name is appended to all three paths, so each recursion level moves down
            // the same relative directory in every tree; example: classes/com with subdir x
            // becomes classes/com/x, and likewise for the source and target trees.
            classesDir = new File(classesDir.getPath() + File.separator + subdir);
            fromSrcDir = new File(fromSrcDir.getPath() + File.separator + subdir);
            toSrcDir = new File(toSrcDir.getPath() + File.separator + subdir);
        }

        File[] files = jdk11Util.listFiles(classesDir);
        for(int i=0; i < files.length; i++)
        {
            if(files[i].isDirectory())
            {
                copySrcForClassesFromSubdir(classesDir, fromSrcDir, toSrcDir, files[i].getName());
            }
            else
            {
                // a file, copy its source if it is a class
                String fname = files[i].getName();
                if(fname.endsWith(".class"))
                {
                    // strip off the extension and add .java 
                    fname = fname.substring(0, fname.length() - 6) + ".java";
                    File srcFile = new File(fromSrcDir, fname);
                    if(srcFile.exists())
                    {
                        try
                        {
                            File toFile = new File(toSrcDir, fname);
                            // Creates the target directory tree before each copy; an existing
                            // target file is overwritten.
                            boolean success = toSrcDir.mkdirs();
                            System.out.println("Copying file " + srcFile.getCanonicalPath() +
                                " to file " + toFile.getCanonicalPath());
                            success = copyFile(srcFile, toFile);
                        }
                        catch(IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
    public static boolean copyFile(File fromFile, File toFile)
    {
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try
        {
            fis = new FileInputStream(fromFile);
            fos = new FileOutputStream(toFile);

            // Reads in 10000-byte blocks until read returns -1 at end of file; a read or write
            // error is printed and gives false.
            byte[] byteArray = new byte[10000];

            int bytesRead = fis.read(byteArray);
            while(bytesRead > 0)
            {
                fos.write(byteArray, 0, bytesRead);
                bytesRead = fis.read(byteArray);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
        finally
        {
            // Errors while closing are only printed, and the method still returns true.
            try
            {
                if (fis != null)
                {
                    fis.close();
                }
                if (fos != null)
                {
                    fos.close();
                }
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
        }
        return true;
    }
}
