/*
 * Resolves the gift module's three binding layouts for the data binding runtime. getDataBinder
 * turns an app-wide layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string, and only after that constructs the matching BindingImpl. getLayoutId
 * runs the other way, from tag to resource id, through InnerLayoutIdLookup. collectDependencies
 * lists the mappers of the other modules this one is combined with.
 */
package cn.calravio.gift;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.gift.databinding.ModuleGiftItemGiftBindingImpl;
import cn.calravio.gift.databinding.ModuleGiftItemGiftGroupBindingImpl;
import cn.calravio.gift.databinding.Mp4PalyLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout from another module.
   */
  private static final int LAYOUT_MODULEGIFTITEMGIFT = 1;

  private static final int LAYOUT_MODULEGIFTITEMGIFTGROUP = 2;

  private static final int LAYOUT_MP4PALYLAYOUT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.calravio.gift.R.layout.module_gift_item_gift, LAYOUT_MODULEGIFTITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.calravio.gift.R.layout.module_gift_item_gift_group, LAYOUT_MODULEGIFTITEMGIFTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.calravio.gift.R.layout.mp4_paly_layout, LAYOUT_MP4PALYLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.mp4_paly_layout gives 3 and reaches the Mp4PalyLayoutBindingImpl case,
    // while a layout id from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root cannot be matched to a layout variant, so it fails loudly rather than
      // being bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEGIFTITEMGIFT: {
          // Each layout here has only the _0 variant, so a tag naming anything else, such as
          // another layout's tag, throws.
          if ("layout/module_gift_item_gift_0".equals(tag)) {
            return new ModuleGiftItemGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_gift_item_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEGIFTITEMGIFTGROUP: {
          if ("layout/module_gift_item_gift_group_0".equals(tag)) {
            return new ModuleGiftItemGiftGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_gift_item_gift_group is invalid. Received: " + tag);
        }
        case  LAYOUT_MP4PALYLAYOUT: {
          if ("layout/mp4_paly_layout_0".equals(tag)) {
            return new Mp4PalyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mp4_paly_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Empty or null input returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, every id that passes the tag check still ends at the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag yields 0, the same value getDataBinder treats as not in this module.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is registered; any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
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
   * Each holder class is initialised only when first touched, so its map is built on the first
   * getLayoutId or convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/module_gift_item_gift_0", cn.calravio.gift.R.layout.module_gift_item_gift);
      sKeys.put("layout/module_gift_item_gift_group_0", cn.calravio.gift.R.layout.module_gift_item_gift_group);
      sKeys.put("layout/mp4_paly_layout_0", cn.calravio.gift.R.layout.mp4_paly_layout);
    }
  }
}
