/*
 * A search argument with one extra flag, false by default, asking for enabled metadata only.
 */
package com.torrono.cms.api.workteam;

public class MetadataSearchArgument extends SearchArgument
{
      public boolean getSearchOnlyEnabledMetadata() {
            return myFilterEnabledMetadata;
      }

      public void setSearchOnlyEnabledMetadata(boolean bFilter_) {
            myFilterEnabledMetadata = bFilter_;
      }

      private boolean myFilterEnabledMetadata = false;
}
