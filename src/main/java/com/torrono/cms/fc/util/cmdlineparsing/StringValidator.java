package com.torrono.cms.fc.util.cmdlineparsing;

import java.util.Vector;

/**
 * CmdLineArgValidator that is passed a select list of Strings and will reject
 * any Arguments that do not match one of those strings. This is good for things
 * like enumerating valid logging levels available to the user when specifying
 * <code>VERBOSE=n</code> on the command line.
 *
 */
public class
StringValidator extends CmdLineArgValidator {


    /**
     * Empty constructor.
     *
     */
    public
    StringValidator () {
    } // End of constructor.


    /**
     * Initialize the list of valid Arguments.
     *
     */
    public
    StringValidator (String[] arrValidStrings) {
	addValidStrings (arrValidStrings);
    } // End of constructor.


    /**
     * Append a String to the list of valid Strings.
     *
     */
    public void
    addValidString (String sValue) {
	// Null is ignored and a string already present is not added again, so each valid string
	// appears at most once.
	if (	(sValue != null)
	    &&	(m_vecValidStrings.indexOf (sValue) < 0)) {
	    m_vecValidStrings.add (sValue);
	} 

    } // End of addValidString()


    /**
     * Append multiple Strings to the list of valid strings.
     *
     */
    public void
    addValidStrings (String[] arrValues) {
	// A null array adds nothing instead of throwing, so the array constructor also accepts null.
	if (arrValues != null) {
	    for (int iLoop = 0; iLoop < arrValues.length; iLoop++) {
		addValidString (arrValues[iLoop]);
	    }
	}
    } // End of addValidStrings()


    /**
     * Eliminate all Strings in the list of valid Strings.
     *
     */
    public void
    clearValidStrings () {
	m_vecValidStrings.clear ();
    } // End of clearValidStrings()


    /**
     * @see  CmdLineArgValidator
     *
     */
    public void
    validate (CmdLineArg claValue)
    throws CmdLineArgValidatorException {

	// Let the generic validator process the given value.
	super.validate (claValue);

	// See if the given value is a type of valid String.
	boolean bFound = false;
	// Matching is exact and case-sensitive through String.equals. A null argument value never
	// matches, and an empty list rejects every value.
	for (int iLoop = 0; iLoop < m_vecValidStrings.size (); iLoop++) {
	    if (	((String)m_vecValidStrings.get (iLoop))
			    .equals (claValue.getValue ())) {
		bFound = true;
		break;
	    } 
	} 

	// If the Sring wasn't found in the list of valid Strings, toss an
	// exception.
	if (!bFound) {
	    // The message quotes both the rejected value and the argument key.
	    throw new CmdLineArgValidatorException (
		    "'"
		+   claValue.getValue ()
		+   "'"
		+   " is "
		+   "not a valid value for argument "
		+   "'"
		+   claValue.getKey ()
		+   "'."
		);
	} 

    } // End of validate()


    ///  Private attributes.
    private Vector	m_vecValidStrings		= new Vector ();


} // End of class StringValidator.
