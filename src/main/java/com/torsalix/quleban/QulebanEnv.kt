package com.torsalix.quleban

/** SDK 环境。 */
enum class QulebanEnv(val defaultBaseUrl: String?) {
    /** 生产环境 */
    PROD("https://sdk-host.example"),
    /** 测试环境，无默认域名 */
    TEST(null)
}
