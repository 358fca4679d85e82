package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Represents a retention rule.
 * <b>Property names</b>
 * <table border=1 id="table1">
 * <tr>
 * <td>COMPUTE_FROM_FIELD</td>
 * <td>system</td>
 * <td>String</td>
 * <td><code>RetentionRule.PROPERTY_COMPUTE_FROM_FIELD</code></td>
 * </tr>
 * <tr>
 * <td>DURATION</td>
 * <td>system</td>
 * <td>Integer</td>
 * <td><code>RetentionRule.PROPERTY_DURATION</code></td>
 * </tr>
 * <tr>
 * <td>DURATION_UNIT</td>
 * <td>system</td>
 * <td>Character</td>
 * <td><code>RetentionRule.PROPERTY_DURATION_UNIT</code></td>
 * </tr>
 * <tr>
 * <td>DESCRIPTION</td>
 * <td>system</td>
 * <td>String</td>
 * <td><code>RetentionRule.PROPERTY_DESCRIPTION</code></td>
 * </tr>
 * <tr>
 * <td>IS_CUSTOM</td>
 * <td>system</td>
 * <td>Boolean</td>
 * <td><code>RetentionRule.PROPERTY_IS_CUSTOM</code></td>
 * </tr>
 * <tr>
 * <td>INSTRUCTIONS</td>
 * <td>system</td>
 * <td>String</td>
 * <td><code>RetentionRule.PROPERTY_INSTRUCTIONS</code></td>
 * </tr>
 * </table>
 *
 */
public interface RetentionRule extends Metadata {
	/**
	 * Sets the name of the retention rule
	 *
	 * @param newName Name of the retention rule
	 */
	void setName(String newName) throws WorkteamException;

	/**
	 * Gets the name of the retention rule
	 *
	 *
	 * @return Name of the retention rule
	 */
	String getName() throws WorkteamException;

	/**
	 * Sets the description of the retention rule
	 *
	 * @param description Description of the retention rule
	 */
	void setDescription(String description) throws WorkteamException;

	/**
	 * Get the description of the retention rule
	 *
	 *
	 * @return Description of the retention rule
	 */
	String getDescription() throws WorkteamException;

	/**
	 * Sets the instructions on the retention rule
	 *
	 * @param newInstructions Instructions on the retention rule
	 */
	void setInstructions(String newInstructions) throws WorkteamException;

	/**
	 * Get the instructions of the retention rule
	 *
	 *
	 * @return Instructions on the retention rule
	 */
	String getInstructions() throws WorkteamException;

	/**
	 * Tags this retention rule as being custom
	 *
	 * @param isCustom If true, the retention rule is custom else not
	 */
	void setIsCustom(Boolean isCustom) throws WorkteamException;

	/**
	 * Check if the retention rule is custom
	 *
	 *
	 * @return is true if the retention rule is custom else not
	 */
	Boolean getIsCustom() throws WorkteamException;

	/**
	 * Sets the duration of the retention rule
	 *
	 * @param duration Duration of the retention rule
	 */
	void setDuration(Integer duration) throws WorkteamException;

	/**
	 * Gets the duration of the retention rule
	 *
	 *
	 * @return Duration of the retention rule
	 */
	Integer getDuration() throws WorkteamException;

	/**
	 * Sets the duration unit of the retention rule
	 *
	 * @param durationUnit Duration unit of the retention rule
	 */
	void setDurationUnit(Character durationUnit) throws WorkteamException;

	/**
	 * Gets the duration unit of the retention rule
	 *
	 *
	 * @return Duration unit of the retention rule
	 */
	Character getDurationUnit() throws WorkteamException;

	/**
	 * Sets the compute from field of the retention rule
	 *
	 * @param computeFromField Compute from field of the retention rule
	 */
	void setComputeFromField(String computeFromField) throws WorkteamException;

	/**
	 * Get the compute from field of the retention rule
	 *
	 *
	 * @return Compute from field of the retention rule
	 */
	String getComputeFromField() throws WorkteamException;




}
