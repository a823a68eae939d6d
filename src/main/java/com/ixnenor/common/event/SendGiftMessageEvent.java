package com.ixnenor.common.event;

/**
 * Asks the private chat screen to open its gift panel.
 */
public class SendGiftMessageEvent {
}
