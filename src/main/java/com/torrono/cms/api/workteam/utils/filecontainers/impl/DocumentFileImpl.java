/*
 * Writes one document's content to disk and holds its metadata within the file-system container
 * tree. Both setDocument overloads build the target path from getRootPath() and getName() and pass
 * the bytes to copyFile, which streams them through 64 KiB buffers and closes both streams. The
 * file extension field and the ApplicationFormat object are kept only in this object. Version,
 * format string, worksite name and the fileextension property are stored and read through the
 * inherited container property calls.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.utils.filecontainers.DocumentFile;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DocumentFileImpl extends ContainerFileImpl implements DocumentFile {
    /**
     * Separate from the fileextension container property behind setFileExtension/getFileExtension,
     * so setting one leaves the other unchanged.
     */
    private String m_FileExtention = "";
    private ApplicationFormat m_ApplicationFormat = null;

    public DocumentFileImpl(String p_LocationPath)
            throws WorkteamException {
        super(p_LocationPath);
    }

    public String getContainerType() {
        return "document";
    }

    public String getFileExtention() {
        return m_FileExtention;
    }

    public void setFileExtention(String p_FileExtention) {
        m_FileExtention = p_FileExtention;
    }

    public ApplicationFormat getApplicationFormat() throws WorkteamException {
        return m_ApplicationFormat;
    }

    public void setApplicationFormat(ApplicationFormat p_ApplicationFormat) throws WorkteamException {
        m_ApplicationFormat = p_ApplicationFormat;
    }

    public void setDocument(File xml) throws WorkteamException {

        // Root path, slash, then name: a root of /data/f1 and a name of report.xml give
        // /data/f1/report.xml.
        String documentPath = new StringBuffer().append(getRootPath()).append("/").append(getName()).toString();
        try {

            // The source is opened inside the try, so a missing or unreadable file is logged and
            // wrapped like any other copy failure. xml.length() only feeds the log line.
            copyFile(new FileInputStream(xml), xml.length(), documentPath);

        } catch (Exception se) {
            CmsLog.err.println("Error writing file to disk");
            throw new WorkteamException(se);
        }
    }

    public void setDocument(InputStream xml, long size) throws WorkteamException {

        String documentPath = new StringBuffer().append(getRootPath()).append("/").append(getName()).toString();
        try {
            // copyFile closes the caller's stream whether or not the copy succeeds. size only
            // feeds the log and does not limit how much is read.
            copyFile(xml, size, documentPath);
        } catch (Exception se) {
            CmsLog.err.println("Error writing file to disk");
            throw new WorkteamException(se);
        }
    }


    /**
     * Copies src into dst until end of stream, replacing any existing dst. Both streams are closed
     * whether or not the copy completes.
     */
    private static void copyFile(InputStream src, long actualSize, String dst)
            throws Exception {
        try {

            int BUFSIZE = 65536;

            BufferedInputStream bufsrc = new BufferedInputStream(src, BUFSIZE);
            BufferedOutputStream bufdest = null;
            try {

            FileOutputStream dest = new FileOutputStream(dst);
            bufdest = new BufferedOutputStream(dest, BUFSIZE);

            byte[] b = new byte[BUFSIZE];
            int len;
            long totalDatacopied = 0;
            // Reads to the end of the stream rather than to actualSize. A 100,000-byte source
            // takes at least two passes of at most 65,536 bytes each, and totalDatacopied ends at
            // 100,000.
            while ((len = bufsrc.read(b, 0, BUFSIZE)) != -1) {
                bufdest.write(b, 0, len);
                totalDatacopied = totalDatacopied + len;

            }
            // Nothing fails when the declared and copied sizes differ; a mismatch only shows in
            // this info log line.
            CmsLog.info.println("COPY TO DISK SIZE="+actualSize +" COPIED SIZE="+totalDatacopied);
            } finally {
                try {
                    // bufdest is still null when opening the destination threw. The inner finally
                    // closes bufsrc even if closing bufdest throws.
                    if (bufdest != null) {
                        bufdest.close();
                    }
                } finally {
                    bufsrc.close();
                }
            }
        } catch (FileNotFoundException fne) {
            throw fne;
        }
    }

    public void setVersionId(String p_VersionId) throws WorkteamException {
        setFileContainerProperty("version", p_VersionId);
    }

    public void setApplicationFormatString(String p_ApplicationFormatString) throws WorkteamException {
        setFileContainerProperty("applicationformat", p_ApplicationFormatString);
    }

    public void setWorksiteName(String p_WorksiteName) throws WorkteamException {
        setFileContainerProperty("worksitename", p_WorksiteName);
    }

    public void setFileExtension(String p_FileExtension) throws WorkteamException {
        setFileContainerProperty("fileextension", p_FileExtension);
    }

    public String getVersionId() throws WorkteamException {
        return getFileContainerPropertyValue("version");
    }

    public String getApplicationFormatString() throws WorkteamException {
        return getFileContainerPropertyValue("applicationformat");
    }

    public String getWorksiteName() throws WorkteamException {
        return getFileContainerPropertyValue("worksitename");
    }

    public String getFileExtension() throws WorkteamException {
        return getFileContainerPropertyValue("fileextension");
    }
}
