package com.torrono.cms.t2.workflow.engine.javascripthelper;

/**
 * Basic bean to hold a UDA name, type and value
 *  
 */
public class UdaSetter {
	/**
	 * The fields are assigned only in the constructor and there are no setters, so an instance
	 * never changes after creation. Null values are stored as given.
	 */
	private String myUdaName;
	private String myUdaType;
	private String myUdaValue;
	
	/**
	 * A bean to hold some portion of data for a UDA
	 * @param udaName The name of a UDA
	 * @param udaType The type/id of valid values for a UDA
	 * @param udaValue The value to set the UDA to
	 */
	public UdaSetter(String udaName, String udaType, String udaValue) {
		myUdaName = udaName;
		myUdaType = udaType;
		myUdaValue = udaValue;
	}
	
	/**
	 * Accessor for the UDA name
	 * @return UDA name
	 */
	public String getUdaName() {
		return myUdaName;
	}

	/**
	 * Accessor for the UDA type
	 * @return UDA type
	 */
	public String getUdaType() {
		return myUdaType;
	}
	
	/**
	 * Accessor for the UDA value
	 * @return UDA value
	 */
	public String getUdaValue() {
		return myUdaValue;
	}
}
