/*
 * Turns accelerometer samples into shake events by comparing each sample's magnitude, in units of
 * standard gravity, with a fixed threshold. Samples are ignored while shakeListener is null. Each
 * callback returns at once when BelveRa.isShielded is true, and throwables go to BelveRa.report
 * instead of propagating.
 */
package app.shake

import android.hardware.Sensor
import app.belvera.BelveRa
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    var shakeListener: G0.b_2? = null

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (BelveRa.isShielded(this)) {
            return
        }
        try {
        } catch (e: Throwable) {
            BelveRa.report(e, this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (BelveRa.isShielded(this)) {
            return
        }
        try {
            shakeListener?.let {
                val th = SensorManager.GRAVITY_EARTH
                // Fewer than three values makes this destructuring throw, and the catch below
                // reports it.
                val (x, y, z) = event.values
                val gX = (x / th).toDouble()
                val gY = (y / th).toDouble()
                val gZ = (z / th).toDouble()
                // For example, x=20, y=10, z=5 gives sqrt(525) ≈ 22.9 m/s², or about 2.34 g, which
                // passes; a device at rest reads about 1 g.
                val gForce =
                    sqrt((gX * gX) + (gY * gY) + (gZ * gZ))
                // acceleration above 2.3 g counts as a shake
                if (gForce > 2.3) {
                    it.e()
                }
            }
        } catch (e: Throwable) {
            BelveRa.report(e, this)
        }
    }
}
