/*
 * Response type that adds nothing beyond the status fields it inherits from JsonRequestBase.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestAddShortVideo extends JsonRequestBase {
}
