/*
 * Reports VIP status with a message and start and end dates, all nullable.
 */
package com.dorlatec.tanisma.model.profile

import java.util.Date

class CheckVipResponse {
    var isVip: Boolean? = null
    var message: String? = null
    var vipStart: Date? = null
    var vipEnd: Date? = null
}
