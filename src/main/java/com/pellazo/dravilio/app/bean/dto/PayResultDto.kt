package com.pellazo.dravilio.app.bean.dto

/**
 * Reads the map PayTask.payV2 returns; resultStatus "9000" means paid.
 */
class PayResultDto(rawResult: Map<String, String>) {
    /**
     * A missing resultStatus becomes empty, which never equals "9000".
     */
    val resultStatus: String = rawResult["resultStatus"] ?: ""
}
