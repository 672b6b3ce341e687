/*
 * Shows bottom pick dialogs for a TempActivity and passes each result to the one listener given to
 * setBaseListener, but only if it implements the matching sub-interface:
 * TempBottomDialogRcvListener for list items, TempBottomDataListener for date and time,
 * TempImgBottomDialogListener for photos. Photo picking starts another activity, so the host must
 * pass its onActivityResult arguments to onResult, which copies the image into the cache directory
 * and reports its file Uri. mDialog keeps the last dialog passed to show so onDestroy can dismiss
 * it along with the activity.
 */
package code.clkj.com.mlxytakeout.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TimePicker;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.listener.TempBottomDataListener;
import code.clkj.com.mlxytakeout.listener.TempBottomDialogBaseListener;
import code.clkj.com.mlxytakeout.listener.TempBottomDialogRcvListener;
import code.clkj.com.mlxytakeout.listener.TempImgBottomDialogListener;
import code.clkj.com.mlxytakeout.widget.SelectDialog;

import com.lf.tempcore.tempActivity.TempActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 底部弹框：列表选择、日期时间选择、拍照/相册取图；结果按监听类型回调
 */
public class TempBottomDialogUtil {
    /**
     * Request codes that let onResult recognise its own results and tell camera from album;
     * photoFail reports them back to the listener.
     */
    private static final int REQUEST_CAMERA = 86;
    private static final int REQUEST_ALBUM = 87;
    private final TempActivity mActivity;
    /**
     * Passed to SelectDialog.setMaxHeight in showRcv; the one-argument constructor sets it to 0.
     */
    private final int maxHeight;
    private TempBottomDialogBaseListener mListener;
    private Dialog mDialog;

    public TempBottomDialogUtil(TempActivity activity) {
        this(activity, 0);
    }

    //maxHeight: 列表弹框最大高度(px)
    public TempBottomDialogUtil(TempActivity activity, int maxHeight) {
        mActivity = activity;
        this.maxHeight = maxHeight;
    }

    public void setBaseListener(TempBottomDialogBaseListener listener) {
        mListener = listener;
    }

    //列表选择，tag 原样回传
    public void showRcv(String currentValue, final List<String> data, final String tag) {
        // The tag comes back unchanged, so one listener can serve several lists; the item text is
        // read from data at the clicked position.
        SelectDialog dialog = new SelectDialog(mActivity, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener instanceof TempBottomDialogRcvListener) {
                    ((TempBottomDialogRcvListener) mListener).onBottomDialogItemClick(view, position, data.get(position), tag);
                }
            }
        }, data);
        dialog.setSelected(currentValue);
        dialog.setMaxHeight(maxHeight);
        show(dialog);
    }

    //先选日期再选时间
    public void showDateDialog(Calendar calendar) {
        // Working on a clone leaves the caller's calendar untouched; the same instance collects
        // the date and then the time.
        final Calendar selected = (Calendar) calendar.clone();
        show(new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selected.set(year, month, dayOfMonth);
                // The time picker opens only after a date is set, starting at the calendar's hour
                // and minute in 24-hour format.
                show(new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        selected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selected.set(Calendar.MINUTE, minute);
                        // Seconds are reset so a leftover seconds value from the passed calendar
                        // does not carry into the result.
                        selected.set(Calendar.SECOND, 0);
                        if (mListener instanceof TempBottomDataListener) {
                            ((TempBottomDataListener) mListener).selectData(selected);
                        }
                    }
                }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), true));
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH)));
    }

    //头像：拍照或相册，结果在 onResult 中处理
    public void showIconDialog() {
        List<String> names = Arrays.asList(mActivity.getString(R.string.photo_camera), mActivity.getString(R.string.photo_album));
        show(new SelectDialog(mActivity, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the camera and row 1 the album, matching the order of names.
                Intent intent = position == 0 ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                int requestCode = position == 0 ? REQUEST_CAMERA : REQUEST_ALBUM;
                // If no app can handle the intent, failure is reported at once with the same
                // request code and no activity starts.
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    mActivity.startActivityForResult(intent, requestCode);
                } else {
                    photoFail(requestCode);
                }
            }
        }, names));
    }

    //拍照/相册返回：图片存到缓存目录，回调文件 Uri
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Other request codes return quietly, so the host can forward every activity result here.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) {
            return;
        }
        // A cancelled or empty result is reported as a failure.
        if (resultCode != Activity.RESULT_OK || data == null) {
            photoFail(requestCode);
            return;
        }
        // A millisecond timestamp in the name gives each pick its own file in the cache directory.
        File file = new File(mActivity.getCacheDir(), "icon_" + System.currentTimeMillis() + ".png");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                if (requestCode == REQUEST_CAMERA) {
                    // With no output Uri, the camera app returns only a small Bitmap in the "data"
                    // extra; a missing one becomes an IOException so it shares the failure path.
                    Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                    if (bitmap == null) {
                        throw new IOException("no picture");
                    }
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } else {
                    InputStream in = data.getData() == null ? null : mActivity.getContentResolver().openInputStream(data.getData());
                    if (in == null) {
                        throw new IOException("no picture");
                    }
                    try {
                        byte[] buffer = new byte[8192];
                        // Copies the picked content in 8 KB chunks until read returns -1 at the
                        // end.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                }
            } finally {
                out.close();
            }
        } catch (IOException | SecurityException e) {
            // The partial file is deleted before failure is reported; SecurityException covers
            // content the resolver refuses to open.
            file.delete();
            photoFail(requestCode);
            return;
        }
        if (mListener instanceof TempImgBottomDialogListener) {
            ((TempImgBottomDialogListener) mListener).photoSuccess(Uri.fromFile(file));
        }
    }

    public void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    private void photoFail(int requestCode) {
        if (mListener instanceof TempImgBottomDialogListener) {
            ((TempImgBottomDialogListener) mListener).photoFail(requestCode);
        }
    }

    /**
     * The dialog is stored even when the activity is finishing and it is not shown, so onDestroy
     * still clears it.
     */
    private void show(Dialog dialog) {
        mDialog = dialog;
        if (!mActivity.isFinishing()) {
            dialog.show();
        }
    }
}
