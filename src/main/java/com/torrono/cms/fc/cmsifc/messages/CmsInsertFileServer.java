/*
 * Builds the message for inserting a file server: the argument map holds a single SYSFileServer,
 * and the result map holds a field-error list and ResFileServerSID. Both constructors fill both
 * maps, the accessors read by key and cast to the inserted type, and the setters replace the
 * result entries.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsInsertFileServer extends CmsMessage
      implements CmsInsertFileServerIF
    {
      // message and message version numbers
      // used by CmsInsertFileServer
      protected static final int intMessageVersion = 1;

      // Constructors
      public CmsInsertFileServer()
      {
        super(cidCmsInsertFileServer, true, 0, intMessageVersion);
        setName("CmsInsertFileServer");

        // set Arguments
        m_Argument.insert(ArgFileServer, new SYSFileServer());

        // set Results
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResFileServerSID, new IntProperty());
      }

      public CmsInsertFileServer(
        CiString ArgLibraryName_,
        SYSFileServer ArgFileServer_)
      {
        // Unlike the document messages, no workspace is given here; null goes to the base class in
        // its place, next to the library name.
        super(cidCmsInsertFileServer, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsInsertFileServer");

        // set Arguments
        m_Argument.insert(ArgFileServer, ArgFileServer_);

        // set results
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResFileServerSID, new IntProperty());
      }

      //Accessors
      public SYSFileServer getArgFileServer()
      {
        return (SYSFileServer) m_Argument.get(ArgFileServer);
      }

      public ListProperty getResFieldErrorList()
      {
        return (ListProperty) m_Result.get(ResFieldErrorList);
      }

      public void setResFieldErrorList(ListProperty ResFieldErrorList_)
      {
        // Drops the existing list before inserting the given one, so the key then holds the
        // caller's list.
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
      }

      public int getResFileServerSID()
      {
        return ((IntProperty) m_Result.get(ResFileServerSID)).getData();
      }

      public void setResFileServerSID(int ResFileServerSID_)
      {
        // Stores a new IntProperty under the key with put, replacing the placeholder created by
        // the constructor.
        m_Result.put(ResFileServerSID, new IntProperty(ResFileServerSID_));
      }

      //Arguments
      protected static final Long ArgFileServer = Property.CLong[0];
      // Results
      protected static final Long ResFieldErrorList = Property.CLong[1000];
      protected static final Long ResFileServerSID = Property.CLong[1001];
    }
