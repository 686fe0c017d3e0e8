/*
 * Builds and caches one protobuf schema handle per message class, shared through INSTANCE.
 * schemaFor checks the cache, then checks that the class is either a lite message or extends the
 * full generated base. It asks the factory for message info and picks either a message-set handler
 * or a reflective schema with lite or full support objects. The result is published with
 * putIfAbsent, so callers racing on one class all get the first stored handle.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE;
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();
    public final SelectorHolder factory = new SelectorHolder((byte) 2);

    static {
        INSTANCE = new SchemaRegistry();
    }

    public final SchemaHandle schemaFor(Class messageType) {
        NullChecks.requireNonNull(messageType, "messageType");
        ConcurrentHashMap schemaCache = this.schemaCache;
        SchemaHandle cached = (SchemaHandle) schemaCache.get(messageType);
        if (cached != null) {
            return cached;
        }
        Class base = MessageSchemaSupport.GENERATED_MESSAGE_CLASS;
        // Lite classes skip the base-class check. For other classes the check is skipped only when
        // the base class is null.
        boolean isLite = LiteMessage.class.isAssignableFrom(messageType);

        if (!isLite) {
            base = MessageSchemaSupport.GENERATED_MESSAGE_CLASS;
            if (base != null && !base.isAssignableFrom(messageType)) {
                AppLog.reportInvalidArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                return null;
            }
        }

        MessageInfo description = ((MessageInfoFactory) factory.target).messageInfoFor(messageType);
        SchemaHandle built;

        // Flag bit 2 selects a message-set handler built from the default instance; otherwise a
        // reflective schema is created.
        if ((description.flags & 2) == 2) {
            if (isLite) {
                UnknownFieldHandler target = MessageSchemaSupport.LITE_UNKNOWN_FIELDS;
                ExtensionHandler ext = ExtensionSchemas.LITE;
                MessageBase se = description.defaultInstance;
                built = new MessageSetHandler(target, ext, se);
            } else {
                UnknownFieldHandler target = MessageSchemaSupport.FULL_UNKNOWN_FIELDS;
                ExtensionHandler ext = ExtensionSchemas.FULL;
                // The full path needs the full extension handler; without it, the invalid state is
                // reported and null is returned.
                if (ext == null) {
                    AppLog.reportInvalidState("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                MessageBase se = description.defaultInstance;
                built = new MessageSetHandler(target, ext, se);
            }
        } else {
            if (isLite) {
                InstanceFactory mem = InstanceFactories.LITE;
                ListHandler enf = ListHandlers.LITE;
                UnknownFieldHandler target = MessageSchemaSupport.LITE_UNKNOWN_FIELDS;
                int syntaxCode = DescriptorBuilder.syntaxCode(description.syntax());
                // A syntax code of 1 gets no extension handler; any other code uses the lite one.
                ExtensionHandler ext = (syntaxCode == 1) ? null : ExtensionSchemas.LITE;
                built = ReflectiveSchema.create(description, mem, enf, target, ext, MapHandlers.LITE);
            } else {
                InstanceFactory mem = InstanceFactories.FULL;
                ListHandler enf = ListHandlers.FULL;
                UnknownFieldHandler target = MessageSchemaSupport.FULL_UNKNOWN_FIELDS;
                int syntaxCode = DescriptorBuilder.syntaxCode(description.syntax());
                ExtensionHandler ext;
                if (syntaxCode != 1) {
                    ext = ExtensionSchemas.FULL;
                    if (ext == null) {
                        AppLog.reportInvalidState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    ext = null;
                }
                built = ReflectiveSchema.create(description, mem, enf, target, ext, MapHandlers.FULL);
            }
        }

        // If another thread stored a schema first, that one is returned and the freshly built one
        // is dropped.
        SchemaHandle existing = (SchemaHandle) schemaCache.putIfAbsent(messageType, built);
        if (existing != null) {
            return existing;
        } else {
            return built;
        }
    }
}
