/*
 * Models an unread-count response; the count arrives as a string in Data, so callers must parse
 * it.
 */
package com.zenneren.freude.entity;

public class GetUnreadMsgCntResult {

    public boolean status;
    public Data    data;
    public String responsed_at;
    public String error_code;
    public String display_message;

    public static class Data{
        public String unread_count;
    }
}
