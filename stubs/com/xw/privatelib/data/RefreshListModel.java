package com.xw.privatelib.data;

/**
 * Stand-in for the maker's private library com.xw.privatelib, which no registry serves:
 * the event that asks the profile grid to drop the profile at position.
 */
public class RefreshListModel {

    public int position;

    public RefreshListModel(int position) {
        this.position = position;
    }
}
