/*
 * Keeps a random ordering of the indices 0 to n-1 plus its inverse, so callers can step forward or
 * backward through the shuffled order in constant time. removeRange and insertRandom leave this
 * object unchanged. Each builds a new one whose Random is seeded from this one's, so derived
 * orderings repeat whenever the first Random was seeded.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class RandomIndexPermutation {
    public final int[] inversePositions;
    public final Random random;
    public final int[] values;

    public RandomIndexPermutation(int length) {
        this(length, new Random());
    }

    public RandomIndexPermutation(int length, Random random) {
        this(createShuffledList(length, random), random);
    }

    public RandomIndexPermutation(int[] values, Random random) {
        this.values = values;
        this.random = random;
        // Requires values to hold each of 0 to length-1 exactly once, because every value is used
        // as an index into inversePositions.
        this.inversePositions = new int[values.length];
        int i = 0;
        while (true) {
            int[] currentValues = this.values;
            if (i < currentValues.length) {
                this.inversePositions[currentValues[i]] = i;
                i++;
            } else {
                return;
            }
        }
    }

    private static int[] createShuffledList(int length, Random random) {
        int[] shuffled = new int[length];
        for (int i = 0; i < length; i++) {
            // Inside-out Fisher-Yates shuffle: i lands at a random slot at or before itself, and
            // that slot's previous occupant moves to i. Example with length 2 and nextInt(2)=0:
            // [0], then [1,0].
            int swapIndex = random.nextInt(i + 1);
            shuffled[i] = shuffled[swapIndex];
            shuffled[swapIndex] = i;
        }
        return shuffled;
    }

    public int size() {
        return this.values.length;
    }

    public int first() {
        int[] currentValues = this.values;
        if (currentValues.length > 0) {
            return currentValues[0];
        }
        return -1;
    }

    public int last() {
        int[] currentValues = this.values;
        int length = currentValues.length;
        if (length > 0) {
            return currentValues[length - 1];
        }
        return -1;
    }

    public int nextIndex(int index) {
        // The argument is an index value, not a position; -1 means the walk has reached the end of
        // the order.
        int position = this.inversePositions[index] + 1;
        int[] currentValues = this.values;
        if (position < currentValues.length) {
            return currentValues[position];
        }
        return -1;
    }

    public int previousIndex(int index) {
        int position = this.inversePositions[index] - 1;
        if (position >= 0) {
            return this.values[position];
        }
        return -1;
    }

    public RandomIndexPermutation removeRange(int fromIndex, int removedCount) {
        int[] remaining = new int[this.values.length - removedCount];
        int skipped = 0;
        for (int position = 0; position < this.values.length; position++) {
            int[] currentValues = this.values;
            int value = currentValues[position];
            // Drops values in [fromIndex, fromIndex+removedCount) and shifts higher values down by
            // removedCount. The range must lie within 0 to n-1 so that exactly removedCount values
            // are skipped. Example: [2,0,3,1] with removeRange(1,2) gives [0,1].
            if (value < fromIndex || value >= fromIndex + removedCount) {
                remaining[position - skipped] = currentValues[position] >= fromIndex ? currentValues[position] - removedCount : currentValues[position];
            } else {
                skipped++;
            }
        }
        return new RandomIndexPermutation(remaining, new Random(this.random.nextLong()));
    }

    public RandomIndexPermutation insertRandom(int insertionIndex, int insertionCount) {
        int[] insertedValues = new int[insertionCount];
        int[] insertionPoints = new int[insertionCount];
        for (int i = 0; i < insertionCount; i++) {
            // Each new value gets an independent random gap from 0 to n among the existing
            // entries. The new values are shuffled the same way as in createShuffledList, and
            // sorting the gaps lets a single merge pass place them.
            insertionPoints[i] = this.random.nextInt(this.values.length + 1);
            int swapIndex = this.random.nextInt(i + 1);
            insertedValues[i] = insertedValues[swapIndex];
            insertedValues[swapIndex] = insertionIndex + i;
        }
        Arrays.sort(insertionPoints);
        int[] merged = new int[this.values.length + insertionCount];
        int sourceIndex = 0;
        int targetIndex = 0;
        int insertedIndex = 0;
        while (true) {
            int[] currentValues = this.values;
            if (targetIndex >= currentValues.length + insertionCount) {
                return new RandomIndexPermutation(merged, new Random(this.random.nextLong()));
            }
            // Equal gaps insert values back to back, because sourceIndex does not advance. A gap
            // of n inserts after the last existing entry.
            if (insertedIndex < insertionCount && sourceIndex == insertionPoints[insertedIndex]) {
                merged[targetIndex] = insertedValues[insertedIndex];
                insertedIndex++;
            } else {
                int nextSource = sourceIndex + 1;
                merged[targetIndex] = currentValues[sourceIndex];
                // Existing values at or above insertionIndex shift up to make room. Example: [1,0]
                // with insertRandom(1,1) and gap 1 gives [2,1,0].
                if (merged[targetIndex] >= insertionIndex) {
                    merged[targetIndex] = merged[targetIndex] + insertionCount;
                }
                sourceIndex = nextSource;
            }
            targetIndex++;
        }
    }

    public RandomIndexPermutation withNewSeed() {
        // Returns an empty ordering, not a reshuffle of this one, carrying a Random seeded from
        // this one.
        return new RandomIndexPermutation(0, new Random(this.random.nextLong()));
    }
}
