package unnamed;

public final class StateTracker {
    public int count;
    public boolean dirty;
    public boolean flagged;
    public int mode;
    public boolean pending;
    public int pendingValue;
    public PlaybackInfo target;

    public StateTracker(PlaybackInfo target) {
        this.target = target;
    }

    public static boolean isDirty(StateTracker stateTracker) {
        return stateTracker.dirty;
    }

    public final void addCount(int i) {
        // Any positive increment marks dirty; an increment of 0 leaves dirty as it was.
        this.dirty |= i > 0;
        this.count += i;
    }

    public final void markPending(int i) {
        this.dirty = true;
        this.pending = true;
        this.pendingValue = i;
    }

    public final void setTarget(PlaybackInfo target) {
        // Marks dirty only when the reference changes. Setting the same object again leaves dirty
        // as it was.
        this.dirty |= this.target != target;
        this.target = target;
    }

    /**
     * The first call, or any call while mode is 5, sets the mode and marks dirty. Later calls only
     * pass to Assertions.checkArgument whether i is 5.
     */
    public final void setMode(int i) {
        boolean z = false;
        if (!this.flagged || this.mode == 5) {
            this.dirty = true;
            this.flagged = true;
            this.mode = i;
            return;
        }
        if (i == 5) {
            z = true;
        }
        Assertions.checkArgument(z);
    }
}
