/*
 * Holds the two results of the is-transaction-active query, kept in the inherited m_Result
 * container: whether a transaction is active and its effective nesting level. Nothing is inserted
 * into m_Argument, and the library-name constructor only hands that name to the base class. Both
 * constructors create empty result properties, which the setters later replace through put.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class 
   CmsIsTransactionActive 
extends 
   CmsMessage
implements
   CmsIsTransactionActiveIF
{

// Operation: IS TRANSACTION ACTIVE
// If there is an active TXN, TRUE.
protected final static Long ResTransactionActive = Property.CLong[1001];
// Effective (nesting) level of the active TXN, if any
protected final static Long ResEffectiveLevel = Property.CLong[1000];

   protected final static int intMessageVersion = 1;
   public 
      CmsIsTransactionActive()  
   {
   // Passes false as the second base argument, where the other messages in this package pass true.
   super( cidCmsIsTransactionActive, 
          false, 
          0, 
          CmsIsTransactionActive.intMessageVersion );
   this.setName("CmsIsTransactionActive");
   // ResEffectiveLevel uses index 1000 and ResTransactionActive 1001, the reverse of the order
   // they are inserted; getters find each result by key.
   m_Result.insert( ResTransactionActive, new BooleanProperty() );
   m_Result.insert( ResEffectiveLevel, new IntProperty() );
   }


public 
   CmsIsTransactionActive
   (CiString ArgLibraryName_ )
{
super( cidCmsIsTransactionActive, 
       ArgLibraryName_,
       null,
       false,
       0, 
       CmsIsTransactionActive.intMessageVersion );
this.setName("CmsIsTransactionActive");
m_Result.insert( ResTransactionActive, new BooleanProperty() );
m_Result.insert( ResEffectiveLevel, new IntProperty() );
}
     
     
/*
   getResTransactionActive;
   setResTransactionActive;
*/
 public boolean getResTransactionActive()
   {
   BooleanProperty Property_ = (BooleanProperty)m_Result.get( ResTransactionActive );
   return Property_.getData();
   }
public void setResTransactionActive( boolean ResTransactionActive_)
   {
   m_Result.put( ResTransactionActive,new BooleanProperty(ResTransactionActive_) );
   }
 
  
/*
   getResEffectiveLevel;
   setResEffectiveLevel;
*/
 public int getResEffectiveLevel()
   {
   IntProperty Property_ = (IntProperty)m_Result.get( ResEffectiveLevel );
   return Property_.getData();
   }
public void setResEffectiveLevel( int ResEffectiveLevel_)
   {
   // Replaces the level entry with a new IntProperty rather than changing the existing one.
   m_Result.put( ResEffectiveLevel,new IntProperty(ResEffectiveLevel_) );
   }
 
} // end CmsIsTransactionActive
