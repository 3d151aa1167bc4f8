/*
 * Owns the engine for the activity's lifetime. onCreate builds the engine, adds the plugins and
 * then attaches the activity, and onDestroy destroys the engine before the superclass runs.
 * Activity results and permission results are forwarded to the engine's activity binding, which
 * lets plugins such as the location and scanner ones receive them.
 */
package com.omega.graya

import android.content.Intent
import android.os.Bundle
import app.activity.BaseActivity
import engine.Engine

/** The launcher: starts the engine, registers every plugin and hands it the activity's results. */
class MainActivity : BaseActivity() {
    lateinit var engine: Engine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engine = Engine(this)
        registerPlugins(engine)
        engine.attachToActivity(this)
    }

    /** As the app's plugin registrant: one line per plugin. */
    private fun registerPlugins(engine: Engine) {
        engine.add(audio.player.AudioPlayersPlugin())
        engine.add(app.imagecropper.ImageCropperPlugin())
        engine.add(app.intercom.IntercomPlugin())
        engine.add(share.plugin.SharePlusPlugin())
        engine.add(fenreno.ScannerPermissionPlugin())
        engine.add(geolocator.GeolocatorPlugin())
        engine.add(coreplugin.CorePlugin())
    }

    @Deprecated("Results reach the plugins' listeners")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // When activityBinding is null, the result is dropped without reaching any plugin.
        engine.activityBinding?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permissions is copied into a new Array<String> because the override receives Array<out
        // String>.
        engine.activityBinding?.onRequestPermissionsResult(requestCode, permissions.map { it }.toTypedArray(), grantResults)
    }

    override fun onDestroy() {
        engine.destroy()
        super.onDestroy()
    }
}
