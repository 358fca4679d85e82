/*
 * Wraps a trustee that can hold other trustees and manages its direct children. Children are found
 * by searching this trustee's children, created from the library with this trustee's SID as their
 * parent, and deleted only after that parent link is checked. The filtered listings restrict
 * results by DIT class and to enabled, non-deleted entries, then page through results in fixed
 * chunks. Each result is wrapped through TrusteeImpl.getItTrustee.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.TrusteeResults;

import java.util.Collection;
import java.util.Vector;

/**
 * the impl class for the container trustee
 *
 */

class TrusteeContainerImpl extends TrusteeImpl implements TrusteeContainer
{
    /**
     * Constructor. Rejects person, group and workgroup trustees.
     */
    public TrusteeContainerImpl( Library library, TrusteeContainerImpl parent, Trustee baseTrustee) throws WorkteamException
    {
        super( library, parent, baseTrustee  );

        // The class is read from the constructed base trustee, so the check runs after super.
        // Classes are compared by their numeric type, and person, group and workgroup classes
        // cannot act as containers.
        if ( getTrusteeClass().getType() == com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.PERSONCLASS.getType() ||
         getTrusteeClass().getType() == com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.GROUPCLASS.getType() ||
         getTrusteeClass().getType() == com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.WORKGROUPCLASS.getType())
        {
            WorkteamException e = new WorkteamException("Cannot create an TrusteeContainer from this Trustee object");
            throw e;
        }
    }

    public Collection searchChildTrustees (SearchArgument sArg) throws WorkteamException
    {
         com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument ();
         jomSearchArg.setCondition (sArg.getProfileCondition());
         jomSearchArg.setItemsToReturn (sArg.getItemsToReturn());
         jomSearchArg.setItemsToSkip (sArg.getItemsToSkip());
         // An empty order-by name leaves the search unordered. Otherwise the name is resolved to a
         // property SID through this trustee's type description and used as the only sort key.
         if (!sArg.getOrderBy().equals ("")){
         Long propSid = getJOMTrustee().getTypeDescription().getPropertyDescription(sArg.getOrderBy()).getSID();
         SearchOrder sOrder = new SearchOrder (propSid,true);
         jomSearchArg.setSearchOrder (new Object [] {sOrder});
         }

         // The raw JOM results are wrapped in a list bound to a new Context built from this
         // container's library.
         TrusteeResultListImpl tr = new TrusteeResultListImpl (new Context(getLibrary()), myTrustee.searchChildrenTrustees (jomSearchArg));
         return tr;
    }

   /**
    * @see TrusteeContainer#getAllChildTrustees()
    */
    public Collection getAllChildTrustees() throws  WorkteamException
    {
          // Passing null sets no search condition at all, so this listing skips the enabled and
          // not-deleted filter that the class-specific listings apply.
          return getAllChildTrustees (null);
    }

   /**
    * @see TrusteeContainer#getAllChildTrustees(com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass)
    */
    public Collection getAllChildTrustees( com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass trusteeClass )  throws  WorkteamException
    {
    	Collection retV = new Vector();
    	com.torrono.cms.t2.jom.ifc.SearchArgument searchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument ();
    	// ALLCONTAINERCLASSES is matched by reference, and every other class is turned into an
    	// equality test on its numeric type.
    	if (trusteeClass != null )
    	{
	 		StringBuffer searchCondition = new StringBuffer (100);
	 		// With type numbers P, G and W for person, group and workgroup, the condition becomes
	 		// "NOT (BASE::DIT_CLASS IN (P,G,W))", which matches every child that is not one of
	 		// those three classes.
	 		if (trusteeClass == com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.ALLCONTAINERCLASSES)
			{
				searchCondition.append ("NOT (BASE::DIT_CLASS IN (");
				searchCondition.append(com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.PERSONCLASS.getType());
				
				searchCondition.append(","+com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.GROUPCLASS.getType());
				
				searchCondition.append(","+com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.WORKGROUPCLASS.getType()+"))");
			}
			else
			{
			  searchCondition.append("BASE::DIT_CLASS =" + trusteeClass.getType());
			}
			// Whichever class test was built, the same enabled and not-deleted clause is appended
			// with AND.
			searchArg.setCondition (searchCondition.toString()
				+" AND " +
				" (BASE::IS_ENABLED = TRUE AND "+
				"BASE::IS_DELETED = FALSE) " );
      	  }
       	TrusteeResults tResults = null;
     	int skipItems = 0;
     	// Each pass asks for up to 20000 trustees and skips those already read. While didOverflow
     	// reports more results, passes run with skip values 0, 20000, 40000 and so on.
     	final int chunkSize = 20000;
     	
    	// fetch the children in chunks until the search no longer overflows
    	do
    	{
			searchArg.setItemsToReturn (chunkSize);
		   	searchArg.setItemsToSkip (skipItems);
			tResults = myTrustee.searchChildrenTrustees( searchArg );
    		// Results from all passes are collected into one Vector, each one converted to the API
    		// trustee type.
    		for (int i=0; i<tResults.size(); i++) retV.add(TrusteeImpl.getItTrustee(getContext(),tResults.trusteeAt(i)));
   			skipItems+=chunkSize;
   		} while (tResults.didOverflow());

    	return retV;
    }

   /**
    * @see TrusteeContainer#deleteChildTrustee(com.torrono.cms.api.workteam.Trustee)
    */
    public void deleteChildTrustee( com.torrono.cms.api.workteam.Trustee trustee )  throws  WorkteamException
    {
    	// verify that this trustee is a child
    	Object parent = trustee.getPropertyValue( "BASE::PARENT_TRUSTEE_RSID" );
    	// A trustee with no parent value, or whose parent value does not equal this container, is
    	// rejected and nothing is deleted.
    	if (parent != null)
    	{
    	   	if (this.equals (parent))
    		    ((TrusteeImpl)trustee).delete();
    	   	else
    		    throw new WorkteamException ("Trustee is not a child");
    	}
    	else
    		throw new WorkteamException ("Trustee is not a child");
    }

   /**
    * @see TrusteeContainer#createChildTrustee(com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass)
    */
    public com.torrono.cms.api.workteam.Trustee createChildTrustee ( com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass trusteeClass ) throws WorkteamException
    {
		com.torrono.cms.t2.jom.ifc.Library lib = ((LibraryImpl)myLibrary).getJOMLibrary();
    	Trustee newTrustee = lib.createTrustee();
    	// The child link is the parent property holding this trustee's SID, and the class is
    	// stored as an Integer of its numeric type.
    	newTrustee.setPropertyValue ("BASE::PARENT_TRUSTEE_RSID", myTrustee.getSID());
    	newTrustee.setPropertyValue ("BASE::DIT_CLASS", new Integer (trusteeClass.getType()));

    	return TrusteeImpl.getItTrustee(new Context(getLibrary()),newTrustee);
    }

	/**
	*@see TrusteeContainer#getAllChildContainers()
	*/
    public Collection getAllChildContainers()  throws  WorkteamException
    {
        return getAllChildTrustees (com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.ALLCONTAINERCLASSES);
    }

	/**
	*@see TrusteeContainer#getAllChildUsers()
	*/
    public Collection getAllChildUsers()  throws  WorkteamException
    {
    	return getAllChildTrustees (com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.PERSONCLASS);
    }

	/**
	*@see TrusteeContainer#getAllChildGroups()
	*/
    public Collection getAllChildGroups()  throws  WorkteamException
    {
        return getAllChildTrustees (com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.GROUPCLASS);
    }
 }
