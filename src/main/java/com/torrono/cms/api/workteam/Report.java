package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;

/**
 * <b>Property Name:</b>
 * <table border=1 id="table1">
 * <tr>
 * <td>EXECUTION_INTERVAL</td>
 * <td>system</td>
 * <td>Integer</td>
 * <td><code>Report.PROPERTY_EXECUTION_INTERVAL</code></td>
 * </tr>
 * <tr>
 * <td>FIRST_EXECUTION_DATE</td>
 * <td>system</td>
 * <td>Date</td>
 * <td><code>Report.PROPERTY_FIRST_EXECUTION_DATE</code></td>
 * </tr>
 * </table>

 *
 */
public interface Report extends SavedSearch, Container {
	/**
	 * Redeclares SavedSearch.saveSearch with the same signature and no throws clause, so
	 * implementations cannot throw the checked WorkteamException from it and must report failure
	 * some other way, such as an unchecked exception. SavedSearch documents that a copy of the
	 * search object is taken when saving.
	 */
	void saveSearch(CommonSearch search);

	/**
	 * Save the search execution results for future reference.
	 *
	 * @param results Collection containing index results (of Session.SearchResultReference type)
	 */
	void saveResults(Collection results) throws WorkteamException;

	/**
	 * Gets the date the report was executed last
	 *
	 *
	 * @return The date this report was executed last. The date includes time.
	 */
	Date getLastExecutionDate() throws WorkteamException;

	/**
	 * Returns the date this report will be executed next.
	 *
	 *
	 * @return The date of the next execution of this report. The date includes time.
	 */
	Date getNextExecutionDate() throws WorkteamException;

	/**
	 * Returns the status of the last attempt of this report's execution.
	 *
	 *
	 * @return The execution status. This should be one of: {@link Folder#REPORT_STATUS_SUCCESS
	 * Folder.REPORT_STATUS_SUCCESS}, {@link Folder#REPORT_STATUS_FAILED_GOBAL Folder.REPORT_STATUS_FAILED_GOBAL}, {@link Folder#REPORT_STATUS_FAILED_PASSWORD
	 * Folder.REPORT_STATUS_FAILED_PASSWORD}.
	 */
	int getLastExecutionStatus() throws WorkteamException;

	/**
	 * Sets the date at which this search report should be (first) executed.
	 *
	 * @param firstExecutionDate The date at which report is executed. The time part of the date is used in runs; the date
	 * itself is only used on the first run.
	 * Setting date as null causes the report not to be executed; the same is obtained by changing the execution interval to
	 * {@link Folder#INTERVAL_NEVER Folder.INTERVAL_NEVER}; both changes must happen together.
	 */
	void setFirstExecutionDate(Date firstExecutionDate)
			throws WorkteamException;

	/**
	 * Gets the first execution date of this report.
	 *
	 *
	 * @return The date of the initial execution of this report. The date includes time.
	 */
	Date getFirstExecutionDate() throws WorkteamException;

	/**
	 * Sets the interval at which this report should be executed.
	 *
	 * @param executionInterval The time interval between report execution, which could be one
	 * of the following:
	 * <ul>
	 * <li>{@link Folder#REPORT_DAILY Folder.REPORT_DAILY}
	 * <li>{@link Folder#REPORT_WEEKLY Folder.REPORT_WEEKLY}
	 * <li>{@link Folder#REPORT_MONTHLY Folder.REPORT_MONTHLY}
	 * </ul>
	 * Setting the interval as {@link Folder#INTERVAL_NEVER Folder.INTERVAL_NEVER} causes the report not to be executed; the
	 * same is obtained by setting the date to null; both changes must happen together.
	 *
	 * @throws WorkteamException If new value is not a valid interval.
	 */
	void setExecutionInterval(int executionInterval) throws WorkteamException;

	/**
	 * Returns the interval upon which this report is executed.
	 *
	 *
	 * @return The interval between consecutive executions of this report. Returned
	 * value is one of the following:
	 * <ul>
	 * <li>{@link Folder#REPORT_DAILY Folder.REPORT_DAILY}
	 * <li>{@link Folder#REPORT_WEEKLY Folder.REPORT_WEEKLY}
	 * <li>{@link Folder#REPORT_MONTHLY Folder.REPORT_MONTHLY}
	 * If returned value is {@link Folder#INTERVAL_NEVER Folder.INTERVAL_NEVER},
	 * the report is not executed.
	 */
	int getExecutionInterval() throws WorkteamException;
}
