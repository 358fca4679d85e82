package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Lock a content record against edits.
 */
public class CmsLockContentRecord extends CmsMessage implements CmsLockContentRecordIF
{
    /**
     * Constructs a default instance of message <mLockContentRecord>.
     * The arguments are not assigned values except for those specified
     * by default.
     */
    public CmsLockContentRecord()
    {
        // Code cidCmsLockContentRecord and intMessageVersion are shared by both constructors and must stay in step.
        super(cidCmsLockContentRecord, true, 0, intMessageVersion);
        setName("CmsLockContentRecord");
        m_Argument.insert(ArgTableSID, new LongProperty());
        m_Argument.insert(ArgContentRecordSID, new IntProperty());
    }

    /**
     * Constructs an instance of message <mLockContentRecord>.
     * All the parameters required by the server are provided in this
     * constructor.
     * 
     * @param ArgLibraryName_		- The library's name for which this message was issued.
     * @param ArgWorkspaceSID_		- The Workspace ID of the container object.
     * @param ArgTableSID_			- The SID of the table of which the record will be locked.
     * @param ArgContentRecordSID_	- The SID of the content record to lock.
     */
    public CmsLockContentRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_,
        		long ArgTableSID_, int ArgContentRecordSID_)
    {
        // The workspace SID is handed to the base class wrapped in an IntProperty; only the table
        // and record SIDs become arguments.
        super(cidCmsLockContentRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsLockContentRecord");
        // The table SID is long and the record SID int; getArgTableSID and getArgContentRecordSID
        // cast to LongProperty and IntProperty to match.
        m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
        m_Argument.insert(ArgContentRecordSID, new IntProperty(ArgContentRecordSID_));
    }

    // Argument Accessors
    //


    public long getArgTableSID()
    {
        return ((LongProperty) m_Argument.get(ArgTableSID)).getData();
    }

    public int getArgContentRecordSID()
    {
        return ((IntProperty) m_Argument.get(ArgContentRecordSID)).getData();
    }


    // Argument properties
    // The following properties are used to name the arguments of the message.
    //

    /**
     * The SID of the table of which the record will be locked.
     */
    protected static final Long ArgTableSID = Property.CLong[0];

    /**
     * The SID of the content record to lock.
     */
    protected static final Long ArgContentRecordSID = Property.CLong[1];

    /**
     * Passed to super by both constructors; raising it changes the version for every instance.
     */
    protected static final int intMessageVersion = 1;
}
