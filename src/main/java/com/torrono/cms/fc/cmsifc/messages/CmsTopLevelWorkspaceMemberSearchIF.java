package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 Class: CmsTopLevelWorkspaceMemberSearch
 Name: Search Top Level Workspace Members
 Comments: This message provides capabilities for searching a library for workspace members,
   given conditions and other constraints on a window of the resulting data.
 */

public interface CmsTopLevelWorkspaceMemberSearchIF {
   // argument accessors
   public String getArgCondition();

   /**
    * Arguments have only getters; the condition, window and filter values come from the
    * constructor.
    */
   public ListProperty getArgColumns();

   public int getArgRowsToSkip();

   public int getArgRowsToReturn();

   public ListProperty getArgTrusteeTypes();

   public boolean getArgFilterDisabledTrustees();

   // result accessors
   public ListProperty getResMembers();

   /**
    * Members, overflow flag and field errors each have a setter, so they can be filled after
    * construction.
    */
   public void setResMembers(ListProperty ResMembers_);

   public boolean getResOverflow();

   public void setResOverflow(boolean ResOverflow_);

   public ListProperty getResFieldErrorList();

   public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}
