package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of a private gift send. Only code and msg.
 */
public class JsonRequestDoPrivateSendGif extends JsonRequestBase {

}
