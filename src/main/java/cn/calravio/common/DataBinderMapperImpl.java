/*
 * Turns Android layout resource ids and root-view tags into concrete ViewDataBinding objects for
 * the twenty-six layouts listed here, acting as a DataBinderMapper. In getDataBinder, a resource
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number from 1 to 26,
 * and that number picks a switch case. The view's tag must then equal the expected
 * "layout/<name>_0" string before the matching binding class is constructed. getLayoutId goes the
 * other way, from a tag string to a resource id, through InnerLayoutIdLookup. collectDependencies
 * returns two further mappers, and all tables are static, filled once in static initializers and
 * only read afterwards.
 */
package cn.calravio.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.databinding.ActivityAgreementWebvewBindingImpl;
import cn.calravio.common.databinding.ActivityCommonNativeWebvewBindingImpl;
import cn.calravio.common.databinding.ActivityCommonReportBindingImpl;
import cn.calravio.common.databinding.ActivityCommonWebvewBindingImpl;
import cn.calravio.common.databinding.ActivityImagePreviewBindingImpl;
import cn.calravio.common.databinding.ActivityMainBindingImpl;
import cn.calravio.common.databinding.ActivityStartBindingImpl;
import cn.calravio.common.databinding.BaseReportBindingImpl;
import cn.calravio.common.databinding.CommDialogBindingImpl;
import cn.calravio.common.databinding.CommTitleLayoutBindingImpl;
import cn.calravio.common.databinding.CommonBannerLayoutBindingImpl;
import cn.calravio.common.databinding.CommonBaseBannerLayoutBindingImpl;
import cn.calravio.common.databinding.DialogCommonWebviewBindingImpl;
import cn.calravio.common.databinding.DialogFirstChargeBindingImpl;
import cn.calravio.common.databinding.DialogSaveImageBindingImpl;
import cn.calravio.common.databinding.DialogShareBindingImpl;
import cn.calravio.common.databinding.ItemReprotReasonAddImageBindingImpl;
import cn.calravio.common.databinding.LayoutUserHeadViewBindingImpl;
import cn.calravio.common.databinding.MessageFloatingViewFindBuddyOrdersBindingImpl;
import cn.calravio.common.databinding.ModuleChatroomLotteryDrawBindingImpl;
import cn.calravio.common.databinding.ModuleChatroomLotteryDrawReadBindingImpl;
import cn.calravio.common.databinding.SwipeRecyclerviewLayoutBindingImpl;
import cn.calravio.common.databinding.TitleBarViewBindingImpl;
import cn.calravio.common.databinding.UserBanDialogBindingImpl;
import cn.calravio.common.databinding.VoiceViewLayoutBindingImpl;
import cn.calravio.common.databinding.WithRedTextviewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The instance keeps no state of its own; every method reads the static tables below, so any
 * number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run densely from 1 upward, and none of them is 0. SparseIntArray.get returns 0
   * for a missing key, so 0 can only mean the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENTWEBVEW = 1;

  private static final int LAYOUT_ACTIVITYCOMMONNATIVEWEBVEW = 2;

  private static final int LAYOUT_ACTIVITYCOMMONREPORT = 3;

  private static final int LAYOUT_ACTIVITYCOMMONWEBVEW = 4;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSTART = 7;

  private static final int LAYOUT_BASEREPORT = 8;

  private static final int LAYOUT_COMMDIALOG = 9;

  private static final int LAYOUT_COMMTITLELAYOUT = 10;

  private static final int LAYOUT_COMMONBANNERLAYOUT = 11;

  private static final int LAYOUT_COMMONBASEBANNERLAYOUT = 12;

  private static final int LAYOUT_DIALOGCOMMONWEBVIEW = 13;

  private static final int LAYOUT_DIALOGFIRSTCHARGE = 14;

  private static final int LAYOUT_DIALOGSAVEIMAGE = 15;

  private static final int LAYOUT_DIALOGSHARE = 16;

  private static final int LAYOUT_ITEMREPROTREASONADDIMAGE = 17;

  private static final int LAYOUT_LAYOUTUSERHEADVIEW = 18;

  private static final int LAYOUT_MESSAGEFLOATINGVIEWFINDBUDDYORDERS = 19;

  private static final int LAYOUT_MODULECHATROOMLOTTERYDRAW = 20;

  private static final int LAYOUT_MODULECHATROOMLOTTERYDRAWREAD = 21;

  private static final int LAYOUT_SWIPERECYCLERVIEWLAYOUT = 22;

  private static final int LAYOUT_TITLEBARVIEW = 23;

  private static final int LAYOUT_USERBANDIALOG = 24;

  private static final int LAYOUT_VOICEVIEWLAYOUT = 25;

  private static final int LAYOUT_WITHREDTEXTVIEWLAYOUT = 26;

  /**
   * Keyed by the R.layout resource id, with the local constants above as values. The initial
   * capacity of 26 equals the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each layout needs three matching entries: a put here, a case in getDataBinder, and a tag
    // entry in InnerLayoutIdLookup. A layout put here without a case falls through the switch and
    // yields null. A case whose tag string differs from the one in InnerLayoutIdLookup makes every
    // lookup for it throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_webvew, LAYOUT_ACTIVITYAGREEMENTWEBVEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_native_webvew, LAYOUT_ACTIVITYCOMMONNATIVEWEBVEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_report, LAYOUT_ACTIVITYCOMMONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_webvew, LAYOUT_ACTIVITYCOMMONWEBVEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_report, LAYOUT_BASEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_dialog, LAYOUT_COMMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_title_layout, LAYOUT_COMMTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_banner_layout, LAYOUT_COMMONBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_base_banner_layout, LAYOUT_COMMONBASEBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_webview, LAYOUT_DIALOGCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_charge, LAYOUT_DIALOGFIRSTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_image, LAYOUT_DIALOGSAVEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reprot_reason_add_image, LAYOUT_ITEMREPROTREASONADDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_head_view, LAYOUT_LAYOUTUSERHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_floating_view_find_buddy_orders, LAYOUT_MESSAGEFLOATINGVIEWFINDBUDDYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_lottery_draw, LAYOUT_MODULECHATROOMLOTTERYDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_lottery_draw_read, LAYOUT_MODULECHATROOMLOTTERYDRAWREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_recyclerview_layout, LAYOUT_SWIPERECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar_view, LAYOUT_TITLEBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_ban_dialog, LAYOUT_USERBANDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_view_layout, LAYOUT_VOICEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.with_red_textview_layout, LAYOUT_WITHREDTEXTVIEWLAYOUT);
  }

  /**
   * A new list and two new mapper instances are created on each call. Nothing is cached, so
   * callers that keep the list own it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get returns null for an absent key. InnerBrLookup holds only id 0, so this returns
   * "_all" for 0 and null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Resolution is two-stage: the resource id selects the case, then the tag confirms the inflated
   * view really came from that layout. For example, R.layout.dialog_share maps to local 16, and a
   * tag of "layout/dialog_share_0" produces a DialogShareBindingImpl. The same id with the tag
   * "layout/dialog_save_image_0" throws IllegalArgumentException. An id missing from the table
   * returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, SparseIntArray's default, rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is only checked for layouts this mapper owns, so views of foreign layouts are never
    // rejected here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is reported separately from a wrong tag. It raises RuntimeException, whereas a
      // mismatch raises IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREEMENTWEBVEW: {
          // equals is called on the literal, so the tag may be any Object. A non-String tag, such
          // as an Integer, never matches and falls through to the throw.
          if ("layout/activity_agreement_webvew_0".equals(tag)) {
            return new ActivityAgreementWebvewBindingImpl(component, view);
          }
          // Quoting the received tag lets a failure show which layout variant the view actually
          // carried.
          throw new IllegalArgumentException("The tag for activity_agreement_webvew is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONNATIVEWEBVEW: {
          if ("layout/activity_common_native_webvew_0".equals(tag)) {
            return new ActivityCommonNativeWebvewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_native_webvew is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONREPORT: {
          if ("layout/activity_common_report_0".equals(tag)) {
            return new ActivityCommonReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONWEBVEW: {
          if ("layout/activity_common_webvew_0".equals(tag)) {
            return new ActivityCommonWebvewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_webvew is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEREPORT: {
          if ("layout/base_report_0".equals(tag)) {
            return new BaseReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_report is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMDIALOG: {
          if ("layout/comm_dialog_0".equals(tag)) {
            return new CommDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMTITLELAYOUT: {
          if ("layout/comm_title_layout_0".equals(tag)) {
            return new CommTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comm_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBANNERLAYOUT: {
          if ("layout/common_banner_layout_0".equals(tag)) {
            return new CommonBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBASEBANNERLAYOUT: {
          if ("layout/common_base_banner_layout_0".equals(tag)) {
            return new CommonBaseBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_base_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONWEBVIEW: {
          if ("layout/dialog_common_webview_0".equals(tag)) {
            return new DialogCommonWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRSTCHARGE: {
          if ("layout/dialog_first_charge_0".equals(tag)) {
            return new DialogFirstChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEIMAGE: {
          if ("layout/dialog_save_image_0".equals(tag)) {
            return new DialogSaveImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPROTREASONADDIMAGE: {
          if ("layout/item_reprot_reason_add_image_0".equals(tag)) {
            return new ItemReprotReasonAddImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reprot_reason_add_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERHEADVIEW: {
          if ("layout/layout_user_head_view_0".equals(tag)) {
            return new LayoutUserHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_head_view is invalid. Received: " + tag);
        }
        // The expected tag string must match the layout name exactly, including its long compound
        // form. The same string appears as a key in InnerLayoutIdLookup.
        case  LAYOUT_MESSAGEFLOATINGVIEWFINDBUDDYORDERS: {
          if ("layout/message_floating_view_find_buddy_orders_0".equals(tag)) {
            return new MessageFloatingViewFindBuddyOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_floating_view_find_buddy_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECHATROOMLOTTERYDRAW: {
          if ("layout/module_chatroom_lottery_draw_0".equals(tag)) {
            return new ModuleChatroomLotteryDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_chatroom_lottery_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECHATROOMLOTTERYDRAWREAD: {
          if ("layout/module_chatroom_lottery_draw_read_0".equals(tag)) {
            return new ModuleChatroomLotteryDrawReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_chatroom_lottery_draw_read is invalid. Received: " + tag);
        }
        case  LAYOUT_SWIPERECYCLERVIEWLAYOUT: {
          if ("layout/swipe_recyclerview_layout_0".equals(tag)) {
            return new SwipeRecyclerviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swipe_recyclerview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARVIEW: {
          if ("layout/title_bar_view_0".equals(tag)) {
            return new TitleBarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERBANDIALOG: {
          if ("layout/user_ban_dialog_0".equals(tag)) {
            return new UserBanDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_ban_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VOICEVIEWLAYOUT: {
          if ("layout/voice_view_layout_0".equals(tag)) {
            return new VoiceViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voice_view_layout is invalid. Received: " + tag);
        }
        // This is the last case, with the highest local number, 26. A newly added layout would
        // need its own case after it, with the next number and its own tag check.
        case  LAYOUT_WITHREDTEXTVIEWLAYOUT: {
          if ("layout/with_red_textview_layout_0".equals(tag)) {
            return new WithRedTextviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for with_red_textview_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every case either returns or throws. A
    // null result means this mapper has no binding for the id.
    return null;
  }

  /**
   * The reverse lookup: tag string to resource id. Both a null tag and an unknown tag give 0, so
   * callers cannot tell them apart. For example, "layout/title_bar_view_0" returns
   * R.layout.title_bar_view.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so the early return keeps a null tag from being looked up at
    // all.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly when the key is absent would
    // throw NullPointerException during auto-unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The multi-root variant has no cases for any layout here. For a non-empty array it only checks
   * the first view's tag, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view variant, views of layouts this mapper does not own skip the tag check
    // entirely.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the reverse table for BR ids, read by convertBrIdToString. The private constructor
   * leaves the static sKeys field as its only use.
   */
  public static class InnerBrLookup {
    /**
     * Package-private and static, so it is shared by all mapper instances. Its capacity of 1
     * matches the single put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so the table covers one name and nothing else.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Maps each tag string back to its layout resource id, the inverse of the tag checks in
   * getDataBinder. Every key here is one of the strings compared in a switch case there. Keys
   * follow the pattern "layout/" plus the layout name plus "_0".
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keyed by exact tag string. Lookups are case-sensitive, and a tag with a different suffix,
     * such as "_1", is not found and yields 0 in getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each put pairs a tag with the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      // A resource id returned by getLayoutId therefore leads to a case in getDataBinder that
      // accepts the same tag.
      sKeys.put("layout/activity_agreement_webvew_0", R.layout.activity_agreement_webvew);
      sKeys.put("layout/activity_common_native_webvew_0", R.layout.activity_common_native_webvew);
      sKeys.put("layout/activity_common_report_0", R.layout.activity_common_report);
      sKeys.put("layout/activity_common_webvew_0", R.layout.activity_common_webvew);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/base_report_0", R.layout.base_report);
      sKeys.put("layout/comm_dialog_0", R.layout.comm_dialog);
      sKeys.put("layout/comm_title_layout_0", R.layout.comm_title_layout);
      sKeys.put("layout/common_banner_layout_0", R.layout.common_banner_layout);
      sKeys.put("layout/common_base_banner_layout_0", R.layout.common_base_banner_layout);
      sKeys.put("layout/dialog_common_webview_0", R.layout.dialog_common_webview);
      sKeys.put("layout/dialog_first_charge_0", R.layout.dialog_first_charge);
      sKeys.put("layout/dialog_save_image_0", R.layout.dialog_save_image);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/item_reprot_reason_add_image_0", R.layout.item_reprot_reason_add_image);
      sKeys.put("layout/layout_user_head_view_0", R.layout.layout_user_head_view);
      sKeys.put("layout/message_floating_view_find_buddy_orders_0", R.layout.message_floating_view_find_buddy_orders);
      sKeys.put("layout/module_chatroom_lottery_draw_0", R.layout.module_chatroom_lottery_draw);
      sKeys.put("layout/module_chatroom_lottery_draw_read_0", R.layout.module_chatroom_lottery_draw_read);
      sKeys.put("layout/swipe_recyclerview_layout_0", R.layout.swipe_recyclerview_layout);
      sKeys.put("layout/title_bar_view_0", R.layout.title_bar_view);
      sKeys.put("layout/user_ban_dialog_0", R.layout.user_ban_dialog);
      sKeys.put("layout/voice_view_layout_0", R.layout.voice_view_layout);
      // The last of the twenty-six entries, one for each local layout constant. A duplicate key
      // here would silently replace the earlier value, because HashMap.put overwrites.
      sKeys.put("layout/with_red_textview_layout_0", R.layout.with_red_textview_layout);
    }

    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * table.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
