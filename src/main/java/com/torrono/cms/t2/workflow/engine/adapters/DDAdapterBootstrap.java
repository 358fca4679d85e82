/*
 * Starts the DD adapter as a standalone process. main loads the settings from the file named by
 * args[0], points JNDI at an RMI registry on the configured server host, makes sure a registry
 * exists on the port in args[1], then exports a DDAdapterImpl and binds it under two names. A
 * missing settings file or a failed binding is logged, and main returns without binding or
 * announcing readiness. The ready message goes both to standard output and to the CMS log.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.common.SystemEnvironment;
import com.fujitsu.iflow.ddframework.Env;
import com.fujitsu.iflow.ddframework.intf.DdFramework;
import com.torrono.cms.fc.base.CmsLog;

import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.util.Date;

public class DDAdapterBootstrap
    {
        
        public static void main(String args[])
            {
    
                try
                {
                    // SystemEnvironment must be loaded first, because every later step reads its
                    // static fields such as the host name, RMI port and adapter name.
                    Env.sysEnv = new SystemEnvironment(args[0]);
                    System.setProperty("java.naming.provider.url", "rmi://" + SystemEnvironment.vTWFServerHostName);
                    System.setProperty("java.naming.factory.initial", "com.sun.jndi.rmi.registry.RegistryContextFactory");
                }
                catch (FileNotFoundException e)
                {
                    CmsLog.err.println("TWF.INI files not found.");
                    return;
                }
                
                // The registry has to exist before Naming.rebind, which otherwise fails with a
                // RemoteException and ends main.
                ensureRegistry(args);
                try
                {
                    DdFramework ddf = new DDAdapterImpl();
                    String ddAdapterRmiName = "rmi://" + SystemEnvironment.vTWFServerHostName + ":" + SystemEnvironment.vRMIPort + "/" + SystemEnvironment.vDDAdapterName;
                    Naming.rebind(ddAdapterRmiName, (Remote) ddf);
                    String ddAdapterVersion = ddAdapterRmiName + "Version=" + SystemEnvironment.vVersion + ",Build=" + SystemEnvironment.vBuild;
                    Naming.rebind(ddAdapterVersion, (Remote) ddf);
                    if (SystemEnvironment.vDDAdapterDebug)
                    {
                        CmsLog.info.println("Transport type is RMI using RMIPort " + SystemEnvironment.vRMIPort);
                        CmsLog.info.println("DDAdapter has been bound in Rmi registry with name : " + ddAdapterRmiName);
                    }
                }
                catch (MalformedURLException e)
                {
                    CmsLog.err.printException(e);
                    if (SystemEnvironment.vDDAdapterDebug)
                        CmsLog.err.println("DDFramework creation failed -- " + e);
                    return;
                }
                catch (java.rmi.RemoteException e)
                {
                    CmsLog.err.printException(e);
                    if (SystemEnvironment.vDDAdapterDebug)
                        CmsLog.err.println("DDFramework creation failed -- " + e);
                    return;
                }
                
                System.out.println("DDAdapter " + SystemEnvironment.vDDAdapterName + " is ready at " + new Date());
                CmsLog.info.println("DDAdapter " + SystemEnvironment.vDDAdapterName + " is ready at " + new Date());
            }
    
        /**
         * Creates a registry in this JVM on the port given as args[1]. A RemoteException from
         * createRegistry is taken to mean one already exists and is only logged. A missing or
         * non-numeric args[1] is not caught here.
         */
        private static void ensureRegistry(String[] args) 
            {
                try
                {
                    int port = Integer.parseInt(args[1]);
                    LocateRegistry.createRegistry(port);
                }
                catch(RemoteException e)
                {
                    CmsLog.info.println("The RMI Registry is already running.");
                }
            }

        public static void dumpRegistry()
            {
                try
                {
                    String[] list = null;
                    CmsLog.info.println("\nRMIRegistry list: ");
                    // Lists the names bound in the registry that Naming reaches for an empty name
                    // and writes each one at warn level.
                    list = Naming.list("");
                    for (int j = 0; j < list.length; j++)
                        CmsLog.warn.println(list[j]);
                    
                }
                catch(MalformedURLException mu)
                {
                    CmsLog.err.printException(mu);
                }
                catch(RemoteException re)
                {
                    CmsLog.err.printException(re);
                }
        
            }
    }
