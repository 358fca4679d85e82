/*
 * Runs one category through its whole life in a workspace. It creates two categories of type
 * APP::LABEL, finds the first by name, renames and disables it, and reloads it by id through the
 * library. Then it deletes both. All steps run in sequence inside test01Category, and each step
 * uses what the earlier one produced, so any exception stops the chain and fails the test.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class CategoryTest extends TestCase {
    /**
     * Set by create(); test01Category deletes secondCategory itself at the end.
     */
    private static Category category;
    private static Category secondCategory;
    /**
     * Category type name passed to both createCategory and searchCategory.
     */
    private static final String P_CATEGORY_PARENT = "APP::LABEL";
    
    public CategoryTest(String name) {
        super(name);
    }

    public static Test suite() {
	TestSuite suite = new TestSuite();
        suite.addTest(new CategoryTest("test01Category"));
        return suite;
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }
    
    protected void setup() {}
    
    
    public void test01Category()
    {
	try
	{
            // The category handed on from search is the one reloaded by name, not the object
            // create made.
            Workspace myworkspace = ItSetup.getWorkspace();
            create(myworkspace, P_CATEGORY_PARENT);
            Category m = search(myworkspace, P_CATEGORY_PARENT);
            changeProperties(m);
            getId(myworkspace, m);
            delete(myworkspace, m);
            //don't forget to delete the second parent
            myworkspace.deleteCategory(secondCategory);
	}
	catch(Exception e)
	{
            System.out.println(e.getMessage());
            e.printStackTrace();
            // A thrown exception prints its message and stack trace, then fails the test.
            Assert.assertTrue(false);
	}
    }
    
    /**
     * Both categories are verified before update. Only the second has IS_ENABLED set explicitly,
     * to true.
     */
    public void create(Workspace workspace, String categoryTypeName) throws WorkteamException
    {
        category = workspace.createCategory(categoryTypeName);
        category.setPropertyValue("APP::NAME","First Parent_1");
        category.setPropertyValue("APP::DESCRIPTION","Description for First Parent_1");
        category.verify();
        category.update();
       
        secondCategory = workspace.createCategory(categoryTypeName);
        secondCategory.setPropertyValue("APP::NAME","Second Parent_1");
        secondCategory.setPropertyValue("APP::DESCRIPTION","Description for Second Parent_1");
        secondCategory.setIsEnabled(new Boolean(true));
        secondCategory.verify();
        secondCategory.update();
        
    }
    
    /**
     * Expects exactly one category named "First Parent_1". A category with that name left over in
     * the workspace would make the size 2 and fail the assertion. The single match is returned.
     */
    public Category search(Workspace workspace, String categoryTypeName) throws WorkteamException
    {
	SearchArgument searchArg = new SearchArgument();
	searchArg.setProfileCondition("APP::NAME=\"First Parent_1\"");
	Collection allRecords = workspace.searchCategory( categoryTypeName, searchArg);
	Assert.assertTrue(allRecords.size() == 1);
	return (Category)allRecords.iterator().next();
    }
			 
    /**
     * The rename means a second search for "First Parent_1" would no longer find it. Disabling
     * goes through the APP::IS_ENABLED property rather than setIsEnabled.
     */
    public void changeProperties(Category category) throws WorkteamException
    {
        category.setPropertyValue("APP::NAME","Parent_2");
        category.setPropertyValue("APP::DESCRIPTION","Description for Parent_2");
        category.setPropertyValue("APP::IS_ENABLED",new Boolean(false));
        category.update();
    }

    public void delete(Workspace workspace, Category category) throws WorkteamException
    {
         workspace.deleteCategory(category);
    }

    /**
     * Reloads the category through the library by its id, casts it to Category, and asserts the id
     * round-trips unchanged.
     */
    public void getId(Workspace workspace, Category category) throws WorkteamException
    {
         String strId = category.getId();
		
         Library lib = ItSetup.getLibrary();
         Category testM = (Category)lib.getObjectById(strId);
         Assert.assertTrue(testM.getId().equals(strId));
    }
}
