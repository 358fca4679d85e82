/*
 * Offers small methods a workflow Java action can call: getSum adds two ints, while getLibraryName
 * and getWorkspaceName open a WomUtility for a process id, read one name and close the library.
 * Each prints trace lines to standard output.
 */
package com.torrono.cms.t2.workflow.engine.javaaction;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;

public class JavaActionSpike
{

public JavaActionSpike() {
    System.out.println("creating JavaActionSpike");
}

public int getSum(int a, int b)
{
	// Overflow wraps, for example Integer.MAX_VALUE plus 1 returns Integer.MIN_VALUE.
	int sum = a + b;

	
	System.out.println("In getSum()");
	System.out.println("a = " + a);
	System.out.println("b = " + b);
	System.out.println("sum = " + sum);
	
	
	return sum;
}


public String getLibraryName(long processId)
{
	System.out.println("in getLibraryName()");
	System.out.println("processId = " + processId);

	WomUtility utility = null;
    String libraryName = null;
    try {
    	utility = new WomUtility(processId);
        Library library = utility.getLibrary();
        libraryName = library.getName();
    } catch (WorkflowException wfe) {}
    catch (WorkteamException wte) {}
    finally { if (utility != null) utility.closeLibrary(); }
    
    // Null when WomUtility or the name lookup throws, since both exceptions are swallowed above.
    return libraryName;
}


public String getWorkspaceName(long processId)
{
	System.out.println("In getWorkspaceName()");

	WomUtility utility = null;
    String workspaceName = null;
    try {
    	utility = new WomUtility(processId);
    	Workspace workspace = utility.getWorkspace();
    	workspaceName = workspace.getName();
    } catch (WorkflowException wfe) {}
    catch (WorkteamException wte) {}
    finally { if (utility != null) utility.closeLibrary(); }
    
    return workspaceName;
}

}
