/*
 * Models a shop-status response whose Data holds the service-stop state and its URL, both as
 * strings.
 */
package com.zenneren.freude.entity;

public class ShopStatusResult {

    public boolean status;
    public Data    data;
    public String responsed_at;
    public String error_code;
    public String display_message;

    public static class Data {
        public String service_stop_state;
        public String service_stop_url;
    }
}
