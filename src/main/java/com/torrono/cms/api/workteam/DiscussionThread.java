/*
 * Declares a discussion thread: a Container that holds bookmarks and messages and carries a text
 * body. The body's format is one of the Format constants. Every operation can throw
 * WorkteamException.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

public interface DiscussionThread
extends Container 
{
    public Bookmark createBookmark() throws WorkteamException;
    public void deleteBookmark(Bookmark itemToDelete) throws WorkteamException;
    public Collection getAllBookmarks() throws WorkteamException;

    public void setBody(final String body) throws WorkteamException;
    public String getBody() throws WorkteamException;

    public void setBodyFormat(Format format) throws WorkteamException;
    public Format getBodyFormat() throws WorkteamException;

    public Message createMessage() throws WorkteamException;
    public void deleteMessage(Message item) throws WorkteamException;
    public Collection getAllMessages() throws WorkteamException;
    public Collection getAllReplyMessages() throws WorkteamException;

    /**
     * Format has a protected constructor and no equals override, so values compare by identity.
     * Compare against FORMAT_TEXT or FORMAT_HTML rather than a newly made instance.
     */
    public class Format
    {
        public static final Format FORMAT_TEXT = new Format("TEXT");
        public static final Format FORMAT_HTML = new Format("HTML");

        protected Format(String format) {
            this.format = format;
        }

        public String getFormat() {
            return format;
        }

        private String format;
    }
}
