/*
 * Carries only the inherited JsonRequestBase status fields and declares nothing else.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestDoUploadPrivatePhoto extends JsonRequestBase {
}
