package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Each module's mapper is found by name when a layout is first bound, as for feature modules.
    addMapper("com.galnoto.guoguo");
    addMapper("cn.calravio.login");
    addMapper("cn.calravio.usercenter");
    addMapper("cn.calravio.chatroom");
    addMapper("cn.calravio.gift");
    addMapper("com.bralazo.chat");
    addMapper("cn.calravio.common");
  }
}
