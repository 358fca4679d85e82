/*
 * Holds one library's session state for a client: login identity (UID, domain, plain and CipherKey
 * passwords, session key), authentication, trusted-logon and system-user flags, the logged-on
 * DITTrustee, and transaction status. Transaction status lives in two fields, the int state
 * bounded by the constants below and a separate boolean, and nothing here keeps them in step. The
 * library name is set only by the constructor.
 */
package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.crypt.CipherKey;

/**
 * This is a class to contain all relevant session data about
 * a library.
 *
 */
public class CmsClientLibraryEntry
{
    public CmsClientLibraryEntry (CiString ca_ciStrLibraryName)
    {
        m_ciStrLibraryName = ca_ciStrLibraryName;
    }
    
    public void setState( int nState_ )
    {
        // Accepts 3 through 5 inclusive, that is, the three constants below; any other value fails
        // the check.
        Assert.check( nState_ >= TransactionInProgress &&
                      nState_ <=  NoTransactionInProgress );
        m_nState = nState_;
    }

    public int getState()
    {
        // The same range check is repeated on every read.
        Assert.check( m_nState >= TransactionInProgress &&
                      m_nState <=  NoTransactionInProgress );
        return m_nState;
    }

    public CiString getLibraryName()
    {
        return m_ciStrLibraryName;
    }

    public void setAuthenticated( boolean arg_ )
    {
        m_bAuthenticated = arg_;
    }

    public boolean isAuthenticated()
    {
        return m_bAuthenticated;
    }

    public void setTrustedLogon( boolean arg_ )
    {
        m_bTrustedLogon = arg_;
    }

    public boolean getTrustedLogon()
    {
        return m_bTrustedLogon;
    }

    public void setTrusteeUID( CiString arg_ )
    {
        m_strTrusteeUID = arg_;
    }

    public CiString getTrusteeUID()
    {
        return m_strTrusteeUID;
    }

    public void setTrusteeDomain( CiString arg_ )
    {
        m_strTrusteeDomain = arg_;
    }

    public CiString getTrusteeDomain()
    {
        return m_strTrusteeDomain;
    }

    public void setPassword( CiString arg_ )
    {
        m_strPassword = arg_;
    }

    public CiString getPassword()
    {
        return m_strPassword;
    }

    public void setEncryptedPassword( CipherKey arg_ )
    {
        m_ckEncryptedPassword = arg_;
    }

    public CipherKey getEncryptedPassword()
    {
        return m_ckEncryptedPassword;
    }

    public void setSessionKey( CipherKey arg_ )
    {
        m_ckSessionKey = arg_;
    }

    public CipherKey getSessionKey()
    {
        return m_ckSessionKey;
    }

    public void setTransactionActive(boolean bFlag_)
    {
    	m_bTransactionActive = bFlag_;
    }
    
    public boolean isTransactionActive(){
    	return m_bTransactionActive;
    }
    
    public void setLoggedOnTrustee(DITTrustee t)
    {    
        // A trustee whose UID property reports null is rejected with IllegalArgumentException, and
        // the previous trustee is kept; a null argument fails with NullPointerException at
        // getUIDProperty.
        if (t.getUIDProperty().isNull())
            throw new IllegalArgumentException("The UID Property is null"); 
        m_oLoggedOnTrustee = t;
    }  
    
    public DITTrustee getLoggedOnTrustee()
    {
        return m_oLoggedOnTrustee; 
    }
  
    public void setIsSystemUser( boolean bIsSystemUser_)
    {
    	m_bIsSystemUser = bIsSystemUser_;    	
    }

    public boolean getIsSystemUser()
    {
    	return m_bIsSystemUser;    	
    }
    
    private int m_nState = NoTransactionInProgress;
    private boolean m_bAuthenticated;
    private boolean m_bTrustedLogon;
    private CiString m_strTrusteeUID;
	private	CiString m_strTrusteeDomain;
	private CiString m_strPassword;
	private CipherKey m_ckEncryptedPassword;
	private CipherKey m_ckSessionKey;
    // Trustee object representing logged on trustee info.    
    private DITTrustee m_oLoggedOnTrustee = null;
    private CiString m_ciStrLibraryName;
        
    /**
     * Independent of m_nState: setTransactionActive never changes the state, and setState never
     * changes this flag.
     */
    private boolean m_bTransactionActive = false;
    private boolean m_bIsSystemUser;
        
    /**
     * TransactionFailure (4) is the only value strictly between the bounds used by setState and
     * getState.
     */
    public static final int TransactionInProgress   = 3;
    public static final int TransactionFailure      = 4;
    public static final int NoTransactionInProgress = 5;
}
