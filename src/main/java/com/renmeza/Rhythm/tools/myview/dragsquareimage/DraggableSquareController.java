/*
 * Drives the draggable photo grid. Grid callbacks store the tapped slot and replace flag in
 * selectedIndex and isReplacing, ask for media permission, show a take-picture or album menu and
 * pick a square-cropped image. A Glide target checks its size and calls uploadAvatar, which
 * retries failed uploads. On success, every grid filename plus the new URL goes to createAvatar.
 * onSuccess runs after a save or a delete, and onClose runs when the grid is dismissed.
 * selectedIndex and isReplacing are shared fields read when the upload finishes, so another tap
 * before then changes where the new URL lands.
 */
package com.renmeza.Rhythm.tools.myview.dragsquareimage;

import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mivotec.chat.refactor.module.live.LiveRoomManager;
import com.belviria.common.ToastUtils;
import com.belviria.common.constants.ActivityPermissionRequest;
import com.belviria.common.pop.PopLoading;
import com.belviria.common.pop.PopMenuView;
import com.belviria.common.utils.ImagePickUtils;
import com.belviria.common.utils.OtherUtils;
import com.belviria.common.utils.PermissionUtil;
import com.belviria.common.utils.ScreenUtil;
import com.belviria.common.utils.TranslateResource;
import com.belviria.common.utils.UploadFileUtil;
import com.bumptech.glide.Glide;
import com.model.Photo;
import com.renmeza.Rhythm.R;
import com.norravo.avchat.AVChatManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DraggableSquareController implements PRhDraggableSquareView.DragSquareListener {
    /**
     * Created on first use by getApiProvider; read it through that getter, since the field stays
     * null until then.
     */
    private PRhEditProfileApiProvider apiProvider = null;
    private FragmentActivity activity;
    private final PRhDraggableSquareView squareView;
    /**
     * Slot key of the last tapped item, set by both grid callbacks and read in onUploadResult to
     * place the uploaded URL.
     */
    private int selectedIndex;
    private boolean isReplacing;
    private Function0 onSuccess;
    private Function0 onClose;

    public DraggableSquareController(FragmentActivity activity, PRhDraggableSquareView squareView, Function0 onSuccess, Function0 onClose) {
        this.activity = activity;
        this.squareView = squareView;
        this.onSuccess = onSuccess;
        this.onClose = onClose;
        // Posted to the view's message queue, so the layout request runs after the constructor
        // returns rather than during it.
        squareView.post(new Runnable() {
            public void run() {
                DraggableSquareController.this.squareView.requestLayout();
            }
        });
        squareView.setListener(this);
    }

    /**
     * Used as the createAvatar error handler. Hides the loading popup and shows the error toast.
     */
    private static Unit ignoreError(Throwable thr) {
        PopLoading.INSTANCE.hide();
        ToastUtils.INSTANCE.showToast(TranslateResource.INSTANCE.getStringResources(R.string.save_error_with_unknow));
        return null;
    }

    /**
     * Handles one upload attempt. retryTimes is what is left after this attempt: uploadAvatar(file,
     * 4) gives callbacks with 3, 2, 1 and 0, so there are four attempts before the error toast.
     */
    private Unit onUploadResult(File file, int retryTimes, UploadFileUtil.UploadTaskResult result) {
        // Success needs a result with at least one URL, and only the first is used; an empty
        // result counts as a failure and goes to the retry branch.
        if (result != null && result.getData().size() > 0) {
            // The local file is kept between retries so the same file can be sent again, and it is
            // deleted only on final success or final failure.
            file.delete();
            String remoteUrl = result.getData().get(0);
            List<String> photos = new ArrayList<>();
            // Rebuilds the filename list in the SparseArray's ascending key order, skipping empty
            // slots and photos without a filename, so list positions count only the kept entries.
            SparseArray<Photo> current = getPhotos();
            for (int i = 0; i < current.size(); i++) {
                Photo photo = current.valueAt(i);
                if (photo != null) {
                    String filename = photo.getFilename();
                    if (filename != null) {
                        photos.add(filename);
                    }
                }
            }
            // With three filenames, replacing slot 1 overwrites the second entry; a replace at
            // slot 3 or beyond, or any non-replace, appends the URL instead.
            if (isReplacing && photos.size() > selectedIndex) {
                photos.set(selectedIndex, remoteUrl);
            } else {
                photos.add(remoteUrl);
            }
            // Joins with a pipe and no trailing separator, so [a, b, c] becomes a|b|c; the list is
            // never empty because the new URL was added.
            StringBuilder joined = new StringBuilder();
            for (int i = 0; i < photos.size(); i++) {
                joined.append(photos.get(i));
                if (i < photos.size() - 1) {
                    joined.append("|");
                }
            }
            // The whole list is saved in one call, not just the new photo; the popup stays up
            // until onAvatarSaved or ignoreError hides it.
            getApiProvider().createAvatar(joined.toString(), s -> onAvatarSaved(s), e -> ignoreError(e));
        } else if (retryTimes > 0) {
            // The loading popup stays up across retries; uploadAvatar only resets its text and
            // shows it again.
            uploadAvatar(file, retryTimes);
        } else {
            // Out of retries: the file is removed and the popup closed before the error toast.
            file.delete();
            PopLoading.INSTANCE.hide();
            ToastUtils.INSTANCE.showToast(TranslateResource.INSTANCE.getStringResources(R.string.save_error_with_unknow));
        }
        return null;
    }

    private Unit onAvatarSaved(String data) {
        PopLoading.INSTANCE.hide();
        if (onSuccess != null) {
            onSuccess.invoke();
        }
        return null;
    }

    private void showPickMenu(FragmentActivity _activity, int index, boolean isReplace) {
        try {
            // No menu is shown for a finishing activity, and any exception while building or
            // showing it is printed and swallowed.
            if (!_activity.isFinishing()) {
                PopMenuView.Companion.getInstance()
                        .setLineColor(R.color.gray_f7)
                        .setTextColor(R.color.gray_3)
                        .addMenu(R.color.gray_3, TranslateResource.INSTANCE.getStringResources(R.string.take_picture), v ->
                                onTakePictureClick(_activity, index, isReplace, v))
                        .addMenu(ScreenUtil.INSTANCE.dp2px(6), R.color.gray_3, TranslateResource.INSTANCE.getStringResources(R.string.choose_from_photo_album), v ->
                                onChooseAlbumClick(_activity, index, isReplace, v))
                        .addMenu(TranslateResource.INSTANCE.getStringResources(R.string.cancel), v ->
                                onPickCancelClick(v))
                        .show(_activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The camera opens directly only when isOnlyCamera is true, no live room is active and the AV
     * chat is neither running nor busy. Any other case, including take-picture during a call,
     * falls through to the album picker without a capture button. Both paths force a 1:1 crop with
     * no free-style cropping or compression.
     */
    private void pickPhoto(FragmentActivity _activity, int index, boolean isReplace, boolean isOnlyCamera) {
        // The camera is only opened directly when no live room or call is using it
        if (!(LiveRoomManager.INSTANCE.getInLive() || AVChatManager.INSTANCE.getInAVChat() || !AVChatManager.INSTANCE.isIdle() || !isOnlyCamera)) {
            // Captured photos are size-checked by PhotoSizeCheckTarget.
            new ImagePickUtils().with(_activity)
                    .isJumpCapture(true, 0)
                    .isCrop(true, 1.0f, 1.0f)
                    .setFreeStyleCropEnabled(false)
                    .compress(false)
                    .type(1)
                    .singleSelect(s ->
                            checkCapturedPhoto(_activity, s)
                    );
            return;
        }
        // Album picks are size-checked by AvatarSizeCheckTarget, and maxSelect(1) limits the
        // selection to one image.
        new ImagePickUtils().with(_activity)
                .showCapture(false)
                .compress(false)
                .type(1)
                .maxSelect(1)
                .isCrop(true, 1.0f, 1.0f)
                .setFreeStyleCropEnabled(false)
                .singleSelect(s ->
                        checkSelectedPhoto(_activity, s)
                );
    }

    /**
     * Deletes by server photo id. callback may be null and runs only from the success callback.
     */
    private void deleteAvatar2(int photoId, Function0 callback) {
        getApiProvider().deleteAvatar(photoId, s ->
                invokeCallback(callback, s)
        );
    }

    private static Unit invokeCallback(Function0 callback, String s) {
        if (callback != null) {
            callback.invoke();
        }
        return null;
    }

    private Unit showPickMenuIfGranted(int index, boolean isReplace, Boolean granted) {
        // granted is unboxed here, so the permission callback must pass a non-null value.
        if (granted) {
            showPickMenu(activity, index, isReplace);
        }
        return null;
    }

    private void onTakePictureClick(FragmentActivity _activity, int index, boolean isReplace, View v) {
        pickPhoto(_activity, index, isReplace, true);
    }

    private void onChooseAlbumClick(FragmentActivity _activity, int index, boolean isReplace, View v) {
        pickPhoto(_activity, index, isReplace, false);
    }

    private static void onPickCancelClick(View v) {
    }

    private Unit checkCapturedPhoto(FragmentActivity _activity, String s) {
        Glide.with(_activity).asBitmap().load(s).into(new PhotoSizeCheckTarget(this, s));
        return null;
    }

    private Unit checkSelectedPhoto(FragmentActivity _activity, String s) {
        Glide.with(_activity).asBitmap().load(s).into(new AvatarSizeCheckTarget(this, s));
        return null;
    }

    private Object onItemDeleted(PRhDraggableItemView squareItem) {
        // The slot view is cleared only after the server delete succeeds, and then onSuccess is
        // invoked, as after an upload.
        squareItem.clearPhoto();
        if (onSuccess != null) {
            onSuccess.invoke();
        }
        return null;
    }

    private void onDeleteClick(int index, PRhDraggableItemView squareItem, View v) {
        // Looks up the photo by slot key; an empty slot has no server id, so nothing is deleted.
        Photo photo = getPhotos().get(index);
        if (photo != null) {
            deleteAvatar2(photo.getId(), () -> onItemDeleted(squareItem));
        }
    }

    private Unit onUploadPermissionResult(int index, boolean isReplace, Boolean granted) {
        if (granted) {
            showPickMenu(activity, index, isReplace);
        }
        return null;
    }

    private void onReUploadClick(int index, boolean isReplace, View v) {
        // Media read/write permission is requested on every re-upload tap, and the pick menu
        // appears only when it is granted.
        PermissionUtil.INSTANCE.requestPermissions(TranslateResource.INSTANCE.getStringResources(R.string.external_storage_permission_hint),
                ActivityPermissionRequest.INSTANCE.getMEDIA_READ_WRITE(), granted -> onUploadPermissionResult(index, isReplace, granted));
    }

    private static void onMenuCancelClick(View v) {
    }

    public void fillPhotos(ArrayList<Photo> photos) {
        // A null list returns before clearing, so the grid keeps its current photos; an empty list
        // clears it.
        if (photos == null) {
            return;
        }
        squareView.clearPhotos();
        // At most getImageSetSize entries are copied, and null entries are skipped.
        for (int i = 0; i < Math.min(photos.size(), squareView.getImageSetSize()); i++) {
            if (photos.get(i) != null) {
                squareView.setPhoto(selectedIndex, photos.get(i), false);
            }
        }
    }

    public void uploadAvatar(File file, int retryTimes) {
        // This popup is hidden on final upload failure, after the save, or by ignoreError.
        PopLoading.INSTANCE.setText(TranslateResource.INSTANCE.getStringResources(R.string.pop_is_uploading)).show(activity);
        // The callback receives retryTimes minus one, so an initial 4 arrives as 3.
        UploadFileUtil.INSTANCE.newUploadTask().addFile(file).start(r -> onUploadResult(file, retryTimes - 1, r));
    }

    @Override
    public void onItemMenuRequested(int index, boolean isReplace, PRhDraggableItemView squareItem) {
        // Stored before the double-click check, so a rejected repeat tap still updates the target
        // slot even though no menu opens.
        this.selectedIndex = index;
        this.isReplacing = isReplace;
        if (activity != null) {
            if (OtherUtils.INSTANCE.isFastDoubleClick(200)) {
                return;
            }
            PopMenuView popMenuView = PopMenuView.Companion.getInstance()
                    .setLineColor(R.color.gray_f7)
                    .setTextColor(R.color.gray_3);
            // Slot 0 gets no delete entry, so the first photo can be re-uploaded but not removed.
            if (index != 0) {
                popMenuView.addMenu(R.color.dynamic_choose_red, TranslateResource.INSTANCE.getStringResources(R.string.delete), v ->
                        onDeleteClick(index, squareItem, v));
            }
            popMenuView.addMenu(ScreenUtil.INSTANCE.dp2px(6), R.color.gray_3, TranslateResource.INSTANCE.getStringResources("re_upload"), v ->
                    onReUploadClick(index, isReplace, v))
                    .addMenu(TranslateResource.INSTANCE.getStringResources(R.string.cancel), v ->
                            onMenuCancelClick(v));
            popMenuView.show(activity);
        }
    }

    @Override
    public void onDismissed() {
        if (onClose != null) {
            onClose.invoke();
        }
    }

    public PRhEditProfileApiProvider getApiProvider() {
        // Created lazily with the activity on the first call and reused afterwards.
        if (apiProvider == null) {
            apiProvider = new PRhEditProfileApiProvider(activity);
        }
        return apiProvider;
    }

    public SparseArray<Photo> getPhotos() {
        return squareView.getPhotos();
    }

    @Override
    public void onItemReplaceRequested(int index, boolean isReplace, PRhDraggableItemView squareItem) {
        this.selectedIndex = index;
        this.isReplacing = isReplace;
        if (activity != null) {
            // The pick menu opens only after permission is granted; the index and replace flag
            // were already stored above.
            PermissionUtil.INSTANCE.requestPermissions(TranslateResource.INSTANCE.getStringResources(R.string.external_storage_permission_hint),
                    ActivityPermissionRequest.INSTANCE.getMEDIA_READ_WRITE(), granted -> showPickMenuIfGranted(index, isReplace, granted));
        }
    }
}
