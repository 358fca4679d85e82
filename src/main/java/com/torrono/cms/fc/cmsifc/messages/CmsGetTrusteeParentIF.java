/*
 * Declares the accessors for the trustee-parent message: three argument readers and a get/set pair
 * for the DITTrustee result, implemented by CmsGetTrusteeParent.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetTrusteeParentIF {
    //Argument
    public int getArgTrusteeSID();

    public ListProperty getArgColumns();

    //Result
    public DITTrustee getResTrusteeParent();

    public void setResTrusteeParent(DITTrustee ResTrusteeParent_);
    public int getArgWorkspaceSID();
}
