/*
 * Immutable token holding a label, a char symbol and a byte level narrowed from ints, so level 300
 * is stored as 44; position is -1 unless given.
 */
package unnamed;

public final class TypedToken {
   public final String label;
   public final char symbol;
   public final byte level;
   public final int position;

   public TypedToken(int symbol, String label, int level) {
      this.label = label;
      this.symbol = (char) symbol;
      this.level = (byte) level;
      this.position = -1;
   }

   public TypedToken(int symbol, int level, int position, String label) {
      this.label = label;
      this.symbol = (char) symbol;
      this.level = (byte) level;
      this.position = position;
   }

}
