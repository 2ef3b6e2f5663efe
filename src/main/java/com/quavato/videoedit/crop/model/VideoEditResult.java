package com.quavato.videoedit.crop.model;

import java.io.Serializable;

/**
 * A trimmed video: its file and length in milliseconds.
 */
public class VideoEditResult implements Serializable {

    public String path;

    public long duration;
}
