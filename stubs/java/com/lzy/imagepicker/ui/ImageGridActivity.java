// Stands in for com.lzy.imagepicker 0.6.x ImageGridActivity: picks images from MediaStore, or takes one with the camera ("TAKE").
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

import code.clkj.com.mlxytakeout.R;

public class ImageGridActivity extends Activity {
    private static final int REQUEST_CODE_TAKE = 1001;
    private final ImagePicker mPicker = ImagePicker.getInstance();
    private final ArrayList<ImageItem> mImages = new ArrayList<>();
    /**
     * The selection lives only in this activity: it starts empty on every launch and is not saved
     * across recreation, since only takeFile is saved. The library keeps selected images in the
     * shared ImagePicker instance.
     */
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    private File mTakeFile;
    private Button mDone;
    private BaseAdapter mAdapter;
    private int mCellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCellSize = getResources().getDisplayMetrics().widthPixels / 3;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mDone = new Button(this);
        mDone.setId(R.id.ip_done);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, mSelected));
                finish();
            }
        });
        LinearLayout.LayoutParams doneParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        doneParams.gravity = Gravity.END;
        root.addView(mDone, doneParams);
        GridView grid = new GridView(this);
        grid.setId(R.id.ip_grid);
        grid.setNumColumns(3);
        mAdapter = new GridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(position);
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        loadImages();
        updateDone();
        if (savedInstanceState != null) {
            mTakeFile = (File) savedInstanceState.getSerializable("takeFile");
        } else if (getIntent().getBooleanExtra("TAKE", false)) {
            takePicture();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("takeFile", mTakeFile);
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            ImageItem item = new ImageItem();
            item.path = cursor.getString(0);
            mImages.add(item);
        }
        cursor.close();
    }

    /**
     * Here a click on an image always toggles it in a multi-selection capped by getSelectLimit.
     * The library instead opens a preview from the image, and in single-select mode it returns or
     * crops the picked image at once.
     */
    private void onCellClick(int position) {
        if (mPicker.isShowCamera() && position == 0) {
            takePicture();
            return;
        }
        ImageItem item = mImages.get(mPicker.isShowCamera() ? position - 1 : position);
        if (mSelected.contains(item)) {
            mSelected.remove(item);
        } else if (mSelected.size() >= mPicker.getSelectLimit()) {
            Toast.makeText(this, getString(R.string.ip_select_limit, mPicker.getSelectLimit()), Toast.LENGTH_SHORT).show();
        } else {
            mSelected.add(item);
        }
        updateDone();
        mAdapter.notifyDataSetChanged();
    }

    private void updateDone() {
        mDone.setText(getString(R.string.ip_done, mSelected.size(), mPicker.getSelectLimit()));
        mDone.setEnabled(!mSelected.isEmpty());
    }

    private void takePicture() {
        File dir = new File(getFilesDir(), "imagepicker");
        dir.mkdirs();
        mTakeFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", mTakeFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_TAKE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.ip_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE) {
            return;
        }
        if (resultCode == RESULT_OK) {
            ImageItem item = new ImageItem();
            item.path = mTakeFile.getAbsolutePath();
            ArrayList<ImageItem> taken = new ArrayList<>();
            taken.add(item);
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, taken));
            finish();
        } else if (getIntent().getBooleanExtra("TAKE", false)) {
            finish();
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mImages.size() + (mPicker.isShowCamera() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(ImageGridActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(mCellSize, mCellSize));
            if (mPicker.isShowCamera() && position == 0) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setId(R.id.ip_camera);
                camera.setText(R.string.ip_take_photo);
                camera.setGravity(Gravity.CENTER);
                cell.addView(camera, new FrameLayout.LayoutParams(mCellSize, mCellSize));
                return cell;
            }
            ImageItem item = mImages.get(mPicker.isShowCamera() ? position - 1 : position);
            ImageView image = new ImageView(ImageGridActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(mCellSize, mCellSize));
            mPicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, image, mCellSize, mCellSize);
            CheckBox check = new CheckBox(ImageGridActivity.this);
            check.setClickable(false);
            check.setFocusable(false);
            check.setChecked(mSelected.contains(item));
            cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return cell;
        }
    }
}
