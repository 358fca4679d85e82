package com.torrono.cms.fc.appmgr;

/**
 *
 * TestClass is a class we use to test out process launching
 * 
 *
 */
public class TestClass {

    private static int ms_count = 0;

    public static void main( String[] args ) { 
        runLoop();

    }

    /**
     * Prints every 3 seconds and never returns; interrupts are swallowed, so only stopping the VM
     * ends it.
     */
    private static void runLoop() {  
        while( true ) {
            int count = incCount();
            System.out.println( count+": TestClass, thread="+Thread.currentThread().getName());
            try { 

                // don't eat up the CPU too violently
                Thread.sleep(3000);

            } catch( Exception e ) { 
                // ignored
            }
        }
        // never get here

    }

    /**
     * Synchronized so concurrent callers using this loaded class each get a distinct count.
     */
    private static synchronized int incCount() { 
        return ++ms_count;
    }


}
