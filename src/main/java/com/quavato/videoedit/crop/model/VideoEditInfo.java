/*
 * Serializable holder pairing a thumbnail's file path with a long time value.
 */
package com.quavato.videoedit.crop.model;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {

    public String path;

    public long time;

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
