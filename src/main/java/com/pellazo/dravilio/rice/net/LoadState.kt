/*
 * Loading, success or failure states; only Fail requires a message.
 */
package com.pellazo.dravilio.rice.net

sealed class LoadState(val msg: String) {
    class Loading(msg: String = "") :LoadState(msg)
    class Success(msg: String = "") :LoadState(msg)
    class Fail(msg: String) :LoadState(msg)
}
