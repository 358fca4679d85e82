/*
 * Declares an e-mail item that extends Document with message headers, addressing, sent and
 * received dates, a body, and creation of replies and forwards. The body goes in through an
 * InputStream with its size or through a File. It comes back out by being written into a
 * caller-supplied OutputStream or File rather than being returned. Type and Priority are fixed
 * sets of constants carrying string codes, used by setType and setPriority. createReply,
 * createReplyToAll and createForward each return an Email.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.InputStream;

public interface Email
    extends Document
{
    // Email
    public void setMessageClass(String messageClass) throws WorkteamException;
    public String getMessageClass() throws WorkteamException;

    public void setMessageFlags(Long flagValue) throws WorkteamException;
    public Long getMessageFlags() throws WorkteamException;

    public void setImportance(Long importanceValue) throws WorkteamException;
    public Long getImportance() throws WorkteamException;

    public void setSensibility(Long sensibilityValue) throws WorkteamException;
    public Long getSensibility() throws WorkteamException;

    public void setHasAttachments(Boolean hasAttachments) throws WorkteamException;
    public Boolean getHasAttachments() throws WorkteamException;

    public void setReceived(java.util.Date received) throws WorkteamException;
    public java.util.Date getReceived() throws WorkteamException;

    public void setSent(java.util.Date sent) throws WorkteamException;
    public java.util.Date getSent() throws WorkteamException;

    public void setFrom(String from) throws WorkteamException;
    public String getFrom() throws WorkteamException;

    public void setTo(String to) throws WorkteamException;
    public String getTo() throws WorkteamException;

    public void setCC(String cc) throws WorkteamException;
    public String getCC() throws WorkteamException;

    public void setBCC(String bcc) throws WorkteamException;
    public String getBCC() throws WorkteamException;

    public void setApplicationFormat(ApplicationFormat appFormat) throws WorkteamException;
    public ApplicationFormat getApplicationFormat() throws WorkteamException;

    /**
     * Takes the stream together with its length, the same stream-plus-size pattern that the
     * Document import and replace methods use.
     */
    public void setBody(InputStream ios, long size) throws WorkteamException;
    public void setBody(File ioFile) throws WorkteamException;

    /**
     * Returns nothing: the body is delivered by writing it into the stream or file that the caller
     * passes in.
     */
    public void getBody(java.io.OutputStream ios) throws WorkteamException;
    public void getBody(File ioFile) throws WorkteamException;

    public void setReplyTo(String replyTo) throws WorkteamException;
    public String getReplyTo() throws WorkteamException;

    public void setType(Type type) throws WorkteamException;
    public Type getType() throws WorkteamException;

    /**
     * Type codes are plain strings such as TEXT/PLAIN. With a protected constructor and no equals
     * override, Type values compare by identity, so use the constants themselves.
     */
    static public class Type
    {
        protected Type(String type) {
            myCode = type;
        }

        public String getCode() {
            return myCode;
        }

        public static final Type TEXT_PLAIN = new Type("TEXT/PLAIN");
        public static final Type MULTIPART = new Type("MULTIPART");

        private String myCode;
    };

    public void setSubject(String subject) throws WorkteamException;
    public String getSubject() throws WorkteamException;

    /** @return an IETF-standard language tag */
    public String getContentLanguage() throws WorkteamException;
    /** @param languageTag The IETF-standard language tag */
    public void setContentLanguage(String languageTag) throws WorkteamException;

    /**
     * Priority offers four constants whose codes are the strings shown. Like Type it has no equals
     * override, so compare against these constants.
     */
    static public class Priority
    {
        protected Priority(String code) {
            myCode = code;
        }
        public String getCode() {
            return myCode;
        }

        public static final Priority HIGH = new Priority("High");
        public static final Priority NORMAL = new Priority("Normal");
        public static final Priority MEDIUM = new Priority("Medium");
        public static final Priority LOW = new Priority("Low");

        private String myCode;
    };

    public void setPriority(Priority priority) throws WorkteamException;
    public Priority getPriority() throws WorkteamException;

    public Email createReply() throws WorkteamException;
    public Email createReplyToAll() throws WorkteamException;
    public Email createForward() throws WorkteamException;
}
