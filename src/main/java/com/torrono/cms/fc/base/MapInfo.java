/*
 * The Map counterpart of ListInfo: it reports the map's live size and whether that size strictly
 * exceeds maxSize, as 11 entries do over a limit of 10.
 */
package com.torrono.cms.fc.base;

import java.util.Map;

public class MapInfo
{
   private String m_name;
   private Map m_map;
   private int m_maxSize;

   public MapInfo(String name_, Map map_, int maxSize_)
   {
      m_name = name_;
      m_map = map_;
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
      return m_map.size();
   }
}
