/*
 * Holds the media picker's shared state in static fields: a selected list, a preview list, an
 * extra list, a pending list and the current folder. Each list is created once and never
 * reassigned, so the replace methods clear and refill it in place. The getters hand out the live
 * list itself, so edits made through a returned list change the cache. The methods that change the
 * selected list, and its getter, are synchronized on the class object.
 */
package app.media.cache;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>选择缓存管理工具类。主要用于临时保存用户选择和预览时
 * 的相册文件;</p>
*/
public abstract class  SelectionCache {
    /**
     * 所有已选取的媒体文件
     */
    private static final ArrayList selectedMedia = new ArrayList<>();
    /**
     * 预览媒体数据
     */
    private static final ArrayList previewMedia = new ArrayList<>();
    /**
     * 额外媒体数据
     */
    private static final ArrayList extraMedia = new ArrayList<>();
    /**
     * 当前选择的文件夹
     */
    private static LocalMediaFolder currentFolder;
    /**
     * 待处理的媒体文件
     */
    private static final ArrayList pendingMedia = new ArrayList<>();
    /**
     * 清理已选媒体
     */
    public synchronized static void clearSelectedMedia() {
        if (selectedMedia.size() > 0) {
            selectedMedia.clear();
        }
    }

    /**
     * 获取待处理媒体数据
     */
    public static ArrayList getPendingMedia(){
       return pendingMedia;
    }

    /**
     * 当前文件夹
     */
    public static LocalMediaFolder getCurrentFolder() {
        return currentFolder;
    }

    /**
     * 额外媒体数据
     */
    public static ArrayList getExtraMedia() {
        return extraMedia;
    }

    /**
     * 已选媒体数量
     */
    public static int getSelectedCount(){
        return selectedMedia.size();
    }

    /**
     * 预览媒体数据
     */
    public static ArrayList getPreviewMedia() {
        return previewMedia;
    }

    /**
     * 已选媒体
     */
    public synchronized static ArrayList getSelectedMedia() {
        // Returns the same list the synchronized mutators change; the lock is released on return,
        // so iterating the returned list is not covered by it.
        return selectedMedia;
    }

    /**
     * 获取第一个已选媒体的路径
     */
    public static String getFirstMediaPath() {
        // Casts the first element to LocalMedia, so the list must hold only LocalMedia; an empty
        // selection yields an empty string rather than null.
        return selectedMedia.size() > 0 ? ((LocalMedia) selectedMedia.get(0)).getPath() : "";
    }

    /**
     * 设置当前处理的相册文件夹
     */
    public static void setCurrentFolder(LocalMediaFolder localMediaFolder) {
        currentFolder = localMediaFolder;
    }

    /**
     * 替换掉待处理库数据
     */
    public static void replacePendingMedia(List pendingMediaList) {
        // A null list is ignored and leaves the pending media unchanged; otherwise the old
        // contents are dropped before the new ones are appended.
        if (pendingMediaList != null) {
            clearPendingMedia();
            pendingMedia.addAll(pendingMediaList);
        }
    }

    /**
     * 添加一个已选媒体
     */
    public synchronized static void addSelectedMedia(LocalMedia inputMedia) {
        selectedMedia.add(inputMedia);
    }

    /**
     * 清理预览媒体库
     */
    public static void clearPreviewMedia() {
        if (previewMedia.size() > 0) {
            previewMedia.clear();
        }
    }

    /**
     * 清理额外媒体库
     */
    public static void clearExtraMedia() {
        if (extraMedia.size() > 0) {
            extraMedia.clear();
        }
    }

    /**
     * 用新的媒体列表替换预览媒体库
     */
    public static void replacePreviewMedia(ArrayList outMediaList) {
        // Unlike the pending and extra replacements, there is no null check: a null list clears
        // the preview media and then addAll throws NullPointerException.
        clearPreviewMedia();
        previewMedia.addAll(outMediaList);
    }

    /**
     * 清理待处理媒体库
     */
    public static void clearPendingMedia() {
        if (pendingMedia.size() > 0) {
            pendingMedia.clear();
        }
    }

    /**
     * 替换额外媒体库
     */
    public static void replaceExtraMedia(ArrayList mediaList) {
        if (null != mediaList) {
            clearExtraMedia();
            extraMedia.addAll(mediaList);
        }
    }

    /**
     * 添加到已选媒体列表中
     */
    public synchronized static void addAllSelectedMedia(ArrayList outMediaList) {
        // Appends without checking for duplicates, so media that is already selected is counted
        // twice by getSelectedCount.
        selectedMedia.addAll(outMediaList);
    }
}
