package com.torrono.cms.fc.io.synchronization;

import java.io.IOException;

/**
 * input stream filter that accepts data from a stream
 **/
public interface InputStreamFilter
{
    /**
     * returns true if the input stream with the given path relative to newVersion should be accepted
     *
     * @param synchronizer the synchronizer that passes this filter
     * @param path the file path in each of the synchronized folders
     **/
    public boolean accept(final FileSynchronizer synchronizer, final String path, final byte[] file1Buf, final byte[] file2Buf)
                   throws IOException;
}
