package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Item that holds child items. Children can be listed, searched, moved in, deleted and laid out,
 * and frames and saved searches are created here.
 */
public interface Container extends Item {
  void setContentType(String aContentType) throws WorkteamException;
  String getContentType() throws WorkteamException; 
  /**
   * Retrieves all of the children for this container
   * <p>
   * @return Collection list of child items.
   */
  Collection getAllChildren() throws WorkteamException;  
  /**
   * Get all children of the specified type from this container.
   * <p>
   * @param aItemType the type of the children to return
   * @return The children as a Collection of objects of the specified type.
   */
  Collection getAllChildren(Class aItemType) throws WorkteamException;  
  /**
   * Search the children of the specified type that match the given search argument.
   */
  Collection searchChildren(Class aItemType,SearchArgument aValue) throws WorkteamException;  
  /**
   * Search the children of the given scope elements that match the given search argument.
   */
  Collection searchContainerChildren(Collection aPrimaryScopeElements,SearchArgument aValue) throws WorkteamException;  
  /**
   * Retrieves all of the children for this container
   * <p>
   * @return Collection of children of the container.
   */
  Collection getAllChildren1() throws WorkteamException;
 /**
   * Get all children of the specified type from this container.
   * <p>
   * @param aItemType the type of the children to return
   * @return The children as a Collection of objects.
   */
  Collection getAllChildren2(Class aItemType) throws WorkteamException;  
  /**
   * Retrieves the number of children associated with this container
   */
  int getNumberOfChildren() throws WorkteamException;
  
  /**
   * Move an item to this container.
   * <p>
   * @param anItem item to be added to current container.
   */
  void moveChild(Item anItem) throws WorkteamException;
  /**
   * Move an item to the current container.
   * <p>
   * @param anItem item to be added to current container. 
   * @param aAuditEntry the audit entry for the move
   */
  void moveChild(Item anItem,AuditEntry aAuditEntry) throws WorkteamException;
	/**
	 * Takes the same parameters as moveChild(Item, AuditEntry).
	 */
	void moveChild1(Item anItem,AuditEntry aAuditEntry) throws WorkteamException;
  /**
   * Delete an item from this container. 
   * <p>
   * @param anItem item to delete.
   */
  void deleteChild(Item anItem) throws WorkteamException;
  
  /**
   * Delete an item from this container.
   * <p>
   * @param aItem item to delete
   * @param aDeleteChildren whether to delete the subtrees contained in the item
   * @param aChildrenToKeep children that are not deleted
   */
  void deleteChild(Item aItem,boolean aDeleteChildren,Collection aChildrenToKeep) throws WorkteamException;
	 /**
   * Delete an item from this container.
   * <p>
   * @param aItem item to delete
   * @param aDeleteChildren whether to delete the subtrees contained in the item
   * @param aChildrenToKeep children that are not deleted
   * @param aAuditEntry the audit entry for the deletion
   */
	void deleteChild(Item aItem,boolean aDeleteChildren,Collection aChildrenToKeep,AuditEntry aAuditEntry) throws WorkteamException;
	 /**
   * Delete entire sub-tree starting from current container.  
   */
  void deleteAllChildren() throws WorkteamException;
  /**
   * Update the layout of the container based on the given child layouts.
   */
  void changeLayout(Collection aCollection) throws WorkteamException;
  /* 
   * Creates a frame in the current container.
   */
  Frame createFrame() throws WorkteamException;
 /* 
  * Deletes a frame from the current container.
  */
  void deleteFrame(Frame aFrame) throws WorkteamException;
 /*
  * Creates a saved search in the current container.
  */
  SavedSearch createSavedSearch() throws WorkteamException;
 /**
  * Deletes a saved search from the current container.
  */
  void deleteSavedSearch(SavedSearch aSavedSearch) throws WorkteamException;
 /** 
  * Position of a child in the container layout.
  */
  public class ChildLayout {
    /**
     * Constructor for ChildLayout.
     * @param aChildId id of the child
     * @param aColumnName name of the column
     * @param aOrder order in which the child appears under the specified
     * column
     */
    public ChildLayout(String aChildId,String aColumnName,Integer aOrder) {
      // Values are kept as given. There are no setters, so a ChildLayout does not change after
      // construction.
      childId = aChildId;
      columnName = aColumnName;
      order = aOrder;
    }
    public String getChildId() {
      return childId;
    }
    public String getColumnName() {
      return columnName;
    }
    public Integer getOrder() {
      return order;
    }
    private String childId;
    private String columnName;
    private Integer order;
  }
}
