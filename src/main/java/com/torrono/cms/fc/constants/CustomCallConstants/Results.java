/*
 * An empty interface that declares no constants, methods or types.
 */
package com.torrono.cms.fc.constants.CustomCallConstants;

public
interface
Results
{
}
