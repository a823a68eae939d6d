/*
 * Declares no members and carries only the inherited JsonRequestBase status fields.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestCheckVideoCoinRange extends JsonRequestBase {
}
