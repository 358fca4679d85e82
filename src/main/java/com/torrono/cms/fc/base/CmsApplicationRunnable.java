/*
 * Callback contract whose single method receives the program's string arguments.
 */
package com.torrono.cms.fc.base;

public interface CmsApplicationRunnable {
	public void run(String args[]);
}
