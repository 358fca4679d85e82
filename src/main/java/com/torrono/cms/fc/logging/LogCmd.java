package com.torrono.cms.fc.logging;

import java.util.List;
import java.util.Vector;

/**
 * This class provides the implementation of a log command.  A log
 * command is a named, ordered collection of fields that describe a task
 * that has been performed.
 */
public class LogCmd implements LogFieldNames, LogCmdNames
{
/* -------------------------------------------------------------------------------
                       -- public methods --
   -------------------------------------------------------------------------------
*/
	/**
	 * Constructor to create a log command
	 */
	public LogCmd(String name_)
	{
		// Commands start with no fields.
		m_name = name_;
	}


	/**
	 * This method returns the name of the underlying log command.
	 */
	public String getName()
	{
		return m_name;
	}


	/**
	 * This method retrieves the list of field names from a log command.
	 */
	public final List getFieldNames()
	{
		// This returns the live list, not a copy, so caller changes alter the command.
		return m_fieldNames;
	}


	/**
	 * This method retrieves the list of field values from a log command.
	 */
	public final List getFieldValues()
	{
		return m_fieldValues;
	}


	/**
	 * This method adds a field, ending up as the first field.
	 */
	public final void addFieldPrefix(String name_, Object value_)
	{
		// The name and value are inserted at the same index, keeping the lists paired by position.
		// Duplicate names are kept.
		m_fieldNames.add(0, name_);
		m_fieldValues.add(0, value_);
	}


	/**
	 * This method adds a field, ending up as the first field.
	 */
	public final void addFieldPrefix(String name_, int value_)
	{
		// Boxed so the value goes through the Object overload.
		addFieldPrefix(name_, new Integer(value_));
	}


	/**
	 * This method adds a field, ending up as the first field.
	 */
	public final void addFieldPrefix(String name_, long value_)
	{
		addFieldPrefix(name_, new Long(value_));
	}


	/**
	 * This method adds a field, ending up as the last field.
	 */
	public final void addFieldSuffix(String name_, Object value_)
	{
		// Example: suffix a, then prefix b, gives the order b, a.
		m_fieldNames.add(name_);
		m_fieldValues.add(value_);
	}


	/**
	 * This method adds a field, ending up as the last field.
	 */
	public final void addFieldSuffix(String name_, int value_)
	{
		addFieldSuffix(name_, new Integer(value_));
	}


	/**
	 * This method adds a field, ending up as the last field.
	 */
	public final void addFieldSuffix(String name_, long value_)
	{
		addFieldSuffix(name_, new Long(value_));
	}


/* -------------------------------------------------------------------------------
                       -- private members --
   -------------------------------------------------------------------------------
*/
	/**
	 * This is a list of all the field names
	 */
	private Vector m_fieldNames = new Vector();


	/**
	 * This is a list of all the field values
	 */
	private Vector m_fieldValues = new Vector();


	/**
	 * This is the name of the log cmd
	 */
	private String m_name;
}
