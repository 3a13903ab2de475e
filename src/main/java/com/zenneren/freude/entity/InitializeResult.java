/*
 * Models the initialize response: Data holds the domain list, shop id list, member and device ids,
 * SSID, a tracking flag and boot progress.
 */
package com.zenneren.freude.entity;

import java.util.List;

public class InitializeResult {

    public boolean status;
    public Data data;
    public String responsed_at;
    public String error_code;
    public String display_message;

    public static class Data {
        public List<String> domain;
        public List<Integer> shop_id;
        public int member_id;
        public String device_id;
        public String ssid;
        public int execute_tracking_flg;
        public String boot_progress;
    }
}
