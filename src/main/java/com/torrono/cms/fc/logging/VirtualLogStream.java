package com.torrono.cms.fc.logging;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Fans every log call out to the added spooler streams first and then to the wrapped stream. While
 * disabled, every call is dropped.
 */
public class VirtualLogStream implements LogStream
   {
      /**
       * Creates a new <code>VirtualLogStream</code> instance.
       *
       * @param logStream_ a <code>LogStream</code> value
       */
      public VirtualLogStream (LogStream logStream_)
      {
         // Every print method uses the wrapped stream without a null check, so a null here makes
         // the first enabled print throw NullPointerException.
         m_logStream = logStream_;
      }

      //
      // methods specified by LogStream interface.
      //
      /**
       * Prints an exception to the log.
       *
       * @param e_ a <code>Throwable</code> value
       */
      public void printException (Throwable e_)
      {
         // The enabled check comes first, so a disabled stream reaches neither the spoolers nor
         // the wrapped stream.
         if (!isEnabled())
            {
               return;
            }

         LogStream logStream;
         
         //
         // print to spoolers
         //
         if (m_logStreams != null)
            {
               // Spoolers are written before the wrapped stream. An exception from one spooler
               // stops delivery to the remaining spoolers and to the wrapped stream.
               for (Enumeration enumeration = m_logStreams.elements(); enumeration.hasMoreElements();)
                  {
                     logStream = (LogStream) enumeration.nextElement();
                     // This overload substitutes this class's FQCN for a caller-supplied category.
                     logStream.printException(FQCN, e_);
                  }
            }
         //
         // print to log
         //
         m_logStream.printException(FQCN, e_);
      }

      /**
       * Prints an exception to the log.
       *
       * @param fqcn a <code>String</code> name of the category which triggered
       * this message.  Utilities with private categories pass the
       * fully-qualified class name here so that the location of
       * log statements appears properly.
       * @param e_ a <code>Throwable</code> value
       */
      public void printException (String fqcn, Throwable e_)
      {
         if (!isEnabled())
            {
               return;
            }

         LogStream logStream;
         
         //
         // print to spoolers
         //
         if (m_logStreams != null)
            {
               for (Enumeration enumeration = m_logStreams.elements(); enumeration.hasMoreElements();)
                  {
                     logStream = (LogStream) enumeration.nextElement();
                     // The caller's fqcn is forwarded unchanged, unlike the one-argument overload,
                     // which substitutes FQCN.
                     logStream.printException(fqcn, e_);
                  }
            }
         //
         // print to log
         //
         m_logStream.printException(fqcn, e_);
      }

      /**
       * Prints a message to the log.
       *
       * @param str_ a <code>String</code> value
       */
      public void println (String str_)
      {
         if (!isEnabled())
            {
               return;
            }

         LogStream logStream;
         
         //
         // print to spoolers
         //
         if (m_logStreams != null)
            {
               for (Enumeration enumeration = m_logStreams.elements(); enumeration.hasMoreElements();)
                  {
                     logStream = (LogStream) enumeration.nextElement();
                     logStream.println(FQCN, str_);
                  }
            }

         //
         // print to log
         //
         m_logStream.println(FQCN, str_);
      }

      /**
       * Prints a message to the log.
       *
       * @param fqcn a <code>String</code> name of the category which triggered
       * this message.  Utilities with private categories pass the
       * fully-qualified class name here so that the location of
       * log statements appears properly.
       * @param str_ a <code>String</code> value
       */
      public void println (String fqcn, String str_)
      {
         if (!isEnabled())
            {
               return;
            }

         LogStream logStream;
         
         //
         // print to spoolers
         //
         if (m_logStreams != null)
            {
               for (Enumeration enumeration = m_logStreams.elements(); enumeration.hasMoreElements();)
                  {
                     logStream = (LogStream) enumeration.nextElement();
                     logStream.println(fqcn, str_);
                  }
            }

         //
         // print to log
         //
         m_logStream.println(fqcn, str_);
      }

      /**
       * Prints a <code>LogCmd</code> to the log.
       *
       * @param cmd_ a <code>LogCmd</code> value
       */
      public void printLogCmd (LogCmd cmd_)
      {
         if (!isEnabled())
            {
               return;
            }

         LogStream logStream;
         
         //
         // print to spoolers
         //
         if (m_logStreams != null)
            {
               for (Enumeration enumeration = m_logStreams.elements(); enumeration.hasMoreElements();)
                  {
                     logStream = (LogStream) enumeration.nextElement();
                     logStream.printLogCmd(FQCN, cmd_);
                  }
            }
         //
         // print to log
         //
         m_logStream.printLogCmd(FQCN, cmd_);
      }

      /**
       * Prints a <code>LogCmd</code> to the log.
       *
       * @param fqcn a <code>String</code> name of the category which triggered
       * this message.  Utilities with private categories pass the
       * fully-qualified class name here so that the location of
       * log statements appears properly.
       * @param cmd_ a <code>LogCmd</code> value
       */
      public void printLogCmd (String fqcn, LogCmd cmd_)
      {
         if (!isEnabled())
            {
               return;
            }

         LogStream logStream;
         
         //
         // print to spoolers
         //
         if (m_logStreams != null)
            {
               for (Enumeration enumeration = m_logStreams.elements(); enumeration.hasMoreElements();)
                  {
                     logStream = (LogStream) enumeration.nextElement();
                     logStream.printLogCmd(fqcn, cmd_);
                  }
            }
         //
         // print to log
         //
         m_logStream.printLogCmd(fqcn, cmd_);
      }

      /**
       * Prints a code and string to the log.
       *
       * @param code_ an <code>int</code> value
       * @param str_ a <code>String</code> value
       */
      public void printCode (int code_, String str_)
      {
         if (!isEnabled())
            {
               return;
            }

         LogStream logStream;
         
         //
         // print to spoolers
         //
         if (m_logStreams != null)
            {
               for (Enumeration enumeration = m_logStreams.elements(); enumeration.hasMoreElements();)
                  {
                     logStream = (LogStream) enumeration.nextElement();
                     // printCode has no fqcn form, so code and text are forwarded as given.
                     logStream.printCode(code_, str_);
                  }
            }
         //
         // print to log
         //
         m_logStream.printCode(code_, str_);
      }

      /**
       * Add a <code>LogStream</code> to the virtual log stream.  Any logging
       * done on this virtual log stream object will be forwarded to all the
       * spooler streams added to it.
       *
       * @param logStream_ a <code>LogStream</code> value
       */
      public void addLogStream (LogStream logStream_)
      {
         // The list is created on first add, which is why every print method tolerates a null
         // spooler list.
         if (m_logStreams == null)
            {
               m_logStreams = new Vector();
            }
         // Duplicates are not checked. A stream added twice receives each message twice.
         m_logStreams.addElement(logStream_);
      }

      /**
       * Remove a <code>LogStream</code> from the virtual log stream.
       *
       * @param logStream_ a <code>LogStream</code> value
       */
      public void removeLogStream (LogStream logStream_)
      {
         if (m_logStreams != null)
            {
               // removeElement drops only the first equal entry, so a stream added twice stays
               // registered once.
               m_logStreams.removeElement(logStream_);
            }
      }

      public final boolean isEnabled ()
      {
         return m_bEnabled;
      }

      public final void enable ()
      {
         m_bEnabled = true;
      }

      public final void disable ()
      {
         m_bEnabled = false;
      }

      /**
       * Closes and removes all spooler streams, then disables this stream.
       */
      public final void close ()
      {
         // After close the spooler list is empty but not null.
         if (m_logStreams != null)
            {
               // iterate over a copy so removing elements does not skip any
               for (Enumeration enumeration = ((Vector) m_logStreams.clone()).elements(); enumeration.hasMoreElements();)
                  {
                     LogStream logStream = (LogStream) enumeration.nextElement();
                     // call close() on the logstream using reflection
                     try
                     {
                        // Only a public no-argument close() is found. A spooler without one is
                        // removed without being closed.
                        Method m = logStream.getClass().getMethod("close", null);
                        if (m != null) {
                           // Failures from the lookup or from close() itself are ignored, so one
                           // failing spooler does not stop the others from closing.
                           m.invoke(logStream, null);
                        }
                     } catch (NoSuchMethodException e1) {
                     } catch(IllegalAccessException e2) {
                     } catch(IllegalArgumentException e3) {
                     } catch(InvocationTargetException e4) {
                     }
                   // The spooler is removed even if its close() failed. Removal happens on the
                   // real list while iteration runs over the clone.
                   m_logStreams.removeElement(logStream);
                  }
            }

         // The wrapped stream is not closed, only this stream is disabled. A later enable()
         // resumes logging to the wrapped stream, with no spoolers.
         m_bEnabled = false;
      }




      private LogStream m_logStream;
      private Vector    m_writerStreams;
      private Vector    m_logStreams;
      /**
       * A new stream starts enabled.
       */
      private boolean   m_bEnabled = true;

      /**
       * A literal, so it does not follow a rename or package move of this class.
       */
      private static final String FQCN = "com.torrono.cms.fc.logging.VirtualLogStream";
   }
