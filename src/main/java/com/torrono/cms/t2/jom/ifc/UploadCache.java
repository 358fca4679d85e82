package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.io.InputStream;
import java.util.Collection;

/**
 * For manually creating uploading cache file in JOM.
 *
 */
public interface UploadCache extends Item {

    /**
     * Starts a new file transfer.
     */
    public void startTransfer() throws GeneralException;

    /**
     * tells if the uploader's default behavior is compressing the file
     */
    public boolean isUsingCompression();

    /**
     * Sends the given cache file and returns a FxHandle on success.
     * 
     * @throws GeneralException
     */
    public FxHandle sendUploadCacheFile(UploadCache fileToUpload) throws GeneralException;

    /**
     * Performs the download for the given caches using the given handle.
     * 
     * @throws GeneralException
     */
    public void performDownload(Collection caches, FxHandle handle) throws GeneralException;

    /**
     * The method accepts an InputStream object and upload the file on server, returns a FxHandle on success.<br>
     * call InputStream.close() afterwards
     * 
     * @param stream_
     * @return fxhandle
     * @see InputStream
     */
    public FxHandle uploadStream(InputStream stream_) throws GeneralException;

    /**
     * Reads the given FxHandle and inserts the transient data into the transient field of the
     * current UploadCache object.
     * 
     * @see UploadCache#uploadStream
     * @see InputStream
     */
    public void insertCacheStream(FxHandle downloadHandle_) throws GeneralException;

    /**
     * This method does cleanup, deletes the uploaded cached file on server(the residual FXHandle).
     */
    public void cleanUpOnSatellite(UploadCache cacheToDelete_) throws GeneralException;

}
