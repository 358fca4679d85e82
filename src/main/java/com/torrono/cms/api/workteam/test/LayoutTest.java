/*
 * Empty JUnit test case with only the name constructor and no tests.
 */
package com.torrono.cms.api.workteam.test;

import junit.framework.TestCase;

public class LayoutTest extends TestCase {

  public LayoutTest(String name) {
    super(name);
  }
}
