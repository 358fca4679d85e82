package com.torrono.cms.fc.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**  This class is used to generate a CSV file from given collection data.
 */

public class CSVGenerator
{
	public CSVGenerator(String outPutFilePath)
	{

		try
		{
			m_outFile = new File(outPutFilePath);
			// FileWriter on an existing path truncates it. If opening fails, the constructor throws
			// an unchecked exception carrying the cause.
			m_outFileWriter = new FileWriter(m_outFile);
			m_outBufWriter = new BufferedWriter(m_outFileWriter);
		}
		catch (IOException except)
		{
			throw new RuntimeException("Unable to create FileOutputStream", except);
		}
	}
	/**
	 * Writes one row and flushes it. Each non-empty value is quoted and followed by a comma, so
	 * every row ends with a comma. Null or "" gives an empty field, e.g. ["a", null] becomes "a",,
	 */
	public void append(Collection collection)
	{
		try
		{
			
			StringBuffer buffer = new StringBuffer();
			Iterator iterator = collection.iterator();
			
			while (iterator.hasNext())
			{
				Object value = iterator.next();
				String result = "";
				if (value == null || value.equals(""))
				{
					// add a comma only
					buffer.append(COMMA);
					continue;
				}
				// Embedded quotes are doubled, as CSV requires. For example, ab"cd is written as
				// "ab""cd".
				result = replaceAllDoubleQuotesWithDoubleDoubleQuotes(value.toString());
				// add a double quote to result and a comma after that.
				buffer.append(DOUBLE_QUOTE + result + DOUBLE_QUOTE + COMMA);
			}
			
			m_outBufWriter.write(buffer.toString());
			m_outBufWriter.newLine();
			m_outBufWriter.flush();

		}
		catch (IOException e)
		{
			throw new RuntimeException("Unable to write row", e);
		}
	}
	private String replaceAllDoubleQuotesWithDoubleDoubleQuotes(String value)
	{
		String result = value;
		int indexOfDoubleQuote = value.indexOf(DOUBLE_QUOTE);
		if (indexOfDoubleQuote >= 0)
		{
			result = StringSearchReplace.replace(value, DOUBLE_QUOTE, (DOUBLE_QUOTE + DOUBLE_QUOTE));
		}
		return result;
	}

	public void close()
	{
		try
		{
			m_outBufWriter.close();
		}
		catch (IOException except)
		{
			System.out.println("Unable to close file");
		}
	}
	public static void main(String[] args)
	{
		CSVGenerator csvGenerator = new CSVGenerator("test.csv");
		Collection c = new ArrayList();
		c.add("ab\"cd");
		c.add("test");
		c.add(" ");
		c.add(null);
		c.add("done");
		csvGenerator.append(c);
		csvGenerator.append(c);
		csvGenerator.close();
	}
	private File m_outFile = null;
	private FileWriter m_outFileWriter = null;
	private BufferedWriter m_outBufWriter = null;

	private String m_fileExtension = ".csv";
	private static final String DOUBLE_QUOTE = "\"";
	private static final String COMMA = ",";
}
