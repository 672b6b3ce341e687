/*
 * Shows a QR code for picking up an order. bindValues reads the maorId extra, renders it with
 * ZXing into a square bitmap 240 dp wide and puts it into the image view. The toolbar's return
 * button closes the screen.
 */
package code.clkj.com.mlxytakeout.activities.comOrder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lf.tempcore.tempActivity.TempActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫二维码取餐：到店出示订单二维码（内容为订单id maorId）
 */
public class ActOrderOfflinePickQRCode extends TempActivity implements View.OnClickListener {
    ImageView act_offline_pick_qrcode_img;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_order_offline_pick_qrcode);
    }

    @Override
    protected void findViews() {
        ((TextView) findViewById(R.id.toolbar1_title)).setText(R.string.l_qr_pickup);
        act_offline_pick_qrcode_img = (ImageView) findViewById(R.id.act_offline_pick_qrcode_img);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.toolbar1_return).setOnClickListener(this);
    }

    @Override
    protected void bindValues() {
        // Converts 240 dp to pixels. For example, a density of 3.0 gives a 720 x 720 bitmap.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        // If encoding fails, createQRCode returns null and the image view is left without an
        // image.
        act_offline_pick_qrcode_img.setImageBitmap(createQRCode(getIntent().getStringExtra("maorId"), size));
    }

    private static Bitmap createQRCode(String content, int size) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII content be encoded. A margin of 1 keeps a one-module quiet zone
        // around the code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // ZXing scales the modules up to fill the requested size, so the matrix is at least
            // size wide and every (x, y) read below is in range.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Fills the pixels row by row at index y * size + x. For example, with size
                    // 720, x = 5 and y = 2 land at index 1445.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // A WriterException, such as for content too long for a QR code, yields null instead
            // of crashing.
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        OnViewClicked(v);
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.toolbar1_return:
                finish();
                break;
        }
    }
}
