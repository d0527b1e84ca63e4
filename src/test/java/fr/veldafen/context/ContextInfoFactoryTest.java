/*
 * Tests the context factory's per-class parser registry and the per-thread context store. Parsers
 * are registered on static factory state, so registrations made in one test stay in place for the
 * others. Each test therefore uses its own classes and user-context names so the results can be
 * told apart. A context stored on the test thread is not visible from a new thread, and
 * resetContext clears it.
 */
package fr.veldafen.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import fr.veldafen.context.impl.DefaultContextInfo;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class ContextInfoFactoryTest {

    /**
     * Builds a parser that starts from the factory's default info, puts the given name in the user
     * context and the parsed object in the global context, so a test can tell which registered
     * parser ran.
     */
    private static IContextParser parserNamed(String name) {
        return context -> {
            IContextInfo info = ContextInfoFactory.getDefaultContextInfo();
            info.setUserContext(name);
            info.setGlobalContext(context);
            return info;
        };
    }

    @Test
    void parsedContextIsKeptPerThreadUntilReset() throws InterruptedException {
        ContextInfoFactory.registerParser(StringBuilder.class, parserNamed("builder"));
        // parseContext picks the parser registered for StringBuilder; dumpContext joins the user
        // and global contexts with one space, and the thread id is the calling thread's id as a
        // string.
        IContextInfo info = ContextInfoFactory.parseContext(new StringBuilder("session 7"));
        assertEquals("builder", info.getUserContext());
        assertEquals("session 7", info.getGlobalContext());
        assertEquals("builder session 7", info.dumpContext());
        assertEquals(String.valueOf(Thread.currentThread().getId()), info.getThreadId());

        NsContext.storeContext(info);
        AtomicReference<IContextInfo> seenElsewhere = new AtomicReference<>(info);
        // The reference starts non-null, so the later null assertion proves the other thread ran
        // and found no context, not that it never wrote; join makes its write visible here.
        Thread other = new Thread(() -> seenElsewhere.set(NsContext.getContext()));
        other.start();
        other.join();
        assertSame(info, NsContext.getContext());
        assertNull(seenElsewhere.get());

        NsContext.resetContext();
        assertNull(NsContext.getContext());
    }

    @Test
    void exactClassWinsOverASupertypeAndUnknownOrNullGiveTheDefault() {
        ContextInfoFactory.registerParser(Number.class, parserNamed("number"));
        ContextInfoFactory.registerParser(Comparable.class, parserNamed("comparable"));
        ContextInfoFactory.registerParser(Integer.class, parserNamed("integer"));

        // Integer has its own parser, so it wins over Number and Comparable; AtomicLong matches
        // only Number, and String only Comparable, among the registered types.
        assertEquals("integer", ContextInfoFactory.parseContext(1).getUserContext());
        assertEquals("number", ContextInfoFactory.parseContext(new AtomicLong()).getUserContext());
        assertEquals("comparable", ContextInfoFactory.parseContext("s").getUserContext());

        // An unregistered class and null both fall back to DefaultContextInfo, whose global
        // context is the string "null", so dumpContext gives "null null".
        for (IContextInfo info : new IContextInfo[] {ContextInfoFactory.parseContext(new Object()), ContextInfoFactory.parseContext(null)}) {
            assertEquals(DefaultContextInfo.class, info.getClass());
            assertNull(info.getUserContext());
            assertEquals("null", info.getGlobalContext());
            assertEquals("null null", info.dumpContext());
        }
    }
}
