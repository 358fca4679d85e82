package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Fileable is an interface that is meant to be common to content and documents
 * Fileables is to provide a simple uniform way to load and download files
 */

public interface Fileable
    extends Persistable
{
    /**
     * The upload methods return an FxHandle that importFile and downloadFile later take. The
     * stream form needs the caller to supply the length.
     */
    public FxHandle uploadFile(File f) throws GeneralException, IOException;
    public FxHandle uploadFile(InputStream strm, long len) throws GeneralException;
    public void importFile(FxHandle fx, Content[] meta, Content[] atta) throws GeneralException;
    /**
     * Returns a handle for downloadFile, which then writes the content to a File or an
     * OutputStream.
     */
    public FxHandle getDownloadHandle(Content[] meta, Content[] atta) throws GeneralException, IOException;
    public void downloadFile(FxHandle fx, File f) throws GeneralException, IOException;
    public void downloadFile(FxHandle fx, OutputStream strm) throws GeneralException, IOException;
}
