/*
 * Extends Properties so a value may refer to other entries as ${name}, resolved when it is read,
 * and so entries can be saved back in the order they were put. Each entry goes through put, which
 * records the raw pair in m_propertyList, runs a cmd.loadfile entry as a load of the named file,
 * and replaces only references to the entry's own key before storing. get expands the remaining
 * references by repeating expandPropertyValueOnce until the text stops changing, looking each name
 * up through getProperty and so through get again. storeFile writes through store to a temp file
 * and keeps the previous file as a .bak copy, which loadFile can restore from when the file is
 * missing.
 */
package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.io.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Map values are held as Strings: get, getProperty and the expansion code cast them, and put casts
 * key and value to String when expanding.
 */
public class ExpandableProperties extends Properties
{
    /**
     * This method returns a copy of the Properties built from the keys.
     * The returned copy will have all variable expansions in the values
     * resolved.
     */
    public Properties getExpandedProperties()
    {
        Properties newProps = new Properties();
        // Only keys held in the inherited map are copied; a cmd.loadfile entry never enters the
        // map, so it never appears in the copy.
        Enumeration enumeration = this.keys();
        while(enumeration.hasMoreElements())
        {
          Object key = enumeration.nextElement();
          // this.get runs the full expansion, so each copied value already has its ${name}
          // references replaced, with unknown names giving empty text.
          Object value = this.get(key);
          newProps.put(key, value);
        }
        return newProps;
    }

    public void addProperties(Properties properties)
    {
        // Works on a clone of the argument and reads each value with getProperty, which on a plain
        // Properties yields null for a non-String value; such values, like missing ones, are
        // stored as empty text because put refuses null.
        Properties propertiesCopy = (Properties)properties.clone();
        Enumeration e = propertiesCopy.keys();
        while (e.hasMoreElements())
        {
            // Keys are cast to String, so the argument must hold only String keys.
            String key = (String)e.nextElement();
            if(key != null) { 
	            String value = propertiesCopy.getProperty(key);
	            if(value == null) {
	            	value = "";
	            }
	            put(key, value);
            }
        }
    }

    /**
     * Setting is the same as put()
     */
    public Object setProperty(String key, String value)
    {
        return put(key, value);
    }

    /**
     * Records the entry in insertion order, handles the "cmd.loadfile"
     * command and expands references to the key itself in the value.
     */
    public Object put(Object key, Object value)
    {
        // Null keys or values are refused with IllegalArgumentException before anything is
        // recorded.
        if(key == null)
        {
            throw new IllegalArgumentException("key is null, value=" + value);
        }
        if(value == null)
        {
            throw new IllegalArgumentException("value is null, key=" + key);
        }

        // The pair keeps the value as given, before self-reference expansion, so store writes back
        // the unexpanded text. Any pair equal to it, as KeyValuePair defines equality, is removed
        // first and the new pair is appended at the end.
        KeyValuePair keyValuePair = new KeyValuePair(key, value);
        m_propertyList.remove(keyValuePair);
        m_propertyList.add(keyValuePair);

        // A cmd.loadfile entry is a command rather than a property: its value is expanded with the
        // entries known so far, the named file is loaded into this object without falling back to
        // a .bak copy, a read error is only logged, and nothing enters the map, so null is
        // returned. Its pair stays in the list so store writes the command back.
        if(key.equals("cmd.loadfile"))
        {
            try 
            {
                loadFile(expandPropertyValue((String)value), false);
            }
            catch(IOException e)
            {
                CmsLog.warn.printException(e);
            }
            return null;
        }

        if(EXPAND_VARIABLES_ON_PUT)
        {
            // Only references to this same key are replaced now, using its value from before this
            // put; example: with path=/a already set, put(path, ${path}:/b) stores /a:/b. Other
            // references stay as ${name} and are expanded on get.
            value = expandKeyInValue((String)key, (String)value);
        }
        return super.put(key, value);
    }

    public void loadFile(File file, boolean loadFromBackupIfNotExists) throws IOException
    {
        // When the file is missing and fallback is allowed, file.bak is first copied to the file's
        // path and the restored file is read; when fallback is not allowed, or no .bak exists,
        // IOException is thrown.
        if(!file.exists()) 
        {
            if(!loadFromBackupIfNotExists) 
            {
                throw new IOException("File " + file + " does not exist");
            }
            else
            {
                File backupFile = new File(file.getAbsolutePath() + ".bak");
                if(!backupFile.exists()) 
                {
                    throw new IOException("Cannot load file " + file.getAbsolutePath() + " because it does not exist");
                }
                FileUtils.copyFile(backupFile, file, new byte[10 * 1024]);
            }
        }

        FileInputStream fis = null;
        BufferedInputStream bis = null;
        try
        {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            // Properties.load passes each entry through this class's put, so cmd.loadfile lines in
            // the file are run and self references expanded while loading; keys already present
            // are overwritten.
            load(bis);
        }
        finally
        {
            if(fis != null)
            {
                try { fis.close(); } catch(Exception e) { CmsLog.warn.printException(e); }
            }
            if(bis != null)
            {
                try { bis.close(); } catch(Exception e) { CmsLog.warn.printException(e); }
            }
        }
    }

    public void storeFile(String fileName) throws IOException
    {
        storeFile(new File(fileName));
    }

    public void storeFile(File file) throws IOException
    {
        // The temp file is made in the target's own directory, which must already exist; otherwise
        // IllegalArgumentException is thrown.
        File parentDir = file.getAbsoluteFile().getParentFile();
        if(!parentDir.exists()) 
        {
            throw new IllegalArgumentException("Parent directory does not exist: " + parentDir);
        }

        File tmpFile = jdk11Util.createTempFile(file.getName(), ".tmp", parentDir);

        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        boolean retval;
        try
        {
            fos = new FileOutputStream(tmpFile);
            bos = new BufferedOutputStream(fos);
            // Writes through this class's store, so entries come out in the order they were put.
            store(bos, "index properties");
            // Streams are closed and set to null before the backup and rename, so the finally
            // block does not close them a second time.
            bos.close();
            bos = null;
            fos.close();
            fos = null;

            // An existing file is copied to file.bak, replacing an older backup, and then deleted
            // so the temp file can be renamed into its place; that .bak copy is what
            // loadFile(file, true) falls back to.
            if(file.exists())
            {
                // Move existing file to backup file
                File backupFile = new File(file.getAbsolutePath() + ".bak");
                if(backupFile.exists())
                {
                    retval = backupFile.delete();
                }
                FileUtils.copyFile(file, backupFile, new byte[10 * 1024]);
                file.delete();
            }
            retval = tmpFile.renameTo(file);           
            // A failed rename raises IOException; the finally block then removes the temp file,
            // and the previous content stays in the .bak copy.
            if(!retval)
            {
                throw new IOException("Cannot rename " + tmpFile + " to " + file);
            }
        }
        finally
        {
            if(fos != null)
            {
                try { fos.close(); } catch(Exception e) { CmsLog.warn.printException(e); }
            }
            if(bos != null)
            {
                try { bos.close(); } catch(Exception e) { CmsLog.warn.printException(e); }
            }
            // The temp file is removed on every exit path; after a successful rename it no longer
            // exists under its temp name.
            if(tmpFile.exists()) {
                tmpFile.delete();
            }
        }
    }

    public void loadFile(String fileName, boolean loadFromBackupIfNotExists) throws IOException
    {
        loadFile(new File(fileName), loadFromBackupIfNotExists);
    }

    public String getProperty(String key)
    {
        // Goes through get, so the returned text is fully expanded.
        return (String)get(key);
    }
    public int getIntProperty(String key, int defaultValue)
    {
        // Missing keys and text that Integer.parseInt rejects, such as 12a or a number with spaces
        // around it, both give defaultValue.
        String intString = getProperty(key);
        if(intString == null)
        {
            return defaultValue;
        }
        try 
        {
            int intVal = Integer.parseInt(intString);
            return intVal;
        }
        catch(NumberFormatException e) {}
        return defaultValue;
    }

    public boolean getBooleanProperty(String key, boolean defaultValue)
    {
        String booleanString = getProperty(key);
        if(booleanString == null)
        {
            return defaultValue;
        }
        // Boolean.valueOf yields true only for true in any letter case, so any other present
        // value, such as yes or 1, gives false rather than defaultValue.
        Boolean booleanVal = Boolean.valueOf(booleanString);
        return booleanVal.booleanValue();
    }

    public String getProperty(String key, String defaultValue)
    {
        String stringVal = getProperty(key);
        if(stringVal == null)
        {
            return defaultValue;
        }
        return stringVal;
    }

    public Object get(Object key)
    {
        // The stored text may still hold ${name} references; they are resolved here on every read
        // and not cached.
        String value = (String)super.get(key);
        if(value == null)
        {
            return null;
        }
        if(EXPAND_VARIABLES_ON_GET)
        {
            value = expandPropertyValue(value);
        }
        return value;
    }

    /**
     * Prints each entry of the given file with its expanded value, in the Hashtable's key order
     * rather than file order.
     */
    public static void main(String[] args)
    {
        try
        {
            if(args.length != 1)
            {
                System.out.println("Usage: ExpandableProperties property_file");
                System.exit(1);
            }

            ExpandableProperties properties = new ExpandableProperties();

            File file = new File(args[0]);
            if(! file.exists())
            {
                System.out.println("File " + file.getCanonicalPath() + " does not exist");
                System.exit(1);
            }
            FileInputStream fis = new FileInputStream(file);
            // load runs through put, so cmd.loadfile lines in the file are followed as well.
            properties.load(new BufferedInputStream(fis));

            Enumeration e = properties.keys();
            while(e.hasMoreElements())
            {
                String propName = (String)e.nextElement();
                System.out.println(propName + "=" + properties.getProperty(propName));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    private String expandKeyInValue(String key, String value)
    {
        StringBuffer retBuf = new StringBuffer();
        // Tokenizes on $, { and } with the delimiters returned, and replaces only ${key} with the
        // key's fully expanded value, or empty text if absent; other ${name} references are copied
        // back unchanged. A $ needs at least three more tokens to start a reference, otherwise it
        // is copied as is.
        StringTokenizer tokens = new StringTokenizer(value, "${}", true);
        while(tokens.hasMoreTokens())
        {
            String token = tokens.nextToken();
            if(token.equals("$"))
            {
                // see if we have an expandable token
                if(tokens.countTokens() >= 3)
                {
                    token = tokens.nextToken();
                    if(token.equals("{"))
                    {
                        String variable = tokens.nextToken();
                        token = tokens.nextToken();
                        // Any other closing token means the text was not a reference: ${ and the
                        // name are written back, and the token itself is appended below.
                        if(token.equals("}"))
                        {
                            // expand variable
                            if(variable.equals(key))
                            {
                                // The lookup sees the value from before the current put, because
                                // super.put has not yet run.
                                token = getVariableValue(variable);
                            }
                            else
                            {
                                retBuf.append("${" + variable);
                            }
                        }
                        else
                        {
                            // just redo the tokens
                            retBuf.append("${");
                            retBuf.append(variable);
                        }
                    }
                    else
                    {
                        // just reput the "$" into the retBuf
                        retBuf.append("$");
                    }
                }
            }
            retBuf.append(token);
        }
        return retBuf.toString();
    }

    /**
     * Keep expanding the value until no more expansions are possible.
     * This will only work if there are no loops in the expansions
     */
    public String expandPropertyValue(String value)
    {
        // Starting from empty text makes the loop run at least once unless the value itself is
        // empty, in which case empty text is returned. Example: with b=x, ${b}/y becomes x/y in
        // the first pass, and the second pass, finding no change, ends the loop.
        String prevExpansion = "";
        String curExpansion = value;

        // Keep expanding until the value stabilizes
        while(!curExpansion.equals(prevExpansion))
        {
            prevExpansion = curExpansion;
            curExpansion = expandPropertyValueOnce(curExpansion);
        }
        return curExpansion;
    }

    private String expandPropertyValueOnce(String value)
    {
        StringBuffer retBuf = new StringBuffer();
        // Unlike expandKeyInValue, every ${name} is replaced in one pass, an unknown name giving
        // empty text; example: with b=x and no c, a-${b}-${c} becomes a-x-.
        // PushableStringTokenizer lets tokens already read be put back so they are examined again.
        PushableStringTokenizer tokens = new PushableStringTokenizer(value, "${}", true);
        while(tokens.hasMoreTokens())
        {
            String token = tokens.nextToken();

            if(token.equals("$"))
            {
                // see if we have an expandable token
                if(tokens.countTokens() >= 3)
                {
                    token = tokens.nextToken();
                    if(token.equals("{"))
                    {
                        String variable = tokens.nextToken();
                        token = tokens.nextToken();
                        if(token.equals("}"))
                        {
                            // expand variable
                            token = getVariableValue(variable);
                        }
                        else if(variable.equals("$"))
                        {
                            // special case "${$...": keep "${" literally and
                            // re-examine the inner "$" with the tokens after it
                            tokens.pushToken(token);
                            tokens.pushToken("$");
                            retBuf.append("$");
                            token = "{";
                        }
                        else
                        {
                            // just redo the tokens
                            retBuf.append("${");
                            // The token read where the closing brace was expected is pushed back
                            // to be examined again, and the presumed name is appended as plain
                            // text.
                            tokens.pushToken(token);
                            token = variable;
                        }
                    }
                    else
                    {
                        // just reput the "$" into the retBuf
                        retBuf.append("$");
                    }
                }
            }
            retBuf.append(token);
        }
        return retBuf.toString();
    }

    private String getVariableValue(String variable)
    {
        String retval = null;

        // Looks up through getProperty and so get, which expands the found value in turn; a
        // missing name yields empty text rather than null.
        retval = getProperty(variable);
        if(retval == null)
        {
            retval = "";
        }
        return retval;
    }

    /**
     * Override the store() method so that the property entries are
     * displayed in the order they were added.
     */
     public void store(OutputStream out, String header) throws IOException
     {
        // ISO 8859-1 is the encoding Properties.load(InputStream) reads, so written files load
        // back. Keys and values are written as held in the list, escaped by saveConvert.
        BufferedWriter awriter = new BufferedWriter(new OutputStreamWriter(out, "8859_1"));
        if(header != null) 
        {
            // The header and the current date are written as # comment lines, which load skips.
            writeln(awriter, "#" + header);
        }
        writeln(awriter, "#" + new Date().toString());

        Iterator it = m_propertyList.iterator();
        while(it.hasNext())
        {
            KeyValuePair keyValuePair = (KeyValuePair)it.next();
            // Pairs whose key is no longer in the map are skipped; a cmd.loadfile pair is kept
            // although it never enters the map, so loading the written file runs the command
            // again.
            if(!"cmd.loadfile".equals(keyValuePair.getKey()) && !super.containsKey(keyValuePair.getKey()))
            {
                continue;
            }
            // Both sides are written as recorded by put, that is before expansion, so ${name}
            // references survive a store and load.
            writeln(awriter, saveConvert((String)keyValuePair.getKey(), true) + "=" + saveConvert((String)keyValuePair.getValue(), false));
        }
        awriter.flush();
    }

    /**
     * Escapes text so that Properties.load reads it back unchanged: a backslash, each of
     * specialSaveChars (a space only in a key or at the start of a value) gets a backslash, and a
     * character outside printable ASCII is written as a unicode escape. "${" and "}" stay as they
     * are, so references still expand after loading.
     */
    private static String saveConvert(String s, boolean isKey)
    {
        StringBuffer buf = new StringBuffer();
        for(int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if(c < 0x20 || c > 0x7e)
            {
                // Example: é (0xE9) gives Integer.toHexString(0x100E9) = 100e9, and dropping the
                // first digit leaves the four hex digits 00e9 after the backslash-u prefix.
                buf.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
                continue;
            }
            // A space is escaped in keys and as the first character of a value, because load drops
            // leading spaces of a value; example: key a b is written as a\ b.
            if(c == '\\' || (specialSaveChars.indexOf(c) >= 0 && (c != ' ' || isKey || i == 0)))
            {
                buf.append('\\');
            }
            buf.append(c);
        }
        return buf.toString();
    }

    private static void writeln(BufferedWriter bw, String s) throws IOException {
        bw.write(s);
        bw.newLine();
    }

    /**
     * Pairs in the order they were last put, cmd.loadfile commands included; store writes from
     * this list, while lookups use the inherited map.
     */
    private List m_propertyList = new ArrayList();
    /**
     * Both switches are constants, so expansion on get and on put is always on.
     */
    private static final boolean EXPAND_VARIABLES_ON_GET = true;
    private static final boolean EXPAND_VARIABLES_ON_PUT = true;

    /**
     * Characters that saveConvert prefixes with a backslash, a space only under the conditions
     * given there.
     */
    private static final String specialSaveChars = "=: \t\r\n\f#!";
}
