package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.properties.ListProperty;

import java.util.HashSet;
import java.util.Set;

/**
 * Library context session object.
 * 
 */
public class CMSLibraryContext
{
    /**
     * Constructor.
     */
    public CMSLibraryContext()
    {
        // A context built this way has no trustee, trustee SID or workspace. getTrustee and
        // getTrusteeSID throw, and getWorkspaceRSID fails its assertion, until these are set.
        m_strLibraryName    = CiString.EMPTY_CISTRING;
        m_bAuthenticated     = false;
        m_trustee           = null;
        m_membership = null;
        
    }

    /**
     * Constructor.
     * 
     * @param strLibraryName_ library name
     * @param bAuthenticated_ true if user has been authenticated, false if not
     * @param trustee_ optional DM trustee
     * @param workspaceRSID_ optional workspace RSID
     */
    public CMSLibraryContext( CiString strLibraryName_, boolean bAuthenticated_, DITTrustee trustee_, Integer workspaceRSID_ )
    {
        m_strLibraryName    = strLibraryName_;
        m_bAuthenticated     = bAuthenticated_;
        if (trustee_!=null) {
        	// A null trustee is allowed here and leaves the context without one. Otherwise the
        	// result of copy() is kept, not the caller's object.
        	m_trustee			= (DITTrustee) trustee_.copy();
        } else {
        	m_trustee = null;
        }
        m_membership  = null;
        m_workspaceRSID     = workspaceRSID_;
    }

    public CMSLibraryContext( CiString strLibraryName_, boolean bAuthenticated_, DITTrustee trustee_, Integer workspaceRSID_ , boolean bCtxAdmin_)
    {
        m_strLibraryName    = strLibraryName_;
        m_bAuthenticated     = bAuthenticated_;
        // Unlike the four-argument constructor, this one calls copy() unconditionally, so trustee_
        // must not be null.
        m_trustee			= (DITTrustee) trustee_.copy();
        m_membership  = null;
        m_workspaceRSID     = workspaceRSID_;
        m_bCtxAdmin = bCtxAdmin_;
    }

    /**
     * Clones the current CMSLibraryContext.  Only private objects are copied,
     * immutable objects are just pulled along via a reference.
     * 
     * @return a clone of the CMSLibraryContext
     */
    public CMSLibraryContext cloneContext()
    {
    	try {
    		
	        // For safety create a new Libarycontext class
    		CMSLibraryContext newContext = new CMSLibraryContext();

    		// Immutable objects can just be copied by reference
    		newContext.m_strLibraryName = m_strLibraryName;
    		// Only the membership set and the workspace list get new containers below. The trustee
    		// and library name are shared references, and the flags and SID are copied as values.
    		// The new HashSet still holds the same elements.
    		newContext.m_bAuthenticated = m_bAuthenticated;
    		newContext.m_trustee = m_trustee;
    		newContext.m_trusteeSID = m_trusteeSID;
    		newContext.m_trusteeSIDSet = m_trusteeSIDSet;
    		newContext.m_membership = null;
    		
    		if (m_membership != null)
    		{
    			newContext.m_membership = new HashSet(m_membership);
    		}

    		newContext.m_workspaceRSID = m_workspaceRSID;
    		newContext.m_bCtxAdmin = m_bCtxAdmin;
    		newContext.m_lstWorkspaceRSIDs = null;
    		
    		if (m_lstWorkspaceRSIDs != null)
    		{
    			newContext.m_lstWorkspaceRSIDs = new ListProperty(m_lstWorkspaceRSIDs);
    		}
    		
    		return newContext;
    	}
    	catch(Exception ex) {
    		ms_logger.warn("Failed to clone",ex);
    		// The original exception goes only to the log. The thrown exception carries just its
    		// message.
    		throw new IllegalStateException(ex.getMessage());
    	}
    }
    /**
     * Get requesting trustee.
     * 
     * @return DM trustee
     */
    public DITTrustee getTrustee()
    {
    	// A SID given through setTrusteeSID does not satisfy this check; only a trustee object
    	// does.
    	if (m_trustee==null) {
    		throw new RuntimeException("Trustee was not set in library context for library " + getLibraryName());
    	}
        return m_trustee;
    }
    /**
     * Set requesting trustee.
     * 
     * @param trustee_ DM trustee
     */
    public void setTrustee(DITTrustee trustee_)
    {
        m_trustee = (DITTrustee)trustee_.copy();
    }

    /**
     * Get trustee SID.
     * 
     * @return trustee SID
     */
    public int getTrusteeSID()
    {
    	// A trustee object takes precedence over a SID set with setTrusteeSID.
    	if (m_trustee!=null) {
    		return m_trustee.getSID();
    	}
    	if (!m_trusteeSIDSet) {
    		throw new RuntimeException("Trustee sid was not set for library context where library is " +  getLibraryName());
    	}
    	return m_trusteeSID;
    }
    /**
    * Set trustee SID.
    * 
    */
   public void setTrusteeSID(int sid_)
   {
	   // Once a trustee object is set, a bare SID is refused. setTrustee may still follow
	   // setTrusteeSID, and the trustee then wins in getTrusteeSID.
	   if (m_trustee!=null) {
		   throw new RuntimeException("Trustee was already set for library context where library is " +  getLibraryName());
	   }
	   m_trusteeSIDSet = true;
	   m_trusteeSID = sid_;
   }
    
   /**
    * Get workspace SID for which this request is bound.
    * 
    * @return workspace SID
    */
   public int getWorkspaceRSID()
   {
	   Assert.isNotNull(m_workspaceRSID, "Workspace not set");
	   return m_workspaceRSID.intValue();
   }
   
   public void setWorkspaceRSID(int sid_)
   {
	   // If we have some workspace information already then we need
	   // to clear it out.
	   
	   m_lstWorkspaceRSIDs = null;
	   // The list form is always dropped, but membership is cleared only when the id actually
	   // changes. Setting the same id again keeps the cached membership.
	   if (m_workspaceRSID==null ||  m_workspaceRSID.intValue() != sid_ ) {
		   m_workspaceRSID = new Integer(sid_);
		   m_membership = null;		// membership is now invalid
	   }
   }
   
   public Set getMembership() {
	   // May return null after any workspace change. The returned set is the stored one, not a
	   // copy.
	   return m_membership;
   }
   /**
    * Set workspace membership
    * @param membership_
    */
   public void setMembership( Set membership_) {
	   // The caller's set is stored as given, while cloneContext copies it.
	   m_membership = membership_ ;
   }
   /**
    * Get name of library.
    * 
    * @return library name
    */
   public CiString getLibraryName()
   {
	   return m_strLibraryName;
   }

   /**
    * Get authentication status.
    * 
    * @return true or false
    */
   public boolean isAuthenticated()
   {
	   return m_bAuthenticated;
   }

   /**
    * Is user context admin.
    * 
    * @return true or false
    */
   public boolean isCtxAdmin()
   {
	   return m_bCtxAdmin;
   }

   /**
    * Set authentication status.
    * 
    * @param bFlag_ true or false
    */
   public void setAuthenticated( boolean bFlag_ )
   {
	   m_bAuthenticated = bFlag_;
   }

   /**
    * Set user context admin flag.
    * 
    * @param bFlag_ true or false
    */
   public void setCtxAdmin( boolean bFlag_ )
   {
	   m_bCtxAdmin = bFlag_;
   }

   /**
    * Get string describing library context.
    * 
    * @return string describing library context
    */
   public String toString()
   {
	   StringBuffer buf = new StringBuffer();

	   buf.append("CMSLibraryContext: library=");
	   buf.append(m_strLibraryName);

	   buf.append(" authenticated=");
	   buf.append(m_bAuthenticated);

	   // Trustee details appear only when a trustee object is set. A SID from setTrusteeSID is not
	   // printed, and an unset workspace prints as "null".
	   if (m_trustee != null && !m_trustee.isDomainNull())
	   {
		   buf.append(" trustee.domain=");
		   buf.append(m_trustee.getDomain());
	   }

	   if (m_trustee != null && !m_trustee.isUIDNull())
	   {
		   buf.append(" trustee.uid=");
		   buf.append(m_trustee.getUID());

		   buf.append(" trustee.sid=");
		   buf.append(m_trustee.getSID());

		   buf.append(" trustee.rid=");
		   buf.append(m_trustee.getReplicationID());
	   }

       buf.append(" workspace=");
       buf.append(m_workspaceRSID);
       
       buf.append(" ctxAdmin=");
       buf.append(m_bCtxAdmin);
       
       return buf.toString();
   }

   public ListProperty getWorkspaceRSIDs()
   {
	   Assert.isNotNull(m_lstWorkspaceRSIDs, "Workspace not set");
	   return m_lstWorkspaceRSIDs;
   }
   
   public void setWorkspaceRSIDs( ListProperty workspaceRSIDs )
   {
	   // If we have some workspace information already then we need
	   // to clear it out.
	   
	   m_membership = null;	
	   // The single RSID and the list are kept mutually exclusive, so after this call
	   // getWorkspaceRSID fails its assertion.
	   m_workspaceRSID = null;
	   m_lstWorkspaceRSIDs = workspaceRSIDs;
   }
   
   public boolean isWorkspaceRSIDSet()
   {
	   boolean returnVal = false;
	   // False when only a workspace list is set.
	   if ( m_workspaceRSID != null )
	   {
		   returnVal = true;
	   }
	   return returnVal;
   }
   
   public boolean isWorkspaceRSIDListSet()
   {
	   boolean returnVal = false;
	   if ( m_lstWorkspaceRSIDs != null )
	   {
		   returnVal = true;
	   }
	   return returnVal;
   }
   
   /**
    * Clears all workspace related settings.
    */
   public void clearWorkspaceSettings()
   {
       m_workspaceRSID = null;
       m_lstWorkspaceRSIDs = null;
       m_membership = null;
   }
   

   // =====
   // member data

   private CiString      		m_strLibraryName;
   private boolean             m_bAuthenticated;
   private DITTrustee    		m_trustee;
   private int					m_trusteeSID;
   private boolean				m_trusteeSIDSet = false;
   private Set			 		m_membership;
   private Integer			    m_workspaceRSID;
   private boolean             m_bCtxAdmin = false;

   private ListProperty        m_lstWorkspaceRSIDs;
   
   static private CmsLogger ms_logger = CmsLogger.getLogger(CMSLibraryContext.class);
}
