// Stand-in for ML Kit's Face (face-detection, not served): one detected face.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final Float smilingProbability;
    private final Map<Integer, FaceLandmark> landmarks = new HashMap<>();

    public Face(Rect boundingBox, float headEulerAngleX, float headEulerAngleY, Float smilingProbability) {
        this.boundingBox = boundingBox;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.smilingProbability = smilingProbability;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }

    public FaceLandmark getLandmark(int landmarkType) {
        return landmarks.get(landmarkType);
    }
}
