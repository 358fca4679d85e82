/*
 * STAND-IN for the CMS server (see CmsServer): the privileges a library holds from its
 * installation, one for each privilege type the API names (api Privilege.PrivilegeTypes), with the
 * type code as SID (its high word is the namespace) and the constant's name as name. They apply to
 * system and enterprise users.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.api.workteam.Privilege.PrivilegeTypes;
import com.torrono.cms.fc.cmsdictionary.Privilege;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

class Privileges
{
	private final List m_privileges = new ArrayList();

	Privileges()
	{
		Field[] fields = PrivilegeTypes.class.getDeclaredFields();
		for (int i = 0; i < fields.length; i++)
		{
			if (!Modifier.isStatic(fields[i].getModifiers()) || fields[i].getType() != PrivilegeTypes.class)
				continue;
			long code;
			try
			{
				code = ((PrivilegeTypes) fields[i].get(null)).getCode();
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e.toString());
			}
			Privilege p = new Privilege();
			p.setSID(code);
			p.setName(fields[i].getName());
			p.setNamespace((int) (code >>> 32));
			p.setType(Privilege.AppliesToSystemUser | Privilege.AppliesToEnterpriseUser);
			p.setCreatedTime(new Date());
			p.setModifiedTime(new Date());
			m_privileges.add(p);
		}
	}

	/** Answers GetPrivileges and GetPrivilege; false for any other message. */
	boolean handle(String name_, CmsMessage m_)
	{
		if (name_.equals("GetPrivileges"))
		{
			ListProperty all = new ListProperty();
			for (Iterator it = m_privileges.iterator(); it.hasNext();)
				all.insert(((Privilege) it.next()).copy());
			MessageHandler.put(m_, "ResPrivileges", all);
			return true;
		}
		if (name_.equals("GetPrivilege"))
		{
			Property arg = MessageHandler.arg(m_, "ArgPrivilegeSid");
			long sid = arg instanceof LongProperty ? ((LongProperty) arg).getData() : RecordStore.intValue(arg);
			for (Iterator it = m_privileges.iterator(); it.hasNext();)
			{
				Privilege p = (Privilege) it.next();
				if (p.getSID() == sid)
					MessageHandler.put(m_, "ResPrivilege", p.copy());
			}
			return true;
		}
		return false;
	}
}
