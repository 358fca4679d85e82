package com.torrono.cms.fc.constants.CustomCallConstants;

/** Parameters and return values for custom call  
 */
public interface UniqueProperty {

	/** These are the request parameters for the custom call.
	 *
	 * 	 */
	public interface Parameters {
		/**
		 * Results.RECORD_SID uses the same string, "contentRecordSID", so the record id travels
		 * under one key in both the request and the reply. Change both together.
		 */
		public static final String RECORD_SID = "contentRecordSID";
		public static final String RECORD_DELTA = "recordDelta";
		public static final String SECURITY_POLICY_DELTA = "securityPolicyDelta";
		public static final String CONTENT_TABLE_SID = "contentTableSID";
		public static final String CONTENT_RECORD = "contentRecord";
		public static final String SECURITY_USAGE = "securityUsage";
		public static final String SECURITY_POLICY = "securityPolicy";
		public static final String UNIQUE_PROPERTY_SIDS = "uniquePropertySIDs";
	}

  /** These are the result tags used to retrieve data returned by the custom call.
   *
   *  */
  public interface Results {
    public static final String RECORD_SID = "contentRecordSID";
    public static final String SECURITY_POLICY_SID = "securityPolicySID";
  }
}
