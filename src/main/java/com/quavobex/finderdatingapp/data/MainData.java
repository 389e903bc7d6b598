/*
 * Profile record that is Serializable so it can be passed whole as an Intent extra, from
 * MainAdapter to PersonActivity.
 */
package com.quavobex.finderdatingapp.data;

import java.io.Serializable;

public class MainData implements Serializable {

    public Integer imageHead;
    public String name;
    public String about;
    public String state;
    public int age;
    public String income;
    public String height;
    public String ageRange;
    public int seek;
}
