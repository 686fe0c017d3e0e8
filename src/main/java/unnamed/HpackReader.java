/*
 * Reads header data from a buffered byte source: prefix-coded integers, literal or Huffman-coded
 * strings, and header names looked up in a static table or a size-bounded dynamic table. New
 * entries go into headerTable from the end toward index 0, so the newest sits at nextHeaderIndex +
 * 1 and the oldest in the last slot. evict frees slots from the end and shifts the survivors back.
 * dynamicTableSize tracks the summed entry sizes against maxDynamicTableSize, which starts at
 * 4096.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class HpackReader {
   public int dynamicTableSize;
   public int headerCount;
   public HeaderEntry[] headerTable;
   public int maxDynamicTableSize;
    public int nextHeaderIndex;
   public final ArrayList dynamicTable = new ArrayList<>();
   public final BufferedByteSource source;

   public HpackReader(ByteSource source) {
      this.maxDynamicTableSize = 4096;
      this.source = new BufferedByteSource(source);
      this.headerTable = new HeaderEntry[8];
      this.nextHeaderIndex = this.headerTable.length - 1;
   }

    public final void insert(HeaderEntry entry) {
      ArrayList headerFields = this.dynamicTable;
      headerFields.add(entry);
      int entryBytes = entry.size;
      int bytesToRecover = this.maxDynamicTableSize;
      // An entry larger than the whole limit empties headerTable instead of being stored there,
      // although it has already been appended to dynamicTable.
      if(entryBytes > bytesToRecover) {
         HeaderEntry[] entries = this.headerTable;
         ArrayUtils2.fill(0, entries.length, null, entries);
         this.nextHeaderIndex = this.headerTable.length - 1;
         this.headerCount = 0;
         this.dynamicTableSize = 0;
      } else {
         // Bytes to free so the new entry fits. For example, size 4000 + entry 200 - limit 4096 =
         // 104, so evict drops the oldest entries until at least 104 bytes are gone; zero or a
         // negative result evicts nothing.
         bytesToRecover = dynamicTableSize + entryBytes - bytesToRecover;
         this.evict(bytesToRecover);
         ++this.headerCount;
         HeaderEntry[] oldHeaderTable = this.headerTable;
         HeaderEntry[] newHeaderTable;
         int newCapacity;
         HeaderEntry[] table;
         // When full, the array doubles and the old entries are copied into its upper half,
         // leaving the lower half free for newer entries.
         if(this.headerCount > oldHeaderTable.length) {
            newCapacity = oldHeaderTable.length;
            newHeaderTable = new HeaderEntry[newCapacity*2];
            int nextHeaderIndex = oldHeaderTable.length;
            System.arraycopy(oldHeaderTable, 0, newHeaderTable, nextHeaderIndex, oldHeaderTable.length);
            this.nextHeaderIndex = this.headerTable.length - 1;
            this.headerTable = newHeaderTable;
            table = newHeaderTable;
         }
         else {
            table = oldHeaderTable;
         }

          table[nextHeaderIndex] = entry;
         this.nextHeaderIndex -= 1;
         this.dynamicTableSize = this.dynamicTableSize + entryBytes;
      }
   }

   public final int evict(int bytesToRecover) {
      int entriesToEvict = 0;
      // Walks from the oldest slot toward nextHeaderIndex, freeing whole entries until enough
      // bytes are released, so it can free more than was asked.
      if(bytesToRecover > 0) {
         int i = this.headerTable.length - 1;
         int j;
         HeaderEntry[] headerFields;
         HeaderEntry element;
         while(true) {
            j = this.nextHeaderIndex;
            if(i < j || bytesToRecover <= 0) {
               break;
            }

            headerFields = this.headerTable;
            element = headerFields[i];
            element.getClass();
            int entryBytes = element.size;
            bytesToRecover -= entryBytes;
            this.dynamicTableSize -= entryBytes;
            --this.headerCount;
            ++entriesToEvict;
            --i;
         }

         headerFields = this.headerTable;
         int firstKept = j + 1;
         // Shifts the remaining entries up by the number evicted so they stay packed against the
         // end of the array.
         System.arraycopy(headerFields, firstKept, headerFields, firstKept + entriesToEvict, this.headerCount);
         this.nextHeaderIndex += entriesToEvict;
         return entriesToEvict;
      }

      return entriesToEvict;
   }

    /**
     * Decodes a prefix integer. If the bits under prefixMask are not all set, they are the value;
     * otherwise 7-bit groups follow, low group first, and bit 7 set on a byte means more follow.
     * Example: mask 31 with prefix 31, then bytes 0x9A and 0x0A, gives 31 + 26 = 57, then 57 + (10
     * << 7) = 1337.
     */
    public final int readInt(int firstByte, int prefixMask) {
      int prefix = firstByte & prefixMask;
      if(prefix < prefixMask) {
         return prefix;
      } else {

          int m = 0;
         while(true) {
            int nextByte = this.source.readByte();
            byte[] emptyBytes = StreamUtils2.EMPTY_BYTES;
            nextByte &= 255;
             if((nextByte & 128) == 0) {
               return prefixMask + (nextByte << m);
            }

            // From here on, prefixMask serves as the running total.
            prefixMask += (nextByte & 127) << m;
            m += 7;
         }
      }
   }

    public final ImmutableBytes getHeader(int index) throws IOException {
         HeaderEntry dynamicEntry;
         // Indexes inside the static table resolve there. Higher ones count into the dynamic
         // table, where an index equal to the static length is the newest entry at nextHeaderIndex
         // + 1.
         if (index >= 0 && index <= HpackTables.staticTable.length - 1) {
             return HpackTables.staticTable[index].name;

         }
         else {
             int dynamicTableIndex = index - HpackTables.staticTable.length;
             int adjustedIndex = nextHeaderIndex + 1 + dynamicTableIndex;
             if ((adjustedIndex >= 0) && (adjustedIndex < headerTable.length)) {
                 dynamicEntry = headerTable[adjustedIndex];
                 dynamicEntry.getClass();
                 return dynamicEntry.name;
             }

              // The message reports the index plus one.
              throw new IOException("Header index too large " + (index + 1));
         }
    }

    public final ImmutableBytes readByteString() {
      BufferedByteSource source = this.source;
      byte firstByte = source.readByte();
      byte[] emptyBytes = StreamUtils2.EMPTY_BYTES;

      int isHuffmanEncoded = 0;
      // The top bit of the first byte flags Huffman coding, and the other seven bits start the
      // length in bytes.
      if ((firstByte & 0x80) == 0x80) {
          isHuffmanEncoded = 1;
      }

      long length = this.readInt(firstByte & 0xFF, 127);

       if(isHuffmanEncoded != 0) {
          // Decode by walking the Huffman tree, one input byte at a time.
          ByteAccumulator buffer = new ByteAccumulator();
          HuffmanNode root = HuffmanDecoder.root;
          HuffmanNode node = root;
          int bitWorkingCount = 0;
          long bytesProcessed = 0L;
          int workingBits = 0;
         while(bytesProcessed < length) {
           bytesProcessed += 1L;
            byte nextByte = source.readByte();
            byte[] emptyBytesInLoop = StreamUtils2.EMPTY_BYTES;
            // Bits accumulate in an int, but only the low bits counted by bitWorkingCount matter,
            // since each lookup masks an 8-bit slice starting at the oldest unconsumed bit.
            workingBits = (workingBits << 8) | (nextByte & 255);
            bitWorkingCount += 8;
            while (bitWorkingCount >= 8) {
                // Children are indexed by the next eight bits. A leaf consumes only its
                // terminalBits and decoding restarts at the root; an inner node consumes all eight
                // and the walk continues from it.
                node = ((HuffmanNode[]) node.children)[(workingBits >>> (bitWorkingCount - 8)) & 0xff];

                if(node.children == null) {
                    buffer.writeByte(node.symbol);
                    bitWorkingCount -= node.terminalBits;
                    node = root;
                }
                else {
                    bitWorkingCount -= 8;
                }
            }
         }

         // Leftover bits are left-aligned and zero-filled for a final lookup. Decoding stops at an
         // inner node or at a leaf that needs more bits than remain, so trailing padding emits
         // nothing.
         while (bitWorkingCount > 0) {
            node = ((HuffmanNode[]) node.children)[(workingBits << (8-bitWorkingCount)) & 0xff];
            if(node.children != null || node.terminalBits > bitWorkingCount) {
               break;
            }

                buffer.writeByte(node.symbol);
            bitWorkingCount -= node.terminalBits;
            node = root;
         }

         return buffer.readBytes(buffer.size);
      } else {
         // Literal strings are read straight from the source.
         return source.readBytes(length);
      }
   }
}
