/*
 * Downloads the content referenced by an FxHandle from a library into output streams through
 * CMSClientInterface.performDownload. The File, File[] and OutputStream overloads first wrap their
 * targets in a Vector of streams, then call the Vector overload. If opening one of several files
 * fails, the streams already opened are closed before the exception is rethrown.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.io.ImFileOutputStream;
import com.torrono.cms.t2.jom.ifc.FxHandle;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public class DownloadHelper {
    /**
     * The private constructor prevents instantiation, so the class is used only through its static
     * methods.
     */
    private DownloadHelper() {
    }

    public static void downloadFiles(CMSClientInterface cmsifc,
                                     CiString libraryName, 
                                     FxHandle handle,
                                     Vector dataStreams) throws GeneralException {
        // Any FxHandle that is not an FxHandleImpl fails with ClassCastException before the
        // download starts.
        FxHandleImpl fhi = (FxHandleImpl) handle;
        cmsifc.performDownload(libraryName, dataStreams,
                               fhi.getFxHandle());
    }

    public static void downloadFiles(CMSClientInterface cmsifc,
                                     CiString libraryName, 
                                     FxHandle handle,
                                     File[] argFile) throws GeneralException, IOException {
        // Opens one ImFileOutputStream per file, in array order, before any download request is
        // made.
        Vector datastreams = makeStreamVector(argFile);
        downloadFiles(cmsifc, libraryName, handle, datastreams);
    }

    public static void downloadFile(CMSClientInterface cmsifc,
                                    CiString libraryName, 
                                    FxHandle handle,
                                    File argFile) throws GeneralException, IOException {
        Vector datastreams = makeStreamVector(argFile);
        downloadFiles(cmsifc, libraryName, handle, datastreams);
    }

    public static void downloadFile(CMSClientInterface cmsifc,
                                    CiString libraryName, 
                                    FxHandle handle,
                                    OutputStream stream) throws GeneralException, IOException {
        // The caller's stream is added to the vector as it is, without wrapping.
        Vector datastreams = makeStreamVector(stream);
        downloadFiles(cmsifc, libraryName, handle, datastreams);
    }

    private static Vector makeStreamVector(File argFile) throws IOException {
        ImFileOutputStream stream = new ImFileOutputStream(argFile);
        Vector vStream = makeStreamVector(stream);
        return vStream;
    }

    private static Vector makeStreamVector(OutputStream outputStream) {
        Vector vStream = new Vector();
        vStream.add(outputStream);
        return vStream;
    }

    private static Vector makeStreamVector(File[] argFile) throws IOException {
        Vector vStream = new Vector();
        try {
            // A null array throws NullPointerException, and an empty array yields an empty vector.
            for (int i=0; i < argFile.length; i++) {
                ImFileOutputStream stream = new ImFileOutputStream(argFile[i]);
                vStream.add(stream);
            }
        } catch (IOException e) {
            // If opening file i fails, streams 0 to i-1 are closed and the original IOException is
            // rethrown.
            closeStreams(vStream);
            throw e;
        }
        return vStream;
    }

    /**
     * Closes every stream in the vector; a failed close is ignored.
     */
    static void closeStreams(Vector streams) {
        // Each element is cast to Closeable, so a vector holding anything else fails with
        // ClassCastException.
        for (int i=0; i < streams.size(); i++) {
            try {
                ((Closeable) streams.get(i)).close();
            } catch (IOException closeFailure) {
            }
        }
    }
}
