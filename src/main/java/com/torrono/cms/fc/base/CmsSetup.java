/*
 * Returns a new BufferedOutputStream over System.err on each call, whatever str_ holds; writes
 * appear after flush.
 */
package com.torrono.cms.fc.base;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

class CmsSetup {

	public OutputStream getStream(String str_) {
		OutputStream outputStream = new BufferedOutputStream(System.err);
		return outputStream;
	}
}
