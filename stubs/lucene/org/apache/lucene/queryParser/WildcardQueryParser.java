/*
 * Stand-in: the indexer's query parser (com.torrono.cms.fc.indexer.lucene.parser.ImanageQueryParser)
 * calls org.apache.lucene.queryParser.WildcardQueryParser.parse(String, String, Analyzer), a class
 * found in no served Lucene artifact. This small replacement is the Lucene 1.4.3 QueryParser with
 * wildcard and prefix terms lower-cased like the analyzed terms; only the member the project calls
 * is here.
 */
package org.apache.lucene.queryParser;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.search.Query;

public class WildcardQueryParser extends QueryParser {

    public WildcardQueryParser(String field, Analyzer analyzer) {
        super(field, analyzer);
        setLowercaseWildcardTerms(true);
    }

    /**
     * Parses a query string into a Query; a malformed query throws ParseException.
     */
    public static Query parse(String query, String field, Analyzer analyzer)
            throws ParseException {
        WildcardQueryParser parser = new WildcardQueryParser(field, analyzer);
        return parser.parse(query);
    }
}
