package util.progression;

import java.util.Iterator;
import java.util.NoSuchElementException;

import util.ranges.IntProgressionIterator;

public abstract class ProgressionIterator implements Iterator {
    @Override
    public Object next() {
        // Returns the current element and steps forward; the last element is returned once.
        IntProgressionIterator iterator = (IntProgressionIterator) this;
        int value = iterator.next;
        if (value == iterator.finalElement) {
            if (!iterator.hasNext) {
                throw new NoSuchElementException();
            }
            iterator.hasNext = false;
        } else {
            iterator.next = iterator.step + value;
        }
        return value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
