/*
 * Wraps one path inside either a plain folder or a jar file, so callers can test existence, list
 * children and read or write without knowing which backing they have. The mode is chosen once in
 * the constructor from whether the given root is a directory. Folder mode resolves the path to a
 * File, while jar mode keeps the opened JarFile and uses the path as an entry name. Writing is
 * only available in folder mode.
 */
package com.torrono.cms.fc.io.synchronization;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * manages a reader of an InputStream or a Writer of an OutputStream.
 * 
 * Allows InputStreams from either a file or from a jar file
 **/
public class StreamMgr
{
    public StreamMgr(final File file) throws IOException
    {
        m_file = file;

        // Any root that is not a directory, even a plain file, is opened as a jar; JarFile throws
        // an IOException if it is not a readable zip archive.
        if (file.isDirectory())
        {
            m_hasFile = true;
        }
        else
        {
            m_jarFile = new JarFile(file);

            // An empty entry path marks the jar root, which isDirectory reports as a directory.
            m_jarEntryPath = "";

            m_hasJarFile = true;
        }
    }

    public StreamMgr(final File file, final String path) throws IOException
    {
        if (file.isDirectory())
        {
            // Resolution rejects paths that lead out of the root folder.
            m_file = resolveInside(file, path);

            m_hasFile = true;
        }
        else
        {
            m_file = file;

            m_jarFile = new JarFile(file);

            // The path is used as the entry name as given, and zip entry names separate folders
            // with forward slashes.
            m_jarEntryPath = path;

            m_hasJarFile = true;
        }
    }

    public String getPath()
    {
        if (m_hasFile)
        {
            return (m_file.getPath());
        }
        else
        {
            // Jar mode renders as the jar file, a colon and the entry, for example
            // lib.jar:a/b.txt.
            return (m_file + ":" + m_jarEntryPath);
        }
    }

    public boolean exists()
    {
        if (m_hasFile)
        {
            return (m_file.exists());
        }
        else
        {
            final ZipEntry entry = m_jarFile.getEntry(m_jarEntryPath);

            if (entry == null)
            {
                return (false);
            }
            else
            {
                return (true);
            }
        }
    }

    public boolean isDirectory()
    {
        if (m_hasFile)
        {
            return (m_file.isDirectory());
        }
        else
        {
            // Jar mode decides by name alone, without looking the entry up: the root or any name
            // ending in a slash counts as a directory.
            if (m_jarEntryPath.equals("") ||
                m_jarEntryPath.endsWith("/"))
            {
                return (true);
            }
            else
            {
                return (false);
            }
        }
    }
    
    public Iterator listPaths()
    {
        if (m_hasFile)
        {
            // Gives bare child names, not full paths; callers join them onto their own path.
            final String[] filePaths = m_file.list();

            final List fileList = new ArrayList();
            
            for(int i=0;i<filePaths.length;i++)
            {
                fileList.add(filePaths[i]);
            }
            
            return (fileList.iterator());
        }
        else
        {
            // Lists the entries of the whole archive as full entry names, whatever the entry path
            // is, with directory and META-INF entries skipped.
            return (new JarFileIterator(m_jarFile.entries()));
        }
    }

    public InputStream getInputStream() throws IOException
    {
        if (m_hasFile)
        {
            return (new FileInputStream(m_file));
        }
        else
        {
            // The entry is looked up again on each call, so a missing entry surfaces as an
            // IOException here.
            final ZipEntry entry = m_jarFile.getEntry(m_jarEntryPath);

            if (entry == null)
            {
                throw new IOException("entry " + m_jarEntryPath + " does not exist in jar file " + m_jarFile.getName());
            }
            else
            {
                return (m_jarFile.getInputStream(entry));
            }
        }
    }

    /**
     * makes every parent folder of the backing file exist
     **/
    public void mkParentDirs()
    {
        if (! m_hasFile)
        {
            throw new UnsupportedOperationException("Output to jar file not supported yet");
        }

        if (! m_file.getParentFile().exists())
        {
            m_file.getParentFile().mkdirs();
        }
    }
    
    public OutputStream getOutputStream() throws IOException
    {
        if (! m_hasFile)
        {
            throw new UnsupportedOperationException("Output to jar file not supported yet");
        }

        // Parent folders are created first so that a file new to the installation can be written
        // into a missing subfolder; FileOutputStream then creates or truncates the file.
        mkParentDirs();

        return (new FileOutputStream(m_file));
    }

    public String toString()
    {
        return (getPath());
    }

    /**
     * returns the file at path below the given folder, failing if path leads outside of that folder
     **/
    private static File resolveInside(final File base, final String path) throws IOException
    {
        final File resolved = new File(base, path);

        // Canonical paths resolve .. segments and symbolic links, so the check sees the real
        // location.
        final String basePath = base.getCanonicalPath();

        final String resolvedPath = resolved.getCanonicalPath();

        // The trailing separator stops a sibling such as /base2 from passing as inside /base.
        final String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;

        // The base itself is allowed, as when the path is empty.
        if (!resolvedPath.equals(basePath) && !resolvedPath.startsWith(basePrefix))
        {
            throw new IOException("path " + path + " is outside of folder " + base);
        }

        return (resolved);
    }

    private boolean m_hasJarFile = false;

    private boolean m_hasFile = false;

    private File m_file;

    private JarFile m_jarFile;

    private String m_jarEntryPath;
}
