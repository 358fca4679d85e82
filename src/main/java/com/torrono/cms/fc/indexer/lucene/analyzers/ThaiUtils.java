/*
 * Helpers for Thai text: deciding whether a string or char range is mostly Thai, and splitting a
 * string into words. Every check relies on isThai(char), which tests a character against the range
 * bounded by ThaiCharacters.UNICODECHARACTERS. split hands the string to ThaiTokenizer and
 * collects the text of each token it returns.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import org.apache.lucene.analysis.Token;

public class ThaiUtils {

    /**
     * Only this many leading characters are sampled by isThai(String), so long texts cost no more
     * than a 100-character one.
     */
    private static final int TEST_CHARS = 100;

    /**
     * Runs isThai(String) on a sample string after passing it through ThaiDigitFilter.fromThai,
     * and prints the result.
     */
    public static void main(String[] args) {
        String test = "\u00f0\u00f1\u00f2\u00f3\u00f4\u00f6\u00f7\u00f8\u00f9\u00f0\u00f1\u00f2\u00f3\u00f4  \u00f4\u00f0\u00f0\u00f0\u00bb\u00c5\u00d1\u00b4\u00a1\u00c3\u00d0\u00b7\u00c3\u00c7\u00a7\u00be\u00d2\u00b3\u00d4\u00aa\u00c2\u00ec \u00e0\u00aa\u00d7\u00e8\u00cd\u00a1\u00d2\u00c3\u00ad\u00d5\u00e8\u00bb\u00d8\u00e8\u00b9\u00c2\u00d8\u00ba\u00ca\u00c0\u00d2\u00e4\u00c1\u00e8\u00c1\u00d5\u00bc\u00c5\u00a1\u00c3\u00d0\u00b7\u00ba\u00a1\u00d1\u00ba\u00a1\u00d2\u00c3\u00e0\u00a8\u00c3\u00a8\u00d2\u00e0\u00cd\u00bf\u00b7\u00d5\u00e0\u00cd\u00a1\u00d1\u00ba\u00e4\u00b7\u00c2 \u00aa\u00d5\u00e9\u00b7\u00d5\u00e8\u00e0\u00cb\u00c5\u00d7\u00cd\u00e0\u00bb\u00e7\u00b9\u00e1\u00a4\u00e8\u00e0\u00c3\u00d7\u00e8\u00cd\u00a7\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4 \u00c1\u00d1\u00e8\u00b9\u00e3\u00a8\u00a4\u00c3\u00d6\u00e8\u00a7\u00bb\u00d5\u00cb\u00c5\u00d1\u00a7\u00e4\u00b7\u00c2\u00e0\u00a1\u00d4\u00b9\u00b4\u00d8\u00c5\u00a1\u00d2\u00c3\u00a4\u00e9\u00d2 \u00a2\u00b3\u00d0\u00b7\u00d5\u00e8 \u201c\u00bb\u00d2\u00b9\u00e0\u00b7\u00be \u00be\u00d1\u00c7\u00be\u00a7\u00c9\u00ec\u00be\u00d1\u00b9\u00b8\u00ec\u201d \u00bf\u00d1\u00b9\u00b8\u00a7\u00e0\u00cd\u00bf\u00b7\u00d5\u00e0\u00cd\u00b5\u00e8\u00d2\u00a7\u00aa\u00d2\u00b5\u00d4\u00e4\u00b7\u00c2\u00e0\u00ca\u00d5\u00c2\u00e0\u00bb\u00c3\u00d5\u00c2\u00ba\u00bc\u00d9\u00e9\u00bc\u00c5\u00d4\u00b5\u00c3\u00d2\u00c2\u00c2\u00e8\u00cd\u00c2-\u00e0\u00a1\u00c9\u00b5\u00c3\u00a1\u00c3\u00e0\u00a8\u00ea\u00a7\u00c3\u00d0\u00b9\u00d2\u00c7 \u00a4\u00e8\u00d2\u00e0\u00a7\u00d4\u00b9\u00ba\u00d2\u00b7\u00cd\u00e8\u00cd\u00b9\u00a2\u00d2\u00b4\u00b4\u00d8\u00c5\u00cb\u00b9\u00d1\u00a1\u00a2\u00e9\u00cd\u00e4\u00bb\u00cd\u00d5\u00a1";
        System.out.println("" + ThaiUtils.isThai(ThaiDigitFilter.fromThai(test)));
    }

    /**
     * Digits and whitespace are left out of the denominator, while any other non-Thai character
     * counts against the text. For example, 100 sampled chars with 40 Thai and 20 digits or spaces
     * give 40/80 = 0.5, which is not above the threshold, so the result is false.
     */
    public static boolean isThai(String text) {
        int count = TEST_CHARS;
        if (text.length() < TEST_CHARS) {
            count = text.length();
        }

        int ignore = 0;
        int thai = 0;

        for (int y = 0; y < count; y++) {
            char c = text.charAt(y);
            if (ThaiUtils.isThai(c)) {
                thai++;
            }else{
                if ( Character.isDigit(c) ||
                     Character.isWhitespace(c) ){
                     ignore++;
                }
            }
        }
        
        // The divisor is a double, so an empty or all-digit/whitespace sample gives 0/0.0 = NaN
        // rather than an exception, and NaN > .50 is false.
        double percentOfFilteredDocIsThai = thai / (double)(count-ignore);

        boolean isThai = false;
        if (percentOfFilteredDocIsThai > .50) {
            isThai = true;
        }

        return isThai;
    }

    public static double getThaiCountPercent(char[] chars) {
        return getThaiCountPercent(chars, 0, chars.length);
    }

    /**
     * The ratio uses the whole length, with no characters ignored. A length of 0 gives NaN, and
     * offset + length must stay within the array.
     */
    public static double getThaiCountPercent(char[] chars, int offset, int length) {
        int thaiCharCount = getNumberOfThaiChars(chars, offset, length);
        double retval = (double) thaiCharCount / (double) length;
        return retval;
    }

    public static int getNumberOfThaiChars(char[] chars, int offset, int length) {
        int count = 0;
        for (int i = offset; i < offset + length; i++) {
            char c = chars[i];
            if (isThai(c)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Only the first and last entries of UNICODECHARACTERS are used, as inclusive bounds, so any
     * char between them counts as Thai whether or not it is listed.
     */
    public static boolean isThai(char character) {
        if (character >= ThaiCharacters.UNICODECHARACTERS[0] &&
                character <= ThaiCharacters.UNICODECHARACTERS[ThaiCharacters.UNICODECHARACTERS.length - 1]) {
            return true;
        }
        return false;
    }

    /**
     * Whitespace-only tokens are dropped, because ThaiTokenizer skips them by default. If an
     * IOException occurs, its trace is printed and the words gathered so far are returned.
     */
    public static List split(String thaiString) {
        List words = new Vector();

        try {
            ThaiTokenizer tt = new ThaiTokenizer(thaiString);
            Token t = null;
            while ((t = tt.next()) != null) {
                words.add(t.termText());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return words;
    }

}
