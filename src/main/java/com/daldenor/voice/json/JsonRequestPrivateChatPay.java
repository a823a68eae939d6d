/*
 * Subclass with no members, so it holds just the inherited status fields.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestPrivateChatPay extends JsonRequestBase {
}
