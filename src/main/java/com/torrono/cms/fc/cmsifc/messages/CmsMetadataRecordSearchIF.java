package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * The CmsMetadataRecordSearch interface provide access to
 * the properties of message <mMetadataRecordSearch>.
 */
public interface CmsMetadataRecordSearchIF
{
    /**
     * Get ArgWorkspaceSIDProp argument.<br>
     * SID of the Workspace.<br>
     * @return ArgWorkspaceSIDProp.
     */
    public IntProperty getArgWorkspaceSIDProp();

    /**
     * Get ArgTableSID argument.<br>
     * The table ID of the desired table.<br>
     * @return ArgTableSID.
     */
    public long getArgTableSID();

    /**
     * Get ArgCondition argument.<br>
     * A condition to apply to the args.<br>
     * @return ArgCondition.
     */
    public String getArgCondition();

    /**
     * Get ArgColumns argument.<br>
     * Collection of column names for which information is desired.<br>
     * @return ArgColumns.
     */
    public ListProperty getArgColumns();

    /**
     * Get ArgOrder argument.<br>
     * A list of columns by whose values results should be ordered.<br>
     * @return ArgOrder.
     */
    public ListProperty getArgOrder();

    /**
     * Get ArgRowsToSkip argument.<br>
     * Number of rows to skip at beginning of output.<br>
     * @return ArgRowsToSkip.
     */
    public int getArgRowsToSkip();

    /**
     * Get ArgRowsToReturn argument.<br>
     * Maximum number of records to return.<br>
     * @return ArgRowsToReturn.
     */
    public int getArgRowsToReturn();

    /**
     * Get ResOverflow result.<br>
     * A boolean value indicating whether there were more records available than
     * have been returned.<br>
     * @return ResOverflow.
     */
    public boolean getResOverflow();

    /**
     * Set ResOverflow result.<br>
     * A boolean value indicating whether there were more records available than
     * have been returned.<br>
     * @param ResOverflow_
     */
    public void setResOverflow(boolean ResOverflow_);

    /**
     * Get ResRecordList result.<br>
     * The search results.<br>
     * @return ResRecordList.
     */
    public ListProperty getResRecordList();

    /**
     * Set ResRecordList result.<br>
     * The search results.<br>
     * @param ResRecordList_
     */
    public void setResRecordList(ListProperty ResRecordList_);

}
