/*
 * Defines ActionType, a string annotation whose allowed values are twelve of the ActionEntity type
 * constants, so lint can check strings passed where it is applied.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * action 类型
 */
@StringDef(
    ActionEntity.ACTION_TYPE_NONE,
    ActionEntity.ACTION_TYPE_VERSION_CHECK,
    ActionEntity.ACTION_TYPE_RECHARGE,
    ActionEntity.ACTION_TYPE_PERSON_ROOM_USE_PROTOCOL,
    ActionEntity.ACTION_TYPE_JOINING_GUILD_PROTOCOL,
    ActionEntity.ACTION_TYPE_PLATFORM_RULES,
    ActionEntity.ACTION_TYPE_MINOR_RULE,
    ActionEntity.ACTION_TYPE_REAL_NAME_AGREEMENT,
    ActionEntity.ACTION_TYPE_PRIVATE_AGREEMENT,
    ActionEntity.ACTION_TYPE_USER_AGREEMENT,
    ActionEntity.ACTION_TYPE_PUBLIC_HOUSING_STANDARD,
    ActionEntity.ACTION_TYPE_OTHER_PROTOCOL,
)
/**
 * SOURCE retention drops the annotation after compilation, so it affects only static checks, never
 * runtime behaviour.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ActionType
