/*
 * Models a response with only status and error fields; data is a list of Data objects that have no
 * fields.
 */
package com.zenneren.freude.entity;

import java.util.List;

public class NoResponseDataResult {

    public boolean status;
    public List<Data> data;
    public String responsed_at;
    public String error_code;
    public String display_message;

    public static class Data {
    }
}
