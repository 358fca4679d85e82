package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Contact;

/**
 * The bundle form of Contact, implemented by wom.impl.ContactImpl_B.
 */
public interface Contact_B extends Contact {
}
