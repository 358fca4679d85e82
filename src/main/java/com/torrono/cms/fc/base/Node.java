/*
 * Linked-list node holding an object and its creation time in milliseconds.
 */
package com.torrono.cms.fc.base;

class Node
{
   Node next = null;
   Object obj = null;
   long timestamp = System.currentTimeMillis();

   public Node(Object oNew_) { obj = oNew_;}
}
