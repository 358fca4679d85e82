package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.exceptions.workteam.TrusteeLookupException;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Helper class to handle trustee lookup in condition parsing.
 */
public class TrusteeLookupHelper {
	/**
	 * The literal is 14 characters long, and parseConditionForTrusteeLookup skips exactly 14
	 * characters after a match, so the two must stay in step.
	 */
	private static final String TRUSTEE_LOOKUP_NAME = "getTrusteeSid(";
	/**
	 * Slots in each per-type state list built in phase 1: the type, its text clauses, then its
	 * replicated ids.
	 */
	private static final int TYPE_INDEX = 0;
	private static final int CLAUSE_INDEX = 1;
	private static final int REP_IDS_INDEX = 2;
	
	/**
	 * This method performs any replicated id to trustee sid substitution required
	 * in given condition map and returns a library specific condtion map with replicated id
	 * in the conditions replaced by the actual trustee sids obtained from replicated ids.
	 * @param lib - represents the iManage library 
	 * @param originalConditions - conditions that contain replicated ids for trustee lookup
	 * @param librariesAndConditions - conditions for each library, keyed by library name.
	 * @throws WorkteamException
	 */
	public void getLibrarySpecificCondition(Library lib, Map originalConditions, Map librariesAndConditions) 
	        throws WorkteamException {
		Map mapOfTypesAndConditions = new HashMap();
		// The map is registered for the library before it is filled, so it is filled in place and
		// the caller sees whatever was added before any exception.
		librariesAndConditions.put(lib.getName(), mapOfTypesAndConditions);
		Iterator keyIterator = originalConditions.keySet().iterator();
		List lstOfAllRepIds = new LinkedList();
		List lstOfStateInfo = new LinkedList();//each element contains : class type, its conditions, rep ids in its conditions
		

		//phase 1 - condition parse - for each type if condition contains trustee lookup function
		//break condition into constituent sections as well as into rep ids needed for trustee lookup
		//phase 2 - resolve all of the replicated ids at one time
		//phase 3 - re-assemble all relevant condition sections with actual trustee sids as appropriate.
		//do this for each type that contained trustee lookup function in its condition.
		while (keyIterator.hasNext()) {
			Class type = (Class) keyIterator.next();
			String originalCondition = (String) originalConditions.get(type);
			// A null condition, or one without the lookup call, is stored unchanged, including the
			// null.
			if(originalCondition != null && containsTrusteeLookupFunction(originalCondition))
			{
				List lstOfRepIDs = new LinkedList();
				List lstOfClauses = null;
		        //Parse the condition and obtain list of clauses as well as list of replicated ids
		        lstOfClauses = parseConditionForTrusteeLookup(originalCondition, lstOfRepIDs);
		        // Ids from all types go into one list in iteration order, and re-assembly consumes
		        // the SIDs in that same order.
		        lstOfAllRepIds.addAll(lstOfRepIDs);
		        List lstOfStateInfoForSingleType = new LinkedList();
		        lstOfStateInfoForSingleType.add(type);
		        lstOfStateInfoForSingleType.add(lstOfClauses);
		        lstOfStateInfoForSingleType.add(lstOfRepIDs);

		        lstOfStateInfo.add(lstOfStateInfoForSingleType);
			}
			else //just copy the condition as it is
			{
				mapOfTypesAndConditions.put(type, originalCondition);
			}
		
		}
		List lstOfTrusteeSids = null;
		if(lstOfAllRepIds.size() > 0)
		{
			LibraryImpl libImpl = (LibraryImpl)lib;
			//do actual lookup from repIds to trustee SIDs in one shot
			lstOfTrusteeSids = libImpl.getTrusteeSidsFromReplicationIds(lstOfAllRepIds);
			// SIDs are matched to ids by position only, so any count mismatch would shift every
			// later substitution.
			if(lstOfTrusteeSids.size() != lstOfAllRepIds.size())
			{
               throw new TrusteeLookupException("Error doing trustee lookup in condition parsing.");
			}

		}
		
		//re-assemble all conditions
		for(int i=0; i< lstOfStateInfo.size(); i++)
		{
	        List lstOfStateInfoForOneType = (List)lstOfStateInfo.get(i);
	        Class type = (Class) lstOfStateInfoForOneType.get(TYPE_INDEX);
	        List lstOfTypeClauses = (List) lstOfStateInfoForOneType.get(CLAUSE_INDEX);
	        List lstOfRepIdsForOneType = (List) lstOfStateInfoForOneType.get(REP_IDS_INDEX);
			String condition = "";

	        for(int j=0; j< lstOfTypeClauses.size(); j++)
	        {
		        condition = condition + lstOfTypeClauses.get(j);
		        // Clause j is followed by SID j only while ids remain. For "a=getTrusteeSid(X) or
		        // c", the clauses are ["a=", " or c"] and the ids are [X], which gives "a=S1 or
		        // c".
		        if(j<lstOfRepIdsForOneType.size())
		        {
			        // Taking from the head of the shared list leaves the next type's first SID at
			        // the front.
			        condition = condition + lstOfTrusteeSids.remove(0);//remove one trustee sid at a time
		        }
	        }
	        mapOfTypesAndConditions.put(type, condition);
		}
	}
	
    /**
	 * Method parses the condition looking for getTrusteeSid() and splits it into the condition clauses around the replicated ids inside getTrusteeSid().
	 * @param condition - original condition
	 * @param discoveredReplicationIds - to be filled out
	 * @return List of condition clauses
	 */
	private List parseConditionForTrusteeLookup(String condition, List discoveredReplicationIds)
	{
		List lstConditionClauses = new LinkedList();
		// Each pass strips one call, so a condition with N calls yields N ids and N leading
		// clauses.
		while(containsTrusteeLookupFunction(condition))
		{
		   int nStart = condition.indexOf(TRUSTEE_LOOKUP_NAME);
		   String firstHalf = condition.substring(0, nStart);
		   String secondHalf = condition.substring(nStart, condition.length());
		   //parse beginning from replicated id
		   secondHalf = secondHalf.substring(14, secondHalf.length());
		   // The id ends at the first ')' after the name, so an id cannot contain ')'. With no
		   // ')', indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
		   int nEndOfId = secondHalf.indexOf(')');
		   String replicationId = secondHalf.substring(0, nEndOfId);
		   secondHalf = secondHalf.substring(nEndOfId + 1);
		   // An empty leading clause, as when the condition starts with the call, is still added
		   // so clause j stays paired with id j.
		   lstConditionClauses.add(firstHalf);
		   discoveredReplicationIds.add(replicationId);

		   condition = secondHalf;
		}
		// Empty trailing text is dropped, so the clause count equals the id count when the
		// condition ends with a call.
		if(condition != null && condition.length() > 0)
		{
		    lstConditionClauses.add(condition);
		}
		
		return lstConditionClauses;
	}
	
    
    
    /**
     * Method returns true if given condition statement contain getTrusteeSid() function.
     * @param condition - condition to look for trustee lookup function
     * @return true if getTrusteeSid() function present and false otherwise.
     */
	private boolean containsTrusteeLookupFunction(String condition)
	{
		// The match is case-sensitive and needs the opening parenthesis. A null condition throws
		// NullPointerException, which is why the caller checks for null first.
		if(condition.indexOf(TRUSTEE_LOOKUP_NAME) >= 0)
			return true;
		else return false;
	}

}
