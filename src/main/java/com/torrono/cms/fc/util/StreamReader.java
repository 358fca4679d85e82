package com.torrono.cms.fc.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Drains a stream of a child process on its own thread, printing each line to System.out, so
 * the child never blocks on a full pipe. The thread ends at the end of the stream.
 */
public class StreamReader extends Thread
{
    private InputStream m_stream;

    public StreamReader(InputStream stream)
    {
        m_stream = stream;
        setDaemon(true);
    }

    public void run()
    {
        try
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(m_stream));
            String line;
            while ((line = reader.readLine()) != null)
            {
                System.out.println(line);
            }
            reader.close();
        }
        catch (IOException ex)
        {
            System.err.println(ex.getMessage());
        }
    }
}
