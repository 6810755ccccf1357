/*
 * Robolectric shadow that replaces one framework method during tests. Robolectric hands it the
 * real instance, and its private fields are read by reflection.
 */
package cn.talbenia.seal;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The framework's APK signature verifier digests the archive through a memory-mapped
 * DirectByteBuffer, which the JVM does not let it build; this reads the same bytes with a
 * FileChannel instead, so the real v2/v3 verification runs on the downloaded archive.
 */
@Implements(className = "android.util.apk.MemoryMappedFileDataSource", isInAndroidSdk = false)
public class ShadowMemoryMappedFileDataSource {

	@RealObject
	private Object realSource;

	@Implementation
	protected void feedIntoDataDigester(@ClassName("android.util.apk.DataDigester") Object digester, long offset, int size) throws Exception {
		FileDescriptor fd = ReflectionHelpers.getField(realSource, "mFd");
		// The range is relative to the source's start: mFilePosition 100, offset 20 and size 8
		// read bytes 120 to 127.
		long position = ReflectionHelpers.<Long>getField(realSource, "mFilePosition") + offset;
		ByteBuffer buffer = ByteBuffer.allocate(size);
		// Neither the stream nor the channel is closed, because closing them would also close mFd,
		// which the real source still owns.
		FileChannel channel = new FileInputStream(fd).getChannel();
		// Positional reads leave the channel position alone. The loop stops when the buffer is
		// full or a read returns 0 or end of file, and flip then limits consume to the bytes
		// actually read.
		while (buffer.hasRemaining() && channel.read(buffer, position + buffer.position()) > 0) {
		}
		buffer.flip();
		ReflectionHelpers.callInstanceMethod(digester, "consume", ClassParameter.from(ByteBuffer.class, buffer));
	}
}
