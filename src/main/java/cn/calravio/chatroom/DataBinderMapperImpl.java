/*
 * Maps each layout resource id listed here to a binding object, and maps a root tag string back to
 * its layout id. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a fixed internal
 * number from 1 to 176. getDataBinder then reads the root view's tag and picks one of four block
 * methods from that number. In that method, the matching case checks the tag before it constructs
 * the binding class. getLayoutId goes the other way, from tag to layout id, through a map in a
 * nested class that is filled on first use. convertBrIdToString and collectDependencies return a
 * one-entry name table and five further mappers.
 */
package cn.calravio.chatroom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.databinding.ChatInputFactionLayoutBindingImpl;
import cn.calravio.chatroom.databinding.ChatInputLayoutBindingImpl;
import cn.calravio.chatroom.databinding.CommonDanmuLayoutBindingImpl;
import cn.calravio.chatroom.databinding.DialogAuctionChujiaBindingImpl;
import cn.calravio.chatroom.databinding.DialogAuctionMemuBindingImpl;
import cn.calravio.chatroom.databinding.DialogAuctionMemuDijiaBindingImpl;
import cn.calravio.chatroom.databinding.DialogAuctionMemuJiajiaBindingImpl;
import cn.calravio.chatroom.databinding.DialogAuctionMemuPaipingBindingImpl;
import cn.calravio.chatroom.databinding.DialogAuctionMemuShichangBindingImpl;
import cn.calravio.chatroom.databinding.DialogAuctionMemuZidingyiBindingImpl;
import cn.calravio.chatroom.databinding.DialogAuctionRuleBindingImpl;
import cn.calravio.chatroom.databinding.DialogAuctionSuccBindingImpl;
import cn.calravio.chatroom.databinding.DialogBuyConfirmBindingImpl;
import cn.calravio.chatroom.databinding.DialogCapsuleGiftBindingImpl;
import cn.calravio.chatroom.databinding.DialogCasualGameSelectBindingImpl;
import cn.calravio.chatroom.databinding.DialogChartRoomConfirmPkBindingImpl;
import cn.calravio.chatroom.databinding.DialogChartRoomFirstChargeBindingImpl;
import cn.calravio.chatroom.databinding.DialogChartRoomPkBindingImpl;
import cn.calravio.chatroom.databinding.DialogChartRoomPkPanelBindingImpl;
import cn.calravio.chatroom.databinding.DialogChartRoomPkResultBindingImpl;
import cn.calravio.chatroom.databinding.DialogChartRoomWaitPkBindingImpl;
import cn.calravio.chatroom.databinding.DialogCommHisBindingImpl;
import cn.calravio.chatroom.databinding.DialogCommSettingsBindingImpl;
import cn.calravio.chatroom.databinding.DialogConnectionSettingsBindingImpl;
import cn.calravio.chatroom.databinding.DialogDispatchLevelUpgradeBindingImpl;
import cn.calravio.chatroom.databinding.DialogDistributionOrdersAnchoRecordBindingImpl;
import cn.calravio.chatroom.databinding.DialogDistributionOrdersGuestsRecordBindingImpl;
import cn.calravio.chatroom.databinding.DialogGuiZuiKaiTongBindingImpl;
import cn.calravio.chatroom.databinding.DialogGuiZuiListBindingImpl;
import cn.calravio.chatroom.databinding.DialogHourChartBindingImpl;
import cn.calravio.chatroom.databinding.DialogLuckyBagBindingImpl;
import cn.calravio.chatroom.databinding.DialogOrderAmountConfirmBindingImpl;
import cn.calravio.chatroom.databinding.DialogOrderAmountConfirmV2BindingImpl;
import cn.calravio.chatroom.databinding.DialogOrderMoneySetBindingImpl;
import cn.calravio.chatroom.databinding.DialogOrderMoneySetV2BindingImpl;
import cn.calravio.chatroom.databinding.DialogOrderRequestBindingImpl;
import cn.calravio.chatroom.databinding.DialogPasswordRedEnvelopeBindingImpl;
import cn.calravio.chatroom.databinding.DialogPasswordRedPacketDetailBindingImpl;
import cn.calravio.chatroom.databinding.DialogPasswordRedPacketRecordBindingImpl;
import cn.calravio.chatroom.databinding.DialogPasswordRedPacketResultBindingImpl;
import cn.calravio.chatroom.databinding.DialogPkChartRankBindingImpl;
import cn.calravio.chatroom.databinding.DialogPublishOrderBindingImpl;
import cn.calravio.chatroom.databinding.DialogPublishOrderMicListBindingImpl;
import cn.calravio.chatroom.databinding.DialogPublishOrderMicListPresideBindingImpl;
import cn.calravio.chatroom.databinding.DialogPublishOrderMicListPresideV2BindingImpl;
import cn.calravio.chatroom.databinding.DialogPublishOrderOperatingBindingImpl;
import cn.calravio.chatroom.databinding.DialogPublishOrderRecordBindingImpl;
import cn.calravio.chatroom.databinding.DialogPublishOrderV2BindingImpl;
import cn.calravio.chatroom.databinding.DialogReceivedInvitationOfRelastionshipBindingImpl;
import cn.calravio.chatroom.databinding.DialogReceivedInvitationOfRelativesBindingImpl;
import cn.calravio.chatroom.databinding.DialogRedEnvelopeBindingImpl;
import cn.calravio.chatroom.databinding.DialogRewardResultBindingImpl;
import cn.calravio.chatroom.databinding.DialogRobRedEnvelopeBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomAudiofrofileBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomDetailsBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomEmptymikeMenuBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomEncounterExplanationBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomEncounterItemGroupBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomEncounterItemRelationBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomEncounterItemRelationv2BindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomEncounterSelectionFailedBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomEncounterSelectionSueccessBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomEncounterSuccessBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomEstablishRelationshipBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomEstablishRelationshipTopteamBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomGamePalySettingsBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomGiftHisAllBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomInviteUseInfoBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomManageMenuBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomMembersBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomMoreBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomSettingsBindingImpl;
import cn.calravio.chatroom.databinding.DialogRoomUseInfoBindingImpl;
import cn.calravio.chatroom.databinding.DialogRylotteryDrawtimeItemBindingImpl;
import cn.calravio.chatroom.databinding.DialogTipBagBuyBindingImpl;
import cn.calravio.chatroom.databinding.DialogVariousListsBindingImpl;
import cn.calravio.chatroom.databinding.DialogVariousRuleBindingImpl;
import cn.calravio.chatroom.databinding.DilaogShieldingEffectBindingImpl;
import cn.calravio.chatroom.databinding.DistrbutionMikeCenterLayoutBindingImpl;
import cn.calravio.chatroom.databinding.DistributionResultDialogBindingImpl;
import cn.calravio.chatroom.databinding.DistributionResultListBindingImpl;
import cn.calravio.chatroom.databinding.FragmentGift2BindingImpl;
import cn.calravio.chatroom.databinding.FragmentGift3BindingImpl;
import cn.calravio.chatroom.databinding.FragmentGiftBindingImpl;
import cn.calravio.chatroom.databinding.FragmentMicListBindingImpl;
import cn.calravio.chatroom.databinding.FragmentOrderRequirementDescriptionBindingImpl;
import cn.calravio.chatroom.databinding.FragmentPlayingDetailsBindingImpl;
import cn.calravio.chatroom.databinding.FragmentRankingBindingImpl;
import cn.calravio.chatroom.databinding.FragmentRoomDetailsBindingImpl;
import cn.calravio.chatroom.databinding.GuiZhuListBindingImpl;
import cn.calravio.chatroom.databinding.ItemAuctionStepNormalBindingImpl;
import cn.calravio.chatroom.databinding.ItemAuctionStepOtherBindingImpl;
import cn.calravio.chatroom.databinding.ItemCategeryItemBindingImpl;
import cn.calravio.chatroom.databinding.ItemDistributionOrdersRecordBindingImpl;
import cn.calravio.chatroom.databinding.ItemDistrutionOrderStepBindingImpl;
import cn.calravio.chatroom.databinding.ItemDistrutionOrderStepV2BindingImpl;
import cn.calravio.chatroom.databinding.ItemFindBuddyCategeryItemBindingImpl;
import cn.calravio.chatroom.databinding.ItemFindCategeryItemBindingImpl;
import cn.calravio.chatroom.databinding.ItemGameLevelBindingImpl;
import cn.calravio.chatroom.databinding.ItemGameZoneBindingImpl;
import cn.calravio.chatroom.databinding.ItemGiftPageBindingImpl;
import cn.calravio.chatroom.databinding.ItemGiftViewBindingImpl;
import cn.calravio.chatroom.databinding.ItemHourChartBindingImpl;
import cn.calravio.chatroom.databinding.ItemOrdersRecordPeopleBindingImpl;
import cn.calravio.chatroom.databinding.ItemPasswordRedPacketPageBindingImpl;
import cn.calravio.chatroom.databinding.ItemPasswordRedPacketRecommendPlanBindingImpl;
import cn.calravio.chatroom.databinding.ItemPkTeamChartBindingImpl;
import cn.calravio.chatroom.databinding.ItemPublishOrderGameGategoryBindingImpl;
import cn.calravio.chatroom.databinding.ItemPublishOrderMicListBindingImpl;
import cn.calravio.chatroom.databinding.ItemPublishOrderMicListV2BindingImpl;
import cn.calravio.chatroom.databinding.ItemVariousBindingImpl;
import cn.calravio.chatroom.databinding.LayoutVoiceRoomFloatingViewBindingImpl;
import cn.calravio.chatroom.databinding.ListItemRewardBindingImpl;
import cn.calravio.chatroom.databinding.MainLayoutMiniFollowTouchBindingImpl;
import cn.calravio.chatroom.databinding.MicQueeBtnLayoutBindingImpl;
import cn.calravio.chatroom.databinding.ModuleCartroomDialogGiftRelativeTipsBindingImpl;
import cn.calravio.chatroom.databinding.ModuleCartroomDialogGiftWeekrankTipsBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogBringupBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogFurnaceBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogFurnaceResultBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogFurnaceRuleBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGift3BindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGiftBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGiftKnapsack2BindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGiftKnapsackBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogInteractionExpressionBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogSubjectTalkBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogSuccessfullySynthesizedBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogSynthesisGiftDescriptionBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogSynthesisGiftDescriptionV2BindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogSyntheticDetailsBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogSyntheticGiftBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomItemActivityBannerBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomItemAnchorAuditionBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomItemBottomBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomItemGiftBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomItemGiftKnapsackBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomItemGiftTipBannerBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomItemHeaderBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomItemInteractionExpressionBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomItemOrderCheckstandBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomPkOperationBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomRowItemGift3BindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomRowItemGiftBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomVoiceMikeItemBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomVoiceMikeListBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomVoiceMikeViewBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomVoicePkModelProressBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomActivityAuctionRoomBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomActivityChatroom2BindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomActivityChatroomBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomActivityDistributionOrdersBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomActivityDistributionOrdersV2BindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomActivityGameOrdersBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomActivityVoiceBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomActivitysMenuBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomCommonHeaderBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomDialogFukubukuroListBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomDialogFukubukuroListChildBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomDialogFukubukuroRecordBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomDialogFukubukuroRuleBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomItemAuctionOthermicBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomItemBringupBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomItemDialogFukubukuroDetailBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomItemFukubukuroRecordBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomItemFukubukuroRecordChildBindingImpl;
import cn.calravio.chatroom.databinding.ModuleEncoubterroomVoiceMikeViewBindingImpl;
import cn.calravio.chatroom.databinding.ModuleEncounterroomVoiceMikeListBindingImpl;
import cn.calravio.chatroom.databinding.PopNumKeyLayoutBindingImpl;
import cn.calravio.chatroom.databinding.PushOrderMiclistViewBindingImpl;
import cn.calravio.chatroom.databinding.ReportBindingImpl;
import cn.calravio.chatroom.databinding.ViewPasswordRedPacketEntryBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGift2BindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomItemOthermaiwei2BindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomItemOthermaiweiBindingImpl;
import cn.calravio.chatroom.databinding.ModuleChatroomItemOthermaiweiGameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 176 with no gaps and no repeats. Zero stays free as the "not found"
   * value of the lookup table. getDataBinder picks a bindingFor method by dividing the id into
   * blocks of 50, so a new layout takes the next free number and its case goes in the method for
   * its block. A new id 177 still lands in block 3, so its case belongs in bindingFor151To172. An
   * id of 201 would need a fifth block in the switch.
   */
  public static final int LAYOUT_CHATINPUTFACTIONLAYOUT = 1;

  /**
   * Like the other LAYOUT_ constants, this is a static final int set from a literal, which makes
   * it a compile-time constant. That is what lets it serve as a case label in the block switches.
   * Replacing the literal with a computed value would stop those switches from compiling. The
   * switches only ever see these numbers, never the R.layout values, so the case labels stay fixed
   * whatever numbers the resource table assigns.
   */
  public static final int LAYOUT_CHATINPUTLAYOUT = 2;

  public static final int LAYOUT_COMMONDANMULAYOUT = 3;

  public static final int LAYOUT_DIALOGAUCTIONCHUJIA = 4;

  /**
   * Ids 5 to 10 go to dialog_auction_memu and the five layouts whose names extend it. Each is a
   * distinct layout with its own tag and case. A view tagged for one of them is rejected with an
   * IllegalArgumentException if it is paired with another one's layout id.
   */
  public static final int LAYOUT_DIALOGAUCTIONMEMU = 5;

  public static final int LAYOUT_DIALOGAUCTIONMEMUDIJIA = 6;

  public static final int LAYOUT_DIALOGAUCTIONMEMUJIAJIA = 7;

  public static final int LAYOUT_DIALOGAUCTIONMEMUPAIPING = 8;

  public static final int LAYOUT_DIALOGAUCTIONMEMUSHICHANG = 9;

  public static final int LAYOUT_DIALOGAUCTIONMEMUZIDINGYI = 10;

  public static final int LAYOUT_DIALOGAUCTIONRULE = 11;

  public static final int LAYOUT_DIALOGAUCTIONSUCC = 12;

  public static final int LAYOUT_DIALOGBUYCONFIRM = 13;

  public static final int LAYOUT_DIALOGCAPSULEGIFT = 14;

  public static final int LAYOUT_DIALOGCASUALGAMESELECT = 15;

  public static final int LAYOUT_DIALOGCHARTROOMCONFIRMPK = 16;

  public static final int LAYOUT_DIALOGCHARTROOMFIRSTCHARGE = 17;

  public static final int LAYOUT_DIALOGCHARTROOMPK = 18;

  public static final int LAYOUT_DIALOGCHARTROOMPKPANEL = 19;

  public static final int LAYOUT_DIALOGCHARTROOMPKRESULT = 20;

  public static final int LAYOUT_DIALOGCHARTROOMWAITPK = 21;

  public static final int LAYOUT_DIALOGCOMMHIS = 22;

  public static final int LAYOUT_DIALOGCOMMSETTINGS = 23;

  public static final int LAYOUT_DIALOGCONNECTIONSETTINGS = 24;

  public static final int LAYOUT_DIALOGDISPATCHLEVELUPGRADE = 25;

  public static final int LAYOUT_DIALOGDISTRIBUTIONORDERSANCHORECORD = 26;

  public static final int LAYOUT_DIALOGDISTRIBUTIONORDERSGUESTSRECORD = 27;

  public static final int LAYOUT_DIALOGGUIZUIKAITONG = 28;

  public static final int LAYOUT_DIALOGGUIZUILIST = 29;

  public static final int LAYOUT_DIALOGHOURCHART = 30;

  public static final int LAYOUT_DIALOGLUCKYBAG = 31;

  public static final int LAYOUT_DIALOGORDERAMOUNTCONFIRM = 32;

  /**
   * A V2 layout is a separate resource with its own id, tag and binding class. Ids 32 and 33 have
   * no link in this mapper beyond sitting next to each other. No case falls back from one to the
   * other when a tag does not match.
   */
  public static final int LAYOUT_DIALOGORDERAMOUNTCONFIRMV2 = 33;

  public static final int LAYOUT_DIALOGORDERMONEYSET = 34;

  public static final int LAYOUT_DIALOGORDERMONEYSETV2 = 35;

  public static final int LAYOUT_DIALOGORDERREQUEST = 36;

  public static final int LAYOUT_DIALOGPASSWORDREDENVELOPE = 37;

  public static final int LAYOUT_DIALOGPASSWORDREDPACKETDETAIL = 38;

  public static final int LAYOUT_DIALOGPASSWORDREDPACKETRECORD = 39;

  public static final int LAYOUT_DIALOGPASSWORDREDPACKETRESULT = 40;

  public static final int LAYOUT_DIALOGPKCHARTRANK = 41;

  /**
   * Ids 42 to 48 are the layouts whose names start with dialog_publish_order. Their cases all sit
   * in bindingFor1To50, because (48 - 1) / 50 is still 0.
   */
  public static final int LAYOUT_DIALOGPUBLISHORDER = 42;

  public static final int LAYOUT_DIALOGPUBLISHORDERMICLIST = 43;

  public static final int LAYOUT_DIALOGPUBLISHORDERMICLISTPRESIDE = 44;

  public static final int LAYOUT_DIALOGPUBLISHORDERMICLISTPRESIDEV2 = 45;

  public static final int LAYOUT_DIALOGPUBLISHORDEROPERATING = 46;

  public static final int LAYOUT_DIALOGPUBLISHORDERRECORD = 47;

  public static final int LAYOUT_DIALOGPUBLISHORDERV2 = 48;

  public static final int LAYOUT_DIALOGRECEIVEDINVITATIONOFRELASTIONSHIP = 49;

  /**
   * 50 is the last id of the first block. getDataBinder computes (50 - 1) / 50 = 0 and routes it
   * to bindingFor1To50, where its case is the final one.
   */
  public static final int LAYOUT_DIALOGRECEIVEDINVITATIONOFRELATIVES = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1 sends it to bindingFor51To100. If its case were
   * moved into bindingFor1To50, dispatch would still reach bindingFor51To100, find no case there,
   * and return null.
   */
  public static final int LAYOUT_DIALOGREDENVELOPE = 51;

  public static final int LAYOUT_DIALOGREWARDRESULT = 52;

  public static final int LAYOUT_DIALOGROBREDENVELOPE = 53;

  public static final int LAYOUT_DIALOGROOMAUDIOFROFILE = 54;

  public static final int LAYOUT_DIALOGROOMDETAILS = 55;

  public static final int LAYOUT_DIALOGROOMEMPTYMIKEMENU = 56;

  public static final int LAYOUT_DIALOGROOMENCOUNTEREXPLANATION = 57;

  public static final int LAYOUT_DIALOGROOMENCOUNTERITEMGROUP = 58;

  public static final int LAYOUT_DIALOGROOMENCOUNTERITEMRELATION = 59;

  public static final int LAYOUT_DIALOGROOMENCOUNTERITEMRELATIONV2 = 60;

  public static final int LAYOUT_DIALOGROOMENCOUNTERSELECTIONFAILED = 61;

  public static final int LAYOUT_DIALOGROOMENCOUNTERSELECTIONSUECCESS = 62;

  public static final int LAYOUT_DIALOGROOMENCOUNTERSUCCESS = 63;

  public static final int LAYOUT_DIALOGROOMESTABLISHRELATIONSHIP = 64;

  public static final int LAYOUT_DIALOGROOMESTABLISHRELATIONSHIPTOPTEAM = 65;

  public static final int LAYOUT_DIALOGROOMGAMEPALYSETTINGS = 66;

  public static final int LAYOUT_DIALOGROOMGIFTHISALL = 67;

  public static final int LAYOUT_DIALOGROOMINVITEUSEINFO = 68;

  public static final int LAYOUT_DIALOGROOMMANAGEMENU = 69;

  public static final int LAYOUT_DIALOGROOMMEMBERS = 70;

  public static final int LAYOUT_DIALOGROOMMORE = 71;

  public static final int LAYOUT_DIALOGROOMSETTINGS = 72;

  public static final int LAYOUT_DIALOGROOMUSEINFO = 73;

  public static final int LAYOUT_DIALOGRYLOTTERYDRAWTIMEITEM = 74;

  public static final int LAYOUT_DIALOGTIPBAGBUY = 75;

  public static final int LAYOUT_DIALOGVARIOUSLISTS = 76;

  public static final int LAYOUT_DIALOGVARIOUSRULE = 77;

  public static final int LAYOUT_DILAOGSHIELDINGEFFECT = 78;

  public static final int LAYOUT_DISTRBUTIONMIKECENTERLAYOUT = 79;

  public static final int LAYOUT_DISTRIBUTIONRESULTDIALOG = 80;

  public static final int LAYOUT_DISTRIBUTIONRESULTLIST = 81;

  public static final int LAYOUT_FRAGMENTGIFT = 82;

  public static final int LAYOUT_FRAGMENTGIFT2 = 83;

  public static final int LAYOUT_FRAGMENTGIFT3 = 84;

  public static final int LAYOUT_FRAGMENTMICLIST = 85;

  public static final int LAYOUT_FRAGMENTORDERREQUIREMENTDESCRIPTION = 86;

  public static final int LAYOUT_FRAGMENTPLAYINGDETAILS = 87;

  public static final int LAYOUT_FRAGMENTRANKING = 88;

  public static final int LAYOUT_FRAGMENTROOMDETAILS = 89;

  /**
   * LAYOUT_GUIZHULIST (90) and LAYOUT_DIALOGGUIZUILIST (29) spell their names differently. The
   * mapper treats them as two unrelated layouts in two different blocks, each with its own literal
   * tag.
   */
  public static final int LAYOUT_GUIZHULIST = 90;

  public static final int LAYOUT_ITEMAUCTIONSTEPNORMAL = 91;

  public static final int LAYOUT_ITEMAUCTIONSTEPOTHER = 92;

  public static final int LAYOUT_ITEMCATEGERYITEM = 93;

  public static final int LAYOUT_ITEMDISTRIBUTIONORDERSRECORD = 94;

  public static final int LAYOUT_ITEMDISTRUTIONORDERSTEP = 95;

  public static final int LAYOUT_ITEMDISTRUTIONORDERSTEPV2 = 96;

  public static final int LAYOUT_ITEMFINDBUDDYCATEGERYITEM = 97;

  public static final int LAYOUT_ITEMFINDCATEGERYITEM = 98;

  public static final int LAYOUT_ITEMGAMELEVEL = 99;

  /**
   * 100 closes the second block, since (100 - 1) / 50 = 1. The next id, 101, gives (101 - 1) / 50
   * = 2 and moves on to bindingFor101To150.
   */
  public static final int LAYOUT_ITEMGAMEZONE = 100;

  public static final int LAYOUT_ITEMGIFTPAGE = 101;

  public static final int LAYOUT_ITEMGIFTVIEW = 102;

  public static final int LAYOUT_ITEMHOURCHART = 103;

  public static final int LAYOUT_ITEMORDERSRECORDPEOPLE = 104;

  public static final int LAYOUT_ITEMPASSWORDREDPACKETPAGE = 105;

  public static final int LAYOUT_ITEMPASSWORDREDPACKETRECOMMENDPLAN = 106;

  public static final int LAYOUT_ITEMPKTEAMCHART = 107;

  public static final int LAYOUT_ITEMPUBLISHORDERGAMEGATEGORY = 108;

  public static final int LAYOUT_ITEMPUBLISHORDERMICLIST = 109;

  public static final int LAYOUT_ITEMPUBLISHORDERMICLISTV2 = 110;

  public static final int LAYOUT_ITEMVARIOUS = 111;

  public static final int LAYOUT_LAYOUTVOICEROOMFLOATINGVIEW = 112;

  public static final int LAYOUT_LISTITEMREWARD = 113;

  public static final int LAYOUT_MAINLAYOUTMINIFOLLOWTOUCH = 114;

  public static final int LAYOUT_MICQUEEBTNLAYOUT = 115;

  public static final int LAYOUT_MODULECARTROOMDIALOGGIFTRELATIVETIPS = 116;

  public static final int LAYOUT_MODULECARTROOMDIALOGGIFTWEEKRANKTIPS = 117;

  public static final int LAYOUT_MODULECHARTROOMDIALOGBRINGUP = 118;

  public static final int LAYOUT_MODULECHARTROOMDIALOGFURNACE = 119;

  public static final int LAYOUT_MODULECHARTROOMDIALOGFURNACERESULT = 120;

  public static final int LAYOUT_MODULECHARTROOMDIALOGFURNACERULE = 121;

  public static final int LAYOUT_MODULECHARTROOMDIALOGGIFT = 122;

  public static final int LAYOUT_MODULECHARTROOMDIALOGGIFT3 = 123;

  public static final int LAYOUT_MODULECHARTROOMDIALOGGIFTKNAPSACK = 124;

  public static final int LAYOUT_MODULECHARTROOMDIALOGGIFTKNAPSACK2 = 125;

  public static final int LAYOUT_MODULECHARTROOMDIALOGINTERACTIONEXPRESSION = 126;

  public static final int LAYOUT_MODULECHARTROOMDIALOGSUBJECTTALK = 127;

  public static final int LAYOUT_MODULECHARTROOMDIALOGSUCCESSFULLYSYNTHESIZED = 128;

  public static final int LAYOUT_MODULECHARTROOMDIALOGSYNTHESISGIFTDESCRIPTION = 129;

  public static final int LAYOUT_MODULECHARTROOMDIALOGSYNTHESISGIFTDESCRIPTIONV2 = 130;

  public static final int LAYOUT_MODULECHARTROOMDIALOGSYNTHETICDETAILS = 131;

  public static final int LAYOUT_MODULECHARTROOMDIALOGSYNTHETICGIFT = 132;

  public static final int LAYOUT_MODULECHARTROOMITEMACTIVITYBANNER = 133;

  public static final int LAYOUT_MODULECHARTROOMITEMANCHORAUDITION = 134;

  public static final int LAYOUT_MODULECHARTROOMITEMBOTTOM = 135;

  public static final int LAYOUT_MODULECHARTROOMITEMGIFT = 136;

  public static final int LAYOUT_MODULECHARTROOMITEMGIFTKNAPSACK = 137;

  public static final int LAYOUT_MODULECHARTROOMITEMGIFTTIPBANNER = 138;

  public static final int LAYOUT_MODULECHARTROOMITEMHEADER = 139;

  public static final int LAYOUT_MODULECHARTROOMITEMINTERACTIONEXPRESSION = 140;

  public static final int LAYOUT_MODULECHARTROOMITEMORDERCHECKSTAND = 141;

  public static final int LAYOUT_MODULECHARTROOMPKOPERATION = 142;

  public static final int LAYOUT_MODULECHARTROOMROWITEMGIFT = 143;

  public static final int LAYOUT_MODULECHARTROOMROWITEMGIFT3 = 144;

  public static final int LAYOUT_MODULECHARTROOMVOICEMIKEITEM = 145;

  public static final int LAYOUT_MODULECHARTROOMVOICEMIKELIST = 146;

  public static final int LAYOUT_MODULECHARTROOMVOICEMIKEVIEW = 147;

  public static final int LAYOUT_MODULECHARTROOMVOICEPKMODELPRORESS = 148;

  public static final int LAYOUT_MODULECHATROOMACTIVITYAUCTIONROOM = 149;

  /**
   * 150 is the highest id in bindingFor101To150. 149 / 50 is 2 because integer division drops the
   * remainder 49.
   */
  public static final int LAYOUT_MODULECHATROOMACTIVITYCHATROOM = 150;

  /**
   * 151 starts the fourth block. Every id from 151 to 176 gives a quotient of 3, so 26 layouts
   * share bindingFor151To172.
   */
  public static final int LAYOUT_MODULECHATROOMACTIVITYCHATROOM2 = 151;

  public static final int LAYOUT_MODULECHATROOMACTIVITYDISTRIBUTIONORDERS = 152;

  public static final int LAYOUT_MODULECHATROOMACTIVITYDISTRIBUTIONORDERSV2 = 153;

  public static final int LAYOUT_MODULECHATROOMACTIVITYGAMEORDERS = 154;

  public static final int LAYOUT_MODULECHATROOMACTIVITYVOICE = 155;

  public static final int LAYOUT_MODULECHATROOMACTIVITYSMENU = 156;

  public static final int LAYOUT_MODULECHATROOMCOMMONHEADER = 157;

  public static final int LAYOUT_MODULECHATROOMDIALOGFUKUBUKUROLIST = 158;

  public static final int LAYOUT_MODULECHATROOMDIALOGFUKUBUKUROLISTCHILD = 159;

  public static final int LAYOUT_MODULECHATROOMDIALOGFUKUBUKURORECORD = 160;

  public static final int LAYOUT_MODULECHATROOMDIALOGFUKUBUKURORULE = 161;

  public static final int LAYOUT_MODULECHATROOMITEMAUCTIONOTHERMIC = 162;

  public static final int LAYOUT_MODULECHATROOMITEMBRINGUP = 163;

  public static final int LAYOUT_MODULECHATROOMITEMDIALOGFUKUBUKURODETAIL = 164;

  public static final int LAYOUT_MODULECHATROOMITEMFUKUBUKURORECORD = 165;

  public static final int LAYOUT_MODULECHATROOMITEMFUKUBUKURORECORDCHILD = 166;

  public static final int LAYOUT_MODULEENCOUBTERROOMVOICEMIKEVIEW = 167;

  public static final int LAYOUT_MODULEENCOUNTERROOMVOICEMIKELIST = 168;

  public static final int LAYOUT_POPNUMKEYLAYOUT = 169;

  public static final int LAYOUT_PUSHORDERMICLISTVIEW = 170;

  public static final int LAYOUT_REPORT = 171;

  public static final int LAYOUT_VIEWPASSWORDREDPACKETENTRY = 172;

  /**
   * Only a constant's value matters, not its place in this list. The value picks the block in
   * getDataBinder and has to be unique. If two layouts shared a value, their cases would be
   * duplicate labels in one switch and fail to compile. If instead the two cases sat in different
   * methods, dispatch would reach only one of them.
   */
  public static final int LAYOUT_MODULECHARTROOMDIALOGGIFT2 = 173;

  public static final int LAYOUT_MODULECHATROOMITEMOTHERMAIWEI2 = 174;

  public static final int LAYOUT_MODULECHATROOMITEMOTHERMAIWEI = 175;

  /**
   * 176 is also the layout count; both the SparseIntArray and the tag HashMap are sized with it.
   */
  public static final int LAYOUT_MODULECHATROOMITEMOTHERMAIWEIGAME = 176;

  /**
   * Keyed by R.layout resource id, with the internal LAYOUT_ constant as the value. The initial
   * capacity of 176 covers every entry put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(176);

  static {
    // This static block runs after the field initializer above, because static initializers run in
    // textual order. Written before the field's declaration, this simple-name use would be
    // rejected as an illegal forward reference. Each put pairs one resource id with one internal
    // number; here R.layout.chat_input_faction_layout is paired with 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_input_faction_layout, LAYOUT_CHATINPUTFACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_input_layout, LAYOUT_CHATINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_danmu_layout, LAYOUT_COMMONDANMULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auction_chujia, LAYOUT_DIALOGAUCTIONCHUJIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auction_memu, LAYOUT_DIALOGAUCTIONMEMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auction_memu_dijia, LAYOUT_DIALOGAUCTIONMEMUDIJIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auction_memu_jiajia, LAYOUT_DIALOGAUCTIONMEMUJIAJIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auction_memu_paiping, LAYOUT_DIALOGAUCTIONMEMUPAIPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auction_memu_shichang, LAYOUT_DIALOGAUCTIONMEMUSHICHANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auction_memu_zidingyi, LAYOUT_DIALOGAUCTIONMEMUZIDINGYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auction_rule, LAYOUT_DIALOGAUCTIONRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auction_succ, LAYOUT_DIALOGAUCTIONSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_confirm, LAYOUT_DIALOGBUYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_capsule_gift, LAYOUT_DIALOGCAPSULEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_casual_game_select, LAYOUT_DIALOGCASUALGAMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chart_room_confirm_pk, LAYOUT_DIALOGCHARTROOMCONFIRMPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chart_room_first_charge, LAYOUT_DIALOGCHARTROOMFIRSTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chart_room_pk, LAYOUT_DIALOGCHARTROOMPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chart_room_pk_panel, LAYOUT_DIALOGCHARTROOMPKPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chart_room_pk_result, LAYOUT_DIALOGCHARTROOMPKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chart_room_wait_pk, LAYOUT_DIALOGCHARTROOMWAITPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comm_his, LAYOUT_DIALOGCOMMHIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comm_settings, LAYOUT_DIALOGCOMMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connection_settings, LAYOUT_DIALOGCONNECTIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dispatch_level_upgrade, LAYOUT_DIALOGDISPATCHLEVELUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_distribution_orders_ancho_record, LAYOUT_DIALOGDISTRIBUTIONORDERSANCHORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_distribution_orders_guests_record, LAYOUT_DIALOGDISTRIBUTIONORDERSGUESTSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gui_zui_kai_tong, LAYOUT_DIALOGGUIZUIKAITONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gui_zui_list, LAYOUT_DIALOGGUIZUILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hour_chart, LAYOUT_DIALOGHOURCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lucky_bag, LAYOUT_DIALOGLUCKYBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_amount_confirm, LAYOUT_DIALOGORDERAMOUNTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_amount_confirm_v2, LAYOUT_DIALOGORDERAMOUNTCONFIRMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_money_set, LAYOUT_DIALOGORDERMONEYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_money_set_v2, LAYOUT_DIALOGORDERMONEYSETV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_request, LAYOUT_DIALOGORDERREQUEST);
    // dialog_password_red_envelope gets 37, while dialog_red_envelope further down gets 51. The
    // close names land in different blocks, so their cases live in different methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_red_envelope, LAYOUT_DIALOGPASSWORDREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_red_packet_detail, LAYOUT_DIALOGPASSWORDREDPACKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_red_packet_record, LAYOUT_DIALOGPASSWORDREDPACKETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_red_packet_result, LAYOUT_DIALOGPASSWORDREDPACKETRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pk_chart_rank, LAYOUT_DIALOGPKCHARTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_publish_order, LAYOUT_DIALOGPUBLISHORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_publish_order_mic_list, LAYOUT_DIALOGPUBLISHORDERMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_publish_order_mic_list_preside, LAYOUT_DIALOGPUBLISHORDERMICLISTPRESIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_publish_order_mic_list_preside_v2, LAYOUT_DIALOGPUBLISHORDERMICLISTPRESIDEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_publish_order_operating, LAYOUT_DIALOGPUBLISHORDEROPERATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_publish_order_record, LAYOUT_DIALOGPUBLISHORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_publish_order_v2, LAYOUT_DIALOGPUBLISHORDERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_received_invitation_of_relastionship, LAYOUT_DIALOGRECEIVEDINVITATIONOFRELASTIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_received_invitation_of_relatives, LAYOUT_DIALOGRECEIVEDINVITATIONOFRELATIVES);
    // Entries 50 and 51 sit on either side of the first block boundary, yet both go into the same
    // SparseIntArray. The table is flat; only the division in getDataBinder splits the ids into
    // blocks.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_envelope, LAYOUT_DIALOGREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_result, LAYOUT_DIALOGREWARDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rob_red_envelope, LAYOUT_DIALOGROBREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_audiofrofile, LAYOUT_DIALOGROOMAUDIOFROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_details, LAYOUT_DIALOGROOMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_emptymike_menu, LAYOUT_DIALOGROOMEMPTYMIKEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_encounter_explanation, LAYOUT_DIALOGROOMENCOUNTEREXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_encounter_item_group, LAYOUT_DIALOGROOMENCOUNTERITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_encounter_item_relation, LAYOUT_DIALOGROOMENCOUNTERITEMRELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_encounter_item_relationv2, LAYOUT_DIALOGROOMENCOUNTERITEMRELATIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_encounter_selection_failed, LAYOUT_DIALOGROOMENCOUNTERSELECTIONFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_encounter_selection_sueccess, LAYOUT_DIALOGROOMENCOUNTERSELECTIONSUECCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_encounter_success, LAYOUT_DIALOGROOMENCOUNTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_establish_relationship, LAYOUT_DIALOGROOMESTABLISHRELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_establish_relationship_topteam, LAYOUT_DIALOGROOMESTABLISHRELATIONSHIPTOPTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_game_paly_settings, LAYOUT_DIALOGROOMGAMEPALYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_gift_his_all, LAYOUT_DIALOGROOMGIFTHISALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_invite_use_info, LAYOUT_DIALOGROOMINVITEUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_manage_menu, LAYOUT_DIALOGROOMMANAGEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_members, LAYOUT_DIALOGROOMMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_more, LAYOUT_DIALOGROOMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_settings, LAYOUT_DIALOGROOMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_use_info, LAYOUT_DIALOGROOMUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rylottery_drawtime_item, LAYOUT_DIALOGRYLOTTERYDRAWTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_bag_buy, LAYOUT_DIALOGTIPBAGBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_various_lists, LAYOUT_DIALOGVARIOUSLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_various_rule, LAYOUT_DIALOGVARIOUSRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dilaog_shielding_effect, LAYOUT_DILAOGSHIELDINGEFFECT);
    // distrbution_mike_center_layout (79) and distribution_result_dialog (80) spell the shared
    // stem differently. Each key is the layout's resource id, so the spelling only matters in the
    // R.layout name and in the matching tag literal.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distrbution_mike_center_layout, LAYOUT_DISTRBUTIONMIKECENTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distribution_result_dialog, LAYOUT_DISTRIBUTIONRESULTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distribution_result_list, LAYOUT_DISTRIBUTIONRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift, LAYOUT_FRAGMENTGIFT);
    // SparseIntArray.put replaces the value when a key is already present. Distinct layout
    // resources have distinct ids, so each put here adds a new key. fragment_gift2 gets 83,
    // between fragment_gift at 82 and fragment_gift3 at 84.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift2, LAYOUT_FRAGMENTGIFT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift3, LAYOUT_FRAGMENTGIFT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mic_list, LAYOUT_FRAGMENTMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_requirement_description, LAYOUT_FRAGMENTORDERREQUIREMENTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playing_details, LAYOUT_FRAGMENTPLAYINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_details, LAYOUT_FRAGMENTROOMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gui_zhu_list, LAYOUT_GUIZHULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auction_step_normal, LAYOUT_ITEMAUCTIONSTEPNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auction_step_other, LAYOUT_ITEMAUCTIONSTEPOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_categery_item, LAYOUT_ITEMCATEGERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_distribution_orders_record, LAYOUT_ITEMDISTRIBUTIONORDERSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_distrution_order_step, LAYOUT_ITEMDISTRUTIONORDERSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_distrution_order_step_v2, LAYOUT_ITEMDISTRUTIONORDERSTEPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_buddy_categery_item, LAYOUT_ITEMFINDBUDDYCATEGERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_categery_item, LAYOUT_ITEMFINDCATEGERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_level, LAYOUT_ITEMGAMELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_zone, LAYOUT_ITEMGAMEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_page, LAYOUT_ITEMGIFTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_view, LAYOUT_ITEMGIFTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hour_chart, LAYOUT_ITEMHOURCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders_record_people, LAYOUT_ITEMORDERSRECORDPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_password_red_packet_page, LAYOUT_ITEMPASSWORDREDPACKETPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_password_red_packet_recommend_plan, LAYOUT_ITEMPASSWORDREDPACKETRECOMMENDPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pk_team_chart, LAYOUT_ITEMPKTEAMCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_order_game_gategory, LAYOUT_ITEMPUBLISHORDERGAMEGATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_order_mic_list, LAYOUT_ITEMPUBLISHORDERMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_order_mic_list_v2, LAYOUT_ITEMPUBLISHORDERMICLISTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_various, LAYOUT_ITEMVARIOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice_room_floating_view, LAYOUT_LAYOUTVOICEROOMFLOATINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_reward, LAYOUT_LISTITEMREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_layout_mini_follow_touch, LAYOUT_MAINLAYOUTMINIFOLLOWTOUCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mic_quee_btn_layout, LAYOUT_MICQUEEBTNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_cartroom_dialog_gift_relative_tips, LAYOUT_MODULECARTROOMDIALOGGIFTRELATIVETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_cartroom_dialog_gift_weekrank_tips, LAYOUT_MODULECARTROOMDIALOGGIFTWEEKRANKTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_bringup, LAYOUT_MODULECHARTROOMDIALOGBRINGUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_furnace, LAYOUT_MODULECHARTROOMDIALOGFURNACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_furnace_result, LAYOUT_MODULECHARTROOMDIALOGFURNACERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_furnace_rule, LAYOUT_MODULECHARTROOMDIALOGFURNACERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_gift, LAYOUT_MODULECHARTROOMDIALOGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_gift3, LAYOUT_MODULECHARTROOMDIALOGGIFT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_gift_knapsack, LAYOUT_MODULECHARTROOMDIALOGGIFTKNAPSACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_gift_knapsack2, LAYOUT_MODULECHARTROOMDIALOGGIFTKNAPSACK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_interaction_expression, LAYOUT_MODULECHARTROOMDIALOGINTERACTIONEXPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_subject_talk, LAYOUT_MODULECHARTROOMDIALOGSUBJECTTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_successfully_synthesized, LAYOUT_MODULECHARTROOMDIALOGSUCCESSFULLYSYNTHESIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_synthesis_gift_description, LAYOUT_MODULECHARTROOMDIALOGSYNTHESISGIFTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_synthesis_gift_description_v2, LAYOUT_MODULECHARTROOMDIALOGSYNTHESISGIFTDESCRIPTIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_synthetic_details, LAYOUT_MODULECHARTROOMDIALOGSYNTHETICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_synthetic_gift, LAYOUT_MODULECHARTROOMDIALOGSYNTHETICGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_item_activity_banner, LAYOUT_MODULECHARTROOMITEMACTIVITYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_item_anchor_audition, LAYOUT_MODULECHARTROOMITEMANCHORAUDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_item_bottom, LAYOUT_MODULECHARTROOMITEMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_item_gift, LAYOUT_MODULECHARTROOMITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_item_gift_knapsack, LAYOUT_MODULECHARTROOMITEMGIFTKNAPSACK);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups. A put whose key lands in the middle of the array shifts the
    // later entries along. That cost is paid once, while the class initializes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_item_gift_tip_banner, LAYOUT_MODULECHARTROOMITEMGIFTTIPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_item_header, LAYOUT_MODULECHARTROOMITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_item_interaction_expression, LAYOUT_MODULECHARTROOMITEMINTERACTIONEXPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_item_order_checkstand, LAYOUT_MODULECHARTROOMITEMORDERCHECKSTAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_pk_operation, LAYOUT_MODULECHARTROOMPKOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_row_item_gift, LAYOUT_MODULECHARTROOMROWITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_row_item_gift3, LAYOUT_MODULECHARTROOMROWITEMGIFT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_voice_mike_item, LAYOUT_MODULECHARTROOMVOICEMIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_voice_mike_list, LAYOUT_MODULECHARTROOMVOICEMIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_voice_mike_view, LAYOUT_MODULECHARTROOMVOICEMIKEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_voice_pk_model_proress, LAYOUT_MODULECHARTROOMVOICEPKMODELPRORESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_activity_auction_room, LAYOUT_MODULECHATROOMACTIVITYAUCTIONROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_activity_chatroom, LAYOUT_MODULECHATROOMACTIVITYCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_activity_chatroom2, LAYOUT_MODULECHATROOMACTIVITYCHATROOM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_activity_distribution_orders, LAYOUT_MODULECHATROOMACTIVITYDISTRIBUTIONORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_activity_distribution_orders_v2, LAYOUT_MODULECHATROOMACTIVITYDISTRIBUTIONORDERSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_activity_game_orders, LAYOUT_MODULECHATROOMACTIVITYGAMEORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_activity_voice, LAYOUT_MODULECHATROOMACTIVITYVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_activitys_menu, LAYOUT_MODULECHATROOMACTIVITYSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_common_header, LAYOUT_MODULECHATROOMCOMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_dialog_fukubukuro_list, LAYOUT_MODULECHATROOMDIALOGFUKUBUKUROLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_dialog_fukubukuro_list_child, LAYOUT_MODULECHATROOMDIALOGFUKUBUKUROLISTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_dialog_fukubukuro_record, LAYOUT_MODULECHATROOMDIALOGFUKUBUKURORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_dialog_fukubukuro_rule, LAYOUT_MODULECHATROOMDIALOGFUKUBUKURORULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_item_auction_othermic, LAYOUT_MODULECHATROOMITEMAUCTIONOTHERMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_item_bringup, LAYOUT_MODULECHATROOMITEMBRINGUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_item_dialog_fukubukuro_detail, LAYOUT_MODULECHATROOMITEMDIALOGFUKUBUKURODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_item_fukubukuro_record, LAYOUT_MODULECHATROOMITEMFUKUBUKURORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_item_fukubukuro_record_child, LAYOUT_MODULECHATROOMITEMFUKUBUKURORECORDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_encoubterroom_voice_mike_view, LAYOUT_MODULEENCOUBTERROOMVOICEMIKEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_encounterroom_voice_mike_list, LAYOUT_MODULEENCOUNTERROOMVOICEMIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_num_key_layout, LAYOUT_POPNUMKEYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.push_order_miclist_view, LAYOUT_PUSHORDERMICLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report, LAYOUT_REPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_password_red_packet_entry, LAYOUT_VIEWPASSWORDREDPACKETENTRY);
    // Values 173 to 176 go into the table like the rest. getDataBinder computes (173 - 1) / 50 = 3
    // for the first of them and (176 - 1) / 50 = 3 for the last, so all four reach
    // bindingFor151To172.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chartroom_dialog_gift2, LAYOUT_MODULECHARTROOMDIALOGGIFT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_item_othermaiwei2, LAYOUT_MODULECHATROOMITEMOTHERMAIWEI2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_item_othermaiwei, LAYOUT_MODULECHATROOMITEMOTHERMAIWEI);
    // After this line the array holds 176 pairs, the capacity given at construction, so it did not
    // need to grow while filling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_chatroom_item_othermaiwei_game, LAYOUT_MODULECHATROOMITEMOTHERMAIWEIGAME);
  }

  /**
   * Turns internal ids 1 to 50 into binding objects. The caller passes the internal id, not the
   * R.layout id, together with a tag that getDataBinder has already checked for null. The matching
   * case compares that tag with the one string its layout accepts and builds the binding on a
   * match. An id with no case here, such as 0 or 51, falls out of the switch and returns null.
   */
  public final ViewDataBinding bindingFor1To50(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The switch jumps straight to the case whose constant equals internalId. Every case in this
    // method ends in a return or a throw, so control never falls through into the next layout's
    // check.
    switch(internalId) {
      // Worked example: internal id 1 arrives here after getDataBinder looked up
      // R.layout.chat_input_faction_layout and computed (1 - 1) / 50 = 0.
      case  LAYOUT_CHATINPUTFACTIONLAYOUT: {
        // The literal comes first, so String.equals does the comparison. A tag of some other type,
        // such as an Integer, compares false and reaches the exception below instead of causing a
        // ClassCastException.
        if ("layout/chat_input_faction_layout_0".equals(tag)) {
          // Each match builds a new binding object around the given view and component. Nothing is
          // cached in this mapper, so two calls with the same view produce two separate objects.
          return new ChatInputFactionLayoutBindingImpl(component, view);
        }
        // A non-null tag that names a different layout ends up here. The message appends the
        // received tag through string concatenation. For example, a tag of
        // "layout/chat_input_layout_0" gives a message ending in that text, which shows which
        // layout the view was actually tagged for.
        throw new IllegalArgumentException("The tag for chat_input_faction_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATINPUTLAYOUT: {
        if ("layout/chat_input_layout_0".equals(tag)) {
          return new ChatInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_input_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONDANMULAYOUT: {
        if ("layout/common_danmu_layout_0".equals(tag)) {
          return new CommonDanmuLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_danmu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUCTIONCHUJIA: {
        if ("layout/dialog_auction_chujia_0".equals(tag)) {
          return new DialogAuctionChujiaBindingImpl(component, view);
        }
        // The same tag string is a key in LAYOUT_IDS_BY_TAG, mapped back to
        // R.layout.dialog_auction_chujia, so getLayoutId and this case agree on the name.
        throw new IllegalArgumentException("The tag for dialog_auction_chujia is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUCTIONMEMU: {
        if ("layout/dialog_auction_memu_0".equals(tag)) {
          return new DialogAuctionMemuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auction_memu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUCTIONMEMUDIJIA: {
        if ("layout/dialog_auction_memu_dijia_0".equals(tag)) {
          return new DialogAuctionMemuDijiaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auction_memu_dijia is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUCTIONMEMUJIAJIA: {
        if ("layout/dialog_auction_memu_jiajia_0".equals(tag)) {
          return new DialogAuctionMemuJiajiaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auction_memu_jiajia is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUCTIONMEMUPAIPING: {
        if ("layout/dialog_auction_memu_paiping_0".equals(tag)) {
          return new DialogAuctionMemuPaipingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auction_memu_paiping is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUCTIONMEMUSHICHANG: {
        if ("layout/dialog_auction_memu_shichang_0".equals(tag)) {
          return new DialogAuctionMemuShichangBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auction_memu_shichang is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUCTIONMEMUZIDINGYI: {
        if ("layout/dialog_auction_memu_zidingyi_0".equals(tag)) {
          return new DialogAuctionMemuZidingyiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auction_memu_zidingyi is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUCTIONRULE: {
        if ("layout/dialog_auction_rule_0".equals(tag)) {
          return new DialogAuctionRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auction_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUCTIONSUCC: {
        if ("layout/dialog_auction_succ_0".equals(tag)) {
          return new DialogAuctionSuccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auction_succ is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBUYCONFIRM: {
        if ("layout/dialog_buy_confirm_0".equals(tag)) {
          return new DialogBuyConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_buy_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCAPSULEGIFT: {
        if ("layout/dialog_capsule_gift_0".equals(tag)) {
          return new DialogCapsuleGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_capsule_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCASUALGAMESELECT: {
        if ("layout/dialog_casual_game_select_0".equals(tag)) {
          return new DialogCasualGameSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_casual_game_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHARTROOMCONFIRMPK: {
        if ("layout/dialog_chart_room_confirm_pk_0".equals(tag)) {
          return new DialogChartRoomConfirmPkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chart_room_confirm_pk is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHARTROOMFIRSTCHARGE: {
        if ("layout/dialog_chart_room_first_charge_0".equals(tag)) {
          return new DialogChartRoomFirstChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chart_room_first_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHARTROOMPK: {
        // Tags are compared as whole strings. "layout/dialog_chart_room_pk_panel_0" does not match
        // this case's literal even though the two share a prefix, so a panel tag paired with id 18
        // throws. The same panel tag paired with id 19 succeeds.
        if ("layout/dialog_chart_room_pk_0".equals(tag)) {
          return new DialogChartRoomPkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chart_room_pk is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHARTROOMPKPANEL: {
        if ("layout/dialog_chart_room_pk_panel_0".equals(tag)) {
          return new DialogChartRoomPkPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chart_room_pk_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHARTROOMPKRESULT: {
        if ("layout/dialog_chart_room_pk_result_0".equals(tag)) {
          return new DialogChartRoomPkResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chart_room_pk_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHARTROOMWAITPK: {
        if ("layout/dialog_chart_room_wait_pk_0".equals(tag)) {
          return new DialogChartRoomWaitPkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chart_room_wait_pk is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMHIS: {
        if ("layout/dialog_comm_his_0".equals(tag)) {
          return new DialogCommHisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comm_his is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMSETTINGS: {
        if ("layout/dialog_comm_settings_0".equals(tag)) {
          return new DialogCommSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comm_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECTIONSETTINGS: {
        if ("layout/dialog_connection_settings_0".equals(tag)) {
          return new DialogConnectionSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connection_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISPATCHLEVELUPGRADE: {
        if ("layout/dialog_dispatch_level_upgrade_0".equals(tag)) {
          return new DialogDispatchLevelUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dispatch_level_upgrade is invalid. Received: " + tag);
      }
      // The literal spells the layout name as it stands, with ancho_record, and the view's tag has
      // to match it character for character.
      case  LAYOUT_DIALOGDISTRIBUTIONORDERSANCHORECORD: {
        if ("layout/dialog_distribution_orders_ancho_record_0".equals(tag)) {
          return new DialogDistributionOrdersAnchoRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_distribution_orders_ancho_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISTRIBUTIONORDERSGUESTSRECORD: {
        if ("layout/dialog_distribution_orders_guests_record_0".equals(tag)) {
          return new DialogDistributionOrdersGuestsRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_distribution_orders_guests_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGUIZUIKAITONG: {
        if ("layout/dialog_gui_zui_kai_tong_0".equals(tag)) {
          return new DialogGuiZuiKaiTongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gui_zui_kai_tong is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGUIZUILIST: {
        if ("layout/dialog_gui_zui_list_0".equals(tag)) {
          return new DialogGuiZuiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gui_zui_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOURCHART: {
        if ("layout/dialog_hour_chart_0".equals(tag)) {
          return new DialogHourChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hour_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLUCKYBAG: {
        if ("layout/dialog_lucky_bag_0".equals(tag)) {
          return new DialogLuckyBagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lucky_bag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERAMOUNTCONFIRM: {
        if ("layout/dialog_order_amount_confirm_0".equals(tag)) {
          return new DialogOrderAmountConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_amount_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERAMOUNTCONFIRMV2: {
        if ("layout/dialog_order_amount_confirm_v2_0".equals(tag)) {
          return new DialogOrderAmountConfirmV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_amount_confirm_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERMONEYSET: {
        if ("layout/dialog_order_money_set_0".equals(tag)) {
          return new DialogOrderMoneySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_money_set is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERMONEYSETV2: {
        if ("layout/dialog_order_money_set_v2_0".equals(tag)) {
          return new DialogOrderMoneySetV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_money_set_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERREQUEST: {
        if ("layout/dialog_order_request_0".equals(tag)) {
          return new DialogOrderRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_request is invalid. Received: " + tag);
      }
      // Worked example: R.layout.dialog_password_red_envelope maps to 37, (37 - 1) / 50 = 0, and
      // this case builds DialogPasswordRedEnvelopeBindingImpl for the tag
      // "layout/dialog_password_red_envelope_0".
      case  LAYOUT_DIALOGPASSWORDREDENVELOPE: {
        if ("layout/dialog_password_red_envelope_0".equals(tag)) {
          return new DialogPasswordRedEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_password_red_envelope is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASSWORDREDPACKETDETAIL: {
        if ("layout/dialog_password_red_packet_detail_0".equals(tag)) {
          return new DialogPasswordRedPacketDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_password_red_packet_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASSWORDREDPACKETRECORD: {
        if ("layout/dialog_password_red_packet_record_0".equals(tag)) {
          return new DialogPasswordRedPacketRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_password_red_packet_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASSWORDREDPACKETRESULT: {
        if ("layout/dialog_password_red_packet_result_0".equals(tag)) {
          return new DialogPasswordRedPacketResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_password_red_packet_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPKCHARTRANK: {
        if ("layout/dialog_pk_chart_rank_0".equals(tag)) {
          return new DialogPkChartRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pk_chart_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUBLISHORDER: {
        if ("layout/dialog_publish_order_0".equals(tag)) {
          return new DialogPublishOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_publish_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUBLISHORDERMICLIST: {
        if ("layout/dialog_publish_order_mic_list_0".equals(tag)) {
          return new DialogPublishOrderMicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_publish_order_mic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUBLISHORDERMICLISTPRESIDE: {
        if ("layout/dialog_publish_order_mic_list_preside_0".equals(tag)) {
          return new DialogPublishOrderMicListPresideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_publish_order_mic_list_preside is invalid. Received: " + tag);
      }
      // The preside layout (44) and its v2 form (45) are separate cases. A tag ending in
      // "_preside_v2_0" only satisfies this one, and a tag ending in "_preside_0" only satisfies
      // the one above.
      case  LAYOUT_DIALOGPUBLISHORDERMICLISTPRESIDEV2: {
        if ("layout/dialog_publish_order_mic_list_preside_v2_0".equals(tag)) {
          return new DialogPublishOrderMicListPresideV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_publish_order_mic_list_preside_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUBLISHORDEROPERATING: {
        if ("layout/dialog_publish_order_operating_0".equals(tag)) {
          return new DialogPublishOrderOperatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_publish_order_operating is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUBLISHORDERRECORD: {
        if ("layout/dialog_publish_order_record_0".equals(tag)) {
          return new DialogPublishOrderRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_publish_order_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUBLISHORDERV2: {
        if ("layout/dialog_publish_order_v2_0".equals(tag)) {
          return new DialogPublishOrderV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_publish_order_v2 is invalid. Received: " + tag);
      }
      // Ids 49 and 50 share the start of their names, dialog_received_invitation_of_rel. Their
      // tags diverge after that, so neither case accepts the other's tag.
      case  LAYOUT_DIALOGRECEIVEDINVITATIONOFRELASTIONSHIP: {
        if ("layout/dialog_received_invitation_of_relastionship_0".equals(tag)) {
          return new DialogReceivedInvitationOfRelastionshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_received_invitation_of_relastionship is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECEIVEDINVITATIONOFRELATIVES: {
        if ("layout/dialog_received_invitation_of_relatives_0".equals(tag)) {
          return new DialogReceivedInvitationOfRelativesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_received_invitation_of_relatives is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. getDataBinder never sends such an id here,
    // because it calls this method only for ids 1 to 50, and each of those has a case. The method
    // is public, though, so a direct caller passing 0 or 60 gets null.
    return null;
  }

  /**
   * Covers internal ids 51 to 100 on the same terms as bindingFor1To50. For example, internal id
   * 80, from R.layout.distribution_result_dialog, gives (80 - 1) / 50 = 1 and arrives here. The
   * method is final, so a subclass cannot replace this block's cases while inheriting the others.
   */
  public final ViewDataBinding bindingFor51To100(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels run from 51 to 100 in order, but a switch does not depend on label order, so
    // moving a case within this method would not change behaviour.
    switch(internalId) {
      case  LAYOUT_DIALOGREDENVELOPE: {
        if ("layout/dialog_red_envelope_0".equals(tag)) {
          return new DialogRedEnvelopeBindingImpl(component, view);
        }
        // IllegalArgumentException is unchecked, so this method needs no throws clause. The
        // exception passes straight up through getDataBinder to whoever asked for the binding.
        throw new IllegalArgumentException("The tag for dialog_red_envelope is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDRESULT: {
        if ("layout/dialog_reward_result_0".equals(tag)) {
          return new DialogRewardResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROBREDENVELOPE: {
        if ("layout/dialog_rob_red_envelope_0".equals(tag)) {
          return new DialogRobRedEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rob_red_envelope is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMAUDIOFROFILE: {
        if ("layout/dialog_room_audiofrofile_0".equals(tag)) {
          return new DialogRoomAudiofrofileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_audiofrofile is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMDETAILS: {
        if ("layout/dialog_room_details_0".equals(tag)) {
          return new DialogRoomDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMEMPTYMIKEMENU: {
        if ("layout/dialog_room_emptymike_menu_0".equals(tag)) {
          return new DialogRoomEmptymikeMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_emptymike_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMENCOUNTEREXPLANATION: {
        if ("layout/dialog_room_encounter_explanation_0".equals(tag)) {
          return new DialogRoomEncounterExplanationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_encounter_explanation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMENCOUNTERITEMGROUP: {
        if ("layout/dialog_room_encounter_item_group_0".equals(tag)) {
          return new DialogRoomEncounterItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_encounter_item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMENCOUNTERITEMRELATION: {
        if ("layout/dialog_room_encounter_item_relation_0".equals(tag)) {
          return new DialogRoomEncounterItemRelationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_encounter_item_relation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMENCOUNTERITEMRELATIONV2: {
        // This literal has no underscore before v2, unlike names such as
        // dialog_order_amount_confirm_v2. The literal has to match the layout's name exactly, so a
        // tag written "layout/dialog_room_encounter_item_relation_v2_0" would be rejected here.
        if ("layout/dialog_room_encounter_item_relationv2_0".equals(tag)) {
          return new DialogRoomEncounterItemRelationv2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_encounter_item_relationv2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMENCOUNTERSELECTIONFAILED: {
        if ("layout/dialog_room_encounter_selection_failed_0".equals(tag)) {
          return new DialogRoomEncounterSelectionFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_encounter_selection_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMENCOUNTERSELECTIONSUECCESS: {
        if ("layout/dialog_room_encounter_selection_sueccess_0".equals(tag)) {
          return new DialogRoomEncounterSelectionSueccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_encounter_selection_sueccess is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMENCOUNTERSUCCESS: {
        if ("layout/dialog_room_encounter_success_0".equals(tag)) {
          return new DialogRoomEncounterSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_encounter_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMESTABLISHRELATIONSHIP: {
        if ("layout/dialog_room_establish_relationship_0".equals(tag)) {
          return new DialogRoomEstablishRelationshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_establish_relationship is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMESTABLISHRELATIONSHIPTOPTEAM: {
        if ("layout/dialog_room_establish_relationship_topteam_0".equals(tag)) {
          return new DialogRoomEstablishRelationshipTopteamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_establish_relationship_topteam is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMGAMEPALYSETTINGS: {
        if ("layout/dialog_room_game_paly_settings_0".equals(tag)) {
          return new DialogRoomGamePalySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_game_paly_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMGIFTHISALL: {
        if ("layout/dialog_room_gift_his_all_0".equals(tag)) {
          return new DialogRoomGiftHisAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_gift_his_all is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMINVITEUSEINFO: {
        if ("layout/dialog_room_invite_use_info_0".equals(tag)) {
          return new DialogRoomInviteUseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_invite_use_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMMANAGEMENU: {
        if ("layout/dialog_room_manage_menu_0".equals(tag)) {
          return new DialogRoomManageMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_manage_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMMEMBERS: {
        if ("layout/dialog_room_members_0".equals(tag)) {
          return new DialogRoomMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_members is invalid. Received: " + tag);
      }
      // Worked example: R.layout.dialog_room_more maps to 71, (71 - 1) / 50 = 1, and this case
      // returns DialogRoomMoreBindingImpl when the tag is "layout/dialog_room_more_0".
      case  LAYOUT_DIALOGROOMMORE: {
        if ("layout/dialog_room_more_0".equals(tag)) {
          return new DialogRoomMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMSETTINGS: {
        if ("layout/dialog_room_settings_0".equals(tag)) {
          return new DialogRoomSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMUSEINFO: {
        if ("layout/dialog_room_use_info_0".equals(tag)) {
          return new DialogRoomUseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_use_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRYLOTTERYDRAWTIMEITEM: {
        if ("layout/dialog_rylottery_drawtime_item_0".equals(tag)) {
          return new DialogRylotteryDrawtimeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rylottery_drawtime_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIPBAGBUY: {
        if ("layout/dialog_tip_bag_buy_0".equals(tag)) {
          return new DialogTipBagBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tip_bag_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVARIOUSLISTS: {
        if ("layout/dialog_various_lists_0".equals(tag)) {
          return new DialogVariousListsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_various_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVARIOUSRULE: {
        if ("layout/dialog_various_rule_0".equals(tag)) {
          return new DialogVariousRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_various_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_DILAOGSHIELDINGEFFECT: {
        if ("layout/dilaog_shielding_effect_0".equals(tag)) {
          return new DilaogShieldingEffectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dilaog_shielding_effect is invalid. Received: " + tag);
      }
      // Ids 79 and 80 spell their prefixes differently, distrbution and distribution. Each literal
      // follows its own layout's name, so the two cannot be swapped between cases.
      case  LAYOUT_DISTRBUTIONMIKECENTERLAYOUT: {
        if ("layout/distrbution_mike_center_layout_0".equals(tag)) {
          return new DistrbutionMikeCenterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for distrbution_mike_center_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DISTRIBUTIONRESULTDIALOG: {
        if ("layout/distribution_result_dialog_0".equals(tag)) {
          return new DistributionResultDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for distribution_result_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DISTRIBUTIONRESULTLIST: {
        if ("layout/distribution_result_list_0".equals(tag)) {
          return new DistributionResultListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for distribution_result_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFT: {
        if ("layout/fragment_gift_0".equals(tag)) {
          return new FragmentGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFT2: {
        // "layout/fragment_gift2_0" and "layout/fragment_gift_0" differ by one character. Because
        // equals needs the whole string, each of the three gift fragment layouts, ids 82, 83 and
        // 84, accepts only its own tag.
        if ("layout/fragment_gift2_0".equals(tag)) {
          return new FragmentGift2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFT3: {
        if ("layout/fragment_gift3_0".equals(tag)) {
          return new FragmentGift3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift3 is invalid. Received: " + tag);
      }
      // fragment_mic_list is one of four layouts with mic list in their names, ids 43, 85, 109 and
      // 170. They fall into four different blocks, one in each of the four methods, so changing
      // the cases for that group touches every block method.
      case  LAYOUT_FRAGMENTMICLIST: {
        if ("layout/fragment_mic_list_0".equals(tag)) {
          return new FragmentMicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERREQUIREMENTDESCRIPTION: {
        if ("layout/fragment_order_requirement_description_0".equals(tag)) {
          return new FragmentOrderRequirementDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_requirement_description is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYINGDETAILS: {
        if ("layout/fragment_playing_details_0".equals(tag)) {
          return new FragmentPlayingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playing_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKING: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new FragmentRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOMDETAILS: {
        if ("layout/fragment_room_details_0".equals(tag)) {
          return new FragmentRoomDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_details is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIZHULIST: {
        if ("layout/gui_zhu_list_0".equals(tag)) {
          return new GuiZhuListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gui_zhu_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUCTIONSTEPNORMAL: {
        if ("layout/item_auction_step_normal_0".equals(tag)) {
          return new ItemAuctionStepNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auction_step_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUCTIONSTEPOTHER: {
        if ("layout/item_auction_step_other_0".equals(tag)) {
          return new ItemAuctionStepOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auction_step_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGERYITEM: {
        if ("layout/item_categery_item_0".equals(tag)) {
          return new ItemCategeryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_categery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISTRIBUTIONORDERSRECORD: {
        if ("layout/item_distribution_orders_record_0".equals(tag)) {
          return new ItemDistributionOrdersRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_distribution_orders_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISTRUTIONORDERSTEP: {
        if ("layout/item_distrution_order_step_0".equals(tag)) {
          return new ItemDistrutionOrderStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_distrution_order_step is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISTRUTIONORDERSTEPV2: {
        if ("layout/item_distrution_order_step_v2_0".equals(tag)) {
          return new ItemDistrutionOrderStepV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_distrution_order_step_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBUDDYCATEGERYITEM: {
        if ("layout/item_find_buddy_categery_item_0".equals(tag)) {
          return new ItemFindBuddyCategeryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_buddy_categery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDCATEGERYITEM: {
        if ("layout/item_find_categery_item_0".equals(tag)) {
          return new ItemFindCategeryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_categery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMELEVEL: {
        if ("layout/item_game_level_0".equals(tag)) {
          return new ItemGameLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_level is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEZONE: {
        if ("layout/item_game_zone_0".equals(tag)) {
          return new ItemGameZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_zone is invalid. Received: " + tag);
      }
    }
    // As in the first block, each id getDataBinder routes here (51 to 100) has a case, so this
    // null can only be reached by a direct call with some other number.
    return null;
  }

  /**
   * Handles internal ids 101 to 150. For example, R.layout.module_chartroom_item_gift maps to 136,
   * (136 - 1) / 50 = 2, and case LAYOUT_MODULECHARTROOMITEMGIFT builds
   * ModuleChartroomItemGiftBindingImpl when the tag reads "layout/module_chartroom_item_gift_0".
   */
  public final ViewDataBinding bindingFor101To150(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMGIFTPAGE: {
        if ("layout/item_gift_page_0".equals(tag)) {
          return new ItemGiftPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTVIEW: {
        if ("layout/item_gift_view_0".equals(tag)) {
          return new ItemGiftViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOURCHART: {
        if ("layout/item_hour_chart_0".equals(tag)) {
          return new ItemHourChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hour_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSRECORDPEOPLE: {
        if ("layout/item_orders_record_people_0".equals(tag)) {
          return new ItemOrdersRecordPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_orders_record_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPASSWORDREDPACKETPAGE: {
        if ("layout/item_password_red_packet_page_0".equals(tag)) {
          return new ItemPasswordRedPacketPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_password_red_packet_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPASSWORDREDPACKETRECOMMENDPLAN: {
        if ("layout/item_password_red_packet_recommend_plan_0".equals(tag)) {
          return new ItemPasswordRedPacketRecommendPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_password_red_packet_recommend_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPKTEAMCHART: {
        if ("layout/item_pk_team_chart_0".equals(tag)) {
          return new ItemPkTeamChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_team_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUBLISHORDERGAMEGATEGORY: {
        if ("layout/item_publish_order_game_gategory_0".equals(tag)) {
          return new ItemPublishOrderGameGategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_order_game_gategory is invalid. Received: " + tag);
      }
      // Id 109 gives (109 - 1) / 50 = 2, so this mic list item lives in the third block. Its v2
      // form, id 110, is the next case and accepts only the tag that ends in "_v2_0".
      case  LAYOUT_ITEMPUBLISHORDERMICLIST: {
        if ("layout/item_publish_order_mic_list_0".equals(tag)) {
          return new ItemPublishOrderMicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_order_mic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUBLISHORDERMICLISTV2: {
        if ("layout/item_publish_order_mic_list_v2_0".equals(tag)) {
          return new ItemPublishOrderMicListV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_order_mic_list_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVARIOUS: {
        if ("layout/item_various_0".equals(tag)) {
          return new ItemVariousBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_various is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVOICEROOMFLOATINGVIEW: {
        if ("layout/layout_voice_room_floating_view_0".equals(tag)) {
          return new LayoutVoiceRoomFloatingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_voice_room_floating_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREWARD: {
        if ("layout/list_item_reward_0".equals(tag)) {
          return new ListItemRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINLAYOUTMINIFOLLOWTOUCH: {
        if ("layout/main_layout_mini_follow_touch_0".equals(tag)) {
          return new MainLayoutMiniFollowTouchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_layout_mini_follow_touch is invalid. Received: " + tag);
      }
      case  LAYOUT_MICQUEEBTNLAYOUT: {
        if ("layout/mic_quee_btn_layout_0".equals(tag)) {
          return new MicQueeBtnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mic_quee_btn_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECARTROOMDIALOGGIFTRELATIVETIPS: {
        if ("layout/module_cartroom_dialog_gift_relative_tips_0".equals(tag)) {
          return new ModuleCartroomDialogGiftRelativeTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_cartroom_dialog_gift_relative_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECARTROOMDIALOGGIFTWEEKRANKTIPS: {
        if ("layout/module_cartroom_dialog_gift_weekrank_tips_0".equals(tag)) {
          return new ModuleCartroomDialogGiftWeekrankTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_cartroom_dialog_gift_weekrank_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGBRINGUP: {
        if ("layout/module_chartroom_dialog_bringup_0".equals(tag)) {
          return new ModuleChartroomDialogBringupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_bringup is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGFURNACE: {
        if ("layout/module_chartroom_dialog_furnace_0".equals(tag)) {
          return new ModuleChartroomDialogFurnaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_furnace is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGFURNACERESULT: {
        if ("layout/module_chartroom_dialog_furnace_result_0".equals(tag)) {
          return new ModuleChartroomDialogFurnaceResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_furnace_result is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGFURNACERULE: {
        if ("layout/module_chartroom_dialog_furnace_rule_0".equals(tag)) {
          return new ModuleChartroomDialogFurnaceRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_furnace_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGGIFT: {
        if ("layout/module_chartroom_dialog_gift_0".equals(tag)) {
          return new ModuleChartroomDialogGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_gift is invalid. Received: " + tag);
      }
      // module_chartroom_dialog_gift (122) and gift3 (123) are handled here. gift2 has id 173,
      // which puts it in bindingFor151To172, so the three dialog gift layouts are split across two
      // methods.
      case  LAYOUT_MODULECHARTROOMDIALOGGIFT3: {
        if ("layout/module_chartroom_dialog_gift3_0".equals(tag)) {
          return new ModuleChartroomDialogGift3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_gift3 is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGGIFTKNAPSACK: {
        if ("layout/module_chartroom_dialog_gift_knapsack_0".equals(tag)) {
          return new ModuleChartroomDialogGiftKnapsackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_gift_knapsack is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGGIFTKNAPSACK2: {
        if ("layout/module_chartroom_dialog_gift_knapsack2_0".equals(tag)) {
          return new ModuleChartroomDialogGiftKnapsack2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_gift_knapsack2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGINTERACTIONEXPRESSION: {
        if ("layout/module_chartroom_dialog_interaction_expression_0".equals(tag)) {
          return new ModuleChartroomDialogInteractionExpressionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_interaction_expression is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGSUBJECTTALK: {
        if ("layout/module_chartroom_dialog_subject_talk_0".equals(tag)) {
          return new ModuleChartroomDialogSubjectTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_subject_talk is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGSUCCESSFULLYSYNTHESIZED: {
        if ("layout/module_chartroom_dialog_successfully_synthesized_0".equals(tag)) {
          return new ModuleChartroomDialogSuccessfullySynthesizedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_successfully_synthesized is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGSYNTHESISGIFTDESCRIPTION: {
        if ("layout/module_chartroom_dialog_synthesis_gift_description_0".equals(tag)) {
          return new ModuleChartroomDialogSynthesisGiftDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_synthesis_gift_description is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGSYNTHESISGIFTDESCRIPTIONV2: {
        if ("layout/module_chartroom_dialog_synthesis_gift_description_v2_0".equals(tag)) {
          return new ModuleChartroomDialogSynthesisGiftDescriptionV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_synthesis_gift_description_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGSYNTHETICDETAILS: {
        if ("layout/module_chartroom_dialog_synthetic_details_0".equals(tag)) {
          return new ModuleChartroomDialogSyntheticDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_synthetic_details is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMDIALOGSYNTHETICGIFT: {
        if ("layout/module_chartroom_dialog_synthetic_gift_0".equals(tag)) {
          return new ModuleChartroomDialogSyntheticGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_synthetic_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMITEMACTIVITYBANNER: {
        if ("layout/module_chartroom_item_activity_banner_0".equals(tag)) {
          return new ModuleChartroomItemActivityBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_item_activity_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMITEMANCHORAUDITION: {
        if ("layout/module_chartroom_item_anchor_audition_0".equals(tag)) {
          return new ModuleChartroomItemAnchorAuditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_item_anchor_audition is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMITEMBOTTOM: {
        if ("layout/module_chartroom_item_bottom_0".equals(tag)) {
          return new ModuleChartroomItemBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_item_bottom is invalid. Received: " + tag);
      }
      // The row item layouts at 143 and 144 are separate from this case.
      // "layout/module_chartroom_row_item_gift_0" does not equal
      // "layout/module_chartroom_item_gift_0", so a row item tag paired with id 136 throws.
      case  LAYOUT_MODULECHARTROOMITEMGIFT: {
        if ("layout/module_chartroom_item_gift_0".equals(tag)) {
          return new ModuleChartroomItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_item_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMITEMGIFTKNAPSACK: {
        if ("layout/module_chartroom_item_gift_knapsack_0".equals(tag)) {
          return new ModuleChartroomItemGiftKnapsackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_item_gift_knapsack is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMITEMGIFTTIPBANNER: {
        if ("layout/module_chartroom_item_gift_tip_banner_0".equals(tag)) {
          return new ModuleChartroomItemGiftTipBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_item_gift_tip_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMITEMHEADER: {
        if ("layout/module_chartroom_item_header_0".equals(tag)) {
          return new ModuleChartroomItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMITEMINTERACTIONEXPRESSION: {
        if ("layout/module_chartroom_item_interaction_expression_0".equals(tag)) {
          return new ModuleChartroomItemInteractionExpressionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_item_interaction_expression is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMITEMORDERCHECKSTAND: {
        if ("layout/module_chartroom_item_order_checkstand_0".equals(tag)) {
          return new ModuleChartroomItemOrderCheckstandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_item_order_checkstand is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMPKOPERATION: {
        if ("layout/module_chartroom_pk_operation_0".equals(tag)) {
          return new ModuleChartroomPkOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_pk_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMROWITEMGIFT: {
        if ("layout/module_chartroom_row_item_gift_0".equals(tag)) {
          return new ModuleChartroomRowItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_row_item_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMROWITEMGIFT3: {
        if ("layout/module_chartroom_row_item_gift3_0".equals(tag)) {
          return new ModuleChartroomRowItemGift3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_row_item_gift3 is invalid. Received: " + tag);
      }
      // Ids 145 to 147 are three voice mike layouts with separate cases. The encounter room
      // versions at 167 and 168 sit in the fourth block and accept only their own tags.
      case  LAYOUT_MODULECHARTROOMVOICEMIKEITEM: {
        if ("layout/module_chartroom_voice_mike_item_0".equals(tag)) {
          return new ModuleChartroomVoiceMikeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_voice_mike_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMVOICEMIKELIST: {
        if ("layout/module_chartroom_voice_mike_list_0".equals(tag)) {
          return new ModuleChartroomVoiceMikeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_voice_mike_list is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMVOICEMIKEVIEW: {
        if ("layout/module_chartroom_voice_mike_view_0".equals(tag)) {
          return new ModuleChartroomVoiceMikeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_voice_mike_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHARTROOMVOICEPKMODELPRORESS: {
        if ("layout/module_chartroom_voice_pk_model_proress_0".equals(tag)) {
          return new ModuleChartroomVoicePkModelProressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_voice_pk_model_proress is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMACTIVITYAUCTIONROOM: {
        if ("layout/module_chatroom_activity_auction_room_0".equals(tag)) {
          return new ModuleChatroomActivityAuctionRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_activity_auction_room is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMACTIVITYCHATROOM: {
        if ("layout/module_chatroom_activity_chatroom_0".equals(tag)) {
          return new ModuleChatroomActivityChatroomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_activity_chatroom is invalid. Received: " + tag);
      }
    }
    // Null here means there is no case for this id. That is different from a tag mismatch, which
    // throws inside the case. A caller can therefore tell an unhandled id (null) from a wrongly
    // tagged view (exception).
    return null;
  }

  /**
   * Same contract as bindingFor1To50, for internal ids 151 to 176. getDataBinder sends every id
   * from 151 to 200 here, so any id from 177 to 200 without a case here gets null.
   */
  public final ViewDataBinding bindingFor151To172(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 151 is the first in this block. Its layout name differs from id 150's only by the
      // trailing 2, and each has its own tag and binding class.
      case  LAYOUT_MODULECHATROOMACTIVITYCHATROOM2: {
        if ("layout/module_chatroom_activity_chatroom2_0".equals(tag)) {
          return new ModuleChatroomActivityChatroom2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_activity_chatroom2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMACTIVITYDISTRIBUTIONORDERS: {
        if ("layout/module_chatroom_activity_distribution_orders_0".equals(tag)) {
          return new ModuleChatroomActivityDistributionOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_activity_distribution_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMACTIVITYDISTRIBUTIONORDERSV2: {
        if ("layout/module_chatroom_activity_distribution_orders_v2_0".equals(tag)) {
          return new ModuleChatroomActivityDistributionOrdersV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_activity_distribution_orders_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMACTIVITYGAMEORDERS: {
        if ("layout/module_chatroom_activity_game_orders_0".equals(tag)) {
          return new ModuleChatroomActivityGameOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_activity_game_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMACTIVITYVOICE: {
        if ("layout/module_chatroom_activity_voice_0".equals(tag)) {
          return new ModuleChatroomActivityVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_activity_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMACTIVITYSMENU: {
        if ("layout/module_chatroom_activitys_menu_0".equals(tag)) {
          return new ModuleChatroomActivitysMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_activitys_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMCOMMONHEADER: {
        if ("layout/module_chatroom_common_header_0".equals(tag)) {
          return new ModuleChatroomCommonHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_common_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMDIALOGFUKUBUKUROLIST: {
        if ("layout/module_chatroom_dialog_fukubukuro_list_0".equals(tag)) {
          return new ModuleChatroomDialogFukubukuroListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_dialog_fukubukuro_list is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMDIALOGFUKUBUKUROLISTCHILD: {
        if ("layout/module_chatroom_dialog_fukubukuro_list_child_0".equals(tag)) {
          return new ModuleChatroomDialogFukubukuroListChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_dialog_fukubukuro_list_child is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMDIALOGFUKUBUKURORECORD: {
        if ("layout/module_chatroom_dialog_fukubukuro_record_0".equals(tag)) {
          return new ModuleChatroomDialogFukubukuroRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_dialog_fukubukuro_record is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMDIALOGFUKUBUKURORULE: {
        if ("layout/module_chatroom_dialog_fukubukuro_rule_0".equals(tag)) {
          return new ModuleChatroomDialogFukubukuroRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_dialog_fukubukuro_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMITEMAUCTIONOTHERMIC: {
        if ("layout/module_chatroom_item_auction_othermic_0".equals(tag)) {
          return new ModuleChatroomItemAuctionOthermicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_item_auction_othermic is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMITEMBRINGUP: {
        if ("layout/module_chatroom_item_bringup_0".equals(tag)) {
          return new ModuleChatroomItemBringupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_item_bringup is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMITEMDIALOGFUKUBUKURODETAIL: {
        if ("layout/module_chatroom_item_dialog_fukubukuro_detail_0".equals(tag)) {
          return new ModuleChatroomItemDialogFukubukuroDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_item_dialog_fukubukuro_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMITEMFUKUBUKURORECORD: {
        if ("layout/module_chatroom_item_fukubukuro_record_0".equals(tag)) {
          return new ModuleChatroomItemFukubukuroRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_item_fukubukuro_record is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMITEMFUKUBUKURORECORDCHILD: {
        if ("layout/module_chatroom_item_fukubukuro_record_child_0".equals(tag)) {
          return new ModuleChatroomItemFukubukuroRecordChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_item_fukubukuro_record_child is invalid. Received: " + tag);
      }
      // Ids 167 and 168 spell their prefixes differently, module_encoubterroom and
      // module_encounterroom. Each literal matches its own layout's name exactly, so the spellings
      // cannot be swapped between the two cases.
      case  LAYOUT_MODULEENCOUBTERROOMVOICEMIKEVIEW: {
        if ("layout/module_encoubterroom_voice_mike_view_0".equals(tag)) {
          return new ModuleEncoubterroomVoiceMikeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_encoubterroom_voice_mike_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULEENCOUNTERROOMVOICEMIKELIST: {
        if ("layout/module_encounterroom_voice_mike_list_0".equals(tag)) {
          return new ModuleEncounterroomVoiceMikeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_encounterroom_voice_mike_list is invalid. Received: " + tag);
      }
      case  LAYOUT_POPNUMKEYLAYOUT: {
        if ("layout/pop_num_key_layout_0".equals(tag)) {
          return new PopNumKeyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_num_key_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PUSHORDERMICLISTVIEW: {
        if ("layout/push_order_miclist_view_0".equals(tag)) {
          return new PushOrderMiclistViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for push_order_miclist_view is invalid. Received: " + tag);
      }
      // Worked example: R.layout.report maps to 171, (171 - 1) / 50 = 3, and this case accepts
      // only "layout/report_0". Any other non-null tag paired with that layout id throws.
      case  LAYOUT_REPORT: {
        if ("layout/report_0".equals(tag)) {
          return new ReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPASSWORDREDPACKETENTRY: {
        if ("layout/view_password_red_packet_entry_0".equals(tag)) {
          return new ViewPasswordRedPacketEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_password_red_packet_entry is invalid. Received: " + tag);
      }
      // Although it shares its name stem with ids 122 and 123, gift2 has id 173. It is therefore
      // handled in this method and not in bindingFor101To150.
      case  LAYOUT_MODULECHARTROOMDIALOGGIFT2: {
        if ("layout/module_chartroom_dialog_gift2_0".equals(tag)) {
          return new ModuleChartroomDialogGift2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chartroom_dialog_gift2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMITEMOTHERMAIWEI2: {
        if ("layout/module_chatroom_item_othermaiwei2_0".equals(tag)) {
          return new ModuleChatroomItemOthermaiwei2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_item_othermaiwei2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECHATROOMITEMOTHERMAIWEI: {
        if ("layout/module_chatroom_item_othermaiwei_0".equals(tag)) {
          return new ModuleChatroomItemOthermaiweiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_item_othermaiwei is invalid. Received: " + tag);
      }
      // 176 is the highest internal id. Its case is the last one in this method and in the mapper.
      case  LAYOUT_MODULECHATROOMITEMOTHERMAIWEIGAME: {
        if ("layout/module_chatroom_item_othermaiwei_game_0".equals(tag)) {
          return new ModuleChatroomItemOthermaiweiGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_chatroom_item_othermaiwei_game is invalid. Received: " + tag);
      }
    }
    // A direct call with an id from another block, such as 12, also returns null here. Nothing
    // forwards it to bindingFor1To50.
    return null;
  }

  /**
   * Builds the binding for one root view. For example, layoutId = R.layout.dialog_room_more gives
   * 71 from the table. The view's tag must be non-null, and (71 - 1) / 50 = 1 selects
   * bindingFor51To100. That method returns DialogRoomMoreBindingImpl if the tag is
   * "layout/dialog_room_more_0". A layout id that is not in the table yields null without the tag
   * being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup is a binary search over the 176 sorted keys, at most about eight comparisons,
    // since 256 is the first power of two above 176. A key that is not in the table comes back as
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids that are not in the table skip the tag check entirely. A view without a tag therefore
    // causes no error here when its layout is not one of these 176; the method returns null at the
    // bottom.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the block method and the case compare the same
      // object.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag raises a RuntimeException. This is distinct from
        // the IllegalArgumentException thrown later for a tag that is present but names another
        // layout.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split across methods in blocks of 50 internal ids
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers internal ids 1 to 50. Subtracting 1 first is what keeps 50 here: 50 /
        // 50 would be 1, but (50 - 1) / 50 is 0.
        case 0: {
          return bindingFor1To50(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers ids 51 to 100. For example, 100 gives 99 / 50 = 1.
        case 1: {
          return bindingFor51To100(component, view, localizedLayoutId, tag);
        }
        // Quotient 2 covers ids 101 to 150, such as 136 for module_chartroom_item_gift, where 135
        // / 50 = 2.
        case 2: {
          return bindingFor101To150(component, view, localizedLayoutId, tag);
        }
        // Quotient 3 covers ids 151 to 200, of which 151 to 176 have cases in the target method.
        case 3: {
          return bindingFor151To172(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids this mapper does not know. It would also be reached after the switch
    // for a quotient of 4 or more, which has no case. With the highest id at 176 the quotient tops
    // out at 175 / 50 = 3.
    return null;
  }

  /**
   * Looks up a layout id from a root tag, the reverse of the check each case makes. For example,
   * "layout/dialog_tip_bag_buy_0" returns R.layout.dialog_tip_bag_buy, while
   * "layout/dialog_tip_bag_buy_1" is not a key and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and find nothing, so the result would be 0 either way.
    // Returning early also leaves InnerLayoutIdLookup uninitialized, so a null tag does not
    // trigger building the 176-entry map.
    if (tag == null) {
      return 0;
    }
    // This read is the first use of InnerLayoutIdLookup, which runs its static block once; later
    // calls reuse the filled map. Java class initialization completes before any thread can read
    // the field, so every reader sees the full map.
    Integer tmpVal = InnerLayoutIdLookup.LAYOUT_IDS_BY_TAG.get(tag);
    // The null test has to come before unboxing: returning tmpVal directly for an unknown tag
    // would unbox null and throw NullPointerException. An unknown tag and a null tag both give 0,
    // so callers see a single value for "not found".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array. For a layout id in the table it
   * checks the first view's tag. Apart from the RuntimeException that check can throw, every path
   * ends in null, because no layout here is routed to a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test must come first, since reading length on a null array throws
    // NullPointerException. The length test then protects views[0] below from
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method, so unknown ids go straight to the null at the
    // end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Translates a binding-variable id to its name through InnerBrLookup. For example, 0 gives
   * "_all", while 5 gives null, which is what SparseArray.get returns for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.NAMES.get(localId);
  }

  /**
   * Returns five other mapper instances. A new list and new mapper objects are made on each call,
   * so callers do not share them between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 5 matches the five adds below, so the list does not grow while filling.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each class is written with its full package because all five share the simple name
    // DataBinderMapperImpl with this class. An import of any of them would clash with this class's
    // own name and fail to compile.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.calravio.common.DataBinderMapperImpl());
    result.add(new cn.calravio.gift.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The list keeps the order of these adds. Nothing in this method sorts or removes duplicates,
    // so a mapper added twice would appear twice.
    result.add(new com.bralazo.chat.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. As a nested static class it is
   * initialized on first use, not together with the outer class.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry put below.
     */
    public static final SparseArray<String> NAMES = new SparseArray<String>(1);

    static {
      // This is the table's only entry. A further variable would need its own put with a new id,
      // since a put on key 0 would replace "_all".
      NAMES.put(0, "_all");
    }
  }

  /**
   * Holder class, so the 176-entry map is built only when getLayoutId first touches it.
   * getDataBinder never uses this map.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are whole tag strings such as "layout/report_0". Values are R.layout ids, not the
     * internal numbers 1 to 176. Going from a tag to a binding takes this map and then
     * INTERNAL_LAYOUT_ID_LOOKUP, one after the other.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG;

    static {
      // An initial capacity of 176 rounds up to a table of 256 buckets, with a resize threshold of
      // 256 * 0.75 = 192. All 176 entries therefore fit without rehashing.
      LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(176);
      // This key is the same literal that case LAYOUT_CHATINPUTFACTIONLAYOUT compares against, so
      // a tag accepted by getDataBinder is also found here.
      LAYOUT_IDS_BY_TAG.put("layout/chat_input_faction_layout_0", R.layout.chat_input_faction_layout);
      LAYOUT_IDS_BY_TAG.put("layout/chat_input_layout_0", R.layout.chat_input_layout);
      LAYOUT_IDS_BY_TAG.put("layout/common_danmu_layout_0", R.layout.common_danmu_layout);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_auction_chujia_0", R.layout.dialog_auction_chujia);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_auction_memu_0", R.layout.dialog_auction_memu);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_auction_memu_dijia_0", R.layout.dialog_auction_memu_dijia);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_auction_memu_jiajia_0", R.layout.dialog_auction_memu_jiajia);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_auction_memu_paiping_0", R.layout.dialog_auction_memu_paiping);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_auction_memu_shichang_0", R.layout.dialog_auction_memu_shichang);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_auction_memu_zidingyi_0", R.layout.dialog_auction_memu_zidingyi);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_auction_rule_0", R.layout.dialog_auction_rule);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_auction_succ_0", R.layout.dialog_auction_succ);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_buy_confirm_0", R.layout.dialog_buy_confirm);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_capsule_gift_0", R.layout.dialog_capsule_gift);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_casual_game_select_0", R.layout.dialog_casual_game_select);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_chart_room_confirm_pk_0", R.layout.dialog_chart_room_confirm_pk);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_chart_room_first_charge_0", R.layout.dialog_chart_room_first_charge);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_chart_room_pk_0", R.layout.dialog_chart_room_pk);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_chart_room_pk_panel_0", R.layout.dialog_chart_room_pk_panel);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_chart_room_pk_result_0", R.layout.dialog_chart_room_pk_result);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_chart_room_wait_pk_0", R.layout.dialog_chart_room_wait_pk);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_comm_his_0", R.layout.dialog_comm_his);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_comm_settings_0", R.layout.dialog_comm_settings);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_connection_settings_0", R.layout.dialog_connection_settings);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_dispatch_level_upgrade_0", R.layout.dialog_dispatch_level_upgrade);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_distribution_orders_ancho_record_0", R.layout.dialog_distribution_orders_ancho_record);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_distribution_orders_guests_record_0", R.layout.dialog_distribution_orders_guests_record);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_gui_zui_kai_tong_0", R.layout.dialog_gui_zui_kai_tong);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_gui_zui_list_0", R.layout.dialog_gui_zui_list);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_hour_chart_0", R.layout.dialog_hour_chart);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_lucky_bag_0", R.layout.dialog_lucky_bag);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_order_amount_confirm_0", R.layout.dialog_order_amount_confirm);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_order_amount_confirm_v2_0", R.layout.dialog_order_amount_confirm_v2);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_order_money_set_0", R.layout.dialog_order_money_set);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_order_money_set_v2_0", R.layout.dialog_order_money_set_v2);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_order_request_0", R.layout.dialog_order_request);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_password_red_envelope_0", R.layout.dialog_password_red_envelope);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_password_red_packet_detail_0", R.layout.dialog_password_red_packet_detail);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_password_red_packet_record_0", R.layout.dialog_password_red_packet_record);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_password_red_packet_result_0", R.layout.dialog_password_red_packet_result);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_pk_chart_rank_0", R.layout.dialog_pk_chart_rank);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_publish_order_0", R.layout.dialog_publish_order);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_publish_order_mic_list_0", R.layout.dialog_publish_order_mic_list);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_publish_order_mic_list_preside_0", R.layout.dialog_publish_order_mic_list_preside);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_publish_order_mic_list_preside_v2_0", R.layout.dialog_publish_order_mic_list_preside_v2);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_publish_order_operating_0", R.layout.dialog_publish_order_operating);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_publish_order_record_0", R.layout.dialog_publish_order_record);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_publish_order_v2_0", R.layout.dialog_publish_order_v2);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_received_invitation_of_relastionship_0", R.layout.dialog_received_invitation_of_relastionship);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_received_invitation_of_relatives_0", R.layout.dialog_received_invitation_of_relatives);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_red_envelope_0", R.layout.dialog_red_envelope);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_reward_result_0", R.layout.dialog_reward_result);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_rob_red_envelope_0", R.layout.dialog_rob_red_envelope);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_audiofrofile_0", R.layout.dialog_room_audiofrofile);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_details_0", R.layout.dialog_room_details);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_emptymike_menu_0", R.layout.dialog_room_emptymike_menu);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_encounter_explanation_0", R.layout.dialog_room_encounter_explanation);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_encounter_item_group_0", R.layout.dialog_room_encounter_item_group);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_encounter_item_relation_0", R.layout.dialog_room_encounter_item_relation);
      // As in its case, this key has no underscore before v2. getLayoutId therefore finds
      // "layout/dialog_room_encounter_item_relationv2_0" but returns 0 for the form with "_v2".
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_encounter_item_relationv2_0", R.layout.dialog_room_encounter_item_relationv2);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_encounter_selection_failed_0", R.layout.dialog_room_encounter_selection_failed);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_encounter_selection_sueccess_0", R.layout.dialog_room_encounter_selection_sueccess);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_encounter_success_0", R.layout.dialog_room_encounter_success);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_establish_relationship_0", R.layout.dialog_room_establish_relationship);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_establish_relationship_topteam_0", R.layout.dialog_room_establish_relationship_topteam);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_game_paly_settings_0", R.layout.dialog_room_game_paly_settings);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_gift_his_all_0", R.layout.dialog_room_gift_his_all);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_invite_use_info_0", R.layout.dialog_room_invite_use_info);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_manage_menu_0", R.layout.dialog_room_manage_menu);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_members_0", R.layout.dialog_room_members);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_more_0", R.layout.dialog_room_more);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_settings_0", R.layout.dialog_room_settings);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_room_use_info_0", R.layout.dialog_room_use_info);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_rylottery_drawtime_item_0", R.layout.dialog_rylottery_drawtime_item);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_tip_bag_buy_0", R.layout.dialog_tip_bag_buy);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_various_lists_0", R.layout.dialog_various_lists);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_various_rule_0", R.layout.dialog_various_rule);
      LAYOUT_IDS_BY_TAG.put("layout/dilaog_shielding_effect_0", R.layout.dilaog_shielding_effect);
      LAYOUT_IDS_BY_TAG.put("layout/distrbution_mike_center_layout_0", R.layout.distrbution_mike_center_layout);
      LAYOUT_IDS_BY_TAG.put("layout/distribution_result_dialog_0", R.layout.distribution_result_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/distribution_result_list_0", R.layout.distribution_result_list);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_gift_0", R.layout.fragment_gift);
      // fragment_gift2 is a key of its own, next to fragment_gift and fragment_gift3. HashMap
      // compares whole strings, so none of the three keys can answer for another.
      LAYOUT_IDS_BY_TAG.put("layout/fragment_gift2_0", R.layout.fragment_gift2);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_gift3_0", R.layout.fragment_gift3);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_mic_list_0", R.layout.fragment_mic_list);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_order_requirement_description_0", R.layout.fragment_order_requirement_description);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_playing_details_0", R.layout.fragment_playing_details);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_room_details_0", R.layout.fragment_room_details);
      LAYOUT_IDS_BY_TAG.put("layout/gui_zhu_list_0", R.layout.gui_zhu_list);
      LAYOUT_IDS_BY_TAG.put("layout/item_auction_step_normal_0", R.layout.item_auction_step_normal);
      LAYOUT_IDS_BY_TAG.put("layout/item_auction_step_other_0", R.layout.item_auction_step_other);
      LAYOUT_IDS_BY_TAG.put("layout/item_categery_item_0", R.layout.item_categery_item);
      LAYOUT_IDS_BY_TAG.put("layout/item_distribution_orders_record_0", R.layout.item_distribution_orders_record);
      LAYOUT_IDS_BY_TAG.put("layout/item_distrution_order_step_0", R.layout.item_distrution_order_step);
      LAYOUT_IDS_BY_TAG.put("layout/item_distrution_order_step_v2_0", R.layout.item_distrution_order_step_v2);
      LAYOUT_IDS_BY_TAG.put("layout/item_find_buddy_categery_item_0", R.layout.item_find_buddy_categery_item);
      LAYOUT_IDS_BY_TAG.put("layout/item_find_categery_item_0", R.layout.item_find_categery_item);
      LAYOUT_IDS_BY_TAG.put("layout/item_game_level_0", R.layout.item_game_level);
      LAYOUT_IDS_BY_TAG.put("layout/item_game_zone_0", R.layout.item_game_zone);
      LAYOUT_IDS_BY_TAG.put("layout/item_gift_page_0", R.layout.item_gift_page);
      LAYOUT_IDS_BY_TAG.put("layout/item_gift_view_0", R.layout.item_gift_view);
      LAYOUT_IDS_BY_TAG.put("layout/item_hour_chart_0", R.layout.item_hour_chart);
      LAYOUT_IDS_BY_TAG.put("layout/item_orders_record_people_0", R.layout.item_orders_record_people);
      LAYOUT_IDS_BY_TAG.put("layout/item_password_red_packet_page_0", R.layout.item_password_red_packet_page);
      LAYOUT_IDS_BY_TAG.put("layout/item_password_red_packet_recommend_plan_0", R.layout.item_password_red_packet_recommend_plan);
      LAYOUT_IDS_BY_TAG.put("layout/item_pk_team_chart_0", R.layout.item_pk_team_chart);
      LAYOUT_IDS_BY_TAG.put("layout/item_publish_order_game_gategory_0", R.layout.item_publish_order_game_gategory);
      LAYOUT_IDS_BY_TAG.put("layout/item_publish_order_mic_list_0", R.layout.item_publish_order_mic_list);
      LAYOUT_IDS_BY_TAG.put("layout/item_publish_order_mic_list_v2_0", R.layout.item_publish_order_mic_list_v2);
      LAYOUT_IDS_BY_TAG.put("layout/item_various_0", R.layout.item_various);
      LAYOUT_IDS_BY_TAG.put("layout/layout_voice_room_floating_view_0", R.layout.layout_voice_room_floating_view);
      LAYOUT_IDS_BY_TAG.put("layout/list_item_reward_0", R.layout.list_item_reward);
      LAYOUT_IDS_BY_TAG.put("layout/main_layout_mini_follow_touch_0", R.layout.main_layout_mini_follow_touch);
      LAYOUT_IDS_BY_TAG.put("layout/mic_quee_btn_layout_0", R.layout.mic_quee_btn_layout);
      LAYOUT_IDS_BY_TAG.put("layout/module_cartroom_dialog_gift_relative_tips_0", R.layout.module_cartroom_dialog_gift_relative_tips);
      LAYOUT_IDS_BY_TAG.put("layout/module_cartroom_dialog_gift_weekrank_tips_0", R.layout.module_cartroom_dialog_gift_weekrank_tips);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_bringup_0", R.layout.module_chartroom_dialog_bringup);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_furnace_0", R.layout.module_chartroom_dialog_furnace);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_furnace_result_0", R.layout.module_chartroom_dialog_furnace_result);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_furnace_rule_0", R.layout.module_chartroom_dialog_furnace_rule);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_gift_0", R.layout.module_chartroom_dialog_gift);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_gift3_0", R.layout.module_chartroom_dialog_gift3);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_gift_knapsack_0", R.layout.module_chartroom_dialog_gift_knapsack);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_gift_knapsack2_0", R.layout.module_chartroom_dialog_gift_knapsack2);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_interaction_expression_0", R.layout.module_chartroom_dialog_interaction_expression);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_subject_talk_0", R.layout.module_chartroom_dialog_subject_talk);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_successfully_synthesized_0", R.layout.module_chartroom_dialog_successfully_synthesized);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_synthesis_gift_description_0", R.layout.module_chartroom_dialog_synthesis_gift_description);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_synthesis_gift_description_v2_0", R.layout.module_chartroom_dialog_synthesis_gift_description_v2);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_synthetic_details_0", R.layout.module_chartroom_dialog_synthetic_details);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_synthetic_gift_0", R.layout.module_chartroom_dialog_synthetic_gift);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_item_activity_banner_0", R.layout.module_chartroom_item_activity_banner);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_item_anchor_audition_0", R.layout.module_chartroom_item_anchor_audition);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_item_bottom_0", R.layout.module_chartroom_item_bottom);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_item_gift_0", R.layout.module_chartroom_item_gift);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_item_gift_knapsack_0", R.layout.module_chartroom_item_gift_knapsack);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_item_gift_tip_banner_0", R.layout.module_chartroom_item_gift_tip_banner);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_item_header_0", R.layout.module_chartroom_item_header);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_item_interaction_expression_0", R.layout.module_chartroom_item_interaction_expression);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_item_order_checkstand_0", R.layout.module_chartroom_item_order_checkstand);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_pk_operation_0", R.layout.module_chartroom_pk_operation);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_row_item_gift_0", R.layout.module_chartroom_row_item_gift);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_row_item_gift3_0", R.layout.module_chartroom_row_item_gift3);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_voice_mike_item_0", R.layout.module_chartroom_voice_mike_item);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_voice_mike_list_0", R.layout.module_chartroom_voice_mike_list);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_voice_mike_view_0", R.layout.module_chartroom_voice_mike_view);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_voice_pk_model_proress_0", R.layout.module_chartroom_voice_pk_model_proress);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_activity_auction_room_0", R.layout.module_chatroom_activity_auction_room);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_activity_chatroom_0", R.layout.module_chatroom_activity_chatroom);
      // HashMap.put replaces the value for a key that is already present, so each tag has to
      // appear once. Neighbouring keys here differ by at least one character, for example
      // "..._chatroom_0" on the line above and "..._chatroom2_0" on this line.
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_activity_chatroom2_0", R.layout.module_chatroom_activity_chatroom2);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_activity_distribution_orders_0", R.layout.module_chatroom_activity_distribution_orders);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_activity_distribution_orders_v2_0", R.layout.module_chatroom_activity_distribution_orders_v2);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_activity_game_orders_0", R.layout.module_chatroom_activity_game_orders);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_activity_voice_0", R.layout.module_chatroom_activity_voice);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_activitys_menu_0", R.layout.module_chatroom_activitys_menu);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_common_header_0", R.layout.module_chatroom_common_header);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_dialog_fukubukuro_list_0", R.layout.module_chatroom_dialog_fukubukuro_list);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_dialog_fukubukuro_list_child_0", R.layout.module_chatroom_dialog_fukubukuro_list_child);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_dialog_fukubukuro_record_0", R.layout.module_chatroom_dialog_fukubukuro_record);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_dialog_fukubukuro_rule_0", R.layout.module_chatroom_dialog_fukubukuro_rule);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_item_auction_othermic_0", R.layout.module_chatroom_item_auction_othermic);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_item_bringup_0", R.layout.module_chatroom_item_bringup);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_item_dialog_fukubukuro_detail_0", R.layout.module_chatroom_item_dialog_fukubukuro_detail);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_item_fukubukuro_record_0", R.layout.module_chatroom_item_fukubukuro_record);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_item_fukubukuro_record_child_0", R.layout.module_chatroom_item_fukubukuro_record_child);
      LAYOUT_IDS_BY_TAG.put("layout/module_encoubterroom_voice_mike_view_0", R.layout.module_encoubterroom_voice_mike_view);
      LAYOUT_IDS_BY_TAG.put("layout/module_encounterroom_voice_mike_list_0", R.layout.module_encounterroom_voice_mike_list);
      LAYOUT_IDS_BY_TAG.put("layout/pop_num_key_layout_0", R.layout.pop_num_key_layout);
      LAYOUT_IDS_BY_TAG.put("layout/push_order_miclist_view_0", R.layout.push_order_miclist_view);
      // Round trip: "layout/report_0" maps to R.layout.report. Passing that to getDataBinder leads
      // through internal id 171 and quotient 3 to ReportBindingImpl, provided the view carries the
      // same tag.
      LAYOUT_IDS_BY_TAG.put("layout/report_0", R.layout.report);
      LAYOUT_IDS_BY_TAG.put("layout/view_password_red_packet_entry_0", R.layout.view_password_red_packet_entry);
      LAYOUT_IDS_BY_TAG.put("layout/module_chartroom_dialog_gift2_0", R.layout.module_chartroom_dialog_gift2);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_item_othermaiwei2_0", R.layout.module_chatroom_item_othermaiwei2);
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_item_othermaiwei_0", R.layout.module_chatroom_item_othermaiwei);
      // With this put the map holds 176 entries. Up to 16 more tags would still fit before the
      // first resize.
      LAYOUT_IDS_BY_TAG.put("layout/module_chatroom_item_othermaiwei_game_0", R.layout.module_chatroom_item_othermaiwei_game);
    }
  }
}
