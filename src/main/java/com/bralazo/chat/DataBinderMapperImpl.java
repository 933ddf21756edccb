/*
 * Turns a layout id plus an inflated root view into the binding object for that layout, and maps
 * tag strings and numeric ids back to layout ids and names. In getDataBinder, a layout id first
 * goes through INTERNAL_LAYOUT_ID_LOOKUP to get a local number from 1 to 63. That number picks one
 * of two block methods, whose switch checks the view's tag string before it constructs the
 * matching binding class. getLayoutId runs the other way, from a tag string to a layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString names numeric ids through InnerBrLookup.
 * The tables and the two switches describe the same 63 layouts, so each layout must appear in all
 * of them with matching ids and tag strings.
 */
package com.bralazo.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.databinding.ChatFragmentFaceBindingImpl;
import com.bralazo.chat.databinding.ChatFragmentGiftBindingImpl;
import com.bralazo.chat.databinding.ChatFragmentVoiceBindingImpl;
import com.bralazo.chat.databinding.ChatInputLayoutBindingImpl;
import com.bralazo.chat.databinding.ModuleChatActivityAddFriendBindingImpl;
import com.bralazo.chat.databinding.ModuleChatActivityChatBindingImpl;
import com.bralazo.chat.databinding.ModuleChatActivityFriendRequestsBindingImpl;
import com.bralazo.chat.databinding.ModuleChatActivitySayhelloPreviewBindingImpl;
import com.bralazo.chat.databinding.ModuleChatDialogCommHisBindingImpl;
import com.bralazo.chat.databinding.ModuleChatDialogCommShareBindingImpl;
import com.bralazo.chat.databinding.ModuleChatDialogFriendApplyBindingImpl;
import com.bralazo.chat.databinding.ModuleChatDialogGiftKnapsackBindingImpl;
import com.bralazo.chat.databinding.ModuleChatDialogMasterRatingBindingImpl;
import com.bralazo.chat.databinding.ModuleChatDialogMasterRatingDescriptionBindingImpl;
import com.bralazo.chat.databinding.ModuleChatDialogOrderInvitationBindingImpl;
import com.bralazo.chat.databinding.ModuleChatDialogOrderInvitationConfirmBindingImpl;
import com.bralazo.chat.databinding.ModuleChatDialogTodayStatusBindingImpl;
import com.bralazo.chat.databinding.ModuleChatFragmentConversationBindingImpl;
import com.bralazo.chat.databinding.ModuleChatFragmentFriendListBindingImpl;
import com.bralazo.chat.databinding.ModuleChatFragmentMessageCenterBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemBannnerSkillBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemConversationBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemConversationRoomBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemConversationRoomShareBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemEmojiBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemEmojiV2BindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemFriendBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemFriendRequestBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemFriendUserBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemGiftCombineBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemHorizontalConversationBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemMessageTipsBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemMsgCenterTipsBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemMsgUnknowBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemMsgViolationTipsBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemReceivceGiftBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemReceiveAudioBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemReceiveOrderInvitationBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemReceiveRechargeInvitationBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemReceiveRelationshipBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemReceiveRelationshipSuccessBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemReceiveServiceHelloTextBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemReceiveShareRoomBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemReceiveTerminateRelationshipBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemReceiveTextBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemReceviceImageBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemSendAudioBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemSendGiftBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemSendImageMessageBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemSendRelationshipBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemSendRelationshipSuccessBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemSendShareRoomBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemSendTerminateRelationshipBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemSendTextBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemTerminateMessageTipsBindingImpl;
import com.bralazo.chat.databinding.ModuleChatItemUserCardBindingImpl;
import com.bralazo.chat.databinding.ModuleChatOfficeHorizontalConversationBindingImpl;
import com.bralazo.chat.databinding.ModuleChatRoomChatFramentBindingImpl;
import com.bralazo.chat.databinding.ModuleChatRoomItemReceviceImageBindingImpl;
import com.bralazo.chat.databinding.ModuleChatRoomItemSendImageMessageBindingImpl;
import com.bralazo.chat.databinding.ModuleRoomChatItemReceiveTextBindingImpl;
import com.bralazo.chat.databinding.ModuleRoomChatItemSendTextBindingImpl;
import com.bralazo.chat.databinding.ModuleRoomChatItemShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the mapping methods of the androidx DataBinderMapper. It declares no instance fields,
 * and every table it reads is static, so any instance gives the same answers for the same input.
 * collectDependencies also hands back four further mappers from other packages.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 63 with no gaps, and 0 is left out on purpose. SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder treats any local id that is not above
   * 0 as an unknown layout, so a real layout given id 0 could never be bound.
   */
  public static final int LAYOUT_CHATFRAGMENTFACE = 1;

  /**
   * Each constant is used in two places: its put in the static block and its case in one bind
   * block. Which block that is follows from (id - 1) / 50. If a constant is renumbered across the
   * 50/51 boundary, its case has to move to the other block.
   */
  public static final int LAYOUT_CHATFRAGMENTGIFT = 2;

  public static final int LAYOUT_CHATFRAGMENTVOICE = 3;

  public static final int LAYOUT_CHATINPUTLAYOUT = 4;

  public static final int LAYOUT_MODULECHATACTIVITYADDFRIEND = 5;

  public static final int LAYOUT_MODULECHATACTIVITYCHAT = 6;

  public static final int LAYOUT_MODULECHATACTIVITYFRIENDREQUESTS = 7;

  public static final int LAYOUT_MODULECHATACTIVITYSAYHELLOPREVIEW = 8;

  public static final int LAYOUT_MODULECHATDIALOGCOMMHIS = 9;

  public static final int LAYOUT_MODULECHATDIALOGCOMMSHARE = 10;

  public static final int LAYOUT_MODULECHATDIALOGFRIENDAPPLY = 11;

  public static final int LAYOUT_MODULECHATDIALOGGIFTKNAPSACK = 12;

  public static final int LAYOUT_MODULECHATDIALOGMASTERRATING = 13;

  public static final int LAYOUT_MODULECHATDIALOGMASTERRATINGDESCRIPTION = 14;

  public static final int LAYOUT_MODULECHATDIALOGORDERINVITATION = 15;

  public static final int LAYOUT_MODULECHATDIALOGORDERINVITATIONCONFIRM = 16;

  public static final int LAYOUT_MODULECHATDIALOGTODAYSTATUS = 17;

  public static final int LAYOUT_MODULECHATFRAGMENTCONVERSATION = 18;

  public static final int LAYOUT_MODULECHATFRAGMENTFRIENDLIST = 19;

  public static final int LAYOUT_MODULECHATFRAGMENTMESSAGECENTER = 20;

  public static final int LAYOUT_MODULECHATITEMBANNNERSKILL = 21;

  public static final int LAYOUT_MODULECHATITEMCONVERSATION = 22;

  public static final int LAYOUT_MODULECHATITEMCONVERSATIONROOM = 23;

  public static final int LAYOUT_MODULECHATITEMCONVERSATIONROOMSHARE = 24;

  /**
   * Ids 25 and 26 are separate layouts with separate binding classes and separate tag strings. A
   * view carrying the tag of one is rejected when it is bound under the other's id.
   */
  public static final int LAYOUT_MODULECHATITEMEMOJI = 25;

  public static final int LAYOUT_MODULECHATITEMEMOJIV2 = 26;

  public static final int LAYOUT_MODULECHATITEMFRIEND = 27;

  public static final int LAYOUT_MODULECHATITEMFRIENDREQUEST = 28;

  public static final int LAYOUT_MODULECHATITEMFRIENDUSER = 29;

  public static final int LAYOUT_MODULECHATITEMGIFTCOMBINE = 30;

  public static final int LAYOUT_MODULECHATITEMHORIZONTALCONVERSATION = 31;

  public static final int LAYOUT_MODULECHATITEMMESSAGETIPS = 32;

  public static final int LAYOUT_MODULECHATITEMMSGCENTERTIPS = 33;

  public static final int LAYOUT_MODULECHATITEMMSGUNKNOW = 34;

  public static final int LAYOUT_MODULECHATITEMMSGVIOLATIONTIPS = 35;

  public static final int LAYOUT_MODULECHATITEMRECEIVCEGIFT = 36;

  public static final int LAYOUT_MODULECHATITEMRECEIVEAUDIO = 37;

  public static final int LAYOUT_MODULECHATITEMRECEIVEORDERINVITATION = 38;

  public static final int LAYOUT_MODULECHATITEMRECEIVERECHARGEINVITATION = 39;

  public static final int LAYOUT_MODULECHATITEMRECEIVERELATIONSHIP = 40;

  public static final int LAYOUT_MODULECHATITEMRECEIVERELATIONSHIPSUCCESS = 41;

  public static final int LAYOUT_MODULECHATITEMRECEIVESERVICEHELLOTEXT = 42;

  public static final int LAYOUT_MODULECHATITEMRECEIVESHAREROOM = 43;

  public static final int LAYOUT_MODULECHATITEMRECEIVETERMINATERELATIONSHIP = 44;

  public static final int LAYOUT_MODULECHATITEMRECEIVETEXT = 45;

  public static final int LAYOUT_MODULECHATITEMRECEVICEIMAGE = 46;

  public static final int LAYOUT_MODULECHATITEMSENDAUDIO = 47;

  public static final int LAYOUT_MODULECHATITEMSENDGIFT = 48;

  public static final int LAYOUT_MODULECHATITEMSENDIMAGEMESSAGE = 49;

  /**
   * Id 50 is the last id handled by bindLayoutBlock0, because (50 - 1) / 50 = 0.
   */
  public static final int LAYOUT_MODULECHATITEMSENDRELATIONSHIP = 50;

  /**
   * Id 51 is the first id handled by bindLayoutBlock1, because (51 - 1) / 50 = 1. Every id from
   * here up to 63 must have its case in that method, not in bindLayoutBlock0.
   */
  public static final int LAYOUT_MODULECHATITEMSENDRELATIONSHIPSUCCESS = 51;

  public static final int LAYOUT_MODULECHATITEMSENDSHAREROOM = 52;

  public static final int LAYOUT_MODULECHATITEMSENDTERMINATERELATIONSHIP = 53;

  public static final int LAYOUT_MODULECHATITEMSENDTEXT = 54;

  public static final int LAYOUT_MODULECHATITEMTERMINATEMESSAGETIPS = 55;

  public static final int LAYOUT_MODULECHATITEMUSERCARD = 56;

  public static final int LAYOUT_MODULECHATOFFICEHORIZONTALCONVERSATION = 57;

  public static final int LAYOUT_MODULECHATROOMCHATFRAMENT = 58;

  public static final int LAYOUT_MODULECHATROOMITEMRECEVICEIMAGE = 59;

  public static final int LAYOUT_MODULECHATROOMITEMSENDIMAGEMESSAGE = 60;

  public static final int LAYOUT_MODULEROOMCHATITEMRECEIVETEXT = 61;

  public static final int LAYOUT_MODULEROOMCHATITEMSENDTEXT = 62;

  /**
   * This is the highest local id, and the capacities of 63 given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys match this count. Ids from 64 to 100 would still be sent to
   * bindLayoutBlock1 and need a case there. An id of 101 or more gives a methodIndex of 2, which
   * getDataBinder does not dispatch, so such an id ends at return null.
   */
  public static final int LAYOUT_MODULEROOMCHATITEMSHARE = 63;

  /**
   * Translates the layout id that either getDataBinder overload receives into the local id used by
   * the switches. The static block below fills it once, during class initialisation, so the table
   * is complete before any instance method runs. The capacity of 63 equals the number of puts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Each put pairs a layout id with its local constant. If a layout were left out here,
    // getDataBinder would return null for it even though a case for its constant exists. If two
    // puts used the same layout id, the later one would overwrite the earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.chat_fragment_face, LAYOUT_CHATFRAGMENTFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.chat_fragment_gift, LAYOUT_CHATFRAGMENTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.chat_fragment_voice, LAYOUT_CHATFRAGMENTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.chat_input_layout, LAYOUT_CHATINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_activity_add_friend, LAYOUT_MODULECHATACTIVITYADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_activity_chat, LAYOUT_MODULECHATACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_activity_friend_requests, LAYOUT_MODULECHATACTIVITYFRIENDREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_activity_sayhello_preview, LAYOUT_MODULECHATACTIVITYSAYHELLOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_dialog_comm_his, LAYOUT_MODULECHATDIALOGCOMMHIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_dialog_comm_share, LAYOUT_MODULECHATDIALOGCOMMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_dialog_friend_apply, LAYOUT_MODULECHATDIALOGFRIENDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_dialog_gift_knapsack, LAYOUT_MODULECHATDIALOGGIFTKNAPSACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_dialog_master_rating, LAYOUT_MODULECHATDIALOGMASTERRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_dialog_master_rating_description, LAYOUT_MODULECHATDIALOGMASTERRATINGDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_dialog_order_invitation, LAYOUT_MODULECHATDIALOGORDERINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_dialog_order_invitation_confirm, LAYOUT_MODULECHATDIALOGORDERINVITATIONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_dialog_today_status, LAYOUT_MODULECHATDIALOGTODAYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_fragment_conversation, LAYOUT_MODULECHATFRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_fragment_friend_list, LAYOUT_MODULECHATFRAGMENTFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_fragment_message_center, LAYOUT_MODULECHATFRAGMENTMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_bannner_skill, LAYOUT_MODULECHATITEMBANNNERSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_conversation, LAYOUT_MODULECHATITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_conversation_room, LAYOUT_MODULECHATITEMCONVERSATIONROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_conversation_room_share, LAYOUT_MODULECHATITEMCONVERSATIONROOMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_emoji, LAYOUT_MODULECHATITEMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_emoji_v2, LAYOUT_MODULECHATITEMEMOJIV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_friend, LAYOUT_MODULECHATITEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_friend_request, LAYOUT_MODULECHATITEMFRIENDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_friend_user, LAYOUT_MODULECHATITEMFRIENDUSER);
    // The order of these puts does not affect lookups. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so each get costs a logarithmic number of comparisons over the
    // 63 keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_gift_combine, LAYOUT_MODULECHATITEMGIFTCOMBINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_horizontal_conversation, LAYOUT_MODULECHATITEMHORIZONTALCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_message_tips, LAYOUT_MODULECHATITEMMESSAGETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_msg_center_tips, LAYOUT_MODULECHATITEMMSGCENTERTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_msg_unknow, LAYOUT_MODULECHATITEMMSGUNKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_msg_violation_tips, LAYOUT_MODULECHATITEMMSGVIOLATIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_receivce_gift, LAYOUT_MODULECHATITEMRECEIVCEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_receive_audio, LAYOUT_MODULECHATITEMRECEIVEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_receive_order_invitation, LAYOUT_MODULECHATITEMRECEIVEORDERINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_receive_recharge_invitation, LAYOUT_MODULECHATITEMRECEIVERECHARGEINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_receive_relationship, LAYOUT_MODULECHATITEMRECEIVERELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_receive_relationship_success, LAYOUT_MODULECHATITEMRECEIVERELATIONSHIPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_receive_service_hello_text, LAYOUT_MODULECHATITEMRECEIVESERVICEHELLOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_receive_share_room, LAYOUT_MODULECHATITEMRECEIVESHAREROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_receive_terminate_relationship, LAYOUT_MODULECHATITEMRECEIVETERMINATERELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_receive_text, LAYOUT_MODULECHATITEMRECEIVETEXT);
    // The local value stored here must equal the constant that labels this layout's case in the
    // bind block. Otherwise the switch would reach a different layout's case, whose tag check
    // would then throw for this view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_recevice_image, LAYOUT_MODULECHATITEMRECEVICEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_send_audio, LAYOUT_MODULECHATITEMSENDAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_send_gift, LAYOUT_MODULECHATITEMSENDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_send_image_message, LAYOUT_MODULECHATITEMSENDIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_send_relationship, LAYOUT_MODULECHATITEMSENDRELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_send_relationship_success, LAYOUT_MODULECHATITEMSENDRELATIONSHIPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_send_share_room, LAYOUT_MODULECHATITEMSENDSHAREROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_send_terminate_relationship, LAYOUT_MODULECHATITEMSENDTERMINATERELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_send_text, LAYOUT_MODULECHATITEMSENDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_terminate_message_tips, LAYOUT_MODULECHATITEMTERMINATEMESSAGETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_item_user_card, LAYOUT_MODULECHATITEMUSERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_office_horizontal_conversation, LAYOUT_MODULECHATOFFICEHORIZONTALCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_room_chat_frament, LAYOUT_MODULECHATROOMCHATFRAMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_room_item_recevice_image, LAYOUT_MODULECHATROOMITEMRECEVICEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_chat_room_item_send_image_message, LAYOUT_MODULECHATROOMITEMSENDIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_room_chat_item_receive_text, LAYOUT_MODULEROOMCHATITEMRECEIVETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_room_chat_item_send_text, LAYOUT_MODULEROOMCHATITEMSENDTEXT);
    // This is the last put, and after it the table holds 63 entries, one per constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralazo.chat.R.layout.module_room_chat_item_share, LAYOUT_MODULEROOMCHATITEMSHARE);
  }

  /**
   * Handles local ids 1 to 50. For a matching id it compares the view's tag with that layout's
   * exact expected string, and only when they are equal does it construct the binding from
   * component and view. A mismatch throws IllegalArgumentException naming the layout and echoing
   * the tag it received, and that exception passes up through getDataBinder unchanged. An id with
   * no case leaves the switch and yields null.
   */
  public final ViewDataBinding bindLayoutBlock0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Every case block either returns or throws, so no case falls through into the next one.
    switch(localizedLayoutId) {
      case  LAYOUT_CHATFRAGMENTFACE: {
        // The string literal is the receiver of equals, so a tag of any type only compares false
        // instead of throwing. For example, a tag that is an Integer or a String with a different
        // suffix reaches the throw below. A null tag passed in directly, bypassing getDataBinder,
        // compares false the same way.
        if ("layout/chat_fragment_face_0".equals(tag)) {
          // The binding is built only after the tag check passes, so this case never constructs a
          // binding for a view whose tag names another layout.
          return new ChatFragmentFaceBindingImpl(component, view);
        }
        // The concatenation prints the received tag through its toString, or the text null for a
        // null tag, so the message shows exactly what the view carried.
        throw new IllegalArgumentException("The tag for chat_fragment_face is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATFRAGMENTGIFT: {
        if ("layout/chat_fragment_gift_0".equals(tag)) {
          return new ChatFragmentGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_fragment_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATFRAGMENTVOICE: {
        if ("layout/chat_fragment_voice_0".equals(tag)) {
          return new ChatFragmentVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_fragment_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATINPUTLAYOUT: {
        if ("layout/chat_input_layout_0".equals(tag)) {
          // The view and component are handed to the constructor as received. Anything the binding
          // class then does with the view's children happens inside that class.
          return new ChatInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_input_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATACTIVITYADDFRIEND: {
        if ("layout/module_chat_activity_add_friend_0".equals(tag)) {
          return new ModuleChatActivityAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_activity_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATACTIVITYCHAT: {
        if ("layout/module_chat_activity_chat_0".equals(tag)) {
          return new ModuleChatActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATACTIVITYFRIENDREQUESTS: {
        if ("layout/module_chat_activity_friend_requests_0".equals(tag)) {
          return new ModuleChatActivityFriendRequestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_activity_friend_requests is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATACTIVITYSAYHELLOPREVIEW: {
        if ("layout/module_chat_activity_sayhello_preview_0".equals(tag)) {
          return new ModuleChatActivitySayhelloPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_activity_sayhello_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATDIALOGCOMMHIS: {
        if ("layout/module_chat_dialog_comm_his_0".equals(tag)) {
          return new ModuleChatDialogCommHisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_dialog_comm_his is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATDIALOGCOMMSHARE: {
        if ("layout/module_chat_dialog_comm_share_0".equals(tag)) {
          return new ModuleChatDialogCommShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_dialog_comm_share is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATDIALOGFRIENDAPPLY: {
        if ("layout/module_chat_dialog_friend_apply_0".equals(tag)) {
          return new ModuleChatDialogFriendApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_dialog_friend_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATDIALOGGIFTKNAPSACK: {
        if ("layout/module_chat_dialog_gift_knapsack_0".equals(tag)) {
          return new ModuleChatDialogGiftKnapsackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_dialog_gift_knapsack is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATDIALOGMASTERRATING: {
        if ("layout/module_chat_dialog_master_rating_0".equals(tag)) {
          return new ModuleChatDialogMasterRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_dialog_master_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATDIALOGMASTERRATINGDESCRIPTION: {
        if ("layout/module_chat_dialog_master_rating_description_0".equals(tag)) {
          return new ModuleChatDialogMasterRatingDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_dialog_master_rating_description is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATDIALOGORDERINVITATION: {
        if ("layout/module_chat_dialog_order_invitation_0".equals(tag)) {
          return new ModuleChatDialogOrderInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_dialog_order_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATDIALOGORDERINVITATIONCONFIRM: {
        if ("layout/module_chat_dialog_order_invitation_confirm_0".equals(tag)) {
          return new ModuleChatDialogOrderInvitationConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_dialog_order_invitation_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATDIALOGTODAYSTATUS: {
        if ("layout/module_chat_dialog_today_status_0".equals(tag)) {
          return new ModuleChatDialogTodayStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_dialog_today_status is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATFRAGMENTCONVERSATION: {
        if ("layout/module_chat_fragment_conversation_0".equals(tag)) {
          return new ModuleChatFragmentConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_fragment_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATFRAGMENTFRIENDLIST: {
        if ("layout/module_chat_fragment_friend_list_0".equals(tag)) {
          return new ModuleChatFragmentFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_fragment_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATFRAGMENTMESSAGECENTER: {
        if ("layout/module_chat_fragment_message_center_0".equals(tag)) {
          return new ModuleChatFragmentMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_fragment_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMBANNNERSKILL: {
        if ("layout/module_chat_item_bannner_skill_0".equals(tag)) {
          return new ModuleChatItemBannnerSkillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_bannner_skill is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMCONVERSATION: {
        // This expected tag is the same key that InnerLayoutIdLookup maps to this layout's id. So
        // a round trip works: getLayoutId on this string, then getDataBinder with the returned id
        // on a view with this tag, arrives at this case (local id 22) and succeeds.
        if ("layout/module_chat_item_conversation_0".equals(tag)) {
          return new ModuleChatItemConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMCONVERSATIONROOM: {
        if ("layout/module_chat_item_conversation_room_0".equals(tag)) {
          return new ModuleChatItemConversationRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_conversation_room is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMCONVERSATIONROOMSHARE: {
        if ("layout/module_chat_item_conversation_room_share_0".equals(tag)) {
          return new ModuleChatItemConversationRoomShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_conversation_room_share is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMEMOJI: {
        if ("layout/module_chat_item_emoji_0".equals(tag)) {
          return new ModuleChatItemEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMEMOJIV2: {
        // Id 26 is checked against its own string only. A view tagged for id 25 fails here even
        // though the two names differ by a short suffix.
        if ("layout/module_chat_item_emoji_v2_0".equals(tag)) {
          return new ModuleChatItemEmojiV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_emoji_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMFRIEND: {
        if ("layout/module_chat_item_friend_0".equals(tag)) {
          return new ModuleChatItemFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMFRIENDREQUEST: {
        if ("layout/module_chat_item_friend_request_0".equals(tag)) {
          return new ModuleChatItemFriendRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_friend_request is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMFRIENDUSER: {
        if ("layout/module_chat_item_friend_user_0".equals(tag)) {
          return new ModuleChatItemFriendUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_friend_user is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMGIFTCOMBINE: {
        if ("layout/module_chat_item_gift_combine_0".equals(tag)) {
          return new ModuleChatItemGiftCombineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_gift_combine is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMHORIZONTALCONVERSATION: {
        if ("layout/module_chat_item_horizontal_conversation_0".equals(tag)) {
          return new ModuleChatItemHorizontalConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_horizontal_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMMESSAGETIPS: {
        if ("layout/module_chat_item_message_tips_0".equals(tag)) {
          return new ModuleChatItemMessageTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_message_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMMSGCENTERTIPS: {
        if ("layout/module_chat_item_msg_center_tips_0".equals(tag)) {
          return new ModuleChatItemMsgCenterTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_msg_center_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMMSGUNKNOW: {
        if ("layout/module_chat_item_msg_unknow_0".equals(tag)) {
          return new ModuleChatItemMsgUnknowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_msg_unknow is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMMSGVIOLATIONTIPS: {
        if ("layout/module_chat_item_msg_violation_tips_0".equals(tag)) {
          return new ModuleChatItemMsgViolationTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_msg_violation_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMRECEIVCEGIFT: {
        // Renaming this layout means changing this literal, the layout name in the message below,
        // and the matching key in InnerLayoutIdLookup together. Changing only one of them makes
        // every bind of this layout throw, or makes getLayoutId return 0.
        if ("layout/module_chat_item_receivce_gift_0".equals(tag)) {
          return new ModuleChatItemReceivceGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_receivce_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMRECEIVEAUDIO: {
        if ("layout/module_chat_item_receive_audio_0".equals(tag)) {
          return new ModuleChatItemReceiveAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_receive_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMRECEIVEORDERINVITATION: {
        if ("layout/module_chat_item_receive_order_invitation_0".equals(tag)) {
          return new ModuleChatItemReceiveOrderInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_receive_order_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMRECEIVERECHARGEINVITATION: {
        if ("layout/module_chat_item_receive_recharge_invitation_0".equals(tag)) {
          return new ModuleChatItemReceiveRechargeInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_receive_recharge_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMRECEIVERELATIONSHIP: {
        if ("layout/module_chat_item_receive_relationship_0".equals(tag)) {
          return new ModuleChatItemReceiveRelationshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_receive_relationship is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMRECEIVERELATIONSHIPSUCCESS: {
        if ("layout/module_chat_item_receive_relationship_success_0".equals(tag)) {
          return new ModuleChatItemReceiveRelationshipSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_receive_relationship_success is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMRECEIVESERVICEHELLOTEXT: {
        if ("layout/module_chat_item_receive_service_hello_text_0".equals(tag)) {
          return new ModuleChatItemReceiveServiceHelloTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_receive_service_hello_text is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMRECEIVESHAREROOM: {
        if ("layout/module_chat_item_receive_share_room_0".equals(tag)) {
          return new ModuleChatItemReceiveShareRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_receive_share_room is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMRECEIVETERMINATERELATIONSHIP: {
        if ("layout/module_chat_item_receive_terminate_relationship_0".equals(tag)) {
          return new ModuleChatItemReceiveTerminateRelationshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_receive_terminate_relationship is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMRECEIVETEXT: {
        if ("layout/module_chat_item_receive_text_0".equals(tag)) {
          return new ModuleChatItemReceiveTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_receive_text is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMRECEVICEIMAGE: {
        if ("layout/module_chat_item_recevice_image_0".equals(tag)) {
          // As in every case, nothing here checks the view's type or children before construction.
          // The tag string is the only test applied before the binding class takes the view.
          return new ModuleChatItemReceviceImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_recevice_image is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMSENDAUDIO: {
        if ("layout/module_chat_item_send_audio_0".equals(tag)) {
          return new ModuleChatItemSendAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_send_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMSENDGIFT: {
        if ("layout/module_chat_item_send_gift_0".equals(tag)) {
          return new ModuleChatItemSendGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_send_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMSENDIMAGEMESSAGE: {
        if ("layout/module_chat_item_send_image_message_0".equals(tag)) {
          return new ModuleChatItemSendImageMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_send_image_message is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMSENDRELATIONSHIP: {
        // This is the last case of this block, id 50. Id 51 finds no case here and yields null,
        // which is why getDataBinder sends it to bindLayoutBlock1 instead.
        if ("layout/module_chat_item_send_relationship_0".equals(tag)) {
          return new ModuleChatItemSendRelationshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_send_relationship is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above, such as 0, a negative number, or 51 to 63 when
    // this method is called directly. getDataBinder never sends such ids here, because it calls
    // this method only when (id - 1) / 50 is 0 for a positive id.
    return null;
  }

  /**
   * Handles local ids 51 to 63 under the same rule as bindLayoutBlock0: an exact tag match
   * constructs the binding, a mismatch throws IllegalArgumentException, and any other id,
   * including 1 to 50, leaves the switch and returns null.
   */
  public final ViewDataBinding bindLayoutBlock1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 51: getDataBinder reaches this case because (51 - 1) / 50 = 1.
      case  LAYOUT_MODULECHATITEMSENDRELATIONSHIPSUCCESS: {
        if ("layout/module_chat_item_send_relationship_success_0".equals(tag)) {
          return new ModuleChatItemSendRelationshipSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_send_relationship_success is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMSENDSHAREROOM: {
        if ("layout/module_chat_item_send_share_room_0".equals(tag)) {
          return new ModuleChatItemSendShareRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_send_share_room is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMSENDTERMINATERELATIONSHIP: {
        if ("layout/module_chat_item_send_terminate_relationship_0".equals(tag)) {
          return new ModuleChatItemSendTerminateRelationshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_send_terminate_relationship is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMSENDTEXT: {
        if ("layout/module_chat_item_send_text_0".equals(tag)) {
          return new ModuleChatItemSendTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_send_text is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMTERMINATEMESSAGETIPS: {
        if ("layout/module_chat_item_terminate_message_tips_0".equals(tag)) {
          return new ModuleChatItemTerminateMessageTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_terminate_message_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATITEMUSERCARD: {
        if ("layout/module_chat_item_user_card_0".equals(tag)) {
          return new ModuleChatItemUserCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_item_user_card is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATOFFICEHORIZONTALCONVERSATION: {
        if ("layout/module_chat_office_horizontal_conversation_0".equals(tag)) {
          return new ModuleChatOfficeHorizontalConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_office_horizontal_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMCHATFRAMENT: {
        // The expected tag is matched character for character, so this literal must stay identical
        // to the key in InnerLayoutIdLookup for the same layout.
        if ("layout/module_chat_room_chat_frament_0".equals(tag)) {
          return new ModuleChatRoomChatFramentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_room_chat_frament is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMITEMRECEVICEIMAGE: {
        if ("layout/module_chat_room_item_recevice_image_0".equals(tag)) {
          return new ModuleChatRoomItemReceviceImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_room_item_recevice_image is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMITEMSENDIMAGEMESSAGE: {
        if ("layout/module_chat_room_item_send_image_message_0".equals(tag)) {
          return new ModuleChatRoomItemSendImageMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chat_room_item_send_image_message is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULEROOMCHATITEMRECEIVETEXT: {
        if ("layout/module_room_chat_item_receive_text_0".equals(tag)) {
          return new ModuleRoomChatItemReceiveTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_room_chat_item_receive_text is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULEROOMCHATITEMSENDTEXT: {
        if ("layout/module_room_chat_item_send_text_0".equals(tag)) {
          return new ModuleRoomChatItemSendTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_room_chat_item_send_text is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULEROOMCHATITEMSHARE: {
        // Id 63 is the highest local id and the last case: (63 - 1) / 50 = 1 keeps it in this
        // block.
        if ("layout/module_room_chat_item_share_0".equals(tag)) {
          return new ModuleRoomChatItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_room_chat_item_share is invalid. Received: " + tag);
      }
    }
    // Every local id of 51 or more stored in INTERNAL_LAYOUT_ID_LOOKUP has a case above. Through
    // getDataBinder, this line is reached only if a larger id were put in the table without a
    // matching case here.
    return null;
  }

  /**
   * Binds a single root view. An unknown layout id returns null without reading the view at all. A
   * known id with a null tag throws RuntimeException, a known id with the wrong tag throws the
   * block's IllegalArgumentException, and otherwise the block returns the new binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout id not in the table gives 0
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are real entries, so a 0 from a miss skips directly to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known. view must not be null at this point, or getTag
      // throws NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with a plain RuntimeException, before any block runs. The
        // blocks themselves throw IllegalArgumentException only for a tag that is present but
        // different.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 ids, one binding method per block
      int methodIndex = (localizedLayoutId - 1) / 50;
      // For example, local id 1 gives (1 - 1) / 50 = 0 and id 50 gives 49 / 50 = 0, so both go to
      // bindLayoutBlock0. Id 51 gives 50 / 50 = 1 and id 63 gives 62 / 50 = 1, so both go to
      // bindLayoutBlock1. Subtracting 1 first is what keeps id 50 in block 0.
      if(methodIndex == 0) {
        return bindLayoutBlock0(component, view, localizedLayoutId, tag);
      }
      // Only two blocks exist. A methodIndex of 2 or more skips both ifs and ends at return null.
      if(methodIndex == 1) {
        return bindLayoutBlock1(component, view, localizedLayoutId, tag);
      }
    }
    // Returned for layout ids missing from the table, and for a methodIndex other than 0 or 1.
    return null;
  }

  /**
   * Binds a root made of several views. The layout is identified by layoutId, and only the first
   * view's tag is required to be present.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps the index 0 used below in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload: a missing layout id gives 0 and
    // leads to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and tags on the other views are not consulted. If
      // views[0] itself is null, getTag throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag fails here, just as in the single-view
        // overload.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Returned when the array is null or empty, when the layout id is not in the table, and when
    // no case above matches the local id.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id, undoing the string checks in the bind blocks.
   * It returns 0 both for a null tag and for a tag with no entry. For example,
   * "layout/module_chat_item_send_text_0" gives the layout id that INTERNAL_LAYOUT_ID_LOOKUP maps
   * to local id 54.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and return null, which would also give 0. This guard reaches
    // the same result without touching InnerLayoutIdLookup, so a null tag does not cause that
    // nested class to be initialised.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initialises that nested class and runs its
    // static block. The map is therefore built on the first call with a non-null tag, not when
    // this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Returning tmpVal directly for an unknown tag would
    // throw NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a numeric id through InnerBrLookup. SparseArray.get returns null for a key it does not
   * hold, and the table has only key 0, so only 0 yields a non-null string.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // tmpVal is passed back unchanged, null included, so callers must handle a null result for any
    // id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding new instances of four other mappers. Nothing is
   * cached, so two calls return different list and mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below, so the list never has to grow its backing
    // array.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The returned list keeps the order of these adds, with the androidx base adapters mapper
    // first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.calravio.common.DataBinderMapperImpl());
    result.add(new cn.calravio.gift.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a static nested class, it is
   * initialised on the first access to sKeys, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so convertBrIdToString returns this string for 0 and null for every
      // other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Each key is the exact literal that a bind-block case compares against. Each value is the
   * layout id that INTERNAL_LAYOUT_ID_LOOKUP turns into that case's local id. A layout added to
   * the switches but not here would still bind, yet getLayoutId would give 0 for its tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are compared with String.equals. A second put with the same key would silently replace
     * the earlier layout id, leaving one layout unreachable through getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Example trace: this key gives chat_fragment_face's layout id. INTERNAL_LAYOUT_ID_LOOKUP
      // turns that into local id 1, (1 - 1) / 50 = 0 selects bindLayoutBlock0, and the same string
      // passes that case's check, so a ChatFragmentFaceBindingImpl is built.
      sKeys.put("layout/chat_fragment_face_0", com.bralazo.chat.R.layout.chat_fragment_face);
      sKeys.put("layout/chat_fragment_gift_0", com.bralazo.chat.R.layout.chat_fragment_gift);
      sKeys.put("layout/chat_fragment_voice_0", com.bralazo.chat.R.layout.chat_fragment_voice);
      sKeys.put("layout/chat_input_layout_0", com.bralazo.chat.R.layout.chat_input_layout);
      sKeys.put("layout/module_chat_activity_add_friend_0", com.bralazo.chat.R.layout.module_chat_activity_add_friend);
      sKeys.put("layout/module_chat_activity_chat_0", com.bralazo.chat.R.layout.module_chat_activity_chat);
      sKeys.put("layout/module_chat_activity_friend_requests_0", com.bralazo.chat.R.layout.module_chat_activity_friend_requests);
      sKeys.put("layout/module_chat_activity_sayhello_preview_0", com.bralazo.chat.R.layout.module_chat_activity_sayhello_preview);
      sKeys.put("layout/module_chat_dialog_comm_his_0", com.bralazo.chat.R.layout.module_chat_dialog_comm_his);
      sKeys.put("layout/module_chat_dialog_comm_share_0", com.bralazo.chat.R.layout.module_chat_dialog_comm_share);
      sKeys.put("layout/module_chat_dialog_friend_apply_0", com.bralazo.chat.R.layout.module_chat_dialog_friend_apply);
      sKeys.put("layout/module_chat_dialog_gift_knapsack_0", com.bralazo.chat.R.layout.module_chat_dialog_gift_knapsack);
      sKeys.put("layout/module_chat_dialog_master_rating_0", com.bralazo.chat.R.layout.module_chat_dialog_master_rating);
      sKeys.put("layout/module_chat_dialog_master_rating_description_0", com.bralazo.chat.R.layout.module_chat_dialog_master_rating_description);
      sKeys.put("layout/module_chat_dialog_order_invitation_0", com.bralazo.chat.R.layout.module_chat_dialog_order_invitation);
      sKeys.put("layout/module_chat_dialog_order_invitation_confirm_0", com.bralazo.chat.R.layout.module_chat_dialog_order_invitation_confirm);
      sKeys.put("layout/module_chat_dialog_today_status_0", com.bralazo.chat.R.layout.module_chat_dialog_today_status);
      sKeys.put("layout/module_chat_fragment_conversation_0", com.bralazo.chat.R.layout.module_chat_fragment_conversation);
      sKeys.put("layout/module_chat_fragment_friend_list_0", com.bralazo.chat.R.layout.module_chat_fragment_friend_list);
      sKeys.put("layout/module_chat_fragment_message_center_0", com.bralazo.chat.R.layout.module_chat_fragment_message_center);
      sKeys.put("layout/module_chat_item_bannner_skill_0", com.bralazo.chat.R.layout.module_chat_item_bannner_skill);
      sKeys.put("layout/module_chat_item_conversation_0", com.bralazo.chat.R.layout.module_chat_item_conversation);
      sKeys.put("layout/module_chat_item_conversation_room_0", com.bralazo.chat.R.layout.module_chat_item_conversation_room);
      sKeys.put("layout/module_chat_item_conversation_room_share_0", com.bralazo.chat.R.layout.module_chat_item_conversation_room_share);
      sKeys.put("layout/module_chat_item_emoji_0", com.bralazo.chat.R.layout.module_chat_item_emoji);
      sKeys.put("layout/module_chat_item_emoji_v2_0", com.bralazo.chat.R.layout.module_chat_item_emoji_v2);
      sKeys.put("layout/module_chat_item_friend_0", com.bralazo.chat.R.layout.module_chat_item_friend);
      sKeys.put("layout/module_chat_item_friend_request_0", com.bralazo.chat.R.layout.module_chat_item_friend_request);
      sKeys.put("layout/module_chat_item_friend_user_0", com.bralazo.chat.R.layout.module_chat_item_friend_user);
      sKeys.put("layout/module_chat_item_gift_combine_0", com.bralazo.chat.R.layout.module_chat_item_gift_combine);
      sKeys.put("layout/module_chat_item_horizontal_conversation_0", com.bralazo.chat.R.layout.module_chat_item_horizontal_conversation);
      sKeys.put("layout/module_chat_item_message_tips_0", com.bralazo.chat.R.layout.module_chat_item_message_tips);
      sKeys.put("layout/module_chat_item_msg_center_tips_0", com.bralazo.chat.R.layout.module_chat_item_msg_center_tips);
      sKeys.put("layout/module_chat_item_msg_unknow_0", com.bralazo.chat.R.layout.module_chat_item_msg_unknow);
      sKeys.put("layout/module_chat_item_msg_violation_tips_0", com.bralazo.chat.R.layout.module_chat_item_msg_violation_tips);
      sKeys.put("layout/module_chat_item_receivce_gift_0", com.bralazo.chat.R.layout.module_chat_item_receivce_gift);
      sKeys.put("layout/module_chat_item_receive_audio_0", com.bralazo.chat.R.layout.module_chat_item_receive_audio);
      sKeys.put("layout/module_chat_item_receive_order_invitation_0", com.bralazo.chat.R.layout.module_chat_item_receive_order_invitation);
      sKeys.put("layout/module_chat_item_receive_recharge_invitation_0", com.bralazo.chat.R.layout.module_chat_item_receive_recharge_invitation);
      sKeys.put("layout/module_chat_item_receive_relationship_0", com.bralazo.chat.R.layout.module_chat_item_receive_relationship);
      sKeys.put("layout/module_chat_item_receive_relationship_success_0", com.bralazo.chat.R.layout.module_chat_item_receive_relationship_success);
      sKeys.put("layout/module_chat_item_receive_service_hello_text_0", com.bralazo.chat.R.layout.module_chat_item_receive_service_hello_text);
      sKeys.put("layout/module_chat_item_receive_share_room_0", com.bralazo.chat.R.layout.module_chat_item_receive_share_room);
      sKeys.put("layout/module_chat_item_receive_terminate_relationship_0", com.bralazo.chat.R.layout.module_chat_item_receive_terminate_relationship);
      sKeys.put("layout/module_chat_item_receive_text_0", com.bralazo.chat.R.layout.module_chat_item_receive_text);
      sKeys.put("layout/module_chat_item_recevice_image_0", com.bralazo.chat.R.layout.module_chat_item_recevice_image);
      sKeys.put("layout/module_chat_item_send_audio_0", com.bralazo.chat.R.layout.module_chat_item_send_audio);
      sKeys.put("layout/module_chat_item_send_gift_0", com.bralazo.chat.R.layout.module_chat_item_send_gift);
      sKeys.put("layout/module_chat_item_send_image_message_0", com.bralazo.chat.R.layout.module_chat_item_send_image_message);
      sKeys.put("layout/module_chat_item_send_relationship_0", com.bralazo.chat.R.layout.module_chat_item_send_relationship);
      // The local ids of the layouts from this entry onward, 51 to 63, are bound in
      // bindLayoutBlock1. The map itself keeps no notion of blocks, and its iteration order does
      // not follow the order of these puts.
      sKeys.put("layout/module_chat_item_send_relationship_success_0", com.bralazo.chat.R.layout.module_chat_item_send_relationship_success);
      sKeys.put("layout/module_chat_item_send_share_room_0", com.bralazo.chat.R.layout.module_chat_item_send_share_room);
      sKeys.put("layout/module_chat_item_send_terminate_relationship_0", com.bralazo.chat.R.layout.module_chat_item_send_terminate_relationship);
      sKeys.put("layout/module_chat_item_send_text_0", com.bralazo.chat.R.layout.module_chat_item_send_text);
      sKeys.put("layout/module_chat_item_terminate_message_tips_0", com.bralazo.chat.R.layout.module_chat_item_terminate_message_tips);
      sKeys.put("layout/module_chat_item_user_card_0", com.bralazo.chat.R.layout.module_chat_item_user_card);
      sKeys.put("layout/module_chat_office_horizontal_conversation_0", com.bralazo.chat.R.layout.module_chat_office_horizontal_conversation);
      sKeys.put("layout/module_chat_room_chat_frament_0", com.bralazo.chat.R.layout.module_chat_room_chat_frament);
      sKeys.put("layout/module_chat_room_item_recevice_image_0", com.bralazo.chat.R.layout.module_chat_room_item_recevice_image);
      sKeys.put("layout/module_chat_room_item_send_image_message_0", com.bralazo.chat.R.layout.module_chat_room_item_send_image_message);
      sKeys.put("layout/module_room_chat_item_receive_text_0", com.bralazo.chat.R.layout.module_room_chat_item_receive_text);
      sKeys.put("layout/module_room_chat_item_send_text_0", com.bralazo.chat.R.layout.module_room_chat_item_send_text);
      // This is the last of the 63 entries. Its local id of 63 is bound in bindLayoutBlock1 by the
      // final case there.
      sKeys.put("layout/module_room_chat_item_share_0", com.bralazo.chat.R.layout.module_room_chat_item_share);
    }
  }
}
