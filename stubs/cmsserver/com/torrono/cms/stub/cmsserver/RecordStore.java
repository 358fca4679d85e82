/*
 * STAND-IN for the CMS server (see CmsServer): the records that clients insert, kept in memory per
 * library and table. An inserted record that carries no CREATED_TIME or MODIFIED_TIME, where its
 * table has them, gets the time of the insert there (Owners gives updates their MODIFIED_TIME).
 * Conditions of the form NS::FIELD = value or NS::FIELD IN (value, ...) joined by AND are applied;
 * any other condition returns all the table's records.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecordStore
{
	private static final Pattern TERM = Pattern.compile(
		"\\s*(?:\\w+::)?(\\w+)\\s*=\\s*(\"[^\"]*\"|'[^']*'|-?\\d+|TRUE|FALSE)\\s*", Pattern.CASE_INSENSITIVE);
	/** NS::FIELD IN (value, ...) with numbers or quoted strings */
	private static final Pattern IN_TERM = Pattern.compile(
		"\\s*(?:\\w+::)?(\\w+)\\s+IN\\s*\\(([^()]*)\\)\\s*", Pattern.CASE_INSENSITIVE);

	private final CMSDictionary m_dictionary;
	/** upper-cased library -> table SID -> record SID -> record */
	private final Map m_libraries = new HashMap();
	private int m_nextSid = 1000;

	public RecordStore(CMSDictionary dictionary_)
	{
		m_dictionary = dictionary_;
	}

	public CMSDictionary getDictionary()
	{
		return m_dictionary;
	}

	public synchronized int nextSid()
	{
		return m_nextSid++;
	}

	/** The table a record belongs to, from the dictionary field of any of its keys. */
	public DictionaryTable tableOf(MapProperty record_)
	{
		for (Enumeration e = record_.keys(); e.hasMoreElements();)
		{
			DictionaryField f = m_dictionary.findFieldBySID((Long) e.nextElement());
			if (f != null)
				return f.getTable();
		}
		return null;
	}

	public DictionaryTable table(long tableSid_)
	{
		return m_dictionary.findTableBySID(new Long(tableSid_));
	}

	static DictionaryField field(DictionaryTable table_, String name_)
	{
		for (Enumeration e = table_.getFieldElements(); e.hasMoreElements();)
		{
			DictionaryField f = (DictionaryField) e.nextElement();
			if (f.getName().getName().equalsIgnoreCase(name_))
				return f;
		}
		return null;
	}

	private synchronized Map rows(String library_, DictionaryTable table_)
	{
		String lib = String.valueOf(library_).toUpperCase();
		Map tables = (Map) m_libraries.get(lib);
		if (tables == null)
			m_libraries.put(lib, tables = new HashMap());
		Long key = new Long(table_.getSID());
		Map rows = (Map) tables.get(key);
		if (rows == null)
			tables.put(key, rows = new LinkedHashMap());
		return rows;
	}

	/** The record's SID; one is handed out when the record has none. */
	public synchronized int insert(String library_, DictionaryTable table_, MapProperty record_)
	{
		DictionaryField sidField = field(table_, "SID");
		int sid = -1;
		if (sidField != null)
		{
			Long key = new Long(sidField.getSID());
			Property p = record_.get(key);
			if (p == null || p.isNull() || intValue(p) <= 0)
			{
				sid = nextSid();
				if (p instanceof LongProperty)
					((LongProperty) p).setData((long) sid);
				else if (p instanceof IntProperty)
					((IntProperty) p).setData(sid);
				else
					record_.put(key, new IntProperty(sid));
			}
			else
				sid = intValue(p);
		}
		else
			sid = nextSid();
		stamp(table_, record_, true);
		rows(library_, table_).put(new Integer(sid), record_.copy());
		return sid;
	}

	/** Puts the time now in the table's MODIFIED_TIME (and, for an insert, CREATED_TIME) where the record carries none. */
	static void stamp(DictionaryTable table_, MapProperty record_, boolean insert_)
	{
		for (Enumeration e = table_.getFieldElements(); e.hasMoreElements();)
		{
			DictionaryField f = (DictionaryField) e.nextElement();
			String name = f.getName().getName();
			if ((name.equals("MODIFIED_TIME") || insert_ && name.equals("CREATED_TIME")) && isNull(record_.get(new Long(f.getSID()))))
				record_.put(new Long(f.getSID()), TimeProperty.now());
		}
	}

	public synchronized MapProperty get(String library_, DictionaryTable table_, int sid_)
	{
		return (MapProperty) rows(library_, table_).get(new Integer(sid_));
	}

	public synchronized boolean delete(String library_, DictionaryTable table_, int sid_)
	{
		return rows(library_, table_).remove(new Integer(sid_)) != null;
	}

	/** Records of the table matching the condition, in insertion order. */
	public synchronized List search(String library_, DictionaryTable table_, String condition_)
	{
		List terms = parse(table_, condition_);
		List found = new ArrayList();
		for (Iterator it = rows(library_, table_).values().iterator(); it.hasNext();)
		{
			MapProperty r = (MapProperty) it.next();
			if (terms == null || matches(r, terms))
				found.add(r);
		}
		return found;
	}

	/** Merges the delta into every record matching the condition; returns how many. */
	public synchronized int update(String library_, DictionaryTable table_, String condition_, MapProperty delta_)
	{
		List found = search(library_, table_, condition_);
		for (Iterator it = found.iterator(); it.hasNext();)
			merge((MapProperty) it.next(), delta_);
		return found.size();
	}

	public synchronized int delete(String library_, DictionaryTable table_, String condition_)
	{
		List found = search(library_, table_, condition_);
		rows(library_, table_).values().removeAll(found);
		return found.size();
	}

	static void merge(MapProperty record_, MapProperty delta_)
	{
		for (Enumeration e = delta_.keys(); e.hasMoreElements();)
		{
			Long key = (Long) e.nextElement();
			record_.put(key, delta_.get(key).copy());
		}
	}

	/** field SID -> expected text, or null when the condition is not a plain AND of equalities. */
	private static List parse(DictionaryTable table_, String condition_)
	{
		if (condition_ == null || condition_.trim().length() == 0)
			return null;
		List terms = new ArrayList();
		String[] parts = condition_.split("(?i)\\s+AND\\s+");
		for (int i = 0; i < parts.length; i++)
		{
			Matcher m = TERM.matcher(unwrap(parts[i]));
			if (!m.matches())
			{
				m = IN_TERM.matcher(unwrap(parts[i]));
				if (!m.matches() || field(table_, m.group(1)) == null)
					return null;
				String[] values = m.group(2).split(",");
				for (int v = 0; v < values.length; v++)
					values[v] = values[v].trim().replaceAll("^[\"']|[\"']$", "");
				terms.add(new Object[] { new Long(field(table_, m.group(1)).getSID()), values });
				continue;
			}
			DictionaryField f = field(table_, m.group(1));
			if (f == null)
				return null;
			String value = m.group(2);
			if (value.startsWith("\"") || value.startsWith("'"))
				value = value.substring(1, value.length() - 1);
			terms.add(new Object[] { new Long(f.getSID()), value });
		}
		return terms;
	}

	/** The term without parentheses that enclose all of it. */
	private static String unwrap(String term_)
	{
		String t = term_.trim();
		while (t.startsWith("(") && t.endsWith(")"))
		{
			String inner = t.substring(1, t.length() - 1);
			int depth = 0;
			for (int i = 0; i < inner.length() && depth >= 0; i++)
				depth += inner.charAt(i) == '(' ? 1 : inner.charAt(i) == ')' ? -1 : 0;
			if (depth != 0)
				break;
			t = inner.trim();
		}
		return t;
	}

	private static boolean matches(MapProperty record_, List terms_)
	{
		for (Iterator it = terms_.iterator(); it.hasNext();)
		{
			Object[] t = (Object[]) it.next();
			Property p = record_.get((Long) t[0]);
			if (p == null || p.isNull())
				return false;
			String[] values = t[1] instanceof String[] ? (String[]) t[1] : new String[] { (String) t[1] };
			boolean any = false;
			for (int v = 0; v < values.length && !any; v++)
				any = text(p).equalsIgnoreCase(values[v]);
			if (!any)
				return false;
		}
		return true;
	}

	/** The value as a condition writes it (a boolean as true/false). */
	static String text(Property p_)
	{
		return p_ instanceof BooleanProperty ? ((BooleanProperty) p_).getString() : p_.toString();
	}

	static int intValue(Property p_)
	{
		if (p_ instanceof IntProperty)
			return ((IntProperty) p_).getData();
		if (p_ instanceof LongProperty)
			return (int) ((LongProperty) p_).getData();
		return Integer.parseInt(p_.toString().trim());
	}

	static long longValue(Property p_)
	{
		if (p_ instanceof LongProperty)
			return ((LongProperty) p_).getData();
		return intValue(p_);
	}

	static boolean isNull(Property p_)
	{
		return p_ == null || p_.isNull();
	}
}
