/*
 * A persistable wrapper around a DITLink row that ties an item to a trustee. Verify, insert,
 * update, refresh and delete map one-to-one onto the client interface's alias calls, keyed by this
 * item's SID, except insert, which sends the whole map. getTrustee follows the row's trustee RSID
 * to fetch the trustee record. It then builds either a trustee or a workgroup object from that
 * record.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITLink;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetAliasIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertAliasIF;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.TrusteeLink;

final class TrusteeLinkImpl extends PersistableItemImpl implements TrusteeLink
{

    TrusteeLinkImpl(LibraryContext argContext, DITLink argRecord) {
        super(new TrusteeLinkType(argContext), argRecord);
    }
    
    protected void verifyOnServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException  
    {
        cmsifc_.verifyAlias(libName_,(DITLink)getProperties().getUnderlyingMap());
    }
    
    /**
     * The map handed in must be a DITLink for the cast to succeed. The SID the server assigns is
     * boxed and returned to the base class.
     */
    protected Integer insertOnServer(CMSClientInterface cmsifc_, CiString libName_,MapProperty mp_) throws GeneralException
    {
        CmsInsertAliasIF message = cmsifc_.insertAlias( libName_,(DITLink) mp_ );
        Integer sid = new Integer( message.getResAliasSID() );
        return sid;
    }
    
    protected void updateOnServer(CMSClientInterface cmsifc_, CiString libName_, MapProperty deltaProperties_) 
        throws GeneralException
    {
        cmsifc_.updateAlias( libName_,getSID(),deltaProperties_ );
    }
    
    protected MapProperty refreshFromServer(CMSClientInterface cmsifc_, CiString libName_)
        throws GeneralException 
    {
        // A null column list asks the server for all alias columns.
        ListProperty columns = null;  //All columns.
        CmsGetAliasIF message 
            = cmsifc_.getAlias( libName_,getSID(), columns);
        DITLink aORGAlias = message.getResAlias();
        return aORGAlias;
    }

    protected void deleteOnServer(CMSClientInterface cmsifc_, CiString libName_) 
        throws GeneralException
    {
        cmsifc_.deleteAlias( libName_,getSID());
    }    
    
    /**
     * Each call makes a fresh server round trip; the fetched trustee is not cached on this object.
     */
    public Trustee getTrustee() throws GeneralException 
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        Trustee tReturn = getTrusteeOnServer( cmsifc, libName );
        return tReturn;
    }
    
    protected Trustee getTrusteeOnServer( CMSClientInterface cmsifc_,
                                                CiString libName_ ) 
                                                throws GeneralException
    {                      
        DITLink alias = (DITLink)getProperties().getUnderlyingMap();
        // The trustee is found through the link row's trustee RSID, not through this link's own
        // SID.
        int sid = alias.getTrusteeRSID();
        
        ListProperty columns = null; //All columns.
    
        CmsGetTrusteeIF message 
                = cmsifc_.getTrustee( libName_, sid, columns);
        DITTrustee node = message.getResTrustee();
        Trustee result = 
                TrusteeImpl.makeTrusteeOrWorkgroup( getContext(), node );
        return result;
    }

}
