/*
 * Maps this module's fourteen layout resources to their generated data-binding classes. A layout
 * resource id is first turned into a local id from 1 to 14 through bindingIdsByLayout. The root
 * view's tag is then checked against the one string expected for that layout before the matching
 * BindingImpl is built. InnerLayoutIdLookup maps the same tag strings back to resource ids, and
 * InnerBrLookup maps binding variable ids to their names. collectDependencies lists further
 * mappers, so layouts and ids this class does not know can be resolved by them.
 */
package cn.calravio.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.login.databinding.ModuleLoginActivityLoginBindingImpl;
import cn.calravio.login.databinding.ModuleLoginActivityLoginByAccountBindingImpl;
import cn.calravio.login.databinding.ModuleLoginActivityLoginByFindPwdBindingImpl;
import cn.calravio.login.databinding.ModuleLoginActivityLoginByFindPwdWithSetBindingImpl;
import cn.calravio.login.databinding.ModuleLoginActivityLoginByPhoneBindingImpl;
import cn.calravio.login.databinding.ModuleLoginActivityLoginBySelectAccountBindingImpl;
import cn.calravio.login.databinding.ModuleLoginActivityLoginByVerificationCodeBindingImpl;
import cn.calravio.login.databinding.ModuleLoginActivityPerfectInfoBindingImpl;
import cn.calravio.login.databinding.ModuleLoginActivitySplashBindingImpl;
import cn.calravio.login.databinding.ModuleLoginCommTitleLayoutBindingImpl;
import cn.calravio.login.databinding.ModuleLoginComponentViewProtocolBindingImpl;
import cn.calravio.login.databinding.ModuleLoginItemLoginBySelectAccountBindingImpl;
import cn.calravio.login.databinding.ModuleLoginOpenAlbumDialogBindingImpl;
import cn.calravio.login.databinding.PopupUserBanDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. So 0 means the
   * layout is not one of this module's, and getDataBinder relies on that with its
   * greater-than-zero test.
   */
  public static final int LAYOUT_MODULE_LOGIN_ACTIVITY_LOGIN = 1;

  public static final int LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYACCOUNT = 2;

  public static final int LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYFINDPWD = 3;

  public static final int LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYFINDPWDWITHSET = 4;

  public static final int LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYPHONE = 5;

  public static final int LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYSELECTACCOUNT = 6;

  public static final int LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYVERIFICATIONCODE = 7;

  public static final int LAYOUT_MODULE_LOGIN_ACTIVITY_PERFECTINFO = 8;

  public static final int LAYOUT_MODULE_LOGIN_ACTIVITY_SPLASH = 9;

  public static final int LAYOUT_MODULE_LOGIN_COMMTITLELAYOUT = 10;

  public static final int LAYOUT_MODULE_LOGIN_COMPONENTVIEWPROTOCOL = 11;

  public static final int LAYOUT_MODULE_LOGIN_ITEMLOGINBYSELECTACCOUNT = 12;

  public static final int LAYOUT_MODULE_LOGIN_OPENALBUMDIALOG = 13;

  public static final int LAYOUT_POPUPUSERBANDIALOG = 14;

  /**
   * Keyed by the R.layout resource id and valued by the local constants above. The initial
   * capacity of 14 matches the fourteen entries put in the static block.
   */
  public static final SparseIntArray bindingIdsByLayout = new SparseIntArray(14);

  static {
    // Each entry must pair with a case in getDataBinder and with a tag in InnerLayoutIdLookup, so
    // adding a layout means changing all three places together.
    bindingIdsByLayout.put(R.layout.module_login_activity_login, LAYOUT_MODULE_LOGIN_ACTIVITY_LOGIN);
    bindingIdsByLayout.put(R.layout.module_login_activity_login_by_account, LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYACCOUNT);
    bindingIdsByLayout.put(R.layout.module_login_activity_login_by_find_pwd, LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYFINDPWD);
    bindingIdsByLayout.put(R.layout.module_login_activity_login_by_find_pwd_with_set, LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYFINDPWDWITHSET);
    bindingIdsByLayout.put(R.layout.module_login_activity_login_by_phone, LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYPHONE);
    bindingIdsByLayout.put(R.layout.module_login_activity_login_by_select_account, LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYSELECTACCOUNT);
    bindingIdsByLayout.put(R.layout.module_login_activity_login_by_verification_code, LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYVERIFICATIONCODE);
    bindingIdsByLayout.put(R.layout.module_login_activity_perfect_info, LAYOUT_MODULE_LOGIN_ACTIVITY_PERFECTINFO);
    bindingIdsByLayout.put(R.layout.module_login_activity_splash, LAYOUT_MODULE_LOGIN_ACTIVITY_SPLASH);
    bindingIdsByLayout.put(R.layout.module_login_comm_title_layout, LAYOUT_MODULE_LOGIN_COMMTITLELAYOUT);
    bindingIdsByLayout.put(R.layout.module_login_component_view_protocol, LAYOUT_MODULE_LOGIN_COMPONENTVIEWPROTOCOL);
    bindingIdsByLayout.put(R.layout.module_login_item_login_by_select_account, LAYOUT_MODULE_LOGIN_ITEMLOGINBYSELECTACCOUNT);
    bindingIdsByLayout.put(R.layout.module_login_open_album_dialog, LAYOUT_MODULE_LOGIN_OPENALBUMDIALOG);
    bindingIdsByLayout.put(R.layout.popup_user_ban_dialog, LAYOUT_POPUPUSERBANDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.calravio.common.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. For example,
   * R.layout.module_login_activity_splash gives local id 9, so the view's tag must equal
   * "layout/module_login_activity_splash_0" or an IllegalArgumentException is thrown. A layoutId
   * from outside this module reads as 0, and the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = bindingIdsByLayout.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout the view was inflated from. A known layout with an
      // untagged view fails at once with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's "_0" tag. Any other non-null tag, such as one from a
      // different layout, throws with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_MODULE_LOGIN_ACTIVITY_LOGIN: {
          if("layout/module_login_activity_login_0".equals(tag)) {
            return new ModuleLoginActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_login_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYACCOUNT: {
          if("layout/module_login_activity_login_by_account_0".equals(tag)) {
            return new ModuleLoginActivityLoginByAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_login_activity_login_by_account is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYFINDPWD: {
          if("layout/module_login_activity_login_by_find_pwd_0".equals(tag)) {
            return new ModuleLoginActivityLoginByFindPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_login_activity_login_by_find_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYFINDPWDWITHSET: {
          if("layout/module_login_activity_login_by_find_pwd_with_set_0".equals(tag)) {
            return new ModuleLoginActivityLoginByFindPwdWithSetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_login_activity_login_by_find_pwd_with_set is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYPHONE: {
          if("layout/module_login_activity_login_by_phone_0".equals(tag)) {
            return new ModuleLoginActivityLoginByPhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_login_activity_login_by_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYSELECTACCOUNT: {
          if("layout/module_login_activity_login_by_select_account_0".equals(tag)) {
            return new ModuleLoginActivityLoginBySelectAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_login_activity_login_by_select_account is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULE_LOGIN_ACTIVITY_LOGINBYVERIFICATIONCODE: {
          if("layout/module_login_activity_login_by_verification_code_0".equals(tag)) {
            return new ModuleLoginActivityLoginByVerificationCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_login_activity_login_by_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULE_LOGIN_ACTIVITY_PERFECTINFO: {
          if("layout/module_login_activity_perfect_info_0".equals(tag)) {
            return new ModuleLoginActivityPerfectInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_login_activity_perfect_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULE_LOGIN_ACTIVITY_SPLASH: {
          if("layout/module_login_activity_splash_0".equals(tag)) {
            return new ModuleLoginActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_login_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULE_LOGIN_COMMTITLELAYOUT: {
          if("layout/module_login_comm_title_layout_0".equals(tag)) {
            return new ModuleLoginCommTitleLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_login_comm_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULE_LOGIN_COMPONENTVIEWPROTOCOL: {
          if("layout/module_login_component_view_protocol_0".equals(tag)) {
            return new ModuleLoginComponentViewProtocolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_login_component_view_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULE_LOGIN_ITEMLOGINBYSELECTACCOUNT: {
          if("layout/module_login_item_login_by_select_account_0".equals(tag)) {
            return new ModuleLoginItemLoginBySelectAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_login_item_login_by_select_account is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULE_LOGIN_OPENALBUMDIALOG: {
          if("layout/module_login_open_album_dialog_0".equals(tag)) {
            return new ModuleLoginOpenAlbumDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_login_open_album_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPUSERBANDIALOG: {
          if("layout/popup_user_ban_dialog_0".equals(tag)) {
            return new PopupUserBanDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_user_ban_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids unknown to this module. The switch covers every local id from 1
    // to 14, and each case either returns or throws.
    return null;
  }

  /**
   * Multi-root variant of the lookup. It returns null for a null or empty array. For a known
   * layout it only checks that the first view has a tag and then also returns null, so none of
   * this module's bindings is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingIdsByLayout.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer, which is mapped to 0 here so that unboxing cannot fail.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Index 0 is "_all", the data-binding library's id for all variables, and ids 1 and 2 name this
   * module's binding variables.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewCLick");
      sKeys.put(2, "viewClickListener");
    }
  }

  /**
   * Holds the same fourteen layouts as bindingIdsByLayout but keyed by tag. Each key is the layout
   * name with a "layout/" prefix and a "_0" suffix, matching the strings checked in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/module_login_activity_login_0", R.layout.module_login_activity_login);
      sKeys.put("layout/module_login_activity_login_by_account_0", R.layout.module_login_activity_login_by_account);
      sKeys.put("layout/module_login_activity_login_by_find_pwd_0", R.layout.module_login_activity_login_by_find_pwd);
      sKeys.put("layout/module_login_activity_login_by_find_pwd_with_set_0", R.layout.module_login_activity_login_by_find_pwd_with_set);
      sKeys.put("layout/module_login_activity_login_by_phone_0", R.layout.module_login_activity_login_by_phone);
      sKeys.put("layout/module_login_activity_login_by_select_account_0", R.layout.module_login_activity_login_by_select_account);
      sKeys.put("layout/module_login_activity_login_by_verification_code_0", R.layout.module_login_activity_login_by_verification_code);
      sKeys.put("layout/module_login_activity_perfect_info_0", R.layout.module_login_activity_perfect_info);
      sKeys.put("layout/module_login_activity_splash_0", R.layout.module_login_activity_splash);
      sKeys.put("layout/module_login_comm_title_layout_0", R.layout.module_login_comm_title_layout);
      sKeys.put("layout/module_login_component_view_protocol_0", R.layout.module_login_component_view_protocol);
      sKeys.put("layout/module_login_item_login_by_select_account_0", R.layout.module_login_item_login_by_select_account);
      sKeys.put("layout/module_login_open_album_dialog_0", R.layout.module_login_open_album_dialog);
      sKeys.put("layout/popup_user_ban_dialog_0", R.layout.popup_user_ban_dialog);
    }
  }
}
