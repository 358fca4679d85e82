/*
 * Compile-time switches, with tracing on and debugging off.
 */
package com.torrono.cms.fc.base;

public class Debug {

	final static public boolean TRACE = true;
	final static public boolean DEBUG = false;
	final static private boolean TRACE_ASSERT = true;

}
