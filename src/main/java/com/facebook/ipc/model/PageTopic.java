package com.facebook.ipc.model;

/**
 * A page topic (category) by its id and the name people see.
 */
public class PageTopic {
    public long id;
    public String displayName;
}
