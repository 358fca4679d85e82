/*
 * Message with six arguments at keys 0 to 5 and two results at keys 1000 and 1001. The arguments
 * are a trusted-logon flag, a cipher-key response, a trustee domain and UID, a system-user flag
 * and an int cookie. The results are a DITTrustee and a context-admin flag. Both constructors seed
 * the results with empty values, and the full constructor wraps each argument in its matching
 * property type. The workspace property handed to the superclass is null. Results are written by
 * the setters and read back by the getters.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.CipherKeyProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsPxySessionAuthentication extends CmsMessage implements CmsPxySessionAuthenticationIF {

   public CmsPxySessionAuthentication() {
      super(cidCmsPxySessionAuthentication, false, 0, intMessageVersion);
      setName("CmsPxySessionAuthentication");
      m_Argument.insert((ArgTrustedLogon), (new BooleanProperty()));
      m_Argument.insert((ArgResponse), (new CipherKeyProperty()));
      m_Argument.insert((ArgTrusteeDomain), (new CiStringProperty()));
      m_Argument.insert((ArgTrusteeUID), (new CiStringProperty()));
      m_Argument.insert((ArgIsSystemUser), (new BooleanProperty()));
      m_Argument.insert((ArgCookie), (new IntProperty()));
      // The trustee result is stored as a DITTrustee object itself, not wrapped in a property, and
      // getResTrustee casts it back directly.
      m_Result.insert(ResTrustee, (new DITTrustee()));
      m_Result.insert(ResIsCtxAdmin, (new BooleanProperty()));
   }

   public CmsPxySessionAuthentication(
      CiString ArgLibraryName_,
      boolean ArgTrustedLogon_,
      CipherKey ArgResponse_,
      CiString ArgTrusteeDomain_,
      CiString ArgTrusteeUID_,
      boolean ArgIsSystemUser_,
      int ArgCookie_)
   {
      super(cidCmsPxySessionAuthentication, ArgLibraryName_, null, false, 0, intMessageVersion);
      setName("CmsPxySessionAuthentication");
      m_Argument.insert((ArgTrustedLogon),
         (new BooleanProperty(ArgTrustedLogon_)));
      m_Argument.insert((ArgResponse), (new CipherKeyProperty(ArgResponse_)));
      m_Argument.insert((ArgTrusteeDomain),
         (new CiStringProperty(ArgTrusteeDomain_)));
      m_Argument.insert((ArgTrusteeUID), (new CiStringProperty(ArgTrusteeUID_)));
      m_Argument.insert((ArgIsSystemUser),
         (new BooleanProperty(ArgIsSystemUser_)));
      // The cookie is an int, the same type that the challenge message returns as its cookie
      // result.
      m_Argument.insert((ArgCookie), (new IntProperty(ArgCookie_)));
      m_Result.insert(ResTrustee, (new DITTrustee()));
      m_Result.insert(ResIsCtxAdmin, (new BooleanProperty()));
   }

   /**
    * Each getter casts the stored entry to the property type the constructors insert under that
    * key; any other type throws ClassCastException.
    */
   public boolean getArgTrustedLogon() {
      return ((BooleanProperty)m_Argument.get(ArgTrustedLogon)).getData();
   }
   public CipherKey getArgResponse() {
      return ((CipherKeyProperty)m_Argument.get(ArgResponse)).getData();
   }
   public CiString getArgTrusteeDomain() {
      return ((CiStringProperty)m_Argument.get(ArgTrusteeDomain)).getData();
   }
   public CiString getArgTrusteeUID() {
      return ((CiStringProperty)m_Argument.get(ArgTrusteeUID)).getData();
   }
   public boolean getArgIsSystemUser() {
      return ((BooleanProperty)m_Argument.get(ArgIsSystemUser)).getData();
   }
   public int getArgCookie() {
      return ((IntProperty)m_Argument.get(ArgCookie)).getData();
   }
   public DITTrustee getResTrustee() {
      return (DITTrustee)m_Result.get(ResTrustee);
   }
   public void setResTrustee(DITTrustee ResTrustee_) {
      // Removes the current entry first and then inserts the given object, instead of the put used
      // by the other setters.
      m_Result.remove(ResTrustee);
      m_Result.insert(ResTrustee, ResTrustee_);
   }
   public boolean getResIsCtxAdmin() {
      return ((BooleanProperty)m_Result.get(ResIsCtxAdmin)).getData();
   }
   public void setResIsCtxAdmin(boolean ResIsCtxAdmin_) {
      // Like the other simple setters, replaces the slot with a new BooleanProperty.
      m_Result.put(ResIsCtxAdmin, new BooleanProperty(ResIsCtxAdmin_));
   }

   /**
    * Argument keys run from CLong[0] to CLong[5] in the same order as the constructor's
    * parameters; result keys start at CLong[1000].
    */
   protected static final Long ArgTrustedLogon = Property.CLong[0];
   protected static final Long ArgResponse = Property.CLong[1];
   protected static final Long ArgTrusteeDomain = Property.CLong[2];
   protected static final Long ArgTrusteeUID = Property.CLong[3];
   protected static final Long ArgIsSystemUser = Property.CLong[4];
   protected static final Long ArgCookie = Property.CLong[5];
   protected static final Long ResTrustee = Property.CLong[1000];
   protected static final Long ResIsCtxAdmin = Property.CLong[1001];

   protected static final int intMessageVersion = 1;

};
