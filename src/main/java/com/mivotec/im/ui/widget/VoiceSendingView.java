/*
 * A RelativeLayout that inflates the voice recording layout into itself and drives its microphone
 * animation, chronometer and hint text. Callers reset the base with setBase, then startTiming and
 * stopTiming run the chronometer and animation together.
 */
package com.mivotec.im.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belviria.common.utils.TranslateResource;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources.DrawableIds;

public class VoiceSendingView extends RelativeLayout {

	private AnimationDrawable microphoneAnimation;
	private final Chronometer chronometer;
	private TextView contentView;
	private Context context;
	public VoiceSendingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(LayoutIds.voice_sending, this);
		chronometer = findViewById(ViewIds.voice_chronometer);
		contentView = findViewById(ViewIds.voice_content);
		ImageView micImage = findViewById(ViewIds.microphone);
		micImage.setBackgroundResource(DrawableIds.animation_voice);
		// The background set above must be an AnimationDrawable, or this cast throws.
		microphoneAnimation = (AnimationDrawable) micImage.getBackground();
	}

	public void stopTiming() {
		microphoneAnimation.stop();
		chronometer.stop();
	}

	public void setBase() {
		// Sets the chronometer's zero to now on the elapsed-realtime clock. Call this before
		// startTiming so the count starts at 0:00.
		chronometer.setBase(SystemClock.elapsedRealtime());
	}

	public void setChronometerVisibility(int visibility) {
		if (chronometer != null)
			chronometer.setVisibility(visibility);
	}

	private Chronometer.OnChronometerTickListener tickListener;
	public void setOnChronometerTickListener(
			Chronometer.OnChronometerTickListener tickListener) {
		this.tickListener = tickListener;
	}

	public void setVoiceContent(boolean canceled) {
		if (context == null) return;
		String text;
		// The text is looked up in TranslateResource by key, with one key for canceled and another
		// otherwise.
		if (canceled) {
			text = TranslateResource.INSTANCE.getStringResources("chat_up_finger_send");
		} else {
			text =TranslateResource.INSTANCE.getStringResources("chat_up_finger");
		}
		contentView.setText(text);
	}

	public void startTiming() {
		// The listener is applied only when timing starts, so one set after startTiming takes
		// effect on the next start.
		if (tickListener != null) {
			chronometer.setOnChronometerTickListener(tickListener);
		}
		chronometer.start();
		microphoneAnimation.start();
	}
}
