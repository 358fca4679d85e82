/*
 * Reads every object of one type from an iFlow batched list into an array and keeps the list open.
 * getWFObjects opens the list, drains it and hands both the list and the array to a new instance.
 * The caller reads the array with getObjects and then calls close to release the list.
 */
package com.torrono.cms.fc.workflow.iflow;

import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.util.WFInternalException;
import com.fujitsu.iflow.model.util.WFServerException;
import com.fujitsu.iflow.model.workflow.WFObjectList;
import com.fujitsu.iflow.model.workflow.WFSession;

import java.util.ArrayList;
import java.util.List;

public class ObjectListResults
{
	private WFObjectList m_objectList = null;
	private Object [] m_objects = null;
	
	public ObjectListResults(WFObjectList objectList_, Object[] objects_) {
		m_objectList = objectList_;
		m_objects = objects_;
	}
	
	
	public static ObjectListResults getWFObjects(WFSession session_, int objectType_) 
	throws ModelException {

		WFObjectList objectList = IFlowObjectFactory.getWFObjectList(session_);
			
		objectList.openBatchedList(objectType_);
		// Set only after the result is built, so the finally block closes the list on any failure
		// but leaves it open for the caller on success.
		boolean done = false;
		try {
		List pis = new ArrayList();
		// Batches are read 1000 at a time until a batch is null or empty; for example, batches of
		// 1000, 1000 and 500 followed by an empty one yield an array of 2500.
		Object [] objects = objectList.getNextBatch(1000);
		while(objects != null && objects.length > 0) {
			for(int i = 0; i < objects.length; i++) {	
				pis.add(objects[i]); 
			}
			objects = objectList.getNextBatch(1000);
		}
			
		ObjectListResults results = new ObjectListResults(objectList, pis.toArray());
		done = true;
		return results;
		} finally {
			if(!done) {
				try {
					objectList.closeList();
				} catch (Exception ignore) {
				}
			}
		}
	}		
	
	public void close() throws WFInternalException, WFServerException {
		m_objectList.closeList();
		
	}
	
	public Object[] getObjects() {
		return m_objects;
	}
	
}
