/*
 * Builds three directory trees under a temporary root: the previous release, the current
 * installation and the new release. The test runs FileSynchronizer.main on them and checks what
 * the current installation holds afterwards. setUp gives each test a fresh root and tearDown
 * removes it with everything below it.
 */
package com.torrono.cms.fc.io.synchronization;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import junit.framework.TestCase;

/**
 * FileSynchronizer as its main runs it: previous version, current installation, new version.
 */
public class FileSynchronizerTest extends TestCase
{
    private File m_root;

    protected void setUp() throws IOException
    {
        m_root = Files.createTempDirectory("filesync").toFile();
    }

    protected void tearDown()
    {
        delete(m_root);
    }

    public void testCopiesNewVersionAndKeepsLocallyChangedFiles() throws IOException
    {
        // a.txt is unchanged locally, lib/b.txt was edited locally (b1 became b-local), and
        // lib/c.txt exists only in the new version.
        File previous = dir("previous");
        File current = dir("current");
        File newVersion = dir("new");
        write(previous, "a.txt", "a1");
        write(previous, "lib/b.txt", "b1");
        write(current, "a.txt", "a1");
        write(current, "lib/b.txt", "b-local");
        write(newVersion, "a.txt", "a2");
        write(newVersion, "lib/b.txt", "b2");
        write(newVersion, "lib/c.txt", "c2");

        // Arguments go in the order previous, current, new.
        FileSynchronizer.main(new String[] {previous.getPath(), current.getPath(), newVersion.getPath()});

        assertEquals("a2", read(current, "a.txt"));
        assertEquals("c2", read(current, "lib/c.txt"));
        assertEquals("b-local", read(current, "lib/b.txt"));
        // Built after the sync over the same trees. Only lib/b.txt is reported, as a path relative
        // to the tree with the platform separator.
        FileSynchronizer sync = new FileSynchronizer(previous, current, newVersion);
        assertEquals(1, sync.getDifferentFiles().size());
        assertEquals("lib" + File.separator + "b.txt", sync.getDifferentFiles().get(0));
    }

    private File dir(String name)
    {
        File dir = new File(m_root, name);
        dir.mkdirs();
        return dir;
    }

    private static void write(File dir, String name, String content) throws IOException
    {
        File file = new File(dir, name);
        // Creates "lib" for nested names before the stream is opened.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(content.getBytes("UTF-8"));
        out.close();
    }

    private static String read(File dir, String name) throws IOException
    {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
    }

    private static void delete(File file)
    {
        // listFiles gives null for a plain file, which ends the recursion. Children go first
        // because a directory must be empty to be deleted.
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
        {
            delete(files[i]);
        }
        file.delete();
    }
}
