package com.torrono.cms.fc.util.cmdlineparsing;

/**
 *
 * CmdLineArg that can only be true or false.  The argument is not required,
 * and will default to false.
 *
 */
public class BooleanCmdLineArg extends CmdLineArg {
  /**
   * Stores the current value of the argument, true or false.  Initialized to
   * false.
   */
  private boolean m_bData = false;

  /**
   * Stores the old value of the argument, true or false.  Initialized to false.
   */
  private boolean m_bOldData = false;

  /**
   * Creates a BooleanCmdLineArg using the given key.
   *
   * @param strKey  the string that represents the Hashtable entry name.
   */
  public BooleanCmdLineArg (String strKey) {
    // This form leaves the validator null, so setValue accepts the flag without validation.
    super(strKey);
  }

  /**
   * Creates a BooleanCmdLineArg using the given key.
   *
   * @param strKey  the string that represents the Hashtable entry name.
   * @param clavValue the user-created validation class to run.
   */
  public BooleanCmdLineArg (String strKey, CmdLineArgValidator clavValue) {
    // The required flag is fixed to false here because setRequired(true) is rejected for boolean
    // arguments.
    super(strKey, false, clavValue);
  }

  /**
   * Determines whether this argument has a value assigned to it.  Being a
   * BooleanCmdLineArg, the argument will not define a value.
   *
   * @return <CODE>false</CODE>.
   */
  public boolean hasValue () {
    return false;
  }

  /**
   * Retrieves the current cached value of this argument, should there be one.
   * A cache value is one that was previously successfully set by the
   * {@link #setValue(String)} method.  For BooleanCmdLineArg objects,
   * the returned value is the toString value of the current value.
   *
   * @return the value of this argument if one exists; otherwise, null.
   */
  public String getValue () {
    // The result is "true" once the flag is set and null before that. It is never "false", and
    // display code treats null as "argument not given".
    return isSet() ? "" + isSet() : null;
  }

  /**
   * Creates a copy of the current value and sets the internal value to true.
   * For convenience, the argument's value is ignored, i.e. the "sValue"
   * parameter.
   * <p>
   * @param sValue  the argument's new value if one exists.  Ignored.
   * @throws CmdLineArgValidatorException when the validator generated an
   * error.
   */
  public void setValue (String sValue) throws CmdLineArgValidatorException {
    // The current flag is saved first so restoreValue can undo a rejected change. Every call sets
    // the flag to true whatever sValue holds, so setValue("false") still yields true.
    m_bOldData = m_bData;
    m_bData = true;

    // Validation runs after the flag is set, so a validator sees getValue() return "true".
    super.setValue(sValue);
  }

  /**
   * Retrieves the previous cached value of this argument.  A previous value
   * is one that was last replaced when the {@link #setValue(String)} method
   * was last invoked.
   * <p>
   * @return the 'old' value of this argument as a string, "true" or "false".
   */
  public String getOldValue () {
    // Unlike getValue, this always returns "true" or "false" and never null.
    return "" + m_bOldData;
  }

  /**
   * Restores the old value of the argument as the current value of the
   * argument.
   */
  public void restoreValue () {
    // Only the flag is rolled back. m_bOldData keeps its value, so a second restore changes
    // nothing.
    m_bData = m_bOldData;
  }

  /**
   * Sets this argument object's required field; required field allows
   * verification of argument inclusion.  When a BooleanCmdLineArg instance
   * is assigned, a boolean argument cannot be required.  Thus, a
   * CmdLineArgException is immediately thrown when the value of
   * <CODE>bValue</CODE> is true.
   *
   * @param bValue  the new value for the required field.
   * @throws CmdLineArgException if the new value violates an enforced
   * constraint.
   * @see CmdLineArg#isRequired()
   */
  public void setRequired (boolean bValue) throws CmdLineArgException {
    if (bValue)
      throw new CmdLineArgException("A boolean argument cannot be required.");
    else
      super.setRequired(bValue);
  }

  /**
   * Determines whether the argument has been given a "true" value.
   *
   * @return true if the argument has been set to true; otherwise, false.
   * @see #setValue(String)
   */
  public boolean isSet () {
    return m_bData;
  }
}
