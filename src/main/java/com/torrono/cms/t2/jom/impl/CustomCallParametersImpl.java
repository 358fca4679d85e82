/*
 * Collects named arguments for a custom call into one CmsCompositeParameters object, converting
 * each Java value type into the matching parameter or property form. Nested parameter sets, items,
 * sort orders, dates and maps become list or map properties. Items also add companion entries
 * named with "_su" and "_sp" for security state, and sort orders add a "__FLAGS" entry.
 * getParameters exposes the composite so another instance can embed it as a nested parameter list.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeParameters;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CustomCallParametersImpl
	implements CustomCallParameters
	{

	/**
	 * A single composite per instance; every setParameter overload writes into it.
	 */
	CmsCompositeParameters myCompositeParameters = new CmsCompositeParameters();

	public void setParameter(String name_, Integer iValue) throws GeneralException
		{
		// Unboxing a null Integer throws NullPointerException before anything is stored; the Long,
		// Short and Boolean overloads behave the same way.
		int i = iValue.intValue();
		myCompositeParameters.setIntParameter(name_,i);
		}

	public void setParameter(String name_, Long lValue) throws GeneralException
		{
		long l = lValue.longValue();
		myCompositeParameters.setLongParameter(name_,l);
		}

	public void setParameter(String name_, Integer[] iaValue) throws GeneralException
		{
		ListProperty lp = PropertyFactory.intArrayToListProperty(iaValue);
		myCompositeParameters.setListPropertyParameter(name_,lp);
		}

	public void setParameter(String name_, Long[] laValue) throws GeneralException
		{
		ListProperty lp = PropertyFactory.longArrayToListProperty(laValue);	
		myCompositeParameters.setListPropertyParameter(name_,lp);
		}

	public void setParameter(String name_, Short sValue) throws GeneralException
		{
		short s = sValue.shortValue();
		myCompositeParameters.setShortParameter(name_,s);
		}

	public void setParameter(String name_, Boolean bValue) throws GeneralException
		{
		boolean b = bValue.booleanValue();
		myCompositeParameters.setBooleanParameter(name_,b);
		}

	public void setParameter(String name_, String strValue) throws GeneralException
		{
		myCompositeParameters.setStringParameter(name_,strValue);
		}

	public void setParameter(String name_, CiString strValue) throws GeneralException
		{
		myCompositeParameters.setCiStringParameter(name_,strValue);
		}

	private ListProperty getListPropertyOf(CustomCallParameters ccp)
		{
		// The argument must be a CustomCallParametersImpl or this cast throws ClassCastException.
		// Only its parameter list is taken.
		CustomCallParametersImpl ccpi = (CustomCallParametersImpl) ccp;
		CmsCompositeParameters compositeParams = ccpi.getParameters();
		ListProperty lp = compositeParams.getParameterList();
		return lp;
		}

	public void setParameter(String name_, CustomCallParameters ccp) throws GeneralException
		{
		ListProperty lp = getListPropertyOf(ccp);
		myCompositeParameters.setListPropertyParameter(name_,lp);
		}

	public void setParameter(String name_, CustomCallParameters[] ccpa) throws GeneralException
		{
		// Each nested parameter set becomes one element of an outer list, kept in array order.
		ListProperty lpArray = new ListProperty();

		for (int i=0;i<ccpa.length;i++)
			{
			ListProperty lpCcp = getListPropertyOf(ccpa[i]);
			lpArray.addProperty(lpCcp);
			}
		myCompositeParameters.setListPropertyParameter(name_,lpArray);
		}

	public void setParameter(String name_, Item item) throws GeneralException
		{
		// get all of the item properties
		PersistableItemImpl impl = (PersistableItemImpl) item;
		// Sends the item's whole property map, not just its changes; setParameterFromDelta sends
		// only the changes.
		MapProperty properties = impl.getProperties().getUnderlyingMap();
		myCompositeParameters.setPropertyParameter(name_,properties);

		if (item instanceof SecurableObjectImplIF)
			{
			SecurableObjectImplIF securableObjectImplIF = (SecurableObjectImplIF) item;
			int securityUsage = securableObjectImplIF.getSecurityUsageState();
			// Companion keys are derived from the name; for name "doc" the state goes under
			// "doc_su" and any policy under "doc_sp".
			myCompositeParameters.setIntParameter(name_+"_su",securityUsage);
			// A policy is added only when the usage state is 1; any other state sends the state
			// alone.
			if (securityUsage == 1)
				{
				ACLSecurityPolicy securityPolicy = securableObjectImplIF.getACLSecurityPolicy();
				myCompositeParameters.setPropertyParameter(name_+"_sp",securityPolicy);
				}
			}
		}

	public void setParameterFromDelta(String name_, Item item) throws GeneralException
		{
		// copy the item's delta properties
		PersistableItemImpl impl = (PersistableItemImpl) item;
		// The copy is taken before the clear below, so the parameter keeps the pending changes
		// while the item's delta is emptied. A second call for the same item therefore sends an
		// empty map.
		MapProperty deltaProperties 
            = (MapProperty) impl.getDeltaProperties().copy();
        
        // Clear the delta properties from the object
        impl.getDeltaProperties().clear();
        
		myCompositeParameters.setPropertyParameter(name_,deltaProperties );

		if (item instanceof SecurableObjectImplIF)
			{
            SecurableObjectImplIF securableObjectImplIF 
                        = (SecurableObjectImplIF) item;
            
            int securityUsage = securableObjectImplIF.getSecurityUsageState();
            
            myCompositeParameters.setIntParameter(name_+"_su",securityUsage);
            if (securityUsage == 1)
                {
                // Only the policy's delta is sent here, unlike setParameter, which sends the full
                // ACL policy.
                MapProperty securityPolicyDelta 
                    = securableObjectImplIF.getSecurityPolicyDelta();
                
                    myCompositeParameters.setPropertyParameter(name_+"_sp",securityPolicyDelta);
                }
			}
		}

	public void setParameter(String name_, SearchOrderByPropertyName[] order_) throws GeneralException
		{
		ListProperty propertyNames = new ListProperty();
		ListProperty ascendingFlags = new ListProperty();
		// Builds two parallel lists whose index i describes the same sort column. For example,
		// [name ascending, date descending] gives names ["name","date"] and flags [true,false],
		// the flags stored under name + "__FLAGS".
		for (int i=0;i<order_.length;i++)
			{
			SearchOrderByPropertyName searchOrderByPropertyName = order_[i];
			StringProperty propertyName = new StringProperty(searchOrderByPropertyName.getPropertyName());
			BooleanProperty ascending = new BooleanProperty(searchOrderByPropertyName.isAscending());
			propertyNames.insert(propertyName);
			ascendingFlags.insert(ascending);
			}

		myCompositeParameters.setPropertyParameter(name_,propertyNames);
		myCompositeParameters.setPropertyParameter(name_+"__FLAGS",ascendingFlags);
		}

	public void setParameter(String name_, Date dtValue) throws GeneralException
		{
		TimeProperty tp = new TimeProperty(dtValue);
		myCompositeParameters.setPropertyParameter(name_,tp);
		}

	public void setParameter(String name_, Map map_) throws GeneralException
		{
		MapProperty myMap = new MapProperty();

		Iterator keyIterator = map_.keySet().iterator();
		while (keyIterator.hasNext())
			{
			Object key = keyIterator.next();

			// Every key must be a Long. Because myMap is stored only after the loop, a rejected
			// key or value leaves the composite without this parameter.
			if (!(key instanceof Long))
				throw new GeneralException("Map Key's must be Long objects.");

			ListProperty lpItems = new ListProperty();

			Long lKey = (Long) key;
			Object value = map_.get(lKey);

			// Each value must be a List whose elements are items (sent as their property maps) or
			// Integers (sent as IntProperty). Both kinds may be mixed in one list, and anything
			// else raises GeneralException.
			if (value instanceof List)
				{
				List valueList = (List) value;

				Iterator valueIterator = valueList.iterator();
				while (valueIterator.hasNext())
					{
					Object recordObject = valueIterator.next();

					if (recordObject instanceof PersistableItemImpl)
						{
						PersistableItemImpl itemImpl = (PersistableItemImpl) recordObject;
						lpItems.addProperty(itemImpl.myProperties.getUnderlyingMap());
						}
					else if (recordObject instanceof Integer)
						{
						Integer i = (Integer) recordObject;
						lpItems.addProperty(new IntProperty(i));
						}
					else
						throw new GeneralException("Map value's must be lists of Items or Integers.");
					}
				}
			else
				throw new GeneralException("Map value's must be lists of Items.");

			// Each Long key maps to the list built from its values, in the list's iteration order.
			myMap.put(lKey,lpItems);
			}

		myCompositeParameters.setPropertyParameter(name_,myMap);
		}

	public String toString()
		{
		return myCompositeParameters.toString();
		}

	public void setParameter(String name_, String[] strings_) throws GeneralException
    {
        ListProperty listProperty = new ListProperty();
        
        // Each string becomes a StringProperty in array order; an empty array stores an empty
        // list.
        for (int i = 0; i < strings_.length; i++)
            {
            StringProperty stringProp = new StringProperty(strings_[i]);
            
            listProperty.addProperty(stringProp);
            
            }

        myCompositeParameters.setListPropertyParameter(name_,listProperty);
    }
    
    /**
     * Read by getListPropertyOf when another instance nests this one as a parameter.
     */
    protected CmsCompositeParameters getParameters()
		{
		return myCompositeParameters;
		}
	}
