/*
 * Turns a web page's file-input accept type and capture hint into Android intents, then reports
 * the picked file's path to a FileChooserCallback. selectFile parses the hint and launches a
 * direct camera, camcorder or recorder intent when the hint asks for one. Otherwise it opens a
 * chooser built from a get-content intent plus capture intents. onActivityResult must follow the
 * same instance's selectFile, because it relies on the captureUri set there.
 */
package com.melnovio.browser.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.melnovio.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SelectFileHandler {
    private static final String TAG = "SelectFileHandler";

    /**
     * Hosts compare returned results against getRequestCode to route them back to
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 1234;
    private static final String IMAGE_PREFIX = "image/";
    private static final String VIDEO_PREFIX = "video/";
    private static final String AUDIO_PREFIX = "audio/";
    private static final String IMAGE_WILDCARD = "image/*";
    private static final String VIDEO_WILDCARD = "video/*";
    private static final String AUDIO_WILDCARD = "audio/*";
    private static final String ANY_TYPE = "*/*";

    private static final String CAPTURE_ATTR = "capture";
    private static final String FILESYSTEM_SOURCE = "filesystem";
    private static final String CAMERA_SOURCE = "camera";
    private static final String CAMCORDER_SOURCE = "camcorder";
    private static final String MICROPHONE_SOURCE = "microphone";

    private static final String PHOTO_DIR_NAME = "browser-photos";

    private Context mContext;

    private FileChooserCallback callback;

    /**
     * The comma-separated types from the accept string, replaced on each selectFile call; every
     * accepts check reads this list.
     */
    private List acceptTypes;

    private String captureType;
    private Uri captureUri;

    public SelectFileHandler(Context context, FileChooserCallback callback) {
        mContext = context;
        this.callback = callback;
    }

    public static int getRequestCode() {
        return REQUEST_CODE;
    }

    /**
     * Uses a browser-photos folder under the public DCIM directory, or DCIM itself when that
     * folder can't be made. The file is named with the current time in milliseconds plus ".jpg".
     * Only the path is built here; the file itself is not created.
     */
    private File createCaptureFile() {
        // Create an image file name
        File storageDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File photoStorage = new File(storageDir.getAbsolutePath() + File.separator + PHOTO_DIR_NAME);
        if (photoStorage.exists() || photoStorage.mkdirs()) {
            storageDir = photoStorage;
        }

        return new File(storageDir.getAbsolutePath() + File.separator
                + System.currentTimeMillis() + ".jpg");
    }

    private void notifyCancelled() {
        callback.onFileSelectResult(false, null);
    }

    // several accepted types are treated like any type
    private boolean isAnyAcceptType() {
        return acceptTypes.size() != 1 || acceptTypes.contains(ANY_TYPE);
    }

    private boolean acceptsImage() {
        return matchesType(IMAGE_WILDCARD, IMAGE_PREFIX);
    }

    private boolean acceptsVideo() {
        return matchesType(VIDEO_WILDCARD, VIDEO_PREFIX);
    }

    private boolean acceptsAudio() {
        return matchesType(AUDIO_WILDCARD, AUDIO_PREFIX);
    }

    private boolean isCameraCapture() {
        return acceptsImage() && captureType != null
                && captureType.startsWith(CAMERA_SOURCE);
    }

    private boolean isCamcorderCapture() {
        return acceptsVideo() && captureType != null
                && captureType.startsWith(CAMCORDER_SOURCE);
    }

    private boolean isMicrophoneCapture() {
        return acceptsAudio() && captureType != null
                && captureType.startsWith(MICROPHONE_SOURCE);
    }

    /**
     * True when any type is accepted, the exact wildcard is listed, or some listed type starts
     * with the prefix; ["image/png"] accepts images through the prefix check.
     */
    private boolean matchesType(String mimeType, String prefix) {
        if (isAnyAcceptType() || acceptTypes.contains(mimeType)) {
            return true;
        }

        return hasAcceptTypePrefix(prefix);
    }

    private void notifyFileSelected(String path) {
        // Uri.decode turns percent escapes back into characters, so "a%20b.jpg" is reported as "a
        // b.jpg".
        callback.onFileSelectResult(true, Uri.decode(path));
    }

    private boolean hasAcceptTypePrefix(String prefix) {
        Iterator iterator = acceptTypes.iterator();
        boolean hasImageType = false;
        while (iterator.hasNext()) {
            String type = (String) iterator.next();
            if (type.startsWith(prefix)) {
                hasImageType = true;
                break;
            }
        }

        return hasImageType;
    }

    private boolean launchIntent(Intent intent) {
        return callback.startActivityForResult(intent, REQUEST_CODE);
    }

    public void selectFile(String mimeType, String mCapture) {
        LogUtil.logDebug(TAG, "selectFile acceptType = " + mimeType +
                ", capture = " + mCapture);
        // With a null or empty accept string both arrays stay {""}, so acceptTypes is [""]. That
        // is neither any type nor a media match, which sends the flow to the all-types chooser.
        String[] mimeTypes = {""};
        String[] types = {""};
        if (mimeType != null && mimeType.length() > 0) {
            types = mimeType.split(";");
            mimeType = types[0].trim();
            mimeTypes = mimeType.split(",");
        }

        acceptTypes = new ArrayList(Arrays.asList(mimeTypes));
        if (mCapture != null && mCapture.length() > 0) {
            captureType = mCapture;
        } else {
            captureType = FILESYSTEM_SOURCE;
        }

        // The capture hint may also arrive inside the accept string; for the example above
        // captureType becomes "camera". An explicit mCapture argument takes precedence, because
        // this loop runs only when that argument was empty.
        if (captureType.equals(FILESYSTEM_SOURCE)) {
            for (String type : types) {
                String[] parts = type.split("=");

                if (parts.length == 2) {
                    if (CAPTURE_ATTR.equals(parts[0])) {
                        captureType = parts[1].trim();
                    }
                }
            }
        }

        LogUtil.logDebug(TAG, "selectFile after parser mimeType = " + mimeType +
                ", mCapture = " + captureType);

        Intent chooser       = new Intent(Intent.ACTION_CHOOSER);

        Intent imageCapture  = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureUri = Uri.fromFile(createCaptureFile());
        imageCapture.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);

        Intent videoCapture  = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        Intent audioCapture = new Intent("android.provider.MediaStore.RECORD_SOUND");

        // Each branch needs both the accepted media type and the hint. If the host cannot start
        // the intent, control falls through to the chooser.
        if (isCameraCapture()) {
            if (launchIntent(imageCapture)) {
                return;
            }
        } else if (isCamcorderCapture()) {
            if (launchIntent(videoCapture)) {
                return;
            }
        } else if (isMicrophoneCapture()) {
            if (launchIntent(audioCapture)) {
                return;
            }
        }

        // no direct capture, or it could not be started: offer a chooser
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);

        ArrayList<Intent> extraIntents = new ArrayList<Intent>();

        // Only the first matching media kind is offered, checked in the order image, video, audio.
        if (!isAnyAcceptType()) {
            if (acceptsImage()) {
                extraIntents.add(imageCapture);
                getContentIntent.setType(IMAGE_WILDCARD);
            } else if (acceptsVideo()) {
                extraIntents.add(videoCapture);
                getContentIntent.setType(VIDEO_WILDCARD);
            } else if (acceptsAudio()) {
                extraIntents.add(audioCapture);
                getContentIntent.setType(AUDIO_WILDCARD);
            }
        }

        // Reached for any-type accepts and for specific types that are not image, video or audio,
        // such as "application/pdf". The chooser then offers every file plus all three capture
        // intents.
        if (extraIntents.isEmpty()) {
            getContentIntent.setType(ANY_TYPE);
            extraIntents.add(imageCapture);
            extraIntents.add(videoCapture);
            extraIntents.add(audioCapture);
        }

        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                extraIntents.toArray(new Intent[] { }));

        chooser.putExtra(Intent.EXTRA_INTENT, getContentIntent);
        // A false return means no picker started, so the callback hears a cancel at once.
        if (!launchIntent(chooser)) {
            notifyCancelled();
        }
    }

    public void onActivityResult(int resultCode, ContentResolver config, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            notifyCancelled();

            return;
        }

        boolean result = true;
        // An OK result without data is taken as a capture written to captureUri, so that path is
        // reported and the media scanner is told about it.
        if (intent == null || intent.getData() == null) {
            notifyFileSelected(captureUri.getPath());

            // let the media scanner pick up the captured file
            mContext.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, captureUri));
        } else {
            // Content URIs are resolved to a file path through the DATA column. The result counts
            // only when the query gives exactly one row with a non-null value; otherwise a cancel
            // is sent.
            if (intent.getData().toString().startsWith("content://")) {
                Cursor cursor = config.query(intent.getData(),
                        new String[] { MediaStore.MediaColumns.DATA },
                        null, null, null);
                if (cursor != null) {
                    if (cursor.getCount() == 1) {
                        cursor.moveToFirst();
                        String resultUri = cursor.getString(0);
                        if (resultUri != null) {
                            notifyFileSelected(resultUri);
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }

                    cursor.close();

                } else {
                    result = false;
                }
            } else {
                notifyFileSelected(intent.getData().toString());
            }
        }

        if (!result) {
            notifyCancelled();
        }
    }
}
