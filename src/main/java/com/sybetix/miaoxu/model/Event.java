/*
 * Generic holder of a string key and a typed payload; both fields stay public and writable after
 * construction.
 */
package com.sybetix.miaoxu.model;

/**
 * The one message posted on the event bus: subscribers tell events apart by key and read the
 * payload from value.
 */
public class Event<T> {

    public String key;
    public T value;

    public Event(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
