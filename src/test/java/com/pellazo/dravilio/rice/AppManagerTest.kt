/*
 * Checks the singleton activity stack. Activities added in order can be read from both ends,
 * finishActivity removes one, and finishAllActivity finishes the rest and leaves the stack empty.
 */
package com.pellazo.dravilio.rice

import androidx.appcompat.app.AppCompatActivity
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.rice.app.AppManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class AppManagerTest : AppTest() {

    @Test
    fun stackKeepsOrderAndFinishAllEmptiesIt() {
        val manager = AppManager.getInstance()
        // The manager is a shared singleton, so the stack is emptied first in case earlier tests
        // left activities on it.
        manager.finishAllActivity()
        val (first, second) = List(2) { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
        manager.addActivity(first)
        manager.addActivity(second)
        assertSame(second, manager.currentActivity())
        assertSame(first, manager.firstActivity())
        // Removing the top activity makes the first one current again, while the test expects the
        // removed activity itself not to be finishing.
        manager.finishActivity(second)
        assertSame(first, manager.currentActivity())
        assertFalse(second.isFinishing)
        manager.finishAllActivity()
        assertTrue(first.isFinishing)
        // On an empty stack, currentActivity throws NoSuchElementException rather than returning
        // null.
        assertThrows(NoSuchElementException::class.java) { manager.currentActivity() }
    }
}
