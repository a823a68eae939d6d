/*
 * Response type with no members of its own beyond those of JsonRequestBase.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestDoGetPayPalOrderStatus extends JsonRequestBase {
}
