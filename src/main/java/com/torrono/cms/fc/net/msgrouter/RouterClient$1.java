/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.torrono.cms.fc.net.msgrouter;

 class RouterClient$1
{
}
