package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of the room notice request. Parsed through JsonRequestBase.getJsonObj(json, class).
 */
public class JsonGetRoomNotice extends JsonRequestBase {

}
