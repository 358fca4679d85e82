package com.torrono.cms.api.workteam;

/**
 * The priority of an Issue: HIGH, NORMAL or LOW, stored by its code string. The same codes and
 * ranks as Task.Priority.
 */
public class Priority {
	private static final int HIGH_INT = 3;
	private static final String HIGH_STR = "High";
	private static final int NORMAL_INT = 2;
	private static final String NORMAL_STR = "Normal";
	private static final int LOW_INT = 1;
	private static final String LOW_STR = "Low";
	public static final Priority HIGH = new Priority(HIGH_STR);
	public static final Priority NORMAL = new Priority(NORMAL_STR);
	public static final Priority LOW = new Priority(LOW_STR);
	private String myCode = null;
	public String getCode() { return myCode; }
	/**
	 * Maps the code to a rank: HIGH gives 3, NORMAL 2 and LOW 1; any other code gives 2.
	 */
	public int intValue() {
		if (myCode.equals(HIGH_STR)) return HIGH_INT;
		if (myCode.equals(NORMAL_STR)) return NORMAL_INT;
		if (myCode.equals(LOW_STR)) return LOW_INT;
		return NORMAL_INT;
	}
	protected Priority(String code) { myCode=code; }
}
