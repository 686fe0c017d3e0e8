/*
 * Contract for message objects: clearing, merging, parsing bytes from offset up to limit, writing,
 * sizing, comparing, checking initialization and creating empty messages.
 */
package unnamed;

public interface MessageCodec {
   void clear(Object message);

   int getFieldCount(l66 value);

   int getSerializedSize(ProtoMessageBase message);

   boolean isEqual(ProtoMessageBase first, ProtoMessageBase second);

   boolean isInitialized(Object message);

   void mergeFrom(Object target, Object source);

   ProtoMessageBase newEmptyMessage();

   void parseFrom(Object message, byte[] data, int offset, int limit, x66 registers) throws vb6;

   void writeTo(Object message, on2 writer) throws mh0;
}
