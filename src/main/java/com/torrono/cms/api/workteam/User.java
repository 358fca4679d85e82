/*
 * Extends Trustee with a person's details, mostly as get/set pairs of Strings: name parts, email
 * slots, phones, faxes, home and business addresses and web pages. It also covers sign-in data
 * such as logon name, password and a question and answer, plus regional and notification
 * preferences. It links to a Facility and a Workspace, manages favorites, subscriptions and
 * worklists, and keeps checkout summaries tied to document Versions. Every member declares
 * WorkteamException, the getters included.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.notification.DeliveryMode;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;

public interface User extends Trustee
{
	/**
	 * Name parts, full name, suffix, salutation and title are separate String properties. Nothing
	 * in these signatures builds the full name from the parts, so each must be set on its own.
	 */
	public void setLastName(String lastName) throws WorkteamException;

	public String getLastName() throws WorkteamException;

	public void setMiddleName(String middleName) throws WorkteamException;

	public String getMiddleName() throws WorkteamException;

	public void setFirstName(String firstName) throws WorkteamException;

	public String getFirstName() throws WorkteamException;
	
	/**
	 * The logon name's getter sits further down, next to getDomain. getDomain has no setter
	 * anywhere on this interface.
	 */
	public void setLogonName(String logonName) throws WorkteamException;

	public void setFullName(String fullName) throws WorkteamException;

	public String getFullName() throws WorkteamException;

	public void setSuffix(String suffix) throws WorkteamException;

	public String getSuffix() throws WorkteamException;

	public void setSalutation(String salutation) throws WorkteamException;

	public String getSalutation() throws WorkteamException;

	public void setTitle(String title) throws WorkteamException;

	public String getTitle() throws WorkteamException;

	/**
	 * Gender is a free String, so the signature places no limit on the values stored.
	 */
	public void setGender(String gender) throws WorkteamException;

	public String getGender() throws WorkteamException;

	/**
	 * Both dates use java.util.Date, which is mutable.
	 */
	public void setAnniversaryDate(Date anniversaryDate) throws WorkteamException;

	public Date getAnniversaryDate() throws WorkteamException;

	public void setBirthDate(Date birthDate) throws WorkteamException;

	public Date getBirthDate() throws WorkteamException;

	/**
	 * The assistant is another User, so this is a link to a trustee rather than a text field.
	 */
	public void setAssistant(User assistant) throws WorkteamException;

	public User getAssistant() throws WorkteamException;
	
	/**
	 * Three numbered email slots, each paired with its own format string in the matching
	 * setEmailFormat1 to setEmailFormat3 methods below.
	 */
	public void setEmail1(String emailAddr1) throws WorkteamException;

	public String getEmail1() throws WorkteamException;

	public void setEmail2(String emailAddr2) throws WorkteamException;

	public String getEmail2() throws WorkteamException;

	public void setEmail3(String emailAddr3) throws WorkteamException;

	public String getEmail3() throws WorkteamException;

	public void setEmailFormat1(String emailFormat) throws WorkteamException;

	public String getEmailFormat1() throws WorkteamException;

	public void setEmailFormat2(String emailFormat) throws WorkteamException;

	public String getEmailFormat2() throws WorkteamException;

	public void setEmailFormat3(String emailFormat) throws WorkteamException;

	public String getEmailFormat3() throws WorkteamException;

	public void setInstantMessagingID(String id) throws WorkteamException;

	public String getInstantMessagingID() throws WorkteamException;

	/**
	 * Five phone properties and, after them, three fax properties, all plain Strings with no
	 * format declared.
	 */
	public void setHomePhone(String phNumber) throws WorkteamException;

	public String getHomePhone() throws WorkteamException;

	public void setBusinessPhone(String phNumber) throws WorkteamException;

	public String getBusinessPhone() throws WorkteamException;

	public void setMobilePhone(String phNumber) throws WorkteamException;

	public String getMobilePhone() throws WorkteamException;

	public void setPagerPhone(String phNumber) throws WorkteamException;

	public String getPagerPhone() throws WorkteamException;

	public void setOtherPhone(String phNumber) throws WorkteamException;

	public String getOtherPhone() throws WorkteamException;

	public void setHomeFax(String faxNumber) throws WorkteamException;

	public String getHomeFax() throws WorkteamException;

	public void setBusinessFax(String faxNumber) throws WorkteamException;

	public String getBusinessFax() throws WorkteamException;

	public void setOtherFax(String faxNumber) throws WorkteamException;

	public String getOtherFax() throws WorkteamException;
	
	/**
	 * The mailing address is a single String, separate from the structured business and home
	 * address fields that follow.
	 */
	public void setMailingAddress(String address) throws WorkteamException;
	
	public String getMailingAddress() throws WorkteamException;

	public void setBusinessDepartment(String department) throws WorkteamException;

	public String getBusinessDepartment() throws WorkteamException;

	public void setBusinessLocation(String location) throws WorkteamException;
	
	public String getBusinessLocation() throws WorkteamException;

	public void setBusinessCompany(String company) throws WorkteamException;
	
	public String getBusinessCompany() throws WorkteamException;

	/**
	 * The business address is split into two street lines, post office box, city, state, country
	 * and postal code, each a String get/set pair.
	 */
	public void setBusinessStreet1(String street1) throws WorkteamException;
	
	public String getBusinessStreet1() throws WorkteamException;

	public void setBusinessStreet2(String street2) throws WorkteamException;
	
	public String getBusinessStreet2() throws WorkteamException;

	public void setBusinessPostOfficeBox(String businessPOBox) throws WorkteamException;

	
	public String getBusinessPostOfficeBox() throws WorkteamException;

	
	public void setBusinessCity(String businessCity) throws WorkteamException;

	
	public String getBusinessCity() throws WorkteamException;

	
	public void setBusinessState(String businessState) throws WorkteamException;

	
	public String getBusinessState() throws WorkteamException;

	
	public void setBusinessCountry(String businessCountry) throws WorkteamException;

	
	public String getBusinessCountry() throws WorkteamException;

	
	public void setBusinessPostalCode(String businessPostCode) throws WorkteamException;

	
	public String getBusinessPostalCode() throws WorkteamException;

	/**
	 * The home address mirrors the business address field for field.
	 */
	public void setHomeStreet1(String street1) throws WorkteamException;

	public String getHomeStreet1() throws WorkteamException;

	public void setHomeStreet2(String street2) throws WorkteamException;

	public String getHomeStreet2() throws WorkteamException;

	public void setHomePostOfficeBox(String homePOBox) throws WorkteamException;

	public String getHomePostOfficeBox() throws WorkteamException;

	public void setHomeCity(String homeCity) throws WorkteamException;

	public String getHomeCity() throws WorkteamException;

	public void setHomeState(String homeState) throws WorkteamException;

	public String getHomeState() throws WorkteamException;

	public void setHomeCountry(String homeCountry) throws WorkteamException;

	public String getHomeCountry() throws WorkteamException;

	public void setHomePostalCode(String homePostCode) throws WorkteamException;

	public String getHomePostalCode() throws WorkteamException;

	public void setHomeWebPage(String webPage) throws WorkteamException;

	public String getHomeWebPage() throws WorkteamException;

	public void setBusinessWebPage(String webPage) throws WorkteamException;

	public String getBusinessWebPage() throws WorkteamException;

	public void setOtherWebPage(String webPage) throws WorkteamException;

	public String getOtherWebPage() throws WorkteamException;

	public String getLogonName() throws WorkteamException;

	public String getDomain() throws WorkteamException;

	/**
	 * The password has no plain setter: it is written through changePassword and read back through
	 * getPassword.
	 */
	public void changePassword(String password) throws WorkteamException;
	
	
	public String getPassword() throws WorkteamException;
	
	public void setQuestion(String question) throws WorkteamException;
	
	public String getQuestion() throws WorkteamException;
	
	public void setAnswer(String answer) throws WorkteamException;
	
	public String getAnswer() throws WorkteamException;
	
	/**
	 * Language, country and time zone are Strings, so these signatures do not fix their format.
	 */
	public void setLanguage(String preferredLanguage) throws WorkteamException;
	
	public String getLanguage() throws WorkteamException;
	
	public void setCountry(String preferredCountry) throws WorkteamException;
	
	public String getCountry() throws WorkteamException;
	
	public void setTimeZone(String timezone) throws WorkteamException;
	
	public String getTimeZone() throws WorkteamException;
	
	public void setNewItemIndicator(String indicator) throws WorkteamException;
	
	public String getNewItemIndicator() throws WorkteamException;
	
	/**
	 * The workspace library name is one String, while getAllLibraryNames returns a raw Collection.
	 */
	public String getWorkspaceLibraryName() throws WorkteamException;
	
	public Collection getAllLibraryNames() throws WorkteamException;
	
	/**
	 * The preferences Facility and the home page Workspace are object links, each with its own
	 * setter and getter.
	 */
	public void setPreferencesFacility(Facility facility) throws WorkteamException;
	
	public Facility getPreferencesFacility() throws WorkteamException;
	
	public void setHomePageWorkspace(Workspace workspace) throws WorkteamException;
	
	public Workspace getHomePageWorkspace() throws WorkteamException;
	
	/**
	 * The setter takes only a DeliveryMode, yet the getter needs a DeliveryPriority. Reads are
	 * keyed by priority even though the write signature carries none.
	 */
	public void setDeliveryMode(DeliveryMode deliveryMode) throws WorkteamException;
	
	public DeliveryMode getDeliveryMode(DeliveryPriority deliveryPriority) throws WorkteamException;
	
	/**
	 * The user's delivery preference is a DeliveryPriority, set and read without any mode.
	 */
	public void setUserDeliveryPreference(DeliveryPriority deliveryPriority) throws WorkteamException;
	
	public DeliveryPriority getUserDeliveryPreference() throws WorkteamException;
	
	/**
	 * A boxed Integer, so the signature admits null.
	 */
	public void setSummaryTime(Integer days) throws WorkteamException;
	
	public Integer getSummaryTime() throws WorkteamException;
	
	/**
	 * Favorites and Subscriptions are each fetched by a getter and removed by a matching delete
	 * that takes the fetched object.
	 */
	public Favorites getFavorites() throws WorkteamException;

	public void deleteFavorites(Favorites favorites) throws WorkteamException;

	/**
	 * The three worklists, last visited, document and favorites, share one deleteWorklist, which
	 * takes whichever of them is passed.
	 */
	public Worklist getLastVisitedWorklist() throws WorkteamException;
	
	public Worklist getDocumentWorklist() throws WorkteamException;
	
	public Worklist getFavoritesWorklist() throws WorkteamException;
	
	public void deleteWorklist(Worklist worklist) throws WorkteamException;
	
	public Subscriptions getSubscriptions() throws WorkteamException;

	public void deleteSubscriptions(Subscriptions subscriptions) throws WorkteamException;

	/**
	 * A checkout summary is created from a document Version. The lookups below find summaries
	 * either by that Version or by a version id String.
	 */
	public CheckoutSummary createCheckoutSummary(Version docVersion) throws WorkteamException;
	
	public Collection getCheckoutSummaries() throws WorkteamException;


	public Collection getCheckoutSummariesByVersion(Version docVersion) throws WorkteamException;

	public Collection getCheckoutSummariesByVersionId(String versionId) throws WorkteamException;

	/**
	 * Takes no argument, unlike the three single-target deletes that follow, which remove by
	 * object, by version id or by Version.
	 */
	public void deleteCheckoutSummaries() throws WorkteamException; 

	public void deleteCheckoutSummary(CheckoutSummary checkoutSummary) throws WorkteamException;

	public void deleteCheckoutSummaryByVersonId(String versionId) throws WorkteamException;

	public void deleteCheckoutSummaryByVersion(Version docVersion) throws WorkteamException;

	/**
	 * The search takes a SearchArgument and returns a raw Collection, like the other checkout
	 * summary lookups.
	 */
	public Collection searchCheckoutSummaries(SearchArgument searchArg) throws WorkteamException;

	/**
	 * Both checks return primitive booleans, so unlike the boxed getters they cannot yield null.
	 */
	public boolean isPasswordExpired() throws WorkteamException;

	public boolean isRMAdmin() throws WorkteamException;
}
