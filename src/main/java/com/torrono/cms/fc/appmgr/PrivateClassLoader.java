package com.torrono.cms.fc.appmgr;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * The class loader of one Application run by AppMgr: it loads the classes and resources on the
 * application's own classpath. The usual parent-first delegation keeps the classes of the
 * common classpath shared by all applications of the JVM, whose per-application state lives in
 * CmsApplication singletons.
 */
public class PrivateClassLoader extends URLClassLoader
{
    public PrivateClassLoader(URL[] urls)
    {
        super(urls);
    }
}
