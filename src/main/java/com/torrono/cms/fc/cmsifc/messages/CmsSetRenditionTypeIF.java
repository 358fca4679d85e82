/*
 * View of the rendition type request: it exposes the two int arguments and the read and replace
 * methods for the field error list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsSetRenditionTypeIF
{
    public abstract int getArgDocumentSID();

    public abstract int getArgRenditionType();

    public abstract ListProperty getResFieldErrorList();

    public abstract void setResFieldErrorList(ListProperty fieldErrorList);
}
