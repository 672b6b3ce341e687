/*
 * Plain JUnit checks of NullUtils. The String overloads treat null, empty and whitespace-only text
 * as empty but "0" as not empty. The List overloads treat null and empty lists as empty, and
 * isNull and isNotNull test references.
 */
package code.clkj.com.mlxytakeout.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class NullUtilsTest {

    @Test
    public void blankTextAndEmptyListsAreEmpty() {
        // The cast picks the String overload. A bare null would be ambiguous between the String
        // and List versions.
        assertTrue(NullUtils.isEmpty((String) null));
        assertTrue(NullUtils.isEmpty(""));
        assertTrue(NullUtils.isEmpty("  "));
        assertFalse(NullUtils.isEmpty("0"));
        assertTrue(NullUtils.isNotEmpty("a"));
        assertFalse(NullUtils.isNotEmpty(" "));

        assertTrue(NullUtils.isEmpty((List<String>) null));
        assertTrue(NullUtils.isEmpty(new ArrayList<String>()));
        assertTrue(NullUtils.isNotEmpty(Collections.singletonList("a")));

        assertTrue(NullUtils.isNull(null));
        assertTrue(NullUtils.isNotNull(new Object()));
    }
}
