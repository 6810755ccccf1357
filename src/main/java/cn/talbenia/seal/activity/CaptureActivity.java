/*
 * Scans barcodes from the live camera. The camera is opened in onResume and released in onPause,
 * and each preview frame is decoded in the callback until one yields text. That text goes to
 * CaptureInfoActivity as the RESULT extra, and this screen then finishes.
 */
package cn.talbenia.seal.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;

import cn.talbenia.seal.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * 打开相机预览，逐帧用 zxing 解码，解出文字后交给 CaptureInfoActivity。
 */
public class CaptureActivity extends Activity implements Camera.PreviewCallback {

	private SurfaceView previewView;
	private Camera camera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		previewView = (SurfaceView) findViewById(R.id.sv_capture_preview);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new camera is opened on every resume because onPause releases it; the field is null
		// while the screen is paused.
		camera = Camera.open();
		try {
			camera.setPreviewDisplay(previewView.getHolder());
		} catch (IOException e) {
			// 没有预览画面也照样解码
		}
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	protected void onPause() {
		// The callback is cleared before stopping and releasing, so no frame reaches
		// onPreviewFrame after the camera is released.
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
		camera = null;
		super.onPause();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Only the first width*height bytes, the luminance plane, are read. For example, a 640x480
		// preview uses 307200 bytes and ignores the colour bytes after them.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width,
				size.height, 0, 0, size.width, size.height, false);
		try {
			String text = new MultiFormatReader().decode(
					new BinaryBitmap(new HybridBinarizer(source))).getText();
			Intent intent = new Intent(this, CaptureInfoActivity.class);
			intent.putExtra("RESULT", text);
			startActivity(intent);
			finish();
		} catch (NotFoundException e) {
			// 这一帧没有二维码，等下一帧
		}
	}
}
