/*
 * Enumerates four conversation kinds; Invalid is declared first, so its ordinal is 0.
 */
package com.daldenor.voice.modle.custommsg;

public enum ConversationType {
    Invalid,
    C2C,
    Group,
    System
}
