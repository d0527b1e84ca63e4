/*
 * Tests name validation and conversion to simple identifiers, the helper that rethrows an
 * exception without it being declared, and the log timestamp format. The last test checks that
 * timestamps stay correct when many threads stamp at the same time.
 */
package fr.veldafen.internaltools.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class JavaUtilsTest {

    @Test
    void namesAreCheckedAndTurnedIntoSimpleIdentifiers() {
        assertTrue(JavaUtils.isNameLegit("Column2"));
        // Null, blank, digit-first, underscore-first, accented and spaced names are all refused.
        for (String name : new String[] {null, " ", "2x", "_a", "été", "a b"}) {
            assertFalse(JavaUtils.isNameLegit(name), name);
        }
        assertEquals("Column2", JavaUtils.name2identSimple("Column2"));
        // Accents are stripped and the space becomes an underscore; a leading digit gets an
        // underscore in front, a blank name becomes a single underscore and an empty name gets a
        // fixed non-empty identifier.
        assertEquals("ete_2", JavaUtils.name2identSimple("été 2"));
        assertEquals("_2x", JavaUtils.name2identSimple("2x"));
        assertEquals("_", JavaUtils.name2identSimple(" "));
        assertEquals("Natjet", JavaUtils.name2identSimple(""));
    }

    @Test
    void aCheckedExceptionReachesTheCallerUndeclared() {
        IOException checked = new IOException("disk");
        try {
            // throws_ is called so the try body may throw IOException as far as the compiler can
            // tell, which a catch clause for that checked type requires; the catch then confirms
            // the same instance arrives.
            JavaUtils.throws_(IOException.class);
            JavaUtils.hideAndThrowCheckedException(checked);
        } catch (IOException e) {
            assertSame(checked, e);
        }
        IllegalStateException unchecked = new IllegalStateException();
        // Unchecked and checked exceptions alike come out unwrapped, as the very instance passed
        // in.
        assertSame(unchecked, assertThrows(IllegalStateException.class, () -> JavaUtils.hideAndThrowCheckedException(unchecked)));
        assertSame(checked, assertThrows(IOException.class, () -> JavaUtils.hideAndThrowCheckedException(checked)));
    }

    @Test
    void logDateHasMilliseconds() {
        // The stamp ends with a space after the three millisecond digits, which follow a comma.
        assertTrue(JavaUtils.getLogDate().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2},\\d{3} "));
    }

    @Test
    void logDatesStampedByConcurrentThreadsAreTheCallTime() throws Exception {
        // Eight threads each take 20000 stamps, each one bracketed by stamps from a formatter of
        // the thread's own with the same pattern. All fields are fixed width, so the text sorts in
        // time order, and a stamp outside [before, after] reveals a wrong or garbled value. That
        // value is returned as the failure message.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Future<String>> stamps = new ArrayList<>();
        for (int thread = 0; thread < 8; thread++) {
            stamps.add(pool.submit(() -> {
                SimpleDateFormat own = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS ");
                for (int i = 0; i < 20000; i++) {
                    String before = own.format(new Date());
                    String stamp = JavaUtils.getLogDate();
                    String after = own.format(new Date());
                    if (stamp.compareTo(before) < 0 || stamp.compareTo(after) > 0) {
                        return before + "|" + stamp + "|" + after;
                    }
                }
                return "";
            }));
        }
        // shutdown lets the submitted tasks finish; get waits for each result and wraps any task
        // exception in ExecutionException.
        pool.shutdown();
        for (Future<String> stamp : stamps) {
            assertEquals("", stamp.get());
        }
    }
}
