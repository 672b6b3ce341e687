// Stand-in for the phone's native memory that Fresco's image pipeline keeps fetched pictures in (libimagepipeline.so, built for
// Android's processors only, so the JVM that runs the phone can't load it): each block is a byte array, so pictures load and show.
package code.clkj.com.mlxytakeout.sim;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeMemoryChunk.class, isInAndroidSdk = false)
public class ShadowNativeMemoryChunk {
    /** The blocks by their first address; an address inside a block is its first one plus an offset. */
    private static final TreeMap<Long, byte[]> BLOCKS = new TreeMap<>();
    private static long next = 1;

    @Implementation
    protected static void __staticInitializer__() { }  // no native library to load

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = next;
        // Arrays start zeroed, unlike native allocation, which gives no such guarantee.
        BLOCKS.put(address, new byte[size]);
        // Skipping one extra address keeps starts distinct even for size 0.
        next += size + 1;
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        BLOCKS.remove(address);
    }

    @Implementation
    protected static synchronized void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> block = BLOCKS.floorEntry(address);
        System.arraycopy(block.getValue(), (int) (address - block.getKey()), array, offset, count);
    }

    @Implementation
    protected static synchronized void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> block = BLOCKS.floorEntry(address);
        System.arraycopy(array, offset, block.getValue(), (int) (address - block.getKey()), count);
    }

    @Implementation
    protected static synchronized void nativeMemcpy(long to, long from, int count) {
        Map.Entry<Long, byte[]> source = BLOCKS.floorEntry(from), target = BLOCKS.floorEntry(to);
        System.arraycopy(source.getValue(), (int) (from - source.getKey()), target.getValue(), (int) (to - target.getKey()), count);
    }

    @Implementation
    protected static synchronized byte nativeReadByte(long address) {
        Map.Entry<Long, byte[]> block = BLOCKS.floorEntry(address);
        return block.getValue()[(int) (address - block.getKey())];
    }
}
