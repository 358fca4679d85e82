/*
 * Feeds short sentences through each language analyzer and compares the term list with the
 * expected stop-word-free, stemmed terms. The Thai case also checks token offsets, and the last
 * case picks the analyzer through SwitchLangAnalyzer by field name. All analyzers read their stop
 * words from the temporary cms.dir that the static block sets up.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import com.torrono.cms.fc.indexer.IndexerConfigRoot;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;

/**
 * Each language analyzer on a text of its language: the stop words of
 * config/indexer/languages/stopwords are gone and the words are stemmed.
 * Thai digits come out as ASCII digits.
 */
public class LanguageAnalyzersTest extends TestCase
{
    /**
     * Runs once at class load, before any analyzer is built, so cms.dir points at the copied
     * language config before it is first resolved.
     */
    static
    {
        IndexerConfigRoot.use();
    }

    /**
     * Collects term texts in stream order using the old TokenStream API, where next() returns null
     * at the end of the stream.
     */
    static List tokens(Analyzer analyzer, String field, String text) throws Exception
    {
        List tokens = new ArrayList();
        TokenStream stream = analyzer.tokenStream(field, new StringReader(text));
        for (Token t = stream.next(); t != null; t = stream.next())
            tokens.add(t.termText());
        stream.close();
        return tokens;
    }

    public void testEnglish() throws Exception
    {
        // "The", "were", "in" and "the" are dropped as stop words, and "running" and "gardens" are
        // stemmed to "run" and "garden".
        assertEquals("[children, run, garden]",
            tokens(new EnglishAnalyzer(), "contents", "The children were running in the gardens").toString());
    }

    public void testFrench() throws Exception
    {
        // "Les", "dans" and "avec" are dropped, and the elided "l'" does not appear in the stemmed
        // term.
        assertEquals("[enfant, jou, \u00e9col, leur, amis]",
            tokens(new FrenchAnalyzer(), "contents", "Les enfants jouaient dans l'\u00e9cole avec leurs amis").toString());
    }

    public void testGerman() throws Exception
    {
        assertEquals("[kind, spielt, hund, gart]",
            tokens(new GermanAnalyzer(), "contents", "Die Kinder spielten mit den Hunden im Garten").toString());
    }

    public void testItalian() throws Exception
    {
        assertEquals("[bambin, gioc, amic, giardin]",
            tokens(new ItalianAnalyzer(), "contents", "I bambini giocavano con gli amici nel giardino").toString());
    }

    public void testSpanish() throws Exception
    {
        assertEquals("[ni\u00f1, jug, amig, jardin]",
            tokens(new SpanishAnalyzer(), "contents", "Los ni\u00f1os jugaban con sus amigos en el jard\u00edn").toString());
    }

    public void testChinese() throws Exception
    {
        // The Chinese run comes out as overlapping two-character terms, each sharing one character
        // with the next. The Latin words come out lower-cased, with "and the" dropped.
        assertEquals("[\u4eec\u7684, \u7684\u56fe, \u56fe\u4e66, \u4e66\u9986, library]",
            tokens(new ChineseAnalyzer(), "contents", "\u6211\u4eec\u7684\u56fe\u4e66\u9986 and the Library").toString());
    }

    public void testThai() throws Exception
    {
        // The token of Thai digits comes out as the ASCII term "123".
        assertEquals("[\u0e2b\u0e49\u0e2d\u0e07\u0e2a\u0e21\u0e38\u0e14, \u0e40\u0e23\u0e32, \u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d, 123, \u0e40\u0e25\u0e48\u0e21]",
            tokens(new ThaiAnalyzer(), "contents", "\u0e2b\u0e49\u0e2d\u0e07\u0e2a\u0e21\u0e38\u0e14\u0e02\u0e2d\u0e07\u0e40\u0e23\u0e32\u0e21\u0e35\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d \u0e51\u0e52\u0e53 \u0e40\u0e25\u0e48\u0e21").toString());
    }

    /**
     * Each Thai token carries its start and end position in the text.
     */
    public void testThaiTokenOffsets() throws Exception
    {
        // Two Thai words of 8 and 4 characters with one space between them, so the expected
        // offsets are 0-8 and 9-13.
        String text = "\u0e2b\u0e49\u0e2d\u0e07\u0e2a\u0e21\u0e38\u0e14 \u0e40\u0e25\u0e48\u0e21";
        TokenStream stream = new ThaiAnalyzer().tokenStream("contents", new StringReader(text));
        List offsets = new ArrayList();
        for (Token t = stream.next(); t != null; t = stream.next())
        {
            offsets.add(t.startOffset() + "-" + t.endOffset());
            // Each term must equal the text at its offsets, so the offsets point at the original
            // characters.
            assertEquals(t.termText(), text.substring(t.startOffset(), t.endOffset()));
        }
        stream.close();
        assertEquals("[0-8, 9-13]", offsets.toString());
    }

    public void testRussian() throws Exception
    {
        assertEquals("[\u0434\u0435\u0442, \u0438\u0433\u0440\u0430, \u0441\u0430\u0434, \u0441\u043e\u0431\u0430\u043a]",
            tokens(new ImRussianAnalyzer(), "contents", "\u0414\u0435\u0442\u0438 \u0438\u0433\u0440\u0430\u043b\u0438 \u0432 \u0441\u0430\u0434\u0443 \u0441 \u0441\u043e\u0431\u0430\u043a\u0430\u043c\u0438").toString());
    }

    /**
     * SwitchLangAnalyzer takes the language from the field name ("contents.german") and the
     * analyzer class from com.torrono.indexer.analyzer.<language>; a plain field name uses the
     * default language.
     */
    public void testSwitchByFieldName() throws Exception
    {
        // These properties stay set in the JVM after the test. The plain "contents" field is
        // expected to be analysed in English, as the stem "plai" shows.
        System.setProperty("com.torrono.indexer.analyzer.english", EnglishAnalyzer.class.getName());
        System.setProperty("com.torrono.indexer.analyzer.german", GermanAnalyzer.class.getName());
        SwitchLangAnalyzer analyzer = new SwitchLangAnalyzer();
        assertEquals("[kind, spielt, gart]",
            tokens(analyzer, "contents.german", "Die Kinder spielten im Garten").toString());
        assertEquals("[children, plai, garden]",
            tokens(analyzer, "contents", "The children played in the garden").toString());
        try
        {
            // No property names an analyzer class for "klingon", so the lookup fails with
            // IllegalStateException.
            tokens(analyzer, "contents.klingon", "Qapla");
            fail("a language without an analyzer was accepted");
        }
        catch (IllegalStateException expected)
        {
        }
    }
}
