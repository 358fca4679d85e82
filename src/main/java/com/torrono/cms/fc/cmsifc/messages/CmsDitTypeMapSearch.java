package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsDitTypeMapSearch
extends CmsMessage
implements CmsDitTypeMapSearchIF {
	/**
	 * Create the CmsDitTypeMapSearch message.  (Example implementation)
	 * <br>
	 * Arguments:
	 * <br>
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         UNUSED
	 * <br>
	 *  ArgOrder                           UNUSED 
	 * <br>
	 *  ArgRowsToSkip                      UNUSED
	 * <br>
	 *  ArgRowsToReturn                    UNUSED
	 * <br>
	 * Results:
	 * <br>
	 *  ResOverflow                        TRUE if not all results could be returned
	 * <br>
	 *  ResMapEntries                      list of CiString, containing XML as TMs
	 * <br>
	 * 
	 * @see CmsDitTypeMapSearch()
	 * @see CmsDitTypeMapSearch(CiString, String, ListProperty, ListProperty, int, int);
	 */
	public CmsDitTypeMapSearch() {
		// All slots start empty so the casts in the getters hold. Both constructors use 1500 and
		// the same version. The key indices match CmsDitPropertyMapSearch, 0 to 4 for arguments
		// and 1000 and 1001 for results.
		super(cidCmsDitTypeMapSearch, true, 0, intMessageVersion);
		setName("CmsDitTypeMapSearch");
		m_Argument.insert(ArgCondition, new StringProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Argument.insert(ArgOrder, new ListProperty());
		m_Argument.insert(ArgRowsToSkip, new IntProperty());
		m_Argument.insert(ArgRowsToReturn, new IntProperty());
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResMapEntries, new ListProperty());
	}

	/**
	 * Create the CmsDitTypeMapSearch message.
	 * <br>
	 * Arguments:
	 * <br>
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         UNUSED
	 * <br>
	 *  ArgOrder                           UNUSED 
	 * <br>
	 *  ArgRowsToSkip                      UNUSED
	 * <br>
	 *  ArgRowsToReturn                    UNUSED
	 * <br>
	 * Results:
	 * <br>
	 *  ResOverflow                        TRUE if not all results could be returned
	 * <br>
	 *  ResMapEntries                      list of CiString, containing XML as TMs
	 * <br>
	 * 
	 * @param ArgLibraryName_   ArgLibraryName of type: CiString
	 * @param ArgCondition_   ArgCondition of type: String
	 * @param ArgColumns_   ArgColumns of type: ListProperty
	 * @param ArgOrder_   ArgOrder of type: ListProperty
	 * @param ArgRowsToSkip_   ArgRowsToSkip of type: int
	 * @param ArgRowsToReturn_   ArgRowsToReturn of type: int
	 * 
	 * @see CmsDitTypeMapSearch()
	 * @see CmsDitTypeMapSearch(CiString, String, ListProperty, ListProperty, int, int);
	 */
	public CmsDitTypeMapSearch(CiString ArgLibraryName_, String ArgCondition_, ListProperty ArgColumns_, ListProperty ArgOrder_, int ArgRowsToSkip_, int ArgRowsToReturn_) {
		// null stands where workspace-scoped messages pass the SID. The parameter list has the
		// same types as CmsDitPropertyMapSearch.
		super(cidCmsDitTypeMapSearch, ArgLibraryName_, null, true, 0, intMessageVersion);
		setName("CmsDitTypeMapSearch");
		m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
		// The column, order and row arguments are still stored and returned by their getters, so
		// callers may pass empty lists and zeros.
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Argument.insert(ArgOrder, ArgOrder_);
		m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
		m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
		// Results are never taken from the caller. They always start as empty properties.
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResMapEntries, new ListProperty());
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
		// put replaces the boolean entry directly. The list setter below removes and inserts
		// instead.
		m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
	}

	/**
	 * Gets the ResMapEntries field
	 *
	 * @return ListProperty  The current ResMapEntries
	 */
	public ListProperty getResMapEntries() {
		// The result slot is ResMapEntries here, not ResEntries, so code shared with
		// CmsDitPropertyMapSearch cannot use one accessor name for both.
		return (ListProperty) m_Result.get(ResMapEntries);
	}

	/**
	 * Sets the ResMapEntries field
	 *
	 * @param ResMapEntries_ the new ResMapEntries
	 */
	public void setResMapEntries(ListProperty ResMapEntries_) {
		// The default empty list is removed before the new one goes in, so the slot holds exactly
		// ResMapEntries_.
		m_Result.remove(ResMapEntries);
		m_Result.insert(ResMapEntries, ResMapEntries_);
	}

	/**
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         UNUSED
	 * <br>
	 *  ArgOrder                           UNUSED 
	 * <br>
	 *  ArgRowsToSkip                      UNUSED
	 * <br>
	 *  ArgRowsToReturn                    UNUSED
	 * <br>
	 */
	protected static final Long ArgCondition = Property.CLong[0];

	/**
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         UNUSED
	 * <br>
	 *  ArgOrder                           UNUSED 
	 * <br>
	 *  ArgRowsToSkip                      UNUSED
	 * <br>
	 *  ArgRowsToReturn                    UNUSED
	 * <br>
	 */
	protected static final Long ArgColumns = Property.CLong[1];

	/**
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         UNUSED
	 * <br>
	 *  ArgOrder                           UNUSED 
	 * <br>
	 *  ArgRowsToSkip                      UNUSED
	 * <br>
	 *  ArgRowsToReturn                    UNUSED
	 * <br>
	 */
	protected static final Long ArgOrder = Property.CLong[2];

	/**
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         UNUSED
	 * <br>
	 *  ArgOrder                           UNUSED 
	 * <br>
	 *  ArgRowsToSkip                      UNUSED
	 * <br>
	 *  ArgRowsToReturn                    UNUSED
	 * <br>
	 */
	protected static final Long ArgRowsToSkip = Property.CLong[3];

	/**
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgColumns                         UNUSED
	 * <br>
	 *  ArgOrder                           UNUSED 
	 * <br>
	 *  ArgRowsToSkip                      UNUSED
	 * <br>
	 *  ArgRowsToReturn                    UNUSED
	 * <br>
	 */
	protected static final Long ArgRowsToReturn = Property.CLong[4];

	/**
	 *  ResOverflow                        TRUE if not all results could be returned
	 * <br>
	 */
	protected static final Long ResOverflow = Property.CLong[1000];

	/**
	 *  ResMapEntries                      list of CiString, containing XML as TMs
	 * <br>
	 */
	protected static final Long ResMapEntries = Property.CLong[1001];

	/**
	 *  define the version of this message
	 */
	protected static final int intMessageVersion = 1;
}
