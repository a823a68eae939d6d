/*
 * Empty subclass whose instances hold only the fields inherited from JsonRequestBase.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestDoBuyVideo extends JsonRequestBase {
}
