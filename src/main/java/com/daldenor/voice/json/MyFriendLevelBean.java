package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of setting the friend level. Only code and msg.
 */
public class MyFriendLevelBean extends JsonRequestBase {

}
