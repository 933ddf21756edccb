// Stand-in for the app's HTTP backend (see BackendServer): the fixed catalogues its answers draw on (the gift shop and
// room emoji, game skill types with their ranks and prices, mini-games, decorations, auction items, close-friend kinds).
package stub.backend

class Gift(val id: String, val name: String, val diamonds: Long, val category: String = "normal")

/** The gift shop; a "bag" gift is a lucky bag opened for gifts worth its price, a "qinyou" gift asks its receiver for a close-friend bond. */
val GIFTS = listOf(Gift("1", "棒棒糖", 1), Gift("2", "玫瑰", 10), Gift("3", "爱心", 52), Gift("5", "福袋", 100, "bag"), Gift("4", "跑车", 520),
    Gift("6", "挚友信物", 99, "qinyou"), Gift("7", "CP信物", 199, "qinyou"))

/** The counts the gift panel offers for each gift, with their words. */
val GIFT_COMBOS = listOf(1 to "一心一意", 10 to "十全十美", 66 to "六六大顺", 99 to "长长久久", 520 to "我爱你", 1314 to "一生一世")

/** The room's emoji: id, name, and for a "game" emoji (the dice) the faces one of which it shows at random. */
val EMOTES = listOf(Triple("1", "微笑", emptyList<String>()), Triple("2", "大笑", emptyList<String>()), Triple("3", "害羞", emptyList<String>()),
    Triple("4", "鼓掌", emptyList<String>()), Triple("5", "骰子", (1..6).map { "${it}点" }))

/** An emoji with its picture and animation (a GIF, which the seat plays): placeholder images this server serves. */
internal fun BackendServer.emoteJson(e: Triple<String, String, List<String>>) = mapOf("id" to e.first, "name" to e.second,
    "sort" to e.first, "type" to if (e.third.isEmpty()) "normal" else "game", "coverUrl" to "${baseUrl}emote/${e.first}.png",
    "animationUrl" to "${baseUrl}emote/${e.first}.gif",
    "animationObj" to e.third.mapIndexed { i, face -> mapOf("url" to "${baseUrl}emote/${e.first}-${i + 1}.gif", "desc" to face, "delay" to 0) })

fun gift(id: String): Gift = GIFTS.firstOrNull { it.id == id } ?: throw ApiError(0, "礼物不存在")

/** Gifts worth [value] diamonds, the dearest first, as a bag or the furnace gives them: gift id to count. */
fun giftsWorth(value: Long): Map<String, Int> {
    var rest = value
    val out = LinkedHashMap<String, Int>()
    for (g in GIFTS.filter { it.category == "normal" }.sortedByDescending { it.diamonds }) {
        val n = (rest / g.diamonds).toInt()
        if (n > 0) { out[g.id] = n; rest -= n * g.diamonds }
    }
    return out
}

/** A gift's cover: a plain placeholder image this server serves (see BackendServer's placeholders). */
internal fun BackendServer.giftCover(g: Gift) = "${baseUrl}gift/${g.id}.png"

internal fun BackendServer.giftJson(g: Gift, num: Int? = null) = mapOf(
    "id" to g.id, "giftId" to g.id, "name" to g.name, "giftName" to g.name, "diamonds" to g.diamonds, "category" to g.category,
    "type" to g.category, "sort" to GIFTS.indexOf(g), "status" to 1, "coverUrl" to giftCover(g), "previewUrl" to "", "animationUrl" to "",
    "animationType" to "", "tag" to "", "desc" to "", "isHit" to 0, "isCombine" to 0, "wealthLevel" to 0, "charmLevel" to 0,
    "duration" to 0, "num" to num,
)

/** A game a master can offer: its type number, name, ranks and prices per round. */
class SkillType(val type: Int, val name: String, val duans: List<String>, val prices: List<Int>, val unit: String = "局")

val SKILL_TYPES = listOf(
    SkillType(1, "MOBA手游", listOf("青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者"), listOf(10, 20, 30, 50)),
    SkillType(2, "射击手游", listOf("青铜", "白银", "黄金", "铂金", "钻石", "皇冠", "王牌"), listOf(10, 20, 30, 50)),
    SkillType(3, "端游MOBA", listOf("黑铁", "青铜", "白银", "黄金", "铂金", "钻石", "大师"), listOf(10, 20, 30, 50)),
    SkillType(4, "语音聊天", listOf("入门"), listOf(10, 20, 30), "小时"),
)

fun skillType(type: Int): SkillType = SKILL_TYPES.firstOrNull { it.type == type } ?: throw ApiError(0, "技能类型不存在")

fun SkillType.json() = mapOf("type" to type, "name" to name, "logo" to "", "logoV1" to "", "tag" to "", "backgroundImage" to "", "listBackgroundImage" to "")

fun SkillType.duanJson() = duans.mapIndexed { i, n -> mapOf("duan" to i + 1, "type" to type, "name" to n, "unit" to unit) }

val ZONES = listOf("qq" to "QQ区", "wx" to "微信区")

/** Mini-games a game room can play. */
val LITE_GAMES = listOf("1001" to "你画我猜", "1002" to "谁是卧底", "1003" to "飞行棋")

fun liteGameJson(id: String) = LITE_GAMES.first { it.first == id }.let {
    mapOf("gameId" to it.first, "name" to it.second, "desc" to "", "icon" to "", "gameBgImage" to "", "vendor" to "",
        "gameModeList" to listOf(mapOf("mode" to "normal", "count" to listOf(2, 8), "teamCount" to emptyList<Int>(), "teamMemberCount" to emptyList<Int>())))
}

/** Decorations by category (DecorationCategory types, and the backpack's props): serial to name. */
val DECORATIONS = listOf("avatar" to "星光头像框", "card" to "星光铭牌", "enterRoom" to "星光进场", "bubble" to "星光气泡",
    "voiceCircle" to "星光声波", "prettyUid" to "靓号8888", "props" to "星光喇叭").mapIndexed { i, (category, name) -> Triple("${category}_${i + 1}", category, name) }

/** What an auction room's host can put up: the relations the host's picker offers (the host picks the days it lasts). */
val AUCTION_ITEMS = listOf("CP", "师徒", "闺蜜", "兄弟", "挚友")

/** Close-friend kinds (category id, name) and the gift that asks for each. */
val QINYOU_KINDS = listOf(Triple("1", "挚友", "6"), Triple("2", "CP", "7"))
