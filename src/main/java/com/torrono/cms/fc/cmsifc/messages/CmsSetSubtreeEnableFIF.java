/*
 * Read-only view of this request's base SID, boolean value and int mode.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsSetSubtreeEnableFIF
{
    public abstract int getArgBaseSID();

    public abstract boolean getArgValue();

    public abstract int getArgMode();
}
