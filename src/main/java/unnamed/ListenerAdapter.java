package unnamed;

public final class ListenerAdapter implements wg.a {
    public final gq0 owner;

    public ListenerAdapter(gq0 owner) {
        this.owner = owner;
    }

    /**
     * Posts the flag as message 1 to the owner's handler instead of acting here, so it is handled
     * on that handler's thread.
     */
    @Override
    public final void a(boolean z) {
        gq0 target = this.owner;
        gq0.n(target).sendMessage(gq0.n(target).obtainMessage(1, Boolean.valueOf(z)));
    }
}
