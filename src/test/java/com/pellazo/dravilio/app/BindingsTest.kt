/*
 * Checks under Robolectric that each view binding class and every layout of the three modules
 * inflates; both counts are pinned, so adding or removing a binding or layout fails until the
 * number is updated.
 */
package com.pellazo.dravilio.app

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.pellazo.dravilio.app.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class BindingsTest : AppTest() {

    /** A FragmentActivity's inflater, so that the <fragment> tags of fragment_profile and activity_pay_coin inflate. */
    private fun inflater() = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())

    @Test
    fun eachBindingBindsItsOwnLayout() {
        val inflater = inflater()
        // Binding names come from the source files in databinding, so the test must run from the
        // module directory; list() gives null and the !! throws if the path is absent.
        val names = File("src/main/java/com/pellazo/dravilio/app/databinding").list()!!.map { it.removeSuffix(".java") }
        assertEquals(25, names.size)
        for (name in names.sorted()) {
            // Each failure is rethrown as an AssertionError named after the binding, with the
            // reflection wrapper unwrapped to its cause.
            val type = Class.forName("com.pellazo.dravilio.app.databinding.$name")
            // bind() looks up each required view and casts the root, throwing on a missing or mistyped view
            runCatching { type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) }
                .getOrElse { throw AssertionError(name, it.cause ?: it) } as ViewBinding
        }
    }

    @Test
    fun everyLayoutInflates() {
        val inflater = inflater()
        val parent = FrameLayout(inflater.context)
        // Modules whose R$layout class is not on the classpath are skipped.
        val layouts = listOf("com.pellazo.dravilio.app", "com.pellazo.dravilio.meat", "com.dravilio.kotlin.rice")
            .mapNotNull { runCatching { Class.forName("$it.R\$layout") }.getOrNull() }
            .flatMap { it.fields.toList() }
        assertEquals(42, layouts.size)
        for (field in layouts) {
            // Each layout is inflated into a FrameLayout parent without attaching, so root layout
            // params resolve.
            runCatching { inflater.inflate(field.getInt(null), parent, false) }
                .onFailure { throw AssertionError(field.name, it) }
        }
    }
}
