/*
 * Works out the single peer of a one-to-one conversation for account, using pairs of IDs and an
 * optional routed peer. It returns null when these sources disagree or when a pair names an
 * unrelated party in both fields.
 */
package com.solvimex.im.nim.utils

internal object P2PProfileIdentity {
    fun resolve(
        account: String,
        routedPeer: String?,
        parties: List<Pair<String, String>>
    ): String? {
        if (account.isBlank()) {
            return null
        }
        var strippedPeer: String? = null
        // The return null statements inside forEach exit resolve itself, because forEach is
        // inline. A pair that does not name account rejects the whole result when both of its
        // fields are filled, and is ignored when either field is blank.
        parties.forEach { (dataField, profileField) ->
            if (dataField != account && profileField != account) {
                if (dataField.isNotBlank() && profileField.isNotBlank()) {
                    return null
                }
                return@forEach
            }
            // Example: for account "a", the pair ("a","b") gives candidate "b", and the pair
            // ("","a") gives a blank candidate that is skipped, so the result is "b".
            val candidate = if (dataField == account) profileField else dataField
            if (candidate.isBlank() || candidate == account) {
                return@forEach
            }
            val existing = strippedPeer
            if (existing != null && existing != candidate) {
                return null
            }
            strippedPeer = candidate
        }
        // A blank routed peer, or one equal to account, is ignored. Otherwise it must match the
        // peer found in parties, and it is used when parties yield none.
        val routed = routedPeer?.takeIf { it.isNotBlank() && it != account }
        return if (routed != null && strippedPeer != null && routed != strippedPeer) {
            null
        } else {
            routed ?: strippedPeer
        }
    }
}
