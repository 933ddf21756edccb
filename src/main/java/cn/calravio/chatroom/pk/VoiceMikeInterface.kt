/*
 * Joins many host and listener interfaces into one type that a seat view can implement.
 */
package cn.calravio.chatroom.pk

interface VoiceMikeInterface : MikeGiftPositionProvider, MikeListUpdater, TopicTitleHandler, MagicGiftPlayer,
    MikeModeLifecycle, RoomStatusListener, RelationshipAnimHost, PkUiHost,
    GiftAnimViewHost,
    EncounterUiHot, ActivityStatusHost, HudongGift
