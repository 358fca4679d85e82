package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * A <b>CmsDeleteSubtree</b> message deletes a container and all its subcontainers
 * and all documents under the container.  Besides the base SID argument, the
 * message take a mode argument that indicates whether the container itself will
 * be deleted as well.
 *
 */
public class CmsDeleteSubtree extends CmsMessage
                              implements CmsDeleteSubtreeIF
{
    // protected data members - constants

    /**
     * CmsDeleteSubtree arguments
     */

    protected static final Long ArgBaseSID             = Property.CLong[0];
    /**
     * ArgBaseSID and ArgMode are keys into m_Argument. They must stay distinct so that the two
     * ints are stored and read back separately.
     */
    protected static final Long ArgMode                = Property.CLong[1];

    /**
     * Message version
     */

    protected static final int intMessageVersion = 1;


    // constructors

    /**
     * Empty constructor.  This is only used for filling the factory.
     */
    public CmsDeleteSubtree()
    {
        // initialize parent class
        super (cidCmsDeleteSubtree, true, 0, intMessageVersion);

        // set message name
        setName ("CmsDeleteSubtree");

        // initialize argument property list
        m_Argument.insert (ArgBaseSID,             new IntProperty ());
        // The empty constructor inserts the same keys and property types as the argument
        // constructor, so the IntProperty casts in the getters also hold on a factory instance.
        m_Argument.insert (ArgMode,                new IntProperty ());
    }

    /**
     * Standard constructor with arguments.
     *
     * @param ArgLibraryName_           CiString Library name.
     * @param ArgBaseSID_               int      Base container SID.
     * @param ArgMode_                  int      Deletion mode
     */
    public CmsDeleteSubtree ( CiString ArgLibraryName_
                            , int      ArgBaseSID_
                            , int      ArgMode_
                            )
    {
        // initialize parent class
        super (cidCmsDeleteSubtree, ArgLibraryName_, null, true, 0, intMessageVersion);

        // set message name
        setName ("CmsDeleteSubtree");

        // initialize argument property list
        m_Argument.insert (ArgBaseSID,             new IntProperty (ArgBaseSID_));
        m_Argument.insert (ArgMode,                new IntProperty (ArgMode_));
    }


    // public methods

    /**
     * Name: <b><code>ArgBaseSID</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: The base container SID.
     *
     * @return int <code>Value of the argument</code>
     */
    public int getArgBaseSID ()
    {
        return ((IntProperty)m_Argument.get (ArgBaseSID)).getData ();
    }

    /**
     * Name: <b><code>ArgMode</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: The deletion mode.
     *
     * @return int <code>Argument</code>
     */
    public int getArgMode ()
    {
        // The mode is not checked here. Any int is stored and returned unchanged.
        return ((IntProperty)m_Argument.get (ArgMode)).getData ();
    }
}
