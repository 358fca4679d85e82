/*
 * Persists one record row through CMSClientInterface, addressing it with a condition string of the
 * form "<item-SID property name> = <SID>". It supplies delete, refresh, update, insert and verify
 * operations. An insert first asks the server for the next record SID when the type has an
 * item-SID property, stores that SID on the record, and then inserts. A raw insert skips the SID
 * allocation and sends the full current map. Verification is not supported and always throws.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteRecordsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetMVRecordsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetNextRecordSIDIF;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateRecordsIF;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.JomRecord;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

public class JomRecordImpl
    extends PersistableItemImpl
    implements JomRecord
{

    /**
     * construct a JomRecordImpl from a data object
     *
     * @param argType the type of record
     * @param argProperties the values of the properties for this instance
     */

    JomRecordImpl(
        TypeDescriptionImpl argType,
        MapProperty argProperties)
    {
        super(argType, argProperties);
    }

    /**
     * construct a JomRecordImpl with no data properties
     *
     * @param argType the type of record
     */

    JomRecordImpl(
        TypeDescriptionImpl argType)
    {
        super( argType);
    }


    protected void deleteOnServer(
        CMSClientInterface cmsifc_,
        CiString libName_)
        throws GeneralException
    {
        // The delete is already sent before the count check. Any count other than exactly 1 then
        // raises IllegalStateException.
        String strCondition = makeSIDCondition();
        CmsDeleteRecordsIF msg = cmsifc_.deleteRecords( libName_, getTypeDescription().getSID(), strCondition );
        if( msg.getResRowCount() != 1 )
        {
            throw new IllegalStateException( "Delete message returned a count of " + msg.getResRowCount() );
        }
    }

    protected MapProperty refreshFromServer(
        CMSClientInterface cmsifc_,
        CiString libName_)
        throws GeneralException
    {
        // Returns the freshly fetched map without installing it on this record.
        MapProperty mp = fetchProperties(
            cmsifc_,
            libName_,
            (JomRecordType)getTypeDescription(),
            getSID()
        );
        return mp;
    }

    /**
     * Sends only the delta map passed in and asserts that exactly one row was updated.
     */
    protected void updateOnServer(
        CMSClientInterface cmsifc_,
        CiString libName_,
        MapProperty deltaProperties_)
            throws GeneralException
    {
        // we update all of the properties in the MapProperty
        CmsUpdateRecordsIF msg = cmsifc_.updateRecords(
            libName_,
            getTypeDescription().getSID(),
            makeSIDCondition(),
            deltaProperties_);
        Assert.check( msg.getResRowCount() == 1, "Expected to update one row, updated " + msg.getResRowCount() );
    }

    private void setNewRecordSID(
        CMSClientInterface cmsifc_,
        CiString libName_)
        throws GeneralException
    {
        TypeDescription td = getTypeDescription();
        long tableSID = td.getSID();

        // the item SID of this Type (which is also the name of the property
        // containing the item SID)
        PropertyDescription SIDSIDProp = td.getItemSIDPropertyDescription();

        // A type with no item-SID property keeps whatever SID the record already has.
        if( SIDSIDProp == null )
        {
            // this is a type with no SID, so nothing further to do
            return;
        }

        Long SIDSID = SIDSIDProp.getSID();
        CmsGetNextRecordSIDIF msg = cmsifc_.getNextRecordSID( libName_, tableSID );
        int SIDValue = msg.getResRecordSID();

        // put the new value into the record
        setPropertyValue( SIDSID, new Integer(SIDValue));
    }

    public void insertRawRecord()
        throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        // Sends the full current map and keeps whatever SID it already contains.
        insertRawRecordOnServer( cmsifc, libName, getProperties().getUnderlyingMap() );

    }

    protected Integer insertOnServer(
        CMSClientInterface cmsifc_,
        CiString libName_,
        MapProperty mp_)
            throws GeneralException
    {
        TypeDescription td = getTypeDescription();
        long tableSID = td.getSID();

        // The SID is allocated and stored on the record before the insert is sent. The method
        // always returns null.
        setNewRecordSID( cmsifc_, libName_);
        cmsifc_.insertRecord( libName_, tableSID, mp_ );

        updateProperties();

        // the SID is already set in the base properties

        return null;
    }

    protected Integer insertRawRecordOnServer(
        CMSClientInterface cmsifc_,
        CiString libName_,
        MapProperty mp_)
        throws GeneralException
    {
        TypeDescription td = getTypeDescription();
        long tableSID = td.getSID();
        cmsifc_.insertRecord( libName_, tableSID, mp_ );
        updateProperties();

        // the SID is already set in the base properties
        return null;
    }

    protected void verifyOnServer(
        CMSClientInterface cmsifc_,
        CiString libName_)
        throws GeneralException
    {
        throw new UnsupportedOperationException("Cannot verify a generic JOM record");
    }

    private static MapProperty fetchProperties(
        CMSClientInterface cmsifc_,
        CiString libName_,
        JomRecordType argRecordType,
        Integer argRowSID)
        throws GeneralException
    {
        // fetch the property values
        CmsGetMVRecordsIF msg = cmsifc_.getMVRecords(
            libName_,
            argRecordType.getSID(),
            makeSIDCondition(argRecordType, argRowSID),
            null,
            0,
            0,
            new ListProperty());

        // The server must return exactly one row, and its first element must be a MapProperty, or
        // an assertion fails.
        ListProperty returns = msg.getResListOfRecord();

        Assert.check( returns.size() == 1, "Did not find record in fetchProperties in JomRecordImpl" );
        MapProperty result = (MapProperty) returns.firstProperty();
        Assert.checkObject( result, "Bad object returned in fetchProperties in JomRecordImpl" );

        return result;
    }

    // get the row condition (WHERE clause) for this record

    private String makeSIDCondition()
        throws GeneralException
    {
        JomRecordType td = (JomRecordType) getTypeDescription();
        Integer SID = getSID();

        String strReturn = makeSIDCondition( td, SID );
        return strReturn;
    }

    /**
     * For example, an item-SID property named ID with SID 42 yields "ID = 42". A null SID yields
     * "ID = null".
     */
    public static String makeSIDCondition(
        JomRecordType t,
        Integer SID
        )
        throws GeneralException
    {
        PropertyDescription pdSID = t.getItemSIDPropertyDescription();
        String strReturn = pdSID.getName() + " = " + SID;

        return strReturn;
    }


    public LibraryContext getLibraryContext()
    {
        return super.getLibraryContext();
    }

}
