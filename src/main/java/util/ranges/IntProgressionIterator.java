package util.ranges;

import util.progression.ProgressionIterator;

public final class IntProgressionIterator extends ProgressionIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        // The last element that the steps from first reach without passing last.
        if (step > 0 && first < last) {
            last -= difference(last, first, step);
        } else if (step < 0 && first > last) {
            last += difference(first, last, -step);
        }
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    private static int difference(int a, int b, int step) {
        return Math.floorMod(Math.floorMod(a, step) - Math.floorMod(b, step), step);
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }
}
