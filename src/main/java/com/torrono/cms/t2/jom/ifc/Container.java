package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The Container interface represents the containment relationship between
 * objects.
 * Note that the DocumentContainer still has a place in the API for backwards
 * compatibility reasons and also because document container spawns document
 * types, but there are enough differences between a normal Container and
 * the DocumentContainer that keeping the methods as separate makes the
 * most sense.
 */
public interface Container
      extends Item {
   /**
    * Deletes the child association between parent and content
    * by deleting the row that holds that association information.
    * Note that for deleting a document child, this function will delete
    * all versions as if the entire document had been deleted.
    * If not, for instance, the last version of a document will be left
    * alone in the parent.
    * @param parentId_ the Long SID of the parent container
    * (i.e. '-1L','1200234L','40235566L', etc.)
    * @param parentTypeId_ the Int 'type SID' of the parent container,
    * if known, otherwise, -1.
    * (i.e. '-1','0','702', etc.)
    * @param childIds_ list of child Content objects to delete from the parent.
    * @param parentsIds_ list of ids of other parents to delete the
    * association between from the parent. IMPORTANT NOTE: this
    * function has no effect on technical children, like attachments.
    * If a technical document is dropped into the Trash, it is not
    * possible to get it back from the Trash.
    * @exception GeneralException if an internal error occurs.
    */
   void deleteChild(
         Long parentId_,
         Integer parentTypeId_,
         Content[] childIds_,
         Content[] parentsIds_)
         throws GeneralException;

   /**
    * Moves the child association between old parent and content from
    * the old parent to the new parent by updating the parents in the relationship.
    * If moving a technical child in this fashion, the new parent must
    * be type container.
    * Note that it is possible that another document with the same name
    * is already in the parent.
    * In this case, the call to move will fail and the item will not
    * be moved to the new parent.
    * @param oldParentId_ the SID of the old parent container
    * (i.e. '-1L','1200234L','40235566L', etc.)
    * @param newParentTypeId_ the SID type of parent to move
    * new parent to
    * @param childIds_ list of child Item objects to move from the old parent
    * to the new parent
    * @param parentsIds_ list of ids of other parents to change the
    * association between old and new parent.
    * @exception GeneralException if an internal error occurs.
    */
   void moveChild(
         Long oldParentId_,
         Integer newParentTypeId_,
         Content[] childIds_,
         Content[] parentsIds_)
         throws GeneralException;

   /**
    * Get the document children of this container. This is specifically
    * made up of documents and doesn't have much to do
    * with relationships.  To get the relationships, use GetRelationships,
    * and specify the children as the first parameter. If the
    * search arguments refer only to the properties of an instance class,
    * it is suggested that the InstanceSearchUtility class be used to produce
    * the appropriate search argument.
    * @param parentId_ the SID of the parent container
    * @param objectRSID_ the SID of the classes objects to be removed
    * @param searchArgument_ a search argument for searching.
    * This string can be empty and can be made up entirely of attributes
    * that are supported by the sc06type.  Note that attributes that require a join, such
    * as dbkeycodes, are not and cannot be supported by this query.
    * @return the RelationshipResults
    * @exception GeneralException if an internal error occurs.
    */
   RelationshipResults getChildren(
         Long parentId_,
         Long objectRSID_,
         SearchArgument searchArgument_) 
         throws GeneralException;

   /**
    * Get the document children of this container. This is specifically
    * made up of documents and doesn't have much to do
    * with relationships.  To get the relationships, use GetRelationships,
    * and specify the children as the first parameter. If the
    * search arguments refer only to the properties of an instance class,
    * it is suggested that the InstanceSearchUtility class be used
    * to produce the appropriate search argument.
    * @param parentId_ the SID of the parent container
    * @param objectRSID_ the SID of the classes objects to be removed
    * @param searchArgument_ a search argument for searching, including
    * the order to be returned in the result set. This string
    * can be empty and can be made up entirely of attributes that are
    * supported by the sc06type.  Note that attributes that require
    * a join, such as dbkeycodes, are not and cannot be supported by
    * this query.
    * @return the RelationshipResults
    * @exception GeneralException if an internal error occurs.
    */
   RelationshipResults getChildren(
         Long parentId_,
         Long objectRSID_,
         SearchArgumentOrderByPropertyName searchArgument_)
         throws GeneralException;

   //Constants for SecurityInheritance Parameters
   public class SecurityInheritance {
      /**
       * Constants holder only; the private constructor prevents instances. As an interface member,
       * the class is implicitly public and static.
       */
      private SecurityInheritance() {
      }

      /**
       * Values for the inheritSecurity_ argument of ContentContainer.insertChild. They are created
       * with new Boolean, so they are distinct objects from Boolean.TRUE and Boolean.FALSE;
       * compare them with equals or booleanValue, never with ==.
       */
      public static final Boolean INHERIT_FROM_PARENT = new Boolean(true);
      /**
       * Passing this means the child does not take the parent's security mapping.
       */
      public static final Boolean DO_NOT_INHERIT_FROM_PARENT = new Boolean(false);
   }
}
