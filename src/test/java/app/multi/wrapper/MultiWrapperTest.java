/*
 * Robolectric test that writes a stream into the network cache through MultiWrapper and checks
 * both where the file lands and what bytes it holds.
 */
package app.multi.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import network.CacheDirProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiWrapperTest {

    @Test
    public void writeCacheFileCopiesTheStreamUnderTheTemporaryName() throws Exception {
        CacheDirProvider provider = new CacheDirProvider();
        provider.context = RuntimeEnvironment.getApplication();
        byte[] body = new byte[3000];
        // Byte casts wrap, so the 3000 bytes repeat 0 to 127 and then -128 to -1; index 200, for
        // example, holds -56.
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        File file = new MultiWrapper(provider, 0).writeCacheFile("a/b.json", new ByteArrayInputStream(body), CacheFormat.JSON);
        // The expected name shows "a/b.json" reduced to abjson and followed by .temp and the JSON
        // extension, inside the cache directory.
        assertEquals(new File(provider.context.getCacheDir(), "lottie_network_cache/lottie_cache_abjson.temp.json"), file);
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }
}
