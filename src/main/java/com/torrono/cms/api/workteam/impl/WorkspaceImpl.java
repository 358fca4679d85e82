package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.CategoryRelationship;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Inbox;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.LegalHold;
import com.torrono.cms.api.workteam.MetadataSearchArgument;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.Report;
import com.torrono.cms.api.workteam.RetentionRule;
import com.torrono.cms.api.workteam.ReviewList;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.SearchResultList;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.SimpleSession;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.TrashItem;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.WorkflowProcess;
import com.torrono.cms.api.workteam.WorkflowProcessSearchArgument;
import com.torrono.cms.api.workteam.WorkflowTemplate;
import com.torrono.cms.api.workteam.WorkflowWorkItem;
import com.torrono.cms.api.workteam.WorkflowWorkItemSearchArgument;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument;
import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.api.workteam.auditlogging.CollaborationAuditEntry;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.api.workteam.notification.NotificationList;
import com.torrono.cms.api.workteam.notification.NotificationMessage;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.exceptions.workteam.WorkgroupsNotAvailableException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.CategoryRelationshipResults;
import com.torrono.cms.t2.jom.ifc.CategoryResults;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.DocumentResults;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.RelationshipResults;
import com.torrono.cms.t2.jom.ifc.Results;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.SecurityPolicyResults;
import com.torrono.cms.t2.jom.ifc.TrashRecord;
import com.torrono.cms.t2.jom.ifc.TrashRecordResults;
import com.torrono.cms.t2.jom.ifc.TrusteeResults;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;
import com.torrono.cms.t2.jom.ifc.WKSAuditLog;
import com.torrono.cms.t2.jom.ifc.WorkgroupResults;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A Workspace represents the entity that defines a group of people and their
 * common objects.
 */
public class WorkspaceImpl extends ContainerImpl implements Workspace {

    private Library lib;

    private com.torrono.cms.t2.jom.ifc.Workspace ws;

    private Context context;

    private CustomEventUtility myCustomEventUtility;

    private Collection myNewMemberList = new Vector();

    private boolean myIsWorkspaceInvitationEventEnabled = true;

    private static final String DIT_CLASS = "BASE::DIT_CLASS";
    private static final String RDN = "BASE::RDN";
    private static final String FIRST_NAME = "BASE::NAME_FIRST";
    private static final String LAST_NAME = "BASE::NAME_LAST";
    private static final String UID = "BASE::UID";
    private static final String MODIFIED_BY = "APP::MODIFIED_BY_RSID";
    private static final String MODIFIED_BY_TRUSTEE = "APP::MODIFIED_BY_TRUSTEE_RSID";
    private static final String LABEL1 = "APP::LABEL1";
    private static final String LABEL2 = "APP::LABEL2";
    private static final String LABEL3 = "APP::LABEL3";

    public static final String PARENT_WORKSPACE_RSID = "BASE::PARENT_WORKSPACE_RSID";
    public static final String WORKSPACE_TYPE = "BASE::WORKSPACE_TYPE";
    public static final String ARCHIVE_STATUS = "BASE::ARCHIVE_STATUS";
    public static final String IS_SELF_NOMINATION_ENABLED = "BASE::IS_SELF_NOMINATION_ENABLED";
    public static final String HAS_WORKFLOW_DEPLOYMENT = "APP::HAS_WORKFLOW_DEPLOYMENT";
    protected static final String IS_RECORDS_CONTAINER = "BASE::IS_RECORDS_CONTAINER";

    private final static int ALL_ITEMS = 0;

    public static Integer DEFAULT_WORKSPACE = new Integer(0);
    public static Integer CATALOG_WORKSPACE = new Integer(1);
    public static Integer FACILITY_WORKSPACE = new Integer(2);

    public static final String OBJECT_TYPE = "BASE::WORKSPACE";
    private static EncryptedString myEncryptor = new EncryptedString();

    private static final Long[] CONTENT_TYPES_TO_DELETE_ON_WORKSPACE_DELETE =
            {
                new Long(60518),
                new Long(60433),
                new Long(60453),
                new Long(60551),
                new Long(60615),
                new Long(60488),
                new Long(60584),
                new Long(4294967751L),
                new Long(4294967721L),
                new Long(4294967513L),
                new Long(4294967673L),
                new Long(4294967349L)
            };

    private static final Long[] DOCUMENT_TYPES_TO_DELETE_ON_WORKSPACE_DELETE =
                    {
                        new Long(4294968337L)
                    };

    public WorkspaceImpl(Context context, Item parent, com.torrono.cms.t2.jom.ifc.Workspace ws) throws WorkteamException {
        super(context, parent, ws, null);
        lib = context.getJOMLibrary();
        this.ws = ws;

        // Create a context that reflects this workspace
        this.context = new Context(context.getItLibrary(), this);
        setContext(this.context);
        myCustomEventUtility = new CustomEventUtility(getContext(), this);
    }

    /**
     * Retrieves the underlying JOM workspace object.
     */
    com.torrono.cms.t2.jom.ifc.Workspace getJOMWorkspace()
    {
        return ws;
    }

    /**
     * Retrieves the id, building it from the parent id, the object type and the SID
     * on first use.
     */
    public String getId() throws WorkteamException {
        if (myId == null) {
            String objectType = ObjectIdImpl.reflectItemObjectType(this);
            myId = ObjectId.getObjectId(getParentIdInternal(),
                                        objectType,
                                        getSID().toString());
        }
        return myId;
    }

    public boolean doesLoggedOnUserHaveFullControl() throws WorkteamException {
        boolean retBool = false;
        if (!isFrozen()) {
            if (isLoggedOnUserEffectiveOwner())
                retBool = true;
        }
        return retBool;
    }

    public boolean isLocked() throws WorkteamException {
        return isFrozen();
    }

    /**
     * Setter method for IsSelfNominationEnabled
     */
    public void setIsSelfNominationEnabled(Boolean isEnabled)
            throws WorkteamException {
        setPropertyValue(IS_SELF_NOMINATION_ENABLED, isEnabled);
    }

    /**
     * Getter method for IsSelfNominationEnabled
     */
    public Boolean getIsSelfNominationEnabled() throws WorkteamException {
        return (Boolean) getPropertyValue(IS_SELF_NOMINATION_ENABLED);
    }

    /**
     * record LABEL1.
     */
    public void setLabel1(String label) throws WorkteamException {
        setPropertyValue(LABEL1, label);
    }

    /**
     * return string of LABEL1.
     */
    public String getLabel1() throws WorkteamException {
        return (String) getPropertyValue(LABEL1);
    }

    /**
     * record LABEL2.
     */
    public void setLabel2(String label) throws WorkteamException {
        setPropertyValue(LABEL2, label);
    }

    /**
     * return string of LABEL2.
     */
    public String getLabel2() throws WorkteamException {
        return (String) getPropertyValue(LABEL2);
    }

    /**
     * record LABEL3.
     */
    public void setLabel3(String label) throws WorkteamException {
        setPropertyValue(LABEL3, label);
    }

    /**
     * return string of LABEL3.
     */
    public String getLabel3() throws WorkteamException {
        return (String) getPropertyValue(LABEL3);
    }

    public void freeze() throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.Workspace jomWS = getJOMWorkspace();
        jomWS.setArchiveStatus(com.torrono.cms.t2.jom.ifc.Workspace.ArchiveStatusConstants.Frozen);
    }

    public void unfreeze() throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.Workspace jomWS = getJOMWorkspace();
        jomWS.setArchiveStatus(com.torrono.cms.t2.jom.ifc.Workspace.ArchiveStatusConstants.Active);
    }

    public boolean isFrozen() throws WorkteamException {
        boolean retBool = false;
        Integer archive = (Integer)getPropertyValue(ARCHIVE_STATUS);
        if ((archive != null) &&
            archive.equals(com.torrono.cms.t2.jom.ifc.Workspace.ArchiveStatusConstants.Frozen)){
            retBool = true;
        }
        return retBool;
    }

    public boolean isEffectiveOwner(User user) throws WorkteamException {
        return user.equals(getOwner()) ||
               isPrivilegeEffectivelyGranted(user,
                                             Privilege.PrivilegeTypes.WORKSPACE_SUPERVISOR);
    }

    public boolean isLoggedOnUserEffectiveOwner() throws WorkteamException {
        User user = getContext().getItLibrary().getLoggedOnUser();
        return isEffectiveOwner(user);
    }

    /**
     * creates the SecuityPolicy object, called after Workspace class object is
     * created.
     *
     * @return An SecurityPolicy object.
     */
    public SecurityPolicy createSecurityPolicy()
                                       throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.SecurityPolicy sp;
        SecurityPolicy itsp = null;

        sp = ws.createSecurityPolicy();

        itsp = new SecurityPolicyImpl(getContext(), sp);

        return itsp;
    }

    /**
     * Deletes a security policy from its parent.
     *
     * @param securityPolicy
     */
    public void deleteSecurityPolicy(SecurityPolicy securityPolicy)
                                            throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.SecurityPolicy sp;

        sp = ((SecurityPolicyImpl) securityPolicy).getJOMSecurityPolicy();
        sp.delete();
    }


    /**
     * getAllSecurityPolicies, called after workspace object is created
     *
     * @return A collection of SecurityPolicy objects.
     */
    public Collection getAllSecurityPolicies() throws WorkteamException {
        Vector resultV = new Vector();
        SearchArgument sArg;
        com.torrono.cms.t2.jom.ifc.SecurityPolicy sp;
        SecurityPolicyResults spResults;

        sArg = new SearchArgument();
        sArg.setItemsToReturn(ALL_ITEMS);

        spResults = ws.searchSecurityPolicies(sArg);

        for ( int i = 0;i < spResults.size();i++) {
            sp = spResults.securityPolicyAt(i);

            resultV.addElement(new SecurityPolicyImpl(getContext(), sp));
        }
        return resultV;
    }


    /**
     * Searches the security policies of the workspace using the profile condition
     * of the search argument.
     *
     * @param sArg
     * @return Collection
     * @exception WorkteamException
     */
    public Collection searchSecurityPolicies( com.torrono.cms.api.workteam.SearchArgument sArg)
            throws WorkteamException {

        Vector retV = new Vector();

        com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new SearchArgument();
        jomSearchArg.setCondition(sArg.getProfileCondition());
        jomSearchArg.setItemsToReturn(sArg.getItemsToReturn());
        jomSearchArg.setItemsToSkip(sArg.getItemsToSkip());

        com.torrono.cms.t2.jom.ifc.Workspace workspaceObject = getJOMWorkspace();
        SecurityPolicyResults spResults = workspaceObject.searchSecurityPolicies(jomSearchArg);

        for(int i=0;i<spResults.size();i++) {
            com.torrono.cms.t2.jom.ifc.SecurityPolicy sp = spResults.securityPolicyAt(i);
            retV.addElement(new SecurityPolicyImpl(getContext(), sp));
        }
        return retV;
    }


    /**
     * getSecurityPolicykObject called after Workspace object is created
     *
     * @param recordSID,
     *            object id
     * @return An SecurityPolicy object.
     */
    public SecurityPolicy getSecurityPolicy(Integer recordSID)
         throws WorkteamException {
         com.torrono.cms.t2.jom.ifc.SecurityPolicy sp;
         sp = ws.getSecurityPolicy(recordSID);
         return (new SecurityPolicyImpl(getContext(), sp));
    }


    /**
     * setSecurityPolicy, not valid, because Workspace cannot have a Security Policy
     *
     */
    public void setSecurityPolicy(SecurityPolicy policy) throws WorkteamException {
        throw new UnsupportedOperationException("Workspace cannot have a security policy");

    }

    /**
     * getSecurityPolicy, not valid, because Workspace has no Security Policy
     */
    public SecurityPolicy getSecurityPolicy() throws WorkteamException {
        throw new UnsupportedOperationException("Workspace has no security policy");

    }



    public Project createProject() throws WorkteamException {
        Project itpj = null;

        itpj = ProjectImpl.create(getContext(), this, null);

        return itpj;
    }

    /**
     * Deletes a project from its parent.
     *
     * @param project
     */
    public void deleteProject(Project project) throws WorkteamException {
        ((ProjectImpl)project).delete();
    }

    public Collection getAllProjects() throws WorkteamException {
        return getAllChildren(Project.class);
    }

    public Collection getAllChildren() throws WorkteamException {
        Vector resultV = new Vector();

        resultV.addAll(getAllNotes());
        resultV.addAll(getAllFolders());
        resultV.addAll(getAllFrames());
        resultV.addAll(getAllProjects());
        resultV.addAll(getAllChildren(Survey.class));
        resultV.addAll(getAllChildren(Calendar.class));
        resultV.addAll(getAllChildren(TaskList.class));
        resultV.addAll(getAllChildren(MilestoneList.class));
        resultV.addAll(getAllChildren(IssueList.class));
        resultV.addAll(getAllChildren(DiscussionThread.class));
        resultV.addAll(getAllChildren(Inbox.class));
        resultV.addAll(getAllChildren(SavedSearch.class));
        resultV.addAll(getAllChildren(Report.class));

        // If there is a review list add it to the list of children
        Object reviewList = getReviewList();

        if (reviewList != null) {
            resultV.add(reviewList);
        }

        return resultV;
    }

    public Collection getAllChildren(Class itemClass) throws WorkteamException {
        return getAllChildren(itemClass, null);
    }

    public Collection getAllChildren(Class itemClass, String condition) throws WorkteamException {
        Vector resultV = new Vector();
        TypeDescription td;

        td = ((LibraryImpl)getLibrary()).findTypeBasedOnItemClass(itemClass);

        SearchArgument sArg;
        String argCondition = "APP::PARENT_IS_TEAMROOM = TRUE";

        if (condition != null) {
            argCondition += " AND (" + condition + ")";
        }

        sArg = new SearchArgument();
        sArg.setCondition(argCondition);
        sArg.setItemsToReturn(ALL_ITEMS);

        String typeCode = ((LibraryImpl)getLibrary()).findTypeCodeBasedOnItemClass(itemClass);

        Results results = null;
        if (typeCode.equals("D")) {
            results = ws.searchDocument(td.getSID(), sArg);
        }
        else if (typeCode.equals("C")) {
            results = ws.searchContent(td.getSID(), sArg);
        }

        com.torrono.cms.t2.jom.ifc.Item item;

        for ( int i = 0;i < results.size();i++) {
            item = results.itemAt(i);

            resultV.addElement(createChild(getContext(), this, item,null));
        }

        return resultV;
    }

    public Collection searchContainerChildren(Collection containerClassColl,
                                              com.torrono.cms.api.workteam.SearchArgument search) throws WorkteamException {
        Vector resultV = new Vector();

        // Get the SIDs of the passed in container class type
        Long[] typeSidArr = new Long[containerClassColl.size()];
        Iterator iter = containerClassColl.iterator();
        int index = 0;
        while (iter.hasNext()) {
            Class containerClass = (Class)iter.next();
            TypeDescription td = ((LibraryImpl)getLibrary()).findTypeBasedOnItemClass(containerClass);
            typeSidArr[index++] = td.getSID();
        }

        DocumentResults results = null;
        SearchArgumentOrderByPropertyName jomSearchArg = new SearchArgumentOrderByPropertyName();
        String condition = "APP::PARENT_IS_TEAMROOM = TRUE";
        String argCondition = search.getProfileCondition();
        if (!argCondition.equals(""))
            condition += " AND (" + argCondition + ")";
        jomSearchArg.setCondition(condition);
        jomSearchArg.setItemsToReturn(search.getItemsToReturn());
        jomSearchArg.setItemsToSkip(search.getItemsToSkip());

        // Only the first order criteria item is used, getOrderBy is ignored
        Collection orderColl = search.getOrderCriteria();
        if(orderColl.size() > 0){
            com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem orderBy =
                (com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem)orderColl.iterator().next();
            SearchOrderByPropertyName sOrder = new SearchOrderByPropertyName(orderBy.getPropertyName(),
                                                                             orderBy.getIsAscending());
            jomSearchArg.setSearchOrder(new SearchOrderByPropertyName[]{sOrder});
        }

        results = ws.searchDocuments(typeSidArr, jomSearchArg);

        com.torrono.cms.t2.jom.ifc.Item item;

        for ( int i = 0;i < results.size();i++) {
            item = results.documentAt(i);

            resultV.addElement(createChild(getContext(), this, item, null));
        }
        search.setOverflow(results.didOverflow());
        return resultV;
    }


    /**
     * Not supported by this workspace; always returns null.
     */
    public String resolveMovedObjectId(String id) throws WorkteamException
    {
        return null;
    }

    /**
     * Method that enables logged on user to add herself/himself to the workspace.
     */
    public void makeLoggedOnUserMember() throws WorkteamException {
        getJOMWorkspace().addSelfToWorkspace();
    }

    /**
     * Grants membership to the passed trustee in the workspace.
     * @param member The trustee granted workspace membership.
     */
    private void addMember(Trustee member) throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.Trustee trustee = ((TrusteeImpl)member).getJOMTrustee();

        ws.addTrusteeMembership(trustee.getSID());
        addEffectiveMember(member);
    }

    /**
     * Remembers a newly added member so an invitation event can be fired on update.
     */
    private void addEffectiveMember(Trustee member) throws WorkteamException{

        myNewMemberList.add(member);
    }

    /**
     * Removes membership of the passed trustee in the workspace.
     * @param member The trustee whose workspace membership has to be removed.
     */
    private void removeMember(Trustee member) throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.Trustee trustee = ((TrusteeImpl)member).getJOMTrustee();

        ws.removeTrusteeMembership(trustee.getSID());
        myNewMemberList.remove(member);
    }

    /**
     * Retrieves the collection of trustees that are members of the workspace.
     */
    public Collection getAllMembers() throws WorkteamException {
        Collection resultsV = new Vector();
        Vector grantsV = new Vector();
        Vector revokesV = new Vector();

        ws.getGrantedAndRevokedMemberships(grantsV, revokesV);

        if( grantsV.size() > 0 )
        {
            resultsV = TrusteeImpl.getAllTrustees(context, grantsV, null);
        }

        return resultsV;
    }

    /**
     * Retrieves the collection of trustees whose membership has been revoked.
     */
    public Collection getAllRevokedMembers() throws WorkteamException {
        Collection resultsV = new Vector();
        Vector grantsV = new Vector();
        Vector revokesV = new Vector();

        ws.getGrantedAndRevokedMemberships(grantsV, revokesV);

        if( revokesV.size() > 0 )
        {
            resultsV = TrusteeImpl.getAllTrustees(context, revokesV, null);
        }

        return resultsV;
    }

    private String createCondition(String column, Collection sids) {
        StringBuffer condition = new StringBuffer();
        if (sids.size() > 0) {
            condition.append(column + " IN (");
            Iterator iter = sids.iterator();
            while (iter.hasNext()) {
                Integer sid = (Integer)iter.next();
                condition.append(sid.intValue());
                if (iter.hasNext())
                    condition.append(",");
                else
                    condition.append(")");
            }
        }
        return condition.toString();
    }

    /**
     * Retrieves the collection of trustees designated as effective members.
     * It simply calls the searchDirectMembers method and returns the results.
     */
    public Collection getAllEffectiveMembers() throws WorkteamException {
        return searchDirectMembers();
    }

    /**
     * Searches the top-level members of the workspace. Order criteria are not
     * allowed, the order of the results is fixed.
     */
    public Collection searchTopLevelWorkspaceMembers(com.torrono.cms.api.workteam.SearchArgument sa_,
                                                     Trustee.EnumTrusteeClass[] trusteeTypes) throws WorkteamException {
        SearchArgument sa = new SearchArgument();

        Collection order = sa_.getOrderCriteria();

        if (order != null && order.size() > 0) {
            throw new WorkteamException("Order is fixed for this search.");
        }

        sa.setItemsToReturn(sa_.getItemsToReturn());
        sa.setItemsToSkip(sa_.getItemsToSkip());
        sa.setCondition(sa_.getProfileCondition());
        com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem[] searchReturnedItems = sa_.getReturnedItems();
        if (searchReturnedItems != null && searchReturnedItems.length == 1) {
            com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem searchReturnedItem = searchReturnedItems[0];
            String[] fieldNames = searchReturnedItem.getPropertyTypes();
            if (fieldNames != null) {
                Long[] fieldSids = new Long[fieldNames.length];
                LibraryImpl libImpl = (LibraryImpl)getLibrary();
                for (int i = 0; i < fieldNames.length; i++) {
                    Long propSid = libImpl.getJOMLibrary().getTrusteeTypeDescription("BASE::TRUSTEE")
                              .getPropertyDescription(fieldNames[i]).getSID();
                    fieldSids[i] = propSid;

                }
                sa.setReturnProperties(fieldSids);
            }
        }

        Integer[] trusteeTypeIntegers = null;

        if (trusteeTypes != null) {
            trusteeTypeIntegers = new Integer[trusteeTypes.length];

            for (int i = 0; i < trusteeTypes.length; i++) {
                trusteeTypeIntegers[i] = new Integer(trusteeTypes[i].getType());
            }
        }

        if (sa_ instanceof MetadataSearchArgument)
        {
            MetadataSearchArgument mdaArgument = (MetadataSearchArgument)sa_;
            sa.setSearchOnlyEnabledMetadata(mdaArgument.getSearchOnlyEnabledMetadata());
        }
        else
        {
            sa.setSearchOnlyEnabledMetadata(true);
        }

        TrusteeResults tr = ws.searchTopLevelMembers(sa, trusteeTypeIntegers);

        sa_.setOverflow(tr.didOverflow());

        Vector finalTrustees = new Vector();

        for (int i = 0; i < tr.size(); i++)
        {
            finalTrustees.add(TrusteeImpl.getItTrustee(context, tr.trusteeAt(i)));
        }

        return finalTrustees;
    }

    /**
     * Computes the effective membership of a workspace: the granted trustees minus
     * the revoked trustees, the members of revoked groups and the trustees that have
     * a revoked ancestor.
     * @param trusteeSIDS - list of trustees whose effective membership needs to be filtered;
     *                      if null, the granted memberships of the workspace are used
     */

    public static Collection filterEffectiveMembers(Library lib, com.torrono.cms.t2.jom.ifc.Workspace ws,
                                                    Collection trusteeSIDS) throws WorkteamException
    {
        Collection resultsV = new Vector();
        Collection gSIDS = new Vector();
        Collection rSIDS = new Vector();
        ws.getGrantedAndRevokedMemberships(gSIDS, rSIDS);

        if (trusteeSIDS != null) {
            // Treat the passed in sids as the baseline of granted SIDs
            gSIDS = trusteeSIDS;
        }

        if (rSIDS.size() == 0)
            resultsV = gSIDS;
        else
        {   // Do the union (grants) - union (revokes) part.
            if (gSIDS.size() > 0)
            {
                // Collect all the revoked Group sids
                Collection rGroups = new Vector();
                Iterator rIter = rSIDS.iterator();
                Integer trusteeType;
                com.torrono.cms.t2.jom.ifc.Trustee rTrustee;
                while (rIter.hasNext())
                {
                    rTrustee = lib.getTrustee((Integer)rIter.next());
                    trusteeType = (Integer)rTrustee.getPropertyValue(DIT_CLASS);
                    if (trusteeType.intValue() == 2) // Dit_Class == GroupClass
                        rGroups.add(rTrustee);
                }

                Collection rGroupMemberSIDS = new Vector(); // empty!

                if (rGroups.size() > 0)
                {
                    // Collect all sids of group members of explicitly revoked groups; later they
                    // need to be removed from the set of trustee sids
                    Vector groupSIDS = new Vector();
                    Iterator iter = rGroups.iterator();

                    while (iter.hasNext())
                    {
                        com.torrono.cms.t2.jom.ifc.Trustee group = (com.torrono.cms.t2.jom.ifc.Trustee)iter.next();
                        groupSIDS.add(group.getSID());
                    }

                    CustomCallParameters ccp = lib.createCustomCallParameters();
                    ccp.setParameter("groupSIDs", (Integer[])groupSIDS.toArray(new Integer[0]));
                    CustomCallResults ccr = lib.customCall(com.torrono.cms.t2.jom.ifc.Item.NULL_SID,
                                                           "com.torrono.cms.t1.service.compositebeans.workteam.groupmembership",
                                                           "CmsGetMembersOfGroupsBean",
                                                           ccp);
                    rGroupMemberSIDS = Arrays.asList(ccr.getIntegerArrayResults("groupMembers"));
                }

                Iterator gIter = gSIDS.iterator();
                Integer gSID;
                while (gIter.hasNext())
                {
                    gSID = (Integer)gIter.next();

                    if (!rSIDS.contains(gSID) && !rGroupMemberSIDS.contains(gSID))
                    {
                        com.torrono.cms.t2.jom.ifc.Trustee gTrustee = lib.getTrustee(gSID);
                        boolean doRevoke = false;

                        rIter = rSIDS.iterator();
                        while (rIter.hasNext())
                        {
                            com.torrono.cms.t2.jom.ifc.Trustee ancestorTrustee = lib.getTrustee((Integer)rIter.next());

                            if (TrusteeImpl.hasAncestor(lib, gTrustee, ancestorTrustee))
                            {
                                doRevoke = true;
                                break;
                            }
                        }

                        if (!doRevoke)
                            resultsV.add(gTrustee.getSID());
                    }
                }
            }
        }
        return resultsV;
    }


    /**
     * Find all enabled, not deleted trustees that are members of the given trustee.
     * Group and workgroup memberships are searched as group membership, other
     * trustees by their children.
     *
     * @param parent The trustee whose membership is to be returned.
     */
    public Collection getAllEffectiveChildMembers(Trustee parent) throws WorkteamException {
        Integer parentSid = (Integer)parent.getPropertyValue("BASE::SID");
        SearchArgument jomSearchArgument = 
                new SearchArgument(" (BASE::IS_ENABLED = TRUE AND BASE::IS_DELETED = FALSE) ");
        TrusteeResults jomResults;

        if ((parent instanceof Workgroup) || (parent instanceof Group)) {
            jomResults = ws.searchGroupMembership(parentSid, jomSearchArgument);
            TrusteeResultListImpl tr = new TrusteeResultListImpl(getContext(), jomResults);

            return tr;            
        }       
        
        jomResults = ws.searchChildrenOf(parentSid, jomSearchArgument);
        TrusteeResultListImpl tr = new TrusteeResultListImpl(getContext(), jomResults);

        return tr;
    }

    /**
     * Search all trustees that are direct children of the given trustee and
     * correspond to the given trustee types.
     *
     * @param parent The trustee whose direct children are searched.
     * @param sa - the search argument providing a condition, paging and the fields returned.
     * @param trusteeTypes An array of the trustee types to return. Can be null, in
     *             which case all trustee types are returned.
     */
    public Collection searchImmediateChildren(Trustee parent, com.torrono.cms.api.workteam.SearchArgument sa, Trustee.EnumTrusteeClass[] trusteeTypes) throws WorkteamException {
        Integer parentSid = (Integer)parent.getPropertyValue("BASE::SID");

        SearchArgument jomSearchArgument = new SearchArgument(sa.getProfileCondition());
        jomSearchArgument.setItemsToReturn(sa.getItemsToReturn());
        jomSearchArgument.setItemsToSkip(sa.getItemsToSkip());

        com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem[] searchReturnedItems = sa.getReturnedItems();

        if (searchReturnedItems != null && searchReturnedItems.length == 1) {
            com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem searchReturnedItem = searchReturnedItems[0];
            String[] fieldNames = searchReturnedItem.getPropertyTypes();
            if (fieldNames != null) {
                Long[] fieldSids = new Long[fieldNames.length];
                LibraryImpl libImpl = (LibraryImpl)getLibrary();
                for (int i = 0; i < fieldNames.length; i++) {
                    Long propSid = libImpl.getJOMLibrary().getTrusteeTypeDescription("BASE::TRUSTEE")
                              .getPropertyDescription(fieldNames[i]).getSID();
                    fieldSids[i] = propSid;

                }
                jomSearchArgument.setReturnProperties(fieldSids);
            }
        }

        Integer[] trusteeTypeIntegers = null;

        if (trusteeTypes != null) {
            trusteeTypeIntegers = new Integer[trusteeTypes.length];

            for (int i = 0; i < trusteeTypes.length; i++) {
                trusteeTypeIntegers[i] = new Integer(trusteeTypes[i].getType());
            }
        }

        if (sa instanceof MetadataSearchArgument)
        {
            MetadataSearchArgument mdaArgument = (MetadataSearchArgument)sa;
            jomSearchArgument.setSearchOnlyEnabledMetadata(mdaArgument.getSearchOnlyEnabledMetadata());
        }
        else
        {
            jomSearchArgument.setSearchOnlyEnabledMetadata(true);
        }

        TrusteeResults jomResults = ws.searchDirectChildrenOf(parentSid, jomSearchArgument, trusteeTypeIntegers);
        TrusteeResultListImpl tr = new TrusteeResultListImpl(getContext(), jomResults);

        sa.setOverflow(tr.didOverFlow());
        return tr;
    }

    /**
     * Revokes membership of the passed trustee in the workspace.
     * @param member The trustee whose workspace membership has to be revoked.
     */
    public void revokeMember(Trustee member) throws WorkteamException {
        ws.revokeTrusteeMembership(((TrusteeImpl)member).getSID());
    }

    /**
     * Restores the revoked membership of the passed trustee in the workspace.
     * @param member The trustee whose membership has to be restored.
     */
    public void unrevokeMember(Trustee member) throws WorkteamException {
        ws.unrevokeTrusteeMembership(((TrusteeImpl)member).getSID());
    }

    /**
     * Grants membership to the passed user in the workspace.
     * @param member The user granted workspace membership.
     */
    public void addUserMember(User member) throws WorkteamException {
        addMember(member);
    }

    /**
     * Removes membership of the passed user in the workspace.
     * @param member The user whose workspace membership has to be removed.
     */
    public void removeUserMember(User member) throws WorkteamException {
        removeMember(member);
    }

    /**
     * Retrieves the collection of user members of the workspace.
     */
    public Collection getAllUserMembers() throws WorkteamException {
        Collection resultsV = new Vector();
        Vector grantsV = new Vector();
        Vector revokesV = new Vector();

        ws.getGrantedAndRevokedMemberships(grantsV, revokesV);

        if( grantsV.size() > 0 )
        {
            resultsV = TrusteeImpl.getAllTrustees(context, grantsV, Trustee.EnumTrusteeClass.PERSONCLASS);
        }

        return resultsV;
    }

    /**
     * Retrieves the collection of revoked user members of the workspace.
     */
    public Collection getAllRevokedUserMembers() throws WorkteamException {
        Collection resultsV = new Vector();
        Vector grantsV = new Vector();
        Vector revokesV = new Vector();

        ws.getGrantedAndRevokedMemberships(grantsV, revokesV);

        if( revokesV.size() > 0 )
        {
            resultsV = TrusteeImpl.getAllTrustees(context, revokesV, Trustee.EnumTrusteeClass.PERSONCLASS);
        }

        return resultsV;
    }

    /**
     * Grants membership to the passed group in the workspace.
     * @param member The group granted workspace membership.
     */
    public void addGroupMember(Group member) throws WorkteamException {
        addMember(member);
    }

    /**
     * Removes membership of the passed group in the workspace.
     * @param member The group whose workspace membership has to be removed.
     */
    public void removeGroupMember(Group member) throws WorkteamException {
        removeMember(member);
    }

    /**
     * Retrieves the collection of group members of the workspace.
     */
    public Collection getAllGroupMembers() throws WorkteamException {
        Collection resultsV = new Vector();
        Vector grantsV = new Vector();
        Vector revokesV = new Vector();

        ws.getGrantedAndRevokedMemberships(grantsV, revokesV);

        if( grantsV.size() > 0 )
        {
            resultsV = TrusteeImpl.getAllTrustees(context, grantsV, Trustee.EnumTrusteeClass.GROUPCLASS);
        }

        return resultsV;
    }

    /**
     * Retrieves the collection of revoked group members of the workspace.
     */
    public Collection getAllRevokedGroupMembers() throws WorkteamException {
        Collection resultsV = new Vector();
        Vector grantsV = new Vector();
        Vector revokesV = new Vector();

        ws.getGrantedAndRevokedMemberships(grantsV, revokesV);

        if( revokesV.size() > 0 )
        {
            resultsV = TrusteeImpl.getAllTrustees(context, revokesV, Trustee.EnumTrusteeClass.GROUPCLASS);
        }

        return resultsV;
    }

    /**
     * Creates a new workgroup in the workspace.
     */
    public Workgroup createWorkgroup() throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.Workgroup wg;
        WorkgroupImpl wgImpl = null;

        wg = ws.createWorkgroup();

        wgImpl = new WorkgroupImpl(getContext(), null, wg);

        return wgImpl;
    }

    /**
     * Deletes a workgroup from the workspace.
     * @param workgroup
     */
    public void deleteWorkgroup(Workgroup workgroup) throws WorkteamException {
        ((WorkgroupImpl)workgroup).delete();
    }

    /**
     * Retrieves the collection of workgroups in the workspace.
     */
    public Collection getAllWorkgroups() throws WorkteamException {
        Vector resultsV = new Vector();

        SearchArgument sArg;
        com.torrono.cms.t2.jom.ifc.Workgroup wg;
        WorkgroupResults wgResults;

        sArg = new SearchArgument();
        sArg.setItemsToReturn(ALL_ITEMS);

        wgResults = ws.searchWorkgroups(sArg);

        for ( int i = 0;i < wgResults.size();i++) {
            wg = wgResults.workgroupAt(i);

            resultsV.addElement(new WorkgroupImpl(getContext(), null, wg));
        }
        return resultsV;
    }

    /**
     * Searches the workgroups of the workspace using a condition, an optional
     * order and the fields to return. Without any order the results are ordered by
     * first name, last name, user id and relative distinguished name.
     * @param sa search argument
     * @return Collection
     * @exception WorkteamException
     */
    public Collection searchWorkgroups(com.torrono.cms.api.workteam.SearchArgument sa) throws WorkteamException {
        Vector resultsV = new Vector();

        SearchArgument sArg;
        com.torrono.cms.t2.jom.ifc.Workgroup wg;
        WorkgroupResults wgResults;

        sArg = new SearchArgument();
        sArg.setItemsToReturn(sa.getItemsToReturn());
        sArg.setItemsToSkip(sa.getItemsToSkip());
        sArg.setCondition(sa.getProfileCondition());

        LibraryImpl libImpl = (LibraryImpl)getLibrary();
        TypeDescription jomTrusteeDescription = libImpl.getJOMLibrary().getTrusteeTypeDescription("BASE::TRUSTEE");

        Collection orderCriteria = sa.getOrderCriteria();
        Object[] order;
        if ( orderCriteria.size() > 0 )
        {
            Iterator itOrder = orderCriteria.iterator();
            order = new Object[orderCriteria.size()];
            int i = 0;
            while ( itOrder.hasNext() )
            {
                com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem orderBy = 
                        (com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem)itOrder.next();
                Long propSid = jomTrusteeDescription.getPropertyDescription(orderBy.getPropertyName()).getSID();
                SearchOrder sOrder = new SearchOrder(propSid, orderBy.getIsAscending());
                order[i] = sOrder;
                i++;
            }
            sArg.setSearchOrder(order);
        }
        else if (sa.getOrderBy().equals(""))
        {
            Vector propertySids = new Vector();
            propertySids.add(jomTrusteeDescription.getPropertyDescription(FIRST_NAME).getSID());
            propertySids.add(jomTrusteeDescription.getPropertyDescription(LAST_NAME).getSID());
            propertySids.add(jomTrusteeDescription.getPropertyDescription(UID).getSID());
            propertySids.add(jomTrusteeDescription.getPropertyDescription(RDN).getSID());
            order = new Object[4];
            Iterator itSids = propertySids.iterator();
            int i = 0;
            while (itSids.hasNext()) {
                Long propSid = (Long)itSids.next();
                SearchOrder ascOrder = new SearchOrder(propSid, true);
                order[i] = ascOrder;
                i++;
            }
            sArg.setSearchOrder(order);
        } else {
            Long propSid = jomTrusteeDescription.getPropertyDescription(sa.getOrderBy()).getSID();
            SearchOrder sOrder = new SearchOrder(propSid, true);
            sArg.setSearchOrder(new Object[]{sOrder});
        }

        com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem[] searchReturnedItems = sa.getReturnedItems();
        if (searchReturnedItems != null && searchReturnedItems.length == 1)
        {
            com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem searchReturnedItem = searchReturnedItems[0];
            String[] fieldNames = searchReturnedItem.getPropertyTypes();
            if (fieldNames != null)
            {
                Long[] fieldSids = new Long[fieldNames.length];
                for (int i = 0; i < fieldNames.length; i++)
                {
                    Long propSid = jomTrusteeDescription.getPropertyDescription(fieldNames[i]).getSID();
                    fieldSids[i] = propSid;
                }
                sArg.setReturnProperties(fieldSids);

            }
        }

        wgResults = ws.searchWorkgroups(sArg);

        sa.setOverflow(wgResults.didOverflow());

        for (int i = 0; i < wgResults.size(); i++) {
            wg = wgResults.workgroupAt(i);

            resultsV.addElement(new WorkgroupImpl(getContext(), null, wg));
        }
        return resultsV;
    }

    /**
     * Retrieves a collection of workgroups matching the passed in name.
     * @param name
     */
    public Collection getWorkgroup(String name) throws WorkteamException {
        Vector resultsV = new Vector();

        SearchArgument sArg;
        com.torrono.cms.t2.jom.ifc.Workgroup wg;
        WorkgroupResults wgResults;

        sArg = new SearchArgument();
        sArg.setCondition("BASE::RDN = \"" + name + "\"");
        sArg.setItemsToReturn(ALL_ITEMS);

        wgResults = ws.searchWorkgroups(sArg);

        for ( int i = 0;i < wgResults.size();i++) {
            wg = wgResults.workgroupAt(i);

            resultsV.addElement(new WorkgroupImpl(getContext(), null, wg));
        }
        return resultsV;
    }


    /**
     * Retrieves the workgroup with the passed in SID.
     * @param workgroupSID
     */
    public Workgroup getWorkgroup(Integer workgroupSID)
            throws WorkteamException {

        com.torrono.cms.t2.jom.ifc.Workgroup wg = ws.getWorkgroup(workgroupSID);

        return (new WorkgroupImpl(getContext(), null, wg));
    }


    /**
     * Grants membership to the passed trustee container in the workspace.
     * @param member The trustee container granted workspace membership.
     */
    public void addTrusteeContainerMember(TrusteeContainer member) throws WorkteamException {
        addMember(member);
    }

    /**
     * Removes membership of the passed trustee container in the workspace.
     * @param member The trustee container whose workspace membership has to be removed.
     */
    public void removeTrusteeContainerMember(TrusteeContainer member) throws WorkteamException {
        removeMember(member);
    }

    /**
     * Retrieves the collection of trustee container members of the workspace.
     *
     */
    public Collection getAllTrusteeContainerMembers() throws WorkteamException {
        Collection resultsV = new Vector();
        Vector grantsV = new Vector();
        Vector revokesV = new Vector();

        ws.getGrantedAndRevokedMemberships(grantsV, revokesV);

        if( grantsV.size() > 0 )
        {
            resultsV = TrusteeImpl.getAllTrustees(context, grantsV, Trustee.EnumTrusteeClass.ALLCONTAINERCLASSES);
        }

        return resultsV;
    }

    /**
     * Retrieves the collection of revoked trustee container members of the workspace.
     *
     */
    public Collection getAllRevokedTrusteeContainerMembers() throws WorkteamException {
        Collection resultsV = new Vector();
        Vector grantsV = new Vector();
        Vector revokesV = new Vector();

        ws.getGrantedAndRevokedMemberships(grantsV, revokesV);

        if( revokesV.size() > 0 )
        {
            resultsV = TrusteeImpl.getAllTrustees(context, revokesV, Trustee.EnumTrusteeClass.ALLCONTAINERCLASSES);
        }

        return resultsV;
    }


    /**
     * Searches the workspace for members matching the profile condition of the
     * search argument.
     * @param searchArgument search argument
     * @return Collection of Trustee objects
     * @exception WorkteamException
     */
    public Collection searchMembers(com.torrono.cms.api.workteam.SearchArgument searchArgument )
               throws WorkteamException
    {
        CustomCallParameters ccp = lib.createCustomCallParameters();

        if(searchArgument.getProfileCondition() != null)
            ccp.setParameter("condition", searchArgument.getProfileCondition());

        if (searchArgument instanceof MetadataSearchArgument)
        {
            MetadataSearchArgument mdSearchArgument = (MetadataSearchArgument)searchArgument;
            ccp.setParameter("ENABLE_FILTERING", new Boolean(mdSearchArgument.getSearchOnlyEnabledMetadata()));
        }
        else
        {
            ccp.setParameter("ENABLE_FILTERING", new Boolean(false));
        }

        CustomCallResults ccr = lib.customCall(getSID(),
                               "com.torrono.cms.t1.service.compositebeans.workteam.searchworkspacemembers",
                               "CmsSearchWorkspaceMembersBean",
                               ccp);

        com.torrono.cms.t2.jom.ifc.Trustee[] jomTrustees = ccr.getTrusteeResults(lib, getSID(), "members");

        Vector finalTrustees = new Vector(jomTrustees.length);

        for (int i = 0; i < jomTrustees.length; i++)
        {
            finalTrustees.add(TrusteeImpl.getItTrustee(context, jomTrustees[i]));
        }

        return finalTrustees;
    }

    /**
     * Retrieves the top-level members and the top-level member groups of the workspace.
     */
    private Collection searchDirectMembers() throws WorkteamException {
        TrusteeResults tr = ws.getTopLevelMembers();
        TrusteeResults trGroups = ws.getTopLevelMemberGroups();
        Vector finalTrustees = new Vector(tr.size() + trGroups.size());
        for (int i = 0; i < tr.size(); i++)
        {
            finalTrustees.add(TrusteeImpl.getItTrustee(context, tr.trusteeAt(i)));
        }

        for (int i = 0; i < trGroups.size(); i++)
        {
            finalTrustees.add(TrusteeImpl.getItTrustee(context, trGroups.trusteeAt(i)));
        }
        return finalTrustees;

    }

    public SearchResultList search1 (WorkspaceSearchArgument arg)
            throws WorkteamException {
        return search(arg);
    }

    /**
     * searches the workspace. Supports searching by text, providing
     * a condition, fields returned and an order-by clause to qualify the results.
     *
     * @param arg
     *            A WorkspaceSearchArgument instance
     * @return SearchResultList
     * @exception WorkteamException
     */
    public SearchResultList search (WorkspaceSearchArgument arg)
            throws WorkteamException {
        return search ((com.torrono.cms.api.workteam.SearchArgument )arg);
    }

    public SearchResultList search (com.torrono.cms.api.workteam.SearchArgument arg)
            throws WorkteamException {

        return search (arg, 0, false);
    }

    public SearchResultList search (com.torrono.cms.api.workteam.SearchArgument arg, boolean bOEM_)
            throws WorkteamException {
        return search (arg, 0);
    }

    SearchResultList search (com.torrono.cms.api.workteam.SearchArgument arg, int nRootSid_)
            throws WorkteamException {
        return search (arg, nRootSid_, false);
    }

    SearchResultList search (com.torrono.cms.api.workteam.SearchArgument arg, int nRootSid_, boolean bOEM_)
            throws WorkteamException {
        LibraryImpl libImpl = (LibraryImpl)getContext().getItLibrary();
        CustomCallParameters ccp = getContext().getJOMLibrary().createCustomCallParameters();
        com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem[] items = arg.getReturnedItems();
        Vector sids = new Vector();

        if (items != null) {
            ccp.setParameter("allObjectTypes", new Boolean(false));

            CustomCallParameters[] objectTypes = new CustomCallParameters[items.length];

            for (int i = 0; i < items.length; i++) {
                objectTypes[i] = getContext().getJOMLibrary().createCustomCallParameters();

                String code = libImpl.findTypeCodeBasedOnItemClass(items[i].getItemType());
                String contentSpecificCondition = null;
                int codeInt;

                if (code.equals("D")) {
                    codeInt = 1;
                } else if (code.equals("C")) {
                    contentSpecificCondition = items[i].getProfileCondition();
                    codeInt = 2;
                } else if (code.equals("V")) {
                    codeInt = 4;
                } else {
                    throw new WorkteamException(("Invalid class type: " + items[i].getItemType()));
                }

                TypeDescription td = libImpl.findTypeBasedOnItemClass(items[i].getItemType());

                if (contentSpecificCondition != null) {
                    objectTypes[i].setParameter("TypeSpecificCondition", contentSpecificCondition);
                }

                objectTypes[i].setParameter("type", new Integer(codeInt));
                objectTypes[i].setParameter("typeSID", td.getSID());

                String[] properties = items[i].getPropertyTypes();

                if (properties != null) {
                    for (int j = 0; j < properties.length; j++) {
                        try {
                            sids.addElement(td.getPropertyDescription(properties[j]).getSID());
                        } catch (WorkteamException e) {
                            // See if we can get the property as a version property.
                            if (com.torrono.cms.api.workteam.Document.class.isAssignableFrom(items[i].getItemType())) {
                                TypeDescription versionTd = libImpl.findTypeBasedOnItemClass(Version.class);
                                sids.addElement(versionTd.getPropertyDescription(properties[j]).getSID());
                            } else {
                                throw new WorkteamException(e);
                            }
                        }
                    }
                }
            }

            ccp.setParameter("objectTypes", objectTypes);
        } else {
            ccp.setParameter("allObjectTypes", new Boolean(true));
        }

        if (sids.size() == 0) {
            ccp.setParameter("returnCommonPropertiesOnly", new Boolean(true));
        } else {
            ccp.setParameter("returnCommonPropertiesOnly", new Boolean(false));
            ccp.setParameter("returnPropertySIDs", (Long[]) sids.toArray(new Long[sids.size()]));
        }

        // handle search condition
        if (arg.getProfileCondition() != null) {
            Map conditionMap = new HashMap();
            TrusteeLookupHelper helper = new TrusteeLookupHelper();

            // convert the profile condition into a library specific condition
            String condition = arg.getProfileCondition();
            Map typeAndConditionMap = new HashMap();
            typeAndConditionMap.put(com.torrono.cms.api.workteam.Document.class, condition);
            helper.getLibrarySpecificCondition(getLibrary(),
                                               typeAndConditionMap,
                                               conditionMap);
            Map docMap = (Map)conditionMap.get(getLibrary().getName());
            String libSpecificCondition =  (String)docMap.get(com.torrono.cms.api.workteam.Document.class);

            ccp.setParameter("profileCondition", libSpecificCondition);
        }

        if (arg.getFullTextCondition() != null) {
            ccp.setParameter("fullTextCondition", arg.getFullTextCondition());
        }

        if (arg.getItemsToSkip() != null) {
            ccp.setParameter("rowsToSkip", arg.getItemsToSkip());
        }

        if (arg.getItemsToReturn() != null) {
            ccp.setParameter("rowsToReturn", arg.getItemsToReturn());
        }

        ccp.setParameter("oneLevelOnly", Boolean.FALSE);
        ccp.setParameter("FTS_APPLICANTS", new Integer(arg.getFullTextMatching().getType()));

        Container argParent = arg.getSearchParent();
        if (argParent != null && !(argParent instanceof Workspace))
        {
            ccp.setParameter("parentSID", ((ContainerImpl)argParent).getSID());
        }
        else
        {
            if (nRootSid_ == 0)
                ccp.setParameter("parentSID", new Integer(0));
            else
                ccp.setParameter("parentSID", new Integer(nRootSid_));
        }

        ccp.setParameter("workspaceSID", getSID());

        int nVersionSearchMode = 1;
        if (arg instanceof WorkspaceSearchArgument)
        {
            WorkspaceSearchArgument wsa = (WorkspaceSearchArgument)arg;
            nVersionSearchMode = wsa.getVersionSearchMode();
        }
        Integer versionSearchingMode = new Integer(nVersionSearchMode);
        ccp.setParameter("VersionSearchingMode", versionSearchingMode);

        boolean bExpandTypes = true;
        if (arg instanceof WorkspaceSearchArgument)
        {
            WorkspaceSearchArgument wsa = (WorkspaceSearchArgument)arg;
            bExpandTypes = wsa.getExpandTypes();
        }
        Boolean expandTypes = new Boolean(bExpandTypes);
        ccp.setParameter("ExpandSubTypes", expandTypes);

        // if mda types are to be returned, set the parameter
        Long[] mdaSidList = null;

        if (arg.getMdaTypesToSearch().size() > 0) {
            Collection types = arg.getMdaTypesToSearch();
            mdaSidList = new Long[types.size()];

            Iterator stringIterator = types.iterator();
            int i = 0;
            TypeDescription td;

            while (stringIterator.hasNext()) {
                String type = (String)stringIterator.next();
                td = null;
                try {
                td = lib.getMetadataTypeDescription(type);
                } catch(NoSuchTypeException e) {
                    td = lib.getCategoryTypeDescription(type);
                    if( td == null )
                    {
                        throw new WorkteamException("MDA Type to search for could not be found.  -- "
                                                                                       + type);
                    }
                }

                if( td == null )
                {
                    throw new WorkteamException("MDA Type to search for could not be found.  -- "
                                                                                   + type);
                }

                mdaSidList[i] = td.getTableSID();
                i++;
            }
        }
        else
        {
            mdaSidList = new Long[0];
        }

        ccp.setParameter("MdaTypesForReverseLookup", mdaSidList);
        String[] orderParameter = buildOrderParameter(arg.getOrderCriteria());
        ccp.setParameter("ResultOrder", orderParameter);

        CustomCallResults ccr = getContext().getJOMLibrary().customCall(getSID(),
                                              "com.torrono.cms.t1.service.compositebeans.workteam.rootedsearch",
                                              "CmsRootedSearchBean",
                                              ccp);

        CustomCallResults[] ccrResults = ccr.getCustomCallResultsArray("resultSet");

        arg.setOverflow(ccr.getBooleanResult("overflow"));

        return new SearchResultListImpl(new Context(libImpl, this),
                                        ccrResults,
                                        argParent,
                                        ccr.getBooleanResult("overflow"));
    }

    /**
     * @param orderCriteria_ collection of order criteria items
     * @return String array of search order.
     */
    protected String[] buildOrderParameter(Collection orderCriteria_) {

        // each entry is the property name followed by a space and the ascending flag
        String[] results = new String[orderCriteria_.size()];
        Iterator itCritera = orderCriteria_.iterator();
        int i = 0;

        while (itCritera.hasNext()) {
            com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem orderCriteria =
                (com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem)itCritera.next();
            String packedCriteraItem = orderCriteria.getPropertyName()
                                       + " " + orderCriteria.getIsAscending();
            results[i] = packedCriteraItem;
            i ++ ;
        }
        return results;
    }


    /**
     * Returns a type description that can be used to create a new category in the Workspace.
     *
     * @param typeName Type of the category.
     * @return A type description that can be used to create a new category.
     */
    public com.torrono.cms.api.workteam.TypeDescription getCategoryTypeDescription(String typeName)
                                                    throws WorkteamException{
        return new TypeDescriptionImpl(getContext().getItLibrary(),
                                       lib.getCategoryTypeDescription(typeName));
     }


    /**
     * Creates a new category in the Workspace.
     *
     * @throws WorkteamException
     */
    public Category createCategory(String typeName) throws WorkteamException {
        return CategoryImpl.create(getContext(), typeName);
    }

    /**
     * Search the collection of category in the Workspace.
     *
     * @param search - the optional search criteria that specify supported text
     *            string to search for, a type of category to search for, and a
     *            condition that targets properties and values that are subject to
     *            query.
     * @return a list of category matching the specified search criteria of a
     *         particular category type.
     * @throws WorkteamException
     */
    public Collection searchCategory(String typeName, com.torrono.cms.api.workteam.SearchArgument search)
                                     throws WorkteamException {
       TypeDescriptionImpl categoryType = (TypeDescriptionImpl)getCategoryTypeDescription(typeName);

       com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new SearchArgument();
       jomSearchArg.setCondition(search.getProfileCondition());
       jomSearchArg.setFullTextCondition(search.getFullTextCondition());
       jomSearchArg.setItemsToReturn(search.getItemsToReturn());
       jomSearchArg.setItemsToSkip(search.getItemsToSkip());

       if (!search.getOrderBy().equals(""))
       {
           Long propSid = categoryType.getJomTypeDescription().getPropertyDescription(search.getOrderBy()).getSID();
           SearchOrder sOrder = new SearchOrder(propSid, true);
           jomSearchArg.setSearchOrder(new Object[]{sOrder});
       }

       CategoryResults mdResults = ws.searchCategory(categoryType.getSID(), jomSearchArg);

       Vector realResults = new Vector(mdResults.size());

       for (int i = 0; i < mdResults.size(); i++)
       {
            realResults.add(new CategoryImpl(getContext(), mdResults.categoryAt(i)));
       }
       search.setOverflow(mdResults.didOverflow());

       return realResults;
    }

    /**
     * Deletes a Category from the Workspace.
     *
     * @param item - the Category to delete
     * @throws WorkteamException
     */
    public void deleteCategory(Category item)
            throws WorkteamException {
        CategoryImpl myCategoryImpl = (CategoryImpl)item;
        myCategoryImpl.delete();
    }

    public Category getCategory(String typeName, Integer categorySID) throws WorkteamException {
        Category retCat = null;
        Vector sidV = new Vector();
        sidV.add(categorySID);
        Collection catColl = CategoryImpl.fetchCategories(getContext(), typeName, sidV);
        if (catColl.size() > 0) {
            retCat = (Category)catColl.iterator().next();
        }
        return retCat;
    }

    /**
     * Returns a type description that can be used to create a new category relationship in the Workspace.
     *
     * @param typeName Type of the category relationship.
     * @return A type description that can be used to create a new category relationship.
     */
    public com.torrono.cms.api.workteam.TypeDescription getCategoryRelationshipTypeDescription(String typeName)
    throws WorkteamException{
    return new TypeDescriptionImpl(getContext().getItLibrary(),
                                   lib.getCategoryRelationshipTypeDescription(typeName));
    }

    /**
     * Creates a new category relationship in the Workspace.
     *
     * @throws WorkteamException
     */
    public CategoryRelationship createCategoryRelationship(String typeName) throws WorkteamException{
        return CategoryRelationshipImpl.create(getContext(), typeName);
    }

    /**
     * Search the collection of category relationships in the Workspace.
     *
     * @param search - the optional search criteria that specify supported text
     *            string to search for, a type of category relationship to search for, and a
     *            condition that targets properties and values that are subject to
     *            query.
     * @return a list of category relationships matching the specified search criteria of a
     *         particular category relationship type.
     * @throws WorkteamException
     */
    public Collection searchCategoryRelationships(String typeName, com.torrono.cms.api.workteam.SearchArgument search)
                                     throws WorkteamException {
       TypeDescriptionImpl categoryRelationshipType = (TypeDescriptionImpl)getCategoryRelationshipTypeDescription(typeName);

       com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new SearchArgument();
       jomSearchArg.setCondition(search.getProfileCondition());
       jomSearchArg.setFullTextCondition(search.getFullTextCondition());
       jomSearchArg.setItemsToReturn(search.getItemsToReturn());
       jomSearchArg.setItemsToSkip(search.getItemsToSkip());

       if (!search.getOrderBy().equals(""))
       {
           Long propSid = categoryRelationshipType.getJomTypeDescription().getPropertyDescription(search.getOrderBy()).getSID();
           SearchOrder sOrder = new SearchOrder(propSid, true);
           jomSearchArg.setSearchOrder(new Object[]{sOrder});
       }

       CategoryRelationshipResults catResults = 
               ws.searchCategoryRelationship(categoryRelationshipType.getSID(),
                                             jomSearchArg);
       Vector realResults = new Vector(catResults.size());
       for (int i = 0; i < catResults.size(); i++)
            realResults.add(new CategoryRelationshipImpl(getContext(), catResults.categoryRelationshipAt(i)));

       search.setOverflow(catResults.didOverflow());

       return realResults;
    }

    /**
     * Deletes a CategoryRelationship from the Workspace.
     *
     * @param item - the CategoryRelationship to delete
     * @throws WorkteamException
     */
    public void deleteCategoryRelationship(CategoryRelationship item)
            throws WorkteamException {
        CategoryRelationshipImpl myCategoryRelationshipImpl = (CategoryRelationshipImpl)item;
        myCategoryRelationshipImpl.delete();
    }
    
    
    public CategoryRelationship getCategoryRelationship(String typeName,
                                                        Integer categoryRelationshipSID)
            throws WorkteamException {

        com.torrono.cms.api.workteam.TypeDescription categoryRelationshipType
                                = getCategoryRelationshipTypeDescription(typeName);
        
        return new CategoryRelationshipImpl(context, ws.getCategoryRelationship(
                                                   ((TypeDescriptionImpl)categoryRelationshipType).getSID(),
                                                   categoryRelationshipSID));
    }


    /**
     * Creates a new folder in the workspace.
     */
    public Folder createFolder() throws WorkteamException {
        Folder itFolder = null;

        itFolder = FolderImpl.create(getContext(), this, null);

        return itFolder;
    }


    /**
     * Creates a new folder in the workspace with given time stamps.
     */
    public Folder supervisedCreateFolder(java.util.Date createdTime, java.util.Date modifiedTime, User owner, User modifiedBy) throws WorkteamException {
        Folder itFolder = null;

        itFolder = FolderImpl.supervisedCreate(getContext(), this, null, createdTime, modifiedTime, owner, modifiedBy);

        return itFolder;
    }


    /**
     * Deletes a folder from the workspace.
     */
    public void deleteFolder(Folder folder) throws WorkteamException {
        ((FolderImpl)folder).delete();
    }

    /**
     * Retrieves a folder in the workspace.
     */
    public Folder getFolder(String name) throws WorkteamException {
        Folder result = null;

        TypeDescription td = ((LibraryImpl)getLibrary()).findTypeBasedOnItemClass(Folder.class);

        SearchArgument sArg = new SearchArgument();
        sArg.setCondition("APP::PARENT_IS_TEAMROOM = TRUE AND APP::NAME = \"" + name + "\"");

        DocumentResults results = ws.searchDocument(td.getSID(), sArg);

        // Only the first folder with the passed in name is returned
        int i = 0;
        if (i < results.size()) {
            Document folder = results.documentAt(i);

            result = new FolderImpl(getContext(), this, folder, null);
        }

        return result;
    }

    /**
     * Retrieves the review list in the workspace.
     */
    public ReviewList getReviewList() throws WorkteamException {
        ReviewList retRL = null;

        Collection results = getAllChildren(ReviewList.class);

        if (results.size() > 0) {
            retRL = (ReviewList)results.iterator().next();
        }

        return retRL;
    }

    void setModifiedBy(User user) throws WorkteamException {
        setPropertyValueInternal(MODIFIED_BY, (Object)user);
        setPropertyValueInternal(MODIFIED_BY_TRUSTEE, (Object)user);
    }

    /**
     * get Modified By
     */
    public User getModifiedBy() throws WorkteamException {
        return (User)getPropertyValue(MODIFIED_BY_TRUSTEE);
    }
    
    /**
     * Retrieves a property value on the item.
     *
     * @param name The name of the property to retrieve.
     */
    public Object getPropertyValue(String name) throws WorkteamException {
        Object result;

        if (name.equals(MODIFIED_BY))
            result = getModifiedBy();
        else
            result = super.getPropertyValue(name);

        return result;
    }

    public NotificationList getNotificationList() throws WorkteamException {
        NotificationList list = null;

        ContentResults results = searchNotificationList();

        if (results.size() > 0) {
            list = new NotificationListImpl(getContext(),
                                            (com.torrono.cms.api.workteam.Workspace)this,
                                            results.contentAt(0));
        } else {
            list = NotificationListImpl.create(getContext(), this);
        }

        return list;
    }

    /**
     * Creates a CollaborationAuditEntry.
     */
    public CollaborationAuditEntry createCollaborationAuditEntry() throws WorkteamException {
        return CollaborationAuditEntryImpl.create(context);
    }

    /**
     * Creates a DocumentAuditEntry.
     */
    public DocumentAuditEntry createDocumentAuditEntry() throws WorkteamException {
        return DocumentAuditEntryImpl.create(context);
    }

    /**
     * Searches the document audit entries in the workspace.
     */
    public Collection searchDocumentAuditEntries(com.torrono.cms.api.workteam.SearchArgument search)
               throws WorkteamException {

      if (search.getFullTextCondition().length() != 0)
      {
          throw new IllegalArgumentException("Full text condition not supported");
      }

      if (!search.getOrderCriteria().isEmpty() && search.getOrderBy().length() != 0)
      {
          throw new IllegalArgumentException("Only one of OrderBy or OrderCriteria can be set");
      }
      CustomCallParameters ccp = lib.createCustomCallParameters();

      ccp.setParameter("PROFILE_CONDITION", search.getProfileCondition());
      ccp.setParameter("ITEMS_TO_RETURN", search.getItemsToReturn());
      ccp.setParameter("ITEMS_TO_SKIP", search.getItemsToSkip());

      SearchOrderByPropertyName[] sOrderArr;
      if (!search.getOrderCriteria().isEmpty())
      {
          Collection coll = SearchArgumentHelper.convertOrderCriteriaToSearchOrder(search.getOrderCriteria());
          sOrderArr = (SearchOrderByPropertyName[])coll.toArray(new SearchOrderByPropertyName[coll.size()]);
      }
      else if (search.getOrderBy().length() > 0)
      {
          SearchOrderByPropertyName sOrder = new SearchOrderByPropertyName(search.getOrderBy(), true);
          sOrderArr = new SearchOrderByPropertyName[]{sOrder};
      }
      else
      {
          sOrderArr = new SearchOrderByPropertyName[0];
      }

      ccp.setParameter("SEARCH_ORDER", sOrderArr);

     CustomCallResults callResults = lib.customCall(ws.getSID(),
                 "com.torrono.cms.t1.service.compositebeans.workteam.workspace",
                 "CmsSearchDocumentAuditEntriesBean",
                 ccp);

     TypeDescription td = getContext().getJOMLibrary().getContentTypeDescription("APP::DOCUMENT_ACTIVITY_LOG");

     Content[] auditRecords = callResults.getContentResults(td, "RECORDS");

     List results = new Vector(auditRecords.length);

     Context context = getContext();

     for (int i = 0; i < auditRecords.length; i++)
     {
         Content auditRecord = auditRecords[i];

         results.add(new DocumentAuditEntryImpl(context, auditRecord));
     }

     Boolean didOverflow = callResults.getBooleanResult("OVERFLOW");
     
     search.setOverflow(didOverflow);

     return results;

    }

    /**
     * Generates a document audit entry in the workspace.
     */
    public void generateDocumentAuditEntry(DocumentAuditEntry documentAuditEntry) throws WorkteamException {
        ((DocumentAuditEntryImpl)documentAuditEntry).update();
    }

    /**
     * Deletes all the contents in the workspace and deletes the
     * workspace itself.
     */
    public void delete() throws WorkteamException {
        ws.delete(DOCUMENT_TYPES_TO_DELETE_ON_WORKSPACE_DELETE,
                  CONTENT_TYPES_TO_DELETE_ON_WORKSPACE_DELETE);
    }

    private ContentResults searchNotificationList() throws WorkteamException
    {

        SearchArgument arg = new SearchArgument();
        arg.setItemsToReturn(ALL_ITEMS);
        TypeDescription td = lib.getContentTypeDescription("BASE::NOTIFICATION_LIST");

        return ws.searchContent(td.getSID(), arg);
    }

    private void deletNotificationMessage(NotificationList list) throws WorkteamException
    {
        Collection messages = list.getAllNotificationMessages();
        Iterator iter = messages.iterator();

        while (iter.hasNext())
        {
            NotificationMessage mesg = (NotificationMessage)iter.next();

            list.removeNotificationMessage(mesg);
        }
    }

    public void update() throws WorkteamException {
        // Add Custom event to Member List
        ArrayList notifyColl = new ArrayList();
        if (IsWorkspaceInvitationEventEnabled()) {
            if (!myNewMemberList.isEmpty()) {
                notifyColl.add(myCustomEventUtility.fireCustomEvent("WorkspaceInvitationEvent",
                                                                    myNewMemberList));
            }
        }

        if (getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)) {
            insert(null, notifyColl);
        } else {
            modify(null, notifyColl);
        }

        myNewMemberList = new Vector();
    }

    public void broadcastMessage(Collection trusteeColl, String subject, String text)
            throws WorkteamException {
        myCustomEventUtility.broadcast("WorkspaceBroadcastEvent",
                                       trusteeColl,
                                       subject,
                                       text).persist();
    }

    public void sendNotification(Collection trusteeColl, String subject, String text, String notificationEventType)
            throws WorkteamException {
        myCustomEventUtility.broadcast(notificationEventType,
                                       trusteeColl,
                                       subject,
                                       text).persist();
    }

    public void enableWorkspaceInvitationEvent() throws WorkteamException {
        myIsWorkspaceInvitationEventEnabled = true;
    }

    public void disableWorkspaceInvitationEvent() throws WorkteamException {
        myIsWorkspaceInvitationEventEnabled = false;
    }

    public boolean IsWorkspaceInvitationEventEnabled() throws WorkteamException {
        return myIsWorkspaceInvitationEventEnabled;
    }

    public FxHandle upload(InputStream stream_, long size_)
            throws WorkteamException {

        com.torrono.cms.t2.jom.ifc.FxHandle handle = ws.upload(stream_, size_);

        return new FxHandleImpl(handle, size_);
    }

    public Boolean hasWorkflowTemplateDeployment()
            throws WorkteamException {
        Boolean hasDeployment = (Boolean)getPropertyValue(HAS_WORKFLOW_DEPLOYMENT);

        if (hasDeployment == null) {
            hasDeployment = new Boolean(false);
        }

        return hasDeployment;
    }

    /**
     * Deploys a new workflow template to the workspace. The workspace is
     * specified using this <code>Workspace</code> object.
     *
     * @param templateName The name of the template to deploy.
     * @param proxyUser The proxy User object under which to fetch all deployment data.
     * This user must be a member of the workspace.
     * @param proxyUserPassword The password for the proxy User.
     * @exception WorkteamException
     * @exception WorkgroupsNotAvailableException If workgroups cannot be deployed
     */
    public WorkflowTemplate deployWorkflowTemplate(String templateName,
                                                   User proxyUser,
                                                   String proxyUserPassword)
                    throws WorkteamException, WorkgroupsNotAvailableException {

        ensureUserInWorkspace(proxyUser);
        ensureCanLogOn(proxyUser, proxyUserPassword);

        CustomCallParameters ccp = lib.createCustomCallParameters();
        ccp.setParameter("templateName", templateName);
        ccp.setParameter("proxyUserDomain", proxyUser.getDomain());
        ccp.setParameter("proxyUserUID", proxyUser.getLogonName());
        String encryptedPassword = encryptString(proxyUserPassword);
        ccp.setParameter("proxyUserPassword", encryptedPassword);

        CustomCallResults ccr = lib.customCall(ws.getSID(),
                                               "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                               "CmsDeployTemplateBean",
                                               ccp);

        WorkflowTemplateImpl template = new WorkflowTemplateImpl(ccr, getContext(), this);

        if (!template.getMissingWorkgroups().isEmpty()) {

            // Create and throw an Exception
            List missingWorkgroups = template.getMissingWorkgroups();
            String msg = WorkgroupsNotAvailableException.makeMissingWorkgroupsErrorMessage(missingWorkgroups);
            throw new WorkgroupsNotAvailableException(msg, missingWorkgroups);
        } else {
            setPropertyValue(HAS_WORKFLOW_DEPLOYMENT, new Boolean(true));
        }

        return template;

    }

    /**
     * Makes sure that the specified user can log on with the specified password.
     *
     * Throws an exception if the user could not log on.
     */
    private void ensureCanLogOn(User proxyUser, String proxyUserPassword) throws WorkteamException {

        // Test the log on parameters; the only way to do it is to try
        // to log on using these parameters.
        // And if that works, use them to log off
        // So, create a session for the test logon, logon and then logoff
        SessionManager manager = SessionManager.getInstance();
        String proxyUserDomain = proxyUser.getDomain();
        String proxyUserName = proxyUser.getLogonName();
        String serverName = getContext().getItLibrary().getSession().getServerName();
        SimpleSession session = manager.createSimpleSession("TEST_LOGON", serverName);
        try {
            if (proxyUserDomain == null){
                session.logon(proxyUserName, proxyUserPassword);
            }
            else{
                session.logon(proxyUserDomain, proxyUserName, proxyUserPassword);
            }

            session.logoffWithCleanup(true);
        } finally {
            manager.destroySession(session);
        }
    }

    /**
     * Checks that the specified user's membership in this workspace.
     * @param proxyUser The user to check
     * @throws WorkteamException
     */
    private void ensureUserInWorkspace(User proxyUser) throws WorkteamException {
        if (!proxyUser.isWorkspaceMember(this)) {
            throw new WorkteamException("User " + proxyUser.getName() + " is not a member of workspace " + this.getName());
        }
    }

    private String encryptString(String plainText){
        String encryptedValue = null;

        if(plainText != null){
            if(plainText.length() == 0)
                encryptedValue = "";
            else {
                encryptedValue = myEncryptor.encrypt(plainText);
            }

        }

        return encryptedValue;
      }

    public WorkflowTemplate getWorkflowTemplateById(long id) throws WorkteamException {

        CustomCallParameters ccp = lib.createCustomCallParameters();
        Long idAsLong = new Long(id);
        ccp.setParameter("templateId", idAsLong);
        CustomCallResults ccr = lib.customCall(ws.getSID(),
                                        "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                        "CmsGetTemplateByIdBean",
                                        ccp);

        Boolean isDeployedHere = ccr.getBooleanResult("templateIsDeployed");

        WorkflowTemplate result;
        if (isDeployedHere) {
            result = new WorkflowTemplateImpl(ccr, getContext(), this);
        } else {
            result = new NonContextualWorkflowTemplateImpl(ccr, getContext());
        }
        return result;
    }

    public WorkflowProcess getWorkflowProcessById(long id) throws WorkteamException {

        CustomCallParameters ccp = lib.createCustomCallParameters();
        Long idAsLong = new Long(id);
        ccp.setParameter("processId", idAsLong);
        CustomCallResults ccr = lib.customCall(ws.getSID(),
                                        "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                        "CmsGetProcessByIdBean",
                                        ccp);
        WorkflowProcess result = new WorkflowProcessImpl(ccr, getContext());
        return result;
    }

    /**
     * Deploys a workflow template to the workspace by delegating to
     * deployWorkflowTemplateToWorkspace.
     * @param workflowTemplate The template to deploy.
     */
    public void deployWorkflowTemplate(WorkflowTemplate workflowTemplate,
                                                              User proxyUser,
                                                              String proxyUserPassword)
                                                              throws WorkteamException,
                                                                     WorkgroupsNotAvailableException {
        deployWorkflowTemplateToWorkspace(workflowTemplate,
                                          proxyUser,
                                          proxyUserPassword);
    }

    public WorkflowTemplate deployWorkflowTemplateToWorkspace(WorkflowTemplate workflowTemplate,
                                                              User proxyUser,
                                                              String proxyUserPassword)
                                                              throws WorkteamException,
                                                                     WorkgroupsNotAvailableException {

        ensureUserInWorkspace(proxyUser);
        ensureCanLogOn(proxyUser, proxyUserPassword);

        CustomCallParameters ccp = lib.createCustomCallParameters();
        long id = workflowTemplate.getId();
        Long idAsLong = new Long(id);
        ccp.setParameter("templateId", idAsLong);
        ccp.setParameter("proxyUserDomain", proxyUser.getDomain());
        ccp.setParameter("proxyUserUID", proxyUser.getLogonName());
        String encryptedPassword = encryptString(proxyUserPassword);
        ccp.setParameter("proxyUserPassword", encryptedPassword);

        CustomCallResults ccr = lib.customCall(ws.getSID(),
                                               "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                               "CmsDeployTemplateByTemplateId",
                                               ccp);

        WorkflowTemplateImpl templateImpl = new WorkflowTemplateImpl(ccr, getContext(), this);

        if (!templateImpl.getMissingWorkgroups().isEmpty()) {

            // Create and throw an Exception
            List missingWorkgroups = templateImpl.getMissingWorkgroups();
            String msg = WorkgroupsNotAvailableException.makeMissingWorkgroupsErrorMessage(missingWorkgroups);
            throw new WorkgroupsNotAvailableException(msg, missingWorkgroups);
        } else {
            setPropertyValue(HAS_WORKFLOW_DEPLOYMENT, new Boolean(true));
        }

        return templateImpl;
    }

    /**
     * Returns all the deployable workflow templates for the workspace.
     *
     * @return The collection of all deployable workflow templates. An empty collection
     * is returned if there are none.
     * @exception WorkteamException
     */
    public Collection getDeployableTemplates() throws WorkteamException {

        CustomCallParameters ccp = lib.createCustomCallParameters();
        CustomCallResults ccr = lib.customCall(ws.getSID(),
                                               "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                               "CmsGetDeployableTemplatesBean",
                                               ccp);

        CustomCallResults[] deployableTemplates = ccr.getCustomCallResultsArray("templateList");
        ArrayList results = makeNonContextualWorkflowTemplatesCollection(deployableTemplates);
        return results;
    }

    /**
     * Returns all the deployed workflow templates from the workspace.
     * If there are none, an empty collection is returned.
     *
     * @return The collection of all deployed workflow templates
     * @exception WorkteamException
     */
    public Collection getDeployedWorkflowTemplates() throws WorkteamException {

        CustomCallParameters ccp = lib.createCustomCallParameters();
        CustomCallResults ccr = lib.customCall(ws.getSID(),
                                               "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                               "CmsGetDeployedTemplatesBean",
                                               ccp);

        CustomCallResults[] ccrResults =  ccr.getCustomCallResultsArray("templateList");
        ArrayList results = makeWorkflowTemplatesCollection(ccrResults);
        return results;
    }

    private ArrayList makeWorkflowTemplatesCollection(CustomCallResults[] ccrResults) throws GeneralException {

        ArrayList results = new  ArrayList();

        for (int i = 0; i < ccrResults.length; i++) {
            WorkflowTemplate template = new WorkflowTemplateImpl(ccrResults[i], context, this);
            results.add(template);
        }
        return results;
    }

    private ArrayList makeNonContextualWorkflowTemplatesCollection(CustomCallResults[] ccrResults) throws GeneralException {

        ArrayList results = new  ArrayList();

        for (int i = 0; i < ccrResults.length; i++) {
            WorkflowTemplate template = new NonContextualWorkflowTemplateImpl(ccrResults[i], context);
            results.add(template);
        }
        return results;
    }

    /**
     * Undeploys the given workflow templates from this workspace.
     *
     * @exception WorkteamException
     */
    public void undeploy(Collection templatesToUndeploy) throws WorkteamException {

        // if it is empty collection or null return directly
        if(templatesToUndeploy == null || templatesToUndeploy.size() <= 0 ){
            return;
        }

        // Undeploy the templates
        CustomCallParameters ccp = lib.createCustomCallParameters();
        Long[] templateIdArray = new Long[templatesToUndeploy.size()];
        Object[] templateArray = templatesToUndeploy.toArray();
        for (int i=0; i < templatesToUndeploy.size(); i++) {
            WorkflowTemplate workflowTemplate = (WorkflowTemplate)templateArray[i];
            templateIdArray[i] = new Long(workflowTemplate.getId());
        }
        ccp.setParameter("templateId", templateIdArray);
        CustomCallResults ccr = lib.customCall(ws.getSID(),
                                               "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                               "CmsUndeployTemplateBean",
                                               ccp);
        Boolean hasMoreDeployments = ccr.getBooleanResult("templateIsDeployed");
        setPropertyValue(HAS_WORKFLOW_DEPLOYMENT, hasMoreDeployments);

    }

    private void deleteCategories(Collection categoriesToDelete) throws WorkteamException {

        Iterator iter = categoriesToDelete.iterator();
        while(iter.hasNext()){
            com.torrono.cms.api.workteam.Category category = (com.torrono.cms.api.workteam.Category)iter.next();
            deleteCategory(category);

        }
    }

    private Collection makeCategoriesToDelete(Collection templatesToUndeploy) throws WorkteamException {

        com.torrono.cms.api.workteam.SearchArgument categoriesArg = new com.torrono.cms.api.workteam.SearchArgument();
        String profileCondition = makeProfileConditionForCategorySearch(templatesToUndeploy);
        categoriesArg.setProfileCondition(profileCondition);
        String typeName = "APP::TEMPLATE_DEPLOYMENT";
        Collection results = searchCategory(typeName, categoriesArg);
        return results;
    }


    private String makeProfileConditionForCategorySearch(Collection templatesToUndeploy) {

        StringBuffer profileCondition = new StringBuffer("APP::TEMPLATE_VERSION_RSID");
        profileCondition.append(" IN ( ");

        Iterator iter = templatesToUndeploy.iterator();

        while (iter.hasNext()) {

            WorkflowTemplateImpl workflowTemplate = (WorkflowTemplateImpl)iter.next();
            long id = workflowTemplate.getId();

            profileCondition.append(id);

            if (iter.hasNext()) {
                profileCondition.append(", ");
            }
        }

        profileCondition.append(" )");
        String profileConditionString = profileCondition.toString();
        return profileConditionString;
    }


    /**
     * Returns the running workflow processes of the workspace
     * using partial retrieve.
     *
     * @param startIndex The first item to return
     * @param itemsToReturn The number items to return
     * @param order ProcessOrderCriteria specification
     * @return The collection of the running workflow processes. An empty collection
     * is returned if there are none.
     * @exception WorkteamException
     */
    public Collection getAllRunningProcessesOrdered(int startIndex, int itemsToReturn,
                                                    WorkflowProcess.ProcessOrderCriteria order) throws WorkteamException {

        CustomCallParameters ccp = lib.createCustomCallParameters();
        ccp.setParameter("workspaceMoniker", getId());
        ccp.setParameter("index", new Integer(startIndex));
        ccp.setParameter("rows_returned", new Integer(itemsToReturn));
        if (order != null) {
            ccp.setParameter("order", new Integer(order.getField().getFieldId()));
            ccp.setParameter("asc", new Boolean(order.getIsAscending()));
            String udaSortName = order.getUdaName();
            if (udaSortName != null) {
                ccp.setParameter("orderByUdaName", udaSortName);
            }
        }
        CustomCallResults ccr = lib.customCall(ws.getSID(),
                                               "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                               "CmsGetRunningProcessesBean",
                                               ccp);
        Collection results = makeWorkflowProcesses(ccr);
        return results;
    }

    /**
     * Returns all running workflow processes of the workspace.
     *
     * @return The collection of the running workflow processes. An empty collection
     * is returned if there are none.
     * @exception WorkteamException
     */
    public Collection getAllRunningProcesses() throws WorkteamException {

        return getAllRunningProcessesOrdered(0, 0,(WorkflowProcess.ProcessOrderCriteria)null);
    }


    /**
     * Returns workflow processes from the workspace satisfying filter specification.
     *
     * @param filter reference to filer object
     * @return The collection of the workflow processes. An empty collection
     * is returned if filter specification is not satisfied.
     * @exception WorkteamException
     */
    public Collection getProcessesByFilter(WorkflowProcess.Filter filter) throws WorkteamException {

        return getProcessesByFilterOrdered(filter, 0, 0, 0, false, null, null, null);
    }

    /**
     * Returns workflow processes from the workspace satisfying filter specification using partial retrieve.
     *
     * @param filter filter filer object
     * @param startIndex The first item to return
     * @param itemsToReturn The number items to return
     * @param order ProcessOrderCriteria specification
     * @return A collection of workflow processes meeting the selection criteria specified by the filter.
     * An empty collection is returned if there are none.
     * @exception WorkteamException
     */
    public Collection getProcessesByFilterOrdered(WorkflowProcess.Filter filter,
                                                  int startIndex, int itemsToReturn,
                                                  WorkflowProcess.ProcessOrderCriteria order) throws WorkteamException {

        int fieldId = 0;
        boolean isAscending = false;
        String udaName = null;
        if (order != null) {
            fieldId = order.getField().getFieldId();
            isAscending = order.getIsAscending();
            udaName = order.getUdaName();
        }
        return getProcessesByFilterOrdered(filter, startIndex, itemsToReturn, fieldId, isAscending, udaName, null, null);
    }

    public Collection getProcessesByFilterOrdered(WorkflowProcess.Filter filter,
                                                  int startIndex, int itemsToReturn,
                                                  int orderField, boolean orderIsAscending,
                                                  String orderUdaName, String filterName, String filterString) throws WorkteamException {

        CustomCallParameters ccp = lib.createCustomCallParameters();
        ccp.setParameter("workspaceMoniker", getId());
        ccp.setParameter("procesStartDate", filter.getCreateStartDateRange());
        ccp.setParameter("procesEndDate", filter.getCreateEndDateRange());
        ccp.setParameter("index", new Integer(startIndex));
        ccp.setParameter("rows_returned", new Integer(itemsToReturn));
        if (orderField != 0) {
            ccp.setParameter("order", new Integer(orderField));
            ccp.setParameter("asc", new Boolean(orderIsAscending));
            if (orderUdaName != null ) {
                ccp.setParameter("orderByUdaName", orderUdaName);
            }
        }
        if (filter.getPriority() == null) {
            ccp.setParameter("processPriority", new Integer(-1));
        } else {
            WorkflowProcessPriorityImpl impl = (WorkflowProcessPriorityImpl)filter.getPriority();
            ccp.setParameter("processPriority", new Integer(impl.getLevel()));
        }
        if (filter.getUdaName() != null) {
            if (filter.getUdaValue() != null) {
                ccp.setParameter("udaName", filter.getUdaName());
                ccp.setParameter("filterName", filter.getUdaName());
                ccp.setParameter("udaValue", filter.getUdaValue());
                ccp.setParameter("filterString", filter.getUdaValue());
            }
        }

        // explicit filter name and string override the uda filter
        if (filterName != null) {
            ccp.setParameter("filterName", filterName);
            ccp.setParameter("filterString", filterString);
        }

        CustomCallParameters[] stateParameters = new CustomCallParameters[filter.getStates().size()];
        int i = 0;
        for (Iterator iter = filter.getStates().iterator(); iter.hasNext();) {
            WorkflowProcess.State state = (WorkflowProcess.State)iter.next();
            CustomCallParameters stateParameter = lib.createCustomCallParameters();
            stateParameter.setParameter("procesState", new Integer(state.getIdentifier()));
            stateParameters[i++] = stateParameter;
        }
        ccp.setParameter("processStateFilters", stateParameters);
        CustomCallResults ccr = lib.customCall(ws.getSID(),
                                               "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                               "CmsGetFilteredProcessesBean",
                                               ccp);
        Collection results = makeWorkflowProcesses(ccr);
        return results;
    }

    /**
     * Retrieves a collection of processes against specified search criteria with partial retrieve.
     * @param sArg - criteria to use in search
     * @return The collection of the processes. An empty collection
     * is returned if filter specification is not satisfied.
     * @exception WorkteamException
     */
    public Collection searchWorkflowProcesses(WorkflowProcessSearchArgument sArg) throws WorkteamException {

        int fieldId = 0;
        boolean isAscending = false;
        String udaName = "";
        if (sArg.getOrderCriteria().size() > 0 ) {
            WorkflowProcessSearchArgument.OrderCriteriaItem order = (WorkflowProcessSearchArgument.OrderCriteriaItem)sArg.getOrderCriteria().iterator().next();
            fieldId = order.getField().getFieldId();
            isAscending = order.getIsAscending();
            udaName = order.getUdaName();
        }
        return getProcessesByFilterOrdered(sArg.getProcessFilter(), sArg.getItemsToSkip().intValue(), sArg.getItemsToReturn().intValue(),
                                           fieldId, isAscending, udaName,
                                           sArg.getFilterName(), sArg.getFilterString());
    }

    private Collection makeWorkflowProcesses(CustomCallResults ccr) throws GeneralException, WorkteamException {
        Collection results = new ArrayList();
        CustomCallResults[] ccrResults = ccr.getCustomCallResultsArray("processResult");

        for (int i = 0; i < ccrResults.length; i++) {
            CustomCallResults ccrResult = ccrResults[i];
            WorkflowProcess process = new WorkflowProcessImpl(ccrResult, getContext(), false, true);
            ((WorkflowProcessImpl)process).setWorkspace(ws);
            results.add(process);
        }
        return results;
    }


    /**
     * Returns all the pending workflow work items from the workspace for specified user.
     *
     * @param user The user whose work items are to be returned.
     * @return The collection of all pending workflow work items. An empty collection
     * is returned if there are none.
     * @exception WorkteamException
     */
    public Collection getAllWaitingWorkItems(User user) throws WorkteamException {

        return getAllWaitingWorkItemsOrdered(user, 0, 0, null);

    }

    /**
     * Returns all the accepted workflow work items from the workspace for specified user.
     *
     * @param user The user whose work items are to be returned.
     * @return The collection of all accepted workflow work items. An empty collection
     * is returned if there are none.
     * @exception WorkteamException
     */
    public Collection getAllAcceptedWorkItems(User user) throws WorkteamException {

        return getAllAcceptedWorkItemsOrdered(user, 0, 0, null);
    }

    /**
     * Returns the pending workflow work items from the workspace for the
     * specified user using partial retrieve.
     *
     * @param user The user whose work items are to be returned.
     * @param startIndex The first item to return
     * @param itemsToReturn The number items to return
     * @param order for ordering the items
     * @return The collection of all pending workflow work items. An empty collection
     * is returned if there are none.
     * @exception WorkteamException
     */
    public Collection getAllWaitingWorkItemsOrdered(User user, int startIndex, int itemsToReturn, WorkflowWorkItem.ItemOrderCriteria order) throws WorkteamException {

        String kindOfWorkItems = "waitingWorkItem";

        if (order == null) {
            order = new WorkflowWorkItem.ItemOrderCriteria();
        }
        Collection result = getWorkItemsForUserNew(user, kindOfWorkItems, startIndex, itemsToReturn,
                                                   order.getField().getFieldId(), order.getIsAscending(),
                                                   order.getUdaName(), null, null);

        return result;
    }

    /**
     * Returns the accepted workflow work items from the workspace for the
     * specified user using partial retrieve.
     *
     * @param user The user whose work items are to be returned.
     * @param startIndex The first item to return
     * @param itemsToReturn The number items to return
     * @param order for ordering the items
     * @return The collection of all accepted workflow work items. An empty collection
     * is returned if there are none.
     * @exception WorkteamException
     */
    public Collection getAllAcceptedWorkItemsOrdered(User user,int startIndex, int itemsToReturn, WorkflowWorkItem.ItemOrderCriteria order)
            throws WorkteamException {

        String kindOfWorkItems = "acceptedWorkItem";

        if (order == null) {
            order = new WorkflowWorkItem.ItemOrderCriteria();
        }

        Collection result = getWorkItemsForUserNew(user, kindOfWorkItems, startIndex,
                                                   itemsToReturn,
                                                   order.getField().getFieldId(),
                                                   order.getIsAscending(),
                                                   order.getUdaName(),
                                                   null, null);

        return result;
    }


    private Collection getWorkItemsForUserNew(User user,String workItemType, int startIndex,
                                              int itemsToReturn, int orderField,
                                              boolean orderIsAscending, String orderUdaName,
                                              String filterName, String filterString) throws WorkteamException {

        Collection result = new ArrayList();
        CustomCallParameters ccp = lib.createCustomCallParameters();
        if (filterName != null) {
            ccp.setParameter("filterName", filterName);
            ccp.setParameter("filterString", filterString);
        }
        ccp.setParameter("userId", user.getLogonName());
        ccp.setParameter("domain", user.getDomain());
        ccp.setParameter("workspaceMoniker", getId());
        ccp.setParameter("workItemType", workItemType);
        ccp.setParameter("index", new Integer(startIndex));
        ccp.setParameter("rows_returned", new Integer(itemsToReturn));

        if (orderField != 0) {

            ccp.setParameter("order", new Integer(orderField));
            ccp.setParameter("asc", new Boolean(orderIsAscending));

            if (orderUdaName != null ) {

                ccp.setParameter("orderByUdaName", orderUdaName);
            }
        }

        CustomCallResults ccr = lib.customCall(ws.getSID(),
                                               "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                               "CmsGetWorkItemsBean",
                                               ccp);

        CustomCallResults[] ccrResults =  ccr.getCustomCallResultsArray("workItemResults");

        for (int i = 0; i < ccrResults.length; i++) {

            CustomCallResults ccrResult = ccrResults[i];
            WorkflowWorkItemImpl workItem = new WorkflowWorkItemImpl(ccrResult, getContext(), this);
            result.add(workItem);
        }
        return result;
    }

    /**
     * Retrieves a collection of workItems against specified search criteria with partial retrieve.
     * @param sArg - criteria to use in search
     * @return The collection of the workItems. An empty collection
     * is returned if filter specification is not satisfied.
     * @exception WorkteamException
     */
    public Collection searchWorkflowWorkItems(WorkflowWorkItemSearchArgument sArg) throws WorkteamException {

        int fieldId = 0;
        boolean isAscending = false;
        String udaName = null;
        if (sArg.getOrderCriteria().size() > 0) {
            WorkflowWorkItemSearchArgument.OrderCriteriaItem order = (WorkflowWorkItemSearchArgument.OrderCriteriaItem)sArg.getOrderCriteria().iterator().next();
            fieldId = order.getField().getFieldId();
            isAscending = order.getIsAscending();
            udaName = order.getUdaName();
        }

        return getWorkItemsForUserNew(sArg.getUser(), sArg.getState().getState(),
                                      sArg.getItemsToSkip(),
                                      sArg.getItemsToReturn(),
                                      fieldId,
                                      isAscending, udaName, sArg.getFilterName(), sArg.getFilterString());
    }


    public WorkflowWorkItem getWorkflowWorkItemById(User user, long workItemId) throws WorkteamException {

        Context context = getContext();

        CustomCallParameters ccp = context.getJOMLibrary().createCustomCallParameters();
        ccp.setParameter("userId", user.getLogonName());
        ccp.setParameter("domain", user.getDomain());
        ccp.setParameter("workItemId", new Long(workItemId));
        CustomCallResults ccr = context.getJOMLibrary().customCall(context.getJOMWorkspace().getSID(),
                                                   "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                                                   "CmsFindWorkItemById",
                                                   ccp);
        WorkflowWorkItem results = new WorkflowWorkItemImpl(ccr, getContext(), this);

        return results;
    }

    public Collection searchTrashItems(com.torrono.cms.api.workteam.SearchArgument sArg)
               throws WorkteamException{

       Vector resultsV = new Vector();
       TypeDescription td =
           getContext().getJOMLibrary().getTrashRecordTypeDescription("BASE::TRASHRECORD");
       SearchArgument jomSearchArg = new SearchArgument();
       jomSearchArg.setCondition(sArg.getProfileCondition());
       jomSearchArg.setFullTextCondition(sArg.getFullTextCondition());
       jomSearchArg.setItemsToReturn(sArg.getItemsToReturn());
       jomSearchArg.setItemsToSkip(sArg.getItemsToSkip());
       if (!sArg.getOrderBy().equals(""))
       {
           Long propSid = td.getPropertyDescription(sArg.getOrderBy()).getSID();
           SearchOrder sOrder = new SearchOrder(propSid, true);
           jomSearchArg.setSearchOrder(new Object[]{sOrder});
       }
       
       TrashRecordResults trResults = ws.searchDocumentTrashRecords(jomSearchArg);

       for (int i = 0; i < trResults.size(); i++)
       {
           resultsV.add(new TrashItemImpl(getContext(),
                                          trResults.trashRecordAt(i)));
       }
       sArg.setOverflow(trResults.didOverflow());
       return resultsV;
    }

    /**
     * Purges all items in the trash can in workspace.
     */
    public void purgeAllTrashItems() throws WorkteamException{
        purgeAllTrashItems1(null);
    }

    public void purgeAllTrashItems1(AuditEntry auditEntry) throws WorkteamException{

        Collection items = searchTrashItems(new com.torrono.cms.api.workteam.SearchArgument());
        Iterator iter = items.iterator();
        while(iter.hasNext()) {
            com.torrono.cms.api.workteam.TrashItem trashItem =
                        (com.torrono.cms.api.workteam.TrashItem)iter.next();
            purgeTrashItem1(trashItem, auditEntry);
        }

    }

    /**
     * Purges a single item in the trash can in the workspace.
     */
    public void purgeTrashItem(TrashItem item) throws WorkteamException{
        purgeTrashItem1(item, null);
    }

    
    public void purgeTrashItem1(TrashItem item, AuditEntry auditEntry) throws WorkteamException{

        String id = item.getItemId();
        Integer versionNumber = null;
        String message = null;
        String activityDesc = null;
        String name = null;

        Class itemClass = ObjectIdImpl.getObjectTypeById(id);

        if (!Version.class.isAssignableFrom(itemClass)) {
            ObjectId objId = new ObjectId(id);
            TypeDescription td =
                    getContext().getJOMLibrary().getDocumentTypeDescription(objId.getDictionaryName().getFullName());
            Long typeSid = td.getSID();
            Integer sid = new Integer(objId.getSid());

            LibraryImpl libImpl = (LibraryImpl)getLibrary();
            libImpl.removeObjectFromCache(id);

            com.torrono.cms.t2.jom.ifc.Container doc = getJOMWorkspace().getDocument(typeSid, sid, Boolean.TRUE);
            SearchArgument sArg = new SearchArgument();
            Long relTypeSid = getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT");

            RelationshipResults results = doc.getChildren(relTypeSid,
                                                          td.getSID(), sArg);
          
            Iterator iter = results.toCollection().iterator();
            while(iter.hasNext())
            {
                com.torrono.cms.t2.jom.ifc.Item jomItem =
                            (com.torrono.cms.t2.jom.ifc.Item) iter.next();

                doc.deleteChild(relTypeSid, jomItem.getSID(), null, null);
            }

            message = "Purge Document:";
            activityDesc = "45";
            name = item.getName();

        } else {
            versionNumber = item.getVersionNumber();
            message = "Purge Version:";
            activityDesc = "46";
            name = "";
        }

        // Create an audit entry
        ArrayList auditColl = new ArrayList();
        auditColl.add(logRecoverOrPurgeItem(auditEntry, message, activityDesc, "", name, versionNumber));
        ArrayList arrayColl = ItemImpl.convertToArrays(auditColl,
                                                       null);  // no notifications here

        com.torrono.cms.t2.jom.ifc.TrashRecord  trashRecord = (com.torrono.cms.t2.jom.ifc.TrashRecord )((TrashItemImpl)item).getItem();
        trashRecord.purge((Content[])arrayColl.get(0), null);
    }


    private AuditEntry logRecoverOrPurgeItem(AuditEntry auditEntry, String message,
            String activityDesc, String id, String name, Integer auditVersionNumber) throws WorkteamException {

         AuditEntry retEntry = null;

         if (auditEntry == null) {
            retEntry = implicitLog(message, activityDesc, id, name, auditVersionNumber);
         } else {
            retEntry = explicitLog((DocumentAuditEntry)auditEntry, id, name, auditVersionNumber);
         }

         return retEntry;
    }



    /**
     * Recovers a document or version from the trash can.
     *
     * @param item the trash item to recover
     * @param newParent the container receiving the recovered item; if it is null or a
     * workspace, the item is recovered without a new parent.
     */
    public void recoverDeletedItem(TrashItem item, Container newParent)
              throws WorkteamException
    {
        recoverDeletedItem(item,newParent,null);
    }

    public void recoverDeletedItem(TrashItem item, Container newParent, AuditEntry auditEntry)
              throws WorkteamException
    {
        String id = item.getItemId();

        Class itemClass = ObjectIdImpl.getObjectTypeById(id);
        Integer sid = ObjectIdImpl.getSID(id);

        TypeDescription td = null;

        LibraryImpl libImpl = (LibraryImpl) getLibrary();

        td = libImpl.findTypeBasedOnItemClass(itemClass);

        com.torrono.cms.t2.jom.ifc.TrashRecord  trashRecord = (com.torrono.cms.t2.jom.ifc.TrashRecord )((TrashItemImpl)item).getItem();

        Class newParentClass = (newParent != null) ? newParent.getClass() : null;

        Integer versionNumber = null;
        Integer auditVersionNumber = null;
        String message = null;
        String activityDesc = null;
        String name = item.getName();
        String newParentId = null;
        String eventType = null;
        ObjectId objId = null;

        ArrayList auditColl = new ArrayList();
        ArrayList notifyColl = new ArrayList();
        ArrayList arrayColl = null;

        if ((newParentClass != null) && (!Workspace.class.isAssignableFrom(newParentClass))) {
            ContainerImpl newParentImpl = (ContainerImpl)newParent;

            if (Version.class.isAssignableFrom(itemClass)) {
                versionNumber = item.getVersionNumber();
                auditVersionNumber = versionNumber;
                message = "Recover Version:";
                activityDesc = "39";
                eventType = "VersionRestoredEvent";

                // for the version, implicit audit entry with name is parameters[0]
                auditColl.add(logRecoverOrPurgeItem(auditEntry, message, activityDesc, "", name, auditVersionNumber));

                ContainerImpl docParentImpl = (ContainerImpl)newParent.getParent();

                NotifiableUtility myNotifiableUtility = new NotifiableUtility(getContext(), (ObjectId)null);

                String vNumber = (versionNumber != null) ? versionNumber.toString() : null;
                NotificationEventItem eventItem = myNotifiableUtility.fireSystemEventInternal(eventType, vNumber);

                eventItem.setPropertyValue("BASE::OBSERVABLE_ITEM_PARENT_RSID", docParentImpl.getSID());

                TypeDescription parentTd = libImpl.findTypeBasedOnItemClass(docParentImpl.getClass());
                eventItem.setPropertyValue("BASE::OBSERVABLE_ITEM_PARENT_TSID", parentTd.getSID());

                notifyColl.add(eventItem);
                arrayColl = ItemImpl.convertToArrays(auditColl, notifyColl);
                trashRecord.recover((Content[])arrayColl.get(0), (Content[])arrayColl.get(1));
            } else {
                Long relTypeSID = getRelTypeSID(ContainerImpl.getParentChildRelationshipType(newParentClass, itemClass));
                versionNumber = item.getVersionNumber();
                auditVersionNumber = null;
                message = "Recover Document:";
                activityDesc = "38";
                eventType = "DocumentRestoredEvent";

                // for the document, implicit audit entry with name is parameters[0]
                auditColl.add(logRecoverOrPurgeItem(auditEntry, message, activityDesc, "", name, auditVersionNumber));

                NotifiableUtility myNotifiableUtility = new NotifiableUtility(getContext(), (ObjectId)null);
                NotificationEventItem eventItem = myNotifiableUtility.fireSystemEventInternal(eventType, name);

                eventItem.setPropertyValue("BASE::OBSERVABLE_ITEM_PARENT_RSID", ((ContainerImpl)newParent).getSID());

                TypeDescription parentTd = libImpl.findTypeBasedOnItemClass(newParent.getClass());
                eventItem.setPropertyValue("BASE::OBSERVABLE_ITEM_PARENT_TSID", parentTd.getSID());

                notifyColl.add(eventItem);
                arrayColl = ItemImpl.convertToArrays(auditColl, notifyColl);
                trashRecord.recover(newParentImpl.getSID(), relTypeSID, (Content[])arrayColl.get(0), (Content[])arrayColl.get(1));
            }
        } else {
            message = "Recover Document:";
            activityDesc = "38";
            eventType = "DocumentRestoredEvent";
            auditColl.add(logRecoverOrPurgeItem(auditEntry, message, activityDesc, "", name, auditVersionNumber));

            NotifiableUtility myNotifiableUtility = new NotifiableUtility(getContext(), (ObjectId)null);
            notifyColl.add(myNotifiableUtility.fireSystemEventInternal(eventType, name));
            arrayColl = ItemImpl.convertToArrays(auditColl, notifyColl);
            trashRecord.recover((Content[])arrayColl.get(0), (Content[])arrayColl.get(1));
        }
    }

    public void recoverDeletedItem0(com.torrono.cms.api.workteam.TrashItem item, Container newParent, AuditEntry auditEntry)
        throws WorkteamException {
        recoverDeletedItem(item, newParent, auditEntry);
    }

    // Set Default Audit Entry
    private void setDefaultLog(DocumentAuditEntryImpl auditEntryImpl, String name, Integer versionNumber, String targetObjId) throws WorkteamException {
        super.setDefaultLog(auditEntryImpl);
        if (targetObjId != null && targetObjId.length() > 0) {
            auditEntryImpl.setTargetItemId(targetObjId);
            auditEntryImpl.setTargetItemSID(ObjectIdImpl.getSID(targetObjId));
            TypeDescription td =
                ((LibraryImpl)getLibrary()).findTypeBasedOnItemClass(ObjectIdImpl.getObjectTypeById(targetObjId));
            auditEntryImpl.setTargetItemTypeSID(td.getSID());
        } else {
            auditEntryImpl.setTargetItemSID(WKSAuditLog.IntServerValue);
            auditEntryImpl.setTargetItemTypeSID(WKSAuditLog.LongServerValue);
        }

        if (auditEntryImpl.getActor() == null) {
            auditEntryImpl.setActor(getContext().getItLibrary().getLoggedOnUser());
        }

        if(versionNumber != null)   {
            auditEntryImpl.setVersionNumber(versionNumber);
        }

        Vector vec = new Vector();
        vec.add(name);
        if(versionNumber != null) {
            vec.add(versionNumber.toString());
        }

        auditEntryImpl.setParameters(vec);
    }

    protected AuditEntry implicitLog(String message, String activityTypeDesc, String targetObjId,
                                         String name, Integer versionNumber) throws WorkteamException {


        com.torrono.cms.api.workteam.Library lib = getContext().getItLibrary();
        ActivityType activityType = lib.getActivityType(activityTypeDesc);
        DocumentAuditEntryImpl auditEntryImpl = (DocumentAuditEntryImpl)createDocumentAuditEntry();
        auditEntryImpl.setMessage(message);
        auditEntryImpl.setActivityType(activityType);
        setDefaultLog(auditEntryImpl, name, versionNumber, targetObjId);
        return auditEntryImpl;
    }


    protected AuditEntry explicitLog(DocumentAuditEntry auditEntry, String targetObjId,
                                         String name, Integer versionNumber) throws WorkteamException {
        DocumentAuditEntryImpl auditEntryImpl = (DocumentAuditEntryImpl)auditEntry;
        setDefaultLog(auditEntryImpl, name, versionNumber, targetObjId);
        return auditEntryImpl;
    }

    public Collection fullTextMembersSearch(com.torrono.cms.api.workteam.SearchArgument searchArgument_,
                                            Collection trusteeTypes_) throws WorkteamException
    {
        SearchArgument jomSearchArgument = new SearchArgument();
        if (searchArgument_ instanceof MetadataSearchArgument)
        {
            MetadataSearchArgument mdSearchArgument = (MetadataSearchArgument)searchArgument_;
            jomSearchArgument.setSearchOnlyEnabledMetadata(mdSearchArgument.getSearchOnlyEnabledMetadata());
        }
        if(searchArgument_.getFullTextCondition() != null)
        jomSearchArgument.setFullTextCondition(searchArgument_.getFullTextCondition());
        jomSearchArgument.setItemsToReturn(searchArgument_.getItemsToReturn());
        jomSearchArgument.setItemsToSkip(searchArgument_.getItemsToSkip());


        Vector types = new Vector(trusteeTypes_.size());
        Iterator itTrusteeTypes = trusteeTypes_.iterator();
        int i = 0;
        while (itTrusteeTypes.hasNext())
        {
            Trustee.EnumTrusteeClass type = (Trustee.EnumTrusteeClass) itTrusteeTypes.next();
            types.add(new Integer(type.getType()));
            i++;
        }

        TrusteeResults results = ws.searchTrusteesByFullText(jomSearchArgument, types);

        boolean didFTSMatchesOverflow = results.didOverflow();
        TrusteeResultListImpl finalResults = new TrusteeResultListImpl(getContext(), results, didFTSMatchesOverflow);

        return finalResults;
    }

    public Collection searchMembersByFullText(com.torrono.cms.api.workteam.SearchArgument searchArgument_,
                                            Collection trusteeTypes_) throws WorkteamException
    {
        SearchArgument jomSearchArgument = new SearchArgument();
        if(searchArgument_.getFullTextCondition() != null)
        jomSearchArgument.setFullTextCondition(searchArgument_.getFullTextCondition());
        if (searchArgument_ instanceof MetadataSearchArgument)
        {
            MetadataSearchArgument mdSearchArgument = (MetadataSearchArgument)searchArgument_;
            jomSearchArgument.setSearchOnlyEnabledMetadata(mdSearchArgument.getSearchOnlyEnabledMetadata());
        }
        
        jomSearchArgument.setItemsToReturn(searchArgument_.getItemsToReturn());
        jomSearchArgument.setItemsToSkip(searchArgument_.getItemsToSkip());


        Vector types = new Vector(trusteeTypes_.size());
        Iterator itTrusteeTypes = trusteeTypes_.iterator();
        int i = 0;
        while (itTrusteeTypes.hasNext())
        {
            Trustee.EnumTrusteeClass type = (Trustee.EnumTrusteeClass) itTrusteeTypes.next();
            types.add(new Integer(type.getType()));
            i++;
        }

        TrusteeResults results = ws.searchTrusteesByFullText(jomSearchArgument, types);

        boolean didFTSMatchesOverflow = results.didOverflow();
        TrusteeResultListImpl finalResults = new TrusteeResultListImpl(getContext(), results, didFTSMatchesOverflow);

        return finalResults;
    }

    public Collection searchMemberChildren(TrusteeContainer parent,
                                          com.torrono.cms.api.workteam.SearchArgument searchArg) throws WorkteamException
    {
        Integer trusteeSid = (Integer)parent.getPropertyValue("BASE::SID");
        SearchArgument jomSearchArgument = new SearchArgument();
        jomSearchArgument.setCondition(searchArg.getProfileCondition());
        jomSearchArgument.setItemsToReturn(searchArg.getItemsToReturn());
        jomSearchArgument.setItemsToSkip(searchArg.getItemsToSkip());
        if (searchArg instanceof MetadataSearchArgument)
        {
            MetadataSearchArgument mdSearchArgument = (MetadataSearchArgument)searchArg;
            jomSearchArgument.setSearchOnlyEnabledMetadata(mdSearchArgument.getSearchOnlyEnabledMetadata());
        }
        
        if (!searchArg.getOrderBy().equals(""))
        {
            Long propSid = getContext().getJOMLibrary().getTrusteeTypeDescription("BASE::TRUSTEE").
            getPropertyDescription(searchArg.getOrderBy()).getSID();
            SearchOrder sOrder = new SearchOrder(propSid, true);
            jomSearchArgument.setSearchOrder(new Object[]{sOrder});
        }
        TrusteeResults results = ws.searchChildrenOf(trusteeSid, jomSearchArgument);

        boolean didFTSMatchesOverflow = results.didOverflow();
        TrusteeResultListImpl finalResults = new TrusteeResultListImpl(getContext(), results, didFTSMatchesOverflow);

        return finalResults;
    }


    public Collection searchGroupMembership(Group group,
                                          com.torrono.cms.api.workteam.SearchArgument searchArg) throws WorkteamException
    {
        Integer trusteeSid = (Integer)group.getPropertyValue("BASE::SID");
        SearchArgument jomSearchArgument = new SearchArgument();
        jomSearchArgument.setCondition(searchArg.getProfileCondition());
        jomSearchArgument.setItemsToReturn(searchArg.getItemsToReturn());
        jomSearchArgument.setItemsToSkip(searchArg.getItemsToSkip());
        if (searchArg instanceof MetadataSearchArgument)
        {
            MetadataSearchArgument mdSearchArgument = (MetadataSearchArgument)searchArg;
            jomSearchArgument.setSearchOnlyEnabledMetadata(mdSearchArgument.getSearchOnlyEnabledMetadata());
        }
        
        if (!searchArg.getOrderBy().equals(""))
        {
            Long propSid = getContext().getJOMLibrary().getTrusteeTypeDescription("BASE::TRUSTEE").
            getPropertyDescription(searchArg.getOrderBy()).getSID();
            SearchOrder sOrder = new SearchOrder(propSid, true);
            jomSearchArgument.setSearchOrder(new Object[]{sOrder});
        }
        TrusteeResults results = ws.searchGroupMembership(trusteeSid, jomSearchArgument);

        boolean didFTSMatchesOverflow = results.didOverflow();
        TrusteeResultListImpl finalResults = new TrusteeResultListImpl(getContext(), results, didFTSMatchesOverflow);

        return finalResults;
    }

    /**
     * getTrusteeById will return a trustee using it's ID. <BR>
     *
     * @param myId
     *            the ID to invoke this method with. <BR>
     * @return Trustee whose ID matches id passed in.
     * @exception WorkteamException
     */
    public Trustee getTrusteeById(String myId) throws WorkteamException
    {
        return (Trustee) getLibrary().getObjectById(myId);
    }

    public User getUserByLoginId(String loginID) throws WorkteamException {

        User user = null;

        SearchArgument sArg = new SearchArgument();

        // Search for a user without a logon domain
        sArg.setCondition("BASE::DOMAIN = null AND BASE::UID = \"" +
                          loginID.toUpperCase() + "\"");

        TrusteeResults tResults = getJOMWorkspace().searchTrustees(sArg);

        if (tResults.size() > 0) {
            user = (User)TrusteeImpl.getItTrustee(getContext(), tResults.trusteeAt(0));

        }

        return user;
    }


    /**
     * Searches trustees based on the domain and login id supplied.
     *
     * @param domainID
     *            the logon domain of the user to retrieve
     * @param loginID
     *            the login name of the user to retrieve
     * @return A User object
     * @exception WorkteamException
     */
    public User getUserByLoginId(String domainID, String loginID) throws WorkteamException
    {
        User user = null;

        SearchArgument sArg = new SearchArgument();

        sArg.setCondition("BASE::DOMAIN = \"" + domainID.toUpperCase() + "\"" +
                          " AND BASE::UID = \"" + loginID.toUpperCase() + "\"");

        TrusteeResults tResults = getJOMWorkspace().searchTrustees(sArg);

        if (tResults.size() > 0)
        {
            user = (User)TrusteeImpl.getItTrustee(getContext(), tResults.trusteeAt(0));
        }

        return user;
    }

    /**
     * Returns types that can be used to create a new category in the Library.
     *
     * @return The collection of types that can be used to create a new category.
     */
     public Collection getAllCategoryTypeDescriptions() throws WorkteamException{

         TypeDescriptionResults results = lib.getAllCategoryTypes();

         ArrayList retCollection = new ArrayList(results.size());
         for (int i=0; i < results.size(); i++)
            retCollection.add(new TypeDescriptionImpl(getContext().getItLibrary(),
                                                      results.typeAt(i)));

         return retCollection;
     }

     /**
      * Returns types that can be used to create a new category relationship in the Library.
      *
      * @return The collection of types that can be used to create a new category relationship.
      */
      public Collection getAllCategoryRelationshipTypeDescriptions()  throws WorkteamException{

          TypeDescriptionResults results = lib.getAllCategoryRelationshipTypes();

          ArrayList retCollection = new ArrayList(results.size());
          for (int i=0; i < results.size(); i++)
             retCollection.add(new TypeDescriptionImpl(getContext().getItLibrary(),
                                                       results.typeAt(i)));

          return retCollection;
      }


     /**
      * Marks this Workspace as a records management container.
      */
      public void markAsRecordsContainer() throws WorkteamException
      {
          getJOMWorkspace().setRMContainer();
      }

      /**
       * get IsRecordsContainer value
       * @return true if this Workspace is a records management container
       * @exception WorkteamException
       */
      public Boolean getIsRecordsContainer() throws WorkteamException
      {
          return (Boolean)getPropertyValue(IS_RECORDS_CONTAINER);
      }

      /**
       * Declares this workspace as a record.
       *
       * @param recordRetentionRule retention rule under which this record is to be registered.
       * @param auditEntry AuditEntry object
       */
      public void declareAsRecord(RetentionRule recordRetentionRule, AuditEntry auditEntry) throws WorkteamException
      {
          MetadataImpl mdImpl = (MetadataImpl)recordRetentionRule;
          Integer sid = null;
          if (mdImpl != null)
              sid = mdImpl.getSID();

          ArrayList auditColl = new ArrayList();
          if (auditEntry == null)
             auditEntry = DocumentAuditEntryImpl.create(getContext());

          super.setDefaultLog((AuditEntryImpl)auditEntry);
          if (recordRetentionRule != null)
              auditEntry.setMessage(recordRetentionRule.getName());
          auditColl.add(auditEntry);
          ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);
          getJOMWorkspace().declareRecord(sid,
                                          (Content[])arrayColl.get(0), // audit objs
                                          null); // notification objs

      }

      /**
       * Undeclares this workspace as a record.
       *
       * @param auditEntry AuditEntry object
       */
      public void undeclareAsRecord(AuditEntry auditEntry)  throws WorkteamException
      {
          ArrayList auditColl = new ArrayList();
          if (auditEntry == null)
              auditEntry = DocumentAuditEntryImpl.create(getContext());
          super.setDefaultLog((AuditEntryImpl)auditEntry);
          auditColl.add(auditEntry);
          ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);
          getJOMWorkspace().undeclareRecord(null,  // recordRetentionRuleSID
                                            (Content[])arrayColl.get(0), // audit objs
                                            null, // notification objs
                                            null); // LegalHoldContent
      }

      /**
       * Puts this workspace on legal hold.
       *
       * @param legalHold LegalHold object
       * @param auditEntry AuditEntry object
       */
      public void putLegalHold(LegalHold legalHold, AuditEntry auditEntry) throws WorkteamException
      {
          LegalHoldImpl lhImpl = (LegalHoldImpl)legalHold;
          Integer sid = null;
          if (lhImpl != null)
              sid = lhImpl.getSID();

          ArrayList auditColl = new ArrayList();
          if (auditEntry == null)
             auditEntry = DocumentAuditEntryImpl.create(getContext());
          super.setDefaultLog((AuditEntryImpl)auditEntry);
          if (lhImpl != null)
              auditEntry.setMessage(lhImpl.getName());
          auditColl.add(auditEntry);
          ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);
          getJOMWorkspace().putLegalHold(sid,
                                         (Content[])arrayColl.get(0),  // audit objs
                                         null); // notification objs
      }

      /**
       * Withdraws the legal hold of this workspace.
       *
       * @param auditEntry AuditEntry object
       */
      public void withdrawLegalHold(AuditEntry auditEntry) throws WorkteamException
      {
          ArrayList auditColl = new ArrayList();
          if (auditEntry == null)
              auditEntry = DocumentAuditEntryImpl.create(getContext());
          super.setDefaultLog((AuditEntryImpl)auditEntry);
          auditColl.add(auditEntry);
          ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);
          getJOMWorkspace().withdrawLegalHold(null,  // legalHoldSID
                                              null,  // recordSids
                                              (Content[])arrayColl.get(0), // audit objs
                                              null); // notification objs
      }

      /**
       * Checks whether this workspace is on legal hold or not.
       * @return true if the workspace is on legal hold
       */
      public boolean isOnLegalHold() throws WorkteamException
      {
          return getJOMWorkspace().isOnLegalHold();
      }

      /**
       * Checks whether this workspace is declared as a record or not.
       * @return true if the workspace is declared as a record
       */
      public boolean isDeclaredAsRecord() throws WorkteamException
      {
          return getJOMWorkspace().isDeclaredAsRecord();
      }

      /**
       * Destroys the workspace record together with its contents.
       * @see Workspace#delete
       */
      public void destroy() throws WorkteamException
      {
          ws.destroyRecord(DOCUMENT_TYPES_TO_DELETE_ON_WORKSPACE_DELETE,
                           CONTENT_TYPES_TO_DELETE_ON_WORKSPACE_DELETE,
                           true);
      }

      /**
       * sets destruction date.
       *
       * @param destructionDate the destruction date
       * @param auditEntry AuditEntry object
       */
      public void setDestructionDate(Date destructionDate, AuditEntry auditEntry) throws WorkteamException
      {
          ArrayList auditColl = new ArrayList();
          if (auditEntry == null)
              auditEntry = DocumentAuditEntryImpl.create(getContext());
          super.setDefaultLog((AuditEntryImpl)auditEntry);
          auditColl.add(auditEntry);
          ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);
          getJOMWorkspace().setDestructionTime(destructionDate,
                                               (Content[])arrayColl.get(0), // audit objs
                                               null); // notification objs
      }

      /**
       * Sets the property value by passing in the type and value to be updated.
       *
       * @param propertyName
       *            name of the property to set the value for.
       * @param value
       *            value to set.
       */
      public void setPropertyValue(String propertyName, Object value)
           throws WorkteamException
      {
          // modified-by properties are maintained internally and are not set here
          if(propertyName.equals(MODIFIED_BY_TRUSTEE)||
             propertyName.equals(MODIFIED_BY)) return;
          else super.setPropertyValue(propertyName,value);
      }



}
