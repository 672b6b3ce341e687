// Stand-in for the phone's gallery (MediaStore's images) and its camera and gallery apps, for the Phone session and tests.
package code.clkj.com.mlxytakeout.sim;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The gallery's pictures (made by the phone) served under the "media" authority, as MediaStore.Images serves them. */
public class PhoneGallery extends ContentProvider {
    private static final int[] COLOURS = {Color.rgb(230, 80, 60), Color.rgb(60, 160, 90), Color.rgb(50, 110, 220)};

    /** Puts the gallery on the phone, and the camera and gallery apps that answer photo requests (see Phone). */
    static void install() {
        Robolectric.setupContentProvider(PhoneGallery.class, MediaStore.AUTHORITY);
        resolvable(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "com.android.camera");
        resolvable(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "com.android.gallery");
    }

    private static void resolvable(Intent intent, String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    static Bitmap picture(int colour) {
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        return b;
    }

    private static File[] files(Context c) throws IOException {
        File dir = new File(c.getFilesDir(), "DCIM");
        File[] files = new File[COLOURS.length];
        for (int i = 0; i < COLOURS.length; i++) {
            files[i] = new File(dir, "IMG_" + (i + 1) + ".jpg");
            if (files[i].exists()) continue;
            dir.mkdirs();
            try (OutputStream os = new FileOutputStream(files[i])) { picture(COLOURS[i]).compress(Bitmap.CompressFormat.JPEG, 90, os); }
        }
        return files;
    }

    static List<Uri> pictures() {
        List<Uri> out = new ArrayList<>();
        for (int i = 1; i <= COLOURS.length; i++) out.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i));
        return out;
    }

    @Override
    public boolean onCreate() { return true; }

    /**
     * The uri, selection and sort order are ignored, where MediaStore honours them: every query
     * lists all three pictures, highest _ID first (3, 2, 1). Columns other than _ID, DATA,
     * DATE_ADDED and MIME_TYPE come back null.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        try {
            File[] files = files(getContext());
            for (int i = files.length - 1; i >= 0; i--) {
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    if (MediaStore.Images.Media._ID.equals(columns[c])) row[c] = i + 1;
                    else if (MediaStore.Images.Media.DATA.equals(columns[c])) row[c] = files[i].getAbsolutePath();
                    else if (MediaStore.Images.Media.DATE_ADDED.equals(columns[c])) row[c] = files[i].lastModified() / 1000;
                    else if (MediaStore.Images.Media.MIME_TYPE.equals(columns[c])) row[c] = "image/jpeg";
                }
                cursor.addRow(row);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            // Opens the file read-only whatever the mode asks for, picked by the id at the end of
            // the uri (1 to 3); any other id gives FileNotFoundException.
            return ParcelFileDescriptor.open(files(getContext())[(int) ContentUris.parseId(uri) - 1], ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException | IndexOutOfBoundsException e) {
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public String getType(Uri uri) { return "image/jpeg"; }

    /**
     * Insert, delete and update change nothing in this stub, where MediaStore would store, remove
     * or edit the image.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
