package com.torrono.cms.fc.constants.CustomCallConstants;

import java.util.Date;

/** Paramaters and return values for custom calls dealing
 *  with workflow.
 */
public interface Workflow {

	/* These are the request parameters for all the workflow custom calls.
	 *
	 * 	 */
	public interface Parameters {
		// process manager parameters
		public static final String PROCESS_NAME = "procesName"; 				/**String: name of the workflow process*/
		/**
		 * Changing a string here changes the key itself. This key and the other "proces" keys
		 * share their exact spelling with the matching Results constants, so edit both sides
		 * together.
		 */
		public static final String PROCESS_DESCRIPTION = "procesDescription"; 	/**String: description of the workflow process*/
		public static final String PROCESS_ID = "processId";					/**String: ID of a running process*/
		public static final String PROCESS_PRIORITY = "processPriority";		/**int: priority of a running process*/
		public static final String PROCESS_STATE = "procesState";				/**int: state of a running process*/
		public static final String PROCESS_STATE_FILTERS = "processStateFilters";/**int[]:  */
		public static final String PROCESS_START_DATE = "procesStartDate"; 	/**Date: earliest date interval
																							for filter*/
		public static final String PROCESS_END_DATE = "procesEndDate";		/**Date: latest date interval for filter*/
		public static final String TEMPLATE_ID = "templateId"; 				/**Long: template identifier*/
		public static final String TEMPLATE_NAME = "templateName";			/**String: name of the template*/
		public static final String TEMPLATE_STATE = "templateState"; 			/**int: deployment state
																							of the template*/
		public static final String TEMPLATE_STRING = "templateString";
		public static final String REMOVE_FORMS = "removeForms"; 			/**Boolean: return form attachments*/
		public static final String NODE_ID = "nodeId";						/** Long: id of the node in a workflow template*/
		public static final String NODE_RETURN_TYPES = "nodeTypes";				/** int[]: flags of the properties to return about the node*/
		public static final String UDA_VALUES = "udaValues";
		public static final String UDA_NAME = "udaName";
		public static final String UDA_VALUE = "udaValue";
		public static final String UDA_TYPE = "udaType";
		public static final String ATTACHMENT_NAME = "attachmentName";
		public static final String ATTACHMENT_MONIKER = "attachmentMoniker";
		public static final String ATTACHMENTS = "attachments";
		public static final String USER_ID = "userId";
		/**
		 * The key is the bare "domain", the same string as Results.DOMAIN, unlike the prefixed
		 * NEW_USER_DOMAIN and PROXY_USER_DOMAIN.
		 */
		public static final String USER_DOMAIN = "domain";
		public static final String NEW_USER_ID = "newUserId";
		public static final String NEW_USER_DOMAIN = "newDomain";
		public static final String WORKITEM_ID = "workItemId";
		public static final String WORKITEM_EXIT_ARROWNAME = "exitArrowName";
		public static final String WORKITEM_TYPE = "workItemType";			/** int - Either WorkflowInventory.WAITING or WorkflowInventory.ACCEPTED **/
		public static final String PROXY_USER_DOMAIN = "proxyUserDomain";
		public static final String PROXY_USER_UID = "proxyUserUID";
		public static final String PROXY_USER_PASSWORD = "proxyUserPassword";
		public static final String LIBRARY_NAME = "libraryName";
		public static final String WORKSPACE_RSID = "workspaceRsid";
		public static final String WORKSPACE_MONIKER = "workspaceMoniker";
		public static final String WORKSPACE_MONIKERS = "workspaceMonikers";
		/**
		 * The request key is "activtyId" while Results.ACTIVITY_ID is "activityID". These are
		 * different keys and cannot be swapped.
		 */
		public static final String ACTIVITY_ID = "activtyId";
		public static final String FORM_NAME = "formName";					// Warning: this is the *base* name; no .htm or .jsp on the end
		public static final String FORM_OLD_NAME = "oldFormName";			// name of the document, e.g., "myEdittedForm"
		
		public static final String FORM_HTML_FORM = "formHtml";
		public static final String FORM_XML_FORM_DEF = "formXmlDef";
		public static final String FORM_JSP_FORM = "formJsp";
		public static final String FORM_JSP_VALIDATION = "formJspValidation";
		
		public static final String FORM_FOLDER_MONIKER = "formFolderMoniker";
		public static final String FORM_OLD_FOLDER_MONIKER = "oldFormFolderMoniker";
		public static final String FORM_IS_JSP = "formIsJsp";
		/**
		 * The FX_ keys start with an uppercase "Fx", unlike the camelCase keys around them. Case
		 * matters in a string key.
		 */
		public static final String FX_JSP_FILE_SIZE = "FxJspFileSize";
		public static final String FX_JSP_VAL_FILE_SIZE = "FxJspValFileSize";
		public static final String FX_XML_DEF_FILE_SIZE = "FxXmlFileSize";
		public static final String FX_FILESERVER_SID = "FxFileserverSid"; 
		
		public static final String REPLICATION_ID = "replicationId"; 			/**String: WorkspaceSID IGUID*/
		/**
		 * This is the same "workspaceSIDS" string as Results.WORKSPACE_SIDS, where leaving it out
		 * means all workspaces are searched.
		 */
		public static final String WORKSPACE_SIDS = "workspaceSIDS"; 			/**SidType[]: Array of workspace IDs*/
		
		/**
		 * The key is the short "index" and pairs with ROWS_RETURNED. Both are optional.
		 */
		public static final String START_INDEX ="index";						/**int: (optional) specifies how many items in from the list to start.*/
		public static final String ROWS_RETURNED = "rows_returned"; 			/**int: (optional) number of rows to return*/
		/**
		 * The key is the generic "order", the same string as GetSubTree.Parameters.ORDER.
		 */
		public static final String ORDER_FIELD  ="order"; 						/**int: Field to order data against*/
		public static final String ORDER_IS_ASCENDING = "asc"; 					/**Boolean: True for ascending order, false for descending order*/
		public static final String ORDER_BY_UDA_NAME = "orderByUdaName"; 				/**Boolean: workItemQuery Order may be by UDA indicated by udaName parm*/
		public static final String FILTER_NAME = "filterName";					/**filter name of a specific workflow process*/
		public static final String FILTER_STRING = "filterString";					/**filter string of a specific workflow process*/
		
	}

	/** These are the result tags used to retrieve data returned by the custom call.
	 *
	 * 	 */
	public interface Results {
		public static final String TEMPLATE_LIST = "templateList"; 				/**TemplateComposite[]: */
		/**
		 * The result key is "name", not the request's "templateName". TEMPLATE_DESCRIPTION is
		 * likewise the bare "description", so readers of the result must use these strings.
		 */
		public static final String TEMPLATE_NAME = "name"; 				/**String: name of the template*/
		public static final String TEMPLATE_VERSION = "TemplateVersion"; 		/**int: version of the template*/
		public static final String TEMPLATE_DESCRIPTION = "description"; 		/**String: description of the template*/
		public static final String TEMPLATE_ID = "templateId"; 					/**Long: template identifier*/
		/**
		 * Most template and process fields have a Long _KEY twin beside the String key. The Long
		 * keys 0 to 13 are spread across this interface and each is distinct, so 14 is the next
		 * free number. new Long(5) makes its own object, so compare keys with equals(), not ==.
		 */
		public static final Long TEMPLATE_ID_KEY = new Long(5);
		public static final String TEMPLATE_STATE = "templateState"; 			/**int: deployment state of the template*/
		public static final String TEMPLATE_IS_DEPLOYED = "templateIsDeployed";	/**Boolean: is the template still in use by running processes*/
		public static final String TEMPLATE_STRING = "templateString"; 			/**String: full xml representation of the template*/

		public static final String PROCESS_RESULT = "processResult"; 			/**ProcessComposite[]: */
		public static final String PROCESS_ID = "processId";					/**String: ID of a running process*/
		public static final Long PROCESS_ID_KEY = new Long(0);
		public static final String PROCESS_NAME = "procesName";					/**String: name of a running process*/
		public static final Long PROCESS_NAME_KEY = new Long(2);
		public static final String PROCESS_DESCRIPTION = "procesDescription";	/**String: description of a running process*/
		public static final Long PROCESS_DESCRIPTION_KEY = new Long(3);
		public static final String PROCESS_INITIATOR = "processInitiator";		/**TrusteeType: initiator of a running process*/
		public static final Long PROCESS_INITIATOR_KEY = new Long(4);
		public static final String PROCESS_CREATION_TIME = "processCreationTime";/**Date: time of creation of a running process*/
		public static final Long PROCESS_CREATION_TIME_KEY = new Long(1);
		public static final String PROCESS_STATE = "procesState";				/**int: state of a running process
																							See the State class
																							for values*/
		public static final Long PROCESS_STATE_KEY = new Long(7);
		public static final String PROCESS_PRIORITY = "processPriority";		/**int: priority of a running process*/
		public static final Long PROCESS_PRIORITY_KEY = new Long(8);
		public static final String PROCESS_RUNNING_ACTIV = "processRunningActivities"; /**ActivityStateComposite[]:*/
		public static final Long PROCESS_RUNNING_ACTIV_KEY = new Long(9);
		public static final String PROCESS_INITIATOR_TRUSTEE = "processInitiatorTrustee"; /**TrusteeType:*/
		public static final String MISSING_WORKGROUP = "missingWorkgroup";		/**boolean: if true 
																				then process work group missing*/
		public static final String MISSING_WORKGROUPS = "missingWorkgroups";	/**boolean[]: if each element true 
																				then corresponding process work group missing*/
		public static final String MISSING_PROCESS = "missingProcess";			/**boolean: if true
																				 then work item's process does not exist*/
		public static final String UID = "uid"; 							/** String **/
		public static final String DOMAIN = "domain";						/** String **/
		public static final String PASSWORD = "password"; 					/** encrypted password */
		public static final String UDAS = "udas";						/**(if requested) UdaComposite[]: */
		public static final Long UDAS_KEY = new Long(10);
		public static final String UDA_NAME = "udaName";
		public static final Long UDA_NAME_KEY = new Long(11);
		public static final String UDA_TYPE = "udaType";
		public static final Long UDA_TYPE_KEY = new Long(12);
		public static final String UDA_VALUE = "udaValue";
		public static final Long UDA_VALUE_KEY = new Long(13);
		public static final String ATTACHMENT_RESULT = "attachmentResult";
		/**
		 * The result attachment keys carry a "returned" prefix, so they differ from
		 * Parameters.ATTACHMENT_NAME and ATTACHMENTS although the constant names match.
		 */
		public static final String ATTACHMENT_NAME = "returnedAttachmentName";
		public static final String ATTACHMENT_PATH = "attachmentPath";
		public static final String ATTACHMENTS = "returnedAttachments";
		public static final String WORKITEM_RESULTS = "workItemResults";
		public static final String WORKITEM_NAME = "workItemName";
		public static final String WORKITEM_STATE = "workItemState";
		public static final String WORKITEM_LEGAL_EXITS = "workItemLegalExits";
		public static final String WORKITEM_ARROW_NAME = "arrowName";
		public static final String WORKITEM_ID = "workItemId";
		public static final String WORKITEM_CREATED_DATE = "workItemCreatedDate";
		public static final String PROCESS_IDS = "processIds";				/** long[]
																					 * list of the Ids of processes which are part of the workflow
																					 * e.g., from ukgCreateProcess or ukgListProcesses
																					 */
		public static final String FORMS_RESULT = "formsResult";
		public static final String FORMS_DOWNLOAD_RESULTS = "formsDownloadResults";
		public static final String FORM_TYPE = "formType";
		public static final String FORM_NAME = "formName";				// no .htm or .jsp
		public static final String FORM_MODIFIED_TIME = "formModifiedTime";		// UTC Unix time
		public static final String FORM_JSP_MODIFIED_TIME = "formJspModifiedTime";		// UTC Unix time
		public static final String FORM_JSP_VAL_MODIFIED_TIME = "formJspValModifiedTime";		// UTC Unix time
		public static final String FORM_XML_DEF_MODIFIED_TIME = "formXmlDefModifiedTime";		// UTC Unix time
		public static final String FORM_HTML_MODIFIED_TIME = "formHtmlModifiedTime";		// UTC Unix time
		public static final String FORM_FOLDER_MONIKER = "formFolderMoniker";
		public static final String FORM_DOCUMENT_MONIKER = "formDocumentMoniker";
		public static final String FORM_IS_REUSED = "formIsReused";
		public static final String FORM_XML_FORM_DEF = "formXmlDef";
		public static final String FORM_JSP_FORM = "formJsp";
		public static final String FORM_JSP_VALIDATION = "formJspValidation";
		public static final String ACTIVITY_RESULT = "activityResult";
		public static final String ACTIVITY_NAME = "activityName";
		public static final String ACTIVITY_DESCRIPTION = "activityDesc";
		public static final String ACTIVITY_TYPE = "activityType";
		/**
		 * The key string is "activitIsAccepted" exactly as written, and readers must use that
		 * spelling.
		 */
		public static final String ACTIVITY_IS_ACCEPTED = "activitIsAccepted";
		public static final String ACTIVITY_IS_COMPLETE = "activityIsComplete";
		public static final String ACTIVITY_IS_WAITING = "activityIsWaiting";
		public static final String ACTIVITY_ID = "activityID";
		public static final String ACTIVITY_NODE_ID = "activityNodeID";
		public static final String ACTIVITY_ACTIVATION_DATE = "activityActivationDate";
		public static final String ACTIVITY_COMPLETED_DATE = "activityCompletedDate";
		public static final String ACTIVITY_ASSIGNED_USERS = "activityAssignedUsers";
		public static final String ACTIVITY_ASSIGNED_USER = "activityAssignedUser";
		public static final String ACTIVITY_ASSIGNED_TRUSTEES = "activityAssignedTrustees";
		public static final String ACTIVITY_PROCESS_ID = "activityProcessId";
		public static final String DID_SOMETHING_FLAG = "didSomethingFlag";
		public static final String WORKSPACE_MONIKER = "workspaceMoniker";
		public static final Long WORKSPACE_MONIKER_KEY = new Long(6);
		public static final String LIBRARY = "library";
		public static final String FX_HANDLES = "FxHandles";
		public static final String FX_COOKIE = "FxCookie";
		public static final String FX_PORT = "FxPort";
		public static final String FX_SERVER_ADDRESS = "FxServerAddress";
		public static final String FX_FILE_SIZE_LIST = "FxFileSizeList";

		public static final String OPERATION_STATUS = "operationStatus"; 		/**RoutingOperationStatus[]: */
		public static final String WORKSPACE_SIDS = "workspaceSIDS"; 			/**SidType[]: (optional, if
																							not present then all workspaces searched)*/
		public static final String TOTAL_RECORDS = "totalRecords"; 				/**int: total records matched in
																							the search*/
		public static final String INDEX_OVERFLOW = "idxOvrFlw"; 				/**int: index where the result was truncated*/
	}

	/**
	 * new String() builds a separate instance rather than the interned literal. Test it with
	 * equals() or isEmpty(), never ==.
	 */
	public static final String EMPTY_STRING = new String();

	public class WaitingWorkItemTypes {
		public static final String Waiting = "waitingWorkItem";
		public static final String Accepted = "acceptedWorkItem";
	}

	/**
	 * The levels step by 8: LOW is 0, MEDIUM is 8 and HIGH is 16, and DEFAULT aliases MEDIUM.
	 * ALL_LEVELS is -1, outside that range, so it can never collide with a real level.
	 */
	public class PriorityLevels {
		public static final int HIGH_LEVEL = 16;
		public static final int MEDIUM_LEVEL = 8;
		public static final int LOW_LEVEL = 0;
		public static final int DEFAULT_LEVEL = MEDIUM_LEVEL;
		public static final int ALL_LEVELS = -1;
	}

	public class DateRange {
		/**
		 * This is zero milliseconds from the Unix epoch, and a Date before it needs a negative
		 * millisecond count.
		 */
		public static final Date EPOCH = new Date(0L);
	}

	/**
	 * The state codes are sparse and not in numeric order: 0, 3, 7, 8, 10, 11, 12. Do not treat
	 * them as contiguous or use them as array indexes. ALL_STATES is -1 and lies outside every
	 * real code.
	 */
	public class State {
		public static final int STATE_OPEN = 0;
		public static final int STATE_CREATED = 3;
		public static final int STATE_RUNNING = 7;
		public static final int STATE_CLOSED = 8;
		public static final int STATE_SUSPENDED = 12;
		public static final int STATE_ERROR = 10;
		public static final int STATE_ABORTED = 11;
		public static final int ALL_STATES = -1;
	}

	public class ProcessOrderField {
		public static final int PROCESS_NAME = 1;
		public static final int PROCESS_STATUS = 2;
		public static final int PROCESS_PRIORITY = 3;
		public static final int ACTIVITY_NAME = 4;
		public static final int ACTIVATION_DATE = 5;
		public static final int UDA_NAME = 6;
		public static final int ACTIVITY_OWNER = 7;
	}

	/**
	 * These codes overlap ProcessOrderField with other meanings. 2 is PROCESS_PRIORITY here but
	 * PROCESS_STATUS there, and UDA_NAME is 5 here but 6 there. A value is only meaningful with
	 * the list it came from.
	 */
	public class ItemOrderField {
		public static final int PROCESS_NAME = 1;
		public static final int PROCESS_PRIORITY = 2;
		public static final int ITEM_NAME = 3;
		public static final int CREATED_DATE = 4;
		public static final int UDA_NAME = 5;
	}

	/**
	 * The trailing newline is part of each value. PROCESS_NAME is "processName\n", 12 characters,
	 * so trimming it or comparing with the bare word gives no match.
	 */
	public class FilterString {
		public static final String PROCESS_NAME = "processName" + "\n";
		public static final String OWNER_NAME = "ownerName" + "\n";
	}

};
