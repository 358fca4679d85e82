/*
 * Writes each library change received from the router as one line in a text file under the log
 * directory, and leaves every other callback to the parent's logging. The constructor builds the
 * file name from the router's host address, name and pid, replaces any existing file, and keeps a
 * buffered writer open for the object's lifetime. libraryChange adds the parent's stored message
 * time, id and source to each line and flushes after it.
 */
package com.torrono.cms.fc.events;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.net.msgrouter.RouterId;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class CmsMsgRouterIndexerAdapter extends CmsMsgRouterAdapter
{
    private String strRouterId;
    private RouterId routerId;
    private BufferedWriter bufFile;

    public CmsMsgRouterIndexerAdapter(RouterId id) throws IOException {
        routerId = id;
        strRouterId = processId(id);
        String fileName = "";
        try
        {
            fileName = CmsLog.getLogDir().toString() + File.separator + strRouterId + ".txt";
            File file = new File(fileName);
            if (file.exists())
            {
                file.delete();
            }
            file.createNewFile();
            FileWriter fileWriter = new FileWriter(new File(fileName));
            bufFile = new BufferedWriter(fileWriter);
        }
        catch (IOException e)
        {
            // A failure while creating the file is rethrown with only the file name as its
            // message; the original exception is not attached.
            throw new IOException(fileName);
        }
    }

    public void libraryChange(CmsLibraryChangeEvent event)
    {
        long messageTime = getMessageTime();
        long messageId = getMessageId();
        String logString = event.getIndexerEventString();
        String routerId = getMessageSource().toString();
        try
        {
            bufFile.write(" Message Time: " + (new Date(messageTime)).toString() + " Message ID: " + messageId + " Router ID: " + routerId + " " + logString + CmsLog.lineSeparator );
            bufFile.flush();
        }
        catch (IOException e)
        {
            // A write failure is printed and swallowed, so event delivery continues.
            e.printStackTrace();
        }
    }

    private String processId(RouterId id)
    {
        return id.getServerAddress().getHostAddress() + "." + id.getName() + "." + id.getPid();
    }
}
