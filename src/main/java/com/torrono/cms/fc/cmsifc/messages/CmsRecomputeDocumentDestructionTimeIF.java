/*
 * Gives read access to the single document SID argument.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsRecomputeDocumentDestructionTimeIF
{
   public int getArgDocumentSID();

}
