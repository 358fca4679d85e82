package com.torrono.cms.fc.util.cmdlineparsing;

import java.util.EventListener;

/**
 *
 * Class used to get call backs when command line argument values are changed
 * and to hold the last value set.
 *
 */
public interface ArgListener extends EventListener {
  /**
   * Reports that an argument's value has successfully changed.  This method is
   * used to report value change notifications of one or more command line
   * arguments so the act of retrieving values can be delayed.  Normally both
   * the argument's new and old values are passed to this method.  When an
   * argument is evaluated and one or more of it's criteria fails, the status
   * of the argument is not compromised and it keeps its old value.  Instead,
   * the {@link #argChangeFailed} method is called by the argument and passed
   * the "illegal" value.  Notification of its old value is not made by this
   * method.
   *
   * @param aevEvent the event that encapsulates the component that initiated
   * the action.
   * @param sKey  the key or name of the argument which represents the
   * retrieval key in the Hashtable;
   * @param sNewValue the argument's new value.
   * @param sOldValue the argument's previous or old value.
   */
  void argChanged(ArgEvent aevEvent, String sKey, String sNewValue,
      String sOldValue);

  /**
   * Reports that an attempt to change an argument's value was unsuccessful.
   * When this method is called, the argument's old value was already restored.
   * Th same values which were passed to the validator are passed to this
   * method along with the argument's (kept) old value.
   *
   * @param aevEvent the event that encapsulates the component that initiated
   * the action.
   * @param sKey  the argument's key or name which represents the retrieval key
   * in the Hashtable;
   * @param sOldValue the argument's current/old value.
   * @param sNewValue the argument's new but illegal value.
   * @see CmdLineArgValidator#validate(CmdLineArg)
   */
  void argChangeFailed(ArgEvent aevEvent, String sKey, String sOldValue,
      String sNewValue);
}
