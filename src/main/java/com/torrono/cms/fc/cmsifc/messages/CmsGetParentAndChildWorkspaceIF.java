package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * The interface of the <tt>CmsGetParentAndChildWorkspace</tt> call.
 * <p>
 */
public interface CmsGetParentAndChildWorkspaceIF {
    
    // member methods provide access to local data members
    
    /**
     * Return the provided <tt>ParentWorkspace</tt> argument. Parent workspace.
     * 
     * @return the ArgParentWorkspace
     */
    IntProperty getArgParentWorkspace();
    
    
    /**
     * Return the provided <tt>ParentWorkspaceSid</tt> argument. SID of the
     * parent workspace.
     * 
     * @return the ArgParentWorkspaceSid
     */
    int getArgParentWorkspaceSID();
    
    
    /**
     * Return the provided <tt>ChildWorkspaceSid</tt> argument. SID of the
     * workspace of the sub-record.
     * 
     * @return the ArgChildWorkspaceSid
     */
    int getArgChildWorkspaceSID();
    
    
    /**
     * Return the <tt>LstWksRecord</tt> result argument. List of workspace
     * records.
     * 
     * @return the ResLstWksRecord
     */
    ListProperty getResLstWKSRecord();
    
    
    /**
     * Set the <tt>LstWksRecord</tt> result argument. List of workspace
     * records.
     * 
     * @param ResLstWKSRecord_
     *            the ResLstWksRecord to set
     */
    void setResLstWKSRecord(final ListProperty ResLstWKSRecord_);
    
}
