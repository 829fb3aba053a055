package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import kotlin.jvm.functions.Function0;
import util.ranges.IntProgressionIterator;

public class UtilTest {
    @Test
    public void synchronizedLazyComputesOnceUnderItsLockAndSerializesAsInitialized() throws Exception {
        final Object lock = new Object();
        final Object[] expectedLock = {lock};
        final AtomicInteger calls = new AtomicInteger();
        Function0<String> initializer = () -> {
            assertTrue(Thread.holdsLock(expectedLock[0]));
            return "value" + calls.incrementAndGet();
        };
        SynchronizedLazy<String> withLock = new SynchronizedLazy<>(initializer, lock, 0);
        assertEquals("Lazy value not initialized yet.", withLock.toString());
        assertEquals("value1", withLock.getValue());
        assertEquals("value1", withLock.getValue());
        assertEquals("value1", withLock.toString());

        SynchronizedLazy<String> withoutLock = new SynchronizedLazy<>(initializer, lock, 2);
        expectedLock[0] = withoutLock;
        assertEquals("value2", withoutLock.getValue());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(withLock);
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("value1", ((InitializedLazy<?>) read).getValue());
    }

    @Test
    public void versionChecksRangesComparesAndPrints() {
        try {
            new Version(1, 256, 0);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Version components are out of range: 1.256.0", expected.getMessage());
        }
        assertTrue(new Version(1, 3, 72).compareTo(new Version(1, 4, 0)) < 0);
        assertTrue(new Version(2, 0, 0).compareTo(Version.CURRENT) > 0);
        assertEquals(Version.CURRENT, new Version(1, 3, 72));
        assertFalse(Version.CURRENT.equals(new Version(1, 3, 71)));
        assertEquals("1.3.72", Version.CURRENT.toString());
    }

    @Test
    public void progressionIteratorWalksToTheLastElementOnce() {
        IntProgressionIterator iterator = new IntProgressionIterator(1, 7, 3);
        List<Object> walked = new ArrayList<>();
        while (iterator.hasNext()) {
            walked.add(iterator.next());
        }
        assertEquals(List.of(1, 4, 7), walked);
        try {
            iterator.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        assertFalse(new IntProgressionIterator(5, 1, 1).hasNext());

        // A last that the steps pass over ends the walk at the element before it.
        IntProgressionIterator down = new IntProgressionIterator(10, 1, -4);
        assertEquals(List.of(10, 6, 2), List.of(down.next(), down.next(), down.next()));
        assertFalse(down.hasNext());
    }
}
