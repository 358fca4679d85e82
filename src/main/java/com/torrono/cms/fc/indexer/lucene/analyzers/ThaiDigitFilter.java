/*
 * Token filter that rewrites each token's text, replacing Thai digits with Latin digits while
 * keeping the token's start and end offsets. The static fromThai and toThai helpers convert
 * between the two digit sets by subtracting or adding one fixed offset, diff. They rely on
 * ThaiCharacters.DIGITS holding the ten Thai digits in ascending, contiguous order from DIGITS[0]
 * to DIGITS[9].
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import com.torrono.cms.fc.base.CmsLogger;

import java.io.IOException;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;

public final class ThaiDigitFilter extends TokenFilter {

    // offset between a Thai digit and the matching Latin digit
    private static final int diff = ThaiCharacters.DIGITS[0] - '0';

    private static CmsLogger ms_logger = CmsLogger
            .getLogger(ThaiDigitFilter.class);

    /**
     * A null input stream is refused with IllegalArgumentException.
     */
    public ThaiDigitFilter(TokenStream in) {
        super(in);
        ms_logger.debug("ThaiDigitFilter()");
        if (in == null) {
            try {
                ms_logger.warn("TokenStream was null");
                throw new IllegalArgumentException("token stream was null");
            } catch (IllegalStateException e) {
                ms_logger.warn("TokenStream was null", e);
                throw e;
            }
        }
    }

    /**
     * A null input is logged as a warning rather than thrown, so closing does not fail for that
     * reason.
     */
    public void close() throws IOException {
        ms_logger.debug("ThaiDigitFilter.close()");

        try {
            if (super.input == null) {
                throw new NullPointerException("input is null");
            }
            super.close();
        } catch (NullPointerException e) {
            ms_logger
                    .warn(
                            "NullPointer exception while trying to close the token filter",
                            e);
        }
    }

    public final Token next() throws IOException {
        Token t = super.input.next();

        // End of the input stream passes through as null.
        if (t == null) {
            return null;
        } else {
            String thaiText = t.termText();
            String latinText = fromThai(thaiText);

            // The replacement token carries only the text and offsets; the other attributes of t
            // fall back to Token's defaults.
            Token newToken = new Token(latinText, t.startOffset(), t
                    .endOffset());

            return newToken;
        }
    }

    /**
     * A null string maps to null; any other string is converted one character at a time into a new
     * string.
     */
    public static String fromThai(String string) {
        if (string == null)
            return null;

        char[] chArray = string.toCharArray();
        for (int i = 0; i < chArray.length; i++) {
            chArray[i] = fromThai(chArray[i]);
        }

        return new String(chArray);
    }

    /**
     * Only the range DIGITS[0]..DIGITS[9] is checked; for the character at DIGITS[3], subtracting
     * diff gives '0' + 3, which is '3'. Every other character is returned as is.
     */
    public static char fromThai(char thaiChar) {
        if (thaiChar >= ThaiCharacters.DIGITS[0]
                && thaiChar <= ThaiCharacters.DIGITS[9]) {
            thaiChar -= diff;
        }
        return thaiChar;
    }

    public static String toThai(String string) {
        if (string == null) {
            return null;
        }
        char[] chArray = string.toCharArray();
        for (int i = 0; i < chArray.length; i++) {
            chArray[i] = toThai(chArray[i]);
        }
        return new String(chArray);
    }

    /**
     * The reverse step: '7' plus diff gives DIGITS[0] + 7, the eighth Thai digit; other characters
     * are returned unchanged.
     */
    public static char toThai(char latinChar) {
        if (latinChar >= '0' && latinChar <= '9') {
            latinChar += diff;
        }
        return latinChar;
    }

}
