/*
 * Reports whether the system property pm.enabled equals "true" in any letter case. A missing
 * property, or any other value, gives false.
 */
package com.torrono.cms.fc.config;

public class PmEnabled {

    public static boolean isPmEnabled() {
       String enabled = System.getProperty("pm.enabled");
       if (enabled == null) {
           return false;
       }
       if (enabled.equalsIgnoreCase("true")) {
           return true;
       }
       return false;
    }
}
