package com.torrono.cms.api.workteam.impl;

/**
 * A string value made safe for storing in an item property that web pages show: the opening
 * bracket of every script tag (&lt;script ...&gt; and &lt;/script&gt;, in any case) is written as
 * the entity &amp;lt;, so the tag shows as text and never runs. All other text, HTML included,
 * stays as it is. ItemBaseImpl.setPropertyValue uses it unless the library disables safe strings.
 */
public class SafeString {
	private static final String SCRIPT_TAG = "script";
	private String myValue;

	public SafeString(String value) {
		myValue = value;
	}

	public String toString() {
		if (myValue == null) return null;
		String lower = myValue;
		StringBuffer out = new StringBuffer(myValue.length() + 16);
		int last = 0;
		int i = lower.indexOf('<');
		while (i >= 0) {
			int nameStart = i + 1;
			if (nameStart < lower.length() && lower.charAt(nameStart) == '/') nameStart++;
			int nameEnd = nameStart + SCRIPT_TAG.length();
			// Only the tag name itself counts: "<scripts" or "<scripted" is not a script tag.
			if (lower.regionMatches(true, nameStart, SCRIPT_TAG, 0, SCRIPT_TAG.length())
					&& (nameEnd == lower.length() || !Character.isLetterOrDigit(lower.charAt(nameEnd)))) {
				out.append(myValue.substring(last, i)).append("&lt;");
				last = i + 1;
			}
			i = lower.indexOf('<', i + 1);
		}
		out.append(myValue.substring(last));
		return out.toString();
	}
}
