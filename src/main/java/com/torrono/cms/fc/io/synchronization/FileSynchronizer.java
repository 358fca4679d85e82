/*
 * Brings a current installation up to date from a new version, which may be a folder or a jar,
 * while keeping files that were changed locally. Paths are gathered by walking the new version
 * recursively and passing each file to one of two shared filters. The different filter picks files
 * present in the installation that match neither the new nor the previous version. The same filter
 * picks every other file, so each file of the new version lands in exactly one list. execute
 * prints the first list as modified files and copies each file of the second whose content differs
 * from the new version, and the three roots must be set and exist before any listing or execute
 * runs.
 */
package com.torrono.cms.fc.io.synchronization;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Synchronizes the current installation with a new version, using the previous version to detect local changes.
 * The new version may be a directory or a jar file.  Files of the new version are copied over the current
 * installation unless the current installation holds a file of the same name that differs from both the new
 * version and the previous version; such modified files are only reported.
 **/
public class FileSynchronizer
{
    /**
     * default constructor.  synchronizer cannot be used until setPreviousVersionDir(path) and
     * setCurrentInstallationDir(path) and setNewVersionDir(path) are called
     **/
    public FileSynchronizer()
    {
    }

    /**
     * convenience constructor.
     * @throws IOException if any of the paths is null or does not exist
     **/
    public FileSynchronizer(final File previousVersionDir, final File currentInstallationDir, final File newVersionDir)
                     throws IOException
    {
        m_previousVersion = previousVersionDir;
        m_currentInstallation = currentInstallationDir;
        m_newVersion = newVersionDir;
        
        // Fails at construction: a null or nonexistent root raises IOException here rather than
        // later in execute.
        validateParameters();
    }

    public static void main(String[] args)
    {
        try
        {
            // Exactly three arguments are required; any other count prints the usage line and
            // exits with status 1.
            if (args.length != 3)
            {
                System.out.println("Usage: previousVersionPath currentInstallationPath newVersionPath");
                System.exit(1);
            }

            final FileSynchronizer sync = new FileSynchronizer(new File(args[0]), new File(args[1]), new File(args[2]));

            sync.setPreviousVersionDir(args[0]);
            sync.setCurrentInstallationDir(args[1]);
            sync.setNewVersionDir(args[2]);

            sync.execute();
        }
        catch (Exception e) 
        {
            // Any failure, including a missing root, is printed, and main then returns without an
            // error status.
            e.printStackTrace();
        }
    }

    public List getDifferentFiles() throws IOException
    {
        // Roots can change through the setters after construction, so each public operation checks
        // them again.
        validateParameters();

        // Two separate buffers are allocated per call and reused by every comparison during the
        // walk; a negative m_bufferSize makes this allocation throw NegativeArraySizeException.
        final byte[] file1Buf = new byte[m_bufferSize];

        final byte[] file2Buf = new byte[m_bufferSize];

        // An empty path starts the walk at the root of the new version.
        return (getFilesRecursively(ms_differentStreamFilter, "", file1Buf, file2Buf));
    }

    public List getSameFiles() throws IOException
    {
        validateParameters();

        final byte[] file1Buf = new byte[m_bufferSize];

        final byte[] file2Buf = new byte[m_bufferSize];

        return (getFilesRecursively(ms_sameStreamFilter, "", file1Buf, file2Buf));
    }

    public void setCurrentInstallationDir(final String dirName)
    {
        m_currentInstallation = new File(dirName);
    }

    public void setPreviousVersionDir(final String dirName)
    {
        m_previousVersion = new File(dirName);
    }

    public void setNewVersionDir(final String dirName)
    {
        m_newVersion = new File(dirName);
    }

    /**
     * Only buffers allocated by later listing or execute calls use the new size.
     */
    public void setBufferSize(final int bufferSize)
    {
        m_bufferSize = bufferSize;
    }

    public File getCurrentInstallation()
    {
        return (m_currentInstallation);
    }

    public File getNewVersion()
    {
        return (m_newVersion);
    }

    public File getPreviousVersion()
    {
        return (m_previousVersion);
    }

    /**
     * do synchronization
     **/
    public void execute() throws IOException
    {
        validateParameters();
        
        try
        {
            Iterator it = null;

            final List differentFiles = getDifferentFiles();

            if (differentFiles.size() != 0)
            {
                System.out.println("Modified Files");
                System.out.println("--------------");

                it = differentFiles.iterator();

                while (it.hasNext())
                {
                    System.out.println(it.next());
                }
            }
            else
            {
                System.out.println("No files have been modified");
            }

            System.out.println();

            // Every file accepted here is either absent from the installation or equal to the new
            // or previous version, so overwriting it loses no local edit.
            final List sameFiles = getSameFiles();

            int copiedFileCount = 0;
            
            it = sameFiles.iterator();

            final byte[] buf1 = new byte[m_bufferSize];

            final byte[] buf2 = new byte[m_bufferSize];

            while (it.hasNext())
            {
                String curFileName = (String) it.next(); 
                
                StreamMgr fromFile = new StreamMgr(getNewVersion(), curFileName);
                
                StreamMgr toFile = new StreamMgr(getCurrentInstallation(), curFileName);

                // Files that already match the new version are skipped. A file missing from the
                // installation compares unequal, because areInputStreamsEqual returns false when
                // either side does not exist, so it is copied.
                if (! StreamUtils.areInputStreamsEqual(fromFile, toFile, buf1, buf2))
                {
                    copiedFileCount++;
                    
                    System.out.println("Copying file " + fromFile + " to file " + toFile);

                    // buf1 is reused as the copy buffer because its contents from the comparison
                    // above are no longer needed; getOutputStream creates the target's parent
                    // folders.
                    StreamUtils.copyStream(fromFile, toFile, buf1);
                }
            }

            if (copiedFileCount == 0)
            {
                System.out.println("All files are up to date");                
            }
            else
            {
                System.out.println("Copied " + copiedFileCount + " files");
            }
        }
        catch (IOException e)
        {
            throw e;
        }
    }

    /**
     * returns a list of file paths that match the filter
     * the file paths will be relative to the path parameter
     **/
    private List getFilesRecursively(final InputStreamFilter filter, final String path,
                                     final byte[] file1Buf, final byte[] file2Buf) throws IOException
    {
        final List fileList = new ArrayList();

        StreamMgr newVersionFile = null;

        // For a jar root, the single listing returns full entry names such as a/b/C.txt. Each name
        // is recursed into directly, because the jar iterator lists the whole archive rather than
        // one level.
        if (path.equals(""))
        {
            newVersionFile = new StreamMgr(m_newVersion);
        }
        else
        {
            newVersionFile = new StreamMgr(m_newVersion, path);
        }

        if (newVersionFile.isDirectory())
        {
            // add subdirectories.  Paths will be relative to this path

            Iterator tmpFileList = newVersionFile.listPaths();
            
            while (tmpFileList.hasNext())
            {
                String curFilePath = (String) tmpFileList.next();

                String tmpPath = curFilePath;
                
                // Folder children are bare names, so they are joined onto path. At the root the
                // name is used alone to avoid a leading separator; for example, path lib with
                // child x.jar gives lib, separator, x.jar.
                if ( ! path.equals(""))
                {
                    tmpPath = path + File.separator +  curFilePath;
                }

               List tmpList = getFilesRecursively(filter, tmpPath, file1Buf, file2Buf);

               if (tmpList.size() > 0)
               {
                    fileList.addAll(tmpList);
               }
            }

            return (fileList);
        }
        else if (newVersionFile.exists())
        {
            // The filter gets the path relative to all three roots and uses the shared buffers for
            // its comparisons.
            if (filter.accept(this, path, file1Buf, file2Buf))
            {
                fileList.add(path);
            }

            return (fileList);
        }
        else
        {
            // A path that is neither a directory nor existing contributes an empty list.
            return (fileList);
        }
    }
    
    /**
     * throws exception if current object has invalid preconditions for execution
     **/
    private void validateParameters() throws IOException
    {
        // Null checks run first so the existence checks below never call a method on a null root.
        if (m_previousVersion == null)
        {
            throw new IOException("previousVersionDir must be set");
        }

        if (m_currentInstallation == null)
        {
            throw new IOException("currentInstallationDir must be set");
        }

        if (m_newVersion == null)
        {
            throw new IOException("newVersionDir must be set");
        }

        if (! m_previousVersion.exists())
        {
            throw new IOException("previousVersionDir " + m_previousVersion + " does not exist");
        }

        if (! m_currentInstallation.exists())
        {
            throw new IOException("currentInstallationDir " + m_currentInstallation + " does not exist");
        }

        if (! m_newVersion.exists())
        {
            throw new IOException("newVersionDir " + m_newVersion + " does not exist");
        }
    }
    
    /**
     * Size in bytes of each comparison and copy buffer.
     */
    private int m_bufferSize = DEFAULT_BUFFER_SIZE;

    /**
     * Shared by all instances; the shown filters hold no fields and get all their state through
     * the parameters of accept.
     */
    private static InputStreamFilter ms_sameStreamFilter = new SameStreamFilter();

    private static InputStreamFilter ms_differentStreamFilter = new DifferentStreamFilter();

    private File m_previousVersion;

    private File m_currentInstallation;

    private File m_newVersion;

    private static final int DEFAULT_BUFFER_SIZE = 64000;
}
