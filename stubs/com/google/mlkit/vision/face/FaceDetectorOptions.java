// Stand-in for ML Kit's FaceDetectorOptions (face-detection, not served).
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    final int landmarkMode;
    final int classificationMode;
    final float minFaceSize;

    private FaceDetectorOptions(int landmarkMode, int classificationMode, float minFaceSize) {
        this.landmarkMode = landmarkMode;
        this.classificationMode = classificationMode;
        this.minFaceSize = minFaceSize;
    }

    public static class Builder {
        private int landmarkMode = LANDMARK_MODE_NONE;
        private int classificationMode = CLASSIFICATION_MODE_NONE;
        private float minFaceSize = 0.1f;

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(landmarkMode, classificationMode, minFaceSize);
        }
    }
}
