/*
 * Hard-coded lists that back the profiles and the sign-up choices. Each getter builds a fresh
 * array on every call, so a caller may change what it gets without affecting later calls.
 */
package com.quavobex.finderdatingapp.utils;

import com.quavobex.finderdatingapp.R;

/**
 * The app's built-in profiles and the choices that sign-up offers. getNames, getSay and
 * getHeadImg are read by the same index, one entry per profile.
 */
public class DataUtils {

    public String[] getAges() {
        String[] ages = new String[43];
        // Builds 43 entries counting up from 18: index 0 is "18", index 2 is "20" (the one
        // SignUpFlowTest picks), and index 42 is "60".
        for (int i = 0; i < ages.length; i++) ages[i] = String.valueOf(18 + i);
        return ages;
    }

    public String[] getNames() {
        return new String[]{"Emma", "Olivia", "Sophia", "Mia", "Ava", "Grace"};
    }

    public String[] getSay() {
        return new String[]{"Looking for someone to travel with.", "Coffee first, then we talk.",
                "Dog lover and weekend hiker.", "Let's cook something new together.",
                "Music, books and long walks.", "New in town, show me around?"};
    }

    /**
     * Boxed mipmap resource ids. Keeping six entries keeps this array aligned by index with
     * getNames and getSay.
     */
    public Integer[] getHeadImg() {
        return new Integer[]{R.mipmap.head_1, R.mipmap.head_2, R.mipmap.head_3,
                R.mipmap.head_4, R.mipmap.head_5, R.mipmap.head_6};
    }

    public String[] getHeight() {
        return new String[]{"160cm", "165cm", "170cm", "175cm"};
    }

    public String[] getState() {
        return new String[]{"California", "Texas", "New York", "Florida"};
    }

    public String[] getIncome() {
        return new String[]{"$20k-$50k", "$50k-$100k", "$100k+"};
    }
}
