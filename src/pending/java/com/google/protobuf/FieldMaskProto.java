/*
 * Builds a protobuf file descriptor from embedded data and takes its first message type. It then
 * builds a field accessor table for that type with the single field name Paths.
 */
package com.google.protobuf;

public final class FieldMaskProto {
    public static Descriptors.FileDescriptor c = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""},
            new Descriptors.FileDescriptor[0]);
    public static final GeneratedMessageV3.FieldAccessorTable b;

    public static Descriptors.FileDescriptor a() {
        return c;
    }

    public static void b(ExtensionRegistry registry) {
        c(registry);
    }

    public static void c(ExtensionRegistryLite registry) {
    }

    public static final Descriptors.Descriptor
            a;

    static {
        // Relies on c being set first, by its declaration above this block.
        a = (Descriptors.Descriptor) a().getMessageTypes().get(0);
        b = new GeneratedMessageV3.FieldAccessorTable(
                a,
                new String[]{"Paths",});
    }
}
