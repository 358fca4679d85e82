/*
 * Declares one entry in a favorites list. It holds a name, URL, type, icon, target, selected flag
 * and application format, plus an id and a link to its parent item. The nested Type says whether
 * the entry is a URL or an object id, with UNDEFINED as a third value.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Represents an item in the Favorites list
 * It can be either a URL or an object id
 */
public interface FavoritesItem
{
    public void setName( String name )
    		throws WorkteamException;

    /**
     * Getters in this interface declare no checked exception, while each setter can throw
     * WorkteamException.
     */
    public String getName();

    public void setUrl( String url )
    		throws WorkteamException;

    public String getUrl();

    public void setType( Type type )
    		throws WorkteamException;

    public Type getType();
    
    public String getId();

    public void setIcon( String path )
    		throws WorkteamException;

    public String getIcon();
    
    public void setTarget( String target )
    		throws WorkteamException;
    
    public String getTarget();
    
    public void setSelected( Boolean selected)
    		throws WorkteamException;
    
    public Boolean getSelected();
    
    public void setApplicationFormat( ApplicationFormat applicationFormat ) 
    		throws WorkteamException;
    
    public ApplicationFormat getApplicationFormat();
    
    //Returns the parent of the current item
    public FavoritesItem getParent();
	   
    static public class Type 
    {
    	protected Type( int type )
    	{
    			this.type = type;
    	}
    	
    	public int getTypeCode()
    	{
    		return type;
    	}
    	
    	/**
    	 * equals compares only type codes, so any Type with code 0 equals URL whichever instance
    	 * it is. The codes are -1, 0 and 1.
    	 */
    	public boolean equals( Object obj )
        {
            if( !(obj instanceof Type) )
                return false;
            Type cmpUrlType = (Type) obj;
            return( cmpUrlType.getTypeCode() == getTypeCode());
        }
    	
    	public static final Type UNDEFINED		= new Type(-1);
    	public static final Type URL 			= new Type(0);
    	public static final Type OBJECT_ID 		= new Type(1);
    	    			
    	private int	type;
    }
}
