/*
 * Message with two string arguments, a trustee domain and a UID, and two result slots, a
 * cipher-key challenge and an int cookie. Arguments sit at keys 0 and 1 and results at 1000 and
 * 1001, so the two maps never use the same key value. Both constructors seed the result slots with
 * empty properties. The setters then replace those slots and the getters read them back.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.CipherKeyProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsPxyGetChallenge extends CmsMessage implements CmsPxyGetChallengeIF {

   public CmsPxyGetChallenge() {
      super(cidCmsPxyGetChallenge, false, 0, intMessageVersion);
      setName("CmsPxyGetChallenge");
      m_Argument.insert((ArgTrusteeDomain), (new CiStringProperty()));
      m_Argument.insert((ArgTrusteeUID), (new CiStringProperty()));
      // Result slots are seeded empty so getResChallenge and getResCookie can cast before any
      // setter has run.
      m_Result.insert(ResChallenge, (new CipherKeyProperty()));
      m_Result.insert(ResCookie, (new IntProperty()));
   }

   public CmsPxyGetChallenge(
      CiString ArgLibraryName_,
      CiString ArgTrusteeDomain_,
      CiString ArgTrusteeUID_)
   {
      // Null is passed where the workspace-scoped messages pass a workspace SID property.
      super(cidCmsPxyGetChallenge, ArgLibraryName_, null, false, 0, intMessageVersion);
      setName("CmsPxyGetChallenge");
      m_Argument.insert((ArgTrusteeDomain),
         (new CiStringProperty(ArgTrusteeDomain_)));
      m_Argument.insert((ArgTrusteeUID), (new CiStringProperty(ArgTrusteeUID_)));
      m_Result.insert(ResChallenge, (new CipherKeyProperty()));
      m_Result.insert(ResCookie, (new IntProperty()));
   }

   public CiString getArgTrusteeDomain() {
      return ((CiStringProperty)m_Argument.get(ArgTrusteeDomain)).getData();
   }
   public CiString getArgTrusteeUID() {
      return ((CiStringProperty)m_Argument.get(ArgTrusteeUID)).getData();
   }
   public CipherKey getResChallenge() {
      return ((CipherKeyProperty)m_Result.get(ResChallenge)).getData();
   }
   public void setResChallenge(CipherKey ResChallenge_) {
      // Replaces the slot with a fresh property that wraps the given key.
      m_Result.put(ResChallenge, new CipherKeyProperty(ResChallenge_));
   }
   public int getResCookie() {
      return ((IntProperty)m_Result.get(ResCookie)).getData();
   }
   public void setResCookie(int ResCookie_) {
      m_Result.put(ResCookie, new IntProperty(ResCookie_));
   }

   /**
    * Argument keys start at CLong[0]; result keys start at CLong[1000].
    */
   protected static final Long ArgTrusteeDomain = Property.CLong[0];
   protected static final Long ArgTrusteeUID = Property.CLong[1];
   protected static final Long ResChallenge = Property.CLong[1000];
   protected static final Long ResCookie = Property.CLong[1001];

   protected static final int intMessageVersion = 1;

};
