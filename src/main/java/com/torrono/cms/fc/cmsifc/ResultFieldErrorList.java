package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.fc.base.CmsCodes;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.dbdictionary.Dictionary;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.properties.FieldErrorProperty;
import com.torrono.cms.fc.properties.ListProperty;

import java.util.Enumeration;

/**
 * Formats a list of FieldErrorProperty entries as a tab-indented report, with a header line
 * followed by one line per error.
 */
public class ResultFieldErrorList
  {

  /**
   * @param             resFieldErrorList_
   *
   **/
  public ResultFieldErrorList(
    ListProperty  resFieldErrorList_
    )
    {

    m_resFieldErrorList = resFieldErrorList_;

    }

  /**
   * Return a list of errors found while processing the properties
   *
   **/
  public String getErrorString()
    {
    // A null dictionary leaves out the Property Name column.
    return(getDictionaryErrorString(null));
    }

  /**
   * Return a list of errors found while processing the properties
   *
   **/
  public String getDictionaryErrorString(Dictionary dictionary_)
    {
    StringBuffer buf=new StringBuffer();
    // Every element must be a FieldErrorProperty; any other type makes the cast in the loop throw
    // ClassCastException.
    Enumeration fellist=m_resFieldErrorList.elements();
    FieldErrorProperty curProperty;
    DictionaryField dictionaryField;

    buf.append("Property Error List:");
    buf.append(CmsLog.lineSeparator);
    buf.append("\tProperty ID : ");
    // This header column appears only when a dictionary is given, so it matches the per-row name
    // column below.
    if(dictionary_ != null)
      {
      buf.append("Property Name : ");
      }
    buf.append("Error Code : Error String");
    buf.append(CmsLog.lineSeparator);
    buf.append("\t-------------------------------------------------------------------");
    buf.append(CmsLog.lineSeparator);
    while(fellist.hasMoreElements())
      {
      curProperty=(FieldErrorProperty)fellist.nextElement();
      buf.append("\t"+curProperty.getFieldID()+" : ");
      if(dictionary_ != null)
        {
        // found the dictionary to print the name with the ID
        dictionaryField = dictionary_.findFieldBySID(new Long(curProperty.getFieldID()));
        buf.append(dictionaryField.getPhysicalName()+" : ");
        }
      // The error code is printed twice: once as the raw value and once as the text from
      // CmsCodes.getString.
      buf.append(curProperty.getErrorCode()+" : "+CmsCodes.getString(curProperty.getErrorCode())+
               CmsLog.lineSeparator);
      }
    return(buf.toString());
    }

  /**
   * Return a list of errors found while processing the properties
   *
   **/
  public static String getErrorString(
    Dictionary    dictionary_,
    ListProperty  resFieldErrorList_
    )
    {
    ResultFieldErrorList fieldErrorList = new ResultFieldErrorList(resFieldErrorList_);
    return(fieldErrorList.getDictionaryErrorString(dictionary_));
    }

  /**
   * Return a list of errors found while processing the properties
   *
   **/
  public static String getErrorString(
    ListProperty  resFieldErrorList_
    )
    {
    ResultFieldErrorList fieldErrorList = new ResultFieldErrorList(resFieldErrorList_);
    return(fieldErrorList.getErrorString());
    }

  //----------------------------------------------------------------------

  private           ListProperty        m_resFieldErrorList;

  } // end of ResultFieldErrorList
