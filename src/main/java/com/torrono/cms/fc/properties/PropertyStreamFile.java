package com.torrono.cms.fc.properties;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.io.ImFileInputStream;
import com.torrono.cms.fc.io.ImFileOutputStream;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This class is responsible for saving / restoring a property stream out to disk.
 *
 */
public class PropertyStreamFile
{

    /**
     * PropertyStreamFile is created to persist a property into stream to a given file.  The file will be created
     * when a property is saved.
     * @param fileName_ the file to save/read property stream from.
     */
    public PropertyStreamFile( String fileName_ )
    {
        // The file is not touched until a save, load, exists or delete call.
        m_fileName = fileName_;
        m_file = new File( m_fileName );
    } 

    /**
     * PropertyStreamFile is created to persist a property into stream to a given file.  The file will be created
     * when a property is saved.
     * @param file_ the file to save/read property stream from.
     */
    public PropertyStreamFile( File file_ )
    {
        // Only the last name component is kept here. Path handling relies on m_file.
        m_fileName = file_.getName();
        m_file = file_;
    } 
    
     /**
     * Determines if the passed in file exists.
     * @return boolean true if the passed in file exists otherwise return false
     */
    public boolean 
    exists()
    {
        return ( m_file.exists() );
    }

    /**
     * Deletes the file.
     * @return boolean true if the file was deleted otherwise return false
     */
    public boolean 
    delete()
    {
        return ( m_file.delete() );
    }

    /**
     * Store the Property along with its attributes to a file.
     * This method calls saveProperty( property, true ) which by default uses tmpfile for saving.
     * 
     * @param property_ a Property data object to be saved
     * @throws IOException - Any IO Exception
     */
    public void
    saveProperty( Property property_ ) throws IOException   
    {
        saveProperty( property_, true );
    } 

   /**
     * Store the Property along with its attributes to a file, this can use tmpfile as storage and then rename it to 
     * the user defined file or it can directly save to the user defined file
     * The saved file can be retrieved with the load method.
     *
     * @param property_ a Property data object to be saved
     * @param useTmpFile_ use another file as storage and then rename to the user defined file
     * @throws IOException - Any IO Exception
     */
    public void
    saveProperty( Property property_, boolean useTmpFile_ ) throws IOException   
    { 
        // Without a temp file the existing target is deleted before writing; with one, just before the rename.
        // Removing it also lets the later renameTo succeed on platforms where renaming onto an
        // existing file fails.
        boolean debug = ms_logger.isDebugEnabled();

        // remove any file that might be there already
        if ( ! useTmpFile_ )
        {
            restartFile();
        }
        boolean written = false;
        
        ImFileOutputStream fos = null;
    	BufferedOutputStream bos = null;
        File tmpFile = null;
        DataOutputStream dos = null;
        try
        {
            // The temp file is created in the target's own directory, so the rename stays within
            // one file system. Its name is the target name plus "." and a generated part ending in
            // ".tmp".
            if ( useTmpFile_ )
            {
                // create temp file
                tmpFile = 
                jdk11Util.createTempFile( m_file.getName() + ".", 
                                       ".tmp",  
                                       ( new File( m_file.getAbsoluteFile().getParent() ) ) );
                fos = new ImFileOutputStream( tmpFile );    
            }
            else
            {
                fos = new ImFileOutputStream( m_file );
            }
        	bos = new BufferedOutputStream( fos );
        	dos = new DataOutputStream( bos );

            // send it to stream
            Property.writeProperty( property_,  dos );
            dos.close();
            written = true;
        }
        finally
        {
            try
            {
                // Closing dos flushes the buffered bytes and closes bos and fos beneath it. The
                // later closes repeat that and are harmless. Errors from these closes are only logged.
                if ( dos != null )
                {
                    dos.close();
                }
                if ( bos != null )
                {
                    bos.close();
                }
                if ( fos != null )
                {
                    fos.close();
                }
             }
             catch( Exception exception )
             {
                CmsLog.warn.printException( exception );
             }
            if ( ! written && tmpFile != null )
            {
                tmpFile.delete();
            }
        }

        if ( useTmpFile_ )
        {
            // rename tmp file.
            if ( debug )
            {
                ms_logger.debug( "PropertyStreamFile.saveProperty(): renaming file: " +  tmpFile.getAbsolutePath() + " to file: " + m_file.getAbsolutePath() );
            }
            // When the rename fails, the temp file is removed and an IOException is thrown, so the
            // caller learns of the failure.
            restartFile();
            boolean renamed = tmpFile.renameTo( m_file );
            if ( ! renamed )
            {
                    String errorString = new String( "Failed to rename file: " +  tmpFile.getAbsolutePath() + " to file: " + new File( m_file.getAbsolutePath() )  ); 
                    if ( debug )
                    {
                        ms_logger.debug( "PropertyStreamFile.saveProperty(): " + errorString );
                    }

                    boolean deleted = tmpFile.delete();

                    if ( ! deleted )
                    {
                        ms_logger.warn( "PropertyStreamFile.saveProperty(): Failed to delete tmp file: " + tmpFile.getAbsolutePath() );
                    }

                    throw new IOException( errorString );
            }
        }
    }// saveProperty
    
    /**
     * Reads a Property from the file.
     * @return a Property from the file.
     */
    public Property
    loadProperty() throws FileNotFoundException, IOException
    {
	ImFileInputStream fis = null;
	BufferedInputStream bis = null;
	DataInputStream dis = null;
	try
	{
    	    fis = new ImFileInputStream( m_file );
    	    bis = new BufferedInputStream( fis );
    	    dis = new DataInputStream( bis );
	    
    	    // Read object back from stream 
    	    Property property = Property.createProperty( dis );
	    // The file holds what createProperty(dis) reads, followed by the property's own body,
	    // which is the layout written by writeProperty.
	    property.readObject( dis );
	    return property;
	}
	finally
	{
	    // done with stream -- close it
	    try
	    {
	        if ( dis != null )
	        {
	            dis.close();
	        }
	        if ( bis != null )
	        {
	            bis.close();
	        }
	        if ( fis != null )
	        {
	            fis.close();
	        }
	    } catch ( Exception exception )
	    {
            CmsLog.warn.printException( exception );
	    }
    	}
    }// loadProperty 

    /**
     * Clear out the file if it exists by deleting it.
     */
    private void
    restartFile()
    {
        // The result of delete() is not checked here.
        if ( m_file.exists() )       // clear the file if it has data
        {
            m_file.delete();    // delete the contents of the file so that a new object can go in there...
        }
    }// restartFile
    
    private File m_file;
    private static CmsLogger ms_logger = CmsLogger.getLogger( PropertyStreamFile.class );
    private String m_fileName;
}
