/*
 * The first test builds a throwaway CMS directory. It copies programinit.properties and writes a
 * patchtest program file that names a patch directory and PatchProbe as the main class. It then
 * compiles a second PatchProbe, which prints "patched" and whether the context class loader is the
 * loader that defined it, and packs that class into patches/patch1.jar. Last, it runs
 * CmsClassLoader in a new JVM for program patchtest and looks for the patched line. The second
 * test calls ClassPathAdjusterThread.callMain in this JVM with an empty URLClassLoader, so the
 * original PatchProbe prints.
 */
package com.torrono.cms.fc.bootstrap;

import com.torrono.cms.fc.pm.PmFixture;
import com.torrono.cms.fc.util.ClassPathAdjusterThread;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import junit.framework.TestCase;

/**
 * The patch bootstrap: CmsClassLoader runs program.mainClass with the jars of classpath.patch.dir
 * ahead of the class path.
 */
public class CmsClassLoaderTest extends TestCase
{
    public void testPatchJarClassWinsOverClassPath() throws Exception
    {
        // A fresh temporary directory for each run; the finally block deletes it even when
        // runWithPatch fails.
        File cmsDir = Files.createTempDirectory("patchboot").toFile();
        try
        {
            runWithPatch(cmsDir);
        }
        finally
        {
            PmFixture.deleteTree(cmsDir);
        }
    }

    private void runWithPatch(File cmsDir) throws Exception
    {
        PmFixture.copyConfig(cmsDir, "config/programs/programinit.properties");
        Files.write(new File(cmsDir, "config/programs/patchtest.properties").toPath(),
            ("classpath.patch.dir=${cms.dir}/patches\n"
                + "program.mainClass=com.torrono.cms.fc.bootstrap.PatchProbe\n").getBytes("UTF-8"));

        // the patched copy of PatchProbe, compiled here and put into patches/patch1.jar
        File src = new File(cmsDir, "src/com/torrono/cms/fc/bootstrap/PatchProbe.java");
        src.getParentFile().mkdirs();
        Files.write(src.toPath(), ("package com.torrono.cms.fc.bootstrap;\n"
            + "public class PatchProbe { public static void main(String[] args) {"
            + " System.out.println(\"probe=patched context=\""
            + " + (Thread.currentThread().getContextClassLoader() == PatchProbe.class.getClassLoader())); } }\n")
            .getBytes("UTF-8"));
        File classes = new File(cmsDir, "classes");
        classes.mkdirs();
        // The system compiler returns 0 on success; getSystemJavaCompiler gives null on a runtime
        // without a compiler, and the test then fails here with an exception.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
            "-d", classes.getPath(), src.getPath()));
        File patches = new File(cmsDir, "patches");
        patches.mkdirs();
        JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(patches, "patch1.jar")));
        // The entry path must match the package path so that a loader can find the class by its
        // binary name.
        jar.putNextEntry(new JarEntry("com/torrono/cms/fc/bootstrap/PatchProbe.class"));
        jar.write(Files.readAllBytes(new File(classes, "com/torrono/cms/fc/bootstrap/PatchProbe.class").toPath()));
        jar.close();

        // The program name matches the patchtest.properties file written above; the child JVM's
        // captured output is searched for the patched line.
        String output = PmFixture.run(PmFixture.javaCommand(cmsDir, new String[] {"-Dcms.programName=patchtest",
            "com.torrono.cms.fc.bootstrap.CmsClassLoader"}), cmsDir, 60);
        // the main class runs with the patch loader as its thread's context class loader
        assertTrue(output, output.indexOf("probe=patched context=true") >= 0);
    }

    public void testMainRunsUnderAPlainUrlClassLoader() throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped so that PatchProbe's println lands in the buffer; autoflush pushes
        // each println through at once.
        System.setOut(new PrintStream(printed, true));
        try
        {
            // join waits at most 10 seconds for the thread that callMain returns, so the printed
            // output is in place before the check.
            ClassPathAdjusterThread.callMain("com.torrono.cms.fc.bootstrap.PatchProbe",
                new URLClassLoader(new URL[0], getClass().getClassLoader()), new String[0]).join(10000);
        }
        finally
        {
            System.setOut(out);
        }
        // With no URLs of its own, the loader delegates to the test class loader, so the original
        // PatchProbe from the test classes runs.
        assertTrue(printed.toString(), printed.toString().indexOf("probe=original") >= 0);
    }
}
