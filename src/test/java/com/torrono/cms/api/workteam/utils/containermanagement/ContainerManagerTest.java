/*
 * Tests ContainerManager copying and deleting between containers on disk and in the server. The
 * disk tests build a facility file in a temporary directory, add a workspace file with folder and
 * document files, and copy with a ContainerManager built around the source. They then read the
 * target back with a new ContainerFileImpl, so they check what was written rather than objects in
 * memory, and a finally block removes the directory. The server tests create facilities,
 * workspaces, folders, projects and notes and check the copy through the target's listings. Two
 * tests check that a workspace whose name holds a double quote is refused when copied into a
 * facility, and that nothing is merged.
 */
package com.torrono.cms.api.workteam.utils.containermanagement;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.impl.DocumentFixture;
import com.torrono.cms.api.workteam.utils.filecontainers.ContainerFile;
import com.torrono.cms.api.workteam.utils.filecontainers.DocumentFile;
import com.torrono.cms.api.workteam.utils.filecontainers.FolderFile;
import com.torrono.cms.api.workteam.utils.filecontainers.ProjectFile;
import com.torrono.cms.api.workteam.utils.filecontainers.WorkspaceFile;
import com.torrono.cms.api.workteam.utils.filecontainers.impl.ContainerFileImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.pm.PmFixture;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collection;

/**
 * File-system containers (ContainerFileImpl, their entries.xml written through the shipped Castor
 * mapping) copied and deleted with ContainerManager.
 */
public class ContainerManagerTest extends CmsServerTestCase
{
    protected void setUp() throws Exception
    {
        // the mapping file is config/filecontainer/filecontainers-config-mapping.xml of cms.dir
        System.setProperty("cms.dir", PmFixture.getCmsDir().getPath());
        super.setUp();
    }

    public void testCopyFolderWithDocumentAndDeleteIt() throws Exception
    {
        // A fresh temporary directory for each test, which the finally block removes even when an
        // assertion fails.
        File root = Files.createTempDirectory("containers").toFile();
        try
        {
            copyAndDelete(root);
        }
        finally
        {
            PmFixture.deleteTree(root);
        }
    }

    /**
     * A folder copied into a project brings its documents along.
     */
    public void testCopyFolderWithDocumentIntoProject() throws Exception
    {
        File root = Files.createTempDirectory("containers").toFile();
        try
        {
            // createRootFacilityFile makes the directory Library under root, and the workspace
            // file is Library/Workspace.
            WorkspaceFile workspace = ContainerManager.createRootFacilityFile(root.getPath(), "Library").createWorkspaceFile("Workspace");
            FolderFile source = createSourceFolder(root, workspace);
            ProjectFile target = workspace.createProjectFile("Project");

            // The source folder goes into the project as a child, so it lands at
            // Library/Workspace/Project/Source.
            new ContainerManager(source).copyToContainer(target);

            ContainerFileImpl targetOnDisk = new ContainerFileImpl(new File(root, "Library/Workspace/Project").getPath());
            // The project's first child on disk, read from a fresh ContainerFileImpl, is the
            // copied folder.
            FolderFile copy = (FolderFile) targetOnDisk.getAllChildren().iterator().next();
            assertEquals("Source", copy.getName());
            Collection children = copy.getAllChildren();
            assertEquals(1, children.size());
            assertEquals("a.txt", ((DocumentFile) children.iterator().next()).getName());
            File copiedContent = new File(root, "Library/Workspace/Project/Source/a.txt");
            // The copied content must be the bytes written from content.txt, decoded as UTF-8.
            assertEquals("hello", new String(Files.readAllBytes(copiedContent.toPath()), "UTF-8"));
        }
        finally
        {
            PmFixture.deleteTree(root);
        }
    }

    /**
     * A workspace named Say "Hi" copied to another facility is not merged into that facility's
     * workspace; its name cannot be written in the name search, so the copy is refused.
     */
    public void testWorkspaceWithQuoteInNameNotMergedIntoOtherWorkspace() throws Exception
    {
        Facility facility = logon().createFacility();
        // System.nanoTime keeps these names apart from names left by earlier runs.
        facility.setName("facility" + System.nanoTime());
        facility.update();
        Workspace source = facility.createWorkspace();
        // The name holds double quotes, which the copy cannot write into its BASE::NAME search.
        source.setName("Say \"Hi\" " + System.nanoTime());
        source.update();
        createFolder(source, "Source");
        assertRefusedAndNotMerged(source);
    }

    /** The same for a workspace file named Say "Hi" on disk. */
    public void testWorkspaceFileWithQuoteInNameNotMergedIntoOtherWorkspace() throws Exception
    {
        File root = Files.createTempDirectory("containers").toFile();
        try
        {
            // The same quoted name, this time for a workspace file on disk.
            WorkspaceFile source = ContainerManager.createRootFacilityFile(root.getPath(), "Library").createWorkspaceFile("Say \"Hi\"");
            source.createFolderFile("Source");
            assertRefusedAndNotMerged(source);
        }
        finally
        {
            PmFixture.deleteTree(root);
        }
    }

    /** Copying source, holding the folder "Source", to a new facility with one other workspace. */
    private static void assertRefusedAndNotMerged(Container source) throws Exception
    {
        // The copy target is a new facility that holds exactly one workspace, other.
        Facility facility = logon().createFacility();
        facility.setName("facility" + System.nanoTime());
        facility.update();
        Workspace other = facility.createWorkspace();
        other.setName("other" + System.nanoTime());
        other.update();
        try
        {
            new ContainerManager(source).copyToContainer(facility);
            fail("copied into the facility");
        }
        catch (WorkteamException e)
        {
            // The message is compared exactly.
            assertEquals("Invalid value for BASE::NAME", e.getMessage());
        }
        // After the refused copy the facility still holds only other, and other received no
        // folder, so Source was not merged into it.
        assertEquals(1, facility.getAllWorkspaces().size());
        assertEquals(0, other.getAllFolders().size());
    }

    /** A document copied into the folder that holds it stays there, itself and with its content. */
    public void testDocumentCopiedIntoItsOwnFolderIsKept() throws Exception
    {
        // The fixture gives a folder holding the document, whose content is hello in UTF-8.
        Folder folder = DocumentFixture.folder(logon());
        Document document = DocumentFixture.document(folder, "Document", "hello".getBytes("UTF-8"));

        // The target is the folder that already holds the document.
        new ContainerManager(document).copyToContainer(folder);

        Collection documents = folder.getAllFolderContentByType(Document.class);
        assertEquals(1, documents.size());
        Document kept = (Document) documents.iterator().next();
        // Still one document, with the original id, so the copy made no duplicate and did not
        // replace the original.
        assertEquals(document.getId(), kept.getId());
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        // The latest version's content is written into the in-memory stream.
        kept.getLatestVersion().getCopy(content);
        assertEquals("hello", content.toString("UTF-8"));
    }

    /** The same for a document file copied into the folder file that holds it. */
    public void testDocumentFileCopiedIntoItsOwnFolderFileIsKept() throws Exception
    {
        File root = Files.createTempDirectory("containers").toFile();
        try
        {
            WorkspaceFile workspace = ContainerManager.createRootFacilityFile(root.getPath(), "Library").createWorkspaceFile("Workspace");
            FolderFile source = createSourceFolder(root, workspace);
            // a.txt is the only child of Source.
            DocumentFile document = (DocumentFile) source.getAllChildren().iterator().next();

            new ContainerManager(document).copyToContainer(source);

            // After the copy, Source still has one child and the content on disk is unchanged.
            assertEquals(1, source.getAllChildren().size());
            File content = new File(root, "Library/Workspace/Source/a.txt");
            assertEquals("hello", new String(Files.readAllBytes(content.toPath()), "UTF-8"));
        }
        finally
        {
            PmFixture.deleteTree(root);
        }
    }

    /** A project holding a folder and a note, copied into another workspace, arrives there with both. */
    public void testProjectWithNoteCopiedIntoOtherWorkspace() throws Exception
    {
        Folder folder = DocumentFixture.folder(logon());
        // The project and its folder share the fixture folder's security policy.
        Project source = folder.getWorkspace().createProject();
        source.setName(unique("Project"));
        source.setSecurityPolicy(folder.getSecurityPolicy());
        source.update();
        Folder sub = source.createFolder();
        sub.setName("Folder");
        sub.setSecurityPolicy(folder.getSecurityPolicy());
        sub.update();
        Note note = source.createNote();
        note.setName("Note");
        note.setText("the note's text");
        note.update();
        // The destination is the workspace of a second folder from the fixture.
        Workspace destination = DocumentFixture.folder(logon()).getWorkspace();

        new ContainerManager(source).copyToContainer(destination);

        // The destination must hold exactly one project, the copy, with the source's name, its
        // folder and its note's text.
        Collection projects = destination.getAllProjects();
        assertEquals(1, projects.size());
        Project copy = (Project) projects.iterator().next();
        assertEquals(source.getName(), copy.getName());
        assertEquals("Folder", ((Folder) copy.getAllFolders().iterator().next()).getName());
        Collection notes = copy.getAllNotes();
        assertEquals(1, notes.size());
        assertEquals("the note's text", ((Note) notes.iterator().next()).getText());
    }

    /** A folder of the workspace with a security policy of its own. */
    private static Folder createFolder(Workspace workspace, String name) throws Exception
    {
        // A full-control policy named with nanoTime, stored before the folder that uses it.
        SecurityPolicy policy = workspace.createSecurityPolicy();
        policy.setName("policy" + System.nanoTime());
        policy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
        policy.update();
        Folder folder = workspace.createFolder();
        folder.setName(name);
        folder.setSecurityPolicy(policy);
        folder.update();
        return folder;
    }

    /** The folder "Source" of the workspace, holding the document a.txt with the text "hello". */
    private FolderFile createSourceFolder(File root, WorkspaceFile workspace) throws Exception
    {
        FolderFile source = workspace.createFolderFile("Source");
        DocumentFile document = source.createDocumentFile("a.txt");
        // content.txt lies directly under root, outside Library, so it is not one of the children
        // that a copy of the tree carries.
        File content = new File(root, "content.txt");
        Files.write(content.toPath(), "hello".getBytes("UTF-8"));
        document.setDocument(content);
        document.setWorksiteName("A");
        document.setApplicationFormatString("ANSI");
        document.setFileExtension("txt");
        document.setVersionId("1");
        // updateConfigOnDisk comes after all the setters so that the settings made above are
        // written.
        document.updateConfigOnDisk();
        return source;
    }

    private void copyAndDelete(File root) throws Exception
    {
        // The same layout as the other disk tests: Library/Workspace under root.
        WorkspaceFile workspace = ContainerManager.createRootFacilityFile(root.getPath(), "Library").createWorkspaceFile("Workspace");
        FolderFile source = createSourceFolder(root, workspace);
        FolderFile target = workspace.createFolderFile("Target");

        // Source is copied into its sibling folder Target.
        new ContainerManager(source).copyToContainer(target);

        // read back from disk
        ContainerFileImpl targetOnDisk = new ContainerFileImpl(new File(root, "Library/Workspace/Target").getPath());
        Collection children = targetOnDisk.getAllChildren();
        assertEquals(1, children.size());
        FolderFile copy = (FolderFile) children.iterator().next();
        assertEquals("Source", copy.getName());
        DocumentFile documentCopy = (DocumentFile) copy.getAllChildren().iterator().next();
        assertEquals("a.txt", documentCopy.getName());
        // The worksite name and version id set in createSourceFolder survive the copy.
        assertEquals("A", documentCopy.getWorksiteName());
        assertEquals("1", documentCopy.getVersionId());
        File copiedContent = new File(root, "Library/Workspace/Target/Source/a.txt");
        assertEquals("hello", new String(Files.readAllBytes(copiedContent.toPath()), "UTF-8"));

        // deleteContainer removes the copy's directory, and a fresh read of Target counts no
        // children.
        ContainerManager.deleteContainer(copy);
        assertFalse(new File(root, "Library/Workspace/Target/Source").exists());
        ContainerFile targetAfter = new ContainerFileImpl(new File(root, "Library/Workspace/Target").getPath());
        assertEquals(0, targetAfter.getNumberOfChildren());
    }
}
