package com.torrono.cms.fc.util.cmdlineparsing;

import java.util.List;
import java.util.Vector;

/**
 *
 * Abstract class which defines general, comprehensive features for a command
 * line argument.  Extensions are used to allow different types of values to
 * represent an argument by overriding the {@link #setValue(String)},
 * {@link #getValue()}, and {@link #getOldValue()} methods.
 *
 */
public abstract class CmdLineArg {
  /**
   * Name of the command line argument including the key.  This key will appear
   * in the command line when it is entered by the user.  For example, the
   * "key" for a Login utility to allow a Login name would be "Login" or
   * "login".  However, the convention is to use all lower case words because
   * it allows the user an option of typing a capital or non-capital first
   * letter in any order.
   */
  private String m_strKey;

  /**
   * Flag which represents whether this argument is required.  If true, the
   * argument must be provided.
   */
  private boolean m_bRequired = false;

  /**
   * Components validator.
   */
  private CmdLineArgValidator m_clavData;

  /**
   * Events dispatched.
   */
  private List eventListenerList = new Vector() ;

  /**
   * Creates a CmdLineArg using the given key.
   *
   * @param strKey  the string that represents the Hashtable entry name.
   */
  public CmdLineArg (String strKey) {
    // The key is the lookup name in the parser's table, without the key prefix. Matching is exact,
    // so "Login" and "login" are different keys.
    m_strKey = strKey;
  }

  /**
   * Creates a CmdLineArg using the given key.
   *
   * @param strKey  the string that represents the Hashtable entry name.
   * @param bRequired true when the argument is required to be included in the
   * arguments.
   */
  public CmdLineArg (String strKey, boolean bRequired) {
    this(strKey);
    m_bRequired = bRequired;
  }

  /**
   * Creates a CmdLineArg using the given key.
   *
   * @param strKey  the string that represents the Hashtable entry name.
   * @param clavValue the user-created validation class to run.
   */
  public CmdLineArg (String strKey, boolean bRequired,
      CmdLineArgValidator clavValue) {
    this(strKey, bRequired);
    // The validator may be null, in which case every value is accepted.
    m_clavData = clavValue;
  }

  /**
   * Determines whether this argument has a value assigned to it.
   *
   * @return true if this is a value argument; otherwise, false.
   * @see #getValue()
   */
  public abstract boolean hasValue ();

  /**
   * Adds the listener to this instance.
   * param l Listener to be added.
   */
  public void addArgListener (ArgListener l) {
    // Duplicates are not checked, so a listener added twice is notified twice.
    eventListenerList.add(l);
  }

  /**
   * Removes the listener from this instance.
   * param l Listener to be removed.
   */
  public void removeArgListener (ArgListener l) {
    // Only one registration is removed per call.
    eventListenerList.remove(l);
  }

  /**
   * Retrieves the current cached value of this argument, should there be one.
   * A cached value is one that was previously successfully set by the
   * {@link #setValue(String)} method.
   *
   * @return the value of this argument if one exists; otherwise, null.
   */
  public abstract String getValue ();

  /**
   * Sets the current cache value for this argument.  For some argument types,
   * the clear to accept value is successfully set by this method when one
   * doesn't exist.  Other argument types, the acceptance must be done later
   * when a value is found.
   *
   * @param sValue  the argument's new value if one exists.
   * @throws CmdLineArgValidatorException when the validator generated an
   * error.
   */
  public void setValue (String sValue) throws CmdLineArgValidatorException {
    // Subclasses store the candidate value before calling this, so the validator judges the new
    // value. On rejection, the rejected value is read before restoreValue, listeners are told, and
    // the exception is rethrown to the caller.
    try {
      fireValidator();
    }
    catch (CmdLineArgValidatorException excValidator) {
      // Get a copy of the invalid value.
      String sIllegalValue = getValue();

      // There was a validator generated error, so restore the old value.
      restoreValue();

      // Dispatch the events listener about the failed try.
      fireArgEvent(ArgEvent.ARG_CHANGE_FAILED, sIllegalValue);

      // Re-throw the exception eventually caught by the parser.
      throw excValidator;
    }

    // Dispatch that the value changed.
    fireArgEvent(ArgEvent.ARG_CHANGED, null);
  }

  /**
   * Retrieves the previous cached value of this argument, should there be
   * one.  A previous value one that was last replaced when the
   * {@link #setValue(String)} method was last invoked.
   * <p>
   * @return the 'old' value of this argument if one exists; otherwise, null.
   */
  public abstract String getOldValue ();

  /**
   * Restores the old value of the argument as the current value of the
   * argument.
   */
  public abstract void restoreValue ();

  /**
   * Fire event to the listeners.
   * @param iType Type of the event 
   * @param sIllegalValue Invalid value
   */
  private void fireArgEvent (int iType, String sIllegalValue) {
    ArgEvent ev = null;
    // This is a snapshot, so a listener may add or remove listeners during dispatch without
    // disturbing this loop.
    Object listeners[] = eventListenerList.toArray();
    // Listeners are notified newest-first, the reverse of registration order.
    for (int x = listeners.length - 1; x  >= 0; x--) {
      ArgListener l = (ArgListener) listeners[x];
      // The event is created only when at least one listener exists, and that one object is
      // shared.
      if (ev == null)  ev = new ArgEvent(this) ;

      switch (iType) {
        case ArgEvent.ARG_CHANGED :
          l.argChanged(ev, getKey(), getValue(), getOldValue());
          break;
        case ArgEvent.ARG_CHANGE_FAILED :
          // restoreValue has already run, so getValue here is the kept old value. That matches
          // argChangeFailed's (old, new) parameter order.
          l.argChangeFailed(ev, getKey(), getValue(), sIllegalValue);
          break;
        default :
          break;
      }
    }
  }

  /**
   * Calls the {@link CmdLineArgValidator} assigned to this instance to
   * validate the value of the argument.  This method keeps the signature
   * <EM>protected</EM> to limit its interface to only the
   * <CODE>CmdLineArg</CODE> classes themselves, and its parent class.  The
   * method is meant to be overloaded when a sub class requires more
   * parameters.
   * <p>
   * @throws CmdLineArgValidatorException if the validation process failed for
   * any reason, such as the argument is not required but missing, the argument
   * has an invalid value, etc.
   * @see #setValidator(CmdLineArgValidator)
   */
  protected void fireValidator () throws CmdLineArgValidatorException {
    // Without a validator, any value is accepted and setValue always reports ARG_CHANGED.
    if (getValidator() != null)
      getValidator().validate(this);
  }

  /**
   * Retrieves the flat name of the key given to this instance.
   *
   * @return the key of this CmdLineArg instance.
   */
  public String getKey () {
    return m_strKey;
  }

  /**
   * Retrieves this argument object's required field indicating when this is a
   * required argument.
   *
   * @return the required field.
   * @see #setRequired(boolean)
   */
  public boolean isRequired () {
    return m_bRequired;
  }

  /**
   * Sets this argument object's required field; required field allows
   * verification of argument inclusion.
   *
   * @param bValue  the new value for the required field.
   * @throws CmdLineArgException if the new value violates an enforced
   * constraint.
   * @see #isRequired()
   */
  public void setRequired (boolean bValue) throws CmdLineArgException {
    // The base class accepts either value, while BooleanCmdLineArg overrides this to refuse true.
    m_bRequired = bValue;
  }

  /**
   * Retrieves the current validator, if one is assigned.
   *
   * @return the CmdLineArgValidator instance assigned, or null.
   * @see #fireValidator()
   */
  public CmdLineArgValidator getValidator () {
    return m_clavData;
  }

  /**
   * Sets validator to be used when the {@link #setValue(String)} method is
   * called.
   *
   * @param clavValue the user-created validation class to run.
   */
  public void setValidator (CmdLineArgValidator clavValue) {
    m_clavData = clavValue;
  }
}
