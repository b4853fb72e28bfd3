// Replacement for RxPermissions (not served by any registry here): only the members this app calls.
package com.tbruyelle.rxpermissions3

class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean
)
