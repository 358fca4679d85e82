/*
 * Builds one email with a plain-text body and optional file attachments and sends it over SMTP to
 * a single recipient. sendMessage creates the addresses and gets a session from initSession. That
 * session takes its properties from getSMTPProperties, and its authenticator reads credentials
 * through getPasswordAuthentication. sendMessage then sets the headers, adds the body part and one
 * part per readable file, and hands the message to Transport.send. The class keeps no fields, and
 * checked JavaMail and encoding exceptions leave sendMessage as RuntimeException.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

/**
 * SendMailTransport defines methods necessary for sending emails via SMTP
 *
 */
public final class SendMailTransport
{
    /* methods ***************************************************************/
    
    public static void sendMessage(String fromEmailAddress,
                                                            String fromFullName,
                                                            String toEmailAddress,
                                                            String toFullName,
                                                            String subject,
                                                            String body,
                                                            String[] attachments){

        // Address encoding and send failures are rethrown unchecked, so the caller learns
        // when the message did not go out.
        try {        
            // Create addressees
            InternetAddress from = new InternetAddress(fromEmailAddress,fromFullName);
            // Encoding the display name in this constructor is what can raise the
            // UnsupportedEncodingException handled below.
            InternetAddress toArg = new InternetAddress(toEmailAddress,toFullName);
            InternetAddress[] to = new InternetAddress[]{toArg};
            
            Session session = initSession();
            MimeMessage mimeMessage = new MimeMessage(session);
            Multipart multipart = new MimeMultipart();

            Date date = new Date();
 
            //fill the components of the email 
            mimeMessage.setFrom(from);
            mimeMessage.setRecipients(Message.RecipientType.TO, to);
            // The subject is encoded with the ISO-8859-1 charset rather than the platform default.
            mimeMessage.setSubject(subject, "ISO-8859-1");
            mimeMessage.setSentDate(date);
            mimeMessage.setHeader("Mime-Version", "MIME-Version: 1.0");

            // The text body is added first, so it is the first part of the multipart and comes
            // before any attachment.
            addBodyPart(multipart, body);
                
            mimeMessage.setContent(multipart);
            // Parts added after setContent still go out because the message holds this same
            // Multipart object.
            addAttachment(multipart, attachments);
            
            // Transport.send saves the message headers and opens its own connection using the
            // session's host and port settings.
            Transport.send(mimeMessage);
                
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Could not encode mail address", uee);
        } catch (MessagingException me) {
            throw new RuntimeException("Could not send mail message", me);
        }
    }
   

    /**
     *  Creates a JavaMail Session
     */
    private static Session initSession()
    {
        // getDefaultInstance creates the JVM-wide default session on its first call and returns
        // that same session afterwards, so SMTP system properties changed after the first send do
        // not reach the session's properties.
        return Session.getDefaultInstance(getSMTPProperties(),
                                   new Authenticator() {
                                        public PasswordAuthentication getPasswordAuthentication() {
                                          // JavaMail calls this when the SMTP server asks for
                                          // credentials. It returns the same user and password
                                          // as the session properties.
                                          return SendMailTransport.getPasswordAuthentication();
                                        }
                                        });
    }
   

    private static Properties getSMTPProperties() {
    
        Properties props =  new Properties();
        // The settings workflow.smtp.host and workflow.smtp.port point it at another mail host,
        // workflow.smtp.user and workflow.smtp.password give its account.
        String smpt = System.getProperty("workflow.smtp.host", "smtp.example");
        props.put("mail.smtp.host", smpt);
        // Property values stay strings; with workflow.smtp.port unset the port is 25.
        props.put("mail.smtp.port", System.getProperty("workflow.smtp.port", "25"));
        props.put("mail.smtp.user", System.getProperty("workflow.smtp.user", "mySmtpUserName"));
        props.put("mail.smtp.pwd", System.getProperty("workflow.smtp.password", "mySmtpPassword"));
        return props;
    }
    
    /**
     * Reads the two system properties on every call, with the same defaults as getSMTPProperties,
     * so it reflects their values at the moment the server asks.
     */
    public static PasswordAuthentication getPasswordAuthentication() {
        PasswordAuthentication pa = new PasswordAuthentication(System.getProperty("workflow.smtp.user", "mySmtpUserName"),
                                                               System.getProperty("workflow.smtp.password", "mySmtpPassword"));
        return pa;
    }

    private static void addBodyPart(Multipart multipart, String body) 
        throws MessagingException 
    {
        MimeBodyPart bodyPart = new MimeBodyPart();
        bodyPart.setContent(body, "text/plain");
        multipart.addBodyPart(bodyPart);
    }
    
    private static void addAttachment(Multipart multipart, 
                                                final String[] attachmentList) 
        throws MessagingException 
    {                
        // A null list means no attachments; an empty array passes this check and the loop runs
        // zero times.
        if(attachmentList == null)
            return;
        
        for(int i = 0; i < attachmentList.length; ++ i){
            // A missing file is skipped and the rest are still attached. Any other
            // MessagingException aborts the whole send, and sendMessage then rethrows it.
            try {
                File file = new File(attachmentList[i]);
                MimeBodyPart attachment = new MimeBodyPart();
                // FileInputStream raises FileNotFoundException when the path is missing, is a
                // directory or cannot be opened for reading, so all three cases are skipped below.
                BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
                try {
                    // ByteArrayDataSource reads the whole stream into memory here, which is why
                    // the stream can be closed before the message is sent.
                    attachment.setDataHandler(new DataHandler(new ByteArrayDataSource(
                        in, "application/octet-stream")));
                } finally {
                    // Closing in finally releases the file even when reading fails; an IOException
                    // from reading or closing goes to the handler below.
                    in.close();
                }
                // Only the last path component names the attachment, so a path such as
                // reports/q1.pdf is attached as q1.pdf.
                attachment.setFileName(file.getName());
                multipart.addBodyPart(attachment);
            } catch (FileNotFoundException fnfe) {
                /* do nothing, i.e., don't add attachment if it's not found */
            } catch (IOException ioe) {
                // Wrapping as MessagingException ends the loop and reaches sendMessage, which
                // rethrows it as the could-not-send RuntimeException.
                throw new MessagingException("Error reading attachment " + attachmentList[i], ioe);
            }                
        }
    }

}
