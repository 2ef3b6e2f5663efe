/*
 * Records microphone audio to an AMR narrowband file in the cache directory and measures how long
 * the recording lasted. start() builds a fresh file name on each call, releases any recorder still
 * running and starts a new MediaRecorder. stop() measures the elapsed time, then stops and
 * releases that recorder. Call start() before stop(); getFilePath() reflects the latest start()
 * and getDurationSeconds() the latest stop().
 */
package app.message;

import android.media.MediaRecorder;

import com.belviria.common.constants.FileDirs;
import com.belviria.common.utils.Log;
import com.belviria.common.utils.OtherUtils;

public class AudioRecorder {

    private boolean recording;
    private long startTime;
    private long duration;
    private String filePath = null;
    private MediaRecorder mediaRecorder = null;

    /**
     * 开始录音 使用amr格式
     */
    public void start() {
        // The previous path and the current millisecond time are hashed together, so each call
        // gets a new name in the cache directory.
        filePath = FileDirs.INSTANCE.getCacheDir() + OtherUtils.INSTANCE.md5Code(filePath + System.currentTimeMillis());
        filePath += ".amr";
        if (filePath == null) {
            return;
        }
        // A recorder left running by an earlier start() is released before a new one replaces it.
        if (recording) {
            mediaRecorder.release();
            mediaRecorder = null;
        }

        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder needs the output format after the audio source and before the encoder
            // and prepare().
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            // startTime is taken before prepare(), so the measured duration includes the
            // preparation time.
            startTime = System.currentTimeMillis();
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
        } catch (Exception e) {
            Log.INSTANCE.e("RecorderUtil", "prepare() failed");
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }

    /**
     * 停止录音
     */
    public void stop() {
        if (filePath == null) {
            return;
        }
        // Elapsed wall-clock time since start(); for example, 2500 ms gives a getDurationSeconds()
        // of 2.
        duration = System.currentTimeMillis() - startTime;
        try {
            // The recorder is only stopped after more than one second; a shorter recording is just
            // released.
            if (duration > 1000) {
                mediaRecorder.stop();
            }
            mediaRecorder.release();
            mediaRecorder = null;
            recording = false;
        } catch (Exception e) {
            Log.INSTANCE.e("RecorderUtil", "release() failed");
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            recording = false;
        }
    }

    /**
     * 获取录音时长
     */
    public long getDurationSeconds() {
        // Integer division truncates, so 1999 ms reports 1 second.
        return duration / 1000;
    }

    public String getFilePath() {
        return filePath;
    }

}
