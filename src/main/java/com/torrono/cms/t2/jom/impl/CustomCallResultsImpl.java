/*
 * Wraps a CmsCompositeResults of named call results and turns each named entry into a boxed
 * number, string, date, array, nested result set or library object. Scalar getters read straight
 * from the wrapped results. Item getters read a map of values plus a type SID and a type ID, and
 * makeItem or makeItemPair then pick a factory by comparing the type ID with the typeIDs
 * constants. Each factory asks the Library for a type description, which supplies the type or
 * LibraryContext the Impl object is built with. List entries are wrapped in new instances of this
 * class, so a tree of results can be read with the same getters.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchFieldTypeException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.cmsdictionary.CMSContentType;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCResult;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeResults;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.TimeProperty;
import com.torrono.cms.fc.properties.tableproperty.TreeTableProperty;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.net.InetAddress;
import java.util.Date;
import java.util.Enumeration;

/**
 * Every getter reads from myResults, which is assigned only by the constructor.
 */
public class CustomCallResultsImpl implements CustomCallResults
{

  //Constructors

  public CustomCallResultsImpl (CmsCompositeResults res)
  {
    myResults = res;
  }

  //Public methods

  public Boolean getBooleanResult (String name) throws GeneralException
  {
    boolean b = myResults.getBooleanResult (name);
    Boolean bReturn = new Boolean (b);

    return (bReturn);
  }

  public Workspace getWorkspaceResult (Library lib, String name) throws GeneralException
  {
    Workspace wReturn = null;
    // The cast runs before the null check, so a result of another class fails here with
    // ClassCastException, while a null result passes the cast and reaches the check below.
    MapProperty workspace = (WKSWorkspace) myResults.getResult (name);
    if (workspace == null)
    {
      // Reached only when the named result is missing or null.
      Assert.checkObject (workspace, "Not a map property at " + name);
    }
    // The expected SID is taken from the same record, so the match check in makeWorkspace compares
    // the workspace with its own SID.
    wReturn = makeWorkspace (lib, workspace, new Integer (((WKSWorkspace) workspace).getSID ()));

    return (wReturn);
  }

  public Integer getIntegerResult (String name) throws GeneralException
  {
    int i = myResults.getIntResult (name);
    Integer iReturn = new Integer (i);

    return (iReturn);
  }

  public Long getLongResult (String name) throws GeneralException
  {
    long l = myResults.getLongResult (name);
    Long lReturn = new Long (l);

    return (lReturn);
  }

  public Short getShortResult (String name) throws GeneralException
  {
    short s = myResults.getShortResult (name);
    Short sReturn = new Short (s);

    return (sReturn);
  }

  public String getStringResult (String name) throws GeneralException
  {
    String strReturn = myResults.getStringResult (name);

    return (strReturn);
  }

  public Date getDateResult (String name) throws GeneralException
  {
    // There is no null check, so a missing name or a value that is not a TimeProperty fails at the
    // cast or at getDate.
    TimeProperty tProp = (TimeProperty) myResults.getResult (name);

    return (tProp.getDate ());
  }

  public TreeTableProperty getTreeTableProperty (String name) throws GeneralException
  {
    TreeTableProperty tProp = (TreeTableProperty) myResults.getResult (name);

    return (tProp);
  }

  public Integer[] getIntegerArrayResults (String name) throws GeneralException
  {
    Integer[] iaResult = null;

    ListProperty lp = myResults.getListPropertyResult (name);
    // PropertyFactory converts the list elements; this method adds no checks of its own.
    iaResult = PropertyFactory.listPropertyToIntegerArray (lp);

    return (iaResult);
  }

  public Long[] getLongArrayResults (String name) throws GeneralException
  {
    Long[] laResult = null;

    ListProperty lp = myResults.getListPropertyResult (name);
    laResult = PropertyFactory.listPropertyToLongArray (lp);

    return (laResult);
  }

  public CustomCallResults getCustomCallResults (String name) throws GeneralException
  {
    CmsCompositeResults newInner = null;
    ListProperty lp = myResults.getListPropertyResult (name);
    // The named list becomes a new composite result set, so its inner entries can be read by name
    // with the same getters.
    newInner = new CmsCompositeResults (lp);
    CustomCallResultsImpl ccriReturn = new CustomCallResultsImpl (newInner);

    return (ccriReturn);
  }

  private CustomCallResults[] convertListToCustomCallArray (ListProperty lp) throws GeneralException
  {
    // The array is sized from the list, and each element must itself be a ListProperty or the cast
    // in the loop fails.
    CustomCallResults[] ccra = new CustomCallResults[lp.size ()];
    int i = 0;

    // The index advances with the enumeration; a list of 3 fills slots 0 to 2 and leaves i at 3.
    for (Enumeration e = lp.elements(); e.hasMoreElements(); i++)
    {
      ListProperty lp2 = (ListProperty) e.nextElement ();
      CmsCompositeResults ccr = new CmsCompositeResults (lp2);
      CustomCallResultsImpl ccri = new CustomCallResultsImpl (ccr);
      ccra[i] = ccri;
    }
    // Confirms that the enumeration produced exactly size() elements, so no slot of the array is
    // left null.
    if (i != lp.size ())
    {
      Assert.check (i == lp.size (), "Return array and list property size mismatch in convertListToCustomCallArray");
    }

    return (ccra);
  }

  public CustomCallResults[] getCustomCallResultsArray (String name) throws GeneralException
  {
    CustomCallResults[] ccra = null;

    ListProperty lp = myResults.getListPropertyResult (name);
    ccra = convertListToCustomCallArray (lp);

    return (ccra);
  }

  private Document makeDocument (Library lib, MapProperty mp, Long typeSID, Integer workspaceSID) throws GeneralException
  {
    // The description is cast to DocumentType, so a SID naming some other kind of type fails at
    // the cast rather than at the null check.
    DocumentType dt = (DocumentType) lib.getDocumentTypeDescription (typeSID);
    if (dt == null)
    {
      Assert.checkObject (dt, "Not a document type SID in makeDocument" + typeSID);
    }
    // The workspace SID is passed through unchecked, unlike in makeWorkspace and makeAttachment.
    DocumentImpl diReturn = new DocumentImpl (dt, mp, workspaceSID);

    return (diReturn);
  }

  private Content makeContent (Library lib, MapProperty mp, Long typeSID, Integer workspaceSID) throws GeneralException
  {
    ContentType ct = (ContentType) lib.getContentTypeDescription (typeSID);
    if (ct == null)
    {
      Assert.checkObject (ct, "Not a content type SID in makeContent " + typeSID);
    }
    // The workspaceSID argument is not used when building content.
    ContentImpl ciReturn = new ContentImpl (ct, mp);

    return (ciReturn);
  }

  private Workspace makeWorkspace (Library lib, MapProperty mp, Integer workspaceSID)
  {
    TypeDescriptionResults tdr = lib.getAllWorkspaceTypes ();
    // Only the first workspace type is read, and only for its LibraryContext; the record's own
    // type is not looked up.
    TypeDescriptionImpl tdi = (TypeDescriptionImpl) tdr.typeAt (0);

    boolean bContainsMembershipInfo = true;
    WorkspaceImpl wiReturn = new WorkspaceImpl (tdi.getLibraryContext(), (WKSWorkspace) mp, bContainsMembershipInfo);
    // The SID read from the record must equal the expected one: a record SID of 12 passes with 12
    // given and fails the check with 15.
    Assert.check (wiReturn.getSID ().intValue () == workspaceSID.intValue (), "Item workspace and given workspace do not match");

    return (wiReturn);
  }

  private Attachment makeAttachment (Library lib, MapProperty mp, Integer workspaceSID) throws GeneralException
  {
    TypeDescriptionResults tdr = lib.getAllAttachmentTypes ();
    TypeDescriptionImpl tdi = (TypeDescriptionImpl) tdr.typeAt (0);
    AttachmentImpl attReturn = new AttachmentImpl (tdi.getLibraryContext(), mp, workspaceSID);
    // Same match rule as makeWorkspace, applied to the workspace SID that the attachment reports.
    Assert.check (attReturn.getWorkspaceSID ().intValue () == workspaceSID.intValue (), "Item workspace and given workspace do not match");

    return (attReturn);
  }

  private Version makeVersion (Library lib, MapProperty mp, Integer workspaceSID) throws GeneralException
  {
    TypeDescriptionResults tdr = lib.getAllVersionTypes ();
    TypeDescriptionImpl tdi = (TypeDescriptionImpl) tdr.typeAt (0);
    // Unlike the workspace and attachment factories, no workspace match is checked here.
    VersionImpl viReturn = new VersionImpl (tdi.getLibraryContext(), mp, workspaceSID);

    return (viReturn);
  }

  private Item makeItem (Library lib, MapProperty mp, Long typeSID, Integer typeID, Integer workspaceSID) throws GeneralException
  {
    Item iReturn = null;

    // Seven type IDs are handled; facility and catalog IDs also build workspaces, and any other ID
    // throws NoSuchFieldTypeException naming the ID.
    if (typeID.intValue () == typeIDs.docTypeID.intValue ())
    {
      iReturn = makeDocument (lib, mp, typeSID, workspaceSID);
    }
    else if (typeID.intValue () == typeIDs.contentTypeID.intValue ())
    {
      iReturn = makeContent (lib, mp, typeSID, workspaceSID);
    }
    else if (typeID.intValue () == typeIDs.workspaceTypeID.intValue ())
    {
      iReturn = makeWorkspace (lib, mp, workspaceSID);
    }
    else if (typeID.intValue () == typeIDs.versionTypeID.intValue ())
    {
      iReturn = makeVersion (lib, mp, workspaceSID);
    }
    else if (typeID.intValue () == typeIDs.facilityTypeID.intValue ())
    {
      iReturn = makeWorkspace (lib, mp, workspaceSID);
    }
    else if (typeID.intValue () == typeIDs.catalogTypeID.intValue ())
    {
      iReturn = makeWorkspace (lib, mp, workspaceSID);
    }
    else if (typeID.intValue () == typeIDs.attachmentTypeID.intValue ())
    {
      iReturn = makeAttachment (lib, mp, workspaceSID);
    }
    else
    {
      throw new NoSuchFieldTypeException ("Unrecognized typeID = " + typeID + " in makeItem");
    }

    return (iReturn);
  }

  private ItemPair makeItemPair (Library lib, MapProperty mp, Long typeSID, Integer typeID, Integer  workspaceSID) throws GeneralException
  {
    Item iReturnPrimary = null;
    Item iReturnSecondary = null;

    // For a document ID the map must be a DOCResult; the document becomes the primary item and its
    // first version the secondary one.
    if (typeID.intValue () == typeIDs.docTypeID.intValue ())
    {
      DOCResult docResult = (DOCResult) mp;
      DOCDocument doc = docResult.getDocument ();
      iReturnPrimary = makeDocument (lib, doc, typeSID, workspaceSID);
      for (Enumeration e = docResult.getMapVersion ().elements (); e.hasMoreElements (); )
      {
        DOCVersion version = (DOCVersion) e.nextElement ();
        iReturnSecondary = makeVersion (lib, version, workspaceSID);
        // Stops after the first version; if the version map is empty the secondary item stays
        // null.
        break;
      }
    }
    else if (typeID.intValue () == typeIDs.contentTypeID.intValue ())
    {
      // Content and workspace results have no companion, so the secondary item stays null.
      iReturnPrimary = makeContent (lib, mp, typeSID, workspaceSID);
    }
    else if (typeID.intValue () == typeIDs.workspaceTypeID.intValue ())
    {
      iReturnPrimary = makeWorkspace (lib, mp, workspaceSID);
    }
    else if (typeID.intValue () == typeIDs.versionTypeID.intValue ())
    {
      // For a version ID the roles swap: the first version is primary and the document is
      // secondary.
      DOCResult docResult = (DOCResult) mp;
      DOCDocument doc = docResult.getDocument ();
      // The document's type SID comes from the document's own type RSID field, not from the
      // typeSID argument.
      Long typeSid = new Long (doc.getDocumentTypeRSID());
      iReturnSecondary = makeDocument (lib, doc, typeSid, workspaceSID);
      for (Enumeration e = docResult.getMapVersion ().elements (); e.hasMoreElements (); )
      {
        DOCVersion version = (DOCVersion) e.nextElement ();
        iReturnPrimary = makeVersion (lib, version, workspaceSID);
        break;
      }
    }
    else
    {
      // Only document, content, workspace and version IDs are handled here; facility, catalog and
      // attachment IDs throw, with a message that names makeItem.
      throw new NoSuchFieldTypeException ("Unrecognized typeID = " + typeID + " in makeItem");
    }
    // Either half of the pair may be null, as traced above.
    ItemPair pair = new ItemPair (iReturnPrimary, iReturnSecondary);

    return (pair);
  }



  public Item getItemResults (Library lib, String valuesName, String typeSIDName, String typeIDName, Integer workspaceSID) throws GeneralException
  {
    Item iReturn = null;

    // The values, the type SID and the type ID are three separately named results in the same set.
    MapProperty mp = (MapProperty) myResults.getResult (valuesName);
    if (mp == null)
    {
      Assert.checkObject (mp, "Not a map property at" + valuesName);
    }
    // The type SID is read as a long and the type ID as an int, matching what makeItem compares
    // and passes on.
    Long typeSID = new Long (myResults.getLongResult (typeSIDName));
    Integer typeID = new Integer (myResults.getIntResult (typeIDName));
    iReturn = makeItem (lib, mp, typeSID, typeID, workspaceSID);

    return (iReturn);
  }

  public ItemPair getItemPairResults (Library lib, String valuesName, String typeSIDName, String typeIDName, Integer workspaceSID) throws GeneralException
  {
    ItemPair iReturn = null;

    // Same lookups as getItemResults, but the values go to makeItemPair, so document and version
    // IDs need a DOCResult map.
    MapProperty mp = (MapProperty) myResults.getResult (valuesName);
    if (mp == null)
    {
      Assert.checkObject (mp, "Not a map property at" + valuesName);
    }
    Long typeSID = new Long (myResults.getLongResult (typeSIDName));
    Integer typeID = new Integer (myResults.getIntResult (typeIDName));
    iReturn = makeItemPair (lib, mp, typeSID, typeID, workspaceSID);

    return (iReturn);
  }

  //The following gets results for document call results; the workspace SID
  //is read from the returned document itself rather than passed in.

  public Item getDocumentResults (Library lib, String valuesName, String typeSIDName, String typeIDName) throws GeneralException
  {
    Item iReturn = null;

    MapProperty mp = (MapProperty) myResults.getResult (valuesName);
    if (mp == null)
    {
      Assert.checkObject (mp, "Not a map property at" + valuesName);
    }
    Long typeSID = new Long (myResults.getLongResult (typeSIDName));
    Integer typeID = new Integer (myResults.getIntResult (typeIDName));
    DocumentType dt = (DocumentType) lib.getDocumentTypeDescription (typeSID);
    // The workspace SID is read from the document's own workspace RSID field; a missing field or a
    // non-integer property fails at the cast or at getInteger.
    IntProperty workspaceProp = (IntProperty) mp.find (SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY);
    Integer docWorkspaceSID = workspaceProp.getInteger ();
    // Passing the record's own SID means the workspace match checks in the factories compare the
    // record with itself.
    iReturn = makeItem (lib, mp, typeSID, typeID, docWorkspaceSID);

    return (iReturn);
  }

  public Trustee[] getTrusteeResults (Library lib, Integer workspaceSID_, String name) throws GeneralException
  {
    LibraryImpl libImpl = (LibraryImpl) lib;
    ListProperty lstTrustees = (ListProperty) myResults.getResult (name);
    // The array is sized from the list, and each element must be a DITTrustee.
    Trustee[] trustees = new Trustee[lstTrustees.size ()];

    TypeDescriptionResults tdr = lib.getAllWorkgroupTypes ();
    // The LibraryContext of the first workgroup type is shared by every workgroup trustee built
    // below.
    TypeDescriptionImpl workgroupTypeDescription = (TypeDescriptionImpl) tdr.typeAt (0);

    LibraryContext workgroupLibraryContext = workgroupTypeDescription.getLibraryContext();

    Enumeration e = lstTrustees.elements ();
    int nIndex = 0;
    while (e.hasMoreElements ())
    {
      DITTrustee trustee = (DITTrustee) e.nextElement ();

      // DIT class 10 denotes a workgroup trustee
      if (trustee.getDITClass () == 10)
      {
        trustees[nIndex] = new WorkgroupImpl (workgroupLibraryContext, workspaceSID_, trustee);
      }
      else
      {
        // Other trustees are built by the library; workspaceSID_ is used only for workgroup
        // trustees.
        trustees[nIndex] = libImpl.createTrustee (trustee);
      }

      nIndex ++;
    }

    return trustees;
  }

  public Content[] getContentResults (TypeDescription tdContent, String name) throws GeneralException
  {
    ListProperty lstContents = (ListProperty) myResults.getResult (name);
    Content[] contents = new Content[lstContents.size ()];

    ContentType conType = (ContentType) tdContent;
    // The content type's dictionary entry supplies the RSID of the workspace field read from each
    // record.
    CMSContentType cmsConType = conType.myCMSContentType;

    Integer workspaceSID = null;
    for (int i=0; i<lstContents.size (); i ++)
    {
      MapProperty record = (MapProperty) lstContents.elementAt (i);

      IntProperty workspaceSIDProperty = (IntProperty) record.find (cmsConType.getWorkspaceFieldRSID ());
      workspaceSID = new Integer (workspaceSIDProperty.getData ());

      // Every record is built with the same content type description that the caller passed in.
      contents[i] = (Content) new ContentImpl (conType, record);
    }

    return contents;
  }

  public FxHandle getFxHandleResults (String strFxCookie, String strFxServer, String strFxPort, String strFileSizeList) throws GeneralException
  {
    com.torrono.cms.fc.cmsifc.FxHandle cmsHandle = null;
    IntProperty cookie = (IntProperty) myResults.getResult (strFxCookie);
    IpAddressProperty addr = (IpAddressProperty) myResults.getResult (strFxPort);
    InetAddress serverAddress = myResults.getInetAddressResult (strFxServer);
    // The address read from the server result is written into the property read from the port
    // result, so one IpAddressProperty carries both address and port into the handle.
    addr.setDataAddress (serverAddress);
    ListProperty fSizes = (ListProperty) myResults.getResult (strFileSizeList);
    // The cookie's int data, the address property and the file size list are passed to the handle
    // unchanged.
    cmsHandle = new com.torrono.cms.fc.cmsifc.FxHandle (cookie.getData (), addr, fSizes, false);
    return new FxHandleImpl (cmsHandle);
  }

  public boolean containsResult (String name)
  {
    // Lets callers test for an optional result before calling a getter that would fail on a
    // missing name.
    return myResults.containsResult (name);
  }

  public Document getReport (Library lib_, String name_) throws GeneralException
  {
    MapProperty doc = (MapProperty) myResults.getResult (name_);
    // The report type is looked up by its name, and its SID is used instead of a type SID read
    // from the results.
    TypeDescription reportDescription = lib_.getDocumentTypeDescription ("APP::REPORT");
    Long reportTypeSid = reportDescription.getSID ();
    // The workspace SID comes from the document's own workspace RSID field, read here with get
    // rather than find.
    IntProperty ipWorkspaceRsid = (IntProperty) doc.get (SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY);
    Document report = makeDocument ( lib_, doc, reportTypeSid, ipWorkspaceRsid.getInteger () );
    return report;
  }

  private CmsCompositeResults myResults = null;
}
