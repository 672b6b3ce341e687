package code.clkj.com.mlxytakeout.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BaseUriConfigTest {

    @Test
    public void makeImageUrlKeepsFullUrlsAndPrefixesStoredNames() {
        // Null and empty both give an empty string, not the bare download prefix.
        assertEquals("", BaseUriConfig.makeImageUrl(null));
        assertEquals("", BaseUriConfig.makeImageUrl(""));
        assertEquals("https://cdn.example/a.png", BaseUriConfig.makeImageUrl("https://cdn.example/a.png"));
        assertEquals("http://cdn.example/a.png", BaseUriConfig.makeImageUrl("http://cdn.example/a.png"));
        // A bare name is appended as storeFileName to the download address.
        assertEquals("http://takeout-api.example:8081/common/file/download.do?storeFileName=shop1.png",
                BaseUriConfig.makeImageUrl("shop1.png"));
    }
}
