package com.torrono.cms.fc.util.cmdlineparsing;

import java.util.EventObject;

/**
 *
 * Event that represents a change within an argument object.
 *
 */
public class ArgEvent extends EventObject {
  /**
   * An event type denoting a successful argument value change.  Used by the
   * {@link CmdLineArg#setValue(String)} method when calling to it's listeners.
   *
   * @see #ARG_CHANGE_FAILED
   */
  public static final int ARG_CHANGED = 0;

  /**
   * An event type denoting an unsuccessful argument value change.  Used by the
   * {@link CmdLineArg#setValue(String)} method when calling to it's listeners.
   *
   * @see #ARG_CHANGED
   */
  public static final int ARG_CHANGE_FAILED = 1;

  /**
   * Constructs a new event.
   *
   * @param source the argument object that originated the event.
   */
  public ArgEvent(Object source) {
    // The source is always the CmdLineArg being changed. fireArgEvent builds one event per
    // dispatch and passes that same instance to every listener.
    super(source);
  }
}
