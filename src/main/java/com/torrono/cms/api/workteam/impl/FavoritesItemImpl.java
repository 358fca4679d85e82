/*
 * Keeps one favorites entry in two synchronized forms: a JOM content item stored in the library,
 * and a JDOM element inside an in-memory XML tree. The public constructor builds the XML from the
 * given values and creates matching, not yet persisted, JOM content. The package constructor
 * rebuilds the fields by reading an existing element. Each property setter writes the JOM property
 * and calls update before it changes the field and the element. insert and delete persist the
 * content and add or remove it in content2Elem, which generateItem searches to turn elements back
 * into item objects. No constructor sets content2Elem, so it must be assigned, as generateItem
 * does, before insert, delete or generateItem run.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.FavoritesItem;
import com.torrono.cms.exceptions.composite.NonUniquePropertyException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Persistable;
import com.torrono.cms.t2.jom.ifc.SecurableObject;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.CDATA;
import org.jdom.Element;

public class FavoritesItemImpl
    implements FavoritesItem
{

  /**
   * Bare names are used to find children when reading or editing the element. The START/END pairs
   * are literal fragments that the XML writers below concatenate.
   */
  static final String ITEM           = "item";
  static final String ITEM_START     = "<item>\n";
  static final String ITEM_END       = "</item>\n";

  static final String NAME           = "name";
  static final String NAME_START     = "<name><![CDATA[";
  static final String NAME_END       = "]]></name>\n";

  static final String URL            = "url";
  static final String URL_START      = "<url>";
  static final String URL_END        = "</url>\n";

  static final String TYPE           = "type";
  static final String TYPE_START     = "<type>";
  static final String TYPE_END       = "</type>\n";

  static final String ID             = "id";
  static final String ID_START       = "<id>";
  static final String ID_END         = "</id>\n";

  static final String ICON           = "icon";
  static final String ICON_START     = "<icon>";
  static final String ICON_END       = "</icon>\n";

  static final String TARGET         = "target";
  static final String TARGET_START   = "<target>";
  static final String TARGET_END     = "</target>\n";

  static final String SELECTED       = "selected";
  static final String SELECTED_START = "<selected>";
  static final String SELECTED_END   = "</selected>\n";

  static final String FORMAT         = "format";
  static final String FORMAT_START   = "<format>";
  static final String FORMAT_END     = "</format>\n";
  
  /**
   * Attribute on the root element of the tree that holds the counter read and advanced by
   * getNextId.
   */
  static final String NEXT_ID_ATTR   = "nextId";

  protected String                    name;
  protected String                    url;
  protected FavoritesItem.Type        type;
  protected String                    id;
  protected String                    icon;
  protected String                    target;
  protected Boolean                   selected;
  protected Integer                   formatSid;
  /**
   * The element belongs to the surrounding tree, so setters that edit it change that tree in
   * place.
   */
  protected Element                   element;    // The XML element associated
  // with this item
  protected Facility                  facility;

  /**
   * Map from JOM Content to its XML element, shared by reference among all items that generateItem
   * creates. insert adds this item's entry and delete removes it.
   */
  protected HashMap                   content2Elem;
  protected Item                      jomItem;    // The JOM Item associated
  // with this guy

  // JOM property names
  protected static final String       NAME_PROP          = "APP::NAME";
  protected static final String       URL_PROP           = "APP::URL";
  protected static final String       TARGET_PROP        = "APP::TARGET";
  protected static final String       ICON_PROP          = "APP::ICON";
  protected static final String       SELECTED_PROP      = "APP::SELECTED";
  protected static final String       TYPE_PROP          = "APP::TYPE";
  protected static final String       ORDER_PROP         = "APP::ORDER";
  protected static final String       PARENT_SID_PROP    = "APP::PARENT_SID";
  /**
   * Set from the root element name in the constructor, and read by insert and update to choose
   * between the unique-property custom call and plain persistence.
   */
  protected static final String       CONTAINER_PROP     = "APP::CONTAINER";
  protected static final String       OWNER_PROP         = "APP::OWNER_TRUSTEE_RSID";
  protected static final String       WORKSPACE_PROP     = "APP::WORKSPACE_RSID";
  protected static final String       SID_PROP           = "APP::SID";
  protected static final String       FORMAT_PROP        = "APP::FORMAT_RSID";
  /**
   * Content type name used to look up the type description when new JOM content is created.
   */
  protected static final String       OBJECT_TYPE        = "APP::FAVORITES_ITEM";

  /**
   * Builds the XML before the JOM content exists, so id is still null and the id child holds the
   * text "null" until insert calls setId.
   */
  public FavoritesItemImpl(Facility facility,
      Integer parentSid,
      String name,
      String url,
      FavoritesItem.Type type,
      String icon,
      String target,
      Boolean selected,
      Integer formatSid)
  {
    this.name = name;
    this.url = url;
    this.type = type;
    this.icon = icon;
    this.target = target;
    this.selected = selected;
    this.formatSid = formatSid;
    // generateXml is an overridable instance method, so the root name it produces decides
    // CONTAINER_PROP below; the plain item XML has root "item", which gives false.
    element = XmlUtil.buildElement(this.generateXml());

    this.facility = facility;
    try
    {
      TypeDescription td =
          ((LibraryImpl) facility.getLibrary()).getJOMLibrary()
              .getContentTypeDescription(OBJECT_TYPE);
      // The content is only created here; insert must run later to store it and give it a SID.
      jomItem = ((FacilityImpl) facility).getJOMFacility().createContent(
          td.getSID());
      jomItem.setPropertyValue(PARENT_SID_PROP, parentSid);
      jomItem.setPropertyValue(CONTAINER_PROP,
          new Boolean(element.getName().equals("container")));
      jomItem.setPropertyValue(NAME_PROP, name);
      jomItem.setPropertyValue(URL_PROP, url);
      // type must be non-null, since its code is read here and again by generateXmlFields.
      jomItem.setPropertyValue(TYPE_PROP, new Integer(type.getTypeCode()));
      jomItem.setPropertyValue(ICON_PROP, icon);
      jomItem.setPropertyValue(TARGET_PROP, target);
      jomItem.setPropertyValue(SELECTED_PROP, selected);
      jomItem.setPropertyValue(FORMAT_PROP, formatSid);
    }
    catch (WorkteamException e)
    {
      // A failure here leaves the object unusable, so it is passed on to the caller.
      throw new RuntimeException(e);
    }
  } // public FavoritesItemImpl()

  /**
   * Every one of the eight children must be present, because JDOM getChild returns null for a
   * missing child and the calls below would then fail.
   */
  FavoritesItemImpl(Facility facility,
      Element element,
      Item jomItem)
  {
    // Only CDATA parts are joined, so plain text inside name is dropped. Joining also rebuilds
    // names that escapeCData split: "a]]>b" is written as sections "a]]" and ">b" and reads back
    // as "a]]>b".
    List list = element.getChild(NAME).getContent();
    StringBuffer nameBuf = new StringBuffer();
    for (Iterator it = list.iterator(); it.hasNext();)
    {
      Object part = it.next();
      if (part instanceof CDATA)
      {
        nameBuf.append(((CDATA) part).getText());
      }
    }
    name = nameBuf.toString();
    url = element.getChild(URL).getText();
    // Non-numeric type text throws NumberFormatException. new Boolean(String) is true only for
    // "true" in any case. The literal "null" that generateXmlFields writes for a missing format
    // maps back to null.
    type = new TypeImpl(Integer.parseInt(element.getChild(TYPE).getText()));
    id = element.getChild(ID).getText();
    icon = element.getChild(ICON).getText();
    target = element.getChild(TARGET).getText();
    selected = new Boolean(element.getChild(SELECTED).getText());
    formatSid = element.getChild(FORMAT).getText().equals("null") ? null
        : new Integer(element.getChild(FORMAT).getText());
    this.element = element;
    this.jomItem = jomItem;
    this.facility = facility;
  } //FavoritesItemImpl()


  /**
   * Uses an empty url and target, the UNDEFINED type, not selected and no format, so only the name
   * and icon carry data.
   */
  FavoritesItemImpl(Facility facility,
      Integer parentSid,
      String name,
      String icon)
  {
    this(facility, parentSid, name, "", FavoritesItem.Type.UNDEFINED, icon, "",
        Boolean.FALSE, null);

  } // FavoritesItemImpl()

  /**
   * Non-containers go through a server custom call that enforces uniqueness of URL, owner and
   * workspace together and returns the new record SID. Containers are inserted directly. In both
   * cases the id is then taken from the JOM SID and the item is registered in content2Elem.
   */
  protected void insert()
  throws WorkteamException
  {
    // Use a custom call if this is not a container so we can insure
    // uniqueness for this property

    Boolean isContainer = (Boolean) jomItem.getPropertyValue(CONTAINER_PROP);
    // A null CONTAINER_PROP would throw here. The public constructor always sets it.
    if (isContainer.equals(Boolean.FALSE))
    {
      // Create our parameter set
      Library jomLib = ((LibraryImpl) facility.getLibrary()).getJOMLibrary();
      TypeDescription td = jomItem.getTypeDescription();
      CustomCallParameters ccp = jomLib.createCustomCallParameters();
      ccp.setParameter("contentRecord", jomItem);
      ccp.setParameter("contentTableSID", td.getTableSID());
      ccp.setParameter("securityUsage", new Integer(
          ((SecurableObject) jomItem).getSecurityUsageState()));

      // SIDs of the three properties the service checks together; setUrl shows that a duplicate
      // surfaces as NonUniquePropertyException.
      Long[] propSids =
      {
          td.getPropertyDescription(URL_PROP).getSID(),
          td.getPropertyDescription(OWNER_PROP).getSID(),
          td.getPropertyDescription(WORKSPACE_PROP).getSID()};

      ccp.setParameter("uniquePropertySIDs", propSids);

      CustomCallResults ccr = jomLib.customCall(((FacilityImpl) facility)
          .getSID(), "com.torrono.cms.t1.service.compositebeans.workteam"
          + ".uniqueproperty", "InsertContent", ccp);
      // The SID chosen by the service is copied into the content record before getSID is read
      // below for the id.
      Integer sid = ccr.getIntegerResult("contentRecordSID");
      jomItem.setPropertyValue(SID_PROP, sid);
    }
    else
    {
      // Just insert 'er
      ((Persistable) jomItem).insert();
    }

    // Set the id of this item
    setId(jomItem.getSID().toString());

    // Put ourself on the lookup table

    content2Elem.put(jomItem, element);
  }

  /**
   * The map entry is removed only after the delete succeeds; if delete throws, the item stays
   * registered.
   */
  protected void delete()
  throws WorkteamException
  {
    ((Persistable) jomItem).delete();
    content2Elem.remove(jomItem);
  }

  /**
   * Mirrors insert but sends the existing record SID and the content itself as the delta, and
   * reads no result.
   */
  protected void update()
  throws WorkteamException
  {
    Boolean isContainer = (Boolean) jomItem.getPropertyValue(CONTAINER_PROP);
    if (isContainer.equals(Boolean.FALSE))
    {
      // Create our parmeter set
      Library jomLib = ((LibraryImpl) facility.getLibrary()).getJOMLibrary();
      TypeDescription td = jomItem.getTypeDescription();
      CustomCallParameters ccp = jomLib.createCustomCallParameters();
      ccp.setParameter("contentRecordSID", jomItem.getSID());
      ccp.setParameter("contentTableSID", td.getTableSID());
      ccp.setParameter("securityUsage", new Integer(
          ((SecurableObject) jomItem).getSecurityUsageState()));
      ccp.setParameter("recordDelta", jomItem);

      Long[] propSids =
      {
          td.getPropertyDescription(URL_PROP).getSID(),
          td.getPropertyDescription(OWNER_PROP).getSID(),
          td.getPropertyDescription(WORKSPACE_PROP).getSID()};

      ccp.setParameter("uniquePropertySIDs", propSids);

      jomLib.customCall(((FacilityImpl) facility).getSID(),
          "com.torrono.cms.t1.service.compositebeans.workteam.uniqueproperty",
          "UpdateContent", ccp);
    }
    else
    {
      // Just update 'er
      ((Persistable) jomItem).update();
    }
  } // update()

  public void setName(String name)
  throws WorkteamException
  {
    // Update the JOM

    jomItem.setPropertyValue(NAME_PROP, name);
    // If update throws, the field and element keep the old name but the JOM property keeps the new
    // one, because only setUrl restores the property.
    update();

    // Set the instance variable
    this.name = name;

    // Update the element
    List list = this.getElement().getChild(NAME).getContent();
    // The content list is live, so clearing it and adding one CDATA child rewrites the name inside
    // the tree.
    list.clear();
    list.add(new CDATA(name));

  } // setName()

  public String getName()
  {
    return name;
  } // getName()

  public void setUrl(String url)
  throws WorkteamException
  {
    // Update the JOM

    try
    {
      // The JOM property is set before update. A duplicate URL puts the old value back below; the
      // other setters follow the same order.
      jomItem.setPropertyValue(URL_PROP, url);
      update();

      // Set this instance variable
      this.url = url;

      // Update the element
      this.getElement().getChild(URL).setText(url);
    }
    catch (NonUniquePropertyException e)
    {
      // this.url has not changed yet, so it still holds the previous URL to put back before
      // rethrowing.
      jomItem.setPropertyValue(URL_PROP, this.url);
      throw e;
    }

  } // setUrl()

  public String getUrl()
  {
    return url;
  }

  public void setType(FavoritesItem.Type type)
  throws WorkteamException
  {
    // Update the JOM
    jomItem.setPropertyValue(TYPE_PROP, new Integer(type.getTypeCode()));
    update();

    // Set the instance variable,
    this.type = type;

    // Get the element
    this.getElement().getChild(TYPE).setText(Integer.toString(type
        .getTypeCode()));
  } // setType()

  public FavoritesItem.Type getType()
  {
    return type;
  }

  /**
   * Changes only the field and the XML, not the JOM content, and calls no update; insert uses it
   * after the SID is known.
   */
  public void setId(String id)
  {
    this.id = id;
    this.getElement().getChild(ID).setText(id);
  }

  public String getId()
  {
    return id;
  }

  public void setIcon(String icon)
  throws WorkteamException
  {
    // Update the JOM
    jomItem.setPropertyValue(ICON_PROP, icon);
    update();

    // Set the instance variable
    this.icon = icon;

    // Get the element
    this.getElement().getChild(ICON).setText(icon);
  } // setIcon()

  public String getIcon()
  {
    return icon;
  }

  public void setTarget(String target)
  throws WorkteamException
  {
    // Update the JOM
    jomItem.setPropertyValue(TARGET_PROP, target);
    update();

    // Set the instance variable
    this.target = target;

    // Get the element
    this.getElement().getChild(TARGET).setText(target);
  } // setTarget()


  public String getTarget()
  {
    return target;

  }

  public void setSelected(Boolean selected)
  throws WorkteamException
  {
    // Update the JOM
    jomItem.setPropertyValue(SELECTED_PROP, selected);
    update();

    // Set the instance variable
    this.selected = selected;

    // Get the element
    this.getElement().getChild(SELECTED).setText(selected.toString());
  } // setSelected()

  public Boolean getSelected()
  {
    return selected;
  }

  public void setApplicationFormat(ApplicationFormat format)
  throws WorkteamException
  {
    // Update the JOM
    jomItem.setPropertyValue(FORMAT_PROP, ((ApplicationFormatImpl) format).getSID());
    update();

    // Set the instance variable
    formatSid = ((ApplicationFormatImpl) format).getSID();

    // Get the Element
    this.getElement().getChild(FORMAT).setText(formatSid.toString());
  } // setApplicationFormat()

  public ApplicationFormat getApplicationFormat()
  {
    // Returns null when the library lookup throws WorkteamException, after printing the stack
    // trace.
    ApplicationFormat retFormat = null;
    try
    {
      LibraryImpl libImpl = (LibraryImpl) facility.getLibrary();

      retFormat = libImpl.getApplicationFormat(formatSid);
    }
    catch (WorkteamException e)
    {
      e.printStackTrace();
    }
    return retFormat;

  } //getApplicationFormat()


  public FavoritesItem getParent()
  {
    // Builds a new object on each call through generateItem. The result is null at the top of the
    // tree, and also when generateItem finds no match.
    FavoritesItem retItem = null;
    if (element.getParent() != null)
    {
      retItem = this.generateItem(element.getParent());
    }
    return retItem;
  } // getParent()

  //-------------------------------------------------------------------------
  // METHODS, PROTECTTED AND PACKAGE PRIVATE
  //-------------------------------------------------------------------------


  void setElement(Element element)
  {
    this.element = element;
  }

  Element getElement()
  {
    return element;
  }

  //-----------------------------------------------------------------------------
  // Purpose:
  // Turn and element into either a favorite or a container
  // Pre-conditions:
  //  That we only have one root
  //-----------------------------------------------------------------------------

  protected FavoritesItem generateItem(Element element)
  {

    FavoritesItem retItem = null;

    // Non-numeric id text, such as the "null" written before insert, throws NumberFormatException
    // here. The value -1 marks the root, which is built with no JOM content but shares the same
    // map.
    Integer sid = new Integer(element.getChild(ID).getText());

    // If this is -1 we have our root container
    if (sid.intValue() == -1)
    {
      retItem = new FavoritesImpl(facility, element, null);
      ((FavoritesImpl) retItem).content2Elem = content2Elem;
    }
    else
    {
      // Map this item back to it's JOM item
      Collection contentItems = content2Elem.keySet();
      // Linear scan over the map keys comparing SIDs, and the first match wins. The element passed
      // in is used, not the map's stored value.
      Iterator iter = contentItems.iterator();
      while (iter.hasNext())
      {
        Content content = (Content) iter.next();
        if (content.getSID().equals(sid))
        {
          // "item" gives a FavoritesItemImpl and "container" gives a FavoritesImpl. Any other name
          // leaves the result null, and the loop still stops.
          if (element.getName().equals(ITEM))
          {
            retItem = new FavoritesItemImpl(facility, element, content);
            ((FavoritesItemImpl) retItem).content2Elem = content2Elem;
          }
          else
          {
            if (element.getName().equals("container"))
            {
              retItem = new FavoritesImpl(facility, element, content);
              ((FavoritesImpl) retItem).content2Elem = content2Elem;
            }
          } // if element is or is not a container

          break;
        }
      } // while there are more elements

    } // if this is the root of the tree

    return retItem;

  } // generateItem()

  /**
   * name goes inside CDATA, and url, id, icon and target are entity-escaped. Type code, selected
   * and formatSid are written raw, so a null formatSid becomes "null", and a null selected would
   * throw.
   */
  String generateXmlFields()
  {
    StringBuffer buf = new StringBuffer(256);
    buf.append(NAME_START);
    buf.append(escapeCData(name));
    buf.append(NAME_END);
    buf.append(URL_START);
    buf.append(escapeText(url));
    buf.append(URL_END);
    buf.append(TYPE_START);
    buf.append(Integer.toString(type.getTypeCode()));
    buf.append(TYPE_END);
    buf.append(ID_START);
    buf.append(escapeText(id));
    buf.append(ID_END);
    buf.append(ICON_START);
    buf.append(escapeText(icon));
    buf.append(ICON_END);
    buf.append(TARGET_START);
    buf.append(escapeText(target));
    buf.append(TARGET_END);
    buf.append(SELECTED_START);
    buf.append(selected.toString());
    buf.append(SELECTED_END);
    buf.append(FORMAT_START);
    buf.append(formatSid);
    buf.append(FORMAT_END);
    return buf.toString();
  }

  String generateXml()
  {
    StringBuffer buf = new StringBuffer(256);
    buf.append(ITEM_START);
    buf.append(generateXmlFields());
    buf.append(ITEM_END);
    return buf.toString();
  }

  /**
   * Writes the same layout from a JOM item. Null text properties become empty strings, but type,
   * selected, format and SID go through StringBuffer.append(Object), so a null there is written as
   * "null". The id is the content SID.
   */
  static String generateXmlFields(Item item)
  throws WorkteamException
  {
    StringBuffer buf = new StringBuffer(256);
    buf.append(NAME_START);
    buf.append(escapeCData(item.getPropertyValue(NAME_PROP) == null ? ""
        : item.getPropertyValue(NAME_PROP)));
    buf.append(NAME_END);
    buf.append(URL_START);
    buf.append(escapeText(item.getPropertyValue(URL_PROP) == null ? ""
        : item.getPropertyValue(URL_PROP)));
    buf.append(URL_END);
    buf.append(TYPE_START);
    buf.append(item.getPropertyValue(TYPE_PROP));
    buf.append(TYPE_END);
    buf.append(ID_START);
    buf.append(item.getSID());
    buf.append(ID_END);
    buf.append(ICON_START);
    buf.append(escapeText(item.getPropertyValue(ICON_PROP) == null ? ""
        : item.getPropertyValue(ICON_PROP)));
    buf.append(ICON_END);
    buf.append(TARGET_START);
    buf.append(escapeText(item.getPropertyValue(TARGET_PROP) == null ? ""
        : item.getPropertyValue(TARGET_PROP)));
    buf.append(TARGET_END);
    buf.append(SELECTED_START);
    buf.append(item.getPropertyValue(SELECTED_PROP));
    buf.append(SELECTED_END);
    buf.append(FORMAT_START);
    buf.append(item.getPropertyValue(FORMAT_PROP));
    buf.append(FORMAT_END);
    return buf.toString();
  }

  private static String escapeText(Object value)
  {
    // String.valueOf turns null into "null". Only &, < and > are replaced, which is enough for
    // element text: "a<b&c" becomes "a&lt;b&amp;c".
    String s = String.valueOf(value);
    StringBuffer out = new StringBuffer(s.length() + 16);
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '&': out.append("&amp;"); break;
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }

  private static String escapeCData(Object value)
  {
    String s = String.valueOf(value);
    StringBuffer out = new StringBuffer(s.length() + 16);
    int start = 0;
    int idx;
    // Each "]]>" is split so that "]]" closes one CDATA section and ">" opens the next. For
    // "a]]>b", idx is 1 and start becomes 4, giving "a]]]]><![CDATA[>b".
    while ((idx = s.indexOf("]]>", start)) >= 0)
    {
      out.append(s.substring(start, idx));
      out.append("]]]]><![CDATA[>");
      start = idx + 3;
    }
    out.append(s.substring(start));
    return out.toString();
  }

  static String generateXml(Item item)
  throws WorkteamException
  {
    // Same wrapper as the instance generateXml, but the fields are read from a JOM item.
    StringBuffer buf = new StringBuffer(256);
    buf.append(ITEM_START);
    buf.append(generateXmlFields(item));
    buf.append(ITEM_END);
    return buf.toString();
  }

  public boolean equals(Object obj)
  {
    // Two items are equal when their elements' equals says so. A null argument, or one of another
    // class, throws instead of returning false.
    FavoritesItemImpl cmpItem = (FavoritesItemImpl) obj;
    return cmpItem.getElement().equals(this.getElement());
  }

  
  // Get next unique id
  String getNextId()
  {
    
    // The counter lives on the root of the whole tree, so every item in the tree shares it.
    Element root = element;
    
    // Find the root of the tree.
    while ( root.getParent() != null )
    {
      root = root.getParent();
    }
    
    Attribute attr = root.getAttribute(NEXT_ID_ATTR);
    String nextId;
    // A missing or empty attribute starts the count at 1. For example, with no attribute this
    // returns "1" and stores "2", and with "5" it returns "5" and stores "6"; non-numeric text
    // throws NumberFormatException.
    if  (attr == null || (nextId = attr.getValue()).equals("") )
    {
      nextId = "1";
    }
    
    root.setAttribute(NEXT_ID_ATTR, String.valueOf(Integer.parseInt(nextId) + 1));
    
    return nextId;
    
  }
  // ------------------------------------------------------------------------
  // INNER CLASSES
  // ------------------------------------------------------------------------
  static public class TypeImpl extends FavoritesItem.Type
  {
    /**
     * Wraps a raw type code so the package constructor can rebuild a Type from the number stored
     * in XML.
     */
    TypeImpl(int type)
    {
      super(type);
    }

  } // public static class FavoritesItem.Type.TypeImpl

} // public class FavoritesItemImpl
