package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * The <tt>CmsGetRelationshipChildren</tt> call.
 * <p>
 * 
 * This call returns the child records of a relationship for the parent
 * record given in <tt>ArgParentRecordSid</tt>.
 * 
 * <p>
 * 
 * Argument annotations:
 * 
 * <dl>
 * 
 * <dt>ArgRelationshipTypeSid
 * 
 * <dd>Type of relationship.
 * 
 * <dt>ArgParentRecordSid
 * 
 * <dd>SID of the parent record.
 * 
 * <dt>ArgCondition
 * 
 * <dd>Condition expression.
 * 
 * <dt>ArgFieldSIDs
 * 
 * <dd>List of field SIDs.
 * This list specifies which columns to fill in the method result structure.
 * 
 * <dt>ArgOrder
 * 
 * <dd>Sort order.
 * 
 * <dt>ArgAllVersions
 * 
 * <dd>All versions.
 * 
 * <dt>ArgDocumentTypeSIDs
 * 
 * <dd>List of document types.
 * 
 * <dt>ArgRowsToSkip
 * 
 * <dd>Number of rows to be skipped.
 * 
 * <dt>ArgRowsToReturn
 * 
 * <dd>Number of rows to be returned.
 * 
 * </dl>
 * 
 * <p>
 * 
 * Response annotations:
 * 
 * <dl>
 * 
 * <dt>ResOverflow
 * 
 * <dd>Number of rows overflow.
 * 
 * <dt>ResRecordList
 * 
 * <dd>List of records.
 * 
 * </dl>
 * 
 * <p>
 *
 */
public class CmsGetRelationshipChildren extends CmsMessage implements
        CmsGetRelationshipChildrenIF {
    
    
    /**
     * Constructor.
     * 
     */
    public CmsGetRelationshipChildren() {
        // Message number 1102 is used here. This form gives the base message no workspace SID,
        // unlike the full constructor.
        super(cidCmsGetRelationshipChildren, true, 0, CmsGetRelationshipChildren.intMessageVersion);
        setName("CmsGetRelationshipChildren");
        // The relationship type SID is a long, but the parent record SID is an int. Their getters
        // cast to LongProperty and IntProperty respectively, so the stored types must match.
        m_Argument.insert(
                CmsGetRelationshipChildren.ArgRelationshipTypeSID,
                new LongProperty());
        m_Argument.insert(CmsGetRelationshipChildren.ArgParentRecordSID,
                new IntProperty());
        // The condition gets a default StringProperty.
        m_Argument.insert(CmsGetRelationshipChildren.ArgCondition,
                new StringProperty());
        // According to the class description, FieldSIDs selects which columns are filled in each
        // returned record.
        m_Argument.insert(CmsGetRelationshipChildren.ArgFieldSIDs,
                new ListProperty());
        m_Argument.insert(CmsGetRelationshipChildren.ArgOrder,
                new ListProperty());
        // AllVersions is stored as a BooleanProperty, which getArgAllVersions casts before
        // reading.
        m_Argument.insert(CmsGetRelationshipChildren.ArgAllVersions,
                new BooleanProperty());
        // DocumentTypeSIDs is a list argument of its own, separate from FieldSIDs.
        m_Argument.insert(
                CmsGetRelationshipChildren.ArgDocumentTypeSIDs,
                new ListProperty());
        // Paging works like this: RowsToSkip 0 and RowsToReturn 50 ask for the first 50 children,
        // and ResOverflow is a boolean flag for the rest.
        m_Argument.insert(CmsGetRelationshipChildren.ArgRowsToSkip,
                new IntProperty());
        m_Argument.insert(CmsGetRelationshipChildren.ArgRowsToReturn,
                new IntProperty());
        m_Result.insert(CmsGetRelationshipChildren.ResOverflow,
                new BooleanProperty());
        m_Result.insert(CmsGetRelationshipChildren.ResRecordList,
                new ListProperty());
        
    }
    
    
    /**
     * Constructor of the CmsMessage
     * 
     * @param ArgLibraryName_
     *            Name of the library to perform this work for.
     * 
     * @param ArgWorkspaceSID_
     *            SID of the workspace.
     * 
     * @param ArgRelationshipTypeSID_
     *            Type of relationship.
     * 
     * @param ArgParentRecordSID_
     *            SID of the parent record.
     * 
     * @param ArgCondition_
     *            Condition expression.
     * 
     * @param ArgFieldSIDs_
     *            List of field SIDs.
     *            This list specifies which columns to fill in the method result structure.
     * 
     * @param ArgOrder_
     *            Sort order.
     * 
     * @param ArgAllVersions_
     *            All versions.
     * 
     * @param ArgDocumentTypeSIDs_
     *            List of document types.
     * 
     * @param ArgRowsToSkip_
     *            Number of rows to be skipped.
     * 
     * @param ArgRowsToReturn_
     *            Number of rows to be returned.
     * 
     */
    public CmsGetRelationshipChildren(final CiString ArgLibraryName_,
    		
    		final int ArgWorkspaceSID_,
            
            final long ArgRelationshipTypeSID_,
            
            final int ArgParentRecordSID_,
            
            final String ArgCondition_,
            
            final ListProperty ArgFieldSIDs_,
            
            final ListProperty ArgOrder_,
            
            final boolean ArgAllVersions_,
            
            final ListProperty ArgDocumentTypeSIDs_,
            
            final int ArgRowsToSkip_,
            
            final int ArgRowsToReturn_) {
        // Unlike the other messages here, the workspace SID is passed to the base constructor
        // wrapped in an IntProperty. It has no argument key and no getter in this class.
        super(cidCmsGetRelationshipChildren, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0,
                CmsGetRelationshipChildren.intMessageVersion);
        setName("CmsGetRelationshipChildren");
        // The relationship type SID is wrapped as a long and the parent record SID as an int, to
        // match their getters' casts.
        m_Argument.insert(
                CmsGetRelationshipChildren.ArgRelationshipTypeSID,
                new LongProperty(ArgRelationshipTypeSID_));
        m_Argument.insert(CmsGetRelationshipChildren.ArgParentRecordSID,
                new IntProperty(ArgParentRecordSID_));
        m_Argument.insert(CmsGetRelationshipChildren.ArgCondition,
                new StringProperty(ArgCondition_));
        // FieldSIDs, Order and DocumentTypeSIDs are stored as passed. Their getters return these
        // same ListProperty entries.
        m_Argument.insert(CmsGetRelationshipChildren.ArgFieldSIDs,
                ArgFieldSIDs_);
        m_Argument.insert(CmsGetRelationshipChildren.ArgOrder, ArgOrder_);
        // AllVersions is wrapped in a new BooleanProperty from the plain boolean.
        m_Argument.insert(CmsGetRelationshipChildren.ArgAllVersions,
                new BooleanProperty(ArgAllVersions_));
        m_Argument.insert(
                CmsGetRelationshipChildren.ArgDocumentTypeSIDs,
                ArgDocumentTypeSIDs_);
        m_Argument.insert(CmsGetRelationshipChildren.ArgRowsToSkip,
                new IntProperty(ArgRowsToSkip_));
        m_Argument.insert(CmsGetRelationshipChildren.ArgRowsToReturn,
                new IntProperty(ArgRowsToReturn_));
        m_Result.insert(CmsGetRelationshipChildren.ResOverflow,
                new BooleanProperty());
        m_Result.insert(CmsGetRelationshipChildren.ResRecordList,
                new ListProperty());
        
    }
    
    
    /**
     * Return the provided <tt>RelationshipTypeSid</tt> argument. Type of relationship.
     * 
     * @return the ArgRelationshipTypeSid
     */
    @Override
    public long getArgRelationshipTypeSID() {
        // fetch the data from the membervariable
        return ((LongProperty) m_Argument
                .get(CmsGetRelationshipChildren.ArgRelationshipTypeSID))
                .getData();
    }
    
    
    /**
     * Return the provided <tt>ParentRecordSid</tt> argument. SID of the parent record.
     * 
     * @return the ArgParentRecordSid
     */
    @Override
    public int getArgParentRecordSID() {
        // fetch the data from the membervariable
        return ((IntProperty) m_Argument
                .get(CmsGetRelationshipChildren.ArgParentRecordSID))
                .getData();
    }
    
    
    /**
     * Return the provided <tt>Condition</tt> argument. Condition expression.
     * 
     * @return the ArgCondition
     */
    @Override
    public String getArgCondition() {
        // fetch the data from the membervariable
        return ((StringProperty) m_Argument
                .get(CmsGetRelationshipChildren.ArgCondition))
                .getData();
    }
    
    
    /**
     * Return the provided <tt>FieldSIDs</tt> argument. List of field SIDs.
     * This list specifies which columns to fill in the method result structure.
     * 
     * @return the ArgFieldSIDs
     */
    @Override
    public ListProperty getArgFieldSIDs() {
        // fetch the data from the membervariable
        return (ListProperty) m_Argument
                .get(CmsGetRelationshipChildren.ArgFieldSIDs);
    }
    
    
    /**
     * Return the provided <tt>Order</tt> argument. Sort order.
     * 
     * @return the ArgOrder
     */
    @Override
    public ListProperty getArgOrder() {
        // fetch the data from the membervariable
        return (ListProperty) m_Argument
                .get(CmsGetRelationshipChildren.ArgOrder);
    }
    
    
    /**
     * Return the provided <tt>AllVersions</tt> argument. All versions.
     * 
     * @return the ArgAllVersions
     */
    @Override
    public boolean getArgAllVersions() {
        // fetch the data from the membervariable
        return ((BooleanProperty) m_Argument
                .get(CmsGetRelationshipChildren.ArgAllVersions))
                .getData();
    }
    
    
    /**
     * Return the provided <tt>DocumentTypeSIDs</tt> argument. List of document
     * types.
     * 
     * @return the ArgDocumentTypeSIDs
     */
    @Override
    public ListProperty getArgDocumentTypeSIDs() {
        // fetch the data from the membervariable
        return (ListProperty) m_Argument
                .get(CmsGetRelationshipChildren.ArgDocumentTypeSIDs);
    }
    
    
    /**
     * Return the provided <tt>RowsToSkip</tt> argument. Number of rows to be
     * skipped.
     * 
     * @return the ArgRowsToSkip
     */
    @Override
    public int getArgRowsToSkip() {
        // fetch the data from the membervariable
        return ((IntProperty) m_Argument
                .get(CmsGetRelationshipChildren.ArgRowsToSkip)).getData();
    }
    
    
    /**
     * Return the provided <tt>RowsToReturn</tt> argument. Number of rows to be
     * returned.
     * 
     * @return the ArgRowsToReturn
     */
    @Override
    public int getArgRowsToReturn() {
        // fetch the data from the membervariable
        return ((IntProperty) m_Argument
                .get(CmsGetRelationshipChildren.ArgRowsToReturn))
                .getData();
    }
    
    
    /**
     * Return the <tt>Overflow</tt> result argument. Number of rows overflow.
     * 
     * @return the ResOverflow
     */
    @Override
    public boolean getResOverflow() {
        // fetch the data from the membervariable
        return ((BooleanProperty) m_Result
                .get(CmsGetRelationshipChildren.ResOverflow)).getData();
    }
    
    
    /**
     * Set the <tt>Overflow</tt> result argument. Number of rows overflow.
     * 
     * @param ResOverflow_
     *            the ResOverflow to set
     */
    @Override
    public void setResOverflow(final boolean ResOverflow_) {
        // save the data to the membervariable
        m_Result.put(CmsGetRelationshipChildren.ResOverflow,
                new BooleanProperty(ResOverflow_));
        
    }
    
    
    /**
     * Return the <tt>RecordList</tt> result argument. List of records.
     * 
     * @return the ResRecordList
     */
    @Override
    public ListProperty getResRecordList() {
        // fetch the data from the membervariable
        return (ListProperty) m_Result
                .get(CmsGetRelationshipChildren.ResRecordList);
    }
    
    
    /**
     * Set the <tt>RecordList</tt> result argument. List of records.
     * 
     * @param ResRecordList_
     *            the ResRecordList to set
     */
    @Override
    public void setResRecordList(final ListProperty ResRecordList_) {
        // save the data to the membervariable
        m_Result.remove(CmsGetRelationshipChildren.ResRecordList);
        // The old list is removed before the caller's list is inserted under the same key.
        // getResRecordList casts it back to ListProperty.
        m_Result.insert(CmsGetRelationshipChildren.ResRecordList,
                ResRecordList_);
        
    }
    
    // member data type definition of the CmsMessage
    protected static final Long ArgRelationshipTypeSID = Property.CLong[0];
    
    /**
     * Argument keys 0 to 8 follow the order of the constructor parameters after the workspace SID,
     * which has no key.
     */
    protected static final Long ArgParentRecordSID = Property.CLong[1];
    
    protected static final Long ArgCondition = Property.CLong[2];
    
    protected static final Long ArgFieldSIDs = Property.CLong[3];
    
    protected static final Long ArgOrder = Property.CLong[4];
    
    protected static final Long ArgAllVersions = Property.CLong[5];
    
    protected static final Long ArgDocumentTypeSIDs = Property.CLong[6];
    
    protected static final Long ArgRowsToSkip = Property.CLong[7];
    
    protected static final Long ArgRowsToReturn = Property.CLong[8];
    
    /**
     * The result keys are 1000 and 1001, apart from the argument keys 0 to 8.
     */
    protected static final Long ResOverflow = Property.CLong[1000];
    
    protected static final Long ResRecordList = Property.CLong[1001];
    
    /**
     * Both constructors pass this version to the base message.
     */
    protected static final int intMessageVersion = 1;
    
}
