/*
 * Wraps a search request whose arguments are a condition string, an ordering list, two row counts
 * and a cluster SID, answered by a single result list. Both constructors register the same six
 * keys, the default one with empty properties and the full one with the caller's values. Getters
 * unwrap the String and int arguments and return the list properties as objects, and
 * setResResultList swaps the result list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsUploadCacheRecordSearch extends CmsMessage implements CmsUploadCacheRecordSearchIF
{
    /**
     * Each slot gets an empty property, so the int getters return whatever an empty IntProperty
     * holds.
     */
    public CmsUploadCacheRecordSearch()
    {
        super( cidCmsUploadCacheRecordSearch, true, 0, intMessageVersion );

        setName( "CmsUploadCacheRecordSearch" );
        m_Argument.insert( ArgCondition, new StringProperty() );
        m_Argument.insert( ArgOrder, new ListProperty() );
        m_Argument.insert( ArgRowsToSkip, new IntProperty() );
        m_Argument.insert( ArgRowsToReturn, new IntProperty() );
        m_Argument.insert( ArgClusterSID, new IntProperty() );
        m_Result.insert( ResResultList, new ListProperty() );
    }

    /**
     * Unlike the upload messages, no workspace property goes to the superclass, which receives
     * null. Only ArgOrder is inserted as passed; the other arguments are wrapped in new
     * properties.
     */
    public CmsUploadCacheRecordSearch( CiString ArgLibraryName_,
            String ArgCondition_, ListProperty ArgOrder_, int ArgRowsToSkip_, int ArgRowsToReturn_, int ArgClusterSID_ )
    {
        super( cidCmsUploadCacheRecordSearch, ArgLibraryName_, null, true, 0, intMessageVersion );

        setName( "CmsUploadCacheRecordSearch" );
        m_Argument.insert( ArgCondition, new StringProperty( ArgCondition_ ) );
        m_Argument.insert( ArgOrder, ArgOrder_  );
        m_Argument.insert( ArgRowsToSkip, new IntProperty( ArgRowsToSkip_  ) );
        m_Argument.insert( ArgRowsToReturn, new IntProperty( ArgRowsToReturn_  ) );
        m_Argument.insert( ArgClusterSID, new IntProperty( ArgClusterSID_  ) );
        // The result list starts empty and stays so until setResResultList replaces it.
        m_Result.insert( ResResultList, new ListProperty() );
    }

    public String getArgCondition()
    {
        return (( StringProperty ) m_Argument.get( ArgCondition )).getData();
    }
    public ListProperty getArgOrder()
    {
        return ( ListProperty ) m_Argument.get( ArgOrder );
    }
    public int getArgRowsToSkip()
    {
        return (( IntProperty ) m_Argument.get( ArgRowsToSkip )).getData();
    }
    public int getArgRowsToReturn()
    {
        return (( IntProperty ) m_Argument.get( ArgRowsToReturn )).getData();
    }
    public int getArgClusterSID()
    {
        return (( IntProperty ) m_Argument.get( ArgClusterSID )).getData();
    }
    public ListProperty getResResultList()
    {
        return ( ListProperty ) m_Result.get( ResResultList );
    }
    /**
     * Remove then insert, so the key holds the caller's list afterwards.
     */
    public void setResResultList( ListProperty ResResultList_ )
    {
        m_Result.remove( ResResultList );
        m_Result.insert( ResResultList, ResResultList_ );
    }

    /**
     * Arguments use consecutive indices 0 to 4 and the result uses 1000; this message passes
     * version 1, while the other messages here pass 2.
     */
    protected static final Long ArgCondition = Property.CLong[ 0 ];
    protected static final Long ArgOrder = Property.CLong[ 1 ];
    protected static final Long ArgRowsToSkip = Property.CLong[ 2 ];
    protected static final Long ArgRowsToReturn = Property.CLong[ 3 ];
    protected static final Long ArgClusterSID = Property.CLong[ 4 ];
    protected static final Long ResResultList = Property.CLong[ 1000 ];
    protected static final int intMessageVersion = 1;
}
