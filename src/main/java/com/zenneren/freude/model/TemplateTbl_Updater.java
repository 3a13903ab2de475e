/*
 * Builds an update of TemplateTbl rows: each setter for a non-id column writes a value into the
 * inherited contents map, and the id filters choose the rows. Setters and filters both return the
 * updater, so they can be chained, for example updater().idEq(3).use_wifi_flg(1).
 * TemplateTbl_Relation's upsert uses the same builder through idEq, putAll and execute.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

public class TemplateTbl_Updater extends RxUpdater<TemplateTbl, TemplateTbl_Updater> {

    final TemplateTbl_Schema schema;

    public TemplateTbl_Updater(RxOrmaConnection conn, TemplateTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateTbl_Updater(TemplateTbl_Updater another) {
        super(another);
        this.schema = another.getSchema();
    }

    public TemplateTbl_Updater(TemplateTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateTbl_Updater clone() {
        return new TemplateTbl_Updater(this);
    }

    @NonNull
    @Override
    public TemplateTbl_Schema getSchema() {
        return schema;
    }

    /**
     * A setter overwrites any earlier value for its key in contents, so calling
     * is_txt_update(true) and then is_txt_update(false) leaves false.
     */
    public TemplateTbl_Updater is_txt_update(boolean is_txt_update) {
        // The key is the backtick-quoted column name, spelled the same as in the relation's
        // upsert, so both paths write the same column.
        contents.put("`is_txt_update`", is_txt_update);
        return this;
    }

    public TemplateTbl_Updater is_img_update(boolean is_img_update) {
        contents.put("`is_img_update`", is_img_update);
        return this;
    }

    /**
     * Strings are stored as text values; unlike message_banner_bg_code, this setter has no
     * separate null branch.
     */
    public TemplateTbl_Updater txt_version(@NonNull String txt_version) {
        contents.put("`txt_version`", txt_version);
        return this;
    }

    public TemplateTbl_Updater img_version(@NonNull String img_version) {
        contents.put("`img_version`", img_version);
        return this;
    }

    public TemplateTbl_Updater h_logo_type(@NonNull String h_logo_type) {
        contents.put("`h_logo_type`", h_logo_type);
        return this;
    }

    public TemplateTbl_Updater h_logo_text(@NonNull String h_logo_text) {
        contents.put("`h_logo_text`", h_logo_text);
        return this;
    }

    public TemplateTbl_Updater h_logo_text_color_code(@NonNull String h_logo_text_color_code) {
        contents.put("`h_logo_text_color_code`", h_logo_text_color_code);
        return this;
    }

    public TemplateTbl_Updater h_bg_type(@NonNull String h_bg_type) {
        contents.put("`h_bg_type`", h_bg_type);
        return this;
    }

    public TemplateTbl_Updater h_bg_code(@NonNull String h_bg_code) {
        contents.put("`h_bg_code`", h_bg_code);
        return this;
    }

    public TemplateTbl_Updater hbg_bg_code(@NonNull String hbg_bg_code) {
        contents.put("`hbg_bg_code`", hbg_bg_code);
        return this;
    }

    public TemplateTbl_Updater hbg_txt_code(@NonNull String hbg_txt_code) {
        contents.put("`hbg_txt_code`", hbg_txt_code);
        return this;
    }

    public TemplateTbl_Updater t_bg_type(@NonNull String t_bg_type) {
        contents.put("`t_bg_type`", t_bg_type);
        return this;
    }

    public TemplateTbl_Updater t_bg_code(@NonNull String t_bg_code) {
        contents.put("`t_bg_code`", t_bg_code);
        return this;
    }

    /**
     * The only setter that accepts null. A null argument is written with putNull, so the column is
     * set to SQL NULL; otherwise the string is stored as with the other text setters.
     */
    public TemplateTbl_Updater message_banner_bg_code(@Nullable String message_banner_bg_code) {
        if (message_banner_bg_code == null) {
            contents.putNull("`message_banner_bg_code`");
        } else {
            contents.put("`message_banner_bg_code`", message_banner_bg_code);
        }
        return this;
    }

    public TemplateTbl_Updater download_url(@NonNull String download_url) {
        contents.put("`download_url`", download_url);
        return this;
    }

    public TemplateTbl_Updater init_regist_url(@NonNull String init_regist_url) {
        contents.put("`init_regist_url`", init_regist_url);
        return this;
    }

    public TemplateTbl_Updater setting_url(@NonNull String setting_url) {
        contents.put("`setting_url`", setting_url);
        return this;
    }

    /**
     * Takes an int, unlike the boolean flags above; the selector's min, max, sum and avg helpers
     * exist for this column and for is_introduction.
     */
    public TemplateTbl_Updater use_wifi_flg(int use_wifi_flg) {
        contents.put("`use_wifi_flg`", use_wifi_flg);
        return this;
    }

    public TemplateTbl_Updater send_interval(@NonNull String send_interval) {
        contents.put("`send_interval`", send_interval);
        return this;
    }

    public TemplateTbl_Updater is_show_message_list_img(boolean is_show_message_list_img) {
        contents.put("`is_show_message_list_img`", is_show_message_list_img);
        return this;
    }

    public TemplateTbl_Updater message_detail_color(@NonNull String message_detail_color) {
        contents.put("`message_detail_color`", message_detail_color);
        return this;
    }

    public TemplateTbl_Updater is_introduction(int is_introduction) {
        contents.put("`is_introduction`", is_introduction);
        return this;
    }

    /**
     * These filters mirror those of the selector and deleter, so the same id condition can pick
     * rows to read, update or delete.
     */
    public TemplateTbl_Updater idEq(long id) {
        return where(schema.id, "=", id);
    }

    public TemplateTbl_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * true as the first argument to in gives the negated condition used by idNotIn; false gives
     * the plain membership test.
     */
    public TemplateTbl_Updater idIn(@NonNull Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    public TemplateTbl_Updater idNotIn(@NonNull Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    /**
     * Arrays.asList wraps the varargs array as a fixed-size list, and the Collection overload does
     * the rest; because this form is final, it always goes through that overload.
     */
    public final TemplateTbl_Updater idIn(@NonNull Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public final TemplateTbl_Updater idNotIn(@NonNull Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public TemplateTbl_Updater idLt(long id) {
        return where(schema.id, "<", id);
    }

    public TemplateTbl_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public TemplateTbl_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public TemplateTbl_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * start and end are handed to whereBetween in the order given; nothing here checks that start
     * is not greater than end.
     */
    public TemplateTbl_Updater idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }

}
