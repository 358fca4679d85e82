package com.torrono.cms.fc.util.cmdlineparsing;

/**
 *
 * Special case validator for checking whether a long signed digit is within a
 * defined range of values.
 *
 */
public class LongValidator extends CmdLineArgValidator {
  /**
   * Lower limit of the long's range allowed.
   */
  private long m_lMinimum = Long.MIN_VALUE;

  /**
   * Upper limit of the long's range allowed.
   */
  private long m_lMaximum = Long.MAX_VALUE;

  /**
   * Creates a validator with no upper or lower bounds.
   */
  public LongValidator () {
  }

  /**
   * Creates a validator with a lower bounds and an upper bounds.
   *
   * @param lMinimum  the new minimum bound to set.
   * @param lMaximum  the new maximum bound to set.
   * @throws CmdLineArgValidatorException when the minimum value is greater
   * than the maximum allowed.
   */
  public LongValidator (long lMinimum, long lMaximum)
      throws CmdLineArgValidatorException {
    // The bounds are checked before either field is assigned, so a bad pair leaves the full long
    // range in place.
    setRange(lMinimum, lMaximum);
  }

  /**
   * Retrieves the current lower value which can be defined in the command line
   * arguments.
   *
   * @return the long representing the lower limit.
   * @see #setMinimum(long)
   */
  public long getMinimum () {
    return m_lMinimum;
  }

  /**
   * Sets the lower limit of the numeric range allowed as the argument's value.
   * <p>
   * @param lMinimum  the new minimum bound to set.
   * @throws CmdLineArgValidatorException when the minimum value is greater than
   * the maximum allowed.
   * @see #getMinimum()
   */
  public void setMinimum (long lMinimum) throws CmdLineArgValidatorException  {
    // The new minimum is checked against the current maximum. With a range of 0 to 120,
    // setMinimum(200) fails unless the maximum is raised first or setRange is used.
    validateRange(lMinimum, m_lMaximum);
    m_lMinimum = lMinimum;
  }

  /**
   * Retrieves the current upper value which can be defined in the command line
   * arguments.
   *
   * @return the long representing the upper limit.
   * @see #setMaximum(long)
   */
  public long getMaximum () {
    return m_lMaximum;
  }

  /**
   * Sets the upper limit of the numeric range allowed as the argument's value.
   * <p>
   * @param lMaximum  the new maximum bound to set.
   * @throws CmdLineArgValidatorException when the minimum value is greater than
   * the maximum allowed.
   * @see #getMaximum()
   */
  public void setMaximum (long lMaximum) throws CmdLineArgValidatorException  {
    validateRange(m_lMinimum, lMaximum);
    m_lMaximum = lMaximum;
  }

  /**
   * Sets the lower and upper limit of the numeric range allowed as the
   * argument's value.
   * @param lMinimum  the new minimum bound to set.
   * @param lMaximum  the new maximum bound to set.
   * @throws CmdLineArgValidatorException when the minimum value is greater than
   * the maximum allowed.
   * @see #getMinimum()
   * @see #getMaximum()
   */
  public void setRange (long lMinimum, long lMaximum)  throws CmdLineArgValidatorException  {
    // The fields change only after the check passes, so a failure leaves the old range intact.
    validateRange(lMinimum, lMaximum);

    m_lMinimum = lMinimum;
    m_lMaximum = lMaximum;
  }

  /**
   * Determines whether the range of signed longs passed in is valid, i.e. the
   * minimum is not greater than the maximum.
   *
   * @param lMinimum  the new minimum bound to check.
   * @param lMaximum  the new maximum bound to check.
   * @throws CmdLineArgValidatorException when the minimum value is greater than
   * the maximum allowed.
   */
  private void validateRange(long lMinimum, long lMaximum) throws CmdLineArgValidatorException {
    // Equal bounds are allowed; a range of 60 to 60 accepts only 60.
    if (lMinimum > lMaximum)
      throw new CmdLineArgValidatorException("Cannot set minimum value (" +
          lMinimum + ") less than maximum (" + lMaximum + ").");
  }

  /**
   * Determines whether the value, as a long, passed in is a whole number
   * within the range held by this object.
   *
   * @param claValue the command line argument object to verify.
   * @see CmdLineArg#setValue(String)
   * @see CmdLineArg#setValidator(CmdLineArgValidator)
   */
  public void validate (CmdLineArg claValue) throws CmdLineArgValidatorException {
    super.validate(claValue);

    long lValue;

    try {
      // A null value, "4.5", or "9223372036854775808", one past the largest long, all fail parsing
      // and are reported as not a whole number.
      lValue = Long.parseLong(claValue.getValue());
    }
    catch (NumberFormatException excNumber) {
      throw new CmdLineArgValidatorException("Parse error: argument '" +
          claValue.getKey() + "' does not contain a valid whole number.");
    }

    // Both bounds are inclusive. With a range of 0 to 120, "45" and "120" pass, while "121" is
    // reported as above the maximum.
    if (lValue < m_lMinimum) {
      throw new CmdLineArgValidatorException("Integer argument '" + claValue.getKey() +
          "' (" + lValue + ") is less than the minimum value (" + m_lMinimum + ").");
    }
    else if (lValue > m_lMaximum) {
      throw new CmdLineArgValidatorException("Integer argument '" + claValue.getKey() +
          "' (" + lValue + ") is greater than the maximum value (" + m_lMaximum + ").");
    }
  }
}
