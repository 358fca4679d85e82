package com.torrono.cms.fc.util.cmdlineparsing;

/**
 * CmdLineArg whose Value contains a String.
 *
 */
public class
ValueCmdLineArg extends CmdLineArg {


    /**
     * @see  CmdLineArg
     *
     */
    public
    ValueCmdLineArg (String strKey) {
	super (strKey);
    } // End of constructor.


    /**
     * @see  CmdLineArg
     *
     */
    public
    ValueCmdLineArg (String strKey, boolean bRequired) {
	super (strKey, bRequired);
    } // End of constructor.


    /**
     * @see  CmdLineArg
     *
     */
    public
    ValueCmdLineArg (
	String strKey, boolean bRequired, CmdLineArgValidator clavValue) {
	super (strKey, bRequired, clavValue);
    } // End of constructor.


    /**
     * @see CmdLineArg
     *
     */
    public boolean
    hasValue () {
	return true;
    } // End of hasValue()


    /**
     * @see  CmdLineArg
     *
     */
    public String
    getValue () {
	return (m_sData != null ? m_sData : null);
    } // End of getValue()


    /**
     * @see  CmdLineArg
     *
     */
    public void
    setValue (String sValue)
    throws CmdLineArgValidatorException {
	// The previous value is saved before the new one is stored. If the superclass call throws,
	// m_sData already holds the new value, and restoreValue() can put back the saved one.
	m_sOldData = m_sData;
	m_sData = sValue;
	super.setValue (sValue);
    } // End of setValue()


    /**
     * @see  CmdLineArg
     *
     */
    public String
    getOldValue () {
	return m_sOldData;
    } // End of getOldValue()


    /**
     * @see  CmdLineArg
     *
     */
    public void
    restoreValue () {
	// Only one level of history is kept. m_sOldData is not changed here, so calling this again
	// gives the same value.
	m_sData = m_sOldData;
    } // End of restoreValue()


    ///  Private attributes.
    private String	m_sData;
    private String	m_sOldData;


} // End of class ValueCmdLineArg.
