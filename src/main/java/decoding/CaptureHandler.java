package decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

import scan.ScanManager;

/**
 * Decodes the bitmaps it is given with ZXing and hands the first code found to the ScanManager on
 * the main thread, together with the bitmap. Bitmaps without a code are dropped.
 */
public class CaptureHandler extends Handler {

    public static final int DECODE_SUCCEEDED = 1;

    public final ScanManager scanManager;
    public final MultiFormatReader reader = new MultiFormatReader();
    /**
     * False after quitSynchronously: further frames and pending results are dropped.
     */
    public boolean running = true;

    /**
     * With no formats given, ZXing tries every format it knows; characterSet may be null.
     */
    public CaptureHandler(ScanManager scanManager, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.scanManager = scanManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
    }

    public void decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        decode(new RGBLuminanceSource(width, height, pixels), bitmap);
    }

    private void decode(LuminanceSource source, Bitmap bitmap) {
        if (!running) {
            return;
        }
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            obtainMessage(DECODE_SUCCEEDED, new Object[]{result, bitmap}).sendToTarget();
        } catch (NotFoundException e) {
            // No code in this frame; the next one is tried.
        } finally {
            reader.reset();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == DECODE_SUCCEEDED && running) {
            Object[] decoded = (Object[]) message.obj;
            scanManager.handleDecode((Result) decoded[0], (Bitmap) decoded[1]);
        }
    }

    public void quitSynchronously() {
        running = false;
        removeMessages(DECODE_SUCCEEDED);
    }
}
