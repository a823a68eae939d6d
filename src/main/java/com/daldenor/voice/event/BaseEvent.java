/*
 * Empty base type that several event classes extend; it carries no data.
 */
package com.daldenor.voice.event;

public class BaseEvent {
}
