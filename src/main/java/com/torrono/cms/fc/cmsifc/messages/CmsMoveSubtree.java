package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Moves a subtree within a container; the mode argument selects how the
 * operation is carried out.
 */
public class CmsMoveSubtree extends CmsMessage implements CmsMoveSubtreeIF
{
    /**
     * Constructs a default instance of message <mMoveSubtree>.
     * The arguments are not assigned values except for those specified
     * by default.
     */
    public CmsMoveSubtree()
    {
        // Both constructors use code cidCmsMoveSubtree and this class's version; keep them in step when either
        // changes.
        super(cidCmsMoveSubtree, true, 0, intMessageVersion);
        setName("CmsMoveSubtree");
        m_Argument.insert(ArgContainerSID, new IntProperty());
        m_Argument.insert(ArgBaseSID, new IntProperty());
        // ArgMode is a plain int; which values are accepted is not checked here.
        m_Argument.insert(ArgMode, new IntProperty());
    }

    /**
     * Constructs an instance of message <mMoveSubtree>.
     * All the parameters required by the server are provided in this
     * constructor.
     * 
     * @param ArgLibraryName_			- The name of the desired library.
     * @param ArgContainerSID_			- ID of the container that housed the subtree.
     * @param ArgBaseSID_				- ID of the base node of the source subtree.
     * @param ArgMode_					- Specifies how the operation should be done.
     */
    public CmsMoveSubtree(CiString ArgLibraryName_, int ArgContainerSID_, int ArgBaseSID_, int ArgMode_)
    {
        // Null is passed for the workspace; the container is identified by the ArgContainerSID
        // argument instead.
        super(cidCmsMoveSubtree, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsMoveSubtree");
        // Container, base and mode are keyed at indices 0, 1 and 2; the key values, not insertion
        // order, name each argument.
        m_Argument.insert(ArgContainerSID, new IntProperty(ArgContainerSID_));
        m_Argument.insert(ArgBaseSID, new IntProperty(ArgBaseSID_));
        m_Argument.insert(ArgMode, new IntProperty(ArgMode_));
    }

    // Argument Accessors
    //


    public int getArgContainerSID()
    {
        return ((IntProperty) m_Argument.get(ArgContainerSID)).getData();
    }

    public int getArgBaseSID()
    {
        return ((IntProperty) m_Argument.get(ArgBaseSID)).getData();
    }

    public int getArgMode()
    {
        return ((IntProperty) m_Argument.get(ArgMode)).getData();
    }


    // Argument properties
    // The following properties are used to name the arguments of the message.
    //

    /**
     * ID of the container that housed the subtree.
     */
    protected static final Long ArgContainerSID = Property.CLong[0];

    /**
     * ID of the base node of the source subtree.
     */
    protected static final Long ArgBaseSID = Property.CLong[1];

    /**
     * Specifies how the operation should be done.
     */
    protected static final Long ArgMode = Property.CLong[2];

    /**
     * Both constructors pass this version to super.
     */
    protected static final int intMessageVersion = 1;
}
