/*
 * Pairs a name with a live List and a size limit; isTooBig is true only when the size exceeds the
 * limit, so with a limit of 100, a size of 100 gives false and 101 gives true.
 */
package com.torrono.cms.fc.base;

import java.util.List;

public class ListInfo
{
   private String m_name;
   private List m_list;
   private int m_maxSize;

   public ListInfo(String name_, List list_, int maxSize_)
   {
      m_name = name_;
      m_list = list_;
      m_maxSize = maxSize_;
   }
   public String getName()
   {
      return m_name;
   }
   public boolean isTooBig()
   {
      if (size() > m_maxSize)
      {
         return true;
      }

      return false;
   }
   public int size()
   {
      return m_list.size();
   }
}
