package com.torrono.cms.fc.indexer.lucene.analyzers;

import java.io.IOException;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;

/**
 * Removes the elided article or pronoun that French writes in front of a word ("l'", "d'",
 * "qu'", ...). The standard tokenizer keeps "l'ecole" as one token, so without this filter
 * "l'ecole" and "ecole" would index as different terms. Offsets and type are kept.
 */
public final class FrenchFilter extends TokenFilter {

    /**
     * Elided forms, already lower-cased by the chain in front of this filter. The longer forms
     * come first so that "jusqu'" is not cut as "qu'".
     */
    private static final String[] ELISIONS = {
        "jusqu'", "lorsqu'", "puisqu'", "quoiqu'", "qu'",
        "l'", "d'", "j'", "m'", "n'", "s'", "t'", "c'"
    };

    public FrenchFilter(TokenStream in) {
        super(in);
    }

    public final Token next() throws IOException {
        Token t = input.next();
        if (t == null) {
            return null;
        }
        String text = t.termText();
        for (int i = 0; i < ELISIONS.length; i++) {
            if (text.startsWith(ELISIONS[i]) && text.length() > ELISIONS[i].length()) {
                return new Token(text.substring(ELISIONS[i].length()),
                        t.startOffset(), t.endOffset(), t.type());
            }
        }
        return t;
    }
}
