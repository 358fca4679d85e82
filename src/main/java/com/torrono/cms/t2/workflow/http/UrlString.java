package com.torrono.cms.t2.workflow.http;

import java.net.URLEncoder;

/**
 * Support class to handle URL parsing, e.g. retrieving and/or
 * setting query parameters, 
 */
public class UrlString {

	// Holds the url
	private String myUrl;
	
	/**
	 * Constructor that takes a URL to manage
	 * @param url to be managed
	 */
	public UrlString(String url) {
		myUrl = url;
	}

	/**
	 * Method to set a query string parameter
	 * @param name Name of the param to set
	 * @param value Value of the param to set, null removes the param
	 * @param isEncoded Flag to determine if the value needs to be encoded or not
	 */
	public void setQueryStringParam(String name,  String value, boolean isEncoded) {
		// Initialize our various pieces of the string
		String qualifiedUrl = "";
		// The URL is split into queryString (everything up to and including '?'), parameters
		// (name=value pairs) and hash (from the last '#'). These three parts are rejoined at the
		// end.
		String queryString = "";
		String parameters = "";
		String hash = "";
		
		// If nothing was set, just ignore
		if (myUrl != null) {
			qualifiedUrl = myUrl.trim();
		}

		// See if we have parameters to process, ditch everything up to the '?'
		int index = qualifiedUrl.indexOf('?') + 1;
		
		if (index > 0) {
			queryString = qualifiedUrl.substring(0, index);
			parameters = qualifiedUrl.substring(index);
			// If there is no '?' and no parameter in the string, treat it as
			// the base URL and start an empty query string
		} else if (!qualifiedUrl.equals("") && qualifiedUrl.indexOf("=") < 0) {
			queryString = qualifiedUrl + "?";
		} else { // Treat the whole string as parameters
			parameters = qualifiedUrl;
		}
		
		// Strip off the hash (#...)
		index = parameters.lastIndexOf("#");
		// Example: "a=1&b=2#top" splits into parameters "a=1&b=2" and hash "#top". The hash is
		// re-appended unchanged.
		if (index > -1) {
			hash = parameters.substring(index);
			parameters = parameters.substring(0, index);
		}
		
		// Build the name/value pair string
		String properyName = name;
		String propertyValue = value;
		
		// If requested, URL-encode the param value
		if (propertyValue != null && isEncoded) {
			propertyValue = URLEncoder.encode(propertyValue);
		}
		
		// Check to see if the parameter already exists in the query string
		if (("&" + parameters).indexOf("&" + properyName + "=") < 0) {
			// If it does not exist and a value was passed in, append it
			if (propertyValue != null) {
				// A '&' is added only when pairs already exist and the string does not already end
				// in '&'. Empty parameters plus x=5 gives "x=5".
				parameters += ((parameters.equals("") || parameters.endsWith("&")) ? "" : "&") 
						+ properyName + "=" + propertyValue;
			}
		} else { // The parameter already exists in the query string
			// Replace (overwrite) the existing value
			int param = parameters.indexOf("&" + properyName + "=") + 1;
			int end = parameters.indexOf("&", param);
			if (end < 0) {
				end = parameters.length();
			}
			
			// If a value was passed in overwrite the existing
			if (propertyValue != null) {
				parameters = parameters.substring(0, param) + properyName 
				+ "=" + propertyValue 
				+ parameters.substring(end, parameters.length());				
			} else { // Remove the name/value pair from the query string
				if (param == 0) {
					parameters = parameters.substring(end, parameters.length());
					if (parameters.startsWith("&")) {
						parameters = parameters.substring(1);
					}
				} else {
					// param - 1 also drops the '&' before the pair. Removing b from "a=1&b=2"
					// gives "a=1".
					parameters = parameters.substring(0, param -1)
					+ parameters.substring(end, parameters.length());
				}
			}
		}
		
		// Set the new URL string
		myUrl = queryString + parameters + hash;
	}

	/**
	 * Returns the value for the specified query parameter
	 * @param name of the parameter that needs to be retrieved
	 * @return the value of the named parameter, null if not present
	 */
	public String getQueryStringParam(String name) {
		if (myUrl != null && name != null) {
			// With no '?', indexOf gives -1 and the +1 makes the whole URL count as parameters.
			String params = myUrl.substring(myUrl.indexOf("?") + 1);
			// Build the name/value pair string
			String properyName = name;
			String propertyValue = null;
			
			// Check to see if the parameter exists in the query string
			if (("&" + params).indexOf("&" + properyName + "=") > -1) {
				// Find the start of the name/value pair
				int index1 = params.indexOf("&" + properyName + "=") + 1;
				// Get the start index of the actual value
				index1 = params.indexOf("=", index1) + 1;
				// Get the end index of the actual value
				int index2 = params.indexOf("&", index1);
				// if this was the last param in the query string, check for hash
				if (index2 < 0) {
					// A hash is only cut off the last pair. Example: "a=1#x" yields "1".
					index2 = params.indexOf("#", index1);
				}
				// No hash or any other parameters, so use rest of string
				if (index2 < 0) {
					index2 = params.length();
				}
				// Retrieve the value
				propertyValue = params.substring(index1, index2);
			}
			// An empty value ("a=") returns "", not null.
			return propertyValue;
		}
		return null;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return myUrl;
	}
	
}
