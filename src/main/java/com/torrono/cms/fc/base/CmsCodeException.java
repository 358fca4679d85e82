/*
 * Checked exception carrying a numeric code and a message looked up through CmsCodes.getString;
 * constructors without a code leave it at 2.
 */
package com.torrono.cms.fc.base;

public class CmsCodeException
	extends Exception
{
	public CmsCodeException() {
		super();
	}
	
	public CmsCodeException(String str_) {
		super(str_);
	}

	public CmsCodeException(int code_) {
		super(	CmsCodes.getString(code_));
		m_nCode = code_;
	}

	public CmsCodeException(int code_, String strMsg_) {
		// Gives a message such as "<code text> : <detail>".
		super(	CmsCodes.getString(code_) +  " : " + strMsg_);
		m_nCode = code_;
	}

	public int getCode() {
		return m_nCode;
	}
	
	private int m_nCode = 2;

}
