/*
 * Choice question that holds its choices and the users' responses as children. A
 * BundleContainer.Helper, built in each constructor, lists those children, and the response
 * queries filter that list in memory. Each query scans all ChoiceResponse children and matches by
 * SID, so the cost grows with the number of responses. Parent, access, worklet parameter and
 * overflow lookups also go to the helper.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Choice;
import com.torrono.cms.api.workteam.ChoiceQuestion;
import com.torrono.cms.api.workteam.ChoiceResponse;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.impl.ChoiceImpl;
import com.torrono.cms.api.workteam.impl.ChoiceQuestionImpl;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.UserImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.ChoiceQuestion_B;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Base implementation of ChoiceQuestion object
 */
public class ChoiceQuestionImpl_B extends ChoiceQuestionImpl
   implements ChoiceQuestion_B, BundleContainer
{
   /**
    * Unlike a choice, a question is a document, so the type is looked up as a document type and a
    * new document is created in the workspace from its SID.
    */
   public static ChoiceQuestion create( Context context,
                                        Item parent,
                                        Long relTypeSID )
				throws WorkteamException
	{
		Library lib = context.getJOMLibrary();
		Workspace ws = context.getJOMWorkspace();

      TypeDescription td = lib.getDocumentTypeDescription( "APP::CHOICE_QUESTION" );
      return( new ChoiceQuestionImpl_B( context, parent, ws.createDocument( td.getSID() ), relTypeSID ) );
	} // create( ...)

	public ChoiceQuestionImpl_B( Context context,
                                Item parent,
                                Document question,
                                Long relTypeSID )
   {
      super( context, parent, question, relTypeSID );
      // The helper is built after super returns, and every child and response query below depends
      // on it.
      helper = new BundleContainer.Helper( (BundleLibrary)context.getItLibrary(), this );
   }

   public ChoiceQuestionImpl_B( Context context,
                             String parentID,
                             com.torrono.cms.t2.jom.ifc.Item item )
      throws WorkteamException
   {
      super( context, parentID, item );
      helper = new BundleContainer.Helper( (BundleLibrary)context.getItLibrary(), this );
   }

   public Collection getAllChildren()
      throws WorkteamException
   {
      return( helper.getAllChildren() );
   }

   public Collection getAllChildren( Class itemClass )
      throws WorkteamException
   {
      return( helper.getAllChildren( itemClass ) );
   }

   /**
    * Choices are the children filtered by the Choice class, so responses stored under the same
    * question are excluded.
    */
   public Collection getAllChoices()
      throws WorkteamException
   {
      return( getAllChildren( Choice.class ) );
   } // getAllChoices()

   /**
    * Keeps a response only when its user has the same SID as the given user and it is marked
    * selected. The given user and each response's user must be UserImpl instances, or the cast
    * throws. A new Vector is always returned, and it is empty when nothing matches.
    */
   public Collection getAllSelectedResponsesByUser( User user )
      throws WorkteamException
   {
      Collection     retV = new Vector();
      UserImpl       userImpl = (UserImpl)user;
      Collection     coll = getAllChildren( ChoiceResponse.class );

      for( Iterator iter = coll.iterator(); iter.hasNext(); )
      {
         ChoiceResponse  response = (ChoiceResponse)iter.next();
         UserImpl        cmpUserImpl = (UserImpl)response.getUser();
         // Users are matched by SID equality rather than by object identity, so two separately
         // loaded objects for the same user still match.
         if( userImpl.getSID().equals( cmpUserImpl.getSID() ) )
            if( response.getIsSelected() )
               retV.add( response );
      }

      return( retV );
   } // getAllSelectedResponsesByUser()

   /**
    * Same scan as above but without the selected test, so a user's unselected responses are
    * included too.
    */
   public Collection getAllResponsesByUser( User user )
      throws WorkteamException
   {
      Collection     retV = new Vector();
      UserImpl       userImpl = (UserImpl)user;
      Collection     coll = getAllChildren( ChoiceResponse.class );

      for( Iterator iter = coll.iterator(); iter.hasNext(); )
      {
         ChoiceResponse  response = (ChoiceResponse)iter.next();
         UserImpl        cmpUserImpl = (UserImpl)response.getUser();
         if( userImpl.getSID().equals( cmpUserImpl.getSID() ) )
            retV.add( response );
      }

      return( retV );
   } // getAllResponsesByUser()

   /**
    * Matches on the SID of each response's choice. For example, with three responses to a choice
    * of which two are selected, this returns two and getAllResponsesByChoice returns three. The
    * given choice must be a ChoiceImpl.
    */
   public Collection getAllSelectedResponsesByChoice( Choice choice )
      throws WorkteamException
   {
      Collection     retV = new Vector();
      ChoiceImpl     choiceImpl = (ChoiceImpl)choice;
      Collection     coll = getAllChildren( ChoiceResponse.class );

      for( Iterator iter = coll.iterator(); iter.hasNext(); )
      {
         ChoiceResponse  response = (ChoiceResponse)iter.next();
         ChoiceImpl      cmpChoiceImpl = (ChoiceImpl)response.getChoice();
         if( choiceImpl.getSID().equals( cmpChoiceImpl.getSID() ) )
            if( response.getIsSelected() )
               retV.add( response );
      }

      return( retV );
   } // getAllSelectedResponsesByChoice()

   /**
    * Same match by choice SID, but selection state is ignored.
    */
   public Collection getAllResponsesByChoice( Choice choice )
      throws WorkteamException
   {
      Collection     retV = new Vector();
      ChoiceImpl     choiceImpl = (ChoiceImpl)choice;
      Collection     coll = getAllChildren( ChoiceResponse.class );

      for( Iterator iter = coll.iterator(); iter.hasNext(); )
      {
         ChoiceResponse  response = (ChoiceResponse)iter.next();
         ChoiceImpl      cmpChoiceImpl = (ChoiceImpl)response.getChoice();
         if( choiceImpl.getSID().equals( cmpChoiceImpl.getSID() ) )
            retV.add( response );
      }

      return( retV );
   } // getAllResponsesByChoice()

   public SecurityPolicy.Access getEffectiveAccess()
      throws WorkteamException
   {
      return( helper.getEffectiveAccess() );
   } // getEffectiveAccess()

   public Collection getAllEffectiveWorkletParameters()
      throws WorkteamException
   {
      return( helper.getAllEffectiveWorkletParameters() );
   } // getAllEffectiveWorkletParameters()

   public Item getParent()
      throws WorkteamException
   {
      return( helper.getParent( this ) );
   }

   public String getParentId()
      throws WorkteamException
   {
      return( helper.getParentId( this ) );
   } // getParentId()

   public boolean hasItemOverflow()
      throws WorkteamException
   {
      return( helper.hasItemOverflow() );
   } // hasItemOverflow()

   private BundleContainer.Helper  helper;
}
