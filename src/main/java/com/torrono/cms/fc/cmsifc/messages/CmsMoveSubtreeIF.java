/*
 * Exposes three int getters: container SID, base SID and mode.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsMoveSubtreeIF
{
   public int getArgContainerSID();
   public int getArgBaseSID();
   public int getArgMode();

}
