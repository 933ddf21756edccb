package cn.calravio.common

/**
 * Persisted by name, so renaming a constant drops saved choices back to the config.
 */
enum class AppIconStyle {
    DEFAULT,    // 默认
    NEW_YEAR,   //春节
    CAMPAIGN    //活动
}
