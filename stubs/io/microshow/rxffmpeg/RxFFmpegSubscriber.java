// Stand-in for RxFFmpeg's RxFFmpegSubscriber (io.microshow.rxffmpeg, not served): an RxJava 2 subscriber that
// turns progress items into onProgress/onFinish/onCancel and failures into onError(String).
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {
    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress item) {
        if (item.state == RxFFmpegProgress.STATE_FINISH) {
            onFinish();
        } else if (item.state == RxFFmpegProgress.STATE_CANCEL) {
            onCancel();
        } else {
            onProgress(item.progress, item.progressTime);
        }
    }

    @Override
    public void onError(Throwable t) {
        onError(String.valueOf(t.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
