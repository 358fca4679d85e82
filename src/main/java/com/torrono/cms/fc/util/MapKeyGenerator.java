/*
 * Wraps two strings, either of which may be null, as one key with equals and hashCode suited to a
 * hash map: two keys are equal only when both strings match pairwise.
 */
package com.torrono.cms.fc.util;

public class MapKeyGenerator {

    private String str1;
    private String str2;

    public MapKeyGenerator(String str1_, String str2_) {
        str1 = str1_;
        str2 = str2_;
    }

    public int hashCode() {
        if ((str1 == null) && (str2 == null)) {
            return 0;
        } else {
            // StringBuffer appends null as "null", so ("a", null) hashes like "anull"; ("ab", "c")
            // and ("a", "bc") share a hash, but equals still tells them apart.
            int hashCode = new StringBuffer().append(str1).append(str2).toString().hashCode();
            return hashCode;
        }
    }

    public boolean equals(Object key_) {
        if (key_ instanceof MapKeyGenerator) {
            MapKeyGenerator key = (MapKeyGenerator) key_;
            return firstStringEquals(key.getFirstString()) && secondStringEquals(key.getSecondString());
        } else {
            return false;
        }
    }
    
    private boolean firstStringEquals(String firstString) {
        if (firstString == null) {
            return str1 == null;
        } else {
            return firstString.equals(str1);
        }
    }

    private boolean secondStringEquals(String secondString) {
        if (secondString == null) {
            return str2 == null;
        } else {
            return secondString.equals(str2);
        }
    }

    public String getFirstString() {
        return str1;
    }

    public String getSecondString() {
        return str2;
    }

}
