package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * The <tt>CmsGetParentAndChildWorkspace</tt> call.
 * <p>
 * 
 * This call returns the workspace records (parent and child) for the
 * workspace SIDs provided in the call arguments.
 * 
 * <p>
 * 
 * Argument annotations:
 * 
 * <dl>
 * 
 * <dt>ArgParentWorkspace
 * 
 * <dd>Parent workspace.
 * 
 * <dt>ArgParentWorkspaceSid
 * 
 * <dd>SID of the parent workspace.
 * 
 * <dt>ArgChildWorkspaceSid
 * 
 * <dd>SID of the workspace of the sub-record.
 * 
 * </dl>
 * 
 * <p>
 * 
 * Response annotations:
 * 
 * <dl>
 * 
 * <dt>ResLstWksRecord
 * 
 * <dd>List of workspace records.
 * 
 * </dl>
 * 
 * <p>
 *
 */
public class CmsGetParentAndChildWorkspace extends CmsMessage implements
        CmsGetParentAndChildWorkspaceIF {
    
    
    /**
     * Constructor.
     * 
     */
    public CmsGetParentAndChildWorkspace() {
        // Message number 405 is used by both constructors. This form leaves all three workspace
        // arguments as default IntProperty values.
        super(cidCmsGetParentAndChildWorkspace, true, 0, CmsGetParentAndChildWorkspace.intMessageVersion);
        setName("CmsGetParentAndChildWorkspace");
        // getArgParentWorkspace returns this IntProperty object itself, not its int, so this entry
        // must stay an IntProperty.
        m_Argument.insert(CmsGetParentAndChildWorkspace.ArgParentWorkspace,
                new IntProperty());
        m_Argument.insert(CmsGetParentAndChildWorkspace.ArgParentWorkspaceSID,
                new IntProperty());
        m_Argument.insert(CmsGetParentAndChildWorkspace.ArgChildWorkspaceSID,
                new IntProperty());
        m_Result.insert(CmsGetParentAndChildWorkspace.ResLstWKSRecord,
                new ListProperty());
        
    }
    
    
    /**
     * Constructor of the CmsMessage
     * 
     * @param ArgLibraryName_
     *            Name of the library to perform this work for.
     * 
     * @param ArgParentWorkspace_
     *            Parent workspace.
     * 
     * @param ArgParentWorkspaceSID_
     *            SID of the parent workspace.
     * 
     * @param ArgChildWorkspaceSID_
     *            SID of the workspace of the sub-record.
     * 
     */
    public CmsGetParentAndChildWorkspace(final CiString ArgLibraryName_,
            
            final IntProperty ArgParentWorkspace_,
            
            final int ArgParentWorkspaceSID_,
            
            final int ArgChildWorkspaceSID_) {
        // The third base argument is null, so no workspace SID goes to the base message. The
        // workspace values travel only as entries in m_Argument.
        super(cidCmsGetParentAndChildWorkspace, ArgLibraryName_, null, true, 0,
                CmsGetParentAndChildWorkspace.intMessageVersion);
        setName("CmsGetParentAndChildWorkspace");
        // The caller's IntProperty is stored as given. The two SIDs arrive as plain ints and are
        // wrapped in new properties.
        m_Argument.insert(CmsGetParentAndChildWorkspace.ArgParentWorkspace,
                ArgParentWorkspace_);
        m_Argument.insert(CmsGetParentAndChildWorkspace.ArgParentWorkspaceSID,
                new IntProperty(ArgParentWorkspaceSID_));
        m_Argument.insert(CmsGetParentAndChildWorkspace.ArgChildWorkspaceSID,
                new IntProperty(ArgChildWorkspaceSID_));
        m_Result.insert(CmsGetParentAndChildWorkspace.ResLstWKSRecord,
                new ListProperty());
        
    }
    
    
    /**
     * Return the provided <tt>ParentWorkspace</tt> argument. Parent workspace.
     * 
     * @return the ArgParentWorkspace
     */
    @Override
    public IntProperty getArgParentWorkspace() {
        // fetch the data from the membervariable
        return (IntProperty) m_Argument
                .get(CmsGetParentAndChildWorkspace.ArgParentWorkspace);
    }
    
    
    /**
     * Return the provided <tt>ParentWorkspaceSid</tt> argument. SID of the
     * parent workspace.
     * 
     * @return the ArgParentWorkspaceSid
     */
    @Override
    public int getArgParentWorkspaceSID() {
        // fetch the data from the membervariable
        return ((IntProperty) m_Argument
                .get(CmsGetParentAndChildWorkspace.ArgParentWorkspaceSID))
                .getData();
    }
    
    
    /**
     * Return the provided <tt>ChildWorkspaceSid</tt> argument. SID of the
     * workspace of the sub-record.
     * 
     * @return the ArgChildWorkspaceSid
     */
    @Override
    public int getArgChildWorkspaceSID() {
        // fetch the data from the membervariable
        return ((IntProperty) m_Argument
                .get(CmsGetParentAndChildWorkspace.ArgChildWorkspaceSID))
                .getData();
    }
    
    
    /**
     * Return the <tt>LstWksRecord</tt> result argument. List of workspace
     * records.
     * 
     * @return the ResLstWksRecord
     */
    @Override
    public ListProperty getResLstWKSRecord() {
        // fetch the data from the membervariable
        return (ListProperty) m_Result
                .get(CmsGetParentAndChildWorkspace.ResLstWKSRecord);
    }
    
    
    /**
     * Set the <tt>LstWksRecord</tt> result argument. List of workspace
     * records.
     * 
     * @param ResLstWKSRecord_
     *            the ResLstWksRecord to set
     */
    @Override
    public void setResLstWKSRecord(final ListProperty ResLstWKSRecord_) {
        // save the data to the membervariable
        m_Result.remove(CmsGetParentAndChildWorkspace.ResLstWKSRecord);
        // The previous list is removed first, and then the caller's list is stored under the same
        // key. getResLstWKSRecord casts the entry back to ListProperty, so any other type here
        // fails on read.
        m_Result
                .insert(CmsGetParentAndChildWorkspace.ResLstWKSRecord,
                        ResLstWKSRecord_);
        
    }
    
    // member data type definition of the CmsMessage
    protected static final Long ArgParentWorkspace = Property.CLong[0];
    
    /**
     * Argument keys are 0, 2 and 3, and index 1 is not used. The keys name the entries in
     * m_Argument, so renumbering one changes which entry its getter reads.
     */
    protected static final Long ArgParentWorkspaceSID = Property.CLong[2];
    
    protected static final Long ArgChildWorkspaceSID = Property.CLong[3];
    
    /**
     * The result key starts at 1000 so it cannot collide with an argument key.
     */
    protected static final Long ResLstWKSRecord = Property.CLong[1000];
    
    protected static final int intMessageVersion = 1;
    
}
