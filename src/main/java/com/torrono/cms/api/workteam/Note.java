package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * An Item holding text. isHTML, getIsHTML and getDisplayTitle return a Boolean that may be null,
 * so check before unboxing.
 */
public interface Note extends Item {

    /**
     * Changes the text for this Note
     *
     * @param text_ String containing new text
     * @throws WorkteamException on errors
     */
    void setText(String text_)
        throws WorkteamException;

    /**
     * Gets the text for this Note
     *
     * @return String containing text
     * @throws WorkteamException on errors
     */
    String getText()
        throws WorkteamException;

    /**
     * Sets whether this Note is HTML or not
     *
     * @param isHTML_ - Boolean.TRUE or Boolean.FALSE
     * @throws WorkteamException on errors
     */
    void setIsHTML(Boolean isHTML_)
        throws WorkteamException;

    /**
     * Gets whether this Note is HTML or not
     *
     * @return Boolean.TRUE or Boolean.FALSE, or null
     * @throws WorkteamException on errors
     */
    Boolean isHTML()
        throws WorkteamException;

    /**
     * Gets whether this Note is HTML or not
     *
     * @return Boolean.TRUE or Boolean.FALSE, or null
     * @throws WorkteamException on errors
     */
    Boolean getIsHTML()
        throws WorkteamException;

    /**
     * Sets the Url for this Note
     *
     * @param url_ - String containing new Url
     * @throws WorkteamException on errors
     */
    void setURL(String url_)
        throws WorkteamException;

    /**
     * Gets the Url for this note
     *
     * @return String containing Url
     * @throws WorkteamException on errors
     */
    String getURL()
        throws WorkteamException;

    /**
     * Sets the displayTitle for this Note
     *
     * @param displayTitle_ Boolean.TRUE or Boolean.FALSE
     * @throws WorkteamException on errors
     */
    void setDisplayTitle(Boolean displayTitle_)
        throws WorkteamException;

    /**
     * Gets displayTitle for this Note
     *
     * @return Boolean.TRUE or Boolean.FALSE, or null
     * @throws WorkteamException on errors
     */
    Boolean getDisplayTitle()
        throws WorkteamException;

}
