/*
 * STAND-IN for the CMS server (see CmsServer): the notification event types and delivery priorities
 * a library holds from its installation, under the numbers the server's dictionary gives them
 * (fc.cmsdictionary.CONNotificationEvent: event types 100 to 118, the workflow events among them,
 * each named as its constant without the EventType prefix; delivery priorities 100 to 102, named as
 * the client's api.workteam.notification.DeliveryPriority names them). All are enabled, none custom.
 * They are stored in the record store of the library and of its point of entry library.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.fc.cmsdictionary.CONNotificationEvent;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;

class NotificationTypes
{
	private static final String EVENT_TYPE = "EventType";

	static void seed(StubSettings settings_, RecordStore store_)
	{
		DictionaryTable eventTypes = store_.getDictionary().findTableByName(new DictionaryName(0, "MDA_NOTIFICATION_EVENT_TYPE"));
		DictionaryTable priorities = store_.getDictionary().findTableByName(new DictionaryName(0, "MDA_DELIVERY_PRIORITY"));
		String[] libraries = { settings_.library, settings_.poeLibrary };
		for (int i = 0; i < libraries.length; i++)
		{
			Field[] fields = CONNotificationEvent.class.getDeclaredFields();
			for (int f = 0; f < fields.length; f++)
			{
				if (!Modifier.isStatic(fields[f].getModifiers()) || fields[f].getType() != int.class
					|| !fields[f].getName().startsWith(EVENT_TYPE))
					continue;
				MapProperty type = record(eventTypes, value(fields[f]));
				put(type, eventTypes, "EVENT_NAME", new StringProperty(fields[f].getName().substring(EVENT_TYPE.length())));
				put(type, eventTypes, "IS_CUSTOM", new BooleanProperty(false));
				store_.insert(libraries[i], eventTypes, type);
			}
			priority(store_, libraries[i], priorities, CONNotificationEvent.DeliveryPriorityUserPreference, DeliveryPriority.USER_PREFERENCE);
			priority(store_, libraries[i], priorities, CONNotificationEvent.DeliveryPriorityImmediate, DeliveryPriority.IMMEDIATE);
			priority(store_, libraries[i], priorities, CONNotificationEvent.DeliveryPrioritySummary, DeliveryPriority.SUMMARY);
		}
	}

	private static void priority(RecordStore store_, String library_, DictionaryTable table_, int sid_, String name_)
	{
		MapProperty priority = record(table_, sid_);
		put(priority, table_, "DELIVERY_PRIORITY_NAME", new StringProperty(name_));
		store_.insert(library_, table_, priority);
	}

	/** A record of a metadata table with its SID, enabled, created and modified now. */
	private static MapProperty record(DictionaryTable table_, int sid_)
	{
		MapProperty record = new MapProperty();
		put(record, table_, "SID", new IntProperty(sid_));
		put(record, table_, "IS_ENABLED", new BooleanProperty(true));
		put(record, table_, "CREATED_TIME", new TimeProperty(new Date()));
		put(record, table_, "MODIFIED_TIME", new TimeProperty(new Date()));
		return record;
	}

	private static void put(MapProperty record_, DictionaryTable table_, String field_, Property value_)
	{
		record_.put(new Long(RecordStore.field(table_, field_).getSID()), value_);
	}

	private static int value(Field f_)
	{
		try
		{
			return f_.getInt(null);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e.toString());
		}
	}
}
