package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Email;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

/**
 * Implementation of {@link Email}
 *
 */
public class EmailImpl extends DocumentImpl implements Email
{
	private ApplicationFormat appFormat;
	
	/** The object type name used to identify Emails */
	public static final String OBJECT_TYPE = "APP::EMAIL_ITDOCUMENT";

    /**
     * Property names in the repository. Each getter casts the stored value to the type its setter
     * takes, so a value written under one of these names with another type fails with
     * ClassCastException on read.
     */
    private static final String BCC              = "APP::BCC_ADDRESS";
    private static final String CC               = "APP::CC_ADDRESS";
    private static final String FROM             = "APP::FROM_ADDRESS";
    private static final String PRIORITY         = "APP::PRIORITY";
    private static final String RECEIVED         = "APP::RECEIVED_TIME";
    private static final String SENT             = "APP::SENT_TIME";
    private static final String TO               = "APP::TO_ADDRESS";
	private static final String REPLY_TO         = "APP::REPLY_TO";
	/**
	 * Subject has no property of its own; it is read and written under APP::NAME.
	 */
	private static final String SUBJECT          = "APP::NAME";

    private static final String CONTENT_LANGUAGE = "APP::CONTENT_LANGUAGE";
    private static final String TYPE             = "APP::TYPE";
    private static final String MESSAGE_CLASS    = "APP::MESSAGE_CLASS";
    private static final String MESSAGE_FLAGS    = "APP::MESSAGE_FLAGS";
    private static final String HAS_ATTACHMENTS  = "APP::HAS_ATTACHMENTS";
    private static final String IMPORTANCE       = "APP::IMPORTANCE";
    private static final String SENSIBILITY      = "APP::SENSIBILITY";
    
	/**
	 * Creates a new Email backed by a newly created jom ifc Document
	 * @param ctx  The context object represents the current repository
     *             user session for the work team library
	 * @param parent The parent Item for the Email document.
	 * @param relType Relate to this item as the given relType
	 * @throws WorkteamException if any exception is caught from calling underlying
	 *         jom api
	 */
	public static Document create( Context ctx, Item parent, Long relType ) 
							throws WorkteamException 
    {
		// The document type is found by OBJECT_TYPE, and the jom document is created in the
		// session workspace before it is wrapped.
		Library lib = ctx.getJOMLibrary();
		Workspace ws = ctx.getJOMWorkspace();
		com.torrono.cms.t2.jom.ifc.Document emailJomDoc = 
			ws.createDocument( lib.getDocumentTypeDescription(OBJECT_TYPE).getSID() );
		// create always returns an EmailImpl, which lets createReply, createReplyToAll and
		// createForward cast the result to Email.
		Email email = new EmailImpl( ctx, parent, emailJomDoc, relType );
		return email;
	}
	
	/**
	 * Constructs an Email from an already constructed jom Item document.
	 * @param ctx  The context object represents the current repository
     *             user session for the work team library
	 * @param parent The parent Item for the Email document.
	 * @param doc jom document for the Email
	 * @param relType the descriptor a relationship from the parent Item to the given Email
	 */
	public EmailImpl( Context ctx, Item parent, com.torrono.cms.t2.jom.ifc.Document doc, Long relType ) 
						throws WorkteamException 
    {
		// relType may be null; the reply and forward builders pass null here.
		super( ctx, parent, doc, relType );		
	}


	/**
	 * Constructs an Email from an existing repository Email
	 * @param ctx  The context object represents the current repository
     *             user session for the work team library
	 * @param parentdocNum - string document number for parent item
     * @param item jom ifc Item for a valid existing repository Email
	 */
    public EmailImpl( Context ctx, String parentdocNum, com.torrono.cms.t2.jom.ifc.Item item ) 
      			                                              throws WorkteamException 
    {
		// Used for Emails that already exist in the repository. The parent is identified by its
		// document number, not by an Item.
		super( ctx, parentdocNum, item );		
	}
    
    /**
     * Set the value for the MessageClass property
     * 
     * @param messageClass The value for this property
     */
    public void setMessageClass( String messageClass ) throws WorkteamException
    {
        setPropertyValue( EmailImpl.MESSAGE_CLASS, messageClass );
    }
    
    /**
     * Get the value of the MessageClass property
     * 
     * @returns MessageClass (String)
     * @throws WorkteamException
     */
    public String getMessageClass() throws WorkteamException
    {
        return ( String )getPropertyValue( EmailImpl.MESSAGE_CLASS ); 
    }
    
    /**
     * Set the value of the MessageFlags property
     * 
     * @param messageFlags The value for this property
     */
    public void setMessageFlags( Long messageFlags ) throws WorkteamException
    {
        setPropertyValue( EmailImpl.MESSAGE_FLAGS, messageFlags );
    }
    
    /**
     * Get the value of the MessageFlags property
     * 
     * @returns MessageFlags (Long)
     * @throws WorkteamException
     */
    public Long getMessageFlags() throws WorkteamException
    {
        return ( Long )getPropertyValue( EmailImpl.MESSAGE_FLAGS ); 
    }

    /**
     * Set the value of the Importance property
     * 
     * @param importance The value for this property
     */
    public void setImportance( Long importance ) throws WorkteamException
    {
        setPropertyValue( EmailImpl.IMPORTANCE, importance );
    }
    
    /**
     * Get the value of the Importance property
     * 
     * @return Importance, Long
     * @throws WorkteamException
     */
    public Long getImportance() throws WorkteamException
    {
        return ( Long )getPropertyValue( EmailImpl.IMPORTANCE );
    }

    /** 
     * Set the value of the Sensibility property
     * 
     * @param sensibility The value for this property
     */
    public void setSensibility( Long sensibility ) throws WorkteamException
    {
        setPropertyValue( EmailImpl.SENSIBILITY, sensibility );
    }
    
    /**
     * Get the value of the Sensibility property
     * 
     * @return Sensibility, Long
     * @throws WorkteamException
     */
    public Long getSensibility() throws WorkteamException
    {
        return ( Long )getPropertyValue( EmailImpl.SENSIBILITY );
    }

    /**
     * Set the value of the HasAttachments property
     * 
     * @param hasAttachments The value for this proerty
     */
    public void setHasAttachments( Boolean hasAttachments ) throws WorkteamException
    {
        setPropertyValue( EmailImpl.HAS_ATTACHMENTS, hasAttachments );
    }
    
    /**
     * Get the value of the HasAttachments property
     * 
     * @return HasAttachments, Boolean
     * @throws WorkteamException
     */
    public Boolean getHasAttachments() throws WorkteamException
    {
        return ( Boolean )getPropertyValue( EmailImpl.HAS_ATTACHMENTS ); 
    }
    
    /**
     * Set the value of the received time property
     * 
     * @param receivedTime The value for this property
     */
    public void setReceived( Date receivedTime ) throws WorkteamException
    {
        setPropertyValue( EmailImpl.RECEIVED, receivedTime );
    }
    
    /**
     * Get the received time of the email
     * 
     * @return the received time of the email, Date
     * @throws WorkteamException
     */
    public Date getReceived() throws WorkteamException
    {
        return ( Date )getPropertyValue( EmailImpl.RECEIVED );
    }

    /**
     * Set the sent time of the email
     * 
     * @param sent The value for this property
     * @throws WorkteamException
     */
    public void setSent( Date sent ) throws WorkteamException
    {
        setPropertyValue( EmailImpl.SENT, sent );
    }
    
    /**
     * Get the sent time of the email
     * 
     * @return the sent time of the email, Date
     * @throws WorkteamException
     */

    public Date getSent() throws WorkteamException
    {
        return ( Date )getPropertyValue( EmailImpl.SENT );
    }

    /**
     * Set the email address of the entity who sent the email
     * 
     * @param email The value for this property
     * @throws WorkteamException
     */
    public void setFrom( String email ) throws WorkteamException
    {
        setPropertyValue( EmailImpl.FROM, email );
    }
    
    /**
     * Get the email address of the entity who sent the email
     * 
     * @return the sender's email address, String
     * @throws WorkteamException
     */
    public String getFrom() throws WorkteamException
    {
        return ( String )getPropertyValue( EmailImpl.FROM );
    }

    /**
     * Set the email address of the entity who is to receive the email
     * 
     * @param email The value for this property
     * @throws WorkteamException
     */
    public void setTo( String email ) throws WorkteamException
    {
        setPropertyValue( EmailImpl.TO, email );
    }
    
    /**
     * Get the email address of the entity who is to receive the email
     * 
     * @return the recipient's email address, String
     * @throws WorkteamException
     */
    public String getTo() throws WorkteamException
    {
        return ( String )getPropertyValue( EmailImpl.TO );
    }

    /**
     * Set the email address of the entity who is to receive the CC of this email
     * 
     * @param email The value for this property
     * @throws WorkteamException
     */
    public void setCC( String email ) throws WorkteamException
    {
        setPropertyValue( EmailImpl.CC, email );
    }
    
    /**
     * Get the email address of the entity who is to receive the CC of this email
     * @return the CC'd recipient's email address, String
     * @throws WorkteamException
     */
    public String getCC() throws WorkteamException
    {
        return ( String )getPropertyValue( EmailImpl.CC );
    }
    
    /**
     * Set the email address of the entity who is to receive the BCC of this email
     * 
     * @param email The value for this property
     * @throws WorkteamException
     */
    public void setBCC( String email ) throws WorkteamException
    {
        setPropertyValue( EmailImpl.BCC, email );
    }
    
    /**
     * Get the email address of the entity who is to receive the BCC of this email
     * @return the BCC'd recipient's email address, String
     * @throws WorkteamException
     */
    public String getBCC() throws WorkteamException
    {
        return ( String )getPropertyValue( EmailImpl.BCC );
    }
    
    /**
     * Set the application this email was generated by.
     *
     * @param appFormat The particular application program that generate
     *        the email, e.g. Microsoft Outlook
     * @throws WorkteamException.
     */
    public void setApplicationFormat( ApplicationFormat appFormat ) throws WorkteamException
    {
		this.appFormat = appFormat;
    }
    
    /**
     * Gets the application format of the singleton version of this email.
     *
     * @return ApplicationFormat - The particular application program that generate
     *         the email, e.g. Microsoft Outlook
     * @throws WorkteamException.
     */
    public ApplicationFormat getApplicationFormat() throws WorkteamException
    {
    	// The format is read from the singleton version of this Email.
    	return getSingletonVersionApplicationFormat();    	
    }
    
    /**
     * Changes the priority property for this Email.
     *
     * @param   priority
     *
     * @throws  WorkteamException.
     * @see     Email.Priority
     */

    public void setPriority( Priority priority ) throws WorkteamException
    {
        // Only the code string is stored, and getCode is called without a check, so priority must
        // not be null.
        setPropertyValue( EmailImpl.PRIORITY, priority.getCode() );
    }

    /**
     * Gets the priority property for this Email.
     *
     * @return  Priority - priority
     *
     * @throws  WorkteamException.
     * @see     Email.Priority
     */

    public Priority getPriority() throws WorkteamException
    {
        Priority result;

        // A new PriorityImpl is built on every call. When the property is unset, the null code is
        // handed to the Priority constructor as is.
        String priorityCode = ( String )getPropertyValue( EmailImpl.PRIORITY );
        result = new PriorityImpl( priorityCode );

        return result;
    }
    
   /**
     * Creates a reply to this Email, using this Email as its parent.
     *
     * @return the newly created Email.  CC, description, name and sent
     * time are pre-filled, and the sender and recipient of this Email
     * are swapped.
     *
     * @throws WorkteamException
     */
    public Email createReply() throws WorkteamException
    {
		// This Email becomes the parent of the reply, with no relation type.
		Email result = ( Email )create( getContext(), this, null );
        
		result.setCC( getCC());
        result.setDescription( getDescription());
        // From and To are swapped so the reply goes back to the sender. An Email from a to b
        // yields a reply from b to a.
        result.setFrom( getTo());
        result.setName( getName());
        // The sent time is when the reply is created, not the sent time of this Email.
        result.setSent( new Date());
        // Only the single TO value is swapped. BCC, ReplyTo and priority are not copied into the
        // reply.
        result.setTo( getFrom()); 
        
        
        return result;
    }

    /**
     * Creates a reply to all recipients in this Email.
     *
     * @return the newly created Email.  CC, description, name, priority and
     * sent time are pre-filled, and the sender and recipient of this Email
     * are swapped.
     *
     * @throws WorkteamException
     */
    public Email createReplyToAll() throws WorkteamException
    {
		// The new Email is placed under this Email's parent, not under this Email as createReply
		// does.
		Email result = ( Email ) create( getContext(), getParentInternal(), null );
        
		result.setCC( getCC());
        result.setDescription( getDescription());
        result.setFrom( getTo());
        result.setName( getName());
        // getPriority always returns an object, so this call does not hit the null check in
        // setPriority. An unset priority is written back with a null code.
        result.setPriority( getPriority());
        result.setSent( new Date());
        result.setTo( getFrom());
        
        return result;
    }

    /**
     * Creates a forward of this Email.
     *
     * @return the newly created Email.  CC, description, name, priority and
     * sent time are pre-filled, and the sender and recipient of this Email
     * are swapped.
     *
     * @throws WorkteamException
     */

    public Email createForward() throws WorkteamException
    {
        // The fields are copied exactly as in createReplyToAll, including the From/To swap.
        Email result = ( Email )create( getContext(), getParentInternal(), null );
               
		result.setCC( getCC());
        result.setDescription( getDescription());
        result.setFrom( getTo());
        result.setName( getName());
        result.setPriority( getPriority());
        result.setSent( new Date());
        result.setTo( getFrom());

        return result;
    }

    /**
     * These subclasses let this class build Priority and Type values from stored codes. Each one
     * passes the code through unchanged.
     */
    private class PriorityImpl extends Priority
    {
        public PriorityImpl( String code ) { super( code ); }
    }

    private class TypeImpl extends Type
    {
        public TypeImpl( String code ) { super( code ); }
    }

    
	/**
	 * Sets the ReplyTo property for the Email.  The ReplyTo property is distinct
	 * from the Sender property since the same Email will be sent on behalf
	 * of the Sender possibly for several different recipients.
	 *
	 * @param replyTo - Email address
	 *
	 * @throws {@link WorkteamException}.
	 */
	public void setReplyTo( String replyTo ) throws WorkteamException
	{
		setPropertyValue( REPLY_TO, replyTo );
	}
	/**
	 * Gets the ReplyTo property for the Email.  If the replyto property is not set,
	 * then it the method returns the sender property.
	 *
	 * @return Email address
	 *
	 * @throws {@link WorkteamException}.
	 */
	public String getReplyTo() throws WorkteamException
	{
		// An unset ReplyTo falls back to From, so the result is null only when both are unset.
		Object replyTo = getPropertyValue( REPLY_TO );
		if ( replyTo == null ) {
			return getFrom();
		}
		return (String)replyTo;
	}

	/**
	 * Sets the type of this message ( text/plain, text/html)
	 *
	 * @param messageType - Email message Type
	 *
	 * @throws {@link WorkteamException}.
	 */
	public void setType( Email.Type messageType ) throws WorkteamException
	{
		// Only the code string is stored; messageType must not be null.
		setPropertyValue( TYPE, messageType.getCode() );
	}
	/**
	 * Gets the type of this message ( text/plain, text/html)
	 *
	 * @return Email message Type
	 *
	 * @throws {@link WorkteamException}.
	 */
	public Email.Type getType() throws WorkteamException
	{
		Type result;

		// As with priority, a new TypeImpl is built on every read, and an unset property gives it
		// a null code.
		String typeCode = ( String )getPropertyValue( TYPE );

		result = new TypeImpl( typeCode );

		return result;
	}
	/**
	 * Sets the subject of the Email.
	 *
	 * @param subject
	 *
	 * @throws {@link WorkteamException}.
	 */
	public void setSubject( String subject ) throws WorkteamException
	{
		setPropertyValue( SUBJECT, subject );
	}
	/**
	 * Gets the subject of the Email.
	 *
	 * @return  subject (String)
	 *
	 * @throws {@link WorkteamException}.
	 */
	public String getSubject() throws WorkteamException
	{
		return ( String )getPropertyValue( SUBJECT );
	}

	/**
	 * Sets the language of the message content.
	 *
	 * @param language (String)
	 *
	 * @throws {@link WorkteamException}.
	 */
	public void setContentLanguage( String language ) throws WorkteamException
	{
		setPropertyValue( CONTENT_LANGUAGE, language );
	}
	/**
	 * Gets the language of the message content.
	 *
	 * @return content language. (String)
	 *
	 * @throws {@link WorkteamException}.
	 */
	public String getContentLanguage() throws WorkteamException
	{
		return ( String )getPropertyValue( CONTENT_LANGUAGE );
	}

	/**
	 * Sets the body content using the passed in {@link File}
	 *
	 * @param fromFile {@link File}
	 * @throws {@link WorkteamException}.
	 */
	public void setBody( File fromFile )  throws WorkteamException
	{
		// The initial version has to exist before its format can be set, so the content is stored
		// first. The format applied is the one set on this Email, if any.
		Version initialVersion = setInitialVersion(fromFile);
		initialVersion.setApplicationFormat(appFormat != null ? appFormat : getApplicationFormat());
	}

	/**
	 * Sets the body content using the passed in {@link InputStream}
	 *
	 * @param inStream {@link InputStream}
	 * @param size
	 * @throws {@link WorkteamException}.
	 */
	public void setBody( InputStream inStream, long size )  throws WorkteamException
	{
		// size is passed with the stream to setInitialVersion, which creates the initial version.
		Version initialVersion = setInitialVersion(inStream, size);
		initialVersion.setApplicationFormat(appFormat != null ? appFormat : getApplicationFormat());
	}


	/**
	 * Gets the body content using the passed in {@link OutputStream}
	 *
	 * @param downloadStream {@link OutputStream}
	 * @throws {@link WorkteamException}.
	 */
	public void getBody( OutputStream downloadStream )  throws WorkteamException
	{
		// The body is the content of the singleton version, the same version that setBody creates.
		getSingletonVersion(downloadStream);
	}

	/**
	 * Gets the body content and saves as the passed in {@link File}
	 *
	 * @param toFile {@link File}
	 * @throws {@link WorkteamException}.
	 */
	public void getBody( File toFile ) throws WorkteamException
	{
		getSingletonVersion(toFile);
	}
}
