/*
 * Payment methods: type holds the identifier string, value the Chinese label.
 */
package cn.calravio.usercenter.data

enum class PayType(val type:String,val value:String) {

    WX("weixinpay", "微信"),
    ALI("alipay", "支付宝"),

}
