/*
 * Tracks seat header views that callers register by seat index and by uid, so gift effects can
 * find each seat's low-gift view on screen and its effect container. registerSeat, unregisterSeat
 * and unregisterUid keep the three maps in step. Views are held only through WeakReference, so a
 * collected view drops out of every lookup. Positions are measured from the screen on every
 * property read and are not cached.
 */
package cn.calravio.chatroom.interactgift.provider

import android.view.View
import android.widget.FrameLayout
import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.GiftPosition
import cn.calravio.chatroom.view.VoiceMikeHeaderView
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class AuctionRecyclerSeatUiProvider(
    private val itemCountProvider: () -> Int
) : SeatUiProvider {

    /**
     * Seat index to header view; a cleared reference counts as no entry.
     */
    private val seatHeaderMap = ConcurrentHashMap<Int, WeakReference<VoiceMikeHeaderView>>()
    /**
     * Uid to header view; each uid keeps only the view registered for it most recently.
     */
    private val uidHeaderMap = ConcurrentHashMap<String, WeakReference<VoiceMikeHeaderView>>()

    // Identity hash of a header view -> uid it is currently registered under
    private val viewHashToUidMap = ConcurrentHashMap<Int, String>()

    override val seatCount: Int
        get() = itemCountProvider()

    override val lowGiftPositionMap: Map<Int, GiftPosition>
        get() {
            val result = linkedMapOf<Int, GiftPosition>()
            val count = itemCountProvider()

            // Only indices below the current item count are scanned, so entries for higher indices
            // are ignored. A seat is skipped if its view was collected, has no lowGiftVV2, is
            // detached or has zero width or height; e.g. with count 3 and only seats 0 and 2
            // measurable, the result holds keys 0 and 2 in that order.
            for (position in 0 until count) {
                val headerView = seatHeaderMap[position]?.get() ?: continue
                val lowGiftView = headerView.findViewById<View?>(R.id.lowGiftVV2) ?: continue
                if (!lowGiftView.isAttachedToWindow || lowGiftView.width == 0 || lowGiftView.height == 0) continue

                val location = IntArray(2)
                lowGiftView.getLocationOnScreen(location)
                result[position] = GiftPosition(location[0], location[1], lowGiftView.width, lowGiftView.height)
            }

            return result
        }

    override val lowGiftPositionMapByUid: Map<String, GiftPosition>
        get() {
            val result = linkedMapOf<String, GiftPosition>()
            // Applies the same skips as lowGiftPositionMap over every uid entry; order follows
            // ConcurrentHashMap iteration, not seat order.
            uidHeaderMap.forEach { (uid, ref) ->
                val headerView = ref.get() ?: return@forEach
                val lowGiftView = headerView.findViewById<View?>(R.id.lowGiftVV2) ?: return@forEach
                if (!lowGiftView.isAttachedToWindow || lowGiftView.width == 0 || lowGiftView.height == 0) return@forEach

                val location = IntArray(2)
                lowGiftView.getLocationOnScreen(location)
                result[uid] = GiftPosition(location[0], location[1], lowGiftView.width, lowGiftView.height)
            }
            return result
        }

    override fun getSeatEffectContainer(seatIndex: Int): FrameLayout? {
        // A missing or collected view gives null, and runCatching turns any exception from
        // getSeatEffectContainer into null too.
        return seatHeaderMap[seatIndex]?.get()?.runCatching { getSeatEffectContainer() }?.getOrNull()
    }

    fun getSeatEffectContainerByUid(uid: String?): FrameLayout? {
        if (uid.isNullOrBlank()) return null
        return uidHeaderMap[uid]?.get()?.runCatching { getSeatEffectContainer() }?.getOrNull()
    }

    fun registerSeat(seatIndex: Int, uid: String?, headerView: VoiceMikeHeaderView?) {
        if (headerView == null) return

        // Finds the uid this same view instance was last registered under, so a view reused for
        // another user loses its old uid entry.
        val viewKey = System.identityHashCode(headerView)
        val previousUid = viewHashToUidMap[viewKey]
        // The old uid entry is dropped only while it still points to this view, so a uid since
        // taken by another view is kept.
        if (!previousUid.isNullOrBlank() && previousUid != uid && uidHeaderMap[previousUid]?.get() === headerView) {
            uidHeaderMap.remove(previousUid)
        }

        // The index entry is overwritten even if another view held it.
        seatHeaderMap[seatIndex] = WeakReference(headerView)
        if (!uid.isNullOrBlank()) {
            uidHeaderMap[uid] = WeakReference(headerView)
            viewHashToUidMap[viewKey] = uid
        } else {
            // With no uid, only this view's uid record is cleared; its old uid entry was already
            // removed above if it pointed here.
            viewHashToUidMap.remove(viewKey)
        }
    }

    fun unregisterSeat(seatIndex: Int, headerView: VoiceMikeHeaderView? = null) {
        val currentRef = seatHeaderMap[seatIndex]?.get()
        // Without a view the index entry is removed outright; with one, only if the stored view is
        // that instance or was collected, so a late call from a moved view keeps the seat's newer
        // view.
        if (headerView == null || currentRef == null || currentRef === headerView) {
            seatHeaderMap.remove(seatIndex)
            if (headerView != null) {
                val viewKey = System.identityHashCode(headerView)
                val previousUid = viewHashToUidMap[viewKey]
                if (!previousUid.isNullOrBlank() && uidHeaderMap[previousUid]?.get() === headerView) {
                    uidHeaderMap.remove(previousUid)
                    viewHashToUidMap.remove(viewKey)
                }
            }
        }
    }

    fun unregisterUid(uid: String?) {
        if (uid.isNullOrBlank()) return
        // The view's uid record is cleared only if it still names this uid; the uid entry is
        // removed in both branches, even when the view was collected.
        val headerView = uidHeaderMap[uid]?.get()
        if (headerView != null) {
            val viewKey = System.identityHashCode(headerView)
            if (viewHashToUidMap[viewKey] == uid) {
                viewHashToUidMap.remove(viewKey)
            }
            uidHeaderMap.remove(uid)
        } else {
            uidHeaderMap.remove(uid)
        }
    }
}
