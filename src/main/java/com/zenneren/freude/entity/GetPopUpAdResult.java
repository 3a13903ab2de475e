/*
 * Models a pop-up ad response whose Data says through display_flag whether to show it, plus its
 * picture URL, title and text.
 */
package com.zenneren.freude.entity;

public class GetPopUpAdResult {
    public boolean status;
    public Data    data;
    public String responsed_at;
    public String error_code;
    public String display_message;

    public static class Data {
        public boolean display_flag;
        public String  pic_url;
        public String  title;
        public String  text;
    }
}
