package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.MapProperty;

/**
 * Adds per-trustee entries to the base policy: grants and denials sit in two separate maps, each
 * keyed by trustee SID.
 */
public class ACLSecurityPolicy extends ACLSecurityPolicyBase {

	/** 
	* Set a trustee'a access level to this item.
    * @param nTrusteeSID_ the SID of a trustee
    * @param nLevel_ access level
	*/
	public void setTrusteeAccess( int nTrusteeSID_, int nLevel_ ) {
		// This policy's SID is read now as an int; changing it later does not update entries built
		// before.
		ACLAccess access = new ACLAccess ( );
		access.setAccessLevel(nLevel_);
		access.setSecurityPolicyRSID(getSID());  
		access.setTrusteeRSID( nTrusteeSID_ );
		setTrusteeAccess( nTrusteeSID_, access );
	};
	
	/** 
	* Set a trustee'a access content to this item.
    * @param nTrusteeSID_ the SID of a trustee
    * @param access_ acl object assigned to this Object.
	*/
	public void setTrusteeAccess( int nTrusteeSID_, ACLAccess access_ ) {
		MapProperty map = getAccessMap();
		// Keyed by nTrusteeSID_, not by the entry's own trustee RSID; callers must keep the two
		// equal.
		map.put(nTrusteeSID_, access_);
	};

	/** 
	* Retrieve a trustee'a access to this item.
    * @param nTrusteeSID_ the SID of a trustee
	* @return the trustee's access entry
	*/
	public ACLAccess getTrusteeAccess( int nTrusteeSID_ ) {
		MapProperty map = getAccessMap();
		ACLAccess access = (ACLAccess) map.find(nTrusteeSID_);
		return access;
	};
	
	/** 
	* Remove a trustee'a access level to this item.
    * @param nTrusteeSID_ the SID of a trustee
	*/
	public void removeTrusteeAccess( int nTrusteeSID_ ) {
		MapProperty map = getAccessMap();
		map.remove( new Long(nTrusteeSID_) );
	};
	
	/** 
	* Set a trustee'a deny level to this item.
    * @param nTrusteeSID_ the SID of a trustee
    * @param nLevel_ denial level
	*/
	public void setTrusteeDenial( int nTrusteeSID_,  int nLevel_ ) {
		ACLDenial denial = new ACLDenial ( );
		denial.setAccessLevel(nLevel_);
		denial.setSecurityPolicyRSID(getSID());  
		denial.setTrusteeRSID( nTrusteeSID_ );
		setTrusteeDenial( nTrusteeSID_, denial );
	};
	
	/** 
	* Set a trustee'a denial content to this item.
    * @param nTrusteeSID_ the SID of a trustee
    * @param denial_ acl object assigned to this Object.
	*/
	public void setTrusteeDenial( int nTrusteeSID_, ACLDenial denial_ ) {
		MapProperty map = getDenialMap();
		map.put(nTrusteeSID_, denial_);
	};
	
	/** 
	* Retrieve a trustee'a denial to this item.
    * @param nTrusteeSID_ the SID of a trustee
	* @return the trustee's denial entry
	*/
	public ACLDenial getTrusteeDenial( int nTrusteeSID_ ) {
		MapProperty map = getDenialMap();
		ACLDenial denial = (ACLDenial) map.find(nTrusteeSID_);
		return denial;
	};
	
	/** 
	* Remove a trustee'a denial to this item.
    * @param nTrusteeSID_ the SID of a trustee
	*/
	public void removeTrusteeDenial( int nTrusteeSID_ ) {
		MapProperty map = getDenialMap();
		map.remove( new Long(nTrusteeSID_) );
	};
	
	/** 
	* Remove the access and denial maps from the record.
	*/ 
	public void removeAssigmentMapsFromRecord()
	{
		// Pair with restoreAssigmentMapsToRecord, which puts the maps back under the same keys.
		remove( new Long(ACCESS_MAP_KEY) );
		remove( new Long(DENIAL_MAP_KEY) );
	}
	
	/** 
	* Put the access and denial maps back into the record.
	*/ 
	public void restoreAssigmentMapsToRecord()
	{
		put(ACCESS_MAP_KEY, getAccessMap() );
		put(DENIAL_MAP_KEY, getDenialMap() );
	}
	
	/** 
	* Set the security matrix from whether the access and denial
	* maps have entries.
	*/
	public void fixSecurityMatrix() {
		boolean bHasAccess;
		boolean bHasDenial;
		
		bHasAccess = getAccessMap().size() > 0;
		bHasDenial = getDenialMap().size() > 0;
			
		// 1 means only grants exist, 2 only denials, 3 both, 0 neither. Example: one grant and no
		// denials gives 1. The setters above never update it, so call this after changing entries.
		int nSecurityMatrix = 0;
		if ( bHasAccess && bHasDenial )
		{
			nSecurityMatrix = 3;
		}
		else if ( bHasAccess && !bHasDenial )
		{
			nSecurityMatrix = 1;
		}
		else if ( !bHasAccess && bHasDenial )
		{
			nSecurityMatrix = 2;
		}
		setSecurityMatrix(nSecurityMatrix);
	}

}
