package com.daldenor.voice.event;

/**
 * A general bus event: a code (what) and an optional payload (a message string or any object).
 */
public class BusEvent {
    private int what;
    private Object obj;

    public BusEvent(int what) {
        this.what = what;
    }

    public BusEvent(int what, String msg) {
        this.what = what;
        this.obj = msg;
    }

    public BusEvent(int what, Object data) {
        this.what = what;
        this.obj = data;
    }

    public int getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }
}
