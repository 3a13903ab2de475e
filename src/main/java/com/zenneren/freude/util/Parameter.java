/*
 * Reads a named query parameter from a URL string, either as text or as an int, and turns failed
 * lookups into default values.
 */
package com.zenneren.freude.util;

import android.net.Uri;
import android.text.TextUtils;

public class Parameter {

    /**
     * 指定キーのクエリを取得する。
     * UnsupportedOperationException が発生した場合は catch で対応
     *
     * @param url
     * @param key
     * @return
     */
    public static String getQuery(String url, String key) {

        Uri uri = Uri.parse(url);
        if (uri == null) { return ""; }

        String ret = "";

        try {
            // Throws UnsupportedOperationException for non-hierarchical URIs such as "mailto:a",
            // and in that case "" is returned. A key that is missing from a hierarchical URI
            // yields null.
            ret = uri.getQueryParameter(key);

        } catch (UnsupportedOperationException e) {
            e.printStackTrace();

        }

        return ret;
    }

    public static int getQueryNumber(String url, String key){
        // -1 is returned for a missing, empty or non-numeric value, for example "abc", or a number
        // too big for int such as "99999999999".
        int returnNum = -1;
        String value = getQuery(url,key);
        if(!TextUtils.isEmpty(value)){
            try{
                returnNum = Integer.valueOf(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return returnNum;
    }
}
