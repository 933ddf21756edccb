/*
 * Implements CustomParams with inert defaults: the extra user-info map is null, the channel is an
 * empty string, and both SDK init methods do nothing.
 */
package cn.calravio.common.base;

import cn.calravio.common.CustomParams;

import java.util.Map;

public class BaseCustomParams implements CustomParams {
    @Override
    public Map<String, String> getExtraUserInfoMap() {
        return null;
    }

    @Override
    public String getHumeChannel() {
        return "";
    }

    @Override
    public void initJuliangSdk() {

    }

    @Override
    public void initSMSdk() {

    }
}
