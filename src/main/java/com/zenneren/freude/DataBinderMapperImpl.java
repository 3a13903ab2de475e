/*
 * Maps Android layout resource IDs and layout tag strings to the binding classes for twenty
 * layouts. getDataBinder first turns a resource ID into a local switch key through sLayoutId, then
 * checks the root view's tag before building the matching binding class. getLayoutId goes the
 * other way: it turns a tag string back into a resource ID through InnerLayoutIdLookup.
 * convertBrIdToString turns a numeric bindable-property ID into its name. collectDependencies adds
 * the library's base adapters mapper, so lookups can also reach bindings declared outside this
 * package.
 */
package com.zenneren.freude;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.databinding.ActivityMainBindingImpl;
import com.zenneren.freude.databinding.ActivityYoutubeBindingImpl;
import com.zenneren.freude.databinding.CustomTabWidgetBindingImpl;
import com.zenneren.freude.databinding.FragmentCheckinBindingImpl;
import com.zenneren.freude.databinding.FragmentContentsDownloadBindingImpl;
import com.zenneren.freude.databinding.FragmentInitSettingBindingImpl;
import com.zenneren.freude.databinding.FragmentMapBindingImpl;
import com.zenneren.freude.databinding.FragmentMsgDetailBindingImpl;
import com.zenneren.freude.databinding.FragmentMsgListBindingImpl;
import com.zenneren.freude.databinding.FragmentPopupAdsBindingImpl;
import com.zenneren.freude.databinding.FragmentPostFbBindingImpl;
import com.zenneren.freude.databinding.FragmentQrBindingImpl;
import com.zenneren.freude.databinding.FragmentRecommendSettingBindingImpl;
import com.zenneren.freude.databinding.FragmentSdscanBindingImpl;
import com.zenneren.freude.databinding.FragmentSettingsBindingImpl;
import com.zenneren.freude.databinding.FragmentSuggestionWifiBindingImpl;
import com.zenneren.freude.databinding.FragmentWebviewBindingImpl;
import com.zenneren.freude.databinding.HeaderBindingImpl;
import com.zenneren.freude.databinding.ListItemHgMenuBindingImpl;
import com.zenneren.freude.databinding.ListItemMsgListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local switch keys run from 1 to 20, and 0 is never one of them, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYYOUTUBE = 2;

  private static final int LAYOUT_CUSTOMTABWIDGET = 3;

  private static final int LAYOUT_FRAGMENTCHECKIN = 4;

  private static final int LAYOUT_FRAGMENTCONTENTSDOWNLOAD = 5;

  private static final int LAYOUT_FRAGMENTINITSETTING = 6;

  private static final int LAYOUT_FRAGMENTMAP = 7;

  private static final int LAYOUT_FRAGMENTMSGDETAIL = 8;

  private static final int LAYOUT_FRAGMENTMSGLIST = 9;

  private static final int LAYOUT_FRAGMENTPOPUPADS = 10;

  private static final int LAYOUT_FRAGMENTPOSTFB = 11;

  private static final int LAYOUT_FRAGMENTQR = 12;

  private static final int LAYOUT_FRAGMENTRECOMMENDSETTING = 13;

  private static final int LAYOUT_FRAGMENTSDSCAN = 14;

  private static final int LAYOUT_FRAGMENTSETTINGS = 15;

  private static final int LAYOUT_FRAGMENTSUGGESTIONWIFI = 16;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 17;

  private static final int LAYOUT_HEADER = 18;

  private static final int LAYOUT_LISTITEMHGMENU = 19;

  private static final int LAYOUT_LISTITEMMSGLIST = 20;

  /**
   * Keys are R.layout resource IDs and values are the LAYOUT_ constants above. The initial
   * capacity of 20 equals the number of entries put in the static block, so filling it does not
   * force a resize.
   */
  private static final SparseIntArray sLayoutId = new SparseIntArray(20);

  static {
    // Each layout added here also needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Without all three, lookups in one direction fail.
    sLayoutId.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    sLayoutId.put(R.layout.activity_youtube, LAYOUT_ACTIVITYYOUTUBE);
    sLayoutId.put(R.layout.custom_tab_widget, LAYOUT_CUSTOMTABWIDGET);
    sLayoutId.put(R.layout.fragment_checkin, LAYOUT_FRAGMENTCHECKIN);
    sLayoutId.put(R.layout.fragment_contents_download, LAYOUT_FRAGMENTCONTENTSDOWNLOAD);
    sLayoutId.put(R.layout.fragment_init_setting, LAYOUT_FRAGMENTINITSETTING);
    sLayoutId.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    sLayoutId.put(R.layout.fragment_msg_detail, LAYOUT_FRAGMENTMSGDETAIL);
    sLayoutId.put(R.layout.fragment_msg_list, LAYOUT_FRAGMENTMSGLIST);
    sLayoutId.put(R.layout.fragment_popup_ads, LAYOUT_FRAGMENTPOPUPADS);
    sLayoutId.put(R.layout.fragment_post_fb, LAYOUT_FRAGMENTPOSTFB);
    sLayoutId.put(R.layout.fragment_qr, LAYOUT_FRAGMENTQR);
    sLayoutId.put(R.layout.fragment_recommend_setting, LAYOUT_FRAGMENTRECOMMENDSETTING);
    sLayoutId.put(R.layout.fragment_sdscan, LAYOUT_FRAGMENTSDSCAN);
    sLayoutId.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    sLayoutId.put(R.layout.fragment_suggestion_wifi, LAYOUT_FRAGMENTSUGGESTIONWIFI);
    sLayoutId.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    sLayoutId.put(R.layout.header, LAYOUT_HEADER);
    sLayoutId.put(R.layout.list_item_hg_menu, LAYOUT_LISTITEMHGMENU);
    sLayoutId.put(R.layout.list_item_msg_list, LAYOUT_LISTITEMMSGLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in the table yields 0, so that case skips the tag check and falls
    // through to return null.
    int localizedLayoutId = sLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws here and never returns null, so the
      // caller can tell a missing tag apart from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The key picks one expected tag per layout. For example, R.layout.header maps to 18, and
      // only the tag "layout/header_0" produces a HeaderBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the string literal, so a tag of any type is compared without a
          // cast. A tag that is not that exact string is rejected.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A known layout with the wrong tag throws IllegalArgumentException, and the message
          // includes the tag that was received. It does not fall back to null.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBE: {
          if ("layout/activity_youtube_0".equals(tag)) {
            return new ActivityYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTABWIDGET: {
          if ("layout/custom_tab_widget_0".equals(tag)) {
            return new CustomTabWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tab_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKIN: {
          if ("layout/fragment_checkin_0".equals(tag)) {
            return new FragmentCheckinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTSDOWNLOAD: {
          if ("layout/fragment_contents_download_0".equals(tag)) {
            return new FragmentContentsDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contents_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITSETTING: {
          if ("layout/fragment_init_setting_0".equals(tag)) {
            return new FragmentInitSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_init_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSGDETAIL: {
          if ("layout/fragment_msg_detail_0".equals(tag)) {
            return new FragmentMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSGLIST: {
          if ("layout/fragment_msg_list_0".equals(tag)) {
            return new FragmentMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPUPADS: {
          if ("layout/fragment_popup_ads_0".equals(tag)) {
            return new FragmentPopupAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popup_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTFB: {
          if ("layout/fragment_post_fb_0".equals(tag)) {
            return new FragmentPostFbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_fb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQR: {
          if ("layout/fragment_qr_0".equals(tag)) {
            return new FragmentQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDSETTING: {
          if ("layout/fragment_recommend_setting_0".equals(tag)) {
            return new FragmentRecommendSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSDSCAN: {
          if ("layout/fragment_sdscan_0".equals(tag)) {
            return new FragmentSdscanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sdscan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUGGESTIONWIFI: {
          if ("layout/fragment_suggestion_wifi_0".equals(tag)) {
            return new FragmentSuggestionWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suggestion_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADER: {
          if ("layout/header_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHGMENU: {
          if ("layout/list_item_hg_menu_0".equals(tag)) {
            return new ListItemHgMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_hg_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMSGLIST: {
          if ("layout/list_item_msg_list_0".equals(tag)) {
            return new ListItemMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_msg_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs missing from sLayoutId, which tells the caller this mapper has
    // no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always a real
    // index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout whose first view is tagged reaches the
      // final return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. This makes 0 the single "not found" result
    // for both null and unknown tags.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded, so an unknown tag returns 0 and cannot throw NullPointerException. For
    // example, "layout/fragment_qr_0" returns R.layout.fragment_qr.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID with no entry, so IDs outside 0 to 28 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency that is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, this class and its table are built only when convertBrIdToString first
   * touches sKeys. It holds 29 entries, IDs 0 to 28, inside a capacity of 30.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // ID 0 maps to "_all", which sits apart from the named properties that follow.
      sKeys.put(0, "_all");
      sKeys.put(1, "msg");
      sKeys.put(2, "youtube");
      sKeys.put(3, "devicesetting");
      sKeys.put(4, "felicabuttonforspecific");
      sKeys.put(5, "main");
      sKeys.put(6, "felicabutton");
      sKeys.put(7, "setting");
      sKeys.put(8, "checkin");
      sKeys.put(9, "web");
      sKeys.put(10, "scaleViewModel");
      sKeys.put(11, "text");
      sKeys.put(12, "tag");
      sKeys.put(13, "map");
      sKeys.put(14, "qr");
      sKeys.put(15, "locationbutton");
      sKeys.put(16, "image");
      sKeys.put(17, "customTabView");
      sKeys.put(18, "visibility");
      sKeys.put(19, "contentsdl");
      sKeys.put(20, "suggestionWifi");
      sKeys.put(21, "postFB");
      sKeys.put(22, "textColor");
      sKeys.put(23, "notificationbutton");
      sKeys.put(24, "sdscan");
      sKeys.put(25, "wifibutton");
      sKeys.put(26, "msglist");
      sKeys.put(27, "popupAds");
      sKeys.put(28, "bluetoothbutton");
    }
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder. Each key here must match the string
   * tested in the corresponding switch case, or getLayoutId and getDataBinder will disagree about
   * a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_main_0", com.zenneren.freude.R.layout.activity_main);
      sKeys.put("layout/activity_youtube_0", com.zenneren.freude.R.layout.activity_youtube);
      sKeys.put("layout/custom_tab_widget_0", com.zenneren.freude.R.layout.custom_tab_widget);
      sKeys.put("layout/fragment_checkin_0", com.zenneren.freude.R.layout.fragment_checkin);
      sKeys.put("layout/fragment_contents_download_0", com.zenneren.freude.R.layout.fragment_contents_download);
      sKeys.put("layout/fragment_init_setting_0", com.zenneren.freude.R.layout.fragment_init_setting);
      sKeys.put("layout/fragment_map_0", com.zenneren.freude.R.layout.fragment_map);
      sKeys.put("layout/fragment_msg_detail_0", com.zenneren.freude.R.layout.fragment_msg_detail);
      sKeys.put("layout/fragment_msg_list_0", com.zenneren.freude.R.layout.fragment_msg_list);
      sKeys.put("layout/fragment_popup_ads_0", com.zenneren.freude.R.layout.fragment_popup_ads);
      sKeys.put("layout/fragment_post_fb_0", com.zenneren.freude.R.layout.fragment_post_fb);
      sKeys.put("layout/fragment_qr_0", com.zenneren.freude.R.layout.fragment_qr);
      sKeys.put("layout/fragment_recommend_setting_0", com.zenneren.freude.R.layout.fragment_recommend_setting);
      sKeys.put("layout/fragment_sdscan_0", com.zenneren.freude.R.layout.fragment_sdscan);
      sKeys.put("layout/fragment_settings_0", com.zenneren.freude.R.layout.fragment_settings);
      sKeys.put("layout/fragment_suggestion_wifi_0", com.zenneren.freude.R.layout.fragment_suggestion_wifi);
      sKeys.put("layout/fragment_webview_0", com.zenneren.freude.R.layout.fragment_webview);
      sKeys.put("layout/header_0", com.zenneren.freude.R.layout.header);
      sKeys.put("layout/list_item_hg_menu_0", com.zenneren.freude.R.layout.list_item_hg_menu);
      sKeys.put("layout/list_item_msg_list_0", com.zenneren.freude.R.layout.list_item_msg_list);
    }
  }
}
