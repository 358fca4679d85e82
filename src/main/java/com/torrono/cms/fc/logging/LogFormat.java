/*
 * Abstract builder for one formatted log entry. Subclasses write each name/value pair into a
 * shared buffer through the protected append. Fields can be added only until close, and toString
 * works only after close. close marks the format closed before calling the terminate hook, so
 * terminate can still use the protected append but not the public one.
 */
package com.torrono.cms.fc.logging;

import com.torrono.cms.exceptions.ExceptionParser;

	public abstract class LogFormat implements LogCmdNames, LogFieldNames
	{
		public final LogFormat append(String name, Object value)
		{
			if (isClosed())
			{
				throw new IllegalStateException("Format already closed");
			}
			appendNameValue(name, value);
			m_fieldCount++;
			return this;
		}

		protected abstract void appendNameValue(String name, Object value);
	
        public String toString()
        {
            if (!isClosed())
            {
                throw new IllegalStateException("Format not closed yet");
            }
            return m_buf.toString();
        }
        
        /**
         * Exceptions are replaced by their stack-trace string, and any other value is returned as
         * is.
         */
        public Object getPrintableObject(Object value)
        {
            if (value instanceof Exception)
            {
                return getPrintableObject((Exception)value);
            }
            return value;
        }
        
        public Object getPrintableObject(Exception e)
        {
            return ExceptionParser.convertExceptionToStackTraceString(e);
        }
        
        public int getFieldCount()
        {
            return m_fieldCount;
        }
        
		public final void close()
		{
			m_closed = true;
			terminate();
		}

		public boolean isClosed()
		{
			return m_closed;
		}
		
		protected StringBuffer append(Object o)
		{
			m_buf.append(o);
			return m_buf;
		}
		
		protected void terminate()
		{
		}
		
		private StringBuffer m_buf = new StringBuffer();
		private int m_fieldCount = 0;
		private boolean m_closed = false;
		
	}
