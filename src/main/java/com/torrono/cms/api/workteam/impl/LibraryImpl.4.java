package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.LegalHold;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.api.workteam.MetadataRelationship;
import com.torrono.cms.api.workteam.MetadataSearchArgument;
import com.torrono.cms.api.workteam.Realm;
import com.torrono.cms.api.workteam.RetentionRule;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.MetadataRelationshipResults;
import com.torrono.cms.t2.jom.ifc.MetadataResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.TrusteeResults;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class LibraryImpl implements Library {
    private com.torrono.cms.t2.jom.ifc.Library myJomLibrary;

    /**
     * Fetch the workspaces and catalogs with the given object ids. Ids of
     * other object types are ignored.
     */
    public Collection getWorkspacesById(Collection ids) throws WorkteamException {
        Vector retV = new Vector();
        if (ids.size() > 0) {
            StringBuffer fStrBuf = new StringBuffer("BASE::SID IN (");
            StringBuffer wStrBuf = new StringBuffer("BASE::SID IN (");
            boolean first = true;
            Iterator iter = ids.iterator();
            while (iter.hasNext()) {
                String id = (String) iter.next();
                String typeStr = ObjectIdImpl.getObjectType(id);
                if (!typeStr.equals("BASE::WORKSPACE") && !typeStr.equals("APP::CATALOG")) {
                    continue;
                }
                if (!first) {
                    fStrBuf.append(',');
                    wStrBuf.append(',');
                }
                first = false;
                fStrBuf.append(ObjectIdImpl.getSID(ObjectIdImpl.getParentObjectId(id)));
                wStrBuf.append(ObjectIdImpl.getSID(id));
            }
            fStrBuf.append(')');
            wStrBuf.append(')');
            // find the parent facilities first, then search each of them for the workspaces
            com.torrono.cms.api.workteam.SearchArgument sArg = new com.torrono.cms.api.workteam.SearchArgument();
            sArg.setProfileCondition(fStrBuf.toString());
            Collection fColl = searchFacilities(sArg);
            sArg = new com.torrono.cms.api.workteam.SearchArgument();
            sArg.setProfileCondition(wStrBuf.toString());
            iter = fColl.iterator();
            while (iter.hasNext()) {
                Facility facility = (Facility) iter.next();
                Collection wColl = facility.searchWorkspaces(sArg);
                retV.addAll(wColl);
            }
            return retV;
        }
        return retV;
    }

    /**
     * Fetch the facilities with the given object ids. Ids of other object
     * types are ignored.
     */
    public Collection getFacilitiesById(Collection ids) throws WorkteamException {
        Collection fColl = new Vector();
        if (ids.size() > 0) {
            StringBuffer fStrBuf = new StringBuffer("BASE::SID IN (");
            boolean first = true;
            Iterator iter = ids.iterator();
            while (iter.hasNext()) {
                String id = (String) iter.next();
                String typeStr = ObjectIdImpl.getObjectType(id);
                if (typeStr.equals("APP::FACILITY")) {
                    if (!first) {
                        fStrBuf.append(',');
                    }
                    first = false;
                    fStrBuf.append(ObjectIdImpl.getSID(id));
                }
            }
            fStrBuf.append(')');
            com.torrono.cms.api.workteam.SearchArgument sArg = new com.torrono.cms.api.workteam.SearchArgument();
            sArg.setProfileCondition(fStrBuf.toString());
            fColl = searchFacilities(sArg);
            return fColl;
        }
        return fColl;
    }

    public User getUserByLoginId(String loginID) throws WorkteamException {
        User user = null;
        SearchArgument sArg = new SearchArgument();
        sArg.setCondition(
            new StringBuffer()
                    .append("BASE::DOMAIN = null AND BASE::UID = \"")
                    .append(loginID.toUpperCase())
                    .append("\"")
                    .toString());
        TrusteeResults tResults = myJomLibrary.searchTrustees(sArg);
        if (tResults.size() > 0) {
            user = (User)TrusteeImpl.getItTrustee(new Context(this),tResults.trusteeAt(0));
        }
        return user;
    }

    public User getUserByLoginId(String domainID, String loginID)
            throws WorkteamException {
        User user = null;
        SearchArgument sArg = new SearchArgument();
        sArg.setCondition(
            new StringBuffer()
                    .append("BASE::DOMAIN = \"")
                    .append(domainID.toUpperCase())
                    .append("\"")
                    .append(" AND ")
                    .append("BASE::UID = \"")
                    .append(loginID.toUpperCase())
                    .append("\"")
                    .toString());
        TrusteeResults tResults = myJomLibrary.searchTrustees(sArg);
        if (tResults.size() > 0) {
            user = (User)TrusteeImpl.getItTrustee(new Context(this),tResults.trusteeAt(0));
        }
        return user;
    }

    public User getLoggedOnUser() throws WorkteamException {
        User retUser = null;
        Trustee jomTrustee = myJomLibrary.getLoggedOnTrustee();
        if (jomTrustee != null) {
            retUser = (User)TrusteeImpl.getItTrustee(new Context(this),jomTrustee);
        }
        return retUser;
    }
    
    public Class getObjectTypeById(String objID) throws WorkteamException {
        return ObjectIdImpl.getObjectTypeById(objID);
    }
        
    /* do not call this method */
    public String getParentObjectId(String objID) throws WorkteamException {
        // This is no longer supported
        throw new WorkteamException("Method no longer supported");
    }

    public String getWorkspaceId(String objID) throws WorkteamException {
        ObjectId oid;
        for (oid = new ObjectId(objID);oid != null;oid = oid.getParent())
        {
            if(oid.isWorkspaceId() || oid.isCatalogId() || oid.isFacilityId())
                  break;
        }
        return oid.toString();
    }

    public TrusteeContainer getRootTrustee() throws WorkteamException {
        TrusteeContainer root = null;
        root = (TrusteeContainer)TrusteeImpl.getItTrustee(new Context(this), myJomLibrary.getDirectoryRoot());
        return root;
    }

    public Realm createRealm() throws WorkteamException {
        Trustee newTrustee = myJomLibrary.createTrustee();
                newTrustee.setPropertyValue(
            "BASE::PARENT_TRUSTEE_RSID",
            myJomLibrary.getDirectoryRoot().getSID());
        newTrustee.setPropertyValue(
            "BASE::DIT_CLASS",
            new Integer(com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.REALMCLASS.getType()));
        return (Realm) TrusteeImpl.getItTrustee(new Context(this), newTrustee);
    }

    /**
     * Perform a search on the trustee table.
     *
     * @param searchArgument contains the profile condition
     * @return a collection of Trustee objects(Com.imanage.cms.api.workteam.Trustee)
     * @exception WorkteamException when the member collection can't be
     * constructed
     * @see
     * com.torrono.cms.api.workteam.impl.TrusteeImpl
     * @see com.torrono.cms.api.workteam.impl.Context
     */
    public Collection searchTrustees(
        com.torrono.cms.api.workteam.SearchArgument searchArgument)
        throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg =
            new com.torrono.cms.t2.jom.ifc.SearchArgument();
        jomSearchArg.setCondition(searchArgument.getProfileCondition());
        jomSearchArg.setFullTextCondition(searchArgument.getFullTextCondition());
        jomSearchArg.setItemsToReturn(searchArgument.getItemsToReturn());
        jomSearchArg.setItemsToSkip(searchArgument.getItemsToSkip());

        if (searchArgument instanceof MetadataSearchArgument) {
            MetadataSearchArgument mdSearchArgument =
                (MetadataSearchArgument) searchArgument;
            jomSearchArg.setSearchOnlyEnabledMetadata(
                mdSearchArgument.getSearchOnlyEnabledMetadata());
        }

        if (!searchArgument.getOrderBy().equals("")) {
            Long propSid =
                this
                    .getJOMLibrary()
                    .getTrusteeTypeDescription("BASE::TRUSTEE")
                    .getPropertyDescription(
                    searchArgument.getOrderBy())
                    .getSID();
            SearchOrder sOrder = new SearchOrder(propSid, true);
            jomSearchArg.setSearchOrder(new Object[] { sOrder });
        }
        TrusteeResults tr = myJomLibrary.searchTrustees(jomSearchArg);
        TrusteeResultListImpl finalResults =
            new TrusteeResultListImpl(new Context(this), tr);
        return finalResults;

    }

    public List getTrusteeSidsFromReplicationIds(List lstOfRepIDs_)
        throws WorkteamException {
        List lstResults = new LinkedList();
        if (lstOfRepIDs_ == null || lstOfRepIDs_.size() == 0)
            return lstResults;
        Integer workspaceSid =
            com.torrono.cms.t2.jom.ifc.Item.NULL_SID;

        CustomCallParameters ccp = myJomLibrary.createCustomCallParameters();

        String[] replicationIds = new String[lstOfRepIDs_.size()];

        for (int i = 0; i < lstOfRepIDs_.size(); i++)
        {
            String repId = (String)lstOfRepIDs_.get(i);
            replicationIds[i] = repId;
        }

        ccp.setParameter("trusteeReplicationIds", replicationIds);

        CustomCallResults ccr =
            myJomLibrary.customCall(
                workspaceSid,
                "com.torrono.cms.t1.service.compositebeans.workteam.rootedsearch",
                "CmsGetTrusteeSidsFromReplicationIdsBean",
                ccp);

        Integer[] sids = ccr.getIntegerArrayResults("trusteeSids");

        for (int i = 0; i < sids.length; i++) {
            lstResults.add(sids[i]);
        }

        return lstResults;
    }

    /**
     * Perform a full text search on the trustee table.
     *
     * @param   searchArgument_ contains the full text condition
     * @param   trusteeTypes_ contains a set of Trustee types
     * @return a collection of Trustee objects(Com.imanage.cms.api.workteam.Trustee)
     * @exception WorkteamException when the member collection can't be
     * constructed
     * @see
     * com.torrono.cms.api.workteam.impl.TrusteeImpl
     * @see com.torrono.cms.api.workteam.impl.Context
     */

    public Collection searchTrusteesByFullText(
        com.torrono.cms.api.workteam.SearchArgument searchArgument_,
        Collection trusteeTypes_)
        throws WorkteamException {

        CustomCallParameters ccp = myJomLibrary.createCustomCallParameters();

        if (searchArgument_.getFullTextCondition() != null) {
            ccp.setParameter(
                "FULL_TEXT_CONDITION",
                searchArgument_.getFullTextCondition());
        }


        ccp.setParameter("FILTER_MEMBERS",
                         new Boolean(false));

        ccp.setParameter(
            "FTS_RESULT_SIZE",
            searchArgument_.getItemsToReturn());
            
        

        Integer[] types = new Integer[trusteeTypes_.size()];
        Iterator itTrusteeTypes = trusteeTypes_.iterator();
        int i = 0;
        while (itTrusteeTypes.hasNext())
        {
            com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass type =
                (com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass) itTrusteeTypes.next();
            types[i] = new Integer(type.getType());
            i++;
        }

        ccp.setParameter("TRUSTEE_TYPES", types);

        Integer workspaceSid =
            com.torrono.cms.t2.jom.ifc.Item.NULL_SID;
        CustomCallResults ccr =
            myJomLibrary.customCall(
                workspaceSid,
                "com.torrono.cms.t1.service.compositebeans.workteam.searchworkspacemembers",
                "CmsFullTextTrusteeSearchBean",
                ccp);

        Boolean didFTSMatchesOverflow =
            ccr.getBooleanResult("FTS_OVERFLOW");

        Trustee[] jomTrustees =
            ccr.getTrusteeResults(myJomLibrary, workspaceSid, "RESULT_TRUSTEES");

        TrusteeResultListImpl finalResults =
            new TrusteeResultListImpl(
                new Context(this),
                jomTrustees,
                didFTSMatchesOverflow.booleanValue());
        return finalResults;

    }

    /**
     * Fetch a specified Trustee by replication ID
     *
     * @param replicationID_  The replication ID
     * @return com.torrono.cms.api.workteam.Trustee
     * @exception WorkteamException
     */
    public com.torrono.cms.api.workteam.Trustee
      getTrusteeByReplicationID(String replicationID_) throws WorkteamException
    {
      Trustee trustee =
        myJomLibrary.getTrusteeByReplicationId(replicationID_);
      return TrusteeImpl.getItTrustee(new Context(this), trustee) ;
    }

    /**
     * Fetch a specified Trustee by Trustee SID
     *
     * @param trusteeSID  The Trustee SID
     * @return com.torrono.cms.api.workteam.Trustee
     * @exception WorkteamException
     */
    public com.torrono.cms.api.workteam.Trustee
      getTrustee(Integer trusteeSID) throws WorkteamException
    {
      Trustee trustee = myJomLibrary.getTrustee(trusteeSID);
      return TrusteeImpl.getItTrustee(new Context(this), trustee) ;
    }

    public String getName() throws WorkteamException {
        return myJomLibrary.getLibraryName();
    }

    private Context globalContext;
    private void initContext() throws WorkteamException
    {
        if (globalContext==null)
            globalContext = new Context(this);
    }

    public com.torrono.cms.api.workteam.TypeDescription getMetadataTypeDescription(String typeName)
        throws WorkteamException {
        return new TypeDescriptionImpl(
            this,
            myJomLibrary.getMetadataTypeDescription(typeName));
    }

    public Metadata createMetadata(String typeName)
        throws WorkteamException {
        return MetadataImpl.create(this, typeName);
    }

    public Collection searchMetadata(
        String typeName,
        com.torrono.cms.api.workteam.SearchArgument search)
        throws WorkteamException {
        MetadataResults mdResults = searchMetaTable(typeName, search);

        Vector realResults = new
            Vector(mdResults.size());

        for (int i=0; i < mdResults.size(); i++)
        {
            realResults.add(
                new MetadataImpl(this, mdResults.metadataAt(i)));
        }

        search.setOverflow(mdResults.didOverflow());
        return realResults;
    }

    public void deleteMetadata(
        Metadata item)
        throws WorkteamException {

        MetadataImpl myMetaImpl = (MetadataImpl) item;
        myMetaImpl.delete();
    }
    
    public Metadata getMetadata(String typeName, Integer metadataSID)
        throws WorkteamException{
        Metadata retMD = null;
        Vector sidV = new Vector();
        sidV.add(metadataSID);
        Collection mdColl = MetadataImpl.fetchMetadata(this.getContext(), typeName,sidV);
        if(mdColl.size() > 0){
            retMD = (Metadata)mdColl.iterator().next();
        }
        return retMD;
    }

    public com.torrono.cms.api.workteam.TypeDescription getMetadataRelationshipTypeDescription(String typeName)
        throws WorkteamException {
        return new TypeDescriptionImpl(this, myJomLibrary.getMetadataRelationshipTypeDescription(typeName));
    }

    public MetadataRelationship createMetadataRelationship(String typeName)
        throws WorkteamException {
        return MetadataRelationshipImpl.create(this, typeName);
    }

    public Collection searchMetadataRelationships(
        String typeName,
        com.torrono.cms.api.workteam.SearchArgument search)
        throws WorkteamException {
        MetadataRelationshipResults mdResults =
            searchMetaRelationshipTable(typeName, search);

        Vector realResults = new Vector(mdResults.size());

        for (int i=0; i < mdResults.size(); i++)
        {
            realResults.add(
                new MetadataRelationshipImpl(this, mdResults.metadataRelationshipAt(i)));
        }

        search.setOverflow(mdResults.didOverflow());
        return realResults;
    }

    public void deleteMetadataRelationship(
        MetadataRelationship item)
        throws WorkteamException {
        MetadataRelationshipImpl myMetaRelationshipImpl =
            (MetadataRelationshipImpl) item;
        myMetaRelationshipImpl.delete();
    }

    public MetadataRelationship getMetadataRelationship(
        String typeName,
        Integer metadataRelationshipSID)
        throws WorkteamException {
        TypeDescriptionImpl metadataRelationshipType =
            (TypeDescriptionImpl) getMetadataRelationshipTypeDescription(typeName);
        return new MetadataRelationshipImpl(
            this,
            myJomLibrary.getMetadataRelationship(
                metadataRelationshipType.getSID(),
                metadataRelationshipSID));
    }

    public void deleteSecurityPolicy(SecurityPolicy securityPolicy)
        throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.SecurityPolicy sp =
            ((SecurityPolicyImpl) securityPolicy).getJOMSecurityPolicy();
        sp.delete();
    }

    public void resetCache() throws WorkteamException {
    }

    private Session mySession;

    public Session getSession() {
        return mySession;
    }

    public ApplicationFormat createApplicationFormat()
        throws WorkteamException {
        initContext();
        return ApplicationFormatImpl.create(globalContext);
    }

    public void deleteApplicationFormat(ApplicationFormat applicationFormat)
        throws WorkteamException {
        ((ApplicationFormatImpl) applicationFormat).delete();
    }

    public Collection getApplicationFormat(String name)
        throws WorkteamException {
        com.torrono.cms.api.workteam.SearchArgument searchArgument =
            new com.torrono.cms.api.workteam.SearchArgument();
        searchArgument.setProfileCondition(
            new StringBuffer("BASE::NAME = \"")
                .append(name)
                .append("\"")
                .toString());
        MetadataResults mdResults =
            searchMetaTable("BASE::APP_FORMAT", searchArgument);

        Vector realResults = new Vector(mdResults.size());

        for (int i=0; i < mdResults.size(); i++)
        {
            realResults.add(new ApplicationFormatImpl(this, mdResults.metadataAt(i)));
        }

        return realResults;
    }

    public ApplicationFormat getApplicationFormat(Integer sid)
        throws WorkteamException {
        TypeDescriptionImpl metadataType =
            (TypeDescriptionImpl) getMetadataTypeDescription("BASE::APP_FORMAT");

        return new ApplicationFormatImpl(this,  myJomLibrary.getMetadata(metadataType.getSID(), sid));
    }

    public Collection getAllApplicationFormats() throws WorkteamException
    {
        MetadataResults mdResults =
            searchMetaTable("BASE::APP_FORMAT", new com.torrono.cms.api.workteam.SearchArgument());

        Vector realResults = new Vector(mdResults.size());

        for (int i=0; i < mdResults.size(); i++)
        {
            realResults.add(new ApplicationFormatImpl(this, mdResults.metadataAt(i)));
        }

        return realResults;
    }

    public RetentionRule createRetentionRule()
        throws WorkteamException {
        initContext();
        return RetentionRuleImpl.create(globalContext);
    }

    public Collection searchRetentionRules(com.torrono.cms.api.workteam.SearchArgument searchArg) throws WorkteamException {
        MetadataResults mdResults =
            searchMetaTable("BASE::RETENTION_RULE", searchArg);

        Vector realResults = new Vector(mdResults.size());

        for (int i=0; i < mdResults.size(); i++) {
            realResults.add(new RetentionRuleImpl(this, mdResults.metadataAt(i)));
        }
        searchArg.setOverflow(mdResults.didOverflow());
        return realResults;
    }

    public Collection getAllRetentionRules() throws WorkteamException
    {
        return searchRetentionRules(new com.torrono.cms.api.workteam.SearchArgument());
    }

    public LegalHold createLegalHold() throws WorkteamException {
        initContext();
        return LegalHoldImpl.create(globalContext);
    }

    public Collection searchLegalHolds(com.torrono.cms.api.workteam.SearchArgument searchArg) throws WorkteamException {
        MetadataResults mdResults = searchMetaTable("BASE::LEGAL_HOLD", searchArg);

        Vector realResults = new Vector(mdResults.size());

        for (int i=0; i < mdResults.size(); i++) {
            realResults.add(new LegalHoldImpl(this, mdResults.metadataAt(i)));
        }
        searchArg.setOverflow(mdResults.didOverflow());
        return realResults;
    }

    public Collection getAllLegalHolds() throws WorkteamException {
        return searchLegalHolds(new com.torrono.cms.api.workteam.SearchArgument());
    }

    public ActivityType getActivityType(String id) throws WorkteamException {
        return this.getActivityType(new Integer(id));
    }

    public ActivityType createActivityType(String description) throws WorkteamException{
        ActivityType retType = ActivityTypeImpl.create(new Context(this));
        retType.setDescription(description);
        return retType;
    }

    public ActivityType createActivityType() throws WorkteamException{
        return ActivityTypeImpl.create(new Context(this));
    }

    private MetadataResults searchMetaTable(String typeName, com.torrono.cms.api.workteam.SearchArgument search)
        throws WorkteamException {
        TypeDescriptionImpl metadataType = (TypeDescriptionImpl)getMetadataTypeDescription(typeName);
        com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument();
        jomSearchArg.setCondition(search.getProfileCondition());
        jomSearchArg.setFullTextCondition(search.getFullTextCondition());
        jomSearchArg.setItemsToReturn(search.getItemsToReturn());
        jomSearchArg.setItemsToSkip(search.getItemsToSkip());

        // only the first order criteria item is used
        Collection orderColl = search.getOrderCriteria();
        if (orderColl.size() > 0) {
            com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem orderBy =
                (com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem)orderColl.iterator().next();
            Long propSid =
                metadataType.getJomTypeDescription().getPropertyDescription(orderBy.getPropertyName())
                    .getSID();
                com.torrono.cms.t2.jom.ifc.SearchOrder sOrder = new com.torrono.cms.t2.jom.ifc.SearchOrder(propSid, orderBy.getIsAscending());
            jomSearchArg.setSearchOrder(new Object[] {sOrder});
        }

        // order by propertyName, ascending
        if (!search.getOrderBy().equals("")) {
            Long propSid =
                metadataType.getJomTypeDescription().getPropertyDescription(search.getOrderBy())
                    .getSID();
            com.torrono.cms.t2.jom.ifc.SearchOrder sOrder = new com.torrono.cms.t2.jom.ifc.SearchOrder(propSid, true);
            jomSearchArg.setSearchOrder(new Object[] { sOrder });
        }

        return myJomLibrary.searchMetadata(metadataType.getSID(), jomSearchArg);
    }

    private MetadataRelationshipResults searchMetaRelationshipTable(String typeName, com.torrono.cms.api.workteam.SearchArgument search)
        throws WorkteamException {
        TypeDescriptionImpl metadataRelationshipType =
            (TypeDescriptionImpl) getMetadataRelationshipTypeDescription(typeName);
        com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument();
        jomSearchArg.setCondition(search.getProfileCondition());
        jomSearchArg.setFullTextCondition(search.getFullTextCondition());
        jomSearchArg.setItemsToReturn(search.getItemsToReturn());
        jomSearchArg.setItemsToSkip(search.getItemsToSkip());
        // order by propertyName, ascending
        if (!search.getOrderBy().equals("")) {
            Long propSid =
                metadataRelationshipType.getJomTypeDescription().getPropertyDescription(search.getOrderBy())
                    .getSID();
            com.torrono.cms.t2.jom.ifc.SearchOrder sOrder = new com.torrono.cms.t2.jom.ifc.SearchOrder(propSid, true);
            jomSearchArg.setSearchOrder(new Object[] { sOrder });
        }

        return myJomLibrary.searchMetadataRelationship(metadataRelationshipType.getSID(), jomSearchArg);
    }
}
