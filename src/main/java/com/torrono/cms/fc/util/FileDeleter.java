package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;

import java.io.File;
import java.util.Hashtable;
import java.util.Iterator;

class FileDeleter
{
    public FileDeleter()
    {
    }

    /**
     * Files are keyed by themselves, so registering one twice deletes it once. Deletion happens
     * when this object is finalized, or else at JVM exit through File.deleteOnExit.
     */
    public void deleteOnExit(File file)
    {
        file.deleteOnExit();
        m_filesToDelete.put(file, file);
    }

    protected void finalize()
    {
        Iterator it = m_filesToDelete.values().iterator();
        while(it.hasNext())
        {
            File file = (File)it.next();
            try
            {
                CmsLog.info.println("jdk11Util.finalize() deleting file " + file.getCanonicalPath());
                // A failed delete() is silent. If getCanonicalPath throws first, that file is
                // skipped.
                file.delete();
            }
            catch(Exception e)
            {
                CmsLog.warn.printException(e);
            }
        }
    }
    private Hashtable m_filesToDelete = new Hashtable();
}
