package com.torrono.cms.fc.io.synchronization;

import java.io.IOException;

/**
 * input stream filter that accepts same streams
 **/
public class SameStreamFilter implements InputStreamFilter
{
    /**
     * returns true if the input stream from the current installation does not exist, or is the same as the input
     * stream from the new version, or is the same as the input stream from the previous version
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

        // a file missing from the current installation is accepted

        if (!currentInstallationFile.exists())
        {
            return (true);
        }

        // Matching the previous version means the local file was never edited, so overwriting it
        // loses nothing. Matching the new version means it is already current. A previous version
        // lacking the path never counts as a match.
        if (StreamUtils.areInputStreamsEqual(newVersionFile, currentInstallationFile, file1Buf, file2Buf) ||
            StreamUtils.areInputStreamsEqual(previousVersionFile, currentInstallationFile, file1Buf, file2Buf))
        {
            return (true);
        }
        else
        {
            return (false);
        }
    }
}
