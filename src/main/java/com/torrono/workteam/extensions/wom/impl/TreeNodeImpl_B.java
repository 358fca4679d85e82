/*
 * Wraps one node of a subtree query result and turns it, lazily, into objects of the workteam API:
 * the node's item, its effective access, its worklet parameters, its versions and several overflow
 * flags. The raw data comes from one of two sources, a CustomCallResults record or a
 * TablePropertyTreeNode, and every getter checks the record first and falls back to the table
 * node. The node's parent is known either as a Container, as a parent id string, or not at all
 * when the item is handed in directly, and getItem picks its construction path from that. Most
 * results are cached in fields on first use, so later calls return the same objects, while isFake
 * is read from the source again on each call.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.ContainerImpl;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.ParameterImpl;
import com.torrono.cms.api.workteam.impl.SecurityPolicyImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.constants.CustomCallConstants.tree.GetSubTree;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.TablePropertyTreeNode;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.cms.t2.jom.impl.ContentImpl;
import com.torrono.cms.t2.jom.impl.ContentType;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Each constructor sets exactly one data source (ccr or myNode) and leaves the other null, and
 * that choice decides every branch below; the node-based constructors also take the project
 * overflow flag, because hasProjectOverflow reads it from a field rather than from the node.
 */
public class TreeNodeImpl_B implements TreeNode {

    /**
     * Consulted only when ccr is null; with a ccr the flag comes from the "projectOverflow" result
     * instead.
     */
    private boolean myProjectOverflow;
    /**
     * Custom call result for this node; when non-null it takes precedence over myNode in every
     * getter.
     */
    private CustomCallResults ccr;
    /**
     * Table tree node used as the data source whenever ccr is null.
     */
    private TablePropertyTreeNode myNode;

    /**
     * Raw item loaded from the data source inside getItem and then wrapped into the API item.
     */
    private Item jomItem;
    /**
     * Set only by the Container-based constructors; getItem needs it to resolve the relationship
     * type when no parent id is given.
     */
    private ContainerImpl womParent;
    private String womParentId;
    /**
     * Not derived from the data source; it holds whatever the last setChildNodes call supplied,
     * and stays null until then.
     */
    private Vector childNodes;
    /**
     * Cache for getAllWorkletDataParameters; once set it is returned as is, including when it is
     * empty.
     */
    private Collection parameters;
    private SecurityPolicy.Access access;
    private com.torrono.cms.api.workteam.Item item;
    private Vector versionV;
    /**
     * Supplies the JOM library, the workspace SID and the item library used while building API
     * objects.
     */
    private Context context;

    TreeNodeImpl_B(Context context, Container womParent, 
                            CustomCallResults ccr) 
    {
        this.context=context;
        this.womParent=(ContainerImpl) womParent;
        this.ccr=ccr;
    }

    TreeNodeImpl_B(Context context, Container womParent, 
                            TablePropertyTreeNode node, boolean bProjectOverflow) 
    {
        this.context=context;
        this.womParent=(ContainerImpl) womParent;
        this.myNode = node;
        this.myProjectOverflow = bProjectOverflow;
    }

    TreeNodeImpl_B(Context context, String womParentId, 
                            CustomCallResults ccr) 
    {
        this.context=context;
        this.womParentId=womParentId;
        this.ccr=ccr;
    }

    TreeNodeImpl_B(Context context, String womParentId, 
                            TablePropertyTreeNode node, boolean bProjectOverflow) 
    {
        this.context=context;
        this.womParentId=womParentId;
        this.myNode = node;
        this.myProjectOverflow = bProjectOverflow;
    }

    TreeNodeImpl_B(Context context, CustomCallResults ccr, 
                            com.torrono.cms.api.workteam.Item item)
    {
        this.context=context;
        this.item=item;
        this.ccr=ccr;
    }

    TreeNodeImpl_B(Context context, TablePropertyTreeNode node, 
                            com.torrono.cms.api.workteam.Item item, boolean bProjectOverflow)
    {
        this.context=context;
        this.item=item;
        this.myNode = node;
        this.myProjectOverflow = bProjectOverflow;
    }

    public SecurityPolicy.Access getEffectiveAccess() throws WorkteamException
    {
        // Fake nodes never get an access object, so for them this returns null unless access was
        // already set; for real nodes the result is built once and cached.
        if ((!isFake()) && (access==null)) {
            if (ccr!=null) {
                // With a ccr the mask is read from the "accessMask" integer result.
                access=new SecurityPolicyImpl.AccessImpl(
                                    ccr.getIntegerResult("accessMask"));
            } else {
            // Without a ccr the same mask comes from the table node property, so myNode must be
            // set here.
            Integer intAccessMask = myNode.getIntProperty(GetSubTree.TablePropertyResults.ACCESS_MASK_NAME);
            access=new SecurityPolicyImpl.AccessImpl(intAccessMask);
            }
        }
        return access;
    }

    public Collection getAllWorkletDataParameters() throws WorkteamException  {
        // The parameter list is built on the first call only, whether the node is fake or not.
        if (parameters==null) {
            Collection newParameters=new Vector();
            // Both branches decode parameter records against the "APP::PARAMETER" content type
            // description, so that description must be available from the JOM library.
            TypeDescription td = context.getJOMLibrary()
                                .getContentTypeDescription("APP::PARAMETER");
            Content[] params=null;
            if (ccr == null) {
                // Each list entry is expected to be a MapProperty record; any other element type
                // fails the cast below with a ClassCastException.
                List lpParams = myNode.getList(GetSubTree.TablePropertyResults.PARAMS_NAME);
                params = new Content[lpParams.size()];
                MapProperty record = null;
                // The description is cast to the concrete ContentType because ContentImpl is built
                // from that type plus the raw record.
                ContentType conType = (ContentType) td;
                for (int i=0;i<lpParams.size();i++) {
                    record = (MapProperty) lpParams.get(i);
                    params[i] = new ContentImpl(conType,record);
                }
            }
            else {
                // With a ccr the records are decoded directly from the "params" result.
                params=ccr.getContentResults(td,"params");
            }
            // Every parameter is bound to this node's API item, so this loop can trigger the full
            // getItem construction; an empty array leaves an empty collection that is still
            // cached.
            for (int i=0; i<params.length; i++) {
                newParameters.add(new ParameterImpl(context,getItem(),params[i]));
            }
            parameters=newParameters;
        }
        return parameters;
    }


    public com.torrono.cms.api.workteam.Item getItem() throws WorkteamException  {
        // Work happens only for non-fake nodes that have no item yet; the item-based constructors
        // set item up front, so for them this returns the supplied item unchanged.
        if ((!isFake()) && (item==null)) {
            if (ccr != null) {
                // The raw item is read from the "object", "typeID" and "docOrContent" results and
                // resolved in the current workspace.
                jomItem=ccr.getItemResults(context.getJOMLibrary(),
                                            "object","typeID",
                                            "docOrContent",
                                            context.getJOMWorkspace().getSID());
            } else {
                // Reached only when both sources are null, which leaves nothing to load the item
                // from.
                if (myNode == null) { throw new WorkteamException("Invalid State Neither CCR or TableTreeNode is Set."); }
                jomItem = myNode.getItemResultFromTableTreeNode(context.getJOMLibrary(),
                                    GetSubTree.TablePropertyResults.OBJECT,
                                    GetSubTree.TablePropertyResults.TYPE_ID_NAME,
                                    GetSubTree.TablePropertyResults.IS_DOC_OR_CONTENT_NAME, 
                                    context.getJOMWorkspace().getSID());               
                
            }
            // A known parent id hands construction to ContainerImpl.createChild; otherwise the
            // item is built here from the type maps and the Container parent.
            if (womParentId!=null) {
                item=ContainerImpl
                    .createChild(context,womParentId,jomItem);
            } else {
                /* If womParentId is null, then we create item */
                TypeDescription td=jomItem.getTypeDescription();
                BundleLibrary lib=(BundleLibrary)context.getItLibrary();
                /* first we map TypeDescription this object to a BundleImplId object in
                order to get the bundle accessor class, and then we can call its
                constructor
                */
                Integer key=(Integer)objTypeToBundleIdClassMap
                                                        .get(td.getName());
                // An unknown type name stops here, before any class lookup.
                if (key==null)
                    throw new WorkteamException(""
                        +"Bundle Item Impl Constructor for TypeDescription: "
                        +td.getName()+" is not available.");
                // Every key placed in the first map is also placed in the second, so this null
                // check matters only if the static block loses a pairing.
                Class itemClass=(Class)bundleIdToBundleClassMap.get(key);
                if (itemClass==null)
                    throw new WorkteamException(""
                        +"Bundle Item Impl Constructor for TypeDescription: "
                        + td.getName() + " with key value: " 
                        + key.intValue() + " is not available.");
                // The relationship type depends on both the parent's runtime class and the
                // resolved item class, and the parent then turns that type into the SID passed to
                // each constructor.
                String strRelType = ContainerImpl.getParentChildRelationshipType(womParent.getClass(),itemClass);
                Long relTypeSID = womParent.getRelTypeSID(strRelType);
                // The case is chosen by the numeric key, not by the class from the map; for
                // "APP::TASK" the key is 30, TASK_ID matches, and a TaskImpl_B is built with
                // jomItem cast to Document. Each case casts to Document or Content as it needs, so
                // a raw item of the other kind fails with a ClassCastException.
                switch (key.intValue()) {
                case FRAME_ID:
                    item=new FrameImpl_B(context,womParent,(Content)jomItem,relTypeSID);
                    break;
                case BOOKMARK_ID:
                    item=new BookmarkImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case CONTACT_ID:
                    item=new ContactImpl_B(context,womParent,(Content)jomItem,relTypeSID);
                    break;
                case NOTE_ID:
                    item=new NoteImpl_B(context,womParent,(Content)jomItem,relTypeSID);
                    break;
                case EMAIL_ID:
                    item=new EmailImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case CATALOGFOLDER_ID:
                    item=new CatalogFolderImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case TEXTQ_ID:
                    item=new TextQuestionImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case CHOICEQ_ID:
                    item=new ChoiceQuestionImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case TESTRESP_ID:
                    item=new TextResponseImpl_B(context,womParent,(Content)jomItem,relTypeSID);
                    break;
                case CHOICERESP_ID:
                    item=new ChoiceResponseImpl_B(context,womParent,(Content)jomItem,relTypeSID);
                    break;
                case CHOICE_ID:
                    item=new ChoiceImpl_B(context,womParent,(Content)jomItem,relTypeSID);
                    break;
                case SURVEY_ID:
                    item=new SurveyImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case DOCUMENT_ID:
                    item=new DocumentImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case PROJECT_ID:
                    item=new ProjectImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case FOLDER_ID:
                    item=new FolderImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case NEWS_ID:
                    item=new NewsImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case CALENDAR_ID:
                    item=new CalendarImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case EVENT_ID:
                    item=new EventImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case DISCUSSIONTHREAD_ID:
                    item=new DiscussionThreadImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case MESSAGE_ID:
                    item=new MessageImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case INBOX_ID:
                    item=new InboxImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case MILESTONE_ID:
                    item=new MilestoneImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case ISSUE_ID:
                    item=new IssueImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case TASKLIST_ID:
                    item=new TaskListImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case REVIEWLIST_ID:
                    item=new ReviewListImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case TASK_ID:
                    item=new TaskImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case REVIEW_ID:
                    item=new ReviewImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case REVIEWLOG_ID:
                    item=new ReviewLogImpl_B(context,womParent,(Content)jomItem,relTypeSID);
                    break;
                case MILESTONELIST_ID:
                    item=new MilestoneListImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case ISSUELIST_ID:
                    item=new IssueListImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;
                case SAVEDSEARCH_ID:
                    item=new SavedSearchImpl_B(context,womParent,(Document)jomItem,relTypeSID);
                    break;                   
                // Keys registered in the maps without a case here, which are 1, 2, 3 and 15, end
                // up in this branch; "BASE::VERSION", for example, resolves to key 15 and
                // VersionImpl_B, then throws with that class name and key 15.
                default:
                    throw new WorkteamException(""
                        +"Bundle Item Impl Constructor for class: "
                        +itemClass.getName()
                        +" with key value: "
                        +key.intValue()
                        +" is not available.");
                }
            }
        }
        // Null for a fake node unless an item was passed to the constructor.
        return item;
    }


    /**
     * Returns the caller-set vector as is, without loading children from the data source.
     */
    public Vector getChildNodes() throws WorkteamException {
        return childNodes;
    }
    
    public void setChildNodes(Vector nodes) {
        childNodes = nodes;
    }

    public Collection getAllVersions() throws WorkteamException  {
        // Versions are collected once for a non-fake node; a fake node returns null because
        // versionV is never filled for it.
        if ((!isFake()) && (versionV==null)) {
            Vector newVersions=new Vector();
            {
                if (ccr != null) {
                    // With a ccr, each entry of the "versions" sub-result array is one version
                    // record.
                    CustomCallResults[] vResults=ccr.getCustomCallResultsArray("versions");
                    for (int i=0; i<vResults.length; i++) {
                        Item jomVersion=vResults[i].getItemResults(context.getJOMLibrary(),
                                                            "object","typeID","docOrContent",
                                                            context.getJOMWorkspace().getSID());
                        // Each version is bound to this node's API item, so the first version
                        // triggers getItem if the item is not built yet.
                        newVersions.add(new VersionImpl_B(context,getItem(),(Version)jomVersion));
                    }
                } else {
                    // Without a ccr, versions are children of the table node, mixed with other
                    // children that must be filtered out.
                    TablePropertyTreeNode[] vResults = myNode.getChildren();
                    for (int i=0; i<vResults.length; i++) {
                        Boolean bIsVersion =
                            vResults[i].getBooleanProperty(GetSubTree.TablePropertyResults.TREE_NODE_TYPE_OBJECT_TYPE);
                        // Only children whose object-type flag is present and true count as
                        // versions; a null or false flag skips the child.
                        if (bIsVersion != null && bIsVersion) {
                            Item jomVersion = vResults[i].getItemResultFromTableTreeNode(context.getJOMLibrary(),
                                    GetSubTree.TablePropertyResults.OBJECT,
                                    GetSubTree.TablePropertyResults.TYPE_ID_NAME,
                                    GetSubTree.TablePropertyResults.IS_DOC_OR_CONTENT_NAME,
                                    context.getJOMWorkspace().getSID());
                            newVersions.add(new VersionImpl_B(context,getItem(),(Version)jomVersion));
                        }
                    }
                }
            }
            // An empty result is still cached, so later calls do not re-read the source.
            versionV=newVersions;
        }
        return versionV;
    }


    /**
     * Not cached: every getter that checks it reads the flag from ccr or myNode again on each
     * call.
     */
    private boolean isFake() throws WorkteamException {
        boolean bResult = false;
        
        if (ccr != null) {
            bResult = ccr.getBooleanResult("isFake");
        }
        else {
            // The Boolean is unboxed here, so the node is expected to carry this property.
            Boolean bIsFake = myNode.getBooleanProperty(GetSubTree.TablePropertyResults.IS_FAKE_NAME);
            bResult = bIsFake;
        } 
        return bResult;
        
    }

    /**
     * Returns false when the source does not carry the flag, rather than failing.
     */
    public boolean hasItemOverflow() throws WorkteamException {
        boolean retBool = false;
        if (ccr != null) {
            // containsResult is checked first so that a ccr without this entry falls through to
            // false.
            if (ccr.containsResult("itemOverflow")) {
                retBool=ccr.getBooleanResult("itemOverflow");
            }
        }
        else if (myNode.getBooleanProperty(GetSubTree.TablePropertyResults.ITEM_OVERFLOW) != null) {
            // The property is read a second time after the null check; the value from either read
            // gives the same answer.
            Boolean bResult = myNode.getBooleanProperty(GetSubTree.TablePropertyResults.ITEM_OVERFLOW);
            retBool = bResult;
        }
        return retBool;
    }

    /**
     * Follows the same rules as hasItemOverflow, using the container overflow entry instead.
     */
    public boolean hasContainerOverflow() throws WorkteamException {
        boolean retBool = false;
        if (ccr != null) {
            if (ccr.containsResult("containerOverflow")) {
                retBool=ccr.getBooleanResult("containerOverflow");
            }
        }
        else if (myNode.getBooleanProperty(GetSubTree.TablePropertyResults.CONTAINER_OVERFLOW) != null) {
            Boolean bResult = myNode.getBooleanProperty(GetSubTree.TablePropertyResults.CONTAINER_OVERFLOW);
            retBool = bResult;
        }
        return retBool;
    }

    /**
     * Unlike the two methods above, the table node branch uses the flag given at construction, not
     * a node property.
     */
    public boolean hasProjectOverflow() throws WorkteamException {
        boolean retBool = false;
        if (ccr != null) {
            if (ccr.containsResult("projectOverflow")) {
                retBool=ccr.getBooleanResult("projectOverflow");
            }
        } 
        else {
            // For nodes built from a ccr this field is never set, but this branch is reached only
            // when ccr is null.
            retBool = myProjectOverflow;
        }
        return retBool;
    }

    
  /**
   * Shared by all instances; maps a type description name to a numeric key. It must be declared
   * above the static block, because static initializers run in source order and the block below
   * fills it.
   */
  private static HashMap objTypeToBundleIdClassMap=new HashMap();
  /**
   * Maps each numeric key to an implementation class; getItem uses that class only to work out the
   * relationship type, while the switch chooses the constructor.
   */
  private static HashMap bundleIdToBundleClassMap=new HashMap();
  /**
   * Numeric keys from 1 to 35 link type names, classes and switch cases; each value must stay
   * unique, since the switch in getItem cannot contain duplicate case labels.
   */
  private static final int WORKSPACE_ID=1;
  private static final int FACILITY_ID=2;
  private static final int CATALOG_ID=3;
  private static final int FRAME_ID=4;
  private static final int BOOKMARK_ID=5;
  private static final int CONTACT_ID=6;
  private static final int NOTE_ID=7;
  private static final int EMAIL_ID=8;
  private static final int CATALOGFOLDER_ID=9;
  private static final int TEXTQ_ID=10;
  private static final int CHOICEQ_ID=11;
  private static final int TESTRESP_ID=12;
  private static final int CHOICERESP_ID=13;
  private static final int CHOICE_ID=14;
  private static final int VERSION_ID=15;
  private static final int SURVEY_ID=16;
  private static final int DOCUMENT_ID=17;
  private static final int PROJECT_ID=18;
  private static final int FOLDER_ID=19;
  private static final int NEWS_ID=20;
  private static final int CALENDAR_ID=21;
  private static final int EVENT_ID=22;
  private static final int DISCUSSIONTHREAD_ID=23;
  private static final int MESSAGE_ID=24;
  private static final int INBOX_ID=25;
  private static final int MILESTONE_ID=26;
  private static final int ISSUE_ID=27;
  private static final int TASKLIST_ID=28;
  private static final int REVIEWLIST_ID=29;
  private static final int TASK_ID=30;
  private static final int REVIEW_ID=31;
  private static final int REVIEWLOG_ID=32;
  private static final int MILESTONELIST_ID=33; 
  private static final int ISSUELIST_ID=34; 
  private static final int SAVEDSEARCH_ID =35;

  static {
      // Every key constant is registered here once in both maps, so the type name, key and class
      // always appear as a matched triple; adding a type means one entry in each map plus a case
      // in getItem.
      objTypeToBundleIdClassMap.put("BASE::WORKSPACE",new Integer(WORKSPACE_ID));
      bundleIdToBundleClassMap.put(new Integer(WORKSPACE_ID),WorkspaceImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::FACILITY",new Integer(FACILITY_ID));
      bundleIdToBundleClassMap.put(new Integer(FACILITY_ID),FacilityImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::CATALOG",new Integer(CATALOG_ID));
      bundleIdToBundleClassMap.put(new Integer(CATALOG_ID),WorkspaceImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::FRAME",new Integer(FRAME_ID));
      bundleIdToBundleClassMap.put(new Integer(FRAME_ID),CatalogImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::BOOKMARK_ITDOCUMENT",new Integer(BOOKMARK_ID));
      bundleIdToBundleClassMap.put(new Integer(BOOKMARK_ID),BookmarkImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::CONTACT",new Integer(CONTACT_ID));
      bundleIdToBundleClassMap.put(new Integer(CONTACT_ID),ContactImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::NOTE",new Integer(NOTE_ID));
      bundleIdToBundleClassMap.put(new Integer(NOTE_ID),ContactImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::EMAIL_ITDOCUMENT",new Integer(EMAIL_ID));
      bundleIdToBundleClassMap.put(new Integer(EMAIL_ID),NoteImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::CATALOG_FOLDER",new Integer(CATALOGFOLDER_ID));
      bundleIdToBundleClassMap.put(new Integer(CATALOGFOLDER_ID),CatalogFolderImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::TEXT_QUESTION",new Integer(TEXTQ_ID));
      bundleIdToBundleClassMap.put(new Integer(TEXTQ_ID),TextQuestionImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::CHOICE_QUESTION",new Integer(CHOICEQ_ID));
      bundleIdToBundleClassMap.put(new Integer(CHOICEQ_ID),ChoiceQuestionImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::TEXT_RESPONSE",new Integer(TESTRESP_ID));
      bundleIdToBundleClassMap.put(new Integer(TESTRESP_ID),TextResponseImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::CHOICE_RESPONSE",new Integer(CHOICERESP_ID));
      bundleIdToBundleClassMap.put(new Integer(CHOICERESP_ID),ChoiceResponseImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::CHOICE",new Integer(CHOICE_ID));
      bundleIdToBundleClassMap.put(new Integer(CHOICE_ID),ChoiceImpl_B.class);
      objTypeToBundleIdClassMap.put("BASE::VERSION",new Integer(VERSION_ID));
      bundleIdToBundleClassMap.put(new Integer(VERSION_ID),VersionImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::SURVEY",new Integer(SURVEY_ID));
      bundleIdToBundleClassMap.put(new Integer(SURVEY_ID),SurveyImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::ITDOCUMENT",new Integer(DOCUMENT_ID));
      bundleIdToBundleClassMap.put(new Integer(DOCUMENT_ID),DocumentImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::PROJECT",new Integer(PROJECT_ID));
      bundleIdToBundleClassMap.put(new Integer(PROJECT_ID),ProjectImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::FOLDER",new Integer(FOLDER_ID));
      bundleIdToBundleClassMap.put(new Integer(FOLDER_ID),FolderImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::NEWS",new Integer(NEWS_ID));
      bundleIdToBundleClassMap.put(new Integer(NEWS_ID),NewsImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::CALENDAR",new Integer(CALENDAR_ID));
      bundleIdToBundleClassMap.put(new Integer(CALENDAR_ID),CalendarImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::EVENT",new Integer(EVENT_ID));
      bundleIdToBundleClassMap.put(new Integer(EVENT_ID),EventImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::DISCUSSIONTHREAD",new Integer(DISCUSSIONTHREAD_ID));
      bundleIdToBundleClassMap.put(new Integer(DISCUSSIONTHREAD_ID),DiscussionThreadImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::MESSAGE",new Integer(MESSAGE_ID));
      bundleIdToBundleClassMap.put(new Integer(MESSAGE_ID),MessageImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::INBOX",new Integer(INBOX_ID));
      bundleIdToBundleClassMap.put(new Integer(INBOX_ID),InboxImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::MILESTONELIST",new Integer(MILESTONELIST_ID));
      bundleIdToBundleClassMap.put(new Integer(MILESTONELIST_ID),MilestoneListImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::ISSUELIST",new Integer(ISSUELIST_ID));
      bundleIdToBundleClassMap.put(new Integer(ISSUELIST_ID),IssueListImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::TASKLIST",new Integer(TASKLIST_ID));
      bundleIdToBundleClassMap.put(new Integer(TASKLIST_ID),TaskListImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::REVIEWLIST",new Integer(REVIEWLIST_ID));
      bundleIdToBundleClassMap.put(new Integer(REVIEWLIST_ID),ReviewListImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::MILESTONE",new Integer(MILESTONE_ID));
      bundleIdToBundleClassMap.put(new Integer(MILESTONE_ID),MilestoneImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::ISSUE",new Integer(ISSUE_ID));
      bundleIdToBundleClassMap.put(new Integer(ISSUE_ID),IssueImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::TASK",new Integer(TASK_ID));
      bundleIdToBundleClassMap.put(new Integer(TASK_ID),TaskImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::REVIEW",new Integer(REVIEW_ID));
      bundleIdToBundleClassMap.put(new Integer(REVIEW_ID),ReviewImpl_B.class);
      objTypeToBundleIdClassMap.put("APP::REVIEW_LOG",new Integer(REVIEWLOG_ID));
      bundleIdToBundleClassMap.put(new Integer(REVIEWLOG_ID),ReviewLogImpl_B.class);
                                  
      // The last pairing registers "APP::SAVED_SEARCH" under key 35, which the SAVEDSEARCH_ID case
      // in getItem handles.
      objTypeToBundleIdClassMap.put("APP::SAVED_SEARCH",new Integer(SAVEDSEARCH_ID));
      bundleIdToBundleClassMap.put(new Integer(SAVEDSEARCH_ID),SavedSearchImpl_B.class);                      
  }  
}
