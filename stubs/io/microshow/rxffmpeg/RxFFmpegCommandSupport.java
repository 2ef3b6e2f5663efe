// Stand-in for RxFFmpeg's RxFFmpegCommandSupport (io.microshow.rxffmpeg, not served): builds the boxblur
// command line.
package io.microshow.rxffmpeg;

public class RxFFmpegCommandSupport {
    public static String[] getBoxblur(String inputPath, String outputPath, String boxblur, boolean isFast) {
        if (isFast) {
            return new String[]{"ffmpeg", "-y", "-i", inputPath, "-vf", "boxblur=" + boxblur,
                    "-preset", "superfast", outputPath};
        }
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-vf", "boxblur=" + boxblur, outputPath};
    }
}
