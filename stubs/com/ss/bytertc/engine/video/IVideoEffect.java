// Stand-in for ByteRTC's IVideoEffect (vendor SDK, not served): the beauty-effect interface. The CV engine is absent here: the
// calls are accepted (0) and change nothing; face detection reports no faces.
package com.ss.bytertc.engine.video;

import java.util.List;

public interface IVideoEffect {
    int initCVResource(String licenseFile, String algoModelDir);

    int enableVideoEffect();

    int disableVideoEffect();

    int setEffectNodes(List<String> effectNodePaths);

    int updateEffectNode(String effectNodePath, String nodeKey, float nodeValue);

    int setColorFilter(String filterRes);

    int setColorFilterIntensity(float intensity);

    int enableFaceDetection(IFaceDetectionObserver observer, int intervalMs, String faceDetectionModelPath);
}
