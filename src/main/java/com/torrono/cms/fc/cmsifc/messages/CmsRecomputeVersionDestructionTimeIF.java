/*
 * Gives read access to the single version SID argument.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsRecomputeVersionDestructionTimeIF
{
   public int getArgVersionSID();

}
