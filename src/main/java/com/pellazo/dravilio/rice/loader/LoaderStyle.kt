/*
 * Loader styles that can be configured; PacmanIndicator is the only one.
 */
package com.pellazo.dravilio.rice.loader

enum class LoaderStyle {
    PacmanIndicator
}
