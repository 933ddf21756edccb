/*
 * Turns a view of one of this module's layouts into its binding object and translates between tag
 * strings, layout values and binding-variable names. getDataBinder maps the incoming layoutId to a
 * dense internal id from 1 to 201 through INTERNAL_LAYOUT_ID_LOOKUP. It rejects a view without a
 * tag and passes the call to one of five internalGetViewDataBinding helpers, chosen by (internalId
 * - 1) / 50. Each helper compares the tag with that layout's exact "layout/<name>_0" string and
 * either builds the matching BindingImpl or throws IllegalArgumentException. getLayoutId runs the
 * other way, from tag string to layout value, through InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup. All tables are filled once in static initializers, and the methods here
 * only read them.
 */
package cn.calravio.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.databinding.ActivityReceiverGiftListBindingImpl;
import cn.calravio.usercenter.databinding.ChangeRoomtypeListItemBindingImpl;
import cn.calravio.usercenter.databinding.ChangeRoomtypePageBindingImpl;
import cn.calravio.usercenter.databinding.GonghuiTaskDialogBindingImpl;
import cn.calravio.usercenter.databinding.ListItemReceiverGiftBindingImpl;
import cn.calravio.usercenter.databinding.ModuleFindBuddyGameItemBindingImpl;
import cn.calravio.usercenter.databinding.ModuleQiangdanDialogVoiceRecordBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUserInputTextDialogBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityAcccountManagerBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityAccountAndSecurityBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityAccountAndSecurityShowBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityBindInfoBankBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityBindPhoneBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityBindPhoneResultBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityDelAccountExplainBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityDelAccountSendCodeBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityDiamondAccountStatementBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityDistrubutionOrdersBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityEditCommonInfoBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityEditCommonMarkBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityEditCommonTextBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityFaceRecognitionBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityFriendPermissionBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGiftDetailBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGiftGetOrTransferListBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGiftManageBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGiftSendBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGiftSendDetailListItemBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGiftSendListItemBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGuildEditInfoBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGuildMemberListBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGuildRoomListBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityIdentityAuthenticationBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityMasterCenterBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityMasterSkillItemBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityMyCouponBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityNewFriendRecommendBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityNewMessageRemindBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityOfficialAnnouncementBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityOrderDetailsBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityOrderRecordBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityPersonalHomepageBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityPersonalInformationPermissionBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityPersonalizationRecommendBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityPlaceAnOrderGameDetailsBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityRealNameAuthenticationBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityRechargeBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityRoomCreateBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySayHelloTextAddBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySayhelloTextBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySayhelloTextEditBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySelectBankBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySetYinSiBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySkillAppraiseDetailsBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySkillEditContentBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySkillEditImageBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySkillEditVoiceBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySkillManageBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySkillSettingBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySystemMessageBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySystemPermissionManageBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityTeenagerModelBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityTeenagerModelPasswordAginBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityTeenagerModelPasswordBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityTradeUnionDetailsBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityUserBlockListBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityUserCircleRecordBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityUserDecorationBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityUserMyBackpackBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityUserinfoEditBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogFirstChargeBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogGuizuKaitongBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogOrderComfirmInviteBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogOrderComfirmInviteOldBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogOrderSkillAppraiseBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogRechargeSelectedBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogRoomAllocationBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogRoomLabelBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogRoomLabelv2BindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogSelectShiftRoomBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogSkillSubmitBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogUnfollowFragmentBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogUserAgreementBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogUserpageMoreBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogVoiceRecordBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogWithdrawAgreeementBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterEditSkillDetialsBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterEditSkillHomepageBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentAcceptOrderRecordBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentApplyWithdrawalDialogBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentBuyOrderBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentDialogSkillOrderBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentDiamondExchangeBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentGiftGetOrTransferBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentGiftSkillsBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyAcceptOrderBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyBuyGrabOrderBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyBuyOrderBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyChatBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyDiamondsBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyDynamicBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyIntegrateBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentOpenFragmentBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentRoomMemberApplyListBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentRoomMemberListBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentScrambleOrderRecordBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentSkillListDialogBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserCollectListBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserDecorationBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserFansListBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserFocusListBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserInfoBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserPageGiftWallBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserPageRlativesBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserPageSkillsBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserVisitorListBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentWaitingForReviewBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterGuildSettingJoinConditionBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderAlreadyAppraiseBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderAlreadyCompleteBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderAlreadyRefundBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderInHandBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderRefundingBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderUnderAppealBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderWaitAccpetBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderWaitAppraiseBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderWaitConfirmBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAccountBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBankBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBankFooterBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderAlreadyAppraiseBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderAlreadyCompleteBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderAlreadyRefundBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderChatBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderInHandBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderMasterRejectRefundBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderRefundingBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderUnderAppealBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderWaitAccpetBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderWaitAppraiseBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderWaitConfirmBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderWaitPayBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemDiamondAccountStatementBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemDiamondAccountStatementTitleBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemDiamondBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemDistrubutionOrderBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemDynamicGridImgBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemFocusBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemGenderLabelBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemGiftManageBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemGrabOrderBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemGuildMember2BindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemGuildMemberApplyBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemMyCouponBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemOfficialAnnouncementBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemOrderEmptyBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemRoomBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemRoomCollectBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemRoomLabelBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemRoomLabelV2BindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemRoomListBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSayHelloTextBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSayHelloTextFooterBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemScrambleOrderBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSelectCouponBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSelectCouponTitleBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSkillAppraiseBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSkillManageBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSquareBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSystemMessageBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemTradeUnionBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemTradeUnionDetailsMemberBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserBlockListBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserColletBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserDecorationBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserDecorationGiftBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserDecorationPropBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserFansBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserNewFriendsRecommendBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserPagePhotoBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserSelectPhotoBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserVisitorBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserpageGiftWallBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserpageSkillsBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterKillSimpleListItemBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterListItemGiftSendBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterOrderKillListItemBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterSelectCouponBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterSkillInfoListItemBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterTradeUnionUpdateInfoBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterUnionHallBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterUserInfoListItemBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterUserPageBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterUserPageRlativesItemAddBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterUserPageRlativesItemNormalBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterUserPageRlativesItemToplBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterUserPageRlativesItemXiangqinBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterUserSettingBindingImpl;
import cn.calravio.usercenter.databinding.ModuleUsercenterWithdrawCashBindingImpl;
import cn.calravio.usercenter.databinding.UpdateMusicDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides getDataBinder for a single view and for an array of views, plus getLayoutId,
 * convertBrIdToString and collectDependencies. The five public final internalGetViewDataBinding
 * methods split the per-layout work into blocks of fifty, and getDataBinder reaches them through
 * its methodIndex chain. Four things must agree for any layout: the int constant, the put in the
 * static block, the case in the right helper, and the key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 201 with no gaps, and 0 is never assigned. SparseIntArray.get
   * returns 0 for a missing key, so 0 can safely mean "not a layout of this module". Id 1 falls in
   * group (1 - 1) / 50 = 0, so its case has to stay in internalGetViewDataBinding0.
   */
  public static final int LAYOUT_ACTIVITYRECEIVERGIFTLIST = 1;

  public static final int LAYOUT_CHANGEROOMTYPELISTITEM = 2;

  public static final int LAYOUT_CHANGEROOMTYPEPAGE = 3;

  public static final int LAYOUT_GONGHUITASKDIALOG = 4;

  public static final int LAYOUT_LISTITEMRECEIVERGIFT = 5;

  public static final int LAYOUT_MODULEFINDBUDDYGAMEITEM = 6;

  public static final int LAYOUT_MODULEQIANGDANDIALOGVOICERECORD = 7;

  public static final int LAYOUT_MODULEUSERINPUTTEXTDIALOG = 8;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYACCCOUNTMANAGER = 9;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYACCOUNTANDSECURITY = 10;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYACCOUNTANDSECURITYSHOW = 11;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYBINDINFOBANK = 12;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYBINDPHONE = 13;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYBINDPHONERESULT = 14;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYDELACCOUNTEXPLAIN = 15;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYDELACCOUNTSENDCODE = 16;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYDIAMONDACCOUNTSTATEMENT = 17;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYDISTRUBUTIONORDERS = 18;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYEDITCOMMONINFO = 19;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYEDITCOMMONMARK = 20;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYEDITCOMMONTEXT = 21;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYFACERECOGNITION = 22;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYFRIENDPERMISSION = 23;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYGIFTDETAIL = 24;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYGIFTGETORTRANSFERLIST = 25;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYGIFTMANAGE = 26;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYGIFTSEND = 27;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYGIFTSENDDETAILLISTITEM = 28;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYGIFTSENDLISTITEM = 29;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYGUILDEDITINFO = 30;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYGUILDMEMBERLIST = 31;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYGUILDROOMLIST = 32;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYIDENTITYAUTHENTICATION = 33;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYMASTERCENTER = 34;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYMASTERSKILLITEM = 35;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYMYCOUPON = 36;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYNEWFRIENDRECOMMEND = 37;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYNEWMESSAGEREMIND = 38;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYOFFICIALANNOUNCEMENT = 39;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYORDERDETAILS = 40;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYORDERRECORD = 41;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYPERSONALHOMEPAGE = 42;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYPERSONALINFORMATIONPERMISSION = 43;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYPERSONALIZATIONRECOMMEND = 44;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYPLACEANORDERGAMEDETAILS = 45;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYREALNAMEAUTHENTICATION = 46;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYRECHARGE = 47;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYROOMCREATE = 48;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYSAYHELLOTEXTADD = 49;

  /**
   * 50 is the last id of group 0, because (50 - 1) / 50 = 49 / 50 = 0 in integer division. Raising
   * this value to 51 without moving its case would send lookups to internalGetViewDataBinding1.
   * That helper has no such case, so getDataBinder would quietly return null.
   */
  public static final int LAYOUT_MODULEUSERCENTERACTIVITYSAYHELLOTEXT = 50;

  /**
   * 51 is the first id of group 1, because (51 - 1) / 50 = 1. Its case sits at the top of
   * internalGetViewDataBinding1, even though the neighbouring sayhello_text layout (50) is handled
   * by the previous helper.
   */
  public static final int LAYOUT_MODULEUSERCENTERACTIVITYSAYHELLOTEXTEDIT = 51;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYSELECTBANK = 52;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYSETYINSI = 53;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYSKILLAPPRAISEDETAILS = 54;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYSKILLEDITCONTENT = 55;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYSKILLEDITIMAGE = 56;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYSKILLEDITVOICE = 57;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYSKILLMANAGE = 58;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYSKILLSETTING = 59;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYSYSTEMMESSAGE = 60;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYSYSTEMPERMISSIONMANAGE = 61;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYTEENAGERMODEL = 62;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYTEENAGERMODELPASSWORD = 63;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYTEENAGERMODELPASSWORDAGIN = 64;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYTRADEUNIONDETAILS = 65;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYTRADEUNIONDETAILSGUILDHEADER = 66;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYUSERBLOCKLIST = 67;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYUSERCIRCLERECORD = 68;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYUSERDECORATION = 69;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYUSERMYBACKPACK = 70;

  public static final int LAYOUT_MODULEUSERCENTERACTIVITYUSERINFOEDIT = 71;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGFIRSTCHARGE = 72;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGGUIZUKAITONG = 73;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGORDERCOMFIRMINVITE = 74;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGORDERCOMFIRMINVITEOLD = 75;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGORDERSKILLAPPRAISE = 76;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGRECHARGESELECTED = 77;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGROOMALLOCATION = 78;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGROOMLABEL = 79;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGROOMLABELV2 = 80;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGSELECTSHIFTROOM = 81;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGSKILLSUBMIT = 82;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGUNFOLLOWFRAGMENT = 83;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGUSERAGREEMENT = 84;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGUSERPAGEMORE = 85;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGVOICERECORD = 86;

  public static final int LAYOUT_MODULEUSERCENTERDIALOGWITHDRAWAGREEEMENT = 87;

  public static final int LAYOUT_MODULEUSERCENTEREDITSKILLDETIALS = 88;

  public static final int LAYOUT_MODULEUSERCENTEREDITSKILLHOMEPAGE = 89;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTACCEPTORDERRECORD = 90;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTAPPLYWITHDRAWALDIALOG = 91;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTBUYORDER = 92;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTDIALOGSKILLORDER = 93;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTDIAMONDEXCHANGE = 94;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTGIFTGETORTRANSFER = 95;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTGIFTSKILLS = 96;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTMYACCEPTORDER = 97;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTMYBUYGRABORDER = 98;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTMYBUYORDER = 99;

  /**
   * 100 closes group 1, because 99 / 50 = 1. Any constant added after it with a value of 101 or
   * more belongs to internalGetViewDataBinding2 or later.
   */
  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTMYCHAT = 100;

  /**
   * 101 opens group 2, because (101 - 1) / 50 = 2. Moving this case into
   * internalGetViewDataBinding1 would make getDataBinder return null for the layout, because
   * dispatch goes by number, not by where the case is written.
   */
  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTMYDIAMONDS = 101;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTMYDYNAMIC = 102;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTMYINTEGRATE = 103;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTOPENFRAGMENT = 104;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTROOMMEMBERAPPLYLIST = 105;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTROOMMEMBERLIST = 106;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTSCRAMBLEORDERRECORD = 107;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTSKILLLISTDIALOG = 108;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTUSERCOLLECTLIST = 109;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTUSERDECORATION = 110;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTUSERFANSLIST = 111;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTUSERFOCUSLIST = 112;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTUSERINFO = 113;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTUSERPAGEGIFTWALL = 114;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTUSERPAGERLATIVES = 115;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTUSERPAGESKILLS = 116;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTUSERVISITORLIST = 117;

  public static final int LAYOUT_MODULEUSERCENTERFRAGMENTWAITINGFORREVIEW = 118;

  public static final int LAYOUT_MODULEUSERCENTERGUILDSETTINGJOINCONDITION = 119;

  public static final int LAYOUT_MODULEUSERCENTERITEMACCEPTORDERALREADYAPPRAISE = 120;

  public static final int LAYOUT_MODULEUSERCENTERITEMACCEPTORDERALREADYCOMPLETE = 121;

  public static final int LAYOUT_MODULEUSERCENTERITEMACCEPTORDERALREADYREFUND = 122;

  public static final int LAYOUT_MODULEUSERCENTERITEMACCEPTORDERINHAND = 123;

  public static final int LAYOUT_MODULEUSERCENTERITEMACCEPTORDERREFUNDING = 124;

  public static final int LAYOUT_MODULEUSERCENTERITEMACCEPTORDERUNDERAPPEAL = 125;

  public static final int LAYOUT_MODULEUSERCENTERITEMACCEPTORDERWAITACCPET = 126;

  public static final int LAYOUT_MODULEUSERCENTERITEMACCEPTORDERWAITAPPRAISE = 127;

  public static final int LAYOUT_MODULEUSERCENTERITEMACCEPTORDERWAITCONFIRM = 128;

  public static final int LAYOUT_MODULEUSERCENTERITEMACCOUNT = 129;

  public static final int LAYOUT_MODULEUSERCENTERITEMBANK = 130;

  public static final int LAYOUT_MODULEUSERCENTERITEMBANKFOOTER = 131;

  public static final int LAYOUT_MODULEUSERCENTERITEMBUYORDERALREADYAPPRAISE = 132;

  public static final int LAYOUT_MODULEUSERCENTERITEMBUYORDERALREADYCOMPLETE = 133;

  public static final int LAYOUT_MODULEUSERCENTERITEMBUYORDERALREADYREFUND = 134;

  public static final int LAYOUT_MODULEUSERCENTERITEMBUYORDERCHAT = 135;

  public static final int LAYOUT_MODULEUSERCENTERITEMBUYORDERINHAND = 136;

  public static final int LAYOUT_MODULEUSERCENTERITEMBUYORDERMASTERREJECTREFUND = 137;

  public static final int LAYOUT_MODULEUSERCENTERITEMBUYORDERREFUNDING = 138;

  public static final int LAYOUT_MODULEUSERCENTERITEMBUYORDERUNDERAPPEAL = 139;

  public static final int LAYOUT_MODULEUSERCENTERITEMBUYORDERWAITACCPET = 140;

  public static final int LAYOUT_MODULEUSERCENTERITEMBUYORDERWAITAPPRAISE = 141;

  public static final int LAYOUT_MODULEUSERCENTERITEMBUYORDERWAITCONFIRM = 142;

  public static final int LAYOUT_MODULEUSERCENTERITEMBUYORDERWAITPAY = 143;

  public static final int LAYOUT_MODULEUSERCENTERITEMDIAMOND = 144;

  public static final int LAYOUT_MODULEUSERCENTERITEMDIAMONDACCOUNTSTATEMENT = 145;

  public static final int LAYOUT_MODULEUSERCENTERITEMDIAMONDACCOUNTSTATEMENTTITLE = 146;

  public static final int LAYOUT_MODULEUSERCENTERITEMDISTRUBUTIONORDER = 147;

  public static final int LAYOUT_MODULEUSERCENTERITEMDYNAMICGRIDIMG = 148;

  public static final int LAYOUT_MODULEUSERCENTERITEMFOCUS = 149;

  /**
   * 150 closes group 2, because 149 / 50 = 2. The next id, 151, gives exactly 3.
   */
  public static final int LAYOUT_MODULEUSERCENTERITEMGENDERLABEL = 150;

  /**
   * 151 opens group 3, because 150 / 50 = 3.
   */
  public static final int LAYOUT_MODULEUSERCENTERITEMGIFTMANAGE = 151;

  public static final int LAYOUT_MODULEUSERCENTERITEMGRABORDER = 152;

  public static final int LAYOUT_MODULEUSERCENTERITEMGUILDMEMBER2 = 153;

  public static final int LAYOUT_MODULEUSERCENTERITEMGUILDMEMBERAPPLY = 154;

  public static final int LAYOUT_MODULEUSERCENTERITEMMYCOUPON = 155;

  public static final int LAYOUT_MODULEUSERCENTERITEMOFFICIALANNOUNCEMENT = 156;

  public static final int LAYOUT_MODULEUSERCENTERITEMORDEREMPTY = 157;

  public static final int LAYOUT_MODULEUSERCENTERITEMROOM = 158;

  public static final int LAYOUT_MODULEUSERCENTERITEMROOMCOLLECT = 159;

  public static final int LAYOUT_MODULEUSERCENTERITEMROOMLABEL = 160;

  public static final int LAYOUT_MODULEUSERCENTERITEMROOMLABELV2 = 161;

  public static final int LAYOUT_MODULEUSERCENTERITEMROOMLIST = 162;

  public static final int LAYOUT_MODULEUSERCENTERITEMSAYHELLOTEXT = 163;

  public static final int LAYOUT_MODULEUSERCENTERITEMSAYHELLOTEXTFOOTER = 164;

  public static final int LAYOUT_MODULEUSERCENTERITEMSCRAMBLEORDER = 165;

  public static final int LAYOUT_MODULEUSERCENTERITEMSELECTCOUPON = 166;

  public static final int LAYOUT_MODULEUSERCENTERITEMSELECTCOUPONTITLE = 167;

  public static final int LAYOUT_MODULEUSERCENTERITEMSKILLAPPRAISE = 168;

  public static final int LAYOUT_MODULEUSERCENTERITEMSKILLMANAGE = 169;

  public static final int LAYOUT_MODULEUSERCENTERITEMSQUARE = 170;

  public static final int LAYOUT_MODULEUSERCENTERITEMSYSTEMMESSAGE = 171;

  public static final int LAYOUT_MODULEUSERCENTERITEMTRADEUNION = 172;

  public static final int LAYOUT_MODULEUSERCENTERITEMTRADEUNIONDETAILSMEMBER = 173;

  public static final int LAYOUT_MODULEUSERCENTERITEMUSERBLOCKLIST = 174;

  public static final int LAYOUT_MODULEUSERCENTERITEMUSERCOLLET = 175;

  public static final int LAYOUT_MODULEUSERCENTERITEMUSERDECORATION = 176;

  public static final int LAYOUT_MODULEUSERCENTERITEMUSERDECORATIONGIFT = 177;

  public static final int LAYOUT_MODULEUSERCENTERITEMUSERDECORATIONPROP = 178;

  public static final int LAYOUT_MODULEUSERCENTERITEMUSERFANS = 179;

  public static final int LAYOUT_MODULEUSERCENTERITEMUSERNEWFRIENDSRECOMMEND = 180;

  public static final int LAYOUT_MODULEUSERCENTERITEMUSERPAGEPHOTO = 181;

  public static final int LAYOUT_MODULEUSERCENTERITEMUSERSELECTPHOTO = 182;

  public static final int LAYOUT_MODULEUSERCENTERITEMUSERVISITOR = 183;

  public static final int LAYOUT_MODULEUSERCENTERITEMUSERPAGEGIFTWALL = 184;

  public static final int LAYOUT_MODULEUSERCENTERITEMUSERPAGESKILLS = 185;

  public static final int LAYOUT_MODULEUSERCENTERKILLSIMPLELISTITEM = 186;

  public static final int LAYOUT_MODULEUSERCENTERLISTITEMGIFTSEND = 187;

  public static final int LAYOUT_MODULEUSERCENTERORDERKILLLISTITEM = 188;

  public static final int LAYOUT_MODULEUSERCENTERSELECTCOUPON = 189;

  public static final int LAYOUT_MODULEUSERCENTERSKILLINFOLISTITEM = 190;

  public static final int LAYOUT_MODULEUSERCENTERTRADEUNIONUPDATEINFO = 191;

  public static final int LAYOUT_MODULEUSERCENTERUNIONHALL = 192;

  public static final int LAYOUT_MODULEUSERCENTERUSERINFOLISTITEM = 193;

  public static final int LAYOUT_MODULEUSERCENTERUSERPAGE = 194;

  public static final int LAYOUT_MODULEUSERCENTERUSERPAGERLATIVESITEMADD = 195;

  public static final int LAYOUT_MODULEUSERCENTERUSERPAGERLATIVESITEMNORMAL = 196;

  public static final int LAYOUT_MODULEUSERCENTERUSERPAGERLATIVESITEMTOPL = 197;

  public static final int LAYOUT_MODULEUSERCENTERUSERPAGERLATIVESITEMXIANGQIN = 198;

  public static final int LAYOUT_MODULEUSERCENTERUSERSETTING = 199;

  /**
   * 200 is the last id of group 3, because 199 / 50 = 3. It is also the last value a full block of
   * fifty can hold before the final helper.
   */
  public static final int LAYOUT_MODULEUSERCENTERWITHDRAWCASH = 200;

  /**
   * 201 is the only id in group 4, because 200 / 50 = 4. A new layout numbered 202 to 250 would
   * also land in internalGetViewDataBinding4 and needs a case there. An id of 251 would give 5,
   * and getDataBinder has no branch for 5.
   */
  public static final int LAYOUT_UPDATEMUSICDIALOG = 201;

  /**
   * Keys are the layout values that arrive as layoutId; values are the internal ids above. The
   * argument 201 is the initial capacity and matches the number of puts in the static block. A
   * missing key reads back as 0, which getDataBinder treats as "not mine".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(201);

  static {
    // This block runs once, when the class is initialized. The field is already assigned by then
    // because it is declared earlier in the text, and Java runs static initializers in textual
    // order. A layout with no put here makes getDataBinder return null for its views, even if its
    // case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receiver_gift_list, LAYOUT_ACTIVITYRECEIVERGIFTLIST);
    // SparseIntArray keeps its keys sorted and finds them by binary search. The order of these
    // puts therefore does not affect lookup, but listing them in id order makes it easy to see
    // which position, and so which group, a layout has.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_roomtype_list_item, LAYOUT_CHANGEROOMTYPELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_roomtype_page, LAYOUT_CHANGEROOMTYPEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gonghui_task_dialog, LAYOUT_GONGHUITASKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_receiver_gift, LAYOUT_LISTITEMRECEIVERGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_find_buddy_game_item, LAYOUT_MODULEFINDBUDDYGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_qiangdan_dialog_voice_record, LAYOUT_MODULEQIANGDANDIALOGVOICERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_input_text_dialog, LAYOUT_MODULEUSERINPUTTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_acccount_manager, LAYOUT_MODULEUSERCENTERACTIVITYACCCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_account_and_security, LAYOUT_MODULEUSERCENTERACTIVITYACCOUNTANDSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_account_and_security_show, LAYOUT_MODULEUSERCENTERACTIVITYACCOUNTANDSECURITYSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_bind_info_bank, LAYOUT_MODULEUSERCENTERACTIVITYBINDINFOBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_bind_phone, LAYOUT_MODULEUSERCENTERACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_bind_phone_result, LAYOUT_MODULEUSERCENTERACTIVITYBINDPHONERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_del_account_explain, LAYOUT_MODULEUSERCENTERACTIVITYDELACCOUNTEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_del_account_send_code, LAYOUT_MODULEUSERCENTERACTIVITYDELACCOUNTSENDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_diamond_account_statement, LAYOUT_MODULEUSERCENTERACTIVITYDIAMONDACCOUNTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_distrubution_orders, LAYOUT_MODULEUSERCENTERACTIVITYDISTRUBUTIONORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_edit_common_info, LAYOUT_MODULEUSERCENTERACTIVITYEDITCOMMONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_edit_common_mark, LAYOUT_MODULEUSERCENTERACTIVITYEDITCOMMONMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_edit_common_text, LAYOUT_MODULEUSERCENTERACTIVITYEDITCOMMONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_face_recognition, LAYOUT_MODULEUSERCENTERACTIVITYFACERECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_friend_permission, LAYOUT_MODULEUSERCENTERACTIVITYFRIENDPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_gift_detail, LAYOUT_MODULEUSERCENTERACTIVITYGIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_gift_get_or_transfer_list, LAYOUT_MODULEUSERCENTERACTIVITYGIFTGETORTRANSFERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_gift_manage, LAYOUT_MODULEUSERCENTERACTIVITYGIFTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_gift_send, LAYOUT_MODULEUSERCENTERACTIVITYGIFTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_gift_send_detail_list_item, LAYOUT_MODULEUSERCENTERACTIVITYGIFTSENDDETAILLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_gift_send_list_item, LAYOUT_MODULEUSERCENTERACTIVITYGIFTSENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_guild_edit_info, LAYOUT_MODULEUSERCENTERACTIVITYGUILDEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_guild_member_list, LAYOUT_MODULEUSERCENTERACTIVITYGUILDMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_guild_room_list, LAYOUT_MODULEUSERCENTERACTIVITYGUILDROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_identity_authentication, LAYOUT_MODULEUSERCENTERACTIVITYIDENTITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_master_center, LAYOUT_MODULEUSERCENTERACTIVITYMASTERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_master_skill_item, LAYOUT_MODULEUSERCENTERACTIVITYMASTERSKILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_my_coupon, LAYOUT_MODULEUSERCENTERACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_new_friend_recommend, LAYOUT_MODULEUSERCENTERACTIVITYNEWFRIENDRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_new_message_remind, LAYOUT_MODULEUSERCENTERACTIVITYNEWMESSAGEREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_official_announcement, LAYOUT_MODULEUSERCENTERACTIVITYOFFICIALANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_order_details, LAYOUT_MODULEUSERCENTERACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_order_record, LAYOUT_MODULEUSERCENTERACTIVITYORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_personal_homepage, LAYOUT_MODULEUSERCENTERACTIVITYPERSONALHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_personal_information_permission, LAYOUT_MODULEUSERCENTERACTIVITYPERSONALINFORMATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_personalization_recommend, LAYOUT_MODULEUSERCENTERACTIVITYPERSONALIZATIONRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_place_an_order_game_details, LAYOUT_MODULEUSERCENTERACTIVITYPLACEANORDERGAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_real_name_authentication, LAYOUT_MODULEUSERCENTERACTIVITYREALNAMEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_recharge, LAYOUT_MODULEUSERCENTERACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_room_create, LAYOUT_MODULEUSERCENTERACTIVITYROOMCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_say_hello_text_add, LAYOUT_MODULEUSERCENTERACTIVITYSAYHELLOTEXTADD);
    // This put gives sayhello_text the id 50, the last slot served by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_sayhello_text, LAYOUT_MODULEUSERCENTERACTIVITYSAYHELLOTEXT);
    // This put gives sayhello_text_edit the id 51. Lookups for it go to
    // internalGetViewDataBinding1, because 50 / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_sayhello_text_edit, LAYOUT_MODULEUSERCENTERACTIVITYSAYHELLOTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_select_bank, LAYOUT_MODULEUSERCENTERACTIVITYSELECTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_set_yin_si, LAYOUT_MODULEUSERCENTERACTIVITYSETYINSI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_skill_appraise_details, LAYOUT_MODULEUSERCENTERACTIVITYSKILLAPPRAISEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_skill_edit_content, LAYOUT_MODULEUSERCENTERACTIVITYSKILLEDITCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_skill_edit_image, LAYOUT_MODULEUSERCENTERACTIVITYSKILLEDITIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_skill_edit_voice, LAYOUT_MODULEUSERCENTERACTIVITYSKILLEDITVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_skill_manage, LAYOUT_MODULEUSERCENTERACTIVITYSKILLMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_skill_setting, LAYOUT_MODULEUSERCENTERACTIVITYSKILLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_system_message, LAYOUT_MODULEUSERCENTERACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_system_permission_manage, LAYOUT_MODULEUSERCENTERACTIVITYSYSTEMPERMISSIONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_teenager_model, LAYOUT_MODULEUSERCENTERACTIVITYTEENAGERMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_teenager_model_password, LAYOUT_MODULEUSERCENTERACTIVITYTEENAGERMODELPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_teenager_model_password_agin, LAYOUT_MODULEUSERCENTERACTIVITYTEENAGERMODELPASSWORDAGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_trade_union_details, LAYOUT_MODULEUSERCENTERACTIVITYTRADEUNIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_trade_union_details_guild_header, LAYOUT_MODULEUSERCENTERACTIVITYTRADEUNIONDETAILSGUILDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_user_block_list, LAYOUT_MODULEUSERCENTERACTIVITYUSERBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_user_circle_record, LAYOUT_MODULEUSERCENTERACTIVITYUSERCIRCLERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_user_decoration, LAYOUT_MODULEUSERCENTERACTIVITYUSERDECORATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_user_my_backpack, LAYOUT_MODULEUSERCENTERACTIVITYUSERMYBACKPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_activity_userinfo_edit, LAYOUT_MODULEUSERCENTERACTIVITYUSERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_first_charge, LAYOUT_MODULEUSERCENTERDIALOGFIRSTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_guizu_kaitong, LAYOUT_MODULEUSERCENTERDIALOGGUIZUKAITONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_order_comfirm_invite, LAYOUT_MODULEUSERCENTERDIALOGORDERCOMFIRMINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_order_comfirm_invite_old, LAYOUT_MODULEUSERCENTERDIALOGORDERCOMFIRMINVITEOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_order_skill_appraise, LAYOUT_MODULEUSERCENTERDIALOGORDERSKILLAPPRAISE);
    // The dialog layouts from 72 to 87 all map into group 1. Here dialog_recharge_selected gets
    // 77, and 76 / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_recharge_selected, LAYOUT_MODULEUSERCENTERDIALOGRECHARGESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_room_allocation, LAYOUT_MODULEUSERCENTERDIALOGROOMALLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_room_label, LAYOUT_MODULEUSERCENTERDIALOGROOMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_room_labelv2, LAYOUT_MODULEUSERCENTERDIALOGROOMLABELV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_select_shift_room, LAYOUT_MODULEUSERCENTERDIALOGSELECTSHIFTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_skill_submit, LAYOUT_MODULEUSERCENTERDIALOGSKILLSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_unfollow_fragment, LAYOUT_MODULEUSERCENTERDIALOGUNFOLLOWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_user_agreement, LAYOUT_MODULEUSERCENTERDIALOGUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_userpage_more, LAYOUT_MODULEUSERCENTERDIALOGUSERPAGEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_voice_record, LAYOUT_MODULEUSERCENTERDIALOGVOICERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_dialog_withdraw_agreeement, LAYOUT_MODULEUSERCENTERDIALOGWITHDRAWAGREEEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_edit_skill_detials, LAYOUT_MODULEUSERCENTEREDITSKILLDETIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_edit_skill_homepage, LAYOUT_MODULEUSERCENTEREDITSKILLHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_accept_order_record, LAYOUT_MODULEUSERCENTERFRAGMENTACCEPTORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_apply_withdrawal_dialog, LAYOUT_MODULEUSERCENTERFRAGMENTAPPLYWITHDRAWALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_buy_order, LAYOUT_MODULEUSERCENTERFRAGMENTBUYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_dialog_skill_order, LAYOUT_MODULEUSERCENTERFRAGMENTDIALOGSKILLORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_diamond_exchange, LAYOUT_MODULEUSERCENTERFRAGMENTDIAMONDEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_gift_get_or_transfer, LAYOUT_MODULEUSERCENTERFRAGMENTGIFTGETORTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_gift_skills, LAYOUT_MODULEUSERCENTERFRAGMENTGIFTSKILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_my_accept_order, LAYOUT_MODULEUSERCENTERFRAGMENTMYACCEPTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_my_buy_grab_order, LAYOUT_MODULEUSERCENTERFRAGMENTMYBUYGRABORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_my_buy_order, LAYOUT_MODULEUSERCENTERFRAGMENTMYBUYORDER);
    // fragment_my_chat gets 100, the final id that 99 / 50 = 1 sends to
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_my_chat, LAYOUT_MODULEUSERCENTERFRAGMENTMYCHAT);
    // fragment_my_diamonds gets 101, the first id that reaches internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_my_diamonds, LAYOUT_MODULEUSERCENTERFRAGMENTMYDIAMONDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_my_dynamic, LAYOUT_MODULEUSERCENTERFRAGMENTMYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_my_integrate, LAYOUT_MODULEUSERCENTERFRAGMENTMYINTEGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_open_fragment, LAYOUT_MODULEUSERCENTERFRAGMENTOPENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_room_member_apply_list, LAYOUT_MODULEUSERCENTERFRAGMENTROOMMEMBERAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_room_member_list, LAYOUT_MODULEUSERCENTERFRAGMENTROOMMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_scramble_order_record, LAYOUT_MODULEUSERCENTERFRAGMENTSCRAMBLEORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_skill_list_dialog, LAYOUT_MODULEUSERCENTERFRAGMENTSKILLLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_user_collect_list, LAYOUT_MODULEUSERCENTERFRAGMENTUSERCOLLECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_user_decoration, LAYOUT_MODULEUSERCENTERFRAGMENTUSERDECORATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_user_fans_list, LAYOUT_MODULEUSERCENTERFRAGMENTUSERFANSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_user_focus_list, LAYOUT_MODULEUSERCENTERFRAGMENTUSERFOCUSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_user_info, LAYOUT_MODULEUSERCENTERFRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_user_page_gift_wall, LAYOUT_MODULEUSERCENTERFRAGMENTUSERPAGEGIFTWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_user_page_rlatives, LAYOUT_MODULEUSERCENTERFRAGMENTUSERPAGERLATIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_user_page_skills, LAYOUT_MODULEUSERCENTERFRAGMENTUSERPAGESKILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_user_visitor_list, LAYOUT_MODULEUSERCENTERFRAGMENTUSERVISITORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_fragment_waiting_for_review, LAYOUT_MODULEUSERCENTERFRAGMENTWAITINGFORREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_guild_setting_join_condition, LAYOUT_MODULEUSERCENTERGUILDSETTINGJOINCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_accept_order_already_appraise, LAYOUT_MODULEUSERCENTERITEMACCEPTORDERALREADYAPPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_accept_order_already_complete, LAYOUT_MODULEUSERCENTERITEMACCEPTORDERALREADYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_accept_order_already_refund, LAYOUT_MODULEUSERCENTERITEMACCEPTORDERALREADYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_accept_order_in_hand, LAYOUT_MODULEUSERCENTERITEMACCEPTORDERINHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_accept_order_refunding, LAYOUT_MODULEUSERCENTERITEMACCEPTORDERREFUNDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_accept_order_under_appeal, LAYOUT_MODULEUSERCENTERITEMACCEPTORDERUNDERAPPEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_accept_order_wait_accpet, LAYOUT_MODULEUSERCENTERITEMACCEPTORDERWAITACCPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_accept_order_wait_appraise, LAYOUT_MODULEUSERCENTERITEMACCEPTORDERWAITAPPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_accept_order_wait_confirm, LAYOUT_MODULEUSERCENTERITEMACCEPTORDERWAITCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_account, LAYOUT_MODULEUSERCENTERITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_bank, LAYOUT_MODULEUSERCENTERITEMBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_bank_footer, LAYOUT_MODULEUSERCENTERITEMBANKFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_buy_order_already_appraise, LAYOUT_MODULEUSERCENTERITEMBUYORDERALREADYAPPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_buy_order_already_complete, LAYOUT_MODULEUSERCENTERITEMBUYORDERALREADYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_buy_order_already_refund, LAYOUT_MODULEUSERCENTERITEMBUYORDERALREADYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_buy_order_chat, LAYOUT_MODULEUSERCENTERITEMBUYORDERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_buy_order_in_hand, LAYOUT_MODULEUSERCENTERITEMBUYORDERINHAND);
    // buy_order_master_reject_refund gets 137. In getDataBinder, 136 / 50 = 2, which is the worked
    // case for the third branch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_buy_order_master_reject_refund, LAYOUT_MODULEUSERCENTERITEMBUYORDERMASTERREJECTREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_buy_order_refunding, LAYOUT_MODULEUSERCENTERITEMBUYORDERREFUNDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_buy_order_under_appeal, LAYOUT_MODULEUSERCENTERITEMBUYORDERUNDERAPPEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_buy_order_wait_accpet, LAYOUT_MODULEUSERCENTERITEMBUYORDERWAITACCPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_buy_order_wait_appraise, LAYOUT_MODULEUSERCENTERITEMBUYORDERWAITAPPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_buy_order_wait_confirm, LAYOUT_MODULEUSERCENTERITEMBUYORDERWAITCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_buy_order_wait_pay, LAYOUT_MODULEUSERCENTERITEMBUYORDERWAITPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_diamond, LAYOUT_MODULEUSERCENTERITEMDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_diamond_account_statement, LAYOUT_MODULEUSERCENTERITEMDIAMONDACCOUNTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_diamond_account_statement_title, LAYOUT_MODULEUSERCENTERITEMDIAMONDACCOUNTSTATEMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_distrubution_order, LAYOUT_MODULEUSERCENTERITEMDISTRUBUTIONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_dynamic_grid_img, LAYOUT_MODULEUSERCENTERITEMDYNAMICGRIDIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_focus, LAYOUT_MODULEUSERCENTERITEMFOCUS);
    // item_gender_label gets 150 and is the last layout served by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_gender_label, LAYOUT_MODULEUSERCENTERITEMGENDERLABEL);
    // item_gift_manage gets 151 and is the first layout served by internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_gift_manage, LAYOUT_MODULEUSERCENTERITEMGIFTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_grab_order, LAYOUT_MODULEUSERCENTERITEMGRABORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_guild_member2, LAYOUT_MODULEUSERCENTERITEMGUILDMEMBER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_guild_member_apply, LAYOUT_MODULEUSERCENTERITEMGUILDMEMBERAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_my_coupon, LAYOUT_MODULEUSERCENTERITEMMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_official_announcement, LAYOUT_MODULEUSERCENTERITEMOFFICIALANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_order_empty, LAYOUT_MODULEUSERCENTERITEMORDEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_room, LAYOUT_MODULEUSERCENTERITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_room_collect, LAYOUT_MODULEUSERCENTERITEMROOMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_room_label, LAYOUT_MODULEUSERCENTERITEMROOMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_room_label_v2, LAYOUT_MODULEUSERCENTERITEMROOMLABELV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_room_list, LAYOUT_MODULEUSERCENTERITEMROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_say_hello_text, LAYOUT_MODULEUSERCENTERITEMSAYHELLOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_say_hello_text_footer, LAYOUT_MODULEUSERCENTERITEMSAYHELLOTEXTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_scramble_order, LAYOUT_MODULEUSERCENTERITEMSCRAMBLEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_select_coupon, LAYOUT_MODULEUSERCENTERITEMSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_select_coupon_title, LAYOUT_MODULEUSERCENTERITEMSELECTCOUPONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_skill_appraise, LAYOUT_MODULEUSERCENTERITEMSKILLAPPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_skill_manage, LAYOUT_MODULEUSERCENTERITEMSKILLMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_square, LAYOUT_MODULEUSERCENTERITEMSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_system_message, LAYOUT_MODULEUSERCENTERITEMSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_trade_union, LAYOUT_MODULEUSERCENTERITEMTRADEUNION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_trade_union_details_member, LAYOUT_MODULEUSERCENTERITEMTRADEUNIONDETAILSMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_user_block_list, LAYOUT_MODULEUSERCENTERITEMUSERBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_user_collet, LAYOUT_MODULEUSERCENTERITEMUSERCOLLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_user_decoration, LAYOUT_MODULEUSERCENTERITEMUSERDECORATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_user_decoration_gift, LAYOUT_MODULEUSERCENTERITEMUSERDECORATIONGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_user_decoration_prop, LAYOUT_MODULEUSERCENTERITEMUSERDECORATIONPROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_user_fans, LAYOUT_MODULEUSERCENTERITEMUSERFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_user_new_friends_recommend, LAYOUT_MODULEUSERCENTERITEMUSERNEWFRIENDSRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_user_page_photo, LAYOUT_MODULEUSERCENTERITEMUSERPAGEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_user_select_photo, LAYOUT_MODULEUSERCENTERITEMUSERSELECTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_user_visitor, LAYOUT_MODULEUSERCENTERITEMUSERVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_userpage_gift_wall, LAYOUT_MODULEUSERCENTERITEMUSERPAGEGIFTWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_item_userpage_skills, LAYOUT_MODULEUSERCENTERITEMUSERPAGESKILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_kill_simple_list_item, LAYOUT_MODULEUSERCENTERKILLSIMPLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_list_item_gift_send, LAYOUT_MODULEUSERCENTERLISTITEMGIFTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_order_kill_list_item, LAYOUT_MODULEUSERCENTERORDERKILLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_select_coupon, LAYOUT_MODULEUSERCENTERSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_skill_info_list_item, LAYOUT_MODULEUSERCENTERSKILLINFOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_trade_union_update_info, LAYOUT_MODULEUSERCENTERTRADEUNIONUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_union_hall, LAYOUT_MODULEUSERCENTERUNIONHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_user_info_list_item, LAYOUT_MODULEUSERCENTERUSERINFOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_user_page, LAYOUT_MODULEUSERCENTERUSERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_user_page_rlatives_item_add, LAYOUT_MODULEUSERCENTERUSERPAGERLATIVESITEMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_user_page_rlatives_item_normal, LAYOUT_MODULEUSERCENTERUSERPAGERLATIVESITEMNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_user_page_rlatives_item_topl, LAYOUT_MODULEUSERCENTERUSERPAGERLATIVESITEMTOPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_user_page_rlatives_item_xiangqin, LAYOUT_MODULEUSERCENTERUSERPAGERLATIVESITEMXIANGQIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_user_setting, LAYOUT_MODULEUSERCENTERUSERSETTING);
    // withdraw_cash gets 200, so 199 / 50 = 3 keeps it in internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_usercenter_withdraw_cash, LAYOUT_MODULEUSERCENTERWITHDRAWCASH);
    // update_music_dialog gets 201 and is the only entry that internalGetViewDataBinding4 handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_music_dialog, LAYOUT_UPDATEMUSICDIALOG);
  }

  /**
   * Serves ids 1 to 50. getDataBinder calls it only when (internalId - 1) / 50 is 0, and only
   * after rejecting a null tag. Each case returns a new binding when the tag matches exactly and
   * throws IllegalArgumentException otherwise. Because the method is public, it can also be called
   * directly with any id; an id with no case here returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are compile-time int constants, and Java rejects two equal labels in one
    // switch. Giving two layouts the same id inside this group would therefore fail to compile
    // rather than silently shadow one case.
    switch(internalId) {
      // Id 1 is the lowest internal id, and (1 - 1) / 50 = 0 routes it here. The view's tag has to
      // equal the literal in full for activity_receiver_gift_list; otherwise the throw below
      // fires.
      case  LAYOUT_ACTIVITYRECEIVERGIFTLIST: {
        if ("layout/activity_receiver_gift_list_0".equals(tag)) {
          return new ActivityReceiverGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receiver_gift_list is invalid. Received: " + tag);
      }
      // Id 2, and (2 - 1) / 50 = 0. The comparison is whole-string and case-sensitive, so a tag
      // for change_roomtype_page cannot satisfy this case even though it shares the
      // change_roomtype prefix. It ends in IllegalArgumentException.
      case  LAYOUT_CHANGEROOMTYPELISTITEM: {
        if ("layout/change_roomtype_list_item_0".equals(tag)) {
          return new ChangeRoomtypeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_roomtype_list_item is invalid. Received: " + tag);
      }
      // Id 3 routes here because (3 - 1) / 50 = 0. The accepted tag is also the key
      // InnerLayoutIdLookup holds for change_roomtype_page, so getLayoutId on that tag returns the
      // layout value that maps back to 3.
      case  LAYOUT_CHANGEROOMTYPEPAGE: {
        if ("layout/change_roomtype_page_0".equals(tag)) {
          return new ChangeRoomtypePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_roomtype_page is invalid. Received: " + tag);
      }
      // Id 4, group (4 - 1) / 50 = 0. equals is called on the literal rather than on tag. A tag
      // object of another type therefore makes the match false and reaches the throw, instead of
      // causing a ClassCastException or NullPointerException.
      case  LAYOUT_GONGHUITASKDIALOG: {
        if ("layout/gonghui_task_dialog_0".equals(tag)) {
          return new GonghuiTaskDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gonghui_task_dialog is invalid. Received: " + tag);
      }
      // Id 5, and (5 - 1) / 50 = 0. list_item_receiver_gift and activity_receiver_gift_list (id 1)
      // have different tags. A view of one layout passed with the other's id always throws rather
      // than building the wrong binding.
      case  LAYOUT_LISTITEMRECEIVERGIFT: {
        if ("layout/list_item_receiver_gift_0".equals(tag)) {
          return new ListItemReceiverGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_receiver_gift is invalid. Received: " + tag);
      }
      // Id 6 gives (6 - 1) / 50 = 0. Each match constructs a new
      // ModuleFindBuddyGameItemBindingImpl from component and view. Nothing here caches bindings,
      // so two calls for one view yield two separate objects.
      case  LAYOUT_MODULEFINDBUDDYGAMEITEM: {
        if ("layout/module_find_buddy_game_item_0".equals(tag)) {
          return new ModuleFindBuddyGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_find_buddy_game_item is invalid. Received: " + tag);
      }
      // Id 7, and (7 - 1) / 50 = 0. The exception message names the layout without the "layout/"
      // prefix and the "_0" suffix, then appends the received tag through string concatenation.
      case  LAYOUT_MODULEQIANGDANDIALOGVOICERECORD: {
        if ("layout/module_qiangdan_dialog_voice_record_0".equals(tag)) {
          return new ModuleQiangdanDialogVoiceRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_qiangdan_dialog_voice_record is invalid. Received: " + tag);
      }
      // Id 8, and (8 - 1) / 50 = 0. If this constant were renumbered above 50 without moving the
      // case, getDataBinder would call a later helper whose switch lacks it and would return null.
      case  LAYOUT_MODULEUSERINPUTTEXTDIALOG: {
        if ("layout/module_user_input_text_dialog_0".equals(tag)) {
          return new ModuleUserInputTextDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_user_input_text_dialog is invalid. Received: " + tag);
      }
      // Id 9, and (9 - 1) / 50 = 0. Four places must name the same layout: the tag literal here,
      // the put mapping it to 9, the InnerLayoutIdLookup key and the exception text. Each table is
      // written separately, so they have to be changed together.
      case  LAYOUT_MODULEUSERCENTERACTIVITYACCCOUNTMANAGER: {
        if ("layout/module_usercenter_activity_acccount_manager_0".equals(tag)) {
          return new ModuleUsercenterActivityAcccountManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_acccount_manager is invalid. Received: " + tag);
      }
      // Id 10, and (10 - 1) / 50 = 0. The tag of account_and_security_show (id 11) does not equal
      // this one: equals compares whole strings, and the extra "_show" breaks the match.
      case  LAYOUT_MODULEUSERCENTERACTIVITYACCOUNTANDSECURITY: {
        if ("layout/module_usercenter_activity_account_and_security_0".equals(tag)) {
          return new ModuleUsercenterActivityAccountAndSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_account_and_security is invalid. Received: " + tag);
      }
      // Id 11 reaches this case because (11 - 1) / 50 = 0, and only the _show variant's tag is
      // accepted. The base layout's tag is a prefix of it but still throws here.
      case  LAYOUT_MODULEUSERCENTERACTIVITYACCOUNTANDSECURITYSHOW: {
        if ("layout/module_usercenter_activity_account_and_security_show_0".equals(tag)) {
          return new ModuleUsercenterActivityAccountAndSecurityShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_account_and_security_show is invalid. Received: " + tag);
      }
      // Id 12, and (12 - 1) / 50 = 0. component is passed to the new
      // ModuleUsercenterActivityBindInfoBankBindingImpl exactly as getDataBinder received it; this
      // helper neither checks nor replaces it.
      case  LAYOUT_MODULEUSERCENTERACTIVITYBINDINFOBANK: {
        if ("layout/module_usercenter_activity_bind_info_bank_0".equals(tag)) {
          return new ModuleUsercenterActivityBindInfoBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_bind_info_bank is invalid. Received: " + tag);
      }
      // Id 13, and (13 - 1) / 50 = 0. bind_phone and bind_phone_result (id 14) have separate cases
      // and tags, so each view must be paired with its own layout's id.
      case  LAYOUT_MODULEUSERCENTERACTIVITYBINDPHONE: {
        if ("layout/module_usercenter_activity_bind_phone_0".equals(tag)) {
          return new ModuleUsercenterActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_bind_phone is invalid. Received: " + tag);
      }
      // Id 14 lands here via (14 - 1) / 50 = 0. A return ends the method on success and the throw
      // ends it on failure, so control never falls through into the next case.
      case  LAYOUT_MODULEUSERCENTERACTIVITYBINDPHONERESULT: {
        if ("layout/module_usercenter_activity_bind_phone_result_0".equals(tag)) {
          return new ModuleUsercenterActivityBindPhoneResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_bind_phone_result is invalid. Received: " + tag);
      }
      // Id 15, and (15 - 1) / 50 = 0. On a direct call with a null tag, equals on the literal
      // returns false. The exception then reads "Received: null" instead of getDataBinder's "view
      // must have a tag".
      case  LAYOUT_MODULEUSERCENTERACTIVITYDELACCOUNTEXPLAIN: {
        if ("layout/module_usercenter_activity_del_account_explain_0".equals(tag)) {
          return new ModuleUsercenterActivityDelAccountExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_del_account_explain is invalid. Received: " + tag);
      }
      // Id 16, and (16 - 1) / 50 = 0. Constants, cases and puts refer to one another by name.
      // Renumbering within 1 to 50 keeps them consistent, but moving a value past 50 also requires
      // moving the case.
      case  LAYOUT_MODULEUSERCENTERACTIVITYDELACCOUNTSENDCODE: {
        if ("layout/module_usercenter_activity_del_account_send_code_0".equals(tag)) {
          return new ModuleUsercenterActivityDelAccountSendCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_del_account_send_code is invalid. Received: " + tag);
      }
      // Id 17, and (17 - 1) / 50 = 0. This activity-level diamond_account_statement tag differs
      // from the item-level tags of ids 145 and 146, which are handled in
      // internalGetViewDataBinding2.
      case  LAYOUT_MODULEUSERCENTERACTIVITYDIAMONDACCOUNTSTATEMENT: {
        if ("layout/module_usercenter_activity_diamond_account_statement_0".equals(tag)) {
          return new ModuleUsercenterActivityDiamondAccountStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_diamond_account_statement is invalid. Received: " + tag);
      }
      // Id 18, and (18 - 1) / 50 = 0. An id from INTERNAL_LAYOUT_ID_LOOKUP reaches only its own
      // case, so a passing tag here means the view's tag names the distrubution_orders layout
      // registered under 18.
      case  LAYOUT_MODULEUSERCENTERACTIVITYDISTRUBUTIONORDERS: {
        if ("layout/module_usercenter_activity_distrubution_orders_0".equals(tag)) {
          return new ModuleUsercenterActivityDistrubutionOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_distrubution_orders is invalid. Received: " + tag);
      }
      // Id 19, and (19 - 1) / 50 = 0. edit_common_info, edit_common_mark and edit_common_text take
      // ids 19 to 21 and differ only after the shared stem, so each needs its full tag.
      case  LAYOUT_MODULEUSERCENTERACTIVITYEDITCOMMONINFO: {
        if ("layout/module_usercenter_activity_edit_common_info_0".equals(tag)) {
          return new ModuleUsercenterActivityEditCommonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_edit_common_info is invalid. Received: " + tag);
      }
      // Id 20: 19 / 50 is 0 in integer division, so this helper serves it. The mark variant's
      // binding is built only when the tag equals its literal exactly.
      case  LAYOUT_MODULEUSERCENTERACTIVITYEDITCOMMONMARK: {
        if ("layout/module_usercenter_activity_edit_common_mark_0".equals(tag)) {
          return new ModuleUsercenterActivityEditCommonMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_edit_common_mark is invalid. Received: " + tag);
      }
      // Id 21, and (21 - 1) / 50 = 0. On mismatch, the message shows edit_common_text next to the
      // received tag, which tells you at once which layout the view's tag actually belongs to.
      case  LAYOUT_MODULEUSERCENTERACTIVITYEDITCOMMONTEXT: {
        if ("layout/module_usercenter_activity_edit_common_text_0".equals(tag)) {
          return new ModuleUsercenterActivityEditCommonTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_edit_common_text is invalid. Received: " + tag);
      }
      // Id 22, and (22 - 1) / 50 = 0. ModuleUsercenterActivityFaceRecognitionBindingImpl is
      // created with new and the two arguments (component, view), so a change to its constructor
      // means changing this line as well.
      case  LAYOUT_MODULEUSERCENTERACTIVITYFACERECOGNITION: {
        if ("layout/module_usercenter_activity_face_recognition_0".equals(tag)) {
          return new ModuleUsercenterActivityFaceRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_face_recognition is invalid. Received: " + tag);
      }
      // Id 23, and (23 - 1) / 50 = 0. Like every case, this one either returns or throws, so the
      // helper's trailing return null is never reached for id 23.
      case  LAYOUT_MODULEUSERCENTERACTIVITYFRIENDPERMISSION: {
        if ("layout/module_usercenter_activity_friend_permission_0".equals(tag)) {
          return new ModuleUsercenterActivityFriendPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_friend_permission is invalid. Received: " + tag);
      }
      // Id 24, and (24 - 1) / 50 = 0. gift_detail is matched independently of the
      // gift_get_or_transfer_list, gift_manage and gift_send layouts that follow, because tags are
      // compared whole.
      case  LAYOUT_MODULEUSERCENTERACTIVITYGIFTDETAIL: {
        if ("layout/module_usercenter_activity_gift_detail_0".equals(tag)) {
          return new ModuleUsercenterActivityGiftDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_gift_detail is invalid. Received: " + tag);
      }
      // Id 25, and (25 - 1) / 50 = 0. This activity tag for gift_get_or_transfer_list differs from
      // the fragment tag of gift_get_or_transfer (id 95), which belongs to
      // internalGetViewDataBinding1.
      case  LAYOUT_MODULEUSERCENTERACTIVITYGIFTGETORTRANSFERLIST: {
        if ("layout/module_usercenter_activity_gift_get_or_transfer_list_0".equals(tag)) {
          return new ModuleUsercenterActivityGiftGetOrTransferListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_gift_get_or_transfer_list is invalid. Received: " + tag);
      }
      // Id 26, and (26 - 1) / 50 = 0. The activity_gift_manage tag and the item_gift_manage tag
      // (id 151, group 3) are separate, so an item view checked against id 26 throws.
      case  LAYOUT_MODULEUSERCENTERACTIVITYGIFTMANAGE: {
        if ("layout/module_usercenter_activity_gift_manage_0".equals(tag)) {
          return new ModuleUsercenterActivityGiftManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_gift_manage is invalid. Received: " + tag);
      }
      // Id 27, and (27 - 1) / 50 = 0. gift_send is a prefix of the tags for ids 28 and 29, but
      // equals rejects them. Only views tagged for activity_gift_send produce this binding.
      case  LAYOUT_MODULEUSERCENTERACTIVITYGIFTSEND: {
        if ("layout/module_usercenter_activity_gift_send_0".equals(tag)) {
          return new ModuleUsercenterActivityGiftSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_gift_send is invalid. Received: " + tag);
      }
      // Id 28, and (28 - 1) / 50 = 0. gift_send_detail_list_item and gift_send_list_item (id 29)
      // are both list items, yet each view must be passed with its own id or the comparison fails.
      case  LAYOUT_MODULEUSERCENTERACTIVITYGIFTSENDDETAILLISTITEM: {
        if ("layout/module_usercenter_activity_gift_send_detail_list_item_0".equals(tag)) {
          return new ModuleUsercenterActivityGiftSendDetailListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_gift_send_detail_list_item is invalid. Received: " + tag);
      }
      // Id 29, and (29 - 1) / 50 = 0. This activity-named list item is a different layout from
      // module_usercenter_list_item_gift_send (id 187), whose case lives in
      // internalGetViewDataBinding3.
      case  LAYOUT_MODULEUSERCENTERACTIVITYGIFTSENDLISTITEM: {
        if ("layout/module_usercenter_activity_gift_send_list_item_0".equals(tag)) {
          return new ModuleUsercenterActivityGiftSendListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_gift_send_list_item is invalid. Received: " + tag);
      }
      // Id 30, and (30 - 1) / 50 = 0. The guild_edit_info binding receives the same view object
      // whose tag was just checked, so construction only ever sees views carrying this tag.
      case  LAYOUT_MODULEUSERCENTERACTIVITYGUILDEDITINFO: {
        if ("layout/module_usercenter_activity_guild_edit_info_0".equals(tag)) {
          return new ModuleUsercenterActivityGuildEditInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_guild_edit_info is invalid. Received: " + tag);
      }
      // Id 31, and (31 - 1) / 50 = 0. guild_member_list here is distinct from the item tags
      // guild_member2 (153) and guild_member_apply (154) in group 3.
      case  LAYOUT_MODULEUSERCENTERACTIVITYGUILDMEMBERLIST: {
        if ("layout/module_usercenter_activity_guild_member_list_0".equals(tag)) {
          return new ModuleUsercenterActivityGuildMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_guild_member_list is invalid. Received: " + tag);
      }
      // Id 32, and (32 - 1) / 50 = 0. A view tagged for guild_room_list but passed with a
      // different registered id reaches that id's case and throws there, not here.
      case  LAYOUT_MODULEUSERCENTERACTIVITYGUILDROOMLIST: {
        if ("layout/module_usercenter_activity_guild_room_list_0".equals(tag)) {
          return new ModuleUsercenterActivityGuildRoomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_guild_room_list is invalid. Received: " + tag);
      }
      // Id 33, and (33 - 1) / 50 = 0. identity_authentication and real_name_authentication (id 46)
      // are separate cases in this helper with unrelated tags.
      case  LAYOUT_MODULEUSERCENTERACTIVITYIDENTITYAUTHENTICATION: {
        if ("layout/module_usercenter_activity_identity_authentication_0".equals(tag)) {
          return new ModuleUsercenterActivityIdentityAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_identity_authentication is invalid. Received: " + tag);
      }
      // Id 34, and (34 - 1) / 50 = 0. master_center and master_skill_item (35) share a stem; the
      // exception for either case names only the layout that case expected.
      case  LAYOUT_MODULEUSERCENTERACTIVITYMASTERCENTER: {
        if ("layout/module_usercenter_activity_master_center_0".equals(tag)) {
          return new ModuleUsercenterActivityMasterCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_master_center is invalid. Received: " + tag);
      }
      // Id 35, and (35 - 1) / 50 = 0. ModuleUsercenterActivityMasterSkillItemBindingImpl is
      // returned as ViewDataBinding, so a caller that needs its own members must cast it.
      case  LAYOUT_MODULEUSERCENTERACTIVITYMASTERSKILLITEM: {
        if ("layout/module_usercenter_activity_master_skill_item_0".equals(tag)) {
          return new ModuleUsercenterActivityMasterSkillItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_master_skill_item is invalid. Received: " + tag);
      }
      // Id 36, and (36 - 1) / 50 = 0. The activity_my_coupon tag is distinct from item_my_coupon
      // (155) and from the select_coupon layouts (166, 167 and 189).
      case  LAYOUT_MODULEUSERCENTERACTIVITYMYCOUPON: {
        if ("layout/module_usercenter_activity_my_coupon_0".equals(tag)) {
          return new ModuleUsercenterActivityMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_my_coupon is invalid. Received: " + tag);
      }
      // Id 37, and (37 - 1) / 50 = 0. new_friend_recommend here and
      // item_user_new_friends_recommend (180) are separate layouts with separate tag checks.
      case  LAYOUT_MODULEUSERCENTERACTIVITYNEWFRIENDRECOMMEND: {
        if ("layout/module_usercenter_activity_new_friend_recommend_0".equals(tag)) {
          return new ModuleUsercenterActivityNewFriendRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_new_friend_recommend is invalid. Received: " + tag);
      }
      // Id 38, and (38 - 1) / 50 = 0. The case uses the tag value that getDataBinder already read;
      // the view's tag is not read a second time here.
      case  LAYOUT_MODULEUSERCENTERACTIVITYNEWMESSAGEREMIND: {
        if ("layout/module_usercenter_activity_new_message_remind_0".equals(tag)) {
          return new ModuleUsercenterActivityNewMessageRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_new_message_remind is invalid. Received: " + tag);
      }
      // Id 39, and (39 - 1) / 50 = 0. The activity-level official_announcement tag and the
      // item-level one (156, group 3) must each be matched by their own case.
      case  LAYOUT_MODULEUSERCENTERACTIVITYOFFICIALANNOUNCEMENT: {
        if ("layout/module_usercenter_activity_official_announcement_0".equals(tag)) {
          return new ModuleUsercenterActivityOfficialAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_official_announcement is invalid. Received: " + tag);
      }
      // Id 40, and (40 - 1) / 50 = 0. The id picks the case and the tag only confirms it. A view
      // of order_record passed with id 40 therefore throws rather than being bound as
      // order_details.
      case  LAYOUT_MODULEUSERCENTERACTIVITYORDERDETAILS: {
        if ("layout/module_usercenter_activity_order_details_0".equals(tag)) {
          return new ModuleUsercenterActivityOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_order_details is invalid. Received: " + tag);
      }
      // Id 41, and (41 - 1) / 50 = 0. A failed match throws IllegalArgumentException, which is
      // unchecked: callers of getDataBinder need no throws clause, but they see the failure at run
      // time.
      case  LAYOUT_MODULEUSERCENTERACTIVITYORDERRECORD: {
        if ("layout/module_usercenter_activity_order_record_0".equals(tag)) {
          return new ModuleUsercenterActivityOrderRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_order_record is invalid. Received: " + tag);
      }
      // Id 42, and (42 - 1) / 50 = 0. personal_homepage is matched here, while the user_page
      // layouts (194 to 198) are handled in internalGetViewDataBinding3.
      case  LAYOUT_MODULEUSERCENTERACTIVITYPERSONALHOMEPAGE: {
        if ("layout/module_usercenter_activity_personal_homepage_0".equals(tag)) {
          return new ModuleUsercenterActivityPersonalHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_personal_homepage is invalid. Received: " + tag);
      }
      // Id 43, and (43 - 1) / 50 = 0. personal_information_permission and
      // personalization_recommend (44) start alike but are different whole strings, so neither tag
      // passes the other's case.
      case  LAYOUT_MODULEUSERCENTERACTIVITYPERSONALINFORMATIONPERMISSION: {
        if ("layout/module_usercenter_activity_personal_information_permission_0".equals(tag)) {
          return new ModuleUsercenterActivityPersonalInformationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_personal_information_permission is invalid. Received: " + tag);
      }
      // Id 44, and (44 - 1) / 50 = 0. The puts in the static block list layouts in the same order
      // as the ids, so a layout's position there gives its id and therefore its group.
      case  LAYOUT_MODULEUSERCENTERACTIVITYPERSONALIZATIONRECOMMEND: {
        if ("layout/module_usercenter_activity_personalization_recommend_0".equals(tag)) {
          return new ModuleUsercenterActivityPersonalizationRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_personalization_recommend is invalid. Received: " + tag);
      }
      // Id 45, and (45 - 1) / 50 = 0. The long tag is compared in full, so a tag that differs only
      // in its trailing "_0" still fails and throws.
      case  LAYOUT_MODULEUSERCENTERACTIVITYPLACEANORDERGAMEDETAILS: {
        if ("layout/module_usercenter_activity_place_an_order_game_details_0".equals(tag)) {
          return new ModuleUsercenterActivityPlaceAnOrderGameDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_place_an_order_game_details is invalid. Received: " + tag);
      }
      // Id 46, and (46 - 1) / 50 = 0. The exception reports the layout name and the tag but not
      // the id, so when debugging, compare the message's layout with the id the caller passed.
      case  LAYOUT_MODULEUSERCENTERACTIVITYREALNAMEAUTHENTICATION: {
        if ("layout/module_usercenter_activity_real_name_authentication_0".equals(tag)) {
          return new ModuleUsercenterActivityRealNameAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_real_name_authentication is invalid. Received: " + tag);
      }
      // Id 47, and (47 - 1) / 50 = 0. activity_recharge is separate from dialog_recharge_selected
      // (77), which is handled in internalGetViewDataBinding1.
      case  LAYOUT_MODULEUSERCENTERACTIVITYRECHARGE: {
        if ("layout/module_usercenter_activity_recharge_0".equals(tag)) {
          return new ModuleUsercenterActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_recharge is invalid. Received: " + tag);
      }
      // Id 48, and (48 - 1) / 50 = 0. room_create is one of several room layouts spread over
      // groups 0, 1 and 3, each with its own tag.
      case  LAYOUT_MODULEUSERCENTERACTIVITYROOMCREATE: {
        if ("layout/module_usercenter_activity_room_create_0".equals(tag)) {
          return new ModuleUsercenterActivityRoomCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_room_create is invalid. Received: " + tag);
      }
      // Id 49, and (49 - 1) / 50 = 0. say_hello_text_add has an underscore between say and hello,
      // unlike sayhello_text (50) and sayhello_text_edit (51), so these literals are not
      // interchangeable.
      case  LAYOUT_MODULEUSERCENTERACTIVITYSAYHELLOTEXTADD: {
        if ("layout/module_usercenter_activity_say_hello_text_add_0".equals(tag)) {
          return new ModuleUsercenterActivitySayHelloTextAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_say_hello_text_add is invalid. Received: " + tag);
      }
      // Id 50 is the last id of this helper: (50 - 1) / 50 = 49 / 50 = 0. The next id, 51, gives
      // 50 / 50 = 1 and is handled by internalGetViewDataBinding1.
      case  LAYOUT_MODULEUSERCENTERACTIVITYSAYHELLOTEXT: {
        if ("layout/module_usercenter_activity_sayhello_text_0".equals(tag)) {
          return new ModuleUsercenterActivitySayhelloTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_sayhello_text is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here, for example 51 passed in a direct call, because
    // every case above returns or throws.
    return null;
  }

  /**
   * Serves ids 51 to 100. getDataBinder calls it when (internalId - 1) / 50 is 1. Its contract
   * matches the first helper: an exact tag gives a new binding, any other tag throws, and an id
   * outside its range returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids from 51 to 100 each appear once in this switch; adding a layout to this range means
    // adding both a constant and a case here.
    switch(internalId) {
      // Id 51 opens this helper because (51 - 1) / 50 = 1. sayhello_text_edit is served here, even
      // though its name sits next to sayhello_text, the last case of the previous helper.
      case  LAYOUT_MODULEUSERCENTERACTIVITYSAYHELLOTEXTEDIT: {
        if ("layout/module_usercenter_activity_sayhello_text_edit_0".equals(tag)) {
          return new ModuleUsercenterActivitySayhelloTextEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_sayhello_text_edit is invalid. Received: " + tag);
      }
      // Id 52, and (52 - 1) / 50 = 1. The activity_select_bank tag differs from item_bank (130)
      // and item_bank_footer (131), so list-row views cannot be bound through this case.
      case  LAYOUT_MODULEUSERCENTERACTIVITYSELECTBANK: {
        if ("layout/module_usercenter_activity_select_bank_0".equals(tag)) {
          return new ModuleUsercenterActivitySelectBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_select_bank is invalid. Received: " + tag);
      }
      // Id 53, and (53 - 1) / 50 = 1. set_yin_si is compared as written, underscores included, so
      // a tag spelled any other way throws.
      case  LAYOUT_MODULEUSERCENTERACTIVITYSETYINSI: {
        if ("layout/module_usercenter_activity_set_yin_si_0".equals(tag)) {
          return new ModuleUsercenterActivitySetYinSiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_set_yin_si is invalid. Received: " + tag);
      }
      // Id 54, and (54 - 1) / 50 = 1. skill_appraise_details here, item_skill_appraise (168) and
      // dialog_order_skill_appraise (76) are three distinct tags.
      case  LAYOUT_MODULEUSERCENTERACTIVITYSKILLAPPRAISEDETAILS: {
        if ("layout/module_usercenter_activity_skill_appraise_details_0".equals(tag)) {
          return new ModuleUsercenterActivitySkillAppraiseDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_skill_appraise_details is invalid. Received: " + tag);
      }
      // Id 55, and (55 - 1) / 50 = 1. skill_edit_content, skill_edit_image and skill_edit_voice
      // take ids 55 to 57, and each builds its own binding class.
      case  LAYOUT_MODULEUSERCENTERACTIVITYSKILLEDITCONTENT: {
        if ("layout/module_usercenter_activity_skill_edit_content_0".equals(tag)) {
          return new ModuleUsercenterActivitySkillEditContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_skill_edit_content is invalid. Received: " + tag);
      }
      // Id 56, and (56 - 1) / 50 = 1. A switch on int goes straight to the case for the given
      // value, so reaching skill_edit_image does not evaluate the cases written before it.
      case  LAYOUT_MODULEUSERCENTERACTIVITYSKILLEDITIMAGE: {
        if ("layout/module_usercenter_activity_skill_edit_image_0".equals(tag)) {
          return new ModuleUsercenterActivitySkillEditImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_skill_edit_image is invalid. Received: " + tag);
      }
      // Id 57, and (57 - 1) / 50 = 1. skill_edit_voice is a separate layout from the voice_record
      // dialogs (7 and 86) despite the shared word, and the full tags keep them apart.
      case  LAYOUT_MODULEUSERCENTERACTIVITYSKILLEDITVOICE: {
        if ("layout/module_usercenter_activity_skill_edit_voice_0".equals(tag)) {
          return new ModuleUsercenterActivitySkillEditVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_skill_edit_voice is invalid. Received: " + tag);
      }
      // Id 58, and (58 - 1) / 50 = 1. activity_skill_manage and item_skill_manage (169) must be
      // passed with their own ids, because each case accepts only its own tag.
      case  LAYOUT_MODULEUSERCENTERACTIVITYSKILLMANAGE: {
        if ("layout/module_usercenter_activity_skill_manage_0".equals(tag)) {
          return new ModuleUsercenterActivitySkillManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_skill_manage is invalid. Received: " + tag);
      }
      // Id 59, and (59 - 1) / 50 = 1. Removing this case while keeping the put for 59 would make
      // getDataBinder return null for skill_setting views instead of a binding.
      case  LAYOUT_MODULEUSERCENTERACTIVITYSKILLSETTING: {
        if ("layout/module_usercenter_activity_skill_setting_0".equals(tag)) {
          return new ModuleUsercenterActivitySkillSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_skill_setting is invalid. Received: " + tag);
      }
      // Id 60, and (60 - 1) / 50 = 1. The activity system_message tag and the item tag of id 171
      // are different strings, checked in different helpers.
      case  LAYOUT_MODULEUSERCENTERACTIVITYSYSTEMMESSAGE: {
        if ("layout/module_usercenter_activity_system_message_0".equals(tag)) {
          return new ModuleUsercenterActivitySystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_system_message is invalid. Received: " + tag);
      }
      // Id 61, and (61 - 1) / 50 = 1. getDataBinder rejects only a null tag, so a view with any
      // non-null tag, even an unrelated object, reaches this comparison and throws if it is not
      // the exact string.
      case  LAYOUT_MODULEUSERCENTERACTIVITYSYSTEMPERMISSIONMANAGE: {
        if ("layout/module_usercenter_activity_system_permission_manage_0".equals(tag)) {
          return new ModuleUsercenterActivitySystemPermissionManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_system_permission_manage is invalid. Received: " + tag);
      }
      // Id 62, and (62 - 1) / 50 = 1. teenager_model, teenager_model_password and
      // teenager_model_password_agin take ids 62 to 64, and each shorter name is a prefix of the
      // next. equals ignores such prefix relations.
      case  LAYOUT_MODULEUSERCENTERACTIVITYTEENAGERMODEL: {
        if ("layout/module_usercenter_activity_teenager_model_0".equals(tag)) {
          return new ModuleUsercenterActivityTeenagerModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_teenager_model is invalid. Received: " + tag);
      }
      // Id 63, and (63 - 1) / 50 = 1. A view tagged for the _agin variant (64) fails here, even
      // though this layout's name is a prefix of that one.
      case  LAYOUT_MODULEUSERCENTERACTIVITYTEENAGERMODELPASSWORD: {
        if ("layout/module_usercenter_activity_teenager_model_password_0".equals(tag)) {
          return new ModuleUsercenterActivityTeenagerModelPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_teenager_model_password is invalid. Received: " + tag);
      }
      // Id 64, and (64 - 1) / 50 = 1. ModuleUsercenterActivityTeenagerModelPasswordAginBindingImpl
      // must match the imported type of the same name, which carries the layout name as written.
      case  LAYOUT_MODULEUSERCENTERACTIVITYTEENAGERMODELPASSWORDAGIN: {
        if ("layout/module_usercenter_activity_teenager_model_password_agin_0".equals(tag)) {
          return new ModuleUsercenterActivityTeenagerModelPasswordAginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_teenager_model_password_agin is invalid. Received: " + tag);
      }
      // Id 65, and (65 - 1) / 50 = 1. trade_union_details and its guild_header variant (66) are
      // separate layouts, and the details tag does not accept header views.
      case  LAYOUT_MODULEUSERCENTERACTIVITYTRADEUNIONDETAILS: {
        if ("layout/module_usercenter_activity_trade_union_details_0".equals(tag)) {
          return new ModuleUsercenterActivityTradeUnionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_trade_union_details is invalid. Received: " + tag);
      }
      // Id 66, and (66 - 1) / 50 = 1. The guild_header variant has its own binding class and tag
      // and is never reached through id 65.
      case  LAYOUT_MODULEUSERCENTERACTIVITYTRADEUNIONDETAILSGUILDHEADER: {
        if ("layout/module_usercenter_activity_trade_union_details_guild_header_0".equals(tag)) {
          return new ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_trade_union_details_guild_header is invalid. Received: " + tag);
      }
      // Id 67, and (67 - 1) / 50 = 1. activity_user_block_list and item_user_block_list (174) are
      // matched by separate cases in separate helpers.
      case  LAYOUT_MODULEUSERCENTERACTIVITYUSERBLOCKLIST: {
        if ("layout/module_usercenter_activity_user_block_list_0".equals(tag)) {
          return new ModuleUsercenterActivityUserBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_user_block_list is invalid. Received: " + tag);
      }
      // Id 68, and (68 - 1) / 50 = 1. The binding for user_circle_record is created fresh on each
      // call, so keeping it is up to the caller.
      case  LAYOUT_MODULEUSERCENTERACTIVITYUSERCIRCLERECORD: {
        if ("layout/module_usercenter_activity_user_circle_record_0".equals(tag)) {
          return new ModuleUsercenterActivityUserCircleRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_user_circle_record is invalid. Received: " + tag);
      }
      // Id 69, and (69 - 1) / 50 = 1. user_decoration exists as activity (69), fragment (110) and
      // item (176) layouts with three different tags; only the activity tag passes here.
      case  LAYOUT_MODULEUSERCENTERACTIVITYUSERDECORATION: {
        if ("layout/module_usercenter_activity_user_decoration_0".equals(tag)) {
          return new ModuleUsercenterActivityUserDecorationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_user_decoration is invalid. Received: " + tag);
      }
      // Id 70, and (70 - 1) / 50 = 1. An IllegalArgumentException from this case means the view
      // and the id disagree, not that the layout is unknown, because unknown layouts never reach a
      // helper.
      case  LAYOUT_MODULEUSERCENTERACTIVITYUSERMYBACKPACK: {
        if ("layout/module_usercenter_activity_user_my_backpack_0".equals(tag)) {
          return new ModuleUsercenterActivityUserMyBackpackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_user_my_backpack is invalid. Received: " + tag);
      }
      // Id 71, and (71 - 1) / 50 = 1. userinfo_edit has no underscore between user and info, and
      // the tag must match that exactly.
      case  LAYOUT_MODULEUSERCENTERACTIVITYUSERINFOEDIT: {
        if ("layout/module_usercenter_activity_userinfo_edit_0".equals(tag)) {
          return new ModuleUsercenterActivityUserinfoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_activity_userinfo_edit is invalid. Received: " + tag);
      }
      // Id 72, and (72 - 1) / 50 = 1. dialog_first_charge starts the run of
      // module_usercenter_dialog layouts that continues through id 87, all inside this helper.
      case  LAYOUT_MODULEUSERCENTERDIALOGFIRSTCHARGE: {
        if ("layout/module_usercenter_dialog_first_charge_0".equals(tag)) {
          return new ModuleUsercenterDialogFirstChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_first_charge is invalid. Received: " + tag);
      }
      // Id 73, and (73 - 1) / 50 = 1. dialog_guizu_kaitong is matched against its literal only;
      // the tag is not trimmed or lower-cased before the comparison.
      case  LAYOUT_MODULEUSERCENTERDIALOGGUIZUKAITONG: {
        if ("layout/module_usercenter_dialog_guizu_kaitong_0".equals(tag)) {
          return new ModuleUsercenterDialogGuizuKaitongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_guizu_kaitong is invalid. Received: " + tag);
      }
      // Id 74, and (74 - 1) / 50 = 1. dialog_order_comfirm_invite and its _old variant (75) are
      // distinct layouts, and a tag of the _old layout fails this case.
      case  LAYOUT_MODULEUSERCENTERDIALOGORDERCOMFIRMINVITE: {
        if ("layout/module_usercenter_dialog_order_comfirm_invite_0".equals(tag)) {
          return new ModuleUsercenterDialogOrderComfirmInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_order_comfirm_invite is invalid. Received: " + tag);
      }
      // Id 75, and (75 - 1) / 50 = 1. The _old variant has its own binding class, so both layouts
      // can coexist, each bound only through its own id.
      case  LAYOUT_MODULEUSERCENTERDIALOGORDERCOMFIRMINVITEOLD: {
        if ("layout/module_usercenter_dialog_order_comfirm_invite_old_0".equals(tag)) {
          return new ModuleUsercenterDialogOrderComfirmInviteOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_order_comfirm_invite_old is invalid. Received: " + tag);
      }
      // Id 76, and (76 - 1) / 50 = 1. dialog_order_skill_appraise is one of three appraise
      // layouts, and only the tag tells them apart.
      case  LAYOUT_MODULEUSERCENTERDIALOGORDERSKILLAPPRAISE: {
        if ("layout/module_usercenter_dialog_order_skill_appraise_0".equals(tag)) {
          return new ModuleUsercenterDialogOrderSkillAppraiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_order_skill_appraise is invalid. Received: " + tag);
      }
      // Id 77, and (77 - 1) / 50 = 1. On success the recharge_selected binding is the only object
      // created; on failure nothing is built before the throw.
      case  LAYOUT_MODULEUSERCENTERDIALOGRECHARGESELECTED: {
        if ("layout/module_usercenter_dialog_recharge_selected_0".equals(tag)) {
          return new ModuleUsercenterDialogRechargeSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_recharge_selected is invalid. Received: " + tag);
      }
      // Id 78, and (78 - 1) / 50 = 1. dialog_room_allocation is one of the room dialogs with ids
      // 78 to 81, all inside this helper.
      case  LAYOUT_MODULEUSERCENTERDIALOGROOMALLOCATION: {
        if ("layout/module_usercenter_dialog_room_allocation_0".equals(tag)) {
          return new ModuleUsercenterDialogRoomAllocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_room_allocation is invalid. Received: " + tag);
      }
      // Id 79, and (79 - 1) / 50 = 1. dialog_room_label and dialog_room_labelv2 (80) differ only
      // in the v2 ending, which equals does not ignore.
      case  LAYOUT_MODULEUSERCENTERDIALOGROOMLABEL: {
        if ("layout/module_usercenter_dialog_room_label_0".equals(tag)) {
          return new ModuleUsercenterDialogRoomLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_room_label is invalid. Received: " + tag);
      }
      // Id 80, and (80 - 1) / 50 = 1. Here v2 follows label with no underscore, unlike
      // item_room_label_v2 (161), so each literal must keep its own form.
      case  LAYOUT_MODULEUSERCENTERDIALOGROOMLABELV2: {
        if ("layout/module_usercenter_dialog_room_labelv2_0".equals(tag)) {
          return new ModuleUsercenterDialogRoomLabelv2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_room_labelv2 is invalid. Received: " + tag);
      }
      // Id 81, and (81 - 1) / 50 = 1. select_shift_room is compared whole; a room-list tag sent
      // with id 81 throws, and the message includes that received tag.
      case  LAYOUT_MODULEUSERCENTERDIALOGSELECTSHIFTROOM: {
        if ("layout/module_usercenter_dialog_select_shift_room_0".equals(tag)) {
          return new ModuleUsercenterDialogSelectShiftRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_select_shift_room is invalid. Received: " + tag);
      }
      // Id 82, and (82 - 1) / 50 = 1. The dialog_skill_submit binding is constructed only after
      // the check, so an invalid tag never produces a half-built binding.
      case  LAYOUT_MODULEUSERCENTERDIALOGSKILLSUBMIT: {
        if ("layout/module_usercenter_dialog_skill_submit_0".equals(tag)) {
          return new ModuleUsercenterDialogSkillSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_skill_submit is invalid. Received: " + tag);
      }
      // Id 83, and (83 - 1) / 50 = 1. Across the five helpers, each of the 201 ids has exactly one
      // case; this one covers dialog_unfollow_fragment.
      case  LAYOUT_MODULEUSERCENTERDIALOGUNFOLLOWFRAGMENT: {
        if ("layout/module_usercenter_dialog_unfollow_fragment_0".equals(tag)) {
          return new ModuleUsercenterDialogUnfollowFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_unfollow_fragment is invalid. Received: " + tag);
      }
      // Id 84, and (84 - 1) / 50 = 1. dialog_user_agreement and dialog_withdraw_agreeement (87)
      // are both agreement dialogs but have unrelated tags.
      case  LAYOUT_MODULEUSERCENTERDIALOGUSERAGREEMENT: {
        if ("layout/module_usercenter_dialog_user_agreement_0".equals(tag)) {
          return new ModuleUsercenterDialogUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_user_agreement is invalid. Received: " + tag);
      }
      // Id 85, and (85 - 1) / 50 = 1. dialog_userpage_more is one of the userpage-named layouts;
      // the other two, 184 and 185, are handled in internalGetViewDataBinding3.
      case  LAYOUT_MODULEUSERCENTERDIALOGUSERPAGEMORE: {
        if ("layout/module_usercenter_dialog_userpage_more_0".equals(tag)) {
          return new ModuleUsercenterDialogUserpageMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_userpage_more is invalid. Received: " + tag);
      }
      // Id 86, and (86 - 1) / 50 = 1. dialog_voice_record here and
      // module_qiangdan_dialog_voice_record (7) end alike, but the full-string comparison keeps
      // their views apart.
      case  LAYOUT_MODULEUSERCENTERDIALOGVOICERECORD: {
        if ("layout/module_usercenter_dialog_voice_record_0".equals(tag)) {
          return new ModuleUsercenterDialogVoiceRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_voice_record is invalid. Received: " + tag);
      }
      // Id 87, and (87 - 1) / 50 = 1. The literal, the put, the InnerLayoutIdLookup key and the
      // message all spell withdraw_agreeement the same way. Changing one without the others breaks
      // the round trip between getLayoutId and getDataBinder.
      case  LAYOUT_MODULEUSERCENTERDIALOGWITHDRAWAGREEEMENT: {
        if ("layout/module_usercenter_dialog_withdraw_agreeement_0".equals(tag)) {
          return new ModuleUsercenterDialogWithdrawAgreeementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_dialog_withdraw_agreeement is invalid. Received: " + tag);
      }
      // Id 88, and (88 - 1) / 50 = 1. edit_skill_detials comes straight after the
      // module_usercenter prefix, with no activity or dialog part, and is matched as written.
      case  LAYOUT_MODULEUSERCENTEREDITSKILLDETIALS: {
        if ("layout/module_usercenter_edit_skill_detials_0".equals(tag)) {
          return new ModuleUsercenterEditSkillDetialsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_edit_skill_detials is invalid. Received: " + tag);
      }
      // Id 89, and (89 - 1) / 50 = 1. edit_skill_homepage and personal_homepage (42) both end in
      // homepage but have different ids and different helpers.
      case  LAYOUT_MODULEUSERCENTEREDITSKILLHOMEPAGE: {
        if ("layout/module_usercenter_edit_skill_homepage_0".equals(tag)) {
          return new ModuleUsercenterEditSkillHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_edit_skill_homepage is invalid. Received: " + tag);
      }
      // Id 90, and (90 - 1) / 50 = 1. fragment_accept_order_record starts the fragment run that
      // continues into the next helper, up to id 118.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTACCEPTORDERRECORD: {
        if ("layout/module_usercenter_fragment_accept_order_record_0".equals(tag)) {
          return new ModuleUsercenterFragmentAcceptOrderRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_accept_order_record is invalid. Received: " + tag);
      }
      // Id 91, and (91 - 1) / 50 = 1. apply_withdrawal_dialog belongs to the fragment-prefixed
      // layouts, and its tag carries that prefix.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTAPPLYWITHDRAWALDIALOG: {
        if ("layout/module_usercenter_fragment_apply_withdrawal_dialog_0".equals(tag)) {
          return new ModuleUsercenterFragmentApplyWithdrawalDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_apply_withdrawal_dialog is invalid. Received: " + tag);
      }
      // Id 92, and (92 - 1) / 50 = 1. fragment_buy_order and fragment_my_buy_order (99) both
      // contain buy_order, so each relies on the whole-string check to refuse the other's tag.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTBUYORDER: {
        if ("layout/module_usercenter_fragment_buy_order_0".equals(tag)) {
          return new ModuleUsercenterFragmentBuyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_buy_order is invalid. Received: " + tag);
      }
      // Id 93, and (93 - 1) / 50 = 1. fragment_dialog_skill_order's tag is unrelated to
      // fragment_skill_list_dialog (108), which lives in internalGetViewDataBinding2.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTDIALOGSKILLORDER: {
        if ("layout/module_usercenter_fragment_dialog_skill_order_0".equals(tag)) {
          return new ModuleUsercenterFragmentDialogSkillOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_dialog_skill_order is invalid. Received: " + tag);
      }
      // Id 94, and (94 - 1) / 50 = 1. diamond_exchange is one of the diamond layouts spread across
      // ids 17, 94, 101 and 144 to 146, in three different helpers.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTDIAMONDEXCHANGE: {
        if ("layout/module_usercenter_fragment_diamond_exchange_0".equals(tag)) {
          return new ModuleUsercenterFragmentDiamondExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_diamond_exchange is invalid. Received: " + tag);
      }
      // Id 95, and (95 - 1) / 50 = 1. The fragment gift_get_or_transfer tag lacks the _list ending
      // of the activity layout at 25, so each tag fails the other's case.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTGIFTGETORTRANSFER: {
        if ("layout/module_usercenter_fragment_gift_get_or_transfer_0".equals(tag)) {
          return new ModuleUsercenterFragmentGiftGetOrTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_gift_get_or_transfer is invalid. Received: " + tag);
      }
      // Id 96, and (96 - 1) / 50 = 1. gift_skills here differs from user_page_skills (116) and
      // item_userpage_skills (185).
      case  LAYOUT_MODULEUSERCENTERFRAGMENTGIFTSKILLS: {
        if ("layout/module_usercenter_fragment_gift_skills_0".equals(tag)) {
          return new ModuleUsercenterFragmentGiftSkillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_gift_skills is invalid. Received: " + tag);
      }
      // Id 97, and (97 - 1) / 50 = 1. fragment_my_accept_order is a separate layout from
      // fragment_accept_order_record (90), despite the shared words.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTMYACCEPTORDER: {
        if ("layout/module_usercenter_fragment_my_accept_order_0".equals(tag)) {
          return new ModuleUsercenterFragmentMyAcceptOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_my_accept_order is invalid. Received: " + tag);
      }
      // Id 98, and (98 - 1) / 50 = 1. my_buy_grab_order and my_buy_order (99) differ by the grab
      // part in the middle, which equals compares like every other character.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTMYBUYGRABORDER: {
        if ("layout/module_usercenter_fragment_my_buy_grab_order_0".equals(tag)) {
          return new ModuleUsercenterFragmentMyBuyGrabOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_my_buy_grab_order is invalid. Received: " + tag);
      }
      // Id 99, and (99 - 1) / 50 = 1. A tag belonging to id 98 sent with 99 throws here instead of
      // building ModuleUsercenterFragmentMyBuyOrderBindingImpl.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTMYBUYORDER: {
        if ("layout/module_usercenter_fragment_my_buy_order_0".equals(tag)) {
          return new ModuleUsercenterFragmentMyBuyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_my_buy_order is invalid. Received: " + tag);
      }
      // Id 100 ends this helper: (100 - 1) / 50 = 99 / 50 = 1. Id 101 gives 100 / 50 = 2 and goes
      // to internalGetViewDataBinding2.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTMYCHAT: {
        if ("layout/module_usercenter_fragment_my_chat_0".equals(tag)) {
          return new ModuleUsercenterFragmentMyChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_my_chat is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder never sends here; a direct
    // call with such an id gets null.
    return null;
  }

  /**
   * Serves ids 101 to 150. getDataBinder calls it when (internalId - 1) / 50 is 2; for example,
   * 137 gives 136 / 50 = 2. A matching tag yields a new binding, a non-matching tag throws, and an
   * id outside this range returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The fragment, accept_order and buy_order layouts make up most of this range, and each
    // appears in exactly one case.
    switch(internalId) {
      // Id 101 opens this helper, since (101 - 1) / 50 = 2. fragment_my_diamonds is the lowest id
      // for which getDataBinder takes its third branch.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTMYDIAMONDS: {
        if ("layout/module_usercenter_fragment_my_diamonds_0".equals(tag)) {
          return new ModuleUsercenterFragmentMyDiamondsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_my_diamonds is invalid. Received: " + tag);
      }
      // Id 102, and (102 - 1) / 50 = 2. fragment_my_dynamic is matched here, while
      // item_dynamic_grid_img (148), also in this helper, has its own case.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTMYDYNAMIC: {
        if ("layout/module_usercenter_fragment_my_dynamic_0".equals(tag)) {
          return new ModuleUsercenterFragmentMyDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_my_dynamic is invalid. Received: " + tag);
      }
      // Id 103, and (103 - 1) / 50 = 2. This helper is public, so a direct call skips
      // getDataBinder's null-tag check; the comparison on the literal still copes with null by
      // returning false.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTMYINTEGRATE: {
        if ("layout/module_usercenter_fragment_my_integrate_0".equals(tag)) {
          return new ModuleUsercenterFragmentMyIntegrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_my_integrate is invalid. Received: " + tag);
      }
      // Id 104, and (104 - 1) / 50 = 2. open_fragment's tag must match in full, including the
      // fragment word that appears twice in its name.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTOPENFRAGMENT: {
        if ("layout/module_usercenter_fragment_open_fragment_0".equals(tag)) {
          return new ModuleUsercenterFragmentOpenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_open_fragment is invalid. Received: " + tag);
      }
      // Id 105, and (105 - 1) / 50 = 2. room_member_apply_list and room_member_list (106) share
      // room_member, and the apply part makes the tags differ.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTROOMMEMBERAPPLYLIST: {
        if ("layout/module_usercenter_fragment_room_member_apply_list_0".equals(tag)) {
          return new ModuleUsercenterFragmentRoomMemberApplyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_room_member_apply_list is invalid. Received: " + tag);
      }
      // Id 106, and (106 - 1) / 50 = 2. A view of room_member_apply_list passed with 106 throws
      // here, and the message shows the apply tag it carried.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTROOMMEMBERLIST: {
        if ("layout/module_usercenter_fragment_room_member_list_0".equals(tag)) {
          return new ModuleUsercenterFragmentRoomMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_room_member_list is invalid. Received: " + tag);
      }
      // Id 107, and (107 - 1) / 50 = 2. fragment_scramble_order_record and item_scramble_order
      // (165) are separate layouts with separate ids and helpers.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTSCRAMBLEORDERRECORD: {
        if ("layout/module_usercenter_fragment_scramble_order_record_0".equals(tag)) {
          return new ModuleUsercenterFragmentScrambleOrderRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_scramble_order_record is invalid. Received: " + tag);
      }
      // Id 108, and (108 - 1) / 50 = 2. skill_list_dialog is matched by its fragment-prefixed tag,
      // not by any dialog-prefixed form.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTSKILLLISTDIALOG: {
        if ("layout/module_usercenter_fragment_skill_list_dialog_0".equals(tag)) {
          return new ModuleUsercenterFragmentSkillListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_skill_list_dialog is invalid. Received: " + tag);
      }
      // Id 109, and (109 - 1) / 50 = 2. user_collect_list here, item_room_collect (159) and
      // item_user_collet (175) are three different layouts, each matched exactly as written.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTUSERCOLLECTLIST: {
        if ("layout/module_usercenter_fragment_user_collect_list_0".equals(tag)) {
          return new ModuleUsercenterFragmentUserCollectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_user_collect_list is invalid. Received: " + tag);
      }
      // Id 110, and (110 - 1) / 50 = 2. The fragment user_decoration tag differs from the activity
      // (69) and item (176) variants in its fragment part.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTUSERDECORATION: {
        if ("layout/module_usercenter_fragment_user_decoration_0".equals(tag)) {
          return new ModuleUsercenterFragmentUserDecorationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_user_decoration is invalid. Received: " + tag);
      }
      // Id 111, and (111 - 1) / 50 = 2. user_fans_list and item_user_fans (179) are separate
      // layouts, each with its own binding and tag.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTUSERFANSLIST: {
        if ("layout/module_usercenter_fragment_user_fans_list_0".equals(tag)) {
          return new ModuleUsercenterFragmentUserFansListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_user_fans_list is invalid. Received: " + tag);
      }
      // Id 112, and (112 - 1) / 50 = 2. user_focus_list and item_focus (149) are both in this
      // helper but have separate cases.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTUSERFOCUSLIST: {
        if ("layout/module_usercenter_fragment_user_focus_list_0".equals(tag)) {
          return new ModuleUsercenterFragmentUserFocusListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_user_focus_list is invalid. Received: " + tag);
      }
      // Id 113, and (113 - 1) / 50 = 2. fragment_user_info and user_info_list_item (193) share
      // user_info but not the full tag.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTUSERINFO: {
        if ("layout/module_usercenter_fragment_user_info_0".equals(tag)) {
          return new ModuleUsercenterFragmentUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_user_info is invalid. Received: " + tag);
      }
      // Id 114, and (114 - 1) / 50 = 2. The fragment writes user_page_gift_wall with underscores,
      // while the item at 184 writes userpage_gift_wall, so the two literals are not
      // interchangeable.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTUSERPAGEGIFTWALL: {
        if ("layout/module_usercenter_fragment_user_page_gift_wall_0".equals(tag)) {
          return new ModuleUsercenterFragmentUserPageGiftWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_user_page_gift_wall is invalid. Received: " + tag);
      }
      // Id 115, and (115 - 1) / 50 = 2. The fragment user_page_rlatives tag is distinct from the
      // four rlatives item layouts, ids 195 to 198.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTUSERPAGERLATIVES: {
        if ("layout/module_usercenter_fragment_user_page_rlatives_0".equals(tag)) {
          return new ModuleUsercenterFragmentUserPageRlativesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_user_page_rlatives is invalid. Received: " + tag);
      }
      // Id 116, and (116 - 1) / 50 = 2. user_page_skills uses the same underscore form as 114,
      // unlike item_userpage_skills at 185.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTUSERPAGESKILLS: {
        if ("layout/module_usercenter_fragment_user_page_skills_0".equals(tag)) {
          return new ModuleUsercenterFragmentUserPageSkillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_user_page_skills is invalid. Received: " + tag);
      }
      // Id 117, and (117 - 1) / 50 = 2. user_visitor_list and item_user_visitor (183) have
      // separate cases and tags.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTUSERVISITORLIST: {
        if ("layout/module_usercenter_fragment_user_visitor_list_0".equals(tag)) {
          return new ModuleUsercenterFragmentUserVisitorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_user_visitor_list is invalid. Received: " + tag);
      }
      // Id 118, and (118 - 1) / 50 = 2. waiting_for_review is the last fragment layout; ids after
      // it belong to guild and item layouts.
      case  LAYOUT_MODULEUSERCENTERFRAGMENTWAITINGFORREVIEW: {
        if ("layout/module_usercenter_fragment_waiting_for_review_0".equals(tag)) {
          return new ModuleUsercenterFragmentWaitingForReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_fragment_waiting_for_review is invalid. Received: " + tag);
      }
      // Id 119, and (119 - 1) / 50 = 2. guild_setting_join_condition comes straight after the
      // module_usercenter prefix, and its tag is matched exactly like the rest.
      case  LAYOUT_MODULEUSERCENTERGUILDSETTINGJOINCONDITION: {
        if ("layout/module_usercenter_guild_setting_join_condition_0".equals(tag)) {
          return new ModuleUsercenterGuildSettingJoinConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_guild_setting_join_condition is invalid. Received: " + tag);
      }
      // Id 120, and (120 - 1) / 50 = 2. It starts nine accept_order item layouts, ids 120 to 128,
      // each with its own ending and tag.
      case  LAYOUT_MODULEUSERCENTERITEMACCEPTORDERALREADYAPPRAISE: {
        if ("layout/module_usercenter_item_accept_order_already_appraise_0".equals(tag)) {
          return new ModuleUsercenterItemAcceptOrderAlreadyAppraiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_accept_order_already_appraise is invalid. Received: " + tag);
      }
      // Id 121, and (121 - 1) / 50 = 2. accept_order_already_complete and
      // buy_order_already_complete (133) differ only in their accept and buy parts, and each
      // throws for the other's tag.
      case  LAYOUT_MODULEUSERCENTERITEMACCEPTORDERALREADYCOMPLETE: {
        if ("layout/module_usercenter_item_accept_order_already_complete_0".equals(tag)) {
          return new ModuleUsercenterItemAcceptOrderAlreadyCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_accept_order_already_complete is invalid. Received: " + tag);
      }
      // Id 122, and (122 - 1) / 50 = 2. The accept_order already_refund tag is checked here; the
      // buy_order one is checked at 134.
      case  LAYOUT_MODULEUSERCENTERITEMACCEPTORDERALREADYREFUND: {
        if ("layout/module_usercenter_item_accept_order_already_refund_0".equals(tag)) {
          return new ModuleUsercenterItemAcceptOrderAlreadyRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_accept_order_already_refund is invalid. Received: " + tag);
      }
      // Id 123, and (123 - 1) / 50 = 2. in_hand exists for accept_order (123) and buy_order (136);
      // passing the wrong one of the pair throws.
      case  LAYOUT_MODULEUSERCENTERITEMACCEPTORDERINHAND: {
        if ("layout/module_usercenter_item_accept_order_in_hand_0".equals(tag)) {
          return new ModuleUsercenterItemAcceptOrderInHandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_accept_order_in_hand is invalid. Received: " + tag);
      }
      // Id 124, and (124 - 1) / 50 = 2. accept_order_refunding is matched whole, so already_refund
      // tags (122) do not pass despite the shared refund root.
      case  LAYOUT_MODULEUSERCENTERITEMACCEPTORDERREFUNDING: {
        if ("layout/module_usercenter_item_accept_order_refunding_0".equals(tag)) {
          return new ModuleUsercenterItemAcceptOrderRefundingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_accept_order_refunding is invalid. Received: " + tag);
      }
      // Id 125, and (125 - 1) / 50 = 2. This is the under_appeal layout for the accept side; the
      // buy-side layout of the same name ending is 139.
      case  LAYOUT_MODULEUSERCENTERITEMACCEPTORDERUNDERAPPEAL: {
        if ("layout/module_usercenter_item_accept_order_under_appeal_0".equals(tag)) {
          return new ModuleUsercenterItemAcceptOrderUnderAppealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_accept_order_under_appeal is invalid. Received: " + tag);
      }
      // Id 126, and (126 - 1) / 50 = 2. wait_accpet is written here as it appears in the layout
      // name, and the tag must use the same letters.
      case  LAYOUT_MODULEUSERCENTERITEMACCEPTORDERWAITACCPET: {
        if ("layout/module_usercenter_item_accept_order_wait_accpet_0".equals(tag)) {
          return new ModuleUsercenterItemAcceptOrderWaitAccpetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_accept_order_wait_accpet is invalid. Received: " + tag);
      }
      // Id 127, and (127 - 1) / 50 = 2. wait_appraise and already_appraise (120) are different
      // tags on the accept side.
      case  LAYOUT_MODULEUSERCENTERITEMACCEPTORDERWAITAPPRAISE: {
        if ("layout/module_usercenter_item_accept_order_wait_appraise_0".equals(tag)) {
          return new ModuleUsercenterItemAcceptOrderWaitAppraiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_accept_order_wait_appraise is invalid. Received: " + tag);
      }
      // Id 128, and (128 - 1) / 50 = 2. wait_confirm closes the accept_order run; 129 starts
      // unrelated item layouts.
      case  LAYOUT_MODULEUSERCENTERITEMACCEPTORDERWAITCONFIRM: {
        if ("layout/module_usercenter_item_accept_order_wait_confirm_0".equals(tag)) {
          return new ModuleUsercenterItemAcceptOrderWaitConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_accept_order_wait_confirm is invalid. Received: " + tag);
      }
      // Id 129, and (129 - 1) / 50 = 2. item_account is a short name, yet the comparison still
      // needs the full "layout/" prefix and "_0" suffix around it.
      case  LAYOUT_MODULEUSERCENTERITEMACCOUNT: {
        if ("layout/module_usercenter_item_account_0".equals(tag)) {
          return new ModuleUsercenterItemAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_account is invalid. Received: " + tag);
      }
      // Id 130, and (130 - 1) / 50 = 2. item_bank is a prefix of item_bank_footer (131), but
      // equals keeps footer views from binding here.
      case  LAYOUT_MODULEUSERCENTERITEMBANK: {
        if ("layout/module_usercenter_item_bank_0".equals(tag)) {
          return new ModuleUsercenterItemBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_bank is invalid. Received: " + tag);
      }
      // Id 131, and (131 - 1) / 50 = 2. The footer has its own binding class, so it must be
      // requested with id 131 rather than 130.
      case  LAYOUT_MODULEUSERCENTERITEMBANKFOOTER: {
        if ("layout/module_usercenter_item_bank_footer_0".equals(tag)) {
          return new ModuleUsercenterItemBankFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_bank_footer is invalid. Received: " + tag);
      }
      // Id 132, and (132 - 1) / 50 = 2. It starts twelve buy_order item layouts, ids 132 to 143,
      // all in this helper.
      case  LAYOUT_MODULEUSERCENTERITEMBUYORDERALREADYAPPRAISE: {
        if ("layout/module_usercenter_item_buy_order_already_appraise_0".equals(tag)) {
          return new ModuleUsercenterItemBuyOrderAlreadyAppraiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_buy_order_already_appraise is invalid. Received: " + tag);
      }
      // Id 133, and (133 - 1) / 50 = 2. buy_order_already_complete resembles
      // accept_order_already_complete at 121 only in name; the code treats them as unrelated
      // layouts.
      case  LAYOUT_MODULEUSERCENTERITEMBUYORDERALREADYCOMPLETE: {
        if ("layout/module_usercenter_item_buy_order_already_complete_0".equals(tag)) {
          return new ModuleUsercenterItemBuyOrderAlreadyCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_buy_order_already_complete is invalid. Received: " + tag);
      }
      // Id 134, and (134 - 1) / 50 = 2. buy_order_already_refund is checked here and
      // buy_order_refunding at 138, and neither accepts the other's tag.
      case  LAYOUT_MODULEUSERCENTERITEMBUYORDERALREADYREFUND: {
        if ("layout/module_usercenter_item_buy_order_already_refund_0".equals(tag)) {
          return new ModuleUsercenterItemBuyOrderAlreadyRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_buy_order_already_refund is invalid. Received: " + tag);
      }
      // Id 135, and (135 - 1) / 50 = 2. buy_order_chat has no accept_order layout with the same
      // ending among the cases, and its tag is matched on its own.
      case  LAYOUT_MODULEUSERCENTERITEMBUYORDERCHAT: {
        if ("layout/module_usercenter_item_buy_order_chat_0".equals(tag)) {
          return new ModuleUsercenterItemBuyOrderChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_buy_order_chat is invalid. Received: " + tag);
      }
      // Id 136, and (136 - 1) / 50 = 2. buy_order_in_hand shares its ending with 123; the buy part
      // of the tag keeps the two apart.
      case  LAYOUT_MODULEUSERCENTERITEMBUYORDERINHAND: {
        if ("layout/module_usercenter_item_buy_order_in_hand_0".equals(tag)) {
          return new ModuleUsercenterItemBuyOrderInHandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_buy_order_in_hand is invalid. Received: " + tag);
      }
      // Id 137, and (137 - 1) / 50 = 136 / 50 = 2, the worked example for getDataBinder's third
      // branch. master_reject_refund has no accept_order layout with the same ending.
      case  LAYOUT_MODULEUSERCENTERITEMBUYORDERMASTERREJECTREFUND: {
        if ("layout/module_usercenter_item_buy_order_master_reject_refund_0".equals(tag)) {
          return new ModuleUsercenterItemBuyOrderMasterRejectRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_buy_order_master_reject_refund is invalid. Received: " + tag);
      }
      // Id 138, and (138 - 1) / 50 = 2. A tag for already_refund (134) sent with 138 throws here.
      case  LAYOUT_MODULEUSERCENTERITEMBUYORDERREFUNDING: {
        if ("layout/module_usercenter_item_buy_order_refunding_0".equals(tag)) {
          return new ModuleUsercenterItemBuyOrderRefundingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_buy_order_refunding is invalid. Received: " + tag);
      }
      // Id 139, and (139 - 1) / 50 = 2. This is the under_appeal layout on the buy side; its
      // accept-side namesake is 125, in this same helper.
      case  LAYOUT_MODULEUSERCENTERITEMBUYORDERUNDERAPPEAL: {
        if ("layout/module_usercenter_item_buy_order_under_appeal_0".equals(tag)) {
          return new ModuleUsercenterItemBuyOrderUnderAppealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_buy_order_under_appeal is invalid. Received: " + tag);
      }
      // Id 140, and (140 - 1) / 50 = 2. The buy-side wait_accpet tag matches 126's letters except
      // for the buy part, which the comparison does not skip.
      case  LAYOUT_MODULEUSERCENTERITEMBUYORDERWAITACCPET: {
        if ("layout/module_usercenter_item_buy_order_wait_accpet_0".equals(tag)) {
          return new ModuleUsercenterItemBuyOrderWaitAccpetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_buy_order_wait_accpet is invalid. Received: " + tag);
      }
      // Id 141, and (141 - 1) / 50 = 2. The buy-side wait_appraise layout builds
      // ModuleUsercenterItemBuyOrderWaitAppraiseBindingImpl only for its own tag.
      case  LAYOUT_MODULEUSERCENTERITEMBUYORDERWAITAPPRAISE: {
        if ("layout/module_usercenter_item_buy_order_wait_appraise_0".equals(tag)) {
          return new ModuleUsercenterItemBuyOrderWaitAppraiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_buy_order_wait_appraise is invalid. Received: " + tag);
      }
      // Id 142, and (142 - 1) / 50 = 2. The buy-side wait_confirm tag differs from 128's only in
      // the buy part.
      case  LAYOUT_MODULEUSERCENTERITEMBUYORDERWAITCONFIRM: {
        if ("layout/module_usercenter_item_buy_order_wait_confirm_0".equals(tag)) {
          return new ModuleUsercenterItemBuyOrderWaitConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_buy_order_wait_confirm is invalid. Received: " + tag);
      }
      // Id 143, and (143 - 1) / 50 = 2. wait_pay exists only on the buy side and closes the
      // buy_order run.
      case  LAYOUT_MODULEUSERCENTERITEMBUYORDERWAITPAY: {
        if ("layout/module_usercenter_item_buy_order_wait_pay_0".equals(tag)) {
          return new ModuleUsercenterItemBuyOrderWaitPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_buy_order_wait_pay is invalid. Received: " + tag);
      }
      // Id 144, and (144 - 1) / 50 = 2. item_diamond is a prefix of the statement layouts at 145
      // and 146, which equals does not accept here.
      case  LAYOUT_MODULEUSERCENTERITEMDIAMOND: {
        if ("layout/module_usercenter_item_diamond_0".equals(tag)) {
          return new ModuleUsercenterItemDiamondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_diamond is invalid. Received: " + tag);
      }
      // Id 145, and (145 - 1) / 50 = 2. item_diamond_account_statement and its _title variant
      // (146) must each be bound with their own id.
      case  LAYOUT_MODULEUSERCENTERITEMDIAMONDACCOUNTSTATEMENT: {
        if ("layout/module_usercenter_item_diamond_account_statement_0".equals(tag)) {
          return new ModuleUsercenterItemDiamondAccountStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_diamond_account_statement is invalid. Received: " + tag);
      }
      // Id 146, and (146 - 1) / 50 = 2. The _title variant is the only case that builds
      // ModuleUsercenterItemDiamondAccountStatementTitleBindingImpl.
      case  LAYOUT_MODULEUSERCENTERITEMDIAMONDACCOUNTSTATEMENTTITLE: {
        if ("layout/module_usercenter_item_diamond_account_statement_title_0".equals(tag)) {
          return new ModuleUsercenterItemDiamondAccountStatementTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_diamond_account_statement_title is invalid. Received: " + tag);
      }
      // Id 147, and (147 - 1) / 50 = 2. The item tag uses distrubution_order, singular, while the
      // activity layout at 18 uses orders, so neither tag matches the other.
      case  LAYOUT_MODULEUSERCENTERITEMDISTRUBUTIONORDER: {
        if ("layout/module_usercenter_item_distrubution_order_0".equals(tag)) {
          return new ModuleUsercenterItemDistrubutionOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_distrubution_order is invalid. Received: " + tag);
      }
      // Id 148, and (148 - 1) / 50 = 2. item_dynamic_grid_img is checked against its full tag, and
      // a fragment_my_dynamic tag (102) fails it.
      case  LAYOUT_MODULEUSERCENTERITEMDYNAMICGRIDIMG: {
        if ("layout/module_usercenter_item_dynamic_grid_img_0".equals(tag)) {
          return new ModuleUsercenterItemDynamicGridImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_dynamic_grid_img is invalid. Received: " + tag);
      }
      // Id 149, and (149 - 1) / 50 = 2. item_focus is handled in the same helper as
      // user_focus_list (112), in a separate case.
      case  LAYOUT_MODULEUSERCENTERITEMFOCUS: {
        if ("layout/module_usercenter_item_focus_0".equals(tag)) {
          return new ModuleUsercenterItemFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_focus is invalid. Received: " + tag);
      }
      // Id 150 is the last of this helper: (150 - 1) / 50 = 2, while 151 gives exactly 3.
      case  LAYOUT_MODULEUSERCENTERITEMGENDERLABEL: {
        if ("layout/module_usercenter_item_gender_label_0".equals(tag)) {
          return new ModuleUsercenterItemGenderLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_gender_label is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150, which getDataBinder never sends here.
    return null;
  }

  /**
   * Serves ids 151 to 200. getDataBinder calls it when (internalId - 1) / 50 is 3; for example,
   * 176 gives 175 / 50 = 3. The contract is the same as the other helpers: exact tag gives a new
   * binding, any other tag throws, and an id outside the range returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // This switch holds the remaining item layouts and the user_page family, one case per id from
    // 151 to 200.
    switch(internalId) {
      // Id 151 opens this helper, since (151 - 1) / 50 = 150 / 50 = 3. item_gift_manage is
      // separate from activity_gift_manage at 26.
      case  LAYOUT_MODULEUSERCENTERITEMGIFTMANAGE: {
        if ("layout/module_usercenter_item_gift_manage_0".equals(tag)) {
          return new ModuleUsercenterItemGiftManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_gift_manage is invalid. Received: " + tag);
      }
      // Id 152, and (152 - 1) / 50 = 3. item_grab_order and fragment_my_buy_grab_order (98) share
      // grab_order but are different whole tags.
      case  LAYOUT_MODULEUSERCENTERITEMGRABORDER: {
        if ("layout/module_usercenter_item_grab_order_0".equals(tag)) {
          return new ModuleUsercenterItemGrabOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_grab_order is invalid. Received: " + tag);
      }
      // Id 153, and (153 - 1) / 50 = 3. item_guild_member2 has the digit right after member, and
      // the tag is matched as written.
      case  LAYOUT_MODULEUSERCENTERITEMGUILDMEMBER2: {
        if ("layout/module_usercenter_item_guild_member2_0".equals(tag)) {
          return new ModuleUsercenterItemGuildMember2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_guild_member2 is invalid. Received: " + tag);
      }
      // Id 154, and (154 - 1) / 50 = 3. guild_member_apply differs from guild_member2 at 153 after
      // the member part.
      case  LAYOUT_MODULEUSERCENTERITEMGUILDMEMBERAPPLY: {
        if ("layout/module_usercenter_item_guild_member_apply_0".equals(tag)) {
          return new ModuleUsercenterItemGuildMemberApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_guild_member_apply is invalid. Received: " + tag);
      }
      // Id 155, and (155 - 1) / 50 = 3. Only the item my_coupon tag passes here; the activity one
      // at 36 throws.
      case  LAYOUT_MODULEUSERCENTERITEMMYCOUPON: {
        if ("layout/module_usercenter_item_my_coupon_0".equals(tag)) {
          return new ModuleUsercenterItemMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_my_coupon is invalid. Received: " + tag);
      }
      // Id 156, and (156 - 1) / 50 = 3. item_official_announcement resembles the activity layout
      // at 39 only in name; each has its own case.
      case  LAYOUT_MODULEUSERCENTERITEMOFFICIALANNOUNCEMENT: {
        if ("layout/module_usercenter_item_official_announcement_0".equals(tag)) {
          return new ModuleUsercenterItemOfficialAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_official_announcement is invalid. Received: " + tag);
      }
      // Id 157, and (157 - 1) / 50 = 3. item_order_empty has its own binding class, like any other
      // item layout here.
      case  LAYOUT_MODULEUSERCENTERITEMORDEREMPTY: {
        if ("layout/module_usercenter_item_order_empty_0".equals(tag)) {
          return new ModuleUsercenterItemOrderEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_order_empty is invalid. Received: " + tag);
      }
      // Id 158, and (158 - 1) / 50 = 3. item_room is a prefix of the tags for 159 to 162, which
      // equals rejects here.
      case  LAYOUT_MODULEUSERCENTERITEMROOM: {
        if ("layout/module_usercenter_item_room_0".equals(tag)) {
          return new ModuleUsercenterItemRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_room is invalid. Received: " + tag);
      }
      // Id 159, and (159 - 1) / 50 = 3. item_room_collect is matched whole, so item_room views
      // cannot bind through it.
      case  LAYOUT_MODULEUSERCENTERITEMROOMCOLLECT: {
        if ("layout/module_usercenter_item_room_collect_0".equals(tag)) {
          return new ModuleUsercenterItemRoomCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_room_collect is invalid. Received: " + tag);
      }
      // Id 160, and (160 - 1) / 50 = 3. item_room_label and item_room_label_v2 (161) differ only
      // by _v2.
      case  LAYOUT_MODULEUSERCENTERITEMROOMLABEL: {
        if ("layout/module_usercenter_item_room_label_0".equals(tag)) {
          return new ModuleUsercenterItemRoomLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_room_label is invalid. Received: " + tag);
      }
      // Id 161, and (161 - 1) / 50 = 3. Here v2 follows an underscore, unlike dialog_room_labelv2
      // at 80, and each literal keeps its own form.
      case  LAYOUT_MODULEUSERCENTERITEMROOMLABELV2: {
        if ("layout/module_usercenter_item_room_label_v2_0".equals(tag)) {
          return new ModuleUsercenterItemRoomLabelV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_room_label_v2 is invalid. Received: " + tag);
      }
      // Id 162, and (162 - 1) / 50 = 3. item_room_list differs from activity_guild_room_list (32),
      // which sits in the first helper.
      case  LAYOUT_MODULEUSERCENTERITEMROOMLIST: {
        if ("layout/module_usercenter_item_room_list_0".equals(tag)) {
          return new ModuleUsercenterItemRoomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_room_list is invalid. Received: " + tag);
      }
      // Id 163, and (163 - 1) / 50 = 3. item_say_hello_text and its footer (164) differ by
      // _footer, and each needs its own id.
      case  LAYOUT_MODULEUSERCENTERITEMSAYHELLOTEXT: {
        if ("layout/module_usercenter_item_say_hello_text_0".equals(tag)) {
          return new ModuleUsercenterItemSayHelloTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_say_hello_text is invalid. Received: " + tag);
      }
      // Id 164, and (164 - 1) / 50 = 3. The footer binding is a separate class, built only for the
      // footer tag.
      case  LAYOUT_MODULEUSERCENTERITEMSAYHELLOTEXTFOOTER: {
        if ("layout/module_usercenter_item_say_hello_text_footer_0".equals(tag)) {
          return new ModuleUsercenterItemSayHelloTextFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_say_hello_text_footer is invalid. Received: " + tag);
      }
      // Id 165, and (165 - 1) / 50 = 3. item_scramble_order differs from
      // fragment_scramble_order_record (107) in the second helper.
      case  LAYOUT_MODULEUSERCENTERITEMSCRAMBLEORDER: {
        if ("layout/module_usercenter_item_scramble_order_0".equals(tag)) {
          return new ModuleUsercenterItemScrambleOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_scramble_order is invalid. Received: " + tag);
      }
      // Id 166, and (166 - 1) / 50 = 3. item_select_coupon and its _title variant (167) must be
      // requested separately.
      case  LAYOUT_MODULEUSERCENTERITEMSELECTCOUPON: {
        if ("layout/module_usercenter_item_select_coupon_0".equals(tag)) {
          return new ModuleUsercenterItemSelectCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_select_coupon is invalid. Received: " + tag);
      }
      // Id 167, and (167 - 1) / 50 = 3. The _title variant is accepted only with its own tag; a
      // plain item_select_coupon tag throws.
      case  LAYOUT_MODULEUSERCENTERITEMSELECTCOUPONTITLE: {
        if ("layout/module_usercenter_item_select_coupon_title_0".equals(tag)) {
          return new ModuleUsercenterItemSelectCouponTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_select_coupon_title is invalid. Received: " + tag);
      }
      // Id 168, and (168 - 1) / 50 = 3. item_skill_appraise is the item form among the three
      // appraise layouts.
      case  LAYOUT_MODULEUSERCENTERITEMSKILLAPPRAISE: {
        if ("layout/module_usercenter_item_skill_appraise_0".equals(tag)) {
          return new ModuleUsercenterItemSkillAppraiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_skill_appraise is invalid. Received: " + tag);
      }
      // Id 169, and (169 - 1) / 50 = 3. item_skill_manage is separate from the activity layout at
      // 58.
      case  LAYOUT_MODULEUSERCENTERITEMSKILLMANAGE: {
        if ("layout/module_usercenter_item_skill_manage_0".equals(tag)) {
          return new ModuleUsercenterItemSkillManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_skill_manage is invalid. Received: " + tag);
      }
      // Id 170, and (170 - 1) / 50 = 3. item_square has a single case and tag, matched exactly.
      case  LAYOUT_MODULEUSERCENTERITEMSQUARE: {
        if ("layout/module_usercenter_item_square_0".equals(tag)) {
          return new ModuleUsercenterItemSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_square is invalid. Received: " + tag);
      }
      // Id 171, and (171 - 1) / 50 = 3. The item system_message tag differs from the activity one
      // at 60.
      case  LAYOUT_MODULEUSERCENTERITEMSYSTEMMESSAGE: {
        if ("layout/module_usercenter_item_system_message_0".equals(tag)) {
          return new ModuleUsercenterItemSystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_system_message is invalid. Received: " + tag);
      }
      // Id 172, and (172 - 1) / 50 = 3. item_trade_union is a prefix of the tag for 173, which
      // this case rejects.
      case  LAYOUT_MODULEUSERCENTERITEMTRADEUNION: {
        if ("layout/module_usercenter_item_trade_union_0".equals(tag)) {
          return new ModuleUsercenterItemTradeUnionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_trade_union is invalid. Received: " + tag);
      }
      // Id 173, and (173 - 1) / 50 = 3. trade_union_details_member is an item layout, distinct
      // from the activity details layouts at 65 and 66.
      case  LAYOUT_MODULEUSERCENTERITEMTRADEUNIONDETAILSMEMBER: {
        if ("layout/module_usercenter_item_trade_union_details_member_0".equals(tag)) {
          return new ModuleUsercenterItemTradeUnionDetailsMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_trade_union_details_member is invalid. Received: " + tag);
      }
      // Id 174, and (174 - 1) / 50 = 3. The item user_block_list tag is separate from the activity
      // one at 67.
      case  LAYOUT_MODULEUSERCENTERITEMUSERBLOCKLIST: {
        if ("layout/module_usercenter_item_user_block_list_0".equals(tag)) {
          return new ModuleUsercenterItemUserBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_user_block_list is invalid. Received: " + tag);
      }
      // Id 175, and (175 - 1) / 50 = 3. item_user_collet is matched as written and differs from
      // user_collect_list at 109.
      case  LAYOUT_MODULEUSERCENTERITEMUSERCOLLET: {
        if ("layout/module_usercenter_item_user_collet_0".equals(tag)) {
          return new ModuleUsercenterItemUserColletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_user_collet is invalid. Received: " + tag);
      }
      // Id 176, and (176 - 1) / 50 = 3. item_user_decoration is a prefix of the gift (177) and
      // prop (178) variants, which equals rejects here.
      case  LAYOUT_MODULEUSERCENTERITEMUSERDECORATION: {
        if ("layout/module_usercenter_item_user_decoration_0".equals(tag)) {
          return new ModuleUsercenterItemUserDecorationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_user_decoration is invalid. Received: " + tag);
      }
      // Id 177, and (177 - 1) / 50 = 3. The gift variant of the decoration item builds its own
      // binding class.
      case  LAYOUT_MODULEUSERCENTERITEMUSERDECORATIONGIFT: {
        if ("layout/module_usercenter_item_user_decoration_gift_0".equals(tag)) {
          return new ModuleUsercenterItemUserDecorationGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_user_decoration_gift is invalid. Received: " + tag);
      }
      // Id 178, and (178 - 1) / 50 = 3. The prop variant is accepted only with its own tag.
      case  LAYOUT_MODULEUSERCENTERITEMUSERDECORATIONPROP: {
        if ("layout/module_usercenter_item_user_decoration_prop_0".equals(tag)) {
          return new ModuleUsercenterItemUserDecorationPropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_user_decoration_prop is invalid. Received: " + tag);
      }
      // Id 179, and (179 - 1) / 50 = 3. item_user_fans is separate from fragment_user_fans_list at
      // 111.
      case  LAYOUT_MODULEUSERCENTERITEMUSERFANS: {
        if ("layout/module_usercenter_item_user_fans_0".equals(tag)) {
          return new ModuleUsercenterItemUserFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_user_fans is invalid. Received: " + tag);
      }
      // Id 180, and (180 - 1) / 50 = 3. item_user_new_friends_recommend differs from
      // activity_new_friend_recommend at 37 in both prefix and spelling.
      case  LAYOUT_MODULEUSERCENTERITEMUSERNEWFRIENDSRECOMMEND: {
        if ("layout/module_usercenter_item_user_new_friends_recommend_0".equals(tag)) {
          return new ModuleUsercenterItemUserNewFriendsRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_user_new_friends_recommend is invalid. Received: " + tag);
      }
      // Id 181, and (181 - 1) / 50 = 3. item_user_page_photo and item_user_select_photo (182) both
      // end in photo but are distinct tags.
      case  LAYOUT_MODULEUSERCENTERITEMUSERPAGEPHOTO: {
        if ("layout/module_usercenter_item_user_page_photo_0".equals(tag)) {
          return new ModuleUsercenterItemUserPagePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_user_page_photo is invalid. Received: " + tag);
      }
      // Id 182, and (182 - 1) / 50 = 3. The select_photo item is bound only through id 182.
      case  LAYOUT_MODULEUSERCENTERITEMUSERSELECTPHOTO: {
        if ("layout/module_usercenter_item_user_select_photo_0".equals(tag)) {
          return new ModuleUsercenterItemUserSelectPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_user_select_photo is invalid. Received: " + tag);
      }
      // Id 183, and (183 - 1) / 50 = 3. item_user_visitor is separate from
      // fragment_user_visitor_list at 117.
      case  LAYOUT_MODULEUSERCENTERITEMUSERVISITOR: {
        if ("layout/module_usercenter_item_user_visitor_0".equals(tag)) {
          return new ModuleUsercenterItemUserVisitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_user_visitor is invalid. Received: " + tag);
      }
      // Id 184, and (184 - 1) / 50 = 3. item_userpage_gift_wall has no underscore inside userpage,
      // unlike the fragment at 114.
      case  LAYOUT_MODULEUSERCENTERITEMUSERPAGEGIFTWALL: {
        if ("layout/module_usercenter_item_userpage_gift_wall_0".equals(tag)) {
          return new ModuleUsercenterItemUserpageGiftWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_userpage_gift_wall is invalid. Received: " + tag);
      }
      // Id 185, and (185 - 1) / 50 = 3. item_userpage_skills follows the same joined form as 184.
      case  LAYOUT_MODULEUSERCENTERITEMUSERPAGESKILLS: {
        if ("layout/module_usercenter_item_userpage_skills_0".equals(tag)) {
          return new ModuleUsercenterItemUserpageSkillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_item_userpage_skills is invalid. Received: " + tag);
      }
      // Id 186, and (186 - 1) / 50 = 3. kill_simple_list_item and order_kill_list_item (188) share
      // kill_ and list_item but are different tags.
      case  LAYOUT_MODULEUSERCENTERKILLSIMPLELISTITEM: {
        if ("layout/module_usercenter_kill_simple_list_item_0".equals(tag)) {
          return new ModuleUsercenterKillSimpleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_kill_simple_list_item is invalid. Received: " + tag);
      }
      // Id 187, and (187 - 1) / 50 = 3. list_item_gift_send is a different layout from
      // activity_gift_send_list_item at 29.
      case  LAYOUT_MODULEUSERCENTERLISTITEMGIFTSEND: {
        if ("layout/module_usercenter_list_item_gift_send_0".equals(tag)) {
          return new ModuleUsercenterListItemGiftSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_list_item_gift_send is invalid. Received: " + tag);
      }
      // Id 188, and (188 - 1) / 50 = 3. order_kill_list_item is matched whole.
      case  LAYOUT_MODULEUSERCENTERORDERKILLLISTITEM: {
        if ("layout/module_usercenter_order_kill_list_item_0".equals(tag)) {
          return new ModuleUsercenterOrderKillListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_order_kill_list_item is invalid. Received: " + tag);
      }
      // Id 189, and (189 - 1) / 50 = 3. module_usercenter_select_coupon differs from
      // item_select_coupon (166) by the item part.
      case  LAYOUT_MODULEUSERCENTERSELECTCOUPON: {
        if ("layout/module_usercenter_select_coupon_0".equals(tag)) {
          return new ModuleUsercenterSelectCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_select_coupon is invalid. Received: " + tag);
      }
      // Id 190, and (190 - 1) / 50 = 3. skill_info_list_item has a single case here.
      case  LAYOUT_MODULEUSERCENTERSKILLINFOLISTITEM: {
        if ("layout/module_usercenter_skill_info_list_item_0".equals(tag)) {
          return new ModuleUsercenterSkillInfoListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_skill_info_list_item is invalid. Received: " + tag);
      }
      // Id 191, and (191 - 1) / 50 = 3. trade_union_update_info is separate from the other
      // trade_union layouts at 65, 66, 172 and 173.
      case  LAYOUT_MODULEUSERCENTERTRADEUNIONUPDATEINFO: {
        if ("layout/module_usercenter_trade_union_update_info_0".equals(tag)) {
          return new ModuleUsercenterTradeUnionUpdateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_trade_union_update_info is invalid. Received: " + tag);
      }
      // Id 192, and (192 - 1) / 50 = 3. union_hall is matched by its own literal only.
      case  LAYOUT_MODULEUSERCENTERUNIONHALL: {
        if ("layout/module_usercenter_union_hall_0".equals(tag)) {
          return new ModuleUsercenterUnionHallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_union_hall is invalid. Received: " + tag);
      }
      // Id 193, and (193 - 1) / 50 = 3. user_info_list_item differs from fragment_user_info at
      // 113.
      case  LAYOUT_MODULEUSERCENTERUSERINFOLISTITEM: {
        if ("layout/module_usercenter_user_info_list_item_0".equals(tag)) {
          return new ModuleUsercenterUserInfoListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_user_info_list_item is invalid. Received: " + tag);
      }
      // Id 194, and (194 - 1) / 50 = 3. user_page is a prefix of the rlatives item tags 195 to
      // 198, which equals rejects here.
      case  LAYOUT_MODULEUSERCENTERUSERPAGE: {
        if ("layout/module_usercenter_user_page_0".equals(tag)) {
          return new ModuleUsercenterUserPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_user_page is invalid. Received: " + tag);
      }
      // Id 195, and (195 - 1) / 50 = 3. The _add item is one of four rlatives item layouts, each
      // bound only through its own id.
      case  LAYOUT_MODULEUSERCENTERUSERPAGERLATIVESITEMADD: {
        if ("layout/module_usercenter_user_page_rlatives_item_add_0".equals(tag)) {
          return new ModuleUsercenterUserPageRlativesItemAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_user_page_rlatives_item_add is invalid. Received: " + tag);
      }
      // Id 196, and (196 - 1) / 50 = 3. The _normal item tag differs from the other rlatives items
      // only in its ending.
      case  LAYOUT_MODULEUSERCENTERUSERPAGERLATIVESITEMNORMAL: {
        if ("layout/module_usercenter_user_page_rlatives_item_normal_0".equals(tag)) {
          return new ModuleUsercenterUserPageRlativesItemNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_user_page_rlatives_item_normal is invalid. Received: " + tag);
      }
      // Id 197, and (197 - 1) / 50 = 3. The _topl item is matched as written.
      case  LAYOUT_MODULEUSERCENTERUSERPAGERLATIVESITEMTOPL: {
        if ("layout/module_usercenter_user_page_rlatives_item_topl_0".equals(tag)) {
          return new ModuleUsercenterUserPageRlativesItemToplBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_user_page_rlatives_item_topl is invalid. Received: " + tag);
      }
      // Id 198, and (198 - 1) / 50 = 3. The _xiangqin item closes the rlatives run.
      case  LAYOUT_MODULEUSERCENTERUSERPAGERLATIVESITEMXIANGQIN: {
        if ("layout/module_usercenter_user_page_rlatives_item_xiangqin_0".equals(tag)) {
          return new ModuleUsercenterUserPageRlativesItemXiangqinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_user_page_rlatives_item_xiangqin is invalid. Received: " + tag);
      }
      // Id 199, and (199 - 1) / 50 = 3. user_setting has a single case and tag.
      case  LAYOUT_MODULEUSERCENTERUSERSETTING: {
        if ("layout/module_usercenter_user_setting_0".equals(tag)) {
          return new ModuleUsercenterUserSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_user_setting is invalid. Received: " + tag);
      }
      // Id 200 is the last of this helper: (200 - 1) / 50 = 3, and 201 gives 4.
      case  LAYOUT_MODULEUSERCENTERWITHDRAWCASH: {
        if ("layout/module_usercenter_withdraw_cash_0".equals(tag)) {
          return new ModuleUsercenterWithdrawCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_usercenter_withdraw_cash is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 200, which getDataBinder never sends here.
    return null;
  }

  /**
   * Serves the single id 201, since (201 - 1) / 50 = 4. Any future layout numbered 202 to 250
   * would also be dispatched here and needs a case added to this switch.
   */
  public final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch has one case today, so every other id falls through to return null.
    switch(internalId) {
      // Id 201 gives exactly 200 / 50 = 4. A view of update_music_dialog with any other tag throws
      // IllegalArgumentException.
      case  LAYOUT_UPDATEMUSICDIALOG: {
        if ("layout/update_music_dialog_0".equals(tag)) {
          return new UpdateMusicDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_music_dialog is invalid. Received: " + tag);
      }
    }
    // Reached for any id other than 201, and only through a direct call, because getDataBinder
    // sends just 201 here.
    return null;
  }

  /**
   * Builds a new list on every call, holding new instances of six other packages' mappers in this
   * fixed order. The initial capacity 6 matches the six adds. This class never reads the list
   * itself; what is done with it is up to the caller.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.calravio.chatroom.DataBinderMapperImpl());
    result.add(new cn.calravio.common.DataBinderMapperImpl());
    result.add(new cn.calravio.gift.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.bralazo.chat.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entry point for a single root view. layoutId 0, or any layout not registered in
   * INTERNAL_LAYOUT_ID_LOOKUP, gives internalId 0 and returns null without touching the view. A
   * null view therefore fails only for layouts of this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no constant uses 0, so 0 doubles as the
    // not-found marker.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts are
      // never inspected.
      Object tag = view.getTag();
      // Every helper decides by comparing the tag with a literal, so a tag is required. Failing
      // here with a RuntimeException gives a clearer message than a helper's
      // IllegalArgumentException ending in "Received: null".
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method.
      int methodIndex = (internalId - 1) / 50;
      // Example: internalId 137 gives (137 - 1) / 50 = 2 in integer division, so
      // internalGetViewDataBinding2 runs. Id 50 gives 0 and id 51 gives 1, which is why helpers 0
      // to 3 each own fifty consecutive ids and helper 4 holds only 201.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, internalId, tag);
      }
      // Ids 51 to 100.
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, internalId, tag);
      }
      // Ids 101 to 150.
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, internalId, tag);
      }
      // Ids 151 to 200.
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, internalId, tag);
      }
      // Ids 201 to 250. Only 201 exists, so any other id in this range would come back as null
      // from the helper.
      if (methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, internalId, tag);
      }
    }
    // Reached when internalId is 0, that is, for any layout not in INTERNAL_LAYOUT_ID_LOOKUP, and
    // also for a positive id whose methodIndex is 5 or more.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout value; for example,
   * "layout/update_music_dialog_0" yields R.layout.update_music_dialog. A null tag returns 0
   * before the map is touched. An unknown tag also gives 0, because HashMap.get returns null and
   * the ternary turns that into 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer, so the 201-entry map is built on the first getLayoutId call rather than when
    // this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so a missing key cannot cause a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name; for example, 8 gives "title" and 0 gives "_all". Any
   * id outside 0 to 10 gives null, because SparseArray.get returns null for a missing key. Callers
   * must be ready for that null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variant for several root views that reads the tag from views[0] only. A null or empty array
   * returns null before any lookup. For a layout registered here, a missing tag on the first view
   * throws RuntimeException, the same as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds eleven binding-variable names under ids 0 to 10. After "_all" at 0, the names run in
   * alphabetical order from "hint" to "viewItemClick". In this class, only convertBrIdToString
   * reads it.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 11 equals the number of puts below, and the ids are dense from 0 to
     * 10.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // This block runs on the first access to sKeys, such as the first convertBrIdToString call,
      // not when the outer class loads. The names are stored exactly as written, so lookups return
      // them with this casing.
      sKeys.put(0, "_all");
      sKeys.put(1, "hint");
      sKeys.put(2, "infoViewModel");
      sKeys.put(3, "isShowDelete");
      sKeys.put(4, "maxInputCount");
      sKeys.put(5, "onSettingViewClick");
      sKeys.put(6, "onViewClick");
      sKeys.put(7, "roomViewClick");
      sKeys.put(8, "title");
      sKeys.put(9, "viewClick");
      sKeys.put(10, "viewItemClick");
    }
  }

  /**
   * Tag strings mapped to layout values, the inverse of the check each case performs. Every key
   * here must equal the literal its case compares against; otherwise getLayoutId and getDataBinder
   * disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Its 201 entries match the 201 internal ids. The constructor argument is an initial capacity,
     * not a limit, so adding entries still works.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(201);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal its case compares.
      // This key resolves to the layout that INTERNAL_LAYOUT_ID_LOOKUP maps to 1, so the tag goes
      // through getLayoutId and then getDataBinder to ActivityReceiverGiftListBindingImpl.
      sKeys.put("layout/activity_receiver_gift_list_0", R.layout.activity_receiver_gift_list);
      sKeys.put("layout/change_roomtype_list_item_0", R.layout.change_roomtype_list_item);
      sKeys.put("layout/change_roomtype_page_0", R.layout.change_roomtype_page);
      sKeys.put("layout/gonghui_task_dialog_0", R.layout.gonghui_task_dialog);
      sKeys.put("layout/list_item_receiver_gift_0", R.layout.list_item_receiver_gift);
      sKeys.put("layout/module_find_buddy_game_item_0", R.layout.module_find_buddy_game_item);
      sKeys.put("layout/module_qiangdan_dialog_voice_record_0", R.layout.module_qiangdan_dialog_voice_record);
      sKeys.put("layout/module_user_input_text_dialog_0", R.layout.module_user_input_text_dialog);
      sKeys.put("layout/module_usercenter_activity_acccount_manager_0", R.layout.module_usercenter_activity_acccount_manager);
      sKeys.put("layout/module_usercenter_activity_account_and_security_0", R.layout.module_usercenter_activity_account_and_security);
      sKeys.put("layout/module_usercenter_activity_account_and_security_show_0", R.layout.module_usercenter_activity_account_and_security_show);
      sKeys.put("layout/module_usercenter_activity_bind_info_bank_0", R.layout.module_usercenter_activity_bind_info_bank);
      sKeys.put("layout/module_usercenter_activity_bind_phone_0", R.layout.module_usercenter_activity_bind_phone);
      sKeys.put("layout/module_usercenter_activity_bind_phone_result_0", R.layout.module_usercenter_activity_bind_phone_result);
      sKeys.put("layout/module_usercenter_activity_del_account_explain_0", R.layout.module_usercenter_activity_del_account_explain);
      sKeys.put("layout/module_usercenter_activity_del_account_send_code_0", R.layout.module_usercenter_activity_del_account_send_code);
      sKeys.put("layout/module_usercenter_activity_diamond_account_statement_0", R.layout.module_usercenter_activity_diamond_account_statement);
      sKeys.put("layout/module_usercenter_activity_distrubution_orders_0", R.layout.module_usercenter_activity_distrubution_orders);
      sKeys.put("layout/module_usercenter_activity_edit_common_info_0", R.layout.module_usercenter_activity_edit_common_info);
      sKeys.put("layout/module_usercenter_activity_edit_common_mark_0", R.layout.module_usercenter_activity_edit_common_mark);
      sKeys.put("layout/module_usercenter_activity_edit_common_text_0", R.layout.module_usercenter_activity_edit_common_text);
      sKeys.put("layout/module_usercenter_activity_face_recognition_0", R.layout.module_usercenter_activity_face_recognition);
      sKeys.put("layout/module_usercenter_activity_friend_permission_0", R.layout.module_usercenter_activity_friend_permission);
      sKeys.put("layout/module_usercenter_activity_gift_detail_0", R.layout.module_usercenter_activity_gift_detail);
      sKeys.put("layout/module_usercenter_activity_gift_get_or_transfer_list_0", R.layout.module_usercenter_activity_gift_get_or_transfer_list);
      sKeys.put("layout/module_usercenter_activity_gift_manage_0", R.layout.module_usercenter_activity_gift_manage);
      sKeys.put("layout/module_usercenter_activity_gift_send_0", R.layout.module_usercenter_activity_gift_send);
      sKeys.put("layout/module_usercenter_activity_gift_send_detail_list_item_0", R.layout.module_usercenter_activity_gift_send_detail_list_item);
      sKeys.put("layout/module_usercenter_activity_gift_send_list_item_0", R.layout.module_usercenter_activity_gift_send_list_item);
      sKeys.put("layout/module_usercenter_activity_guild_edit_info_0", R.layout.module_usercenter_activity_guild_edit_info);
      sKeys.put("layout/module_usercenter_activity_guild_member_list_0", R.layout.module_usercenter_activity_guild_member_list);
      sKeys.put("layout/module_usercenter_activity_guild_room_list_0", R.layout.module_usercenter_activity_guild_room_list);
      sKeys.put("layout/module_usercenter_activity_identity_authentication_0", R.layout.module_usercenter_activity_identity_authentication);
      sKeys.put("layout/module_usercenter_activity_master_center_0", R.layout.module_usercenter_activity_master_center);
      sKeys.put("layout/module_usercenter_activity_master_skill_item_0", R.layout.module_usercenter_activity_master_skill_item);
      sKeys.put("layout/module_usercenter_activity_my_coupon_0", R.layout.module_usercenter_activity_my_coupon);
      sKeys.put("layout/module_usercenter_activity_new_friend_recommend_0", R.layout.module_usercenter_activity_new_friend_recommend);
      sKeys.put("layout/module_usercenter_activity_new_message_remind_0", R.layout.module_usercenter_activity_new_message_remind);
      sKeys.put("layout/module_usercenter_activity_official_announcement_0", R.layout.module_usercenter_activity_official_announcement);
      sKeys.put("layout/module_usercenter_activity_order_details_0", R.layout.module_usercenter_activity_order_details);
      sKeys.put("layout/module_usercenter_activity_order_record_0", R.layout.module_usercenter_activity_order_record);
      sKeys.put("layout/module_usercenter_activity_personal_homepage_0", R.layout.module_usercenter_activity_personal_homepage);
      sKeys.put("layout/module_usercenter_activity_personal_information_permission_0", R.layout.module_usercenter_activity_personal_information_permission);
      sKeys.put("layout/module_usercenter_activity_personalization_recommend_0", R.layout.module_usercenter_activity_personalization_recommend);
      sKeys.put("layout/module_usercenter_activity_place_an_order_game_details_0", R.layout.module_usercenter_activity_place_an_order_game_details);
      sKeys.put("layout/module_usercenter_activity_real_name_authentication_0", R.layout.module_usercenter_activity_real_name_authentication);
      sKeys.put("layout/module_usercenter_activity_recharge_0", R.layout.module_usercenter_activity_recharge);
      sKeys.put("layout/module_usercenter_activity_room_create_0", R.layout.module_usercenter_activity_room_create);
      sKeys.put("layout/module_usercenter_activity_say_hello_text_add_0", R.layout.module_usercenter_activity_say_hello_text_add);
      // The sayhello_text key resolves to the layout mapped to id 50, the last one served by
      // internalGetViewDataBinding0.
      sKeys.put("layout/module_usercenter_activity_sayhello_text_0", R.layout.module_usercenter_activity_sayhello_text);
      // The sayhello_text_edit key resolves to the layout mapped to 51, which getDataBinder sends
      // to internalGetViewDataBinding1.
      sKeys.put("layout/module_usercenter_activity_sayhello_text_edit_0", R.layout.module_usercenter_activity_sayhello_text_edit);
      sKeys.put("layout/module_usercenter_activity_select_bank_0", R.layout.module_usercenter_activity_select_bank);
      sKeys.put("layout/module_usercenter_activity_set_yin_si_0", R.layout.module_usercenter_activity_set_yin_si);
      sKeys.put("layout/module_usercenter_activity_skill_appraise_details_0", R.layout.module_usercenter_activity_skill_appraise_details);
      sKeys.put("layout/module_usercenter_activity_skill_edit_content_0", R.layout.module_usercenter_activity_skill_edit_content);
      sKeys.put("layout/module_usercenter_activity_skill_edit_image_0", R.layout.module_usercenter_activity_skill_edit_image);
      sKeys.put("layout/module_usercenter_activity_skill_edit_voice_0", R.layout.module_usercenter_activity_skill_edit_voice);
      sKeys.put("layout/module_usercenter_activity_skill_manage_0", R.layout.module_usercenter_activity_skill_manage);
      sKeys.put("layout/module_usercenter_activity_skill_setting_0", R.layout.module_usercenter_activity_skill_setting);
      sKeys.put("layout/module_usercenter_activity_system_message_0", R.layout.module_usercenter_activity_system_message);
      sKeys.put("layout/module_usercenter_activity_system_permission_manage_0", R.layout.module_usercenter_activity_system_permission_manage);
      sKeys.put("layout/module_usercenter_activity_teenager_model_0", R.layout.module_usercenter_activity_teenager_model);
      sKeys.put("layout/module_usercenter_activity_teenager_model_password_0", R.layout.module_usercenter_activity_teenager_model_password);
      sKeys.put("layout/module_usercenter_activity_teenager_model_password_agin_0", R.layout.module_usercenter_activity_teenager_model_password_agin);
      sKeys.put("layout/module_usercenter_activity_trade_union_details_0", R.layout.module_usercenter_activity_trade_union_details);
      sKeys.put("layout/module_usercenter_activity_trade_union_details_guild_header_0", R.layout.module_usercenter_activity_trade_union_details_guild_header);
      sKeys.put("layout/module_usercenter_activity_user_block_list_0", R.layout.module_usercenter_activity_user_block_list);
      sKeys.put("layout/module_usercenter_activity_user_circle_record_0", R.layout.module_usercenter_activity_user_circle_record);
      sKeys.put("layout/module_usercenter_activity_user_decoration_0", R.layout.module_usercenter_activity_user_decoration);
      sKeys.put("layout/module_usercenter_activity_user_my_backpack_0", R.layout.module_usercenter_activity_user_my_backpack);
      sKeys.put("layout/module_usercenter_activity_userinfo_edit_0", R.layout.module_usercenter_activity_userinfo_edit);
      sKeys.put("layout/module_usercenter_dialog_first_charge_0", R.layout.module_usercenter_dialog_first_charge);
      sKeys.put("layout/module_usercenter_dialog_guizu_kaitong_0", R.layout.module_usercenter_dialog_guizu_kaitong);
      sKeys.put("layout/module_usercenter_dialog_order_comfirm_invite_0", R.layout.module_usercenter_dialog_order_comfirm_invite);
      sKeys.put("layout/module_usercenter_dialog_order_comfirm_invite_old_0", R.layout.module_usercenter_dialog_order_comfirm_invite_old);
      sKeys.put("layout/module_usercenter_dialog_order_skill_appraise_0", R.layout.module_usercenter_dialog_order_skill_appraise);
      sKeys.put("layout/module_usercenter_dialog_recharge_selected_0", R.layout.module_usercenter_dialog_recharge_selected);
      sKeys.put("layout/module_usercenter_dialog_room_allocation_0", R.layout.module_usercenter_dialog_room_allocation);
      sKeys.put("layout/module_usercenter_dialog_room_label_0", R.layout.module_usercenter_dialog_room_label);
      sKeys.put("layout/module_usercenter_dialog_room_labelv2_0", R.layout.module_usercenter_dialog_room_labelv2);
      sKeys.put("layout/module_usercenter_dialog_select_shift_room_0", R.layout.module_usercenter_dialog_select_shift_room);
      sKeys.put("layout/module_usercenter_dialog_skill_submit_0", R.layout.module_usercenter_dialog_skill_submit);
      sKeys.put("layout/module_usercenter_dialog_unfollow_fragment_0", R.layout.module_usercenter_dialog_unfollow_fragment);
      sKeys.put("layout/module_usercenter_dialog_user_agreement_0", R.layout.module_usercenter_dialog_user_agreement);
      sKeys.put("layout/module_usercenter_dialog_userpage_more_0", R.layout.module_usercenter_dialog_userpage_more);
      sKeys.put("layout/module_usercenter_dialog_voice_record_0", R.layout.module_usercenter_dialog_voice_record);
      sKeys.put("layout/module_usercenter_dialog_withdraw_agreeement_0", R.layout.module_usercenter_dialog_withdraw_agreeement);
      sKeys.put("layout/module_usercenter_edit_skill_detials_0", R.layout.module_usercenter_edit_skill_detials);
      sKeys.put("layout/module_usercenter_edit_skill_homepage_0", R.layout.module_usercenter_edit_skill_homepage);
      sKeys.put("layout/module_usercenter_fragment_accept_order_record_0", R.layout.module_usercenter_fragment_accept_order_record);
      sKeys.put("layout/module_usercenter_fragment_apply_withdrawal_dialog_0", R.layout.module_usercenter_fragment_apply_withdrawal_dialog);
      sKeys.put("layout/module_usercenter_fragment_buy_order_0", R.layout.module_usercenter_fragment_buy_order);
      sKeys.put("layout/module_usercenter_fragment_dialog_skill_order_0", R.layout.module_usercenter_fragment_dialog_skill_order);
      sKeys.put("layout/module_usercenter_fragment_diamond_exchange_0", R.layout.module_usercenter_fragment_diamond_exchange);
      sKeys.put("layout/module_usercenter_fragment_gift_get_or_transfer_0", R.layout.module_usercenter_fragment_gift_get_or_transfer);
      sKeys.put("layout/module_usercenter_fragment_gift_skills_0", R.layout.module_usercenter_fragment_gift_skills);
      sKeys.put("layout/module_usercenter_fragment_my_accept_order_0", R.layout.module_usercenter_fragment_my_accept_order);
      sKeys.put("layout/module_usercenter_fragment_my_buy_grab_order_0", R.layout.module_usercenter_fragment_my_buy_grab_order);
      sKeys.put("layout/module_usercenter_fragment_my_buy_order_0", R.layout.module_usercenter_fragment_my_buy_order);
      // The fragment_my_chat key leads to id 100, the end of the second helper's range.
      sKeys.put("layout/module_usercenter_fragment_my_chat_0", R.layout.module_usercenter_fragment_my_chat);
      // The fragment_my_diamonds key leads to id 101, the start of the third helper's range.
      sKeys.put("layout/module_usercenter_fragment_my_diamonds_0", R.layout.module_usercenter_fragment_my_diamonds);
      sKeys.put("layout/module_usercenter_fragment_my_dynamic_0", R.layout.module_usercenter_fragment_my_dynamic);
      sKeys.put("layout/module_usercenter_fragment_my_integrate_0", R.layout.module_usercenter_fragment_my_integrate);
      sKeys.put("layout/module_usercenter_fragment_open_fragment_0", R.layout.module_usercenter_fragment_open_fragment);
      sKeys.put("layout/module_usercenter_fragment_room_member_apply_list_0", R.layout.module_usercenter_fragment_room_member_apply_list);
      sKeys.put("layout/module_usercenter_fragment_room_member_list_0", R.layout.module_usercenter_fragment_room_member_list);
      sKeys.put("layout/module_usercenter_fragment_scramble_order_record_0", R.layout.module_usercenter_fragment_scramble_order_record);
      sKeys.put("layout/module_usercenter_fragment_skill_list_dialog_0", R.layout.module_usercenter_fragment_skill_list_dialog);
      sKeys.put("layout/module_usercenter_fragment_user_collect_list_0", R.layout.module_usercenter_fragment_user_collect_list);
      sKeys.put("layout/module_usercenter_fragment_user_decoration_0", R.layout.module_usercenter_fragment_user_decoration);
      sKeys.put("layout/module_usercenter_fragment_user_fans_list_0", R.layout.module_usercenter_fragment_user_fans_list);
      sKeys.put("layout/module_usercenter_fragment_user_focus_list_0", R.layout.module_usercenter_fragment_user_focus_list);
      sKeys.put("layout/module_usercenter_fragment_user_info_0", R.layout.module_usercenter_fragment_user_info);
      sKeys.put("layout/module_usercenter_fragment_user_page_gift_wall_0", R.layout.module_usercenter_fragment_user_page_gift_wall);
      sKeys.put("layout/module_usercenter_fragment_user_page_rlatives_0", R.layout.module_usercenter_fragment_user_page_rlatives);
      sKeys.put("layout/module_usercenter_fragment_user_page_skills_0", R.layout.module_usercenter_fragment_user_page_skills);
      sKeys.put("layout/module_usercenter_fragment_user_visitor_list_0", R.layout.module_usercenter_fragment_user_visitor_list);
      sKeys.put("layout/module_usercenter_fragment_waiting_for_review_0", R.layout.module_usercenter_fragment_waiting_for_review);
      sKeys.put("layout/module_usercenter_guild_setting_join_condition_0", R.layout.module_usercenter_guild_setting_join_condition);
      sKeys.put("layout/module_usercenter_item_accept_order_already_appraise_0", R.layout.module_usercenter_item_accept_order_already_appraise);
      sKeys.put("layout/module_usercenter_item_accept_order_already_complete_0", R.layout.module_usercenter_item_accept_order_already_complete);
      sKeys.put("layout/module_usercenter_item_accept_order_already_refund_0", R.layout.module_usercenter_item_accept_order_already_refund);
      sKeys.put("layout/module_usercenter_item_accept_order_in_hand_0", R.layout.module_usercenter_item_accept_order_in_hand);
      sKeys.put("layout/module_usercenter_item_accept_order_refunding_0", R.layout.module_usercenter_item_accept_order_refunding);
      sKeys.put("layout/module_usercenter_item_accept_order_under_appeal_0", R.layout.module_usercenter_item_accept_order_under_appeal);
      sKeys.put("layout/module_usercenter_item_accept_order_wait_accpet_0", R.layout.module_usercenter_item_accept_order_wait_accpet);
      sKeys.put("layout/module_usercenter_item_accept_order_wait_appraise_0", R.layout.module_usercenter_item_accept_order_wait_appraise);
      sKeys.put("layout/module_usercenter_item_accept_order_wait_confirm_0", R.layout.module_usercenter_item_accept_order_wait_confirm);
      sKeys.put("layout/module_usercenter_item_account_0", R.layout.module_usercenter_item_account);
      sKeys.put("layout/module_usercenter_item_bank_0", R.layout.module_usercenter_item_bank);
      sKeys.put("layout/module_usercenter_item_bank_footer_0", R.layout.module_usercenter_item_bank_footer);
      sKeys.put("layout/module_usercenter_item_buy_order_already_appraise_0", R.layout.module_usercenter_item_buy_order_already_appraise);
      sKeys.put("layout/module_usercenter_item_buy_order_already_complete_0", R.layout.module_usercenter_item_buy_order_already_complete);
      sKeys.put("layout/module_usercenter_item_buy_order_already_refund_0", R.layout.module_usercenter_item_buy_order_already_refund);
      sKeys.put("layout/module_usercenter_item_buy_order_chat_0", R.layout.module_usercenter_item_buy_order_chat);
      sKeys.put("layout/module_usercenter_item_buy_order_in_hand_0", R.layout.module_usercenter_item_buy_order_in_hand);
      sKeys.put("layout/module_usercenter_item_buy_order_master_reject_refund_0", R.layout.module_usercenter_item_buy_order_master_reject_refund);
      sKeys.put("layout/module_usercenter_item_buy_order_refunding_0", R.layout.module_usercenter_item_buy_order_refunding);
      sKeys.put("layout/module_usercenter_item_buy_order_under_appeal_0", R.layout.module_usercenter_item_buy_order_under_appeal);
      sKeys.put("layout/module_usercenter_item_buy_order_wait_accpet_0", R.layout.module_usercenter_item_buy_order_wait_accpet);
      sKeys.put("layout/module_usercenter_item_buy_order_wait_appraise_0", R.layout.module_usercenter_item_buy_order_wait_appraise);
      sKeys.put("layout/module_usercenter_item_buy_order_wait_confirm_0", R.layout.module_usercenter_item_buy_order_wait_confirm);
      sKeys.put("layout/module_usercenter_item_buy_order_wait_pay_0", R.layout.module_usercenter_item_buy_order_wait_pay);
      sKeys.put("layout/module_usercenter_item_diamond_0", R.layout.module_usercenter_item_diamond);
      sKeys.put("layout/module_usercenter_item_diamond_account_statement_0", R.layout.module_usercenter_item_diamond_account_statement);
      sKeys.put("layout/module_usercenter_item_diamond_account_statement_title_0", R.layout.module_usercenter_item_diamond_account_statement_title);
      sKeys.put("layout/module_usercenter_item_distrubution_order_0", R.layout.module_usercenter_item_distrubution_order);
      sKeys.put("layout/module_usercenter_item_dynamic_grid_img_0", R.layout.module_usercenter_item_dynamic_grid_img);
      sKeys.put("layout/module_usercenter_item_focus_0", R.layout.module_usercenter_item_focus);
      // The item_gender_label key leads to id 150, the last one served by
      // internalGetViewDataBinding2.
      sKeys.put("layout/module_usercenter_item_gender_label_0", R.layout.module_usercenter_item_gender_label);
      // The item_gift_manage key leads to id 151, the first one served by
      // internalGetViewDataBinding3.
      sKeys.put("layout/module_usercenter_item_gift_manage_0", R.layout.module_usercenter_item_gift_manage);
      sKeys.put("layout/module_usercenter_item_grab_order_0", R.layout.module_usercenter_item_grab_order);
      sKeys.put("layout/module_usercenter_item_guild_member2_0", R.layout.module_usercenter_item_guild_member2);
      sKeys.put("layout/module_usercenter_item_guild_member_apply_0", R.layout.module_usercenter_item_guild_member_apply);
      sKeys.put("layout/module_usercenter_item_my_coupon_0", R.layout.module_usercenter_item_my_coupon);
      sKeys.put("layout/module_usercenter_item_official_announcement_0", R.layout.module_usercenter_item_official_announcement);
      sKeys.put("layout/module_usercenter_item_order_empty_0", R.layout.module_usercenter_item_order_empty);
      sKeys.put("layout/module_usercenter_item_room_0", R.layout.module_usercenter_item_room);
      sKeys.put("layout/module_usercenter_item_room_collect_0", R.layout.module_usercenter_item_room_collect);
      sKeys.put("layout/module_usercenter_item_room_label_0", R.layout.module_usercenter_item_room_label);
      sKeys.put("layout/module_usercenter_item_room_label_v2_0", R.layout.module_usercenter_item_room_label_v2);
      sKeys.put("layout/module_usercenter_item_room_list_0", R.layout.module_usercenter_item_room_list);
      sKeys.put("layout/module_usercenter_item_say_hello_text_0", R.layout.module_usercenter_item_say_hello_text);
      sKeys.put("layout/module_usercenter_item_say_hello_text_footer_0", R.layout.module_usercenter_item_say_hello_text_footer);
      sKeys.put("layout/module_usercenter_item_scramble_order_0", R.layout.module_usercenter_item_scramble_order);
      sKeys.put("layout/module_usercenter_item_select_coupon_0", R.layout.module_usercenter_item_select_coupon);
      sKeys.put("layout/module_usercenter_item_select_coupon_title_0", R.layout.module_usercenter_item_select_coupon_title);
      sKeys.put("layout/module_usercenter_item_skill_appraise_0", R.layout.module_usercenter_item_skill_appraise);
      sKeys.put("layout/module_usercenter_item_skill_manage_0", R.layout.module_usercenter_item_skill_manage);
      sKeys.put("layout/module_usercenter_item_square_0", R.layout.module_usercenter_item_square);
      sKeys.put("layout/module_usercenter_item_system_message_0", R.layout.module_usercenter_item_system_message);
      sKeys.put("layout/module_usercenter_item_trade_union_0", R.layout.module_usercenter_item_trade_union);
      sKeys.put("layout/module_usercenter_item_trade_union_details_member_0", R.layout.module_usercenter_item_trade_union_details_member);
      sKeys.put("layout/module_usercenter_item_user_block_list_0", R.layout.module_usercenter_item_user_block_list);
      sKeys.put("layout/module_usercenter_item_user_collet_0", R.layout.module_usercenter_item_user_collet);
      sKeys.put("layout/module_usercenter_item_user_decoration_0", R.layout.module_usercenter_item_user_decoration);
      sKeys.put("layout/module_usercenter_item_user_decoration_gift_0", R.layout.module_usercenter_item_user_decoration_gift);
      sKeys.put("layout/module_usercenter_item_user_decoration_prop_0", R.layout.module_usercenter_item_user_decoration_prop);
      sKeys.put("layout/module_usercenter_item_user_fans_0", R.layout.module_usercenter_item_user_fans);
      sKeys.put("layout/module_usercenter_item_user_new_friends_recommend_0", R.layout.module_usercenter_item_user_new_friends_recommend);
      sKeys.put("layout/module_usercenter_item_user_page_photo_0", R.layout.module_usercenter_item_user_page_photo);
      sKeys.put("layout/module_usercenter_item_user_select_photo_0", R.layout.module_usercenter_item_user_select_photo);
      sKeys.put("layout/module_usercenter_item_user_visitor_0", R.layout.module_usercenter_item_user_visitor);
      sKeys.put("layout/module_usercenter_item_userpage_gift_wall_0", R.layout.module_usercenter_item_userpage_gift_wall);
      sKeys.put("layout/module_usercenter_item_userpage_skills_0", R.layout.module_usercenter_item_userpage_skills);
      sKeys.put("layout/module_usercenter_kill_simple_list_item_0", R.layout.module_usercenter_kill_simple_list_item);
      sKeys.put("layout/module_usercenter_list_item_gift_send_0", R.layout.module_usercenter_list_item_gift_send);
      sKeys.put("layout/module_usercenter_order_kill_list_item_0", R.layout.module_usercenter_order_kill_list_item);
      sKeys.put("layout/module_usercenter_select_coupon_0", R.layout.module_usercenter_select_coupon);
      sKeys.put("layout/module_usercenter_skill_info_list_item_0", R.layout.module_usercenter_skill_info_list_item);
      sKeys.put("layout/module_usercenter_trade_union_update_info_0", R.layout.module_usercenter_trade_union_update_info);
      sKeys.put("layout/module_usercenter_union_hall_0", R.layout.module_usercenter_union_hall);
      sKeys.put("layout/module_usercenter_user_info_list_item_0", R.layout.module_usercenter_user_info_list_item);
      sKeys.put("layout/module_usercenter_user_page_0", R.layout.module_usercenter_user_page);
      sKeys.put("layout/module_usercenter_user_page_rlatives_item_add_0", R.layout.module_usercenter_user_page_rlatives_item_add);
      sKeys.put("layout/module_usercenter_user_page_rlatives_item_normal_0", R.layout.module_usercenter_user_page_rlatives_item_normal);
      sKeys.put("layout/module_usercenter_user_page_rlatives_item_topl_0", R.layout.module_usercenter_user_page_rlatives_item_topl);
      sKeys.put("layout/module_usercenter_user_page_rlatives_item_xiangqin_0", R.layout.module_usercenter_user_page_rlatives_item_xiangqin);
      sKeys.put("layout/module_usercenter_user_setting_0", R.layout.module_usercenter_user_setting);
      // The withdraw_cash key leads to id 200, the last in the fourth helper.
      sKeys.put("layout/module_usercenter_withdraw_cash_0", R.layout.module_usercenter_withdraw_cash);
      // The update_music_dialog key leads to id 201, the only id served by
      // internalGetViewDataBinding4. For any tag not listed here, getLayoutId returns 0.
      sKeys.put("layout/update_music_dialog_0", R.layout.update_music_dialog);
    }
  }
}
