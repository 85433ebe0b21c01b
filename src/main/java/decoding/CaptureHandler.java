/*
 * Runs the barcode decode loop for the camera preview. The constructor builds the decode hints and
 * registers itself for exactly one preview frame. onPreviewFrame decodes that frame and, if
 * nothing is found, registers for one more, so frames never pile up. A hit is posted as a
 * DECODE_SUCCEEDED message to this handler, which passes the result and thumbnail to ScanManager.
 * quitSynchronously turns the whole loop off through the shared running flag.
 */
package decoding;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

import camera.CameraManager;
import scan.ScanManager;

/**
 * Decodes the open camera's preview frames with ZXing, one at a time, and hands the first code found
 * to the ScanManager on the main thread, together with the frame as a greyscale bitmap. After a code
 * no further frame is asked for; the scanner restarts to read the next one.
 */
public class CaptureHandler extends Handler implements Camera.PreviewCallback {

    /**
     * The only message type this handler sends and handles.
     */
    public static final int DECODE_SUCCEEDED = 1;

    public final ScanManager scanManager;
    /**
     * One reader reused for every frame. Its hints are set once in the constructor and it is reset
     * after each decode.
     */
    public final MultiFormatReader reader = new MultiFormatReader();
    /**
     * False after quitSynchronously: further frames and pending results are dropped.
     */
    public boolean running = true;

    /**
     * With no formats given, ZXing tries every format it knows; characterSet may be null.
     */
    public CaptureHandler(ScanManager scanManager, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        // Bound to the main looper, so handleMessage and ScanManager.handleDecode run on the main
        // thread.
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
        // Requires CameraManager to hold an open camera already. A one-shot callback delivers a
        // single frame and then clears itself.
        CameraManager.get().camera.setOneShotPreviewCallback(this);
    }

    /**
     * A preview frame in NV21 format: the luminance plane comes first.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!running) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop covers the whole frame, from 0,0 at full preview width and height, without
        // mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // renderThumbnail gives a reduced-size greyscale copy of the luminance plane for
            // display with the result.
            Bitmap bitmap = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            // Result and bitmap travel together in one Object array, which handleMessage reads
            // back by index.
            obtainMessage(DECODE_SUCCEEDED, new Object[]{result, bitmap}).sendToTarget();
        } catch (NotFoundException e) {
            // No code in this frame; the next one is asked for.
            camera.setOneShotPreviewCallback(this);
        } finally {
            // Clears the state the reader keeps between decodes. It runs whether a code was found
            // or not.
            reader.reset();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // A message posted after quitSynchronously removed the queued ones is still dropped by
        // this check.
        if (message.what == DECODE_SUCCEEDED && running) {
            Object[] decoded = (Object[]) message.obj;
            scanManager.handleDecode((Result) decoded[0], (Bitmap) decoded[1]);
        }
    }

    public void quitSynchronously() {
        running = false;
        // Clearing the flag stops further frames from being decoded, and removing the queued
        // messages drops results not yet delivered.
        removeMessages(DECODE_SUCCEEDED);
    }
}
