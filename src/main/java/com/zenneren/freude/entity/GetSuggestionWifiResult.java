/*
 * Models a Wi-Fi suggestion response; Data's is_show decides whether it appears, and the other
 * strings fill its title, description, button, image, body and notice.
 */
package com.zenneren.freude.entity;

public class GetSuggestionWifiResult {

    public boolean status;
    public Data    data;
    public String responsed_at;
    public String error_code;
    public String display_message;

    public static class Data {
        public boolean is_show;
        public String  title;
        public String  description;
        public String  button_text;
        public String  image_url;
        public String  body;
        public String  notice;
    }
}
