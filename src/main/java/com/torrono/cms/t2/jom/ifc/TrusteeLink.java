package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * This interface represents a set of TrusteeLinks. A trustee link is a link
 * between two trustees in which the set of trustees beneath "inNode" are
 * related to the trustees beneath "outNode".
 * <p>
 * For example, suppose user1 is a member of group1 and advisers. advisers are a
 * member of consultants. consultants are a member of organization1. user1 also
 * follows resolver1 and resolver2. Then outNodes would be organization1,
 * consultants, advisers and user1-> resolver1, resolver2. inNode for
 * organization1 would be consultants, advisers and user1 (i.e. all trustees that
 * are members of organization1). The closure of outNodes for user1 would be:
 * <p>
 * self -> group1 self -> advisers self -> consultants self -> organization1 self
 * -> user1 self -> resolver1 self -> resolver2 .....
 * <p>
 * TrusteeLink objects are always considered to be implicit, i.e. constructed
 * indirectly using inheritance and consequently not persistent
 * 
 */
public interface TrusteeLink extends Persistable, Item
{

	/**
	 * Returns the Trustee this link refers to. Links are implicit and not persistent, so fetch
	 * them again through Trustee.getAllTrusteeLinks rather than keeping one for later use.
	 */
	public Trustee getTrustee() throws GeneralException;

}
