/*
 * Nullable request criteria; flowId and note default to empty strings, others to null.
 */
package cn.calravio.common.core.data

data class Requirement(
	var flowId: String? = "",
	var category: GameCategoryBean? = null,
	var sex: List<Int>? = null,
	val zone: List<GameZone>? = null,
	var duan: SkillGameLevel? = null,
	var note: String? = "",
)
