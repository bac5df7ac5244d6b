// Stand-in for the maker's QR code SDK: QR codes made and read with ZXing core; the camera is an image file (sFrameFile).
package com.ZxindSDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ZxingSdk {
    private static final ZxingSdk ourInstance = new ZxingSdk();
    //摄像头替身：扫码时读取的画面文件，为null时读取外部文件目录下的camera_frame.png
    public static File sFrameFile;
    private Context mContext;

    public static ZxingSdk getInstance(Context context) {
        ourInstance.mContext = context.getApplicationContext();
        return ourInstance;
    }

    private ZxingSdk() {
    }

    //生成二维码，logo不为空时画在中间；失败返回null
    public static Bitmap createQRCode(String content, int size, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            int l = size / 5;
            int start = (size - l) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(start, start, start + l, start + l), null);
        }
        return bitmap;
    }

    //扫码：解码画面，没有画面或画面里没有码时返回""；逐一试每组三个定位图案，数据区里像定位图案的块不会挡住真码
    public void startScan(boolean b, OnZxingResultListener listener) {
        File frame = sFrameFile != null ? sFrameFile : new File(mContext.getExternalFilesDir(null), "camera_frame.png");
        Bitmap bitmap = BitmapFactory.decodeFile(frame.getAbsolutePath());
        String text = "";
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Map<DecodeHintType, Object> hints = new HashMap<>();
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            try {
                text = new QRCodeMultiReader().decodeMultiple(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints)[0].getText();
            } catch (NotFoundException e) {
                text = "";
            }
        }
        listener.result(text);
    }

    public interface OnZxingResultListener {
        void result(String code);
    }
}
