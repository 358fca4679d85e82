/*
 * Writes a positive int as base-26 letters, lowest digit first, then the suffix: 27 gives "BB"
 * plus suffix, and zero or a negative number gives only the suffix.
 */
package com.torrono.cms.fc.indexer;

public class EncodeIntToAlpha {
    public static String encode(int number, String suffix) {
        StringBuffer s = new StringBuffer();

        while (number > 0) {
            int fNum = number % 26;
            s.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(fNum));
            number /= 26;
        }
        s.append(suffix);
        return s.toString();
    }
}
