package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsDitPropertyMapSearch
extends CmsMessage
implements CmsDitPropertyMapSearchIF {
	/**
	 * Create the CmsDitPropertyMapSearch message.  (Example implementation)
	 * <br>
	 * Arguments:
	 * <br>
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         list of columns to be returned (optional)
	 * <br>
	 *  ArgOrder                           sort order for returned data (optional)
	 * <br>
	 *  ArgRowsToSkip                      number of qualified rows to skip (optional)
	 * <br>
	 *  ArgRowsToReturn                    maximum number of rows to return (optional)
	 * <br>
	 * Results:
	 * <br>
	 *  ResOverflow                        TRUE if more rows satisfy the condition
	 * <br>
	 *  ResEntries                         list of entry's, each CiStringProperty containing a single PM
	 * <br>
	 * 
	 * @see CmsDitPropertyMapSearch()
	 * @see CmsDitPropertyMapSearch(CiString, String, ListProperty, ListProperty, int, int);
	 */
	public CmsDitPropertyMapSearch() {
		// Every slot is pre-created empty so each getter's cast finds the right type. The two
		// result slots exist before any setter runs. Both constructors use 1605 and the same
		// version.
		super(cidCmsDitPropertyMapSearch, true, 0, intMessageVersion);
		setName("CmsDitPropertyMapSearch");
		m_Argument.insert(ArgCondition, new StringProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Argument.insert(ArgOrder, new ListProperty());
		m_Argument.insert(ArgRowsToSkip, new IntProperty());
		m_Argument.insert(ArgRowsToReturn, new IntProperty());
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResEntries, new ListProperty());
	}

	/**
	 * Create the CmsDitPropertyMapSearch message.
	 * <br>
	 * Arguments:
	 * <br>
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         list of columns to be returned (optional)
	 * <br>
	 *  ArgOrder                           sort order for returned data (optional)
	 * <br>
	 *  ArgRowsToSkip                      number of qualified rows to skip (optional)
	 * <br>
	 *  ArgRowsToReturn                    maximum number of rows to return (optional)
	 * <br>
	 * Results:
	 * <br>
	 *  ResOverflow                        TRUE if more rows satisfy the condition
	 * <br>
	 *  ResEntries                         list of entry's, each CiStringProperty containing a single PM
	 * <br>
	 * 
	 * @param ArgLibraryName_   ArgLibraryName of type: CiString
	 * @param ArgCondition_   ArgCondition of type: String
	 * @param ArgColumns_   ArgColumns of type: ListProperty
	 * @param ArgOrder_   ArgOrder of type: ListProperty
	 * @param ArgRowsToSkip_   ArgRowsToSkip of type: int
	 * @param ArgRowsToReturn_   ArgRowsToReturn of type: int
	 * 
	 * @see CmsDitPropertyMapSearch()
	 * @see CmsDitPropertyMapSearch(CiString, String, ListProperty, ListProperty, int, int);
	 */
	public CmsDitPropertyMapSearch(CiString ArgLibraryName_, String ArgCondition_, ListProperty ArgColumns_, ListProperty ArgOrder_, int ArgRowsToSkip_, int ArgRowsToReturn_) {
		// null goes where workspace-scoped messages pass an IntProperty SID.
		super(cidCmsDitPropertyMapSearch, ArgLibraryName_, null, true, 0, intMessageVersion);
		setName("CmsDitPropertyMapSearch");
		// The string and the two ints are wrapped in new properties. The column and order lists
		// are inserted as given.
		m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Argument.insert(ArgOrder, ArgOrder_);
		m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
		m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
		// Result slots always start as fresh empty properties. No constructor argument seeds them.
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResEntries, new ListProperty());
	}

	/**
	 * Gets the ArgCondition field
	 *
	 * @return String  The current ArgCondition
	 */
	public String getArgCondition() {
		return ((StringProperty) m_Argument.get(ArgCondition)).getData();
	}

	/**
	 * Gets the ArgColumns field
	 *
	 * @return ListProperty  The current ArgColumns
	 */
	public ListProperty getArgColumns() {
		return (ListProperty) m_Argument.get(ArgColumns);
	}

	/**
	 * Gets the ArgOrder field
	 *
	 * @return ListProperty  The current ArgOrder
	 */
	public ListProperty getArgOrder() {
		return (ListProperty) m_Argument.get(ArgOrder);
	}

	/**
	 * Gets the ArgRowsToSkip field
	 *
	 * @return int  The current ArgRowsToSkip
	 */
	public int getArgRowsToSkip() {
		// Example: a skip of 20 with 10 rows to return asks for qualified rows 21 to 30.
		return ((IntProperty) m_Argument.get(ArgRowsToSkip)).getData();
	}

	/**
	 * Gets the ArgRowsToReturn field
	 *
	 * @return int  The current ArgRowsToReturn
	 */
	public int getArgRowsToReturn() {
		return ((IntProperty) m_Argument.get(ArgRowsToReturn)).getData();
	}

	/**
	 * Gets the ResOverflow field
	 *
	 * @return boolean  The current ResOverflow
	 */
	public boolean getResOverflow() {
		// Until setResOverflow is called, this reads the BooleanProperty created in the
		// constructor.
		return ((BooleanProperty) m_Result.get(ResOverflow)).getData();
	}

	/**
	 * Sets the ResOverflow field
	 *
	 * @param ResOverflow_ the new ResOverflow
	 */
	public void setResOverflow(boolean ResOverflow_) {
		// Unlike the list setter, this uses put and replaces the entry under ResOverflow directly.
		m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
	}

	/**
	 * Gets the ResEntries field
	 *
	 * @return ListProperty  The current ResEntries
	 */
	public ListProperty getResEntries() {
		// Before setResEntries is called, this is the empty list made in the constructor.
		return (ListProperty) m_Result.get(ResEntries);
	}

	/**
	 * Sets the ResEntries field
	 *
	 * @param ResEntries_ the new ResEntries
	 */
	public void setResEntries(ListProperty ResEntries_) {
		// The current list, by default the empty one from the constructor, is removed first.
		// Afterwards the slot holds exactly ResEntries_.
		m_Result.remove(ResEntries);
		m_Result.insert(ResEntries, ResEntries_);
	}

	/**
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         list of columns to be returned (optional)
	 * <br>
	 *  ArgOrder                           sort order for returned data (optional)
	 * <br>
	 *  ArgRowsToSkip                      number of qualified rows to skip (optional)
	 * <br>
	 *  ArgRowsToReturn                    maximum number of rows to return (optional)
	 * <br>
	 */
	protected static final Long ArgCondition = Property.CLong[0];

	/**
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         list of columns to be returned (optional)
	 * <br>
	 *  ArgOrder                           sort order for returned data (optional)
	 * <br>
	 *  ArgRowsToSkip                      number of qualified rows to skip (optional)
	 * <br>
	 *  ArgRowsToReturn                    maximum number of rows to return (optional)
	 * <br>
	 */
	protected static final Long ArgColumns = Property.CLong[1];

	/**
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         list of columns to be returned (optional)
	 * <br>
	 *  ArgOrder                           sort order for returned data (optional)
	 * <br>
	 *  ArgRowsToSkip                      number of qualified rows to skip (optional)
	 * <br>
	 *  ArgRowsToReturn                    maximum number of rows to return (optional)
	 * <br>
	 */
	protected static final Long ArgOrder = Property.CLong[2];

	/**
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         list of columns to be returned (optional)
	 * <br>
	 *  ArgOrder                           sort order for returned data (optional)
	 * <br>
	 *  ArgRowsToSkip                      number of qualified rows to skip (optional)
	 * <br>
	 *  ArgRowsToReturn                    maximum number of rows to return (optional)
	 * <br>
	 */
	protected static final Long ArgRowsToSkip = Property.CLong[3];

	/**
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         list of columns to be returned (optional)
	 * <br>
	 *  ArgOrder                           sort order for returned data (optional)
	 * <br>
	 *  ArgRowsToSkip                      number of qualified rows to skip (optional)
	 * <br>
	 *  ArgRowsToReturn                    maximum number of rows to return (optional)
	 * <br>
	 */
	protected static final Long ArgRowsToReturn = Property.CLong[4];

	/**
	 *  ResOverflow                        TRUE if more rows satisfy the condition
	 * <br>
	 */
	protected static final Long ResOverflow = Property.CLong[1000];

	/**
	 *  ResEntries                         list of entry's, each CiStringProperty containing a single PM
	 * <br>
	 */
	protected static final Long ResEntries = Property.CLong[1001];

	/**
	 *  define the version of this message
	 */
	protected static final int intMessageVersion = 1;
}
