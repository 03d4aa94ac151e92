package unnamed;

import java.util.Map;

public final class ExtensionSchemaFull extends BaseExtensionSchema {
    @Override
    public final Object findExtension(ExtensionLookup lookup, MessageInstance message, int number) {
        lookup.find(message, number);
        return null;
    }

    @Override
    public final int computeFieldSize(Map.Entry entry) {
        ExtensionChecks.check(entry.getKey());
        throw new NoSuchMethodError();
    }

    @Override
    public final ExtensionFieldSet getExtensions(Object message) {
        return ((GeneratedLiteMessage.Extendable) message).extensions;
    }

    @Override
    public final ExtensionFieldSet getExtensionsLite(Object message) {
        return ((GeneratedLiteMessage.Extendable) message).mutableExtensions();
    }

    @Override
    public final boolean isExtensionContainer(MessageInstance message) {
        return message instanceof GeneratedLiteMessage.Extendable;
    }

    @Override
    public final Object parseField(Object message, FieldReader reader, Object extension, ExtensionLookup lookup, ExtensionFieldSet extensions, Object unknownFields, UnknownFieldHandler unknownFieldHandler) {
        ExtensionChecks.check(extension);
        throw new NoSuchMethodError();
    }

    @Override
    public final void writeField(ByteData data, Object extension, ExtensionLookup lookup, ExtensionFieldSet extensions) {
        ExtensionChecks.check(extension);
        throw new NoSuchMethodError();
    }

    @Override
    public final void writeFieldLite(FieldReader reader, Object extension, ExtensionLookup lookup, ExtensionFieldSet extensions) {
        ExtensionChecks.check(extension);
        throw new NoSuchMethodError();
    }

    @Override
    public final void writeEntry(FieldWriter writer, Map.Entry entry) {
        ExtensionChecks.check(entry.getKey());
        throw new NoSuchMethodError();
    }

    @Override
    public final void clearExtensions(Object message) {
        getExtensions(message).makeImmutable();
    }
}
