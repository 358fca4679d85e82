/*
 * Adds ownership and lock checks to the document record, and a null lock flag counts as unlocked.
 */
package com.torrono.cms.fc.cmsdictionary;

public class DOCDocument extends DOCDocumentBase {

    public boolean isOwner(int trusteeSID_) {
        boolean result = false;

        // With owner 7, input 9 fails here, then passes only if the inherited owner is set and
        // equals 9.
        if (getOwnerTrusteeRSID() == trusteeSID_ ||
            isInhertiedOwner(trusteeSID_)) {
            result = true;
        }

        return result;
    }

    private boolean isInhertiedOwner(int trusteeSID_) {
        boolean result = false;

        if (!isInheritedOwnerTrusteeRSIDNull() &&
            getInheritedOwnerTrusteeRSID() == trusteeSID_) {
            result = true;
        }

        return result;
    }

    public boolean isLocked() {
        boolean result = false;

        if (!isIsLockedNull() && getIsLocked()) {
            result = true;
        }

        return result;
    }
}
