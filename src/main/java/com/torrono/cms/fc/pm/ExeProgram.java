/*
 * Launches a program as an external operating-system process configured by its program properties.
 * privateStart builds the command line from program.cmd and program.args and records it as the
 * startup command. It then runs the command with Runtime.exec in program.dir and hands the
 * resulting Process to the base class.
 */
package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.CmsLog;

import java.io.File;
import java.io.IOException;

public class ExeProgram extends ProgramAdapter
{

	public ExeProgram(String cluster_, 
			String server_,
			String name_, 
			ProgramProperties programProperties_)
	{
		super(cluster_, 
				server_,
				name_,
				programProperties_);
	}
	
	/**
	 * starts up the actual program
	 * 
	 * @throws ProgramStartupException
	 */
	protected synchronized void privateStart()
		throws ProgramStartupException
	{
		// For example, program.cmd "bin/srv" and program.args "-v" give "bin/srv" + " " + "" + " "
		// + " -v", which is "bin/srv   -v". Runtime.exec splits on whitespace, so the extra spaces
		// do not add arguments.
		StringBuffer cmd = new StringBuffer();
		
		cmd.append(getExeCmd());
		cmd.append(" ");
		cmd.append(getExeArgs());
		cmd.append(" ");
		cmd.append(getProgramArgs());
		
		setStartupCommand(cmd.toString());
		
        CmsLog.info.println("Starting " + getName() + " program"
        	+ CmsLog.lineSeparator
        	+ "cmd=" + getStartupCommand());
        
		try
		{
			setProcess(Runtime.getRuntime().exec(getStartupCommand(), null, new File(getProgramDir())));
		}
		catch (IOException e)
		{
			// The IOException is wrapped with its cause kept.
			throw new ProgramStartupException(e.getMessage(), e);
		}
	}
	
	private String getExeArgs()
	{
		StringBuffer path = new StringBuffer();

		return path.toString();
	}

	private String getProgramArgs()
	{
		String programArgs=getProperty("program.args");
		
		if ( programArgs==null )
			return "";
		
		if ( programArgs.length() == 0 )
			return "";
			
		StringBuffer path = new StringBuffer();
		
		path.append(" "
			+ getProperty("program.args"));
		
		return path.toString();
	}
	
	private String getProgramDir()
	{
		String dir = getProperty("program.dir");
		if (dir.length() == 0)
			throw new RuntimeException(
				"The program.dir property was not specified");

		return dir;
	}
	
	
	private String getExeCmd()
	{
		String cmd = getProperty("program.cmd");
		if (cmd.length() == 0)
			throw new RuntimeException(
				"The program.cmd property was not specified");

		return cmd;
	}
	
	private String getProperty(String property)
	{
		// A missing property is read as an empty string, so getExeCmd and getProgramDir reject a
		// missing value and an empty one alike, and getProgramArgs returns "".
		String retval=getProgramProperties().getProperty(property);
		
		if ( retval == null )
		{
			retval="";
		}
		
		return retval;
	}
}
