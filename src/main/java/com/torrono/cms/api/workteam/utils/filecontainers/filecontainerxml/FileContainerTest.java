/*
 * Declares a main method with an empty body, so running it does nothing.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml;

public class FileContainerTest {

	public static void main(String[] args) {
	}
}
