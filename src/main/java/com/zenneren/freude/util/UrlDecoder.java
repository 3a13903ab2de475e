/*
 * Percent-decodes a URL as UTF-8. It decodes the string itself when it starts with "http", and
 * otherwise decodes the value of its "url" query parameter.
 */
package com.zenneren.freude.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlDecoder {

    /** 取得した文字列をデコードする。
     * "http" で始まらない場合はクエリ "url" の値をデコードする。
     */
    public static String getDecodedUrl(String url) {
        String decodeUrl = "";

        String decodeTarget = url;
        if(!url.startsWith("http")) {
            decodeTarget = Parameter.getQuery(url, "url");
        }


        try {
            // Decoding turns %2F into "/" and "+" into a space.
            decodeUrl = URLDecoder.decode(decodeTarget, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return decodeUrl;
    }
}
