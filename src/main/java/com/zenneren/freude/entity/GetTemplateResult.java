/*
 * Models the UI template response: background and logo settings for header and tab bar, colors,
 * menu lists, check-in and authority items, update flags with text and image versions, a download
 * URL and the service-stop state. Data gathers all of these, while the nested item classes only
 * hold function codes, display names, image or icon names and color codes for their normal, on and
 * hover states.
 */
package com.zenneren.freude.entity;

import java.util.List;

public class GetTemplateResult {
    public boolean status;
    public Data    data;
    public String responsed_at;
    public String error_code;
    public String display_message;

    /**
     * AuthorityItem and CheckinItem have identical fields but are separate types, so each list
     * keeps its own element type.
     */
    public static class AuthorityItem {
        public String app_func_code;
        public String img_name;
        public String img_name_on;
        public String img_name_hover;
        public String disp_name;
        public String font_color_code;
        public String disp_name_on;
        public String font_color_code_on;
        public String font_color_code_hover;
    }

    public static class CheckinItem {
        public String app_func_code;
        public String img_name;
        public String img_name_on;
        public String img_name_hover;
        public String disp_name;
        public String font_color_code;
        public String disp_name_on;
        public String font_color_code_on;
        public String font_color_code_hover;
    }

    /**
     * disp_sort_num is a string, so sorting tab entries numerically needs parsing first; for
     * example "10" sorts before "9" as text.
     */
    public static class TABMenuItem {
        public String func_code;
        public String disp_name;
        public String url;
        public String icon_name;
        public String executing_icon_name;
        public String disp_sort_num;
        public String font_color_code;
        public String font_color_code_on;
    }

    /**
     * A leaner menu entry than TABMenuItem, with no executing icon and no color codes.
     */
    public static class HGMenuItem {
        public String func_code;
        public String disp_name;
        public String url;
        public String icon_name;
        public String disp_sort_num;
    }

    /**
     * Held in Data as a single object under access_map_list, not as a list.
     */
    public static class AccessMapItem{
        public String app_func_code;
        public String disp_name;
        public String disp_name_on;
        public String font_color_code;
        public String font_color_code_hover;
    }

    public static class Data {
        public String                  h_bg_type;
        public String                  h_bg_code;
        public String                  t_bg_type;
        public String                  t_bg_code;
        public String                  h_logo_type;
        public String                  h_logo_text;
        public String                  h_logo_text_color_code;
        public String                  hbg_bg_code;
        public String                  hbg_txt_code;
        public String                  message_detail_color;
        public String                  message_banner_bg_code;
        public List<TABMenuItem>       t_menu_list;
        public List<HGMenuItem>        hbg_menu_list;
        public List<CheckinItem>       checkin_list;
        public List<AuthorityItem>     authority_list;
        /**
         * The update flags are booleans while use_wifi_flg and is_introduction are ints, so each
         * kind needs its own test.
         */
        public boolean                 is_img_update;
        public boolean                 is_txt_update;
        public int                 use_wifi_flg;
        public String                  txt_version;
        public String                  img_version;
        public String                  download_url;
        public boolean                 lang_change_flag;
        public boolean                 is_show_message_list_img;
        public AccessMapItem           access_map_list;
        public String setting_url;
        /**
         * send_interval arrives as a string, so any numeric use needs parsing.
         */
        public String        send_interval;
        public int           is_introduction;
        public String init_regist_url;
        public String service_stop_state;
        public String service_stop_url;

    }

}
