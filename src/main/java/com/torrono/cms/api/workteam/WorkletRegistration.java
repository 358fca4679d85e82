/*
 * Declares a registered item holding a name, a class name and an XML text. It owns Parameter
 * objects, made with createParameter and removed with deleteParameter, and links to one
 * DatasourceRegistration. Parameters are read for a given Trustee in three ways: one by name, all
 * as a Map, or by a type search. Every method may throw WorkteamException.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Map;

public interface WorkletRegistration extends Item
{
    // attributes

    public void setName(java.lang.String name)
    throws WorkteamException;

    public java.lang.String getName()
    throws WorkteamException;

    public void setClassName(java.lang.String clazzName)
    throws WorkteamException;

    public java.lang.String getClassName()
    throws WorkteamException;

    public void setXML(java.lang.String xml)
    throws WorkteamException;

    public java.lang.String getXML()
    throws WorkteamException;


    // WorkletRegistration/Parameter relationship

    public Parameter createParameter()
    throws WorkteamException;

    public void deleteParameter(Parameter parameter)
    throws WorkteamException;

    public Parameter getParameter(Trustee UID, java.lang.String name)
    throws WorkteamException;

    /**
     * The returned Map is raw, so this declaration does not fix its key and value types.
     */
    public Map getAllParameters(Trustee UID)
    throws WorkteamException;

    public void setAllParameters(Trustee UID, Map parameters)
    throws WorkteamException;

    public Parameter searchForParameter(Trustee aAccessingTrustee, String type) throws WorkteamException;


    // DatasourceRegistration/WorkletRegistration relationship

    public DatasourceRegistration getDatasourceRegistration()
    throws WorkteamException;

}
