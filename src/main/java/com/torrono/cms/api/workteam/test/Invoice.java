/*
 * Invoice type that extends Document and adds no members.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Document;

public interface Invoice extends Document {
 
}
