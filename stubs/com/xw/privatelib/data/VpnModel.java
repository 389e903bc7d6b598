package com.xw.privatelib.data;

/**
 * Stand-in for the maker's private library com.xw.privatelib, which no registry serves:
 * the VPN check's answer, {"data":{"block":N}}, in Gson's shape.
 */
public class VpnModel {

    public Data data;

    public static class Data {
        public int block;
    }
}
