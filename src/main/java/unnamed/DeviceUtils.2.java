/*
 * Serializes a range of keys, grouped so that keys sharing a byte at each depth are adjacent, into
 * a trie of ints written to a TrieBuffer, one node per call. A branching node holds its branch
 * count, the value of a key ending here (or -1), the branch bytes, then per branch either a value
 * or a negated child offset; a prefix node holds the negated length of a shared run, that value,
 * the run's bytes, then a value or a negated child offset. Children are written recursively into a
 * separate buffer and appended after their parent. For "ab" and "ac" at depth 0 this gives -1, -1,
 * 'a', a pointer, then a branching node 2, -1, 'b', 'c' with both values inline.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The rest of class DeviceUtils, kept out of the build: a trie writer that nothing in this tree
 * calls, whose TrieBuffer and TrieKey are not in it.
 */
public abstract class DeviceUtils {
    public static void writeTrie(
            long baseOffset,
            TrieBuffer buffer,
            int depth,
            ArrayList keys,
            int start,
            int end,
            ArrayList values) {
        // An empty range has nothing to write, so it is reported and skipped.
        if (!(start < end)) {
            AppLog.report("Failed requirement.");
            return;
        }

        // Validate all keys have sufficient length
        int idx = start;
        while (idx < end) {
            // Every key in the range must reach the current depth, since getByte(depth) is read
            // below.
            if (!(((TrieKey) keys.get(idx)).getLength() >= depth)) {
                AppLog.report("Failed requirement.");
                return;
            }
            idx++;
        }

        TrieKey firstKey = (TrieKey) keys.get(start);
        TrieKey lastKey = (TrieKey) keys.get(end - 1);

        int leafValue = -1;
        int childStart = start;

        // Check if first key ends exactly at this depth
        if (depth == firstKey.getLength()) {
            // A key ending exactly at this depth supplies the node's own value and leaves the
            // branches to the keys after it.
            leafValue = ((Number) values.get(start)).intValue();
            childStart = start + 1;
            firstKey = (TrieKey) keys.get(childStart);
        }

        // Branching case
        if (firstKey.getByte(depth) != lastKey.getByte(depth)) {
            // Distinct bytes are counted by changes between neighbours, which is why keys sharing
            // a byte must be adjacent.
            int nodeType = 1;
            idx = childStart + 1;
            while (idx < end) {
                if (((TrieKey) keys.get(idx - 1)).getByte(depth)
                        != ((TrieKey) keys.get(idx)).getByte(depth)) {
                    nodeType++;
                }
                idx++;
            }

            // Offsets count ints (size / 4): the header's 2 ints plus one byte and one slot per
            // branch.
            long nextOffset = buffer.size / 4L + baseOffset + 2L + (nodeType * 2);
            buffer.writeInt(nodeType);
            buffer.writeInt(leafValue);

            idx = childStart;
            while (idx < end) {
                byte b = ((TrieKey) keys.get(idx)).getByte(depth);
                if (idx == childStart || b != ((TrieKey) keys.get(idx - 1)).getByte(depth)) {
                    buffer.writeInt(b & 0xFF);
                }
                idx++;
            }

            TrieBuffer childBuffer = new TrieBuffer();
            idx = childStart;
            while (idx < end) {
                byte currentByte = ((TrieKey) keys.get(idx)).getByte(depth);
                int childBranchEnd = idx + 1;
                int runIdx = childBranchEnd;

                while (runIdx < end && currentByte == ((TrieKey) keys.get(runIdx)).getByte(depth)) {
                    runIdx++;
                }

                // A branch of one key that ends at the next depth stores its value inline;
                // anything else gets a child node.
                if (childBranchEnd != runIdx
                        || depth + 1 != ((TrieKey) keys.get(idx)).getLength()) {
                    int ptrOffset = (int) (childBuffer.size / 4L + nextOffset);
                    buffer.writeInt(ptrOffset * -1);
                    writeTrie(nextOffset, childBuffer, depth + 1, keys, idx, runIdx, values);
                } else {
                    int val = ((Number) values.get(idx)).intValue();
                    buffer.writeInt(val);
                }

                idx = runIdx;
            }

            buffer.append(childBuffer);
        } else {
            // Prefix compression case
            int commonDepth = depth;
            int maxLen = Math.min(firstKey.getLength(), lastKey.getLength());

            // Finds how many bytes all keys share from this depth on, comparing only the first and
            // last key.
            while (commonDepth < maxLen) {
                if (firstKey.getByte(commonDepth) != lastKey.getByte(commonDepth)) {
                    break;
                }
                commonDepth++;
            }

            int common = commonDepth - depth;
            // Past this node: 2 header ints, the shared bytes and one trailing slot.
            long nextOffset = buffer.size / 4L + baseOffset + 2L + common + 1L;

            buffer.writeInt(-common);
            buffer.writeInt(leafValue);

            idx = depth;
            while (idx < commonDepth) {
                buffer.writeInt(firstKey.getByte(idx) & 255);
                idx++;
            }

            // Several keys still need a child node; a single key must end after the shared run,
            // and its value goes inline.
            if (!(childStart + 1 == end)) {
                TrieBuffer childBuffer = new TrieBuffer();
                int ptrOffset = (int) (childBuffer.size / 4L + nextOffset);
                buffer.writeInt(-ptrOffset);
                writeTrie(nextOffset, childBuffer, commonDepth, keys, childStart, end, values);
                buffer.append(childBuffer);
            } else {
                TrieKey leaf = (TrieKey) keys.get(childStart);
                if (!(commonDepth == leaf.getLength())) {
                    AppLog.reportError("Check failed.");
                } else {
                    int finalVal = ((Number) values.get(childStart)).intValue();
                    buffer.writeInt(finalVal);
                }
            }
        }
    }
}
