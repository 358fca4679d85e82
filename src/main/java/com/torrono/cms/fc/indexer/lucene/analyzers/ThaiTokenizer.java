package com.torrono.cms.fc.indexer.lucene.analyzers;

import com.torrono.cms.fc.base.CmsLogger;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.text.BreakIterator;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.Tokenizer;

/** A simple class that tokenizes Thai strings using the JDK BreakIterator.
  */
public class		ThaiTokenizer
extends			Tokenizer
{
	// data area -------------------------------------------------------------

	private BreakIterator	iterator		= null;
	private String			thaiString		= null;
	private boolean			skip			= true;
	
    private static CmsLogger ms_logger = CmsLogger.getLogger(ThaiTokenizer.class);
    private int nextCounter = 0;
    int start = -1;
    int end = -1;
	// constructor -----------------------------------------------------------

	/** Constructs an instance to parse the given Reader.
	  */
	public			ThaiTokenizer				( Reader text )
	{
		// The whole Reader is read into memory first because the BreakIterator works on the
		// complete text.
		thaiString = readReader( text );
		iterator = BreakIterator.getWordInstance( ThaiCharacters.LOCALE );
		iterator.setText( thaiString );
		// start always holds the boundary where the next token begins; first() returns 0.
		start = iterator.first();
	}

	/** Constructs an instance to parse the given String.
	  */
	public			ThaiTokenizer				( String text )
	{
		thaiString = text;
		iterator = BreakIterator.getWordInstance( ThaiCharacters.LOCALE );
		iterator.setText( thaiString );
		start = iterator.first();
	}

	/** Do nothing
	  */
	public void		close						()
	throws IOException
	{}

	/** Returns the next available token from the stream. If there are no more
	  * tokens, returns null.
	  */
	public final Token		next				()
	throws IOException
	{
		nextCounter ++;
		try{
			try{
    			end = iterator.next();
			}catch(ArrayIndexOutOfBoundsException aie){
				ms_logger.info("ThaiTokenizer.next(): got array index out of bounds, nextCounter=" + nextCounter);
				return null;
			}				
			// -1 is BreakIterator.DONE: no boundary remains, so the stream is finished.
			if ( end == -1 ) return null;
			
			String token = thaiString.substring( start, end );
			// Advance before the skip check so the recursive call continues after a
			// whitespace-only token rather than returning it again.
			start = end;
			if ( skip )
			{
				// Each skipped token costs one more recursive call and one more nextCounter
				// increment.
				if ( token.trim().length() == 0 ) return next();
			}

			// Offsets are the token's start and end positions in the source text.
			return new Token( token, end - token.length(), end );
		}catch(RuntimeException re){
  		    ms_logger.info("ThaiTokenizer.next(): nextCounter=" + nextCounter);
			throw re;
		}
	}

	/** Use this function to choose whether or not whitespace-only tokens
	  * should be skipped. By default whitespace-only tokens are skipped.
	  */
	public void		setSkipEmptyTokens			( boolean skip )
	{
		this.skip = skip;
	}

	/** Reads the <CODE>java.io.Reader</CODE> cs and returns the contents as
	  * a String.
	  */
	private String		readReader				( Reader cs )
	{
		StringWriter s = new StringWriter();
		int c = -1;
		try
		{
			while( (c = cs.read()) != -1 )
			{
				s.write( c );
			}
		}
		catch( IOException ioe )
		{
			throw new RuntimeException( "Could not read text", ioe );
		}
		return s.toString();
	}

}
