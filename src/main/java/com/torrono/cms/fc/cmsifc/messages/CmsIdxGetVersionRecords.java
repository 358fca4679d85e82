/*
 * Request and response message for fetching version records: the arguments are a From integer, a
 * To integer and a list of columns, and the single result is a list of version records. Both
 * constructors fill the inherited m_Argument and m_Result containers under fixed Long keys:
 * ArgFrom is CLong[0], ArgTo CLong[1], ArgColumns CLong[3] and ResVersionRecords CLong[1000]. Each
 * getter reads the entry under its key and casts it to the type the constructor stored there.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsIdxGetVersionRecords extends CmsMessage implements CmsIdxGetVersionRecordsIF
{
    /**
     * Default constructor
     */
    public CmsIdxGetVersionRecords ()
    {
        // No library name is passed here, and every key gets an empty property, so each getter's
        // cast matches the stored type.
        super ( cidCmsIdxGetVersionRecords, true, 0, intMessageVersion );
        setName ("CmsIdxGetVersionRecords");
        m_Argument.insert ( ArgFrom, new IntProperty());
        m_Argument.insert ( ArgTo, new IntProperty());
        m_Argument.insert ( ArgColumns, new ListProperty());
        m_Result.insert ( ResVersionRecords, new ListProperty());
    }

    /**
    * Complete Constructor taking all properties
    */
    public CmsIdxGetVersionRecords
    ( CiString ArgLibraryName_, int ArgFrom_, int ArgTo_, ListProperty ArgColumns_ )
    {
        // Null is passed in the slot where the import messages pass a workspace SID.
        super ( cidCmsIdxGetVersionRecords, ArgLibraryName_, null, true, 0, intMessageVersion );
        setName ("CmsIdxGetVersionRecords");
        m_Argument.insert ( ArgFrom, new IntProperty(ArgFrom_));
        m_Argument.insert ( ArgTo, new IntProperty(ArgTo_));
        // The caller's list is inserted as given rather than wrapped in a new property.
        m_Argument.insert ( ArgColumns, ArgColumns_);
        m_Result.insert ( ResVersionRecords, new ListProperty());
    }

    public int getArgFrom ()
    {
        // Unwraps the IntProperty under ArgFrom; a different property type under that key would
        // raise a ClassCastException here.
        return ((IntProperty) m_Argument.get ( ArgFrom)).getData();
    }
    public int getArgTo ()
    {
        return ((IntProperty) m_Argument.get ( ArgTo)).getData();
    }
    public ListProperty getArgColumns ()
    {
        return ( ListProperty) m_Argument.get ( ArgColumns);
    }
    public ListProperty getResVersionRecords ()
    {
        return ( ListProperty) m_Result.get ( ResVersionRecords);
    }
    public void setResVersionRecords ( ListProperty ResVersionRecords_)
    {
        // The current entry is removed first, then the given list is inserted under the same key.
        m_Result.remove ( ResVersionRecords);
        m_Result.insert ( ResVersionRecords, ResVersionRecords_);
    }

    /**
     * Protocol property for ArgFrom
     */
    protected static final Long ArgFrom = Property.CLong[0];
    /**
     * Protocol property for ArgTo
     */
    protected static final Long ArgTo = Property.CLong[1];
    /**
     * Protocol property for ArgColumns
     */
    protected static final Long ArgColumns = Property.CLong[3];
    /**
     * Protocol property for ResVersionRecords
     */
    protected static final Long ResVersionRecords = Property.CLong[1000];
    /**
     * Message version number
     */
    protected static final int intMessageVersion = 1;
}
