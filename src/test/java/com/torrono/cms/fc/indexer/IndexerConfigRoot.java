package com.torrono.cms.fc.indexer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A cms.dir root for the indexer tests: a temporary directory holding a copy of the shipped
 * config/indexer/languages (stop words and language profiles), which the analyzers and language
 * detectors read from ${cms.dir} and where the detectors and the log write. It must be set up
 * before CmsSystem first resolves cms.dir in this JVM; it is removed when the JVM exits.
 */
public class IndexerConfigRoot
{
    private static File ms_root;

    public static synchronized File use()
    {
        if (ms_root != null)
            return ms_root;
        try
        {
            File languages = new File(System.getProperty("user.dir"), "cmsroot/config/indexer/languages");
            if (!languages.isDirectory())
                throw new IllegalStateException("cmsroot/config/indexer/languages is missing");
            final File root = Files.createTempDirectory("indexer-cmsdir").toFile();
            copy(languages, new File(root, "config/indexer/languages"));
            System.setProperty("cms.dir", root.getPath());
            Runtime.getRuntime().addShutdownHook(new Thread() {
                public void run()
                {
                    delete(root);
                }
            });
            ms_root = root;
            return root;
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Could not set up cms.dir: " + e);
        }
    }

    private static void copy(File from, File to) throws IOException
    {
        if (from.isDirectory())
        {
            to.mkdirs();
            String[] names = from.list();
            for (int i = 0; i < names.length; i++)
                copy(new File(from, names[i]), new File(to, names[i]));
        }
        else
        {
            Files.copy(from.toPath(), to.toPath());
        }
    }

    private static void delete(File file)
    {
        File[] children = file.listFiles();
        if (children != null)
            for (int i = 0; i < children.length; i++)
                delete(children[i]);
        file.delete();
    }
}
