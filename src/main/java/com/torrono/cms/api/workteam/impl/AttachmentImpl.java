package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Attachment;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.Persistable;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AttachmentImpl extends ItemImpl implements Attachment
{
    protected static final String SEQUENCE_NUMBER = "APP::SEQUENCE_NUMBER";
    protected static final String OWNER_RSID = "APP::OWNER_RSID";
    protected static final String COMMENT = "APP::COMMENT";
    protected static final String SIZE = "BASE::SIZE";
    protected static final String TYPE ="BASE::TYPE";
    protected static final String APPLICATION_FORMAT_RSID = "BASE::FORMAT_RSID";
    public static final String OBJECT_TYPE = "BASE::ATTACHMENT";
    
    /**
     * Creates a new attachment under the given parent with the given relationship type.
     */
    public static Attachment create(Context context, Item parent, Long relTypeSID) throws  WorkteamException {
    	Workspace workspace = context.getJOMWorkspace();
    	context.getJOMLibrary();
    	com.torrono.cms.t2.jom.ifc.Attachment attachment = workspace.createAttachment();
    	return new AttachmentImpl(context,parent,attachment,relTypeSID);
    }


    
    public AttachmentImpl(Context context, Item parent, com.torrono.cms.t2.jom.ifc.Attachment attachment, Long relTypeSID) throws WorkteamException
    {
    	super(context, parent,attachment ,relTypeSID);
    }
   
    public AttachmentImpl(Context context,String parentID, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException
    {
        // Attachments loaded from an existing item always use the version-attachment relationship
        // type.
        super(context, parentID, item, "APP::REL_VERSION_ATTACHMENT");
    }

    /**
     * Sets the public application format tag for the attachment.  
     * @param  format The application format code.
     */
    public void setApplicationFormat(ApplicationFormat format) throws WorkteamException
    {
        // Only ApplicationFormatImpl instances are accepted, because the SID is taken from the
        // implementation class.
        ApplicationFormatImpl impl = (ApplicationFormatImpl)format; 
        // Only the format's SID is stored, not the format object.
        setPropertyValue(APPLICATION_FORMAT_RSID, impl.getSID());
    }

    /**
     * Gets the public application format tag for the attachment.
     * @return  The application format tag for the associated attachment.
     */
    public ApplicationFormat getApplicationFormat() throws WorkteamException
    {
        return (ApplicationFormat)getPropertyValue(APPLICATION_FORMAT_RSID);
    }

    /**
     * Set the sequence number value for this attachment.  This is
     * an application defined number.
     *
     * @param seqNumber - The sequence number.
     */
    public void setSequenceNumber(Integer seqNumber) throws WorkteamException
    {
        setPropertyValue(SEQUENCE_NUMBER, seqNumber);
    }

    /**
     * This function returns the value set by setSequenceNumber()
     * @return The current sequence number value for this item.
     */
    public Integer getSequenceNumber() throws WorkteamException
    {
        return (Integer)getPropertyValue(SEQUENCE_NUMBER);
    }
    /**
     * Set the attachment type.
     * @param type, the attachment type.
     */
     public void setType(Attachment.Type type) throws WorkteamException
    {
    	setPropertyValue(TYPE, type.getType());
    }

    /**
     * Returns the attachment type, or null if none is set.
     */
    public Attachment.Type getType() throws WorkteamException
    {
    	Attachment.Type retType = null;
    	String type = (String) getPropertyValue(TYPE);
    	// Returns null when no type string is stored.
    	if (type != null)
    	{
    	retType = new TypeImpl(type);
    	}
        return retType;
    }

    /**
     * Set the attachment owner.
     * @param user the owning user.
     */
     public void setOwner(User user) throws WorkteamException
    {
      // Only UserImpl instances are accepted; the owner is stored by SID.
      setPropertyValue(OWNER_RSID, ((UserImpl)user).getSID());
    }

    /**
     * Returns the owning user.
     */
    public User getOwner() throws WorkteamException
    {
    	User retUser = null;
    	retUser = (User)getPropertyValue(OWNER_RSID);
        return retUser;
    }

    /**
     * Sets a textual description in which users can describe the
     * functional purpose of the attachment.  
     * @param  comment A descriptive comment or statement.
     */
    public void setComment(String comment) throws WorkteamException
    {
        setPropertyValue(COMMENT, comment);
    }

    /**
     * Gets the comment set by the user.
     * @return  The descriptive comment or statement.
     */
    public String getComment() throws WorkteamException
    {
        return (String)getPropertyValue(COMMENT);
    }

    /**
     * Returns the length of the file attachment.
     * @return The length of the file attachment in bytes.
     */
    public Long getSize() throws WorkteamException
    {
    	return (Long)getPropertyValue(SIZE);
    }

    /**
	 * <h3>TypeImpl</h3>
	 *  Attachment type wrapping the type string.
     */
   public static class TypeImpl extends Type
   {
       TypeImpl(String type)
       {
           super(type);
       }
   }

   
    /** Uploads the content of an input stream or a file into this attachment.
      * The resulting handle is used by insert() or modify().
      */
    	 protected void setCopy(Object stream, long length)
                 throws WorkteamException
{

    	 
    	 // Lengths above Integer.MAX_VALUE (2,147,483,647 bytes) are rejected before any upload
    	 // starts.
    	 if (length > Integer.MAX_VALUE) //length > 2147483647L
             throw new WorkteamException("Length too long. Maximum allowed length is " + 
                                         Integer.MAX_VALUE + " bytes");
         com.torrono.cms.t2.jom.ifc.Attachment jomAttachment = (com.torrono.cms.t2.jom.ifc.Attachment)getItem(); 
         // Anything that is not an InputStream is cast to File, so passing another type fails with
         // a ClassCastException.
         if (stream instanceof InputStream)
         {
         	// The handle is kept in a field until insert() or modify() consumes it.
         	handle = jomAttachment.uploadFile((InputStream)stream,length);
         } 
         else
         {
        	try {
				handle = jomAttachment.uploadFile((File)stream);
			} catch (IOException ioe) {		
				// File I/O failures are rethrown as WorkteamException so callers only handle one
				// exception type.
				throw new WorkteamException(ioe);
			}
         }
}

    /** Uploads the content of the supplied open input stream into this attachment.
      * Limit on size of file: 2147483647L
      */
     public void setCopy(InputStream toStream, long length)
                 throws WorkteamException
    {
    	setCopy((Object)toStream,length);
    }

     /** Uploads the content of the given file into this attachment.
      */
     public void setCopy(File fromFile) throws WorkteamException
    {
    	 // The length comes from the file itself, so the same size limit applies to file uploads.
    	 setCopy((Object)fromFile,fromFile.length());
    }

    /** Downloads the content of this attachment to an output stream or a file.
      */
protected void getCopy(Object object)
     throws WorkteamException
{
	com.torrono.cms.t2.jom.ifc.Attachment jomAttachment = (com.torrono.cms.t2.jom.ifc.Attachment)getItem();
   try{	
   // Both download targets share one handle taken from the current attachment.
   FxHandle handle = jomAttachment.getDownloadHandle(null, null);
   if(object instanceof OutputStream)
		   jomAttachment.downloadFile( handle, (OutputStream)object);
   else
	   jomAttachment.downloadFile( handle, (File)object);
   }
   catch(IOException e)
   {
	   throw new WorkteamException(e);
   }	
}
    /** Downloads the content of this attachment to the given file.
      */
     public void getCopy(File toFile) throws WorkteamException
    {
    getCopy((Object)toFile);
    }

    /** Downloads the content of this attachment to the given stream.
      */
     public void getCopy(OutputStream toStream) throws WorkteamException
    {
    	getCopy((Object)toStream);
    }
    
     public void insert() throws WorkteamException
	 {
	   	 setModifiedBy();
	     // A new attachment cannot be inserted without content: setCopy() must have produced a
	     // handle first.
	     if (handle != null)
	     {
	     		// The owner is always overwritten with the logged-on user here, so any earlier
	     		// setOwner() value is replaced when the attachment is first inserted.
	     		setOwner(this.getContext().getItLibrary().getLoggedOnUser());
	        Version jomVersion = (Version)getJomContainer();
	        com.torrono.cms.t2.jom.ifc.Attachment jomAttachment = (com.torrono.cms.t2.jom.ifc.Attachment)getItem();
	        jomVersion.insertChildAttachment(getRelTypeSID(),jomAttachment,handle);
            
            // Clearing the handle consumes the upload, so a later modify() only updates properties
            // unless setCopy() is called again.
            handle = null;
	     }
	     else
	     {
	        throw new WorkteamException("You must perform a setCopy() before calling update() for a new attachment.");
	     } 
	 }
	 public void modify() throws WorkteamException
	 {
	   		setModifiedBy();
		    // With no pending upload, only the item's properties are persisted.
		    if (handle == null)
		    {
		       ((com.torrono.cms.t2.jom.ifc.Persistable)getItem()).update();
		    }
		    else //new content was uploaded
		    {
		       com.torrono.cms.t2.jom.ifc.Attachment jomAttachment = (com.torrono.cms.t2.jom.ifc.Attachment)getItem();
		       
                // New content was uploaded, so the stored file is replaced using that handle.
                jomAttachment.replaceFileAndUpdateAttachment(handle);
		       // Cleared so the same upload is never applied twice.
		       handle = null;
		    }
	 }

    public String getId() throws WorkteamException
    {
        // The id is built once and cached in myId, so later calls return the same value.
        if (myId == null)
            {   //Get the specific object Id type
                String objectType = ObjectIdImpl.reflectItemObjectType(this);
                //Use the Object Id factory to create the Object id
                myId = ObjectId.getObjectId(getParentIdInternal(),
                                            objectType,
                                            getSID().toString());
            }
        return myId;
    }
   

}
