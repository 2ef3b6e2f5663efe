/*
 * Enumerates the room modes: live, party seat counts, text and PK variants.
 */
package com.mivotec.chat.livewidget.model

enum class LiveMode {
    LIVE,
    PARTY_PERSON_4,
    PARTY_PERSON_6,
    PARTY_PERSON_9,
    PARTY_PERSON_16,
    TXT,
    LiveModeDoublePKAnchor,
    LiveModeDoublePKOther,
    LiveModeMutiPKAnchor,
}
