package com.torrono.cms.fc.io.synchronization;

import java.io.IOException;

/**
 * input stream filter that accepts different streams
 **/
public class DifferentStreamFilter implements InputStreamFilter
{
    /**
     * returns true if the input stream from the current installation exists, is different to the input stream from the
     * new version and is different to the input stream from the previous version
     *
     * @param synchronizer the synchronizer that passes this filter
     * @param path the file path in each of the synchronized folders
     **/
    public boolean accept(final FileSynchronizer synchronizer, final String path, final byte[] file1Buf,
                          final byte[] file2Buf) throws IOException
    {
        // The path comes from listing the new version, so a missing stream there means the caller
        // passed a path that was never listed.
        final StreamMgr newVersionFile = new StreamMgr(synchronizer.getNewVersion(), path);

        if (!newVersionFile.exists())
        {
            throw new IllegalStateException("The new version stream must exist");
        }

        final StreamMgr currentInstallationFile = new StreamMgr(synchronizer.getCurrentInstallation(), path);

        final StreamMgr previousVersionFile = new StreamMgr(synchronizer.getPreviousVersion(), path);

        // A previous version that lacks the path never compares equal. So a local file absent from
        // the previous version counts as modified unless it matches the new version. For any
        // existing new-version path this is exactly the negation of SameStreamFilter.
        if (currentInstallationFile.exists() &&
            !StreamUtils.areInputStreamsEqual(newVersionFile, currentInstallationFile, file1Buf, file2Buf) &&
            !StreamUtils.areInputStreamsEqual(previousVersionFile, currentInstallationFile, file1Buf, file2Buf))
        {
            return (true);
        }
        
        return (false);
    }
}
