package com.torvalia.gift.widget.leonids

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * Leonids-style particle burst: [oneShot] throws up to maxParticles pictures (picked at random from
 * the drawable ids) from the centre of the emitter view over the parent view group. Each particle
 * gets a speed and angle from [setSpeedModuleAndAngleRange] (px per ms, degrees, 0 = right,
 * 90 = down), a scale, a rotation speed (degrees per second) and the common acceleration; it lives
 * timeToLive ms and fades out over the last fade-out ms. The drawing view leaves the parent when
 * the burst ends. A null parent draws nothing.
 */
class ParticleSystem(
    private val parentView: ViewGroup?,
    private val maxParticles: Int,
    private val drawableIds: IntArray,
    private val timeToLive: Long
) {
    private var minScale = 1f
    private var maxScale = 1f
    private var minRotationSpeed = 0f
    private var maxRotationSpeed = 0f
    private var accelerationX = 0f
    private var accelerationY = 0f
    private var minSpeed = 0f
    private var maxSpeed = 0f
    private var minAngle = 0
    private var maxAngle = 0
    private var fadeOutDuration = 0L
    private var fadeOutInterpolator: Interpolator = LinearInterpolator()

    private class Particle(
        val drawable: Drawable,
        val startX: Float,
        val startY: Float,
        val speedX: Float,
        val speedY: Float,
        val scale: Float,
        val rotationSpeed: Float
    ) {
        var x = startX
        var y = startY
        var rotation = 0f
        var alpha = 255
    }

    fun setScaleRange(minScale: Float, maxScale: Float): ParticleSystem {
        this.minScale = minScale
        this.maxScale = maxScale
        return this
    }

    /**
     * @param acceleration px per ms², @param angle degrees (90 = down)
     */
    fun setAcceleration(acceleration: Float, angle: Int): ParticleSystem {
        val rad = Math.toRadians(angle.toDouble())
        accelerationX = (acceleration * cos(rad)).toFloat()
        accelerationY = (acceleration * sin(rad)).toFloat()
        return this
    }

    fun setRotationSpeedRange(minRotationSpeed: Float, maxRotationSpeed: Float): ParticleSystem {
        this.minRotationSpeed = minRotationSpeed
        this.maxRotationSpeed = maxRotationSpeed
        return this
    }

    fun setFadeOut(milliseconds: Long, interpolator: Interpolator): ParticleSystem {
        fadeOutDuration = milliseconds
        fadeOutInterpolator = interpolator
        return this
    }

    fun setSpeedModuleAndAngleRange(speedMin: Float, speedMax: Float, minAngle: Int, maxAngle: Int): ParticleSystem {
        minSpeed = speedMin
        maxSpeed = speedMax
        this.minAngle = minAngle
        this.maxAngle = maxAngle
        return this
    }

    /**
     * Emits numParticles (at most maxParticles) at once from the emitter's centre.
     */
    fun oneShot(emitter: View, numParticles: Int, interpolator: Interpolator) {
        val parent = parentView ?: return
        if (drawableIds.isEmpty()) return
        val parentLocation = IntArray(2)
        val emitterLocation = IntArray(2)
        parent.getLocationInWindow(parentLocation)
        emitter.getLocationInWindow(emitterLocation)
        val centerX = (emitterLocation[0] - parentLocation[0] + emitter.width / 2).toFloat()
        val centerY = (emitterLocation[1] - parentLocation[1] + emitter.height / 2).toFloat()
        val particles = (0 until minOf(numParticles, maxParticles)).mapNotNull {
            val drawable = ContextCompat.getDrawable(parent.context, drawableIds[Random.nextInt(drawableIds.size)])?.mutate()
                ?: return@mapNotNull null
            val speed = random(minSpeed, maxSpeed)
            val angle = Math.toRadians(random(minAngle.toFloat(), maxAngle.toFloat()).toDouble())
            Particle(
                drawable, centerX, centerY,
                (speed * cos(angle)).toFloat(), (speed * sin(angle)).toFloat(),
                random(minScale, maxScale), random(minRotationSpeed, maxRotationSpeed)
            )
        }
        val field = ParticleField(parent.context, particles)
        parent.addView(field, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        ValueAnimator.ofFloat(0f, timeToLive.toFloat()).apply {
            duration = timeToLive
            this.interpolator = interpolator
            addUpdateListener {
                update(particles, it.animatedValue as Float)
                field.invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    parent.removeView(field)
                }
            })
            start()
        }
    }

    private fun update(particles: List<Particle>, time: Float) {
        val fadeStart = timeToLive - fadeOutDuration
        particles.forEach {
            it.x = it.startX + it.speedX * time + accelerationX * time * time
            it.y = it.startY + it.speedY * time + accelerationY * time * time
            it.rotation = it.rotationSpeed * time / 1000f
            it.alpha = if (fadeOutDuration > 0 && time >= fadeStart) {
                val fraction = fadeOutInterpolator.getInterpolation((time - fadeStart) / fadeOutDuration)
                (255 * (1 - fraction)).toInt().coerceIn(0, 255)
            } else {
                255
            }
        }
    }

    private fun random(min: Float, max: Float): Float = if (max <= min) min else min + Random.nextFloat() * (max - min)

    private class ParticleField(context: Context, private val particles: List<Particle>) : View(context) {
        override fun onDraw(canvas: Canvas) {
            particles.forEach {
                val halfW = it.drawable.intrinsicWidth.coerceAtLeast(1) * it.scale / 2
                val halfH = it.drawable.intrinsicHeight.coerceAtLeast(1) * it.scale / 2
                it.drawable.setBounds((it.x - halfW).toInt(), (it.y - halfH).toInt(), (it.x + halfW).toInt(), (it.y + halfH).toInt())
                it.drawable.alpha = it.alpha
                canvas.save()
                canvas.rotate(it.rotation, it.x, it.y)
                it.drawable.draw(canvas)
                canvas.restore()
            }
        }
    }
}
