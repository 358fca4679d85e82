/*
 * Declares a get and set pair for the server time result, held as a TimeProperty.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.TimeProperty;

public interface CmsGetServerTimeIF
{
	
	public TimeProperty getResServerTime();
	
	public void setResServerTime(TimeProperty cResServerTime);
	
}
