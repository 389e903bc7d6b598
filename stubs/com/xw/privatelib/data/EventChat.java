package com.xw.privatelib.data;

/**
 * Stand-in for the maker's private library com.xw.privatelib, which no registry serves:
 * posted when the saved chats change, so that the message list reloads.
 */
public class EventChat {
}
