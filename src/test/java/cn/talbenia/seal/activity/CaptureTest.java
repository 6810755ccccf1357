/*
 * Drives the barcode flow end to end. A QR code is rendered into a fake camera frame and fed to
 * CaptureActivity's preview callback. The info screen that opens, and its seal button, are then
 * checked for an address, a bare domain and plain text.
 */
package cn.talbenia.seal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;

import cn.talbenia.seal.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class CaptureTest extends StubTestCase {

	/** Scans text from the barcode tab and returns the info screen it opens. */
	private static CaptureInfoActivity scan(String text) throws Exception {
		// Tab 1 is the barcode page in MainActivity's page order.
		mainOnTab(1).findViewById(R.id.btn_scan_barcode).performClick();
		Intent capture = nextActivity();
		assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
		// setup() runs through onResume, which is where the camera is opened.
		CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();
		Camera camera = ReflectionHelpers.getField(activity, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();

		// An NV21 frame: the code's luminance plane, then neutral colour
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// The frame is width*height luminance bytes plus half as many colour bytes, e.g. 4x2 gives
		// 8+4=12; the value 128 keeps the colour neutral.
		Arrays.fill(frame, (byte) 128);
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// Dark modules become 0 and light ones 255 in the luminance plane, the only part
				// the decoder reads.
				frame[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
			}
		}
		// A frame of zeros holds no code, so nothing may start and the activity stays open.
		shadowOf(camera).invokePreviewCallback(new byte[frame.length]);
		assertNull(nextActivity());
		shadowOf(camera).invokePreviewCallback(frame);
		assertTrue(activity.isFinishing());
		Intent info = nextActivity();
		assertEquals(text, info.getStringExtra("RESULT"));
		return Robolectric.buildActivity(CaptureInfoActivity.class, info).setup().get();
	}

	@Test
	public void scannedAddressOpensItsRecord() throws Exception {
		CaptureInfoActivity info = scan("http://www.example.com/path");
		assertEquals("www.example.com", ((TextView) info.findViewById(R.id.tv_capture_domain)).getText().toString());
		info.findViewById(R.id.btn_capture_seal).performClick();
		Intent result = nextActivity();
		assertEquals(SealResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("www.example.com", result.getStringExtra("SEAL"));
	}

	@Test
	public void scannedPortalDomainGetsWww() throws Exception {
		CaptureInfoActivity info = scan("portal.example");
		assertEquals("portal.example", info.domain);
		info.findViewById(R.id.btn_capture_seal).performClick();
		assertEquals("www.portal.example", nextActivity().getStringExtra("SEAL"));
	}

	@Test
	public void scannedPlainTextHasNoDomain() throws Exception {
		CaptureInfoActivity info = scan("hello seal");
		assertNull(info.domain);
		info.findViewById(R.id.btn_capture_seal).performClick();
		// With no domain, the button starts no activity.
		assertNull(nextActivity());
	}
}
