/*
 * User presence appears twice, as string keys and as integer codes, with no mapping between the
 * two sets defined here.
 */
package com.belviria.common.constants

object UserStatus {
  const val USER_STATUS_OFFLINE_KEY: String = "status_offline"
  const val USER_STATUS_ONLINE_KEY: String = "online"
  const val USER_STATUS_LIVING_KEY: String = "liveing"
  const val USER_STATUS_BUSY_KEY: String = "status_busy"
  const val USER_STATUS_PARTY_KEY: String = "party"
  const val USER_STATUS_DATING_KEY: String = "status_waiting"
  const val USER_STATUS_LIVE_ROOM_KEY: String = "watching_live"
  const val USER_STATUS_PARTY_ROOM_KEY: String = "view_party"
  /**
   * The integer codes cover 1 through 10 with no gaps, but 8 is declared first, so declaration
   * order differs from numeric order.
   */
  const val USER_STATUS_PARTY_SEAT: Int = 8
  const val USER_STATUS_OFFLINE: Int = 1
  const val USER_STATUS_ONLINE: Int = 2
  const val USER_STATUS_LIVING: Int = 3
  const val USER_STATUS_DATING: Int = 4
  const val USER_STATUS_BUSY: Int = 5
  const val USER_STATUS_PARTY: Int = 6
  const val USER_STATUS_LIVE_SEAT: Int = 7
  const val USER_STATUS_LIVE_ROOM: Int = 9
  const val USER_STATUS_PARTY_ROOM: Int = 10

}
