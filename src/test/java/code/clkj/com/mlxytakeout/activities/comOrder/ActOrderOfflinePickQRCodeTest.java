/*
 * Checks that the pick-up QR code shown for a pick-up order decodes to that order's id. The bitmap
 * is taken from the ImageView, its pixels are copied out, and ZXing's QRCodeReader reads them.
 */
package code.clkj.com.mlxytakeout.activities.comOrder;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActOrderOfflinePickQRCodeTest {
    @Test
    public void pickUpQrHoldsTheOrder() throws Exception {
        Phone phone = Steps.start(true);
        // distributionType "2" makes a pick-up order, the kind that offers a QR code.
        String id = Steps.order(TempLoginConfig.sf_getSueid(), "\"distributionType\":\"2\"");
        Steps.orderStatus(id, "2", "4");
        phone.click("rbMessage");
        phone.click("order_list_detail_food_ewm");
        assertEquals(Arrays.asList("QR pick-up"), phone.texts("toolbar1_title"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) phone.find("act_offline_pick_qrcode_img", 1)).getDrawable()).getBitmap();
        // One int per pixel, width × height of them, so a 300×300 code fills 90000 entries.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // The stride equals the width, so rows are copied back to back in the order
        // RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource image = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white before decoding; the decoded
        // text must equal the order id exactly.
        assertEquals(id, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(image))).getText());
    }
}
