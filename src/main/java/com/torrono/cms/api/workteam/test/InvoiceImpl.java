/*
 * Document implementation registered under object type "EXT::EXAMPLEDOCUMENT". A static block
 * registers the implementation and interface with LibraryImpl once, when the class loads. create
 * looks up that type's SID in the context's library, asks the workspace for a new document of that
 * type and wraps it. Both constructors pass straight through to DocumentImpl.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.DocumentImpl;
import com.torrono.cms.api.workteam.impl.LibraryImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;

public class InvoiceImpl extends DocumentImpl implements Invoice {
  public static final String OBJECT_TYPE = "EXT::EXAMPLEDOCUMENT";

  static {
    // Runs once when the class is loaded, before create or either constructor can be used, and "D"
    // is passed through as-is.
    LibraryImpl.initMaps(InvoiceImpl.class, Invoice.class, OBJECT_TYPE, "D");
  }

  public static Document create(Context context, Item parent, Long relTypeSID)
      throws WorkteamException {
    // create needs both the library, to resolve OBJECT_TYPE to a type SID, and the workspace,
    // which creates the document.
    com.torrono.cms.t2.jom.ifc.Library lib = context.getJOMLibrary();
    com.torrono.cms.t2.jom.ifc.Workspace ws = context.getJOMWorkspace();
    com.torrono.cms.t2.jom.ifc.Document document = ws.createDocument(lib
        .getDocumentTypeDescription(OBJECT_TYPE).getSID());

    return new InvoiceImpl(context, parent, document, relTypeSID);
  }

  public InvoiceImpl(Context context, Item parent,
      com.torrono.cms.t2.jom.ifc.Document document, Long relTypeSID)
      throws WorkteamException {
    super(context, parent, document, relTypeSID);
  }

  public InvoiceImpl(Context context, String parentID,
      com.torrono.cms.t2.jom.ifc.Item document) throws WorkteamException {
    super(context, parentID, document);
  }

}
