/*
 * A result set of relationship records over a list of record maps. Each access wraps the map at
 * that index in a new MetadataRelationshipImpl with the shared type, so two calls for one index
 * give distinct objects over the same map.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.MetadataRelationship;
import com.torrono.cms.t2.jom.ifc.MetadataRelationshipResults;

class MetadataRelationshipResultsImpl extends BaseResultsImpl
		implements MetadataRelationshipResults
{
	MetadataRelationshipResultsImpl(MetadataRelationshipType argType, 
					ListProperty argRecordList, boolean	argOverflow)
	{
		// The overflow flag is handed to BaseResultsImpl.
		super(argRecordList, argOverflow);
		myType = argType;
	}
	

	/**                                                       
	* itemAt returns the metadata relationship record at a  
	* specific index in the result set.                      
	                                                           
	* @param argIndex index of result to return (0-based)          
	**/                                                        
	public Item itemAt(int argIndex)                              
	{                                                          
		return metadataRelationshipAt(argIndex);
	}                                                          
	
  public MetadataRelationship metadataRelationshipAt(int argIndex)
	{
		// myRecordList comes from BaseResultsImpl; each element is expected to be a MapProperty
		// record.
		MapProperty record = 
			(MapProperty)(this.myRecordList.elementAt(argIndex));
		MetadataRelationship result = 
			new MetadataRelationshipImpl(myType, 
						 				record);
		return result;
	}
	
	private MetadataRelationshipType myType;

}
