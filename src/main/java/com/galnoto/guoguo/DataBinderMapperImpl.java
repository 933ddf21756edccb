/*
 * Maps Android layout resource ids to data binding classes for this module, and maps tags back to
 * layouts. A lookup starts in getDataBinder. layoutIdMap turns the resource id into a dense
 * internal id, and the root view's tag is read and must be present. Then (id - 1) / 50 picks one
 * of two switch methods, which compares the tag with one exact string and either constructs the
 * binding or throws. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads property names from InnerBrLookup. The three
 * static tables are filled once when their classes are initialized, and the methods here only read
 * them afterwards.
 */
package com.galnoto.guoguo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.databinding.ActivityAKeyFindBuddyBindingImpl;
import com.galnoto.guoguo.databinding.ActivityAboutUsBindingImpl;
import com.galnoto.guoguo.databinding.ActivityCarshTestBindingImpl;
import com.galnoto.guoguo.databinding.ActivityCasualGameBindingImpl;
import com.galnoto.guoguo.databinding.ActivityEntertainmentSerachBindingImpl;
import com.galnoto.guoguo.databinding.ActivityGameCategorySubBindingImpl;
import com.galnoto.guoguo.databinding.ActivityHeadLinesBindingImpl;
import com.galnoto.guoguo.databinding.ActivityMactingSelecteBuddy2BindingImpl;
import com.galnoto.guoguo.databinding.ActivityMainBindingImpl;
import com.galnoto.guoguo.databinding.ActivityOtherProtocolBindingImpl;
import com.galnoto.guoguo.databinding.ActivityPlatformRulesBindingImpl;
import com.galnoto.guoguo.databinding.ActivityPublishDynamicBindingImpl;
import com.galnoto.guoguo.databinding.ActivitySkillSerachBindingImpl;
import com.galnoto.guoguo.databinding.ActivityStartBindingImpl;
import com.galnoto.guoguo.databinding.ActvitiyUserCustomServicerCenterBindingImpl;
import com.galnoto.guoguo.databinding.AppActivityOpeningPersonalRoomBindingImpl;
import com.galnoto.guoguo.databinding.AppItemLayoutTestBindingImpl;
import com.galnoto.guoguo.databinding.CustomServicerCenterMessageRevierItemBindingImpl;
import com.galnoto.guoguo.databinding.CustomServicerCenterMessageSenderItemBindingImpl;
import com.galnoto.guoguo.databinding.CustomServicerCenterQaBindingImpl;
import com.galnoto.guoguo.databinding.DialogCancelSelectBuddyBindingImpl;
import com.galnoto.guoguo.databinding.DialogEnterTeenagerModelBindingImpl;
import com.galnoto.guoguo.databinding.DialogHomeActivityBindingImpl;
import com.galnoto.guoguo.databinding.DialogOrderOvertimeBindingImpl;
import com.galnoto.guoguo.databinding.DialogRemcommRoomBindingImpl;
import com.galnoto.guoguo.databinding.DialogSignInBindingImpl;
import com.galnoto.guoguo.databinding.DialogSuccessfulRushOrderBindingImpl;
import com.galnoto.guoguo.databinding.FloatMiniFindingBuddyLayoutBindingImpl;
import com.galnoto.guoguo.databinding.FragmentCasualGameBindingImpl;
import com.galnoto.guoguo.databinding.FragmentChatBindingImpl;
import com.galnoto.guoguo.databinding.FragmentFriend2V2BindingImpl;
import com.galnoto.guoguo.databinding.FragmentGameV2BindingImpl;
import com.galnoto.guoguo.databinding.FragmentHappyBindingImpl;
import com.galnoto.guoguo.databinding.FragmentHappyV2BindingImpl;
import com.galnoto.guoguo.databinding.FragmentHappyV2TabBindingImpl;
import com.galnoto.guoguo.databinding.FragmentHomeActivityBindingImpl;
import com.galnoto.guoguo.databinding.FragmentHomeBindingImpl;
import com.galnoto.guoguo.databinding.FragmentHomeFriendsBindingImpl;
import com.galnoto.guoguo.databinding.FragmentHomeGameBindingImpl;
import com.galnoto.guoguo.databinding.FragmentMessageBindingImpl;
import com.galnoto.guoguo.databinding.FragmentRecommendBindingImpl;
import com.galnoto.guoguo.databinding.FragmentSearchMasterBindingImpl;
import com.galnoto.guoguo.databinding.FragmentSearchRoomBindingImpl;
import com.galnoto.guoguo.databinding.FragmentSearchUserBindingImpl;
import com.galnoto.guoguo.databinding.FragmentSerachAllBindingImpl;
import com.galnoto.guoguo.databinding.FragmentSquareBindingImpl;
import com.galnoto.guoguo.databinding.FragmentUserCenterBindingImpl;
import com.galnoto.guoguo.databinding.ItemCasualGameChildV2BindingImpl;
import com.galnoto.guoguo.databinding.ItemDynamicGridImgBindingImpl;
import com.galnoto.guoguo.databinding.ItemFindBuddyRequireBindingImpl;
import com.galnoto.guoguo.databinding.ItemFriendRecommendBindingImpl;
import com.galnoto.guoguo.databinding.ItemFriendRecommendTitleBindingImpl;
import com.galnoto.guoguo.databinding.ItemHomeActivityBindingImpl;
import com.galnoto.guoguo.databinding.ItemHomeFriendsRoomBindingImpl;
import com.galnoto.guoguo.databinding.ItemHomeFriendsRoomChildBindingImpl;
import com.galnoto.guoguo.databinding.ItemHomeFriendsRoomChildV2BindingImpl;
import com.galnoto.guoguo.databinding.ItemHomeGameBindingImpl;
import com.galnoto.guoguo.databinding.ItemHomeGameCategoryBindingImpl;
import com.galnoto.guoguo.databinding.ItemHomeGameFilterBindingImpl;
import com.galnoto.guoguo.databinding.ItemHomeGameV2BindingImpl;
import com.galnoto.guoguo.databinding.ItemHotUserImageBindingImpl;
import com.galnoto.guoguo.databinding.ItemMySoundRecorderBindingImpl;
import com.galnoto.guoguo.databinding.ItemRandomRoomViewBindingImpl;
import com.galnoto.guoguo.databinding.ItemSearchAllRoomTitleBindingImpl;
import com.galnoto.guoguo.databinding.ItemSearchAllUserBindingImpl;
import com.galnoto.guoguo.databinding.ItemSearchAllUserMasterTitleBindingImpl;
import com.galnoto.guoguo.databinding.ItemSearchAllUserUserTitleBindingImpl;
import com.galnoto.guoguo.databinding.ItemSearchRoomBindingImpl;
import com.galnoto.guoguo.databinding.ItemSkillSearchHistoryBindingImpl;
import com.galnoto.guoguo.databinding.ItemSquareBindingImpl;
import com.galnoto.guoguo.databinding.ListItemActionBindingImpl;
import com.galnoto.guoguo.databinding.ListItemCommonFunctionLayoutBindingImpl;
import com.galnoto.guoguo.databinding.ListItemFriendRecommendBindingImpl;
import com.galnoto.guoguo.databinding.ListItemHeadLinesBindingImpl;
import com.galnoto.guoguo.databinding.ListItemHeadlinesViewBindingImpl;
import com.galnoto.guoguo.databinding.ListItemMySoundRecorderBindingImpl;
import com.galnoto.guoguo.databinding.ListItemNewcomerReceptionBindingImpl;
import com.galnoto.guoguo.databinding.ListItemRandomGameViewBindingImpl;
import com.galnoto.guoguo.databinding.ListItemRandomRoomViewBindingImpl;
import com.galnoto.guoguo.databinding.ListItemUserPhotoAlbumBindingImpl;
import com.galnoto.guoguo.databinding.ListItemWinPrizeBindingImpl;
import com.galnoto.guoguo.databinding.ModuleMacthinBuddyItemBindingImpl;
import com.galnoto.guoguo.databinding.ModuleUserSkillFlagLayoutBindingImpl;
import com.galnoto.guoguo.databinding.RecomListHeaderRankItemBindingImpl;
import com.galnoto.guoguo.databinding.RecomListHeaderViewBindingImpl;
import com.galnoto.guoguo.databinding.LayoutGameTopItemBindingImpl;
import com.galnoto.guoguo.databinding.FragmentFriendBindingImpl;
import com.galnoto.guoguo.databinding.FragmentGameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves binding classes for the 88 layouts of this package. It first turns a layout resource id
 * into a small internal id (1 to 88), then checks the root view's tag, then builds the matching
 * binding. Layouts not listed here return null or 0 from every lookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense and run from 1 to 88 in the same order as the layouts are listed. 0 is
   * kept free because layoutIdMap returns 0 for unknown keys, and getDataBinder uses (id - 1) / 50
   * to pick the lookup method. Inserting an entry in the middle shifts every later id and can move
   * a layout from one group to the other.
   */
  public static final int LAYOUT_ACTIVITYAKEYFINDBUDDY = 1;

  /**
   * Each constant is used twice: as a value stored in layoutIdMap and as a case label in one of
   * the two switch methods, so both places must use the same number. Two constants with the same
   * value used as labels in one switch would be rejected at compile time as duplicate case labels.
   */
  public static final int LAYOUT_ACTIVITYABOUTUS = 2;

  public static final int LAYOUT_ACTIVITYCARSHTEST = 3;

  public static final int LAYOUT_ACTIVITYCASUALGAME = 4;

  public static final int LAYOUT_ACTIVITYENTERTAINMENTSERACH = 5;

  public static final int LAYOUT_ACTIVITYGAMECATEGORYSUB = 6;

  public static final int LAYOUT_ACTIVITYHEADLINES = 7;

  public static final int LAYOUT_ACTIVITYMACTINGSELECTEBUDDY2 = 8;

  /**
   * Ids 1 to 85 follow the layout names in plain alphabetical order, so a layout's number is
   * simply its rank in that sorted list; the names themselves carry no further meaning for the
   * lookup.
   */
  public static final int LAYOUT_ACTIVITYMAIN = 9;

  public static final int LAYOUT_ACTIVITYOTHERPROTOCOL = 10;

  public static final int LAYOUT_ACTIVITYPLATFORMRULES = 11;

  public static final int LAYOUT_ACTIVITYPUBLISHDYNAMIC = 12;

  public static final int LAYOUT_ACTIVITYSKILLSERACH = 13;

  public static final int LAYOUT_ACTIVITYSTART = 14;

  public static final int LAYOUT_ACTVITIYUSERCUSTOMSERVICERCENTER = 15;

  public static final int LAYOUT_APPACTIVITYOPENINGPERSONALROOM = 16;

  public static final int LAYOUT_APPITEMLAYOUTTEST = 17;

  public static final int LAYOUT_CUSTOMSERVICERCENTERMESSAGEREVIERITEM = 18;

  public static final int LAYOUT_CUSTOMSERVICERCENTERMESSAGESENDERITEM = 19;

  public static final int LAYOUT_CUSTOMSERVICERCENTERQA = 20;

  public static final int LAYOUT_DIALOGCANCELSELECTBUDDY = 21;

  public static final int LAYOUT_DIALOGENTERTEENAGERMODEL = 22;

  public static final int LAYOUT_DIALOGHOMEACTIVITY = 23;

  public static final int LAYOUT_DIALOGORDEROVERTIME = 24;

  public static final int LAYOUT_DIALOGREMCOMMROOM = 25;

  public static final int LAYOUT_DIALOGSIGNIN = 26;

  public static final int LAYOUT_DIALOGSUCCESSFULRUSHORDER = 27;

  public static final int LAYOUT_FLOATMINIFINDINGBUDDYLAYOUT = 28;

  public static final int LAYOUT_FRAGMENTCASUALGAME = 29;

  public static final int LAYOUT_FRAGMENTCHAT = 30;

  public static final int LAYOUT_FRAGMENTFRIEND2V2 = 31;

  public static final int LAYOUT_FRAGMENTGAMEV2 = 32;

  public static final int LAYOUT_FRAGMENTHAPPY = 33;

  public static final int LAYOUT_FRAGMENTHAPPYV2 = 34;

  public static final int LAYOUT_FRAGMENTHAPPYV2TAB = 35;

  public static final int LAYOUT_FRAGMENTHOME = 36;

  public static final int LAYOUT_FRAGMENTHOMEACTIVITY = 37;

  public static final int LAYOUT_FRAGMENTHOMEFRIENDS = 38;

  public static final int LAYOUT_FRAGMENTHOMEGAME = 39;

  public static final int LAYOUT_FRAGMENTMESSAGE = 40;

  public static final int LAYOUT_FRAGMENTRECOMMEND = 41;

  public static final int LAYOUT_FRAGMENTSEARCHMASTER = 42;

  public static final int LAYOUT_FRAGMENTSEARCHROOM = 43;

  public static final int LAYOUT_FRAGMENTSEARCHUSER = 44;

  public static final int LAYOUT_FRAGMENTSERACHALL = 45;

  public static final int LAYOUT_FRAGMENTSQUARE = 46;

  public static final int LAYOUT_FRAGMENTUSERCENTER = 47;

  public static final int LAYOUT_ITEMCASUALGAMECHILDV2 = 48;

  public static final int LAYOUT_ITEMDYNAMICGRIDIMG = 49;

  /**
   * Last id handled by internalGetViewDataBinding0; its case is the final one in that switch, and
   * the next constant starts the switch of the second method.
   */
  public static final int LAYOUT_ITEMFINDBUDDYREQUIRE = 50;

  /**
   * First id of the second group, handled by internalGetViewDataBinding1. A case label for it in
   * the first method would never be reached through getDataBinder, so each layout's case has to
   * sit in the method that its id selects.
   */
  public static final int LAYOUT_ITEMFRIENDRECOMMEND = 51;

  public static final int LAYOUT_ITEMFRIENDRECOMMENDTITLE = 52;

  public static final int LAYOUT_ITEMHOMEACTIVITY = 53;

  public static final int LAYOUT_ITEMHOMEFRIENDSROOM = 54;

  public static final int LAYOUT_ITEMHOMEFRIENDSROOMCHILD = 55;

  public static final int LAYOUT_ITEMHOMEFRIENDSROOMCHILDV2 = 56;

  public static final int LAYOUT_ITEMHOMEGAME = 57;

  public static final int LAYOUT_ITEMHOMEGAMECATEGORY = 58;

  public static final int LAYOUT_ITEMHOMEGAMEFILTER = 59;

  public static final int LAYOUT_ITEMHOMEGAMEV2 = 60;

  public static final int LAYOUT_ITEMHOTUSERIMAGE = 61;

  public static final int LAYOUT_ITEMMYSOUNDRECORDER = 62;

  public static final int LAYOUT_ITEMRANDOMROOMVIEW = 63;

  public static final int LAYOUT_ITEMSEARCHALLROOMTITLE = 64;

  public static final int LAYOUT_ITEMSEARCHALLUSER = 65;

  public static final int LAYOUT_ITEMSEARCHALLUSERMASTERTITLE = 66;

  public static final int LAYOUT_ITEMSEARCHALLUSERUSERTITLE = 67;

  public static final int LAYOUT_ITEMSEARCHROOM = 68;

  public static final int LAYOUT_ITEMSKILLSEARCHHISTORY = 69;

  public static final int LAYOUT_ITEMSQUARE = 70;

  public static final int LAYOUT_LISTITEMACTION = 71;

  public static final int LAYOUT_LISTITEMCOMMONFUNCTIONLAYOUT = 72;

  public static final int LAYOUT_LISTITEMFRIENDRECOMMEND = 73;

  public static final int LAYOUT_LISTITEMHEADLINES = 74;

  public static final int LAYOUT_LISTITEMHEADLINESVIEW = 75;

  public static final int LAYOUT_LISTITEMMYSOUNDRECORDER = 76;

  public static final int LAYOUT_LISTITEMNEWCOMERRECEPTION = 77;

  public static final int LAYOUT_LISTITEMRANDOMGAMEVIEW = 78;

  public static final int LAYOUT_LISTITEMRANDOMROOMVIEW = 79;

  public static final int LAYOUT_LISTITEMUSERPHOTOALBUM = 80;

  public static final int LAYOUT_LISTITEMWINPRIZE = 81;

  public static final int LAYOUT_MODULEMACTHINBUDDYITEM = 82;

  public static final int LAYOUT_MODULEUSERSKILLFLAGLAYOUT = 83;

  public static final int LAYOUT_RECOMLISTHEADERRANKITEM = 84;

  /**
   * Highest internal id. It must stay equal to the number of layouts, because the initial sizes of
   * layoutIdMap and InnerLayoutIdLookup.sKeys are both 88.
   */
  public static final int LAYOUT_RECOMLISTHEADERVIEW = 85;

  /**
   * This id and the two after it come after the alphabetical run of ids 1 to 85, so their position
   * says nothing about their names; they still take part in the same group arithmetic, all three
   * giving index 1.
   */
  public static final int LAYOUT_LAYOUTGAMETOPITEM = 86;

  public static final int LAYOUT_FRAGMENTFRIEND = 87;

  /**
   * Largest id in use, and equal to the 88 entries put into layoutIdMap and
   * InnerLayoutIdLookup.sKeys. An 89th layout would stay in the second group, since (89 - 1) / 50
   * = 1, and that group has room up to id 100.
   */
  public static final int LAYOUT_FRAGMENTGAME = 88;

  /**
   * Public and mutable: any put on this array changes what getDataBinder returns on every later
   * call. The 88 is only a starting capacity and not a limit, so the array grows if more entries
   * are added.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(88);

  static {
    // Runs once during class initialization, after the field above has been created, because
    // static initializers run in source order. Keys are R.layout resource ids and values are the
    // internal ids.
    layoutIdMap.put(R.layout.activity_a_key_find_buddy, LAYOUT_ACTIVITYAKEYFINDBUDDY);
    // SparseIntArray.put keeps its keys sorted, so entries may be added in any order. Lookups use
    // binary search over the 88 keys, which takes at most seven comparisons, since 2^7 = 128 is
    // the first power of two above 88.
    layoutIdMap.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    layoutIdMap.put(R.layout.activity_carsh_test, LAYOUT_ACTIVITYCARSHTEST);
    layoutIdMap.put(R.layout.activity_casual_game, LAYOUT_ACTIVITYCASUALGAME);
    layoutIdMap.put(R.layout.activity_entertainment_serach, LAYOUT_ACTIVITYENTERTAINMENTSERACH);
    layoutIdMap.put(R.layout.activity_game_category_sub, LAYOUT_ACTIVITYGAMECATEGORYSUB);
    layoutIdMap.put(R.layout.activity_head_lines, LAYOUT_ACTIVITYHEADLINES);
    layoutIdMap.put(R.layout.activity_macting_selecte_buddy2, LAYOUT_ACTIVITYMACTINGSELECTEBUDDY2);
    layoutIdMap.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdMap.put(R.layout.activity_other_protocol, LAYOUT_ACTIVITYOTHERPROTOCOL);
    layoutIdMap.put(R.layout.activity_platform_rules, LAYOUT_ACTIVITYPLATFORMRULES);
    layoutIdMap.put(R.layout.activity_publish_dynamic, LAYOUT_ACTIVITYPUBLISHDYNAMIC);
    layoutIdMap.put(R.layout.activity_skill_serach, LAYOUT_ACTIVITYSKILLSERACH);
    layoutIdMap.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    layoutIdMap.put(R.layout.actvitiy_user_custom_servicer_center, LAYOUT_ACTVITIYUSERCUSTOMSERVICERCENTER);
    layoutIdMap.put(R.layout.app_activity_opening_personal_room, LAYOUT_APPACTIVITYOPENINGPERSONALROOM);
    layoutIdMap.put(R.layout.app_item_layout_test, LAYOUT_APPITEMLAYOUTTEST);
    layoutIdMap.put(R.layout.custom_servicer_center_message_revier_item, LAYOUT_CUSTOMSERVICERCENTERMESSAGEREVIERITEM);
    layoutIdMap.put(R.layout.custom_servicer_center_message_sender_item, LAYOUT_CUSTOMSERVICERCENTERMESSAGESENDERITEM);
    layoutIdMap.put(R.layout.custom_servicer_center_qa, LAYOUT_CUSTOMSERVICERCENTERQA);
    layoutIdMap.put(R.layout.dialog_cancel_select_buddy, LAYOUT_DIALOGCANCELSELECTBUDDY);
    layoutIdMap.put(R.layout.dialog_enter_teenager_model, LAYOUT_DIALOGENTERTEENAGERMODEL);
    layoutIdMap.put(R.layout.dialog_home_activity, LAYOUT_DIALOGHOMEACTIVITY);
    layoutIdMap.put(R.layout.dialog_order_overtime, LAYOUT_DIALOGORDEROVERTIME);
    layoutIdMap.put(R.layout.dialog_remcomm_room, LAYOUT_DIALOGREMCOMMROOM);
    layoutIdMap.put(R.layout.dialog_sign_in, LAYOUT_DIALOGSIGNIN);
    layoutIdMap.put(R.layout.dialog_successful_rush_order, LAYOUT_DIALOGSUCCESSFULRUSHORDER);
    layoutIdMap.put(R.layout.float_mini_finding_buddy_layout, LAYOUT_FLOATMINIFINDINGBUDDYLAYOUT);
    layoutIdMap.put(R.layout.fragment_casual_game, LAYOUT_FRAGMENTCASUALGAME);
    layoutIdMap.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    // fragment_friend2_v2 (31) and fragment_friend (87) are separate layouts with separate keys,
    // ids and tags, and they land in different switch methods.
    layoutIdMap.put(R.layout.fragment_friend2_v2, LAYOUT_FRAGMENTFRIEND2V2);
    layoutIdMap.put(R.layout.fragment_game_v2, LAYOUT_FRAGMENTGAMEV2);
    layoutIdMap.put(R.layout.fragment_happy, LAYOUT_FRAGMENTHAPPY);
    layoutIdMap.put(R.layout.fragment_happy_v2, LAYOUT_FRAGMENTHAPPYV2);
    layoutIdMap.put(R.layout.fragment_happy_v2_tab, LAYOUT_FRAGMENTHAPPYV2TAB);
    layoutIdMap.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdMap.put(R.layout.fragment_home_activity, LAYOUT_FRAGMENTHOMEACTIVITY);
    layoutIdMap.put(R.layout.fragment_home_friends, LAYOUT_FRAGMENTHOMEFRIENDS);
    layoutIdMap.put(R.layout.fragment_home_game, LAYOUT_FRAGMENTHOMEGAME);
    layoutIdMap.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    layoutIdMap.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    layoutIdMap.put(R.layout.fragment_search_master, LAYOUT_FRAGMENTSEARCHMASTER);
    layoutIdMap.put(R.layout.fragment_search_room, LAYOUT_FRAGMENTSEARCHROOM);
    layoutIdMap.put(R.layout.fragment_search_user, LAYOUT_FRAGMENTSEARCHUSER);
    layoutIdMap.put(R.layout.fragment_serach_all, LAYOUT_FRAGMENTSERACHALL);
    layoutIdMap.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    layoutIdMap.put(R.layout.fragment_user_center, LAYOUT_FRAGMENTUSERCENTER);
    // From here the ids move into the item_ layouts. Ids 48 to 50 are the last three handled by
    // the first switch method.
    layoutIdMap.put(R.layout.item_casual_game_child_v2, LAYOUT_ITEMCASUALGAMECHILDV2);
    layoutIdMap.put(R.layout.item_dynamic_grid_img, LAYOUT_ITEMDYNAMICGRIDIMG);
    layoutIdMap.put(R.layout.item_find_buddy_require, LAYOUT_ITEMFINDBUDDYREQUIRE);
    // item_find_buddy_require holds id 50 only because exactly 49 names sort before it. Inserting
    // one more layout earlier in the list would push it to 51, giving (51 - 1) / 50 = 1, so its
    // case would have to move to internalGetViewDataBinding1.
    layoutIdMap.put(R.layout.item_friend_recommend, LAYOUT_ITEMFRIENDRECOMMEND);
    // Id 51 opens the second group. Its key and value must stay paired with the case for
    // LAYOUT_ITEMFRIENDRECOMMEND in internalGetViewDataBinding1.
    layoutIdMap.put(R.layout.item_friend_recommend_title, LAYOUT_ITEMFRIENDRECOMMENDTITLE);
    layoutIdMap.put(R.layout.item_home_activity, LAYOUT_ITEMHOMEACTIVITY);
    layoutIdMap.put(R.layout.item_home_friends_room, LAYOUT_ITEMHOMEFRIENDSROOM);
    layoutIdMap.put(R.layout.item_home_friends_room_child, LAYOUT_ITEMHOMEFRIENDSROOMCHILD);
    layoutIdMap.put(R.layout.item_home_friends_room_child_v2, LAYOUT_ITEMHOMEFRIENDSROOMCHILDV2);
    layoutIdMap.put(R.layout.item_home_game, LAYOUT_ITEMHOMEGAME);
    layoutIdMap.put(R.layout.item_home_game_category, LAYOUT_ITEMHOMEGAMECATEGORY);
    layoutIdMap.put(R.layout.item_home_game_filter, LAYOUT_ITEMHOMEGAMEFILTER);
    layoutIdMap.put(R.layout.item_home_game_v2, LAYOUT_ITEMHOMEGAMEV2);
    layoutIdMap.put(R.layout.item_hot_user_image, LAYOUT_ITEMHOTUSERIMAGE);
    layoutIdMap.put(R.layout.item_my_sound_recorder, LAYOUT_ITEMMYSOUNDRECORDER);
    layoutIdMap.put(R.layout.item_random_room_view, LAYOUT_ITEMRANDOMROOMVIEW);
    layoutIdMap.put(R.layout.item_search_all_room_title, LAYOUT_ITEMSEARCHALLROOMTITLE);
    layoutIdMap.put(R.layout.item_search_all_user, LAYOUT_ITEMSEARCHALLUSER);
    layoutIdMap.put(R.layout.item_search_all_user_master_title, LAYOUT_ITEMSEARCHALLUSERMASTERTITLE);
    layoutIdMap.put(R.layout.item_search_all_user_user_title, LAYOUT_ITEMSEARCHALLUSERUSERTITLE);
    layoutIdMap.put(R.layout.item_search_room, LAYOUT_ITEMSEARCHROOM);
    layoutIdMap.put(R.layout.item_skill_search_history, LAYOUT_ITEMSKILLSEARCHHISTORY);
    layoutIdMap.put(R.layout.item_square, LAYOUT_ITEMSQUARE);
    layoutIdMap.put(R.layout.list_item_action, LAYOUT_LISTITEMACTION);
    layoutIdMap.put(R.layout.list_item_common_function_layout, LAYOUT_LISTITEMCOMMONFUNCTIONLAYOUT);
    layoutIdMap.put(R.layout.list_item_friend_recommend, LAYOUT_LISTITEMFRIENDRECOMMEND);
    layoutIdMap.put(R.layout.list_item_head_lines, LAYOUT_LISTITEMHEADLINES);
    layoutIdMap.put(R.layout.list_item_headlines_view, LAYOUT_LISTITEMHEADLINESVIEW);
    layoutIdMap.put(R.layout.list_item_my_sound_recorder, LAYOUT_LISTITEMMYSOUNDRECORDER);
    layoutIdMap.put(R.layout.list_item_newcomer_reception, LAYOUT_LISTITEMNEWCOMERRECEPTION);
    layoutIdMap.put(R.layout.list_item_random_game_view, LAYOUT_LISTITEMRANDOMGAMEVIEW);
    layoutIdMap.put(R.layout.list_item_random_room_view, LAYOUT_LISTITEMRANDOMROOMVIEW);
    layoutIdMap.put(R.layout.list_item_user_photo_album, LAYOUT_LISTITEMUSERPHOTOALBUM);
    layoutIdMap.put(R.layout.list_item_win_prize, LAYOUT_LISTITEMWINPRIZE);
    layoutIdMap.put(R.layout.module_macthin_buddy_item, LAYOUT_MODULEMACTHINBUDDYITEM);
    layoutIdMap.put(R.layout.module_user_skill_flag_layout, LAYOUT_MODULEUSERSKILLFLAGLAYOUT);
    layoutIdMap.put(R.layout.recom_list_header_rank_item, LAYOUT_RECOMLISTHEADERRANKITEM);
    layoutIdMap.put(R.layout.recom_list_header_view, LAYOUT_RECOMLISTHEADERVIEW);
    // The last three puts pair the out-of-order ids 86 to 88 with their layouts. Forgetting one of
    // them would leave that layout's id at 0 in getDataBinder, which then returns null without
    // looking at the tag.
    layoutIdMap.put(R.layout.layout_game_top_item, LAYOUT_LAYOUTGAMETOPITEM);
    layoutIdMap.put(R.layout.fragment_friend, LAYOUT_FRAGMENTFRIEND);
    // Distinct layout resources have distinct resource ids, so none of these puts overwrites an
    // earlier one and the map ends with 88 entries.
    layoutIdMap.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The caller passes a tag it has already checked is
   * non-null. For each case the tag must equal one exact string built from the layout name;
   * otherwise the method throws IllegalArgumentException carrying the received tag. A tag that is
   * not a String never equals the string, so it throws too.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases follow the numeric order of the constants. An id of 51 or more, or 0, matches none and
    // falls through to the null at the end.
    switch(internalId) {
      // Example: getDataBinder with R.layout.activity_a_key_find_buddy gets internal id 1 and
      // index (1 - 1) / 50 = 0, and lands here. With the tag layout/activity_a_key_find_buddy_0 a
      // new binding wraps the view; with any other tag the call throws.
      case  LAYOUT_ACTIVITYAKEYFINDBUDDY: {
        if ("layout/activity_a_key_find_buddy_0".equals(tag)) {
          // The component and root view are handed to the binding's constructor. The mapper keeps
          // no reference to the result, so every call returns a new binding object.
          return new ActivityAKeyFindBuddyBindingImpl(component, view);
        }
        // The throw ends the case block, which is why no break is needed between cases. The
        // message names the layout this case expected and includes the tag the view actually
        // carried.
        throw new IllegalArgumentException("The tag for activity_a_key_find_buddy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABOUTUS: {
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARSHTEST: {
        if ("layout/activity_carsh_test_0".equals(tag)) {
          return new ActivityCarshTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_carsh_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASUALGAME: {
        if ("layout/activity_casual_game_0".equals(tag)) {
          return new ActivityCasualGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_casual_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENTERTAINMENTSERACH: {
        if ("layout/activity_entertainment_serach_0".equals(tag)) {
          return new ActivityEntertainmentSerachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_entertainment_serach is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMECATEGORYSUB: {
        if ("layout/activity_game_category_sub_0".equals(tag)) {
          return new ActivityGameCategorySubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_category_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEADLINES: {
        if ("layout/activity_head_lines_0".equals(tag)) {
          return new ActivityHeadLinesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_head_lines is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMACTINGSELECTEBUDDY2: {
        if ("layout/activity_macting_selecte_buddy2_0".equals(tag)) {
          return new ActivityMactingSelecteBuddy2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_macting_selecte_buddy2 is invalid. Received: " + tag);
      }
      // Same rule as every other case: only the exact tag for activity_main is accepted. A view
      // inflated from a different layout but passed with this layout's id fails here rather than
      // being bound to the wrong class.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERPROTOCOL: {
        if ("layout/activity_other_protocol_0".equals(tag)) {
          return new ActivityOtherProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLATFORMRULES: {
        if ("layout/activity_platform_rules_0".equals(tag)) {
          return new ActivityPlatformRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_platform_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHDYNAMIC: {
        if ("layout/activity_publish_dynamic_0".equals(tag)) {
          return new ActivityPublishDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSKILLSERACH: {
        if ("layout/activity_skill_serach_0".equals(tag)) {
          return new ActivitySkillSerachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_skill_serach is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTVITIYUSERCUSTOMSERVICERCENTER: {
        if ("layout/actvitiy_user_custom_servicer_center_0".equals(tag)) {
          return new ActvitiyUserCustomServicerCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actvitiy_user_custom_servicer_center is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYOPENINGPERSONALROOM: {
        if ("layout/app_activity_opening_personal_room_0".equals(tag)) {
          return new AppActivityOpeningPersonalRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_opening_personal_room is invalid. Received: " + tag);
      }
      case  LAYOUT_APPITEMLAYOUTTEST: {
        if ("layout/app_item_layout_test_0".equals(tag)) {
          return new AppItemLayoutTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_layout_test is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSERVICERCENTERMESSAGEREVIERITEM: {
        if ("layout/custom_servicer_center_message_revier_item_0".equals(tag)) {
          return new CustomServicerCenterMessageRevierItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_servicer_center_message_revier_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSERVICERCENTERMESSAGESENDERITEM: {
        if ("layout/custom_servicer_center_message_sender_item_0".equals(tag)) {
          return new CustomServicerCenterMessageSenderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_servicer_center_message_sender_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSERVICERCENTERQA: {
        if ("layout/custom_servicer_center_qa_0".equals(tag)) {
          return new CustomServicerCenterQaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_servicer_center_qa is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCANCELSELECTBUDDY: {
        if ("layout/dialog_cancel_select_buddy_0".equals(tag)) {
          return new DialogCancelSelectBuddyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_select_buddy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGENTERTEENAGERMODEL: {
        if ("layout/dialog_enter_teenager_model_0".equals(tag)) {
          return new DialogEnterTeenagerModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_enter_teenager_model is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOMEACTIVITY: {
        if ("layout/dialog_home_activity_0".equals(tag)) {
          return new DialogHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDEROVERTIME: {
        if ("layout/dialog_order_overtime_0".equals(tag)) {
          return new DialogOrderOvertimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_overtime is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMCOMMROOM: {
        if ("layout/dialog_remcomm_room_0".equals(tag)) {
          return new DialogRemcommRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remcomm_room is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIGNIN: {
        if ("layout/dialog_sign_in_0".equals(tag)) {
          return new DialogSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUCCESSFULRUSHORDER: {
        if ("layout/dialog_successful_rush_order_0".equals(tag)) {
          return new DialogSuccessfulRushOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_successful_rush_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATMINIFINDINGBUDDYLAYOUT: {
        if ("layout/float_mini_finding_buddy_layout_0".equals(tag)) {
          return new FloatMiniFindingBuddyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_mini_finding_buddy_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASUALGAME: {
        if ("layout/fragment_casual_game_0".equals(tag)) {
          return new FragmentCasualGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_casual_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      // Tag and class both carry the friend2_v2 suffix. The plain fragment_friend layout has its
      // own case, id 87, in the second method.
      case  LAYOUT_FRAGMENTFRIEND2V2: {
        if ("layout/fragment_friend2_v2_0".equals(tag)) {
          return new FragmentFriend2V2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend2_v2 is invalid. Received: " + tag);
      }
      // fragment_game_v2 (32) and fragment_game (88) are handled in different switch methods,
      // since 32 gives index 0 and 88 gives index 1.
      case  LAYOUT_FRAGMENTGAMEV2: {
        if ("layout/fragment_game_v2_0".equals(tag)) {
          return new FragmentGameV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHAPPY: {
        if ("layout/fragment_happy_0".equals(tag)) {
          return new FragmentHappyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_happy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHAPPYV2: {
        if ("layout/fragment_happy_v2_0".equals(tag)) {
          return new FragmentHappyV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_happy_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHAPPYV2TAB: {
        if ("layout/fragment_happy_v2_tab_0".equals(tag)) {
          return new FragmentHappyV2TabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_happy_v2_tab is invalid. Received: " + tag);
      }
      // Even the tag layout/fragment_home_activity_0 makes this case throw, though that layout
      // exists: equals needs the whole string, and fragment_home_activity has its own case with id
      // 37.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEACTIVITY: {
        if ("layout/fragment_home_activity_0".equals(tag)) {
          return new FragmentHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEFRIENDS: {
        if ("layout/fragment_home_friends_0".equals(tag)) {
          return new FragmentHomeFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEGAME: {
        if ("layout/fragment_home_game_0".equals(tag)) {
          return new FragmentHomeGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMEND: {
        if ("layout/fragment_recommend_0".equals(tag)) {
          return new FragmentRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHMASTER: {
        if ("layout/fragment_search_master_0".equals(tag)) {
          return new FragmentSearchMasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_master is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHROOM: {
        if ("layout/fragment_search_room_0".equals(tag)) {
          return new FragmentSearchRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHUSER: {
        if ("layout/fragment_search_user_0".equals(tag)) {
          return new FragmentSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERACHALL: {
        if ("layout/fragment_serach_all_0".equals(tag)) {
          return new FragmentSerachAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serach_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSQUARE: {
        if ("layout/fragment_square_0".equals(tag)) {
          return new FragmentSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERCENTER: {
        if ("layout/fragment_user_center_0".equals(tag)) {
          return new FragmentUserCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCASUALGAMECHILDV2: {
        if ("layout/item_casual_game_child_v2_0".equals(tag)) {
          return new ItemCasualGameChildV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_casual_game_child_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICGRIDIMG: {
        if ("layout/item_dynamic_grid_img_0".equals(tag)) {
          return new ItemDynamicGridImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_grid_img is invalid. Received: " + tag);
      }
      // Final case of the first group. The switch method to use is decided only by the id, never
      // by the layout's name or kind.
      case  LAYOUT_ITEMFINDBUDDYREQUIRE: {
        if ("layout/item_find_buddy_require_0".equals(tag)) {
          return new ItemFindBuddyRequireBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_buddy_require is invalid. Received: " + tag);
      }
    }
    // No case matched. Every id from 1 to 50 has a case above, so a call routed by getDataBinder
    // never ends here. A direct call with another id gets null instead of an exception.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 88, the second group selected by getDataBinder. It
   * follows the same one-tag-per-case rule as internalGetViewDataBinding0.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Same pattern as the first method. Ids 1 to 50 match nothing in this switch and would reach
    // the null at the end.
    switch(internalId) {
      // layoutIdMap gives 51 for R.layout.item_friend_recommend, and its tag must be exactly
      // layout/item_friend_recommend_0. A tag from the similarly named list_item_friend_recommend
      // (id 73) therefore throws here instead of building this class.
      case  LAYOUT_ITEMFRIENDRECOMMEND: {
        if ("layout/item_friend_recommend_0".equals(tag)) {
          return new ItemFriendRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDRECOMMENDTITLE: {
        if ("layout/item_friend_recommend_title_0".equals(tag)) {
          return new ItemFriendRecommendTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_recommend_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEACTIVITY: {
        if ("layout/item_home_activity_0".equals(tag)) {
          return new ItemHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEFRIENDSROOM: {
        if ("layout/item_home_friends_room_0".equals(tag)) {
          return new ItemHomeFriendsRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_friends_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEFRIENDSROOMCHILD: {
        if ("layout/item_home_friends_room_child_0".equals(tag)) {
          return new ItemHomeFriendsRoomChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_friends_room_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEFRIENDSROOMCHILDV2: {
        if ("layout/item_home_friends_room_child_v2_0".equals(tag)) {
          return new ItemHomeFriendsRoomChildV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_friends_room_child_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEGAME: {
        if ("layout/item_home_game_0".equals(tag)) {
          return new ItemHomeGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEGAMECATEGORY: {
        if ("layout/item_home_game_category_0".equals(tag)) {
          return new ItemHomeGameCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_game_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEGAMEFILTER: {
        if ("layout/item_home_game_filter_0".equals(tag)) {
          return new ItemHomeGameFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_game_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEGAMEV2: {
        if ("layout/item_home_game_v2_0".equals(tag)) {
          return new ItemHomeGameV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_game_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTUSERIMAGE: {
        if ("layout/item_hot_user_image_0".equals(tag)) {
          return new ItemHotUserImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_user_image is invalid. Received: " + tag);
      }
      // item_my_sound_recorder (62) and list_item_my_sound_recorder (76) are separate layouts.
      // Each accepts only its own full tag.
      case  LAYOUT_ITEMMYSOUNDRECORDER: {
        if ("layout/item_my_sound_recorder_0".equals(tag)) {
          return new ItemMySoundRecorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_sound_recorder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANDOMROOMVIEW: {
        if ("layout/item_random_room_view_0".equals(tag)) {
          return new ItemRandomRoomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_random_room_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHALLROOMTITLE: {
        if ("layout/item_search_all_room_title_0".equals(tag)) {
          return new ItemSearchAllRoomTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_all_room_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHALLUSER: {
        if ("layout/item_search_all_user_0".equals(tag)) {
          return new ItemSearchAllUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_all_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHALLUSERMASTERTITLE: {
        if ("layout/item_search_all_user_master_title_0".equals(tag)) {
          return new ItemSearchAllUserMasterTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_all_user_master_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHALLUSERUSERTITLE: {
        if ("layout/item_search_all_user_user_title_0".equals(tag)) {
          return new ItemSearchAllUserUserTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_all_user_user_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHROOM: {
        if ("layout/item_search_room_0".equals(tag)) {
          return new ItemSearchRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSKILLSEARCHHISTORY: {
        if ("layout/item_skill_search_history_0".equals(tag)) {
          return new ItemSkillSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_skill_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSQUARE: {
        if ("layout/item_square_0".equals(tag)) {
          return new ItemSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_square is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMACTION: {
        if ("layout/list_item_action_0".equals(tag)) {
          return new ListItemActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_action is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCOMMONFUNCTIONLAYOUT: {
        if ("layout/list_item_common_function_layout_0".equals(tag)) {
          return new ListItemCommonFunctionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_common_function_layout is invalid. Received: " + tag);
      }
      // Shares a suffix with item_friend_recommend but is a separate layout with id 73, its own
      // tag and its own binding class. Since equals compares the whole tag, neither case ever
      // accepts the other's view.
      case  LAYOUT_LISTITEMFRIENDRECOMMEND: {
        if ("layout/list_item_friend_recommend_0".equals(tag)) {
          return new ListItemFriendRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_friend_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHEADLINES: {
        if ("layout/list_item_head_lines_0".equals(tag)) {
          return new ListItemHeadLinesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_head_lines is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHEADLINESVIEW: {
        if ("layout/list_item_headlines_view_0".equals(tag)) {
          return new ListItemHeadlinesViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_headlines_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMYSOUNDRECORDER: {
        if ("layout/list_item_my_sound_recorder_0".equals(tag)) {
          return new ListItemMySoundRecorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_my_sound_recorder is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNEWCOMERRECEPTION: {
        if ("layout/list_item_newcomer_reception_0".equals(tag)) {
          return new ListItemNewcomerReceptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_newcomer_reception is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRANDOMGAMEVIEW: {
        if ("layout/list_item_random_game_view_0".equals(tag)) {
          return new ListItemRandomGameViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_random_game_view is invalid. Received: " + tag);
      }
      // list_item_random_room_view (79) and item_random_room_view (63) likewise differ only by
      // prefix and never accept each other's tag.
      case  LAYOUT_LISTITEMRANDOMROOMVIEW: {
        if ("layout/list_item_random_room_view_0".equals(tag)) {
          return new ListItemRandomRoomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_random_room_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUSERPHOTOALBUM: {
        if ("layout/list_item_user_photo_album_0".equals(tag)) {
          return new ListItemUserPhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_user_photo_album is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWINPRIZE: {
        if ("layout/list_item_win_prize_0".equals(tag)) {
          return new ListItemWinPrizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_win_prize is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULEMACTHINBUDDYITEM: {
        if ("layout/module_macthin_buddy_item_0".equals(tag)) {
          return new ModuleMacthinBuddyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_macthin_buddy_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULEUSERSKILLFLAGLAYOUT: {
        if ("layout/module_user_skill_flag_layout_0".equals(tag)) {
          return new ModuleUserSkillFlagLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_user_skill_flag_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMLISTHEADERRANKITEM: {
        if ("layout/recom_list_header_rank_item_0".equals(tag)) {
          return new RecomListHeaderRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recom_list_header_rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMLISTHEADERVIEW: {
        if ("layout/recom_list_header_view_0".equals(tag)) {
          return new RecomListHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recom_list_header_view is invalid. Received: " + tag);
      }
      // Ids 86 to 88 sit after the alphabetical run. Within this switch the cases follow the
      // numbers, not the names.
      case  LAYOUT_LAYOUTGAMETOPITEM: {
        if ("layout/layout_game_top_item_0".equals(tag)) {
          return new LayoutGameTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_top_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIEND: {
        if ("layout/fragment_friend_0".equals(tag)) {
          return new FragmentFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
      }
      // Last case overall. Its id, 88, is the highest one that layoutIdMap can return, so it is
      // the last id that getDataBinder routes here.
      case  LAYOUT_FRAGMENTGAME: {
        if ("layout/fragment_game_0".equals(tag)) {
          return new FragmentGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 88. That does not happen through getDataBinder while
    // the largest id is 88.
    return null;
  }

  /**
   * Single-root entry point. It returns null for layouts this mapper does not list and throws for
   * a listed layout whose root has no tag or the wrong tag. Otherwise it returns a new binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: R.layout.fragment_home maps to 36, which later gives group (36 - 1) / 50 = 0 and
    // the first switch method.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // A result of 0 means the layout is not one of the 88 listed here, and the method returns null
    // without reading the view's tag. A caller that combines several mappers can take null as "not
    // handled by this mapper".
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed. A view from a layout this
      // mapper does not know is never asked for its tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root has no tag stops here with a RuntimeException before any
        // switch. This is why the switch methods never receive a null tag from this path.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // The switch has cases only for 0 and 1 because the 88 ids give just two groups. Ids 1 to 50
      // give index 0 and ids 51 to 88 give index 1: for example 50 gives (50 - 1) / 50 = 0, 51
      // gives 50 / 50 = 1, and 88 gives 87 / 50 = 1. A new id above 100 would give index 2, match
      // no case and return null, so it would need a third lookup method and a case for it here.
      switch(methodIndex) {
        // Ids 1 to 50. The switch method both checks the tag and builds the binding, so its
        // exception passes straight through to the caller.
        case  0:
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        // Ids 51 to 88, taken by the second switch method.
        case  1:
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unlisted layout, whose internal id is 0, and for any method index other than
    // 0 or 1.
    return null;
  }

  /**
   * Works in the reverse direction of the tables above, from a tag string to the R.layout resource
   * id, not to the internal id. Example: "layout/fragment_home_0" gives R.layout.fragment_home,
   * which layoutIdMap would then turn into 36.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without consulting the map. That is the same answer an unmatched string
    // gets below.
    if (tag == null) {
      return 0;
    }
    // Keys must match exactly, including the layout/ prefix and the _0 suffix. A bare name such as
    // fragment_home is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for an unknown key, and unboxing that null would throw
    // NullPointerException, so null is turned into 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Array form, for bindings built from several root views. It returns null for a null or empty
   * array and for an unlisted layout. For a listed one it reads only views[0]'s tag and throws if
   * that is null; otherwise it returns null, since the switch below has no case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements of the array are not looked at in
      // any branch.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every internal id reaches default. Because of this, none of the 88 layouts is built from
      // an array of views, and the tag read above only serves the null check.
      switch(localizedLayoutId) {
        default:
        return null;
      }
    }
    // Unlisted layouts end here. A mapper that combines several others can take this null as a
    // sign that this one did not handle the layout.
    return null;
  }

  /**
   * Turns a binding property id into its name through InnerBrLookup. Ids outside 0 to 13 are
   * absent, SparseArray.get returns null for them, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding new mapper instances, so every caller gets its own
   * objects. The capacity of 8 equals the number of adds below, so the list does not have to grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first entry is the data binding library's own base adapters mapper. The other seven are
    // mappers from other packages of the program, listed in this fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.calravio.chatroom.DataBinderMapperImpl());
    result.add(new cn.calravio.common.DataBinderMapperImpl());
    result.add(new cn.calravio.gift.DataBinderMapperImpl());
    result.add(new cn.calravio.login.DataBinderMapperImpl());
    result.add(new cn.calravio.usercenter.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.bralazo.chat.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the tag-to-resource table. As a separate static class, its 88 puts run the
   * first time sKeys is used, which here is the first getLayoutId call, not when
   * DataBinderMapperImpl itself is loaded.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 88 rounds up to a table of 128 buckets with a resize threshold of 128
     * × 0.75 = 96. The 88 puts below therefore fit without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Each key is the exact tag string that the switch methods check for the same layout. This
      // keeps getLayoutId and getDataBinder in agreement; changing one string without the other
      // would let getLayoutId find a layout whose binding then throws.
      sKeys.put("layout/activity_a_key_find_buddy_0", R.layout.activity_a_key_find_buddy);
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_carsh_test_0", R.layout.activity_carsh_test);
      sKeys.put("layout/activity_casual_game_0", R.layout.activity_casual_game);
      sKeys.put("layout/activity_entertainment_serach_0", R.layout.activity_entertainment_serach);
      sKeys.put("layout/activity_game_category_sub_0", R.layout.activity_game_category_sub);
      sKeys.put("layout/activity_head_lines_0", R.layout.activity_head_lines);
      sKeys.put("layout/activity_macting_selecte_buddy2_0", R.layout.activity_macting_selecte_buddy2);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_other_protocol_0", R.layout.activity_other_protocol);
      sKeys.put("layout/activity_platform_rules_0", R.layout.activity_platform_rules);
      sKeys.put("layout/activity_publish_dynamic_0", R.layout.activity_publish_dynamic);
      sKeys.put("layout/activity_skill_serach_0", R.layout.activity_skill_serach);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/actvitiy_user_custom_servicer_center_0", R.layout.actvitiy_user_custom_servicer_center);
      sKeys.put("layout/app_activity_opening_personal_room_0", R.layout.app_activity_opening_personal_room);
      sKeys.put("layout/app_item_layout_test_0", R.layout.app_item_layout_test);
      sKeys.put("layout/custom_servicer_center_message_revier_item_0", R.layout.custom_servicer_center_message_revier_item);
      sKeys.put("layout/custom_servicer_center_message_sender_item_0", R.layout.custom_servicer_center_message_sender_item);
      sKeys.put("layout/custom_servicer_center_qa_0", R.layout.custom_servicer_center_qa);
      sKeys.put("layout/dialog_cancel_select_buddy_0", R.layout.dialog_cancel_select_buddy);
      sKeys.put("layout/dialog_enter_teenager_model_0", R.layout.dialog_enter_teenager_model);
      sKeys.put("layout/dialog_home_activity_0", R.layout.dialog_home_activity);
      sKeys.put("layout/dialog_order_overtime_0", R.layout.dialog_order_overtime);
      sKeys.put("layout/dialog_remcomm_room_0", R.layout.dialog_remcomm_room);
      sKeys.put("layout/dialog_sign_in_0", R.layout.dialog_sign_in);
      sKeys.put("layout/dialog_successful_rush_order_0", R.layout.dialog_successful_rush_order);
      sKeys.put("layout/float_mini_finding_buddy_layout_0", R.layout.float_mini_finding_buddy_layout);
      sKeys.put("layout/fragment_casual_game_0", R.layout.fragment_casual_game);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_friend2_v2_0", R.layout.fragment_friend2_v2);
      sKeys.put("layout/fragment_game_v2_0", R.layout.fragment_game_v2);
      sKeys.put("layout/fragment_happy_0", R.layout.fragment_happy);
      sKeys.put("layout/fragment_happy_v2_0", R.layout.fragment_happy_v2);
      sKeys.put("layout/fragment_happy_v2_tab_0", R.layout.fragment_happy_v2_tab);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_activity_0", R.layout.fragment_home_activity);
      sKeys.put("layout/fragment_home_friends_0", R.layout.fragment_home_friends);
      sKeys.put("layout/fragment_home_game_0", R.layout.fragment_home_game);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
      sKeys.put("layout/fragment_search_master_0", R.layout.fragment_search_master);
      sKeys.put("layout/fragment_search_room_0", R.layout.fragment_search_room);
      sKeys.put("layout/fragment_search_user_0", R.layout.fragment_search_user);
      sKeys.put("layout/fragment_serach_all_0", R.layout.fragment_serach_all);
      sKeys.put("layout/fragment_square_0", R.layout.fragment_square);
      sKeys.put("layout/fragment_user_center_0", R.layout.fragment_user_center);
      sKeys.put("layout/item_casual_game_child_v2_0", R.layout.item_casual_game_child_v2);
      sKeys.put("layout/item_dynamic_grid_img_0", R.layout.item_dynamic_grid_img);
      sKeys.put("layout/item_find_buddy_require_0", R.layout.item_find_buddy_require);
      sKeys.put("layout/item_friend_recommend_0", R.layout.item_friend_recommend);
      sKeys.put("layout/item_friend_recommend_title_0", R.layout.item_friend_recommend_title);
      sKeys.put("layout/item_home_activity_0", R.layout.item_home_activity);
      sKeys.put("layout/item_home_friends_room_0", R.layout.item_home_friends_room);
      sKeys.put("layout/item_home_friends_room_child_0", R.layout.item_home_friends_room_child);
      sKeys.put("layout/item_home_friends_room_child_v2_0", R.layout.item_home_friends_room_child_v2);
      sKeys.put("layout/item_home_game_0", R.layout.item_home_game);
      sKeys.put("layout/item_home_game_category_0", R.layout.item_home_game_category);
      sKeys.put("layout/item_home_game_filter_0", R.layout.item_home_game_filter);
      sKeys.put("layout/item_home_game_v2_0", R.layout.item_home_game_v2);
      sKeys.put("layout/item_hot_user_image_0", R.layout.item_hot_user_image);
      sKeys.put("layout/item_my_sound_recorder_0", R.layout.item_my_sound_recorder);
      sKeys.put("layout/item_random_room_view_0", R.layout.item_random_room_view);
      sKeys.put("layout/item_search_all_room_title_0", R.layout.item_search_all_room_title);
      sKeys.put("layout/item_search_all_user_0", R.layout.item_search_all_user);
      sKeys.put("layout/item_search_all_user_master_title_0", R.layout.item_search_all_user_master_title);
      sKeys.put("layout/item_search_all_user_user_title_0", R.layout.item_search_all_user_user_title);
      sKeys.put("layout/item_search_room_0", R.layout.item_search_room);
      sKeys.put("layout/item_skill_search_history_0", R.layout.item_skill_search_history);
      sKeys.put("layout/item_square_0", R.layout.item_square);
      sKeys.put("layout/list_item_action_0", R.layout.list_item_action);
      sKeys.put("layout/list_item_common_function_layout_0", R.layout.list_item_common_function_layout);
      sKeys.put("layout/list_item_friend_recommend_0", R.layout.list_item_friend_recommend);
      sKeys.put("layout/list_item_head_lines_0", R.layout.list_item_head_lines);
      sKeys.put("layout/list_item_headlines_view_0", R.layout.list_item_headlines_view);
      sKeys.put("layout/list_item_my_sound_recorder_0", R.layout.list_item_my_sound_recorder);
      sKeys.put("layout/list_item_newcomer_reception_0", R.layout.list_item_newcomer_reception);
      sKeys.put("layout/list_item_random_game_view_0", R.layout.list_item_random_game_view);
      sKeys.put("layout/list_item_random_room_view_0", R.layout.list_item_random_room_view);
      sKeys.put("layout/list_item_user_photo_album_0", R.layout.list_item_user_photo_album);
      sKeys.put("layout/list_item_win_prize_0", R.layout.list_item_win_prize);
      sKeys.put("layout/module_macthin_buddy_item_0", R.layout.module_macthin_buddy_item);
      sKeys.put("layout/module_user_skill_flag_layout_0", R.layout.module_user_skill_flag_layout);
      sKeys.put("layout/recom_list_header_rank_item_0", R.layout.recom_list_header_rank_item);
      sKeys.put("layout/recom_list_header_view_0", R.layout.recom_list_header_view);
      sKeys.put("layout/layout_game_top_item_0", R.layout.layout_game_top_item);
      sKeys.put("layout/fragment_friend_0", R.layout.fragment_friend);
      // The 88th and last put, matching the last case of the second switch method. The map size
      // equals the number of layouts in layoutIdMap.
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
    }
  }

  /**
   * Table from binding property ids to their names, read by convertBrIdToString. Ids run densely
   * from 0 to 13, which matches the capacity of 14.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is _all. The names from id 1 on follow in sorted character-code order.
      sKeys.put(0, "_all");
      sKeys.put(1, "hint");
      sKeys.put(2, "infoViewModel");
      sKeys.put(3, "isShowDelete");
      sKeys.put(4, "maxInputCount");
      sKeys.put(5, "onSettingViewClick");
      sKeys.put(6, "onViewClick");
      sKeys.put(7, "roomViewClick");
      sKeys.put(8, "title");
      // viewCLick (9) sorts before viewClick (10) because an uppercase L has a lower character
      // code than a lowercase l. The two are separate names with separate ids, and the lookup
      // returns exactly the name stored for the number.
      sKeys.put(9, "viewCLick");
      sKeys.put(10, "viewClick");
      sKeys.put(11, "viewClickListener");
      sKeys.put(12, "viewClickMine");
      // Id 13 is the largest key. Any larger id, and any negative one, gets null from
      // convertBrIdToString.
      sKeys.put(13, "viewItemClick");
    }
  }
}
