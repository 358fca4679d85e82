/*
 * Holds one named user-defined attribute whose text value is turned into a typed object chosen by
 * its UDA type. Both constructors set the type before parsing, because initializeValueObject reads
 * myUdaType. setValue later reparses new text against that same type. getStringValue turns the
 * value back into text, and for dates that text parses back to the same value.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.WorkflowUserDefinedAttribute;

import java.math.BigDecimal;
import java.util.Date;

public class WorkflowUserDefinedAttributeImpl implements
	WorkflowUserDefinedAttribute {

    /**
     * The UDA type associated with this UDA instance.
     */
    private UdaType myUdaType;

    /**
     * The UDA name.
     */
    private String myName;

    /**
     * The value of this UDA. Depending on the UDA type this value will be
     * a String, Date, Boolean, Float, Integer, Long or BigDecimal.
     */
    private Object myValue;

    public WorkflowUserDefinedAttributeImpl(String name, String value,
	    UdaType udaType) {
	myUdaType = udaType;
	myName = name;
	initializeValueObject(value);
    }

    public WorkflowUserDefinedAttributeImpl(String name, String value,
	    String udaTypeAsString) {
	myUdaType = UdaType.getUdaTypeByName(udaTypeAsString);
	myName = name;
	initializeValueObject(value);
    }

    /**
     * A null value is treated as empty text, so each parser handles the empty case rather than
     * null. Only one branch runs per type, and for a type matching none of the seven, myValue
     * keeps whatever it held before.
     */
    private void initializeValueObject(String value) {
	if (value == null) {
	    value = "";
	}
	if (myUdaType.equals(UdaType.STRING)) {
	    myValue = value;
	} else if (myUdaType.equals(UdaType.DATE)) {
	    myValue = parseDate(value);
	} else if (myUdaType.equals(UdaType.BOOLEAN)) {
	    myValue = parseBoolean(value);
	} else if (myUdaType.equals(UdaType.FLOAT)) {
	    myValue = parseFloat(value);
	} else if (myUdaType.equals(UdaType.INTEGER)) {
	    myValue = parseInteger(value);
	} else if (myUdaType.equals(UdaType.LONG)) {
	    myValue = parseLong(value);
	} else if (myUdaType.equals(UdaType.BIGDECIMAL)) {
	    myValue = parseBigDecimal(value);
	}
    }

    /**
     * Empty or unparsable text yields zero instead of an exception: "abc" gives 0 and "1.50" gives
     * 1.50. parseLong, parseInteger and parseFloat follow the same pattern.
     */
    private BigDecimal parseBigDecimal(String value) {
	BigDecimal result = new BigDecimal(0);
	if ((value == null) || (value.equals(""))) {
	    return result;
	}
	try {
	    result = new BigDecimal(value);
	} catch (NumberFormatException nfe) {
	    result = new BigDecimal(0);
	}
	return result;
    }

    private Long parseLong(String value) {
	Long result = new Long(0);
	if ((value == null) || (value.equals(""))) {
	    return result;
	}
	try {
	    result = Long.valueOf(value);
	} catch (NumberFormatException nfe) {
	    result = new Long(0);
	}
	return result;
    }

    /**
     * Text outside the int range, such as "3000000000", raises NumberFormatException and so also
     * yields 0.
     */
    private Integer parseInteger(String value) {
	Integer result = new Integer(0);
	if ((value == null) || (value.equals(""))) {
	    return result;
	}
	try {
	    result = Integer.valueOf(value);
	} catch (NumberFormatException nfe) {
	    result = new Integer(0);
	}
	return result;
    }

    private Float parseFloat(String value) {
	Float result = new Float(0);
	if ((value == null) || (value.equals(""))) {
	    return result;
	}
	try {
	    result = Float.valueOf(value);
	} catch (NumberFormatException nfe) {
	    result = new Float(0);
	}
	return result;
    }

    /**
     * Only text equal to "true", ignoring case, gives TRUE, so the empty text that replaces null
     * gives FALSE.
     */
    private Boolean parseBoolean(String value) {
	return Boolean.valueOf(value);
    }

    /**
     * Dates travel as milliseconds since the epoch, so "1000" gives one second past the epoch.
     * Empty or non-numeric text gives the current time at the moment of parsing.
     */
    private Date parseDate(String value) {
	Date result = new Date();
	if ((value == null) || (value.equals(""))) {
	    return result;
	}
	try {
	    result = new Date(Long.parseLong(value));
	} catch (NumberFormatException nfe) {
	    result = new Date();
	}
	return result;
    }

    public Object getValue() {
	return myValue;
    }

    public String getStringValue() {
        String result;
        if (myValue == null) {
            result = "";
        } else if (myUdaType.equals(UdaType.DATE)) {
            // Dates are written back as their millisecond count, the form parseDate reads, so a
            // date survives a round trip through setValue.
            result = "" + ((Date)myValue).getTime();
        } else {
            result = myValue.toString();
        }
        return result;
    }

    /**
     * The UDA type fixed at construction stays the same, and only the value is reparsed.
     */
    public void setValue(String value) {
	initializeValueObject(value);
    }

    public String getName() {
	return myName;
    }

    public UdaType getUdaType() {
	return myUdaType;
    }

    /**
     * The constructor is package-private, so only code in this package can create UDA types
     * through this subclass.
     */
    public static class UdaTypeImpl extends UdaType {
	UdaTypeImpl(String name, int id) {
	    super(name, id);
	}

    }

}
