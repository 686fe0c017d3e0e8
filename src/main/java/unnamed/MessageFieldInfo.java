/*
 * Holds a message structure with its encoded field info and objects, and decodes a flags value
 * from the start of the string.
 */
package unnamed;

public final class MessageFieldInfo {
	public final MessageStructure structure;
	public final String encodedInfo;
	public final Object[] objects;
	public final int flags;

	public MessageFieldInfo(MessageStructure structure, String encodedInfo, Object[] objects) {
		this.structure = structure;
		this.encodedInfo = encodedInfo;
		this.objects = objects;
		char first = encodedInfo.charAt(0);
		// Each char at or above 55296 adds its low 13 bits, lowest first. Example: chars 57344
		// then 2 give flags 16384, and getSyntax returns 2.
		if (first < 55296) {
			flags = first;
		} else {
			int value = first & 8191;
			int shift = 13;
			int index = 1;

			char next;
			while ((next = encodedInfo.charAt(index++)) >= 55296) {
				value |= (next & 8191) << shift;
				shift += 13;
			}

			flags = value | (next << shift);
		}
	}
	
	public int getSyntax() {
		if ((flags & 1) != 0) {
			return 1;
		} else {
			return (flags & 4) == 4 ? 3 : 2;
		}
	}
}
