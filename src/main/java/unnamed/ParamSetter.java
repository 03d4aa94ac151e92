package unnamed;

public final class ParamSetter implements ValueConsumer {
    public final ParamKey field;
    public final int value;

    public ParamSetter(ParamKey field, int value) {
        this.field = field;
        this.value = value;
    }

    /**
     * Applies this setter's fixed field and value to the target it is given.
     */
    @Override
    public final void accept(Object o) {
        // Throws ClassCastException unless the object is a ParamTarget.
        ParamTarget target = (ParamTarget) o;
        int level = RuntimeInfo.level;
        target.setParam(field, value);
    }
}
