package com.xw.privatelib.data;

import java.io.Serializable;

/**
 * Stand-in for the maker's private library com.xw.privatelib, which no registry serves:
 * a user the app has chatted with, saved as JSON and passed between screens.
 */
public class ChatUser implements Serializable {

    public Integer imageHead;
    public String name;
    public String about;
}
