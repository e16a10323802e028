// Stand-in for EasyImage (not served here), written from the app's calls (ui.popup.ImageSelect):
// openGallery starts the system image picker, openCameraForImage the camera app with a new
// MediaStore entry to write the photo to; the Fragment then gets the result in onActivityResult,
// and handleActivityResult copies the picked or taken image into a file of the app's cache
// (EasyImage/) and hands it to the Callbacks, with the source and the type the picker was opened
// with. The pending camera entry and the type are kept in the app's preferences, so they outlive
// the activity being recreated while the camera is in front. A taken photo's MediaStore entry is
// removed once copied (or when the camera is cancelled).
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class EasyImage {
    public enum ImageSource { GALLERY, CAMERA_IMAGE }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    private static final int REQ_PICK_PICTURE_FROM_GALLERY = 7458;
    private static final int REQ_TAKE_PICTURE = 7459;
    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_TYPE = "type";
    private static final String KEY_CAMERA_URI = "camera_uri";

    private EasyImage() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    public static void openGallery(Fragment fragment, int type) {
        prefs(fragment.requireContext()).edit().putInt(KEY_TYPE, type).apply();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_GALLERY);
    }

    @SuppressWarnings("deprecation")
    public static void openCameraForImage(Fragment fragment, int type) {
        Context context = fragment.requireContext();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "easyimage_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri output = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        prefs(context).edit().putInt(KEY_TYPE, type)
                .putString(KEY_CAMERA_URI, output == null ? null : output.toString()).apply();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQ_TAKE_PICTURE);
    }

    /** Does nothing for a request that is not one of this class's. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            Callbacks callbacks) {
        if (requestCode != REQ_PICK_PICTURE_FROM_GALLERY && requestCode != REQ_TAKE_PICTURE) return;
        SharedPreferences prefs = prefs(activity);
        int type = prefs.getInt(KEY_TYPE, 0);
        if (requestCode == REQ_PICK_PICTURE_FROM_GALLERY) {
            if (resultCode != Activity.RESULT_OK) {
                callbacks.onCanceled(ImageSource.GALLERY, type);
                return;
            }
            try {
                Uri picked = data == null ? null : data.getData();
                if (picked == null) throw new IOException("The picker returned no image");
                List<File> files = new ArrayList<>();
                files.add(copyToCache(activity, picked));
                callbacks.onImagesPicked(files, ImageSource.GALLERY, type);
            } catch (Exception e) {
                callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
            }
            return;
        }
        String stored = prefs.getString(KEY_CAMERA_URI, null);
        prefs.edit().remove(KEY_CAMERA_URI).apply();
        Uri taken = stored == null ? null : Uri.parse(stored);
        try {
            if (resultCode != Activity.RESULT_OK) {
                callbacks.onCanceled(ImageSource.CAMERA_IMAGE, type);
                return;
            }
            try {
                if (taken == null) throw new IOException("No file was made for the camera");
                List<File> files = new ArrayList<>();
                files.add(copyToCache(activity, taken));
                callbacks.onImagesPicked(files, ImageSource.CAMERA_IMAGE, type);
            } catch (Exception e) {
                callbacks.onImagePickerError(e, ImageSource.CAMERA_IMAGE, type);
            }
        } finally {
            if (taken != null) activity.getContentResolver().delete(taken, null, null);
        }
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        File dir = new File(context.getCacheDir(), "EasyImage");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot make " + dir);
        File file = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot read " + uri);
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
        }
        return file;
    }
}
