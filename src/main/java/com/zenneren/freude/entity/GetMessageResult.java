/*
 * Models a message-list response whose Data holds the shop's name, phone, email and ids plus a
 * list of Message entries, each with a subject, body, send time, image and the texts and links
 * used for mail, sharing and coupons.
 */
package com.zenneren.freude.entity;

import java.util.List;

public class GetMessageResult {

    public boolean status;
    public Data    data;
    public String responsed_at;
    public String error_code;
    public String display_message;

    public static class Data {
        public String        shop_name;
        public String        shop_phoneno;
        public String        shop_email;
        public String        shop_id;
        public String        shps_domain_name;
        public List<Message> message_list;
    }

    public static class Message {
        public String message_id;
        public String img_url;
        public String message_subject;
        public String send_time;
        /**
         * Flags such as read_flg, coupon_flg and youtube_flg are strings, not booleans, so callers
         * must compare their text values.
         */
        public String read_flg;
        public String message_body;
        public String coupon_flg;
        public String coupon_url;
        public String mail_subject;
        public String mail_body;
        public String twiter_body;
        public String facebook_url;
        public String facebook_body;
        public String youtube_flg;
        public String youtube_url;
        public String intro_facebook;
        public String line_body;
        public String facebook_img;
    }
}
