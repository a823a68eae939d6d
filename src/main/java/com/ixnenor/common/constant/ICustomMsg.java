package com.ixnenor.common.constant;

/**
 * Marks the classes of the app's IM custom messages (the JSON payloads that a message's type
 * number maps to).
 */
public interface ICustomMsg {
}
