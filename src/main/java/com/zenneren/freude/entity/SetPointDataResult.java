/*
 * Models a point-data response whose Data has a title, a message, an int action_type and a list of
 * Action entries, each pairing a button label with a URL.
 */
package com.zenneren.freude.entity;

import java.util.List;

public class SetPointDataResult {
    public boolean status;
    public Data    data;
    public String responsed_at;
    public String error_code;
    public String display_message;

    public static class Action {
        public String button;
        public String url;
    }

    public static class Data {
        public String title;
        public String message;
        public int    action_type;
        public List<Action> action;
    }
}
