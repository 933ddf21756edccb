/*
 * Holds the remote addresses of the animation and image assets used across room features: PK
 * effects and weapon levels, gift description, guild tier logos, the xiangyu screens, a weekly
 * rank flag, a test video and an entrance folder. Despite the object name, not every entry is an
 * SVGA animation; several are WebP, PNG or MP4 files. Each member is a read-only String with no
 * logic, so callers just read a value and pass it to their own loader, and nothing here checks
 * that the address resolves. Two entries are prefixes, not complete files, and need a suffix
 * appended.
 */
package cn.calravio.common

/**
 * 消息svga地址集中管理
 */
object SvgaPath {

    //-------------PK-------------
    // pk开始svga
    val PK_START_PK =
        "https://cdn.voiceroom.example/room/insidePK/pk_start_pk.svga"

    // pk平局svga
    val PK_DRAW =
        "https://cdn.voiceroom.example/room/insidePK/pk_draw.svga"

    // pk胜利svga
    val PK_VICTORY =
        "https://cdn.voiceroom.example/room/insidePK/pk_victory.svga"

    // pk失败svga
    val PK_DEFEAT =
        "https://cdn.voiceroom.example/room/insidePK/pk_defeat.svga"

    // pk终结击杀svga
    val PK_FINAL_KILL =
        "https://cdn.voiceroom.example/room/insidePK/pk_final_kill.svga"

    // pk第一击杀svga
    val PK_FIRST_KILL =
        "https://cdn.voiceroom.example/room/insidePK/pk_first_kill.svga"

    // pk左侧武器1级
    val PK_LEFT_WEAPON_LEVEL_1: String = "https://cdn.voiceroom.example/room/insidePK/pk_left_weapon_level_1.webp"

    // pk左侧武器2级
    val PK_LEFT_WEAPON_LEVEL_2: String = "https://cdn.voiceroom.example/room/insidePK/pk_left_weapon_level_2.webp"

    // pk左侧武器3级
    val PK_LEFT_WEAPON_LEVEL_3: String = "https://cdn.voiceroom.example/room/insidePK/pk_left_weapon_level_3.webp"

    // pk右侧武器1级
    val PK_RIGHT_WEAPON_LEVEL_1: String = "https://cdn.voiceroom.example/room/insidePK/pk_right_weapon_level_1.webp"

    // pk右侧武器2级
    val PK_RIGHT_WEAPON_LEVEL_2: String = "https://cdn.voiceroom.example/room/insidePK/pk_right_weapon_level_2.webp"

    // pk右侧武器3级
    val PK_RIGHT_WEAPON_LEVEL_3: String = "https://cdn.voiceroom.example/room/insidePK/pk_right_weapon_level_3.webp"

    // 左中线
    val PK_HEART_SPLIT_RED =
        "https://cdn.voiceroom.example/room/insidePK/pk_heart_split_red.svga"

    // 右中线
    val PK_HEART_SPLIT_BLUE =
        "https://cdn.voiceroom.example/room/insidePK/pk_heart_split_blue.svga"

    // 进度条背景
    val PK_PROGRESS_MIDDLE =
        "https://cdn.voiceroom.example/room/insidePK/pk_progress_middle.svga"

    // 进度条中间
    val PK_PROGRESS_BAR_EMOJI =
        "https://cdn.voiceroom.example/room/insidePK/pk_progress_bar_emoji.svga"

    // PK展示
    val PK_PK =
        "https://cdn.voiceroom.example/room/insidePK/pk_pk.svga"

    /**
     * This sits inside the PK block, but its file lives under the relationship folder, not
     * insidePK.
     */
    val INVITE_ALERT_BG = "https://cdn.voiceroom.example/room/relationship/invite_alert_bg.png"
    //  -------------PK-------------end

    //----------礼物说明----------
    val GIFT_DESCRIPTION_BTN = "https://cdn.voiceroom.example/room/gift/gift_description_btn.png"
    /**
     * Pairs with the button above it, and both are static PNGs rather than animations.
     */
    val GIFT_DESCRIPTION_BG = "https://cdn.voiceroom.example/room/gift/gift_description_content.png"
    //----------礼物说明----------end

    val ROOM_GUILD_TYPE_KING = "https://cdn.voiceroom.example/room/shengdian/room_king_logo.png" // 王者
    /**
     * Together with KING and STAR this gives one logo per guild tier, all in the same shengdian
     * folder.
     */
    val ROOM_GUILD_TYPE_DIAMOND = "https://cdn.voiceroom.example/room/shengdian/room_diamond_logo.png" // 钻石
    val ROOM_GUILD_TYPE_STAR = "https://cdn.voiceroom.example/room/shengdian/room_star_logo.png" // 星光

    //---------xiangyu---------
    val XIANGYU_ROOM_BG =
        "https://cdn.voiceroom.example/room/xiangyu/xiangyuroombg.png"
    /**
     * This background and the next are static PNGs in the xiangyu folder.
     */
    val ENCOUNTER_SUCCESS_BG =
        "https://cdn.voiceroom.example/room/xiangyu/xiehouchenggong.png"
    val ESTABLISH_RELATIONSHIP_BG =
        "https://cdn.voiceroom.example/room/xiangyu/dachengguanxi.png"
    /**
     * This gives the rules image. The title below it is a separate PNG, so the two can be shown
     * independently.
     */
    val WANGFASHUOMING_URL =
        "https://cdn.voiceroom.example/room/xiangyu/wangfashuoming.png"
    val WANGFASHUOMING_TITLE_URL =
        "https://cdn.voiceroom.example/room/xiangyu/wangfayujianglibiaoti.png"
    /**
     * This is only a prefix on the h5 host rather than the CDN. A caller must append the tag part
     * and ".png" to get a loadable address.
     */
    val XIANGQIN_GUANGXI_TAG_URL = "https://h5.voiceroom.example/static/domain/concern/img/tag_"//拼接tag.png
    /**
     * The left-side wave decoration. It is paired with the right-side one below, and both are WebP
     * files.
     */
    val XIANGQIN_GUANGXI_ITEM_LEFT_WAVES_URL =
        "https://cdn.voiceroom.example/room/xiangyu/20260109-104813.webp"
    val XIANGQIN_GUANGXI_ITEM_RIGHT_WAVES_URL =
        "https://cdn.voiceroom.example/room/xiangyu/20260109-104805.webp"
    /**
     * Unlike the other xiangyu assets, this file sits at the CDN root and not under room/xiangyu.
     */
    val XIANGQIN_WAN_FA_URL = "https://cdn.voiceroom.example/wanfashuoming_xiangqin.png"
    //---------xiangyu---------end

    //---------超级周星榜旗帜---------
    val WEEK_RANK_FLAG_URL = "https://cdn.voiceroom.example/customAvatar/1782724389148_c1c5575c.png"
    //---------超级周星榜旗帜---------end

    val test_mp4_url = "https://media.voiceroom.example/android/4.0.2/%E5%A4%B1%E9%AD%85%E5%BE%97%E5%8D%8E.mp4"

    // 开心一刻入口
    val happy_feature = "https://cdn.voiceroom.example/room/entrance/"
}
