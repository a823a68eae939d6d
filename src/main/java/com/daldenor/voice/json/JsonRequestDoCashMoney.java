/*
 * Adds no members, so only the inherited code and msg are available.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestDoCashMoney extends JsonRequestBase {
}
